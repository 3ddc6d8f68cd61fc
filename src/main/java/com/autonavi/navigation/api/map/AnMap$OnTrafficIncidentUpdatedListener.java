package com.autonavi.navigation.api.map;

import java.util.List;

/**
 * Added and removed through AnMap; receives a raw List of incidents.
 */
public interface AnMap$OnTrafficIncidentUpdatedListener {

    /**
     * 热点信息更新回调方法<br>
     *
     * @param incidents
     * 			热点事件信息列表
     *
     */
    void onTrafficIncidentUpdated(List incidents);
}
