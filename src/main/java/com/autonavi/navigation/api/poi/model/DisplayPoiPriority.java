/*
 * A mutable pair of category code and display level, copied into engine structs when applied.
 */
package com.autonavi.navigation.api.poi.model;

/**
 * POI 类别的显示优先级
 */
public class DisplayPoiPriority {
    /** 类别编码 */
    public int category;
    /** 显示级别 */
    public int level;

    public DisplayPoiPriority(int category, int level) {
        this.category = category;
        this.level = level;
    }
}
