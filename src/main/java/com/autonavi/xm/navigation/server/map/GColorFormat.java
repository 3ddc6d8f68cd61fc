/*
 * Lists the pixel formats a bitmap can use, each tied to an int code, and maps a code back to its
 * constant.
 */
package com.autonavi.xm.navigation.server.map;

public enum GColorFormat
{
    COLOR_FORMAT_RGB565(0),
    COLOR_FORMAT_RGB555(1),
    COLOR_FORMAT_R8G8B8(2),
    COLOR_FORMAT_R8G8B8A8(3);
    
    public final int nativeValue;
    
    private GColorFormat(int _nValue)
    {
        nativeValue = _nValue;
    }
    
    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GColorFormat枚举
     */
    public static final GColorFormat valueOf(int id)
    {
        // This binary search over values() works only because the nativeValue codes rise in
        // declaration order; a code such as 7 pushes low past high, so the method returns null.
        GColorFormat[] values=values();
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
