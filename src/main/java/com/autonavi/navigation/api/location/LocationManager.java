package com.autonavi.navigation.api.location;

/** TODO */
public final class LocationManager {
    public LocationManager() {
    }
}
