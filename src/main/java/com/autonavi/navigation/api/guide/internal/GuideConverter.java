package com.autonavi.navigation.api.guide.internal;

import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.settings.internal.SettingsDelegate;
import com.autonavi.xm.navigation.server.guide.GGuideFlags;
import com.autonavi.xm.navigation.server.guide.GHGuideRoute;
import com.autonavi.xm.navigation.server.guide.GManeuverInfo;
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

    /** The guidance state from the engine's maneuver and its GGuideFlags bits. */
    public static GuideInfo toGuideInfo(GManeuverInfo info, int flags) {
        return new GuideInfo(info.nTurnID, info.nNextDis, info.nNextArrivalTime, info.nTotalRemainDis,
                info.nTotalArrivalTime, info.szCurRoadName, info.szNextRoadName,
                (flags & GGuideFlags.G_GUIDE_FLAGS_CROSSZOOM) != 0,
                (flags & GGuideFlags.G_GUIDE_FLAGS_SIGNPOST) != 0,
                (flags & GGuideFlags.G_GUIDE_FLAGS_GUIDEPOST) != 0);
    }
}
