package com.autonavi.xm.navigation.lib;

/**
 * Color resource IDs, type 0x0d, not ARGB values. Resolve them with Resources.getColor or
 * getColorStateList first. Passing an ID straight to setTextColor(int) or a Paint uses the ID's
 * bits as the color.
 */
public final class R$color {
    /** Black color */
    public static final int black  = 0x7f0d0001;
    /** Transparent color */
    public static final int transparent  = 0x7f0d0002;
    /** White color */
    public static final int white  = 0x7f0d0000;
    /** Dark background color. */
    public static final int background_dark  = 0x7f0d0003;
    /** Gray background color. */
    public static final int background_gray  = 0x7f0d0004;
    /** Dark gray background color. */
    public static final int background_dark_gray  = 0x7f0d0005;
    /** Light background color. */
    public static final int background_light  = 0x7f0d0006;
    /** Bright foreground text color, better used on background_dark colors. */
    public static final int bright_foreground_dark  = 0x7f0d0007;
    /** Bright foreground text color, better used on background_gray colors. */
    public static final int bright_foreground_light  = 0x7f0d0008;
    public static final int bright_foreground_dark_disabled  = 0x7f0d0009;
    public static final int bright_foreground_light_disabled  = 0x7f0d000a;
    public static final int bright_foreground_dark_inverse  = 0x7f0d000b;
    public static final int bright_foreground_light_inverse  = 0x7f0d000c;
    public static final int dim_foreground_dark  = 0x7f0d000d;
    public static final int dim_foreground_dark_disabled  = 0x7f0d000e;
    public static final int dim_foreground_dark_inverse  = 0x7f0d000f;
    public static final int dim_foreground_dark_inverse_disabled  = 0x7f0d0010;
    public static final int hint_foreground_dark  = 0x7f0d0011;
    /** Dim foreground text color, better used on background_gray colors. */
    public static final int dim_foreground_light  = 0x7f0d0012;
    public static final int dim_foreground_light_disabled  = 0x7f0d0013;
    public static final int dim_foreground_light_inverse  = 0x7f0d0014;
    public static final int dim_foreground_light_inverse_disabled  = 0x7f0d0015;
    public static final int hint_foreground_light  = 0x7f0d0016;
    /** Color used to highlight the selection. */
    public static final int highlighted_text_dark  = 0x7f0d0017;
    public static final int highlighted_text_light  = 0x7f0d0018;
    public static final int link_text_dark  = 0x7f0d0019;
    public static final int link_text_light  = 0x7f0d001a;
    /**
     * Declaration order does not follow ID order. White is entry 0 though declared after black,
     * and primary_text_dark, 0x2c, follows link_text_light, 0x1a. Refer to colors by name, never
     * by position.
     */
    public static final int primary_text_dark  = 0x7f0d002c;
    /** Primary text color, better used on background_gray colors. */
    public static final int primary_text_light  = 0x7f0d002d;
    /** Item text color for list views. */
    public static final int list_item_primary  = 0x7f0d002a;
    /** Item detail text color for list views. */
    public static final int list_item_secondary  = 0x7f0d002b;
    /** Color for extra text in the title bar. */
    public static final int title_extra_text  = 0x7f0d002f;
}
