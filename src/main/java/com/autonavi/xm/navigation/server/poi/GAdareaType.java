package com.autonavi.xm.navigation.server.poi;

/**
 * 行政区划类型
 */

public enum GAdareaType {

    /** 省级 */
    ADAREA_TYPE_PROVINCE,
    /** 市级 */
    ADAREA_TYPE_CITY,
    /** 镇/县/区 */
    ADAREA_TYPE_TOWN,
    /** 全国级 */
    ADAREA_TYPE_CHINA

}
