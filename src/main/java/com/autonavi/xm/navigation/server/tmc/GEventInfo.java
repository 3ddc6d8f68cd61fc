/*
 * Carries one traffic event: the event and message IDs, the start position with its mesh and road
 * IDs, the affected lane, the start and end times, the range, the description and the remaining
 * distance from the car. The constructors only store the values.
 */
package com.autonavi.xm.navigation.server.tmc;

import com.autonavi.xm.navigation.server.GCoord;

public class GEventInfo
{
	/**
	 * 事件号
	 */
	public int nEventID;
	/**
	 * 消息ID
	 */
	public int nMsgID;
	/**
	 * 事件开始经纬度坐标
	 */
	public GCoord stPosition;
	/**
	 * 事件开始经纬度坐标在图中的ID
	 */
	public int nMeshID;
	/**
	 * 事件所在road的LinkID
	 */
	public int nRoadID;
	/**
	 * 事件所影响车道位置
	 */
	public int nDir;
	/**
	 * 事件开始时间
	 */
	public long nStartTime;
	/**
	 * 事件结束时间
	 */
	public long nEndTime;
	/**
	 * 事件开始位置和终止位置相差的项目
	 */
	public int nEventRange;
	/**
	 * 事件发生的时间（到分钟）
	 */
	public String szOccured;
	/**
	 * 事件开始时间（到分钟）
	 */
	public String szStartOccured;
	/**
	 * 事件结束时间（到分钟）
	 */
	public String szEndOccured;
	/**
	 * 事件的具体描述
	 */
	public String szDescription;
	/**
	 * 本车距离事件的剩余距离
	 */
	public int nDisToCar;

	public GEventInfo()
	{
	}

	public GEventInfo(int nEventID, int nMsgID, GCoord stPosition,
			int nMeshID, int nRoadID, int nDir,
			long nStartTime, long nEndTime,
			int nEventRange, String szOccured,
			String szStartOccured, String szEndOccured,
			String szDescription, int nDisToCar)
	{
		this.nEventID = nEventID;
		this.nMsgID = nMsgID;
		this.stPosition = stPosition;
		this.nMeshID = nMeshID;
		this.nRoadID = nRoadID;
		this.nDir = nDir;
		// Start and end times are held twice, as long values here and as minute-level strings
		// below. The constructor takes both forms as given and does not derive one from the other.
		this.nStartTime = nStartTime;
		this.nEndTime = nEndTime;
		this.nEventRange = nEventRange;
		this.szOccured = szOccured;
		this.szStartOccured = szStartOccured;
		this.szEndOccured = szEndOccured;
		this.szDescription = szDescription;
		this.nDisToCar = nDisToCar;
	}
}
