package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.CameraPosition;

/**
 * Set via AnMap.setOnCameraChangeListener; receives the new CameraPosition on each change.
 */
public interface AnMap$OnCameraChangeListener {

    /**
     * Called when the camera position changes.
     *
     * @param position
     *            the new camera position
     */
    void onCameraChange(CameraPosition position);
}
