package com.autonavi.xm.navigation.server.map;

/**
 * 地图日夜模式
 *
 */
public enum GMapDayNightMode
{
    /**
     * 日
     */
    GMAP_DAYNIGHT_MODE_DAY,
    /**
     * 夜
     */
    GMAP_DAYNIGHT_MODE_NIGHT,
    /**
     * 自动模式
     */
    GMAP_DAYNIGHT_MODE_AUTO;

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GMapDayNightMode枚举
     */
    public static final GMapDayNightMode valueOf(int id)
    {
        // 0 is day, 1 night, 2 auto, by declaration order; other ids return null.
        if(id>=0 && id<values().length)
            return values()[id];

        return null;
    }
}
