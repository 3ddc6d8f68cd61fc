package com.autonavi.navigation.api.map.internal;

import android.os.Message;

import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.ZoomLevel;

/** TODO map: builds the camera messages. */
public class CameraUpdateDelegateImpl implements CameraUpdateDelegate {

    @Override
    public Message bearBy(int offsetDegrees) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message bearTo(int direction) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message newCameraPosition(CameraPosition cameraPosition) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message newLatLng(LatLng latLng) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message newLatLngZoom(LatLng latLng, ZoomLevel zoom) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message newMapMode(MapMode mapMode) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message nextMapMode() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message scrollBy(int dx, int dy) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message tiltBy(int pitchDegree) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message tiltTo(int pitch) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message zoomIn() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message zoomOut() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public Message zoomTo(ZoomLevel zoom) {
        throw new UnsupportedOperationException("TODO map");
    }
}
