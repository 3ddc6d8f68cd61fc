package com.autonavi.xm.navigation.server.guide;

/**
 * 引导道路列表
 */
public class GGuideRoadList
{
    /**
     * 路口表数量
     * @see GGuideRoadInfo[] pGuideRoadInfo
     */
    public int nNumberOfRoad;
    /**
     * 引导路口补充
     * @see int nNumberOfRoad
     */
    public GGuideRoadInfo[] pGuideRoadInfo;

    /**
     * 无参构造函数
     */
    public GGuideRoadList()
    {}

    /**
     * 构造函数
     */
    public GGuideRoadList(int nNumberOfRoad, GGuideRoadInfo[] pGuideRoadInfo)
    {
        // The count is kept separately and is not checked against pGuideRoadInfo.length.
        this.nNumberOfRoad    = nNumberOfRoad;
        this.pGuideRoadInfo   = pGuideRoadInfo;
    }
}
