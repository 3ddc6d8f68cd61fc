/*
 * Tests the destination menu FindDes. The first test taps each of its entries in turn and checks
 * the fragment class and title of the screen opened, then goes back. The second test reaches
 * FindDes from the route editor, runs a name search by typing Latin letters on the in-app soft
 * keyboard, opens a result and confirms it. It expects the route editor to show that POI.
 * typeLatin is the only helper, and it does the typing through the keyboard's own key views.
 */
package com.autonavi.xm.navi.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.autonavi.xm.ime.widget.SoftKeyboard;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.favorites.FavoritesFragment;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.menu.fragment.CategorySearcherFragment;
import com.autonavi.xm.navi.menu.fragment.KeySearcher;
import com.autonavi.xm.navi.menu.fragment.RouteEditor;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindDesTest {

    @After
    public void tearDown() {
        Program.end();
    }

    /** Types on the in-app keyboard of the search field, switching it from handwriting to Latin. */
    private static void typeLatin(NavigationMapActivity activity, String letters) {
        // A touch down and up at (5, 5), both at the same uptime, taps the field and brings up the
        // soft keyboard. The idle lets the keyboard appear before its views are looked up.
        View field = Program.view(activity, R.id.et_key);
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        Program.idle();
        ViewGroup keyboards = Program.view(activity, com.autonavi.xm.ime.R.id.soft_keyboards);
        // One slot more than there are letters: the switching key goes first, then one code per
        // letter.
        int[] codes = new int[letters.length() + 1];
        codes[0] = 1001;
        for (int i = 0; i < letters.length(); i++) {
            // Letters map onto Android's KeyEvent.KEYCODE_A (29) through KEYCODE_Z. For "wfj" this
            // gives 29+22=51, 29+5=34 and 29+9=38. Only lowercase a–z land in that range.
            codes[i + 1] = 29 + letters.charAt(i) - 'a';
        }
        // Visibility is checked again for each code, because a key press (above all the first,
        // switching one) can change which keyboard child is showing. If no child is visible, that
        // code is skipped without a click.
        for (int code : codes) {
            for (int i = 0; i < keyboards.getChildCount(); i++) {
                if (keyboards.getChildAt(i).getVisibility() == View.VISIBLE) {
                    ((SoftKeyboard) keyboards.getChildAt(i)).findViewByKeyCode(code).performClick();
                    Program.idle();
                    // Exactly one click per code, on the first visible keyboard.
                    break;
                }
            }
        }
    }

    @Test
    public void eachEntryOpensItsSearchScreen() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.row(activity, "查找目的地");
        assertTrue(activity.getTopFragment() instanceof FindDes);

        // Each pair is the row label to tap and the title expected on the screen it opens. screens
        // holds the fragment class for the same index, so the two arrays must stay the same
        // length.
        String[][] entries = {
                { "名称搜索", "名称搜索" }, { "公交站", "地址搜索" }, { "酒店", "路口搜索" }, { "生活服务", "电话搜索" },
                { "特色服务", "分类搜索" }, { "历史目的地", "历史目的地" }, { "收藏夹", "收藏夹" } };
        Class<?>[] screens = { KeySearcher.class, KeySearcher.class, KeySearcher.class, KeySearcher.class,
                CategorySearcherFragment.class, FavoritesFragment.class, FavoritesFragment.class };
        for (int i = 0; i < entries.length; i++) {
            Program.row(activity, entries[i][0]);
            assertEquals(screens[i], activity.getTopFragment().getClass());
            assertEquals(entries[i][1], Program.title(activity));
            // Back plus idle must bring FindDes back on top before the next row can be tapped, as
            // the loop's last assert checks.
            activity.onBackPressed();
            Program.idle();
            assertTrue(activity.getTopFragment() instanceof FindDes);
        }
    }

    @Test
    public void aPoiPickedForTheRouteEditorIsHandedBack() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        // This path opens FindDes from the route editor's "add destination" row, not from the main
        // menu.
        Program.row(activity, "路线管理");
        Program.row(activity, "编辑路线");
        Program.row(activity, "添加目的地");
        assertTrue(activity.getTopFragment() instanceof FindDes);
        Program.row(activity, "名称搜索");
        // The typed letters fill the name search, so its result list offers the station row tapped
        // next.
        typeLatin(activity, "wfj");
        Program.row(activity, "王府井地铁站");
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);

        // Confirming in PoiBrowser hands the POI back and returns to RouteEditor. A non-null
        // shown() means some view in the window carries the POI's name.
        Program.tap(activity, R.id.btn_confirm);
        assertTrue(activity.getTopFragment() instanceof RouteEditor);
        assertTrue(Program.shown(activity.getWindow().getDecorView(), "王府井地铁站") != null);
    }
}
