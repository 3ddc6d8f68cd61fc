package com.autonavi.xm.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers that report failure by their return value instead of an exception.
 */
public class FileUtils {
	private static final String TAG = "FileUtils";

	/**
	 * Copies src over dst, creating dst's folder. Returns false when the copy fails.
	 */
	public static boolean copyFile(File src, File dst) {
		try {
			dst.getAbsoluteFile().getParentFile().mkdirs();
			Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			Log.e(TAG, "copyFile " + src + " -> " + dst, e);
			return false;
		}
	}

	/**
	 * Appends data to file, creating its folder. Returns false when the write fails.
	 */
	public static boolean writeFile(File file, byte[] data) {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file, true)) {
			out.write(data);
			return true;
		} catch (IOException e) {
			Log.e(TAG, "writeFile " + file, e);
			return false;
		}
	}
}
