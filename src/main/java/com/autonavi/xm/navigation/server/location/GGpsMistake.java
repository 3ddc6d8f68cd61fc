/*
 * Carries a GPS displacement distance in metres with its tick time, serialized as two ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/*
* GPS位移距离 。单位：米，单位：毫秒
* nDistance//距离
* nTickTime//时间
* */

public class GGpsMistake implements SensorData {
    public int nDistance;
    public int nTickTime;

    public GGpsMistake(int nDistance, int nTickTime) {
        this.nDistance = nDistance;
        this.nTickTime = nTickTime;
    }

    /**
     * Appends 8 bytes, distance then time, using the buffer's byte order.
     */
    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(nDistance);
        buffer.putInt(nTickTime);
    }
}
