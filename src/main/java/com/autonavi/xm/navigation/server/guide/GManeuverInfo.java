/*
 * Plain data holder for one maneuver: ids, distance and arrival time to the next maneuver,
 * remaining totals, and current and next road names. The full constructor copies each argument
 * into the matching public field. The empty one leaves the ints at 0 and the names null.
 */
package com.autonavi.xm.navigation.server.guide;

public class GManeuverInfo
{

    public GManeuverInfo()
    {
    }

    public GManeuverInfo(int nID, int nTurnID, int nNextDis, int nNextArrivalTime, int nTotalRemainDis, int nTotalArrivalTime, String szCurRoadName, String szNextRoadName)
    {
        this.nID = nID;
        this.nTurnID = nTurnID;
        this.nNextDis = nNextDis;
        this.nNextArrivalTime = nNextArrivalTime;
        this.nTotalRemainDis = nTotalRemainDis;
        this.nTotalArrivalTime = nTotalArrivalTime;
        this.szCurRoadName = szCurRoadName;
        this.szNextRoadName = szNextRoadName;
    }

    public int nID;
    public int nTurnID;
    public int nNextDis;
    public int nNextArrivalTime;
    public int nTotalRemainDis;
    public int nTotalArrivalTime;
    public String szCurRoadName;
    public String szNextRoadName;
}
