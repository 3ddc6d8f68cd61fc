/*
 * Describes one expressway gate by index, mesh and mesh road IDs, a flag, and integer longitude
 * and latitude. There is no no-argument constructor, so every instance needs all six values, which
 * are stored unchecked.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 高速信息
 */
public class GExpressWayInfo
{
    /**
     * 零基索引
     */
    public int nIndex;
    /**
     * 地图标识
     */
    public int    nMeshID;
    /**
     * 网状道路的标识
     */
    public int    nMeshRoadID;
    /**
     * 标记
     */
    public int   nFlag;
    /**
     * 经度
     */
    public int   nLon;
    /**
     * 纬度
     */
  	public int   nLat;

    /**
     *构造函数
     */
    public GExpressWayInfo(int nIndex, int nMeshID, int nMeshRoadID, int nFlag, int nLon, int nLat)
    {
        this.nIndex         = nIndex;
        this.nMeshID        = nMeshID;
        this.nMeshRoadID    = nMeshRoadID;
        this.nFlag          = nFlag;
        this.nLon           = nLon;
        this.nLat           = nLat;
    }
}
