package com.autonavi.xm.ime;

public final class R {
    public static final class array {
        public static final int input_method_ids=0x7f090000;
    }
    public static final class attr {
        public static final int divider=0x7f010000;
        public static final int keyCode=0x7f010001;
        public static final int strokeColor=0x7f010003;
        public static final int strokeWidth=0x7f010002;
    }
    public static final class dimen {
        public static final int layout_margin=0x7f070000;
    }
    public static final class drawable {
        public static final int candidate_background=0x7f0200fe;
        public static final int candidate_background_disabled=0x7f0200ff;
        public static final int candidate_background_normal=0x7f020100;
        public static final int candidate_background_pressed=0x7f020101;
        public static final int ic_arrow_down=0x7f02012a;
        public static final int ic_arrow_down_disabled=0x7f02012b;
        public static final int ic_arrow_down_normal=0x7f02012c;
        public static final int ic_arrow_down_pressed=0x7f02012d;
        public static final int ic_arrow_left=0x7f02012e;
        public static final int ic_arrow_left_disabled=0x7f02012f;
        public static final int ic_arrow_left_normal=0x7f020130;
        public static final int ic_arrow_left_pressed=0x7f020131;
        public static final int ic_arrow_right=0x7f02013a;
        public static final int ic_arrow_right_disabled=0x7f02013b;
        public static final int ic_arrow_right_normal=0x7f02013c;
        public static final int ic_arrow_right_pressed=0x7f02013d;
        public static final int ic_arrow_up=0x7f020146;
        public static final int ic_arrow_up_disabled=0x7f020147;
        public static final int ic_arrow_up_normal=0x7f020148;
        public static final int ic_arrow_up_pressed=0x7f020149;
        public static final int ic_space_bar=0x7f020404;
        public static final int ic_space_bar_normal=0x7f020405;
        public static final int ic_space_bar_pressed=0x7f020406;
        public static final int ic_triangle_left=0x7f020423;
        public static final int ic_triangle_left_disabled=0x7f020424;
        public static final int ic_triangle_left_normal=0x7f020425;
        public static final int ic_triangle_left_pressed=0x7f020426;
        public static final int ic_triangle_right=0x7f020427;
        public static final int ic_triangle_right_disabled=0x7f020428;
        public static final int ic_triangle_right_normal=0x7f020429;
        public static final int ic_triangle_right_pressed=0x7f02042a;
        public static final int input_method_picker_background=0x7f0204ff;
    }
    public static final class id {
        public static final int candidate_1=0x7f08018d;
        public static final int candidate_2=0x7f08018e;
        public static final int candidates=0x7f0800e7;
        public static final int candidates_bar=0x7f0800e5;
        public static final int input_method_first_letter=0x7f080004;
        public static final int input_method_handwriting=0x7f080001;
        public static final int input_method_latin=0x7f080002;
        public static final int input_method_phone=0x7f080005;
        public static final int input_method_pinyin=0x7f080000;
        public static final int input_method_symbol=0x7f080003;
        public static final int nextPage=0x7f0800e8;
        public static final int previousPage=0x7f0800e6;
        public static final int soft_keyboard_first_letter=0x7f08016e;
        public static final int soft_keyboard_handwriting=0x7f08016f;
        public static final int soft_keyboard_simple=0x7f080170;
        public static final int soft_keyboards=0x7f0800e9;
    }
    public static final class integer {
        public static final int keycode_pick_input_method=0x7f0a0000;
        public static final int keycode_toggle_symbol=0x7f0a0001;
    }
    public static final class layout {
        public static final int candidate_item=0x7f03000a;
        public static final int input_method_picker=0x7f030024;
        public static final int input_method_view=0x7f030025;
        public static final int soft_keyboard_action_keys=0x7f030042;
        public static final int soft_keyboard_first_letter=0x7f030043;
        public static final int soft_keyboard_handwriting=0x7f030044;
        public static final int soft_keyboard_phone=0x7f030045;
        public static final int soft_keyboard_simple=0x7f030046;
        public static final int soft_keyboard_symbol=0x7f030047;
        public static final int wooden_candidate_row=0x7f03004e;
    }
    public static final class string {
        public static final int back_to_latin_keyboard=0x7f0b000d;
        public static final int input_method_first_letter_label=0x7f0b0006;
        public static final int input_method_first_letter_name=0x7f0b000c;
        public static final int input_method_handwriting_label=0x7f0b0002;
        public static final int input_method_handwriting_name=0x7f0b0008;
        public static final int input_method_label=0x7f0b0007;
        public static final int input_method_latin_label=0x7f0b0004;
        public static final int input_method_latin_name=0x7f0b000a;
        public static final int input_method_pinyin_label=0x7f0b0003;
        public static final int input_method_pinyin_name=0x7f0b0009;
        public static final int input_method_symbol_label=0x7f0b0005;
        public static final int input_method_symbol_name=0x7f0b000b;
        public static final int ok=0x7f0b0000;
        public static final int pick_input_method=0x7f0b0001;
    }
    public static final class style {
        public static final int CandidateItem=0x7f0c0005;
        public static final int SoftKey=0x7f0c0000;
        public static final int SoftKeyRow=0x7f0c0003;
        public static final int SoftKey_Button=0x7f0c0001;
        public static final int SoftKey_ImageButton=0x7f0c0002;
        public static final int Theme_InputMethodPicker=0x7f0c0004;
    }
    public static final class styleable {
        public static final int[] CandidateListView={
            0x7f010000
        };
        public static final int CandidateListView_divider=0;
        public static final int[] HandwritingBoard={
            0x7f010002, 0x7f010003
        };
        public static final int HandwritingBoard_strokeColor=1;
        public static final int HandwritingBoard_strokeWidth=0;
        public static final int[] SoftKey={
            0x7f010001
        };
        public static final int SoftKey_keyCode=0;
    }
}
