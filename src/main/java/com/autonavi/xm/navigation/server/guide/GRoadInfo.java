/*
 * Describes one road: id, type, distance, a GCoord position, a name, a mesh id and a mesh road id.
 * It is the element type that GJourneyNotifyCB receives in its array.
 */
package com.autonavi.xm.navigation.server.guide;

import com.autonavi.xm.navigation.server.GCoord;

public class GRoadInfo
{

    public GRoadInfo()
    {
    }

    public GRoadInfo(int nID, int nRoadType, int nDistance, GCoord coord, String szRoadName, int nMeshID, int nMeshRoadID)
    {
        this.nID = nID;
        this.nRoadType = nRoadType;
        this.nDistance = nDistance;
        this.coord = coord;
        this.szRoadName = szRoadName;
        this.nMeshID = nMeshID;
        this.nMeshRoadID = nMeshRoadID;
    }

    public int nID;
    public int nRoadType;
    public int nDistance;
    /**
     * The coordinate is kept by reference, not copied.
     */
    public GCoord coord;
    public String szRoadName;
    public int nMeshID;
    public int nMeshRoadID;
}
