/*
 * Maps animation resource names to int IDs, so code can refer to an animation by constant. Each
 * value follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, then type byte 0x04
 * shared by every entry here, then a 16-bit entry index.
 */
package com.autonavi.xm.navi;

public final class R$anim {
    /**
     * Indices run from 0x0000 to 0x0016 with no gaps and in name order. A value must match the
     * packaged resource table, or a lookup finds the wrong animation or none.
     */
    public static final int collapse_down = 0x7f040000;
    public static final int collapse_to_left = 0x7f040001;
    public static final int collapse_to_right = 0x7f040002;
    public static final int expand_to_left = 0x7f040003;
    public static final int expand_to_right = 0x7f040004;
    public static final int expand_up = 0x7f040005;
    public static final int fade_in = 0x7f040006;
    public static final int fade_out = 0x7f040007;
    public static final int hyperspace_out = 0x7f040008;
    public static final int layout_animation_slide_bottom = 0x7f040009;
    public static final int layout_animation_slide_top = 0x7f04000a;
    public static final int layout_animation_table = 0x7f04000b;
    public static final int rotate = 0x7f04000c;
    public static final int shake_head = 0x7f04000d;
    public static final int slide_bottom = 0x7f04000e;
    public static final int slide_from_left = 0x7f04000f;
    public static final int slide_from_right = 0x7f040010;
    public static final int slide_left = 0x7f040011;
    public static final int slide_to_left = 0x7f040012;
    public static final int slide_to_right = 0x7f040013;
    public static final int slide_top = 0x7f040014;
    public static final int zoom_in = 0x7f040015;
    public static final int zoom_out = 0x7f040016;
}
