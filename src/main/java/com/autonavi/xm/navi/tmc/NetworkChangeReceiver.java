/*
 * Listens for wifi state broadcasts on behalf of a TmcBase, which registers it in create. A
 * connected state clears the in-flight flag and starts a normal update. Any other state only
 * clears the flag.
 */
package com.autonavi.xm.navi.tmc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;

import com.autonavi.xm.navi.base.util.LogUtil;

class NetworkChangeReceiver extends BroadcastReceiver {
	final TmcBase tmcBase;
	
	NetworkChangeReceiver(TmcBase base) {
		tmcBase = base;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		LogUtil.e(TmcBase.TAG, "broadcast...action is " + action);
		if ("android.net.wifi.STATE_CHANGE".equals(action)) {
			NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (null != networkInfo) {
				boolean isConnected = networkInfo.getState() == State.CONNECTED;
				if (isConnected) {
					LogUtil.e(TmcBase.TAG, "broadcast...wifi is ok.....");
					tmcBase.mIsUpdating = false;
					tmcBase.update(false, false);
					return;
				}
			}
		}
		LogUtil.e(TmcBase.TAG, "broadcast...wifi is not ok.....");
		// Clearing the flag when wifi is not connected lets the next update() go ahead instead of
		// reporting busy.
		tmcBase.mIsUpdating = false;
	}
}
