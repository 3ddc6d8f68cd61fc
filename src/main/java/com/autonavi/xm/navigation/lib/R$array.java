package com.autonavi.xm.navigation.lib;

/**
 * Array resource ID, type 0x09. The int is only a handle, and the array contents come from
 * resolving it through Resources.
 */
public final class R$array {
    /** IDs of input methods. */
    public static final int input_method_ids  = 0x7f090000;
}
