/*
 * Tests GpsInfoFragment, fed through Robolectric's shadow LocationManager. The first test sends
 * one fix and a status with two satellites, one used in the fix. It checks the text readings, the
 * signal slots and the satellite numbers, then turns the provider off and expects the readings to
 * clear. After the screen is left, fresh data must not change the stored count. The second test
 * keeps a fix before the screen opens and reopens it twice, adding one used satellite each time.
 * The count shown must follow.
 */
package com.autonavi.xm.navi.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.setting.widget.SignalSlot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class GpsInfoFragmentTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void showsTheFixFedToTheEngineUntilItIsLost() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_show_gps_status);
        assertTrue(activity.getTopFragment() instanceof GpsInfoFragment);
        ShadowLocationManager gps = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));

        // 2010-06-01 12:00:00 UTC, 10 m/s, bearing 90; PRN 5 in the fix, PRN 12 not
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.909230);
        fix.setLongitude(116.397428);
        fix.setTime(1275393600000L);
        fix.setSpeed(10f);
        fix.setBearing(90f);
        gps.simulateLocation(fix);
        // The eighth argument of addSatellite is usedInFix and the third is C/N0: PRN 5 is used at
        // 42, PRN 12 is not used at 20.
        gps.simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 42f, 30f, 120f, false, false, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 20f, 60f, 200f, false, false, false, false, 0f, false, 0f)
                .build());
        Program.idle();

        assertEquals(activity.getString(R.string.gps_status_valid), Program.textOnTop(activity, R.id.gps_status_info));
        assertEquals("2010-06-01", Program.textOnTop(activity, R.id.date_info));
        // Shown eight hours after the UTC time of the fix.
        assertEquals("20:00:00", Program.textOnTop(activity, R.id.time_info));
        // 10 m/s × 3.6 = 36.0 km/h.
        assertEquals("36.0 公里/小时", Program.textOnTop(activity, R.id.speed_info));
        assertEquals("90.0°", Program.textOnTop(activity, R.id.azimuth_info));
        // Only PRN 5 is used in the fix, so the count is 1.
        assertEquals("1", Program.textOnTop(activity, R.id.abs_cell_number));
        ViewGroup slots = Program.view(activity, R.id.info_list);
        ViewGroup numbers = Program.view(activity, R.id.serial_list);
        // The slot for C/N0 42 gets drawable level 4200, in the 0–10000 drawable level range.
        assertEquals(4200, level((SignalSlot) slots.getChildAt(0)));
        // The used satellite's number is white and the unused one's is gray, and the gray one
        // still shows its C/N0 as "20".
        assertEquals(Color.WHITE, ((SignalSlot) slots.getChildAt(0)).getSlotSnr().getCurrentTextColor());
        assertEquals(activity.getColor(R.color.gray), ((SignalSlot) slots.getChildAt(1)).getSlotSnr().getCurrentTextColor());
        assertEquals("20", ((SignalSlot) slots.getChildAt(1)).getSlotSnr().getText().toString());
        // Satellite numbers are padded to two digits: 5 becomes "05".
        assertEquals("05", ((TextView) numbers.getChildAt(0)).getText().toString());
        assertEquals("12", ((TextView) numbers.getChildAt(1)).getText().toString());

        // the GPS goes off: the fix is lost and every reading clears
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Program.idle();
        assertEquals(activity.getString(R.string.gps_status_disable), Program.textOnTop(activity, R.id.gps_status_info));
        assertEquals("", Program.textOnTop(activity, R.id.speed_info));
        // The level drops back to 0 as the fix is lost.
        assertEquals(0, level((SignalSlot) slots.getChildAt(0)));

        // leaving removes the callbacks: a new fix with two satellites reaches no screen
        activity.onBackPressed();
        Program.idle();
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.simulateLocation(fix);
        gps.simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 42f, 30f, 120f, false, false, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 12, 20f, 60f, 200f, false, false, true, false, 0f, false, 0f)
                .build());
        Program.idle();
        // The stored count stays 1 although the new status has two used satellites, which shows
        // that no listener of the closed screen ran.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("cell_number", 0));
    }

    @Test
    public void reopenedWhileAFixHoldsItCountsTheSatellitesNowUsed() {
        NavigationMapActivity activity = Program.startOnMap();
        ShadowLocationManager gps = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.909230);
        fix.setLongitude(116.397428);
        // The fix is given before the screen is ever opened.
        gps.simulateLocation(fix);
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.pickAction(activity, R.id.action_navi_setting);
        GnssStatus.Builder satellites = new GnssStatus.Builder();
        // The builder keeps every satellite added so far, so pass n reports n used satellites and
        // expects n as the count.
        for (int svid = 1; svid <= 2; svid++) {
            Program.pickAction(activity, R.id.action_gps);
            satellites.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f, false, false, true, false, 0f, false, 0f);
            gps.simulateGnssStatus(satellites.build());
            // A second of clock passes between the status and the next fix.
            Program.idleFor(1000);
            gps.simulateLocation(fix);
            Program.idle();
            assertEquals(String.valueOf(svid), Program.textOnTop(activity, R.id.abs_cell_number));
            // Returns to the settings list, so the next pass opens the GPS page afresh.
            Program.back(activity);
        }
    }

    /**
     * Reads the level of the layer_slot_level layer inside the LayerDrawable background of the
     * slot's level view.
     */
    private static int level(SignalSlot slot) {
        return ((LayerDrawable) slot.findViewById(R.id.view_slot_level).getBackground())
                .findDrawableByLayerId(R.id.layer_slot_level).getLevel();
    }

}
