/*
 * Drives the keyword search screen and its on-screen keyboard: plain, first-letter and pinyin
 * typing, choosing candidates, live results, searches from the destination menu's entries, and the
 * keyword and city history. In these tests the number of PICK taps before typing sets the mode.
 * One tap gives lowercase letters as typed, two give capital initials and three give pinyin that
 * composes. ENTER runs the search and opens the result list. openFromMap is static and shared with
 * AreaPickerTest, while openFromMenu, text and choose use the activity field that each test sets
 * first.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.widget.TextView;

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

    /**
     * These are key codes passed to Program.tapKeys; how many times PICK is tapped selects the
     * input mode.
     */
    static final int PICK = 1001;
    static final int ENTER = 66;

    private NavigationMapActivity activity;

    @After
    public void tearDown() {
        Program.end();
    }

    /** The keyword search of the map screen, its field touched to bring up the keyboard. */
    static NavigationMapActivity openFromMap() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_keyword_search);
        Program.touchField(activity);
        return activity;
    }

    /** One of the destination search menu's entries, its field touched. */
    private void openFromMenu(String entry) {
        activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.row(activity, "查找目的地");
        Program.row(activity, entry);
        Program.touchField(activity);
    }

    private String text() {
        return ((TextView) Program.view(activity, R.id.et_key)).getText().toString();
    }

    /** Taps the candidate with this text in the keyboard's candidate bar, paging on to it. */
    private void choose(String candidate) {
        // Candidates sit in a fixed set of slots shown one page at a time. Hidden slots are
        // skipped so that a short page is not matched on leftover text.
        ViewGroup list = Program.view(activity, com.autonavi.xm.ime.R.id.candidates);
        // The loop gives up after 50 pages so a missing candidate cannot loop forever, and the
        // nextPage assert fails sooner once paging runs out.
        for (int page = 0; page < 50; page++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView slot = (TextView) list.getChildAt(i);
                // contentEquals compares against the slot's CharSequence as it is, so any spans on
                // the text do not matter.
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

    @Test
    public void aTypedKeywordShowsLiveResultsAndSearchOpensTheResultList() {
        activity = openFromMap();
        assertTrue(activity.getTopFragment() instanceof KeySearcher);
        assertEquals("北京市", ((TextView) Program.view(activity, R.id.btn_city)).getText().toString());
        Program.tapKeys(activity, PICK);
        Program.type(activity, "wfj");
        // With one PICK tap the letters stay lowercase as typed, yet they already find places by
        // their initials.
        assertEquals("wfj", text());
        assertTrue(Program.isShown(activity, "王府井地铁站"));
        assertTrue(Program.isShown(activity, "王府井百货大楼"));

        Program.tapKeys(activity, ENTER);
        assertTrue(activity.getTopFragment() instanceof SearchResult);
        assertTrue(Program.isShown(activity, "王府井停车场"));
    }

    @Test
    public void pinyinComposesAndChoosesAndTheSearchPredictsNames() {
        activity = openFromMap();
        Program.tapKeys(activity, PICK, PICK, PICK);
        Program.type(activity, "wangfu");
        Editable editable = ((TextView) Program.view(activity, R.id.et_key)).getEditableText();
        // Pinyin leaves a composing span starting at 0, and choosing characters uses it up, so the
        // later -1 shows that composing has ended.
        assertEquals(0, BaseInputConnection.getComposingSpanStart(editable));
        assertEquals("wangfu", text());
        choose("王");
        // Each choice replaces only the letters it covers: 王 takes wang, leaving fu still
        // composing.
        assertEquals("王fu", text());
        choose("府");
        assertEquals("王府", text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(editable));
        assertTrue(Program.isShown(activity, "王府井地铁站"));

        // The search's predictions: names of the city's places that hold the text.
        choose("王府井百货大楼");
        assertEquals("王府井百货大楼", text());
        assertTrue(Program.isShown(activity, "王府井百货大楼"));
        // Choosing a prediction fills in the full name, so the live results narrow to that one
        // place.
        assertFalse(Program.isShown(activity, "王府井地铁站"));
    }

    @Test
    public void firstLetterKeysTypeInitialsAndOnlyKeysThatContinueAreEnabled() {
        activity = openFromMap();
        Program.tapKeys(activity, PICK, PICK);
        Program.type(activity, "w");
        // With two PICK taps typed letters appear as capitals.
        assertEquals("W", text());
        assertTrue(Program.isShown(activity, "王府井地铁站"));
        // Keys are addressed as 29 plus the letter's offset from 'a', so 'f' gives 34 and 'q'
        // gives 45. After W only letters that continue some place's initials stay enabled: F
        // continues 王府井, Q does not.
        assertTrue(Program.key(activity, 29 + 'f' - 'a').isEnabled());
        assertFalse(Program.key(activity, 29 + 'q' - 'a').isEnabled());
        assertFalse(Program.key(activity, 62).isEnabled());
        Program.type(activity, "fjd");
        // WFJD still matches 王府井地铁站, but not 王府井百货大楼, whose initials differ after WFJ.
        assertEquals("WFJD", text());
        assertTrue(Program.isShown(activity, "王府井地铁站"));
        assertFalse(Program.isShown(activity, "王府井百货大楼"));
    }

    @Test
    public void searchesByAddressCrossingAndPhoneAndNoResult() {
        // Each destination-menu entry opens a keyword search, and the places found here match by
        // address, by crossing and by phone number, as the test name says.
        openFromMenu("公交站");
        Program.tapKeys(activity, PICK, PICK, PICK);
        Program.type(activity, "wangfujing");
        choose("王");
        choose("府");
        choose("井");
        assertTrue(Program.isShown(activity, "麦当劳(王府井店)"));
        // The two backs return to the destination menu, where the next entry is picked.
        Program.back(activity);
        Program.back(activity);

        Program.row(activity, "酒店");
        // No PICK taps come before typing here, yet choosing 王 still works, so the pinyin mode
        // chosen earlier is still in force.
        Program.touchField(activity);
        Program.type(activity, "wangfujing");
        choose("王");
        choose("府");
        choose("井");
        assertTrue(Program.isShown(activity, "王府井大街与东长安街"));
        Program.back(activity);
        Program.back(activity);

        Program.row(activity, "生活服务");
        Program.touchField(activity);
        Program.type(activity, "6513");
        assertTrue(Program.isShown(activity, "北京饭店"));
        // Typed digits match phone numbers, and the full number is shown beside the place.
        assertTrue(Program.isShown(activity, "010-65137766"));
        Program.tapKeys(activity, ENTER);
        assertTrue(activity.getTopFragment() instanceof SearchResult);
        Program.back(activity);
        // After going back from the result list more digits are typed, and the longer number finds
        // nothing.
        Program.type(activity, "00");
        Program.tapKeys(activity, ENTER);
        // A search with no result keeps the searcher on top and shows a toast instead of an empty
        // list.
        assertEquals("没有搜索结果", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof KeySearcher);
    }

    @Test
    public void keywordAndCityHistoryAreKeptAndCleared() {
        activity = openFromMap();
        Program.tapKeys(activity, PICK);
        Program.type(activity, "wfj");
        Program.tapKeys(activity, ENTER);
        Program.back(activity);
        Program.back(activity);
        // After the two backs the searcher shows an empty field and lists the keyword and the city
        // it was searched in as history.
        assertEquals("", text());
        assertTrue(Program.isShown(activity, "wfj"));
        assertNotNull(Program.shown(Program.view(activity, R.id.keysearcher_cityrecorde_listview), "北京市"));
        Program.back(activity);

        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_keyword_search);
        // Tapping a history row refills the field and runs the live search again.
        Program.row(activity, "wfj");
        assertEquals("wfj", text());
        assertTrue(Program.isShown(activity, "王府井地铁站"));
        Program.back(activity);
        // The footer's clear button empties both the keyword and the city history, leaving the
        // empty-history text.
        Program.tap(activity, R.id.keysearcher_footerClear_btn);
        assertFalse(Program.isShown(activity, "wfj"));
        assertNull(Program.shown(Program.view(activity, R.id.keysearcher_cityrecorde_listview), "北京市"));
        assertTrue(Program.isShown(activity, "没有历史记录"));
    }
}
