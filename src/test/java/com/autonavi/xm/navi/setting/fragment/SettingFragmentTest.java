/*
 * Opens the voice page of system settings, where mute and volume start at "否" and "63". The test
 * raises the volume once and toggles mute in the volume dialog, then closes the dialog with back.
 * It checks both the new summaries and the values kept in the SDK's anapi_settings preference
 * file.
 */
package com.autonavi.xm.navi.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void theVoicePageChangesAndKeepsMuteAndVolume() {
        NavigationMapActivity activity = openSystemSettings();
        Program.pickAction(activity, R.id.action_voice);
        assertEquals("否", Program.summary(activity, R.id.setting_mute));
        assertEquals("63", Program.summary(activity, R.id.setting_volume));

        Program.pickAction(activity, R.id.setting_volume);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One press of up takes the volume from 63 to 72, a step of 9 here.
        dialog.findViewById(R.id.btn_up).performClick();
        dialog.findViewById(R.id.mute_toggle).performClick();
        // The dialog closes by back, not by a button. The idle lets the summaries refresh.
        dialog.onBackPressed();
        Program.idle();

        assertEquals("是", Program.summary(activity, R.id.setting_mute));
        assertEquals("72", Program.summary(activity, R.id.setting_volume));
        // kept: the engine's settings file holds them
        assertEquals(72, activity.getSharedPreferences("anapi_settings", Context.MODE_PRIVATE).getInt("volume", 0));
        assertTrue(activity.getSharedPreferences("anapi_settings", Context.MODE_PRIVATE).getBoolean("mute", false));
    }

    private static NavigationMapActivity openSystemSettings() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.pickAction(activity, R.id.action_navi_setting);
        return activity;
    }

}
