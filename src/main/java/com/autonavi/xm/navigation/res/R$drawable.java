/*
 * Maps drawable names to compile-time int ids, one public static final int each, for images and
 * their per-state variants. Blocks are sorted by name, not by value, and a few entries sit outside
 * that order, so declaration position says nothing about the value. Related names often carry
 * suffixes such as _normal, _pressed, _disabled or _disable, and these suffixes are not used the
 * same way in every group. Because each value is a constant expression, javac copies it into every
 * reader, and those readers must be recompiled when a value changes.
 */
package com.autonavi.xm.navigation.res;

public final class R$drawable 
{
	/**
	 * Declared first, yet its value, 2130838816, falls between setting_alert_blue_line
	 * (2130838815) and signal_strip (2130838817) near the end of the class; where a field is
	 * declared has no effect on its value.
	 */
	public static final int signal_slot=2130838816;
	/**
	 * 2130837504 is the lowest value in the class, and action_bar_bottom_background follows it at
	 * 2130837505.
	 */
	public static final int action_bar_background=2130837504;
	public static final int action_bar_bottom_background=2130837505;
	/**
	 * Each arrow_ family has a bare name followed by _disabled, _normal and _pressed on four
	 * consecutive values, e.g. arrow_down_light 2130837523 through arrow_down_light_pressed
	 * 2130837526.
	 */
	public static final int arrow_down_light=2130837523;
	public static final int arrow_down_light_disabled=2130837524;
	public static final int arrow_down_light_normal=2130837525;
	public static final int arrow_down_light_pressed=2130837526;
	public static final int arrow_left_dark=2130837527;
	public static final int arrow_left_dark_disabled=2130837528;
	public static final int arrow_left_dark_normal=2130837529;
	public static final int arrow_left_dark_pressed=2130837530;
	public static final int arrow_right_dark=2130837531;
	public static final int arrow_right_dark_disabled=2130837532;
	public static final int arrow_right_dark_normal=2130837533;
	public static final int arrow_right_dark_pressed=2130837534;
	public static final int arrow_up_light=2130837535;
	public static final int arrow_up_light_disabled=2130837536;
	public static final int arrow_up_light_normal=2130837537;
	public static final int arrow_up_light_pressed=2130837538;
	/**
	 * From here values skip: bg_arrival_info_bar_pressed is 2130837541 but bg_best_route_selected
	 * is 2130837543, so one id cannot be found by stepping from another.
	 */
	public static final int bg_arrival_info_bar_normal=2130837540;
	public static final int bg_arrival_info_bar_pressed=2130837541;
	public static final int bg_best_route_selected=2130837543;
	public static final int bg_category_picker_normal=2130837546;
	public static final int bg_category_picker_pressed=2130837547;
	public static final int bg_common_normal=2130837549;
	public static final int bg_common_pressed=2130837550;
	public static final int bg_current_time=2130837551;
	public static final int bg_detail_of_route_bar=2130837552;
	public static final int bg_direction_indicator=2130837553;
	public static final int bg_economic_route_selected=2130837555;
	public static final int bg_four_s_normal=2130837556;
	public static final int bg_four_s_pressed=2130837557;
	/**
	 * The seven bg_guide_info_bar_ ids are consecutive, 2130837560 to 2130837566, ordered angle,
	 * bottom, plain, right by name.
	 */
	public static final int bg_guide_info_bar_angle_normal=2130837560;
	public static final int bg_guide_info_bar_angle_pressed=2130837561;
	public static final int bg_guide_info_bar_bottom=2130837562;
	public static final int bg_guide_info_bar_normal=2130837563;
	public static final int bg_guide_info_bar_pressed=2130837564;
	public static final int bg_guide_info_bar_right_normal=2130837565;
	public static final int bg_guide_info_bar_right_pressed=2130837566;
	public static final int bg_highway_route_selected=2130837568;
	/**
	 * Triples with no bare name are still adjacent: bg_map_ctrl_btn_disabled, _normal and _pressed
	 * are 2130837570, 2130837571 and 2130837572.
	 */
	public static final int bg_map_ctrl_btn_disabled=2130837570;
	public static final int bg_map_ctrl_btn_normal=2130837571;
	public static final int bg_map_ctrl_btn_pressed=2130837572;
	public static final int bg_navi_alert_dialog_left_button_normal=2130837574;
	public static final int bg_navi_alert_dialog_left_button_pressed=2130837575;
	public static final int bg_navi_alert_dialog_right_button_normal=2130837577;
	public static final int bg_navi_alert_dialog_right_button_pressed=2130837578;
	public static final int bg_poi_detail=2130837580;
	public static final int bg_poi_priorities_normal=2130837582;
	public static final int bg_poi_priorities_pressed=2130837583;
	public static final int bg_road_name=2130837586;
	public static final int bg_route_picker_normal=2130837587;
	public static final int bg_satellite_signal_bar=2130837588;
	public static final int bg_screen_content=2130837589;
	public static final int bg_screen_title=2130837590;
	public static final int bg_screen_view=2130837591;
	public static final int bg_separator_guide_info=2130837592;
	public static final int bg_shortest_route_selected=2130837594;
	public static final int bg_tmc_normal=2130837596;
	public static final int bg_tmc_pressed=2130837597;
	public static final int bg_tmc_time=2130837598;
	public static final int bg_turning_distance_normal=2130837601;
	public static final int bg_turning_distance_pressed=2130837602;
	public static final int bg_turning_icon_normal=2130837604;
	public static final int bg_turning_icon_pressed=2130837605;
	public static final int bg_turning_info=2130837606;
	public static final int bg_update_view=2130837607;
	public static final int bg_zoom_background=2130837608;
	/**
	 * Alphabetical order splits btn_action's own variants: btn_action is 2130837609 but
	 * btn_action_disabled is 2130837614, because btn_action_compact and its three variants
	 * (2130837610 to 2130837613) sort between them; btn_action_float likewise takes 2130837615 to
	 * 2130837618 before btn_action_normal at 2130837619.
	 */
	public static final int btn_action=2130837609;
	public static final int btn_action_compact=2130837610;
	public static final int btn_action_compact_disabled=2130837611;
	public static final int btn_action_compact_normal=2130837612;
	public static final int btn_action_compact_pressed=2130837613;
	public static final int btn_action_disabled=2130837614;
	public static final int btn_action_float=2130837615;
	public static final int btn_action_float_disabled=2130837616;
	public static final int btn_action_float_normal=2130837617;
	public static final int btn_action_float_pressed=2130837618;
	public static final int btn_action_normal=2130837619;
	public static final int btn_action_pressed=2130837620;
	public static final int btn_action_selected=2130837621;
	public static final int btn_avoid_normal=2130837623;
	public static final int btn_avoid_pressed=2130837624;
	/**
	 * btn_back_to_my_loc_ (2130837626, 2130837627) and btn_back_to_my_location (2130837628 to
	 * 2130837631) are two separate families whose names differ only in the last word, so picking
	 * the wrong prefix still yields a valid but different id.
	 */
	public static final int btn_back_to_my_loc_normal=2130837626;
	public static final int btn_back_to_my_loc_pressed=2130837627;
	
