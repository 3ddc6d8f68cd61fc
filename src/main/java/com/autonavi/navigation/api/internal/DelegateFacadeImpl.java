/*
 * Hands out one delegate per feature area, building each on its first request and caching it in a
 * field so later calls return the same instance. The Android context stored by setContext is
 * shared state. The guide, POI, route and settings delegates receive it in their constructors, so
 * setContext should run before those getters are first called: a delegate already built keeps
 * whatever context was current when it was created. The other delegates take no arguments and do
 * not depend on call order.
 */
package com.autonavi.navigation.api.internal;

import android.content.Context;

import com.autonavi.navigation.api.internal.delegate.FacadeDelegate;
import com.autonavi.navigation.api.internal.delegate.MainDelegate;
import com.autonavi.navigation.api.internal.delegate.MainDelegateImpl;
import com.autonavi.navigation.api.internal.delegate.TmcManagerDelegate;
import com.autonavi.navigation.api.internal.delegate.TmcManagerDelegateImpl;
import com.autonavi.navigation.api.location.delegate.LocationManagerDelegate;
import com.autonavi.navigation.api.location.delegate.LocationManagerDelegateImpl;
import com.autonavi.navigation.api.map.internal.MapManagerDelegate;
import com.autonavi.navigation.api.map.internal.NavMapImpl;
import com.autonavi.navigation.api.route.delegate.RouteManagerDelegate;
import com.autonavi.navigation.api.route.delegate.RouteManagerDelegateImpl;
import com.autonavi.navigation.api.track.delegate.TrackManagerDelegate;
import com.autonavi.navigation.api.track.delegate.TrackManagerDelegateImpl;

/**
 * Declared final, so a subclass cannot change the lazy caching done by these getters.
 */
public final class DelegateFacadeImpl implements FacadeDelegate {
    /**
     * Holds the application context rather than the one passed in. It stays null until setContext
     * runs, and the context-taking delegates get that null if they are built first.
     */
    private Context context;
    /**
     * Each delegate field below starts null and is set once by its getter. Nothing in this class
     * clears a field, so a delegate lives as long as this facade.
     */
    private com.autonavi.navigation.api.data.delegate.DataManagerDelegate dataDelegate;
    private com.autonavi.navigation.api.demo.delegate.DemoManagerDelegate demoDelegate;
    private com.autonavi.navigation.api.route.delegate.DetourRegionManagerDelegate detourRegionDelegate;
    private com.autonavi.navigation.api.favorite.delegate.FavoriteManagerDelegate favoriteDelegate;
    private com.autonavi.navigation.api.guide.delegate.GuideManagerDelegate guideDelegate;
    private LocationManagerDelegate locationDelegate;
    private MainDelegate mainDelegate;
    private MapManagerDelegate mapDelegate;
    private com.autonavi.navigation.api.payment.delegate.PaymentManagerDelegate paymentDelegate;
    private com.autonavi.navigation.api.poi.delegate.PoiManagerDelegate poiDelegate;
    private com.autonavi.navigation.api.register.delegate.RegisterManagerDelegate registerDelegate;
    private RouteManagerDelegate routeDelegate;
    private com.autonavi.navigation.api.safety.delegate.SafetyManagerDelegate safetyDelegate;
    private com.autonavi.navigation.api.settings.delegate.SettingsDelegate settingsDelegate;
    private TmcManagerDelegate tmcDelegate;
    private TrackManagerDelegate trackDelegate;

    @Override
    public Context getContext() {
        // Returns null until setContext has been called.
        return this.context;
    }

    @Override
    public com.autonavi.navigation.api.data.delegate.DataManagerDelegate getDataManagerDelegate() {
        // The null check gives lazy creation: the first call builds the implementation and later
        // calls reuse it.
        if (this.dataDelegate == null) {
            this.dataDelegate = new com.autonavi.navigation.api.data.delegate.DataManagerDelegateImpl();
        }
        return this.dataDelegate;
    }

    @Override
    public com.autonavi.navigation.api.demo.delegate.DemoManagerDelegate getDemoManagerDelegate() {
        if (this.demoDelegate == null) {
            this.demoDelegate = new com.autonavi.navigation.api.demo.delegate.DemoManagerDelegateImpl();
        }
        return this.demoDelegate;
    }

    @Override
    public com.autonavi.navigation.api.route.delegate.DetourRegionManagerDelegate getDetourRegionManagerDelegate() {
        if (this.detourRegionDelegate == null) {
            this.detourRegionDelegate = new com.autonavi.navigation.api.route.delegate.DetourRegionManagerDelegateImpl();
        }
        return this.detourRegionDelegate;
    }

