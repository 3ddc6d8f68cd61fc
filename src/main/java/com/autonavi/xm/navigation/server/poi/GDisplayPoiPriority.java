package com.autonavi.xm.navigation.server.poi;

/**
 * SMap 用POI大分类数据 结构定义
 */

public class GDisplayPoiPriority {
    /** POI分类ID */
    public int nCategory;
    /** POI级别控制:第一位，一级；第二位，二级；..., 目前最多支持到六级 */
    public int poiDisplayLevel;
}
