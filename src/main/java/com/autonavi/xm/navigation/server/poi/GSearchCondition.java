/*
 * Bundles the inputs of one POI search: the search type, category, radius and centre for around
 * searches, keyword and route-search mode. The search type is passed in as an enum, but the route
 * mode arrives as a raw int and is converted in the constructor.
 */
package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

public class GSearchCondition
{
	public GSearchType eSearchType; //检索条件类型
	public int lCategoryID; //POI类别，参见《ACC_RTM_POI类别编码.xlsx》文档
	public int lAroundRange; //周边检索半径
	public GCoord Coord; //周边检索坐标
	public String szKeyword; //关键词
	public GRoutePoiType eRoutePoiType; //POI检索类型，用于沿途搜索
	
	public GSearchCondition()
	{ }
	
	public GSearchCondition(GSearchType eSearchType, int lCategoryID,
			                int lAroundRange, GCoord Coord, String szKeyword,
			                int eRoutePoiType)
	{
		this.eSearchType = eSearchType;
		this.lCategoryID = lCategoryID;
		this.lAroundRange = lAroundRange;
		this.Coord = Coord;
		this.szKeyword = szKeyword;
		// Any code other than 0, 1 or 2 makes GRoutePoiType.valueOf return null, so eRoutePoiType
		// can be null after construction.
		this.eRoutePoiType = GRoutePoiType.valueOf(eRoutePoiType);
	}
}
