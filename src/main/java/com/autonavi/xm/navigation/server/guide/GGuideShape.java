/*
 * Pairs a road count with an int array of angle IDs, both stored as given.
 */
package com.autonavi.xm.navigation.server.guide;

public class GGuideShape
{
    public GGuideShape(int nRoadNum, int pnAngleID[])
    {
        this.nRoadNum = nRoadNum;
        this.pnAngleID = pnAngleID;
    }

    public int nRoadNum;
    public int pnAngleID[];
}
