/*
 * Carries the three GPS dilution-of-precision values and a tick time, serialized as four ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/**
 * GPS dop 浮点转整型 乘以10 发送
 */

public class GGpsDop implements SensorData {
    public int nHDOP;// 水平精度 （浮点转整型 * 10）
    public int nVDOP;// 垂直精度 （浮点转整型 * 10）
    public int nPDOP;// 综合精度 （浮点转整型 * 10）
    public int nTickTime;// 时间

    public GGpsDop(int nHDOP, int nVDOP, int nPDOP, int nTickTime) {
        this.nHDOP = nHDOP;
        this.nVDOP = nVDOP;
        this.nPDOP = nPDOP;
        this.nTickTime = nTickTime;
    }

    /**
     * Writes 16 bytes: HDOP, VDOP, PDOP, then time. The values arrive already scaled, so an HDOP
     * of 1.5 is passed in as 15.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(nHDOP);
        buffer.putInt(nVDOP);
        buffer.putInt(nPDOP);
        buffer.putInt(nTickTime);
    }
}
