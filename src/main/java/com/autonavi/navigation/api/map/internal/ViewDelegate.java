package com.autonavi.navigation.api.map.internal;

import android.os.Bundle;

/**
 * The map behind a MapView, driven by its host's lifecycle.
 */
public interface ViewDelegate {
    AnMapDelegate getMapDelegate();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);
}
