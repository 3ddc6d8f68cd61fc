/*
 * Turns each Android fix into separate position, speed, bearing, date, time and status records.
 * Each record is serialized into a direct buffer and passed to MidLocation.setLocData. A satellite
 * report feeds only the count of satellites used in the fix. After feeding, the engine's GGpsInfo
 * is read back, and what the callbacks hear comes from that record: validity, time, speed, bearing
 * and altitude. The latitude and longitude come from the last values fed. The three callback lists
 * share one GPS registration, which is dropped only when all three are empty.
 */
package com.autonavi.navigation.api.location.delegate;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.location.LocationManager;
import com.autonavi.xm.navigation.engine.MidLocation;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.location.GGpsAzi;
import com.autonavi.xm.navigation.server.location.GGpsDate;
import com.autonavi.xm.navigation.server.location.GGpsInfo;
import com.autonavi.xm.navigation.server.location.GGpsPos;
import com.autonavi.xm.navigation.server.location.GGpsSataNum;
import com.autonavi.xm.navigation.server.location.GGpsSpd;
import com.autonavi.xm.navigation.server.location.GGpsStatus;
import com.autonavi.xm.navigation.server.location.GGpsTime;
import com.autonavi.xm.navigation.server.location.GLocDataType;
import com.autonavi.xm.navigation.server.location.GPulseData;
import com.autonavi.xm.navigation.server.location.SensorData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens to Android's GPS while any callback is registered, feeds each fix and satellite report
 * to the engine through MidLocation, and tells the callbacks what the engine then holds.
 */
public class LocationManagerDelegateImpl implements LocationManagerDelegate {
    /**
     * Copy-on-write lists make the notify loops iterate over a snapshot, so a callback that
     * removes itself during notification does not disturb the loop. addIfAbsent keeps each
     * callback only once.
     */
    private final CopyOnWriteArrayList<LocationManager.LocationCallback> locationCallbacks =
            new CopyOnWriteArrayList<LocationManager.LocationCallback>();
    private final CopyOnWriteArrayList<LocationManager.GpsStatusCallback> gpsStatusCallbacks =
            new CopyOnWriteArrayList<LocationManager.GpsStatusCallback>();
    private final CopyOnWriteArrayList<LocationManager.GpsTimeCallback> gpsTimeCallbacks =
            new CopyOnWriteArrayList<LocationManager.GpsTimeCallback>();

    /** The position last fed to the engine, in millionths of a degree. */
    private int latitude, longitude;
    /** The status last told to the callbacks; -1 before the first. */
    private int lastStatus = -1;

