/*
 * Stand-in for the head unit's navigation audio channel (not here: a device). Its volume, 0 to 15,
 * is held in memory.
 */
package com.vendor.headunit;

import android.content.Context;

public class YFInterface {
    private static final int MAX_NAVI_VOL = 15;
    private static int naviVol = 7;

    public static synchronized int getNaviVol(Context context) {
        return naviVol;
    }

    /**
     * @throws IllegalArgumentException when the volume is outside 0 to 15
     */
    public static synchronized void setNaviVol(Context context, int volume) {
        if (volume < 0 || volume > MAX_NAVI_VOL) {
            throw new IllegalArgumentException("navi volume out of range: " + volume);
        }
        naviVol = volume;
    }
}
