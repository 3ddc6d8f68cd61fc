package com.autonavi.xm.text;

import android.content.Context;

/**
 * Formats for the navigation screens.
 */
public final class TextFormatter {

	private TextFormatter() {
	}

	/**
	 * A duration in seconds as hours and minutes, rounded to the nearest minute: "1小时5分钟",
	 * "45分钟", "2小时"; less than half a minute gives "0分钟".
	 */
	public static CharSequence formatElapsedTime(Context context, int seconds) {
		int minutes = (Math.max(seconds, 0) + 30) / 60;
		int hours = minutes / 60;
		minutes %= 60;
		StringBuilder text = new StringBuilder();
		if (hours > 0) {
			text.append(hours).append("小时");
		}
		if (minutes > 0 || hours == 0) {
			text.append(minutes).append("分钟");
		}
		return text.toString();
	}
}
