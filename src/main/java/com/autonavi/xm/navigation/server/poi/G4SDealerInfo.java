package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 经销商信息
 */

public class G4SDealerInfo {
    /** 经销商ID位于经销商整个文本信息中的offset(start from 0) */
    public int nID;
    /** 行政区划编码 */
    public int nAdminCode;
    /** 经销商坐标 */
    public GCoord Coord;
    /** 经销商坐标，相对于城市左下角的经度偏移距离 */
    public short siLonOff;
    /** 经销商坐标，相对于城市左下角的纬度偏移距离 */
    public short siLatOff;
    /** 经销商名称 */
    public String szName;
    /** 详细地址 */
    public String szAddr;
    /** 联系电话 */
    public String szTel;
    /** 传真 */
    public String szFax;
    /** 经销商类型，self/G4S */
    public int eDealerType;
    /** 车型ID */
    public int eMotorType;
    /** 到中心点距离，单位：米，仅供查询用 */
    public int lDistance;

    /** 构造函数 */
    public G4SDealerInfo() {
    }

    /**
     * 构造函数
     * @param nID      经销商ID位于经销商整个文本信息中的offset(start from 0)
     * @param nAdminCode   行政区划编码
     * @param Coord     经销商坐标
     * @param siLonOff     经销商坐标，相对于城市左下角的经度偏移距离
     * @param siLatOff     经销商坐标，相对于城市左下角的纬度偏移距离
     * @param szName      经销商名称
     * @param szAddr      详细地址
     * @param szTel       联系电话
     * @param szFax       传真
     * @param eDealerType    经销商类型，self/G4S
     * @param eMotorType     车型ID
     * @param lDistance   到中心点距离，单位：米，仅供查询用
     */
    public G4SDealerInfo(int nID, int nAdminCode, GCoord Coord, short siLonOff, short siLatOff,
            String szName, String szAddr, String szTel, String szFax, int eDealerType,
            int eMotorType, int lDistance) {
        this.nID = nID;
        this.nAdminCode = nAdminCode;
        // Coord is stored by reference; later changes to the passed GCoord show up here.
        this.Coord = Coord;
        // siLonOff and siLatOff are shorts, so each offset must fit -32768 to 32767.
        this.siLonOff = siLonOff;
        this.siLatOff = siLatOff;
        this.szName = szName;
        this.szAddr = szAddr;
        this.szTel = szTel;
        this.szFax = szFax;
        this.eDealerType = eDealerType;
        // eMotorType takes a G4SMotorType value; those are single-bit flags, e.g. BUICK 0x1, KIA
        // 0x20.
        this.eMotorType = eMotorType;
        this.lDistance = lDistance;
    }

}
