package com.autonavi.navigation.api.route.model;

import com.autonavi.navigation.api.poi.model.Poi;

/**
 * 路径点: 起点, 途经点或终点.
 */
public class RoutePoint {
    private final Poi poi;

    public RoutePoint(Poi poi) {
        this.poi = poi;
    }

    public Poi getPoi() {
        return poi;
    }
}
