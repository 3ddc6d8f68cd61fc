package com.autonavi.xm.navigation.lib;

/**
 * Boolean resource IDs, type 0x0e. Resources.getBoolean(id) yields the configured value, and
 * testing the int itself says nothing about the setting.
 */
public final class R$bool {
    /** Whether a dialog will be closed when the user touch outside */
    public static final int config_closeDialogWhenTouchOutside  = 0x7f0e0000;
    /** Whether to save the settings automatically */
    public static final int settings_auto_save_settings  = 0x7f0e0001;
    /** Whether to trace the app activity */
    public static final int settings_trace_log  = 0x7f0e0002;
    /** Whether to trace the current location on the map */
    public static final int settings_trace_location  = 0x7f0e0003;
    /** Whether to show GPS location on the map */
    public static final int settings_show_gps_location  = 0x7f0e0004;
    /** Whether to lock the map on the GPS location */
    public static final int settings_set_my_location_enabled  = 0x7f0e0005;
    /** Whether to repeat the simulation */
    public static final int settings_repeat_simulation  = 0x7f0e0006;
    /** Whether to simulate the GPS provider is unavailable */
    public static final int settings_gps_provider_unavailable  = 0x7f0e0007;
    /** Whether to log the location information as plain text */
    public static final int settings_plain_location_log  = 0x7f0e0008;
}
