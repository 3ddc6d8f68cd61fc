/*
 * Bundles the inputs of one user POI search: search type, administrative code, range around a
 * coordinate, category and keyword.
 */
package com.autonavi.xm.navigation.server.upoi;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.poi.GSearchType;

/**
 * 搜索条件
 * 
 */
public class GUSearchCondition {
	public GSearchType eSearchType;	// 搜索类型
	public int nAdminCode;			// 行政区编码
	public int nAroundRange;		// 范围
	public GCoord Coord;			// 查询的地理坐标	
	public int eCategory;			// POI类别
	public String szKeyword;		// 关键字
	
	public GUSearchCondition(){
		
	}
	
	/**
	 * Assigns each argument directly with no validation, so a null type, coordinate or keyword
	 * passes through unchanged.
	 */
	public GUSearchCondition(GSearchType eSearchType, int nAdminCode, 
			int nAroundRange, GCoord Coord, int eCategory, String szKeyword) {
		this.eSearchType = eSearchType;
		this.nAdminCode = nAdminCode;
		this.nAroundRange = nAroundRange;
		this.Coord = Coord;
		this.eCategory = eCategory;
		this.szKeyword = szKeyword;
	}
}
