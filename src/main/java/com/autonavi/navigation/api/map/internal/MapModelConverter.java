package com.autonavi.navigation.api.map.internal;

import com.autonavi.navigation.api.map.model.SnapshotOptions;
import com.autonavi.navigation.api.map.model.TrafficAuthInfo;
import com.autonavi.navigation.api.map.model.TrafficFlow;
import com.autonavi.xm.navigation.server.guide.GGuideRoadTmcList;
import com.autonavi.xm.navigation.server.map.GMinMapParam;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;
import com.autonavi.xm.navigation.server.tmc.GTrafficAuthResponse;

/** TODO map: converts the engine's map types to the SDK's. */
public final class MapModelConverter {
    private MapModelConverter() {
    }

    public static TrafficFlow toTrafficFlow(GGuideRoadTmcList list) {
        throw new UnsupportedOperationException("TODO map");
    }

    public static Object toTrafficEvent(GEventInfo info) {
        throw new UnsupportedOperationException("TODO map");
    }

    public static GMinMapParam toMinMapParam(SnapshotOptions options) {
        throw new UnsupportedOperationException("TODO map");
    }

    public static TrafficAuthInfo toTrafficAuthInfo(GTrafficAuthResponse response) {
        throw new UnsupportedOperationException("TODO map");
    }
}
