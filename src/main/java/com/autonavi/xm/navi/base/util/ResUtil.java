/*
 * Looks up resource IDs by name at runtime with Resources.getIdentifier, always in the caller's
 * own package. Each builder formats an int into a fixed name pattern. The incident lookups retry
 * with the pattern formatted from 0xFFFFFF when the first name is missing. getIdentifier returns 0
 * when nothing matches, and callers get that 0 unchanged.
 */
package com.autonavi.xm.navi.base.util;

import android.content.Context;

public class ResUtil {
	private static final String INCIDENT_ICON_NAME = "ic_incident_%x";
	private static final String INCIDENT_NAME = "incident_%x";
	private static final String POI_CATEGORY_ICON_NAME = "ic_poi_cate_%s";
	private static final String TURNING_ICON_NAME = "ic_turning_%d";

	public static int getDrawableId(final Context context,
			final String resourceName) {
		return context.getResources().getIdentifier(resourceName, "drawable",
				context.getPackageName());
	}

	public static int getIncidentIconRes(final Context context,
			final int eventType) {
		String resourceName = String.format(INCIDENT_ICON_NAME, eventType);
		int resId = getDrawableId(context, resourceName);
		// %x gives lowercase hex, so eventType 26 becomes "ic_incident_1a". If that name is not
		// found, the code tries "ic_incident_ffffff", which can itself return 0.
		if (resId == 0) {
			resourceName = String.format(INCIDENT_ICON_NAME, 0xFFFFFF);
			resId = getDrawableId(context, resourceName);
		}
		return resId;
	}

	public static int getIncidentNameRes(final Context context,
			final int eventType) {
		String resourceName = String.format(INCIDENT_NAME, eventType);
		int resId = getStringId(context, resourceName);
		// Same fallback as the icon lookup, but it searches string resources.
		if (resId == 0) {
			resourceName = String.format(INCIDENT_NAME, 0xFFFFFF);
			resId = getStringId(context, resourceName);
		}
		return resId;
	}

	public static int getPoiCategoryIconRes(final Context context,
			final int categoryId) {
		// Integer division truncates to the ten-thousand block: 123456 / 10000 = 12, times 10000 =
		// 120000, giving "ic_poi_cate_120000". A negative ID truncates toward zero.
		final String resourceName = String.format(POI_CATEGORY_ICON_NAME, categoryId / 10000 * 10000);
		return getDrawableId(context, resourceName);
	}

	public static int getRawId(final Context context,
			final String resourceName) {
		return context.getResources().getIdentifier(resourceName, "raw",
				context.getPackageName());
	}

	public static int getStringId(final Context context,
			final String resourceName) {
		return context.getResources().getIdentifier(resourceName, "string",
				context.getPackageName());
	}

	public static int getTurningIconRes(final Context context,
			final int turningType) {
		final String resourceName = String.format(TURNING_ICON_NAME,
				turningType);
		return getDrawableId(context, resourceName);
	}

	/**
	 * The caller's format receives turningType as its only argument. A conversion that cannot take
	 * an int, such as %f, makes String.format throw.
	 */
	public static int getTurningIconRes(final Context context, final String format,
			final int turningType) {
		final String resourceName = String.format(format,
				turningType);
		return getDrawableId(context, resourceName);
	}
}
