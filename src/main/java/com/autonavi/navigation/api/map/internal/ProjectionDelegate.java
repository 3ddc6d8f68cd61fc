package com.autonavi.navigation.api.map.internal;

import android.graphics.Point;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * Converts between screen points and geographic coordinates.
 */
public interface ProjectionDelegate {
    LatLng fromScreenLocation(Point point);

    Point toScreenLocation(LatLng latLng);
}
