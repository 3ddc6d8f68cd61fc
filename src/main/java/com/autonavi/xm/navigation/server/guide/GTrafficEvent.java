/*
 * Traffic event kinds in fixed order, from undefined through free, slow, crowded and the accident
 * grades to unknown.
 */
package com.autonavi.xm.navigation.server.guide;

public enum GTrafficEvent
{

    GTRAFFIC_EVENT_UNDEFINED, 
    GTRAFFIC_EVENT_FREE, 
    GTRAFFIC_EVENT_SLOW,
    GTRAFFIC_EVENT_CROWDED, 
    GTRAFFIC_EVENT_ACCIDENT, 
    GTRAFFIC_EVENT_SEVERE_ACCIDENT,
    GTRAFFIC_EVENT_MULTI_CAR_ACCIDENT, 
    GTRAFFIC_EVENT_UNKNOWN;
    
    /**
     * Maps an ordinal to its constant, so 0 gives UNDEFINED and 7 gives UNKNOWN; negative or
     * larger input gives null.
     */
    public static final GTrafficEvent valueOf(int index)
    {
        GTrafficEvent events[] = values();
        if(index >= 0 && index < events.length)
            return events[index];
        else
            return null;
    }
}
