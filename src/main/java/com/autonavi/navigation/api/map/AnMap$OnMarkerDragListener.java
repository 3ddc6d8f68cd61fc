package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.Marker;

/**
 * Set via AnMap.setOnMarkerDragListener; one drag goes through start, then drag while moving, then
 * end at the final position.
 */
public interface AnMap$OnMarkerDragListener {

    /**
     * The marker is being dragged.
     *
     * @param marker
     *            The marker being dragged.
     */
    void onMarkerDrag(Marker marker);

    /**
     * The marker has been moved to its final position on the map.
     *
     * @param marker
     *            The marker that has been moved.
     */
    void onMarkerDragEnd(Marker marker);

    /**
     * The marker is starting to be dragged.
     *
     * @param marker
     *            The marker that the user has started dragging.
     */
    void onMarkerDragStart(Marker marker);
}
