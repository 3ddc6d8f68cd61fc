/*
 * Holds a static options-menu helper that takes an activity.
 */
package com.autonavi.xm.support.app;

import android.app.Activity;

class ActivityCompatHoneycomb {
	
	static void invalidateOptionsMenu(Activity activity) {
	}
	
}
