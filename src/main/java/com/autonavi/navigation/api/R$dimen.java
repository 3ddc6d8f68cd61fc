/*
 * Holds the integer resource ID for the one dimension value named widget_margin.
 */
package com.autonavi.navigation.api;

public final class R$dimen {
    public static final int widget_margin = 0x7f070001;
}
