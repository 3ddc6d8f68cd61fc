package com.autonavi.navigation.api.map;

import android.graphics.Point;

import com.autonavi.navigation.api.map.internal.ProjectionDelegate;
import com.autonavi.navigation.api.map.model.LatLng;

/**
 * <pre>
 * 将屏幕坐标与经纬度相对应。
 * </pre>
 *
 */
public final class Projection {
    private final ProjectionDelegate delegate;

    /**
     * Package-private, so only code in this package creates it. All work goes to the delegate.
     */
    Projection(ProjectionDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * <pre>
     * 将地图上给定的屏幕坐标映射相应的经纬度。
     * </pre>
     *
     * @param point 屏幕的坐标（像素）
     * @return 屏幕坐标对应的经度/纬度
     */
    public LatLng fromScreenLocation(Point point) {
        // Pass-through with no null check. Any null handling of point or latLng is up to the
        // delegate.
        return delegate.fromScreenLocation(point);
    }

    /**
     * <pre>
     * 将地图上给定的经纬度映射到屏幕坐标。
     * </pre>
     *
     * @param latLng LatLng的位置 {@link LatLng}
     * @return 映射屏幕坐标系统的纬度/经度（像素）的Point坐标
     */
    public Point toScreenLocation(LatLng latLng) {
        return delegate.toScreenLocation(latLng);
    }

}
