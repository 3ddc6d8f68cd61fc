package com.autonavi.navigation.api.map;

import android.location.Location;

/**
 * Receives an android.location.Location, not the model LatLng used by the other callbacks.
 */
public interface AnMap$OnMyLocationChangeListener {

    /**
     * Called when my location changes.
     *
     * @param location
     *            The new location
     */
    void onMyLocationChange(Location location);
}
