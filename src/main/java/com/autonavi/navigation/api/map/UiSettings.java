package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.map.internal.SettingsDelegate;

/**
 * <pre>
 * 定义了用户控制{@link AnMap}所使用的界面元素的设置。
 * </pre>
 *
 */
public final class UiSettings {
    /**
     * All state lives in the delegate and this class keeps none. Two UiSettings over one delegate
     * see each other's changes at once.
     */
    private final SettingsDelegate settingsDelegate;

    /**
     * @param settingsDelegate Interface to access the underlying UiSettings impl
     */
    UiSettings(SettingsDelegate settingsDelegate) {
        // Package-private, so only map code in this package hands these out.
        this.settingsDelegate = settingsDelegate;
    }

    /**
     * Reads the combined gesture flag from the delegate. Whether it tracks the individual gesture
     * setters depends on the delegate.
     */
    public boolean isAllGesturesEnabled() {
        return settingsDelegate.isAllGesturesEnabled();
    }

    public boolean isGpsAnnunciatorEnabled() {
        return settingsDelegate.isGpsAnnunciatorEnabled();
    }

    /**
     * <pre>
     * 获取是否显示路名。
     * </pre>
     *
     * @return true（显示路名）
     */
    public boolean isGuideboardEnabled() {
        return settingsDelegate.isGuideboardEnabled();
    }

    /**
     * <pre>
     * 获取是否显示高速公路标记。
     * </pre>
     *
     * @return true（显示高速公路标识）
     */
    public boolean isHighwaysignsEnabled() {
        return settingsDelegate.isHighwaysignsEnabled();
    }

    /**
     * <pre>
     * 获得：获得模式控件是否启用。
     * </pre>
     *
     * @return true（模式控制enable）
     */
    public boolean isMapModeControlsEnabled() {
        return settingsDelegate.isMapModeControlsEnabled();
    }

    /**
     * <pre>
     * 显示当前位置按钮
     * </pre>
     *
     * @return {@code true} 是否显示当前位置
     */
    public boolean isMyLocationControlsEnabled() {
        return settingsDelegate.isMyLocationControlsEnabled();
    }

    /**
     * <pre>
     * 获取旋转手势是否启用。
     * </pre>
     *
     * @return {@code true}是否启用旋转
     */
    public boolean isRotateGesturesEnabled() {
        return settingsDelegate.isRotateGesturesEnabled();
    }

    /**
     * <pre>
     * 返回是否启用平移手势。
     * </pre>
     *
     * @return true（允许平移）
     */
    public boolean isScrollGesturesEnabled() {
        return settingsDelegate.isScrollGesturesEnabled();
    }

    /**
     * Tilt, rotate, scroll and zoom gestures each have their own getter and setter pair. Fling has
     * a setter but no getter in this class.
     */
    public boolean isTiltGesturesEnabled() {
        return settingsDelegate.isTiltGesturesEnabled();
    }

    /**
     * <pre>
     * 获取所有变焦控件是否默认已启用。
     * </pre>
     */
    public boolean isZoomControlsEnabled() {
        // Zoom controls, zoom level and zoom view are three separate flags with separate setters.
        return settingsDelegate.isZoomControlsEnabled();
    }

    /**
     * <pre>
     * 返回默认是否启用 双击放大、双击缩小的。
     * </pre>
     *
     * @return 是否允许使用双击缩放
     */
    public boolean isZoomGesturesEnabled() {
        return settingsDelegate.isZoomGesturesEnabled();
    }

    /**
     * <pre>
     * 获取是否显示地图缩放等级。<br>
     * 不同的地图缩放级别对应的图像按比例获取。
     * </pre>
     *
     * @return true（允许显示缩放级别）
     */
    public boolean isZoomLevelEnabled() {
        return settingsDelegate.isZoomLevelEnabled();
    }

    /**
     * <pre>
     * 获取缩放气泡是否启用。
     * </pre>
     *
     * @return true（缩放符号enable）
     */
    public boolean isZoomViewEnabled() {
        return settingsDelegate.isZoomViewEnabled();
    }

    /**
     * <pre>
     * 设置所有默认启用或禁用的手势。
     * <p>
     * 这不包括的控制缩放控件和我的位置按钮。<br>
     * 要更改这些选项，请使用 {@link #setMyLocationControlsEnabled(boolean)}
     * 和 {@link #setZoomControlsEnabled(boolean)} 方法.
     * </p>
     * </pre>
     *
     * @param enabled 手势控制enable
     */
    public void setAllGesturesEnabled(boolean enabled) {
        // Every setter forwards at once, without batching, so the delegate sees calls in exactly
        // the order they are made.
        settingsDelegate.setAllGesturesEnabled(enabled);
    }

