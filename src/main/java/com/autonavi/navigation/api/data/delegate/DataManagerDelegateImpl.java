package com.autonavi.navigation.api.data.delegate;

import com.autonavi.navigation.api.map.model.LatLng;

/** TODO poi */
public class DataManagerDelegateImpl implements DataManagerDelegate {
    @Override
    public int getAdminCode(LatLng latLng) {
        throw new UnsupportedOperationException("TODO poi");
    }
}
