/*
 * Static logging entry points named by severity letter (v, d, i, w, e), plus f, which also takes a
 * Context. The forms without a tag pass the default tag to the matching tag-taking form. The
 * tag-taking forms and both f forms have empty bodies, so no call here writes anything. getLogPath
 * builds a file path under external storage from the app's package name.
 */
package com.autonavi.xm.navi.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

public final class LogUtil {
	/**
	 * Levels rank upward by one step, from verbose at 0 to none at 6.
	 */
	private static final int LOG_LEVEL_VERBOSE = 0;
	private static final int LOG_LEVEL_DEBUG = 1;
	private static final int LOG_LEVEL_INFO = 2;
	private static final int LOG_LEVEL_WARN = 3;
	private static final int LOG_LEVEL_ERROR = 4;
	private static final int LOG_LEVEL_FILE = 5;
	private static final int LOG_LEVEL_NONE = 6;

	private static final String TAG_DEFAULT = "xmgd";

	/**
	 * Fixed at the top value, above every other level constant.
	 */
	private static final int LOG_LEVEL = LOG_LEVEL_NONE;

	private static final String TIME_FORMAT = "MM-dd HH:mm:ss.SSS";
	private static final String LOG_FILE_NAME = "AppLog.txt";
	/**
	 * Four positional fields separated by tabs and ending in a newline, giving one line per entry.
	 */
	private static final String LOG_FORMAT = "%1$s\t%2$s\t%3$s\t%4$s\n";

	private static FileOutputStream sLogOutput;
	private static SimpleDateFormat sDateFormat;
	private static String sLogFileDir;

	public static void d(String msg) {
		d(TAG_DEFAULT, msg);
	}

	/**
	 * The body is empty, so this call and the default-tag forwards to it have no effect.
	 */
	public static final void d(String tag, String msg) {
	}

	public static final void d(String tag, String msg, Throwable tr) {
	}

	public static final void d(String msg, Throwable tr) {
		d(TAG_DEFAULT, msg, tr);
	}

	public static void e(java.lang.String msg) {
		e(TAG_DEFAULT, msg);
	}

	public static final void e(java.lang.String tag, java.lang.String msg) {
	}

	public static final void e(java.lang.String tag, java.lang.String msg,
			Throwable tr) {
	}

	public static void e(java.lang.String msg, Throwable tr) {
		e(TAG_DEFAULT, msg, tr);
	}

	/**
	 * Also empty: neither the Context nor the message is read.
	 */
	public static final void f(String tag, String msg, Context context) {
	}

	public static final void f(String tag, String msg, Throwable tr,
			Context context) {
	}

	/**
	 * The directory is the last dot-separated segment of the package name. For example,
	 * "com.example.app" gives "app", so the result is "<external storage>/app/AppLog.txt". A name
	 * with no dot makes lastIndexOf return -1, so the start index is 0 and the whole name is used.
	 */
	private static String getLogPath(Context context) {
		String appPath = context.getPackageName();
		String suffix = appPath.substring(appPath.lastIndexOf(".") + 1);

		StringBuilder builder = new StringBuilder(
				Environment.getExternalStorageDirectory().getAbsolutePath());
		builder.append(File.separator);
		builder.append(suffix);
		builder.append(File.separator);
		builder.append(LOG_FILE_NAME);
		return builder.toString();
	}

	public static void i(String msg) {
		i(TAG_DEFAULT, msg);
	}

	public static final void i(final String tag, final String msg) {
	}

	public static final void i(final String tag, final String msg,
			Throwable tr) {
	}

	public static final void i(final String msg, Throwable tr) {
		i(TAG_DEFAULT, msg, tr);
	}

	public static void v(String msg) {
		v(TAG_DEFAULT, msg);
	}

	public static final void v(String tag, String msg) {
	}

	public static final void v(String tag, String msg, Throwable tr) {
	}

	public static final void v(String msg, Throwable tr) {
		v(TAG_DEFAULT, msg, tr);
	}

	public static void w(String msg) {
		w(TAG_DEFAULT, msg);
	}

	public static final void w(String tag, String msg) {
	}

	public static final void w(String tag, String msg, Throwable tr) {
	}
}
