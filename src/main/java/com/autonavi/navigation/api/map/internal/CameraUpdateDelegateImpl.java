/*
 * Packs each kind of camera change into an android.os.Message, so a CameraUpdate can carry it as
 * one value until AnMapDelegateImpl.apply unpacks it.
 */
package com.autonavi.navigation.api.map.internal;

import android.os.Message;

import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.ZoomLevel;

/**
 * Builds the camera messages: what names the change, arg1 and arg2 carry angles or pixels, obj
 * carries a LatLng, ZoomLevel, MapMode or CameraPosition. For NEW_LAT_LNG_ZOOM, obj is the LatLng
 * and arg1 the ZoomLevel's ordinal. AnMapDelegateImpl decodes them.
 */
public class CameraUpdateDelegateImpl implements CameraUpdateDelegate {
    /**
     * Each code is the what value matched by a case in AnMapDelegateImpl.apply; the codes must
     * stay distinct, and a value with no case there makes apply throw.
     */
    public static final int BEAR_BY = 1;
    public static final int BEAR_TO = 2;
    public static final int NEW_CAMERA_POSITION = 3;
    public static final int NEW_LAT_LNG = 4;
    public static final int NEW_LAT_LNG_ZOOM = 5;
    public static final int NEW_MAP_MODE = 6;
    public static final int NEXT_MAP_MODE = 7;
    public static final int SCROLL_BY = 8;
    public static final int TILT_BY = 9;
    public static final int TILT_TO = 10;
    public static final int ZOOM_IN = 11;
    public static final int ZOOM_OUT = 12;
    public static final int ZOOM_TO = 13;

    private static Message obtain(int what, int arg1, int arg2, Object obj) {
        // The null Handler makes the message a plain carrier that is never sent; Message.obtain
        // may hand back a recycled instance from Android's global pool.
        return Message.obtain(null, what, arg1, arg2, obj);
    }

    @Override
    public Message bearBy(int offsetDegrees) {
        return obtain(BEAR_BY, offsetDegrees, 0, null);
    }

    @Override
    public Message bearTo(int direction) {
        return obtain(BEAR_TO, direction, 0, null);
    }

    @Override
    public Message newCameraPosition(CameraPosition cameraPosition) {
        // The CameraPosition is stored by reference; when it is applied, a null mode, target or
        // zoom leaves that part of the camera unchanged.
        return obtain(NEW_CAMERA_POSITION, 0, 0, cameraPosition);
    }

    @Override
    public Message newLatLng(LatLng latLng) {
        return obtain(NEW_LAT_LNG, 0, 0, latLng);
    }

    @Override
    public Message newLatLngZoom(LatLng latLng, ZoomLevel zoom) {
        // The zoom travels as its ordinal so that obj is free for the LatLng, and a null zoom
        // throws here. Example: the constant with ordinal 4 is read back as ZoomLevel.values()[4].
        return obtain(NEW_LAT_LNG_ZOOM, zoom.ordinal(), 0, latLng);
    }

    @Override
    public Message newMapMode(MapMode mapMode) {
        return obtain(NEW_MAP_MODE, 0, 0, mapMode);
    }

    @Override
    public Message nextMapMode() {
        return obtain(NEXT_MAP_MODE, 0, 0, null);
    }

    @Override
    public Message scrollBy(int dx, int dy) {
        // dx and dy describe the camera's move; apply negates both before dragging the map.
        return obtain(SCROLL_BY, dx, dy, null);
    }

    @Override
    public Message tiltBy(int pitchDegree) {
        return obtain(TILT_BY, pitchDegree, 0, null);
    }

    @Override
    public Message tiltTo(int pitch) {
        return obtain(TILT_TO, pitch, 0, null);
    }

    @Override
    public Message zoomIn() {
        return obtain(ZOOM_IN, 0, 0, null);
    }

    @Override
    public Message zoomOut() {
        return obtain(ZOOM_OUT, 0, 0, null);
    }

    @Override
    public Message zoomTo(ZoomLevel zoom) {
        return obtain(ZOOM_TO, 0, 0, zoom);
    }
}
