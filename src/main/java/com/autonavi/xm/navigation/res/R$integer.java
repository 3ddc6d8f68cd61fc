/*
 * Holds compile-time int ids of integer resources; the config_max_length_ entries hold ids such as
 * 2131361794, not lengths, so the limits must be looked up by id.
 */
package com.autonavi.xm.navigation.res;

public final class R$integer 
{
	/**
	 * Unlike most classes here, declaration order matches value order: the ten ids run 2131361792
	 * to 2131361801 with no gaps.
	 */
	public static final int keycode_pick_input_method=2131361792;
	public static final int keycode_toggle_symbol=2131361793;
	public static final int config_max_length_poi_name=2131361794;
	public static final int config_max_length_poi_addr=2131361795;
	public static final int config_max_length_poi_tel=2131361796;
	public static final int config_max_length_keyword=2131361797;
	public static final int config_max_length_reg_code=2131361798;
	public static final int settings_tts_audio_focus=2131361799;
	public static final int countdown_auto_enter_navi=2131361800;
	public static final int auto_back_to_my_loc_delay=2131361801;
}
