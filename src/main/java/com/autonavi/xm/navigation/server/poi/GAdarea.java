package com.autonavi.xm.navigation.server.poi;

/**
 * 国标行政区划级联
 */

public class GAdarea {

    /** 行政区划编码 国标 */
    public int lAdminCode;
    /** 行政区划名称 GBK */
    public String szAdminName;
    /** 行政区划拼音 */
    public String szAdminSpell;
    /** 子行政区划数量 */
    public int lNumberOfSubAdarea;
    /** 子行政区划列表 */
    public GAdarea[] pSubAdarea;

    /** 构造函数 */
    public GAdarea() {
    }

    /**
     * 构造函数
     * @param lAdminCode        行政区划编码
     * @param szAdminName       行政区划名称
     * @param szAdminSpell      行政区划拼音
     * @param lNumberOfSubAdarea 子行政区划数量
     * @param pSubAdarea         子行政区划列表
     */
    public GAdarea(int lAdminCode, String szAdminName, String szAdminSpell, int lNumberOfSubAdarea,
            GAdarea[] pSubAdarea) {
        this.lAdminCode = lAdminCode;
        this.szAdminName = szAdminName;
        this.szAdminSpell = szAdminSpell;
        // Count and array are stored independently; nothing here keeps lNumberOfSubAdarea equal to
        // pSubAdarea.length.
        this.lNumberOfSubAdarea = lNumberOfSubAdarea;
        // Children are GAdarea again, forming a recursive tree.
        this.pSubAdarea = pSubAdarea;
    }
}
