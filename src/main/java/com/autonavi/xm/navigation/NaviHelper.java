package com.autonavi.xm.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.TimeZone;

/**
 * Small helpers of the navigation app.
 */
public final class NaviHelper {

	private NaviHelper() {
	}

	/**
	 * A meta-data value from the manifest as a string: the activity's own entry when the context is
	 * an activity, otherwise (or when it has none) the application's. Null when neither has it.
	 */
	public static String getStringMeta(Context context, String key) {
		PackageManager pm = context.getPackageManager();
		if (context instanceof Activity) {
			try {
				ActivityInfo info = pm.getActivityInfo(((Activity) context).getComponentName(),
						PackageManager.GET_META_DATA);
				Object value = get(info.metaData, key);
				if (value != null) {
					return value.toString();
				}
			} catch (PackageManager.NameNotFoundException e) {
				// not declared: look at the application
			}
		}
		try {
			ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Object value = get(info.metaData, key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static Object get(Bundle metaData, String key) {
		return metaData == null ? null : metaData.get(key);
	}

	/**
	 * The time zone the app shows GPS times in: the head unit's, China Standard Time (GMT+08:00).
	 */
	public static TimeZone getPreferTimeZone(Context context) {
		return TimeZone.getTimeZone("GMT+08:00");
	}
}
