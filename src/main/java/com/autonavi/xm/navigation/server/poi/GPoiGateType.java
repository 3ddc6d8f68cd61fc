/*
 * Names three gate kinds (exit, entrance, or both at one point) and decodes them from integers by
 * ordinal.
 */
package com.autonavi.xm.navigation.server.poi;

/**
 * 出入口类型
 */

public enum GPoiGateType {

    /** 出入口类型：出口 */
    POI_GATE_TYPE_EXIT,
    /** 出入口类型：入口 */
    POI_GATE_TYPE_ENTRANCE,
    /** 出入口类型：出入口（同一个点） */
    POI_GATE_TYPE_EXIT_ENTRANCE;

    /**
     * 2 gives POI_GATE_TYPE_EXIT_ENTRANCE; out-of-range input returns null, and reordering the
     * constants changes the decoding.
     */
    public static final GPoiGateType valueOf(int lValue) {
        GPoiGateType result = null;
        GPoiGateType[] cachedValues = values();
        if (lValue >= 0 && lValue < cachedValues.length) {
            result = cachedValues[lValue];
        }
        return result;
    }
}
