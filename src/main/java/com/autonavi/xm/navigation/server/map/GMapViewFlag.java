/*
 * Bit flags that select parts of the map view state, with ALL setting every bit; valueOf maps a
 * single code back to its constant.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 地图信息类型
 * 
 */
public enum GMapViewFlag
{
    /**
     * 所有信息
     */
    GMAPVIEW_FLAG_ALL          (0xFFFFFFFF),
    /**
     * 中心点信息
     */
    GMAPVIEW_FLAG_CENTER       (0x00000001),
    /**
     * 比例尺信息
     */
    GMAPVIEW_FLAG_SCALE_LEVEL  (0x00000002),
    /**
     * 地图旋转模式
     */
    GMAPVIEW_FLAG_MODE         (0x00000004),
    /**
     * 地图旋转角度
     */
    GMAPVIEW_FLAG_ANGLE        (0x00000008);
    
    public final int nativeValue;
    
    private GMapViewFlag(int _nValue)
    {
        nativeValue = _nValue;
    }
    
    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GMapViewFlag枚举
     */
    public static final GMapViewFlag valueOf(int id)
    {
        // This binary search needs the constants sorted by nativeValue. ALL is 0xFFFFFFFF, which
        // is -1 as an int, so it is still the smallest and correctly comes first. A combined mask
        // such as 3 (CENTER | SCALE_LEVEL) matches no constant and returns null, so masks must be
        // handled as plain ints.
        GMapViewFlag[] values=values();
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
