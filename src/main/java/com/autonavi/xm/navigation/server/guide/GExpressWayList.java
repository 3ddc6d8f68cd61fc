/*
 * Holds the expressway gate count beside an array of GExpressWayInfo. The constructor keeps the
 * array by reference and does not compare the count with its length; the no-argument form leaves
 * the array null.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 高速公路门列表
 */
public class GExpressWayList
{
    /**
     * 高速公路门数量
     * @see GExpressWayInfo[] GExpressWayInfo
     */
    public int          nNumberOfExpressWayGateInfo;

    /**
     * 高速公路门列表
     * @see int nNumberOfExpressWayGateInfo
     */
    public GExpressWayInfo[] pExpressWayGateInfo;

    /**
     * 无参构造函数
     */
    public GExpressWayList(){}

    /**
     *构造函数
     */
    public GExpressWayList(int nNumberOfExpressWayGateInfo, GExpressWayInfo[] pExpressWayGateInfo)
    {
        this.nNumberOfExpressWayGateInfo = nNumberOfExpressWayGateInfo;
        this.pExpressWayGateInfo = pExpressWayGateInfo;
    }
}
