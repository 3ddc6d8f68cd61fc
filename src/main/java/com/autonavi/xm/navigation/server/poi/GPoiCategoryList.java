package com.autonavi.xm.navigation.server.poi;

/**
 *Poi分类级联列表
 */

public class GPoiCategoryList {

    /** Poi分类数据数量 */
    public int lNumberOfCategory;
    /** Poi分类数据列表 GPoiCategory[lNumberOfCategory] */
    public GPoiCategory[] pCategory;

    /** 构造函数 */
    public GPoiCategoryList() {
    }

    /**
     * 构造函数
     * @param lNumberOfCategory Poi分类数据数量
     * @param pCategory         Poi分类数据列表 GPoiCategory[lNumberOfCategory]
     */
    public GPoiCategoryList(int lNumberOfCategory, GPoiCategory[] pCategory) {
        // Top level of the category tree; pCategory is documented as
        // GPoiCategory[lNumberOfCategory], but this is not enforced here.
        this.lNumberOfCategory = lNumberOfCategory;
        this.pCategory = pCategory;
    }
}
