/*
 * Lists safety-camera categories by sparse int codes (0x01, 0x04, 0x05, 0x1c, 0x1d and 0x100 for
 * all); valueOf maps a code back to its constant.
 */
package com.autonavi.xm.navigation.server.safe;

/**
 * 安全信息类别
 */
public enum GSafeCategory
{
	GSAFE_CATEGORY_SPEEDLIMIT(0x01), // 表示该事件为电子眼，
	GSAFE_CATEGORY_RESTRICTION_CAMERA(0x04), // 表示该事件为禁令摄像头
	GSAFE_CATEGORY_ILLEGAL_CAMERA(0x05), // 表示该事件为闯红灯摄像头
	
	GSAFE_CATEGORY_SURVEILLANCE_CAMERA(0x1c), // 表示该事件为监控摄像头
	GSAFE_CATEGORY_LANE_CAMERA(0x1d), // 表示该事件为有车道限制的摄像头
	
	GSAFE_CATEGORY_ALL(0x100); // 所有类别
	
    public final int nativeValue;
    
    GSafeCategory(int nativeValue)
    {
    	this.nativeValue = nativeValue;
    }
    
    /**
     * Binary search that needs the constants in ascending code order, which is how they are
     * declared. For 0x1c: mid 2 (0x05) moves lo to 3, mid 4 (0x1d) moves hi to 3, and mid 3
     * matches. A code in a gap, such as 2, ends with null.
     */
    public static final GSafeCategory valueOf(int nativeValue) 
	{
		GSafeCategory[] values = values();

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
