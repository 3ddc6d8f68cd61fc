/*
 * Holds one user POI record in public mutable fields. They are filled either one by one after the
 * empty constructor or all together by the full constructor.
 */
package com.autonavi.xm.navigation.server.upoi;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GDateTime;

/**
 * 用户POI
 * 
 */
public class GUPoi{

	
	public int nIndex;					// 记录ID
	public GDateTime dtLastUpdateTime;	// POI最后更新时间
	public int nAdminCode;				// POI行政编码
	public GCoord coord;				// POI的地理坐标
	public int eCategory;				// POI类别
	public int eAccessPermission;		// POI访问权限
	public String szName;				// POI名称
	public String szAddr;				// POI地址名称
	public String szTel;				// POI电话名称
	public String szImageURL;			// POI图片名称
	public String szComment;			// POI备注
	
	/**
	 * Leaves every reference field null and every int zero until the caller sets them.
	 */
	public GUPoi() {
	}
	
	/**
	 * Stores each argument as given, so the time and coordinate objects stay shared with the
	 * caller and later changes to them show through this record.
	 */
	public GUPoi(int nIndex, GDateTime dtLastUpdateTime, int nAdminCode, 
			GCoord coord, int eCategory, int eAccessPermission, String szName, 
			String szAddr, String szTel, String szImageURL, String szComment) {
		this.nIndex = nIndex;
		this.dtLastUpdateTime = dtLastUpdateTime;
		this.nAdminCode = nAdminCode;
		this.coord = coord;
		this.eCategory = eCategory;
		this.eAccessPermission = eAccessPermission;
		this.szName = szName;
		this.szAddr = szAddr;
		this.szTel = szTel;
		this.szImageURL = szImageURL;
		this.szComment = szComment;
	}
}
