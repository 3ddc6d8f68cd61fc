/*
 * Holds compile-time int ids of dimension resources; each value is a lookup id, not a size, so it
 * must not be used as a pixel or point count.
 */
package com.autonavi.xm.navigation.res;

public final class R$dimen {
		public static final int alert_dialog_button_bar_height=2131165190;
		public static final int alert_dialog_title_height=2131165189;
		public static final int layout_margin=2131165184;
		public static final int style_text_size_large=2131165186;
		public static final int style_text_size_medium=2131165187;
		public static final int style_text_size_micro=2131165191;
		public static final int style_text_size_small=2131165188;
	}
