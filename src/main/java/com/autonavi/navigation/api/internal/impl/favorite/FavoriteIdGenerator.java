package com.autonavi.navigation.api.internal.impl.favorite;

import com.autonavi.navigation.api.map.model.LatLng;

/**
 * Gives a favorite its id from its place and category, so the same place saved in the same
 * category always has the same id.
 */
public final class FavoriteIdGenerator {
    private FavoriteIdGenerator() {
    }

    public static long generate(LatLng latLng, int category) {
        long id = 17;
        id = id * 31 + latLng.latitude;
        id = id * 31 + latLng.longitude;
        return id * 31 + category;
    }
}
