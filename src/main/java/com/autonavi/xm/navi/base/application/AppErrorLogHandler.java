/*
 * Records uncaught exceptions in a text file on external storage, then hands them to the handler
 * that was installed before it. The first getInstance call creates the single instance, and the
 * constructor makes it the process-wide default handler. From then on, uncaughtException formats
 * the stack traces, appends a timestamped entry to the log file and calls the previous handler.
 * Once the file grows past the size limit, the next entry starts a new empty file.
 */
package com.autonavi.xm.navi.base.application;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *记录App未处理异常信息，程序重启时使用<br>
 *<br>
 *在{@link android.app.Application#onCreate()}方法中初始化: {@code AppErrorLogHandler.getInstance(this);}
 *<br>
 */
public class AppErrorLogHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * log文件的最大大小 200KB
	 */
	private static final int LOG_MAX_SIZE = 200 * 1024;
	private static final String LOG_FILE_NAME = "AppErrorLog.txt";

	/**
	 * Created once, so only the first getInstance call installs the handler; later calls ignore
	 * their context and return this object.
	 */
	private static AppErrorLogHandler instance;

	private final Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;
	private final Context mContext;

	/**
	 * The previous default is read before it is replaced, so uncaughtException can still pass
	 * exceptions along to it.
	 */
	private AppErrorLogHandler(Context context) {
		// 获取系统默认的UncaughtException处理器
		mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为系统默认的
		Thread.setDefaultUncaughtExceptionHandler(this);
		mContext = context;
	}

	public static AppErrorLogHandler getInstance(Context context) {
		if (instance == null) {
			instance = new AppErrorLogHandler(context);
		}
		return instance;
	}

	/**
	 * 获取文件根目录路径
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @return 文件根目录路径
	 */
	private String getLogPath(Context context) {
		// Keeps only the text after the last dot of the package name, e.g. a.b.c gives c, so the
		// log path becomes <external storage>/c/AppErrorLog.txt.
		String packageName = context.getPackageName().substring(
				context.getPackageName().lastIndexOf(".") + 1);
		StringBuilder sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
		sb.append(File.separator);
		sb.append(packageName);
		sb.append(File.separator);
		sb.append(LOG_FILE_NAME);
		return sb.toString();
	}

	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ex
	 *            异常对象
	 */
	private void saveCrashInfoToFile(Throwable ex) {
		// When external storage is not mounted, nothing is written and the exception goes straight
		// on to the previous handler.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String result = "";
			Writer info = null;
			PrintWriter printWriter = null;
			try {
				info = new StringWriter();
				printWriter = new PrintWriter(info);
				ex.printStackTrace(printWriter);
				// After the top-level trace, each cause in the chain is printed again in turn,
				// from the direct cause downward.
				Throwable cause = ex.getCause();
				while (cause != null) {
					cause.printStackTrace(printWriter);
					cause = cause.getCause();
				}
				result = info.toString();
			} catch (Exception e) {
				// ignore
			} finally {
				if (info != null) {
					try {
						info.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (printWriter != null) {
					printWriter.close();
				}
			}
			// 错误日志内容
			StringBuilder builder = new StringBuilder();
			String timeString = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
					.format(new Date());
			builder.append(">>>>>>>>>>>>>>>>>>>>>>")
					.append(timeString)
					.append(System.getProperty("line.separator"))
					.append(result)
					.append(System.getProperty("line.separator"))
					.append(System.getProperty("line.separator"));

			BufferedWriter fos = null;
			try {
				File logFile = new File(getLogPath(mContext));
				File parent = logFile.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}
				// A file over 200KB is replaced by an empty one before appending, so the file
				// stays at most about the limit plus one entry.
				if (logFile.length() > LOG_MAX_SIZE) {
					logFile.delete();
					logFile.createNewFile();
				}
				// Opening in append mode lets entries from several crashes collect in one file.
				fos = new BufferedWriter(new FileWriter(logFile, true));
				// 写入文件
				fos.append(builder.toString());
				fos.flush();
			} catch (IOException e) {
				// ignore
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						// ignore
					}
				}
			}
		}
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		saveCrashInfoToFile(ex);
		// Logging comes first, so the entry is saved before the previous handler runs its own
		// handling.
		mUncaughtExceptionHandler.uncaughtException(thread, ex);
	}

}
