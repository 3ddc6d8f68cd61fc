/*
 * One page of POI search results: the total hit count, where this page starts, how many items it
 * returned, and the POIs themselves. Both constructors only store the values, and none of the
 * counts is checked against the length of pPOI.
 */
package com.autonavi.xm.navigation.server.poi;

public class GPoiResult
{
	public short sNumberOfTotalItem; //总的数据量
	public short sIndex; //代表GPI在结果中的位置
	public short sNumberOfItemGet; //返回的信息数据量
	public short Reserved; //保留字段
	public GPoi[] pPOI; //POI结果列表
	
	public GPoiResult()
	{ }
	
	public GPoiResult(short sNumberOfTotalItem, short sIndex,
			          short sNumberOfItemGet, short Reserved,
			          GPoi[] pPOI)
	{
		this.sNumberOfTotalItem = sNumberOfTotalItem;
		this.sIndex = sIndex;
		this.sNumberOfItemGet = sNumberOfItemGet;
		this.Reserved = Reserved;
		this.pPOI = pPOI;
	}
}
