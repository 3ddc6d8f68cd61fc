/*
 * Lists POI categories that can be given display priority, with AUTO at ordinal 0 and the seven
 * categories at ordinals 1 to 7.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 地图POI显示优先级
 *
 */
public enum GMapPoiPriority
{
    GMAP_POI_PRIORITY_AUTO,             ///<  表示自动判断 0
    GMAP_POI_PRIORITY_GAS,              ///<  加油站       1
    GMAP_POI_PRIORITY_PARK,             ///<  停车处       2
    GMAP_POI_PRIORITY_RESTAURANT,       ///<  餐馆         3
    GMAP_POI_PRIORITY_HOTEL,            ///<  宾馆         4
    GMAP_POI_PRIORITY_ENTERTAINMENT,    ///<  娱乐场所     5
    GMAP_POI_PRIORITY_SIGHT,            ///<  风景名胜     6
    GMAP_POI_PRIORITY_HOSPITAL;         ///<  医院         7

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GMapPoiPriority枚举
     */
    public static final GMapPoiPriority valueOf(int id)
    {
        // The code is used directly as an ordinal, so reordering or inserting constants changes
        // which category each native code maps to; codes outside 0 to 7 give null.
        if(id>=0 && id<values().length)
            return values()[id];

        return null;
    }
}
