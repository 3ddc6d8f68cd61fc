/*
 * Holds guidance data for one road on the route: IDs, turn, distances, arrival time, road names,
 * traffic event and stream, flags, mesh location and coordinates. Every value is a primitive or
 * string stored as passed, with no enum conversion, so unknown codes never throw here.
 */
package com.autonavi.xm.navigation.server.guide;

/**
 * 引导路口信息
 */
public class GGuideRoadInfo
{
    /**
     * 引导采取的ID
     */
    public int nID;
    /**
     * 下一个节点的转向ID
     */
    public int nTurnID;
    /**
     * 下一个节点距离
     */
    public int    nNextDis;
    /**
     * 下一个节点的到达时间
     */
    public int  nNextArrivalTime;
    /**
     * 从当前节点到目的地的剩余距离
     */
    public int    nTotalRemainDis;
    /**
     * 当前导航道路名
     */
    public String szCurRoadName;
    /**
     * 下一导航道路名
     */
    public String szNextRoadName;
    /**
     * 交通事件ID
     */
    public int    nTrafficEventID;
    /**
     * 当前流量
     */
    public int    eTrafficStream;
    /**
     * 中国道路信息
     */
    public int    nChinaRoadID;
    /**
     * 道路标志信息
     * @see GGuideRoadFlag
     */
    public int    eFlag;
    /**
     * 离目前公路的距离
     */
    public int    nDisFromCar;
    /**
     * 当前路在哪
     */
    public int nMeshID;
    /**
     * 当前路在哪
     */
    public short nMeshRoadID;
    
    /**
     * 当前信息坐标经度
     */
    public int            lLon;
    /**
     * 当前信息坐标纬度
     */
    public int            lLat;

    /**
     * 无参构造函数
     */
    public GGuideRoadInfo() {}

    /**
     * 构造函数
     */
    public GGuideRoadInfo(int nID, int nTurnID, int nNextDis, int nNextArrivalTime,
            int nTotalRemainDis, String szCurRoadName, String szNextRoadName, int eTrafficStream,
            int nTrafficEventID, int nChinaRoadID, int eFlag, int nDisFromCar,int nMeshID, short  nMeshRoadID,
            int lLon, int lLat)
    {
        this.nID                 = nID;
        this.nTurnID             = nTurnID;
        this.nNextDis            = nNextDis;
        this.nNextArrivalTime    = nNextArrivalTime;
        this.nTotalRemainDis     = nTotalRemainDis;
        this.szCurRoadName       = szCurRoadName;
        this.szNextRoadName      = szNextRoadName;
        // The parameter list puts eTrafficStream before nTrafficEventID, the reverse of the field
        // order; callers passing values in declaration order would swap the two.
        this.eTrafficStream      = eTrafficStream;
        this.nTrafficEventID     = nTrafficEventID;
        this.nChinaRoadID        = nChinaRoadID;
        // eFlag stays a raw int, so combined bits survive: 0x05 keeps both the 0x01 and 0x04 bits,
        // although GGuideRoadFlag.valueOf(0x05) returns null.
        this.eFlag               = eFlag;
        this.nDisFromCar         = nDisFromCar;
        this.nMeshID         	 = nMeshID;
        // nMeshRoadID is a short, unlike nMeshID, so callers must narrow the value before passing
        // it.
        this.nMeshRoadID     	 = nMeshRoadID;
        this.lLon                = lLon;
        this.lLat                = lLat;
    }
}
