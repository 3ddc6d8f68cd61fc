package com.autonavi.navigation.api.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.map.model.ZoomLevel;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.engine.World;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnMapTest {
    /** On 王府井大街, north-east of the car's start. */
    private static final LatLng WANGFUJING = new LatLng(39915000, 116410500);
    /** Far from every road. */
    private static final LatLng NOWHERE = new LatLng(39950000, 116300000);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MapView mapView;
    private AnMap map;
    private final List<CameraPosition> cameraChanges = new ArrayList<CameraPosition>();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AnApi.getInstance().setDataSource(context, folder.getRoot().getPath());
        AnApi.getInstance().startup();
        mapView = new MapView(context);
        mapView.onCreate(null);
        mapView.onResume();
        map = mapView.getMap();
        map.setOnCameraChangeListener(new AnMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                cameraChanges.add(position);
            }
        });
    }

    @After
    public void tearDown() {
        mapView.onPause();
        mapView.onDestroy();
        AnApi.getInstance().shutdown();
        World.resetCar();
    }

    private static LatLng home() {
        return new LatLng(World.HOME_LAT, World.HOME_LON);
    }

    @Test
    public void mapFragmentArgumentsKeepEveryOption() {
        AnMapOptions options = new AnMapOptions().zOrderOnTop(true).setAllGesturesEnabled(false)
                .setGpsAnnunciatorEnabled(false).setZoomLevelEnabled(false);
        Parcel parcel = Parcel.obtain();
        MapFragment.newInstance(options).getArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AnMapOptions read = parcel.readBundle(AnMapOptions.class.getClassLoader()).getParcelable("KEY_MAP_OPTIONS");
        assertTrue(read.getZOrderOnTop());
        assertFalse(read.isAllGesturesEnabled());
        assertFalse(read.isGpsAnnunciatorEnabled());
        assertFalse(read.isZoomLevelEnabled());
        assertTrue(read.isZoomGesturesEnabled());
    }

    @Test
    public void movesTheCameraAndReadsItBack() {
        CameraPosition start = map.getCameraPosition();
        assertEquals(MapMode.MODE_NORTH, start.mode);
        assertEquals(ZoomLevel.ZOOM_200_M, start.zoom);
        assertEquals(home(), start.target);

        map.moveCamera(CameraUpdateFactory.zoomIn());
        assertEquals(ZoomLevel.ZOOM_100_M, map.getCameraPosition().zoom);
        map.animateCamera(CameraUpdateFactory.zoomOut());
        assertEquals(ZoomLevel.ZOOM_200_M, map.getCameraPosition().zoom);
        map.moveCamera(CameraUpdateFactory.zoomTo(ZoomLevel.ZOOM_1_KM));
        assertEquals(ZoomLevel.ZOOM_1_KM, map.getCameraPosition().zoom);
        map.moveCamera(CameraUpdateFactory.newLatLng(WANGFUJING));
        assertEquals(WANGFUJING, map.getCameraPosition().target);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(NOWHERE, ZoomLevel.ZOOM_25_M));
        assertEquals(NOWHERE, map.getCameraPosition().target);
        assertEquals(ZoomLevel.ZOOM_25_M, map.getCameraPosition().zoom);

        map.moveCamera(CameraUpdateFactory.nextMapMode());
        assertEquals(MapMode.MODE_CAR, map.getCameraPosition().mode);
        map.moveCamera(CameraUpdateFactory.nextMapMode());
        CameraPosition threeD = map.getCameraPosition();
        assertEquals(MapMode.MODE_3D, threeD.mode);
        map.moveCamera(CameraUpdateFactory.tiltBy(10));
        assertEquals(threeD.tilt + 10, map.getCameraPosition().tilt);
        map.moveCamera(CameraUpdateFactory.nextMapMode());
        assertEquals(MapMode.MODE_NORTH, map.getCameraPosition().mode);

        // Every change above reached the camera-change listener, with the camera as it became.
        assertEquals(9, cameraChanges.size());
        assertEquals(MapMode.MODE_NORTH, cameraChanges.get(8).mode);
        assertEquals(threeD.tilt + 10, cameraChanges.get(7).tilt);
    }

    @Test
    public void zoomAndTiltStopAtTheirLimits() {
        final List<String> zoomEnabled = new ArrayList<String>();
        map.setOnZoomEnabledListener(new AnMap.OnZoomEnabledListener() {
            @Override
            public void onZoomInEnabled(boolean isEnabled) {
                zoomEnabled.add("in " + isEnabled);
            }

            @Override
            public void onZoomOutEnabled(boolean isEnabled) {
                zoomEnabled.add("out " + isEnabled);
            }
        });
        map.moveCamera(CameraUpdateFactory.zoomTo(ZoomLevel.ZOOM_500_KM));
        assertEquals("out false", zoomEnabled.get(zoomEnabled.size() - 1));
        cameraChanges.clear();
        map.moveCamera(CameraUpdateFactory.zoomOut());
        assertEquals(ZoomLevel.ZOOM_500_KM, map.getCameraPosition().zoom);
        map.moveCamera(CameraUpdateFactory.zoomTo(ZoomLevel.ZOOM_15_M));
        assertEquals("in false", zoomEnabled.get(zoomEnabled.size() - 2));
        map.moveCamera(CameraUpdateFactory.zoomIn());
        assertEquals(ZoomLevel.ZOOM_15_M, map.getCameraPosition().zoom);
        // A flat map has no tilt; a 3D map tilts no further than its maximum.
        map.moveCamera(CameraUpdateFactory.tiltBy(10));
        assertEquals(0, map.getCameraPosition().tilt);
        map.moveCamera(CameraUpdateFactory.newMapMode(MapMode.MODE_3D));
        map.moveCamera(CameraUpdateFactory.tiltBy(100));
        CameraPosition tilted = map.getCameraPosition();
        assertEquals(tilted.getMaxTilt(), tilted.tilt);
        map.moveCamera(CameraUpdateFactory.tiltBy(-100));
        assertEquals(map.getCameraPosition().getMinTilt(), map.getCameraPosition().tilt);
        map.moveCamera(CameraUpdateFactory.newMapMode(MapMode.MODE_NORTH));
        // Only the zoom to 15 m and the mode and tilt changes moved the camera.
        assertEquals(5, cameraChanges.size());
    }

    @Test
    public void cursorFollowsTheCameraAndMyLocationTheCar() {
        assertEquals("东长安街", map.getMapCursorInfo().roadName);
        assertTrue(map.isMapCursorOnMyLocation());
        map.moveCamera(CameraUpdateFactory.newLatLng(NOWHERE));
        assertEquals("--", map.getMapCursorInfo().roadName);
        assertEquals(NOWHERE, map.getMapCursorLatLng());
        assertFalse(map.isMapCursorOnMyLocation());

        map.setMyLocation(WANGFUJING);
        MyLocation me = map.getMyLocation();
        assertEquals(WANGFUJING, me.position);
        assertEquals("王府井大街", me.roadName);
        assertEquals(WANGFUJING, AnMapUtils.getMyLatLng());
        map.gotoMyLocation();
        assertEquals(WANGFUJING, map.getMapCursorLatLng());
        assertTrue(map.isMapCursorOnMyLocation());
        assertEquals(WANGFUJING, AnMapUtils.getDefaultMapCursorLatLng());
    }

    @Test
    public void switchesMapTypeAndUiSettings() {
        map.setMapType(MapType.SINGLE_ROUTE_OVERVIEW);
        assertEquals(MapType.SINGLE_ROUTE_OVERVIEW, map.getMapType());
        map.setMapType(MapType.TURNING, 3);
        assertEquals(MapType.TURNING, map.getMapType());
        map.setMapType(MapType.DEFAULT);
        assertEquals(MapType.DEFAULT, map.getMapType());

        UiSettings ui = map.getUiSettings();
        ui.setGpsAnnunciatorEnabled(false);
        ui.setZoomViewEnabled(false);
        ui.setGuideboardEnabled(false);
        assertFalse(ui.isGpsAnnunciatorEnabled() || ui.isZoomViewEnabled() || ui.isGuideboardEnabled());
        assertEquals(View.GONE, map.getGpsAnnunciator().getVisibility());
        // With the gestures off a drag leaves the map where it is.
        ui.setAllGesturesEnabled(false);
        assertFalse(ui.isAllGesturesEnabled());
        drag(400, 300, 0, 0);
        assertEquals(home(), map.getCameraPosition().target);
        ui.setAllGesturesEnabled(true);
        drag(400, 300, 0, 0);
        assertNotEquals(home(), map.getCameraPosition().target);
    }

    @Test
    public void touchesClickScrollAndFlingTheMap() {
        final List<Object> clicks = new ArrayList<Object>();
        final List<String> motion = new ArrayList<String>();
        map.setOnMapClickListener(new AnMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                clicks.add(point);
            }
        });
        map.setOnMapScrollListener(new AnMap.OnMapScrollListener() {
            @Override
            public void onScroll() {
                motion.add("scroll");
            }

            @Override
            public void onScrollEnd() {
                motion.add("scroll end");
            }
        });
        map.setOnMapFlingListener(new AnMap.OnMapFlingListener() {
            @Override
            public void onFlingStart() {
                motion.add("fling");
            }

            @Override
            public void onFlingEnd() {
                motion.add("fling end");
            }
        });
        View surface = mapView.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 240, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, 240, 0));
        assertEquals(1, clicks.size());
        assertEquals(map.getProjection().fromScreenLocation(new Point(500, 240)), clicks.get(0));
        assertTrue(((LatLng) clicks.get(0)).longitude > World.HOME_LON);
        assertTrue(cameraChanges.isEmpty());

        // Dragging the map left brings the east into view.
        drag(400, 300, 1000, 1000);
        LatLng afterDrag = map.getCameraPosition().target;
        assertTrue(afterDrag.longitude > World.HOME_LON);
        assertEquals("[scroll, scroll, scroll, scroll end]", motion.toString());
        assertEquals(afterDrag, cameraChanges.get(cameraChanges.size() - 1).target);

        // A quick swipe glides on after the finger leaves.
        motion.clear();
        drag(400, 300, 10, 10);
        assertEquals("[scroll, scroll, scroll, scroll end, fling, fling end]", motion.toString());
        assertTrue(map.getCameraPosition().target.longitude - afterDrag.longitude
                > map.getProjection().fromScreenLocation(new Point(500, 240)).longitude
                - map.getProjection().fromScreenLocation(new Point(400, 240)).longitude);
    }

    @Test
    public void trafficLayerAndCustomTrafficData() throws Exception {
        map.setTrafficEnabled(true, false);
        assertTrue(map.isTrafficEnabled());
        map.setTrafficEnabled(false, false);
        assertFalse(map.isTrafficEnabled());

        final List<List> updates = new ArrayList<List>();
        AnMap.OnTrafficIncidentUpdatedListener listener = new AnMap.OnTrafficIncidentUpdatedListener() {
            @Override
            public void onTrafficIncidentUpdated(List incidents) {
                updates.add(incidents);
            }
        };
        map.addOnTrafficIncidentUpdatedListener(listener);
        map.setTrafficEnabled(true, false);
        map.setTrafficDataSource(new AnMap.TrafficDataSource(AnMap.TrafficDataSource.SUCCESS,
                "# id\tlon\tlat\ttype\n101\t116410500\t39915000\t2\t施工\n3\t116397428\t39909230\t1\n"
                        .getBytes(StandardCharsets.UTF_8)));
        map.removeOnTrafficIncidentUpdatedListener(listener);
        assertEquals(1, updates.size());
        List incidents = updates.get(0);
        assertEquals(1, incidents.size());
        GEventInfo incident = (GEventInfo) incidents.get(0);
        assertEquals(101, incident.nEventID);
        assertEquals("王府井大街", incident.szOccured);
        assertTrue(incident.nDisToCar > 1000 && incident.nDisToCar < 2000);
        assertTrue(map.isTrafficEnabled());
    }

    @Test
    public void failedTrafficSourcesAreReportedAndTurnTrafficOff() throws Exception {
        final List<Integer> statuses = new ArrayList<Integer>();
        AnMap.OnTrafficStatusListener listener = new AnMap.OnTrafficStatusListener() {
            @Override
            public void onTrafficStatus(int resultCode) {
                statuses.add(resultCode);
            }
        };
        map.addOnTrafficStatusListener(listener);
        map.setTrafficEnabled(true, false);
        map.setTrafficDataSource(new AnMap.TrafficDataSource(AnMap.TrafficDataSource.NET_TIMEOUT, null));
        assertFalse(map.isTrafficEnabled());
        map.setTrafficDataSource(new AnMap.TrafficDataSource(AnMap.TrafficDataSource.SUCCESS, null));
        map.setTrafficDataSource(new AnMap.TrafficDataSource(AnMap.TrafficDataSource.SUCCESS,
                "101\tsomewhere\t39915000\t2\n".getBytes(StandardCharsets.UTF_8)));
        assertEquals("[3, -1, -1]", statuses.toString());
        assertTrue(map.getTrafficIncidents(false).isEmpty());
        map.removeOnTrafficStatusListener(listener);
    }

    /** Drags the finger from (x0, 240) to (x1, 240) in three moves, stepMs apart. */
    private void drag(int x0, int x1, long stepMs, long upMs) {
        View surface = mapView.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 240, 0));
        for (int i = 1; i <= 3; i++) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + i * stepMs, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 3, 240, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 3 * stepMs + upMs, MotionEvent.ACTION_UP, x1, 240, 0));
    }
}
