/*
 * Lists the kinds of map view, each carrying a native int code; valueOf maps a code back to its
 * constant.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 地图显示状态
 *
 */
public enum GMapViewType
{
    /**
     * 主视图
     */
    GMAP_VIEW_TYPE_MAIN             ( 0x00 ),
    /**
     * 全览视图
     */
    GMAP_VIEW_TYPE_WHOLE            ( 0x01 ),
    /**
     * 多视图
     */
    GMAP_VIEW_TYPE_MULTI            ( 0x02 ),
    /**
     * 多全览视图
     */
    GMAP_VIEW_TYPE_MULTIWHOLE       ( 0x03 ),
    /**
     * POI视图
     */
    GMAP_VIEW_TYPE_POI              ( 0x04 ),
    /**
     * 电子眼点视图
     */
    GMAP_VIEW_TYPE_SP               ( 0x05 ),
    /**
     * 分岔路口视图
     */
    GMAP_VIEW_TYPE_MANEUVER_POINT   ( 0x06 ),
    /**
     * 路线视图
     */
    GMAP_VIEW_TYPE_ROUTE_TMC        ( 0x07 ),
    /**
     * 多视图不同比例尺功能
     */
    GMAP_VIEW_TYPE_MULTI_DIFF       ( 0x08 ),
    /**
     * 几边形规避
     */
    GMAP_VIEW_TYPE_AVOIDREGION      ( 0x0D ),
    /**
     * 高速出入口放大图.
     */
    GMAP_VIEW_TYPE_HIGHWAY_INOUT    ( 0x0E );
    
    public final int nativeValue;
    
    private GMapViewType(int _nValue)
    {
        nativeValue = _nValue;
    }
    
    /**
     * Calls values() only once, because each values() call returns a new copy of the array;
     * valueOf only reads this copy, so lookups allocate nothing.
     */
    private static final GMapViewType[] cachedValues=values();
    
    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GMapViewType枚举
     */
    public static final GMapViewType valueOf(int id)
    {
        // This binary search needs the codes to ascend in declaration order, and they skip 0x09 to
        // 0x0C, so those codes and any other unlisted code return null. For 0x0D: mid 5 (code
        // 0x05) moves low to 6, mid 8 (code 0x08) moves low to 9, and mid 9 matches
        // GMAP_VIEW_TYPE_AVOIDREGION.
        GMapViewType[] values=cachedValues;
        int low=0;
        int high = values.length-1;
        while(low<=high)
        {
            int mid=(low+high)>>>1;
            int ret=values[mid].nativeValue-id;

            if(ret<0)
            {
                low=mid+1;
            }
            else if(ret>0)
            {
                high=mid-1;
            }
            else
            {
                return values[mid];
            }
        }
    
        return null;
    }
}
