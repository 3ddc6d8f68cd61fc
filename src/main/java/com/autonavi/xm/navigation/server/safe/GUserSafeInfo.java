/*
 * Carries one safety-camera record: its order index, admin code, category, position, speed,
 * heading, name and effective date and time. The constructor takes the category as a raw int and
 * converts it.
 */
package com.autonavi.xm.navigation.server.safe;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GDate;
import com.autonavi.xm.navigation.server.GTime;

public class GUserSafeInfo
{
	public int nIndex; //事件顺序号，按距离本车由近到远排列
	public int lAdminCode; //RTM规范化编码，包括国标和统一城市码
	public GSafeCategory eCategory; //安全信息类别
	public GCoord coord; //事件坐标
	public short nSpeed; //电子眼对应的速度，单位：km/h
	public short nAngle; //角度，0-360度，正北为0度
	public String szName; //名称
	public GDate Date; //生效日期：格式YYYYMMDD
	public GTime Time; //生效时间：格式HHMMSS
	
	public GUserSafeInfo()
	{ }

	public GUserSafeInfo(int nIndex, int lAdminCode, int eCategory, GCoord coord, short nSpeed,
			             short nAngle, String szName, GDate Date, GTime Time)
	{
		this.nIndex = nIndex;
		this.lAdminCode = lAdminCode;
		// A code that GSafeCategory does not declare, such as 2, makes valueOf return null, so
		// eCategory can be null.
		this.eCategory = GSafeCategory.valueOf(eCategory);
		this.coord = coord;
		this.nSpeed = nSpeed;
		this.nAngle = nAngle;
		this.szName = szName;
		this.Date = Date;
		this.Time = Time;
	}
}
