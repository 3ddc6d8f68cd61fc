/*
 * Two constants; valueOf(int) returns the one at ordinal id, or null otherwise.
 */
package com.autonavi.xm.navigation.server.map;

public enum GRegMode {
    GREG_MODE_TOB,
    GREG_MODE_TOC;

    public static final GRegMode valueOf(int id)
    {
        if(id>=0 && id<values().length)
            return values()[id];
        
        return null;
    }
}
