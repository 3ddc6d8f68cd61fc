/*
 * Holds the detour region count beside an array of GDetourRegionInfo; the constructor stores both
 * as passed, so readers cannot assume the count and the array length agree.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 绕行区域列表
 */
public class GDetourRegionList
{
    /**
     * 绕行区域的全部数量
     * @see GDetourRegionInfo[] pDetourRegion;
     */
    public int          nNumberOfDetourRegion;
    /**
     * 绕行区域表
     * @see int nNumberOfDetourRegion
     */
    public GDetourRegionInfo[] pDetourRegion;

    /**
     * 无参构造函数
     */
    public GDetourRegionList() {}

    /**
     *构造函数
     */
    public GDetourRegionList(int nNumberOfDetourRegion, GDetourRegionInfo[] pDetourRegion)
    {
        this.nNumberOfDetourRegion = nNumberOfDetourRegion;
        this.pDetourRegion = pDetourRegion;
    }
}
