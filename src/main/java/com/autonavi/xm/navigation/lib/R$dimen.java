package com.autonavi.xm.navigation.lib;

/**
 * Dimension resource IDs, type 0x07. Read them through getDimension or getDimensionPixelSize so
 * they scale with screen density. Entry 0x0001 is absent.
 */
public final class R$dimen {
    /** Layout margin for laying out views */
    public static final int layout_margin  = 0x7f070000;
    /** Text sizes. */
    public static final int style_text_size_large  = 0x7f070002;
    /** Text sizes. */
    public static final int style_text_size_medium  = 0x7f070003;
    /** Text sizes. */
    public static final int style_text_size_small  = 0x7f070004;
    /** Alert Dialog title height */
    public static final int alert_dialog_title_height  = 0x7f070005;
    /** Alert Dialog button bar height */
    public static final int alert_dialog_button_bar_height  = 0x7f070006;
}
