/*
 * Callback given an array of GRoadInfo, a count and caller data, returning an int.
 */
package com.autonavi.xm.navigation.server.guide;

public interface GJourneyNotifyCB
{
    abstract int GDBL_OnAddJourneyPoint(GRoadInfo roads[], int count, Object userData);
}
