package com.autonavi.xm.navigation.server.poi;

/**
 *  Poi出入口信息
 */

public class GPoiGateInfo {

    /** 出入口数量 */
    public short lNumberOfItem;
    /** 出入口数据列表 GPoiGateItem[lNumberOfItem] */
    public GPoiGateItem[] pGateItem;
    /** 出入口图片数据列表 GPoiGatePic[lNumberOfItem] */
    public GPoiGatePic[] pGatePic;

    /** 构造函数 */
    public GPoiGateInfo() {
    }

    /**
     * 构造函数
     * @param lNumberOfItem      出入口数量
     * @param pGateItem          出入口数据列表 GPoiGateItem[lNumberOfItem]
     * @param pGatePic           出入口图片数据列表 GPoiGatePic[lNumberOfItem]
     */
    public GPoiGateInfo(short lNumberOfItem, GPoiGateItem[] pGateItem, GPoiGatePic[] pGatePic) {
        // pGateItem and pGatePic are parallel arrays, both sized lNumberOfItem; entry i of each
        // describes the same gate.
        this.lNumberOfItem = lNumberOfItem;
        this.pGateItem = pGateItem;
        this.pGatePic = pGatePic;
    }
}
