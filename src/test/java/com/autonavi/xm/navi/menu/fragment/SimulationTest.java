/*
 * Robolectric tests of the route simulation screen, reached by routing with
 * RouteOverviewTest.routeTo and tapping simulation on the overview. They drive the control bar,
 * the play and speed buttons and the stop button, and check the SDK's simulation player directly.
 * That player outlives a test, so tearDown puts its rate back to normal before closing the
 * program, and each test's speed steps start from the same rate.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.autonavi.navigation.api.guide.SimulationGuidePlayer;
import com.autonavi.navigation.api.guide.SimulationGuidePlayer.PlaybackRate;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimulationTest {

    @After
    public void tearDown() {
        // The SDK's player, which outlives the test, goes back to its normal rate.
        player().setPlaybackRate(PlaybackRate.NORMAL);
        RouteOverviewTest.close();
    }

    private static SimulationGuidePlayer player() {
        return RouteOverviewTest.guide().getSimulationGuidePlayer();
    }

    /** Simulates a calculated route from its overview. */
    private static NavigationMapActivity simulate() {
        NavigationMapActivity activity = RouteOverviewTest.routeTo(RouteOverviewTest.WANGFUJING_LAT,
                RouteOverviewTest.WANGFUJING_LON);
        Program.tap(activity, R.id.menu_analog_route_button);
        assertTrue(activity.getTopFragment() instanceof Simulation);
        assertTrue(player().isPlaying());
        return activity;
    }

    /** Taps a view of the top screen (the map screen beneath has views with the same ids). */
    private static void tapOnTop(NavigationMapActivity activity, int id) {
        // Looks only inside the top fragment's view, and asserts the view is shown before clicking
        // so that a hidden button fails the test.
        View v = activity.getTopFragment().getView().findViewById(id);
        assertTrue(v.isShown());
        v.performClick();
        Program.idle();
    }

    @Test
    public void playsPausesChangesSpeedAndQuits() {
        NavigationMapActivity activity = simulate();
        View bar = Program.view(activity, R.id.grp_simulation_bar);
        // The bar starts hidden; a screen tap shows it, and it hides itself again within 6.1
        // seconds of idling.
        assertFalse(bar.isShown());
        Program.tapScreen(activity, 160, 240);
        assertTrue(bar.isShown());
        Program.idleFor(6100);
        assertFalse(bar.isShown());
        // Shows the bar again so its buttons can be tapped.
        Program.tapScreen(activity, 160, 240);

        Program.tap(activity, R.id.tgb_simulation_play);
        assertFalse(player().isPlaying());
        Program.tap(activity, R.id.tgb_simulation_play);
        assertTrue(player().isPlaying());

        // From normal, two steps up reach JUMP, where speed-up is disabled; three steps down then
        // pass HIGH and NORMAL to reach LOW, where speed-down is disabled.
        Program.tap(activity, R.id.btn_simulation_speed_up);
        Program.tap(activity, R.id.btn_simulation_speed_up);
        assertEquals(PlaybackRate.JUMP, player().getPlaybackRate());
        assertFalse(Program.view(activity, R.id.btn_simulation_speed_up).isEnabled());
        for (int i = 0; i < 3; i++) {
            Program.tap(activity, R.id.btn_simulation_speed_down);
        }
        assertEquals(PlaybackRate.LOW, player().getPlaybackRate());
        assertFalse(Program.view(activity, R.id.btn_simulation_speed_down).isEnabled());

        Program.tap(activity, R.id.btn_simulation_quit);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        assertTrue(Program.view(activity, R.id.menu_start_navi_button).isShown());
        assertFalse(player().isPlaying());
    }

    @Test
    public void playingAgainKeepsTheSpeed() {
        NavigationMapActivity activity = simulate();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_simulation_speed_up);
        Program.tap(activity, R.id.tgb_simulation_play);
        Program.tap(activity, R.id.tgb_simulation_play);
        // One step up from normal gives HIGH, and pausing and resuming keeps that rate.
        assertEquals(PlaybackRate.HIGH, player().getPlaybackRate());
    }

    @Test
    public void deletingTheRouteAsksAndGoesBackToTheMap() {
        NavigationMapActivity activity = simulate();
        Program.tapScreen(activity, 160, 240);
        // Stopping pauses the player while the dialog asks; cancelling resumes it.
        tapOnTop(activity, R.id.btn_stop_navigation);
        assertFalse(player().isPlaying());
        RouteOverviewTest.clickDialog(R.id.btn_negative);
        assertTrue(player().isPlaying());

        tapOnTop(activity, R.id.btn_stop_navigation);
        RouteOverviewTest.clickDialog(R.id.btn_positive);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        assertFalse(player().isPlaying());
        assertFalse(RouteOverviewTest.guide().isGuiding());
    }
}
