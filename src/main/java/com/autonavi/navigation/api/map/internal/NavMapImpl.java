/*
 * Bridges the map API onto the native map, traffic, guide and parameter engine singletons. Most
 * calls wrap their input in native coordinate or parameter objects and pass single-slot arrays
 * that the engine fills. Results go through converter helpers, and a non-OK status turns into
 * null, -1, an empty list or false. The constructor registers this object as the engine's map,
 * element, traffic-auth and traffic-status callback, so engine events arrive here and fan out to
 * the listener lists. Map-type requests made before setEngineReady(true) are parked in
 * pendingMapType and pendingArgs, then replayed through a main-looper handler message.
 */
package com.autonavi.navigation.api.map.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Looper;
import android.os.Message;

import com.autonavi.navigation.api.guide.internal.GuideConverter;
import com.autonavi.navigation.api.internal.core.ApiHolder;
import com.autonavi.navigation.api.internal.core.util.BitmapUtils;
import com.autonavi.navigation.api.internal.core.util.LogUtils;
import com.autonavi.navigation.api.internal.core.util.ResourceUtils;
import com.autonavi.navigation.api.map.AnMap.OnTrafficAuthListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficFlowUpdatedListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficIncidentUpdatedListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficStatusListener;
import com.autonavi.navigation.api.map.model.BitmapDescriptor;
import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.map.model.Marker;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.map.model.SnapshotOptions;
import com.autonavi.navigation.api.map.model.TrafficAuthInfo;
import com.autonavi.navigation.api.map.model.TrafficFlow;
import com.autonavi.navigation.api.map.model.ZoomLevel;
import com.autonavi.navigation.api.poi.internal.PoiConverter;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.settings.internal.SettingsDelegate;
import com.autonavi.xm.navigation.engine.GDBL_Guide;
import com.autonavi.xm.navigation.engine.MapEngine;
import com.autonavi.xm.navigation.engine.MidMap;
import com.autonavi.xm.navigation.engine.ParamManager;
import com.autonavi.xm.navigation.engine.TrafficEngine;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GCoordConvert;
import com.autonavi.xm.navigation.server.GParam;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GGuideRoadTmcList;
import com.autonavi.xm.navigation.server.guide.GHGuideRoute;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;
import com.autonavi.xm.navigation.server.map.GBitmap;
import com.autonavi.xm.navigation.server.map.GCarInfo;
import com.autonavi.xm.navigation.server.map.GCustomElement;
import com.autonavi.xm.navigation.server.map.GGetElement;
import com.autonavi.xm.navigation.server.map.GHMapView;
import com.autonavi.xm.navigation.server.map.GMapCenterInfo;
import com.autonavi.xm.navigation.server.map.GMapView;
import com.autonavi.xm.navigation.server.map.GMapViewInfo;
import com.autonavi.xm.navigation.server.map.GMapViewMode;
import com.autonavi.xm.navigation.server.map.GMapViewType;
import com.autonavi.xm.navigation.server.map.GMinMapParam;
import com.autonavi.xm.navigation.server.map.GMoveMap;
import com.autonavi.xm.navigation.server.map.GMoveMapOp;
import com.autonavi.xm.navigation.server.map.GSelectParam;
import com.autonavi.xm.navigation.server.map.GZoomLevel;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;
import com.autonavi.xm.navigation.server.tmc.GTrafficAuthResponse;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NavMapImpl extends MapBase implements Callback, MapEngine.MapListener, TrafficEngine.StatusListener, TrafficEngine.AuthListener, GGetElement {
    /**
     * Gates setMapTypeWithParams: while false, requests are only recorded for a later replay.
     */
    private boolean engineReady;
    /**
     * Bound to the main looper with this object as callback, so the delayed replay in
     * handleMessage runs on the main thread.
     */
    private final Handler handler;
    /**
     * Native handle of the view that matches currentMapType; setMapTypeWithParams replaces it
     * whenever the type changes, and every view-specific engine call uses it.
     */
    private GHMapView mapView;
    /**
     * Cached mode; null means not yet read, and getMapMode then queries the engine.
     */
    private MapMode mapMode;
    private final MapEngine engine;
    private final TrafficEngine trafficEngine;
    private final GDBL_Guide guide;
    private final ParamManager settingsEngine;
    /**
     * Fixed ordered list from 15 m to 500 km, returned by reference from getZoomLevels.
     */
    private final List zoomLevels;
    /**
     * Each listener list ignores duplicate adds, because add checks contains first.
     */
    private final LinkedList lifecycleListeners = new LinkedList();
    private final LinkedList destroyListeners = new LinkedList();
    private final LinkedList elementListeners = new LinkedList();
    private final LinkedList trafficStatusListeners = new LinkedList();
    private final LinkedList trafficFlowListeners = new LinkedList();
    private final LinkedList trafficIncidentListeners = new LinkedList();
    private final SettingsDelegate settingsDelegate;
    /**
     * Drives toViewType for hit testing and decides whether a map-type change needs a new view
     * handle.
     */
    private MapType currentMapType;
    /**
     * Non-null only while a request is waiting for the engine to become ready.
     */
    private MapType pendingMapType;
    /**
     * Always holds exactly three slots when filled, which handleMessage checks before replaying.
     */
    private final ArrayList pendingArgs = new ArrayList();
    private OnTrafficAuthListener trafficAuthListener;

    public NavMapImpl() {
        // An anonymous ArrayList subclass whose instance initializer adds the levels in ascending
        // scale order.
        this.zoomLevels = new ArrayList() {
            {
                this.add(ZoomLevel.ZOOM_15_M);
                this.add(ZoomLevel.ZOOM_25_M);
                this.add(ZoomLevel.ZOOM_50_M);
                this.add(ZoomLevel.ZOOM_100_M);
                this.add(ZoomLevel.ZOOM_200_M);
                this.add(ZoomLevel.ZOOM_500_M);
                this.add(ZoomLevel.ZOOM_1_KM);
                this.add(ZoomLevel.ZOOM_2_KM);
                this.add(ZoomLevel.ZOOM_5_KM);
                this.add(ZoomLevel.ZOOM_10_KM);
                this.add(ZoomLevel.ZOOM_50_KM);
                this.add(ZoomLevel.ZOOM_200_KM);
                this.add(ZoomLevel.ZOOM_500_KM);
            }
        };
        // Registering here routes engine callbacks, including GDBL_OnGetElement, to this instance;
        // a later registration on the same singleton would take them over.
        this.engine = MapEngine.getInstance();
        this.engine.setMapListener((MapEngine.MapListener)this);
        this.engine.setElementGetter((GGetElement)this);
        this.trafficEngine = TrafficEngine.getInstance();
        this.trafficEngine.setAuthListener((TrafficEngine.AuthListener)this);
        this.trafficEngine.setStatusListener((TrafficEngine.StatusListener)this);
        this.guide = GDBL_Guide.getInstance();
        this.settingsEngine = ParamManager.getInstance();
        // The main view handle is fetched eagerly and is null if the engine refuses the request.
        this.mapView = this.createMapView(GMapViewType.GMAP_VIEW_TYPE_MAIN);
        this.currentMapType = MapType.DEFAULT;
        this.settingsDelegate = ApiHolder.getInstance().getSettingsDelegate();
        // Created last, after every engine reference is set.
        this.handler = new Handler(Looper.getMainLooper(), (Callback)this);
    }

    @Override
    public boolean switchRoute(final int index) {
        // notifyRouteChanged is called whatever the selection status, and the return value alone
        // reports failure.
        final GStatus status = this.engine.selectRoute(index);
        this.notifyRouteChanged();
        return GStatus.GD_ERR_OK == status;
    }

    @Override
    public CameraPosition getCameraPosition() {
        final GMapViewInfo[] array = { null };
        if (this.engine.getMapViewInfo(this.mapView, array) == GStatus.GD_ERR_OK) {
            // Engine coordinates keep longitude in x and latitude in y, so a center x=116.4,
            // y=39.9 becomes LatLng(39.9, 116.4).
            return new CameraPosition.Builder().mode(MapMode.valueOf(array[0].eMapMode.nativeValue)).target(new LatLng(array[0].MapCenter.y, array[0].MapCenter.x)).zoom(ZoomLevel.valueOf(array[0].eScaleLevel.zoomValue)).tilt(array[0].nPitchAngle).bearing(array[0].nMapAngle).minTilt(array[0].nMinPitchAngle).build();
        }
        return null;
    }

    @Override
    public TrafficFlow getTrafficFlow() {
        final GGuideRoadTmcList[] array = { null };
        if (this.guide.getRoadTmcList(array) == GStatus.GD_ERR_OK) {
            return MapModelConverter.toTrafficFlow(array[0]);
        }
        return null;
    }

    @Override
    public Road getRoadAt(final LatLng latLng) {
        final GRoadInfo[] array = { null };
        if (this.engine.getRoadInfo(new GCoord(latLng.longitude, latLng.latitude), array) == GStatus.GD_ERR_OK) {
            return GuideConverter.toRoad(array[0]);
        }
        return null;
    }

    /**
     * Hit-tests traffic events at a screen pixel in the view that matches the current map type.
     */
    @Override
    public List getElementsAt(final Point point) {
        final int[] array = { 0 };
        final GEventInfo[][] array2 = { null };
        final GSelectParam gSelectParam = new GSelectParam();
        gSelectParam.eViewType = this.toViewType(this.currentMapType);
        gSelectParam.pos = new GCoord(point.x, point.y);
        // Command 1 selects events; getPoiAt sends command 2 for POIs.
        gSelectParam.eCmd = 1;
        final GStatus status = this.engine.selectEvents(gSelectParam, array2, array);
        if (status == GStatus.GD_ERR_OK) {
            // Presized to the count the engine reported, which is also the loop bound.
            final List list = new ArrayList(array[0]);
            for (int i = 0; i < array[0]; ++i) {
                list.add(MapModelConverter.toTrafficEvent(array2[0][i]));
            }
            return list;
        }
        return Collections.emptyList();
    }

    @Override
    public Poi getPoiAt(final Point point) {
        final int[] array = { 0 };
        final GPoi[][] array2 = { null };
        final GSelectParam gSelectParam = new GSelectParam();
        gSelectParam.eViewType = this.toViewType(this.currentMapType);
        gSelectParam.pos = new GCoord(point.x, point.y);
        gSelectParam.eCmd = 2;
        final GStatus status = this.engine.selectPois(gSelectParam, array2, array);
        // Only the first hit is converted; a zero count counts as no POI.
        if (status == GStatus.GD_ERR_OK && array[0] > 0) {
            return PoiConverter.toPoi(array2[0][0]);
        }
        return null;
    }

    @Override
    public Point toScreenPoint(final LatLng latLng) {
        final GCoord[] array = { null };
        final GCoord gCoord = new GCoord(latLng.longitude, latLng.latitude);
        final MapEngine engine = this.engine;
        final GCoordConvert gcc_GEO_TO_SCR = GCoordConvert.GCC_GEO_TO_SCR;
        final GHMapView mapView = this.mapView;
        final GCoord[] array2 = new GCoord[1];
        array2[0] = gCoord;
        // For convertCoord the screen array always goes second and the geo array third; the
        // direction constant picks which one the engine fills, so here the output array comes
        // first.
        final GStatus status = engine.convertCoord(gcc_GEO_TO_SCR, array, array2, mapView);
        if (status == GStatus.GD_ERR_OK) {
            return new Point(array[0].x, array[0].y);
        }
        return null;
    }

    @Override
    public LatLng toGeoPoint(final Point point) {
        final GCoord gCoord = new GCoord(point.x, point.y);
        final GCoord[] array = { null };
        final MapEngine engine = this.engine;
        final GCoordConvert gcc_SCR_TO_GEO = GCoordConvert.GCC_SCR_TO_GEO;
        final GCoord[] array2 = new GCoord[1];
        array2[0] = gCoord;
        // The screen input sits in the second slot and the geo output in the third, matching
        // toScreenPoint's layout.
        final GStatus status = engine.convertCoord(gcc_SCR_TO_GEO, array2, array, this.mapView);
        if (status == GStatus.GD_ERR_OK) {
            return new LatLng(array[0].y, array[0].x);
        }
        return null;
    }

    @Override
    public Bitmap getDefaultBitmap(final int id) {
        final Context context = ApiHolder.getInstance().getContext();
        // The id goes through ResourceUtils to become an Android resource id, which is decoded
        // with the application context from ApiHolder.
        return BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getDefaultResourceId(context, id));
    }

    @Override
    public Bitmap getResourceBitmap(final int id, final boolean flag) {
        final Context context = ApiHolder.getInstance().getContext();
        return BitmapFactory.decodeResource(context.getResources(), ResourceUtils.getResourceId(context, id));
    }

    @Override
    public Object toNativeBitmap(final BitmapDescriptor bitmapDescriptor) {
        return BitmapUtils.toNativeBitmap(bitmapDescriptor.getBitmap());
    }

    @Override
    public MapMode getMapMode() {
        // The value is cached only after a successful query; on failure null is returned and the
        // next call asks the engine again.
        if (this.mapMode == null) {
            final GMapViewInfo[] array = { null };
            if (this.engine.getMapViewInfo(this.mapView, array) == GStatus.GD_ERR_OK) {
                this.mapMode = MapMode.valueOf(array[0].eMapMode.nativeValue);
            }
        }
        return this.mapMode;
    }

    @Override
    public int queryElementCount(final int left, final int top, final int right, final int bottom) {
        final int[] array = { 0 };
        if (this.engine.queryElementCount(left, top, right, bottom, array) == GStatus.GD_ERR_OK) {
            return array[0];
        }
        // -1 tells a failed query apart from a real count of zero.
        return -1;
    }

    @Override
    public MapCursorInfo getCursorInfo() {
        final GMapCenterInfo[] array = { null };
        if (this.engine.getMapCenterInfo(this.mapView, array) == GStatus.GD_ERR_OK) {
            return new MapCursorInfo(new LatLng(array[0].CenterCoord.y, array[0].CenterCoord.x), array[0].szRoadName);
        }
        return null;
    }

    @Override
    public MyLocation getMyLocation() {
        final GCarInfo[] array = { null };
        if (this.engine.getCarInfo(array) == GStatus.GD_ERR_OK) {
            return new MyLocation(new LatLng(array[0].Coord.y, array[0].Coord.x), array[0].nAzimuth, array[0].szRoadName);
        }
        return null;
    }

    @Override
    public List getZoomLevels() {
        return this.zoomLevels;
    }

    @Override
    public List getTrafficEvents(boolean region) {
        // An empty id filter plus the region flag narrows the engine's event set for this query
        // only.
        this.engine.setTrafficEventFilter(new int[0], 0, region);
        final GEventInfo[][] array = { null };
        final int[] array2 = { 0 };
        final GStatus status = this.trafficEngine.getTrafficEvents(array, array2);
        if (status == GStatus.GD_ERR_OK && array[0] != null) {
            final List list = new ArrayList();
            for (final GEventInfo gEventInfo : array[0]) {
                // Keeps events whose id exceeds 7 and whose distance to the car is not negative:
                // id 9 at 120 is kept, while id 9 at -1 and id 7 at 50 are dropped.
                if (gEventInfo.nEventID > 7 && gEventInfo.nDisToCar >= 0) {
                    list.add(MapModelConverter.toTrafficEvent(gEventInfo));
                }
            }
            // The filter is reset to non-regional on both exits, so later event queries are not
            // narrowed.
            this.engine.setTrafficEventFilter(new int[0], 0, false);
            return list;
        }
        // Also reached when the engine reports OK but returns no array.
        this.engine.setTrafficEventFilter(new int[0], 0, false);
        return Collections.emptyList();
    }

    @Override
    public void setTrafficParam(final String key, final String value) {
        this.trafficEngine.setTrafficParam(key, value);
    }

    @Override
    public MapType getMapType() {
        return this.currentMapType;
    }

    private GHMapView createMapView(final GMapViewType gMapViewType) {
        final GHMapView[] array = {null};
        // Returns null rather than a stale handle if the engine refuses the view type.
        return (this.engine.getMapViewHandle(gMapViewType, array) == GStatus.GD_ERR_OK) ? array[0] : null;
    }

    private GMapViewType toViewType(final MapType mapType) {
        switch (mapType) {
            case MULTI_ROUTE_DIFF: {
                return GMapViewType.GMAP_VIEW_TYPE_MULTI_DIFF;
            }
            case HIGHWAY_GATE: {
                return GMapViewType.GMAP_VIEW_TYPE_HIGHWAY_INOUT;
            }
            case DETOUR_REGION: {
                return GMapViewType.GMAP_VIEW_TYPE_AVOIDREGION;
            }
            case POI: {
                return GMapViewType.GMAP_VIEW_TYPE_POI;
            }
            case TURNING: {
                return GMapViewType.GMAP_VIEW_TYPE_MANEUVER_POINT;
            }
            case MULTI_ROUTE_OVERVIEW: {
                return GMapViewType.GMAP_VIEW_TYPE_MULTIWHOLE;
            }
            case SINGLE_ROUTE_OVERVIEW: {
                return GMapViewType.GMAP_VIEW_TYPE_WHOLE;
            }
            // DEFAULT and any type not listed map to the main view.
            default: {
                return GMapViewType.GMAP_VIEW_TYPE_MAIN;
            }
        }
    }

    @Override
    public ByteBuffer readPixelBuffer(final int left, final int top, final int right, final int bottom) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The size comes from the rectangle's extent only: (10, 20, 110, 70) asks for 100 x 50
        // pixels, and left and top are not passed on.
        final GStatus status = this.engine.getPixel(right - left, bottom - top);
        LogUtils.debug("========GDBL_GetPixel: " + (System.currentTimeMillis() - currentTimeMillis));
        if (status == GStatus.GD_ERR_OK) {
            final GMapView[] array = { null };
            final long currentTimeMillis2 = System.currentTimeMillis();
            final GStatus viewStatus = this.engine.getMapView(array);
            LogUtils.debug("========GDBL_GetMapView: " + (System.currentTimeMillis() - currentTimeMillis2));
            if (viewStatus == GStatus.GD_ERR_OK) {
                // The returned buffer is the engine view's bitmap data itself, filled by the
                // preceding getPixel call.
                return array[0].Bitmap.pData;
            }
        }
        return null;
    }

    @Override
    public void onCreateMap() {
        // A new map view reads the mode afresh: the engine may have restarted since it was cached.
        this.mapMode = null;
    }

    @Override
    public void onResumeMap() {
    }

    @Override
    public void onPauseMap() {
    }

    @Override
    public void onDestroyMap() {
    }

    @Override
    public boolean isNotBusy() {
        // the engine reports 1 while the map view is busy
        return this.engine.getBusyState(this.mapView) != 1;
    }

    @Override
    public void refreshMapView() {
        this.engine.refresh(this.mapView);
    }

    @Override
    public boolean moveCameraTo(final LatLng latLng, final int value) {
        return this.engine.moveTo(new GCoord(latLng.longitude, latLng.latitude), value) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean startEngine() {
        // Calling this while guidance is already active is a no-op that reports success.
        if (!this.isGuideActive()) {
            final GStatus status = this.engine.startGuide(0);
            if (status == GStatus.GD_ERR_OK) {
                // Sets the flag shared through MapBase so isGuideActive reflects the started
                // guide.
                MapBase.guideActive = true;
            }
            if (status != GStatus.GD_ERR_OK) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean startRouteGuide(final Route route) {
        return this.guide.startRouteGuide(GuideConverter.toNativeRoute(route)) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean resumeGuide() {
        return this.engine.resumeGuide() == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean stopGuide() {
        // The flag is cleared before the engine call, so it reads inactive even when stopping
        // fails.
        MapBase.guideActive = false;
        return this.engine.stopGuide() == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean dragMap(final int dx, final int dy) {
        int scaledX = dx;
        int scaledY = dy;
        // In 3D mode the offsets are doubled: a drag of (5, -3) is sent as (10, -6).
        if (this.getMapMode() == MapMode.MODE_3D) {
            scaledX = dx * 2;
            scaledY = dy * 2;
        }
        return this.engine.moveMap(this.mapView, new GMoveMap(GMoveMapOp.MOVEMAP_OP_DRAG, new GCoord(scaledX, scaledY))) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean jumpToGeoPoint(final LatLng latLng) {
        // Moves straight to the geographic point, longitude as x and latitude as y, with no
        // scaling.
        return this.engine.moveMap(this.mapView, new GMoveMap(GMoveMapOp.MOVEMAP_OP_GEO_DIRECT, new GCoord(latLng.longitude, latLng.latitude))) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean setTrafficLayer(final boolean enabled) {
        // Showing traffic is an engine parameter; the engine then redraws its traffic layer.
        return this.settingsEngine.setBooleanParam(GParam.G_MAP_SHOW_TMC, enabled) && MidMap.updateTmc() == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean setTiltAngle(final int angle) {
        // The tilt goes in the first angle slot; the rotation methods below use the third.
        return this.engine.adjustViewAngle(this.mapView, true, (float)angle, 0.0f, 0.0f) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean rotateMapBy(final int angle) {
        // Differs from rotateMap only by passing false as the flag.
        return this.engine.adjustViewAngle(this.mapView, false, 0.0f, 0.0f, (float)angle) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean rotateMap(final int angle) {
        // Issues the same engine call as setBearingAngle.
        return this.engine.adjustViewAngle(this.mapView, true, 0.0f, 0.0f, (float)angle) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean setBearingAngle(final int angle) {
        return this.engine.adjustViewAngle(this.mapView, true, 0.0f, 0.0f, (float)angle) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean zoomIn() {
        // Step +1 zooms in and -1 zooms out; 0 together with a level sets that level directly.
        return this.engine.zoom(this.mapView, 1, (GZoomLevel)null) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean zoomOut() {
        return this.engine.zoom(this.mapView, -1, (GZoomLevel)null) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean setZoomLevel(final ZoomLevel zoomLevel) {
        // The API level is matched to the native level by its numeric value.
        return this.engine.zoom(this.mapView, 0, GZoomLevel.valueOfZoom(zoomLevel.value)) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean lockNorth() {
        return this.engine.lockNorth(this.mapView) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean lockToCar() {
        return this.engine.lockToCar(this.mapView) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean lockCarDirection() {
        return this.engine.lockCarDirection(this.mapView) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean zoomToCar() {
        return this.engine.zoomToCar(this.mapView) == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean addMarker(final Marker marker) {
        return false;
    }

    @Override
    public boolean removeMarker(final Marker marker) {
        return false;
    }

    @Override
    public boolean setMapType(final MapType mapType) {
        // Three explicit nulls keep the pending list and showMapView at their three-slot form.
        return this.setMapTypeWithParams(mapType, new Object[]{null, null, null});
    }

    @Override
    public boolean setMapTypeWithParams(MapType mapType, Object... args) {
        // Requests arriving before setEngineReady(true) report false; only the latest one is kept.
        if (!this.engineReady) {
            // remember the latest request; handleMessage replays it once the engine is ready
            this.pendingMapType = mapType;
            pendingArgs.clear();
            // Missing trailing arguments become null: a call with one argument a is stored as [a,
            // null, null].
            pendingArgs.add((args.length > 0) ? args[0] : null);
            pendingArgs.add((args.length > 1) ? args[1] : null);
            pendingArgs.add((args.length > 2) ? args[2] : null);
            return false;
        }
        final GMapViewType viewType = toViewType(mapType);
        final MapEngine engine = this.engine;
        final Object first = (args.length > 0) ? args[0] : null;
        final Object second = (args.length > 1) ? args[1] : null;
        final Object third = (args.length > 2) ? args[2] : null;
        // showMapView runs even when the type does not change, so new arguments still reach the
        // engine.
        final GStatus status = engine.showMapView(viewType, first, second, third);
        // The handle is refetched and redrawn only when the type changes; the new type is recorded
        // whatever status showMapView returned.
        if (this.currentMapType != mapType) {
            this.currentMapType = mapType;
            this.mapView = createMapView(viewType);
            refreshMapView();
        }
        // Any successful dispatch drops a parked request, so a late replay finds nothing to do.
        this.pendingMapType = null;
        pendingArgs.clear();
        return status == GStatus.GD_ERR_OK;
    }

    @Override
    public boolean setMapMode(final MapMode mapMode) {
        // Compares with the cached mode, querying the engine first if nothing is cached.
        if (mapMode == this.getMapMode()) {
            return true;
        }
        // The native mode is chosen by ordinal, so MapMode's declaration order must line up with
        // GMapViewMode's values.
        final boolean applied = this.engine.setMapViewMode(this.mapView, 0, GMapViewMode.valueOf(mapMode.ordinal())) == GStatus.GD_ERR_OK;
        // The cache is updated only when the engine accepts the mode.
        if (applied) {
            this.mapMode = mapMode;
        }
        return applied;
    }

    @Override
    public int getMinPitchAngle() {
        final GMapViewInfo[] array = { null };
        if (this.engine.getMapViewInfo(this.mapView, array) == GStatus.GD_ERR_OK) {
            return array[0].nMinPitchAngle;
        }
        // -1 signals a failed query rather than an angle.
        return -1;
    }

    @Override
    public boolean setShowTmcOption(final boolean show) {
        // Stored as 1 or 0 under the settings key, not sent to the engine directly.
        return this.settingsDelegate.setIntValue("show_traffic_tmc_option", show ? 1 : 0);
    }

    @Override
    public void applyRouteOption(final Route route) {
        // The rule's ordinal goes to the guide, then to the engine parameter, and the route id
        // becomes the guide's current route.
        this.guide.setRouteRule(route.rule.ordinal());
        this.guide.setCurrentRoute(new GHGuideRoute(route.id));
        this.settingsEngine.setIntParam(GParam.G_ROUTE_OPTION, route.rule.ordinal());
    }

    @Override
    public Bitmap takeSnapshot(final SnapshotOptions snapshotOptions) {
        // Options become native mini-map parameters, the engine fills gBitmap, and the result is
        // converted to an Android bitmap.
        final GMinMapParam param = MapModelConverter.toMinMapParam(snapshotOptions);
        final GBitmap gBitmap = new GBitmap();
        if (this.engine.getMiniMap(param, gBitmap) == GStatus.GD_ERR_OK) {
            return BitmapUtils.toAndroidBitmap(gBitmap);
        }
        return null;
    }

    @Override
    public void addTrafficFlowListener(final OnTrafficFlowUpdatedListener onTrafficFlowUpdatedListener) {
        if (!this.trafficFlowListeners.contains(onTrafficFlowUpdatedListener)) {
            this.trafficFlowListeners.add(onTrafficFlowUpdatedListener);
        }
    }

    @Override
    public void removeTrafficFlowListener(final OnTrafficFlowUpdatedListener onTrafficFlowUpdatedListener) {
        if (this.trafficFlowListeners.contains(onTrafficFlowUpdatedListener)) {
            this.trafficFlowListeners.remove(onTrafficFlowUpdatedListener);
        }
    }

    @Override
    public void notifyTrafficListeners() {
        // Each kind is queried only when someone listens for it.
        if (!this.trafficFlowListeners.isEmpty()) {
            // One query is shared by every flow listener, and a failed query hands each of them
            // null.
            final TrafficFlow trafficFlow = this.getTrafficFlow();
            for (int i = 0; i < this.trafficFlowListeners.size(); ++i) {
                ((OnTrafficFlowUpdatedListener)this.trafficFlowListeners.get(i)).onTrafficFlowUpdated(trafficFlow);
            }
        }
        if (!this.trafficIncidentListeners.isEmpty()) {
            // The region flag comes from the settings delegate, and getTrafficEvents resets the
            // engine filter afterwards.
            final List events = getTrafficEvents(GuideConverter.getTrafficRegionFlag(this.settingsDelegate));
            for (int j = 0; j < this.trafficIncidentListeners.size(); ++j) {
                ((OnTrafficIncidentUpdatedListener)this.trafficIncidentListeners.get(j)).onTrafficIncidentUpdated(events);
            }
        }
    }

    @Override
    public void addTrafficIncidentListener(final OnTrafficIncidentUpdatedListener onTrafficIncidentUpdatedListener) {
        synchronized (this) {
            if (!this.trafficIncidentListeners.contains(onTrafficIncidentUpdatedListener)) {
                this.trafficIncidentListeners.add(onTrafficIncidentUpdatedListener);
            }
        }
    }

    @Override
    public void removeTrafficIncidentListener(final OnTrafficIncidentUpdatedListener onTrafficIncidentUpdatedListener) {
        synchronized (this) {
            if (this.trafficIncidentListeners.contains(onTrafficIncidentUpdatedListener)) {
                this.trafficIncidentListeners.remove(onTrafficIncidentUpdatedListener);
            }
        }
    }

    @Override
    public void addTrafficStatusListener(final OnTrafficStatusListener onTrafficStatusListener) {
        synchronized (this) {
            if (!this.trafficStatusListeners.contains(onTrafficStatusListener)) {
                this.trafficStatusListeners.add(onTrafficStatusListener);
            }
        }
    }

    @Override
    public void removeTrafficStatusListener(final OnTrafficStatusListener onTrafficStatusListener) {
        if (this.trafficStatusListeners.contains(onTrafficStatusListener)) {
            this.trafficStatusListeners.remove(onTrafficStatusListener);
        }
    }

    @Override
    public void addLifecycleListener(final MapDelegate.MapLifecycleListener mapLifecycleListener) {
        synchronized (this) {
            if (!this.lifecycleListeners.contains(mapLifecycleListener)) {
                this.lifecycleListeners.add(mapLifecycleListener);
            }
        }
    }

    @Override
    public void removeLifecycleListener(final MapDelegate.MapLifecycleListener mapLifecycleListener) {
        synchronized (this) {
            if (this.lifecycleListeners.contains(mapLifecycleListener)) {
                this.lifecycleListeners.remove(mapLifecycleListener);
            }
        }
    }

    @Override
    public void addDestroyListener(final MapDelegate.MapDestroyListener mapDestroyListener) {
        synchronized (this) {
            if (!this.destroyListeners.contains(mapDestroyListener)) {
                this.destroyListeners.add(mapDestroyListener);
            }
        }
    }

    @Override
    public void removeDestroyListener(final MapDelegate.MapDestroyListener mapDestroyListener) {
        synchronized (this) {
            if (this.destroyListeners.contains(mapDestroyListener)) {
                this.destroyListeners.remove(mapDestroyListener);
            }
        }
    }

    @Override
    public void notifyLifecycleResume() {
        // Loops by index over the live list, so a listener added during the loop is also reached.
        for (int i = 0; i < this.lifecycleListeners.size(); ++i) {
            ((MapDelegate.MapLifecycleListener)this.lifecycleListeners.get(i)).onLifecycleResume();
        }
    }

    @Override
    public void notifyLifecyclePause() {
        int i;
        // Every lifecycle listener is paused first.
        for (i = 0; i < this.lifecycleListeners.size(); ++i) {
            ((MapDelegate.MapLifecycleListener)this.lifecycleListeners.get(i)).onLifecyclePause();
        }
        int j = 0;
        // Then every destroy listener gets onMapDestroy, so pausing the map also counts as
        // destroying it for them.
        while (j < this.destroyListeners.size()) {
            ((MapDelegate.MapDestroyListener)this.destroyListeners.get(j)).onMapDestroy();
            ++j;
        }
    }

    @Override
    public void addElementListener(final ElementLayer.ElementSource source) {
        synchronized (this) {
            if (!this.elementListeners.contains(source)) {
                this.elementListeners.add(source);
            }
        }
    }

    @Override
    public void removeElementListener(final ElementLayer.ElementSource source) {
        synchronized (this) {
            if (this.elementListeners.contains(source)) {
                this.elementListeners.remove(source);
            }
        }
    }

    /**
     * Engine callback that pulls custom elements from every registered source into the engine's
     * out-parameters.
     */
    @Override
    public void GDBL_OnGetElement(final GCustomElement[][] array, final int[] array2) {
        final List collected = new ArrayList();
        for (int i = 0; i < this.elementListeners.size(); ++i) {
            // Each source hands over its live pending list, which is cleared after copying so
            // every element is passed on once.
            final List pending = ((ElementLayer.ElementSource)this.elementListeners.get(i)).getElements();
            final int size = pending.size();
            if (size > 0) {
                final GCustomElement[] pMapElement = new GCustomElement[size];
                for (int j = 0; j < size; ++j) {
                    // The element's bitmap is cast to GBitmap, so sources must store native
                    // bitmaps such as those from toNativeBitmap.
                    pMapElement[j] = new GCustomElement((GBitmap)((ElementLayer.Element)pending.get(j)).bitmap, ((ElementLayer.Element)pending.get(j)).position, ((ElementLayer.Element)pending.get(j)).type);
                }
                pending.clear();
                Collections.addAll(collected, pMapElement);
            }
        }
        // Sources with 2, 0 and 3 pending elements give one array of 5 in registration order and a
        // count of 5; with nothing pending the out-parameters stay as the engine passed them.
        if (!collected.isEmpty()) {
            array[0] = (GCustomElement[])collected.toArray(new GCustomElement[collected.size()]);
            array2[0] = collected.size();
        }
    }

    @Override
    public void onTrafficRequestStatus(final GStatus gStatus) {
        // Any status report first turns the traffic layer parameter off, even before any listener
        // is told.
        this.settingsEngine.setBooleanParam(GParam.G_MAP_SHOW_TMC, false);
        for (int i = 0; i < this.trafficStatusListeners.size(); ++i) {
            int code;
            // NO_DATA maps to 1, NET_FAILED to 2, NET_TIMEOUT to 3 and NET_REQUESTFAILED to 4;
            // every other status, OK included, gives -1.
            if (gStatus == GStatus.GD_ERR_NO_DATA) {
                code = 1;
            }
            else if (gStatus == GStatus.GD_ERR_NET_FAILED) {
                code = 2;
            }
            else if (gStatus == GStatus.GD_ERR_NET_TIMEOUT) {
                code = 3;
            }
            else if (gStatus == GStatus.GD_ERR_NET_REQUESTFAILED) {
                code = 4;
            }
            else {
                code = -1;
            }
            ((OnTrafficStatusListener)this.trafficStatusListeners.get(i)).onTrafficStatus(code);
        }
    }

    @Override
    public void onTrafficAuthError(final GStatus gStatus) {
        // Uses the same status-to-code mapping as onTrafficRequestStatus, with -1 for anything
        // else.
        int code = -1;
        if (gStatus == GStatus.GD_ERR_NO_DATA) {
            code = 1;
        }
        else if (gStatus == GStatus.GD_ERR_NET_FAILED) {
            code = 2;
        }
        else if (gStatus == GStatus.GD_ERR_NET_TIMEOUT) {
            code = 3;
        }
        else if (gStatus == GStatus.GD_ERR_NET_REQUESTFAILED) {
            code = 4;
        }
        // With no listener set, the error is dropped.
        if (this.trafficAuthListener != null) {
            this.trafficAuthListener.onTrafficAuthError(code);
        }
    }

    @Override
    public void onTrafficAuthResponse(final GTrafficAuthResponse gTrafficAuthResponse) {
        // The response is converted even when no listener is set.
        final TrafficAuthInfo info = MapModelConverter.toTrafficAuthInfo(gTrafficAuthResponse);
        if (this.trafficAuthListener != null) {
            this.trafficAuthListener.onTrafficAuthResult(info);
        }
    }

    @Override
    public void setTrafficAuthListener(final OnTrafficAuthListener trafficAuthListener) {
        // Only one auth listener is kept; setting null stops auth callbacks.
        this.trafficAuthListener = trafficAuthListener;
    }

    @Override
    public void setEngineReady(boolean ready) {
        this.engineReady = ready;
        // The engine's own ready state follows this flag.
        this.engine.setReady(ready);
        if (this.pendingMapType != null) {
            // A parked request is replayed 200 ms later on the main thread; if ready is false the
            // replay just parks the request again.
            this.handler.sendEmptyMessageDelayed(1, 200L);
        }
    }

    @Override
    public boolean handleMessage(final Message message) {
        final boolean handled = false;
        // Replays only message 1, only when a request is parked, and only with its three argument
        // slots filled.
        if (1 == message.what && this.pendingMapType != null && 3 == this.pendingArgs.size()) {
            this.setMapTypeWithParams(this.pendingMapType, new Object[]{this.pendingArgs.get(0), this.pendingArgs.get(1), this.pendingArgs.get(2)});
        }
        // Always false, so the message is reported as not handled.
        return handled;
    }

}
