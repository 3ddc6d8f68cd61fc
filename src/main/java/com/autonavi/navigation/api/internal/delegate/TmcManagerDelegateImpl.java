package com.autonavi.navigation.api.internal.delegate;

import com.autonavi.navigation.api.map.AnMap;

/** TODO map */
public class TmcManagerDelegateImpl implements TmcManagerDelegate {
    @Override
    public void setCustomTrafficDataEnabled(boolean enabled) {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public void setTrafficDataSource(AnMap.TrafficDataSource dataSource) {
        throw new UnsupportedOperationException("TODO map");
    }
}
