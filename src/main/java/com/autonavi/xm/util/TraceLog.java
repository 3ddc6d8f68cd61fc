/*
 * Writes debug log records, and only wtf does work: it formats each record and appends it to
 * traces.log in a directory that defaults to the external storage root. The file writer is opened
 * on first use, cached in mLogWriter and reused by later calls. setWtfFileDir closes it so the
 * next wtf reopens the file in the new directory. Both methods lock on the LOG_FORMAT constant, so
 * changing the directory and writing can never overlap.
 */
package com.autonavi.xm.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 调试用日志输出类<br>
 * 跟android的log相比，多了写入指定日志文件的功能（需要申请android.permission.WRITE_EXTERNAL_STORAGE权限）
 */
public class TraceLog {
	/** 日志文件名 */
	private static final String LOG_FILE_NAME = "traces.log";
	/** 以当前SDCARD根目录作为默认的日志文件目录 */
	private static final String DEFAULT_LOG_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Integer.MAX_VALUE places this level above every other level value.
	 */
	private static final int LOG_LEVEL_NONE = Integer.MAX_VALUE;
	private static final int LOG_LEVEL_ASSERT = 5;
	private static final int LOG_LEVEL_ERROR = 4;
	private static final int LOG_LEVEL_WARN = 3;
	private static final int LOG_LEVEL_INFO = 2;
	private static final int LOG_LEVEL_DEBUG = 1;
	private static final int LOG_LEVEL_VERBOSE = 0;

	/** 当前日志级别 */
	private static final int LOG_LEVEL = LOG_LEVEL_ASSERT;

	/**
	 * Arguments are, in order, time, process id, tag and message: tab-separated with a trailing
	 * newline.
	 */
	private static final String LOG_FORMAT = "%1$s\t%2$s\t%3$s\t%4$s\n"; // 时间 进程号
																			// TAG
																			// 内容
	private static BufferedWriter mLogWriter;
	/**
	 * Created on first use inside the lock, because SimpleDateFormat instances are not
	 * thread-safe.
	 */
	private static SimpleDateFormat sDateFormat;
	private static final String TIME_FORMAT = "MM-dd HH:mm:ss.SSS";

	/**
	 * Its default is computed once, when the class loads.
	 */
	private static String sLogFileDir = DEFAULT_LOG_FILE_DIR;

	public static final void d(String tag, String msg) {
	}

	public static final void d(String tag, String msg, Throwable tr) {
	}

	public static final void e(String tag, String msg) {
	}

	/**
	 * 记录Error类型的日志
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void e(String tag, String msg, Throwable tr) {
	}

	public static final void i(String tag, String msg) {
	}

	/**
	 * 记录Info类型的日志
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void i(String tag, String msg, Throwable tr) {
	}

	/**
	 * 设定日志文件目录
	 * 
	 * @param path
	 */
	public static final void setWtfFileDir(String path) {
		// Locks the same monitor as wtf, so a write cannot use a writer this method is closing.
		synchronized (LOG_FORMAT) {
			// Passing the current directory does nothing and keeps the open writer.
			if (!sLogFileDir.equals(path)) {
				sLogFileDir = path;
				if (mLogWriter != null) {
					try {
						mLogWriter.close();
					} catch (IOException ignored) {
					}
				}
				// Clearing the writer makes the next wtf create a file in the new directory.
				mLogWriter = null;
			}
		}

	}

	public static final void v(String tag, String msg) {
	}

	public static final void v(String tag, String msg, Throwable tr) {
	}

	public static final void w(String tag, String msg) {
	}

	/**
	 * 记录Warning类型的日志
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void w(String tag, String msg, Throwable tr) {
	}

	public static final void wtf(final String tag, final String msg) {
		wtf(tag, msg, null);
	}

	/**
	 * 将日志持久化到文件中
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static final void wtf(final String tag, final String msg, Throwable tr) {

		// A null tag or message means nothing is written.
		if (tag == null || msg == null) {
			return;
		}

		synchronized (LOG_FORMAT) {
			// 格式化时间的DateFormat
			if (sDateFormat == null) {
				sDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
			}

			// 格式化日志
			String formattedMessage = String.format(LOG_FORMAT, sDateFormat.format(new Date(System.currentTimeMillis())), String.valueOf(android.os.Process.myPid()), tag, msg);
			// The stack trace comes after the record's newline, so it starts on its own line.
			if (tr != null) {
				formattedMessage += Log.getStackTraceString(tr);
			}

			BufferedWriter logWriter = mLogWriter;
			// out tracks the writer in use, so the catch block can close it.
			BufferedWriter out = mLogWriter;
			try {
				// 如果当前需要的BufferedWriter不存在，创建之
				if (logWriter == null) {
					// 创建日志文件
					File f = new File(sLogFileDir, LOG_FILE_NAME);

					// 如果所需的文件目录不存在，创建之
					File dir = f.getParentFile();
					if (dir != null && !dir.exists()) {
						// If the directory cannot be created, the record is dropped. mLogWriter
						// stays null, so the next call tries again.
						if (!dir.mkdirs()) {
							e(TraceLog.class.getSimpleName(), "Can not make dirs: " + dir);
							return;
						}
					}
					// Append mode keeps earlier records in the file when the writer is reopened.
					logWriter = new BufferedWriter(new FileWriter(f, true));
					out = logWriter;
					mLogWriter = logWriter;
				}

				// 将日志写入文件
				out = logWriter;
				logWriter.write(formattedMessage);

				// 立即刷新到文件
				logWriter.flush();
			} catch (IOException e) {
				if (out != null) {
					// 关闭文件连接
					try {
						out.close();
					} catch (IOException ignored) {
					}
					// Clearing the cached writer makes the next call reopen the file instead of
					// reusing a failed writer.
					mLogWriter = null;
				}

				e(TraceLog.class.getSimpleName(), "Writing log file failed!", e);
			}
		}
	}
}
