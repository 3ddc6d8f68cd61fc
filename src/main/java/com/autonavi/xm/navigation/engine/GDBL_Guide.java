package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GGuideRoadTmcList;
import com.autonavi.xm.navigation.server.guide.GHGuideRoute;

/** TODO route: the guidance engine facade over MidGuide. */
public abstract class GDBL_Guide {
    /**
     * Called back by the engine with guidance events.
     */
    public interface GGuideCallback {
    }

    public static GDBL_Guide getInstance() {
        throw new UnsupportedOperationException("TODO route");
    }

    public abstract GStatus getRoadTmcList(GGuideRoadTmcList[] list);

    public abstract void setRouteRule(int rule);

    public abstract void setCurrentRoute(GHGuideRoute route);

    public abstract GStatus startRouteGuide(GHGuideRoute route);
}
