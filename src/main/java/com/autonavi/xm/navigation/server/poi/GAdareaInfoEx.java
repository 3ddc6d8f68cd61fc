package com.autonavi.xm.navigation.server.poi;

import com.autonavi.xm.navigation.server.GCoord;

/**
 * 行政区划信息
 */

public class GAdareaInfoEx {
    /** 行政区划编码 */
    public int lAdminCode;
    /** 省名称 */
    public String szProvName;
    /** 市名称 */
    public String szCityName;
    /** 镇/县/区名称 */
    public String szTownName;
    /** 区号 */
    public int nTel;
    /** 中心点 */
    public GCoord coorCenter;
    /** 数据是否有效 */
    public boolean bHasData;
    /** if bHasData, Total Data Bytes in AOI, or Total GBCode number * 9 Bytes in SubAOI*/
    public int nNumberOfBytes;

    /** 构造函数 */
    public GAdareaInfoEx() {
    }

    /**
     * 构造函数
     * @param lAdminCode          行政区划编码
     * @param szProvName          省名称
     * @param szCityName          市名称
     * @param szTownName          镇/县/区名称
     * @param nTel                区号
     * @param coorCenter          中心点
     * @param bHasData            数据是否有效
     * @param nNumberOfBytes      if bHasData, Total Data Bytes in AOI, or Total GBCode number * 9 Bytes in SubAOI
     */
    public GAdareaInfoEx(int lAdminCode, String szProvName, String szCityName, String szTownName,
            int nTel, GCoord coorCenter, boolean bHasData, int nNumberOfBytes) {
        this.lAdminCode = lAdminCode;
        this.szProvName = szProvName;
        this.szCityName = szCityName;
        this.szTownName = szTownName;
        // nTel is an int, so a leading zero is lost: 010 is stored as 10.
        this.nTel = nTel;
        this.coorCenter = coorCenter;
        this.bHasData = bHasData;
        // Meaningful only when bHasData is true: the AOI data size, or the GB code count times 9
        // in SubAOI, e.g. 4 codes give 36 bytes.
        this.nNumberOfBytes = nNumberOfBytes;
    }

}
