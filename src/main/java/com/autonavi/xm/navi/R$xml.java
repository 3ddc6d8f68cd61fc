/*
 * Holds integer IDs for XML resources as compile-time constants, which Java inlines into the code
 * that reads them.
 */
package com.autonavi.xm.navi;

public final class R$xml {
    public static final int preferences = 2131034112;
    public static final int preferences_factory = 2131034113;
    public static final int preferences_security = 2131034114;
    public static final int tts_roles = 2131034115;    
}
