/*
 * Integer IDs of XML resources, for Android calls that take an XML resource ID.
 */
package com.autonavi.xm.navigation.lib;

public final class R$xml {
    /** Preferences */
    public static final int preferences  = 0x7f050000;
    /** Factory preferences */
    public static final int preferences_factory  = 0x7f050001;
    public static final int preferences_security  = 0x7f050002;
}
