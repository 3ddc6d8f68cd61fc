package com.autonavi.xm.navigation.lib;

/**
 * Attribute IDs, type 0x01. R$styleable repeats these values as literals, for example
 * StrokeTextView holds 0x7f010014 and 0x7f010015. Those must stay equal to borderWidth and
 * borderColor.
 */
public final class R$attr {
    /** The divider drawable between children. */
    public static final int divider  = 0x7f010000;
    /** Key code of a soft key. */
    public static final int keyCode  = 0x7f010001;
    /** The stroke width which is rendered on the canvas */
    public static final int strokeWidth  = 0x7f010002;
    /** The stroke color which is rendered on the canvas */
    public static final int strokeColor  = 0x7f010003;
    /** The border width of a stroke text view */
    public static final int borderWidth  = 0x7f010014;
    /** The border color of a stroke text view */
    public static final int borderColor  = 0x7f010015;
}
