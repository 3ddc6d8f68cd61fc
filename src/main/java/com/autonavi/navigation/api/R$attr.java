/*
 * Gives each custom map view attribute name its integer attribute ID. The names are listed
 * alphabetically, but the values run from 0x7f010004 to 0x7f010013 in a different order, which is
 * the order R$styleable.MapAttrs stores them in.
 */
package com.autonavi.navigation.api;

public final class R$attr {
    public static final int cameraBearing = 0x7f010004;
    /**
     * cameraMapMode (0x7f010009) is sixth by value, so it is index 5 in MapAttrs, not the second
     * place its line position suggests.
     */
    public static final int cameraMapMode = 0x7f010009;
    public static final int cameraTargetLat = 0x7f010005;
    public static final int cameraTargetLng = 0x7f010006;
    public static final int cameraTilt = 0x7f010007;
    public static final int cameraZoom = 0x7f010008;
    public static final int uiAllGestures = 0x7f010012;
    public static final int uiGpsAnnunciator = 0x7f01000b;
    public static final int uiMapModeControls = 0x7f01000a;
    public static final int uiRotateGestures = 0x7f010011;
    public static final int uiScrollGestures = 0x7f01000e;
    public static final int uiTiltGestures = 0x7f010010;
    public static final int uiZoomControls = 0x7f01000c;
    public static final int uiZoomGestures = 0x7f01000f;
    public static final int uiZoomLevel = 0x7f01000d;
    public static final int zOrderOnTop = 0x7f010013;
}
