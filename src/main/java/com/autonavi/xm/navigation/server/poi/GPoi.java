package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * POI列表数据
 */

public class GPoi {

    /** 坐标(Cesiu) */
    public GCoord Coord;
    /** POI分类ID */
    public int lCategoryID;
    /** 到中心点距离，单位：米，仅供查询用 */
    public int lDistance;
    /** Poi匹配等级 */
    public int lMatchCode;
    /** Poi点亮标记 */
    public int lHilightFlag;
    /** 行政区划编码 */
    public int lAdminCode;
    /** Poi ID */
    public int lPoiId;
    /** 坐标，相对于城市左下角的偏移距离 */
    public short siELonOff;
    /** 坐标，相对于城市左下角的偏移距离 */
    public short siELatOff;
    /** POI名称 */
    public String szName;
    /** 地址 */
    public String szAddr;
    /** 电话 */
    public String szTel;
    /** POI位于该数据中的Offset */
    public int lPoiIndex;
    /** bit1-bit5 别名个数，bit6 是否有导航点数据，bit7 是否有轮廓点 */
    public byte ucFlag;
    /** bit7 = AOI有效 */
    public byte Reserved;
    /** 交叉点ID */
    public short usNodeId;

    /** 构造函数 */
    public GPoi() {
    }

    /**
     * 构造函数
     * @param Coord
     *            坐标(Cesiu)
     * @param lCategoryID
     *            POI分类ID
     * @param lDistance
     *            到中心点距离，单位：米，仅供查询用
     * @param lMatchCode
     *            Poi匹配等级
     * @param lHilightFlag
     *            Poi点亮标记
     * @param lAdminCode
     *            行政区划编码
     * @param lPoiId
     *            Poi ID
     * @param siELonOff
     *            坐标，相对于城市左下角的偏移距离
     * @param siELatOff
     *            坐标，相对于城市左下角的偏移距离
     * @param szName
     *            POI名称
     * @param szAddr
     *            地址
     * @param szTel
     *            电话
     * @param lPoiIndex
     *            POI位于该数据中的Offset
     * @param ucFlag
     *            bit1-bit5 别名个数，bit6 是否有导航点数据，bit7 是否有轮廓点
     * @param Reserved
     *            bit7 = AOI有效
     * @param usNodeId
     *            交叉点ID
     */
    public GPoi(GCoord Coord, int lCategoryID, int lDistance, int lMatchCode, int lHilightFlag,
            int lAdminCode, int lPoiId, short siELonOff, short siELatOff, String szName,
            String szAddr, String szTel, int lPoiIndex, byte ucFlag, byte Reserved, short usNodeId) {
        // Coord is kept by reference, not copied.
        this.Coord = Coord;
        this.lCategoryID = lCategoryID;
        this.lDistance = lDistance;
        this.lMatchCode = lMatchCode;
        this.lHilightFlag = lHilightFlag;
        this.lAdminCode = lAdminCode;
        this.lPoiId = lPoiId;
        // The offsets are shorts relative to the city's lower-left corner, so each must fit -32768
        // to 32767.
        this.siELonOff = siELonOff;
        this.siELatOff = siELatOff;
        this.szName = szName;
        this.szAddr = szAddr;
        this.szTel = szTel;
        this.lPoiIndex = lPoiIndex;
        // Per its doc, bits 1-5 hold the alias count, so five bits allow 0 to 31 aliases; bit 6
        // flags nav point data and bit 7 flags outline points. Java byte is signed, so test the
        // bits on ucFlag & 0xFF.
        this.ucFlag = ucFlag;
        // Despite its name, Reserved carries data: bit 7 marks a valid AOI.
        this.Reserved = Reserved;
        this.usNodeId = usNodeId;
    }
}
