/*
 * Holds the SDK's single instance together with the engine's data path, a running flag and one
 * lazily built object of each manager kind. setDataSource stores the context in ApiHolder and
 * keeps the path here; startup then hands that path to the main delegate. Every getter creates its
 * object on its first call under the instance lock and returns that same object afterwards, so all
 * callers share it. getGuideManager reads the context from ApiHolder at that first call, so
 * whatever ApiHolder holds at that moment is what the guide manager keeps.
 */
package com.autonavi.navigation.api;

import android.content.Context;

import com.autonavi.navigation.api.data.DataManager;
import com.autonavi.navigation.api.favorite.FavoriteManager;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.internal.delegate.ApiHolder;
import com.autonavi.navigation.api.location.LocationManager;
import com.autonavi.navigation.api.poi.PoiManager;
import com.autonavi.navigation.api.register.RegisterManager;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.settings.Settings;

import java.io.IOException;

/**
 * The SDK's entry: starts and stops the engine and hands out one instance of each manager.
 * setDataSource must run first: it gives the SDK its context and the engine's data path.
 */
public final class AnApi {
    /**
     * Created when the class loads, so getInstance needs no lock and every call returns this
     * object.
     */
    private static final AnApi INSTANCE = new AnApi();

    /**
     * Null until setDataSource runs; passed as is to the engine at startup and read by AnApiInfo.
     */
    private String dataSource;
    /**
     * Read and written only inside synchronized methods.
     */
    private boolean running;
    private AnApiInfo anApiInfo;
    private DataManager dataManager;
    private FavoriteManager favoriteManager;
    private GuideManager guideManager;
    private LocationManager locationManager;
    private PoiManager poiManager;
    private RegisterManager registerManager;
    private RouteManager routeManager;
    private Settings settings;

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private AnApi() {
    }

    public static AnApi getInstance() {
        return INSTANCE;
    }

    /**
     * @param context    any context of the application
     * @param dataSource the folder of the engine's data
     */
    public void setDataSource(Context context, String dataSource) {
        // Kept in ApiHolder rather than here, because getGuideManager reads it from there.
        ApiHolder.getInstance().setContext(context);
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return dataSource;
    }

    /**
     * Starts the engine on the data source.
     *
     * @throws IOException           when the engine cannot start on that data
     * @throws IllegalStateException when it is already running
     */
    public synchronized void startup() throws IOException {
        if (running) {
            throw new IllegalStateException("anapi is running");
        }
        // If the delegate throws, running stays false, so startup can be called again.
        ApiHolder.getInstance().getMainDelegate().startup(dataSource);
        // Set only after the engine's startup has returned normally.
        running = true;
    }

    public synchronized void shutdown() {
        // When the engine is not running this does nothing, so shutdown may be called any number
        // of times.
        if (running) {
            ApiHolder.getInstance().getMainDelegate().shutdown();
            running = false;
        }
    }

    public synchronized AnApiInfo getAnApiInfo() {
        // Built under the instance lock, so two threads asking at the same time get the same
        // object; the other getters below follow this pattern.
        if (anApiInfo == null) {
            anApiInfo = new AnApiInfo();
        }
        return anApiInfo;
    }

    public synchronized DataManager getDataManager() {
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    public synchronized FavoriteManager getFavoriteManager() {
        if (favoriteManager == null) {
            favoriteManager = new FavoriteManager();
        }
        return favoriteManager;
    }

    public synchronized GuideManager getGuideManager() {
        if (guideManager == null) {
            // The context is read here, at the first call only; a later setDataSource does not
            // reach a guide manager that already exists.
            guideManager = new GuideManager(ApiHolder.getInstance().getContext());
        }
        return guideManager;
    }

    public synchronized LocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        return locationManager;
    }

    public synchronized PoiManager getPoiManager() {
        if (poiManager == null) {
            poiManager = new PoiManager();
        }
        return poiManager;
    }

    public synchronized RegisterManager getRegisterManager() {
        if (registerManager == null) {
            registerManager = new RegisterManager();
        }
        return registerManager;
    }

    public synchronized RouteManager getRouteManager() {
        if (routeManager == null) {
            routeManager = new RouteManager();
        }
        return routeManager;
    }

    public synchronized Settings getSettings() {
        if (settings == null) {
            settings = new Settings();
        }
        return settings;
    }
}
