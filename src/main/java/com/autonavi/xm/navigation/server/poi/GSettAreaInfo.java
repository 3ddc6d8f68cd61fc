/*
 * Describes one parking area: its ID and name, plus the POIs inside it, held as a
 * GSettAreaInsidePoi array with a separate count. The constructors only store the values and do
 * not tie lNumberOfInsidePOI to the array length.
 */
package com.autonavi.xm.navigation.server.poi;

public class GSettAreaInfo
{

	public int lSettAreaID; //停车域ID
	public String szName; //停车场名称
	public int lNumberOfInsidePOI; //周边POI数量
	public GSettAreaInsidePoi[] pInsidePOI; //周边POI列表
	
	public GSettAreaInfo()
	{ }
	
	public GSettAreaInfo(int lSettAreaID, String szName,
			            int lNumberOfInsidePOI, GSettAreaInsidePoi[] pInsidePOI)
	{
		this.lSettAreaID = lSettAreaID;
		this.szName = szName;
		this.lNumberOfInsidePOI = lNumberOfInsidePOI;
		this.pInsidePOI = pInsidePOI;
	}
}
