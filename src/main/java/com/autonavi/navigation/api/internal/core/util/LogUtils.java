/*
 * Writes debug messages to Android's log, under the fixed tag AnApi unless the caller passes a tag
 * of its own.
 */
package com.autonavi.navigation.api.internal.core.util;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public final class LogUtils {
    private static final String TAG = "AnApi";

    private LogUtils() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
