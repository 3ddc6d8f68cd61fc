/*
 * Declares what LocationManager forwards: request and remove pairs for location, GPS status and
 * GPS time callbacks, a query for the engine's location status, and feeding of pulse data.
 */
package com.autonavi.navigation.api.location.delegate;

import com.autonavi.navigation.api.location.LocationManager;

public interface LocationManagerDelegate {
    void requestLocationUpdates(LocationManager.LocationCallback callback);

    void removeLocationUpdates(LocationManager.LocationCallback callback);

    void requestGpsStatusUpdates(LocationManager.GpsStatusCallback callback);

    void removeGpsStatusUpdates(LocationManager.GpsStatusCallback callback);

    void requestGpsTimeUpdates(LocationManager.GpsTimeCallback callback);

    void removeGpsTimeUpdates(LocationManager.GpsTimeCallback callback);

    int getLocationStatus();

    boolean putPulseData(int interval, int value, long uptimeMs);
}
