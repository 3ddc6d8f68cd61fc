/*
 * Carries a GPS time of day (hour, minute, second) with a tick time and writes all four as ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/**
 * GGpsTime
 */
public class GGpsTime implements SensorData {
    public int nHour;// 时
    public int nMinute;// 分
    public int nSecond;// 秒
    public int nTickTime;// 时间

    public GGpsTime(int nHour, int nMinute, int nSecond, int nTickTime) {
        this.nHour = nHour;
        this.nMinute = nMinute;
        this.nSecond = nSecond;
        this.nTickTime = nTickTime;
    }

    /**
     * Leaves all fields zero so callers can fill them one by one.
     */
    public GGpsTime() {

    }

    /**
     * Writes 16 bytes: hour, minute, second, then time.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(nHour);
        buffer.putInt(nMinute);
        buffer.putInt(nSecond);
        buffer.putInt(nTickTime);
    }
}
