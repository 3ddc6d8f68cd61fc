/*
 * Plain value with final fields; RoutePoint offers these as candidates and, once one is bound,
 * routes from its position.
 */
package com.autonavi.navigation.api.route.model;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * 道路
 */
public class Road {
    public final int id;
    public final String name;
    public final LatLng position;

    public Road(int id, String name, LatLng position) {
        this.id = id;
        this.name = name;
        this.position = position;
    }
}
