package com.autonavi.navigation.api.internal.delegate;

import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.xm.navigation.engine.TrafficEngine;
import com.autonavi.xm.navigation.server.GStatus;

/**
 * Takes the traffic data the application downloads itself, when the application feeds its own
 * (custom) traffic data; otherwise the engine fetches traffic itself and a source is ignored. The
 * data of a successful source goes to the engine and the map's traffic listeners hear of it; a
 * failed source is reported as the traffic request's status.
 */
public class TmcManagerDelegateImpl implements TmcManagerDelegate {
    private boolean customTrafficDataEnabled;

    @Override
    public void setCustomTrafficDataEnabled(boolean enabled) {
        customTrafficDataEnabled = enabled;
    }

    @Override
    public void setTrafficDataSource(AnMap.TrafficDataSource dataSource) {
        if (!customTrafficDataEnabled) {
            return;
        }
        final TrafficEngine engine = TrafficEngine.getInstance();
        if (dataSource.resultCode == AnMap.TrafficDataSource.SUCCESS) {
            if (engine.setTrafficData(dataSource.data) == GStatus.GD_ERR_OK) {
                ApiHolder.getInstance().getMapManagerDelegate().notifyTrafficListeners();
            }
        } else {
            engine.reportRequestStatus(toStatus(dataSource.resultCode));
        }
    }

    private static GStatus toStatus(int resultCode) {
        switch (resultCode) {
            case AnMap.TrafficDataSource.NO_DATA:
                return GStatus.GD_ERR_NO_DATA;
            case AnMap.TrafficDataSource.NET_FAILED:
                return GStatus.GD_ERR_NET_FAILED;
            case AnMap.TrafficDataSource.NET_TIMEOUT:
                return GStatus.GD_ERR_NET_TIMEOUT;
            case AnMap.TrafficDataSource.NET_REQUESTFAILED:
                return GStatus.GD_ERR_NET_REQUESTFAILED;
            default:
                return GStatus.GD_ERR_FAILED;
        }
    }
}
