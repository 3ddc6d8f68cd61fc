package com.autonavi.navigation.api.internal.core.util;

import android.graphics.Bitmap;

import com.autonavi.xm.navigation.server.map.GBitmap;
import com.autonavi.xm.navigation.server.map.GColorFormat;

import java.nio.ByteBuffer;

/**
 * Converts between Android and engine bitmaps. The engine's bitmaps here are 32-bit RGBA, four
 * bytes a pixel, rows one after the other; the alpha sits in the pixels, so pAlpha is empty.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Object toNativeBitmap(Bitmap bitmap) {
        final Bitmap rgba = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        final ByteBuffer pixels = ByteBuffer.allocateDirect(rgba.getByteCount());
        rgba.copyPixelsToBuffer(pixels);
        pixels.position(0);
        return new GBitmap(0, rgba.getWidth(), rgba.getHeight(), rgba.getRowBytes(), rgba.getHeight(), 32,
                GColorFormat.COLOR_FORMAT_R8G8B8A8.nativeValue, pixels, ByteBuffer.allocateDirect(0));
    }

    public static Bitmap toAndroidBitmap(GBitmap bitmap) {
        if (bitmap.pData == null || bitmap.cxWidth <= 0 || bitmap.cyHeight <= 0) {
            return null;
        }
        final Bitmap result = Bitmap.createBitmap(bitmap.cxWidth, bitmap.cyHeight, Bitmap.Config.ARGB_8888);
        bitmap.pData.position(0);
        result.copyPixelsFromBuffer(bitmap.pData);
        bitmap.pData.position(0);
        return result;
    }
}
