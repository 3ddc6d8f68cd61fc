package com.autonavi.xm.navigation.server.poi;

/**
 * 道路Id列表
 */

public class GMeshRoadIdList {

    /** 道路Id数量 */
    public int lNumberOfRoadID;
    /** 道路Id数据列表 */
    public GMeshRoadId[] pMeshRoadID;

    /** 构造函数 */
    public GMeshRoadIdList() {
    }

    /**
     * 构造函数
     * @param lNumberOfRoadID 道路Id数量
     * @param pMeshRoadID     道路Id数据列表 GMeshRoadId[lNumberOfRoadID]
     */
    public GMeshRoadIdList(int lNumberOfRoadID, GMeshRoadId[] pMeshRoadID) {
        // pMeshRoadID is documented as GMeshRoadId[lNumberOfRoadID]; both are stored without
        // checking they agree.
        this.lNumberOfRoadID = lNumberOfRoadID;
        this.pMeshRoadID = pMeshRoadID;
    }
}
