/*
 * Lists the condition types passed to the engine, each tied to an int nativeValue from 0 to 7;
 * valueOf maps a code back to its constant.
 */
package com.autonavi.xm.navigation.server.poi;

/**
 * 检索条件类型
 * 定义传给导航引擎的Condition类型，对应不同的搜索方式
 */
public enum GSearchType
{
	GSEARCH_TYPE_NAME(0), // 按名称检索POI
	GSEARCH_TYPE_CATEGORY(1), // 按类别检索POI(周边检索)，返回POI中心点会过滤掉范围外的
	GSEARCH_TYPE_TEL(2), // 按电话检索POI
	GSEARCH_TYPE_AROUND(3), // 按坐标检索POI(周边检索)
	GSEARCH_TYPE_ADDRESS(4), // 地址校正，百度数据
	GSEARCH_TYPE_ROUTEPOI(5), // 路由沿途搜索，根据推荐路由结果进行搜索
	GSEARCH_TYPE_CROSS(6), // 路口周边POI查询，包括地名地址对、写字楼小区、交叉路口、出入口
	GSEARCH_TYPE_MAX(7);
	
	public final int nativeValue;

	GSearchType(int nativeValue)
	{
		this.nativeValue = nativeValue;
	}
	
	/**
	 * Binary search that relies on the constants being declared in ascending nativeValue order.
	 * For 6: mid 3 (value 3) moves lo to 4, mid 5 moves lo to 6, and mid 6 matches and returns
	 * GSEARCH_TYPE_CROSS. Codes outside 0 to 7 return null.
	 */
	public static final GSearchType valueOf(int nativeValue) 
	{
	    GSearchType[] values = values();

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
