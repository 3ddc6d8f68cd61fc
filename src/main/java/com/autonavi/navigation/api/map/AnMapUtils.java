/*
 * Static helpers that read the map's selection-centre cursor and the user's own location from the
 * map delegate, and turn either point into an administrative code through the data delegate. Each
 * admin-code lookup walks a chain: info object from the map delegate, then its position, then the
 * data-delegate lookup. A null at either of the first two steps returns -1 without calling the
 * data delegate. Both delegates are fetched from ApiHolder once, when the class is first used, so
 * ApiHolder must already be able to supply them by then.
 */
package com.autonavi.navigation.api.map;

import com.autonavi.navigation.api.data.delegate.DataManagerDelegate;
import com.autonavi.navigation.api.internal.core.ApiHolder;
import com.autonavi.navigation.api.map.internal.MapManagerDelegate;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MyLocation;

/**
 * <pre>
 * 选图中心或我的位置相关 的工具
 * </pre>
 */

public final class AnMapUtils {
    /**
     * Read during static initialisation and kept for the life of the class, so a delegate replaced
     * in ApiHolder later is not seen here.
     */
    private static final MapManagerDelegate mapManagerDelegate = ApiHolder.getInstance().getMapManagerDelegate();
    private static final DataManagerDelegate dataManagerDelegate = ApiHolder.getInstance().getDataManagerDelegate();

    /**
     * Private constructor, because the class exposes only static members.
     */
    private AnMapUtils() {
    }

    /**
     * <pre>
     * 返回选图中心所属行政编码.
     * </pre>
     *
     * @return 选图中心所属行政编码，无效值将返回-1
     */
    public static int getDefaultMapCursorAdminCode() {
        final LatLng latLng = getDefaultMapCursorLatLng();
        if (latLng != null) {
            return dataManagerDelegate.getAdminCode(latLng);
        } else {
            return -1;
        }
    }

    /**
     * <pre>
     * 返回选图中心信息.
     * </pre>
     *
     * @return 中心位置信息
     */
    public static MapCursorInfo getDefaultMapCursorInfo() {
        return mapManagerDelegate.getDefaultMapCursorInfo();
    }

    /**
     * <pre>
     * 返回选图中心的经纬度.
     * </pre>
     *
     * @return 中心位置处的经纬度，如果定位无效将返回{@code null}
     */
    public static LatLng getDefaultMapCursorLatLng() {
        final MapCursorInfo mapCursorInfo = getDefaultMapCursorInfo();
        if (mapCursorInfo != null) {
            // Only the position field is taken, so a non-null info whose position is null is
            // passed up as null, and the admin-code lookup then returns -1.
            return mapCursorInfo.position;
        } else {
            return null;
        }
    }

    /**
     * <pre>
     * 返回我的位置所属行政编码.
     * </pre>
     *
     * @return 我的位置所属行政编码，无效值将返回-1
     */
    public static int getMyAdminCode() {
        final LatLng latLng = getMyLatLng();
        if (latLng != null) {
            return dataManagerDelegate.getAdminCode(latLng);
        } else {
            return -1;
        }
    }

    /**
     * <pre>
     * 返回我的位置的经纬度.
     * </pre>
     *
     * @return 我的位置经纬度，如果定位无效将返回{@code null}
     */
    public static LatLng getMyLatLng() {
        final MyLocation myLocation = getMyLocation();
        if (myLocation != null) {
            return myLocation.position;
        } else {
            return null;
        }
    }

    /**
     * <pre>
     * 返回我的位置信息.
     * </pre>
     *
     * @return 我的位置信息
     */
    public static MyLocation getMyLocation() {
        return mapManagerDelegate.getMyLocation();
    }

}
