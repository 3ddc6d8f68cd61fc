/*
 * Pairs each UI switch with a getter and a setter, plus two group setters; fling is the exception,
 * with a setter and no getter.
 */
package com.autonavi.navigation.api.map.internal;

/**
 * The map's UI switches behind UiSettings: gestures, controls and overlays.
 */
public interface SettingsDelegate {
    /**
     * In MapUiSettings this is the AND of the rotate, scroll, tilt, fling and zoom gesture
     * switches, not a stored flag.
     */
    boolean isAllGesturesEnabled();

    boolean isGpsAnnunciatorEnabled();

    boolean isGuideboardEnabled();

    boolean isHighwaysignsEnabled();

    boolean isMapModeControlsEnabled();

    boolean isMyLocationControlsEnabled();

    boolean isRotateGesturesEnabled();

    boolean isScrollGesturesEnabled();

    boolean isTiltGesturesEnabled();

    boolean isZoomControlsEnabled();

    boolean isZoomGesturesEnabled();

    boolean isZoomLevelEnabled();

    boolean isZoomViewEnabled();

    void setAllGesturesEnabled(boolean enabled);

    /**
     * In MapUiSettings this covers the GPS annunciator, mode, zoom, zoom level and my-location
     * switches, and leaves guideboard, highway signs and zoom view alone.
     */
    void setAllMapControlsEnabled(boolean enabled);

    void setFlingGesturesEnabled(boolean enabled);

    void setGpsAnnunciatorEnabled(boolean enabled);

    void setGuideboardEnabled(boolean enabled);

    void setHighwaysignsEnabled(boolean enabled);

    void setMapModeControlsEnabled(boolean enabled);

    void setMyLocationControlsEnabled(boolean enabled);

    void setRotateGesturesEnabled(boolean enabled);

    void setScrollGesturesEnabled(boolean enabled);

    void setTiltGesturesEnabled(boolean enabled);

    void setZoomControlsEnabled(boolean enabled);

    void setZoomGesturesEnabled(boolean enabled);

    void setZoomLevelEnabled(boolean enabled);

    void setZoomViewEnabled(boolean enabled);
}
