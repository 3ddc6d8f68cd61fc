/*
 * Describes one detour road: its index, mesh and mesh road IDs, detour option, start and end time,
 * coordinate, and road name.
 */
package com.autonavi.xm.navigation.server.guide;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GDateTime;

/**
 * 将道路绕行信息
 */
public class GDetourRoadInfo
{
    /**
     * 零基索引
     */
    public int          nIndex;
    /**
     * 地图标识
     */
    public int          nMeshID;
    /**
     * 网状道路的标识
     */
    public int          nMeshRoadID;
    /**
     * 绕行选项
     */
    public GDetourOption eOption;
    /**
     * 开始时间
     */
    public GDateTime StartTime;
    /**
     * 结束时间
     */
    public GDateTime EndTime;
    /**
     * 坐标
     *
     */
    public GCoord Coord;
    /**
     * 绕行道路名称
     */
    public String           szRoadName;

    /**
     * 无参构造函数
     */
    public GDetourRoadInfo() {}

    /**
     * 构造函数
     */
    public GDetourRoadInfo(int nIndex, int nMeshID, int nMeshRoadID, GCoord Coord, int eOption,GDateTime StartTime,GDateTime EndTime,String szRoadName)
    {
        // The constructor takes Coord before eOption, unlike the field order, so callers must
        // follow the parameter list rather than the declarations.
        this.nIndex = nIndex;
        this.nMeshID = nMeshID;
        this.nMeshRoadID = nMeshRoadID;
        this.Coord = Coord;
        // Converted by ordinal through GDetourOption.valueOf; codes outside 0 to 6 throw
        // ArrayIndexOutOfBoundsException here.
        this.eOption = GDetourOption.valueOf(eOption);
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.szRoadName = szRoadName;
    }
}
