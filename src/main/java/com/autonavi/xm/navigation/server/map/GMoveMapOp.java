/*
 * Ways a map move can be made, each with a native code from 0 to 4 that valueOf maps back to its
 * constant.
 */
package com.autonavi.xm.navigation.server.map;

/**
 * 移动方式
 *
 */
public enum GMoveMapOp
{
    MOVEMAP_OP_CLICK        (0),
    MOVEMAP_OP_SWIPE        (1),
    MOVEMAP_OP_DRAG         (2),
    /**
     * 参数可以传入为ORG.
     */
    MOVEMAP_OP_MOVING       (3),
    /**
     * 参数为像素原点.
     */
    MOVEMAP_OP_GEO_DIRECT   (4);

    public final int nativeValue;

    private GMoveMapOp(int _nValue)
    {
        nativeValue = _nValue;
    }

    /**
     * 返回对应的nativeValue枚举
     * @param id nativeValue
     * @return 对应的GMoveMapOp枚举
     */
    public static final GMoveMapOp valueOf(int id)
    {
        // This binary search depends on nativeValue rising in declaration order, and it calls
        // values() each time, which builds a new array on every lookup. valueOf(4) visits mid 2,
        // then mid 3, then matches at mid 4.
        GMoveMapOp[] values=values();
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
