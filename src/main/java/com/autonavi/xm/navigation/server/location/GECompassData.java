/*
 * Holds one electronic compass reading and serializes it as three 4-byte ints through SensorData.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/**
 *  电子罗盘数据
 */

public class GECompassData implements SensorData {

    public int nDeviceAttitude;// 设备姿态标识
    public int nAzimuth;// 航向角度
    public int nTimestamp;// 设备监测数据时的Tick Timestamp;

    public GECompassData() {

    }

    public GECompassData(int nDeviceAttitude, int nAzimuth, int nTimestamp) {
        this.nDeviceAttitude = nDeviceAttitude;
        this.nAzimuth = nAzimuth;
        this.nTimestamp = nTimestamp;
    }

    /**
     * Writes 12 bytes in the order attitude, azimuth, timestamp, using the buffer's byte order.
     * The caller must leave 12 bytes free or putInt throws BufferOverflowException.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(nDeviceAttitude);
        buffer.putInt(nAzimuth);
        buffer.putInt(nTimestamp);
    }
}
