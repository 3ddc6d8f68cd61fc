package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GGuideRoadTmcList;
import com.autonavi.xm.navigation.server.guide.GHGuideRoute;

/**
 * The guidance engine facade over MidGuide.
 */
public class GDBL_Guide {
    /**
     * Called back by the engine with guidance events.
     */
    public interface GGuideCallback {
    }

    private static final GDBL_Guide INSTANCE = new GDBL_Guide();

    /** The rule (CalculationRule ordinal) of the route last applied. */
    private int routeRule;

    private GDBL_Guide() {
    }

    public static GDBL_Guide getInstance() {
        return INSTANCE;
    }

    public GStatus getRoadTmcList(GGuideRoadTmcList[] list) {
        return MidGuide.getGuideRoadTmcList(list);
    }

    public void setRouteRule(int rule) {
        routeRule = rule;
    }

    /** Makes the route the engine's current route (guidance and demo work on it). */
    public void setCurrentRoute(GHGuideRoute route) {
        MidGuide.selectGuideRoute(route.hGuideRoute);
    }

    /** Hands the route to the guidance; a running guidance switches to it. */
    public GStatus startRouteGuide(GHGuideRoute route) {
        return MidGuide.guideTheRoute(route.hGuideRoute);
    }
}
