package com.autonavi.xm.navigation.engine;

import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GCoordConvert;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.guide.GRoadInfo;
import com.autonavi.xm.navigation.server.map.GBitmap;
import com.autonavi.xm.navigation.server.map.GCarInfo;
import com.autonavi.xm.navigation.server.map.GCustomElement;
import com.autonavi.xm.navigation.server.map.GGetElement;
import com.autonavi.xm.navigation.server.map.GHMapView;
import com.autonavi.xm.navigation.server.map.GMapCenterInfo;
import com.autonavi.xm.navigation.server.map.GMapView;
import com.autonavi.xm.navigation.server.map.GMapViewInfo;
import com.autonavi.xm.navigation.server.map.GMapViewMode;
import com.autonavi.xm.navigation.server.map.GMapViewType;
import com.autonavi.xm.navigation.server.map.GMinMapParam;
import com.autonavi.xm.navigation.server.map.GMoveMap;
import com.autonavi.xm.navigation.server.map.GMoveMapOp;
import com.autonavi.xm.navigation.server.map.GSelectParam;
import com.autonavi.xm.navigation.server.map.GZoomLevel;
import com.autonavi.xm.navigation.server.map.OnGetElementsCallback;
import com.autonavi.xm.navigation.server.poi.GPoi;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;

import java.nio.ByteBuffer;

/**
 * The map engine facade: map views, camera, car, road and hit-test queries go to MidMap, route
 * selection and guidance to MidGuide. A view handle of null is sent as -1, which the engine
 * rejects.
 */
public class MapEngine {
    /**
     * Listens to the map engine; it reports nothing yet.
     */
    public interface MapListener {
    }

    private static final MapEngine INSTANCE = new MapEngine();

    private MapListener mapListener;
    private boolean ready;

    private MapEngine() {
    }

    public static MapEngine getInstance() {
        return INSTANCE;
    }

    public void setMapListener(MapListener listener) {
        this.mapListener = listener;
    }

