/*
 * Routes camera changes, touches and map queries for one map through the engine map service taken
 * from ApiHolder, and turns the camera's before and after state into listener calls. Methods that
 * move the camera read the position first, make their engine calls, then pass the old position to
 * onCameraChanged. onCameraChanged compares it with the new one and notifies the zoom-enabled,
 * map-mode and camera listeners. Camera updates arrive as Messages built by
 * CameraUpdateDelegateImpl and are decoded in apply. The view layer calls attach, then feeds
 * touches in through onTap, onDrag, onFling and onLongPress; traffic settings go to the service or
 * to the engine's ParamManager.
 */
package com.autonavi.navigation.api.map.internal;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Message;

import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.map.AnMap.CancelableCallback;
import com.autonavi.navigation.api.map.AnMap.MarkerInfoWindowAdapter;
import com.autonavi.navigation.api.map.AnMap.OnCameraChangeListener;
import com.autonavi.navigation.api.map.AnMap.OnGotoMyLocationListener;
import com.autonavi.navigation.api.map.AnMap.OnMapClickListener;
import com.autonavi.navigation.api.map.AnMap.OnMapFlingListener;
import com.autonavi.navigation.api.map.AnMap.OnMapLoadedListener;
import com.autonavi.navigation.api.map.AnMap.OnMapLongClickListener;
import com.autonavi.navigation.api.map.AnMap.OnMapModeChangedListener;
import com.autonavi.navigation.api.map.AnMap.OnMapScrollListener;
import com.autonavi.navigation.api.map.AnMap.OnMarkerClickListener;
import com.autonavi.navigation.api.map.AnMap.OnMarkerDragListener;
import com.autonavi.navigation.api.map.AnMap.OnMarkerInfoWindowClickListener;
import com.autonavi.navigation.api.map.AnMap.OnPoiClickListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficAuthListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficEnabledListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficFlowUpdatedListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficIncidentClickListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficIncidentUpdatedListener;
import com.autonavi.navigation.api.map.AnMap.OnTrafficStatusListener;
import com.autonavi.navigation.api.map.AnMap.OnZoomEnabledListener;
import com.autonavi.navigation.api.map.AnMap.SnapshotReadyCallback;
import com.autonavi.navigation.api.map.CameraUpdate;
import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.map.model.Marker;
import com.autonavi.navigation.api.map.model.MarkerOptions;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.map.model.SnapshotOptions;
import com.autonavi.navigation.api.map.model.TrafficFlow;
import com.autonavi.navigation.api.map.model.ZoomLevel;
import com.autonavi.navigation.api.map.widget.GpsAnnunciator;
import com.autonavi.navigation.api.map.widget.MapModeControls;
import com.autonavi.navigation.api.map.widget.MapZoomControls;
import com.autonavi.navigation.api.map.widget.ZoomLevelControls;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.xm.navigation.engine.MidMap;
import com.autonavi.xm.navigation.engine.ParamManager;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GParam;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The map behind one AnMap, over the shared engine map service (MapManagerDelegate). It decodes
 * the camera messages, takes the touches of its map view and tells the listeners what changed.
 * The engine moves the camera at once, so an animation ends as soon as it starts.
 */
public class AnMapDelegateImpl implements AnMapDelegate {
    /**
     * Fetched once, when the object is built, from the ApiHolder singleton and used for every
     * engine call below, so ApiHolder must be ready before this class is instantiated.
     */
    private final MapManagerDelegate map = ApiHolder.getInstance().getMapManagerDelegate();
    /**
     * Built with a reference to this object; attach calls its apply each time a view is attached.
     */
    private final MapUiSettings uiSettings = new MapUiSettings(this);
    /**
     * The view and widget fields stay null until attach runs; the getters hand them out unchanged,
     * so callers can see null before then.
     */
    private GpsAnnunciator gpsAnnunciator;
    private MapModeControls mapModeControls;
    private MapZoomControls mapZoomControls;
    private ZoomLevelControls zoomLevelControls;
    private android.view.View mapView;
    /**
     * These three flags start as shown and are only stored and returned by their getters and
     * setters; nothing in this class passes them to the engine.
     */
    private boolean trafficFlowEnabled = true;
    private boolean trafficIncidentEnabled = true;
    private boolean eCompassEnabled;

