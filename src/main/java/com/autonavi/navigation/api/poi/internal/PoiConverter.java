package com.autonavi.navigation.api.poi.internal;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navigation.server.poi.GPoi;

/**
 * Converts the engine's POIs to the SDK's.
 */
public final class PoiConverter {
    private PoiConverter() {
    }

    public static Poi toPoi(GPoi poi) {
        // Native coordinates hold longitude in x and latitude in y.
        return new Poi(poi.lPoiId, poi.szName, poi.szAddr, poi.szTel, poi.lAdminCode,
                new LatLng(poi.Coord.y, poi.Coord.x), poi.lCategoryID, poi.lDistance, poi.lMatchCode);
    }
}
