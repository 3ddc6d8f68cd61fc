package com.autonavi.navigation.api.guide.internal;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.settings.internal.SettingsDelegate;
import com.autonavi.xm.navigation.server.guide.GHGuideRoute;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;

/**
 * Converts between the engine's guidance types and the SDK's.
 */
public final class GuideConverter {
    /** The setting that limits the traffic shown to the current region (1) or not (0). */
    public static final String KEY_SHOW_TRAFFIC_TMC_OPTION = "show_traffic_tmc_option";

    private GuideConverter() {
    }

    public static Road toRoad(GRoadInfo info) {
        // Native coordinates hold longitude in x and latitude in y.
        return new Road(info.nID, info.szRoadName, new LatLng(info.coord.y, info.coord.x));
    }

    public static GHGuideRoute toNativeRoute(Route route) {
        return new GHGuideRoute(route.id);
    }

    public static boolean getTrafficRegionFlag(SettingsDelegate settings) {
        return settings.getIntValue(KEY_SHOW_TRAFFIC_TMC_OPTION, 0) == 1;
    }
}
