/*
 * Pairs a road number with its name for a road running parallel to the car; the constructor stores
 * both values as passed.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 车辆并行道路信息
 */
public class GCarParallelRoad
{
    /**
     * 道路编号
     */
    public int           nID;
    /**
     * 道路名称
     */
    public String        szRoadName;

    /**
     * 无参构造函数
     */
    public GCarParallelRoad() {}

    /**
     * 构造函数
     */
    public GCarParallelRoad(int nID, String szRoadName)
    {
        this.nID = nID;
        this.szRoadName = szRoadName;
    }
}
