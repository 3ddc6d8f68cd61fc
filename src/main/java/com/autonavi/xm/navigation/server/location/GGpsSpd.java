/*
 * Carries one GPS speed sample with its tick time, serialized as two ints.
 */
package com.autonavi.xm.navigation.server.location;

import java.nio.ByteBuffer;

/*
* GPS速度。单位：km/h / 1000，单位：毫秒
* lSpd//速度
* nTickTime//时间
* */

public class GGpsSpd implements SensorData {
    /**
     * Speed is in thousandths of km/h, so 60 km/h is stored as 60000.
     */
    public int lSpd;
    public int nTickTime;

    public GGpsSpd(int lSpd, int nTickTime) {
        this.lSpd = lSpd;
        this.nTickTime = nTickTime;
    }

    @Override
    public void writeToBuffer(ByteBuffer buffer) {
        buffer.putInt(lSpd);
        buffer.putInt(nTickTime);
    }
}
