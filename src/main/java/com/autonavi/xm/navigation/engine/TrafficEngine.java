package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;
import com.autonavi.xm.navigation.server.tmc.GTrafficAuthResponse;

/** TODO map: the traffic engine facade over MidTmc. */
public abstract class TrafficEngine {
    public interface StatusListener {
        void onTrafficRequestStatus(GStatus status);
    }

    public interface AuthListener {
        void onTrafficAuthError(GStatus status);

        void onTrafficAuthResponse(GTrafficAuthResponse response);
    }

    public static TrafficEngine getInstance() {
        throw new UnsupportedOperationException("TODO map");
    }

    public abstract void setAuthListener(AuthListener listener);

    public abstract void setStatusListener(StatusListener listener);

    public abstract GStatus getTrafficEvents(GEventInfo[][] events, int[] count);

    public abstract void setTrafficParam(String key, String value);
}
