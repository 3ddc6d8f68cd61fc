/*
 * Converts volumes between the navigation engine scale and the system scale, with 0 mapped to 0
 * both ways.
 */
package com.autonavi.xm.navi.main.util;

/**
 * 处理系统音量值与导航内音量值间的转换关系
 */
public class VolumeUtil {

	/**
	 * 将导航引擎中的音量值转换为系统音量表示值
	 */
	public static int naviVolumeToYfVolume(int naviVolume) {
		int volume = 0;
		// 如果音量为0、则返回系统音量为0
		if (naviVolume == 0) {
			return volume;
		} else if (9 == naviVolume){
			return 5;
		} else {
			// Engine 18 gives 18/9.0 + 4 = 6; engine 1 to 8 give 4 after the int cast truncates.
			volume = (int)((naviVolume / 9.0) + 4);
			return volume;
		}
	}

	/**
	 * 将系统音量表示值转化为导航引擎音量值
	 */
	public static int yfVolumeToNaviVolume(int yfVolume) {
		int volume = 0;
		// 如果音量为0、则返回引擎音量为0
		if (yfVolume == 0) {
			return volume;
		} else if ((1 == yfVolume) || (2 == yfVolume) || (3 == yfVolume) || (4 == yfVolume) || (5 == yfVolume)) {
			// System 1 to 5 all map to engine 9.
			return 9;
		} else {
			// System 6 gives (6 - 4) * 9 = 18, which converts back to 6.
			volume = (yfVolume - 4) * 9;
			return volume;
		}
	}
}
