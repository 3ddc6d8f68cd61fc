/*
 * Callback receiving an update's success flag and its data as text.
 */
package com.autonavi.xm.navi.tmc;

public interface TmcUpdateListener {
	public void tmcUpdate(Boolean bSuc , String data);
}
