package com.autonavi.navigation.api.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.autonavi.navigation.api.R$styleable;
import com.autonavi.navigation.api.map.model.CameraPosition;

/**
 * Defines configuration options for a map.
 */
public final class AnMapOptions implements Parcelable {
    /**
     * Must stay public, static and named CREATOR for Android's Parcelable machinery to find it.
     */
    public static final AnMapOptions$AMapOptionsCreator CREATOR = new AnMapOptions$AMapOptionsCreator();
    /**
     * zoom controls enabled.
     */
    private boolean zoomControlsEnabled = true;
    /**
     * a CameraPosition.
     */
    private CameraPosition cameraPosition;
    /**
     * rotate gestures enabled.
     */
    private boolean rotateGesturesEnabled = true;
    /**
     * scroll gestures enabled
     */
    private boolean scrollGesturesEnabled = true;
    /**
     * tilt gestures enabled.
     */
    private boolean tiltGesturesEnabled = true;
    /**
     * zoom gestures enabled.
     */
    private boolean zoomGesturesEnabled = true;

    private boolean viewModeControlsEnabled = true;
    /**
     * 比例尺
     */
    private boolean zoomLevelEnabled = true;
    /**
     * GPS 喇叭
     */
    private boolean gpsAnnunciatorEnabled = true;

    private boolean allGesturesEnabled = true;

    /**
     * The only flag that defaults to false; every other boolean here starts true.
     */
    private boolean zOrderOnTop = false;

    /**
     * Returns null when attrs is null, so callers must handle a missing options object.
     */
    public static AnMapOptions createFromAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        TypedArray a = context.getResources().obtainAttributes(attrs, R$styleable.MapAttrs);
        AnMapOptions options = new AnMapOptions();
        // Indices are positions in R$styleable.MapAttrs; each setter runs only when hasValue is
        // true, so an attribute absent from XML leaves the field default in place.
        if (a.hasValue(6)) {
            options.setViewModeControlsEnabled(a.getBoolean(6, true));
        }
        if (a.hasValue(R$styleable.MapAttrs_uiRotateGestures)) {
            options.setRotateGesturesEnabled(a.getBoolean(R$styleable.MapAttrs_uiRotateGestures, true));
        }
        if (a.hasValue(10)) {
            options.setScrollGesturesEnabled(a.getBoolean(10, true));
        }
        if (a.hasValue(12)) {
            options.setTiltGesturesEnabled(a.getBoolean(12, true));
        }
        if (a.hasValue(11)) {
            options.setZoomGesturesEnabled(a.getBoolean(11, true));
        }
        if (a.hasValue(8)) {
            options.setZoomControlsEnabled(a.getBoolean(8, true));
        }
        // Stored whether or not camera attributes are present; whatever
        // CameraPosition.createFromAttributes returns is kept.
        options.setCameraPosition(CameraPosition.createFromAttributes(context, attrs));
        // The TypedArray must not be read after recycle; the camera position reads attrs, not a.
        a.recycle();
        return options;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Returns if the render layer is placed on top.
     */
    public boolean getZOrderOnTop() {
        return zOrderOnTop;
    }

    public boolean isAllGesturesEnabled() {
        return this.allGesturesEnabled;
    }

    public boolean isGpsAnnunciatorEnabled() {
        return this.gpsAnnunciatorEnabled;
    }

    /**
     * Returns if rotate gesture enabled
     *
     * @return a boolean option.
     */
    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    /**
     * Returns if scroll gestures enabled.
     *
     * @return a boolean option.
     */
    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    /**
     * Returns if tilt gestures enabled.
     *
     * @return a boolean option.
     */
    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    /**
     * Returns if view mode switch button enabled.
     *
     * @return a boolean option.
     */
    public boolean isViewModeControlsEnabled() {
        return this.viewModeControlsEnabled;
    }

