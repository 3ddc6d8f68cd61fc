package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 经销商查询条件
 */

public class G4SSearchCondition {

    /** 行政区划编码 */
    public int nAdminCode;
    /** 中心点坐标 */
    public GCoord Coord;
    /** 周边经销商查询时，设置的该范围值，单位是米，为0的话，表示不启用该项 */
    public int nAroundRange;
    /** 车型ID */
    public int eMotorType;
    /** 经销商关键字 */
    public String szKeyword;

    /** 构造函数 */
    public G4SSearchCondition() {
    }

    /**
     * 构造函数 
     * @param nAdminCode          行政区划编码
     * @param Coord               中心点坐标
     * @param nAroundRange        周边经销商查询时，设置的该范围值，单位是米，为0的话，表示不启用该项 
     * @param eMotorType          车型ID
     * @param szKeyword           经销商关键字
     */
    public G4SSearchCondition(int nAdminCode, GCoord Coord, int nAroundRange, int eMotorType,
            String szKeyword) {
        this.nAdminCode = nAdminCode;
        this.Coord = Coord;
        // nAroundRange of 0 turns the around search off; a positive value is a radius in meters.
        this.nAroundRange = nAroundRange;
        // 0 here is G4S_MOTOR_TYPE_MOTOR, the other-brands value.
        this.eMotorType = eMotorType;
        this.szKeyword = szKeyword;
    }

}
