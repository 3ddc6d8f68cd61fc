package com.autonavi.navigation.api.route;

/** TODO */
public final class RouteManager {
    public RouteManager() {
    }
}
