package com.autonavi.xm.navi.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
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
        assertEquals("否", summary(activity, R.id.longpress_setstartpoit));
        assertEquals("否", summary(activity, R.id.gps_log));

        pick(activity, R.id.longpress_setstartpoit);
        choose(0, R.id.navi_setting_dialog_button);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("set_my_location_enabled", false));
        assertEquals("是", summary(activity, R.id.longpress_setstartpoit));

        pick(activity, R.id.gps_log);
        choose(0, R.id.navi_setting_dialog_button);
        assertTrue(AnApi.getInstance().getSettings().getBoolean("trace_log_enabled", false));
        assertTrue(activity.getSharedPreferences("anapi_settings", Context.MODE_PRIVATE).getBoolean("trace_log_enabled", false));
        assertEquals("是", summary(activity, R.id.gps_log));

        // cancel keeps the value; no switches it off again
        pick(activity, R.id.gps_log);
        choose(1, R.id.navi_setting_dialog_cancel);
        assertEquals("是", summary(activity, R.id.gps_log));
        pick(activity, R.id.longpress_setstartpoit);
        choose(1, R.id.navi_setting_dialog_button);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("set_my_location_enabled", true));
        assertEquals("否", summary(activity, R.id.longpress_setstartpoit));
    }

    /** Version information, a long press, and the factory gesture drawn on the pad. */
    private static NavigationMapActivity openFactorySettings() {
        new File(Environment.getExternalStorageDirectory(), "autonavidata/factory").mkdirs();
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        pick(activity, R.id.action_about);
        Program.view(activity, R.id.version_info_fragment).performLongClick();
        draw(Program.view(activity, R.id.gestureOverlayView1), GestureLibraries.fromRawResource(activity, R.raw.gestures),
                "factory_settings");
        assertTrue(activity.getTopFragment() instanceof FactorySettings);
        return activity;
    }

    /** Checks the row at this position of the yes/no dialog, then taps one of its buttons. */
    private static void choose(int position, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.navi_setting_alert_gridview);
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        dialog.findViewById(button).performClick();
        Program.idle();
        assertFalse(dialog.isShowing());
    }

    private static String summary(NavigationMapActivity activity, int actionId) {
        View row = find(activity.getTopFragment().getView()).getAction(actionId).getView();
        return ((TextView) row.findViewById(R.id.preference_summary)).getText().toString();
    }

    /** A finger draws the stored gesture of this name on the pad, stroke by stroke. */
    private static void draw(GestureOverlayView pad, GestureLibrary library, String name) {
        assertTrue(library.load());
        Gesture gesture = library.getGestures(name).get(0);
        long time = SystemClock.uptimeMillis();
        for (GestureStroke stroke : gesture.getStrokes()) {
            float[] points = stroke.points;
            for (int i = 0; i < points.length; i += 2) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN
                        : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                time += 20;
                pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, points[i], points[i + 1], 0));
            }
        }
        Program.idle();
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
