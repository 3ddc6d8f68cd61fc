package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.Marker;

/**
 * Set via AnMap.setOnMarkerInfoWindowClickListener; marker owns the tapped info window.
 */
public interface AnMap$OnMarkerInfoWindowClickListener {

    /**
     * Fires when a marker's info window is clicked.
     *
     * @param marker
     *            The marker of the info window being clicked.
     */
    void onInfoWindowClick(Marker marker);
}
