package com.autonavi.navigation.api.map.model;

/**
 * 地图显示类型
 */
public enum MapType {
    /** 主图 */
    DEFAULT,
    /** 单路线全览 */
    SINGLE_ROUTE_OVERVIEW,
    /** 多路线全览 */
    MULTI_ROUTE_OVERVIEW,
    /** 多路线不同比例尺 */
    MULTI_ROUTE_DIFF,
    /** 路口 (参数: 路段 id) */
    TURNING,
    /** POI */
    POI,
    /** 区域规避 */
    DETOUR_REGION,
    /** 高速出入口 */
    HIGHWAY_GATE
}
