/*
 * Carries the GPS positioning mode as one byte plus a tick time for serialization.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/*
*  GPS定位模式
*  cMode//模式
*  nTickTime//时间
* */

public class GGpsMode implements SensorData {

    public byte cMode;//模式
    public int nTickTime;

    public GGpsMode(byte cMode, int nTickTime) {
        this.cMode = cMode;
        this.nTickTime = nTickTime;
    }

    /**
     * Writes 5 bytes, one mode byte then a 4-byte time, so the int is not aligned to four bytes.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.put(cMode);
        buffer.putInt(nTickTime);
    }
}
