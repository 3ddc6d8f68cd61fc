/*
 * Holds compile-time int ids of color resources, grouped by blank lines. Each value is an id, not
 * a packed color, so it cannot be drawn with directly. Within each group names are sorted
 * alphabetically and values are not, so a neighbour's id cannot be worked out from another by
 * arithmetic.
 */
package com.autonavi.xm.navigation.res;

public final class R$color {
		public static final int background_dark=2131558403;
		public static final int background_dark_gray=2131558405;
		public static final int background_gray=2131558404;
		public static final int background_light=2131558406;
		public static final int black=2131558401;
		/**
		 * Shares its name with R$drawable.transparent but not its value: 2131558402 here against
		 * 2130838826 there, so the class prefix decides which resource is meant.
		 */
		public static final int transparent=2131558402;
		
		/**
		 * white, declared last in this group, holds the lowest value in the class, 2131558400, and
		 * bright_foreground_dark_disabled_secondary (2131558428) sits well above its neighbours.
		 */
		public static final int bright_foreground_dark=2131558407;
		public static final int bright_foreground_dark_disabled=2131558409;
		public static final int bright_foreground_dark_disabled_secondary=2131558428;
		public static final int bright_foreground_dark_inverse=2131558411;
		public static final int bright_foreground_dark_inverse_secondary=2131558429;
		public static final int bright_foreground_dark_secondary=2131558427;
		public static final int bright_foreground_light=2131558408;
		public static final int bright_foreground_light_disabled=2131558410;
		public static final int bright_foreground_light_inverse=2131558412;
		public static final int white=2131558400;
		public static final int btn_disabled=2131558439;
		public static final int btn_txt_diabled=2131558440;

		public static final int dim_foreground_dark=2131558413;
		public static final int dim_foreground_dark_disabled=2131558414;
		public static final int dim_foreground_dark_inverse=2131558415;
		public static final int dim_foreground_dark_inverse_disabled=2131558416;
		public static final int dim_foreground_light=2131558418;
		public static final int dim_foreground_light_disabled=2131558419;
		public static final int dim_foreground_light_inverse=2131558420;
		public static final int dim_foreground_light_inverse_disabled=2131558421;
		/**
		 * These two are adjacent ids, 2131558435 and 2131558436, declared with spaces around the
		 * equals sign, unlike most entries here.
		 */
		public static final int gps_status_located = 2131558435;
		public static final int gps_status_unlocated = 2131558436;
		
		/**
		 * Values in this group are scattered across the class's range, from hint_foreground_dark
		 * at 2131558417 to title_extra_text at 2131558447.
		 */
		public static final int guiding_distance=2131558431;
		public static final int highlighted_text_dark=2131558423;
		public static final int highlighted_text_light=2131558424;
		public static final int hint_foreground_dark=2131558417;
		public static final int hint_foreground_light=2131558422;
		public static final int link_text_dark=2131558425;
		public static final int link_text_light=2131558426;
		public static final int list_item_primary = 2131558442;
		public static final int list_item_secondary = 2131558443;
		public static final int poi_list_item_text_secondary = 2131558437;
		public static final int primary_text_dark=2131558444;
		public static final int primary_text_light=2131558445;
		public static final int secondary_text_dark=2131558446;
		/**
		 * Declaration follows spelling, so setting_item_secondary (2131558433) sits below
		 * setting_alert_title (2131558434) in value but after it in the file.
		 */
		public static final int setting_alert_title = 2131558434;
		public static final int setting_item_secondary = 2131558433;
		public static final int title_extra_text = 2131558447;
		public static final int turning_distance=2131558430;
		public static final int window_titile = 2131558438;
		public static final int zoom_value=2131558432;
	}
