package com.autonavi.xm.navi.base.util;

import java.io.File;

/**
 * File helpers.
 */
public final class GdFileUtil {

	private GdFileUtil() {
	}

	/** Whether a file or folder exists at this path; false for null. */
	public static boolean isFileExist(String path) {
		return path != null && new File(path).exists();
	}

	/** Deletes the file at this path; true when it was there and is gone. */
	public static boolean deleteFile(String path) {
		return path != null && new File(path).delete();
	}
}
