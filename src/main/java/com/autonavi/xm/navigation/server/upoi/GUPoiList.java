/*
 * Pairs a record count with a user POI array; nothing here checks the count against the array's
 * length.
 */
package com.autonavi.xm.navigation.server.upoi;

/**
 * UPoi列表
 * 
 */
public class GUPoiList {
	public int nNumberOfItem;	// 总记录数
	public GUPoi[] pUPOI;		// UPOI列表
	
	public GUPoiList(){
		
	}
	
	public GUPoiList(int nNumberOfItem, GUPoi[] pUPOI) {
		this.nNumberOfItem = nNumberOfItem;
		this.pUPOI = pUPOI;
	}
}
