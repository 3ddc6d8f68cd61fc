/*
 * Stand-in for the head unit that runs the program (not here: the car's device launcher). A JUnit
 * class for RobolectricTestRunner, not named *Test so that `mvn test` leaves it out: run it with
 * `mvn -B -q test -Dtest=Device [-Dsteps=FILE]`. It starts the traffic server's stand-in
 * (stubs/tmc), installs the engine data folder, launches
 * NavigationMapActivity with its launcher intent, starts the activities the program starts, applies
 * the steps of the file named by -Dsteps (one a line: `tap ID_NAME`, `longtap ID_NAME`,
 * `text ID_NAME WORDS`, `key KEYCODE`, `touch X Y`, `wait MS`), idling the main looper after each,
 * then prints the top activity, the top fragment and the texts shown, and saves target/screen.png.
 * Steps act on the top activity where it has the view, else on the map activity beneath it.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.app.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.tmc.TmcServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Device {
    private final List<Activity> activities = new ArrayList<Activity>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();

    @Test
    public void run() throws Exception {
        TmcServer tmc = TmcServer.start();
        try {
            play();
        } finally {
            tmc.stop();
        }
    }

    private void play() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "autonavidata").mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.autonavi.xm.navi", NavigationMapActivity.class.getName());
        launch(NavigationMapActivity.class, launch);
        settle();

        String steps = System.getProperty("steps");
        Activity acted = top();
        if (steps != null && !steps.isEmpty()) {
            for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    System.out.println("> " + line);
                    acted = step(line.trim().split("\\s+", 3));
                    settle();
                }
            }
        }

        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            System.out.println((i == activities.size() - 1 ? "top activity: " : "beneath: ")
                    + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            if (activity instanceof NaviActivity && ((NaviActivity) activity).getTopFragment() != null) {
                System.out.println("  top fragment: " + ((NaviActivity) activity).getTopFragment().getClass().getName());
            }
            List<String> texts = new ArrayList<String>();
            texts(activity.getWindow().getDecorView(), texts);
            System.out.println("  texts shown: " + texts);
        }
        save(acted, new File("target/screen.png"));
    }

    private Activity top() {
        return activities.get(activities.size() - 1);
    }

    /** Idles the main looper and launches the activities the program started, as the OS does. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < activities.size(); i++) {
            Intent started = shadowOf(activities.get(i)).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(started.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    int existing = find(type);
                    if (existing >= 0) {
                        controllers.get(existing).newIntent(started);
                    } else {
                        launch(type, started);
                    }
                } catch (ClassNotFoundException e) {
                    System.out.println("no such activity: " + started);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private void launch(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        activities.add(controller.get());
        // The running task's top activity, as the head unit reports it.
        RunningTaskInfo task = new RunningTaskInfo();
        task.topActivity = controller.get().getComponentName();
        shadowOf(controller.get().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
    }

    private int find(Class<? extends Activity> type) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass() == type && !activities.get(i).isFinishing()) {
                return i;
            }
        }
        return -1;
    }

    private Activity step(String[] words) throws InterruptedException {
        String verb = words[0];
        if ("wait".equals(verb)) {
            // The traffic client's threads run in real time: the first seconds pass in real time too.
            long ms = Long.parseLong(words[1]);
            for (long t = 0; t < ms; t += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
                if (t < 3000) {
                    Thread.sleep(50);
                }
            }
            return top();
        }
        if ("key".equals(verb)) {
            int code = Integer.parseInt(words[1]);
            Activity target = top();
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            return target;
        }
        if ("touch".equals(verb)) {
            Activity target = top() instanceof NavigationMapActivity ? top() : activities.get(0);
            float x = Float.parseFloat(words[1]);
            float y = Float.parseFloat(words[2]);
            long now = SystemClock.uptimeMillis();
            target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            return target;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            int id = activity.getResources().getIdentifier(words[1], "id", activity.getPackageName());
            View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
            if (view == null || !view.isShown()) {
                continue;
            }
            if ("tap".equals(verb)) {
                view.performClick();
            } else if ("longtap".equals(verb)) {
                view.performLongClick();
            } else if ("text".equals(verb)) {
                ((TextView) view).setText(words.length > 2 ? words[2] : "");
            } else {
                throw new IllegalArgumentException("unknown step: " + verb);
            }
            return activity;
        }
        throw new IllegalArgumentException("no view shown with id " + words[1]);
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
