/*
 * Carries one GPS position sample: two single-byte flags, four int coordinates and a tick time.
 * SensorData uses it for serialization.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/*
* GPS 位置
*  cLon
*  cLat
*  lLon
*  lLat
*  lLonS
*  lLatS
*  nTickTime//时间
* */

public class GGpsPos implements SensorData {

    public byte cLon;
    public byte cLat;
    public int lLon;
    public int lLat;
    public int lLonS;
    public int lLatS;
    public int nTickTime;// 时间

    public GGpsPos(byte cLon, byte cLat, int lLon, int lLat, int lLonS, int lLatS, int nTickTime) {
        this.cLon = cLon;
        this.cLat = cLat;
        this.lLon = lLon;
        this.lLat = lLat;
        this.lLonS = lLonS;
        this.lLatS = lLatS;
        this.nTickTime = nTickTime;
    }

    /**
     * Leaves every field zero, for callers that assign the fields one by one.
     */
    public GGpsPos() {

    }

    /**
     * Writes 22 bytes: cLon and cLat as one byte each, then five ints. The first int therefore
     * starts 2 bytes past the starting position, and readers must follow that layout.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.put(cLon);
        buffer.put(cLat);
        buffer.putInt(lLon);
        buffer.putInt(lLat);
        buffer.putInt(lLonS);
        buffer.putInt(lLatS);
        buffer.putInt(nTickTime);
    }
}
