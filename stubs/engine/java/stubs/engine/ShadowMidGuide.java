/*
 * Stand-in for the native engine behind MidGuide (not here: the engine libraries).
 * Routing: a route is straight legs start -> waypoints -> goal over World's roads, cut where the
 * nearest road changes, a step a leg, named after the road nearest to the leg's middle; the rules
 * differ by speed and tolls, and a leg on an avoided road goes round it through a point off to its
 * side. Guidance moves World's
 * car along the guided route at the rule's speed as SystemClock's uptime passes; a car moved
 * elsewhere is taken back onto the route, or deviates when it is far from it. The demo moves the
 * car one frame per Demoing call and puts it back when it stops. Routes are saved as text files.
 */
package stubs.engine;

import android.os.SystemClock;

import com.autonavi.xm.navigation.engine.MidGuide;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GGuideFlags;
import com.autonavi.xm.navigation.server.guide.GGuideRoadInfo;
import com.autonavi.xm.navigation.server.guide.GGuideRoadList;
import com.autonavi.xm.navigation.server.guide.GGuideRoadTmcList;
import com.autonavi.xm.navigation.server.guide.GGuideRouteInfo;
import com.autonavi.xm.navigation.server.guide.GJourneyNotifyCB;
import com.autonavi.xm.navigation.server.guide.GManeuverInfo;
import com.autonavi.xm.navigation.server.guide.GPathStatisticInfo;
import com.autonavi.xm.navigation.server.guide.GPathStatisticList;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;
import com.autonavi.xm.navigation.server.poi.GPoi;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(MidGuide.class)
public class ShadowMidGuide {
    /** A point binds to a road within this many metres; farther, it is too far from any road. */
    static final int BIND_DISTANCE = 1000;
    /** Roads this near to a point are its candidate roads. */
    static final int CANDIDATE_DISTANCE = 100;
    /** Journey points nearer than this are the same point. */
    static final int SAME_POINT_DISTANCE = 10;
    /** A straight line is looked at every this many metres for the road nearest to it. */
    static final int ROAD_SAMPLE = 50;
    /** The longest route the engine calculates, in metres. */
    static final int MAX_ROUTE_DISTANCE = 1500000;
    /** A car farther than this from the guided route has left it. */
    static final int DEVIATE_DISTANCE = 200;
    /** A junction nearer than this shows its zoom view. */
    static final int ZOOM_VIEW_DISTANCE = 300;
    /** Speeds in km/h by rule: recommended, highway, economic, shortest. */
    static final int[] SPEEDS = { 60, 90, 50, 40 };
    /** A demo frame: one second at 120 km/h, in metres. */
    static final double DEMO_FRAME = 120 / 3.6;
    static final String NO_NAME = "无名道路";
    static final String FILE_HEADER = "GDROUTE 1";
    static final int GOAL = 6;
    static final int TURN_STRAIGHT = 1, TURN_LEFT = 2, TURN_RIGHT = 3, TURN_SLIGHT_LEFT = 4,
            TURN_SLIGHT_RIGHT = 5, TURN_BACK = 8, TURN_WAYPOINT = 14, TURN_DESTINATION = 15;
    static final int ROAD_FLAG_TOLL_GATE = 0x02, ROAD_FLAG_CAR = 0x04;

    static final class Leg {
        int lon1, lat1, lon2, lat2, length, turn;
        double along;
        String road;
    }

    static final class EngineRoute {
        long handle;
        int rule;
        GPoi[] journey;
        /** Where each journey point lies along the route, in metres. */
        double[] journeyAlong = new double[GOAL + 1];
        List<Leg> legs = new ArrayList<Leg>();
        List<String> detours;
        boolean avoided;
        double length;
    }

