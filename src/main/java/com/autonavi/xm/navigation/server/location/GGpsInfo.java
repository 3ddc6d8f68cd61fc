/*
 * Plain holder for a GPS fix summary: date, time, validity, satellite count, mode, speed, heading
 * and altitude. It has no serialization and does not check any value.
 */
package com.autonavi.xm.navigation.server.location;

import com.autonavi.xm.navigation.server.GDate;
import com.autonavi.xm.navigation.server.GTime;

/**
 * Gps 等相关信息
 */

public class GGpsInfo {
	
	public GDate date;            // 日期
	public byte nValid;           // 是否有效
	
	public byte nNumberOfSatellite; // 卫星个数
	public byte nMode;              // 模式
	public byte Reserved;           // 保留字段
	public GTime time;             // 时间
	public int nSpeed;              // 速度（km/h），百分化
	public int nAzimuth;            // 航向角度 百分化
	public int nAltitude;           // 高度(1CM)
	
	/**
	 * Stores the date and time references exactly as passed, so later changes to those objects
	 * show through this instance.
	 */
	public GGpsInfo(GDate date, GTime time, byte nValid,
			byte nNumberOfSatellite, byte nMode, byte reserved, int nSpeed,
			int nAzimuth, int nAltitude)
	{
		this.date = date;
		this.time = time;
		this.nValid = nValid;
		this.nNumberOfSatellite = nNumberOfSatellite;
		this.nMode = nMode;
		Reserved = reserved;
		this.nSpeed = nSpeed;
		this.nAzimuth = nAzimuth;
		this.nAltitude = nAltitude;
	}
	
	/**
	 * Leaves date and time null and every number zero. Callers then fill the public fields
	 * directly.
	 */
	public GGpsInfo()
	{
	
	}
	
}
