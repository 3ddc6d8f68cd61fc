/*
 * Exercises the around-search screen end to end through the Program helper. From the map it opens
 * 周边 searches, picks a category and then a subcategory from the lists, and checks the result
 * screen's count and first name. One test searches around the car and, after panning the map,
 * around the map centre. The other starts guidance through the SDK and searches along the route
 * and around the destination. Each test ends by stopping guidance and ending the program.
 */
package com.autonavi.xm.navi.around;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;
import com.autonavi.xm.navi.search.SearchResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AroundSearcherFragmentTest {

    /** Guidance stops (the SDK outlives a test), then the program ends. */
    @After
    public void tearDown() {
        // Guidance is stopped before Program.end, which shuts the SDK down.
        AnApi.getInstance().getGuideManager().stopGuide();
        Program.end();
    }

    @Test
    public void searchesASubcategoryAroundTheCarAndACategoryAroundTheCursor() {
        NavigationMapActivity activity = Program.startOnMap();
        // A tap on the map shows its controls, among them the around-search button.
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_around_search);
        assertEquals("当前位置周边", Program.textOnTop(activity, R.id.find_around_by_car_or_cursor));
        // Without guidance, the along-route and destination options are disabled.
        assertFalse(Program.view(activity, R.id.find_around_by_line).isEnabled());
        assertFalse(Program.view(activity, R.id.find_around_by_end).isEnabled());
        Program.pick(activity, "餐饮服务");
        Program.pick(activity, "中餐厅");

        assertTrue(activity.getTopFragment() instanceof SearchResult);
        // The result screen shows two hits, and its distance button is hidden.
        assertEquals("2", Program.textOnTop(activity, R.id.tv_poi_count));
        assertEquals("东来顺(王府井店)", name(activity));
        assertFalse(Program.view(activity, R.id.tb_distance_button).isShown());

        activity.onBackPressed();
        Program.idle();
        // Two backs leave the result list and the subcategory list, so the category list is on top
        // again.
        activity.onBackPressed();
        Program.idle();
        Program.pick(activity, "汽车服务");
        Program.pick(activity, "汽车维修");
        assertTrue(activity.getTopFragment() instanceof AroundSearcherFragment);
        // A subcategory with no hits leaves the search screen on top and shows the search-failed
        // toast.
        assertEquals(activity.getString(R.string.toast_search_failed), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            activity.onBackPressed();
            Program.idle();
        }
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        // Panning shows the cursor bar's own 周边 button, and the search centre becomes the map
        // centre.
        Program.pan(activity, 260, 300);
        Program.tap(activity, R.id.btn_around_search2);
        assertEquals("地图中心周边", Program.textOnTop(activity, R.id.find_around_by_car_or_cursor));
        Program.pick(activity, "购物服务");
        Program.pick(activity, "全部");
        assertEquals("6", Program.textOnTop(activity, R.id.tv_poi_count));
        assertEquals("天安门", name(activity));
    }

    @Test
    public void whileGuidingSearchesAlongTheRouteAndAroundTheDestination() {
        NavigationMapActivity activity = Program.startOnMap();
        guideTo(activity, new Poi("国贸商城", new LatLng(39909100, 116459300)));
        Program.pan(activity, 260, 300);
        // The map screen's 周边: on its cursor bar when the tap roams, else on its main bar.
        Program.tap(activity, Program.view(activity, R.id.btn_around_search2).isShown()
                ? R.id.btn_around_search2 : R.id.btn_around_search);
        // While guiding, the destination option is enabled.
        assertTrue(Program.view(activity, R.id.find_around_by_end).isEnabled());

        // Searching along the route finds a single filling station.
        Program.tap(activity, R.id.find_around_by_line);
        Program.pick(activity, "汽车服务");
        Program.pick(activity, "加油站");
        assertEquals("1", Program.textOnTop(activity, R.id.tv_poi_count));
        assertTrue(Program.texts(activity.getTopFragment().getView()).contains("中国石化加油站(建国门)"));
        activity.onBackPressed();
        Program.idle();
        activity.onBackPressed();
        Program.idle();
        // Going back keeps the along-route option selected.
        assertTrue(Program.view(activity, R.id.find_around_by_line).isSelected());
        Program.tap(activity, R.id.find_around_by_end);
        Program.pick(activity, "购物服务");
        Program.pick(activity, "全部");
        assertEquals("6", Program.textOnTop(activity, R.id.tv_poi_count));
        assertEquals("国贸商城", name(activity));
    }

    /** The name in the first row of the result list. */
    private static String name(NavigationMapActivity activity) {
        return Program.textOnTop(activity, R.id.tv_poi_name);
    }

    /** Routes to the point through the SDK and starts guidance from the route overview it opens. */
    private static void guideTo(NavigationMapActivity activity, Poi end) {
        RouteManager routeManager = AnApi.getInstance().getRouteManager();
        CalculationInput input = routeManager.createCalculationInput();
        input.setEnd(input.setEnd(end));
        // Calculating the route opens the route overview once the looper idles; after the start
        // button is tapped, the test waits 500 ms before checking that the guide manager reports
        // guidance.
        routeManager.calculateRoute(input);
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        Program.tap(activity, R.id.menu_start_navi_button);
        Program.idleFor(500);
        assertTrue(AnApi.getInstance().getGuideManager().isGuiding());
    }

}
