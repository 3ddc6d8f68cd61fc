/*
 * Every switch starts on. A setter calls apply only when its flag has a visible effect: the four
 * widget switches and the three engine switches do, while the gesture switches and the my-location
 * switch are only stored and read back through the getters. Because apply rewrites every widget
 * and all three engine parameters each time, setting one switch re-sends the others unchanged.
 */
package com.autonavi.navigation.api.map.internal;

import android.view.View;

import com.autonavi.xm.navigation.engine.ParamManager;
import com.autonavi.xm.navigation.server.GParam;

/**
 * The UI switches of one map, held in memory. Gesture switches decide which touches move the map,
 * control switches show or hide the map's widgets, and the guideboard, highway sign and zoom view
 * switches go to the engine's parameters.
 */
class MapUiSettings implements SettingsDelegate {
    /**
     * Source of the widget views that apply shows or hides; its accessors are read on every apply,
     * so widgets attached later are picked up by the next apply.
     */
    private final AnMapDelegateImpl map;
    private boolean gpsAnnunciator = true;
    private boolean guideboard = true;
    private boolean highwaysigns = true;
    private boolean mapModeControls = true;
    private boolean myLocationControls = true;
    private boolean rotateGestures = true;
    private boolean scrollGestures = true;
    private boolean tiltGestures = true;
    private boolean flingGestures = true;
    private boolean zoomControls = true;
    private boolean zoomGestures = true;
    private boolean zoomLevel = true;
    private boolean zoomView = true;

    MapUiSettings(AnMapDelegateImpl map) {
        this.map = map;
    }

    /** Shows or hides the widgets and sets the engine's parameters as the switches say. */
    void apply() {
        show(map.gpsAnnunciator(), gpsAnnunciator);
        show(map.mapModeControls(), mapModeControls);
        show(map.mapZoomControls(), zoomControls);
        show(map.zoomLevelControls(), zoomLevel);
        final ParamManager params = ParamManager.getInstance();
        params.setBooleanParam(GParam.G_MAP_SHOW_GUIDEPOST, guideboard);
        params.setBooleanParam(GParam.G_MAP_SHOW_SIGNPOST, highwaysigns);
        params.setBooleanParam(GParam.G_SHOW_ZOOM_VIEW, zoomView);
    }

    private static void show(View view, boolean shown) {
        // A widget the map does not have yet (null) is skipped, so apply can run before the views
        // are attached.
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden widget also gives up its layout space.
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Package-private, because SettingsDelegate gives fling a setter but no getter.
     */
    boolean isFlingGesturesEnabled() {
        return flingGestures;
    }

    @Override
    public boolean isAllGesturesEnabled() {
        // True only while all five gesture switches are on: turning tilt off alone makes this
        // false even though the other four remain on.
        return rotateGestures && scrollGestures && tiltGestures && flingGestures && zoomGestures;
    }

    @Override
    public boolean isGpsAnnunciatorEnabled() {
        return gpsAnnunciator;
    }

    @Override
    public boolean isGuideboardEnabled() {
        return guideboard;
    }

    @Override
    public boolean isHighwaysignsEnabled() {
        return highwaysigns;
    }

    @Override
    public boolean isMapModeControlsEnabled() {
        return mapModeControls;
    }

    @Override
    public boolean isMyLocationControlsEnabled() {
        return myLocationControls;
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    @Override
    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    @Override
    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    @Override
    public boolean isZoomLevelEnabled() {
        return zoomLevel;
    }

    @Override
    public boolean isZoomViewEnabled() {
        return zoomView;
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        // No apply is needed, because none of the five gesture flags is a widget or an engine
        // parameter.
        rotateGestures = enabled;
        scrollGestures = enabled;
        tiltGestures = enabled;
        flingGestures = enabled;
        zoomGestures = enabled;
    }

    /** The map's widgets: GPS annunciator, mode, zoom and zoom level controls, my location. */
    @Override
    public void setAllMapControlsEnabled(boolean enabled) {
        // All five flags are set before the single apply, so the widgets change together; apply
        // covers only the four widget switches among them.
        gpsAnnunciator = enabled;
        mapModeControls = enabled;
        zoomControls = enabled;
        zoomLevel = enabled;
        myLocationControls = enabled;
        apply();
    }

    @Override
    public void setFlingGesturesEnabled(boolean enabled) {
        flingGestures = enabled;
    }

    @Override
    public void setGpsAnnunciatorEnabled(boolean enabled) {
        gpsAnnunciator = enabled;
        apply();
    }

    @Override
    public void setGuideboardEnabled(boolean enabled) {
        guideboard = enabled;
        apply();
    }

    @Override
    public void setHighwaysignsEnabled(boolean enabled) {
        highwaysigns = enabled;
        apply();
    }

    @Override
    public void setMapModeControlsEnabled(boolean enabled) {
        mapModeControls = enabled;
        apply();
    }

    @Override
    public void setMyLocationControlsEnabled(boolean enabled) {
        myLocationControls = enabled;
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
        apply();
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    @Override
    public void setZoomLevelEnabled(boolean enabled) {
        zoomLevel = enabled;
        apply();
    }

    @Override
    public void setZoomViewEnabled(boolean enabled) {
        zoomView = enabled;
        apply();
    }
}
