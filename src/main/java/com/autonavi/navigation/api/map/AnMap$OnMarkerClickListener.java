package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.Marker;

/**
 * Set via AnMap.setOnMarkerClickListener; unlike the other marker callbacks it returns a boolean.
 */
public interface AnMap$OnMarkerClickListener {

    /**
     * Fired when a marker is clicked.
     *
     * @param marker
     *            That was clicked
     */
    boolean onMarkerClick(Marker marker);
}
