/*
 * Holds an entry that is either a telephone or a coordinate; eFlag says which. The constructor
 * stores all three fields unchanged.
 */
package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * POI广告联动相关结构定义
 */

public class GCoordTel {
    public GCoordTelType eFlag;
    /** 电话或者坐标 */
    public GCoord Coord;
    public int lTelAreaCode;

    /** 构造函数 */
    public GCoordTel() {
    }

    /** 构造函数 */
    public GCoordTel(GCoordTelType eFlag, GCoord Coord, int lTelAreaCode) {
        this.eFlag = eFlag;
        this.Coord = Coord;
        this.lTelAreaCode = lTelAreaCode;
    }
}
