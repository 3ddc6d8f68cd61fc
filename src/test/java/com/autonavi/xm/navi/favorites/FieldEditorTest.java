/*
 * Drives the favorite editor's field editor through its on-screen soft keyboard under Robolectric,
 * with Program starting the map screen and idling after each step. openFavoriteEditor must run
 * first: it searches for a place, opens that place's favorite editor and sets the activity that
 * key() reads. key finds the keyboard now shown and its key for a code. tap presses keys one at a
 * time. type turns lowercase letters and digits into key codes for tap.
 */
package com.autonavi.xm.navi.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.autonavi.xm.ime.widget.SoftKeyboard;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FieldEditorTest {

    /**
     * PICK and TOGGLE_SYMBOL are the keyboard's own codes; LEFT, RIGHT, DELETE and ENTER match
     * Android's KeyEvent codes for the D-pad arrows, delete and enter.
     */
    private static final int PICK = 1001;
    private static final int TOGGLE_SYMBOL = 1002;
    private static final int LEFT = 21;
    private static final int RIGHT = 22;
    private static final int DELETE = 67;
    private static final int ENTER = 66;

    /**
     * Set by openFavoriteEditor; key() reads this activity's top fragment, so every test calls
     * that first.
     */
    private NavigationMapActivity activity;

    @After
    public void tearDown() {
        Program.end();
    }

    /** The favorite editor of a place found by the map screen's keyword search. */
    private void openFavoriteEditor() {
        activity = Program.startOnMap();
        // A tap in the middle of the map wakes its controls so the search button can be tapped.
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_keyword_search);
        View field = Program.view(activity, R.id.et_key);
        // A touch down and up on the keyword field, 50 ms apart, brings up the soft keyboard that
        // tap and type then press.
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Program.idle();
        tap(PICK);
        type("wfj");
        // Opens the result row with this name; the last step expects that place's favorite editor
        // on top.
        Program.row(activity, "王府井百货大楼");
        Program.tap(activity, R.id.btn_favorite_add);
        assertTrue(activity.getTopFragment() instanceof FavoriteEditorFragment);
    }

    private View key(int keyCode) {
        // Several keyboards share this container and only the shown one is asked; if none is shown
        // the test fails at once instead of pressing nothing.
        ViewGroup keyboards = activity.getTopFragment().getView().findViewById(com.autonavi.xm.ime.R.id.soft_keyboards);
        for (int i = 0; i < keyboards.getChildCount(); i++) {
            if (keyboards.getChildAt(i).isShown()) {
                // Returns null when the shown keyboard has no such key, which the phone test
                // checks.
                return ((SoftKeyboard) keyboards.getChildAt(i)).findViewByKeyCode(keyCode);
            }
        }
        throw new AssertionError("no keyboard shown");
    }

    private void tap(int... keyCodes) {
        for (int keyCode : keyCodes) {
            View key = key(keyCode);
            assertNotNull("no key " + keyCode, key);
            key.performClick();
            // Idles after each key so its effect lands before the next key is looked up, since a
            // press may change the shown keyboard.
            Program.idle();
        }
    }

    private void type(String letters) {
        for (char c : letters.toCharArray()) {
            // Uses Android key codes, where digits start at 7 for '0' and letters at 29 for 'a':
            // 'w' gives 29 + 22 = 51 and '8' gives 15. Other characters map to wrong codes.
            tap(Character.isDigit(c) ? 7 + c - '0' : 29 + c - 'a');
        }
    }

    @Test
    public void latinKeysEditTheNameAndEnterHandsItBack() {
        openFavoriteEditor();
        Program.tap(activity, R.id.favorite_editor_et_name);
        assertTrue(activity.getTopFragment() instanceof FieldEditor);
        // The name field opens holding the searched place's name.
        assertEquals("王府井百货大楼", Program.textOnTop(activity, R.id.edittext));
        // Four deletes drop 百货大楼. Typing "mall" gives 王府井mall with the cursor at the end, and
        // three lefts put the cursor after the m. x makes 王府井mxall, right steps over the a, and
        // delete removes it, leaving 王府井mxll.
        tap(DELETE, DELETE, DELETE, DELETE);
        type("mall");
        tap(LEFT, LEFT, LEFT);
        type("x");
        tap(RIGHT, DELETE);
        assertEquals("王府井mxll", Program.textOnTop(activity, R.id.edittext));

        // Enter closes the field editor and writes its text back into the name field.
        tap(ENTER);
        assertTrue(activity.getTopFragment() instanceof FavoriteEditorFragment);
        assertEquals("王府井mxll", Program.textOnTop(activity, R.id.favorite_editor_et_name));
    }

    @Test
    public void anEmptyNameIsRefusedAndALongOneIsCut() {
        openFavoriteEditor();
        Program.tap(activity, R.id.favorite_editor_et_name);
        Program.tap(activity, R.id.field_editor_clear);
        // Enter on an empty name shows a toast and keeps the field editor open.
        tap(ENTER);
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof FieldEditor);

        // Of 26 typed letters only the first 20 are kept.
        type("abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrst", Program.textOnTop(activity, R.id.edittext));
    }

    @Test
    public void thePhoneFieldTypesOnThePhoneKeypadAndSymbolsOnTheSymbolKeyboard() {
        openFavoriteEditor();
        Program.tap(activity, R.id.favorite_editor_et_tel);
        // The phone field opens prefilled with the place's number, on a keypad that has no PICK
        // key.
        assertEquals("010-65126677", Program.textOnTop(activity, R.id.edittext));
        assertNull(key(PICK));
        Program.tap(activity, R.id.field_editor_clear);
        type("010");
        tap(69);
        type("8");
        tap(ENTER);
        assertEquals("010-8", Program.textOnTop(activity, R.id.favorite_editor_et_tel));

        Program.tap(activity, R.id.favorite_editor_et_address);
        // Switches to the symbol keyboard for one key and back, so the following letter comes from
        // the latin keys; the address keeps its old text and gains both characters.
        tap(TOGGLE_SYMBOL, -33, TOGGLE_SYMBOL);
        type("a");
        tap(ENTER);
        assertEquals("王府井大街255号!a", Program.textOnTop(activity, R.id.favorite_editor_et_address));
    }
}
