/*
 * Bit-flag codes for user POI categories. Each named category is a distinct single bit, and the
 * all value 0xFFFF covers every one of them, including other at 0x8000.
 */
package com.autonavi.xm.navigation.server.upoi;

/**
 * UPoi类别
 * 
 */
public interface GUPoiCategory {
	public static final int GUPOI_CATEGORY_ALL			=(int)0xFFFF;
	public static final int GUPOI_CATEGORY_CATE			=0x0001;	// 种类POI
	public static final int GUPOI_CATEGORY_ENTERTAINMENT=0x0002;	// 娱乐POI
	public static final int GUPOI_CATEGORY_SHOPPING		=0x0004;	// 购物POI
	public static final int GUPOI_CATEGORY_BUSINESS		=0x0008;	// 商务POI
	public static final int GUPOI_CATEGORY_TRAVEL		=0x0010;	// 旅游POI
	public static final int GUPOI_CATEGORY_OTHER		=(int)0x8000;	// 其他POI
}
