/*
 * Holds one demo route: its name, the number used to load it, and its coordinate points. The
 * constructor stores the caller's array itself, so later changes to that array show through here.
 */
package com.autonavi.xm.navigation.server.demo;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * Demo线路信息
 */
public class GDemoJourneyInfo
{
    /**
     * 线路名称的资源ID
     */
    public String          szJourneyName;
    /**
     * 线路编号（通过该编号加载线路）
     */
    public int             nID;
    /**
     * 此线路点的数组
     */
    public GCoord[]        stCoord;

    /**
     * 无参构造函数
     */
    public GDemoJourneyInfo() {}

    /**
     * 构造函数
     */
    public GDemoJourneyInfo(String szJourneyName, int nID, GCoord[] stCoord)
    {
        this.szJourneyName  = szJourneyName;
        this.nID = nID;
        this.stCoord = stCoord;
    }
}
