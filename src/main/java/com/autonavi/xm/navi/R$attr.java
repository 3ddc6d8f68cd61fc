/*
 * Holds attribute resource IDs under type byte 0x01, with indices 0x0000 to 0x0015 and no gaps.
 */
package com.autonavi.xm.navi;

public final class R$attr {
    /**
     * Each field is a static final int, so the Java compiler inlines its value into any class that
     * reads it. A changed ID reaches those callers only after they are recompiled.
     */
    public final static int divider=0x7f010000;
    public final static int keyCode=0x7f010001;
    public final static int strokeWidth=0x7f010002;

    public final static int strokeColor=0x7f010003;
    public final static int cameraBearing=0x7f010004;
    public final static int cameraTargetLat=0x7f010005;
    public final static int cameraTargetLng=0x7f010006;
    /**
     * The modifier order switches here from final static to static final, which means the same in
     * Java.
     */
    public static final int cameraTilt=0x7f010007;
    public static final int cameraZoom=0x7f010008;
    public static final int cameraMapMode=0x7f010009;
    public static final int uiMapModeControls=0x7f01000a;
    public static final int uiGpsAnnunciator=0x7f01000b;
    public static final int uiZoomControls=0x7f01000c;
    public static final int uiZoomLevel=0x7f01000d;
    public static final int uiScrollGestures=0x7f01000e;
    public static final int uiZoomGestures=0x7f01000f;
    public static final int uiTiltGestures=0x7f010010;
    public static final int uiRotateGestures=0x7f010011;
    public static final int uiAllGestures=0x7f010012;
    public static final int zOrderOnTop=0x7f010013;
    public static final int borderWidth=0x7f010014;
    public static final int borderColor=0x7f010015;
}
