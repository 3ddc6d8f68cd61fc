/*
 * Holds the detour road count with an array of GDetourRoadInfo. Both are stored as passed, and
 * nothing ties the count to the array length.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 绕行道路列表
 */
public class GDetourRoadList
{
    /**
     * 绕行道路总数量
     * @see GDetourRoadInfo[] pDetourRoad;
     */
    public int          nNumberOfDetourRoad;

    /**
     * 绕行道路的列表
     * @see int nNumberOfDetourRoad
     */
    public GDetourRoadInfo[] pDetourRoad;

    /**
     * 无参构造函数
     */
    public GDetourRoadList() {}

    /**
     *构造函数
     */
    public GDetourRoadList(int nNumberOfDetourRoad, GDetourRoadInfo[] pDetourRoad)
    {
        this.nNumberOfDetourRoad = nNumberOfDetourRoad;
        this.pDetourRoad         = pDetourRoad;
    }
}
