/*
 * Stand-in for the head unit that runs the program (not here: the car's device launcher). A JUnit
 * class for RobolectricTestRunner, not named *Test so that `mvn test` leaves it out: run it with
 * `mvn -B -q test -Dtest=Device [-Dsteps=FILE]`. It starts the traffic server's stand-in
 * (stubs/tmc), installs the engine data folder, launches
 * NavigationMapActivity with its launcher intent, starts the activities the program starts, applies
 * the steps of the file named by -Dsteps (one a line: `tap ID_NAME`, `longtap ID_NAME`,
 * `text ID_NAME WORDS`, `key KEYCODE`, `touch X Y`, `wait MS`), idling the main looper after each,
 * then prints the top activity, the top fragment and the texts shown, and saves target/screen.png.
 * Steps act on the shown dialog (tap, text: where it has the view; touch), else on the top activity
 * where it has the view, else on the map activity beneath it. As the system does, it mounts the
 * external storage, destroys finishing activities and answers the speech engine's start; after each
 * step it prints what was spoken, the toasts and the shown dialog's texts. Once the program has ended
 * (its process killed, or every activity finished) it applies no further step.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.app.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import stubs.engine.ShadowMidMain;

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
    private TextToSpeech speech;
    private int spoken;
    private int toasts;
    private boolean ended;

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
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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
                    if (ended) {
                        System.out.println("not applied: the program has ended");
                        continue;
                    }
                    acted = step(line.trim().split("\\s+", 3));
                    settle();
                }
            }
        }
        if (ended) {
            return;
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

    /**
     * Idles the main looper, launches the activities the program started and destroys those that
     * finish, as the OS does, answers the speech engine's start and prints what the program said.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts != null && tts != speech) {
            speech = tts;
            shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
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
        for (int i = activities.size() - 1; i >= 0 && !ShadowProcess.wasKilled(Process.myPid()); i--) {
            if (activities.get(i).isFinishing()) {
                controllers.remove(i).pause().stop().destroy();
                System.out.println("destroyed: " + activities.remove(i).getClass().getName());
            }
        }
        for (; speech != null && spoken < shadowOf(speech).getSpokenTextList().size(); spoken++) {
            System.out.println("spoken: " + shadowOf(speech).getSpokenTextList().get(spoken));
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            List<String> texts = new ArrayList<String>();
            texts(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog shown: " + texts);
        }
        if (ShadowProcess.wasKilled(Process.myPid()) || activities.isEmpty()) {
            ended = true;
            System.out.println("program ended: " + (activities.isEmpty() ? "every activity finished" : "its process was killed")
                    + (ShadowMidMain.dataPath() == null ? ", engine stopped" : ", engine still running"));
        }
    }

    /** The dialog shown over the activities, or null. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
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
            Activity activity = top() instanceof NavigationMapActivity ? top() : activities.get(0);
            Window.Callback target = dialog() != null ? dialog() : activity;
            float x = Float.parseFloat(words[1]);
            float y = Float.parseFloat(words[2]);
            long now = SystemClock.uptimeMillis();
            target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            return activity;
        }
        // A shown dialog's window is over the activities: its views first, then the activities' from the top.
        Dialog dialog = dialog();
        for (int i = activities.size(); i >= 0; i--) {
            Activity activity = activities.get(Math.min(i, activities.size() - 1));
            Window window = i < activities.size() ? activity.getWindow() : dialog != null ? dialog.getWindow() : null;
            int id = activity.getResources().getIdentifier(words[1], "id", activity.getPackageName());
            View view = id == 0 || window == null ? null : window.getDecorView().findViewById(id);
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
        } else if (view instanceof SeekBar) {
            out.add(((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax());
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
