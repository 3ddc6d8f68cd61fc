/*
 * Stand-in for the native engine behind MidMap (not here: the engine libraries).
 *
 * It keeps the map's state in memory: one view per GMapViewType (its handle is the type's native
 * value + 1), each with its centre (the map cursor), zoom level, mode (north up, car up, 3D),
 * pitch and rotation, and which view is shown. A view locked to the car has its centre on the car
 * (World.carLon/carLat); moving the map unlocks it, GoToCCPMapView locks it again. Views are
 * VIEW_WIDTH x VIEW_HEIGHT pixels; a pixel spans zoomValue / 100 metres (the scale bar is 100
 * pixels long), and screen up points along the view's rotation. Road names come from the nearest
 * road within ROAD_RADIUS metres ("--" when there is none). Nothing is drawn: pixels and minimaps
 * are blank bitmaps. Moves are instant, so a view is never busy. reset() puts the map back as the
 * engine starts it (call it when the engine is cleaned up).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidMap;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;
import com.autonavi.xm.navigation.server.map.GBitmap;
import com.autonavi.xm.navigation.server.map.GCarInfo;
import com.autonavi.xm.navigation.server.map.GColorFormat;
import com.autonavi.xm.navigation.server.map.GMapCenterInfo;
import com.autonavi.xm.navigation.server.map.GMapView;
import com.autonavi.xm.navigation.server.map.GMapViewInfo;
import com.autonavi.xm.navigation.server.map.GMapViewMode;
import com.autonavi.xm.navigation.server.map.GMapViewType;
import com.autonavi.xm.navigation.server.map.GMoveMapOp;
import com.autonavi.xm.navigation.server.map.GZoomLevel;
import com.autonavi.xm.navigation.server.map.OnGetElementsCallback;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(MidMap.class)
public class ShadowMidMap {

    public static final int VIEW_WIDTH = 800, VIEW_HEIGHT = 480;
    /** How far from a road a point still lies on it, in metres. */
    public static final int ROAD_RADIUS = 200;
    /** How far from a screen point a hit test reaches, in pixels. */
    static final int HIT_RADIUS = 20;
    static final int MIN_PITCH_3D = 20, MAX_PITCH_3D = 60, DEFAULT_PITCH_3D = 40;

    private static final int OK = GStatus.GD_ERR_OK.nativeValue;
    private static final int INVALID = GStatus.GD_ERR_INVALID_PARAM.nativeValue;

    /** One map view's camera. */
    static final class View {
        final GMapViewType type;
        int zoom = GZoomLevel.ZOOM_200_M.nativeValue;
        int mode = GMapViewMode.GMAPVIEW_MODE_NORTH.nativeValue;
        int pitch, angle;
        int lon = World.carLon, lat = World.carLat;
        boolean onCar = true;
        int crossStep = -1;

        View(GMapViewType type) {
            this.type = type;
        }

        int lon() {
            return onCar ? World.carLon : lon;
        }

        int lat() {
            return onCar ? World.carLat : lat;
        }

        int angle() {
            return mode == GMapViewMode.GMAPVIEW_MODE_NORTH.nativeValue ? angle : World.carAzimuth;
        }

        double metresPerPixel() {
            return GZoomLevel.valueOfNative(zoom).zoomValue / 100.0;
        }

        /** Screen pixel of a geographic point. */
        int[] toScreen(int pLon, int pLat) {
            double mpd = 111320.0;
            double dx = (pLon - lon()) / 1e6 * mpd * Math.cos(Math.toRadians(lat() / 1e6));
            double dy = (pLat - lat()) / 1e6 * mpd;
            double a = Math.toRadians(angle()), m = metresPerPixel();
            return new int[] {
                (int) Math.round(VIEW_WIDTH / 2 + (dx * Math.cos(a) - dy * Math.sin(a)) / m),
                (int) Math.round(VIEW_HEIGHT / 2 - (dx * Math.sin(a) + dy * Math.cos(a)) / m) };
        }

        /** Geographic point of a screen pixel. */
        int[] toGeo(int x, int y) {
            double mpd = 111320.0;
            double a = Math.toRadians(angle()), m = metresPerPixel();
            double u = (x - VIEW_WIDTH / 2) * m, v = (VIEW_HEIGHT / 2 - y) * m;
            double dx = u * Math.cos(a) + v * Math.sin(a), dy = -u * Math.sin(a) + v * Math.cos(a);
            return new int[] {
                (int) Math.round(lon() + dx / (mpd * Math.cos(Math.toRadians(lat() / 1e6))) * 1e6),
                (int) Math.round(lat() + dy / mpd * 1e6) };
        }

        void moveTo(int pLon, int pLat) {
            lon = pLon;
            lat = pLat;
            onCar = false;
        }
    }

    private static final Map<Long, View> VIEWS = new HashMap<Long, View>();
    private static GMapViewType shown = GMapViewType.GMAP_VIEW_TYPE_MAIN;
    private static int[] hiddenEvents = new int[0];
    private static boolean eventsInViewOnly;
    private static int pixelWidth = VIEW_WIDTH, pixelHeight = VIEW_HEIGHT;
    private static OnGetElementsCallback elementsCallback;

    /** Puts the map back as the engine starts it; called when the engine is cleaned up. */
    public static synchronized void reset() {
        VIEWS.clear();
        shown = GMapViewType.GMAP_VIEW_TYPE_MAIN;
        hiddenEvents = new int[0];
        eventsInViewOnly = false;
        pixelWidth = VIEW_WIDTH;
        pixelHeight = VIEW_HEIGHT;
        elementsCallback = null;
    }

    private static synchronized View view(GMapViewType type) {
        long handle = type.nativeValue + 1;
        View v = VIEWS.get(handle);
        if (v == null) {
            v = new View(type);
            VIEWS.put(handle, v);
        }
        return v;
    }

    /** The view behind a handle, or null for a handle the engine never gave out. */
    private static View view(long handle) {
        GMapViewType type = GMapViewType.valueOf((int) (handle - 1));
        return type == null || handle < 1 ? null : view(type);
    }

    private static String roadName(int lon, int lat) {
        World.Road road = World.roadAt(lon, lat, ROAD_RADIUS, null);
        return road == null ? "--" : road.name;
    }

    /** Whether a traffic event passes the filter the map set (FilterTMCEvent). */
    static synchronized boolean showsEvent(int id, int lon, int lat) {
        for (int hidden : hiddenEvents) {
            if (hidden == id) {
                return false;
            }
        }
        if (eventsInViewOnly) {
            int[] p = view(shown).toScreen(lon, lat);
            return p[0] >= 0 && p[0] < VIEW_WIDTH && p[1] >= 0 && p[1] < VIEW_HEIGHT;
        }
        return true;
    }

    private static GBitmap blankBitmap(int width, int height) {
        return new GBitmap(0, width, height, width * 4, height, 32, GColorFormat.COLOR_FORMAT_R8G8B8A8.nativeValue,
                ByteBuffer.allocateDirect(width * height * 4), ByteBuffer.allocateDirect(0));
    }

    @Implementation
    protected static int native_GDMID_GetMapViewHandle(int type, long[] handle) {
        GMapViewType t = GMapViewType.valueOf(type);
        if (t == null) {
            return INVALID;
        }
        view(t);
        handle[0] = type + 1;
        return OK;
    }

    /** Shows the view of a type (a GMapViewType native value). */
    @Implementation
    protected static synchronized int native_GDMID_CreateView(int type) {
        GMapViewType t = GMapViewType.valueOf(type);
        if (t == null) {
            return INVALID;
        }
        shown = t;
        return OK;
    }

    @Implementation
    protected static synchronized int native_GDMID_DestoryView() {
        shown = GMapViewType.GMAP_VIEW_TYPE_MAIN;
        return OK;
    }

    /** The turning view shows a route step: the id is kept for it. */
    @Implementation
    protected static int native_GDMID_ViewCross(int step) {
        view(GMapViewType.GMAP_VIEW_TYPE_MANEUVER_POINT).crossStep = step;
        return OK;
    }

    @Implementation
    protected static int native_GDMID_GetMapObjectInfo(long handle, GMapViewInfo[] info) {
        View v = view(handle);
        if (v == null) {
            return INVALID;
        }
        int minPitch = v.mode == GMapViewMode.GMAPVIEW_MODE_3D.nativeValue ? MIN_PITCH_3D : 0;
        info[0] = new GMapViewInfo(v.type.nativeValue, v.zoom, GZoomLevel.valueOfNative(v.zoom).zoomValue, v.pitch,
                v.angle(), minPitch, v.mode, new GCoord(v.lon(), v.lat()));
        return OK;
    }

    @Implementation
    protected static int native_GDMID_GetMapViewCenterInfo(long handle, GMapCenterInfo[] info) {
        View v = view(handle);
        if (v == null) {
            return INVALID;
        }
        int[] onRoad = new int[3];
        World.Road road = World.roadAt(v.lon(), v.lat(), ROAD_RADIUS, onRoad);
        info[0] = road == null
                ? new GMapCenterInfo(new GCoord(v.lon(), v.lat()), -1, 0, 0, null, "--")
                : new GMapCenterInfo(new GCoord(v.lon(), v.lat()), onRoad[2], 0, road.id,
                        new GCoord(onRoad[0], onRoad[1]), road.name);
        return OK;
    }

    @Implementation
    protected static int native_GDMID_GetCarInfo(GCarInfo[] info) {
        info[0] = new GCarInfo(new GCoord(World.carLon, World.carLat), (short) World.carAzimuth, (short) 0,
                roadName(World.carLon, World.carLat));
        return OK;
    }

    /** Puts the car at (lon, lat), as MidMap.adjustCar sends it; the heading stays. */
    @Implementation
    protected static int native_GDMID_AdjustCar(int lon, int lat, int mode) {
        World.carLon = lon;
        World.carLat = lat;
        return OK;
    }

    @Implementation
    protected static int native_GDMID_GetRoadInfoByCoord(int x, int y, GRoadInfo[] info) {
        int[] onRoad = new int[3];
        World.Road road = World.roadAt(x, y, ROAD_RADIUS, onRoad);
        if (road == null) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        info[0] = new GRoadInfo(road.id, 0, onRoad[2], new GCoord(onRoad[0], onRoad[1]), road.name, 0, road.id);
        return OK;
    }

    /** Type 0 is screen to geo, 1 geo to screen; the result goes to out[0]. */
    @Implementation
    protected static int native_GDMID_CoordConvert(int type, int x, int y, GCoord[] out, long handle) {
        View v = view(handle);
        if (v == null || (type != 0 && type != 1)) {
            return INVALID;
        }
        int[] p = type == 0 ? v.toGeo(x, y) : v.toScreen(x, y);
        out[0] = new GCoord(p[0], p[1]);
        return OK;
    }

    /**
     * Command 1 hits traffic events, command 2 POIs, within HIT_RADIUS pixels of (x, y) on the
     * view of the type; the nearest comes first.
     */
    @Implementation
    protected static int native_GDMID_SelectElementsByHit(int viewType, int x, int y, int cmd, Object[][] hits, int[] count) {
        GMapViewType t = GMapViewType.valueOf(viewType);
        if (t == null || (cmd != 1 && cmd != 2)) {
            return INVALID;
        }
        View v = view(t);
        final List<Object> found = new ArrayList<Object>();
        final List<Integer> distances = new ArrayList<Integer>();
        if (cmd == 1) {
            GEventInfo[][] all = { null };
            ShadowMidTmc.native_GDMID_GetEventInfo(all, new int[1]);
            for (GEventInfo e : all[0]) {
                add(found, distances, e, v.toScreen(e.stPosition.x, e.stPosition.y), x, y);
            }
        } else {
            for (World.Place p : World.places()) {
                add(found, distances, new GPoi(new GCoord(p.lon, p.lat), p.category, 0, 0, 0, p.adminCode, p.id,
                        (short) 0, (short) 0, p.name, p.address, p.tel, 0, (byte) 0, (byte) 0, (short) 0),
                        v.toScreen(p.lon, p.lat), x, y);
            }
        }
        hits[0] = found.toArray(cmd == 1 ? new GEventInfo[0] : new GPoi[0]);
        count[0] = found.size();
        return OK;
    }

    private static void add(List<Object> found, List<Integer> distances, Object hit, int[] p, int x, int y) {
        int d = (int) Math.hypot(p[0] - x, p[1] - y);
        if (d > HIT_RADIUS) {
            return;
        }
        int i = 0;
        while (i < distances.size() && distances.get(i) <= d) {
            i++;
        }
        found.add(i, hit);
        distances.add(i, d);
    }

    /** Hides the listed events; with inView only events inside the shown view are reported. */
    @Implementation
    protected static synchronized int native_GDMID_FilterTMCEvent(int[] ids, int count, boolean inView) {
        if (count < 0 || (count > 0 && (ids == null || ids.length < count))) {
            return INVALID;
        }
        hiddenEvents = new int[count];
        if (count > 0) {
            System.arraycopy(ids, 0, hiddenEvents, 0, count);
        }
        eventsInViewOnly = inView;
        return OK;
    }

    @Implementation
    protected static int native_GDMID_TMC_Update() {
        return OK;
    }

    @Implementation
    protected static int native_GDMID_MapViewZoomInEx(long handle, int time) {
        View v = view(handle);
        if (v == null) {
            return INVALID;
        }
        if (v.zoom >= GZoomLevel.ZOOM_15_M.nativeValue) {
            return GStatus.GD_ERR_OUT_OF_RANGE.nativeValue;
        }
        v.zoom++;
        return OK;
    }

    @Implementation
    protected static int native_GDMID_MapViewZoomOutEx(long handle, int time) {
        View v = view(handle);
        if (v == null) {
            return INVALID;
        }
        if (v.zoom <= GZoomLevel.ZOOM_500_KM.nativeValue) {
            return GStatus.GD_ERR_OUT_OF_RANGE.nativeValue;
        }
        v.zoom--;
        return OK;
    }

    @Implementation
    protected static int native_GDMID_MapViewZoomTo(long handle, int level, int time) {
        View v = view(handle);
        if (v == null || GZoomLevel.valueOfNative(level) == null) {
            return INVALID;
        }
        v.zoom = level;
        return OK;
    }

    /** Mode 0 north up, 1 car up, 2 3D; 3D starts at DEFAULT_PITCH_3D, the flat modes at 0. */
    @Implementation
    protected static int native_GDMID_SetMapViewMode(long handle, int reserved, int mode) {
        View v = view(handle);
        if (v == null || GMapViewMode.valueOf(mode) == null) {
            return INVALID;
        }
        v.mode = mode;
        v.pitch = mode == GMapViewMode.GMAPVIEW_MODE_3D.nativeValue ? DEFAULT_PITCH_3D : 0;
        if (mode == GMapViewMode.GMAPVIEW_MODE_NORTH.nativeValue) {
            v.angle = 0;
        }
        return OK;
    }

    /**
     * Raises (up) or lowers the pitch of a 3D view by the degrees given, within MIN_PITCH_3D and
     * MAX_PITCH_3D. A flat view has no pitch (GD_ERR_NOT_SUPPORT); a view already at the limit
     * answers GD_ERR_OUT_OF_RANGE.
     */
    @Implementation
    protected static int native_GDMID_AdjustMapViewElevationEx(long handle, int degrees, boolean up) {
        View v = view(handle);
        if (v == null) {
            return INVALID;
        }
        if (v.mode != GMapViewMode.GMAPVIEW_MODE_3D.nativeValue) {
            return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
        }
        int limit = up ? MAX_PITCH_3D : MIN_PITCH_3D;
        if (v.pitch == limit) {
            return GStatus.GD_ERR_OUT_OF_RANGE.nativeValue;
        }
        int pitch = v.pitch + (up ? degrees : -degrees);
        v.pitch = up ? Math.min(pitch, MAX_PITCH_3D) : Math.max(pitch, MIN_PITCH_3D);
        return OK;
    }

    /** Turns a north-up view by the degrees given; car-up views follow the car's heading. */
    @Implementation
    protected static int native_GDMID_RotateMapView(long handle, int degrees, boolean animate) {
        View v = view(handle);
        if (v == null) {
            return INVALID;
        }
        if (v.mode != GMapViewMode.GMAPVIEW_MODE_NORTH.nativeValue) {
            return GStatus.GD_ERR_NOT_SUPPORT.nativeValue;
        }
        v.angle = ((v.angle + degrees) % 360 + 360) % 360;
        return OK;
    }

    /**
     * Click centres the view on a screen point, drag moves the map by (x, y) pixels, geo-direct
     * centres it on a geographic point. Each leaves the car.
     */
    @Implementation
    protected static int native_GDMID_MoveMapView(long handle, int op, int x, int y) {
        View v = view(handle);
        if (v == null) {
            return INVALID;
        }
        return move(v, op, x, y);
    }

    /** MoveMapView on the view shown. */
    @Implementation
    protected static int native_GDMID_MoveMap(int op, int x, int y) {
        return move(view(shown), op, x, y);
    }

    private static int move(View v, int op, int x, int y) {
        int[] p;
        if (op == GMoveMapOp.MOVEMAP_OP_CLICK.nativeValue) {
            p = v.toGeo(x, y);
        } else if (op == GMoveMapOp.MOVEMAP_OP_DRAG.nativeValue) {
            p = v.toGeo(VIEW_WIDTH / 2 - x, VIEW_HEIGHT / 2 - y);
        } else if (op == GMoveMapOp.MOVEMAP_OP_GEO_DIRECT.nativeValue) {
            p = new int[] { x, y };
        } else {
            return INVALID;
        }
        v.moveTo(p[0], p[1]);
        return OK;
    }

    /** Centres the view on the car and keeps it there. */
    @Implementation
    protected static int native_GDMID_GoToCCPMapView(long handle) {
        View v = view(handle);
        if (v == null) {
            return INVALID;
        }
        v.onCar = true;
        return OK;
    }

    @Implementation
    protected static int native_GDMID_GetMoveMapStatus(long handle) {
        return 0;
    }

    @Implementation
    protected static int native_GDMID_PreDrawMapView(long handle) {
        return view(handle) == null ? INVALID : OK;
    }

    @Implementation
    protected static int native_GDMID_DrawMapView(long handle) {
        return view(handle) == null ? INVALID : OK;
    }

    @Implementation
    protected static int native_GDMID_CloseZoomView() {
        ShadowMidGuide.closeZoomView();
        return OK;
    }

    @Implementation
    protected static synchronized int native_GDMID_SetGetElementCallback(OnGetElementsCallback callback) {
        elementsCallback = callback;
        return OK;
    }

    /** Sets the size of the pixels GetMapView hands out. */
    @Implementation
    protected static synchronized int native_GDMID_GetPixel(int width, int height) {
        if (width <= 0 || height <= 0) {
            return INVALID;
        }
        pixelWidth = width;
        pixelHeight = height;
        return OK;
    }

    @Implementation
    protected static synchronized int native_GDMID_GetMapView(GMapView[] out) {
        View v = view(shown);
        out[0] = new GMapView(v.type.nativeValue, new GCoord(v.lon(), v.lat()), GZoomLevel.valueOfNative(v.zoom).zoomValue,
                (short) v.angle(), blankBitmap(pixelWidth, pixelHeight));
        return OK;
    }

    /** A blank minimap of width x height pixels (the wrapper's cx and cy). */
    @Implementation
    protected static int native_GDMID_ShowMinMap(int mode, int level, GCoord[] points, int count, int width, int height,
            int flag, int dayNight, String path, GBitmap ret) {
        if (width <= 0 || height <= 0) {
            return INVALID;
        }
        GBitmap b = blankBitmap(width, height);
        ret.nID = b.nID;
        ret.cxWidth = b.cxWidth;
        ret.cyHeight = b.cyHeight;
        ret.cbxPitch = b.cbxPitch;
        ret.cbyPicth = b.cbyPicth;
        ret.cBPP = b.cBPP;
        ret.eFormat = b.eFormat;
        ret.pData = b.pData;
        ret.pAlpha = b.pAlpha;
        return OK;
    }
}
