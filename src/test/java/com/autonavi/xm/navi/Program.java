package com.autonavi.xm.navi;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.tmc.LoginThread;
import com.autonavi.xm.navi.tmc.UpdateThread;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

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
