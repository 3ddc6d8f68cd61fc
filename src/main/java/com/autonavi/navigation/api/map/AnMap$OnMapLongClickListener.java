package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * Set via AnMap.setOnMapLongClickListener; point is the long-pressed position.
 */
public interface AnMap$OnMapLongClickListener {

    /**
     * Called when the map is long-pressed.
     *
     * @param point
     *            The position long-pressed.
     */
    void onMapLongClick(LatLng point);
}