    /**
     * Returns if zoom control enabled.
     *
     * @return a boolean option.
     */
    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    /**
     * Returns if zoom gestures enabled.
     *
     * @return a boolean option.
     */
    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    /**
     * Returns if zoom level control enabled.
     */
    public boolean isZoomLevelEnabled() {
        return this.zoomLevelEnabled;
    }

    /**
     * 所有手势开关
     *
     * @param gesturesEnabled true，all gestures enabled<p>false，all gestures disabled
     */
    public AnMapOptions setAllGesturesEnabled(boolean gesturesEnabled) {
        this.allGesturesEnabled = gesturesEnabled;
        return this;
    }

    /**
     * 地图中心点的位置{@link CameraPosition} <br>
     *
     * @param camera 地图视角
     * @return this
     */
    public AnMapOptions setCameraPosition(CameraPosition camera) {
        this.cameraPosition = camera;
        return this;
    }

    /**
     * 开关GPS喇叭<br>
     *
     * @param enabled 是否开启
     * @return this
     */
    public AnMapOptions setGpsAnnunciatorEnabled(boolean enabled) {
        this.gpsAnnunciatorEnabled = enabled;
        return this;
    }

    /**
     * 地图旋转手势开关
     *
     * @param rotateEnabled true，this feature enabled<p>false，this feature disabled
     */
    public AnMapOptions setRotateGesturesEnabled(boolean rotateEnabled) {
        this.rotateGesturesEnabled = rotateEnabled;
        return this;
    }

    /**
     * 地图滚屏手势开关
     *
     * @param scrollEnabled true，this feature enabled<p>false，this feature disabled
     */
    public AnMapOptions setScrollGesturesEnabled(boolean scrollEnabled) {
        this.scrollGesturesEnabled = scrollEnabled;
        return this;
    }

    /**
     * 地图倾斜手势开关
     *
     * @param tiltEnabled true，this feature enabled<p>false，this feature disabled
     */
    public AnMapOptions setTiltGesturesEnabled(boolean tiltEnabled) {
        this.tiltGesturesEnabled = tiltEnabled;
        return this;
    }

    /**
     * 切换视图模式开关
     *
     * @param enabled true，this feature enabled<p>false，this feature disabled<p>
     *                default true
     */
    public AnMapOptions setViewModeControlsEnabled(boolean enabled) {
        this.viewModeControlsEnabled = enabled;
        return this;
    }

    /**
     * Sets if the zoom control enabled.
     *
     * @param enabled true，map zoom control enabled<p>false，map zoom control disabled
     */
    public AnMapOptions setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
        return this;
    }

    /**
     * 地图放大缩小手势开关
     *
     * @param zoomEnabled true，this feature enabled<p>false，this feature disabled
     */
    public AnMapOptions setZoomGesturesEnabled(boolean zoomEnabled) {
        this.zoomGesturesEnabled = zoomEnabled;
        return this;
    }

    /**
     * Sets the default state for the zoom level control.
     *
     * @param level true，显示比例尺<br>
     */
    public AnMapOptions setZoomLevelEnabled(boolean level) {
        this.zoomLevelEnabled = level;
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order must match AnMapOptions$AMapOptionsCreator.createFromParcel: camera first, then
        // this ten-entry array, where index 4 is zoomControlsEnabled, index 6 is zoomLevelEnabled
        // and index 9 is zOrderOnTop. A new flag has to be added on both sides.
        out.writeParcelable(cameraPosition, flags);
        out.writeBooleanArray(new boolean[]{this.rotateGesturesEnabled, this.scrollGesturesEnabled, this.tiltGesturesEnabled, this.zoomGesturesEnabled, this.zoomControlsEnabled, this.viewModeControlsEnabled, this.zoomLevelEnabled, this.allGesturesEnabled, this.gpsAnnunciatorEnabled, this.zOrderOnTop});
    }

    /**
     * 设置渲染图层是否置于顶层 <br>
     *
     * @param on true 渲染图层置于顶层；false 渲染图层置于底层 <br>
     */
    public AnMapOptions zOrderOnTop(boolean on) {
        this.zOrderOnTop = on;
        return this;
    }
}
