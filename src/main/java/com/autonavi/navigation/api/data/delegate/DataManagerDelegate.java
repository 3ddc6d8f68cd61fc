package com.autonavi.navigation.api.data.delegate;

import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.map.model.LatLng;

import java.util.List;

/**
 * The administrative data behind DataManager.
 */
public interface DataManagerDelegate {
    /** @return the admin code at the point, 0 when the point lies outside the data */
    int getAdminCode(LatLng latLng);

    /** @return null for an unknown code */
    AdminAreaDetail getAdminAreaDetail(int adminCode);

    /** @return the parent area as a whole, then the AdminAreas under it; null for an unknown code */
    List getAdminAreas(int parentAdminCode);

    /** @return the provinces, then the whole country (code 0) */
    List getAllProvinces();

    boolean isSupportTraffic(int cityCode);
}
