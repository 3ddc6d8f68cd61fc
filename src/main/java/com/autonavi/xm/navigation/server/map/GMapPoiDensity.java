package com.autonavi.xm.navigation.server.map;

/**
 * 地图POI显示密度
 *
 */
public enum GMapPoiDensity
{
    GMAP_POI_DENSITY_DETAIL,    ///<  表示详细   0
    GMAP_POI_DENSITY_NORMAL,    ///<  表示普通   1
    GMAP_POI_DENSITY_SIMPLE;    ///<  表示简略   2

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GMapPoiDensity枚举
     */
    public static final GMapPoiDensity valueOf(int id)
    {
        // Relies on declaration order matching the numbers noted on each constant; other ids
        // return null.
        if(id>=0 && id<values().length)
            return values()[id];

        return null;
    }
}
