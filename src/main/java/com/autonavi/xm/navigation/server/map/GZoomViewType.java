/*
 * Maps the engine's zoom-view codes (0 for no zoom image, 1 for the junction zoom image) to
 * constants; valueOf(int) scans the cached constants and returns null for any other code.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 视野方式
 */
public enum GZoomViewType
{
    /**
     * 无放大图
     */
    GZOOM_VIEW_TYPE_NONE            ( 0x00 ),
    /**
     * 路口放大图
     */
    GZOOM_VIEW_TYPE_CROSS           ( 0x01 );
    
    public final int nativeValue;
    
    private GZoomViewType(int _nValue)
    {
        nativeValue = _nValue;
    }
    
    /**
     * Cached once, because values() returns a new array copy on each call.
     */
    private static final GZoomViewType[] cachedValues=values();
    
    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GZoomViewType枚举, 未知时为null
     */
    public static final GZoomViewType valueOf(int id)
    {
        for (GZoomViewType value : cachedValues)
        {
            if (value.nativeValue == id)
            {
                return value;
            }
        }
        return null;
    }
}
