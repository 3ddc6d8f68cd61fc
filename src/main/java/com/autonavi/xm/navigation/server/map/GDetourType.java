package com.autonavi.xm.navigation.server.map;

/**
 * 绕行类型
 *
 */
public enum GDetourType
{
    /**
     * 绕行
     */
    GDETOUR_TYPE_DEFAULT,
    /**
     * 渡轮
     */
    GDETOUR_TYPE_FERRY,
    /**
     * 隧道
     */
    GDETOUR_TYPE_TUNNEL,
    /**
     * 大桥
     */
    GDETOUR_TYPE_BRIDGE,
    /**
     * 高架
     */
    GDETOUR_TYPE_OVERHEAD,
    /**
     * 高速
     */
    GDETOUR_TYPE_HIGHWAY,
    /**
     * 路费
     */
    GDETOUR_TYPE_CHARGE;

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GDetourType枚举
     */
    public static final GDetourType valueOf(int id)
    {
        // id is the declaration index, from 0 (GDETOUR_TYPE_DEFAULT) to 6 (GDETOUR_TYPE_CHARGE);
        // reordering shifts the mapping, other ids return null.
        if(id>=0 && id<values().length)
            return values()[id];
        
        return null;
    }
}
