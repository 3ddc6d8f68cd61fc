package com.autonavi.xm.navi.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoFragmentTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void showsTheVersionsAndTheFactoryGestureOpensFactorySettings() throws Exception {
        NavigationMapActivity activity = Program.startOnMap();
        File data = new File(AnApi.getInstance().getDataSource());
        File mapVersion = new File(data, "data/dbdata/china/map_v.dat");
        mapVersion.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(mapVersion), "GB2312")) {
            out.write("ISBN9787900000999\nGS(2012)1111\nVersion1=V3.1\nC2010秋季版\nMapInfo:(秋)\n");
        }
        new File(Environment.getExternalStorageDirectory(), "autonavidata/factory").mkdirs();
        openVersionInfo(activity);

        assertEquals("1.0", text(activity, R.id.software_version));
        assertEquals(AnApi.getInstance().getAnApiInfo().getMapIsbn(), text(activity, R.id.layout1_text_right));
        assertEquals(AnApi.getInstance().getAnApiInfo().getMapReviewNum(), text(activity, R.id.layout2_text_right));
        assertEquals(AnApiUtils.getDataVersion().replaceFirst("2010", "20-10") + "(秋)", text(activity, R.id.layout3_text_right));
        assertEquals(AnApiUtils.getEngineVersion(), text(activity, R.id.layout4_text_right));
        assertTrue(text(activity, R.id.layout5_lefttext).endsWith("V3.1"));
        assertEquals("C2010秋季版", text(activity, R.id.layout6_text_right));
        assertEquals("", text(activity, R.id.layout7_text_right));
        assertEquals("", text(activity, R.id.layout8_text_right));

        GestureOverlayView pad = Program.view(activity, R.id.gestureOverlayView1);
        assertFalse(pad.isShown());
        Program.view(activity, R.id.version_info_fragment).performLongClick();
        assertTrue(pad.isShown());
        draw(pad, GestureLibraries.fromRawResource(activity, R.raw.gestures), "factory_settings");
        assertTrue(activity.getTopFragment() instanceof FactorySettings);
    }

    @Test
    public void withoutTheFactoryFileOrTheMapFileTheDefaultsStay() {
        NavigationMapActivity activity = Program.startOnMap();
        openVersionInfo(activity);

        assertTrue(text(activity, R.id.layout5_lefttext).endsWith("V2.0"));
        assertEquals("", text(activity, R.id.layout6_text_right));
        Program.view(activity, R.id.version_info_fragment).performLongClick();
        assertFalse(Program.view(activity, R.id.gestureOverlayView1).isShown());
    }

    private static void openVersionInfo(NavigationMapActivity activity) {
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        pick(activity, R.id.action_about);
        assertTrue(activity.getTopFragment() instanceof VersionInfoFragment);
    }

    private static String text(NavigationMapActivity activity, int id) {
        return ((TextView) Program.view(activity, id)).getText().toString();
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
