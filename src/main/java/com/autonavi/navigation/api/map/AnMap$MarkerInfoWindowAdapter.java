package com.autonavi.navigation.api.map;

import android.view.View;

import com.autonavi.navigation.api.map.model.Marker;

/**
 * Set via AnMap.setMarkerInfoWindowAdapter; getInfoWindow supplies the whole window,
 * getInfoContents only its contents.
 */
public interface AnMap$MarkerInfoWindowAdapter {

    /**
     * Returns a custom view for the whole info window of the marker.
     *
     * @param marker
     *            the marker that the info window is being used for
     * @return The view to be used as the info window
     */
    View getInfoWindow(Marker marker);

    /**
     * Returns a custom view for the contents of the info window.
     *
     * @param marker
     *            the marker that the info window is being used for
     * @return The contents of the info window.
     */
    View getInfoContents(Marker marker);
}
