/*
 * Carries a pulse-count sample with interval and timestamp, serialized as three ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/**
 * 脉冲数据
 */
public class GPulseData implements SensorData {
    public int nCount;

    public int nInterval;

    public int nTimestamp;

    public GPulseData() {

    }

    public GPulseData(int nCount, int nInterval, int nTimestamp) {
        this.nCount = nCount;
        this.nInterval = nInterval;
        this.nTimestamp = nTimestamp;
    }

    /**
     * Writes 12 bytes: count, interval, then timestamp, in the buffer's byte order.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(nCount);
        buffer.putInt(nInterval);
        buffer.putInt(nTimestamp);
    }
}