	public static final int btn_back_to_my_location=2130837628;
	public static final int btn_back_to_my_location_disabled=2130837629;
	public static final int btn_back_to_my_location_normal=2130837630;
	public static final int btn_back_to_my_location_pressed=2130837631;
	public static final int btn_back_to_poi_normal=2130837633;
	public static final int btn_back_to_poi_pressed=2130837634;
	public static final int btn_best_route_selected=2130837635;
	public static final int btn_city_normal=2130837637;
	public static final int btn_city_pressed=2130837638;
	/**
	 * btn_default follows the btn_action pattern: the bare name is 2130837639, the four borderless
	 * ids take 2130837640 to 2130837643, and btn_default_disabled only comes at 2130837644.
	 */
	public static final int btn_default=2130837639;
	public static final int btn_default_borderless=2130837640;
	public static final int btn_default_borderless_disabled=2130837641;
	public static final int btn_default_borderless_normal=2130837642;
	public static final int btn_default_borderless_pressed=2130837643;
	public static final int btn_default_disabled=2130837644;
	public static final int btn_default_normal=2130837645;
	public static final int btn_default_pressed=2130837646;
	public static final int btn_default_selected=2130837647;
	/**
	 * Each elevate triple has no bare name, and the up triple starts at 2130837654 rather than
	 * directly after the down triple's 2130837652.
	 */
	public static final int btn_elevate_down_disabled=2130837650;
	public static final int btn_elevate_down_normal=2130837651;
	public static final int btn_elevate_down_pressed=2130837652;
	public static final int btn_elevate_up_disabled=2130837654;
	public static final int btn_elevate_up_normal=2130837655;
	public static final int btn_elevate_up_pressed=2130837656;
	public static final int btn_go_action=2130837657;
	public static final int btn_go_action_disabled=2130837658;
	public static final int btn_go_action_normal=2130837659;
	public static final int btn_go_action_pressed=2130837660;
	public static final int btn_go_back=2130837661;
	public static final int btn_go_back_disabled=2130837662;
	public static final int btn_go_back_normal=2130837663;
	public static final int btn_go_back_pressed=2130837664;
	/**
	 * btn_minus_dark and btn_plus_dark have no state variants here and sit at 2130837665 and
	 * 2130837678.
	 */
	public static final int btn_minus_dark=2130837665;
	public static final int btn_next_page=2130837666;
	public static final int btn_next_page_disabled=2130837667;
	public static final int btn_next_page_normal=2130837668;
	public static final int btn_next_page_pressed=2130837669;
	public static final int btn_page_down_disabled=2130837671;
	public static final int btn_page_down_normal=2130837672;
	public static final int btn_page_down_pressed=2130837673;
	public static final int btn_page_up_disabled=2130837675;
	public static final int btn_page_up_normal=2130837676;
	public static final int btn_page_up_pressed=2130837677;
	public static final int btn_plus_dark=2130837678;
	public static final int btn_previous_page=2130837679;
	public static final int btn_previous_page_disabled=2130837680;
	public static final int btn_previous_page_normal=2130837681;
	public static final int btn_previous_page_pressed=2130837682;
	public static final int btn_quit=2130837683;
	public static final int btn_quit_disabled=2130837684;
	public static final int btn_quit_normal=2130837685;
	public static final int btn_quit_pressed=2130837686;
	/**
	 * btn_radio's eleven ids run consecutively from 2130837687 to 2130837695, with the four
	 * label_background entries between the bare name and btn_radio_off.
	 */
	public static final int btn_radio=2130837687;
	public static final int btn_radio_label_background=2130837688;
	public static final int btn_radio_label_background_disabled=2130837689;
	public static final int btn_radio_label_background_normal=2130837690;
	public static final int btn_radio_label_background_pressed=2130837691;
	public static final int btn_radio_off=2130837692;
	public static final int btn_radio_off_pressed=2130837693;
	public static final int btn_radio_on=2130837694;
	public static final int btn_radio_on_pressed=2130837695;
	/**
	 * The scrollbar buttons use the suffix _disable rather than _disabled, so a name built by
	 * appending _disabled does not match them.
	 */
	public static final int btn_scrollbar_down_disable=2130837696;
	public static final int btn_scrollbar_down_normal=2130837697;
	public static final int btn_scrollbar_down_pressed=2130837698;
	public static final int btn_scrollbar_up_disable=2130837699;
	public static final int btn_scrollbar_up_normal=2130837700;
	public static final int btn_scrollbar_up_pressed=2130837701;
	public static final int btn_search_light=2130837702;
	public static final int btn_selector=2130837703;
	public static final int btn_selector_disabled=2130837704;
	public static final int btn_selector_normal=2130837705;
	public static final int btn_selector_pressed=2130837706;
	public static final int btn_speed_down=2130837707;
	public static final int btn_speed_down_disabled=2130837708;
	public static final int btn_speed_down_normal=2130837709;
	public static final int btn_speed_down_pressed=2130837710;
	public static final int btn_speed_up=2130837711;
	public static final int btn_speed_up_disabled=2130837712;
	public static final int btn_speed_up_normal=2130837713;
	public static final int btn_speed_up_pressed=2130837714;
	public static final int btn_stop_navigation_disabled=2130837716;
	public static final int btn_stop_navigation_normal=2130837717;
	public static final int btn_stop_navigation_pressed=2130837718;
	/**
	 * Only the 3d entry of the view-mode buttons has a _disable variant; the driver and north
	 * entries have just _normal and _pressed, at 2130837725/2130837726 and 2130837728/2130837729.
	 */
	public static final int btn_switch_view_mode_3d_disable=2130837721;
	public static final int btn_switch_view_mode_3d_normal=2130837722;
	public static final int btn_switch_view_mode_3d_pressed=2130837723;
	public static final int btn_switch_view_mode_driver_normal=2130837725;
	public static final int btn_switch_view_mode_driver_pressed=2130837726;
	public static final int btn_switch_view_mode_north_normal=2130837728;
	public static final int btn_switch_view_mode_north_pressed=2130837729;
	/**
	 * btn_text_back has state variants only, with no bare name, while btn_title_extra has a bare
	 * name at 2130837734 followed by three variants.
	 */
	public static final int btn_text_back_disabled=2130837731;
	public static final int btn_text_back_normal=2130837732;
	public static final int btn_text_back_pressed=2130837733;
	public static final int btn_title_extra=2130837734;
	public static final int btn_title_extra_disabled=2130837735;
	public static final int btn_title_extra_normal=2130837736;
	public static final int btn_title_extra_pressed=2130837737;
	public static final int btn_title_right_content_normal=2130837738;
	public static final int btn_title_right_content_pressed=2130837739;
	public static final int btn_turning_detail_normal=2130837742;
	public static final int btn_turning_detail_pressed=2130837743;
	/**
	 * btn_web_search (2130837746) is followed directly by its two variants, and the zoom buttons
	 * below return to triples with no bare name.
	 */
	public static final int btn_web_search=2130837746;
	public static final int btn_web_search_normal=2130837747;
	public static final int btn_web_search_pressed=2130837748;
	public static final int btn_zoom_in_disabled=2130837750;
	public static final int btn_zoom_in_normal=2130837751;
	public static final int btn_zoom_in_pressed=2130837752;
	public static final int btn_zoom_out_disabled=2130837754;
	public static final int btn_zoom_out_normal=2130837755;
	public static final int btn_zoom_out_pressed=2130837756;
	public static final int button_separator=2130837757;
	/**
	 * candidate_background and compound_textfield are each one bare name or set of states on
	 * consecutive values, 2130837758 to 2130837766 in total.
	 */
	public static final int candidate_background=2130837758;
	public static final int candidate_background_disabled=2130837759;
	public static final int candidate_background_normal=2130837760;
	public static final int candidate_background_pressed=2130837761;
	/**
	 * compound_edit_text here (2130837762) and R$layout.compound_edit_text (2130903057) share a
	 * name but are different ids, so each must be read through its own class.
	 */
	public static final int compound_edit_text=2130837762;
	public static final int compound_textfield_disabled=2130837763;
	public static final int compound_textfield_disabled_selected=2130837764;
	public static final int compound_textfield_normal=2130837765;
	public static final int compound_textfield_selected=2130837766;
	public static final int dialog_background=2130837767;
	public static final int dialog_sound_normal=2130837768;
	public static final int dialog_sound_pressed=2130837769;
	/**
	 * dialog_sound_thumb (2130837770) stands alone between the sound pressed state and the zoo_in
	 * triple that starts at 2130837771.
	 */
	public static final int dialog_sound_thumb=2130837770;
	public static final int dialog_sound_zoo_in_disabled=2130837771;
	public static final int dialog_sound_zoo_in_normal=2130837772;
	public static final int dialog_sound_zoo_in_pressed=2130837773;
	public static final int dialog_sound_zoo_out_disabled=2130837774;
	public static final int dialog_sound_zoo_out_normal=2130837775;
	public static final int dialog_sound_zoo_out_pressed=2130837776;
	public static final int divider_horizontal=2130837777;
	public static final int divider_horizontal_dark=2130837778;
	public static final int divider_vertical=2130837779;
	public static final int drop_down_arrow=2130837780;
	/**
	 * Shares its name with R$id.edit_text, whose value is 2131230867, not 2130837781.
	 */
	public static final int edit_text=2130837781;
	/**
	 * The ic_ block starts here and continues, with blank-line breaks, down to ic_zoom_value at
	 * 2130838780.
	 */
	public static final int ic_address_search_normal=2130837799;
	public static final int ic_address_search_pressed=2130837800;
	public static final int ic_arrival_time=2130837801;
	public static final int ic_arrow_down=2130837802;
	public static final int ic_arrow_down_disabled=2130837803;
	public static final int ic_arrow_down_normal=2130837804;
	public static final int ic_arrow_down_pressed=2130837805;
	public static final int ic_arrow_left=2130837806;
	public static final int ic_arrow_left_disabled=2130837807;
	public static final int ic_arrow_left_normal=2130837808;
	public static final int ic_arrow_left_pressed=2130837809;
	/**
	 * Each solid arrow family has a bare name plus three states on four consecutive values, and
	 * the dark family precedes the light one, e.g. ic_arrow_left_solid_dark 2130837810 and
	 * ic_arrow_left_solid_light 2130837814.
	 */
	public static final int ic_arrow_left_solid_dark=2130837810;
	public static final int ic_arrow_left_solid_dark_disabled=2130837811;
	public static final int ic_arrow_left_solid_dark_normal=2130837812;
	public static final int ic_arrow_left_solid_dark_pressed=2130837813;
	public static final int ic_arrow_left_solid_light=2130837814;
	public static final int ic_arrow_left_solid_light_disabled=2130837815;
	public static final int ic_arrow_left_solid_light_normal=2130837816;
	public static final int ic_arrow_left_solid_light_pressed=2130837817;
	public static final int ic_arrow_right=2130837818;
	public static final int ic_arrow_right_disabled=2130837819;
	public static final int ic_arrow_right_normal=2130837820;
	public static final int ic_arrow_right_pressed=2130837821;
	public static final int ic_arrow_right_solid_dark=2130837822;
	public static final int ic_arrow_right_solid_dark_disabled=2130837823;
	public static final int ic_arrow_right_solid_dark_normal=2130837824;
	public static final int ic_arrow_right_solid_dark_pressed=2130837825;
	public static final int ic_arrow_right_solid_light=2130837826;
	public static final int ic_arrow_right_solid_light_disabled=2130837827;
	public static final int ic_arrow_right_solid_light_normal=2130837828;
	public static final int ic_arrow_right_solid_light_pressed=2130837829;
	public static final int ic_arrow_up=2130837830;
	public static final int ic_arrow_up_disabled=2130837831;
	public static final int ic_arrow_up_normal=2130837832;
	public static final int ic_arrow_up_pressed=2130837833;
	public static final int ic_avoid_disabled=2130837835;
	public static final int ic_avoid_normal=2130837836;
	public static final int ic_avoid_pressed=2130837837;
	public static final int ic_btn_around_car=2130837838;
	public static final int ic_btn_around_cursor=2130837839;
	public static final int ic_btn_around_dest_disabled=2130837841;
	public static final int ic_btn_around_dest_normal=2130837842;
	public static final int ic_btn_around_dest_pressed=2130837843;
	public static final int ic_btn_around_route_disabled=2130837845;
	public static final int ic_btn_around_route_normal=2130837846;
	public static final int ic_btn_around_route_pressed=2130837847;
	/**
	 * The four ic_car_ ids declared before ic_car_track_disabled run 2130837848 to 2130837851,
	 * then values jump to 2130837868 for ic_car_track_disabled.
	 */
	public static final int ic_car_acura=2130837848;
	public static final int ic_car_buick=2130837849;
	public static final int ic_car_chevrolet=2130837850;
	public static final int ic_car_honda=2130837851;
	public static final int ic_car_track_disabled=2130837868;
	public static final int ic_car_track_enabled=2130837869;
	public static final int ic_car_volov=2130837870;
	public static final int ic_category_normal=2130837871;
	public static final int ic_category_pressed=2130837872;
	public static final int ic_category_search_normal=2130837874;
	public static final int ic_category_search_pressed=2130837875;
	public static final int ic_common_chevrolet_normal=2130837877;
	public static final int ic_common_chevrolet_pressed=2130837878;
	public static final int ic_common_favorite_normal=2130837880;
	public static final int ic_common_favorite_pressed=2130837881;
	public static final int ic_common_history_normal=2130837883;
	public static final int ic_common_history_pressed=2130837884;
	/**
	 * ic_common_navigation_back has _disabled, _normal and _pressed, unlike the sound entries
	 * above it, which have only _normal and _pressed.
	 */
	public static final int ic_common_navigation_back_disabled=2130837886;
	public static final int ic_common_navigation_back_normal=2130837887;
	public static final int ic_common_navigation_back_pressed=2130837888;
	public static final int ic_common_sound_disable_normal=2130837890;
	public static final int ic_common_sound_disable_pressed=2130837891;
	public static final int ic_common_sound_enable_normal=2130837893;
	public static final int ic_common_sound_enable_pressed=2130837894;
	/**
	 * The tmc entries use _disabled and are triples, but ic_common_tmc_disable_ and
	 * ic_common_tmc_enable_ are separate families at 2130837896 and 2130837900.
	 */
	public static final int ic_common_tmc_disable_disabled=2130837896;
	public static final int ic_common_tmc_disable_normal=2130837897;
	public static final int ic_common_tmc_disable_pressed=2130837898;
	public static final int ic_common_tmc_enable_disabled=2130837900;
	public static final int ic_common_tmc_enable_normal=2130837901;
	public static final int ic_common_tmc_enable_pressed=2130837902;
	public static final int ic_del_route_disabled=2130837904;
	public static final int ic_del_route_normal=2130837905;
	public static final int ic_del_route_pressed=2130837906;
	public static final int ic_delete_disabled=2130837908;
	public static final int ic_delete_normal=2130837909;
	public static final int ic_delete_pressed=2130837910;

