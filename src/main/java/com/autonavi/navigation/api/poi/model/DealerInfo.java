/*
 * A POI for a car dealer, built from dealer fields with category and match level fixed at 0.
 */
package com.autonavi.navigation.api.poi.model;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * 汽车经销商 (4S店)
 */
public class DealerInfo extends Poi {

    public DealerInfo(long id, String name, String address, String tel, int adminCode, LatLng latLng,
            int distance) {
        super(id, name, address, tel, adminCode, latLng, 0, distance, 0);
    }
}
