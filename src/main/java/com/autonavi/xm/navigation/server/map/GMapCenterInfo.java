/*
 * Holds data about the map centre point: its coordinate, the matching road coordinate, mesh and
 * road IDs, distance to the road in metres, and road name.
 */
package com.autonavi.xm.navigation.server.map;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 地图中心坐标点信息
 *
 */
public class GMapCenterInfo
{
    /**
     * 地图中心点坐标
     */
    public GCoord   CenterCoord;
    /**
     * 地图中心点到路的距离（米）
     */
    public int      nDistanceToRoad;
    /**
     * 地图中心点所在Mesh的ID
     */
    public int      nMeshID;
    /**
     * 地图中心点所在Mesh中的Road的ID
     */
    public int      nMeshRoadID;
    /**
     * 地图中心点对应Road的坐标点
     */
    public GCoord   RoadCoord;
    /**
     * 地图中心点所在位置路名
     */
    public String   szRoadName;

    public GMapCenterInfo()
    {
    }

    /**
     * Stores each argument unchanged; CenterCoord and RoadCoord keep the passed references, so
     * later changes to those GCoord objects show through here.
     */
    public GMapCenterInfo(GCoord CenterCoord, int nDistanceToRoad, int nMeshID, int nMeshRoadID, GCoord RoadCoord, String szRoadName)
    {
        this.CenterCoord = CenterCoord;
        this.nDistanceToRoad = nDistanceToRoad;
        this.nMeshID = nMeshID;
        this.nMeshRoadID = nMeshRoadID;
        this.RoadCoord = RoadCoord;
        this.szRoadName = szRoadName;
    }
}
