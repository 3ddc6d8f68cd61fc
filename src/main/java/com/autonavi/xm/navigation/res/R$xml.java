/*
 * Holds compile-time int ids of three XML resources, 2131034112 to 2131034114 in declaration
 * order.
 */
package com.autonavi.xm.navigation.res;

public final class R$xml {
	public static final int preferences=2131034112;
	public static final int preferences_factory=2131034113;
	public static final int preferences_security=2131034114;
}
