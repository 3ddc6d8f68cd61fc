/*
 * Holds a car marker's coordinate, azimuth, short ID and road name; the full constructor stores
 * each argument as given.
 */
package com.autonavi.xm.navigation.server.map;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 车标信息
 */
public class GCarInfo
{
    /**
     * 坐标位置
     */
    public GCoord   Coord;
    /**
     * 方向角
     */
    public short    nAzimuth;
    /**
     * ID 位置
     */
    public short    nID;
    /**
     * 路名
     */
    public String   szRoadName;
    
    public GCarInfo()
    {
    }
        
    public GCarInfo(GCoord Coord, short nAzimuth, short nID, String szRoadName)
    {
        this.Coord = Coord;
        this.nAzimuth = nAzimuth;
        this.nID = nID;
        this.szRoadName = szRoadName;
    }
}
