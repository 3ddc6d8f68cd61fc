package com.autonavi.navigation.api.map;

/**
 * Set via AnMap.setOnTrafficEnabledListener; enabled is the traffic layer's new state.
 */
public interface AnMap$OnTrafficEnabledListener {

    /**
     * 实时路况图层开关事件回调方法
     * @param enabled 实时路况图层开放状态
     */
    void onTrafficEnabled(boolean enabled);
}
