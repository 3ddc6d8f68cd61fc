/*
 * Route flags, each carrying an int value.
 */
package com.autonavi.xm.navigation.server.guide;

public enum GRouteFlag
{

    GROUTE_FLAG_DEFAULT(0),
    GROUTE_FLAG_TMC(1);
    
    /**
     * Looks up by ordinal, not by value; the two coincide here since DEFAULT is 0 and TMC is 1,
     * and any other input gives null.
     */
    public static final GRouteFlag valueOf(int index)
    {
        GRouteFlag flags[] = values();
        if(index >= 0 && index < flags.length)
            return flags[index];
        else
            return null;
    }

    private GRouteFlag(int value)
    {
        this.value = value;
    }

    public final int value;
}
