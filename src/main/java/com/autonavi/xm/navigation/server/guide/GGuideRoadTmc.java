package com.autonavi.xm.navigation.server.guide;

/**
 * 引导路口TMC
 * <p>
 *
 * 此类在java和引擎间提供接口,方便配置引擎的导航行为。<br>
 */
public class GGuideRoadTmc
{
    /**
     * TMC开始引导索引
     */
    public int sIndex;
    /**
     * TMC结束引导索引
     */
    public int eIndex;
    /**
     * TMC开始引导距离
     */
    public int nDisFromStart;
    /**
     * TMC引导距离
     */
    public int nDis;
    /**
     * 路口名称
     */
    public String szRoadNames;
    /**
     * TMC事件数量
     * @see int[] pTrafficEvents
     */
    public int nNumberOfEvent;
    /**
     * TMC事件列表
     * @see int nNumberOfEvent
     */
    public int[] pTrafficEvents = null;

    /**
     * 交通状态
     */
    public int eTrafficStream;
    /**
     * 事件延时
     */
    public int nDelayTime;

    /**
     * 无参构造函数
     */
    public GGuideRoadTmc()
    {}

    /**
     * @param sIndex
     * @param eIndex
     * @param nDisFromStart
     * @param nDis
     * @param szRoadNames
     * @param nNumberOfEvent
     * @param pTrafficEvents
     * @param eTrafficStream
     * @param nDelayTime
     */
    public GGuideRoadTmc(int sIndex, int eIndex, int nDisFromStart, int nDis, String szRoadNames,
            int nNumberOfEvent, int[] pTrafficEvents, int eTrafficStream, int nDelayTime)
    {
        // The indexes and distances are stored as given. Nothing checks that sIndex is not greater
        // than eIndex.
        this.sIndex          = sIndex;
        this.eIndex          = eIndex;
        this.nDisFromStart   = nDisFromStart;
        this.nDis            = nDis;
        this.szRoadNames     = szRoadNames;
        // nNumberOfEvent is not checked against pTrafficEvents.length. The array may be null,
        // which is also its default with the no-arg constructor.
        this.nNumberOfEvent  = nNumberOfEvent;
        this.pTrafficEvents  = pTrafficEvents;
        this.eTrafficStream  = eTrafficStream;
        this.nDelayTime      = nDelayTime;
    }
}
