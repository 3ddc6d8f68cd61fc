package com.autonavi.navigation.api.map;

/**
 * Set via AnMap.setOnMapScrollListener; scrolling and its end are separate callbacks.
 */
public interface AnMap$OnMapScrollListener {

    /**
     * Called when the map is scrolled.
     */
    void onScroll();

    /**
     * Called when the map is scrolled end.
     */
    void onScrollEnd();
}
