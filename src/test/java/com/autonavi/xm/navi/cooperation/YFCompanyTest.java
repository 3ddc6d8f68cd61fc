/*
 * Checks how the map activity reacts to the head unit. The car_speed global setting reaches the
 * engine's World.carSpeed on a one-second cycle. Light notifications set day_night_mode unless the
 * day_and_night preference is 1. An ACC-off notification saves the volume and kills the process.
 * notify sends the notification broadcast and idles so its receiver has run before the asserts.
 */
package com.autonavi.xm.navi.cooperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import stubs.engine.World;

@RunWith(RobolectricTestRunner.class)
public class YFCompanyTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void theCarSpeedReachesTheEngineEverySecond() {
        NavigationMapActivity activity = Program.startOnMap();
        Settings.Global.putFloat(activity.getContentResolver(), "car_speed", 60f);
        // After one second, 60 reads back as 51 and 100 as 85, both 85 percent of the written
        // speed, so the engine value is scaled rather than copied.
        Program.idleFor(1000);
        assertEquals(51, World.carSpeed);

        Settings.Global.putFloat(activity.getContentResolver(), "car_speed", 100f);
        Program.idleFor(1000);
        assertEquals(85, World.carSpeed);
    }

    @Test
    public void lightsSwitchDayAndNightOnlyWhenAutomatic() {
        NavigationMapActivity activity = Program.startOnMap();
        com.autonavi.navigation.api.settings.Settings settings = AnApi.getInstance().getSettings();

        notify(activity, YFCompany.VALUE_LIGHT_ON);
        assertEquals(1, settings.getInt("day_night_mode", -1));
        notify(activity, YFCompany.VALUE_LIGHT_OFF);
        assertEquals(0, settings.getInt("day_night_mode", -1));

        // Once day_and_night is 1, a light-on notification leaves the mode at the 0 set just
        // before.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("day_and_night", 1).commit();
        notify(activity, YFCompany.VALUE_LIGHT_ON);
        assertEquals(0, settings.getInt("day_night_mode", -1));
    }

    @Test
    public void accOffSavesTheVolumeAndEndsTheApp() {
        NavigationMapActivity activity = Program.startOnMap();
        AnApi.getInstance().getSettings().putInt("volume", 45);

        notify(activity, YFCompany.VALUE_ACC_OFF);

        assertEquals(45, PreferenceManager.getDefaultSharedPreferences(activity).getInt("navi_volume", -1));
        // After ACC off, the process is recorded as killed and the location manager refuses pulse
        // data.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(AnApi.getInstance().getLocationManager().putPulseData(1000, 100, 0));
    }

    /** The head unit's notification broadcast. */
    private static void notify(NavigationMapActivity activity, int value) {
        activity.sendBroadcast(new Intent(YFCompany.YFCOMPANY_BROADCAST_NOTIFY_ACTION).putExtra(YFCompany.NOTIFY_ACTION_KEY, value));
        Program.idle();
    }
}