    /**
     * <pre>
     * 设置所有地图控件启用或禁用。
     * </pre>
     *
     * @param enabled 地图控制enable
     */
    public void setAllMapControlsEnabled(boolean enabled) {
        // This setter has no matching getter here, so to confirm the result read the individual
        // control getters.
        settingsDelegate.setAllMapControlsEnabled(enabled);
    }

    /**
     * There is no isFlingGesturesEnabled here, so this flag can only be written through this
     * class.
     */
    public void setFlingGesturesEnabled(boolean enabled) {
        settingsDelegate.setFlingGesturesEnabled(enabled);
    }

    /**
     * <pre>
     * 设置是否启用gps icon 。
     * </pre>
     *
     * @param enabled 是否启用gps图表示。
     */
    public void setGpsAnnunciatorEnabled(boolean enabled) {
        settingsDelegate.setGpsAnnunciatorEnabled(enabled);
    }

    /**
     * <pre>
     * 设置是否显示路名。
     * </pre>
     *
     * @param enabled true（显示路名）
     */
    public void setGuideboardEnabled(boolean enabled) {
        settingsDelegate.setGuideboardEnabled(enabled);
    }

    /**
     * <pre>
     * 设置是否显示高速公路标识。
     * </pre>
     *
     * @param enabled true（显示高速公路标识）
     */
    public void setHighwaysignsEnabled(boolean enabled) {
        settingsDelegate.setHighwaysignsEnabled(enabled);
    }

    /**
     * <pre>
     * 设置是否启用地图模式控件。
     * </pre>
     *
     * @param enabled 地图模式控制enable
     */
    public void setMapModeControlsEnabled(boolean enabled) {
        settingsDelegate.setMapModeControlsEnabled(enabled);
    }

    /**
     * <pre>
     * 启用或禁用“我的位置”按钮和图层。
     * </pre>
     *
     * @param enabled {@code true}  我的位置按钮和图层enable
     */
    public void setMyLocationControlsEnabled(boolean enabled) {
        settingsDelegate.setMyLocationControlsEnabled(enabled);
    }

    /**
     * <pre>
     * 设置是否启用旋转手势。
     * </pre>
     *
     * @param enabled {@code true}  旋转手势enable
     */
    public void setRotateGesturesEnabled(boolean enabled) {
        settingsDelegate.setRotateGesturesEnabled(enabled);
    }

    /**
     * <pre>
     * 允许和禁用平移手势
     * </pre>
     *
     * @param enabled 允许平移
     */
    public void setScrollGesturesEnabled(boolean enabled) {
        settingsDelegate.setScrollGesturesEnabled(enabled);
    }

    /**
     * Pairs with isTiltGesturesEnabled. A value set here is read back from the same delegate.
     */
    public void setTiltGesturesEnabled(boolean enabled) {
        settingsDelegate.setTiltGesturesEnabled(enabled);
    }

    /**
     * <pre>
     *  启用或禁用所有放大上的控制。
     * </pre>
     *
     * @param enabled 放大控制 enabled
     */
    public void setZoomControlsEnabled(boolean enabled) {
        settingsDelegate.setZoomControlsEnabled(enabled);
    }

    /**
     * <pre>
     * 设置双击变焦是否enable
     * </pre>
     *
     * @param enabled 双击变焦是否enable
     */
    public void setZoomGesturesEnabled(boolean enabled) {
        settingsDelegate.setZoomGesturesEnabled(enabled);
    }

    /**
     * <pre>
     * 设置是否显示地图缩放等级图片。<br>
     * 不同的地图缩放级别对应的图像按比例获取。
     * </pre>
     *
     * @param enabled 是否允许显示缩放级别
     */
    public void setZoomLevelEnabled(boolean enabled) {
        settingsDelegate.setZoomLevelEnabled(enabled);
    }

    /**
     * <pre>
     * 设置是否启用按缩放气泡。
     * </pre>
     *
     * @param enabled {@code true} 缩放气泡enable
     */
    public void setZoomViewEnabled(boolean enabled) {
        settingsDelegate.setZoomViewEnabled(enabled);
    }

}