    /**
     * One slot per listener kind: a setter replaces the previous listener, null turns the callback
     * off, and every call site checks for null before calling.
     */
    private OnCameraChangeListener cameraChangeListener;
    private OnGotoMyLocationListener gotoMyLocationListener;
    private OnMapClickListener mapClickListener;
    private OnMapFlingListener mapFlingListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMapModeChangedListener mapModeChangedListener;
    private OnMapScrollListener mapScrollListener;
    private OnPoiClickListener poiClickListener;
    private OnTrafficEnabledListener trafficEnabledListener;
    private OnTrafficIncidentClickListener trafficIncidentClickListener;
    private OnZoomEnabledListener zoomEnabledListener;

    /**
     * Both directions are converted by the engine service; the touch handlers check the geographic
     * result for null before using it.
     */
    private final ProjectionDelegate projection = new ProjectionDelegate() {
        @Override
        public LatLng fromScreenLocation(Point point) {
            return map.toGeoPoint(point);
        }

        @Override
        public Point toScreenLocation(LatLng latLng) {
            return map.toScreenPoint(latLng);
        }
    };

    /** The view that shows this map and its widgets; set by the view or fragment delegate. */
    void attach(android.view.View mapView, GpsAnnunciator gps, MapModeControls modes, MapZoomControls zoom,
            ZoomLevelControls zoomLevel) {
        this.mapView = mapView;
        this.gpsAnnunciator = gps;
        this.mapModeControls = modes;
        this.mapZoomControls = zoom;
        this.zoomLevelControls = zoomLevel;
        // Runs after every field is set, so whatever apply reads back from this object sees the
        // new view and widgets; a second attach reapplies the settings to the new set.
        uiSettings.apply();
    }

    MapManagerDelegate getMapManager() {
        return map;
    }

    GpsAnnunciator gpsAnnunciator() {
        return gpsAnnunciator;
    }

    MapModeControls mapModeControls() {
        return mapModeControls;
    }

    MapZoomControls mapZoomControls() {
        return mapZoomControls;
    }

    ZoomLevelControls zoomLevelControls() {
        return zoomLevelControls;
    }

    // ---- camera

    @Override
    public void moveCamera(CameraUpdate update) {
        // The position is read before the update so onCameraChanged can tell what moved; apply's
        // result is not used, and a refused update that left the camera where it was reports
        // nothing because the two positions compare equal.
        final CameraPosition before = map.getCameraPosition();
        apply(update.getMessage());
        onCameraChanged(before);
    }

