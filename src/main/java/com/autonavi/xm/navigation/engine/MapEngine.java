package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GCoordConvert;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;
import com.autonavi.xm.navigation.server.map.GBitmap;
import com.autonavi.xm.navigation.server.map.GCarInfo;
import com.autonavi.xm.navigation.server.map.GGetElement;
import com.autonavi.xm.navigation.server.map.GHMapView;
import com.autonavi.xm.navigation.server.map.GMapCenterInfo;
import com.autonavi.xm.navigation.server.map.GMapView;
import com.autonavi.xm.navigation.server.map.GMapViewInfo;
import com.autonavi.xm.navigation.server.map.GMapViewMode;
import com.autonavi.xm.navigation.server.map.GMapViewType;
import com.autonavi.xm.navigation.server.map.GMinMapParam;
import com.autonavi.xm.navigation.server.map.GMoveMap;
import com.autonavi.xm.navigation.server.map.GSelectParam;
import com.autonavi.xm.navigation.server.map.GZoomLevel;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;

/** TODO map: the map engine facade over MidMap. */
public abstract class MapEngine {
    public interface MapListener {
    }

    public static MapEngine getInstance() {
        throw new UnsupportedOperationException("TODO map");
    }

    public abstract void setMapListener(MapListener listener);

    public abstract void setElementGetter(GGetElement getter);

    public abstract void setReady(boolean ready);

    public abstract GStatus getMapViewHandle(GMapViewType type, GHMapView[] view);

    public abstract GStatus selectRoute(int index);

    public abstract GStatus getMapViewInfo(GHMapView view, GMapViewInfo[] info);

    public abstract GStatus getRoadInfo(GCoord coord, GRoadInfo[] info);

    public abstract GStatus getMapCenterInfo(GHMapView view, GMapCenterInfo[] info);

    public abstract GStatus getCarInfo(GCarInfo[] info);

    public abstract GStatus selectEvents(GSelectParam param, GEventInfo[][] events, int[] count);

    public abstract GStatus selectPois(GSelectParam param, GPoi[][] pois, int[] count);

    public abstract GStatus convertCoord(GCoordConvert type, GCoord[] screen, GCoord[] geo, GHMapView view);

    public abstract GStatus queryElementCount(int left, int top, int right, int bottom, int[] count);

    public abstract GStatus setTrafficEventFilter(int[] ids, int count, boolean region);

    public abstract GStatus getPixel(int width, int height);

    public abstract GStatus getMapView(GMapView[] view);

    public abstract GStatus getMiniMap(GMinMapParam param, GBitmap bitmap);

    public abstract int getBusyState(GHMapView view);

    public abstract GStatus refresh(GHMapView view);

    public abstract GStatus moveTo(GCoord coord, int value);

    public abstract GStatus startGuide(long route);

    public abstract GStatus resumeGuide();

    public abstract GStatus stopGuide();

    public abstract GStatus moveMap(GHMapView view, GMoveMap move);

    public abstract GStatus adjustViewAngle(GHMapView view, boolean absolute, float pitch, float unused, float rotation);

    public abstract GStatus zoom(GHMapView view, int step, GZoomLevel level);

    public abstract GStatus lockNorth(GHMapView view);

    public abstract GStatus lockToCar(GHMapView view);

    public abstract GStatus lockCarDirection(GHMapView view);

    public abstract GStatus zoomToCar(GHMapView view);

    public abstract GStatus showMapView(GMapViewType type, Object first, Object second, Object third);

    public abstract GStatus setMapViewMode(GHMapView view, int reserved, GMapViewMode mode);
}
