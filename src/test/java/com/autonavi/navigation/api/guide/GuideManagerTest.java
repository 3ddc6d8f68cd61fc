/*
 * Exercises route guidance and its simulation player under Robolectric. Each test starts the API
 * on a temporary data folder and calculates a route from the car through the RouteManager. It then
 * hands the route to the GuideManager or the SimulationGuidePlayer and advances the main looper by
 * whole seconds, and the assertions expect one GuideInfo per second. Shared listeners record
 * lifecycle events as strings, along with guide infos and calculation or correction results, into
 * lists the assertions read back. Tests move the car held in World between ticks to force a
 * deviation, and tearDown stops both players and puts the car back home so no test inherits
 * another's state.
 */
package com.autonavi.navigation.api.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.SimulationGuidePlayer.PlaybackRate;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RouteStep;
import com.autonavi.navigation.api.route.model.RoutePoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.engine.World;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideManagerTest {
    /**
     * Gives each test an empty directory for setDataSource; the rule deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GuideManager guideManager;
    private RouteManager routeManager;
    /**
     * Lifecycle and deviation events in arrival order, compared as whole lists, so any unexpected
     * extra event fails the assertion.
     */
    private final List<String> events = new ArrayList<String>();
    private final List<GuideInfo> infos = new ArrayList<GuideInfo>();
    /**
     * Calculation and correction results share this list; routeFromCarTo removes the calculation
     * result, so a later correction is found at index 0.
     */
    private final List<CalculationResult> results = new ArrayList<CalculationResult>();

    /**
     * Registered on both the GuideManager and the simulation player, so events from either end up
     * in the same lists.
     */
    private final GuideManager.OnGuideListener guideListener = new GuideManager.OnGuideListener() {
        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onEnd() {
            events.add("end");
        }

        @Override
        public void onStop() {
            events.add("stop");
        }

        @Override
        public void onGuiding(GuideInfo guideInfo) {
            infos.add(guideInfo);
        }
    };
    private final RouteManager.OnCalculationResultListener calculationListener = new RouteManager.OnCalculationResultListener() {
        @Override
        public void onCalculationResult(int requestCode, CalculationResult result) {
            results.add(result);
        }
    };
    private final RouteManager.OnCorrectionResultListener correctionListener = new RouteManager.OnCorrectionResultListener() {
        @Override
        public void onCorrectionResult(CalculationResult result) {
            results.add(result);
        }
    };
    private final GuideManager.OnDeviateFromRouteListener deviateListener = new GuideManager.OnDeviateFromRouteListener() {
        @Override
        public void onDeviateFromRoute() {
            events.add("deviate");
        }
    };

    /**
     * The managers are fetched only after startup, and every listener is attached before any test
     * calculates a route.
     */
    @Before
    public void setUp() throws Exception {
        AnApi.getInstance().setDataSource(RuntimeEnvironment.getApplication(), folder.getRoot().getPath());
        AnApi.getInstance().startup();
        guideManager = AnApi.getInstance().getGuideManager();
        routeManager = AnApi.getInstance().getRouteManager();
        routeManager.addOnCalculationResultListener(calculationListener);
        routeManager.addOnCorrectionResultListener(correctionListener);
        guideManager.addOnDeviateFromRouteListener(deviateListener);
        guideManager.setOnGuideListener(guideListener);
        guideManager.getSimulationGuidePlayer().setOnGuideListener(guideListener);
    }

    /**
     * Guidance and simulation are stopped before their listeners go and before shutdown. resetCar
     * then returns the car to the home position that the next test's routes start from.
     */
    @After
    public void tearDown() {
        guideManager.stopGuide();
        guideManager.getSimulationGuidePlayer().stop();
        guideManager.setOnGuideListener(null);
        guideManager.removeOnDeviateFromRouteListener(deviateListener);
        routeManager.removeOnCorrectionResultListener(correctionListener);
        routeManager.removeOnCalculationResultListener(calculationListener);
        AnApi.getInstance().shutdown();
        World.resetCar();
    }

    /** A route from the car (at Tiananmen) to the point, by the recommended rule. */
    private Route routeFromCarTo(Poi end) {
        CalculationInput input = routeManager.createCalculationInput();
        input.setEnd(input.setEnd(end));
        // The result is delivered through the main looper, so idling it is what makes it appear in
        // results.
        routeManager.calculateRoute(input);
        ShadowLooper.idleMainLooper();
        // Removes the first result and returns its first route, leaving results empty for any
        // correction; it throws if no result was delivered.
        return results.remove(0).getRoutes().get(0);
    }

    private static void idleSeconds(int seconds) {
        // Runs main-looper tasks due within the span while advancing the simulated clock, which is
        // what lets the per-second guidance ticks fire.
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void guidanceReportsProgressAlongTheRouteUntilStopped() {
        Route route = routeFromCarTo(new Poi("国贸商城", new LatLng(39909100, 116459300)));

        assertTrue(guideManager.startGuide(route));
        assertTrue(guideManager.isGuiding());
        assertEquals(route.id, guideManager.getGuidingRoute().id);
        idleSeconds(10);

        // One GuideInfo per idled second.
        assertEquals(10, infos.size());
        GuideInfo last = infos.get(infos.size() - 1);
        // Ten seconds at 60 km/h: some 167 m driven.
        assertEquals(route.totalDistance - 167, last.totalRemainDistance, 3);
        assertEquals("东长安街", last.curRoadName);
        assertEquals("王府井大街", last.nextRoadName);
        // The car itself has moved east of home, not only the reported remaining distance.
        assertTrue(World.carLon > World.HOME_LON);
        assertTrue(guideManager.playGuideVoice());

        // A manual stop raises stop, not end. Afterwards voice replay fails, and five more idle
        // seconds add no infos, so the ticking has ended.
        assertTrue(guideManager.stopGuide());
        assertEquals(List.of("start", "stop"), events);
        assertFalse(guideManager.isGuiding());
        assertNull(guideManager.getGuidingRoute());
        assertFalse(guideManager.playGuideVoice());
        idleSeconds(5);
        assertEquals(10, infos.size());
    }

    @Test
    public void leavingTheRouteRecalculatesFromTheCar() {
        Route route = routeFromCarTo(new Poi("国贸商城", new LatLng(39909100, 116459300)));
        guideManager.startGuide(route);
        idleSeconds(2);

        // The car turns up at Qianmen, a kilometre south of the route.
        World.carLon = 116397600;
        // The car is placed off the route between ticks; only the coordinates in World change.
        World.carLat = 39898800;
        // One tick is enough for the deviation callback and for a correction calculated from the
        // car's new position.
        idleSeconds(1);

        assertEquals(List.of("start", "deviate"), events);
        // results was emptied by routeFromCarTo, so index 0 is the correction delivered to
        // correctionListener.
        CalculationResult correction = results.get(0);
        assertTrue(correction.isSuccess());
        Route corrected = guideManager.getGuidingRoute();
        // The manager has switched to the corrected route without the test calling startGuide
        // again.
        assertEquals(correction.getRoutes().get(0).id, corrected.id);
        assertNotEquals(route.id, corrected.id);
        assertEquals(new LatLng(39898800, 116397600), corrected.start.getPoi().getLatLng());
        assertEquals("国贸商城", corrected.end.getPoi().getName());
        idleSeconds(1);
        // A further second of guidance brings no second correction, so the car now counts as on
        // the corrected route.
        assertEquals(1, results.size());
        // Remaining distance is now measured along the corrected route.
        assertTrue(infos.get(infos.size() - 1).totalRemainDistance < corrected.totalDistance);
    }

    @Test
    public void guidedRouteShowsWhatTheCarHasPassed() {
        CalculationInput input = routeManager.createCalculationInput();
        RoutePoint waypoint = input.addWaypoint(new Poi("北京饭店", new LatLng(39908850, 116409432)));
        input.addWaypoint(waypoint);
        input.setEnd(input.setEnd(new Poi("国贸商城", new LatLng(39909100, 116459300))));
        routeManager.calculateRoute(input);
        ShadowLooper.idleMainLooper();
        guideManager.startGuide(results.remove(0).getRoutes().get(0));

        // The first leg, some 1 km, takes about a minute at 60 km/h.
        idleSeconds(80);
        Route route = guideManager.getGuidingRoute();

        // The waypoint of the guided route reports validity 1 once the car is past the first leg.
        assertEquals(1, route.getWaypoints().get(0).getValidity());
        List<RouteStep> steps = route.getRouteSteps();
        // Step 0 is checked on its own below. The loop walks from step 1 up to the step marked as
        // the car's location, asserting that each one before it is passed, and throws an index
        // error if no step is marked.
        int me = 1;
        while (!steps.get(me).isMyLocation()) {
            assertTrue(steps.get(me++).isPassed());
        }
        assertTrue(steps.get(0).isPassed());
        assertFalse(steps.get(me).isPassed());
        // Going on from the car leaves the passed waypoint out.
        CalculationInput onward = routeManager.createCalculationInput(route, true);
        assertNull(onward.getStart());
        assertTrue(onward.getWaypoints().isEmpty());
        assertEquals("国贸商城", onward.getEnd().getPoi().getName());
    }

    @Test
    public void guidanceEndsAtTheDestination() {
        Route route = routeFromCarTo(new Poi("北京饭店", new LatLng(39908850, 116409432)));
        guideManager.startGuide(route);

        // Idles through the route's whole arrival time plus a two-second margin, so the last tick
        // reaches the destination.
        idleSeconds(route.totalArrivalTime + 2);

        // Arrival raises end rather than stop; stopGuide then returns false because nothing is
        // guiding.
        assertEquals(List.of("start", "end"), events);
        assertEquals(0, infos.get(infos.size() - 1).totalRemainDistance);
        assertFalse(guideManager.isGuiding());
        assertFalse(guideManager.stopGuide());
    }

    @Test
    public void simulationPlaysPausesSpeedsUpAndStops() {
        Route route = routeFromCarTo(new Poi("国贸商城", new LatLng(39909100, 116459300)));
        SimulationGuidePlayer player = guideManager.getSimulationGuidePlayer();

        assertTrue(player.start(route));
        assertTrue(player.isPlaying());
        idleSeconds(3);
        // A frame a second at the normal rate, 120 km/h.
        assertEquals(3, infos.size());
        // At 120 km/h a frame covers about 33.3 m, so three frames come to roughly 100 m.
        assertEquals(route.totalDistance - 100, infos.get(2).totalRemainDistance, 2);
        // While playing, getGuideInfo returns the same state as the latest frame.
        assertEquals(guideManager.getGuideInfo().totalRemainDistance, infos.get(2).totalRemainDistance);

        // Paused, the player keeps its place: three idle seconds add no frames.
        assertTrue(player.pause());
        assertFalse(player.isPlaying());
        idleSeconds(3);
        assertEquals(3, infos.size());

        // next() steps NORMAL to HIGH; start on the paused player then goes on from the pause
        // point rather than from the route start.
        player.setPlaybackRate(PlaybackRate.NORMAL.next());
        assertEquals(PlaybackRate.HIGH, player.getPlaybackRate());
        assertTrue(player.start(route));
        idleSeconds(3);
        // HIGH plays frames 250/120 times as often: six more in three seconds, going on from
        // where the pause left the car.
        assertEquals(9, infos.size());
        // Frame index 8 is the ninth frame; at about 33.3 m per frame, nine frames come to about
        // 300 m.
        assertEquals(route.totalDistance - 300, infos.get(8).totalRemainDistance, 2);

        // Stop returns the car to home and clears the guide info, and a second stop returns false.
        assertTrue(player.stop());
        assertEquals(List.of("start", "stop"), events);
        assertFalse(player.isPlaying());
        assertEquals(World.HOME_LON, World.carLon);
        assertNull(guideManager.getGuideInfo());
        assertFalse(player.stop());
    }

    /**
     * A listener stops guidance at its first guide info, another the simulation played next: each
     * ends there, and guidance hears nothing of the simulation.
     */
    @Test
    public void listenersStopGuidanceAndSimulationFromTheirGuideInfo() {
        // This test replaces the shared listeners with ones that stop playback from inside
        // onGuiding.
        Route route = routeFromCarTo(new Poi("国贸商城", new LatLng(39909100, 116459300)));
        final SimulationGuidePlayer player = guideManager.getSimulationGuidePlayer();
        final List<GuideInfo> simulated = new ArrayList<GuideInfo>();
        guideManager.setOnGuideListener(new GuideManager.OnGuideListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onGuiding(GuideInfo guideInfo) {
                infos.add(guideInfo);
                guideManager.stopGuide();
            }
        });
        player.setOnGuideListener(new GuideManager.OnGuideListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onGuiding(GuideInfo guideInfo) {
                simulated.add(guideInfo);
                player.stop();
            }
        });

        guideManager.startGuide(route);
        idleSeconds(3);
        // Only the first info arrives, so a stop from within the callback ends the later ticks.
        assertEquals(1, infos.size());
        assertFalse(guideManager.isGuiding());

        // The simulation still starts after guidance was stopped from its own callback.
        assertTrue(player.start(route));
        idleSeconds(3);
        assertEquals(1, simulated.size());
        assertFalse(player.isPlaying());
        // The guidance listener received nothing from the simulation, so the two listeners stay
        // separate.
        assertEquals(1, infos.size());
    }
}
