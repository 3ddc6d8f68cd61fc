/*
 * Lists the integer view IDs for the map view, its control containers and buttons, and the info
 * window and zoom-level widgets. Each must equal the ID that the compiled layouts assign, and
 * several are declared out of numeric order.
 */
package com.autonavi.navigation.api;

public final class R$id {
	public static final int rawMapView=0x7f080006;
	public static final int mapControlsContainer=0x7f080007;
	public static final int mapModeControls=0x7f080008;
	public static final int gpsAnnunciator=0x7f080009;
	public static final int mapZoomControls=0x7f08000a;
	public static final int  zoomLevelControls=0x7f08000b;
	public static final int   myLocationControls=0x7f08000c;
	public static final int   zoom500 =0x7f08000d;
	public static final int   zoom200 =0x7f08000e;
	public static final int   zoom50 =0x7f08000f;
	/**
	 * car is 0x7f080011 and north is 0x7f080010, so by value north comes before car, despite the
	 * order here.
	 */
	public static final int   car =0x7f080011;
	public static final int   north =0x7f080010;
	public static final int   threeD =0x7f080012;
	public static final int   title =0x7f080071;
	public static final int   snippet =0x7f080072;
	public static final int   contentLL=0x7f080070;
	public static final int   disclosure=0x7f080073;
	public static final int  middle=0x7f080074;
	public static final int   zoomSpacingView=0x7f080076;
	public static final int   zoomOutZB=0x7f080077;
	/**
	 * zoomInZB (0x7f080075) is lower than zoomSpacingView (0x76) and zoomOutZB (0x77), though it
	 * is declared after them.
	 */
	public static final int    zoomInZB=0x7f080075;
	public static final int  zoomLevelIV=0x7f080078;
	public static final int  zoomLevelTV=0x7f080079;
}
