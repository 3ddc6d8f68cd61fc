/*
 * Turns resource names into Android resource ids by looking them up at runtime in the calling
 * app's own package, for string, drawable and raw types. The type-specific helpers format a
 * numeric code into a name pattern and pass it to the drawable or string lookup. The incident
 * helpers retry with the fixed code 0x00FFFFFF when the first lookup returns 0, which
 * getIdentifier yields when nothing matches.
 */
package com.autonavi.xm.navigation.res;

import android.content.Context;
import android.content.res.Resources;

public class ResUtils {
	
	private static final String TURNING_ICON_NAME = "ic_turning_%d";
	/**
	 * %x formats the code as lowercase hex, so type 0x1A gives incident_1a, and the fallback
	 * 0x00FFFFFF gives incident_ffffff.
	 */
	private static final String INCIDENT_NAME = "incident_%x";
	private static final String INCIDENT_ICON_NAME = "ic_incident_%x";
	private static final String POI_CATEGORY_ICON_NAME = "ic_poi_cate_%s";
	
	public static int getStringId(Context context, String name) {
		Resources res = context.getResources();
		
		return res.getIdentifier(name, "string", context.getPackageName());
	}
	
	public static int getDrawableId(Context context, String name) {
		Resources res = context.getResources();
		
		return res.getIdentifier(name, "drawable", context.getPackageName());
	}
	
	public static int getRawId(Context context, String name) {
		Resources res = context.getResources();
		
		return res.getIdentifier(name, "raw", context.getPackageName());
	}
	
	public static int getTurningIconRes(Context context, int turningType) {
		return getDrawableId(context, String.format(TURNING_ICON_NAME, turningType));
	}
	
	public static int getIncidentIconRes(Context context, int incidentType) {
		int resId = getDrawableId(context, String.format(INCIDENT_ICON_NAME, incidentType));
		if(0 == resId) {
			resId = getDrawableId(context, String.format(INCIDENT_ICON_NAME, 0x00FFFFFF));
		}
		
		return resId;
	}
	
	public static int getIncidentNameRes(Context context, int incidentType) {
		int resId = getStringId(context, String.format(INCIDENT_NAME, incidentType));
		if(0 == resId) {
			resId = getStringId(context, String.format(INCIDENT_NAME, 0x00FFFFFF));
		}
		
		return resId;
	}
	
	public static int getPoiCategoryIconRes(Context context, int poiCategory) {
		// Integer division drops the last four decimal digits, so a block of 10000 categories
		// shares one icon: 123456 becomes 120000, giving ic_poi_cate_120000.
		return getDrawableId(context, String.format(POI_CATEGORY_ICON_NAME, poiCategory / 10000 * 10000));
	}

}
