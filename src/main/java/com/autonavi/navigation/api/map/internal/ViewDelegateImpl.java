/*
 * The constructor builds the touch surface and four widgets in the host, copies any options into
 * the map's UI settings, and then attaches the views to the map delegate. Lifecycle calls go on to
 * the shared map service. Create starts the map, marks the engine ready and moves the camera to
 * the saved position, or else to the options' position. Save stores the current camera under
 * KEY_CAMERA for that restore.
 */
package com.autonavi.navigation.api.map.internal;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.autonavi.navigation.api.map.AnMapOptions;
import com.autonavi.navigation.api.map.CameraUpdateFactory;
import com.autonavi.navigation.api.map.MapView;
import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.widget.GpsAnnunciator;
import com.autonavi.navigation.api.map.widget.MapModeControls;
import com.autonavi.navigation.api.map.widget.MapZoomControls;
import com.autonavi.navigation.api.map.widget.ZoomLevelControls;

/**
 * Hosts the map inside a MapView (or a fragment's layout): the map surface fills it, the map's
 * widgets sit over it. The options, when given, set the UI switches and, on create, the camera.
 * The map engine is ready for view changes from create to destroy.
 */
public class ViewDelegateImpl implements ViewDelegate {
    static final String KEY_CAMERA = "com.autonavi.navigation.api.map.CAMERA";

    private final AnMapDelegateImpl mapDelegate;
    private final AnMapOptions options;

    /**
     * Makes a map delegate of its own; the package constructor below instead shares the one a
     * fragment delegate keeps.
     */
    public ViewDelegateImpl(MapView view, Context context, AnMapOptions options) {
        this(view, context, options, new AnMapDelegateImpl());
    }

    /** Hosts the map of mapDelegate in any layout; a fragment's delegate uses this. */
    ViewDelegateImpl(ViewGroup host, Context context, AnMapOptions options, AnMapDelegateImpl mapDelegate) {
        this.options = options;
        this.mapDelegate = mapDelegate;
        host(host, context);
    }

    private void host(ViewGroup host, Context context) {
        final MapTouchView surface = new MapTouchView(context, mapDelegate);
        // Added first so it lies under the widgets, because a FrameLayout draws later children on
        // top.
        host.addView(surface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        final GpsAnnunciator gps = new GpsAnnunciator(context, null);
        final MapModeControls modes = new MapModeControls(context, null);
        final MapZoomControls zoom = new MapZoomControls(context, null);
        final ZoomLevelControls zoomLevel = new ZoomLevelControls(context, null);
        host.addView(gps);
        host.addView(modes);
        host.addView(zoom);
        host.addView(zoomLevel);
        if (options != null) {
            final SettingsDelegate ui = mapDelegate.getUiSettingsDelegate();
            // The all-gestures switch is applied first, and the four single switches are read only
            // when it is on, so with it off they stay off whatever the options say. Fling has no
            // single switch here and follows the all switch.
            ui.setAllGesturesEnabled(options.isAllGesturesEnabled());
            if (options.isAllGesturesEnabled()) {
                ui.setRotateGesturesEnabled(options.isRotateGesturesEnabled());
                ui.setScrollGesturesEnabled(options.isScrollGesturesEnabled());
                ui.setTiltGesturesEnabled(options.isTiltGesturesEnabled());
                ui.setZoomGesturesEnabled(options.isZoomGesturesEnabled());
            }
            // Each of these setters runs MapUiSettings.apply, and that happens before the attach
            // below.
            ui.setGpsAnnunciatorEnabled(options.isGpsAnnunciatorEnabled());
            ui.setMapModeControlsEnabled(options.isViewModeControlsEnabled());
            ui.setZoomControlsEnabled(options.isZoomControlsEnabled());
            ui.setZoomLevelEnabled(options.isZoomLevelEnabled());
        }
        mapDelegate.attach(surface, gps, modes, zoom, zoomLevel);
    }

    @Override
    public AnMapDelegate getMapDelegate() {
        return mapDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final MapManagerDelegate map = mapDelegate.getMapManager();
        map.onCreateMap();
        // The engine is marked ready before the camera moves, and onMapLoaded runs last, once the
        // camera is in place.
        map.setEngineReady(true);
        // A camera saved by onSaveInstanceState wins over the options' camera; with neither, the
        // camera is left as the map has it.
        CameraPosition camera = savedInstanceState == null ? null
                : (CameraPosition) savedInstanceState.getParcelable(KEY_CAMERA);
        if (camera == null && options != null) {
            camera = options.getCameraPosition();
        }
        if (camera != null) {
            mapDelegate.moveCamera(CameraUpdateFactory.newCameraPosition(camera));
        }
        mapDelegate.onMapLoaded();
    }

    @Override
    public void onDestroy() {
        final MapManagerDelegate map = mapDelegate.getMapManager();
        // The reverse of onCreate: readiness is dropped before the map is destroyed.
        map.setEngineReady(false);
        map.onDestroyMap();
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onPause() {
        final MapManagerDelegate map = mapDelegate.getMapManager();
        map.onPauseMap();
        // Listeners hear the pause only after the map itself has paused; onResume keeps the same
        // order.
        map.notifyLifecyclePause();
    }

    @Override
    public void onResume() {
        final MapManagerDelegate map = mapDelegate.getMapManager();
        map.onResumeMap();
        map.notifyLifecycleResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAMERA, mapDelegate.getCameraPosition());
    }
}
