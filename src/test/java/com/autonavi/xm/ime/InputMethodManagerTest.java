/*
 * Checks the activity-wide entry to the soft keyboard. The manager obtained for an activity opens
 * an InputMethodWindow popup at the bottom of the screen, tied to a given EditText, and a key
 * click in it becomes text in that field. Hiding and showing again keeps the same window, and
 * destroying the activity drops the manager. The preference written before the first show chooses
 * the Latin method, so the keys typed are letters.
 */
package com.autonavi.xm.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.autonavi.xm.ime.widget.EditText;
import com.autonavi.xm.ime.widget.InputMethodView;
import com.autonavi.xm.ime.widget.InputMethodWindow;
import com.autonavi.xm.ime.widget.SoftKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputMethodManagerTest {

    @Test
    public void showSoftInputOpensTheWindowAtTheBottomConnectedToTheField() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        EditText editText = new EditText(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(editText);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // The preferences file is named after InputMethodView, and the saved id chooses which
        // method opens; InputMethodViewTest shows that with no saved id the method is handwriting.
        activity.getSharedPreferences(InputMethodView.class.getName(), 0).edit()
                .putInt("LAST_INPUT_METHOD_ID", R.id.input_method_latin).commit();

        InputMethodManager manager = InputMethodManager.getInstance(activity);
        // getInstance keeps one manager per live activity: a second call gives the same object.
        assertSame(manager, InputMethodManager.getInstance(activity));
        manager.showSoftInput(editText);
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(window instanceof InputMethodWindow);
        assertTrue(window.isShowing());
        // The popup's root view carries the window layout params; only the vertical part of the
        // gravity is compared, so any horizontal gravity passes.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getContentView().getRootView().getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(InputMethodManager.InputMode.LATIN, manager.getCurrentInputMode());

        InputMethodView view = (InputMethodView) window.getContentView();
        FrameLayout keyboards = view.findViewById(R.id.soft_keyboards);
        ((SoftKeyboard) keyboards.getChildAt(0)).findViewByKeyCode(29 + 'o' - 'a').performClick();
        assertEquals("o", editText.getText().toString());

        manager.hideSoftInput();
        assertFalse(window.isShowing());
        manager.showSoftInput(editText);
        // A second show reuses the popup made by the first rather than making another.
        assertSame(window, shadowOf(activity.getApplication()).getLatestPopupWindow());
        assertTrue(window.isShowing());

        // The activity's end releases its manager: the window goes, and a new manager follows.
        controller.pause().stop().destroy();
        assertFalse(window.isShowing());
        assertEquals(null, manager.getCurrentInputMode());
        assertNotSame(manager, InputMethodManager.getInstance(activity));
    }
}
