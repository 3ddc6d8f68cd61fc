/*
 * Carries one GPS altitude-angle sample with its tick time, serialized as two ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/*
* gps高度角,单位：0.001度, 单位：毫秒
*  lAlt//高度角
*  nTickTime//时间
* */

public class GGpsAlt implements SensorData {
    public int lAlt;//高度角
    public int nTickTime;//时间

    public GGpsAlt(int lAlt, int nTickTime) {
        this.lAlt = lAlt;
        this.nTickTime = nTickTime;
    }

    /**
     * Appends 8 bytes, angle then time, so a reader must take them in that order.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(lAlt);
        buffer.putInt(nTickTime);
    }
}
