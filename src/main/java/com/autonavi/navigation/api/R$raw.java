/*
 * Holds the resource ID of the raw resource named wave.
 */
package com.autonavi.navigation.api;

public final class R$raw {
	public static final int wave = 0x7f060002;
}
