/*
 * Carries a one-byte GPS fix status with its tick time for serialization.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/*
* gps定位状态,单位：毫秒
* cStatus//定位状态
* nTickTime//时间
* */

public class GGpsStatus implements SensorData {

    public byte cStatus;
    public int nTickTime;

    public GGpsStatus(byte cStatus, int nTickTime) {
        this.cStatus = cStatus;
        this.nTickTime = nTickTime;
    }

    /**
     * Writes 5 bytes, one status byte then a 4-byte time, in that order.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.put(cStatus);
        buffer.putInt(nTickTime);
    }
}
