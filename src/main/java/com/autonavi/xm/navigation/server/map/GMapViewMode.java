/*
 * Map orientation modes (north up, car heading up and 3D) with native codes 0, 1 and 2.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 车头朝向模式
 *
 */
public enum GMapViewMode
{
    /**
     * 正北朝上
     */
    GMAPVIEW_MODE_NORTH (0x00000000),
    /**
     * 车头朝上
     */
    GMAPVIEW_MODE_CAR   (0x00000001),
    /**
     * 3D模式
     */
    GMAPVIEW_MODE_3D    (0x00000002);
    
    public final int nativeValue;
    
    private GMapViewMode(int _nValue)
    {
        nativeValue = _nValue;
    }
    
    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GMapViewMode枚举
     */
    public static final GMapViewMode valueOf(int id)
    {
        // This binary search relies on the codes rising in declaration order. Tracing valueOf(2):
        // mid 1 gives ret -1, so low becomes 2, then mid 2 matches GMAPVIEW_MODE_3D. Codes outside
        // 0 to 2 end the loop and return null.
        GMapViewMode[] values=values();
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
