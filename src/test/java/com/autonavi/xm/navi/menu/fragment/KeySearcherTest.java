package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeySearcherTest {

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

    /** One of the destination search menu's entries, its field touched. */
    private void openFromMenu(String entry) {
        activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        row("查找目的地");
        row(entry);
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

    private String text() {
        return ((TextView) Program.view(activity, R.id.et_key)).getText().toString();
    }

    /** Taps the candidate with this text in the keyboard's candidate bar, paging on to it. */
    private void choose(String candidate) {
        ViewGroup list = Program.view(activity, com.autonavi.xm.ime.R.id.candidates);
        for (int page = 0; page < 50; page++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView slot = (TextView) list.getChildAt(i);
                if (slot.isShown() && candidate.contentEquals(slot.getText())) {
                    slot.performClick();
                    Program.idle();
                    return;
                }
            }
            View next = Program.view(activity, com.autonavi.xm.ime.R.id.nextPage);
            assertTrue("no candidate " + candidate, next.isEnabled());
            next.performClick();
        }
        throw new AssertionError("no candidate " + candidate);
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
    public void aTypedKeywordShowsLiveResultsAndSearchOpensTheResultList() {
        openFromMap();
        assertTrue(activity.getTopFragment() instanceof KeySearcher);
        assertEquals("北京市", ((TextView) Program.view(activity, R.id.btn_city)).getText().toString());
        tap(PICK);
        type("wfj");
        assertEquals("wfj", text());
        assertTrue(isShown("王府井地铁站"));
        assertTrue(isShown("王府井百货大楼"));

        tap(ENTER);
        assertTrue(activity.getTopFragment() instanceof SearchResult);
        assertTrue(isShown("王府井停车场"));
    }

    @Test
    public void pinyinComposesAndChoosesAndTheSearchPredictsNames() {
        openFromMap();
        tap(PICK, PICK, PICK);
        type("wangfu");
        Editable editable = ((TextView) Program.view(activity, R.id.et_key)).getEditableText();
        assertEquals(0, BaseInputConnection.getComposingSpanStart(editable));
        assertEquals("wangfu", text());
        choose("王");
        assertEquals("王fu", text());
        choose("府");
        assertEquals("王府", text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(editable));
        assertTrue(isShown("王府井地铁站"));

        // The search's predictions: names of the city's places that hold the text.
        choose("王府井百货大楼");
        assertEquals("王府井百货大楼", text());
        assertTrue(isShown("王府井百货大楼"));
        assertFalse(isShown("王府井地铁站"));
    }

    @Test
    public void firstLetterKeysTypeInitialsAndOnlyKeysThatContinueAreEnabled() {
        openFromMap();
        tap(PICK, PICK);
        type("w");
        assertEquals("W", text());
        assertTrue(isShown("王府井地铁站"));
        assertTrue(key(29 + 'f' - 'a').isEnabled());
        assertFalse(key(29 + 'q' - 'a').isEnabled());
        assertFalse(key(62).isEnabled());
        type("fjd");
        assertEquals("WFJD", text());
        assertTrue(isShown("王府井地铁站"));
        assertFalse(isShown("王府井百货大楼"));
    }

    @Test
    public void searchesByAddressCrossingAndPhoneAndNoResult() {
        openFromMenu("公交站");
        tap(PICK, PICK, PICK);
        type("wangfujing");
        choose("王");
        choose("府");
        choose("井");
        assertTrue(isShown("麦当劳(王府井店)"));
        back();
        back();

        row("酒店");
        touchField();
        type("wangfujing");
        choose("王");
        choose("府");
        choose("井");
        assertTrue(isShown("王府井大街与东长安街"));
        back();
        back();

        row("生活服务");
        touchField();
        type("6513");
        assertTrue(isShown("北京饭店"));
        assertTrue(isShown("010-65137766"));
        tap(ENTER);
        assertTrue(activity.getTopFragment() instanceof SearchResult);
        back();
        type("00");
        tap(ENTER);
        assertEquals("没有搜索结果", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof KeySearcher);
    }

    @Test
    public void keywordAndCityHistoryAreKeptAndCleared() {
        openFromMap();
        tap(PICK);
        type("wfj");
        tap(ENTER);
        back();
        back();
        assertEquals("", text());
        assertTrue(isShown("wfj"));
        assertNotNull(shown(Program.view(activity, R.id.keysearcher_cityrecorde_listview), "北京市"));
        back();

        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_keyword_search);
        row("wfj");
        assertEquals("wfj", text());
        assertTrue(isShown("王府井地铁站"));
        back();
        Program.tap(activity, R.id.keysearcher_footerClear_btn);
        assertFalse(isShown("wfj"));
        assertNull(shown(Program.view(activity, R.id.keysearcher_cityrecorde_listview), "北京市"));
        assertTrue(isShown("没有历史记录"));
    }
}
