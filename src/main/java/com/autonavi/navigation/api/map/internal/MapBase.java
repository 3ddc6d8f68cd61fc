package com.autonavi.navigation.api.map.internal;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.xm.navigation.engine.MapEngine;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.map.GHMapView;
import com.autonavi.xm.navigation.server.map.GMapCenterInfo;
import com.autonavi.xm.navigation.server.map.GMapViewType;

/**
 * Base of the engine-backed map service.
 */
public abstract class MapBase implements MapManagerDelegate {
    /** Whether the engine is guiding; shared by every map. */
    public static boolean guideActive;

    public boolean isGuideActive() {
        return guideActive;
    }

    /** The route shown changed: the map is drawn again. */
    public void notifyRouteChanged() {
        refreshMapView();
    }

    /** The cursor of the main map view, whatever view is shown now. */
    @Override
    public MapCursorInfo getDefaultMapCursorInfo() {
        final MapEngine engine = MapEngine.getInstance();
        final GHMapView[] view = { null };
        final GMapCenterInfo[] info = { null };
        if (engine.getMapViewHandle(GMapViewType.GMAP_VIEW_TYPE_MAIN, view) == GStatus.GD_ERR_OK
                && engine.getMapCenterInfo(view[0], info) == GStatus.GD_ERR_OK) {
            return new MapCursorInfo(new LatLng(info[0].CenterCoord.y, info[0].CenterCoord.x), info[0].szRoadName);
        }
        return null;
    }
}
