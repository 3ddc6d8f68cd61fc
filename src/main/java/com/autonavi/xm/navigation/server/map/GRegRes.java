/*
 * Nine constants in three groups of three; valueOf(int) indexes them by ordinal, so 4 gives
 * GREG_RES_S_400400 and any code outside 0 to 8 gives null.
 */
package com.autonavi.xm.navigation.server.map;

public enum GRegRes {
    GREG_RES_C_196180,
    GREG_RES_C_400400,
    GREG_RES_C_800480,
    
    GREG_RES_S_196180,
    GREG_RES_S_400400,
    GREG_RES_S_800480,
    
    GREG_RES_H_196180,
    GREG_RES_H_400400,
    GREG_RES_H_800480;

    public static final GRegRes valueOf(int id)
    {
        if(id>=0 && id<values().length)
            return values()[id];
        
        return null;
    }
}
