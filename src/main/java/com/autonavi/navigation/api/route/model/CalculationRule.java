package com.autonavi.navigation.api.route.model;

/**
 * 路径计算规则. The order is the engine's route option and the index of a route in
 * CalculationResult.getRoutes().
 */
public enum CalculationRule {
    /** 推荐路线 */
    RECOMMEND,
    /** 高速优先 */
    HIGHWAY,
    /** 经济路线 */
    ECONOMIC,
    /** 最短路线 */
    SHORTEST
}
