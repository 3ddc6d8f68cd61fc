package com.autonavi.navigation.api.map;

/**
 * Zoom-in and zoom-out availability are reported separately, so either can change alone.
 */
public interface AnMap$OnZoomEnabledListener {

    /**
     * ZoomInEnable
     * @param isEnabled
     *            是否可放大
     */
    void onZoomInEnabled(boolean isEnabled);
    /**
     * ZoomOutEnable
     * @param isEnabled
     *            是否可缩小
     */
    void onZoomOutEnabled(boolean isEnabled);
}
