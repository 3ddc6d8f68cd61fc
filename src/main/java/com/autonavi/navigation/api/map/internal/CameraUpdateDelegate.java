/*
 * Declares one factory method per kind of camera change; AnMapDelegateImpl.apply decodes the
 * messages, and throws on any code it has no case for.
 */
package com.autonavi.navigation.api.map.internal;

import android.os.Message;

import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.ZoomLevel;

/**
 * Builds the message that a CameraUpdate carries; each call returns a new message.
 */
public interface CameraUpdateDelegate {
    Message bearBy(int offsetDegrees);

    Message bearTo(int direction);

    Message newCameraPosition(CameraPosition cameraPosition);

    Message newLatLng(LatLng latLng);

    Message newLatLngZoom(LatLng latLng, ZoomLevel zoom);

    Message newMapMode(MapMode mapMode);

    /**
     * Carries no data: the next mode is worked out from the engine's mode at the time the update
     * is applied.
     */
    Message nextMapMode();

    Message scrollBy(int dx, int dy);

    Message tiltBy(int pitchDegree);

    Message tiltTo(int pitch);

    Message zoomIn();

    Message zoomOut();

    Message zoomTo(ZoomLevel zoom);
}
