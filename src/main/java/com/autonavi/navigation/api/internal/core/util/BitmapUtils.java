package com.autonavi.navigation.api.internal.core.util;

import android.graphics.Bitmap;

import com.autonavi.xm.navigation.server.map.GBitmap;

/** TODO map: converts between Android and engine bitmaps. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Object toNativeBitmap(Bitmap bitmap) {
        throw new UnsupportedOperationException("TODO map");
    }

    public static Bitmap toAndroidBitmap(GBitmap bitmap) {
        throw new UnsupportedOperationException("TODO map");
    }
}
