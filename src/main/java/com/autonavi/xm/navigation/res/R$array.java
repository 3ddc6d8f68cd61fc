/*
 * Holds one compile-time int id, for the input_method_ids array resource.
 */
package com.autonavi.xm.navigation.res;

public final class R$array {
		public static final int input_method_ids=2131296256;
	}
