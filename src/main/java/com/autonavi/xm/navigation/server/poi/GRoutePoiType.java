/*
 * Maps the three route-search modes to the int codes kept in nativeValue, and valueOf turns a code
 * back into its constant.
 */
package com.autonavi.xm.navigation.server.poi;

/**
 * POI检索类型，用于沿途搜索
 * 包括三种类型：
 * GROUTEPOI_TYPE_STARTPOINT:连续沿途搜索
 * GROUTEPOI_TYPE_CARPOS:高德地图中使用
 * GROUTEPOI_TYPE_ALL:通用沿途搜索
 */
public enum GRoutePoiType
{
	GROUTEPOI_TYPE_STARTPOINT(0),//连续沿途搜索
	GROUTEPOI_TYPE_CARPOS(1),// 高德地图中使用
	GROUTEPOI_TYPE_ALL(2); // 通用沿途搜索
	
	public final int nativeValue;

	GRoutePoiType(int nativeValue)
	{
		this.nativeValue = nativeValue;
	}
	
	/**
	 * Binary search over values(), which only works because the constants are declared in
	 * ascending nativeValue order. For 2, the search checks mid 1 (value 1), moves lo to 2 and
	 * returns GROUTEPOI_TYPE_ALL. An unknown code such as 5 ends with lo past hi and returns null.
	 */
	public static final GRoutePoiType valueOf(int nativeValue) 
	{
	    GRoutePoiType[] values = values();

	    int lo = 0;
	    int hi = values.length - 1;

	    while (lo <= hi) 
	    {
	       int mid = (lo + hi) >>> 1;
	       int midVal = values[mid].nativeValue;

	       int cmp = midVal - nativeValue;

	       if (cmp < 0)
	       {
	    	   lo = mid + 1;
	       }
	       else if (cmp > 0) 
	       {
	    	   hi = mid - 1;
	       }
	       else
	       {
	    	   return values[mid];
	       }
	    }
	    
	    return null;
    }
}
