/*
 * Holds one Android Bitmap and hands back the same reference, null included.
 */
package com.autonavi.navigation.api.map.model;

import android.graphics.Bitmap;

/**
 * 地图上使用的图片
 */
public class BitmapDescriptor {
    private final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
