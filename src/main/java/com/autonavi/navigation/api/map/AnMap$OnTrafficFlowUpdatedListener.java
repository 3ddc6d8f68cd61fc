package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.model.TrafficFlow;

/**
 * Added and removed through AnMap, so several listeners may be registered at once.
 */
public interface AnMap$OnTrafficFlowUpdatedListener {

    /**
     * 路况数据更新回调方法 <br>
     */
    void onTrafficFlowUpdated(TrafficFlow trafficFlow);
}
