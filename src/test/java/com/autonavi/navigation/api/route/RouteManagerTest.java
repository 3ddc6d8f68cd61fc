/*
 * Tests route calculation in RouteManager on an engine started for each test on a fresh temporary
 * data folder. The listener stores request code and result in two parallel lists.
 * tiananmenToGuomao builds an input in which each point's validity is checked before it is
 * committed. calculate then submits it with request code 7, idles the main looper and takes the
 * single result. The tests cover rules, stopping, reversing, saving and loading, invalid points,
 * detours, Parcel round trips and unreadable route files. tearDown removes the listener, shuts the
 * engine down and then calls World.resetCar.
 */
package com.autonavi.navigation.api.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.CalculationRule;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RoutePoint;
import com.autonavi.navigation.api.route.model.RouteStep;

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

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import stubs.engine.World;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteManagerTest {
    /**
     * Package-visible and static, like tiananmenToGuomao, so the same points can be used outside
     * this class.
     */
    static final Poi TIANANMEN = new Poi("天安门", new LatLng(39909230, 116397428));
    static final Poi WANGFUJING_STATION = new Poi("王府井地铁站", new LatLng(39908000, 116410900));
    static final Poi GUOMAO = new Poi("国贸商城", new LatLng(39909100, 116459300));

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RouteManager routeManager;
    /**
     * Parallel lists: entry i of requestCodes belongs to entry i of results, both filled in the
     * same callback.
     */
    private final List<CalculationResult> results = new ArrayList<CalculationResult>();
    private final List<Integer> requestCodes = new ArrayList<Integer>();
    private final RouteManager.OnCalculationResultListener listener = new RouteManager.OnCalculationResultListener() {
        @Override
        public void onCalculationResult(int requestCode, CalculationResult result) {
            requestCodes.add(requestCode);
            results.add(result);
        }
    };

    @Before
    public void setUp() throws Exception {
        AnApi.getInstance().setDataSource(RuntimeEnvironment.getApplication(), folder.getRoot().getPath());
        AnApi.getInstance().startup();
        routeManager = AnApi.getInstance().getRouteManager();
        routeManager.addOnCalculationResultListener(listener);
    }

    @After
    public void tearDown() {
        routeManager.removeOnCalculationResultListener(listener);
        AnApi.getInstance().shutdown();
        World.resetCar();
    }

    /** Start, a waypoint between two roads and an end, checked and committed as the app does. */
    static CalculationInput tiananmenToGuomao(RouteManager routeManager) {
        CalculationInput input = routeManager.createCalculationInput();
        // setStart with a Poi returns a checked RoutePoint, and passing that point back to
        // setStart commits it; waypoints and the end follow the same two steps.
        input.setStart(input.setStart(TIANANMEN));
        RoutePoint waypoint = input.addWaypoint(WANGFUJING_STATION);
        // The waypoint reports -5 until a binding road is chosen; selecting road 0 brings it to 0.
        assertEquals(-5, waypoint.getValidity());
        waypoint.selectBindingRoad(0);
        assertEquals(0, waypoint.getValidity());
        // Adding the RoutePoint with its chosen road is what puts this waypoint into the input.
        input.addWaypoint(waypoint);
        RoutePoint end = input.setEnd(GUOMAO);
        assertEquals(0, end.getValidity());
        input.setEnd(end);
        return input;
    }

    private CalculationResult calculate(CalculationInput input) {
        routeManager.calculateRoute(7, input);
        // Nothing may arrive before the looper runs, since delivery goes through the main looper.
        assertTrue(results.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        return results.remove(0);
    }

    @Test
    public void calculatesARouteForEachRuleThroughTheCheckedPoints() {
        CalculationInput input = tiananmenToGuomao(routeManager);
        // A further waypoint reporting -4; the result below still has one waypoint, so this point
        // does not enter the route.
        assertEquals(-4, input.addWaypoint(new Poi("北京西站", new LatLng(39894900, 116322100))).getValidity());
        // One route per CalculationRule comes back, and the HIGHWAY route is found at its rule's
        // ordinal.
        input.addAllRules();

        CalculationResult result = calculate(input);

        assertEquals(7, (int) requestCodes.get(0));
        assertEquals(0, result.getResultCode());
        assertTrue(result.isSuccess());
        assertEquals(CalculationRule.values().length, result.getRoutes().size());
        Route recommended = result.getRoutes().get(0);
        Route highway = result.getRoutes().get(CalculationRule.HIGHWAY.ordinal());
        assertEquals(CalculationRule.HIGHWAY, highway.rule);
        assertEquals("国贸商城", recommended.end.getPoi().getName());
        assertEquals(1, recommended.getWaypoints().size());
        // Straight legs: start -> waypoint -> end, cut where the nearest road changes, some 5.5 km.
        List<RouteStep> steps = recommended.getRouteSteps();
        assertTrue(steps.size() > 2);
        assertTrue(steps.get(0).containsRoutePoint());
        // The first step's remaining distance equals the whole route length.
        assertEquals(recommended.totalDistance, steps.get(0).remainingDistance);
        int legs = 0;
        for (RouteStep step : steps) {
            legs += step.nextDistance;
        }
        // The sum of the step lengths may differ from the total by at most one per step.
        assertEquals(legs, recommended.totalDistance, steps.size());
        assertTrue(recommended.totalDistance > 5000 && recommended.totalDistance < 6000);
        assertEquals("东长安街", steps.get(0).roadName);
        assertTrue(highway.totalTollGate > 0);
        assertEquals(0, recommended.totalTollGate);
        // The highway route passes toll gates but arrives sooner; the recommended route has none.
        assertTrue(highway.totalArrivalTime < recommended.totalArrivalTime);
    }

    @Test
    public void stoppedCalculationDeliversNoResult() {
        CalculationInput input = tiananmenToGuomao(routeManager);
        routeManager.calculateRoute(input);
        // Stopping right after submitting, before the looper idles, means no result is delivered
        // at all.
        routeManager.stopRouteCalculation();
        ShadowLooper.idleMainLooper();
        assertTrue(results.isEmpty());
    }

    @Test
    public void reversedRouteRunsFromTheEndToTheStart() {
        Route route = calculate(tiananmenToGuomao(routeManager)).getRoutes().get(0);

        Route reversed = calculate(routeManager.reverseRoute(route)).getRoutes().get(0);

        assertEquals("国贸商城", reversed.start.getPoi().getName());
        assertEquals("天安门", reversed.end.getPoi().getName());
        assertEquals(route.rule, reversed.rule);
        // The reversed route's length is within 2 of the original's.
        assertEquals(route.totalDistance, reversed.totalDistance, 2);
    }

    @Test
    public void savedRouteLoadsBack() {
        Route route = calculate(tiananmenToGuomao(routeManager)).getRoutes().get(0);
        String path = new File(folder.getRoot(), "guideroute.dat").getPath();

        // The path lies in the temporary folder, so the saved file goes when the test ends.
        assertTrue(routeManager.saveRoute(route, path));
        Route loaded = routeManager.loadRoute(path);

        assertEquals(route.totalDistance, loaded.totalDistance);
        assertEquals(route.getRouteSteps().size(), loaded.getRouteSteps().size());
        // Waypoint and start names come back from the file along with the distance and the step
        // count.
        assertEquals("王府井地铁站", loaded.getWaypoints().get(0).getPoi().getName());
        assertEquals("天安门", loaded.start.getPoi().getName());
    }

    @Test
    public void invalidPointsAndInputsAreReported() {
        CalculationInput input = routeManager.createCalculationInput();
        // A zero coordinate gives -1, and a first coordinate of 95000000 gives -2.
        assertEquals(-1, input.setStart(new Poi(new LatLng(0, 0))).getValidity());
        assertEquals(-2, input.setStart(new Poi(new LatLng(95000000, 116397428))).getValidity());
        input.setStart(input.setStart(TIANANMEN));
        // An end equal to the start gives -3; this single call only checks the point, so the input
        // still has no end.
        assertEquals(-3, input.setEnd(TIANANMEN).getValidity());

        // No end: no coordinate to route to.
        assertEquals(CalculationResult.NO_COORDINATE, calculate(input).getResultCode());
        // Beijing to Guangzhou is beyond the engine's reach.
        input.setEnd(input.setEnd(new Poi("天河城", new LatLng(23132800, 113329900))));
        CalculationResult tooLong = calculate(input);
        assertEquals(CalculationResult.ADDRESS_TOO_LONG, tooLong.getResultCode());
        assertFalse(tooLong.isSuccess());
        assertTrue(tooLong.getRoutes().isEmpty());
    }

    @Test
    public void avoidedStepIsDetouredWhenItCanBe() {
        CalculationInput input = routeManager.createCalculationInput();
        input.setStart(input.setStart(TIANANMEN));
        input.setEnd(input.setEnd(new Poi("王府井百货大楼", new LatLng(39914214, 116410886))));
        Route route = calculate(input).getRoutes().get(0);
        RouteStep step = route.getRouteSteps().get(0);

        // The new input is built from the existing route; addDetour marks its first step to be
        // avoided.
        CalculationInput detour = routeManager.createCalculationInput(route);
        detour.addDetour(step);
        CalculationResult result = calculate(detour);

        assertTrue(result.isDetourSuccess());
        for (RouteStep s : result.getRoutes().get(0).getRouteSteps()) {
            // No step of the new route uses the avoided step's road name.
            assertFalse(step.roadName.equals(s.roadName));
        }
        // Recalculating from the route without addDetour does not report a successful detour.
        assertFalse(calculate(routeManager.createCalculationInput(route)).isDetourSuccess());
    }

    @Test
    public void resultSurvivesAParcelAsTheScreensPassIt() {
        CalculationInput input = tiananmenToGuomao(routeManager);
        input.addAllRules();
        CalculationResult result = calculate(input);
        // Writes the result, rewinds to position 0 and reads it back with CalculationResult's
        // class loader, as a screen passing it on would.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(result, 0);
        parcel.setDataPosition(0);

        CalculationResult copy = parcel.readParcelable(CalculationResult.class.getClassLoader());

        // Checks a later route and its second step, not only the first ones, along with the
        // calculation input carried inside the result.
        Route route = result.getRoutes().get(3);
        Route copied = copy.getRoutes().get(3);
        assertEquals(CalculationRule.SHORTEST, copied.rule);
        assertEquals(route.id, copied.id);
        assertEquals(route.totalArrivalTime, copied.totalArrivalTime);
        assertEquals(route.getRouteSteps().get(1).roadName, copied.getRouteSteps().get(1).roadName);
        assertTrue(copied.getRouteSteps().get(0).containsRoutePoint());
        assertEquals("王府井地铁站", copy.getCalculationInput().getWaypoints().get(0).getPoi().getName());
        assertEquals(4, copy.getCalculationInput().getRules().size());
        parcel.recycle();
    }

    @Test
    public void missingOrForeignRouteFileLoadsNothing() throws Exception {
        // A path that does not exist loads as null.
        assertNull(routeManager.loadRoute(new File(folder.getRoot(), "none.dat").getPath()));
        File foreign = folder.newFile("foreign.dat");
        try (FileWriter out = new FileWriter(foreign)) {
            out.write("not a route\n");
        }
        // A file holding plain text, not a saved route, also loads as null.
        assertNull(routeManager.loadRoute(foreign.getPath()));
    }
}
