/*
 * Carries a batch of gyroscope samples with count, interval and timestamp, serialized as ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/**
 * 陀螺仪数据
 *
 */
public class GGyroData implements SensorData {

    public int nCount;// 数据块的个数

    public int nInterval;// 每个数据块的间隔时间

    public int[] Value = new int[10];// 1000微秒为单位

    public int nTimestamp;// 设备监测数据时的Tick Timestamp 4byte

    public GGyroData() {

    }

    /**
     * Stores the passed array itself, so its length, not nCount, sets how many values are written.
     */
    public GGyroData(int nCount, int nInterval, int[] Value, int nTimestamp) {
        this.nCount = nCount;
        this.nInterval = nInterval;
        this.Value = Value;
        this.nTimestamp = nTimestamp;
    }

    /**
     * Writes 4 + 4 + 4 × Value.length + 4 bytes. With the default 10-element array that is 52
     * bytes, even when nCount is 3.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(nCount);
        buffer.putInt(nInterval);
        for (int aValue : Value) {
            buffer.putInt(aValue);
        }
        buffer.putInt(nTimestamp);
    }
}