    static GPoi[] journey = new GPoi[GOAL + 1];
    static final List<String> detours = new ArrayList<String>();
    static GJourneyNotifyCB journeyCallback;
    static Object journeyCallbackData;
    static final Map<Long, EngineRoute> routes = new HashMap<Long, EngineRoute>();
    static long nextHandle = 1;
    static final List<EngineRoute> calculated = new ArrayList<EngineRoute>();
    /** The route selected for guidance or demo. */
    static EngineRoute current;
    static EngineRoute guided;
    static boolean guiding, deviated;
    /** Guidance: metres driven along the guided route, when, and where the car was put. */
    static double progress;
    static long clock;
    static int placedLon, placedLat;
    static EngineRoute demo;
    static double demoProgress;
    /** The leg whose junction zoom view the user closed. */
    static Leg zoomViewClosed;
    static int savedLon, savedLat, savedAzimuth;

    /** Forgets routes, journey points, detours, guidance and demo. */
    public static void reset() {
        journey = new GPoi[GOAL + 1];
        detours.clear();
        journeyCallback = null;
        journeyCallbackData = null;
        routes.clear();
        nextHandle = 1;
        calculated.clear();
        current = guided = demo = null;
        zoomViewClosed = null;
        guiding = deviated = false;
        progress = demoProgress = 0;
    }

    // ---- journey points and calculation

    @Implementation
    protected static int native_GDMID_ClearJourneyPoint() {
        journey = new GPoi[GOAL + 1];
        return ok();
    }

    @Implementation
    protected static int native_GDMID_SetAddJourneyPointCB(GJourneyNotifyCB cb, Object data) {
        journeyCallback = cb;
        journeyCallbackData = data;
        return ok();
    }

    @Implementation
    protected static int native_GDMID_AddJourneyPoint(int type, int x, int y, int category, int distance,
            int matchCode, int hilight, int adminCode, int poiId, short eLonOff, short eLatOff, String name,
            String addr, String tel, int poiIndex, byte flag, byte reserved, short nodeId) {
        if (type < 0 || type > GOAL) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        if (x == 0 && y == 0) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        if (Math.abs(x) > 180000000 || Math.abs(y) > 90000000) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        for (int k = 0; k <= GOAL; k++) {
            if (k != type && journey[k] != null
                    && World.distance(x, y, journey[k].Coord.x, journey[k].Coord.y) < SAME_POINT_DISTANCE) {
                return GStatus.GD_ERR_DUPLICATE_DATA.nativeValue;
            }
        }
        if (World.roadAt(x, y, BIND_DISTANCE, null) == null) {
            return GStatus.GD_ERR_TOO_FAR.nativeValue;
        }
        List<GRoadInfo> candidates = new ArrayList<GRoadInfo>();
        for (World.Road road : World.roads()) {
            int[] on = nearestOnRoad(road, x, y);
            if (on[2] <= CANDIDATE_DISTANCE) {
                candidates.add(new GRoadInfo(road.id, 0, on[2], new GCoord(on[0], on[1]), road.name, 0, road.id));
            }
        }
        if (candidates.size() > 1 && journeyCallback != null) {
            journeyCallback.GDBL_OnAddJourneyPoint(candidates.toArray(new GRoadInfo[0]), candidates.size(),
                    journeyCallbackData);
        }
        GPoi poi = new GPoi();
        poi.Coord = new GCoord(x, y);
        poi.lCategoryID = category;
        poi.lAdminCode = adminCode;
        poi.lPoiId = poiId;
        poi.szName = name;
        poi.szAddr = addr;
        poi.szTel = tel;
        journey[type] = poi;
        return ok();
    }

    @Implementation
    protected static int native_GDMID_ClearDetourRoad() {
        detours.clear();
        return ok();
    }

