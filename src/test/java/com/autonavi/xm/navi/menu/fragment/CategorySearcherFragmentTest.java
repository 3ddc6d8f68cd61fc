/*
 * Exercises the category search reached from the main menu's destination search. A category leads
 * to a subcategory list, and a subcategory or its 全部 row runs a search in the area shown on the
 * area button. openCategories starts on the map and walks from the menu through 查找目的地 to 特色服务, and
 * every test starts there. back presses back and waits with Program.idle before the next
 * assertion. isShown looks only inside the top fragment's view, so text on screens underneath
 * never counts.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.search.SearchResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategorySearcherFragmentTest {

    @After
    public void tearDown() {
        Program.end();
    }

    private static boolean isShown(NavigationMapActivity activity, String text) {
        // A null from Program.shown means the text is not in the top fragment's view.
        return Program.shown(activity.getTopFragment().getView(), text) != null;
    }

    private static void back(NavigationMapActivity activity) {
        activity.onBackPressed();
        Program.idle();
    }

    private static NavigationMapActivity openCategories() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.row(activity, "查找目的地");
        Program.row(activity, "特色服务");
        return activity;
    }

    @Test
    public void aSubcategoryOrAllOfACategoryIsSearchedInTheArea() {
        NavigationMapActivity activity = openCategories();
        assertTrue(activity.getTopFragment() instanceof CategorySearcherFragment);
        // The area shows 北京市 before anything is picked.
        assertEquals("北京市", ((TextView) Program.view(activity, R.id.id_pick_area_frame_map)).getText().toString());
        Program.row(activity, "购物服务");
        assertTrue(activity.getTopFragment() instanceof CategorySearcherFragment);
        assertEquals("选择子类", Program.title(activity));
        assertTrue(isShown(activity, "全部"));
        // Inside a category the area button is disabled, so the area can only be changed at the
        // first level.
        assertFalse(activity.getTopFragment().getView().findViewById(R.id.id_pick_area_frame_map).isEnabled());
        Program.row(activity, "商场");
        assertTrue(activity.getTopFragment() instanceof SearchResult);
        assertTrue(isShown(activity, "王府井百货大楼"));
        assertTrue(isShown(activity, "西单大悦城"));
        // The subcategory narrows the results: 天安门 is missing under 商场 but appears once 全部 is
        // chosen.
        assertFalse(isShown(activity, "天安门"));
        back(activity);
        Program.row(activity, "全部");
        assertTrue(isShown(activity, "天安门"));
    }

    @Test
    public void anotherAreaIsPickedAndAnEmptyCategoryFindsNothing() {
        NavigationMapActivity activity = openCategories();
        // This is the same picker the keyword searcher uses, and choosing 上海市 twice selects the
        // whole municipality.
        Program.tap(activity, R.id.id_pick_area_frame_map);
        assertTrue(activity.getTopFragment() instanceof AreaPicker);
        Program.row(activity, "上海市");
        Program.row(activity, "上海市");
        assertEquals("上海市", ((TextView) Program.view(activity, R.id.id_pick_area_frame_map)).getText().toString());
        Program.row(activity, "住宿服务");
        Program.row(activity, "宾馆酒店");
        assertTrue(isShown(activity, "上海和平饭店"));
        assertFalse(isShown(activity, "北京饭店"));
        // The two backs leave the result list and then the subcategory list, returning to the
        // first level with 上海市 still picked.
        back(activity);
        back(activity);

        Program.row(activity, "汽车服务");
        Program.row(activity, "汽车维修");
        // A search that finds nothing shows a toast and stays on the category screen instead of
        // opening an empty result list.
        assertEquals("没有搜索结果", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof CategorySearcherFragment);
    }
}
