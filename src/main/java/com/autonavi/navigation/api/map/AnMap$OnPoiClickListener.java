package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.poi.model.Poi;

/**
 * Set via AnMap.setOnPoiClickListener; receives the clicked Poi model object.
 */
public interface AnMap$OnPoiClickListener {

    /**
     * Fires when a poi is clicked.
     *
     * @param poi
     *            {@link Poi} being clicked.
     */
    void onPoiClick(Poi poi);
}
