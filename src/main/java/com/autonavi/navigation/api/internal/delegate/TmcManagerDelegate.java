package com.autonavi.navigation.api.internal.delegate;

import com.autonavi.navigation.api.map.AnMap;

/**
 * Takes the traffic data that the application downloads itself.
 */
public interface TmcManagerDelegate {
    void setCustomTrafficDataEnabled(boolean enabled);

    void setTrafficDataSource(AnMap.TrafficDataSource dataSource);
}
