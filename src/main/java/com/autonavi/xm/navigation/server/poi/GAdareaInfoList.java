/*
 * Pairs a count of administrative areas with their GAdareaInfo array.
 */
package com.autonavi.xm.navigation.server.poi;

/**
 * 行政区划信息列表
 */

public class GAdareaInfoList {

    /** 行政区划数量 */
    public int lNumberOfAdareaInfo;
    /** 行政区划数据列表 */
    public GAdareaInfo[] pAdareaInfo;

    /** 构造函数 */
    public GAdareaInfoList() {
    }

    /**
     * 构造函数
     */
    public GAdareaInfoList(int lNumberOfAdareaInfo, GAdareaInfo[] pAdareaInfo) {
        // The count is stored as given and never checked against pAdareaInfo.length.
        this.lNumberOfAdareaInfo = lNumberOfAdareaInfo;
        this.pAdareaInfo = pAdareaInfo;
    }
}
