package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.MapMode;

/**
 * Set via AnMap.setOnMapModeChangedListener; mode is the mode now in effect.
 */
public interface AnMap$OnMapModeChangedListener {

    /**
     *Fires when mapMode is changed.
     *
     * @param mode
     *            This is the mapMode now.
     */
    void onMapModeChanged(MapMode mode);
}
