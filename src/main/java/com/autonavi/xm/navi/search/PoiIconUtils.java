/*
 * Finds drawable resource ids for POI type codes by building a resource name from the code and
 * looking it up by name.
 */
package com.autonavi.xm.navi.search;

import android.content.Context;

public class PoiIconUtils {

    private static final String POI_CATEGORY_ICON_NAME = "ic_poi_cate_%s";

    private static final String POI_SUB_CATEGORY_ICON_NAME = "ic_poi_sub_cate_%s";

    /**
     * Zeroes the last four digits to get the category, e.g. 50102 becomes 50000 and looks up
     * ic_poi_cate_50000; returns 0 when no such drawable exists.
     */
    public static int getPoiCategoryIconRes(Context context, int poiTypeCode) {
        poiTypeCode = (poiTypeCode / 10000) * 10000; // 忽略末4位
        return getResId(context, String.format(POI_CATEGORY_ICON_NAME, poiTypeCode));
    }

    /**
     * Tries the exact code first, then the category-level code with its last four digits zeroed; 0
     * means neither drawable exists.
     */
    public static int getPoiSubCategoryIconRes(Context context, int poiTypeCode) {
        int resId = getResId(context, String.format(POI_SUB_CATEGORY_ICON_NAME, poiTypeCode));
        return resId != 0 ? resId : getResId(context, String.format(POI_SUB_CATEGORY_ICON_NAME, (poiTypeCode / 10000) * 10000)); // 忽略末4位
    }

    public static int getResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
