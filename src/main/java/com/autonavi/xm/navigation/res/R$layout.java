/*
 * Holds compile-time int ids of layout resources. Names overlap with R$id and R$drawable
 * (screen_view, title_bar, compound_edit_text, the soft_keyboard_ names), and only the class
 * prefix tells them apart.
 */
package com.autonavi.xm.navigation.res;

public final class R$layout {
	public static final int alert_dialog=2130903040;
	public static final int alert_dialog_progress=2130903041;
	public static final int candidate_item=2130903050;
	/**
	 * The five compound_ layouts are consecutive, 2130903057 to 2130903061.
	 */
	public static final int compound_edit_text=2130903057;
	public static final int compound_grid_view=2130903058;
	public static final int compound_list_view=2130903059;
	public static final int compound_scroll_view=2130903060; 
	public static final int compound_scrollbar=2130903061;
	public static final int input_method_picker=2130903076;
	public static final int input_method_view=2130903077;
	public static final int screen_view=2130903098;
	
	/**
	 * The soft_keyboard_ layouts run 2130903106 to 2130903111 in declaration order, and each value
	 * differs from the R$id constant of the same name.
	 */
	public static final int soft_keyboard_action_keys=2130903106;
	public static final int soft_keyboard_first_letter=2130903107;
	public static final int soft_keyboard_handwriting=2130903108;
	public static final int soft_keyboard_phone=2130903109;
	public static final int soft_keyboard_simple=2130903110;
	public static final int soft_keyboard_symbol=2130903111;
	public static final int tab_indicator=2130903113;
	public static final int title_bar=2130903114;
	public static final int wooden_candidate_row=2130903118;
}
