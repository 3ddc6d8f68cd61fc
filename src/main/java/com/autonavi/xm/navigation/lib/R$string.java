/*
 * Integer IDs of string resources, which Context.getString or Resources.getString turn into text
 * for the current locale. Fields are not declared in value order, so the next free ID cannot be
 * read off the last line. Several names here also appear in sibling classes with other values, so
 * the class qualifier decides which resource is meant.
 */
package com.autonavi.xm.navigation.lib;

public final class R$string {
    public static final int search  = 0x7f0b002a;
    public static final int prompt  = 0x7f0b002b;
    public static final int menu  = 0x7f0b0029;
    public static final int zero  = 0x7f0b0027;
    public static final int custom  = 0x7f0b0028;
    /**
     * The format_ entries are plain string IDs too; any placeholders live in the resource text, so
     * getString(id, args) must be given the arguments that text expects.
     */
    public static final int format_page_number  = 0x7f0b0026;
    public static final int format_m_per_second_short  = 0x7f0b0025;
    public static final int format_km_per_hour_short  = 0x7f0b0024;
    public static final int format_m_per_second  = 0x7f0b0023;
    public static final int format_km_per_hour  = 0x7f0b0022;
    public static final int format_short_time  = 0x7f0b0021;
    public static final int format_distance_kilometer_short  = 0x7f0b0020;
    public static final int format_distance_kilometer  = 0x7f0b001f;
    public static final int format_distance_meter  = 0x7f0b001e;
    public static final int cancel  = 0x7f0b002e;
    public static final int ok  = 0x7f0b0000;
    public static final int yes  = 0x7f0b002c;
    public static final int no  = 0x7f0b002d;
    public static final int accept  = 0x7f0b002f;
    public static final int refuse  = 0x7f0b0030;
    public static final int time  = 0x7f0b0031;
    public static final int quit  = 0x7f0b0032;
    public static final int go_back  = 0x7f0b0033;
    public static final int simple_chinese  = 0x7f0b0034;
    public static final int traditional_chinese  = 0x7f0b0035;
    public static final int english  = 0x7f0b0036;
    public static final int save  = 0x7f0b0037;
    public static final int settings_title_data_dir  = 0x7f0b0039;
    /**
     * settings_title_ strings match the boolean IDs in R$bool only by suffix, for example
     * settings_title_trace_log here and settings_trace_log there; nothing in code links the two.
     */
    public static final int settings_data_dir  = 0x7f0b0038;
    public static final int settings_title_auto_save_settings  = 0x7f0b003a;
    public static final int settings_title_factory_settings  = 0x7f0b003b;
    public static final int settings_title_trace_log  = 0x7f0b003c;
    public static final int settings_title_trace_location  = 0x7f0b003d;
    public static final int settings_title_show_gps_location  = 0x7f0b003e;
    public static final int settings_title_set_my_location_enabled  = 0x7f0b003f;
    public static final int settings_title_repeat_simulation  = 0x7f0b0040;
    public static final int settings_title_gps_provider_unavailable  = 0x7f0b0041;
    public static final int label_on  = 0x7f0b0045;
    public static final int label_off  = 0x7f0b0046;
    public static final int label_auto  = 0x7f0b0044;
    public static final int around  = 0x7f0b0043;
    public static final int common  = 0x7f0b0042;
    public static final int label_normal  = 0x7f0b0048;
    public static final int label_detailed  = 0x7f0b0047;
    public static final int label_simple  = 0x7f0b0049;
    public static final int label_frequently  = 0x7f0b004a;
    /**
     * Same name as the view ID R$id.backToMap but a different value, 0x7f0b004b against
     * 0x7f080017; passing this one where a view ID is expected still compiles but does not refer
     * to that view.
     */
    public static final int backToMap  = 0x7f0b004b;
    public static final int back_to_latin_keyboard  = 0x7f0b000d;
    public static final int input_method_label  = 0x7f0b0007;
    /**
     * Each input method has both a _label and a _name string, for pinyin 0x7f0b0003 and
     * 0x7f0b0009; they are independent resources, so editing one leaves the other unchanged.
     */
    public static final int input_method_handwriting_label  = 0x7f0b0002;
    public static final int input_method_pinyin_label  = 0x7f0b0003;
    public static final int input_method_latin_label  = 0x7f0b0004;
    public static final int input_method_symbol_label  = 0x7f0b0005;
    public static final int input_method_first_letter_label  = 0x7f0b0006;
    public static final int input_method_handwriting_name  = 0x7f0b0008;
    public static final int input_method_latin_name  = 0x7f0b000a;
    public static final int input_method_pinyin_name  = 0x7f0b0009;
    public static final int input_method_symbol_name  = 0x7f0b000b;
    public static final int input_method_first_letter_name  = 0x7f0b000c;
    public static final int pick_input_method  = 0x7f0b0001;
}
