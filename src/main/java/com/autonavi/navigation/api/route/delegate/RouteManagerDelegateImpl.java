/*
 * Translates between the API model and the MidGuide engine, which holds one shared set of journey
 * points and detour roads. calculate, checkRoutePoint and setJourneyPoints each clear and refill
 * that set, so a candidate check overwrites whatever points an earlier call left there.
 * Calculations are queued on the main looper under one token, and routes are read back by handle
 * through toRoute. toRoute rebuilds steps, waypoints and passed flags from the engine's current
 * guidance data. Engine statuses become point validities or result codes through two switch
 * tables.
 */
package com.autonavi.navigation.api.route.delegate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.autonavi.navigation.api.guide.internal.GuideConverter;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.internal.PoiConverter;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager.OnCalculationResultListener;
import com.autonavi.navigation.api.route.RouteManager.OnCorrectionResultListener;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.CalculationRule;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RoutePoint;
import com.autonavi.navigation.api.route.model.RouteStep;
import com.autonavi.xm.navigation.engine.MidGuide;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GDetourOption;
import com.autonavi.xm.navigation.server.guide.GDetourRoadInfo;
import com.autonavi.xm.navigation.server.guide.GGuideRoadInfo;
import com.autonavi.xm.navigation.server.guide.GGuideRoadList;
import com.autonavi.xm.navigation.server.guide.GGuideRouteInfo;
import com.autonavi.xm.navigation.server.guide.GJourneyNotifyCB;
import com.autonavi.xm.navigation.server.guide.GJourneyPointType;
import com.autonavi.xm.navigation.server.guide.GPathStatisticInfo;
import com.autonavi.xm.navigation.server.guide.GPathStatisticList;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;
import com.autonavi.xm.navigation.server.poi.GPoi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routing through the engine's journey points: a calculation sets the input's points, rules and
 * detours in the engine, runs it on the main looper and reads the routes back by handle.
 */
public class RouteManagerDelegateImpl implements RouteManagerDelegate {
    /** The engine's journey-point slots: start, five vias, goal. */
    private static final int JOURNEY_SLOTS = 7;
    /** GGuideRoadFlag.G_GUIDE_ROAD_FLAG_CAR: the car is on the road. */
    private static final int ROAD_FLAG_CAR = 0x04;

    /**
     * Bound to the main looper, so each calculation and its listener calls run on the main thread,
     * one at a time, in posting order.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Marks the pending calculations, so that stopRouteCalculation can drop them. */
    private final Object calculationToken = new Object();
    /**
     * Copy-on-write lets a listener add or remove listeners during dispatch; the loop keeps using
     * the snapshot it started with.
     */
    private final List<OnCalculationResultListener> calculationListeners = new CopyOnWriteArrayList<OnCalculationResultListener>();
    private final List<OnCorrectionResultListener> correctionListeners = new CopyOnWriteArrayList<OnCorrectionResultListener>();

    /** Collects the candidate roads the engine reports for a point into the list given as user data. */
    private final GJourneyNotifyCB journeyCallback = new GJourneyNotifyCB() {
        @SuppressWarnings("unchecked")
        @Override
        public int GDBL_OnAddJourneyPoint(GRoadInfo[] roads, int count, Object userData) {
            // userData is the list handed to setAddJourneyPointCB. setJourneyPoints passes null,
            // so roads are collected only while checkRoutePoint runs.
            if (userData instanceof List) {
                for (int i = 0; i < count; i++) {
                    ((List<Road>) userData).add(GuideConverter.toRoad(roads[i]));
                }
            }
            // The engine binds to the first road until the user picks one.
            return 0;
        }
    };

    public RouteManagerDelegateImpl(Context context) {
    }

    @Override
    public void addOnCalculationResultListener(OnCalculationResultListener l) {
        calculationListeners.add(l);
    }

    @Override
    public void removeOnCalculationResultListener(OnCalculationResultListener l) {
        calculationListeners.remove(l);
    }

    @Override
    public void addOnCorrectionResultListener(OnCorrectionResultListener l) {
        correctionListeners.add(l);
    }

    @Override
    public void removeOnCorrectionResultListener(OnCorrectionResultListener l) {
        correctionListeners.remove(l);
    }