	/**
	 * The blank line only groups source text; values continue upward from ic_delete_pressed
	 * (2130837910) to ic_des_search_normal (2130837912).
	 */
	public static final int ic_des_search_normal=2130837912;
	public static final int ic_des_search_pressed=2130837913;
	public static final int ic_dest_edit_disabled=2130837915;
	public static final int ic_dest_edit_normal=2130837916;
	public static final int ic_dest_edit_pressed=2130837917;
	public static final int ic_destination_disabled=2130837919;
	public static final int ic_destination_normal=2130837920;
	public static final int ic_destination_pressed=2130837921;
	public static final int ic_edit_favorite_disabled=2130837923;
	public static final int ic_edit_favorite_normal=2130837924;
	public static final int ic_edit_favorite_pressed=2130837925;
	public static final int ic_entire_overview_disabled=2130837927;
	public static final int ic_entire_overview_normal=2130837928;
	public static final int ic_entire_overview_pressed=2130837929;
	public static final int ic_exit_system_normal=2130837931;
	public static final int ic_exit_system_pressed=2130837932;
	public static final int ic_expected_time=2130837933;
	public static final int ic_factory_reset_normal=2130837935;
	public static final int ic_factory_reset_pressed=2130837936;
	/**
	 * Suffixes differ inside one group: company, confirm and home use _disable, while delete uses
	 * _disabled, so code that composes these names must match each spelling exactly.
	 */
	public static final int ic_fav_editor_company_disable=2130837938;
	public static final int ic_fav_editor_company_normal=2130837939;
	public static final int ic_fav_editor_company_pressed=2130837940;
	public static final int ic_fav_editor_confirm_disable=2130837942;
	public static final int ic_fav_editor_confirm_normal=2130837943;
	public static final int ic_fav_editor_confirm_pressed=2130837944;
	public static final int ic_fav_editor_delete_disabled=2130837946;
	public static final int ic_fav_editor_delete_normal=2130837947;
	public static final int ic_fav_editor_delete_pressed=2130837948;
	public static final int ic_fav_editor_home_disable=2130837950;
	public static final int ic_fav_editor_home_normal=2130837951;
	public static final int ic_fav_editor_home_pressed=2130837952;
	/**
	 * The _large entries have no state suffixes and are interleaved with the ic_favorite_ states
	 * by alphabetical order, from 2130837954 to 2130837962.
	 */
	public static final int ic_favorite_catering_large=2130837954;
	public static final int ic_favorite_default_large=2130837955;
	public static final int ic_favorite_disabled=2130837956;
	public static final int ic_favorite_friend_large=2130837957;
	public static final int ic_favorite_leisure_large=2130837958;
	public static final int ic_favorite_normal=2130837959;
	public static final int ic_favorite_pressed=2130837960;
	public static final int ic_favorite_shopping_large=2130837961;
	public static final int ic_favorite_work_large=2130837962;
	/**
	 * ic_favourite_ and ic_favorite_ are distinct fields whose names differ by one letter:
	 * ic_favourite_normal is 2130837964 and ic_favorite_normal is 2130837959.
	 */
	public static final int ic_favourite_normal=2130837964;
	public static final int ic_favourite_pressed=2130837965;
	public static final int ic_four_s_service_normal=2130837967;
	public static final int ic_four_s_service_pressed=2130837968;
	public static final int ic_go_company_normal=2130837970;
	public static final int ic_go_company_pressed=2130837971;
	public static final int ic_go_home_normal=2130837973;
	public static final int ic_go_home_pressed=2130837974;
	/**
	 * The five ic_gps_ ids are consecutive, so ic_gps_0 + n gives ic_gps_n for n from 0 to 4, e.g.
	 * 2130837975 + 3 = 2130837978 = ic_gps_3; any other n falls outside this group.
	 */
	public static final int ic_gps_0=2130837975;
	public static final int ic_gps_1=2130837976;
	public static final int ic_gps_2=2130837977;
	public static final int ic_gps_3=2130837978;
	public static final int ic_gps_4=2130837979;
	public static final int ic_gps_info_normal=2130837982;
	public static final int ic_gps_info_pressed=2130837983;
	public static final int ic_hide_detail_normal=2130837989;
	public static final int ic_hide_detail_pressed=2130837990;
	public static final int ic_history_destination_normal=2130837992;
	public static final int ic_history_destination_pressed=2130837993;
	/**
	 * Values jump here from ic_history_destination_pressed (2130837993) to 2130838176, a step of
	 * 183.
	 */
	public static final int ic_intersection_search_normal=2130838176;
	public static final int ic_intersection_search_pressed=2130838177;
	public static final int ic_item_separator=2130838178;
	public static final int ic_keyword_search_normal=2130838180;
	public static final int ic_keyword_search_pressed=2130838181;
	public static final int ic_launcher=2130838182;
	public static final int ic_map_data_update_normal=2130838185;
	public static final int ic_map_data_update_pressed=2130838186;
	public static final int ic_map_settings_normal=2130838188;
	public static final int ic_map_settings_pressed=2130838189;
	public static final int ic_menu_disabled=2130838191;
	public static final int ic_menu_normal=2130838192;
	public static final int ic_menu_pressed=2130838193;
	public static final int ic_minimize_disabled=2130838195;
	public static final int ic_minimize_normal=2130838196;
	public static final int ic_minimize_pressed=2130838197;
	/**
	 * ic_minus_dark and ic_plus_dark have _disabled and _pressed but no _normal, unlike most ic_
	 * groups.
	 */
	public static final int ic_minus_dark=2130838198;
	public static final int ic_minus_dark_disabled=2130838199;
	public static final int ic_minus_dark_pressed=2130838200;
	public static final int ic_minus_light=2130838201;
	public static final int ic_move_down_disabled=2130838203;
	public static final int ic_move_down_normal=2130838204;
	public static final int ic_move_down_pressed=2130838205;
	public static final int ic_move_up_disabled=2130838207;
	public static final int ic_move_up_normal=2130838208;
	public static final int ic_move_up_pressed=2130838209;
	public static final int ic_name_search_arrow_normal=2130838212;
	public static final int ic_name_search_arrow_pressed=2130838213;
	public static final int ic_name_search_normal=2130838214;
	public static final int ic_name_search_pressed=2130838215;
	public static final int ic_navigation_back_disabled=2130838217;
	public static final int ic_navigation_back_normal=2130838218;
	public static final int ic_navigation_back_pressed=2130838219;
	/**
	 * ic_next_disabled is 2130838220 and ic_next_normal 2130838222, a step of two; ic_pre_disabled
	 * below does the same, at 2130838449 and 2130838451.
	 */
	public static final int ic_next_disabled=2130838220;
	public static final int ic_next_normal=2130838222;
	public static final int ic_next_pressed=2130838223;
	public static final int ic_pass_by_disabled=2130838225;
	public static final int ic_pass_by_normal=2130838226;
	public static final int ic_pass_by_pressed=2130838227;
	public static final int ic_pause=2130838228;
	public static final int ic_pause_simulation_normal=2130838230;
	public static final int ic_pause_simulation_pressed=2130838231;
	public static final int ic_phone_search_normal=2130838233;
	public static final int ic_phone_search_pressed=2130838234;
	public static final int ic_play=2130838235;
	public static final int ic_plus_dark=2130838236;
	public static final int ic_plus_dark_disabled=2130838237;
	public static final int ic_plus_dark_pressed=2130838238;
	public static final int ic_plus_light=2130838239;
	/**
	 * Names are ordered as text, so ic_poi_cate_100000_normal (2130838242) comes before
	 * ic_poi_cate_10000_normal (2130838244), and ic_poi_cate_200000_normal (2130838275) before
	 * ic_poi_cate_20000_normal (2130838277); the number in a name cannot be turned into an id.
	 */
	public static final int ic_poi_cate_100000_normal=2130838242;
	public static final int ic_poi_cate_100000_pressed=2130838243;
	public static final int ic_poi_cate_10000_normal=2130838244;
	public static final int ic_poi_cate_10000_pressed=2130838245;
	public static final int ic_poi_cate_110000_normal=2130838247;
	public static final int ic_poi_cate_110000_pressed=2130838248;
	public static final int ic_poi_cate_120000_normal=2130838250;
	public static final int ic_poi_cate_120000_pressed=2130838251;
	public static final int ic_poi_cate_130000_normal=2130838253;
	public static final int ic_poi_cate_130000_pressed=2130838254;
	public static final int ic_poi_cate_140000_normal=2130838256;
	public static final int ic_poi_cate_140000_pressed=2130838257;
	public static final int ic_poi_cate_150000_normal=2130838259;
	public static final int ic_poi_cate_150000_pressed=2130838260;
	public static final int ic_poi_cate_160000_normal=2130838262;
	public static final int ic_poi_cate_160000_pressed=2130838263;
	public static final int ic_poi_cate_170000_normal=2130838265;
	public static final int ic_poi_cate_170000_pressed=2130838266;
	public static final int ic_poi_cate_180000_normal=2130838268;
	public static final int ic_poi_cate_180000_pressed=2130838269;
	public static final int ic_poi_cate_190000_normal=2130838271;
	public static final int ic_poi_cate_190000_pressed=2130838272;
	public static final int ic_poi_cate_200000_normal=2130838275;
	public static final int ic_poi_cate_200000_pressed=2130838276;
	public static final int ic_poi_cate_20000_normal=2130838277;
	public static final int ic_poi_cate_20000_pressed=2130838278;
	public static final int ic_poi_cate_30000_normal=2130838280;
	public static final int ic_poi_cate_30000_pressed=2130838281;
	public static final int ic_poi_cate_40000_normal=2130838283;
	public static final int ic_poi_cate_40000_pressed=2130838284;
	public static final int ic_poi_cate_50000_normal=2130838286;
	public static final int ic_poi_cate_50000_pressed=2130838287;
	public static final int ic_poi_cate_60000_normal=2130838289;
	public static final int ic_poi_cate_60000_pressed=2130838290;
	public static final int ic_poi_cate_70000_normal=2130838292;
	public static final int ic_poi_cate_70000_pressed=2130838293;
	public static final int ic_poi_cate_80000_normal=2130838295;
	public static final int ic_poi_cate_80000_pressed=2130838296;
	public static final int ic_poi_cate_90000_normal=2130838298;
	public static final int ic_poi_cate_90000_pressed=2130838299;
	public static final int ic_poi_priorities_disabled=2130838300;
	public static final int ic_poi_priorities_normal=2130838301;
	public static final int ic_poi_priorities_pressed=2130838302;
	/**
	 * The 98 ic_poi_sub_cate_ ids run without gaps from 2130838304 to 2130838401, but in text
	 * order of their suffixes, so ic_poi_sub_cate_12900 (2130838323) sits between 120700
	 * (2130838322) and 130000 (2130838324); index by name, not by arithmetic on the suffix.
	 */
	public static final int ic_poi_sub_cate_10000=2130838304;
	public static final int ic_poi_sub_cate_100000=2130838305;
	public static final int ic_poi_sub_cate_100100=2130838306;
	public static final int ic_poi_sub_cate_100200=2130838307;
	public static final int ic_poi_sub_cate_100300=2130838308;
	public static final int ic_poi_sub_cate_100400=2130838309;
	public static final int ic_poi_sub_cate_100500=2130838310;
	public static final int ic_poi_sub_cate_10100=2130838311;
	public static final int ic_poi_sub_cate_10200=2130838312;
	public static final int ic_poi_sub_cate_10300=2130838313;
	public static final int ic_poi_sub_cate_110000=2130838314;
	public static final int ic_poi_sub_cate_120000=2130838315;
	public static final int ic_poi_sub_cate_120100=2130838316;
	public static final int ic_poi_sub_cate_120200=2130838317;
	public static final int ic_poi_sub_cate_120300=2130838318;
	public static final int ic_poi_sub_cate_120400=2130838319;
	public static final int ic_poi_sub_cate_120500=2130838320;
	public static final int ic_poi_sub_cate_120600=2130838321;
	public static final int ic_poi_sub_cate_120700=2130838322;
	public static final int ic_poi_sub_cate_12900=2130838323;
	public static final int ic_poi_sub_cate_130000=2130838324;
	public static final int ic_poi_sub_cate_130100=2130838325;
	public static final int ic_poi_sub_cate_130200=2130838326;
	public static final int ic_poi_sub_cate_140000=2130838327;
	public static final int ic_poi_sub_cate_140100=2130838328;
	public static final int ic_poi_sub_cate_140200=2130838329;
	public static final int ic_poi_sub_cate_140300=2130838330;
	public static final int ic_poi_sub_cate_140400=2130838331;
	public static final int ic_poi_sub_cate_140500=2130838332;
	public static final int ic_poi_sub_cate_140600=2130838333;
	public static final int ic_poi_sub_cate_140700=2130838334;
	public static final int ic_poi_sub_cate_140800=2130838335;
	public static final int ic_poi_sub_cate_150000=2130838336;
	public static final int ic_poi_sub_cate_150100=2130838337;
	public static final int ic_poi_sub_cate_150200=2130838338;
	public static final int ic_poi_sub_cate_150300=2130838339;
	public static final int ic_poi_sub_cate_150400=2130838340;
	public static final int ic_poi_sub_cate_160000=2130838341;
	public static final int ic_poi_sub_cate_160100=2130838342;
	public static final int ic_poi_sub_cate_160200=2130838343;
	public static final int ic_poi_sub_cate_160300=2130838344;
	public static final int ic_poi_sub_cate_160400=2130838345;
	public static final int ic_poi_sub_cate_170000=2130838346;
	public static final int ic_poi_sub_cate_170100=2130838347;
	public static final int ic_poi_sub_cate_170200=2130838348;
	public static final int ic_poi_sub_cate_170300=2130838349;
	public static final int ic_poi_sub_cate_170400=2130838350;
	public static final int ic_poi_sub_cate_170500=2130838351;
	public static final int ic_poi_sub_cate_170600=2130838352;
	public static final int ic_poi_sub_cate_180000=2130838353;
	public static final int ic_poi_sub_cate_190000=2130838354;
	public static final int ic_poi_sub_cate_190100=2130838355;
	public static final int ic_poi_sub_cate_190200=2130838356;
	public static final int ic_poi_sub_cate_190300=2130838357;
	public static final int ic_poi_sub_cate_190400=2130838358;
	public static final int ic_poi_sub_cate_190500=2130838359;
	public static final int ic_poi_sub_cate_20000=2130838360;
	public static final int ic_poi_sub_cate_200000=2130838361;
	public static final int ic_poi_sub_cate_30000=2130838362;
	public static final int ic_poi_sub_cate_30100=2130838363;
	public static final int ic_poi_sub_cate_30200=2130838364;
	public static final int ic_poi_sub_cate_30300=2130838365;
	public static final int ic_poi_sub_cate_30400=2130838366;
	public static final int ic_poi_sub_cate_40000=2130838367;
	public static final int ic_poi_sub_cate_40100=2130838368;
	public static final int ic_poi_sub_cate_40200=2130838369;
	public static final int ic_poi_sub_cate_40300=2130838370;
	public static final int ic_poi_sub_cate_40400=2130838371;
	public static final int ic_poi_sub_cate_40500=2130838372;
	public static final int ic_poi_sub_cate_40600=2130838373;
	public static final int ic_poi_sub_cate_50000=2130838374;
	public static final int ic_poi_sub_cate_50100=2130838375;
	public static final int ic_poi_sub_cate_50200=2130838376;
	public static final int ic_poi_sub_cate_50300=2130838377;
	public static final int ic_poi_sub_cate_50400=2130838378;
	public static final int ic_poi_sub_cate_50500=2130838379;
	public static final int ic_poi_sub_cate_50600=2130838380;
	public static final int ic_poi_sub_cate_60000=2130838381;
	public static final int ic_poi_sub_cate_60100=2130838382;
	public static final int ic_poi_sub_cate_60200=2130838383;
	public static final int ic_poi_sub_cate_60300=2130838384;
	public static final int ic_poi_sub_cate_60400=2130838385;
	public static final int ic_poi_sub_cate_60500=2130838386;
	public static final int ic_poi_sub_cate_60600=2130838387;
	public static final int ic_poi_sub_cate_60700=2130838388;
	public static final int ic_poi_sub_cate_60800=2130838389;
	public static final int ic_poi_sub_cate_60900=2130838390;
	public static final int ic_poi_sub_cate_70000=2130838391;
	public static final int ic_poi_sub_cate_70100=2130838392;
	public static final int ic_poi_sub_cate_70200=2130838393;
	public static final int ic_poi_sub_cate_70300=2130838394;
	public static final int ic_poi_sub_cate_70400=2130838395;
	public static final int ic_poi_sub_cate_80000=2130838396;
	public static final int ic_poi_sub_cate_90000=2130838397;
	public static final int ic_poi_sub_cate_90100=2130838398;
	public static final int ic_poi_sub_cate_90200=2130838399;
	public static final int ic_poi_sub_cate_90300=2130838400;
	public static final int ic_poi_sub_cate_90400=2130838401;
	/**
	 * The ic_popup_ entries mix bare images (ic_popup_catering, ic_popup_default) with
	 * _normal/_pressed pairs and _disabled/_normal/_pressed triples, running from 2130838402 to
	 * 2130838448.
	 */
	public static final int ic_popup_arrow=2130838402;
	public static final int ic_popup_avoid_normal=2130838403;
	public static final int ic_popup_avoid_pressed=2130838404;
	public static final int ic_popup_cancel_normal=2130838406;
	public static final int ic_popup_cancel_pressed=2130838407;
	public static final int ic_popup_catering=2130838408;
	public static final int ic_popup_clear_normal=2130838410;
	public static final int ic_popup_clear_pressed=2130838411;
	public static final int ic_popup_company_disabled=2130838413;
	public static final int ic_popup_company_normal=2130838414;
	public static final int ic_popup_company_pressed=2130838415;
	public static final int ic_popup_default=2130838416;
	public static final int ic_popup_delete_normal=2130838418;
	public static final int ic_popup_delete_pressed=2130838419;
	public static final int ic_popup_delete_route_normal=2130838421;
	public static final int ic_popup_delete_route_pressed=2130838422;
	public static final int ic_popup_exit_system_normal=2130838425;
	public static final int ic_popup_exit_system_pressed=2130838426;
	public static final int ic_popup_factory_reset_normal=2130838428;
	public static final int ic_popup_factory_reset_pressed=2130838429;
	public static final int ic_popup_friend=2130838430;
	public static final int ic_popup_home_disabled=2130838432;
	public static final int ic_popup_home_normal=2130838433;
	public static final int ic_popup_home_pressed=2130838434;
	public static final int ic_popup_leisure=2130838435;
	public static final int ic_popup_remind_avoid_normal=2130838436;
	public static final int ic_popup_remind_avoid_pressed=2130838437;
	public static final int ic_popup_reset_route_point_normal=2130838439;
	public static final int ic_popup_reset_route_point_pressed=2130838440;
	public static final int ic_popup_resume_pre_route_normal=2130838442;
	public static final int ic_popup_resume_pre_route_pressed=2130838443;
	public static final int ic_popup_shopping=2130838444;
	public static final int ic_popup_stop_guidance_normal=2130838446;
	public static final int ic_popup_stop_guidance_pressed=2130838447;
	public static final int ic_popup_work=2130838448;
	/**
	 * ic_pre has _disabled, _normal and _pressed, with a step of two between _disabled and
	 * _normal, as ic_next does.
	 */
	public static final int ic_pre_disabled=2130838449;
	public static final int ic_pre_normal=2130838451;
	public static final int ic_pre_pressed=2130838452;
	public static final int ic_quit_simulation_normal=2130838454;
	public static final int ic_quit_simulation_pressed=2130838455;
	public static final int ic_rest_distance=2130838456;
	public static final int ic_resume_simulation_normal=2130838458;
	public static final int ic_resume_simulation_pressed=2130838459;
	public static final int ic_route_compute_disabled=2130838461;
	public static final int ic_route_compute_normal=2130838462;
	public static final int ic_route_compute_pressed=2130838463;
	/**
	 * The _large variants are interleaved with their states: ic_route_detail_disabled 2130838465,
	 * _disabled_large 2130838466, then _normal 2130838468 and _normal_large 2130838469.
	 */
	public static final int ic_route_detail_disabled=2130838465;
	public static final int ic_route_detail_disabled_large=2130838466;
	public static final int ic_route_detail_normal=2130838468;
	public static final int ic_route_detail_normal_large=2130838469;
	public static final int ic_route_detail_pressed=2130838470;
	public static final int ic_route_detail_pressed_large=2130838471;
	/**
	 * ic_route_detials_ is a separate family from ic_route_detail_ above, starting at 2130838473;
	 * the two prefixes differ in spelling and give different ids.
	 */
	public static final int ic_route_detials_disabled=2130838473;
	public static final int ic_route_detials_normal=2130838474;
	public static final int ic_route_detials_pressed=2130838475;
	public static final int ic_route_edit_normal=2130838477;
	public static final int ic_route_edit_pressed=2130838478;
	public static final int ic_route_entire_overview_disabled=2130838480;
	public static final int ic_route_entire_overview_normal=2130838481;
	public static final int ic_route_entire_overview_pressed=2130838482;
	public static final int ic_route_manage_normal=2130838484;
	public static final int ic_route_manage_pressed=2130838485;
	public static final int ic_scrollbar_thumb_vertical=2130838486;

