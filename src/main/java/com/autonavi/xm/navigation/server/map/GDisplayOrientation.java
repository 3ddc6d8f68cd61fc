package com.autonavi.xm.navigation.server.map;

/**
 * 显示方向
 *
 */
public enum GDisplayOrientation
{
    /**
     * 横版
     */
    G_DISPLAY_ORIENTATION_H,
    /**
     * 竖板
     */
    G_DISPLAY_ORIENTATION_V;

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GDisplayOrientation枚举
     */
    public static final GDisplayOrientation valueOf(int id)
    {
        // 0 selects horizontal and 1 vertical, by declaration order; any other id returns null.
        if(id>=0 && id<values().length)
            return values()[id];
        
        return null;
    }
}
