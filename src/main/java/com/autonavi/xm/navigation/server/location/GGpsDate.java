/*
 * Carries a GPS calendar date with its tick time and writes it as four ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/**
 * 北京时间日期
 */
public class GGpsDate implements SensorData {
    public int nTickTime;// 时间
    public int nYear;// 年
    public int nMonth;// 月
    public int nDay;// 日

    /**
     * The parameters follow the written order, with the tick time last, rather than the order the
     * fields are declared in.
     */
    public GGpsDate(int nYear, int nMonth, int nDay, int nTickTime) {
        this.nTickTime = nTickTime;
        this.nYear = nYear;
        this.nMonth = nMonth;
        this.nDay = nDay;
    }

    /**
     * Writes 16 bytes: year, month, day, then time.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(nYear);
        buffer.putInt(nMonth);
        buffer.putInt(nDay);
        buffer.putInt(nTickTime);
    }
}
