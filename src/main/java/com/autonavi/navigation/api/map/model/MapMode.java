package com.autonavi.navigation.api.map.model;

/**
 * 地图模式, in the engine's GMapViewMode order.
 */
public enum MapMode {
    /** 北向上 */
    MODE_NORTH,
    /** 车头向上 */
    MODE_CAR,
    /** 3D */
    MODE_3D;

    public static MapMode valueOf(int nativeValue) {
        for (MapMode mode : values()) {
            if (mode.ordinal() == nativeValue) {
                return mode;
            }
        }
        return null;
    }
}
