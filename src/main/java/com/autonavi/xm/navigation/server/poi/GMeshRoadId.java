package com.autonavi.xm.navigation.server.poi;

public class GMeshRoadId {

    /** Mesh Txt No */
    public int lMeshNo;
    /** 道路Id */
    public short usMeshRoadID;
    /** 保留字段 */
    public short Reserved;

    /** 构造函数 */
    public GMeshRoadId() {
    }

    /**
     * 构造函数
     * @param lMeshNo       Mesh Txt No
     * @param usMeshRoadID  道路Id
     * @param Reserved      保留字段
     */
    public GMeshRoadId(int lMeshNo, short usMeshRoadID, short Reserved) {
        this.lMeshNo = lMeshNo;
        // usMeshRoadID is a signed short; IDs above 32767 read negative, so mask with 0xFFFF.
        this.usMeshRoadID = usMeshRoadID;
        this.Reserved = Reserved;
    }
}
