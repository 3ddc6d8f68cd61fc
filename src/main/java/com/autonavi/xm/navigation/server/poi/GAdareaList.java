package com.autonavi.xm.navigation.server.poi;

/**
 * 行政区划级联列表
 */

public class GAdareaList {
    /** 行政区划数量 */
    public int lNumberOfAdarea;
    /** 行政区划数据列表 */
    public GAdarea[] pAdarea;

    /** 构造函数 */
    public GAdareaList() {
    }

    /**
     * 构造函数
     * @param lNumberOfAdarea         行政区划数量
     * @param pAdarea                 行政区划数据列表  GAdarea[lNumberOfAdarea]
     */
    public GAdareaList(int lNumberOfAdarea, GAdarea[] pAdarea) {
        // pAdarea is documented as GAdarea[lNumberOfAdarea]; this constructor does not enforce
        // that.
        this.lNumberOfAdarea = lNumberOfAdarea;
        this.pAdarea = pAdarea;
    }
}