    @Implementation
    protected static int native_GDMID_AddDetourRoad(int index, int meshId, int meshRoadId, int x, int y,
            int option, byte sy, byte sm, byte sd, byte sh, byte smi, byte ss, byte ey, byte em, byte ed,
            byte eh, byte emi, byte es, String roadName) {
        if (roadName == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        detours.add(roadName);
        return ok();
    }

    @Implementation
    protected static int native_GDMID_StartRouteCalculation(boolean reRequest, long[] handles, int[] rules, int count) {
        if (journey[GOAL] == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        for (int i = 0; i < count; i++) {
            if (rules[i] < 0 || rules[i] >= SPEEDS.length) {
                return GStatus.GD_ERR_NO_ROUTE.nativeValue;
            }
        }
        GPoi[] points = journey.clone();
        if (points[0] == null) {
            points[0] = carPoi();
        }
        GPoi last = null;
        long straight = 0;
        for (GPoi p : points) {
            if (p != null) {
                if (last != null) {
                    straight += World.distance(last.Coord.x, last.Coord.y, p.Coord.x, p.Coord.y);
                }
                last = p;
            }
        }
        if (straight > MAX_ROUTE_DISTANCE) {
            return GStatus.GD_ERR_TOO_FAR.nativeValue;
        }
        calculated.clear();
        for (int i = 0; i < count; i++) {
            EngineRoute route = build(points, rules[i], new ArrayList<String>(detours));
            calculated.add(route);
            handles[i] = route.handle;
        }
        return ok();
    }

    /** Calculation runs to its end inside StartRouteCalculation, so there is never one to abort. */
    @Implementation
    protected static int native_GDMID_AbortRouteCalculation() {
        return ok();
    }

    @Implementation
    protected static int native_GDMID_RouteRecalculate(long[] handle) {
        if (!guiding) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        update();
        GPoi[] points = new GPoi[GOAL + 1];
        points[0] = carPoi();
        for (int k = 1; k <= GOAL; k++) {
            if (guided.journey[k] != null && guided.journeyAlong[k] > progress) {
                points[k] = guided.journey[k];
            }
        }
        if (World.roadAt(World.carLon, World.carLat, BIND_DISTANCE, null) == null) {
            return GStatus.GD_ERR_TOO_FAR.nativeValue;
        }
        handle[0] = build(points, guided.rule, guided.detours).handle;
        return ok();
    }

    // ---- route data

    @Implementation
    protected static int native_GDMID_GetGuideRouteInfo(long handle, GGuideRouteInfo[] info) {
        EngineRoute route = routes.get(handle);
        if (route == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        info[0] = new GGuideRouteInfo(route.rule, route.avoided, route.journey.clone());
        return ok();
    }

    @Implementation
    protected static int native_GDMID_GetPathStatisticInfo(long handle, boolean multiMesh, boolean extra,
            GPathStatisticList[] list) {
        EngineRoute route = routes.get(handle);
        if (route == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        int total = (int) Math.round(route.length);
        int remain = (int) Math.round(route.length - drivenOn(route));
        int tolls = tolls(route);
        GPathStatisticInfo info = new GPathStatisticInfo();
        info.nTotalDis = total;
        info.nRemainDis = remain;
        info.nTotalTollGate = tolls;
        info.nRemainTollGate = total == 0 ? 0 : tolls * remain / total;
        info.nTotalHighwayDis = route.rule == 1 ? total : 0;
        info.nTime = seconds(route, route.length);
        list[0] = new GPathStatisticList(1, new GPathStatisticInfo[] { info });
        return ok();
    }

    @Implementation
    protected static int native_GDMID_GetGuideRoadList(long handle, boolean multiMesh, GGuideRoadList[] list) {
        EngineRoute route = routes.get(handle);
        if (route == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        double car = drivenOn(route);
        boolean carOn = route == guided && guiding || route == demo;
        GGuideRoadInfo[] roads = new GGuideRoadInfo[route.legs.size()];
        for (int i = 0; i < roads.length; i++) {
            Leg leg = route.legs.get(i);
            GGuideRoadInfo road = new GGuideRoadInfo();
            road.nID = i;
            road.nTurnID = leg.turn;
            road.nNextDis = leg.length;
            road.nNextArrivalTime = seconds(route, leg.length);
            road.nTotalRemainDis = (int) Math.round(route.length - leg.along);
            road.szCurRoadName = leg.road;
            road.szNextRoadName = nextName(route, i);
            if (carOn && car >= leg.along && (car < leg.along + leg.length || i == roads.length - 1)) {
                road.eFlag |= ROAD_FLAG_CAR;
            }
            if (tolls(route) > 0 && i == 0) {
                road.eFlag |= ROAD_FLAG_TOLL_GATE;
            }
            road.nDisFromCar = (int) Math.round(leg.along - car);
            road.lLon = leg.lon1;
            road.lLat = leg.lat1;
            roads[i] = road;
        }
        list[0] = new GGuideRoadList(roads.length, roads);
        return ok();
    }

    @Implementation
    protected static int native_GDMID_GetGuideRoadTMCList(GGuideRoadTmcList[] list) {
        return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_SaveGuideRoute(long handle, String path, boolean includeTraffic) {
        EngineRoute route = routes.get(handle);
        if (route == null || path == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            out.write(FILE_HEADER + "\nrule\t" + route.rule + "\n");
            for (int k = 0; k <= GOAL; k++) {
                GPoi p = route.journey[k];
                if (p != null) {
                    out.write("point\t" + k + "\t" + p.Coord.x + "\t" + p.Coord.y + "\t" + text(p.szName) + "\t"
                            + text(p.szAddr) + "\t" + text(p.szTel) + "\t" + p.lAdminCode + "\t" + p.lCategoryID
                            + "\t" + p.lPoiId + "\n");
                }
            }
            for (String road : route.detours) {
                out.write("avoid\t" + road + "\n");
            }
        } catch (IOException e) {
            return GStatus.GD_ERR_FAILED.nativeValue;
        }
        return ok();
    }

    @Implementation
    protected static int native_GDMID_LoadGuideRoute(String path, long[] handle) {
        if (path == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        if (!new File(path).isFile()) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        GPoi[] points = new GPoi[GOAL + 1];
        List<String> avoid = new ArrayList<String>();
        int rule = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            if (!FILE_HEADER.equals(in.readLine())) {
                return GStatus.GD_ERR_VER_INCOMPATIBLE.nativeValue;
            }
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.split("\t", -1);
                if (f[0].equals("rule")) {
                    rule = Integer.parseInt(f[1]);
                } else if (f[0].equals("avoid")) {
                    avoid.add(f[1]);
                } else if (f[0].equals("point")) {
                    GPoi p = new GPoi();
                    p.Coord = new GCoord(Integer.parseInt(f[2]), Integer.parseInt(f[3]));
                    p.szName = name(f[4]);
                    p.szAddr = name(f[5]);
                    p.szTel = name(f[6]);
                    p.lAdminCode = Integer.parseInt(f[7]);
                    p.lCategoryID = Integer.parseInt(f[8]);
                    p.lPoiId = Integer.parseInt(f[9]);
                    points[Integer.parseInt(f[1])] = p;
                }
            }
        } catch (IOException | RuntimeException e) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        if (points[0] == null || points[GOAL] == null || rule < 0 || rule >= SPEEDS.length) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        handle[0] = build(points, rule, avoid).handle;
        return ok();
    }

    // ---- guidance

    @Implementation
    protected static int native_GDMID_SelectGuideRoute(long handle) {
        EngineRoute route = routes.get(handle);
        if (route == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        current = route;
        return ok();
    }

    /** Selects one of the routes of the last calculation. */
    @Implementation
    protected static int native_GDMID_SelectRoute(int index) {
        if (index < 0 || index >= calculated.size()) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        current = calculated.get(index);
        return ok();
    }

    /** Hands a route to the guidance; a running guidance goes on along it. */
    @Implementation
    protected static int native_GDMID_GuideTheRoute(long handle) {
        EngineRoute route = routes.get(handle);
        if (route == null) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        guided = route;
        ShadowMidFavorite.addHistory(route.journey[GOAL]);
        if (guiding) {
            startProgress();
        }
        return ok();
    }

    /** Starts guidance on the route (0: the route handed to the guidance, else the selected one). */
    @Implementation
    protected static int native_GDMID_StartGuide(long handle) {
        EngineRoute route = handle != 0 ? routes.get(handle) : guided != null ? guided : current;
        if (route == null) {
            return GStatus.GD_ERR_NO_ROUTE.nativeValue;
        }
        guided = route;
        guiding = true;
        startProgress();
        return ok();
    }

    /** Goes on guiding the route handed to the guidance. */
    @Implementation
    protected static int native_GDMID_StartGuidance() {
        if (guided == null) {
            return GStatus.GD_ERR_NO_ROUTE.nativeValue;
        }
        guiding = true;
        startProgress();
        return ok();
    }

    @Implementation
    protected static int native_GDMID_StopGuide() {
        ShadowMidPoi.routePoints = null;
        guiding = false;
        deviated = false;
        guided = null;
        return ok();
    }

    @Implementation
    protected static boolean native_GDMID_CheckDeviate() {
        update();
        return guiding && deviated;
    }

    @Implementation
    protected static int native_GDMID_GetManeuverInfo(GManeuverInfo[] info) {
        EngineRoute route = running();
        if (route == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        double at = drivenOn(route);
        int i = legAt(route, at);
        Leg leg = route.legs.get(i);
        int next = (int) Math.round(leg.along + leg.length - at);
        int remain = (int) Math.round(route.length - at);
        info[0] = new GManeuverInfo(i, leg.turn, next, minutes(route, next), remain, minutes(route, remain),
                leg.road, nextName(route, i));
        return ok();
    }

    @Implementation
    protected static int native_GDMID_GetGuideFlags(int[] flags) {
        EngineRoute route = running();
        if (route == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        double at = drivenOn(route);
        Leg leg = route.legs.get(legAt(route, at));
        flags[0] = 0;
        if (leg.along + leg.length - at < ZOOM_VIEW_DISTANCE && leg.turn != TURN_DESTINATION && leg != zoomViewClosed) {
            flags[0] |= GGuideFlags.G_GUIDE_FLAGS_CROSSZOOM;
        }
        if (leg.road.contains("高速")) {
            flags[0] |= GGuideFlags.G_GUIDE_FLAGS_SIGNPOST;
        }
        return ok();
    }

    /** Closes the zoom view of the junction ahead, until the next one (MidMap.closeZoomView). */
    static void closeZoomView() {
        EngineRoute route = running();
        zoomViewClosed = route == null ? null : route.legs.get(legAt(route, drivenOn(route)));
    }

    /** Repeats the current instruction: there is one while guiding or in a demo. */
    @Implementation
    protected static int native_GDMID_SpeakNaviSound() {
        return running() != null ? ok() : GStatus.GD_ERR_NOT_START.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_ChangeCarRoad(int index) {
        return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
    }

    // ---- demo

    /** Demonstrates the selected route from its start. */
    @Implementation
    protected static int native_GDMID_StartDemo() {
        EngineRoute route = current != null ? current : guided;
        if (route == null) {
            return GStatus.GD_ERR_NO_ROUTE.nativeValue;
        }
        if (demo == null) {
            savedLon = World.carLon;
            savedLat = World.carLat;
            savedAzimuth = World.carAzimuth;
        }
        demo = route;
        demoProgress = 0;
        place(route, 0);
        return ok();
    }

    /** Moves the demo car one frame on. */
    @Implementation
    protected static int native_GDMID_Demoing(long handle) {
        if (demo == null || demo.handle != handle) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        demoProgress = Math.min(demo.length, demoProgress + DEMO_FRAME);
        place(demo, demoProgress);
        return ok();
    }

    @Implementation
    protected static int native_GDMID_ContinueDemo(long handle) {
        return demo != null && demo.handle == handle ? ok() : GStatus.GD_ERR_NOT_START.nativeValue;
    }

    @Implementation
    protected static int native_GDMID_StopDemo() {
        if (demo == null) {
            return GStatus.GD_ERR_NOT_START.nativeValue;
        }
        demo = null;
        World.carLon = savedLon;
        World.carLat = savedLat;
        World.carAzimuth = savedAzimuth;
        return ok();
    }

    // ---- the engine's workings

    private static int ok() {
        return GStatus.GD_ERR_OK.nativeValue;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static String name(String s) {
        return s.isEmpty() ? null : s;
    }

    private static GPoi carPoi() {
        GPoi poi = new GPoi();
        poi.Coord = new GCoord(World.carLon, World.carLat);
        return poi;
    }

    /** The route a demo or guidance is running on, brought up to date; null when none runs. */
    private static EngineRoute running() {
        if (demo != null) {
            return demo;
        }
        update();
        return guiding ? guided : null;
    }

    /** Metres the car has driven on the route: its demo or guidance progress, else 0. */
    private static double drivenOn(EngineRoute route) {
        if (route == demo) {
            return demoProgress;
        }
        return route == guided && guiding ? progress : 0;
    }

    private static int seconds(EngineRoute route, double metres) {
        return (int) Math.round(metres * 3.6 / SPEEDS[route.rule]);
    }

    /** The maneuver's times are whole minutes, as the guide panel reads them. */
    private static int minutes(EngineRoute route, double metres) {
        return (seconds(route, metres) + 30) / 60;
    }

    /** Highway routes pay a toll gate per 50 km begun, recommended ones one per full 100 km. */
    private static int tolls(EngineRoute route) {
        if (route.rule == 1) {
            return 1 + (int) (route.length / 50000);
        }
        return route.rule == 0 ? (int) (route.length / 100000) : 0;
    }

    private static String nextName(EngineRoute route, int leg) {
        if (leg + 1 < route.legs.size()) {
            return route.legs.get(leg + 1).road;
        }
        return route.journey[GOAL].szName;
    }

    private static int legAt(EngineRoute route, double at) {
        for (int i = 0; i < route.legs.size(); i++) {
            Leg leg = route.legs.get(i);
            if (at < leg.along + leg.length) {
                return i;
            }
        }
        return route.legs.size() - 1;
    }

    /** Builds a route through the journey points (start and goal set) and registers it. */
    private static EngineRoute build(GPoi[] points, int rule, List<String> avoid) {
        EngineRoute route = new EngineRoute();
        route.handle = nextHandle++;
        route.rule = rule;
        route.journey = points;
        route.detours = avoid;
        GPoi from = points[0];
        for (int k = 1; k <= GOAL; k++) {
            GPoi to = points[k];
            if (to == null) {
                continue;
            }
            addLeg(route, from.Coord.x, from.Coord.y, to.Coord.x, to.Coord.y, avoid);
            route.journeyAlong[k] = route.length;
            route.legs.get(route.legs.size() - 1).turn = k == GOAL ? TURN_DESTINATION : TURN_WAYPOINT;
            from = to;
        }
        boolean avoided = !avoid.isEmpty();
        for (int i = 0; i < route.legs.size(); i++) {
            Leg leg = route.legs.get(i);
            avoided &= !avoid.contains(leg.road);
            if (leg.turn == 0) {
                leg.turn = turn(leg, route.legs.get(i + 1));
            }
        }
        route.avoided = avoided;
        routes.put(route.handle, route);
        return route;
    }

    /**
     * Adds a leg, or, when its road is avoided, two round a point off its side (half, once or twice
     * the leg's length away) whose legs are on other roads, if there is one.
     */
    private static void addLeg(EngineRoute route, int lon1, int lat1, int lon2, int lat2, List<String> avoid) {
        // The straight line is cut where the road nearest to it changes: a leg a road.
        int samples = Math.max(1, World.distance(lon1, lat1, lon2, lat2) / ROAD_SAMPLE);
        int fromLon = lon1, fromLat = lat1, lastLon = lon1, lastLat = lat1;
        String road = null;
        for (int i = 1; i <= samples; i++) {
            int lon = (int) Math.round(lon1 + (double) (lon2 - lon1) * i / samples);
            int lat = (int) Math.round(lat1 + (double) (lat2 - lat1) * i / samples);
            String near = roadNear((lastLon + lon) / 2, (lastLat + lat) / 2);
            if (road != null && !near.equals(road)) {
                addRoadLeg(route, fromLon, fromLat, lastLon, lastLat, avoid);
                fromLon = lastLon;
                fromLat = lastLat;
            }
            road = near;
            lastLon = lon;
            lastLat = lat;
        }
        addRoadLeg(route, fromLon, fromLat, lon2, lat2, avoid);
    }

    private static void addRoadLeg(EngineRoute route, int lon1, int lat1, int lon2, int lat2, List<String> avoid) {
        if (avoid.contains(roadNear((lon1 + lon2) / 2, (lat1 + lat2) / 2))) {
            double cos = Math.cos(Math.toRadians((lat1 + lat2) / 2e6));
            double dx = (lon2 - lon1) * cos, dy = lat2 - lat1;
            for (double off = 0.5; off <= 2; off *= 2) {
                for (int side = 1; side >= -1; side -= 2) {
                    int lon = (int) Math.round((lon1 + lon2) / 2.0 - side * off * dy / cos);
                    int lat = (int) Math.round((lat1 + lat2) / 2.0 + side * off * dx);
                    if (!avoid.contains(roadNear((lon1 + lon) / 2, (lat1 + lat) / 2))
                            && !avoid.contains(roadNear((lon + lon2) / 2, (lat + lat2) / 2))) {
                        addStraightLeg(route, lon1, lat1, lon, lat);
                        addStraightLeg(route, lon, lat, lon2, lat2);
                        return;
                    }
                }
            }
        }
        addStraightLeg(route, lon1, lat1, lon2, lat2);
    }

    private static void addStraightLeg(EngineRoute route, int lon1, int lat1, int lon2, int lat2) {
        Leg leg = new Leg();
        leg.lon1 = lon1;
        leg.lat1 = lat1;
        leg.lon2 = lon2;
        leg.lat2 = lat2;
        leg.length = World.distance(lon1, lat1, lon2, lat2);
        leg.along = route.length;
        leg.road = roadNear((lon1 + lon2) / 2, (lat1 + lat2) / 2);
        route.legs.add(leg);
        route.length += leg.length;
    }

    private static String roadNear(int lon, int lat) {
        World.Road road = World.roadAt(lon, lat, BIND_DISTANCE, null);
        return road != null ? road.name : NO_NAME;
    }

    private static int turn(Leg leg, Leg next) {
        int change = (World.bearing(next.lon1, next.lat1, next.lon2, next.lat2)
                - World.bearing(leg.lon1, leg.lat1, leg.lon2, leg.lat2) + 540) % 360 - 180;
        if (Math.abs(change) < 20) {
            return TURN_STRAIGHT;
        }
        if (Math.abs(change) > 160) {
            return TURN_BACK;
        }
        if (change < 0) {
            return change > -60 ? TURN_SLIGHT_LEFT : TURN_LEFT;
        }
        return change < 60 ? TURN_SLIGHT_RIGHT : TURN_RIGHT;
    }

    /** The nearest point of a road: lon, lat and its distance in metres. */
    private static int[] nearestOnRoad(World.Road road, int lon, int lat) {
        int[] best = { 0, 0, Integer.MAX_VALUE };
        for (int k = 0; k + 3 < road.points.length; k += 2) {
            int[] p = nearestOnSegment(lon, lat, road.points[k], road.points[k + 1], road.points[k + 2], road.points[k + 3]);
            int d = World.distance(lon, lat, p[0], p[1]);
            if (d < best[2]) {
                best = new int[] { p[0], p[1], d };
            }
        }
        return best;
    }

    private static int[] nearestOnSegment(int x, int y, int x1, int y1, int x2, int y2) {
        double cos = Math.cos(Math.toRadians(y / 1e6));
        double dx = (x2 - x1) * cos, dy = y2 - y1;
        double t = dx == 0 && dy == 0 ? 0 : ((x - x1) * cos * dx + (y - y1) * dy) / (dx * dx + dy * dy);
        t = Math.max(0, Math.min(1, t));
        return new int[] { (int) Math.round(x1 + t * (x2 - x1)), (int) Math.round(y1 + t * (y2 - y1)) };
    }

    /** Where the point lies along the route and how far it is from it, in metres. */
    private static double[] project(EngineRoute route, int lon, int lat) {
        double[] best = { 0, Double.MAX_VALUE };
        for (Leg leg : route.legs) {
            int[] p = nearestOnSegment(lon, lat, leg.lon1, leg.lat1, leg.lon2, leg.lat2);
            int off = World.distance(lon, lat, p[0], p[1]);
            if (off < best[1]) {
                best[0] = Math.min(leg.along + World.distance(leg.lon1, leg.lat1, p[0], p[1]), leg.along + leg.length);
                best[1] = off;
            }
        }
        return best;
    }

    /** Puts the car this many metres along the route. */
    private static void place(EngineRoute route, double at) {
        Leg leg = route.legs.get(legAt(route, at));
        double t = leg.length == 0 ? 1 : Math.max(0, Math.min(1, (at - leg.along) / leg.length));
        World.carLon = (int) Math.round(leg.lon1 + t * (leg.lon2 - leg.lon1));
        World.carLat = (int) Math.round(leg.lat1 + t * (leg.lat2 - leg.lat1));
        World.carAzimuth = World.bearing(leg.lon1, leg.lat1, leg.lon2, leg.lat2);
    }

    /** The route's corners as lon, lat pairs. */
    private static int[] corners(EngineRoute route) {
        int[] points = new int[route.legs.size() * 2 + 2];
        for (int i = 0; i < route.legs.size(); i++) {
            points[2 * i] = route.legs.get(i).lon1;
            points[2 * i + 1] = route.legs.get(i).lat1;
        }
        Leg last = route.legs.get(route.legs.size() - 1);
        points[points.length - 2] = last.lon2;
        points[points.length - 1] = last.lat2;
        return points;
    }

    /**
     * Guidance (re)starts where the car is on the guided route, which the POI search along the
     * route now follows.
     */
    private static void startProgress() {
        ShadowMidPoi.routePoints = corners(guided);
        double[] at = project(guided, World.carLon, World.carLat);
        deviated = at[1] > DEVIATE_DISTANCE;
        progress = at[0];
        clock = SystemClock.uptimeMillis();
        placedLon = World.carLon;
        placedLat = World.carLat;
        if (!deviated) {
            place(guided, progress);
            placedLon = World.carLon;
            placedLat = World.carLat;
        }
    }

    /** Drives the guided car on by the time passed, unless someone moved it off the route. */
    private static void update() {
        if (!guiding || demo != null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (deviated || World.carLon != placedLon || World.carLat != placedLat) {
            double[] at = project(guided, World.carLon, World.carLat);
            deviated = at[1] > DEVIATE_DISTANCE;
            if (deviated) {
                clock = now;
                return;
            }
            progress = at[0];
        }
        progress = Math.min(guided.length, progress + SPEEDS[guided.rule] / 3.6 * (now - clock) / 1000);
        clock = now;
        place(guided, progress);
        placedLon = World.carLon;
        placedLat = World.carLat;
    }
}
