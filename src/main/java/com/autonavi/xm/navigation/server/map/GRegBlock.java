/*
 * Four constants; valueOf(int) returns the one at that ordinal, or null outside 0 to 3.
 */
package com.autonavi.xm.navigation.server.map;

public enum GRegBlock {
    GREG_BLOCK_S,
    GREG_BLOCK_M,
    GREG_BLOCK_H,
    GREG_BLOCK_M1;

    public static final GRegBlock valueOf(int id)
    {
        if(id>=0 && id<values().length)
            return values()[id];
        
        return null;
    }
}
