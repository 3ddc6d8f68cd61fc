/*
 * Holds boolean resource IDs under type byte 0x0e, with indices 0x0000 through 0x000b.
 */
package com.autonavi.xm.navi;

public final class R$bool {
    public static final int auto_back_to_my_loc = 0x7f0e0009;
    /**
     * Entries follow neither name nor index order. For example, settings_trace_location at 0x0003
     * comes before settings_trace_log at 0x0002, so read the hex value rather than the position to
     * find an index.
     */
    public static final int config_closeDialogWhenTouchOutside=0x7f0e0000;
    public static final int enable_fast_zoom_bar = 0x7f0e000a;
    public static final int enable_traffic_incident = 0x7f0e000b;
    public static final int settings_auto_save_settings=0x7f0e0001;
    public static final int settings_trace_location=0x7f0e0003;
    public static final int settings_trace_log=0x7f0e0002;
    public static final int settings_show_gps_location=0x7f0e0004;
    public static final int settings_set_my_location_enabled=0x7f0e0005;
    public static final int settings_repeat_simulation=0x7f0e0006;
    public static final int settings_plain_location_log=0x7f0e0008;
    public static final int settings_gps_provider_unavailable=0x7f0e0007;
}