    /**
     * Registered on the main looper by listen(), so onFix and the provider-disabled path run on
     * the main thread.
     */
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            onFix(fix);
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Feeds the same status record that onFix sends with 'A', but with 'V', then reads the
            // engine back so callbacks can hear a status change.
            feed(GLocDataType.GLOC_DATA_TYPE_GPS_STATUS, new GGpsStatus((byte) 'V', tick()));
            notifyLocation();
        }
    };

    /**
     * Registered with a main-looper Handler in listen(), so satellite reports also arrive on the
     * main thread.
     */
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            onSatellites(status);
        }
    };

    @Override
    public void requestLocationUpdates(LocationManager.LocationCallback callback) {
        // A callback added later hears the status the others were told last.
        if (locationCallbacks.addIfAbsent(callback) && lastStatus != -1) {
            callback.onLocationStatusChanged(lastStatus);
        }
        // listen() runs on every request, including a duplicate that addIfAbsent rejected.
        listen();
    }

    @Override
    public void removeLocationUpdates(LocationManager.LocationCallback callback) {
        locationCallbacks.remove(callback);
        // Removing a callback that was never registered still triggers the check for whether all
        // three lists are now empty.
        stopListeningIfUnused();
    }

    @Override
    public void requestGpsStatusUpdates(LocationManager.GpsStatusCallback callback) {
        gpsStatusCallbacks.addIfAbsent(callback);
        listen();
    }

    @Override
    public void removeGpsStatusUpdates(LocationManager.GpsStatusCallback callback) {
        gpsStatusCallbacks.remove(callback);
        stopListeningIfUnused();
    }

    @Override
    public void requestGpsTimeUpdates(LocationManager.GpsTimeCallback callback) {
        gpsTimeCallbacks.addIfAbsent(callback);
        listen();
    }

    @Override
    public void removeGpsTimeUpdates(LocationManager.GpsTimeCallback callback) {
        gpsTimeCallbacks.remove(callback);
        stopListeningIfUnused();
    }

    @Override
    public int getLocationStatus() {
        // Asks the engine rather than the last fix: the result is AVAILABLE when the engine
        // reports nValid != 0, and OUT_OF_SERVICE (0) when the fix is invalid or the engine call
        // fails.
        final GGpsInfo info = gpsInfo();
        return info != null && info.nValid != 0 ? LocationProvider.AVAILABLE : LocationProvider.OUT_OF_SERVICE;
    }

    @Override
    public boolean putPulseData(int interval, int value, long uptimeMs) {
        // GPulseData takes the count before the interval, the reverse of this method's parameters.
        // The uptime is cast to int the same way tick() stamps GPS records.
        return feed(GLocDataType.GLOC_DATA_TYPE_PULSE, new GPulseData(value, interval, (int) uptimeMs));
    }

    /** (Re)registers with the GPS of the SDK's current context; registering twice is harmless. */
    private void listen() {
        final android.location.LocationManager gps = gps();
        // Uses a 1000 ms minimum interval and no distance filter, so updates arrive about once a
        // second even when the car is not moving.
        gps.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 1000L, 0f, gpsListener,
                Looper.getMainLooper());
        gps.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));
    }

    private void stopListeningIfUnused() {
        // The GPS registration is dropped only when all three lists are empty.
        if (locationCallbacks.isEmpty() && gpsStatusCallbacks.isEmpty() && gpsTimeCallbacks.isEmpty()) {
            final android.location.LocationManager gps = gps();
            gps.removeUpdates(gpsListener);
            gps.unregisterGnssStatusCallback(gnssCallback);
            // Resetting to -1 means a callback added in a later session is not handed a stale
            // status, and the next notifyLocation reports a status afresh, because -1 never equals
            // a real status.
            lastStatus = -1;
        }
    }

    private static android.location.LocationManager gps() {
        // The facade's context must already be set; on a null context this call throws
        // NullPointerException.
        return (android.location.LocationManager) ApiHolder.getInstance().getContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    private void onFix(Location fix) {
        // All records of one fix share a single tick, which ties them to the same moment.
        final int tick = tick();
        // Date and time are split from the fix's epoch milliseconds in UTC.
        final Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(fix.getTime());
        // Coordinates become rounded millionths of a degree, with the sign carried in the
        // hemisphere byte. For example, latitude 31.2304 becomes 31230400 with 'N', and longitude
        // -121.5 becomes 121500000 with 'W'.
        latitude = (int) Math.round(fix.getLatitude() * 1e6);
        longitude = (int) Math.round(fix.getLongitude() * 1e6);
        feed(GLocDataType.GLOC_DATA_TYPE_GPS_POS, new GGpsPos((byte) (longitude < 0 ? 'W' : 'E'),
                (byte) (latitude < 0 ? 'S' : 'N'), Math.abs(longitude), Math.abs(latitude), 0, 0, tick));
        // Speed in 1/1000 km/h, bearing in 1/1000 degree.
        feed(GLocDataType.GLOC_DATA_TYPE_GPS_SPD, new GGpsSpd(Math.round(fix.getSpeed() * 3.6f * 1000), tick));
        // Worked values: a speed of 10 m/s is sent as 10 × 3.6 × 1000 = 36000, and a bearing of
        // 90.5 degrees is sent as 90500.
        feed(GLocDataType.GLOC_DATA_TYPE_GPS_AZI, new GGpsAzi(Math.round(fix.getBearing() * 1000), tick));
        // Calendar months count from 0, so 1 is added before the month is fed.
        feed(GLocDataType.GLOC_DATA_TYPE_GPS_DATE, new GGpsDate(utc.get(Calendar.YEAR),
                utc.get(Calendar.MONTH) + 1, utc.get(Calendar.DAY_OF_MONTH), tick));
        feed(GLocDataType.GLOC_DATA_TYPE_GPS_TIME, new GGpsTime(utc.get(Calendar.HOUR_OF_DAY),
                utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND), tick));
        feed(GLocDataType.GLOC_DATA_TYPE_GPS_STATUS, new GGpsStatus((byte) 'A', tick));
        // Reads back what the engine made of the records just fed and tells the callbacks.
        notifyLocation();
    }

    private void onSatellites(GnssStatus status) {
        // Counts only satellites used in the fix, not all visible ones; for example, 12 visible
        // with 7 used feeds 7.
        int used = 0;
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            if (status.usedInFix(i)) {
                used++;
            }
        }
        feed(GLocDataType.GLOC_DATA_TYPE_GPS_SATANUM, new GGpsSataNum(used, tick()));
        // The engine keeps only the count, so the callbacks get the satellites as reported.
        final GpsStatus gpsStatus = GpsStatus.create(status, 0);
        // GPS status callbacks get every satellite report, whether or not the engine accepted the
        // count.
        for (LocationManager.GpsStatusCallback callback : gpsStatusCallbacks) {
            callback.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS, gpsStatus);
        }
    }

    /** Tells the callbacks the engine's fix and, when it changed, its status. */
    private void notifyLocation() {
        final GGpsInfo info = gpsInfo();
        // When the engine cannot be read, nobody is told anything and lastStatus keeps its old
        // value.
        if (info == null) {
            return;
        }
        // Only a valid fix produces a Location; an invalid one still goes on to the status check
        // below.
        if (info.nValid != 0) {
            final Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // clear() drops the milliseconds that getInstance took from the current time, so the
            // time holds whole seconds only.
            utc.clear();
            // The engine's year counts from 2000, so 24 becomes 2024, and its month counts from 1,
            // while Calendar's counts from 0.
            utc.set(2000 + info.date.year, info.date.month - 1, info.date.day, info.time.hour,
                    info.time.minute, info.time.second);
            final Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
            // The position comes from the values this class last fed, not from the engine's
            // record.
            location.setLatitude(latitude / 1e6);
            location.setLongitude(longitude / 1e6);
            location.setTime(utc.getTimeInMillis());
            // The engine gives speed in 1/100 km/h, bearing in 1/100 degree, altitude in cm.
            location.setSpeed(info.nSpeed / 100f / 3.6f);
            // Worked values: nSpeed 3600 is 36 km/h, or 10 m/s; nAzimuth 9050 is 90.5 degrees;
            // nAltitude 12000 cm is 120 m.
            location.setBearing(info.nAzimuth / 100f);
            location.setAltitude(info.nAltitude / 100.0);
            // Every location callback receives the same Location object.
            for (LocationManager.LocationCallback callback : locationCallbacks) {
                callback.onLocationChanged(location);
            }
            // GPS time callbacks get the fix time in epoch milliseconds, so they fire only for a
            // valid fix.
            for (LocationManager.GpsTimeCallback callback : gpsTimeCallbacks) {
                callback.onGpsTimeChanged(location.getTime());
            }
        }
        final int status = info.nValid != 0 ? LocationProvider.AVAILABLE : LocationProvider.OUT_OF_SERVICE;
        // Status callbacks fire only on a change. For example, a second valid fix after AVAILABLE
        // was already told informs nobody.
        if (status != lastStatus) {
            lastStatus = status;
            for (LocationManager.LocationCallback callback : locationCallbacks) {
                callback.onLocationStatusChanged(status);
            }
        }
    }

    private static GGpsInfo gpsInfo() {
        // The engine writes its result into this one-slot array; the method returns null unless
        // the call returns GD_ERR_OK.
        final GGpsInfo[] info = {null};
        return MidLocation.getGpsInfo(info) == GStatus.GD_ERR_OK ? info[0] : null;
    }

    private static boolean feed(int type, SensorData data) {
        // Each record gets a fresh 64-byte direct buffer in native byte order, and the length
        // passed on is the buffer's position after writing.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder());
        data.writeToBuffer(buffer);
        return MidLocation.setLocData(type, buffer, buffer.position()) == GStatus.GD_ERR_OK;
    }

    private static int tick() {
        // The int cast keeps the low 32 bits of uptime, so the tick turns negative after about
        // 24.8 days of uptime.
        return (int) SystemClock.uptimeMillis();
    }
}
