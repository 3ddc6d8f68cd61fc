package com.autonavi.navigation.api.route.delegate;

public interface RouteManagerDelegate {
}
