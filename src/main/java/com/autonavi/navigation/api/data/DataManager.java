/*
 * Forwards administrative-area queries to the delegate it takes from ApiHolder when it is
 * constructed. Both point-based queries chain two steps: they first get the code at the point,
 * then the detail for that code, and a code of 0 stops the chain with null.
 */
package com.autonavi.navigation.api.data;

import com.autonavi.navigation.api.data.delegate.DataManagerDelegate;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.map.model.LatLng;

import java.util.List;

/**
 * 行政区数据
 */
public final class DataManager {
    /**
     * Read once in the constructor; later calls never consult ApiHolder again.
     */
    private final DataManagerDelegate dataManagerDelegate;

    public DataManager() {
        this.dataManagerDelegate = ApiHolder.getInstance().getDataManagerDelegate();
    }

    /**
     * @return 行政区详细信息, 未知的编码返回 null
     */
    public AdminAreaDetail getAdminAreaDetail(int adminCode) {
        return dataManagerDelegate.getAdminAreaDetail(adminCode);
    }

    /**
     * @return 该点所在行政区的详细信息, 数据范围外返回 null
     */
    public AdminAreaDetail getAdminAreaDetail(LatLng latLng) {
        int adminCode = getAdminCode(latLng);
        // A code of 0 means the point is outside the data, so the detail lookup is skipped and
        // null is returned.
        return adminCode == 0 ? null : getAdminAreaDetail(adminCode);
    }

    /**
     * @return 该点所在行政区编码, 数据范围外返回 0
     */
    public int getAdminCode(LatLng latLng) {
        return dataManagerDelegate.getAdminCode(latLng);
    }

    /**
     * @return 该行政区 (整体) 及其下级行政区 (AdminArea) 列表, 未知的编码返回 null
     */
    public List getAdminAreas(int parentAdminCode) {
        return dataManagerDelegate.getAdminAreas(parentAdminCode);
    }

    /**
     * @return 可修改的省级行政区 (AdminArea) 列表, 最后一项为全国 (编码 0)
     */
    public List getAllProvinces() {
        return dataManagerDelegate.getAllProvinces();
    }

    /**
     * @param cityCode 城市编码 (直辖市为省级编码)
     * @return 该城市是否支持实时交通
     */
    public boolean isSupportTraffic(int cityCode) {
        return dataManagerDelegate.isSupportTraffic(cityCode);
    }

    /**
     * @return 该点是否有本地行政区数据
     */
    public boolean hasAdminAreaData(LatLng latLng) {
        AdminAreaDetail detail = getAdminAreaDetail(latLng);
        // A point outside the data gives a null detail and so false, the same answer as an area
        // whose hasData is false.
        return detail != null && detail.hasData;
    }
}
