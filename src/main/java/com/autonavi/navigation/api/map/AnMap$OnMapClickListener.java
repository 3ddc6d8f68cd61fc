package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * Set via AnMap.setOnMapClickListener; point is the clicked map position.
 */
public interface AnMap$OnMapClickListener {

    /**
     * Called when the map is clicked.
     *
     * @param point
     *            The position clicked.
     */
    void onMapClick(LatLng point);
}
