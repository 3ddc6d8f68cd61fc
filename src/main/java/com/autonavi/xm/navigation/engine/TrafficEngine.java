package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;
import com.autonavi.xm.navigation.server.tmc.GTrafficAuthResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The traffic engine facade over MidTmc: traffic events, downloaded traffic data and the traffic
 * parameters. Failed traffic requests are reported to the status listener.
 */
public class TrafficEngine {
    public interface StatusListener {
        void onTrafficRequestStatus(GStatus status);
    }

    public interface AuthListener {
        void onTrafficAuthError(GStatus status);

        void onTrafficAuthResponse(GTrafficAuthResponse response);
    }

    private static final TrafficEngine INSTANCE = new TrafficEngine();

    private final Map<String, String> params = new HashMap<String, String>();
    private AuthListener authListener;
    private StatusListener statusListener;

    private TrafficEngine() {
    }

    public static TrafficEngine getInstance() {
        return INSTANCE;
    }

    public void setAuthListener(AuthListener listener) {
        this.authListener = listener;
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    public GStatus getTrafficEvents(GEventInfo[][] events, int[] count) {
        return MidTmc.getEventInfo(events, count);
    }

    public void setTrafficParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Hands downloaded traffic data to the engine; a failure goes to the status listener too.
     */
    public GStatus setTrafficData(byte[] data) {
        final GStatus status = MidTmc.parseDownloadedData(data, data == null ? 0 : data.length);
        if (status != GStatus.GD_ERR_OK) {
            reportRequestStatus(status);
        }
        return status;
    }

    /** Tells the status listener how a traffic request ended. */
    public void reportRequestStatus(GStatus status) {
        if (statusListener != null) {
            statusListener.onTrafficRequestStatus(status);
        }
    }
}
