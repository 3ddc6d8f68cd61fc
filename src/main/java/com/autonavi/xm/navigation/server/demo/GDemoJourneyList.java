/*
 * Pairs a demo route count with an array of GDemoJourneyInfo entries. The constructor takes the
 * count as given and does not compare it with the array length; the array is kept by reference.
 */
package com.autonavi.xm.navigation.server.demo;

/**
 * Demo线路列表
 */
public class GDemoJourneyList
{
    /**
     * DEMO线路数目
     * @see GDemoJourneyInfo[] pDemoJourney
     */
    public int  nNumberOfDemoJourney;
    /**
     * DEMO线路信息
     * @see int nNumberOfDemoJourney;
     */
    public GDemoJourneyInfo[] pDemoJourney;

    /**
     * 无参构造函数
     */
    public GDemoJourneyList()
    {}
    
    /**
     * 构造函数
     */
    public GDemoJourneyList(int nNumberOfDemoJourney, GDemoJourneyInfo[] pDemoJourney)
    {
        this.nNumberOfDemoJourney = nNumberOfDemoJourney;
        this.pDemoJourney = pDemoJourney;
    }
}
