package com.autonavi.navigation.api.map.internal;

import com.autonavi.navigation.api.map.model.MapCursorInfo;

/**
 * Base of the engine-backed map service.
 */
public abstract class MapBase implements MapManagerDelegate {
    /** Whether the engine is guiding; shared by every map. */
    public static boolean guideActive;

    public boolean isGuideActive() {
        return guideActive;
    }

    public void notifyRouteChanged() {
        throw new UnsupportedOperationException("TODO map");
    }

    @Override
    public MapCursorInfo getDefaultMapCursorInfo() {
        throw new UnsupportedOperationException("TODO map");
    }
}
