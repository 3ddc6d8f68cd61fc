/*
 * Holds compile-time int ids of string resources. Each constant is an id, not text: ok is
 * 2131427328, not the word itself. Two runs are declared: ok through back_to_latin_keyboard
 * (2131427328 to 2131427341) and zero through app_name (2131427367 to 2131427404), each without
 * gaps. The format_ entries, declared last, fill 2131427358 to 2131427366 between them.
 */
package com.autonavi.xm.navigation.res;

public final class R$string 
{
	public static final int ok=2131427328;
	public static final int pick_input_method=2131427329;
	public static final int input_method_handwriting_label=2131427330;
	public static final int input_method_pinyin_label=2131427331;
	public static final int input_method_latin_label=2131427332;
	public static final int input_method_symbol_label=2131427333;
	public static final int input_method_first_letter_label=2131427334;
	public static final int input_method_label=2131427335;
	public static final int input_method_handwriting_name=2131427336;
	public static final int input_method_pinyin_name=2131427337;
	public static final int input_method_latin_name=2131427338;
	public static final int input_method_symbol_name=2131427339;
	public static final int input_method_first_letter_name=2131427340;
	public static final int back_to_latin_keyboard=2131427341;
	/**
	 * From zero (2131427367) to app_name (2131427404) each constant is one above the one before
	 * it, so this run is in declaration order.
	 */
	public static final int zero=2131427367;
	public static final int custom=2131427368;
	public static final int menu=2131427369;
	public static final int search=2131427370;
	public static final int prompt=2131427371;
	public static final int yes=2131427372;
	public static final int no=2131427373;
	public static final int cancel=2131427374;
	public static final int accept=2131427375;
	public static final int refuse=2131427376;
	public static final int time=2131427377;
	public static final int quit=2131427378;
	public static final int go_back=2131427379;
	public static final int simple_chinese=2131427380;
	public static final int traditional_chinese=2131427381;
	public static final int english=2131427382;
	public static final int save=2131427383;
	/**
	 * settings_data_dir (2131427384) and settings_title_data_dir (2131427385) are separate ids.
	 */
	public static final int settings_data_dir=2131427384;
	public static final int settings_title_data_dir=2131427385;
	public static final int settings_title_auto_save_settings=2131427386;
	public static final int settings_title_factory_settings=2131427387;
	public static final int settings_title_trace_log=2131427388;
	public static final int settings_title_trace_location=2131427389;
	public static final int settings_title_show_gps_location=2131427390;
	public static final int settings_title_set_my_location_enabled=2131427391;
	public static final int settings_title_repeat_simulation=2131427392;
	public static final int settings_title_gps_provider_unavailable=2131427393;
	public static final int common=2131427394;
	public static final int around=2131427395;
	public static final int label_auto=2131427396;
	public static final int label_on=2131427397;
	public static final int label_off=2131427398;
	public static final int label_detailed=2131427399;
	public static final int label_normal=2131427400;
	public static final int label_simple=2131427401;
	public static final int label_frequently=2131427402;
	/**
	 * Shares its name with R$id.backToMap (2131230743); only this one is a string id.
	 */
	public static final int backToMap=2131427403;
	public static final int app_name=2131427404;
	
	/**
	 * Declared after app_name but numbered below zero, these nine ids run consecutively from
	 * 2131427358 to 2131427366, so format_page_number (2131427366) is directly followed in value
	 * by zero (2131427367).
	 */
	public static final int format_distance_meter=2131427358;
	public static final int format_distance_kilometer=2131427359;
	public static final int format_distance_kilometer_short=2131427360;
	public static final int format_short_time=2131427361;
	public static final int format_km_per_hour=2131427362;
	public static final int format_m_per_second=2131427363;
	public static final int format_km_per_hour_short=2131427364;
	public static final int format_m_per_second_short=2131427365;
	public static final int format_page_number=2131427366;
}
