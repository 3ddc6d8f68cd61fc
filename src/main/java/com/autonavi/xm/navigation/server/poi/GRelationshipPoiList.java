/*
 * Wraps an array of GRelationshipPoi together with its own count. The constructor stores both as
 * given, so nothing here keeps lNumberOfRelationshipPOI equal to the array length.
 */
package com.autonavi.xm.navigation.server.poi;

public class GRelationshipPoiList
{
	public int lNumberOfRelationshipPOI; //POI的数量
	public GRelationshipPoi[] pRelationshipPOI; //RelationshipPOI结果列表
	
	public GRelationshipPoiList()
	{ }
	
	public GRelationshipPoiList(int lNumberOfRelationshipPOI,
			                    GRelationshipPoi[] pRelationshipPOI)
	{
		this.lNumberOfRelationshipPOI = lNumberOfRelationshipPOI;
		this.pRelationshipPOI = pRelationshipPOI;
	}
}
