/*
 * Carries route settings: an int rule, a flag for an avoid-road, and the journey points as a GPoi
 * array.
 */
package com.autonavi.xm.navigation.server.guide;

import com.autonavi.xm.navigation.server.poi.GPoi;

public class GGuideRouteInfo
{

    public GGuideRouteInfo()
    {
    }
    
    public GGuideRouteInfo(int nRule, boolean bHasAvoidRoad, GPoi pois[])
    {
        this.nRule = nRule;
        this.bHasAvoidRoad = bHasAvoidRoad;
        // The array is stored by reference, so later changes by the caller show through.
        JourneyPoints = pois;
    }
    
    public int nRule;
    public boolean bHasAvoidRoad;
    public GPoi JourneyPoints[];
}
