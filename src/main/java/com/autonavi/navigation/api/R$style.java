/*
 * Holds the resource IDs of the two style values, AppBaseTheme and AppTheme.
 */
package com.autonavi.navigation.api;

public final class R$style {
	public static final int AppBaseTheme = 0x7f0c0006;

    /** Application theme.
    */
    public static final int AppTheme = 0x7f0c0007;
}
