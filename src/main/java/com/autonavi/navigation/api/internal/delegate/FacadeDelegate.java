/*
 * Declares one getter per manager area's delegate, plus the Android Context that the facade holds.
 * Callers reach every delegate through the single FacadeDelegate that delegate.ApiHolder creates
 * and returns. The other delegates read the shared context and reach each other through this
 * facade, so the context must be set before they use it.
 */
package com.autonavi.navigation.api.internal.delegate;

import android.content.Context;

import com.autonavi.navigation.api.location.delegate.LocationManagerDelegate;
import com.autonavi.navigation.api.map.internal.MapManagerDelegate;
import com.autonavi.navigation.api.route.delegate.RouteManagerDelegate;
import com.autonavi.navigation.api.track.delegate.TrackManagerDelegate;

/**
 * One delegate per manager area, with the application context they share.
 */
public interface FacadeDelegate {
    /**
     * LocationManagerDelegateImpl reads this context to get the system location service, so it
     * must be set before any location, GPS status or GPS time callback is requested.
     */
    Context getContext();

    void setContext(Context context);

    com.autonavi.navigation.api.data.delegate.DataManagerDelegate getDataManagerDelegate();

    com.autonavi.navigation.api.demo.delegate.DemoManagerDelegate getDemoManagerDelegate();

    com.autonavi.navigation.api.route.delegate.DetourRegionManagerDelegate getDetourRegionManagerDelegate();

    com.autonavi.navigation.api.favorite.delegate.FavoriteManagerDelegate getFavoriteManagerDelegate();

    /**
     * This is the guide.delegate type, not the guide.impl GuideManagerDelegate that has the same
     * simple name.
     */
    com.autonavi.navigation.api.guide.delegate.GuideManagerDelegate getGuideManagerDelegate();

    LocationManagerDelegate getLocationManagerDelegate();

    MainDelegate getMainDelegate();

    /**
     * TmcManagerDelegateImpl calls notifyTrafficListeners on this delegate after the traffic
     * engine accepts custom traffic data.
     */
    MapManagerDelegate getMapManagerDelegate();

    com.autonavi.navigation.api.payment.delegate.PaymentManagerDelegate getPaymentManagerDelegate();

    com.autonavi.navigation.api.poi.delegate.PoiManagerDelegate getPoiManagerDelegate();

    com.autonavi.navigation.api.register.delegate.RegisterManagerDelegate getRegisterManagerDelegate();

    RouteManagerDelegate getRouteManagerDelegate();

    com.autonavi.navigation.api.safety.delegate.SafetyManagerDelegate getSafetyManagerDelegate();

    /**
     * This is the settings.delegate type; GuideConverter reads settings through the
     * settings.internal SettingsDelegate, which is a different type.
     */
    com.autonavi.navigation.api.settings.delegate.SettingsDelegate getSettingsDelegate();

    TmcManagerDelegate getTmcManagerDelegate();

    TrackManagerDelegate getTrackManagerDelegate();
}
