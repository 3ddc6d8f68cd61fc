/*
 * Holds compile-time int ids of boolean resources. The values are ids such as 2131623936, not true
 * or false, so a flag's actual setting has to be looked up with its id.
 */
package com.autonavi.xm.navigation.res;

public final class R$bool {
		public static final int auto_back_to_my_loc=2131623945;
		/**
		 * Declaration order is alphabetical, not numeric: this entry holds the lowest value here,
		 * and the settings_ entries run downward from settings_auto_save_settings (2131623937) to
		 * settings_plain_location_log (2131623944).
		 */
		public static final int config_closeDialogWhenTouchOutside=2131623936;
		public static final int enable_fast_zoom_bar=2131623946;
		public static final int enable_traffic_incident=2131623947;
		public static final int settings_auto_save_settings=2131623937;
		public static final int settings_gps_provider_unavailable=2131623943;
		public static final int settings_plain_location_log=2131623944;
		public static final int settings_repeat_simulation=2131623942;
		public static final int settings_set_my_location_enabled=2131623941;
		public static final int settings_show_gps_location=2131623940;
		public static final int settings_trace_location=2131623939;
		public static final int settings_trace_log=2131623938;
	}
