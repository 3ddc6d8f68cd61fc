/*
 * Checks that the shutdown broadcast stops the navigation engine, using putPulseData's result as
 * the sign that the engine runs: the data is accepted on the map screen and refused once the
 * broadcast is handled.
 */
package com.autonavi.xm.navi.main.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShutdownBroadcastReceiverTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void theShutdownBroadcastStopsTheEngine() {
        NavigationMapActivity activity = Program.startOnMap();
        assertTrue(AnApi.getInstance().getLocationManager().putPulseData(1000, 100, 0));

        activity.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        // Idles so the receiver runs before the second check.
        Program.idle();

        assertFalse(AnApi.getInstance().getLocationManager().putPulseData(1000, 100, 0));
    }
}
