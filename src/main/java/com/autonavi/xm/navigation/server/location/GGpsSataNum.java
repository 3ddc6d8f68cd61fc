/*
 * Carries a visible-satellite count with its tick time, serialized as two ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/*
* gps卫星数量。单位：个，单位：毫秒
*  nNum//数量
*  nTickTime//时间
* */

public class GGpsSataNum implements SensorData {
    public int nNum;
    public int nTickTime;

    public GGpsSataNum(int nNum, int nTickTime) {
        this.nNum = nNum;
        this.nTickTime = nTickTime;
    }

    /**
     * Appends 8 bytes, count then time, in the buffer's byte order.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(nNum);
        buffer.putInt(nTickTime);
    }
}
