/*
 * Listens for broadcasts and, for the system shutdown action only, tells the navigation API
 * singleton to shut down; any other action is only logged.
 */
package com.autonavi.xm.navi.main.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.base.util.LogUtil;

public class ShutdownBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.d("Shut down this system, ShutdownBroadcastReceiver onReceive()");

		if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
			LogUtil.d("========ShutdownBroadcastReceiver onReceive(), Do thing!");
			AnApi.getInstance().shutdown();
		}
	}

}
