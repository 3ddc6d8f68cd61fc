package com.autonavi.navigation.api.map;

public interface AnMap$OnGotoMyLocationListener {

    /**
     * Set via AnMap.setOnGotoMyLocationListener; the callback carries no arguments.
     */
    void onGotoMyLocation();
}
