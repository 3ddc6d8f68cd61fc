/*
 * Tests FactorySettings, reached from the about screen by a long press and the factory gesture
 * drawn on its pad. The two switches start at "否". Each is turned on by row 0 and the confirm
 * button of a yes/no dialog. The test checks the default preferences, the SDK settings and the
 * anapi_settings preference file. Cancel keeps a value, while row 1 with confirm turns a switch
 * off. choose() does one dialog round and asserts the dialog was showing before and closed after.
 */
package com.autonavi.xm.navi.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.gesture.GestureLibraries;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FactorySettingsTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void bothSwitchesAreSetThroughTheYesNoDialog() {
        NavigationMapActivity activity = openFactorySettings();
        assertEquals("否", Program.summary(activity, R.id.longpress_setstartpoit));
        assertEquals("否", Program.summary(activity, R.id.gps_log));

        Program.pickAction(activity, R.id.longpress_setstartpoit);
        choose(0, R.id.navi_setting_dialog_button);
        // The default false means this passes only if true was actually stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("set_my_location_enabled", false));
        assertEquals("是", Program.summary(activity, R.id.longpress_setstartpoit));

        Program.pickAction(activity, R.id.gps_log);
        choose(0, R.id.navi_setting_dialog_button);
        // The trace log flag is checked both in the SDK's settings and in the anapi_settings
        // preference file, so the switch must reach both.
        assertTrue(AnApi.getInstance().getSettings().getBoolean("trace_log_enabled", false));
        assertTrue(activity.getSharedPreferences("anapi_settings", Context.MODE_PRIVATE).getBoolean("trace_log_enabled", false));
        assertEquals("是", Program.summary(activity, R.id.gps_log));

        // cancel keeps the value; no switches it off again
        Program.pickAction(activity, R.id.gps_log);
        choose(1, R.id.navi_setting_dialog_cancel);
        assertEquals("是", Program.summary(activity, R.id.gps_log));
        Program.pickAction(activity, R.id.longpress_setstartpoit);
        choose(1, R.id.navi_setting_dialog_button);
        // The default true means this passes only if false was actually stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("set_my_location_enabled", true));
        assertEquals("否", Program.summary(activity, R.id.longpress_setstartpoit));
    }

    /** Version information, a long press, and the factory gesture drawn on the pad. */
    private static NavigationMapActivity openFactorySettings() {
        // The factory folder must exist before the activity starts. VersionInfoFragmentTest shows
        // that without it a long press leaves the gesture pad hidden.
        new File(Environment.getExternalStorageDirectory(), "autonavidata/factory").mkdirs();
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.pickAction(activity, R.id.action_about);
        // The long press shows the gesture pad. The gesture named "factory_settings" from the raw
        // gesture library is then drawn on it.
        Program.view(activity, R.id.version_info_fragment).performLongClick();
        Program.draw(Program.view(activity, R.id.gestureOverlayView1), GestureLibraries.fromRawResource(activity, R.raw.gestures),
                "factory_settings");
        assertTrue(activity.getTopFragment() instanceof FactorySettings);
        return activity;
    }

    /** Checks the row at this position of the yes/no dialog, then taps one of its buttons. */
    private static void choose(int position, int button) {
        // Takes the latest dialog, so choose() must follow right after the pickAction that opened
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.navi_setting_alert_gridview);
        // Passes the row's child view, its position and the adapter's id, the same arguments a tap
        // on that row would give.
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        dialog.findViewById(button).performClick();
        Program.idle();
        // The button must dismiss the dialog, whichever of the two buttons was tapped.
        assertFalse(dialog.isShowing());
    }

}
