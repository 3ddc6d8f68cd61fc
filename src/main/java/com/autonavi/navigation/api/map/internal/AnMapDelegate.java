/*
 * Declares the map operations that AnMap forwards. These cover camera moves and animations,
 * markers, routes, traffic display and its listeners, the map cursor, the car's own position,
 * snapshots and textures, and the on-map control widgets. Traffic flow, traffic incident and
 * traffic status listeners come in add and remove pairs, while every other listener has a single
 * setter. Projection and UI settings are reached through their own delegates.
 */
package com.autonavi.navigation.api.map.internal;

import android.graphics.Bitmap;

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
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.map.model.Marker;
import com.autonavi.navigation.api.map.model.MarkerOptions;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.map.model.SnapshotOptions;
import com.autonavi.navigation.api.map.model.TrafficFlow;
import com.autonavi.navigation.api.map.widget.GpsAnnunciator;
import com.autonavi.navigation.api.map.widget.MapModeControls;
import com.autonavi.navigation.api.map.widget.MapZoomControls;
import com.autonavi.navigation.api.map.widget.ZoomLevelControls;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;

import java.util.List;

/**
 * The map behind one AnMap: AnMap forwards its calls here.
 */
public interface AnMapDelegate {
    Marker addMarker(MarkerOptions options);

    void addOnTrafficFlowUpdatedListener(OnTrafficFlowUpdatedListener l);

    void addOnTrafficIncidentUpdatedListener(OnTrafficIncidentUpdatedListener l);

    void addOnTrafficStatusListener(OnTrafficStatusListener l);

    void addRoute(Route route);

    void animateCamera(CameraUpdate update);

    /**
     * This is the only overload that takes an explicit duration, in milliseconds, together with a
     * CancelableCallback.
     */
    void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback);

    void animateCamera(CameraUpdate update, CancelableCallback callback);

    void clearMarkers();

    void closeZoomView();

    CameraPosition getCameraPosition();

    GpsAnnunciator getGpsAnnunciator();

    Bitmap getMapBitmap();

    int getMapCursorAdminCode();

    /**
     * The cursor queries (admin code, info, LatLng) have counterparts for the car's own position
     * in getMyAdminCode and getMyLatLng.
     */
    MapCursorInfo getMapCursorInfo();

    LatLng getMapCursorLatLng();

    MapModeControls getMapModeControls();

    int getMapTexture(int width, int height, int dpiScale, int maxPixelScale);

    MapType getMapType();

    MapZoomControls getMapZoomControls();

    int getMyAdminCode();

    LatLng getMyLatLng();

    MyLocation getMyLocation();

    Road getRoad(LatLng location);

    TrafficFlow getTrafficFlow();

    /**
     * Returns a raw List, so callers must cast its elements; bOutOfRange is the only selector this
     * method takes.
     */
    List getTrafficIncidents(boolean bOutOfRange);

    ZoomLevelControls getZoomLevelControls();

    void gotoMyLocation();

    boolean isAtAbroad();

    boolean isECompassEnabled();

    boolean isMapCursorOnMyLocation();

    boolean isTrafficEnabled();

    boolean isTrafficFlowEnabled();

    boolean isTrafficIncidentEnabled();

    void moveCamera(CameraUpdate update);

    void refreshMap();

    /**
     * Takes a Marker of the kind addMarker returns, while clearMarkers takes no argument.
     */
    void removeMarker(Marker marker);

    void removeOnTrafficFlowUpdatedListener(OnTrafficFlowUpdatedListener l);

    void removeOnTrafficIncidentUpdatedListener(OnTrafficIncidentUpdatedListener l);

    void removeOnTrafficStatusListener(OnTrafficStatusListener l);

    void requestTrafficAuth(String dataPath, String deviceId);

    void resetCamera();

    void setCalculateTrafficEnabled(boolean isShow);

    boolean setDetourRegionHalfWidth(int width);

    void setECompassEnabled(boolean enabled);

    void setMapType(MapType type);

    /**
     * A varargs variant that passes extra arguments along with the type; setMapType(type) passes
     * none.
     */
    void setMapType(MapType type, Object... args);

    void setMarkerInfoWindowAdapter(MarkerInfoWindowAdapter infoWindowAdapter);

    void setMyLocation(LatLng location, int mode);

    void setOnCameraChangeListener(OnCameraChangeListener listener);

    void setOnGotoMyLocationListener(OnGotoMyLocationListener listener);

    void setOnMapClickListener(OnMapClickListener listener);

    void setOnMapFlingListener(OnMapFlingListener listener);

    void setOnMapLoadedListener(OnMapLoadedListener listener);

    void setOnMapLongClickListener(OnMapLongClickListener listener);

    void setOnMapModeChangedListener(OnMapModeChangedListener listener);

    void setOnMapScrollListener(OnMapScrollListener listener);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setOnMarkerDragListener(OnMarkerDragListener listener);

    void setOnMarkerInfoWindowClickListener(OnMarkerInfoWindowClickListener listener);

    void setOnPoiClickListener(OnPoiClickListener listener);

    void setOnTrafficAuthListener(OnTrafficAuthListener l);

    void setOnTrafficEnabledListener(OnTrafficEnabledListener listener);

    void setOnTrafficIncidentClickListener(OnTrafficIncidentClickListener listener);

    void setOnZoomEnabledListener(OnZoomEnabledListener listener);

    void setReCalculateTrafficEnabled(boolean shouldReCalculate);

    boolean setShowOverView(boolean isEnter);

    /**
     * Unlike the flow and incident setters, this one also takes an animation flag.
     */
    void setTrafficEnabled(boolean enabled, boolean animation);

    void setTrafficFlowEnabled(boolean enabled);

    void setTrafficIncidentEnabled(boolean enabled);

    /**
     * This overload returns the Bitmap directly, built from SnapshotOptions; the other two deliver
     * their result through a SnapshotReadyCallback.
     */
    Bitmap snapshot(SnapshotOptions snapshotOpt);

    void snapshot(SnapshotReadyCallback callback);

    /**
     * Differs from the single-argument callback form by also taking a full snapshot Bitmap.
     */
    void snapshot(SnapshotReadyCallback callback, Bitmap fullSnapShot);

    void stopAnimation();

    void zOrderRouteOnTop(Route route);

    ProjectionDelegate getProjectionDelegate();

    /**
     * The SettingsDelegate here is the map.internal type from this package, not the
     * settings.delegate type that FacadeDelegate returns.
     */
    SettingsDelegate getUiSettingsDelegate();
}
