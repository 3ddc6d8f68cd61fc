/*
 * Robolectric tests of the route overview screen, driven from the map activity. routeTo starts the
 * program, fakes the running task and a touch-mode window, has the SDK calculate routes to a
 * point, and idles until the overview is on top. Each test then taps views through Program and
 * checks the screen against the SDK's own state: the routes held by the overview, the guide
 * manager, dialogs and toasts. The SDK's managers outlive a test, so close stops guidance before
 * ending the program. SimulationTest reuses routeTo, close, guide and clickDialog from these
 * tests.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationRule;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.text.TextFormatter;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouteOverviewTest {
    /**
     * Destination used by most tests; both values go straight into LatLng as routeTo's end point.
     */
    static final int WANGFUJING_LAT = 39914214, WANGFUJING_LON = 116410886;

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, so guidance left by one test cannot carry
        // into the next.
        RouteOverviewTest.close();
    }

    /**
     * Routes from my location to a point, as the map screen does when the user picks a
     * destination (start, end, all rules); its listener then opens the overview.
     */
    static NavigationMapActivity routeTo(int lat, int lon) {
        NavigationMapActivity activity = Program.startOnMap();
        // The map screen is reported as the top task before the overview opens; the countdown test
        // later swaps it for a launcher and back.
        runningTop(activity, NavigationMapActivity.class.getName());
        // A finger on the touch screen puts the window in touch mode.
        activity.getWindow().getDecorView().getViewRootImpl().touchModeChanged(true);
        RouteManager routes = AnApi.getInstance().getRouteManager();
        CalculationInput input = routes.createCalculationInput();
        input.setStart(input.setStart(new Poi(activity.getAnMap().getMyLatLng())));
        input.setEnd(input.setEnd(new Poi(new LatLng(lat, lon))));
        input.addAllRules();
        activity.calculationInput = input;
        routes.calculateRoute(input);
        // Idling lets the calculation result reach the map's listener, so the overview is the top
        // fragment when this returns.
        Program.idle();
        return activity;
    }

    /**
     * Ends the program: its screens take their listeners off the SDK, which outlives a test (as
     * when the activity is destroyed), guidance stops, then the engine stops.
     */
    static void close() {
        guide().stopGuide();
        Program.end();
    }

    /** The running task's top activity, as the head unit reports it. */
    static void runningTop(NavigationMapActivity activity, String className) {
        RunningTaskInfo task = new RunningTaskInfo();
        task.topActivity = new ComponentName("com.autonavi.xm.navi", className);
        // Replaces the shadow's whole task list with this one task, so each call overrides the
        // previous top activity.
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
    }

    static GuideManager guide() {
        return AnApi.getInstance().getGuideManager();
    }

    /**
     * The order must follow CalculationRule.values(), since the first test pairs TABS[i] with the
     * i-th route and the i-th rule.
     */
    private static final int[] TABS = {R.id.menu_shartest_time_selector, R.id.menu_high_way_selector,
            R.id.menu_saving_money_selector, R.id.menu_shortest_distance_selector};

    @Test
    public void theFourPlansShowDistanceTimeAndTolls() {
        NavigationMapActivity activity = routeTo(WANGFUJING_LAT, WANGFUJING_LON);
        RouteOverview overview = (RouteOverview) activity.getTopFragment();
        // routeTo added every rule, so four plans are expected, one per tab.
        assertEquals(4, overview.mRoutes.size());
        Formatter formatter = new Formatter(activity);
        // Walks the tabs from last to first so the loop ends on tab 0; afterwards tab 1 must be
        // unselected and starting navigation must guide route 0.
        for (int i = TABS.length - 1; i >= 0; i--) {
            Program.tap(activity, TABS[i]);
            Route route = (Route) overview.mRoutes.get(i);
            assertEquals(CalculationRule.values()[i], route.rule);
            assertTrue(Program.view(activity, TABS[i]).isSelected());
            assertEquals(formatter.getDistance(route.totalDistance), Program.text(activity, R.id.menu_total_distance));
            assertEquals(TextFormatter.formatElapsedTime(activity, route.totalArrivalTime).toString(),
                    Program.text(activity, R.id.menu_expected_time));
            // The toll gate count is shown followed by a fixed label text.
            assertEquals(route.totalTollGate + "个收费站", Program.text(activity, R.id.menu_tolls));
        }
        assertFalse(Program.view(activity, TABS[1]).isSelected());
        Program.tap(activity, R.id.menu_start_navi_button);
        assertEquals(((Route) overview.mRoutes.get(0)).id, guide().getGuidingRoute().id);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
    }

    @Test
    public void theCountdownStartsNavigationAfterEightSeconds() {
        NavigationMapActivity activity = routeTo(WANGFUJING_LAT, WANGFUJING_LON);
        // With the launcher as top task, nine seconds pass but the label still reads 8, so the
        // test expects the count not to run while another app is in front.
        runningTop(activity, "com.android.launcher.Launcher");
        Program.idleFor(9000);
        assertEquals("开始导航8", Program.text(activity, R.id.menu_start_navi_button));
        runningTop(activity, NavigationMapActivity.class.getName());
        // Back on top, seven seconds take the label from 8 down to 1, one step per second.
        Program.idleFor(7000);
        assertEquals("开始导航1", Program.text(activity, R.id.menu_start_navi_button));
        assertFalse(guide().isGuiding());
        // The last 1100 ms finish the count and start guidance, replacing the overview with the
        // map's action screen.
        Program.idleFor(1100);
        assertTrue(guide().isGuiding());
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
    }

    @Test
    public void simulationAndDetailsOpenAndComeBack() {
        NavigationMapActivity activity = routeTo(WANGFUJING_LAT, WANGFUJING_LON);
        Program.tap(activity, R.id.menu_analog_route_button);
        assertTrue(activity.getTopFragment() instanceof Simulation);
        Program.back(activity);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        // The details button is only tapped once it is shown again after coming back from the
        // simulation.
        assertTrue(Program.view(activity, R.id.menu_route_details_button).isShown());
        Program.tap(activity, R.id.menu_route_details_button);
        assertTrue(activity.getTopFragment() instanceof DetailOfRoute);
        Program.back(activity);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        // Neither the simulation nor the details screen leaves real guidance running.
        assertFalse(guide().isGuiding());
    }

    @Test
    public void deleteAsksThenStopsGuidanceAndGoesBackToTheMap() {
        NavigationMapActivity activity = routeTo(WANGFUJING_LAT, WANGFUJING_LON);
        Program.tap(activity, R.id.menu_delete_route_button);
        // Cancelling the confirmation leaves the overview in place; only the positive button
        // deletes.
        clickDialog(R.id.btn_negative);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        Program.tap(activity, R.id.menu_delete_route_button);
        clickDialog(R.id.btn_positive);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        assertFalse(guide().isGuiding());
        // Deleting also clears the destination from the map's calculation input.
        assertNull(activity.calculationInput.getEnd());
    }

    /** The guiding route alone: another plan is calculated when picked; back returns to the caller. */
    @Test
    public void aMissingPlanIsRecalculated() {
        NavigationMapActivity activity = routeTo(WANGFUJING_LAT, WANGFUJING_LON);
        Program.tap(activity, R.id.menu_start_navi_button);
        // Guidance is running on route 0, and the overview is opened again by intent without a new
        // calculation, so it holds the guiding route alone.
        activity.startFragment(new Intent(activity, RouteOverview.class));
        Program.idle();
        RouteOverview overview = (RouteOverview) activity.getTopFragment();
        assertEquals(1, overview.mRoutes.size());
        Program.tap(activity, R.id.menu_high_way_selector);
        // Half a second lets the new calculation finish; it fills in all four plans and selects
        // the highway one.
        Program.idleFor(500);
        assertEquals(4, overview.mRoutes.size());
        assertEquals(CalculationRule.HIGHWAY, overview.mSelectedRoute.rule);
        assertTrue(Program.view(activity, R.id.menu_high_way_selector).isSelected());
        Program.tap(activity, R.id.menu_back_button);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        // Going back keeps guiding the plan picked in the overview.
        assertEquals(overview.mSelectedRoute.id, guide().getGuidingRoute().id);
    }

    /**
     * The car turns up in Guangzhou (its GPS says so) while guided to 王府井: another plan from
     * there is too far to calculate (result code 2, which this screen tells with its network
     * message), so the computing dialog goes and the failure is told.
     */
    @Test
    public void aRecalculationThatFailsClosesTheComputingDialogAndSaysSo() {
        NavigationMapActivity activity = routeTo(WANGFUJING_LAT, WANGFUJING_LON);
        Program.tap(activity, R.id.menu_start_navi_button);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1328);
        fix.setLongitude(113.3299);
        // The fix is fed through the shadow location manager, and a second of idling lets it reach
        // the SDK before the overview opens.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Program.idleFor(1000);
        activity.startFragment(new Intent(activity, RouteOverview.class));
        Program.idle();
        Program.tap(activity, R.id.menu_high_way_selector);
        Program.idleFor(500);
        // The latest dialog is still the computing one: its message is checked, and then it must
        // already be closed.
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.autonavi.xm.navigation.lib.R$id.message);
        assertEquals(activity.getString(R.string.fd_navi_calc_is_computing), message.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.fd_navi_no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
    }

    /** The map gets the deletion it is sent back with: its DELETE_ROUTE turns pass-by (off since the pan) on. */
    @Test
    public void theMapGetsTheDeletion() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.pan(activity, 260, 300);
        // Navigating from the panned map calculates a route and, after a second of idling, opens
        // the overview whose delete button is tapped next.
        Program.tap(activity, R.id.btn_navigate);
        Program.idleFor(1000);
        Program.tap(activity, R.id.menu_delete_route_button);
        clickDialog(R.id.btn_positive);
        assertTrue(Program.view(activity, R.id.btn_pass_by).isEnabled());
    }

    /**
     * Asserts that the latest dialog is showing before clicking, so the test fails when no new
     * dialog opened instead of clicking an old one. The idle lets the click's effects settle
     * before the caller checks them.
     */
    static void clickDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        Program.idle();
    }
}
