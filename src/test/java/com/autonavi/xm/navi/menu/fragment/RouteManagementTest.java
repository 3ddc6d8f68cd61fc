/*
 * Tests route management's actions, most of which work only while guiding, and provides guide and
 * openManagement for other tests. guide plans a route to 王府井 through RouteOverviewTest.routeTo and
 * starts navigation. openManagement then reaches route management through the main menu's
 * action_add entry. RouteOverviewTest.close runs after each test, and the first test also calls it
 * partway through so that guide can begin from a fresh start.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouteManagementTest {
    /**
     * These four actions stay disabled until guidance runs, while action_route_edit is enabled
     * even without guidance.
     */
    private static final int[] ROUTE_ITEMS = {R.id.action_route_overview, R.id.action_route_simulation,
            R.id.action_de_route, R.id.action_exchange_route};

    @After
    public void tearDown() {
        RouteOverviewTest.close();
    }

    /** Starts guidance to 王府井 from the route overview. */
    static NavigationMapActivity guide() {
        NavigationMapActivity activity = RouteOverviewTest.routeTo(RouteOverviewTest.WANGFUJING_LAT,
                RouteOverviewTest.WANGFUJING_LON);
        Program.tap(activity, R.id.menu_start_navi_button);
        // Callers such as RouteEditorTest rely on guidance already being on when this returns.
        assertTrue(RouteOverviewTest.guide().isGuiding());
        return activity;
    }

    static void openManagement(NavigationMapActivity activity) {
        MainMenuFragmentTest.openMenu(activity);
        MainMenuFragmentTest.pick(activity, R.id.action_add);
        assertTrue(activity.getTopFragment() instanceof RouteManagement);
    }

    @Test
    public void theRouteItemsWorkOnlyWhileGuiding() {
        NavigationMapActivity activity = MainMenuFragmentTest.openMenu();
        MainMenuFragmentTest.pick(activity, R.id.action_add);
        for (int id : ROUTE_ITEMS) {
            assertFalse(MainMenuFragmentTest.enabled(activity, id));
        }
        assertTrue(MainMenuFragmentTest.enabled(activity, R.id.action_route_edit));
        // The unguided session is closed here so that guide() starts from scratch.
        RouteOverviewTest.close();

        activity = guide();
        // The guided route's id is kept so the overview and details screens can be checked against
        // it.
        long guided = RouteOverviewTest.guide().getGuidingRoute().id;
        openManagement(activity);
        MainMenuFragmentTest.pick(activity, R.id.action_route_overview);
        RouteOverview overview = (RouteOverview) activity.getTopFragment();
        assertEquals(guided, overview.mSelectedRoute.id);
        Program.back(activity);
        assertTrue(activity.getTopFragment() instanceof RouteManagement);

        MainMenuFragmentTest.pick(activity, R.id.action_route_simulation);
        assertTrue(activity.getTopFragment() instanceof Simulation);
        assertTrue(RouteOverviewTest.guide().getSimulationGuidePlayer().isPlaying());
        Program.back(activity);
        assertTrue(activity.getTopFragment() instanceof RouteManagement);

        MainMenuFragmentTest.pick(activity, R.id.action_de_route);
        DetailOfRoute detail = (DetailOfRoute) activity.getTopFragment();
        assertEquals(guided, detail.mRoute.id);
        Program.back(activity);
        assertTrue(activity.getTopFragment() instanceof RouteManagement);
        // Opening the details and going back leaves guidance running.
        assertTrue(RouteOverviewTest.guide().isGuiding());

        MainMenuFragmentTest.pick(activity, R.id.action_route_edit);
        assertTrue(activity.getTopFragment() instanceof RouteEditor);
    }

    @Test
    public void swappingIsRefusedNearTheStartThenReversesTheRoute() {
        NavigationMapActivity activity = guide();
        Route before = RouteOverviewTest.guide().getGuidingRoute();
        openManagement(activity);
        MainMenuFragmentTest.pick(activity, R.id.action_exchange_route);
        // Right after guidance starts, the swap is refused with the
        // route_management_already_in_start message and route management stays on top.
        assertEquals(activity.getString(R.string.route_management_already_in_start), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof RouteManagement);

        // After 20000 ms of idle time the same action is accepted.
        Program.idleFor(20000);
        MainMenuFragmentTest.pick(activity, R.id.action_exchange_route);
        // The accepted swap re-plans the route and returns to the guidance screen.
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        Route after = RouteOverviewTest.guide().getGuidingRoute();
        // The new route runs the old one backwards: its start has the old end's latitude, and its
        // end has the old start's longitude.
        assertEquals(before.end.getLatLng().latitude, after.start.getLatLng().latitude);
        assertEquals(before.start.getLatLng().longitude, after.end.getLatLng().longitude);
    }
}
