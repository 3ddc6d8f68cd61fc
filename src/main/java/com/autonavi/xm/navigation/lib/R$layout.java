package com.autonavi.xm.navigation.lib;

/**
 * Layout IDs, type 0x03, for setContentView and LayoutInflater.inflate.
 */
public final class R$layout {
    /** Layout for a compound list view */
    public static final int compound_list_view  = 0x7f030013;
    /** Layout for a compound grid view */
    public static final int compound_grid_view  = 0x7f030012;
    /** Layout for a compound scroll view */
    public static final int compound_scroll_view  = 0x7f030014;
    /** Layout for a compound scroll bar */
    public static final int compound_scrollbar  = 0x7f030015;
    /** Layout for a compound edit text */
    public static final int compound_edit_text  = 0x7f030011;
    public static final int tab_indicator  = 0x7f030049;
    public static final int input_method_view  = 0x7f030025;
    public static final int input_method_picker  = 0x7f030024;
    /**
     * The three soft keyboard layouts share their names with R$id entries 0x7f08016f, 0x7f080170
     * and 0x7f08016e. Find views inside an inflated keyboard with the R$id value, not this one.
     */
    public static final int soft_keyboard_handwriting  = 0x7f030044;
    public static final int soft_keyboard_simple  = 0x7f030046;
    public static final int soft_keyboard_first_letter  = 0x7f030043;
    /** Layout for a row of candidates */
    public static final int wooden_candidate_row  = 0x7f03004e;
    /** Layout for a candidate item */
    public static final int candidate_item  = 0x7f03000a;
    public static final int soft_keyboard_action_keys  = 0x7f030042;
    public static final int soft_keyboard_phone  = 0x7f030045;
    public static final int soft_keyboard_symbol  = 0x7f030047;
    /** The layout file for the title bar. */
    public static final int title_bar  = 0x7f03004a;
    /** The layout file for the alert dialog */
    public static final int alert_dialog  = 0x7f030000;
    /** The layout file for the progress dialog */
    public static final int alert_dialog_progress  = 0x7f030001;
    /** Screen view layout */
    public static final int screen_view  = 0x7f03003a;
}
