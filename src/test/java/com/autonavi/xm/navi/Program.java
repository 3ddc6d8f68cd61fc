package com.autonavi.xm.navi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.ime.widget.SoftKeyboard;
import com.autonavi.xm.navi.base.widget.ActionListView;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.tmc.LoginThread;
import com.autonavi.xm.navi.tmc.UpdateThread;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts the program as the head unit does, on the engine data folder it reads, and acts on it as
 * a user would. End each test with {@link #end()}.
 */
public final class Program {
    private static ActivityController<NavigationMapActivity> running;

    private Program() {
    }

    /** Launches the map activity; the legal statement is then on top of it. */
    public static NavigationMapActivity start() {
        new File(Environment.getExternalStorageDirectory(), "autonavidata").mkdirs();
        // The application keeps the data path of its first start for the whole run.
        if (AnApi.getInstance().getDataSource() != null) {
            new File(AnApi.getInstance().getDataSource()).mkdirs();
        }
        running = Robolectric.buildActivity(NavigationMapActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        NavigationMapActivity activity = running.get();
        // The head unit reports the program's activity as its running task.
        RunningTaskInfo task = new RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        idle();
        return activity;
    }

    /** Launches the map activity and agrees to the legal statement. */
    public static NavigationMapActivity startOnMap() {
        NavigationMapActivity activity = start();
        tap(activity, R.id.navi_warning_agree);
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends View> T view(NavigationMapActivity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    public static void tap(NavigationMapActivity activity, int id) {
        View v = view(activity, id);
        if (v == null || !v.isShown()) {
            throw new AssertionError("not shown: " + activity.getResources().getResourceEntryName(id));
        }
        v.performClick();
        idle();
    }

    /** A finger tap at a point of the screen, as the touch screen delivers it. */
    public static void tapScreen(NavigationMapActivity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The shown text view below this view whose text is exactly this one, or null. */
    public static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the top screen shows a text view with exactly this text. */
    public static boolean isShown(NavigationMapActivity activity, String text) {
        return shown(activity.getTopFragment().getView(), text) != null;
    }

    /** Taps the list row of the window that shows this text. */
    public static void row(NavigationMapActivity activity, String text) {
        View row = shown(activity.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The first shown list view at or below this view, or null. */
    public static ListView findList(View v) {
        if (v instanceof ListView && v.isShown()) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) v).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views at or below this view, in layout order. */
    public static List<String> texts(View v) {
        List<String> texts = new ArrayList<String>();
        if (v.isShown() && v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Clicks the shown row of the top screen's list that holds this text. */
    public static void pick(NavigationMapActivity activity, String text) {
        ListView list = findList(activity.getTopFragment().getView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The place names of the shown rows of the top screen's list. */
    public static List<String> names(NavigationMapActivity activity) {
        ListView list = findList(activity.getTopFragment().getView());
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_poi_name)).getText().toString());
        }
        return names;
    }

    /** These names as a list. */
    public static List<String> rows(String... names) {
        return java.util.Arrays.asList(names);
    }

    /** The first shown action list at or below this view, or null. */
    public static ActionListView findActionList(View view) {
        if (view instanceof ActionListView && view.isShown()) {
            return (ActionListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActionListView found = findActionList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of the top screen's action list that carries this action. */
    public static void pickAction(NavigationMapActivity activity, int actionId) {
        ActionListView list = findActionList(activity.getTopFragment().getView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == actionId) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, actionId);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + actionId);
    }

    /** The summary shown in the top screen's action list row of this action. */
    public static String summary(NavigationMapActivity activity, int actionId) {
        View row = findActionList(activity.getTopFragment().getView()).getAction(actionId).getView();
        return ((TextView) row.findViewById(R.id.preference_summary)).getText().toString();
    }

    /** The text of this text view of the top screen. */
    public static String textOnTop(NavigationMapActivity activity, int id) {
        return ((TextView) activity.getTopFragment().getView().findViewById(id)).getText().toString();
    }

    /** The text of this text view of the window. */
    public static String text(NavigationMapActivity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The title of the top screen. */
    public static String title(NavigationMapActivity activity) {
        return textOnTop(activity, R.id.title);
    }

    /** Taps the view of this id in the latest dialog, which must be showing. */
    public static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The BACK key, pressed and released. */
    public static void back(NavigationMapActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Pans the map: a tap shows its controls, a second tap at this point moves it, then it settles. */
    public static void pan(NavigationMapActivity activity, int x, int y) {
        tapScreen(activity, 160, 240);
        tapScreen(activity, x, y);
        idleFor(1100);
    }

    /** A finger draws the stored gesture of this name on the pad, stroke by stroke. */
    public static void draw(GestureOverlayView pad, GestureLibrary library, String name) {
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
        idle();
    }

    /** A finger touch on the search field, which brings up the keyboard. */
    public static void touchField(NavigationMapActivity activity) {
        View field = view(activity, R.id.et_key);
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** The key of this key code on the shown soft keyboard. */
    public static View key(NavigationMapActivity activity, int keyCode) {
        ViewGroup keyboards = view(activity, com.autonavi.xm.ime.R.id.soft_keyboards);
        for (int i = 0; i < keyboards.getChildCount(); i++) {
            if (keyboards.getChildAt(i).isShown()) {
                View key = ((SoftKeyboard) keyboards.getChildAt(i)).findViewByKeyCode(keyCode);
                assertNotNull("no key " + keyCode, key);
                return key;
            }
        }
        throw new AssertionError("no keyboard shown");
    }

    /** Taps these keys of the shown soft keyboard in turn; each must be enabled. */
    public static void tapKeys(NavigationMapActivity activity, int... keyCodes) {
        for (int keyCode : keyCodes) {
            View key = key(activity, keyCode);
            assertTrue("key " + keyCode + " is disabled", key.isEnabled());
            key.performClick();
            idle();
        }
    }

    /** Types these letters and digits on the shown soft keyboard, a key each. */
    public static void type(NavigationMapActivity activity, String letters) {
        for (char c : letters.toCharArray()) {
            tapKeys(activity, Character.isDigit(c) ? 7 + c - '0' : 29 + Character.toLowerCase(c) - 'a');
        }
    }

    /** Closes the program: its activity is destroyed and the engine stopped. */
    public static void end() {
        // The traffic client's network threads finish first: an answer they bring after the end
        // would reach a closed program in the next test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof LoginThread || thread instanceof UpdateThread) {
                try {
                    thread.join(15000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (running != null && !running.get().isDestroyed()) {
            running.pause().stop().destroy();
        }
        running = null;
        AnApi.getInstance().shutdown();
    }
}
