package com.autonavi.navigation.api.map;

/**
 * Carries no position, unlike OnMapClickListener, which gets a LatLng.
 */
public interface AnMap$OnMapActionUpListener {
    /**
     * 地图 Touch 离开屏幕时回调
     */
    void onActionUp();
}
