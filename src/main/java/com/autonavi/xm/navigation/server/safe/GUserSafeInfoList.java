/*
 * Wraps the array of GUserSafeInfo to display with a separate item count; the constructor stores
 * both without checking one against the other.
 */
package com.autonavi.xm.navigation.server.safe;

public class GUserSafeInfoList
{
	public int nNumberOfItem; //安全信息的数量
	public GUserSafeInfo[] pSafeInfo; //安全信息列表(待显示的电子眼信息)
	
	public GUserSafeInfoList()
	{ }
	
	public GUserSafeInfoList(int nNumberOfItem, GUserSafeInfo[] pSafeInfo)
	{
		this.nNumberOfItem = nNumberOfItem;
		this.pSafeInfo = pSafeInfo;
	}
}
