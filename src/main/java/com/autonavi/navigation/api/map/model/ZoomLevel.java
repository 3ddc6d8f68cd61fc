/*
 * The fixed map scales, each carrying its display range in metres. valueOf(int) looks a scale up
 * by exact range, so 1000 gives ZOOM_1_KM and 300 matches none and gives null.
 */
package com.autonavi.navigation.api.map.model;

/**
 * 比例尺: the range the map shows, in metres.
 */
public enum ZoomLevel {
    ZOOM_15_M(15),
    ZOOM_25_M(25),
    ZOOM_50_M(50),
    ZOOM_100_M(100),
    ZOOM_200_M(200),
    ZOOM_500_M(500),
    ZOOM_1_KM(1000),
    ZOOM_2_KM(2000),
    ZOOM_5_KM(5000),
    ZOOM_10_KM(10000),
    ZOOM_50_KM(50000),
    ZOOM_200_KM(200000),
    ZOOM_500_KM(500000);

    /** 显示范围, 单位: 米 */
    public final int value;

    ZoomLevel(int value) {
        this.value = value;
    }

    public static ZoomLevel valueOf(int zoomValue) {
        for (ZoomLevel level : values()) {
            if (level.value == zoomValue) {
                return level;
            }
        }
        return null;
    }
}
