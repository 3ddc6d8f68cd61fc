package com.autonavi.xm.navigation.lib;

/**
 * Drawable resource IDs, type 0x02. Entries are sparse: after arrow_up_light_pressed at 0x0022,
 * the next one is btn_action at 0x0069. Order is not ID order either, since screen_background_dark
 * is 0x052d while screen_background_light is 0x052c. Never find an ID by offsetting from a
 * neighbour.
 */
public final class R$drawable {
    /** Image for the action bar background */
    public static final int action_bar_background  = 0x7f020000;
    /**
     * Entry 0x0001, directly after action_bar_background. It is a separate resource, so changing
     * one image leaves the other unchanged.
     */
    public static final int action_bar_bottom_background  = 0x7f020001;
    /** Drawable resources for arrow down. */
    public static final int arrow_down_light  = 0x7f020013;
    /** Drawable resources for arrow down. */
    public static final int arrow_down_light_disabled  = 0x7f020014;
    /** Drawable resources for arrow down. */
    public static final int arrow_down_light_normal  = 0x7f020015;
    /** Drawable resources for arrow down. */
    public static final int arrow_down_light_pressed  = 0x7f020016;
    /** Drawable resources for arrow left. */
    public static final int arrow_left_dark  = 0x7f020017;
    /** Drawable resources for arrow left. */
    public static final int arrow_left_dark_disabled  = 0x7f020018;
    /** Drawable resources for arrow left. */
    public static final int arrow_left_dark_normal  = 0x7f020019;
    /** Drawable resources for arrow left. */
    public static final int arrow_left_dark_pressed  = 0x7f02001a;
    /** Drawable resources for arrow right. */
    public static final int arrow_right_dark  = 0x7f02001b;
    /** Drawable resources for arrow right. */
    public static final int arrow_right_dark_disabled  = 0x7f02001c;
    /** Drawable resources for arrow right. */
    public static final int arrow_right_dark_normal  = 0x7f02001d;
    /** Drawable resources for arrow right. */
    public static final int arrow_right_dark_pressed  = 0x7f02001e;
    /** Drawable resources for arrow up. */
    public static final int arrow_up_light  = 0x7f02001f;
    /** Drawable resources for arrow up. */
    public static final int arrow_up_light_disabled  = 0x7f020020;
    /** Drawable resources for arrow up. */
    public static final int arrow_up_light_normal  = 0x7f020021;
    /** Drawable resources for arrow up. */
    public static final int arrow_up_light_pressed  = 0x7f020022;
    /** Image for the action button in an action bar. */
    public static final int btn_action  = 0x7f020069;
    /** Image for the action button in an action bar. */
    public static final int btn_action_compact  = 0x7f02006a;
    /** Image for the action button in an action bar. */
    public static final int btn_action_compact_disabled  = 0x7f02006b;
    /** Image for the action button in an action bar. */
    public static final int btn_action_compact_normal  = 0x7f02006c;
    /** Image for the action button in an action bar. */
    public static final int btn_action_compact_pressed  = 0x7f02006d;
    /** Image for the action button in an action bar. */
    public static final int btn_action_disabled  = 0x7f02006e;
    /** Image for the action button in an action bar. */
    public static final int btn_action_float  = 0x7f02006f;
    /** Image for the action button in an action bar. */
    public static final int btn_action_float_disabled  = 0x7f020070;
    /** Image for the action button in an action bar. */
    public static final int btn_action_float_normal  = 0x7f020071;
    /** Image for the action button in an action bar. */
    public static final int btn_action_float_pressed  = 0x7f020072;
    /** Image for the action button in an action bar. */
    public static final int btn_action_normal  = 0x7f020073;
    /** Image for the action button in an action bar. */
    public static final int btn_action_pressed  = 0x7f020074;
    /** Image for the action button in an action bar. */
    public static final int btn_action_selected  = 0x7f020075;
    /** Drawable resources for back to my location action button. */
    public static final int btn_back_to_my_location  = 0x7f02007c;
    /** Drawable resources for back to my location action button. */
    public static final int btn_back_to_my_location_disabled  = 0x7f02007d;
    /** Drawable resources for back to my location action button. */
    public static final int btn_back_to_my_location_normal  = 0x7f02007e;
    /** Drawable resources for back to my location action button. */
    public static final int btn_back_to_my_location_pressed  = 0x7f02007f;
    /** Image for the default button. */
    public static final int btn_default  = 0x7f020087;
    /** Image for the default button. */
    public static final int btn_default_disabled  = 0x7f02008c;
    /** Image for the default button. */
    public static final int btn_default_normal  = 0x7f02008d;
    /** Image for the default button. */
    public static final int btn_default_pressed  = 0x7f02008e;
    /** Drawable resources for go action button. */
    public static final int btn_go_action  = 0x7f020099;
    /** Drawable resources for go action button. */
    public static final int btn_go_action_disabled  = 0x7f02009a;
    /** Drawable resources for go action button. */
    public static final int btn_go_action_normal  = 0x7f02009b;
    /** Drawable resources for go action button. */
    public static final int btn_go_action_pressed  = 0x7f02009c;
    /** Drawable resources for go back button. */
    public static final int btn_go_back  = 0x7f02009d;
    /** Drawable resources for go back button. */
    public static final int btn_go_back_disabled  = 0x7f02009e;
    /** Drawable resources for go back button. */
    public static final int btn_go_back_normal  = 0x7f02009f;
    /** Drawable resources for go back button. */
    public static final int btn_go_back_pressed  = 0x7f0200a0;
    /** Drawable resources for minus button. */
    public static final int btn_minus_dark  = 0x7f0200a1;
    /** Drawable resources for next page. */
    public static final int btn_next_page  = 0x7f0200a2;
    /** Drawable resources for next page. */
    public static final int btn_next_page_disabled  = 0x7f0200a3;
    /** Drawable resources for next page. */
    public static final int btn_next_page_normal  = 0x7f0200a4;
    /** Drawable resources for next page. */
    public static final int btn_next_page_pressed  = 0x7f0200a5;
    /** Drawable resources for plus button. */
    public static final int btn_plus_dark  = 0x7f0200ae;
    /** Drawable resources for previous page. */
    public static final int btn_previous_page  = 0x7f0200af;
    /** Drawable resources for previous page. */
    public static final int btn_previous_page_disabled  = 0x7f0200b0;
    /** Drawable resources for previous page. */
    public static final int btn_previous_page_normal  = 0x7f0200b1;
    /** Drawable resources for previous page. */
    public static final int btn_previous_page_pressed  = 0x7f0200b2;
    /** Drawable resources for quit button. */
    public static final int btn_quit  = 0x7f0200b3;
    /** Drawable resources for quit button. */
    public static final int btn_quit_disabled  = 0x7f0200b4;
    /** Drawable resources for quit button. */
    public static final int btn_quit_normal  = 0x7f0200b5;
    /** Drawable resources for quit button. */
    public static final int btn_quit_pressed  = 0x7f0200b6;
    /** Image for the radio button. */
    public static final int btn_radio  = 0x7f0200b7;
    /** Image for the label background of a radio button. */
    public static final int btn_radio_label_background  = 0x7f0200b8;
    /** Image for the label background of a radio button. */
    public static final int btn_radio_label_background_disabled  = 0x7f0200b9;
    /** Image for the label background of a radio button. */
    public static final int btn_radio_label_background_normal  = 0x7f0200ba;
    /** Image for the label background of a radio button. */
    public static final int btn_radio_label_background_pressed  = 0x7f0200bb;
    /** Drawable resources for radio button. */
    public static final int btn_radio_off  = 0x7f0200bc;
    /**
     * Entry 0x00bd, between btn_radio_off and btn_radio_on. Every radio image state has its own
     * ID.
     */
    public static final int btn_radio_off_pressed  = 0x7f0200bd;
    /** Drawable resources for radio button. */
    public static final int btn_radio_on  = 0x7f0200be;
    /**
     * Entry 0x00bf, the last radio state image. btn_search_light follows only at 0x00c6.
     */
    public static final int btn_radio_on_pressed  = 0x7f0200bf;
    /** Drawable resources for search button. */
    public static final int btn_search_light  = 0x7f0200c6;
    /** Image for a selector button. */
    public static final int btn_selector  = 0x7f0200c7;
    /** Image for a selector button. */
    public static final int btn_selector_disabled  = 0x7f0200c8;
    /** Image for a selector button. */
    public static final int btn_selector_normal  = 0x7f0200c9;
    /** Image for a selector button. */
    public static final int btn_selector_pressed  = 0x7f0200ca;
    /** Drawable resources for speed down buttons. */
    public static final int btn_speed_down  = 0x7f0200cb;
    /** Drawable resources for speed down buttons. */
    public static final int btn_speed_down_disabled  = 0x7f0200cc;
    /** Drawable resources for speed down buttons. */
    public static final int btn_speed_down_normal  = 0x7f0200cd;
    /** Drawable resources for speed down buttons. */
    public static final int btn_speed_down_pressed  = 0x7f0200ce;
    /** Drawable resources for speed up buttons. */
    public static final int btn_speed_up  = 0x7f0200cf;
    /** Drawable resources for speed up buttons. */
    public static final int btn_speed_up_disabled  = 0x7f0200d0;
    /** Drawable resources for speed up buttons. */
    public static final int btn_speed_up_normal  = 0x7f0200d1;
    /** Drawable resources for speed up buttons. */
    public static final int btn_speed_up_pressed  = 0x7f0200d2;
    /** Image for the extra button in a title bar. */
    public static final int btn_title_extra  = 0x7f0200e6;
    /** Image for the extra button in a title bar. */
    public static final int btn_title_extra_disabled  = 0x7f0200e7;
    /** Image for the extra button in a title bar. */
    public static final int btn_title_extra_normal  = 0x7f0200e8;
    /** Image for the extra button in a title bar. */
    public static final int btn_title_extra_pressed  = 0x7f0200e9;
    /**
     * Only _normal and _pressed variants are declared for this family, at 0x00f3 and 0x00f4. No
     * _disabled ID exists to refer to.
     */
    public static final int btn_web_search  = 0x7f0200f2;
    public static final int btn_web_search_normal  = 0x7f0200f3;
    public static final int btn_web_search_pressed  = 0x7f0200f4;
    /** Image to be used as the background of a candidate item in an input method. */
    public static final int candidate_background  = 0x7f0200fe;
    /** Image to be used as the background of a candidate item in an input method. */
    public static final int candidate_background_disabled  = 0x7f0200ff;
    /** Image to be used as the background of a candidate item in an input method. */
    public static final int candidate_background_normal  = 0x7f020100;
    /** Image to be used as the background of a candidate item in an input method. */
    public static final int candidate_background_pressed  = 0x7f020101;
    /**
     * This shares its name with R$layout.compound_edit_text, 0x7f030011, but has a different type
     * byte. Use this one as a drawable and the layout one for inflation.
     */
    public static final int compound_edit_text  = 0x7f020102;
    /**
     * The compound_textfield_ set (0x0103 to 0x0106) and the textfield_ set (0x0524 to 0x0527) use
     * the same suffixes but are separate resources. Changing one set does not affect the other.
     */
    public static final int compound_textfield_disabled  = 0x7f020103;
    public static final int compound_textfield_disabled_selected  = 0x7f020104;
    public static final int compound_textfield_normal  = 0x7f020105;
    public static final int compound_textfield_selected  = 0x7f020106;
    /** Background for a dialog. */
    public static final int dialog_background  = 0x7f020107;
    /** Horizontal drawable which can be used as a list separator. */
    public static final int divider_horizontal  = 0x7f020111;
    /** Horizontal drawable which can be used as a list separator. */
    public static final int divider_horizontal_dark  = 0x7f020112;
    /** Vertical drawable which can be used as a separator. */
    public static final int divider_vertical  = 0x7f020113;
    /** Drawable resources for a drop-down arrow. */
    public static final int drop_down_arrow  = 0x7f020114;
    /** Image for an edit text box. */
    public static final int edit_text  = 0x7f020115;
    /** Icons */
    public static final int ic_arrow_down  = 0x7f02012a;
    /** Icons */
    public static final int ic_arrow_down_disabled  = 0x7f02012b;
    /** Icons */
    public static final int ic_arrow_down_normal  = 0x7f02012c;
    /** Icons */
    public static final int ic_arrow_down_pressed  = 0x7f02012d;
    /** Icons */
    public static final int ic_arrow_left  = 0x7f02012e;
    /** Icons */
    public static final int ic_arrow_left_disabled  = 0x7f02012f;
    /** Icons */
    public static final int ic_arrow_left_normal  = 0x7f020130;
    /** Icons */
    public static final int ic_arrow_left_pressed  = 0x7f020131;
    /** Icons */
    public static final int ic_arrow_left_solid_dark  = 0x7f020132;
    /** Icons */
    public static final int ic_arrow_left_solid_dark_disabled  = 0x7f020133;
    /** Icons */
    public static final int ic_arrow_left_solid_dark_normal  = 0x7f020134;
    /** Icons */
    public static final int ic_arrow_left_solid_dark_pressed  = 0x7f020135;
    /** Icons */
    public static final int ic_arrow_left_solid_light  = 0x7f020136;
    /** Icons */
    public static final int ic_arrow_left_solid_light_disabled  = 0x7f020137;
    /** Icons */
    public static final int ic_arrow_left_solid_light_normal  = 0x7f020138;
    /** Icons */
    public static final int ic_arrow_left_solid_light_pressed  = 0x7f020139;
    /** Icons */
    public static final int ic_arrow_right  = 0x7f02013a;
    /** Icons */
    public static final int ic_arrow_right_disabled  = 0x7f02013b;
    /** Icons */
    public static final int ic_arrow_right_normal  = 0x7f02013c;
    /** Icons */
    public static final int ic_arrow_right_pressed  = 0x7f02013d;
    /** Icons */
    public static final int ic_arrow_right_solid_dark  = 0x7f02013e;
    /** Icons */
    public static final int ic_arrow_right_solid_dark_disabled  = 0x7f02013f;
    /** Icons */
    public static final int ic_arrow_right_solid_dark_normal  = 0x7f020140;
    /** Icons */
    public static final int ic_arrow_right_solid_dark_pressed  = 0x7f020141;
    /** Icons */
    public static final int ic_arrow_right_solid_light  = 0x7f020142;
    /** Icons */
    public static final int ic_arrow_right_solid_light_disabled  = 0x7f020143;
    /** Icons */
    public static final int ic_arrow_right_solid_light_normal  = 0x7f020144;
    /** Icons */
    public static final int ic_arrow_right_solid_light_pressed  = 0x7f020145;
    /** Icons */
    public static final int ic_arrow_up  = 0x7f020146;
    /** Icons */
    public static final int ic_arrow_up_disabled  = 0x7f020147;
    /** Icons */
    public static final int ic_arrow_up_normal  = 0x7f020148;
    /** Icons */
    public static final int ic_arrow_up_pressed  = 0x7f020149;
    /** Icons */
    public static final int ic_minus_dark  = 0x7f0202b6;
    /** Icons */
    public static final int ic_minus_dark_disabled  = 0x7f0202b7;
    /** Icons */
    public static final int ic_minus_dark_pressed  = 0x7f0202b8;
    /** Icons */
    public static final int ic_minus_light  = 0x7f0202b9;
    /** Icons */
    public static final int ic_pause  = 0x7f0202d4;
    /** Icons */
    public static final int ic_play  = 0x7f0202db;
    /** Icons */
    public static final int ic_plus_dark  = 0x7f0202dc;
    /** Icons */
    public static final int ic_plus_dark_disabled  = 0x7f0202dd;
    /** Icons */
    public static final int ic_plus_dark_pressed  = 0x7f0202de;
    /** Icons */
    public static final int ic_plus_light  = 0x7f0202df;
    /** Arrow for a popup window */
    public static final int ic_popup_arrow  = 0x7f020382;
    /** Scroll bar thumb */
    public static final int ic_scrollbar_thumb_vertical  = 0x7f0203d6;
    /** Icons */
    public static final int ic_search_dark  = 0x7f0203df;
    /** Icons */
    public static final int ic_search_light  = 0x7f0203e1;
    /** Icons */
    public static final int ic_search_light_disabled  = 0x7f0203e2;
    /** Icons */
    public static final int ic_search_light_focused  = 0x7f0203e3;
    /** Icons */
    public static final int ic_search_light_pressed  = 0x7f0203e4;
    /** Icons */
    public static final int ic_sound  = 0x7f0203fc;
    /** Icons */
    public static final int ic_sound_muted  = 0x7f0203fd;
    /**
     * Base entry of the space key images. Its _normal and _pressed variants follow directly at
     * 0x0405 and 0x0406.
     */
    public static final int ic_space_bar  = 0x7f020404;
    /** Space key for a soft keyboard */
    public static final int ic_space_bar_normal  = 0x7f020405;
    /** Space key for a soft keyboard */
    public static final int ic_space_bar_pressed  = 0x7f020406;
    /** Icons */
    public static final int ic_stop  = 0x7f020413;
    /** Icons */
    public static final int ic_triangle_left  = 0x7f020423;
    /** Icons */
    public static final int ic_triangle_left_disabled  = 0x7f020424;
    /** Icons */
    public static final int ic_triangle_left_normal  = 0x7f020425;
    /** Icons */
    public static final int ic_triangle_left_pressed  = 0x7f020426;
    /** Icons */
    public static final int ic_triangle_right  = 0x7f020427;
    /** Icons */
    public static final int ic_triangle_right_disabled  = 0x7f020428;
    /** Icons */
    public static final int ic_triangle_right_normal  = 0x7f020429;
    /** Icons */
    public static final int ic_triangle_right_pressed  = 0x7f02042a;
    /** The background image for the input method picker window. */
    public static final int input_method_picker_background  = 0x7f0204ff;
    /** Background for list elements. */
    public static final int list_selector_background  = 0x7f020503;
    /**
     * The list selector entries run contiguously from 0x0503 to 0x0507, and this one is 0x0504.
     */
    public static final int list_selector_background_normal  = 0x7f020504;
    /** This is pressed element in a list. Use as background for lists. */
    public static final int list_selector_background_pressed  = 0x7f020505;
    /** This is selected element in a list. Use as background for lists. */
    public static final int list_selector_background_selected  = 0x7f020506;
    /**
     * Last list selector entry, 0x0507. popup_window_frame follows only at 0x050d.
     */
    public static final int list_selector_background_transition  = 0x7f020507;
    /** The background image for PopupWindow */
    public static final int popup_window_frame  = 0x7f02050d;
    /** Progress images */
    public static final int progress_background_dark  = 0x7f02050e;
    /** Progress images */
    public static final int progress_horizontal_dark  = 0x7f02050f;
    /** Progress images */
    public static final int progress_primary_dark  = 0x7f020510;
    /** Progress images */
    public static final int progress_secondary_dark  = 0x7f020511;
    /** Dark screen background */
    public static final int screen_background_dark  = 0x7f02052d;
    /** Light screen background */
    public static final int screen_background_light  = 0x7f02052c;
    /** Scroll bar thumb */
    public static final int scrollbar_thumb_vertical  = 0x7f020517;
    /** Scroll bar thumb */
    public static final int scrollbar_thumb_vertical_disabled  = 0x7f020518;
    /** Scroll bar thumb */
    public static final int scrollbar_thumb_vertical_normal  = 0x7f020519;
    /** Scroll bar thumb */
    public static final int scrollbar_thumb_vertical_pressed  = 0x7f02051a;
    /** Scroll bar track */
    public static final int scrollbar_track_vertical  = 0x7f02051b;
    /** Seek bar background */
    public static final int seekbar_background_dark  = 0x7f02051c;
    /** Seek bar thumb */
    public static final int seekbar_thumb_dark  = 0x7f02051e;
    /** Indicator for the current page. */
    public static final int simple_indicator_current  = 0x7f020522;
    /** Indicator for the other pages. */
    public static final int simple_indicator_normal  = 0x7f020523;
    /**
     * Same suffixes as the compound_textfield_ set above, but distinct IDs 0x0524 to 0x0527.
     */
    public static final int textfield_disabled  = 0x7f020524;
    public static final int textfield_disabled_selected  = 0x7f020525;
    public static final int textfield_normal  = 0x7f020526;
    public static final int textfield_selected  = 0x7f020527;
    /** Image for the background of a title bar. */
    public static final int title_bar_background  = 0x7f020528;
    /** A transparent resource */
    public static final int transparent  = 0x7f02052a;
}
