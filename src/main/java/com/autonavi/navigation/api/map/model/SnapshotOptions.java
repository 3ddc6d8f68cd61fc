package com.autonavi.navigation.api.map.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What a map snapshot shows: its size in pixels, scale, map mode, whether it is drawn for the
 * night, and a path of points drawn on it.
 */
public class SnapshotOptions {
    public final int width;
    public final int height;
    public ZoomLevel zoom = ZoomLevel.ZOOM_1_KM;
    public MapMode mode = MapMode.MODE_NORTH;
    public boolean night;
    public final List<LatLng> path = new ArrayList<LatLng>();

    public SnapshotOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