    @Override
    public com.autonavi.navigation.api.favorite.delegate.FavoriteManagerDelegate getFavoriteManagerDelegate() {
        if (this.favoriteDelegate == null) {
            this.favoriteDelegate = new com.autonavi.navigation.api.favorite.delegate.FavoriteManagerDelegateImpl();
        }
        return this.favoriteDelegate;
    }

    @Override
    public com.autonavi.navigation.api.guide.delegate.GuideManagerDelegate getGuideManagerDelegate() {
        if (this.guideDelegate == null) {
            // Reads the context once, at construction; calling setContext later does not update
            // this delegate.
            this.guideDelegate = new com.autonavi.navigation.api.guide.delegate.GuideManagerDelegateImpl(this.context);
        }
        return this.guideDelegate;
    }

    @Override
    public LocationManagerDelegate getLocationManagerDelegate() {
        if (this.locationDelegate == null) {
            this.locationDelegate = new LocationManagerDelegateImpl();
        }
        return this.locationDelegate;
    }

    @Override
    public MainDelegate getMainDelegate() {
        if (this.mainDelegate == null) {
            this.mainDelegate = new MainDelegateImpl();
        }
        return this.mainDelegate;
    }

    @Override
    public MapManagerDelegate getMapManagerDelegate() {
        if (this.mapDelegate == null) {
            // The map delegate interface is implemented by NavMapImpl, so map behaviour lives in
            // that class rather than in a class named after the interface.
            this.mapDelegate = new NavMapImpl();
        }
        return this.mapDelegate;
    }

    @Override
    public com.autonavi.navigation.api.payment.delegate.PaymentManagerDelegate getPaymentManagerDelegate() {
        if (this.paymentDelegate == null) {
            this.paymentDelegate = new com.autonavi.navigation.api.payment.delegate.PaymentManagerDelegateImpl();
        }
        return this.paymentDelegate;
    }

    @Override
    public com.autonavi.navigation.api.poi.delegate.PoiManagerDelegate getPoiManagerDelegate() {
        if (this.poiDelegate == null) {
            // Like the guide delegate, this captures this.context once and gets null if setContext
            // has not run yet.
            this.poiDelegate = new com.autonavi.navigation.api.poi.delegate.PoiManagerDelegateImpl(this.context);
        }
        return this.poiDelegate;
    }

    @Override
    public com.autonavi.navigation.api.register.delegate.RegisterManagerDelegate getRegisterManagerDelegate() {
        if (this.registerDelegate == null) {
            this.registerDelegate = new com.autonavi.navigation.api.register.delegate.RegisterManagerDelegateImpl();
        }
        return this.registerDelegate;
    }

    @Override
    public RouteManagerDelegate getRouteManagerDelegate() {
        if (this.routeDelegate == null) {
            // Captures the context at creation; with no prior setContext the route delegate is
            // built with null.
            this.routeDelegate = new RouteManagerDelegateImpl(this.context);
        }
        return this.routeDelegate;
    }

    @Override
    public com.autonavi.navigation.api.safety.delegate.SafetyManagerDelegate getSafetyManagerDelegate() {
        if (this.safetyDelegate == null) {
            this.safetyDelegate = new com.autonavi.navigation.api.safety.delegate.SafetyManagerDelegateImpl();
        }
        return this.safetyDelegate;
    }

    @Override
    public com.autonavi.navigation.api.settings.delegate.SettingsDelegate getSettingsDelegate() {
        if (this.settingsDelegate == null) {
            // Same context rule as the other context-taking delegates: it is read here once and
            // never refreshed.
            this.settingsDelegate = new com.autonavi.navigation.api.settings.delegate.SettingsDelegateImpl(this.context);
        }
        return this.settingsDelegate;
    }

    @Override
    public TmcManagerDelegate getTmcManagerDelegate() {
        if (this.tmcDelegate == null) {
            this.tmcDelegate = new TmcManagerDelegateImpl();
        }
        return this.tmcDelegate;
    }

    @Override
    public TrackManagerDelegate getTrackManagerDelegate() {
        if (this.trackDelegate == null) {
            this.trackDelegate = new TrackManagerDelegateImpl();
        }
        return this.trackDelegate;
    }

    @Override
    public void setContext(Context context) {
        // Keeps the application context instead of the given one, so the stored value is not tied
        // to the lifetime of a particular Activity or Service. A null argument throws
        // NullPointerException on this call.
        this.context = context.getApplicationContext();
    }
}
