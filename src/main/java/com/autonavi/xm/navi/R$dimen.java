/*
 * Holds dimension resource IDs under type byte 0x07, with indices 0x0000 to 0x000e, one per entry
 * and none skipped.
 */
package com.autonavi.xm.navi;

public final class R$dimen {
    public static final int alert_dialog_button_bar_height = 0x7f070006;
    public static final int alert_dialog_title_height = 0x7f070005;
    public static final int content_padding_left = 0x7f07000c;
    public static final int gap_detail_of_route_bar = 0x7f07000d;
    public static final int gap_edge = 0x7f070008;
    public static final int gap_group = 0x7f07000b;
    public static final int gap_view_normal = 0x7f070009;
    public static final int gap_view_small = 0x7f07000a;
    public static final int layout_margin=0x7f070000;
    public static final int setting_alert_dialog_width = 0x7f07000e;
    public static final int style_text_size_large=0x7f070002;
    public static final int style_text_size_medium=0x7f070003;
    /**
     * style_text_size_micro takes 0x0007, apart from the other text sizes at 0x0002 to 0x0004, so
     * its ID can't be derived from theirs.
     */
    public static final int style_text_size_micro=0x7f070007;
    public static final int style_text_size_small=0x7f070004;
    public static final int widget_margin=0x7f070001;
}
