package com.autonavi.navigation.api.data.delegate;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * The administrative data behind DataManager.
 */
public interface DataManagerDelegate {
    int getAdminCode(LatLng latLng);
}