    @Override
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    @Override
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        // durationMs is dropped and the work is done by the two-argument overload.
        animateCamera(update, callback);
    }

    @Override
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        // onFinish is called on the caller's thread before this method returns, and onCancel never
        // is; a null callback is simply skipped.
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Applies one camera message (see CameraUpdateDelegateImpl); false when the engine refused. */
    private boolean apply(Message message) {
        // Dispatches on the code set by CameraUpdateDelegateImpl; a code with no case throws at
        // the default, so a new kind of update needs both a constant there and a case here.
        switch (message.what) {
            case CameraUpdateDelegateImpl.BEAR_BY:
                return map.rotateMapBy(message.arg1);
            case CameraUpdateDelegateImpl.BEAR_TO:
                return map.rotateMap(message.arg1);
            case CameraUpdateDelegateImpl.NEW_CAMERA_POSITION: {
                final CameraPosition position = (CameraPosition) message.obj;
                // A null mode keeps the current one and counts as success; otherwise the mode is
                // set before target, zoom and angle.
                boolean applied = position.mode == null || map.setMapMode(position.mode);
                if (position.target != null) {
                    // &= does not short-circuit, so every requested step is tried even after one
                    // fails, and the result is true only if all of them succeeded. Example: mode
                    // MODE_3D with a target and no zoom runs setMapMode, jumpToGeoPoint and
                    // setTiltAngle.
                    applied &= map.jumpToGeoPoint(position.target);
                }
                if (position.zoom != null) {
                    applied &= map.setZoomLevel(position.zoom);
                }
                // Tilt is applied only for MODE_3D and bearing only for MODE_NORTH; with any other
                // mode, or a null one, both fields are ignored.
                if (position.mode == MapMode.MODE_3D) {
                    applied &= map.setTiltAngle(position.tilt);
                } else if (position.mode == MapMode.MODE_NORTH) {
                    applied &= map.rotateMap(position.bearing);
                }
                return applied;
            }
            case CameraUpdateDelegateImpl.NEW_LAT_LNG:
                return map.jumpToGeoPoint((LatLng) message.obj);
            case CameraUpdateDelegateImpl.NEW_LAT_LNG_ZOOM:
                // arg1 holds the ZoomLevel's ordinal, turned back into the constant through
                // values(); the single & makes setZoomLevel run even when the jump fails. Example:
                // arg1 = 2 selects ZoomLevel.values()[2].
                return map.jumpToGeoPoint((LatLng) message.obj) & map.setZoomLevel(ZoomLevel.values()[message.arg1]);
            case CameraUpdateDelegateImpl.NEW_MAP_MODE:
                return map.setMapMode((MapMode) message.obj);
            case CameraUpdateDelegateImpl.NEXT_MAP_MODE: {
                // Cycles to the next constant in declaration order and wraps after the last: with
                // n modes, ordinal n-1 becomes (n-1+1) % n = 0. When the engine reports no mode,
                // nothing is set and false is returned.
                final MapMode mode = map.getMapMode();
                return mode != null && map.setMapMode(MapMode.values()[(mode.ordinal() + 1) % MapMode.values().length]);
            }
            case CameraUpdateDelegateImpl.SCROLL_BY:
                // The camera moves by (dx, dy), so the map is dragged the other way.
                return map.dragMap(-message.arg1, -message.arg2);
            case CameraUpdateDelegateImpl.TILT_BY: {
                final CameraPosition position = map.getCameraPosition();
                // The relative tilt is computed here from the current position: tilt 30 with arg1
                // 10 asks for 40. With no current position it returns false without calling the
                // engine.
                return position != null && map.setTiltAngle(position.tilt + message.arg1);
            }
            case CameraUpdateDelegateImpl.TILT_TO:
                return map.setTiltAngle(message.arg1);
            case CameraUpdateDelegateImpl.ZOOM_IN:
                return map.zoomIn();
            case CameraUpdateDelegateImpl.ZOOM_OUT:
                return map.zoomOut();
            case CameraUpdateDelegateImpl.ZOOM_TO:
                return map.setZoomLevel((ZoomLevel) message.obj);
            default:
                throw new IllegalArgumentException("unknown camera update " + message.what);
        }
    }

    /** Tells the listeners how the camera changed since before; nothing when it did not. */
    void onCameraChanged(CameraPosition before) {
        // No current position means there is nothing to report. A null before counts as a change
        // in every field, so every listener that is set gets called.
        final CameraPosition after = map.getCameraPosition();
        // Mode and zoom are enum constants compared with ==; target is compared with equals.
        if (after == null || (before != null && before.mode == after.mode && before.zoom == after.zoom
                && before.tilt == after.tilt && before.bearing == after.bearing && before.target.equals(after.target))) {
            return;
        }
        if (zoomEnabledListener != null && (before == null || before.zoom != after.zoom)) {
            // The zoom buttons are judged against the ends of the engine's zoom list: zoom-in is
            // reported disabled when the new zoom is the list's first entry, zoom-out when it is
            // the last, and any level in between enables both.
            final List zoomLevels = map.getZoomLevels();
            zoomEnabledListener.onZoomInEnabled(after.zoom != zoomLevels.get(0));
            zoomEnabledListener.onZoomOutEnabled(after.zoom != zoomLevels.get(zoomLevels.size() - 1));
        }
        if (mapModeChangedListener != null && (before == null || before.mode != after.mode)) {
            mapModeChangedListener.onMapModeChanged(after.mode);
        }
        // The camera listener hears of every reported change, after the zoom and mode callbacks.
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(after);
        }
    }

    @Override
    public void stopAnimation() {
        // The engine moves the camera at once: there is never an animation to stop.
    }

    @Override
    public void resetCamera() {
        final CameraPosition before = map.getCameraPosition();
        // Both engine results are ignored; the two steps reach the listeners as one change,
        // measured from the position read before setMapMode.
        map.setMapMode(MapMode.MODE_NORTH);
        map.lockToCar();
        onCameraChanged(before);
    }

    @Override
    public CameraPosition getCameraPosition() {
        return map.getCameraPosition();
    }

    // ---- touches on the map view

    /** A tap at a view pixel: the map click, and the POI under it. */
    void onTap(int x, int y) {
        // The three checks are independent: one tap can produce a map click, a traffic-incident
        // click and a POI click. Each engine lookup runs only when its listener is set.
        final Point point = new Point(x, y);
        if (mapClickListener != null) {
            final LatLng latLng = map.toGeoPoint(point);
            if (latLng != null) {
                mapClickListener.onMapClick(latLng);
            }
        }
        if (trafficIncidentClickListener != null) {
            // An empty list means nothing was hit and no callback is made; otherwise the list is
            // passed on as the engine returned it.
            final List incidents = map.getElementsAt(point);
            if (!incidents.isEmpty()) {
                trafficIncidentClickListener.onTrafficIncidentClick(incidents);
            }
        }
        if (poiClickListener != null) {
            final Poi poi = map.getPoiAt(point);
            if (poi != null) {
                poiClickListener.onPoiClick(poi);
            }
        }
    }

    /** A finger drag by (dx, dy) pixels. */
    void onDrag(int dx, int dy) {
        // With scroll gestures off the drag is dropped entirely, so neither the engine nor any
        // listener sees it.
        if (!uiSettings.isScrollGesturesEnabled()) {
            return;
        }
        final CameraPosition before = map.getCameraPosition();
        // dx and dy go to the engine unchanged, whereas SCROLL_BY negates them. onScroll fires
        // only when the engine accepted the drag, but the camera change is checked either way.
        if (map.dragMap(dx, dy) && mapScrollListener != null) {
            mapScrollListener.onScroll();
        }
        onCameraChanged(before);
    }

    void onDragEnd() {
        // onScrollEnd is sent even if none of the drags before it was accepted.
        if (uiSettings.isScrollGesturesEnabled() && mapScrollListener != null) {
            mapScrollListener.onScrollEnd();
        }
    }

    /** A fling: the map glides by (dx, dy) pixels. */
    void onFling(int dx, int dy) {
        // Flings have their own switch, separate from scroll gestures.
        if (!uiSettings.isFlingGesturesEnabled()) {
            return;
        }
        if (mapFlingListener != null) {
            mapFlingListener.onFlingStart();
        }
        final CameraPosition before = map.getCameraPosition();
        // The whole distance is applied in one engine call and its result is ignored, so
        // onFlingEnd follows onFlingStart even when nothing moved.
        map.dragMap(dx, dy);
        onCameraChanged(before);
        if (mapFlingListener != null) {
            mapFlingListener.onFlingEnd();
        }
    }

    void onLongPress(int x, int y) {
        if (mapLongClickListener != null) {
            // Long presses are not gated by any UI setting, unlike drags and flings.
            final LatLng latLng = map.toGeoPoint(new Point(x, y));
            if (latLng != null) {
                mapLongClickListener.onMapLongClick(latLng);
            }
        }
    }

    void onMapLoaded() {
        // With no listener set the event is dropped, not kept for a listener set later.
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    // ---- cursor and my location

    @Override
    public MapCursorInfo getMapCursorInfo() {
        return map.getCursorInfo();
    }

    @Override
    public LatLng getMapCursorLatLng() {
        // null when the engine has no cursor info; getMapCursorAdminCode and
        // isMapCursorOnMyLocation build on this.
        final MapCursorInfo info = map.getCursorInfo();
        return info == null ? null : info.position;
    }

    @Override
    public int getMapCursorAdminCode() {
        final LatLng latLng = getMapCursorLatLng();
        // -1 stands for no cursor position; otherwise the data manager supplies the admin code for
        // that point.
        return latLng == null ? -1 : ApiHolder.getInstance().getDataManagerDelegate().getAdminCode(latLng);
    }

    @Override
    public boolean isMapCursorOnMyLocation() {
        final LatLng cursor = getMapCursorLatLng();
        // Exact equality of the two positions; false when there is no cursor, and when my location
        // is unknown the cursor is compared against null.
        return cursor != null && cursor.equals(getMyLatLng());
    }

    @Override
    public MyLocation getMyLocation() {
        return map.getMyLocation();
    }

    @Override
    public LatLng getMyLatLng() {
        final MyLocation location = map.getMyLocation();
        return location == null ? null : location.position;
    }

    @Override
    public int getMyAdminCode() {
        final LatLng latLng = getMyLatLng();
        // Same -1 rule as the cursor's admin code.
        return latLng == null ? -1 : ApiHolder.getInstance().getDataManagerDelegate().getAdminCode(latLng);
    }

    /** Puts the car at the location; mode is the heading mode the engine takes with it. */
    @Override
    public void setMyLocation(LatLng location, int mode) {
        final CameraPosition before = map.getCameraPosition();
        // GCoord takes longitude first, then latitude, so swapping them would put the car
        // elsewhere. location must not be null. This is a static engine call that bypasses the map
        // service.
        MidMap.adjustCar(new GCoord(location.longitude, location.latitude), mode);
        onCameraChanged(before);
    }

    @Override
    public void gotoMyLocation() {
        final CameraPosition before = map.getCameraPosition();
        // The listener hears only when lockToCar succeeded; the camera check runs either way.
        if (map.lockToCar() && gotoMyLocationListener != null) {
            gotoMyLocationListener.onGotoMyLocation();
        }
        onCameraChanged(before);
    }

    // ---- map type, view and queries

    @Override
    public MapType getMapType() {
        return map.getMapType();
    }

    @Override
    public void setMapType(MapType type) {
        // The position read around the switch lets a camera move caused by the new type reach the
        // listeners; the engine's result is ignored.
        final CameraPosition before = map.getCameraPosition();
        map.setMapType(type);
        onCameraChanged(before);
    }

    @Override
    public void setMapType(MapType type, Object... args) {
        final CameraPosition before = map.getCameraPosition();
        // Same as the one-argument form, with the extra arguments passed to the engine unchanged.
        map.setMapTypeWithParams(type, args);
        onCameraChanged(before);
    }

    @Override
    public void closeZoomView() {
        // A static engine call that does not go through the map service.
        MidMap.closeZoomView();
    }

    @Override
    public void refreshMap() {
        map.refreshMapView();
    }

    @Override
    public Road getRoad(LatLng location) {
        return map.getRoadAt(location);
    }

    /** Abroad: no administrative area of the map data holds my location. */
    @Override
    public boolean isAtAbroad() {
        final LatLng latLng = getMyLatLng();
        // An admin code of 0 or below counts as abroad; with no known location the result is
        // false.
        return latLng != null && ApiHolder.getInstance().getDataManagerDelegate().getAdminCode(latLng) <= 0;
    }

    @Override
    public Bitmap getMapBitmap() {
        // null until a view is attached and while it has no size, for example before layout.
        if (mapView == null || mapView.getWidth() <= 0 || mapView.getHeight() <= 0) {
            return null;
        }
        // The buffer must hold width × height ARGB_8888 pixels at 4 bytes each: a 1080×720 view
        // needs 3,110,400 bytes.
        final ByteBuffer pixels = map.readPixelBuffer(0, 0, mapView.getWidth(), mapView.getHeight());
        if (pixels == null) {
            return null;
        }
        final Bitmap bitmap = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the buffer's current position, so the buffer is rewound
        // first.
        pixels.position(0);
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }

    /** No GL here: the map is drawn into no texture. */
    @Override
    public int getMapTexture(int width, int height, int dpiScale, int maxPixelScale) {
        return MapRenderer.getInstance().getTexture();
    }

    @Override
    public Bitmap snapshot(SnapshotOptions snapshotOpt) {
        // Goes to the engine directly; unlike the callback forms it does not use getMapBitmap.
        return map.takeSnapshot(snapshotOpt);
    }

    @Override
    public void snapshot(SnapshotReadyCallback callback) {
        // Runs synchronously on the calling thread, and the callback gets null when getMapBitmap
        // has no view or no pixels.
        callback.onSnapshotReady(getMapBitmap());
    }

    @Override
    public void snapshot(SnapshotReadyCallback callback, Bitmap fullSnapShot) {
        // A bitmap supplied by the caller takes precedence; the map is read back only when it is
        // null.
        callback.onSnapshotReady(fullSnapShot != null ? fullSnapShot : getMapBitmap());
    }

    // ---- markers and routes: the engine draws neither markers nor extra routes

    @Override
    public Marker addMarker(MarkerOptions options) {
        return null;
    }

    @Override
    public void removeMarker(Marker marker) {
        map.removeMarker(marker);
    }

    @Override
    public void clearMarkers() {
    }

    @Override
    public void setMarkerInfoWindowAdapter(MarkerInfoWindowAdapter infoWindowAdapter) {
    }

    @Override
    public void addRoute(Route route) {
        // Both this method and zOrderRouteOnTop hand the route's options to the engine, then ask
        // for a redraw.
        map.applyRouteOption(route);
        map.refreshMapView();
    }

    @Override
    public void zOrderRouteOnTop(Route route) {
        map.applyRouteOption(route);
        map.refreshMapView();
    }

    @Override
    public boolean setDetourRegionHalfWidth(int width) {
        return false;
    }

    @Override
    public boolean setShowOverView(boolean isEnter) {
        // Switches between the single-route overview type and the default type; unlike setMapType
        // it returns the engine's result and reports no camera change.
        return map.setMapType(isEnter ? MapType.SINGLE_ROUTE_OVERVIEW : MapType.DEFAULT);
    }

    @Override
    public boolean isECompassEnabled() {
        return eCompassEnabled;
    }

    @Override
    public void setECompassEnabled(boolean enabled) {
        eCompassEnabled = enabled;
    }

    // ---- traffic

    @Override
    public boolean isTrafficEnabled() {
        // Read from the engine's parameter store with a default of false, while setTrafficEnabled
        // changes the layer through the map service.
        return ParamManager.getInstance().getBooleanParam(GParam.G_MAP_SHOW_TMC, false);
    }

    @Override
    public void setTrafficEnabled(boolean enabled, boolean animation) {
        // animation is not used; the listener hears only when the engine accepted the change, and
        // it receives the requested value.
        if (map.setTrafficLayer(enabled) && trafficEnabledListener != null) {
            trafficEnabledListener.onTrafficEnabled(enabled);
        }
    }

    @Override
    public boolean isTrafficFlowEnabled() {
        return trafficFlowEnabled;
    }

    @Override
    public void setTrafficFlowEnabled(boolean enabled) {
        trafficFlowEnabled = enabled;
    }

    @Override
    public boolean isTrafficIncidentEnabled() {
        return trafficIncidentEnabled;
    }

    @Override
    public void setTrafficIncidentEnabled(boolean enabled) {
        trafficIncidentEnabled = enabled;
    }

    @Override
    public void setCalculateTrafficEnabled(boolean isShow) {
        // This method and the next write straight into the ParamManager singleton, so the setting
        // is not kept per map.
        ParamManager.getInstance().setBooleanParam(GParam.G_ROUTE_TMC_OPTION, isShow);
    }

    @Override
    public void setReCalculateTrafficEnabled(boolean shouldReCalculate) {
        ParamManager.getInstance().setBooleanParam(GParam.G_ROUTE_TMC_RECALCULATE, shouldReCalculate);
    }

    @Override
    public TrafficFlow getTrafficFlow() {
        return map.getTrafficFlow();
    }

    @Override
    public List getTrafficIncidents(boolean bOutOfRange) {
        // bOutOfRange is handed to the engine unchanged.
        return map.getTrafficEvents(bOutOfRange);
    }

    /** The engine authenticates when it reaches a traffic server itself; none is reached here. */
    @Override
    public void requestTrafficAuth(String dataPath, String deviceId) {
    }

    @Override
    public void addOnTrafficFlowUpdatedListener(OnTrafficFlowUpdatedListener l) {
        // Traffic listeners are handed to the map service and not stored here, so each remove call
        // must get the same object that was added.
        map.addTrafficFlowListener(l);
    }

    @Override
    public void removeOnTrafficFlowUpdatedListener(OnTrafficFlowUpdatedListener l) {
        map.removeTrafficFlowListener(l);
    }

    @Override
    public void addOnTrafficIncidentUpdatedListener(OnTrafficIncidentUpdatedListener l) {
        map.addTrafficIncidentListener(l);
    }

    @Override
    public void removeOnTrafficIncidentUpdatedListener(OnTrafficIncidentUpdatedListener l) {
        map.removeTrafficIncidentListener(l);
    }

    @Override
    public void addOnTrafficStatusListener(OnTrafficStatusListener l) {
        map.addTrafficStatusListener(l);
    }

    @Override
    public void removeOnTrafficStatusListener(OnTrafficStatusListener l) {
        map.removeTrafficStatusListener(l);
    }

    @Override
    public void setOnTrafficAuthListener(OnTrafficAuthListener l) {
        map.setTrafficAuthListener(l);
    }

    // ---- widgets and sub-delegates

    @Override
    public GpsAnnunciator getGpsAnnunciator() {
        // null until attach has run.
        return gpsAnnunciator;
    }

    @Override
    public MapModeControls getMapModeControls() {
        return mapModeControls;
    }

    @Override
    public MapZoomControls getMapZoomControls() {
        return mapZoomControls;
    }

    @Override
    public ZoomLevelControls getZoomLevelControls() {
        return zoomLevelControls;
    }

    @Override
    public ProjectionDelegate getProjectionDelegate() {
        return projection;
    }

    @Override
    public SettingsDelegate getUiSettingsDelegate() {
        return uiSettings;
    }

    // ---- listeners

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    @Override
    public void setOnGotoMyLocationListener(OnGotoMyLocationListener listener) {
        gotoMyLocationListener = listener;
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    @Override
    public void setOnMapFlingListener(OnMapFlingListener listener) {
        mapFlingListener = listener;
    }

    @Override
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    @Override
    public void setOnMapModeChangedListener(OnMapModeChangedListener listener) {
        mapModeChangedListener = listener;
    }

    @Override
    public void setOnMapScrollListener(OnMapScrollListener listener) {
        mapScrollListener = listener;
    }

    /** The engine draws no markers, so marker listeners are never called. */
    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    @Override
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    @Override
    public void setOnMarkerInfoWindowClickListener(OnMarkerInfoWindowClickListener listener) {
    }

    @Override
    public void setOnPoiClickListener(OnPoiClickListener listener) {
        poiClickListener = listener;
    }

    @Override
    public void setOnTrafficEnabledListener(OnTrafficEnabledListener listener) {
        trafficEnabledListener = listener;
    }

    @Override
    public void setOnTrafficIncidentClickListener(OnTrafficIncidentClickListener listener) {
        trafficIncidentClickListener = listener;
    }

    @Override
    public void setOnZoomEnabledListener(OnZoomEnabledListener listener) {
        zoomEnabledListener = listener;
    }
}
