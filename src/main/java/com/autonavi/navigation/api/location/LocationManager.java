package com.autonavi.navigation.api.location;

import android.location.GpsStatus;
import android.location.Location;

import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.location.delegate.LocationManagerDelegate;

/**
 * The car's position as the engine locates it from the GPS, and the GPS's own state. While any
 * callback is registered the SDK feeds the GPS to the engine; callbacks run on the main thread.
 */
public final class LocationManager {

    public interface LocationCallback {
        void onLocationChanged(Location location);

        /**
         * @param status {@link android.location.LocationProvider#AVAILABLE} (2) while the fix is
         *               valid, {@link android.location.LocationProvider#OUT_OF_SERVICE} otherwise
         */
        void onLocationStatusChanged(int status);
    }

    public interface GpsStatusCallback {
        void onGpsStatusChanged(int event, GpsStatus status);
    }

    public interface GpsTimeCallback {
        /**
         * @param time the GPS time of the fix, in milliseconds since the epoch (UTC)
         */
        void onGpsTimeChanged(long time);
    }

    private final LocationManagerDelegate delegate = ApiHolder.getInstance().getLocationManagerDelegate();

    public LocationManager() {
    }

    public void requestLocationUpdates(LocationCallback callback) {
        delegate.requestLocationUpdates(callback);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        delegate.removeLocationUpdates(callback);
    }

    public void requestGpsStatusUpdates(GpsStatusCallback callback) {
        delegate.requestGpsStatusUpdates(callback);
    }

    public void removeGpsStatusUpdates(GpsStatusCallback callback) {
        delegate.removeGpsStatusUpdates(callback);
    }

    public void requestGpsTimeUpdates(GpsTimeCallback callback) {
        delegate.requestGpsTimeUpdates(callback);
    }

    public void removeGpsTimeUpdates(GpsTimeCallback callback) {
        delegate.removeGpsTimeUpdates(callback);
    }

    /**
     * @return 2 ({@link android.location.LocationProvider#AVAILABLE}) while the engine holds a
     *         valid fix, 0 otherwise
     */
    public int getLocationStatus() {
        return delegate.getLocationStatus();
    }

    /**
     * Feeds the wheel pulses to the engine: value pulses counted over the interval.
     *
     * @param interval the counting interval in milliseconds
     * @param value    the pulses counted in it
     * @param uptimeMs when they were counted ({@link android.os.SystemClock#uptimeMillis()})
     * @return whether the engine took them
     */
    public boolean putPulseData(int interval, int value, long uptimeMs) {
        return delegate.putPulseData(interval, value, uptimeMs);
    }
}
