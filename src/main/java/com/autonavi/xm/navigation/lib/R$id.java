package com.autonavi.xm.navigation.lib;

/**
 * View IDs, type 0x08, used with android:id and findViewById. Some names recur in other classes
 * with another type byte. screen_view is 0x7f08015c here but 0x7f03003a in R$layout, so use the
 * class that matches the call.
 */
public final class R$id {
    /** Screen view */
    public static final int screen_view  = 0x7f08015c;
    /**
     * This is this package's own content ID, distinct from the platform's android.R.id.content.
     * findViewById with one will not find a view tagged with the other.
     */
    public static final int content  = 0x7f08015f;
    /** One input method */
    public static final int input_method_handwriting  = 0x7f080001;
    /** One input method */
    public static final int input_method_latin  = 0x7f080002;
    /** One input method */
    public static final int input_method_symbol  = 0x7f080003;
    /** One input method */
    public static final int input_method_pinyin  = 0x7f080000;
    /** One input method */
    public static final int input_method_phone  = 0x7f080005;
    /** One input method */
    public static final int input_method_first_letter  = 0x7f080004;
    /** Handwriting soft keyboard. */
    public static final int soft_keyboard_handwriting  = 0x7f08016f;
    /** Simple soft keyboard. */
    public static final int soft_keyboard_simple  = 0x7f080170;
    /** First letter soft keyboard. */
    public static final int soft_keyboard_first_letter  = 0x7f08016e;
    /**
     * The candidate bar IDs span 0x00e5 to 0x00e9, but previousPage, 0x00e6, lies between
     * candidates_bar and candidates. Declaration order is not ID order.
     */
    public static final int candidates_bar  = 0x7f0800e5;
    public static final int candidates  = 0x7f0800e7;
    public static final int nextPage  = 0x7f0800e8;
    public static final int previousPage  = 0x7f0800e6;
    public static final int soft_keyboards  = 0x7f0800e9;
    public static final int candidate_1  = 0x7f08018d;
    public static final int candidate_2  = 0x7f08018e;
    public static final int title_template  = 0x7f080064;
    public static final int top_panel  = 0x7f080063;
    /** The title content of a title bar */
    public static final int title_content  = 0x7f080179;
    public static final int title  = 0x7f080071;
    public static final int extra_frame_left  = 0x7f080178;
    public static final int extra_frame_right  = 0x7f08017a;
    /**
     * A string with the same name, R$string.backToMap at 0x7f0b004b, exists too. Only this one
     * identifies a view.
     */
    public static final int backToMap  = 0x7f080017;
    public static final int goBack  = 0x7f080013;
    public static final int text  = 0x7f080014;
    public static final int on  = 0x7f080015;
    public static final int off  = 0x7f080016;
    /** The stub holding the list title. */
    public static final int stub_list_title  = 0x7f08008f;
    public static final int list_title  = 0x7f080090;
    /** The list title divider. */
    public static final int list_title_divider  = 0x7f080091;
    /** The scrollbar */
    public static final int scrollbar  = 0x7f08008e;
    /** The title bar */
    public static final int title_bar  = 0x7f08015e;
    /** The stub holding the title bar. */
    public static final int stub_title_bar  = 0x7f08015d;
    /** Alert dialog members */
    public static final int icon  = 0x7f080065;
    public static final int alert_title  = 0x7f080066;
    public static final int content_panel  = 0x7f080067;
    public static final int message  = 0x7f080068;
    public static final int button_panel  = 0x7f080069;
    public static final int button_positive  = 0x7f08006a;
    public static final int button_neutral  = 0x7f08006c;
    public static final int button_divider_1  = 0x7f08006b;
    public static final int button_negative  = 0x7f08006e;
    public static final int button_divider_2  = 0x7f08006d;
    public static final int progress  = 0x7f08006f;
    /** An EditText View to collect the text */
    public static final int edit_text  = 0x7f080093;
    /** A TextView to show the extra text of the EditText */
    public static final int extra_text  = 0x7f080094;
    /** A drop down indicator at the side of the EditText */
    public static final int dropDown  = 0x7f080095;
    /** The ListView containing the completion suggestions */
    public static final int list  = 0x7f080092;
    /** The GridView containing the completion selections */
    public static final int grid  = 0x7f080096;
    /** Up indicator for scrolling */
    public static final int scrollUp  = 0x7f080098;
    /**
         * The vertical scroll view
         */
    public static final int scroll_view  = 0x7f080097;
    /**
         * The track for the scroll bar
         */
    public static final int track  = 0x7f080099;
    /**
         * The thumb for the scroll bar
         */
    public static final int thumb  = 0x7f08009a;
    /**
         * The thumb handle for the scroll bar
         */
    public static final int thumb_handle  = 0x7f08009b;
    /**
         * Down indicator for scrolling
         */
    public static final int scrollDown  = 0x7f08009d;
    /**
         * The page number
         */
    public static final int page_number  = 0x7f08009c;
    /**
         * The icon for a tab
         */
    public static final int tab_icon  = 0x7f080176;
    /**
         * The title label for a tab
         */
    public static final int tab_label  = 0x7f080177;
}
