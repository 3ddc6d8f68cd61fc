/*
 * Maps POI category codes to drawable resource ids by building a resource name from the code and
 * looking it up among the app's drawables. To reach the parent category, both lookups cut the code
 * down to its multiple of 10000. A result of 0 means no drawable has that name.
 */
package com.autonavi.xm.navi.around;

import android.content.Context;

/**
 * PoiIconUtils 工具类，获取poi分类的图标资源<br>
 * 以{@code ic_poi_cate_xxxx}的形式命名<br>
 *
 */
public class PoiIconUtils {
	private static final String POI_CATEGORY_ICON_NAME = "ic_poi_cate_%s";
	private static final String POI_SUB_CATEGORY_ICON_NAME = "ic_poi_sub_cate_%s";
	
	/**
	 * 获取poi分类图标
	 * @param context
	 * @param categoryCode poi分类编码
	 * @return poi对应的分类图标，如果获取对应的资源失败，返回资源ID为0
	 */
	public static int getPoiCategoryIconRes(Context context, int categoryCode){
		
		// Integer division drops the sub-category digits, e.g. 150104 / 10000 = 15, so code =
		// 150000 and the name looked up is ic_poi_cate_150000.
		int base = categoryCode / 10000;
		int code = base * 10000;
		return getResId(context, String.format(POI_CATEGORY_ICON_NAME, code));
    }
	
	/**
	 * 获取poi子分类图标，获取子分类图标失败时，会获取父分类图标作为该分类的图标
	 * @param context
	 * @param subCategoryCode poi子分类编码
	 * @return poi对应的子分类或父分类图标，如果获取对应的资源失败，返回资源ID为0
	 */
	public static int getPoiSubCategoryIconRes(Context context, int subCategoryCode){
		int iconRes = getResId(context, String.format(POI_SUB_CATEGORY_ICON_NAME, subCategoryCode));
		if( iconRes == 0 ){
			// 子分类ID没找到就找对应的父分类ID
			int base = subCategoryCode / 10000;
			int code = base * 10000;
			// The fallback keeps the sub-category name pattern, so 150104 retries with
			// ic_poi_sub_cate_150000.
			iconRes = getResId(context, String.format(POI_SUB_CATEGORY_ICON_NAME, code));
		}
		return iconRes;
	}
	
	public static int getResId(Context context, String resName){
		 // getIdentifier returns 0 when no drawable with that name exists in this package.
		 return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
	}
}
