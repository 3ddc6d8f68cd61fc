/*
 * Checks that GPS input reaching the Android location service flows through the API's
 * LocationManager to its callbacks. A Robolectric shadow of the system service injects a fix, a
 * GNSS status or a provider change, and the main looper is drained. A Recorder implementing all
 * three callback interfaces then holds what arrived. The tests also check that pulse data is
 * accepted while the API runs and refused after shutdown. Each test starts the API on an empty
 * temporary folder, registers the recorder for all three update kinds, and removes it before
 * shutdown.
 */
package com.autonavi.navigation.api.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import com.autonavi.navigation.api.AnApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationManagerTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private final Recorder recorder = new Recorder();
    private LocationManager locations;
    /**
     * Shadow of the system location service, used to inject fixes and GNSS status and to switch
     * the GPS provider off.
     */
    private ShadowLocationManager gps;

    @Before
    public void startup() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        gps = shadowOf((android.location.LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
        AnApi.getInstance().setDataSource(application, data.getRoot().getPath());
        AnApi.getInstance().startup();
        locations = AnApi.getInstance().getLocationManager();
        locations.requestLocationUpdates(recorder);
        locations.requestGpsStatusUpdates(recorder);
        locations.requestGpsTimeUpdates(recorder);
    }

    @After
    public void shutdown() {
        locations.removeLocationUpdates(recorder);
        locations.removeGpsStatusUpdates(recorder);
        locations.removeGpsTimeUpdates(recorder);
        AnApi.getInstance().shutdown();
    }

    @Test
    public void callbacksReceiveTheFixFedToTheEngine() {
        // No fix has arrived yet, so the status starts at 0.
        assertEquals(0, locations.getLocationStatus());
        gps.simulateLocation(fix(31.230416, 121.473701));
        // One GPS satellite, PRN 5, with the used-in-fix flag set; it comes back through the older
        // GpsStatus callback.
        gps.simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 42f, 30f, 120f, false, false, true, false, 0f, false, 0f)
                .build());
        // Callbacks are posted to the main looper, so it must be drained before the recorder is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Location location = recorder.locations.get(recorder.locations.size() - 1);
        assertEquals(31.230416, location.getLatitude(), 1e-6);
        assertEquals(121.473701, location.getLongitude(), 1e-6);
        // Time, speed and bearing arrive unchanged from the injected fix.
        assertEquals(1275393600000L, location.getTime());
        assertEquals(10f, location.getSpeed(), 0.01f);
        assertEquals(90f, location.getBearing(), 0.01f);
        // Exactly one status change and one time update, and the time is the fix's own.
        assertEquals(Arrays.asList(2), recorder.statuses);
        assertEquals(Arrays.asList(1275393600000L), recorder.times);
        assertEquals(2, locations.getLocationStatus());
        // The satellite list holds just the one satellite injected above.
        Iterator<GpsSatellite> satellites = recorder.gpsStatus.getSatellites().iterator();
        GpsSatellite satellite = satellites.next();
        assertEquals(5, satellite.getPrn());
        assertTrue(satellite.usedInFix());
        assertFalse(satellites.hasNext());

        // Pulse data is accepted while the API is running.
        assertTrue(locations.putPulseData(1000, 3600, SystemClock.uptimeMillis()));
    }

    @Test
    public void losingTheGpsOrTheEngineEndsTheFix() {
        gps.simulateLocation(fix(39.909230, 116.397428));
        shadowOf(Looper.getMainLooper()).idle();
        // Disabling the provider sends status 0 as a second status change.
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2, 0), recorder.statuses);
        assertEquals(0, locations.getLocationStatus());

        // After shutdown, pulse data is refused; the After method then runs shutdown once more.
        AnApi.getInstance().shutdown();
        assertFalse(locations.putPulseData(1000, 3600, SystemClock.uptimeMillis()));
    }

    /** 2010-06-01 12:00:00 UTC, 10 m/s due east. */
    private static Location fix(double latitude, double longitude) {
        // Every fix shares the same time, speed and bearing, which the first test checks one by
        // one.
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(1275393600000L);
        fix.setSpeed(10f);
        fix.setBearing(90f);
        return fix;
    }

    /**
     * Records callbacks for the assertions: locations, statuses and times accumulate in order,
     * while only the latest GpsStatus is kept.
     */
    private static class Recorder implements LocationManager.LocationCallback,
            LocationManager.GpsStatusCallback, LocationManager.GpsTimeCallback {
        final List<Location> locations = new ArrayList<Location>();
        final List<Integer> statuses = new ArrayList<Integer>();
        final List<Long> times = new ArrayList<Long>();
        GpsStatus gpsStatus;

        @Override
        public void onLocationChanged(Location location) {
            locations.add(location);
        }

        @Override
        public void onLocationStatusChanged(int status) {
            statuses.add(status);
        }

        @Override
        public void onGpsStatusChanged(int event, GpsStatus status) {
            gpsStatus = status;
        }

        @Override
        public void onGpsTimeChanged(long time) {
            times.add(time);
        }
    }
}