	/**
	 * The blank line only groups source; values continue upward from ic_scrollbar_thumb_vertical
	 * (2130838486) to ic_search_around_disabled (2130838489).
	 */
	public static final int ic_search_around_disabled=2130838489;
	public static final int ic_search_around_normal=2130838490;
	public static final int ic_search_around_pressed=2130838491;
	public static final int ic_search_clear_normal=2130838493;
	public static final int ic_search_clear_pressed=2130838494;
	public static final int ic_search_dark=2130838495;
	public static final int ic_search_disabled=2130838496;
	/**
	 * ic_search_light has four states, including _focused (2130838499), which no other family in
	 * this class has.
	 */
	public static final int ic_search_light=2130838497;
	public static final int ic_search_light_disabled=2130838498;
	public static final int ic_search_light_focused=2130838499;
	public static final int ic_search_light_pressed=2130838500;
	public static final int ic_search_normal=2130838501;
	public static final int ic_search_pressed=2130838502;
	public static final int ic_search_sound=2130838503;
	public static final int ic_search_sound_pressed=2130838504;
	public static final int ic_setting_alert_item_disabled=2130838506;
	public static final int ic_setting_alert_item_normal=2130838507;
	public static final int ic_setting_alert_item_pressed=2130838508;
	public static final int ic_shortcut_disabled=2130838510;
	public static final int ic_shortcut_normal=2130838511;
	public static final int ic_shortcut_pressed=2130838512;
	public static final int ic_show_detail_normal=2130838514;
	public static final int ic_show_detail_pressed=2130838515;
	/**
	 * ic_simulation uses the same interleaving of _large variants as ic_route_detail, from
	 * 2130838517 to 2130838523.
	 */
	public static final int ic_simulation_disabled=2130838517;
	public static final int ic_simulation_disabled_large=2130838518;
	public static final int ic_simulation_normal=2130838520;
	public static final int ic_simulation_normal_large=2130838521;
	public static final int ic_simulation_pressed=2130838522;
	public static final int ic_simulation_pressed_large=2130838523;
	/**
	 * The four ic_sound ids are consecutive: ic_sound 2130838524, _muted 2130838525, _off
	 * 2130838526 and _on 2130838527.
	 */
	public static final int ic_sound=2130838524;
	public static final int ic_sound_muted=2130838525;
	public static final int ic_sound_off=2130838526;
	public static final int ic_sound_on=2130838527;
	public static final int ic_sound_settings_normal=2130838529;
	public static final int ic_sound_settings_pressed=2130838530;
	/**
	 * ic_space_bar has a bare name and two states, 2130838532 to 2130838534.
	 */
	public static final int ic_space_bar=2130838532;
	public static final int ic_space_bar_normal=2130838533;
	public static final int ic_space_bar_pressed=2130838534;
	public static final int ic_speed_down_simulation_disabled=2130838536;
	public static final int ic_speed_down_simulation_normal=2130838537;
	public static final int ic_speed_down_simulation_pressed=2130838538;
	public static final int ic_speed_up_simulation_disabled=2130838540;
	public static final int ic_speed_up_simulation_normal=2130838541;
	public static final int ic_speed_up_simulation_pressed=2130838542;
	public static final int ic_start_navigation_disabled=2130838544;
	public static final int ic_start_navigation_normal=2130838545;
	public static final int ic_start_navigation_pressed=2130838546;
	public static final int ic_stop=2130838547;
	public static final int ic_stop_simulation_normal=2130838549;
	public static final int ic_stop_simulation_pressed=2130838550;
	public static final int ic_store_current_normal=2130838552;
	public static final int ic_store_current_pressed=2130838553;
	public static final int ic_system_settings_normal=2130838555;
	public static final int ic_system_settings_pressed=2130838556;
	/**
	 * ic_tmc_settings uses _disable, not _disabled, at 2130838558.
	 */
	public static final int ic_tmc_settings_disable=2130838558;
	public static final int ic_tmc_settings_normal=2130838559;
	public static final int ic_tmc_settings_pressed=2130838560;
	public static final int ic_tolls=2130838561;
	public static final int ic_total_distance=2130838562;
	/**
	 * Each triangle family has a bare name and three states on consecutive values, left from
	 * 2130838563 and right from 2130838567.
	 */
	public static final int ic_triangle_left=2130838563;
	public static final int ic_triangle_left_disabled=2130838564;
	public static final int ic_triangle_left_normal=2130838565;
	public static final int ic_triangle_left_pressed=2130838566;
	public static final int ic_triangle_right=2130838567;
	public static final int ic_triangle_right_disabled=2130838568;
	public static final int ic_triangle_right_normal=2130838569;
	public static final int ic_triangle_right_pressed=2130838570;
	/**
	 * The 100 ic_turning_N ids run without gaps from 2130838571 to 2130838670 in text order of N,
	 * so only N = 0 and 1 equal ic_turning_0 + N; for N = 2 the id is 2130838583 = ic_turning_0 +
	 * 12, because 10 through 19 sort before it, and ic_turning_99 is 2130838670.
	 */
	public static final int ic_turning_0=2130838571;
	public static final int ic_turning_1=2130838572;
	public static final int ic_turning_10=2130838573;
	public static final int ic_turning_11=2130838574;
	public static final int ic_turning_12=2130838575;
	public static final int ic_turning_13=2130838576;
	public static final int ic_turning_14=2130838577;
	public static final int ic_turning_15=2130838578;
	public static final int ic_turning_16=2130838579;
	public static final int ic_turning_17=2130838580;
	public static final int ic_turning_18=2130838581;
	public static final int ic_turning_19=2130838582;
	public static final int ic_turning_2=2130838583;
	public static final int ic_turning_20=2130838584;
	public static final int ic_turning_21=2130838585;
	public static final int ic_turning_22=2130838586;
	public static final int ic_turning_23=2130838587;
	public static final int ic_turning_24=2130838588;
	public static final int ic_turning_25=2130838589;
	public static final int ic_turning_26=2130838590;
	public static final int ic_turning_27=2130838591;
	public static final int ic_turning_28=2130838592;
	public static final int ic_turning_29=2130838593;
	public static final int ic_turning_3=2130838594;
	public static final int ic_turning_30=2130838595;
	public static final int ic_turning_31=2130838596;
	public static final int ic_turning_32=2130838597;
	public static final int ic_turning_33=2130838598;
	public static final int ic_turning_34=2130838599;
	public static final int ic_turning_35=2130838600;
	public static final int ic_turning_36=2130838601;
	public static final int ic_turning_37=2130838602;
	public static final int ic_turning_38=2130838603;
	public static final int ic_turning_39=2130838604;
	public static final int ic_turning_4=2130838605;
	public static final int ic_turning_40=2130838606;
	public static final int ic_turning_41=2130838607;
	public static final int ic_turning_42=2130838608;
	public static final int ic_turning_43=2130838609;
	public static final int ic_turning_44=2130838610;
	public static final int ic_turning_45=2130838611;
	public static final int ic_turning_46=2130838612;
	public static final int ic_turning_47=2130838613;
	public static final int ic_turning_48=2130838614;
	public static final int ic_turning_49=2130838615;
	public static final int ic_turning_5=2130838616;
	public static final int ic_turning_50=2130838617;
	public static final int ic_turning_51=2130838618;
	public static final int ic_turning_52=2130838619;
	public static final int ic_turning_53=2130838620;
	public static final int ic_turning_54=2130838621;
	public static final int ic_turning_55=2130838622;
	public static final int ic_turning_56=2130838623;
	public static final int ic_turning_57=2130838624;
	public static final int ic_turning_58=2130838625;
	public static final int ic_turning_59=2130838626;
	public static final int ic_turning_6=2130838627;
	public static final int ic_turning_60=2130838628;
	public static final int ic_turning_61=2130838629;
	public static final int ic_turning_62=2130838630;
	public static final int ic_turning_63=2130838631;
	public static final int ic_turning_64=2130838632;
	public static final int ic_turning_65=2130838633;
	public static final int ic_turning_66=2130838634;
	public static final int ic_turning_67=2130838635;
	public static final int ic_turning_68=2130838636;
	public static final int ic_turning_69=2130838637;
	public static final int ic_turning_7=2130838638;
	public static final int ic_turning_70=2130838639;
	public static final int ic_turning_71=2130838640;
	public static final int ic_turning_72=2130838641;
	public static final int ic_turning_73=2130838642;
	public static final int ic_turning_74=2130838643;
	public static final int ic_turning_75=2130838644;
	public static final int ic_turning_76=2130838645;
	public static final int ic_turning_77=2130838646;
	public static final int ic_turning_78=2130838647;
	public static final int ic_turning_79=2130838648;
	public static final int ic_turning_8=2130838649;
	public static final int ic_turning_80=2130838650;
	public static final int ic_turning_81=2130838651;
	public static final int ic_turning_82=2130838652;
	public static final int ic_turning_83=2130838653;
	public static final int ic_turning_84=2130838654;
	public static final int ic_turning_85=2130838655;
	public static final int ic_turning_86=2130838656;
	public static final int ic_turning_87=2130838657;
	public static final int ic_turning_88=2130838658;
	public static final int ic_turning_89=2130838659;
	public static final int ic_turning_9=2130838660;
	public static final int ic_turning_90=2130838661;
	public static final int ic_turning_91=2130838662;
	public static final int ic_turning_92=2130838663;
	public static final int ic_turning_93=2130838664;
	public static final int ic_turning_94=2130838665;
	public static final int ic_turning_95=2130838666;
	public static final int ic_turning_96=2130838667;
	public static final int ic_turning_97=2130838668;
	public static final int ic_turning_98=2130838669;
	public static final int ic_turning_99=2130838670;
	/**
	 * ic_turning_small_N repeats the same 100 names in the same text order from 2130838671 to
	 * 2130838770, so for every N from 0 to 99 its id is ic_turning_N + 100, e.g.
	 * ic_turning_small_2 = 2130838583 + 100 = 2130838683.
	 */
	public static final int ic_turning_small_0=2130838671;
	public static final int ic_turning_small_1=2130838672;
	public static final int ic_turning_small_10=2130838673;
	public static final int ic_turning_small_11=2130838674;
	public static final int ic_turning_small_12=2130838675;
	public static final int ic_turning_small_13=2130838676;
	public static final int ic_turning_small_14=2130838677;
	public static final int ic_turning_small_15=2130838678;
	public static final int ic_turning_small_16=2130838679;
	public static final int ic_turning_small_17=2130838680;
	public static final int ic_turning_small_18=2130838681;
	public static final int ic_turning_small_19=2130838682;
	public static final int ic_turning_small_2=2130838683;
	public static final int ic_turning_small_20=2130838684;
	public static final int ic_turning_small_21=2130838685;
	public static final int ic_turning_small_22=2130838686;
	public static final int ic_turning_small_23=2130838687;
	public static final int ic_turning_small_24=2130838688;
	public static final int ic_turning_small_25=2130838689;
	public static final int ic_turning_small_26=2130838690;
	public static final int ic_turning_small_27=2130838691;
	public static final int ic_turning_small_28=2130838692;
	public static final int ic_turning_small_29=2130838693;
	public static final int ic_turning_small_3=2130838694;
	public static final int ic_turning_small_30=2130838695;
	public static final int ic_turning_small_31=2130838696;
	public static final int ic_turning_small_32=2130838697;
	public static final int ic_turning_small_33=2130838698;
	public static final int ic_turning_small_34=2130838699;
	public static final int ic_turning_small_35=2130838700;
	public static final int ic_turning_small_36=2130838701;
	public static final int ic_turning_small_37=2130838702;
	public static final int ic_turning_small_38=2130838703;
	public static final int ic_turning_small_39=2130838704;
	public static final int ic_turning_small_4=2130838705;
	public static final int ic_turning_small_40=2130838706;
	public static final int ic_turning_small_41=2130838707;
	public static final int ic_turning_small_42=2130838708;
	public static final int ic_turning_small_43=2130838709;
	public static final int ic_turning_small_44=2130838710;
	public static final int ic_turning_small_45=2130838711;
	public static final int ic_turning_small_46=2130838712;
	public static final int ic_turning_small_47=2130838713;
	public static final int ic_turning_small_48=2130838714;
	public static final int ic_turning_small_49=2130838715;
	public static final int ic_turning_small_5=2130838716;
	public static final int ic_turning_small_50=2130838717;
	public static final int ic_turning_small_51=2130838718;
	public static final int ic_turning_small_52=2130838719;
	public static final int ic_turning_small_53=2130838720;
	public static final int ic_turning_small_54=2130838721;
	public static final int ic_turning_small_55=2130838722;
	public static final int ic_turning_small_56=2130838723;
	public static final int ic_turning_small_57=2130838724;
	public static final int ic_turning_small_58=2130838725;
	public static final int ic_turning_small_59=2130838726;
	public static final int ic_turning_small_6=2130838727;
	public static final int ic_turning_small_60=2130838728;
	public static final int ic_turning_small_61=2130838729;
	public static final int ic_turning_small_62=2130838730;
	public static final int ic_turning_small_63=2130838731;
	public static final int ic_turning_small_64=2130838732;
	public static final int ic_turning_small_65=2130838733;
	public static final int ic_turning_small_66=2130838734;
	public static final int ic_turning_small_67=2130838735;
	public static final int ic_turning_small_68=2130838736;
	public static final int ic_turning_small_69=2130838737;
	public static final int ic_turning_small_7=2130838738;
	public static final int ic_turning_small_70=2130838739;
	public static final int ic_turning_small_71=2130838740;
	public static final int ic_turning_small_72=2130838741;
	public static final int ic_turning_small_73=2130838742;
	public static final int ic_turning_small_74=2130838743;
	public static final int ic_turning_small_75=2130838744;
	public static final int ic_turning_small_76=2130838745;
	public static final int ic_turning_small_77=2130838746;
	public static final int ic_turning_small_78=2130838747;
	public static final int ic_turning_small_79=2130838748;
	public static final int ic_turning_small_8=2130838749;
	public static final int ic_turning_small_80=2130838750;
	public static final int ic_turning_small_81=2130838751;
	public static final int ic_turning_small_82=2130838752;
	public static final int ic_turning_small_83=2130838753;
	public static final int ic_turning_small_84=2130838754;
	public static final int ic_turning_small_85=2130838755;
	public static final int ic_turning_small_86=2130838756;
	public static final int ic_turning_small_87=2130838757;
	public static final int ic_turning_small_88=2130838758;
	public static final int ic_turning_small_89=2130838759;
	public static final int ic_turning_small_9=2130838760;
	public static final int ic_turning_small_90=2130838761;
	public static final int ic_turning_small_91=2130838762;
	public static final int ic_turning_small_92=2130838763;
	public static final int ic_turning_small_93=2130838764;
	public static final int ic_turning_small_94=2130838765;
	public static final int ic_turning_small_95=2130838766;
	public static final int ic_turning_small_96=2130838767;
	public static final int ic_turning_small_97=2130838768;
	public static final int ic_turning_small_98=2130838769;
	public static final int ic_turning_small_99=2130838770;
	/**
	 * The update-route ids are two pairs on consecutive values, 2130838773 to 2130838776, with the
	 * cancel pair first by name.
	 */
	public static final int ic_update_route_cancel_normal=2130838773;
	public static final int ic_update_route_cancel_pressed=2130838774;
	public static final int ic_update_route_normal=2130838775;
	public static final int ic_update_route_pressed=2130838776;
	public static final int ic_version_info_normal=2130838778;
	public static final int ic_version_info_pressed=2130838779;
	public static final int ic_zoom_value=2130838780;
	/**
	 * img_direction_pointer_eastward (2130838782) and input_method_picker_background (2130838783)
	 * stand alone, with no state variants.
	 */
	public static final int img_direction_pointer_eastward=2130838782;
	public static final int input_method_picker_background=2130838783;
	public static final int list_city_normal=2130838785;
	public static final int list_city_pressed=2130838786;
	/**
	 * list_selector_background has a bare name, three states and _transition on five consecutive
	 * values, 2130838787 to 2130838791.
	 */
	public static final int list_selector_background=2130838787;
	public static final int list_selector_background_normal=2130838788;
	public static final int list_selector_background_pressed=2130838789;
	public static final int list_selector_background_selected=2130838790;
	public static final int list_selector_background_transition=2130838791;
	public static final int list_selector_grid_view_normal=2130838793;
	public static final int list_selector_grid_view_pressed=2130838794;
	/**
	 * opening_splash and opening_splash_progress are adjacent, at 2130838795 and 2130838796.
	 */
	public static final int opening_splash=2130838795;
	public static final int opening_splash_progress=2130838796;
	public static final int popup_window_frame=2130838797;
	/**
	 * Shares its name with R$id.scrollbar, whose value is 2131230862, not 2130838805.
	 */
	public static final int scrollbar=2130838805;
	public static final int scrollbar_background=2130838806;
	public static final int scrollbar_thumb_vertical=2130838807;
	public static final int scrollbar_thumb_vertical_disabled=2130838808;
	public static final int scrollbar_thumb_vertical_normal=2130838809;
	public static final int scrollbar_thumb_vertical_pressed=2130838810;
	public static final int scrollbar_track_vertical=2130838811;
	/**
	 * Only textfield_disabled is declared here; its siblings, 2130838821 to 2130838823, come after
	 * the block that follows.
	 */
	public static final int textfield_disabled=2130838820;

