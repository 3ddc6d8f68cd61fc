/*
 * Lists journey point kinds in order, from start through five vias to the goal.
 */
package com.autonavi.xm.navigation.server.guide;

public enum GJourneyPointType
{

    GJOURNEY_START, GJOURNEY_VIA1, GJOURNEY_VIA2, GJOURNEY_VIA3, GJOURNEY_VIA4, GJOURNEY_VIA5, GJOURNEY_GOAL;
    
    /**
     * Maps an ordinal to its constant, e.g. 0 gives GJOURNEY_START and 6 gives GJOURNEY_GOAL;
     * out-of-range input gives null.
     */
    public static final GJourneyPointType valueOf(int index)
    {
        GJourneyPointType types[] = values();
        if(index >= 0 && index < types.length)
            return types[index];
        else
            return null;
    }
}
