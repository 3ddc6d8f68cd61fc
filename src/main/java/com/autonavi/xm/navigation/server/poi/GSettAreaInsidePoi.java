/*
 * One POI inside a parking area, used as an element of GSettAreaInfo.pInsidePOI; the floor is kept
 * as text, not as a number.
 */
package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

public class GSettAreaInsidePoi
{
	public GCoord Coord; //POI坐标值
	public String szFloor; //POI所在楼层，为0则标识为地下
	public String szName; //POI的名字
	
	public GSettAreaInsidePoi()
	{ }
	
	public GSettAreaInsidePoi(GCoord Coord, String szFloor, String szName)
	{
		this.Coord = Coord;
		this.szFloor = szFloor;
		this.szName = szName;
	}
};
