/*
 * Holds the result of a login call on top of TmcComuResult: remaining days, a status description,
 * a session id and the timestamp, in seconds, after which that session must be fetched again. Each
 * value is read and written through plain getters and setters.
 */
package com.autonavi.xm.navi.tmc;

public class TmcLoginResult  extends TmcComuResult{
	public int getmRemainDays() {
		return mRemainDays;
	}
	public String getmRtnStatusDesc() {
		return mRtnStatusDesc;
	}
	public long getmSessionId() {
		return mSessionId;
	}
	public long getmValidTimeStamp() {
		return mValidTimeStamp;
	}
	public void setmRemainDays(int remainDays) {
		this.mRemainDays = remainDays;
	}
	public void setmRtnStatusDesc(String rtnStatusDesc) {
		this.mRtnStatusDesc = rtnStatusDesc;
	}
	public void setmSessionId(long sessionId) {
		this.mSessionId = sessionId;
	}
	public void setmValidTimeStamp(long validTimeStamp) {
		this.mValidTimeStamp = validTimeStamp;
	}
	 
	/** 返回剩余天数 */
	private int 	mRemainDays;
	 
	/** 服务状态描述 */
	private String 	mRtnStatusDesc;
	  
	/** 桌面的会话ID */
	private long mSessionId;
	  
	/** 秒级时间戳，会话有效时间戳，如果超过有效时间戳，必需重新获取会话 */
	private long mValidTimeStamp;
	 
}
