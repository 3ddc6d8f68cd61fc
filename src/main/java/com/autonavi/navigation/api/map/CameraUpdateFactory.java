/*
 * Builds CameraUpdate objects for pan, zoom, bearing, tilt, map-mode and whole-camera changes,
 * without applying anything to a map. Each working factory method asks one shared
 * CameraUpdateDelegate for an android Message describing the change and wraps that Message in a
 * new CameraUpdate. Methods that check their object arguments use JUnit's Assert.assertNotNull,
 * which throws an AssertionFailedError carrying the given text when the argument is null, before
 * the delegate is touched. Both zoomBy overloads throw UnsupportedOperationException without
 * consulting the delegate.
 */
package com.autonavi.navigation.api.map;

import android.graphics.Point;

import com.autonavi.navigation.api.map.internal.CameraUpdateDelegate;
import com.autonavi.navigation.api.map.internal.CameraUpdateDelegateImpl;
import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.ZoomLevel;

import junit.framework.Assert;

/**
 * <pre>
 * 定义改变地图视图的修改.<br>
 * </pre>
 *
 */
public final class CameraUpdateFactory {

    /**
     * Created lazily by getCameraUpdateDelegate and then shared by all factory calls while the
     * class stays loaded.
     */
    private static CameraUpdateDelegate cameraUpdateDelegate;

    private static CameraUpdateDelegate getCameraUpdateDelegate() {
        // The first call creates the CameraUpdateDelegateImpl, and later calls return that same
        // instance, so any state it keeps is shared across every update built here.
        if (cameraUpdateDelegate == null) {
            cameraUpdateDelegate = new CameraUpdateDelegateImpl();
        }
        return cameraUpdateDelegate;
    }

    /**
     * The degree value is passed to the delegate as given, with no range check in this class.
     */
    public static CameraUpdate bearBy(int offsetDegrees) {
        return new CameraUpdate(getCameraUpdateDelegate().bearBy(offsetDegrees));
    }

    public static CameraUpdate bearTo(int direction) {
        return new CameraUpdate(getCameraUpdateDelegate().bearTo(direction));
    }

    /**
     * <pre>
     * 返回一个把相机移动到给定位置的CameraUpdate.
     * </pre>
     *
     * @param cameraPosition 摄像头位置要转换到新的CameraPosition中
     * @return 一个用于改变相机方向的CameraUpdate对象
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        Assert.assertNotNull("cameraPosition can not be null", cameraPosition);
        return new CameraUpdate(getCameraUpdateDelegate().newCameraPosition(cameraPosition));
    }

    /**
     * <pre>
     * 把相机中心移动到给定的纬度和经度.
     * </pre>
     *
     * @param latLng 相机中心的纬度/经度
     * @return 用于更改相机中心（ {@link LatLng} ）的CameraUpdate
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        Assert.assertNotNull("latLng can not be null", latLng);
        return new CameraUpdate(getCameraUpdateDelegate().newLatLng(latLng));
    }

    /**
     * <pre>
     * 返回一个CameraUpdate，将相机中心(LatLng)和缩放级别更改为给定值。
     * </pre>
     *
     * @param latLng 相机中心的纬度/经度
     * @param zoom   新的缩放级别
     * @return 由地图相机纬度、经度、缩放级别组成的CameraUpdate
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, ZoomLevel zoom) {
        Assert.assertNotNull("latLng can not be null", latLng);
        Assert.assertNotNull("zoom can not be null", zoom);
        // The two assertions run in order, so when latLng and zoom are both null the error carries
        // the latLng message.
        return new CameraUpdate(getCameraUpdateDelegate().newLatLngZoom(latLng, zoom));
    }

    /**
     * mapMode reaches the delegate without an assertNotNull check, so what a null does depends on
     * the delegate.
     */
    public static CameraUpdate newMapMode(MapMode mapMode) {
        return new CameraUpdate(getCameraUpdateDelegate().newMapMode(mapMode));
    }

    /**
     * Takes no argument, so the delegate alone decides which mode counts as the next one.
     */
    public static CameraUpdate nextMapMode() {
        return new CameraUpdate(getCameraUpdateDelegate().nextMapMode());
    }

    /**
     * dx and dy are forwarded unchanged, and the delegate builds the scroll message from them.
     */
    public static CameraUpdate scrollBy(int dx, int dy) {
        return new CameraUpdate(getCameraUpdateDelegate().scrollBy(dx, dy));
    }

    public static CameraUpdate tiltBy(int pitchDegree) {
        return new CameraUpdate(getCameraUpdateDelegate().tiltBy(pitchDegree));
    }

    public static CameraUpdate tiltTo(int pitchMin) {
        return new CameraUpdate(getCameraUpdateDelegate().tiltTo(pitchMin));
    }

    /**
     * <pre>
     * 暂不支持，总是抛出 {@link UnsupportedOperationException}.
     * </pre>
     *
     * @param amount 改变相机缩放级别
     */
    public static CameraUpdate zoomBy(int amount) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws before amount or focus are used, so a null focus is never examined.
     */
    public static CameraUpdate zoomBy(int amount, Point focus) {
        throw new UnsupportedOperationException();
    }

    /**
     * <pre>
     * 返回一个放大地图视图的CameraUpdate。<br>
     * 这种方法改变相机的缩放水平。
     * </pre>
     *
     * @return 放大和改变缩放级别的CameraUpdate
     */
    public static CameraUpdate zoomIn() {
        return new CameraUpdate(getCameraUpdateDelegate().zoomIn());
    }

    /**
     * <pre>
     * 返回一个缩小地图视图的CameraUpdate。<br>
     * 这种方法改变相机的缩放水平。
     * </pre>
     *
     * @return 缩小和改变缩放级别的CameraUpdate
     */
    public static CameraUpdate zoomOut() {
        return new CameraUpdate(getCameraUpdateDelegate().zoomOut());
    }

    /**
     * <pre>
     * Returns a CameraUpdate that sets the camera to a given zoom level.
     * </pre>
     *
     * @param zoom 新的缩放关卡的摄像机
     * @return 一个将摄像机设置为给定缩放级别的CameraUpdate
     */
    public static CameraUpdate zoomTo(ZoomLevel zoom) {
        Assert.assertNotNull("zoom can not be null", zoom);
        return new CameraUpdate(getCameraUpdateDelegate().zoomTo(zoom));
    }

}
