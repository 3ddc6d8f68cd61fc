package com.autonavi.navigation.api.map;

import android.graphics.Bitmap;

public interface AnMap$SnapshotReadyCallback {

    /**
     * Used by the asynchronous AnMap.snapshot overloads; the synchronous one returns the Bitmap
     * directly.
     */
    void onSnapshotReady(Bitmap snapshot);
}
