/*
 * Result carrying raw traffic bytes and a code that starts at -1.
 */
package com.autonavi.xm.navi.tmc;

public class TmcDataResult extends TmcComuResult{
	public int resultCode = -1;
	public byte[] mDatas;
 
}
