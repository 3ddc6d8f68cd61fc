/*
 * Base result type holding one status string, read and set through plain accessors.
 */
package com.autonavi.xm.navi.tmc;

public class TmcComuResult {
	protected String mRtnSstatus;  
	
	public TmcComuResult() {
 
	}
	
	public String getmRtnSstatus() {
		return mRtnSstatus;
	}
	public void setmRtnSstatus(String rtnSstatus) {
		this.mRtnSstatus = rtnSstatus;
	}
	
}
