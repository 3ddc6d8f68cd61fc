package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.autonavi.xm.ime.widget.SoftKeyboard;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.search.SearchResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {

    private static final int PICK = 1001;
    private static final int ENTER = 66;

    private NavigationMapActivity activity;

    @After
    public void tearDown() {
        Program.end();
    }

    /** The keyword search of the map screen, its field touched to bring up the keyboard. */
    private void openFromMap() {
        activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_keyword_search);
        touchField();
    }

    private void touchField() {
        View field = Program.view(activity, R.id.et_key);
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Program.idle();
    }

    private View key(int keyCode) {
        ViewGroup keyboards = Program.view(activity, com.autonavi.xm.ime.R.id.soft_keyboards);
        for (int i = 0; i < keyboards.getChildCount(); i++) {
            if (keyboards.getChildAt(i).isShown()) {
                View key = ((SoftKeyboard) keyboards.getChildAt(i)).findViewByKeyCode(keyCode);
                assertNotNull("no key " + keyCode, key);
                return key;
            }
        }
        throw new AssertionError("no keyboard shown");
    }

    private void tap(int... keyCodes) {
        for (int keyCode : keyCodes) {
            View key = key(keyCode);
            assertTrue("key " + keyCode + " is disabled", key.isEnabled());
            key.performClick();
            Program.idle();
        }
    }

    private void type(String letters) {
        for (char c : letters.toCharArray()) {
            tap(Character.isDigit(c) ? 7 + c - '0' : 29 + Character.toLowerCase(c) - 'a');
        }
    }

    private String city() {
        return ((TextView) Program.view(activity, R.id.btn_city)).getText().toString();
    }

    private String title() {
        return ((TextView) activity.getTopFragment().getView().findViewById(R.id.title)).getText().toString();
    }

    private static TextView shown(View view, String text) {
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

    private boolean isShown(String text) {
        return shown(activity.getTopFragment().getView(), text) != null;
    }

    /** Taps the list row that shows this text. */
    private void row(String text) {
        View row = shown(activity.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, row);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Program.idle();
    }

    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Program.idle();
    }

    @Test
    public void aProvinceThenACityIsHandedBackToTheSearcher() {
        openFromMap();
        Program.tap(activity, R.id.btn_city);
        assertTrue(activity.getTopFragment() instanceof AreaPicker);
        assertEquals("选择省份", title());
        assertTrue(isShown("天津市"));
        assertFalse(isShown("全国"));
        row("广东省");
        assertEquals("选择城市", title());
        row("广州市");

        assertTrue(activity.getTopFragment() instanceof KeySearcher);
        assertEquals("广州市", city());
        touchField();
        tap(PICK);
        type("gzt");
        assertTrue(isShown("广州塔"));
    }

    @Test
    public void aMunicipalityIsAWholeCityAndAProvinceIsSearchedWithoutLiveResults() {
        openFromMap();
        Program.tap(activity, R.id.btn_city);
        row("上海市");
        assertTrue(isShown("浦东新区"));
        row("上海市");
        assertEquals("上海市", city());
        touchField();
        tap(PICK);
        type("dfmz");
        assertTrue(isShown("东方明珠"));

        Program.tap(activity, R.id.btn_city);
        row("广东省");
        row("广东省");
        assertEquals("广东省", city());
        touchField();
        Program.tap(activity, R.id.btn_complete_check);
        type("gzt");
        assertFalse(isShown("广州塔"));
        tap(ENTER);
        assertTrue(activity.getTopFragment() instanceof SearchResult);
        assertTrue(isShown("广州塔"));
    }
}
