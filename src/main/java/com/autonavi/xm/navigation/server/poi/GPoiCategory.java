package com.autonavi.xm.navigation.server.poi;

/**
 * POI分类信息级联 Note:nNumberOfSubCategory大于0时,pSubCategory 指向 poi 指针 否则为0
 */

public class GPoiCategory {

    /** POI分类ID */
    public int lCategoryID;
    /** 子分类数量 */
    public short nNumberOfSubCategory;
    /** 保留字段 */
    public short Reserved;
    /** POI分类名字（GBK） */
    public String szName;
    /** 子分类列表 GPoiCategory[nSubItemNo] */
    public GPoiCategory[] pSubCategory;

    /** 构造函数 */
    public GPoiCategory() {
    }

    /**
     * 构造函数
     * @param lCategoryID               POI分类ID
     * @param nNumberOfSubCategory      子分类数量
     * @param Reserved                  保留字段
     * @param szName                    POI分类名字（GBK）
     * @param pSubCategory              子分类列表 GPoiCategory[nSubItemNo]
     */
    public GPoiCategory(int lCategoryID, short nNumberOfSubCategory, short Reserved, String szName,
            GPoiCategory[] pSubCategory) {
        this.lCategoryID = lCategoryID;
        // pSubCategory is set only when nNumberOfSubCategory is above 0; leaf categories carry
        // null, so check the count first.
        this.nNumberOfSubCategory = nNumberOfSubCategory;
        this.Reserved = Reserved;
        this.szName = szName;
        // Children are GPoiCategory again, so categories nest recursively.
        this.pSubCategory = pSubCategory;
    }
}
