package com.autonavi.navigation.api.guide.internal;

import com.autonavi.navigation.api.route.model.Road;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.settings.internal.SettingsDelegate;
import com.autonavi.xm.navigation.server.guide.GHGuideRoute;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;

/** TODO route: converts between the engine's guidance types and the SDK's. */
public final class GuideConverter {
    private GuideConverter() {
    }

    public static Road toRoad(GRoadInfo info) {
        throw new UnsupportedOperationException("TODO route");
    }

    public static GHGuideRoute toNativeRoute(Route route) {
        throw new UnsupportedOperationException("TODO route");
    }

    public static boolean getTrafficRegionFlag(SettingsDelegate settings) {
        throw new UnsupportedOperationException("TODO route");
    }
}
