/*
 * A named coordinate for a related POI, used as an element of GRelationshipPoiList; the
 * constructors only store the values.
 */
package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

public class GRelationshipPoi
{
	public GCoord Coord; //坐标
	public String szName; //名称
	
	public GRelationshipPoi()
	{ }
	
	public GRelationshipPoi(GCoord Coord, String szName)
	{
		this.Coord = Coord;
		this.szName = szName;
	}
}
