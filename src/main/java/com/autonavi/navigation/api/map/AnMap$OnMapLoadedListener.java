package com.autonavi.navigation.api.map;

/**
 * Set via AnMap.setOnMapLoadedListener; has no arguments, only the event.
 */
public interface AnMap$OnMapLoadedListener {

    /**
     * Called when the map has finished loading.
     */
    void onMapLoaded();
}
