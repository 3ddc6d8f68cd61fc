/*
 * Names every color resource ID under type byte 0x0d, covering indices 0x0000 through 0x002f: 48
 * entries, each index used once. Fields are sorted by name, so the index sequence jumps around
 * down the list.
 */
package com.autonavi.xm.navi;

public final class R$color {
    /**
     * Background entries take indices 0x0003 to 0x0006, not in name order: background_dark_gray is
     * 0x0005 while background_gray is 0x0004.
     */
    public static final int background_dark = 0x7f0d0003;
    public static final int background_dark_gray = 0x7f0d0005;
    public static final int background_gray = 0x7f0d0004;
    public static final int background_light = 0x7f0d0006;
    public static final int black=0x7f0d0001;
    public static final int bright_foreground_dark=0x7f0d0007;
    public static final int bright_foreground_dark_disabled=0x7f0d0009;
    /**
     * The three secondary variants of the bright dark foreground sit at 0x001b to 0x001d, well
     * after the other bright_foreground entries at 0x0007 to 0x000c.
     */
    public static final int bright_foreground_dark_disabled_secondary=0x7f0d001c;
    public static final int bright_foreground_dark_inverse=0x7f0d000b;
    public static final int bright_foreground_dark_inverse_secondary=0x7f0d001d;
    public static final int bright_foreground_dark_secondary=0x7f0d001b;
    public static final int bright_foreground_light=0x7f0d0008;
    public static final int bright_foreground_light_disabled=0x7f0d000a;
    public static final int bright_foreground_light_inverse=0x7f0d000c;
    /**
     * Indices 0x0027 to 0x002f, the top of the range, cover the button, dialog, list and title
     * entries.
     */
    public static final int btn_disabled = 0x7f0d0027;
    public static final int btn_txt_diabled = 0x7f0d0028;
    public static final int dialog_gridview_item = 0x7f0d0029;
    public static final int dim_foreground_dark=0x7f0d000d;
    public static final int dim_foreground_dark_disabled=0x7f0d000e;
    public static final int dim_foreground_dark_inverse=0x7f0d000f;
    public static final int dim_foreground_dark_inverse_disabled=0x7f0d0010;
    public static final int dim_foreground_light=0x7f0d0012;
    public static final int dim_foreground_light_disabled=0x7f0d0013;
    public static final int dim_foreground_light_inverse=0x7f0d0014;
    public static final int dim_foreground_light_inverse_disabled=0x7f0d0015;
    public static final int gps_status_located = 0x7f0d0023;
    public static final int gps_status_unlocated = 0x7f0d0024;
    public static final int guiding_distance = 0x7f0d001f;
    public static final int highlighted_text_dark=0x7f0d0017;
    public static final int highlighted_text_light=0x7f0d0018;
    public static final int hint_foreground_dark=0x7f0d0011;
    public static final int hint_foreground_light=0x7f0d0016;
    public static final int link_text_dark=0x7f0d0019;
    public static final int link_text_light=0x7f0d001a;
    public static final int list_item_primary=0x7f0d002a;
    public static final int list_item_secondary=0x7f0d002b;
    public static final int poi_list_item_text_secondary=0x7f0d0025;
    public static final int primary_text_dark=0x7f0d002c;
    public static final int primary_text_light=0x7f0d002d;
    public static final int secondary_text_dark=0x7f0d002e;
    public static final int setting_alert_title = 0x7f0d0022;
    public static final int setting_item_secondary= 0x7f0d0021;
    public static final int title_extra_text=0x7f0d002f;
    public static final int transparent=0x7f0d0002;
    public static final int turning_distance = 0x7f0d001e;
    /**
     * white holds index 0x0000 and black 0x0001, the lowest in this class, though both come late
     * in the name-sorted list.
     */
    public static final int white=0x7f0d0000;
    public static final int window_titile=0x7f0d0026;
    public static final int zoom_value = 0x7f0d0020;
}
