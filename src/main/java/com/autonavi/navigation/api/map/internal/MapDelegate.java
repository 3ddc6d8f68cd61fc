package com.autonavi.navigation.api.map.internal;

/**
 * The listeners that follow a map's life.
 */
public interface MapDelegate {

    interface MapLifecycleListener {
        void onLifecycleResume();

        void onLifecyclePause();
    }

    interface MapDestroyListener {
        void onMapDestroy();
    }
}