    @Override
    public void calculateRoute(final int requestCode, final CalculationInput input) {
        // Posting at the current uptime queues the work at once but tagged with the token, which
        // is what lets stopRouteCalculation find it. The input is read when the runnable runs, so
        // edits made before then are included.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                // The single result object is handed to every listener.
                CalculationResult result = calculate(input);
                for (OnCalculationResultListener l : calculationListeners) {
                    l.onCalculationResult(requestCode, result);
                }
            }
        }, calculationToken, SystemClock.uptimeMillis());
    }

    @Override
    public void stopRouteCalculation() {
        // Drops calculations still queued, so their listeners are never called, and sends the
        // engine's abort as well.
        handler.removeCallbacksAndMessages(calculationToken);
        MidGuide.abortRouteCalculation();
    }

    @Override
    public CalculationInput reverseRoute(Route route) {
        CalculationInput input = new CalculationInput();
        input.setStart(route.end);
        input.setEnd(route.start);
        List<RoutePoint> waypoints = new ArrayList<RoutePoint>();
        // Passed waypoints (validity 1) are dropped and the rest reversed; for example A passed,
        // then B, C gives C, B.
        for (RoutePoint point : route.getWaypoints()) {
            if (point.getValidity() != 1) {
                waypoints.add(point);
            }
        }
        Collections.reverse(waypoints);
        for (RoutePoint point : waypoints) {
            input.addWaypoint(point);
        }
        // Only the route's own rule is kept, so one route comes back.
        input.getRules().add(route.rule);
        return input;
    }

    @Override
    public Route loadRoute(String path) {
        long[] handle = { 0 };
        // On success the engine fills the handle, which toRoute then reads; it can still return
        // null.
        if (MidGuide.loadGuideRoute(path, handle) != GStatus.GD_ERR_OK) {
            return null;
        }
        return toRoute(handle[0]);
    }

    @Override
    public boolean saveRoute(Route route, String path) {
        return MidGuide.saveGuideRoute(route.id, path, false) == GStatus.GD_ERR_OK;
    }

    @Override
    public RoutePoint checkRoutePoint(CalculationInput input, CalculationInput.PointType type, Poi poi) {
        GJourneyPointType slot;
        if (type == CalculationInput.PointType.START) {
            slot = GJourneyPointType.GJOURNEY_START;
        } else if (type == CalculationInput.PointType.END) {
            slot = GJourneyPointType.GJOURNEY_GOAL;
        } else if (input.getWaypoints().size() < CalculationInput.MAX_WAYPOINTS) {
            // The next free via slot; with two waypoints set this is valueOf(3).
            slot = GJourneyPointType.valueOf(input.getWaypoints().size() + 1);
        } else {
            // All five via slots are taken: validity -2 with no candidates, and the engine is not
            // asked.
            return new RoutePoint(poi, -2, null);
        }
        // The engine checks the point against the input's other points.
        setJourneyPoints(input, slot);
        // Given to the callback as user data, so the roads the engine finds for the point land in
        // this list.
        List<Road> candidates = new ArrayList<Road>();
        MidGuide.setAddJourneyPointCB(journeyCallback, candidates);
        // The candidate is added at its slot on top of the input's other points and stays set in
        // the engine until the next clear.
        GStatus status = MidGuide.addJourneyPoint(slot, toNativePoi(poi, poi.getLatLng()));
        int validity = toValidity(status);
        // -5 marks an otherwise valid point that matched several roads, so the caller must pick
        // one from the candidates.
        if (validity == 0 && candidates.size() > 1) {
            validity = -5;
        }
        return new RoutePoint(poi, validity, candidates);
    }

    @Override
    public Route getRoute(long handle) {
        return toRoute(handle);
    }

    @Override
    public CalculationResult correctRoute() {
        long[] handle = { 0 };
        GStatus status = MidGuide.routeRecalculate(handle);
        if (status != GStatus.GD_ERR_OK) {
            // A failed recalculation carries no input and no routes.
            return new CalculationResult(toResultCode(status), null, null, false);
        }
        Route route = toRoute(handle[0]);
        // The new input starts at the recalculated route's start and keeps its unpassed waypoints
        // and its rule; the detour flag is always false here.
        return new CalculationResult(CalculationResult.SUCCESS, new CalculationInput(route, false),
                Collections.singletonList(route), false);
    }

    @Override
    public void dispatchCorrectionResult(CalculationResult result) {
        // Runs on the caller's thread; unlike calculation results, nothing is posted to the
        // handler.
        for (OnCorrectionResultListener l : correctionListeners) {
            l.onCorrectionResult(result);
        }
    }

    private CalculationResult calculate(CalculationInput input) {
        // Any refused point fails the whole calculation as NO_COORDINATE before detours are
        // touched.
        if (!setJourneyPoints(input, null)) {
            return new CalculationResult(CalculationResult.NO_COORDINATE, input, null, false);
        }
        // Clearing first keeps an earlier input's detours from carrying over; each one is added
        // for a single calculation.
        MidGuide.clearDetourRoad();
        for (RouteStep step : input.getDetours()) {
            GDetourRoadInfo detour = new GDetourRoadInfo();
            detour.nIndex = step.id;
            detour.Coord = new GCoord(step.position.longitude, step.position.latitude);
            detour.eOption = GDetourOption.GDETOUR_OPTION_ONCE;
            detour.szRoadName = step.roadName;
            MidGuide.addDetourRoad(detour);
        }
        List<CalculationRule> rules = input.getRules();
        if (rules.isEmpty()) {
            // Local replacement only: the input's own rule list stays empty, but the engine
            // computes one RECOMMEND route.
            rules = Collections.singletonList(CalculationRule.RECOMMEND);
        }
        long[] handles = new long[rules.size()];
        int[] options = new int[rules.size()];
        for (int i = 0; i < options.length; i++) {
            // The engine takes CalculationRule ordinals as rule codes, and toRoute maps nRule back
            // through values(), so the enum order must match the engine's.
            options[i] = rules.get(i).ordinal();
        }
        // The engine fills handles[i] with the route for options[i], so routes come back in rule
        // order.
        GStatus status = MidGuide.startRouteCalculation(false, handles, options, options.length);
        if (status != GStatus.GD_ERR_OK) {
            return new CalculationResult(toResultCode(status), input, null, false);
        }
        List<Route> routes = new ArrayList<Route>();
        boolean avoided = true;
        for (long handle : handles) {
            routes.add(toRoute(handle));
            GGuideRouteInfo[] info = { null };
            MidGuide.getGuideRouteInfo(handle, info);
            // Stays true only if every route avoided a road; with two routes where only the first
            // avoids, it ends false.
            avoided &= info[0].bHasAvoidRoad;
        }
        // Without detours the flag is false even though avoided started true.
        return new CalculationResult(CalculationResult.SUCCESS, input, routes,
                !input.getDetours().isEmpty() && avoided);
    }

    /**
     * Sets the input's points as the engine's journey points, leaving out the slot being checked
     * (null: none). Returns false when the engine refuses one of them.
     */
    private boolean setJourneyPoints(CalculationInput input, GJourneyPointType skipped) {
        // Clearing drops every earlier point, including a candidate left by checkRoutePoint.
        MidGuide.clearJourneyPoint();
        // Null user data stops the callback from collecting roads while the points are re-added.
        MidGuide.setAddJourneyPointCB(journeyCallback, null);
        boolean ok = true;
        if (input.getStart() != null && skipped != GJourneyPointType.GJOURNEY_START) {
            // &= keeps adding the remaining points after a refusal, then reports false.
            ok &= addJourneyPoint(GJourneyPointType.GJOURNEY_START, input.getStart());
        }
        List<RoutePoint> waypoints = input.getWaypoints();
        // Waypoints past the fifth are not sent; index 0 maps to the first via slot.
        for (int i = 0; i < waypoints.size() && i < CalculationInput.MAX_WAYPOINTS; i++) {
            ok &= addJourneyPoint(GJourneyPointType.valueOf(i + 1), waypoints.get(i));
        }
        if (input.getEnd() != null && skipped != GJourneyPointType.GJOURNEY_GOAL) {
            ok &= addJourneyPoint(GJourneyPointType.GJOURNEY_GOAL, input.getEnd());
        }
        return ok;
    }

    private static boolean addJourneyPoint(GJourneyPointType slot, RoutePoint point) {
        return MidGuide.addJourneyPoint(slot, toNativePoi(point.getPoi(), point.getLatLng())) == GStatus.GD_ERR_OK;
    }

    private static GPoi toNativePoi(Poi poi, LatLng position) {
        GPoi p = new GPoi();
        // A missing position is sent as a default GCoord instead of failing.
        p.Coord = position == null ? new GCoord() : new GCoord(position.longitude, position.latitude);
        p.szName = poi.getName();
        p.szAddr = poi.getAddress();
        p.szTel = poi.getTel();
        p.lAdminCode = poi.getAdminCode();
        p.lCategoryID = poi.getCategory();
        // The cast keeps only the low 32 bits of objectId.
        p.lPoiId = (int) poi.getId().objectId;
        return p;
    }

    /** Reads the engine's route with this handle; null when the engine no longer has it. */
    private static Route toRoute(long handle) {
        GGuideRouteInfo[] info = { null };
        GPathStatisticList[] statistics = { null };
        GGuideRoadList[] roads = { null };
        if (MidGuide.getGuideRouteInfo(handle, info) != GStatus.GD_ERR_OK) {
            return null;
        }
        MidGuide.getPathStatisticInfo(handle, false, false, statistics);
        MidGuide.getGuideRoadList(handle, false, roads);
        Route route = new Route();
        route.id = handle;
        // nRule is a CalculationRule ordinal, the same code that calculate sent.
        route.rule = CalculationRule.values()[info[0].nRule];
        GPoi[] journey = info[0].JourneyPoints;
        // Slot 0 is the start and the last slot the goal; slots 1 to 5 are the vias read below.
        route.start = toRoutePoint(journey[0]);
        route.end = toRoutePoint(journey[JOURNEY_SLOTS - 1]);
        // The first statistics entry supplies the route totals.
        GPathStatisticInfo total = statistics[0].pPathStat[0];
        route.totalDistance = total.nTotalDis;
        route.totalArrivalTime = total.nTime;
        route.totalTollGate = total.nTotalTollGate;
        GGuideRoadInfo[] steps = roads[0].pGuideRoadInfo;
        for (int i = 0; i < roads[0].nNumberOfRoad; i++) {
            GGuideRoadInfo step = steps[i];
            boolean endsAtWaypoint = false;
            // The last step has no next step, so it never ends at a waypoint.
            if (i + 1 < roads[0].nNumberOfRoad) {
                for (int k = 1; k < JOURNEY_SLOTS - 1; k++) {
                    // A step ends at a waypoint when the next step starts exactly at that
                    // waypoint's coordinate; x is compared with longitude and y with latitude.
                    endsAtWaypoint |= journey[k] != null && journey[k].Coord.x == steps[i + 1].lLon
                            && journey[k].Coord.y == steps[i + 1].lLat;
                }
            }
            // The argument before onCar marks a step as behind the car when it is not the car's
            // step and nDisFromCar + nNextDis is at most 0; for example -300 + 200 = -100.
            boolean onCar = (step.eFlag & ROAD_FLAG_CAR) != 0;
            route.getRouteSteps().add(new RouteStep(step.nID, step.nNextDis, step.nTotalRemainDis,
                    step.szCurRoadName, step.nTurnID, new LatLng(step.lLat, step.lLon), endsAtWaypoint,
                    !onCar && step.nDisFromCar + step.nNextDis <= 0, onCar));
        }
        // A waypoint is passed (validity 1) once the car is beyond the start of the step leaving it.
        for (int k = 1; k < JOURNEY_SLOTS - 1; k++) {
            // Empty via slots are skipped, so waypoints keep slot order with the gaps closed.
            if (journey[k] != null) {
                boolean passed = false;
                for (int i = 0; i < roads[0].nNumberOfRoad; i++) {
                    passed |= steps[i].lLon == journey[k].Coord.x && steps[i].lLat == journey[k].Coord.y
                            && steps[i].nDisFromCar < 0;
                }
                // Validity 1 here is what CalculationInput(Route, boolean) and reverseRoute use to
                // drop passed waypoints.
                route.getWaypoints().add(new RoutePoint(PoiConverter.toPoi(journey[k]), passed ? 1 : 0, null));
            }
        }
        return route;
    }

    private static RoutePoint toRoutePoint(GPoi poi) {
        return new RoutePoint(PoiConverter.toPoi(poi));
    }

    /** The validity of a point from the engine's answer to adding it. */
    private static int toValidity(GStatus status) {
        switch (status) {
            case GD_ERR_OK:
                return 0;
            case GD_ERR_NO_DATA:
                return -1;
            case GD_ERR_DUPLICATE_DATA:
                return -3;
            case GD_ERR_TOO_FAR:
                return -4;
            default:
                // Any other status becomes -2, the same value checkRoutePoint gives when the via
                // slots are full.
                return -2;
        }
    }

    /** The result code of a calculation from the engine's status. */
    private static int toResultCode(GStatus status) {
        switch (status) {
            case GD_ERR_TOO_FAR:
                return CalculationResult.ADDRESS_TOO_LONG;
            case GD_ERR_NO_ROUTE:
                return CalculationResult.RULE_FAILED;
            case GD_ERR_INVALID_PARAM:
                return CalculationResult.NO_COORDINATE;
            default:
                // Any other status becomes DATA_ERROR.
                return CalculationResult.DATA_ERROR;
        }
    }
}