    /**
     * The engine pulls custom elements through the getter. They reach it as one buffer: the
     * element count, then per element x, y and the image as GBitmap.writeToBuffer writes it.
     */
    public void setElementGetter(final GGetElement getter) {
        if (getter == null) {
            MidMap.setGetElementCallback(null);
            return;
        }
        MidMap.setGetElementCallback(new OnGetElementsCallback() {
            @Override
            public ByteBuffer onGetElements() {
                final GCustomElement[][] elements = { null };
                final int[] count = { 0 };
                getter.GDBL_OnGetElement(elements, count);
                if (count[0] <= 0 || elements[0] == null) {
                    return null;
                }
                int size = 4;
                for (int i = 0; i < count[0]; i++) {
                    size += 8 + elements[0][i].pImage.getBufferSize();
                }
                final ByteBuffer buffer = ByteBuffer.allocateDirect(size);
                buffer.putInt(count[0]);
                for (int i = 0; i < count[0]; i++) {
                    buffer.putInt(elements[0][i].x);
                    buffer.putInt(elements[0][i].y);
                    elements[0][i].pImage.writeToBuffer(buffer);
                }
                buffer.flip();
                return buffer;
            }
        });
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    private static long handle(GHMapView view) {
        return view == null ? -1L : view.hMapView;
    }

    public GStatus getMapViewHandle(GMapViewType type, GHMapView[] view) {
        final long[] handle = { 0L };
        final GStatus status = MidMap.getMapViewHandle(type, handle);
        if (status == GStatus.GD_ERR_OK) {
            view[0] = new GHMapView(handle[0]);
        }
        return status;
    }

    public GStatus selectRoute(int index) {
        return MidGuide.selectRoute(index);
    }

    public GStatus getMapViewInfo(GHMapView view, GMapViewInfo[] info) {
        return MidMap.getMapObjectInfo(handle(view), info);
    }

    public GStatus getRoadInfo(GCoord coord, GRoadInfo[] info) {
        return MidMap.getRoadInfoByCoord(coord, info);
    }

    public GStatus getMapCenterInfo(GHMapView view, GMapCenterInfo[] info) {
        return MidMap.getMapViewCenterInfo(handle(view), info);
    }

    public GStatus getCarInfo(GCarInfo[] info) {
        return MidMap.getCarInfo(info);
    }

    /** Traffic events under a screen point (eCmd 1); the engine fills a GEventInfo[]. */
    public GStatus selectEvents(GSelectParam param, GEventInfo[][] events, int[] count) {
        return MidMap.selectElementsByHit(param, events, count);
    }

    /** POIs under a screen point (eCmd 2); the engine fills a GPoi[]. */
    public GStatus selectPois(GSelectParam param, GPoi[][] pois, int[] count) {
        return MidMap.selectElementsByHit(param, pois, count);
    }

    /**
     * GCC_SCR_TO_GEO converts screen[0] into geo; the other direction converts geo[0] into
     * screen.
     */
    public GStatus convertCoord(GCoordConvert type, GCoord[] screen, GCoord[] geo, GHMapView view) {
        return MidMap.coordConvert(type, screen, geo, handle(view));
    }

    /** The engine has no element count query. */
    public GStatus queryElementCount(int left, int top, int right, int bottom, int[] count) {
        return GStatus.GD_ERR_NOT_SUPPORT;
    }

    public GStatus setTrafficEventFilter(int[] ids, int count, boolean region) {
        return MidMap.filterTmcEvent(ids, count, region);
    }

    public GStatus getPixel(int width, int height) {
        return MidMap.getPixel(width, height);
    }

    public GStatus getMapView(GMapView[] view) {
        return MidMap.getMapView(view);
    }

    public GStatus getMiniMap(GMinMapParam param, GBitmap bitmap) {
        return MidMap.showMinMap(param, bitmap);
    }

    /** 1 while the view is moving. */
    public int getBusyState(GHMapView view) {
        return MidMap.getMoveMapStatus(handle(view));
    }

    public GStatus refresh(GHMapView view) {
        final GStatus status = MidMap.preDrawMapView(handle(view));
        if (status != GStatus.GD_ERR_OK) {
            return status;
        }
        return MidMap.drawMapView(handle(view));
    }

    /** Centres the current view on a geographic point. */
    public GStatus moveTo(GCoord coord, int value) {
        return MidMap.moveMap(new GMoveMap(GMoveMapOp.MOVEMAP_OP_GEO_DIRECT, coord));
    }

    public GStatus startGuide(long route) {
        return MidGuide.startGuide(route);
    }

    public GStatus resumeGuide() {
        return MidGuide.startGuidance();
    }

    public GStatus stopGuide() {
        return MidGuide.stopGuide();
    }

    public GStatus moveMap(GHMapView view, GMoveMap move) {
        return MidMap.moveMapView(handle(view), move);
    }

    /**
     * Absolute: pitch and rotation are the new angles (a zero rotation with a pitch keeps the
     * bearing; a zero pitch with a rotation keeps the pitch). Relative: both are added. The
     * engine raises or lowers the pitch and turns the map by the degrees it is given.
     */
    public GStatus adjustViewAngle(GHMapView view, boolean absolute, float pitch, float unused, float rotation) {
        int dPitch = (int) pitch;
        int dRotation = (int) rotation;
        if (absolute) {
            final GMapViewInfo[] info = { null };
            final GStatus status = MidMap.getMapObjectInfo(handle(view), info);
            if (status != GStatus.GD_ERR_OK) {
                return status;
            }
            dPitch = (pitch == 0 && rotation != 0) ? 0 : (int) pitch - info[0].nPitchAngle;
            dRotation = (rotation == 0) ? 0 : (int) rotation - info[0].nMapAngle;
        }
        GStatus status = GStatus.GD_ERR_OK;
        if (dPitch != 0) {
            status = MidMap.adjustMapViewElevation(handle(view), Math.abs(dPitch), dPitch > 0);
        }
        if (status == GStatus.GD_ERR_OK && dRotation != 0) {
            status = MidMap.rotateMapView(handle(view), dRotation, false);
        }
        return status;
    }

    /** step 1 zooms in, -1 zooms out, 0 zooms to the level. */
    public GStatus zoom(GHMapView view, int step, GZoomLevel level) {
        if (step > 0) {
            return MidMap.mapViewZoomIn(handle(view), 0);
        }
        if (step < 0) {
            return MidMap.mapViewZoomOut(handle(view), 0);
        }
        if (level == null) {
            return GStatus.GD_ERR_INVALID_PARAM;
        }
        return MidMap.mapViewZoomTo(handle(view), level, 0);
    }

    public GStatus lockNorth(GHMapView view) {
        return MidMap.setMapViewMode(handle(view), 0, GMapViewMode.GMAPVIEW_MODE_NORTH);
    }

    public GStatus lockToCar(GHMapView view) {
        return MidMap.goToCcpMapView(handle(view));
    }

    public GStatus lockCarDirection(GHMapView view) {
        return MidMap.setMapViewMode(handle(view), 0, GMapViewMode.GMAPVIEW_MODE_CAR);
    }

    public GStatus zoomToCar(GHMapView view) {
        return MidMap.goToCcpMapView(handle(view));
    }

    /**
     * Shows a view type. The turning view takes the route step id as its first argument.
     */
    public GStatus showMapView(GMapViewType type, Object first, Object second, Object third) {
        final GStatus status = MidMap.createView(type.nativeValue);
        if (status == GStatus.GD_ERR_OK && type == GMapViewType.GMAP_VIEW_TYPE_MANEUVER_POINT && first instanceof Integer) {
            return MidMap.viewCross((Integer) first);
        }
        return status;
    }

    public GStatus setMapViewMode(GHMapView view, int reserved, GMapViewMode mode) {
        return MidMap.setMapViewMode(handle(view), reserved, mode);
    }
}
