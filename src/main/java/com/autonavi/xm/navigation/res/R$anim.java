/*
 * Holds compile-time int ids for animation resources, one public static final field per name. Each
 * field is a constant expression, so javac copies its value into every class that reads it, and a
 * changed value reaches those classes only when they are recompiled. The class R in this package
 * declares no members, so callers write R$anim.fade_in rather than a nested form.
 */
package com.autonavi.xm.navigation.res;

/**
 * Values rise by one per constant in declaration order, from 2130968576 to 2130968598, except for
 * a step of two from layout_animation_table (2130968587) to shake_head (2130968589). Code must not
 * derive one id from another by arithmetic.
 */
public final class R$anim {
		public static final int collapse_down=2130968576;
		public static final int collapse_to_left=2130968577;
		public static final int collapse_to_right=2130968578;
		public static final int expand_to_left=2130968579;
		public static final int expand_to_right=2130968580;
		public static final int expand_up=2130968581;
		public static final int fade_in=2130968582;
		public static final int fade_out=2130968583;
		public static final int hyperspace_out=2130968584;
		public static final int layout_animation_slide_bottom=2130968585;
		public static final int layout_animation_slide_top=2130968586;
		public static final int layout_animation_table=2130968587;
		public static final int shake_head=2130968589;
		public static final int slide_bottom=2130968590;
		public static final int slide_from_left=2130968591;
		public static final int slide_from_right=2130968592;
		public static final int slide_left=2130968593;
		public static final int slide_to_left=2130968594;
		public static final int slide_to_right=2130968595;
		public static final int slide_top=2130968596;
		public static final int zoom_in=2130968597;
		public static final int zoom_out=2130968598;
	}
