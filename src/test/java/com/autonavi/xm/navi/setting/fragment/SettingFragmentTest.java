package com.autonavi.xm.navi.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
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
        pick(activity, R.id.action_voice);
        assertEquals("否", summary(activity, R.id.setting_mute));
        assertEquals("63", summary(activity, R.id.setting_volume));

        pick(activity, R.id.setting_volume);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_up).performClick();
        dialog.findViewById(R.id.mute_toggle).performClick();
        dialog.onBackPressed();
        Program.idle();

        assertEquals("是", summary(activity, R.id.setting_mute));
        assertEquals("72", summary(activity, R.id.setting_volume));
        // kept: the engine's settings file holds them
        assertEquals(72, activity.getSharedPreferences("anapi_settings", Context.MODE_PRIVATE).getInt("volume", 0));
        assertTrue(activity.getSharedPreferences("anapi_settings", Context.MODE_PRIVATE).getBoolean("mute", false));
    }

    private static NavigationMapActivity openSystemSettings() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        pick(activity, R.id.action_navi_setting);
        return activity;
    }

    private static String summary(NavigationMapActivity activity, int actionId) {
        View row = find(activity.getTopFragment().getView()).getAction(actionId).getView();
        return ((TextView) row.findViewById(R.id.preference_summary)).getText().toString();
    }

    /** Taps the row of the top screen's list that reports this action. */
    private static void pick(NavigationMapActivity activity, int actionId) {
        ActionListView list = find(activity.getTopFragment().getView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == actionId) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, actionId);
                Program.idle();
                return;
            }
        }
        throw new AssertionError("no row " + actionId);
    }

    private static ActionListView find(View view) {
        if (view instanceof ActionListView && view.isShown()) {
            return (ActionListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActionListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
