/*
 * Holds the resource ID of the XML resource named tts_roles.
 */
package com.autonavi.navigation.api;

public final class R$xml {
	public static final int tts_roles = 0x7f050003;

}
