/*
 * Traffic display scope, city or route; valueOf returns the constant at ordinal id, or null
 * outside 0 and 1.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * Tmc显示类型
 *
 */
public enum GTmcShowOption
{
    GMAP_TMC_SHOW_CITY,
    GMAP_TMC_SHOW_ROUTE;

	/**
     * 返回对应的nativeValue枚举
     * @param id 枚举值
     * @return 对应的GTmcShowOption枚举
     */
    public static final GTmcShowOption valueOf(int id)
    {
        if(id>=0 && id<values().length)
            return values()[id];

        return null;
    }
}
