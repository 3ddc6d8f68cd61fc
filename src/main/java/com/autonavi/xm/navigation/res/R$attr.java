/*
 * Holds compile-time int ids of custom attributes; R$styleable repeats these values in hex.
 */
package com.autonavi.xm.navigation.res;

public final class R$attr {
		public static final int divider=2130771968;
		public static final int keyCode=2130771969;
		/**
		 * strokeColor sits one above strokeWidth, and borderColor one above borderWidth, so
		 * declaration order does not follow value order.
		 */
		public static final int strokeColor=2130771971;
		public static final int strokeWidth=2130771970;
		public static final int borderColor=2130771989;
		public static final int borderWidth=2130771988;
	}
