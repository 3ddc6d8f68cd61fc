package com.autonavi.navigation.api.map;

/**
 * Set via AnMap.setOnMapFlingListener; start and end arrive as separate calls.
 */
public interface AnMap$OnMapFlingListener {

    /**
     * 滑行开始回调函数
     */
    void onFlingStart();
    /**
     * 滑行结束回调函数
     */
    void onFlingEnd();

}
