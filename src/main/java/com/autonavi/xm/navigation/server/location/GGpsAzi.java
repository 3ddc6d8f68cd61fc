/*
 * Carries one GPS direction-angle sample with its tick time, serialized as two ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/*
* gps方向角，单位：0.001度, 单位：毫秒
*  lAzi//方向角
*  nTickTime//时间
* */

public class GGpsAzi implements SensorData {

    public int lAzi;//方向角
    public int nTickTime;//时间

    public GGpsAzi(int lAzi, int nTickTime) {
        this.lAzi = lAzi;
        this.nTickTime = nTickTime;
    }

    /**
     * Appends 8 bytes, angle then time, so readers must take them in that order.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(lAzi);
        buffer.putInt(nTickTime);
    }
}
