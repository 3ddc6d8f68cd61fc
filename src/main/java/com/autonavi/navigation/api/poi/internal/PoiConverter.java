package com.autonavi.navigation.api.poi.internal;

import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navigation.server.poi.GPoi;

/** TODO poi: converts the engine's POIs to the SDK's. */
public final class PoiConverter {
    private PoiConverter() {
    }

    public static Poi toPoi(GPoi poi) {
        throw new UnsupportedOperationException("TODO poi");
    }
}
