package com.autonavi.xm.navigation.server.map;

/**
 * 模拟速度
 *
 */
public enum GDemoSpeed
{
    /**
     * 模拟速度低
     */
    GDEMO_SPEED_LOW,
    /**
     * 模拟速度中
     */
    GDEMO_SPEED_NORMAL,
    /**
     * 模拟速度高
     */
    GDEMO_SPEED_HIGH,
    /**
     * 跳跃式的模拟
     */
    GDEMO_SPEED_JUMP;

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GDemoSpeed枚举
     */
    public static final GDemoSpeed valueOf(int id)
    {
        // id maps by declaration order, 0 to 3; reordering constants changes the mapping, and
        // other ids return null.
        if(id>=0 && id<values().length)
            return values()[id];
        
        return null;        
    }
}
