/*
 * Helpers for the navigation map and the app process. One builds a POI for the map cursor position
 * from engine data; the other checks whether this app's process is ranked as background.
 */
package com.autonavi.xm.navi.base.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.poi.model.Poi;

import java.util.List;

/**
 * 		   通用工具类<br>
 *        <br>
 */
public class CommonUtil {

    /**
     *		  获取地图上指定位置点的POI<br>
     * @param anMap AnMap
     * @return Poi, 获取失败时返回null
     */
    public static Poi getMapCursorPoi(AnMap anMap) {
        Poi poi = null;
        MapCursorInfo mapCursorInfo = anMap.getMapCursorInfo();
        if (null != mapCursorInfo) {
            // The admin code is resolved before the road check and feeds both the POI's admin code
            // and the address lookup.
            int adminCode = AnApi.getInstance().getDataManager().getAdminCode(mapCursorInfo.position);
            try {
                // The road result is not kept; the call works as a check. An exception here skips
                // creating the POI, so the method returns null.
                anMap.getRoad(mapCursorInfo.position);
                poi = new Poi(mapCursorInfo.position);
                poi.setAdminCode(adminCode);
                poi.setName(mapCursorInfo.roadName);// 当前地图下心中点的POI name为 道路名
                AdminAreaDetail adminAreaDetail = AnApi.getInstance().getDataManager().getAdminAreaDetail(adminCode);
                if (adminAreaDetail != null && adminAreaDetail.hasData) { //请求返回数据，赋值给Poi对象
                    // The address is the province, city and town names joined with no separator.
                    poi.setAddress(adminAreaDetail.provinceName + adminAreaDetail.cityName + adminAreaDetail.townName);
                }
            } catch (Exception e) {
                // 获取不到道路时返回null
                LogUtil.d("anMap.getRoad is null");
            }
        }

        return poi;
    }
    
    public static boolean isBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// The first process whose name equals the package name decides the result; if none
		// matches, false is returned.
		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
}
