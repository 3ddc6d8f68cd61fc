package com.autonavi.xm.navigation.server.poi;

/**
 * 行政区划信息
 */

public class GAdareaInfo {
    /** 行政区划编码 国标 */
    public int lAdminCode;
    /** 行政区划名称 GBK */
    public String szAdminName;

    /** 构造函数 */
    public GAdareaInfo() {
    }

    /**
     * 构造函数
     * @param lAdminCode        行政区划编码
     * @param szAdminName       行政区划名称
     */
    public GAdareaInfo(int lAdminCode, String szAdminName) {
        // A flat code and name pair; unlike GAdarea it holds no child areas.
        this.lAdminCode = lAdminCode;
        this.szAdminName = szAdminName;
    }
}
