/*
 * Declares the map service's calls in four kinds: queries that return engine state as SDK models,
 * boolean commands, add/remove pairs that keep listener registries, and lifecycle calls.
 * ViewDelegateImpl shows the lifecycle order: onCreateMap and then setEngineReady(true) on create;
 * onPauseMap or onResumeMap followed by the matching notifyLifecycle call; setEngineReady(false)
 * before onDestroyMap.
 */
package com.autonavi.navigation.api.map.internal;

import android.graphics.Bitmap;
import android.graphics.Point;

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
import com.autonavi.navigation.api.map.model.TrafficFlow;
import com.autonavi.navigation.api.map.model.ZoomLevel;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * The one engine-backed map service (NavMapImpl) that every map view shares.
 */
public interface MapManagerDelegate {
    boolean switchRoute(int index);

    CameraPosition getCameraPosition();

    /**
     * MapModelConverter.toTrafficFlow builds a TrafficFlow from the engine's road TMC list.
     */
    TrafficFlow getTrafficFlow();

    Road getRoadAt(LatLng latLng);

    List getElementsAt(Point point);

    Poi getPoiAt(Point point);

    Point toScreenPoint(LatLng latLng);

    LatLng toGeoPoint(Point point);

    Bitmap getDefaultBitmap(int id);

    Bitmap getResourceBitmap(int id, boolean flag);

    Object toNativeBitmap(BitmapDescriptor bitmapDescriptor);

    MapMode getMapMode();

    /**
     * The rectangle's edges come in left, top, right, bottom order, the same order readPixelBuffer
     * uses.
     */
    int queryElementCount(int left, int top, int right, int bottom);

    MapCursorInfo getCursorInfo();

    MyLocation getMyLocation();

    List getZoomLevels();

    /**
     * MapModelConverter.toTrafficEvent returns an engine GEventInfo unchanged, so list elements
     * built with it are engine objects.
     */
    List getTrafficEvents(boolean region);

    void setTrafficParam(String key, String value);

    MapType getMapType();

    ByteBuffer readPixelBuffer(int left, int top, int right, int bottom);

    /**
     * ViewDelegateImpl.onCreate calls this first, before setEngineReady(true) and before the
     * camera is restored.
     */
    void onCreateMap();

    void onResumeMap();

    void onPauseMap();

    /**
     * Called after setEngineReady(false), so the engine is already marked not ready when the map
     * is torn down.
     */
    void onDestroyMap();

    boolean isNotBusy();

    void refreshMapView();

    boolean moveCameraTo(LatLng latLng, int value);

    boolean startEngine();

    boolean startRouteGuide(Route route);

    boolean resumeGuide();

    boolean stopGuide();

    boolean dragMap(int dx, int dy);

    boolean jumpToGeoPoint(LatLng latLng);

    boolean setTrafficLayer(boolean enabled);

    boolean setTiltAngle(int angle);

    boolean rotateMapBy(int angle);

    boolean rotateMap(int angle);

    boolean setBearingAngle(int angle);

    boolean zoomIn();

    boolean zoomOut();

    boolean setZoomLevel(ZoomLevel zoomLevel);

    boolean lockNorth();

    boolean lockToCar();

    boolean lockCarDirection();

    boolean zoomToCar();

    boolean addMarker(Marker marker);

    boolean removeMarker(Marker marker);

    boolean setMapType(MapType mapType);

    boolean setMapTypeWithParams(MapType mapType, Object... args);

    boolean setMapMode(MapMode mapMode);

    int getMinPitchAngle();

    boolean setShowTmcOption(boolean show);

    void applyRouteOption(Route route);

    /**
     * MapModelConverter.toMinMapParam turns SnapshotOptions into the engine's GMinMapParam: size,
     * zoom, mode, day or night, and path points.
     */
    Bitmap takeSnapshot(SnapshotOptions snapshotOptions);

    void addTrafficFlowListener(OnTrafficFlowUpdatedListener onTrafficFlowUpdatedListener);

    void removeTrafficFlowListener(OnTrafficFlowUpdatedListener onTrafficFlowUpdatedListener);

    void notifyTrafficListeners();

    void addTrafficIncidentListener(OnTrafficIncidentUpdatedListener onTrafficIncidentUpdatedListener);

    void removeTrafficIncidentListener(OnTrafficIncidentUpdatedListener onTrafficIncidentUpdatedListener);

    void addTrafficStatusListener(OnTrafficStatusListener onTrafficStatusListener);

    void removeTrafficStatusListener(OnTrafficStatusListener onTrafficStatusListener);

    /**
     * These listeners hear notifyLifecycleResume and notifyLifecyclePause, which ViewDelegateImpl
     * calls right after onResumeMap and onPauseMap.
     */
    void addLifecycleListener(MapDelegate.MapLifecycleListener mapLifecycleListener);

    void removeLifecycleListener(MapDelegate.MapLifecycleListener mapLifecycleListener);

    void addDestroyListener(MapDelegate.MapDestroyListener mapDestroyListener);

    void removeDestroyListener(MapDelegate.MapDestroyListener mapDestroyListener);

    void notifyLifecycleResume();

    void notifyLifecyclePause();

    void addElementListener(ElementLayer.ElementSource source);

    void removeElementListener(ElementLayer.ElementSource source);

    /**
     * Unlike the other listeners, this one has a single setter and no removal method.
     */
    void setTrafficAuthListener(OnTrafficAuthListener trafficAuthListener);

    void setEngineReady(boolean ready);

    /**
     * MapBase implements this from the engine's main view handle and returns null when either
     * engine call fails; latitude comes from the centre's y and longitude from its x.
     */
    MapCursorInfo getDefaultMapCursorInfo();
}
