package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * Poi出入口信息
 */

public class GPoiGateItem {

    /** 出入口类型 */
    public GPoiGateType eGateType;
    /** 出入口坐标相对于中心点经度偏移 */
    public short siX;
    /** 出入口坐标相对于中心点纬度偏移 */
    public short siY;
    /** 出入口坐标(Cesiu) */
    public GCoord Coord;
    /** 出入口名称（GBK），最多到16位 */
    public String szGateName;

    /** 构造函数 */
    public GPoiGateItem() {
    }

    /**
     * 构造函数
     * @param eGateType            出入口类型
     * @param siX                  出入口坐标相对于中心点经度偏移
     * @param siY                  出入口坐标相对于中心点纬度偏移
     * @param Coord                出入口坐标(Cesiu)
     * @param szGateName           出入口名称（GBK），最多到16位
     */
    public GPoiGateItem(int eGateType, short siX, short siY, GCoord Coord, String szGateName) {
        // GPoiGateType.valueOf returns null for a code outside 0..2, leaving eGateType null.
        this.eGateType = GPoiGateType.valueOf(eGateType);
        this.siX = siX;
        this.siY = siY;
        this.Coord = Coord;
        // Names are limited to 16 per the doc, but nothing here truncates szGateName.
        this.szGateName = szGateName;
    }
}
