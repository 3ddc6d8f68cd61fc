/*
 * Maps the four layout names to their resource IDs; api_default_marker_info_window has the lowest
 * value, 0x7f030002, though it is declared last.
 */
package com.autonavi.navigation.api;

public final class R$layout {
	public static final int api_map_view = 0x7f030003;
	public static final int api_my_zoom_controls=0x7f030004;
	public static final int api_zoom_level_controls=0x7f030005;
	public static final int  api_default_marker_info_window=0x7f030002;
}
