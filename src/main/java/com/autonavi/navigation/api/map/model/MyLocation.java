/*
 * An immutable record of the car's position, its bearing in degrees and the name of its road.
 */
package com.autonavi.navigation.api.map.model;

/**
 * 我的位置 (车位)
 */
public class MyLocation {
    public final LatLng position;
    /** 方向, 单位: 度 */
    public final int bearing;
    public final String roadName;

    public MyLocation(LatLng position, int bearing, String roadName) {
        this.position = position;
        this.bearing = bearing;
        this.roadName = roadName;
    }
}
