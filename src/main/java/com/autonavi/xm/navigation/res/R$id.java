/*
 * Holds compile-time int ids for view identifiers, one public static final int each. Several names
 * also exist in other R$ classes with different values, e.g. backToMap, edit_text, screen_view,
 * scrollbar, title_bar and the soft_keyboard_ names, so the class prefix decides which id a lookup
 * gets.
 */
package com.autonavi.xm.navigation.res;

public final class R$id 
{
		public static final int alert_title=2131230822;
		/**
		 * R$string.backToMap is 2131427403, not 2131230743, so a view id and a string id with this
		 * name cannot be swapped.
		 */
		public static final int backToMap=2131230743;
		public static final int button_divider_1=2131230827;
		public static final int button_divider_2=2131230829;
		/**
		 * The dialog ids run from top_panel 2131230819 to button_negative 2131230830, with
		 * button_neutral (2131230828) between button_divider_1 and button_divider_2.
		 */
		public static final int button_negative=2131230830;
		public static final int button_neutral=2131230828;
		public static final int button_panel=2131230825;
		public static final int button_positive=2131230826;
		/**
		 * candidate_1 and candidate_2 are adjacent, 2131231117 and 2131231118, the highest values
		 * in the class.
		 */
		public static final int candidate_1=2131231117;
		public static final int candidate_2=2131231118;
		public static final int candidates=2131230951;
		public static final int candidates_bar=2131230949;
		public static final int content=2131231071;
		public static final int content_panel=2131230823;
		public static final int dropDown=2131230869;
		public static final int edit_text=2131230867;
		public static final int extra_frame_left=2131231096;
		public static final int extra_frame_right=2131231098;
		public static final int extra_text=2131230868;
		public static final int goBack=2131230739;
		public static final int grid=2131230870;
		public static final int icon=2131230821;
		/**
		 * The six input_method_ ids are the lowest here, 2131230720 (pinyin) to 2131230725
		 * (phone), in a value order unlike their alphabetical declaration.
		 */
		public static final int input_method_first_letter=2131230724;
		public static final int input_method_handwriting=2131230721;
		public static final int input_method_latin=2131230722;
		public static final int input_method_phone=2131230725;
		public static final int input_method_pinyin=2131230720;
		public static final int input_method_symbol=2131230723;
		public static final int list=2131230866;
		public static final int list_title=2131230864;
		public static final int list_title_divider=2131230865;
		public static final int message=2131230824;
		public static final int nextPage=2131230952;
		public static final int off=2131230742;
		public static final int on=2131230741;
		public static final int page_number=2131230876;
		public static final int previousPage=2131230950;
		public static final int progress=2131230831;
		/**
		 * R$layout.screen_view is 2130903098, not 2131231068, so this id and that layout id are
		 * not interchangeable.
		 */
		public static final int screen_view=2131231068;
		public static final int scrollDown=2131230877;
		public static final int scrollUp=2131230872;
		public static final int scroll_view=2131230871;
		public static final int scrollbar=2131230862;
		/**
		 * These soft_keyboard_ view ids (2131231086 to 2131231088) differ from the R$layout ids of
		 * the same names, e.g. R$layout.soft_keyboard_first_letter is 2130903107.
		 */
		public static final int soft_keyboard_first_letter=2131231086;
		public static final int soft_keyboard_handwriting=2131231087;
		public static final int soft_keyboard_simple=2131231088;
		public static final int soft_keyboards=2131230953;
		public static final int stub_list_title=2131230863;
		public static final int stub_title_bar=2131231069;
		public static final int tab_icon=2131231094;
		public static final int tab_label=2131231095;
		public static final int text=2131230740;
		public static final int thumb=2131230874;
		public static final int thumb_handle=2131230875;
		public static final int title=2131230833;
		/**
		 * title_bar is 2131231070 here but 2130903114 in R$layout.
		 */
		public static final int title_bar=2131231070;
		public static final int title_content=2131231097;
		public static final int title_template=2131230820;
		public static final int top_panel=2131230819;
		public static final int track=2131230873;
}
