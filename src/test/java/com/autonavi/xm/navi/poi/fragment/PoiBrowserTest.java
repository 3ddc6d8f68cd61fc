/*
 * Robolectric tests of the POI browser screen, opened over the map activity by intent with the
 * extras the search results pass. browse builds that intent, tap and top reach views in the top
 * fragment only, and drag sends a raw touch sequence to move the map. The tests check what the
 * browser hands on: the route overview with its calculation result, the around search, the
 * favorite editor, the SDK's favorites and the map cursor. tearDown stops guidance before ending
 * the program because the SDK outlives each test.
 */
package com.autonavi.xm.navi.poi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.around.AroundSearcherFragment;
import com.autonavi.xm.navi.favorites.FavoriteEditorFragment;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;
import com.autonavi.xm.navi.search.SearchResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiBrowserTest {
    /**
     * The store these tests browse; its position is what the map cursor, the route end and the
     * waypoint are compared with.
     */
    private static final Poi STORE = new Poi(2, "王府井百货大楼", "王府井大街255号", "65126677", 110101,
            new LatLng(39914214, 116410886), 20100, 1250, 2);

    /** Guidance stops (the SDK outlives a test), then the program ends. */
    @After
    public void tearDown() {
        AnApi.getInstance().getGuideManager().stopGuide();
        Program.end();
    }

    @Test
    public void showsThePoiAndNavigatesToItUnlessItIsOffTheRoads() {
        NavigationMapActivity activity = Program.startOnMap();
        browse(activity, new Poi(15, "北京大学", "颐和园路5号", "62752114", 110108,
                new LatLng(39992800, 116310900), 60000, 0, 0), false);
        tap(activity, R.id.btn_navigation_to);
        // The first place cannot be routed to: a toast says it is off the road and the browser
        // stays on top.
        assertEquals(activity.getString(R.string.main_screen_dest_off_road), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        activity.onBackPressed();
        Program.idle();

        browse(activity, STORE, false);
        // Opening the browser moves the map cursor onto the POI.
        assertEquals(STORE.getLatLng(), activity.getAnMap().getMapCursorLatLng());
        assertEquals("王府井百货大楼", text(activity, R.id.tv_poi_name));
        assertEquals("王府井大街255号", text(activity, R.id.tv_poi_addr));
        // The shown number carries a prefix that the raw telephone field lacks.
        assertEquals("010-65126677", text(activity, R.id.tv_poi_tel));

        tap(activity, R.id.btn_navigation_to);
        // A dialog shows while the route is calculated; after a second it is closed and the
        // overview is on top.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Program.idleFor(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        // The overview's intent carries the calculation result under this key, and its first route
        // must end at the store.
        CalculationResult result = activity.getTopFragment().getIntent().getParcelableExtra("key_routes_result");
        assertEquals(STORE.getLatLng(), result.getRoutes().get(0).end.getLatLng());
    }

    @Test
    public void whileGuidingAddsThePoiAsAWaypoint() {
        NavigationMapActivity activity = Program.startOnMap();
        browse(activity, new Poi(12, "国贸商城", "建国门外大街1号", "65052288", 110105,
                new LatLng(39909100, 116459300), 20100, 0, 0), false);
        // Adding a waypoint is disabled while nothing is being guided.
        assertFalse(top(activity, R.id.btn_navigation_via).isEnabled());
        tap(activity, R.id.btn_navigation_to);
        Program.idleFor(1000);
        // Guidance to the first place starts here, which the waypoint step below depends on.
        Program.tap(activity, R.id.menu_start_navi_button);
        assertTrue(AnApi.getInstance().getGuideManager().isGuiding());

        browse(activity, STORE, false);
        tap(activity, R.id.btn_navigation_via);
        Program.idleFor(500);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        CalculationResult result = activity.getTopFragment().getIntent().getParcelableExtra("key_routes_result");
        Route route = result.getRoutes().get(0);
        // The store becomes the only waypoint, and the route end keeps the first destination's
        // longitude.
        assertEquals(1, route.getWaypoints().size());
        assertEquals(STORE.getLatLng(), route.getWaypoints().get(0).getLatLng());
        assertEquals(116459300, route.end.getLatLng().longitude);
    }

    @Test
    public void searchesAroundItAndAddsItToFavoritesThenEditsAndDeletesThatFavorite() {
        NavigationMapActivity activity = Program.startOnMap();
        // Passing true enables the around button, which is tapped next.
        browse(activity, STORE, true);
        tap(activity, R.id.btn_around);
        assertTrue(activity.getTopFragment() instanceof AroundSearcherFragment);
        assertEquals("地图中心周边", text(activity, R.id.find_around_by_car_or_cursor));
        activity.onBackPressed();
        Program.idle();

        tap(activity, R.id.btn_favorite_add);
        assertTrue(activity.getTopFragment() instanceof FavoriteEditorFragment);
        tap(activity, R.id.favorite_editor_btn_confirm);
        // Favorites are read back from the SDK; the new one must be first in the default category.
        List<FavoritePoi> all = AnApi.getInstance().getFavoriteManager().getAll(FavoriteCategory.DEFAULT);
        assertEquals("王府井百货大楼", all.get(0).poi.getName());

        activity.onBackPressed();
        Program.idle();
        Intent intent = new Intent(activity, PoiBrowser.class);
        // Opening with a favorite extra hides the add button and offers edit instead.
        intent.putExtra("com.autonavi.xm.extra.FAVORITE_POI", all.get(0));
        activity.startFragment(intent);
        Program.idle();
        assertFalse(top(activity, R.id.btn_favorite_add).isShown());
        tap(activity, R.id.btn_favorite_edit);
        tap(activity, R.id.favorite_editor_btn_confirm);
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        assertEquals("王府井百货大楼", text(activity, R.id.tv_poi_name));
        tap(activity, R.id.btn_favorite_edit);
        tap(activity, R.id.favorite_editor_item_delete);
        // Deleting from the editor asks first; confirming returns to the map and empties the
        // default category.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        assertTrue(AnApi.getInstance().getFavoriteManager().getAll(FavoriteCategory.DEFAULT).isEmpty());
    }

    @Test
    public void roamsAndComesBackToThePoiAndConfirmsItInRequestMode() {
        NavigationMapActivity activity = Program.startOnMap();
        browse(activity, STORE, false);
        // The drag moves the map cursor off the store, which shows the back-to-POI button.
        drag(activity);
        assertFalse(STORE.getLatLng().equals(activity.getAnMap().getMapCursorLatLng()));
        tap(activity, R.id.btn_back_to_poi);
        assertFalse(top(activity, R.id.btn_back_to_poi).isShown());
        assertEquals(STORE.getLatLng(), activity.getAnMap().getMapCursorLatLng());
        activity.onBackPressed();
        Program.idle();

        Intent intent = new Intent(activity, SearchResult.class);
        intent.putExtra("com.autonavi.xm.extra.POI_DATA", new Poi[] {STORE});
        // In request mode the browser hides its operation group and offers confirm, which returns
        // to the map.
        intent.putExtra("extra_is_request_poi", true);
        activity.startFragment(intent);
        Program.idle();
        Program.pick(activity, "王府井百货大楼");
        assertFalse(top(activity, R.id.grp_operation_parent).isShown());
        tap(activity, R.id.btn_confirm);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
    }

    private static String text(NavigationMapActivity activity, int id) {
        return ((TextView) top(activity, id)).getText().toString();
    }

    /** A view of the top screen (the map screens beneath have views of the same ids). */
    private static View top(NavigationMapActivity activity, int id) {
        return activity.getTopFragment().getView().findViewById(id);
    }

    private static void tap(NavigationMapActivity activity, int id) {
        View v = top(activity, id);
        // The assertion message is the view's resource entry name, so a failure names the view
        // that was hidden.
        assertTrue(activity.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        Program.idle();
    }

    /** A finger drags the map a little up and left. */
    private static void drag(NavigationMapActivity activity) {
        // All events share one down time; the moves are 100 ms apart and each shifts 20 px up and
        // left, so the fourth reaches (80, 160), where the finger lifts at 1000 ms.
        long now = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 240, 0));
        for (int i = 1; i <= 4; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, MotionEvent.ACTION_MOVE,
                    160 - i * 20, 240 - i * 20, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 80, 160, 0));
        // Idles past the gesture's last event so the map finishes moving before the caller checks
        // the cursor.
        Program.idleFor(1100);
    }

    /** Opens the browser with the extras the result list gives it. */
    private static void browse(NavigationMapActivity activity, Poi poi, boolean aroundEnabled) {
        Intent intent = new Intent(activity, PoiBrowser.class);
        // Only the id, name, address, telephone and position are carried over; the other numeric
        // fields are zero.
        intent.putExtra("com.autonavi.xm.extra.POI", new Poi(poi.getId().objectId, poi.getName(), poi.getAddress(),
                poi.getTel(), 0, poi.getLatLng(), 0, 0, 0));
        intent.putExtra("extra_enable_around_search", aroundEnabled);
        intent.putExtra("extra_is_request_poi", false);
        intent.putExtra("extra_four_service", false);
        activity.startFragment(intent);
        Program.idle();
    }

}
