/*
 * Declares named int constants, one for each string resource, which the rest of the program passes
 * to Android resource lookups instead of holding the text itself. Each field is public static
 * final with a literal initializer, so the class keeps no state, needs no instance and imposes no
 * call order; code only reads the constants. Every value here shares the high half 0x7f0b, and
 * only the low 16 bits tell entries apart. Fields are listed in name order, not value order, so
 * ids that are numerically adjacent often sit far apart in the listing.
 */
package com.autonavi.xm.navi;

/**
 * Final and made only of static constants, the type works purely as a namespace. Each constant is
 * turned into text by a Resources lookup at run time, and that lookup throws
 * Resources.NotFoundException for an id the packaged resources do not contain.
 */
public final class R$string {
    /**
     * Being static final and initialized by a literal, this is a compile-time constant. javac
     * copies 0x7f0b002f into every class that reads accept, so changing the value here without
     * recompiling those readers leaves them holding the old id. In the platform's
     * package/type/entry layout, 0x7f0b002f splits into the high half 0x7f0b and entry index
     * 0x002f, which is 47.
     */
    public static final int accept = 0x7f0b002f;
    public static final int accident_type = 0x7f0b005b;
    public static final int add_dest = 0x7f0b0130;
    public static final int add_to_favorites = 0x7f0b0067;
    public static final int address = 0x7f0b005c;
    public static final int address_search = 0x7f0b009e;
    public static final int all_way_point_add_succ = 0x7f0b007d;
    public static final int along_route = 0x7f0b00ad;
    /**
     * The api_ entries take the consecutive indices 0x000e to 0x0012, that is 14 to 18.
     * api_version is lowest at 0x000e and api_custom_traffic_data is highest at 0x0012. The name
     * sort used for the listing puts them in a different order from their values.
     */
    public static final int api_auto_register_active_code_file = 0x7f0b0011;
    public static final int api_custom_traffic_data = 0x7f0b0012;
    public static final int api_route_dir = 0x7f0b000f;
    public static final int api_tts_res_file = 0x7f0b0010;
    public static final int api_version = 0x7f0b000e;
    public static final int app_name = 0x7f0b004c;
    public static final int appreciation_four_s_service = 0x7f0b0122;
    public static final int appreciation_four_s_service_choose_city = 0x7f0b0124;
    public static final int appreciation_four_s_service_no_data = 0x7f0b0125;
    public static final int appreciation_road_book = 0x7f0b0123;
    public static final int appreciation_tour_handbook = 0x7f0b0121;
    public static final int around = 0x7f0b0043;
    public static final int around_search = 0x7f0b009f;
    /**
     * auto (0x0184), off (0x0183), on (0x0182), positive (0x0185), negetive (0x0186), day (0x0187)
     * and night (0x0188) form one unbroken run of indices, 386 to 392, which the name sort
     * scatters through the class. Resource ids are assigned when the resource set is built and can
     * move when entries are added, so code should name the field instead of adding to or
     * subtracting from a neighbour's value.
     */
    public static final int auto = 0x7f0b0184;
    public static final int auto_avoid_traffic_event = 0x7f0b0195;
    public static final int auto_enter_navi = 0x7f0b00f8;
    public static final int auto_zoom = 0x7f0b017e;
    public static final int autonavi_copyright = 0x7f0b0165;
    public static final int avoid = 0x7f0b00bd;
    public static final int avoided_events = 0x7f0b00c1;
    /**
     * References must use each field's exact spelling and case, including this one's mixed case.
     * The compiler rejects any other spelling, and that is the only check Java gives on which id
     * is used.
     */
    public static final int backToMap = 0x7f0b004b;
    public static final int back_to_latin_keyboard = 0x7f0b000d;
    public static final int best_route = 0x7f0b0095;
    public static final int brightness_down = 0x7f0b01c1;
    public static final int brightness_up = 0x7f0b01c0;
    public static final int by_cursor = 0x7f0b00ac;
    public static final int by_dest = 0x7f0b00ae;
    public static final int by_my_loc = 0x7f0b00ab;
    public static final int can_not_get_device_id = 0x7f0b0142;
    /**
     * cancel is 0x002e and accept is 0x002f, so they are numerically adjacent even though they sit
     * dozens of lines apart. Both are plain ints, so putting one where the other was meant
     * compiles without complaint and only shows the wrong text at run time.
     */
    public static final int cancel = 0x7f0b002e;
    public static final int cancel_avoid = 0x7f0b00be;
    public static final int cancel_update_route = 0x7f0b0136;
    public static final int cantonese_female = 0x7f0b018f;
    public static final int car_acura = 0x7f0b011a;
    public static final int car_buick = 0x7f0b011e;
    public static final int car_chevrolet = 0x7f0b011d;
    public static final int car_dfac_honda = 0x7f0b011b;
    public static final int car_gac_honda = 0x7f0b011c;
    public static final int car_volov = 0x7f0b0119;
    public static final int category_search = 0x7f0b012d;
    public static final int cell_number_unit = 0x7f0b0106;
    public static final int change_tts_role = 0x7f0b01b9;
    public static final int check_all = 0x7f0b00c4;
    public static final int chevrolet_service = 0x7f0b011f;
    public static final int city = 0x7f0b006b;
    public static final int city_record = 0x7f0b00b0;
    public static final int clear = 0x7f0b00c5;
    public static final int clear_record = 0x7f0b00b1;
    public static final int common = 0x7f0b0042;
    public static final int common_favourite = 0x7f0b0199;
    public static final int common_history = 0x7f0b019a;
    public static final int common_sound_control = 0x7f0b019f;
    public static final int common_sound_switch_disable = 0x7f0b019e;
    public static final int common_sound_switch_enable = 0x7f0b019d;
    public static final int common_tmc_switch_disable = 0x7f0b019c;
    public static final int common_tmc_switch_enable = 0x7f0b019b;
    public static final int company_have_not_set = 0x7f0b00e9;
    public static final int compute_route = 0x7f0b0134;
    public static final int confirm = 0x7f0b00cc;
    public static final int country = 0x7f0b0069;
    /**
     * 0x01cf, entry 463, is the largest low half in this class, while ok holds the smallest at
     * entry 0.
     */
    public static final int current_location_tip = 0x7f0b01cf;
    public static final int custom = 0x7f0b0028;
    public static final int custom_service_tel = 0x7f0b0166;
    public static final int day = 0x7f0b0187;
    public static final int day_night_mode = 0x7f0b0180;
    /**
     * default_isbn (0x0160) and default_isbn_seperator (0x0161) sit inside the unbroken run 0x015e
     * to 0x0164. That run goes from label_isbn at 0x015e, through default_review_code at 0x015f,
     * up to label_dealer_version at 0x0164, although the name sort spreads these fields over two
     * places.
     */
    public static final int default_isbn = 0x7f0b0160;
    public static final int default_isbn_seperator = 0x7f0b0161;
    public static final int default_review_code = 0x7f0b015f;
    public static final int delay = 0x7f0b005d;
    public static final int delete = 0x7f0b00c8;
    public static final int delete_route = 0x7f0b0094;
    public static final int demo_version = 0x7f0b0060;
    public static final int des_search = 0x7f0b0155;
    public static final int detail_of_route = 0x7f0b0092;
    public static final int detail_of_turning = 0x7f0b0093;
    public static final int details = 0x7f0b00c9;
    public static final int device_id_is_not_available = 0x7f0b0139;
    public static final int donot_cancel = 0x7f0b00bf;
    public static final int economic_route = 0x7f0b0097;
    public static final int edit = 0x7f0b00b4;
    public static final int elec_compass = 0x7f0b0181;
    public static final int electic_police = 0x7f0b018b;
    public static final int english = 0x7f0b0036;
    public static final int english_female = 0x7f0b0190;
    public static final int english_male = 0x7f0b0192;
    public static final int enquiry = 0x7f0b010f;
    public static final int entire_overview = 0x7f0b0170;
    public static final int event = 0x7f0b005e;
    public static final int exit_system = 0x7f0b0159;
    public static final int expected_time_separator = 0x7f0b0101;
    public static final int factory_reset = 0x7f0b017a;
    public static final int factory_reset_success = 0x7f0b017b;
    public static final int favourite = 0x7f0b016c;
    public static final int first_spell_is_required = 0x7f0b00a5;
    public static final int format_address = 0x7f0b004f;
    public static final int format_date = 0x7f0b004d;
    /**
     * Like every field here, these hold only an id. Nothing in the int records whether the
     * resource text contains format specifiers or how many. A caller using getString(int,
     * Object...) must therefore pass arguments that match the resource's own specifiers, and any
     * mismatch appears only at run time, not at compile time.
     */
    public static final int format_distance_kilometer = 0x7f0b001f;
    public static final int format_distance_kilometer_short = 0x7f0b0020;
    public static final int format_distance_meter = 0x7f0b001e;
    public static final int format_km_per_hour = 0x7f0b0022;
    public static final int format_km_per_hour_short = 0x7f0b0024;
    public static final int format_m_per_second = 0x7f0b0023;
    public static final int format_m_per_second_short = 0x7f0b0025;
    public static final int format_page_number = 0x7f0b0026;
    public static final int format_short_time = 0x7f0b0021;
    public static final int format_time = 0x7f0b004e;
    public static final int frequently = 0x7f0b018c;
    public static final int frquently_used = 0x7f0b0196;
    public static final int getting_route = 0x7f0b0099;
    public static final int go_back = 0x7f0b0033;
    public static final int go_company = 0x7f0b0197;
    public static final int go_home = 0x7f0b00e4;
    public static final int gps_info = 0x7f0b0176;
    public static final int gps_not_positioned = 0x7f0b00f0;
    public static final int gps_positioned = 0x7f0b00ef;
    public static final int has_avoided_events = 0x7f0b00c0;
    public static final int highway_route = 0x7f0b0096;
    public static final int hint_active_code = 0x7f0b0141;
    public static final int hint_device_id_is_not_available = 0x7f0b0138;
    public static final int hint_input_active_code = 0x7f0b014b;
    public static final int hint_input_serial_num = 0x7f0b014a;
    public static final int hint_input_type_reg_code = 0x7f0b0149;
    public static final int hint_install_code = 0x7f0b014c;
    public static final int hint_serial_num = 0x7f0b0140;
    public static final int history_destination = 0x7f0b016d;
    public static final int home_have_not_set = 0x7f0b00e8;
    public static final int hour_unit = 0x7f0b0105;
    /**
     * The input-method entries occupy indices 0x0002 to 0x000c, right after ok (0x0000) and
     * pick_input_method (0x0001). The _label variants, together with input_method_label, take
     * 0x0002 to 0x0007, and the _name variants take 0x0008 to 0x000c. back_to_latin_keyboard
     * follows at 0x000d.
     */
    public static final int input_method_first_letter_label = 0x7f0b0006;
    public static final int input_method_first_letter_name = 0x7f0b000c;
    public static final int input_method_handwriting_label = 0x7f0b0002;
    public static final int input_method_handwriting_name = 0x7f0b0008;
    public static final int input_method_label = 0x7f0b0007;
    public static final int input_method_latin_label = 0x7f0b0004;
    public static final int input_method_latin_name = 0x7f0b000a;
    public static final int input_method_pinyin_label = 0x7f0b0003;
    public static final int input_method_pinyin_name = 0x7f0b0009;
    public static final int input_method_symbol_label = 0x7f0b0005;
    public static final int input_method_symbol_name = 0x7f0b000b;
    public static final int install_code_is_generated = 0x7f0b0143;
    public static final int intersection = 0x7f0b016a;
    public static final int intersection_distance = 0x7f0b0059;
    public static final int intersection_search = 0x7f0b009d;
    public static final int invalid_location = 0x7f0b00af;
    public static final int invalid_route_point = 0x7f0b0070;
    public static final int invalid_way_point = 0x7f0b007f;
    public static final int key_search = 0x7f0b009b;
    public static final int keyword_is_required = 0x7f0b00a4;
    public static final int keyword_search = 0x7f0b0169;
    public static final int km_unit = 0x7f0b0103;
    public static final int label_active_code = 0x7f0b013d;
    public static final int label_address = 0x7f0b00cf;
    public static final int label_auto = 0x7f0b0044;
    public static final int label_azimuth = 0x7f0b00f5;
    public static final int label_catering = 0x7f0b00d7;
    public static final int label_cell_number = 0x7f0b00f3;
    public static final int label_date = 0x7f0b00f1;
    public static final int label_dealer_version = 0x7f0b0164;
    public static final int label_default = 0x7f0b00d5;
    public static final int label_detailed = 0x7f0b0047;
    public static final int label_device_id = 0x7f0b0137;
    public static final int label_expected_time = 0x7f0b00b8;
    public static final int label_frequently = 0x7f0b004a;
    public static final int label_friend = 0x7f0b00d6;
    public static final int label_gps_status = 0x7f0b00ee;
    public static final int label_install_code = 0x7f0b014e;
    public static final int label_isbn = 0x7f0b015e;
    public static final int label_kernel_version = 0x7f0b0163;
    public static final int label_leisure = 0x7f0b00d8;
    public static final int label_map_version = 0x7f0b013b;
    public static final int label_name = 0x7f0b00cd;
    public static final int label_next_road = 0x7f0b0056;
    public static final int label_normal = 0x7f0b0048;
    /**
     * label_auto (0x0044), label_on (0x0045) and label_off (0x0046) are separate ids from auto, on
     * and off (0x0182 to 0x0184). Picking the other member of a similarly named pair still
     * compiles, because every field has the same int type.
     */
    public static final int label_off = 0x7f0b0046;
    public static final int label_on = 0x7f0b0045;
    public static final int label_pre_road = 0x7f0b0055;
    public static final int label_review_code = 0x7f0b0162;
    public static final int label_serial_number = 0x7f0b014d;
    public static final int label_shopping = 0x7f0b00d9;
    public static final int label_simple = 0x7f0b0049;
    public static final int label_soft_version = 0x7f0b013a;
    public static final int label_speed = 0x7f0b00f4;
    public static final int label_telephone = 0x7f0b00ce;
    public static final int label_time = 0x7f0b00f2;
    public static final int label_tolls = 0x7f0b00b9;
    public static final int label_total_distance = 0x7f0b00b7;
    public static final int label_version_info_install_code = 0x7f0b0168;
    public static final int label_version_info_serial_number = 0x7f0b0167;
    public static final int label_work = 0x7f0b00da;
    public static final int language = 0x7f0b017d;
    public static final int locating_my_loc = 0x7f0b01c2;
    public static final int main_menu = 0x7f0b0153;
    public static final int mandarin_female = 0x7f0b018e;
    public static final int mandarin_male = 0x7f0b0191;
    public static final int map_data_update = 0x7f0b0177;
    public static final int map_data_updating = 0x7f0b0114;
    public static final int map_settings = 0x7f0b0173;
    public static final int map_version_is_null = 0x7f0b013c;
    public static final int map_zoom_in = 0x7f0b01b3;
    public static final int map_zoom_out = 0x7f0b01b4;
    public static final int menu = 0x7f0b0029;
    public static final int meter_unit = 0x7f0b0102;
    public static final int minimize = 0x7f0b008e;
    public static final int minute_unit = 0x7f0b0104;
    public static final int move_down = 0x7f0b0132;
    public static final int move_up = 0x7f0b0131;
    public static final int name_is_required = 0x7f0b00df;
    public static final int navigate_to = 0x7f0b0065;
    public static final int navigating_home = 0x7f0b01aa;
    public static final int navigating_to = 0x7f0b01a8;
    public static final int navigating_to_company = 0x7f0b01ab;
    public static final int navigation_app_not_found = 0x7f0b0116;
    public static final int navigation_back = 0x7f0b016f;
    public static final int navigation_is_on_network_activation = 0x7f0b0152;
    public static final int navigation_settings = 0x7f0b017c;
    public static final int navigation_stopped = 0x7f0b01b2;
    public static final int near_4SService = 0x7f0b0120;
    public static final int negetive = 0x7f0b0186;
    public static final int network_exception = 0x7f0b0151;
    public static final int network_not_stable = 0x7f0b0128;
    public static final int network_unavailable = 0x7f0b0127;
    public static final int next_intersection = 0x7f0b0058;
    public static final int next_page = 0x7f0b00a8;
    public static final int night = 0x7f0b0188;
    public static final int no = 0x7f0b002d;
    public static final int no_app = 0x7f0b010c;
    public static final int no_available_route_points = 0x7f0b008a;
    public static final int no_data_found = 0x7f0b0118;
    public static final int no_record = 0x7f0b00b2;
    public static final int no_search_result = 0x7f0b00a3;
    public static final int normal = 0x7f0b018d;
    public static final int not_available = 0x7f0b013e;
    public static final int off = 0x7f0b0183;
    /**
     * Entry index 0x0000 is the first slot for this type. The full value 0x7f0b0000 is still
     * nonzero, which matters because Android treats resource id 0 as meaning no resource at all.
     */
    public static final int ok = 0x7f0b0000;
    public static final int on = 0x7f0b0182;
    public static final int operation_search_around = 0x7f0b0068;
    public static final int pass_by = 0x7f0b0066;
    public static final int pattern_azimuth = 0x7f0b0052;
    public static final int pattern_distance = 0x7f0b0053;
    public static final int pattern_expected_time = 0x7f0b0050;
    public static final int pattern_speed = 0x7f0b0051;
    public static final int percent = 0x7f0b0115;
    public static final int phone_search = 0x7f0b016b;
    public static final int pick_city = 0x7f0b00b6;
    public static final int pick_company = 0x7f0b01c6;
    public static final int pick_dest = 0x7f0b01c4;
    public static final int pick_home = 0x7f0b01c5;
    public static final int pick_input_method = 0x7f0b0001;
    public static final int pick_province = 0x7f0b00b5;
    public static final int pick_start = 0x7f0b01c3;
    public static final int poi_add_success = 0x7f0b01a2;
    public static final int poi_browser = 0x7f0b00b3;
    public static final int poi_priorities = 0x7f0b017f;
    public static final int popup_cancel = 0x7f0b0076;
    public static final int popup_exit = 0x7f0b0154;
    public static final int positive = 0x7f0b0185;
    public static final int pre_intersection = 0x7f0b0057;
    public static final int pre_page = 0x7f0b00a7;
    public static final int prompt = 0x7f0b002b;
    public static final int prompt_company = 0x7f0b01cc;
    public static final int prompt_dest = 0x7f0b01c8;
    public static final int prompt_home = 0x7f0b01cb;
    public static final int prompt_result_item = 0x7f0b01c7;
    public static final int prompt_result_summary = 0x7f0b01cd;
    public static final int prompt_start = 0x7f0b01c9;
    public static final int prompt_view = 0x7f0b01ca;
    public static final int province = 0x7f0b006a;
    public static final int quit = 0x7f0b0032;
    public static final int quit_app = 0x7f0b01b8;
    public static final int receiving_gps_signal = 0x7f0b0062;
    public static final int refuse = 0x7f0b0030;
    public static final int register = 0x7f0b013f;
    public static final int register_failed = 0x7f0b0144;
    public static final int register_failed_invalid_active_code = 0x7f0b0145;
    public static final int register_failed_invalid_data = 0x7f0b0146;
    public static final int register_failed_invalid_device_id = 0x7f0b0147;
    public static final int register_ok = 0x7f0b0148;
    public static final int remaining_distance = 0x7f0b005a;
    public static final int requesting_traffic_info = 0x7f0b01b7;
    public static final int reset_company = 0x7f0b010e;
    public static final int reset_home = 0x7f0b010d;
    public static final int reset_route_point = 0x7f0b0075;
    public static final int resume_pre_route = 0x7f0b0077;
    public static final int resume_pre_route_failure = 0x7f0b0078;
    public static final int retry = 0x7f0b010b;
    public static final int reverse = 0x7f0b0133;
    /**
     * Each field is a constant expression, so route_compute_failed (0x006e) and
     * route_compute_canceled (0x006f) can serve as case labels in a switch over an id. Two case
     * labels with the same value would fail to compile in such a switch.
     */
    public static final int route_compute_canceled = 0x7f0b006f;
    public static final int route_compute_failed = 0x7f0b006e;
    public static final int route_computing = 0x7f0b0073;
    public static final int route_correcting = 0x7f0b0079;
    public static final int route_correction_failure = 0x7f0b007b;
    public static final int route_correction_success = 0x7f0b007a;
    public static final int route_detials = 0x7f0b0172;
    public static final int route_edit = 0x7f0b016e;
    public static final int route_managements = 0x7f0b0156;
    /**
     * route_on_deviate at 0x0013 sits just below the tts_role_ run, which begins at 0x0014.
     */
    public static final int route_on_deviate = 0x7f0b0013;
    public static final int route_overview = 0x7f0b008f;
    /**
     * The route-point entries take 0x0086 (unavailable), 0x0087 (far_away_from_road), 0x0088
     * (out_of_range) and 0x0089 (too_closed). They continue directly from the way_point_ block,
     * which ends at 0x0085. no_available_route_points (0x008a),
     * some_unavailable_route_point_ignored (0x008b), tips_guidance_stopped (0x008c) and
     * route_point_too_closed_failed (0x008d) complete the run.
     */
    public static final int route_point_far_away_from_road = 0x7f0b0087;
    public static final int route_point_out_of_range = 0x7f0b0088;
    public static final int route_point_too_closed = 0x7f0b0089;
    public static final int route_point_too_closed_failed = 0x7f0b008d;
    public static final int route_point_unavailable = 0x7f0b0086;
    public static final int route_recomputing = 0x7f0b00bc;
    public static final int route_too_long = 0x7f0b0072;
    public static final int route_too_short = 0x7f0b0071;
    public static final int save = 0x7f0b0037;
    public static final int save_dest = 0x7f0b01b0;
    public static final int save_here = 0x7f0b01af;
    public static final int sdcard_or_usb_no_avalavle = 0x7f0b0117;
    public static final int search = 0x7f0b002a;
    public static final int search_around = 0x7f0b0064;
    public static final int search_by_name = 0x7f0b00a1;
    public static final int search_result = 0x7f0b00a6;
    public static final int searching_around_for = 0x7f0b01ac;
    public static final int searching_for = 0x7f0b01a9;
    public static final int searching_poi = 0x7f0b00a2;
    public static final int set_as_company = 0x7f0b00cb;
    public static final int set_as_home = 0x7f0b00ca;
    public static final int set_company_address = 0x7f0b01a1;
    public static final int set_company_address_successfully = 0x7f0b01a5;
    public static final int set_company_address_unsuccessfully = 0x7f0b01a6;
    public static final int set_home_address = 0x7f0b01a0;
    public static final int set_home_address_successfully = 0x7f0b01a3;
    public static final int set_home_address_unsuccessfully = 0x7f0b01a4;
    /**
     * The settings_ fields fill 0x0038 to 0x0041, but not in name order. settings_data_dir is
     * 0x0038, title_data_dir 0x0039, auto_save_settings 0x003a and factory_settings 0x003b. After
     * that come trace_log 0x003c, trace_location 0x003d, show_gps_location 0x003e,
     * set_my_location_enabled 0x003f, repeat_simulation 0x0040 and gps_provider_unavailable
     * 0x0041.
     */
    public static final int settings_data_dir = 0x7f0b0038;
    public static final int settings_title_auto_save_settings = 0x7f0b003a;
    public static final int settings_title_data_dir = 0x7f0b0039;
    public static final int settings_title_factory_settings = 0x7f0b003b;
    public static final int settings_title_gps_provider_unavailable = 0x7f0b0041;
    public static final int settings_title_repeat_simulation = 0x7f0b0040;
    public static final int settings_title_set_my_location_enabled = 0x7f0b003f;
    public static final int settings_title_show_gps_location = 0x7f0b003e;
    public static final int settings_title_trace_location = 0x7f0b003d;
    public static final int settings_title_trace_log = 0x7f0b003c;
    public static final int shortcut = 0x7f0b0063;
    public static final int shortest_route = 0x7f0b0098;
    public static final int show_city = 0x7f0b01b1;
    public static final int show_favorite = 0x7f0b01ad;
    public static final int show_history = 0x7f0b01ae;
    /**
     * simple_chinese (0x0034), traditional_chinese (0x0035) and english (0x0036) are consecutive,
     * and save (0x0037) follows them. The name sort separates all four by hundreds of lines.
     */
    public static final int simple_chinese = 0x7f0b0034;
    public static final int simulate_navigation = 0x7f0b0091;
    public static final int simulation = 0x7f0b0171;
    public static final int some_unavailable_route_point_ignored = 0x7f0b008b;
    public static final int sort_by_distance = 0x7f0b00a9;
    public static final int sort_by_match = 0x7f0b00aa;
    public static final int sound_settings = 0x7f0b0174;
    public static final int spell_search = 0x7f0b009c;
    public static final int start_navigation = 0x7f0b0090;
    public static final int start_navigation_count_down = 0x7f0b01ce;
    public static final int startup_failed = 0x7f0b012f;
    public static final int startup_failed_missing_data = 0x7f0b012e;
    public static final int stop_guidance = 0x7f0b0074;
    public static final int store_current = 0x7f0b0198;
    public static final int street = 0x7f0b006d;
    public static final int sub_category = 0x7f0b00a0;
    public static final int switch_to_2d_view_mode = 0x7f0b01bb;
    public static final int switch_to_3d_view_mode = 0x7f0b01bc;
    public static final int switching_view_mode = 0x7f0b01ba;
    public static final int system_settings = 0x7f0b0158;
    public static final int test_words = 0x7f0b0061;
    public static final int the_road_can_not_be_avoided = 0x7f0b00bb;
    public static final int the_road_is_avoided = 0x7f0b00ba;
    public static final int there_is_no_route = 0x7f0b009a;
    public static final int time = 0x7f0b0031;
    public static final int time_out = 0x7f0b0150;
    public static final int tips_add_to_favorite_failure = 0x7f0b00dd;
    public static final int tips_add_to_favorite_full = 0x7f0b00dc;
    public static final int tips_add_to_favorite_succ = 0x7f0b00db;
    public static final int tips_close_traffic_board = 0x7f0b0108;
    public static final int tips_current_volume = 0x7f0b00eb;
    public static final int tips_delete_failure = 0x7f0b00d2;
    public static final int tips_delete_success = 0x7f0b00d1;
    public static final int tips_factory_settings_failure = 0x7f0b0178;
    public static final int tips_factory_settings_success = 0x7f0b0179;
    public static final int tips_favorite_already_exists = 0x7f0b00de;
    public static final int tips_go_back_failure = 0x7f0b00ea;
    public static final int tips_guidance_stopped = 0x7f0b008c;
    public static final int tips_load_data_failure = 0x7f0b010a;
    public static final int tips_loading_data = 0x7f0b00c6;
    public static final int tips_map_data_not_found = 0x7f0b0111;
    public static final int tips_map_data_update = 0x7f0b0110;
    public static final int tips_map_data_update_fail = 0x7f0b0113;
    public static final int tips_map_data_update_success = 0x7f0b0112;
    public static final int tips_no_data = 0x7f0b00c7;
    public static final int tips_no_network = 0x7f0b01a7;
    public static final int tips_set_failure = 0x7f0b00d4;
    public static final int tips_set_success = 0x7f0b00d3;
    public static final int tips_traffic_board_not_support = 0x7f0b0109;
    public static final int title_common = 0x7f0b00e3;
    public static final int title_detail_of_turning = 0x7f0b0054;
    public static final int title_edit_addr = 0x7f0b00e2;
    public static final int title_edit_name = 0x7f0b00e0;
    public static final int title_edit_tel = 0x7f0b00e1;
    public static final int title_favorite = 0x7f0b00c3;
    public static final int title_favorite_editor = 0x7f0b00d0;
    public static final int title_gps_info = 0x7f0b00ed;
    public static final int title_history = 0x7f0b00c2;
    public static final int title_warning = 0x7f0b00f7;
    public static final int tmc_downloading = 0x7f0b0129;
    public static final int tmc_enable = 0x7f0b0193;
    public static final int tmc_is_off = 0x7f0b01b6;
    public static final int tmc_is_on = 0x7f0b01b5;
    public static final int tmc_no_data = 0x7f0b012c;
    public static final int tmc_not_login = 0x7f0b0126;
    public static final int tmc_not_support = 0x7f0b012b;
    public static final int tmc_settings = 0x7f0b0175;
    public static final int tmc_stream_display = 0x7f0b0194;
    public static final int tmc_unregisted = 0x7f0b012a;
    public static final int to_company = 0x7f0b00e5;
    public static final int tolls_unit = 0x7f0b0107;
    public static final int traditional_chinese = 0x7f0b0035;
    public static final int tts_role = 0x7f0b018a;
    /**
     * The tts_role_ names fill the ten consecutive indices 0x0014 to 0x001d. xiaoyan is 0x0014,
     * xiaofeng 0x0015, catherine 0x0016, john 0x0017, xiaoqian 0x0018, xiaorong 0x0019, xiaomei
     * 0x001a, xiaolin 0x001b, xiaoqiang 0x001c and xiaokun 0x001d. Code that loops over this range
     * by arithmetic would depend on a layout that regenerating the ids can change.
     */
    public static final int tts_role_catherine = 0x7f0b0016;
    public static final int tts_role_john = 0x7f0b0017;
    public static final int tts_role_xiaofeng = 0x7f0b0015;
    public static final int tts_role_xiaokun = 0x7f0b001d;
    public static final int tts_role_xiaolin = 0x7f0b001b;
    public static final int tts_role_xiaomei = 0x7f0b001a;
    public static final int tts_role_xiaoqian = 0x7f0b0018;
    public static final int tts_role_xiaoqiang = 0x7f0b001c;
    public static final int tts_role_xiaorong = 0x7f0b0019;
    public static final int tts_role_xiaoyan = 0x7f0b0014;
    public static final int turn_off_sound = 0x7f0b00e7;
    public static final int turn_on_sound = 0x7f0b00e6;
    public static final int unknow_road = 0x7f0b005f;
    public static final int unlegal_url = 0x7f0b014f;
    public static final int update_route = 0x7f0b0135;
    /**
     * ver_info_china_map through ver_info_publish_by take 0x015a to 0x015d, three slots above
     * version_info at 0x0157. exit_system (0x0159) and system_settings (0x0158) fill the gap
     * between them.
     */
    public static final int ver_info_china_map = 0x7f0b015a;
    public static final int ver_info_geography_sys = 0x7f0b015b;
    public static final int ver_info_made_by_autonavi = 0x7f0b015c;
    public static final int ver_info_publish_by = 0x7f0b015d;
    public static final int version_info = 0x7f0b0157;
    public static final int voice_frequency = 0x7f0b0189;
    public static final int volume_down = 0x7f0b01be;
    public static final int volume_unmuted = 0x7f0b01bf;
    public static final int volume_up = 0x7f0b01bd;
    public static final int warning_statement_content = 0x7f0b00f6;
    /**
     * The warning steps alternate heading and content in value order. The values are one 0x00f9,
     * one_content 0x00fa, two 0x00fb, two_content 0x00fc, three 0x00fd, three_content 0x00fe, four
     * 0x00ff and four_content 0x0100. The name sort lists four first even though it holds the
     * highest values.
     */
    public static final int warning_step_four = 0x7f0b00ff;
    public static final int warning_step_four_content = 0x7f0b0100;
    public static final int warning_step_one = 0x7f0b00f9;
    public static final int warning_step_one_content = 0x7f0b00fa;
    public static final int warning_step_three = 0x7f0b00fd;
    public static final int warning_step_three_content = 0x7f0b00fe;
    public static final int warning_step_two = 0x7f0b00fb;
    public static final int warning_step_two_content = 0x7f0b00fc;
    /**
     * The way_point_ group runs from way_point_add_succ at 0x007c, then way_point at 0x007e, up to
     * way_point_already_exists at 0x0085. all_way_point_add_succ takes the gap at 0x007d, so the
     * listing order and the value order disagree here as well.
     */
    public static final int way_point = 0x7f0b007e;
    public static final int way_point_add_failure = 0x7f0b0080;
    public static final int way_point_add_succ = 0x7f0b007c;
    public static final int way_point_already_exists = 0x7f0b0085;
    public static final int way_point_far_away_from_road = 0x7f0b0081;
    public static final int way_point_out_of_range = 0x7f0b0082;
    public static final int way_point_too_closed = 0x7f0b0083;
    public static final int way_point_unavailable = 0x7f0b0084;
    public static final int whole_city = 0x7f0b006c;
    public static final int wifi_setting = 0x7f0b00ec;
    public static final int yes = 0x7f0b002c;
    /**
     * zero is a resource id and not the number 0. Its value 0x7f0b0027 equals 2131427367 in
     * decimal (0x7f0b times 65536, plus 39). Passing it where the literal 0 is meant would
     * silently supply that large id. Because the top byte 0x7f is below 0x80, the sign bit is
     * clear, so this value is positive, as is every other value in the class.
     */
    public static final int zero = 0x7f0b0027;
}