	/**
	 * This block goes back to lower values, 2130838798 to 2130838819, than textfield_disabled
	 * above (2130838820), so file order is not value order.
	 */
	public static final int progress_background_dark=2130838798;
	public static final int progress_horizontal_dark=2130838799;
	public static final int progress_primary_dark=2130838800;
	public static final int progress_secondary_dark=2130838801;
	public static final int satellite_compass=2130838802;
	public static final int satellite_unused=2130838803;
	public static final int satellite_used=2130838804;
	public static final int seekbar_background_dark=2130838812;
	public static final int seekbar_progress_scale=2130838813;
	public static final int seekbar_thumb_dark=2130838814;
	public static final int setting_alert_blue_line=2130838815;
	/**
	 * signal_strip (2130838817) follows signal_slot's value by one, although signal_slot is
	 * declared at the top of the class.
	 */
	public static final int signal_strip=2130838817;
	public static final int simple_indicator_current=2130838818;
	public static final int simple_indicator_normal=2130838819;

	public static final int textfield_disabled_selected=2130838821;
	public static final int textfield_normal=2130838822;
	public static final int textfield_selected=2130838823;
	public static final int title_bar_background=2130838824;
	public static final int title_separator=2130838825;
	/**
	 * Shares its name with R$color.transparent but not its value: 2130838826 here, 2131558402
	 * there.
	 */
	public static final int transparent=2130838826;
	
	/**
	 * screen_background_light (2130838828) is declared before screen_background_dark (2130838829),
	 * unlike the alphabetical order used elsewhere.
	 */
	public static final int screen_background_light=2130838828;
	public static final int screen_background_dark=2130838829;
}
