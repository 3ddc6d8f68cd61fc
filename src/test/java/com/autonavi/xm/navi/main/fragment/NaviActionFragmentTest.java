/*
 * Exercises the map screen fragment through its buttons, keys, map taps, broadcasts and intents,
 * reading state back from the AnApi engine and its map. Every test starts with Program.startOnMap.
 * Most wake the controls with a tap on the map centre, then use Program.tap and Program.idleFor so
 * timers and route computations run. The helpers pan and guide move the map cursor and start
 * guidance to it. Guidance, my location and the saved unfinished route outlive one start, so
 * tearDown stops guidance and tests that move my location put it back.
 */
package com.autonavi.xm.navi.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ToggleButton;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.ZoomLevel;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.commonuse.CommonUseFragment;
import com.autonavi.xm.navi.favorites.FavoriteEditorFragment;
import com.autonavi.xm.navi.menu.fragment.KeySearcher;
import com.autonavi.xm.navi.setting.fragment.GpsInfoFragment;
import com.autonavi.xm.navi.setting.fragment.SystemSettings;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.menu.fragment.MainMenuFragment;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NaviActionFragmentTest {

    @After
    public void tearDown() {
        // Stopping guidance also deletes the saved unfinished route, as the resume test shows;
        // otherwise a later start could find that route.
        AnApi.getInstance().getGuideManager().stopGuide();
        Program.end();
    }

    /**
     * Label of the zoom scale button, compared with scaleOf for the camera's zoom.
     */
    private static String scale(NavigationMapActivity activity) {
        return ((TextView) Program.view(activity, R.id.btn_zoom_scale)).getText().toString();
    }

    /**
     * Expected label for a zoom level: its value formatted as a short distance.
     */
    private static String scaleOf(NavigationMapActivity activity, ZoomLevel zoom) {
        return new Formatter(activity).getShortDistance(zoom.value);
    }

    @Test
    public void cameraZoomsTiltsAndCyclesTheMapMode() {
        NavigationMapActivity activity = Program.startOnMap();
        AnMap map = activity.getAnMap();
        // Wakes the map controls; every button below is tapped after this.
        Program.tapScreen(activity, 160, 240);
        ZoomLevel start = map.getCameraPosition().zoom;
        MapMode startMode = map.getCameraPosition().mode;
        assertEquals(scaleOf(activity, start), scale(activity));

        Program.tap(activity, R.id.btn_zoom_in);
        // A zoom in lowers the level's ordinal by one.
        assertEquals(start.ordinal() - 1, map.getCameraPosition().zoom.ordinal());
        assertEquals(scaleOf(activity, map.getCameraPosition().zoom), scale(activity));
        // Holding zoom out repeats it: pressed, long-clicked and held for 250 ms, it has stepped
        // from start - 1 to start + 2 by the check, three steps in all.
        Program.view(activity, R.id.btn_zoom_out).setPressed(true);
        Program.view(activity, R.id.btn_zoom_out).performLongClick();
        Program.idleFor(250);
        Program.view(activity, R.id.btn_zoom_out).setPressed(false);
        Program.idleFor(200);
        assertEquals(start.ordinal() + 2, map.getCameraPosition().zoom.ordinal());

        // The D-pad right key zooms in one step, to start + 1.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        Program.idle();
        assertEquals(start.ordinal() + 1, map.getCameraPosition().zoom.ordinal());

        // Cycles the modes until 3D, where tilt buttons show in place of zoom in.
        while (map.getCameraPosition().mode != MapMode.MODE_3D) {
            Program.tap(activity, R.id.btn_switch_view_mode);
        }
        assertTrue(Program.view(activity, R.id.btn_elevate_up).isShown());
        assertFalse(Program.view(activity, R.id.btn_zoom_in).isShown());
        int tilt = map.getCameraPosition().tilt;
        Program.tap(activity, R.id.btn_elevate_down);
        // Each tilt step is 10, and up undoes down.
        assertEquals(tilt - 10, map.getCameraPosition().tilt);
        Program.tap(activity, R.id.btn_elevate_up);
        assertEquals(tilt, map.getCameraPosition().tilt);
        // In 3D the D-pad left key lowers the tilt by one step, checked without idling.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(tilt - 10, map.getCameraPosition().tilt);
        MapMode mode = map.getCameraPosition().mode;
        Program.tap(activity, R.id.btn_switch_view_mode);
        // Switching advances the mode ordinal with wraparound, so the last mode goes to ordinal 0.
        assertEquals((mode.ordinal() + 1) % MapMode.values().length, map.getCameraPosition().mode.ordinal());
        // Leaves the map in the mode it started in.
        while (map.getCameraPosition().mode != startMode) {
            Program.tap(activity, R.id.btn_switch_view_mode);
        }
    }

    @Test
    public void theTiltButtonsFollowTheNewTilt() {
        NavigationMapActivity activity = Program.startOnMap();
        AnMap map = activity.getAnMap();
        Program.tapScreen(activity, 160, 240);
        while (map.getCameraPosition().mode != MapMode.MODE_3D) {
            Program.tap(activity, R.id.btn_switch_view_mode);
        }
        // Raises the tilt to the camera's maximum, where the up button is disabled; one step down
        // enables it again.
        while (map.getCameraPosition().tilt < map.getCameraPosition().getMaxTilt()) {
            Program.tap(activity, R.id.btn_elevate_up);
        }
        assertFalse(Program.view(activity, R.id.btn_elevate_up).isEnabled());
        Program.tap(activity, R.id.btn_elevate_down);
        assertTrue(Program.view(activity, R.id.btn_elevate_up).isEnabled());
    }

    @Test
    public void statusOverlaysShowSatellitesClockRoadNameAndMute() {
        NavigationMapActivity activity = Program.startOnMap();
        GnssStatus.Builder satellites = new GnssStatus.Builder();
        // Six GPS satellites with ids 1 to 6, all but the sixth marked as used in the fix, so the
        // indicator is expected to read 5.
        for (int svid = 1; svid <= 6; svid++) {
            satellites.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f, false, false, svid != 6,
                    false, 0f, false, 0f);
        }
        LocationManager gps = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).simulateGnssStatus(satellites.build());
        Program.idle();

        assertEquals("5", Program.text(activity, R.id.map_switch_gps));
        // The clock shows the current time as HH:mm, and the road label shows my location's road
        // name.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), Program.text(activity, R.id.txt_current_time));
        assertTrue(Program.view(activity, R.id.txt_road_name).isShown());
        assertEquals(activity.getAnMap().getMyLocation().roadName, Program.text(activity, R.id.txt_road_name));

        // With mute stored as false, a trip to the menu and back shows the sound toggle on.
        AnApi.getInstance().getSettings().putBoolean("mute", false);
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        assertTrue(activity.getTopFragment() instanceof MainMenuFragment);
        activity.onBackPressed();
        Program.idle();
        assertTrue(((ToggleButton) Program.view(activity, R.id.tgb_indicate_sound_state)).isChecked());
        // After the key-event broadcast, the toggle follows whether the current volume is nonzero.
        activity.sendBroadcast(new Intent("com.yftech.keyevent_navi"));
        Program.idle();
        assertEquals(com.audio.volume.VolumeUtil.getCurrentVolume(activity) != 0,
                ((ToggleButton) Program.view(activity, R.id.tgb_indicate_sound_state)).isChecked());
    }

    @Test
    public void theSoundShowsOnWhileMuteWasNeverSet() {
        NavigationMapActivity activity = Program.startOnMap();
        // Nothing sets mute here, yet the toggle shows on.
        assertTrue(((ToggleButton) Program.view(activity, R.id.tgb_indicate_sound_state)).isChecked());
    }

    @Test
    public void aTapOnTheMapRoamsThereAndComesBack() {
        NavigationMapActivity activity = Program.startOnMap();
        AnMap map = activity.getAnMap();
        Program.tapScreen(activity, 160, 240);
        // The second tap, off centre, moves the map cursor there; the checks run 1.1 s later.
        Program.tapScreen(activity, 60, 100);
        Program.idleFor(1100);

        assertFalse(map.isMapCursorOnMyLocation());
        assertTrue(Program.view(activity, R.id.txt_road_name_cursor).isShown());
        assertEquals(map.getMapCursorInfo().roadName, Program.text(activity, R.id.txt_road_name_cursor));
        assertTrue(Program.view(activity, R.id.btn_back_to_my_loc).isShown());
        // The back button puts the cursor on my location and hides the cursor's road name.
        Program.tap(activity, R.id.btn_back_to_my_loc);
        assertTrue(map.isMapCursorOnMyLocation());
        assertFalse(Program.view(activity, R.id.txt_road_name_cursor).isShown());

        Program.tapScreen(activity, 160, 240);
        Program.tapScreen(activity, 260, 300);
        assertFalse(map.isMapCursorOnMyLocation());
        // The cursor also returns by itself after a resource-set number of seconds counted from
        // the tap: half a second before, it is still away; half a second after, it is home.
        int seconds = activity.getResources().getInteger(R.integer.time_auto_back_to_my_location);
        Program.idleFor(seconds * 1000 - 500);
        assertFalse(map.isMapCursorOnMyLocation());
        Program.idleFor(1000);
        assertTrue(map.isMapCursorOnMyLocation());
    }

    /** Wakes the controls and moves the cursor off my location by a tap on the map. */
    private static void pan(NavigationMapActivity activity) {
        // Program.pan makes both taps; this spot has map data, unlike (100, 150) in the favorites
        // test.
        Program.pan(activity, 260, 300);
    }

    private static void tapInDialog(int id) {
        // Looks the id up in the latest dialog, not the activity, and idles so the click's effects
        // happen before the caller checks.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Program.idle();
    }

    @Test
    public void navigatingToTheCursorComputesAndOpensTheOverview() {
        NavigationMapActivity activity = Program.startOnMap();
        pan(activity);
        LatLng cursor = activity.getAnMap().getMapCursorLatLng();
        Program.tap(activity, R.id.btn_navigate);
        // A dialog shows while the route computes; a second later it is gone and the overview
        // holds the result.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Program.idleFor(1000);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        CalculationResult result = activity.getTopFragment().getIntent().getParcelableExtra("key_routes_result");
        // The first route ends at the cursor.
        assertEquals(cursor, result.getRoutes().get(0).end.getLatLng());
    }

    /** Routes to a tapped place and starts guidance from the overview. */
    private static void guide(NavigationMapActivity activity) {
        pan(activity);
        // Waits a second for the route computation, then starts guidance from the overview.
        Program.tap(activity, R.id.btn_navigate);
        Program.idleFor(1000);
        Program.tap(activity, R.id.menu_start_navi_button);
    }

    @Test
    public void whileGuidingTheCursorBecomesAWaypointOrANewDestination() {
        NavigationMapActivity activity = Program.startOnMap();
        guide(activity);
        // Adds a waypoint at x = 30, 60, 90, 120 and 150; each pass-by recomputes and opens the
        // overview, where guidance is started again.
        for (int x = 30; x <= 150; x += 30) {
            Program.pan(activity, x, 240);
            assertTrue(Program.view(activity, R.id.btn_pass_by).isEnabled());
            Program.tap(activity, R.id.btn_pass_by);
            Program.idleFor(1000);
            assertTrue(activity.getTopFragment() instanceof RouteOverview);
            Program.tap(activity, R.id.menu_start_navi_button);
        }
        // After five waypoints the pass-by button is disabled.
        assertEquals(5, AnApi.getInstance().getGuideManager().getGuidingRoute().getWaypoints().size());
        Program.pan(activity, 200, 240);
        assertFalse(Program.view(activity, R.id.btn_pass_by).isEnabled());

        LatLng cursor = activity.getAnMap().getMapCursorLatLng();
        // Navigating while guiding asks first; confirming replaces the route with one to the
        // cursor that has no waypoints.
        Program.tap(activity, R.id.btn_navigate);
        tapInDialog(R.id.btn_positive);
        Program.idleFor(1000);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        CalculationResult result = activity.getTopFragment().getIntent().getParcelableExtra("key_routes_result");
        assertEquals(cursor, result.getRoutes().get(0).end.getLatLng());
        assertEquals(0, result.getRoutes().get(0).getWaypoints().size());
    }

    @Test
    public void guidanceShowsTheNextTurnAndStopsAfterConfirming() {
        NavigationMapActivity activity = Program.startOnMap();
        guide(activity);
        Program.tapScreen(activity, 160, 240);
        // Zooms in until the button disables, then back out two steps.
        while (Program.view(activity, R.id.btn_zoom_in).isEnabled()) {
            Program.tap(activity, R.id.btn_zoom_in);
        }
        for (int i = 0; i < 2; i++) {
            Program.tap(activity, R.id.btn_zoom_out);
        }
        // A tap at the left edge moves the cursor there and pass-by adds it as a waypoint; after
        // guidance restarts, the checks expect a zoom view.
        Program.tapScreen(activity, 5, 240);
        Program.idleFor(1100);
        Program.tap(activity, R.id.btn_pass_by);
        Program.idleFor(1000);
        Program.tap(activity, R.id.menu_start_navi_button);
        Program.idleFor(1000);
        GuideInfo info = AnApi.getInstance().getGuideManager().getGuideInfo();
        Formatter formatter = new Formatter(activity);

        assertTrue(info.hasZoomView);
        // With a zoom view, the simple guide group shows the next turn's distance and road.
        assertTrue(Program.view(activity, R.id.grp_guide_simple).isShown());
        assertEquals(formatter.getDistanceWithoutUnit(info.nextDistance), Program.text(activity, R.id.txt_tuning_distance_simple));
        assertEquals(info.nextRoadName, Program.text(activity, R.id.txt_next_road_name_simple));
        // Tapping the zoom view closes it; the full info bar then shows the turn distance, road,
        // remaining distance and arrival time.
        Program.tap(activity, R.id.zoom_view_interceptor);
        Program.idleFor(1000);
        info = AnApi.getInstance().getGuideManager().getGuideInfo();
        assertFalse(info.hasZoomView);
        assertFalse(Program.view(activity, R.id.zoom_view_interceptor).isShown());
        assertTrue(Program.view(activity, R.id.grp_guide_info).isShown());
        assertEquals(formatter.getDistanceWithoutUnit(info.nextDistance), Program.text(activity, R.id.txt_turning_distance));
        assertEquals(info.nextRoadName, Program.text(activity, R.id.txt_next_road_name));
        assertEquals(formatter.getDistance(info.totalRemainDistance), Program.text(activity, R.id.txt_rest_distance));
        // Arrival time minus the forward time for 0 seconds, in seconds. Adding a day before the
        // modulo keeps a midnight crossing positive: 00:01 against 23:59 gives 60 - 86340 =
        // -86280, then 120, within the 180 allowed.
        int late = LocalTime.parse(Program.text(activity, R.id.txt_arrival_time)).toSecondOfDay()
                - LocalTime.parse(Formatter.formatForwardTime(activity, 0)).toSecondOfDay();
        assertTrue(late + " s", (late + 86400) % 86400 <= 180);

        // Left then right on the info bar opens the overview with the start-guidance-on-destroy
        // extra set to false.
        Program.tap(activity, R.id.view_guide_info_bar_left);
        Program.tap(activity, R.id.view_guide_info_bar_right);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
        assertFalse(activity.getTopFragment().getIntent().getBooleanExtra("extra_start_guidance_on_destory", true));
        activity.onBackPressed();
        Program.idle();
        Program.tapScreen(activity, 160, 240);
        // Stopping asks first: negative keeps guiding, positive stops guidance and hides the stop
        // button.
        Program.tap(activity, R.id.btn_stop_navigation);
        tapInDialog(R.id.btn_negative);
        assertTrue(AnApi.getInstance().getGuideManager().isGuiding());
        Program.tap(activity, R.id.btn_stop_navigation);
        tapInDialog(R.id.btn_positive);
        assertFalse(AnApi.getInstance().getGuideManager().isGuiding());
        assertFalse(Program.view(activity, R.id.btn_stop_navigation).isShown());
    }

    @Test
    public void theCursorPlaceGoesToFavoritesWhereThereIsData() {
        NavigationMapActivity activity = Program.startOnMap();
        // (100, 150) has no map data, so adding it to favorites shows a toast and the map screen
        // stays on top.
        Program.pan(activity, 100, 150);
        Program.tap(activity, R.id.btn_add_favorites);
        assertEquals(activity.getString(R.string.cursor_in_empty_region), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);

        Program.tap(activity, R.id.btn_back_to_my_loc);
        pan(activity);
        MapCursorInfo cursor = activity.getAnMap().getMapCursorInfo();
        Program.tap(activity, R.id.btn_add_favorites);
        assertTrue(activity.getTopFragment() instanceof FavoriteEditorFragment);
        Intent intent = activity.getTopFragment().getIntent();
        // The editor gets type 2 and the cursor's position and road name.
        assertEquals(2, intent.getIntExtra("com.autonavi.xm.extra.FAV_EDITOR_TYPE", 0));
        MapCursorInfo sent = intent.getParcelableExtra("com.autonavi.xm.extra.MAP_CENTER_INFO");
        assertEquals(cursor.position, sent.position);
        assertEquals(cursor.roadName, sent.roadName);
    }

    @Test
    public void longPressOnNavigateMovesMyLocationWhenEnabled() {
        NavigationMapActivity activity = Program.startOnMap();
        AnMap map = activity.getAnMap();
        LatLng home = map.getMyLatLng();
        pan(activity);
        // With the preference off, the long press is not handled and my location stays.
        assertFalse(Program.view(activity, R.id.btn_navigate).performLongClick());
        assertEquals(home, map.getMyLatLng());
        Program.tap(activity, R.id.btn_back_to_my_loc);
        Program.tapScreen(activity, 160, 240);

        // Enabled straight in the default preferences; the menu round trip brings the map screen
        // back before the next long press.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("set_my_location_enabled", true).commit();
        Program.tap(activity, R.id.btn_menu);
        activity.onBackPressed();
        Program.idle();
        pan(activity);
        LatLng cursor = map.getMapCursorLatLng();
        // The long press moves my location to the cursor and puts the cursor on it.
        Program.view(activity, R.id.btn_navigate).performLongClick();
        Program.idle();
        assertEquals(cursor, map.getMyLatLng());
        // putBack keeps the moved location from carrying into later starts.
        assertTrue(map.isMapCursorOnMyLocation());        putBack(map, home);
    }

    /** Puts my location back where the program found it: it is kept from one start to the next. */
    private static void putBack(AnMap map, LatLng home) {
        map.setMyLocation(home);
        // Saving writes the settings, so the restored location is what later starts find.
        AnApi.getInstance().getSettings().save();
    }

    private static void send(NavigationMapActivity activity, Intent intent) {
        // Starts the map fragment again with the given intent and flags 2, so its action is
        // handled there, then idles.
        activity.startFragment(intent.setClass(activity, NaviActionFragment.class).setFlags(2));
        Program.idle();
    }

    @Test
    public void actionsFromOtherScreens() {
        NavigationMapActivity activity = Program.startOnMap();
        AnMap map = activity.getAnMap();
        LatLng home = map.getMyLatLng();
        // LatLng takes integer degrees times a million, as the re-route test shows; routing to
        // this place fails with the matching toast.
        Poi far = new Poi("天河城", new LatLng(23132800, 113329900));
        send(activity, new Intent(NaviActionFragment.ACTION_SET_FINAL_DEST).putExtra("com.autonavi.xm.extra.POI", far));
        Program.idleFor(1000);
        assertEquals(activity.getString(R.string.naviaction_route_computing_failed_address_long),
                ShadowToast.getTextOfLatestToast());

        // A fresh input with no end cannot be computed.
        CalculationInput noEnd = AnApi.getInstance().getRouteManager().createCalculationInput();
        send(activity, new Intent(NaviActionFragment.ACTION_RECOMPUTE_MULTI_ROUTE)
                .putExtra(NaviActionFragment.ACTION_EXTRA_INPUT, noEnd));
        assertEquals(activity.getString(R.string.naviaction_route_computing_failed_no_coordinate),
                ShadowToast.getTextOfLatestToast());

        pan(activity);
        LatLng cursor = map.getMapCursorLatLng();
        // Back-to-my-location returns the cursor; set-my-location-to-centre moves my location to
        // the panned cursor.
        send(activity, new Intent(NaviActionFragment.ACTION_BACK_TO_MY_LOCATION));
        assertTrue(map.isMapCursorOnMyLocation());
        pan(activity);
        send(activity, new Intent(NaviActionFragment.ACTION_SET_MY_LOC_TO_MAP_CENTER));
        assertEquals(cursor, map.getMyLatLng());
        putBack(map, home);

        pan(activity);
        Program.tap(activity, R.id.btn_navigate);
        Program.idleFor(1000);
        CalculationResult result = activity.getTopFragment().getIntent().getParcelableExtra("key_routes_result");
        // Pops the overview and guides the second of its routes by intent, so this computation
        // must give at least two routes.
        activity.getTopFragment().popBack();
        Program.idle();
        send(activity, new Intent("com.autonavi.xm.action.NAVIGATE")
                .putExtra(NaviActionFragment.ACTION_GUIDE_ROUTE, result.getRoutes().get(1)));
        Program.idleFor(200);
        assertEquals(result.getRoutes().get(1).id, AnApi.getInstance().getGuideManager().getGuidingRoute().id);

        // Deleting the route clears the activity's end and enables pass-by.
        send(activity, new Intent(NaviActionFragment.ACTION_DELETE_ROUTE));
        assertTrue(Program.view(activity, R.id.btn_pass_by).isEnabled());
        assertTrue(activity.calculationInput.getEnd() == null);
        // The settings action opens the system settings screen.
        send(activity, new Intent("com.autonavi.xm.action.SETTINGS"));
        assertTrue(activity.getTopFragment() instanceof SystemSettings);
    }

    @Test
    public void buttonsOpenTheirScreensAndHomeMovesTheTaskBack() {
        NavigationMapActivity activity = Program.startOnMap();
        int[] buttons = {R.id.btn_keyword_search, R.id.btn_common_use, R.id.btn_menu, R.id.btn_show_gps_status};
        Class<?>[] screens = {KeySearcher.class, CommonUseFragment.class, MainMenuFragment.class,
                GpsInfoFragment.class};
        // The two arrays pair by index; each button is tapped after waking the controls and is
        // left with back.
        for (int i = 0; i < buttons.length; i++) {
            Program.tapScreen(activity, 160, 240);
            Program.tap(activity, buttons[i]);
            assertTrue(screens[i].isInstance(activity.getTopFragment()));
            activity.onBackPressed();
            Program.idle();
        }
        Program.tapScreen(activity, 160, 240);
        // Home moves the activity's task to the back.
        Program.tap(activity, R.id.btn_backhome);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void theUnfinishedRouteResumesAtTheNextStartUntilGuidanceEnds() {
        NavigationMapActivity activity = Program.startOnMap();
        guide(activity);
        LatLng end = AnApi.getInstance().getGuideManager().getGuidingRoute().end.getLatLng();
        // Starting guidance writes the unfinished route to this file in the app's files directory.
        File saved = new File(activity.getFilesDir(), NaviActionFragment.CONTINUE_NAVI_ROUTE_FILE_NAME);
        assertTrue(saved.exists());
        Program.end();

        activity = Program.startOnMap();
        // On the next start a dialog offers to resume; confirming guides to the same end, and
        // stopping deletes the file.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView resume = ShadowDialog.getLatestDialog().findViewById(R.id.btnPosText);
        assertEquals(activity.getString(R.string.resume_route), resume.getText().toString());
        tapInDialog(R.id.btn_positive);
        assertEquals(end, AnApi.getInstance().getGuideManager().getGuidingRoute().end.getLatLng());
        AnApi.getInstance().getGuideManager().stopGuide();
        assertFalse(saved.exists());
    }

    @Test
    public void leavingTheRouteShowsTheReRouteDialogThenTheCorrectionToast() {
        NavigationMapActivity activity = Program.startOnMap();
        guide(activity);
        LocationManager gps = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix away from the route; a second later the re-route dialog has shown and closed,
        // and a success toast is up.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9075);
        fix.setLongitude(116.36);
        shadowOf(gps).simulateLocation(fix);
        Program.idleFor(1000);

        TextView message = ShadowDialog.getLatestDialog().findViewById(com.autonavi.xm.navigation.lib.R$id.message);
        assertEquals(activity.getString(R.string.route_correcting), message.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.route_correction_success), ShadowToast.getTextOfLatestToast());
        // The new route starts at the fix, in degrees times a million: 39.9075 becomes 39907500.
        assertEquals(new LatLng(39907500, 116360000),
                AnApi.getInstance().getGuideManager().getGuidingRoute().start.getLatLng());
    }
}
