/*
 * Tests the route editor reached through route management while guiding to 王府井. It adds, moves,
 * replaces and deletes route points, then computes routes from them, and it asks before leaving
 * with changes. Both tests start guidance with RouteManagementTest.guide, and openEditor picks the
 * edit action from route management. pickInSearch answers the destination search the editor opens
 * by setting an OK result that carries a POI and popping back. The tests read the editor's
 * mPoiList and mListView directly.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.search.FindDes;
import com.autonavi.xm.navigation.app.NaviFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class RouteEditorTest {

    @After
    public void tearDown() {
        RouteOverviewTest.close();
    }

    /** The editor of the guided route to 王府井, from route management. */
    private static RouteEditor openEditor(NavigationMapActivity activity) {
        // openManagement already asserts that route management is on top before the edit action is
        // picked.
        RouteManagementTest.openManagement(activity);
        MainMenuFragmentTest.pick(activity, R.id.action_route_edit);
        return (RouteEditor) activity.getTopFragment();
    }

    private static void tapOnTop(NavigationMapActivity activity, int id) {
        View v = activity.getTopFragment().getView().findViewById(id);
        // Both shown and enabled are checked, because performClick fires either way.
        assertTrue(v.isShown() && v.isEnabled());
        v.performClick();
        Program.idle();
    }

    private static void clickRow(RouteEditor editor, int position) {
        // This uses the same position-to-child conversion as DetailOfRouteTest.row, and passes the
        // adapter's own item id for the click.
        View row = editor.mListView.getChildAt(position - editor.mListView.getFirstVisiblePosition());
        editor.mListView.performItemClick(row, position, editor.mListView.getItemIdAtPosition(position));
        Program.idle();
    }

    /** The destination search opened in request mode; the POI picked there comes back. */
    private static void pickInSearch(NavigationMapActivity activity, String name, int lat, int lon) {
        NaviFragment search = activity.getTopFragment();
        assertTrue(search instanceof FindDes);
        // The flag shows that the editor opened the search to get a POI back, not as a plain
        // search.
        assertTrue(search.getArguments().getBoolean("extra_is_request_poi"));
        Poi poi = new Poi(new LatLng(lat, lon));
        poi.setName(name);
        // This result reaches the editor when the search pops back, and the POI's name then shows
        // up in mPoiList.
        search.setResult(Activity.RESULT_OK, new Intent().putExtra("com.autonavi.xm.extra.POI", poi));
        search.popBack();
        Program.idle();
    }

    private static String name(RouteEditor editor, int index) {
        return ((Poi) editor.mPoiList.get(index)).getName();
    }

    @Test
    public void editsTheDestinationsAndComputesTheRoute() {
        NavigationMapActivity activity = RouteManagementTest.guide();
        RouteEditor editor = openEditor(activity);
        // The guided route starts with a single point.
        assertEquals(1, editor.mPoiList.size());

        // Clicking the last row opens the search, and the hotel picked there is added at index 1.
        clickRow(editor, editor.mListView.getCount() - 1);
        pickInSearch(activity, "北京饭店", 39908850, 116409432);
        assertEquals("北京饭店", name(editor, 1));

        // Row positions are one ahead of mPoiList indexes, so row 2 holds index 1, 北京饭店, and
        // moving it up puts it at index 0.
        clickRow(editor, 2);
        tapOnTop(activity, R.id.route_point_move_up);
        assertEquals("北京饭店", name(editor, 0));
        // At the top of the list the move-up button is disabled.
        assertFalse(activity.getTopFragment().getView().findViewById(R.id.route_point_move_up).isEnabled());
        tapOnTop(activity, R.id.route_point_move_down);
        assertEquals("北京饭店", name(editor, 1));

        clickRow(editor, 1);
        // Row 1 is index 0, and route_fast_detail opens the search to replace that point.
        tapOnTop(activity, R.id.route_fast_detail);
        pickInSearch(activity, "全聚德(前门店)", 39895670, 116397890);
        assertEquals("全聚德(前门店)", name(editor, 0));

        View delete = editor.mListView.getChildAt(2 - editor.mListView.getFirstVisiblePosition())
                .findViewById(R.id.route_point_delete);
        delete.performClick();
        Program.idle();
        // The negative button cancels the delete, so both points remain.
        RouteOverviewTest.clickDialog(R.id.btn_negative);
        assertEquals(2, editor.mPoiList.size());
        delete.performClick();
        Program.idle();
        RouteOverviewTest.clickDialog(R.id.btn_positive);
        assertEquals(1, editor.mPoiList.size());
        assertEquals("全聚德(前门店)", name(editor, 0));

        tapOnTop(activity, R.id.route_point_compute_route);
        // The route calculation is given 1500 ms before the overview is read.
        Program.idleFor(1500);
        RouteOverview overview = (RouteOverview) activity.getTopFragment();
        // Four routes are offered, and the selected one ends at the remaining point's latitude.
        assertEquals(4, overview.mRoutes.size());
        assertEquals(39895670, overview.mSelectedRoute.end.getLatLng().latitude);
    }

    @Test
    public void leavingAsksAboutChangesAndAnEmptyRouteStopsGuidance() {
        NavigationMapActivity activity = RouteManagementTest.guide();
        openEditor(activity);
        // This is cleared so that the intent read next is the one the back-to-map button starts.
        shadowOf(activity).clearNextStartedActivities();
        tapOnTop(activity, R.id.btn_route_back_to_map);
        Intent toMap = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationMapActivity.ACTION_BACK_TO_MY_LOCATION, toMap.getAction());
        // The single-top map activity gets it, as the system hands it on.
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", ClassParameter.from(Intent.class, toMap));
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof com.autonavi.xm.navi.main.fragment.NaviActionFragment);

        RouteEditor editor = openEditor(activity);
        editor.mListView.getChildAt(1 - editor.mListView.getFirstVisiblePosition())
                .findViewById(R.id.route_point_delete).performClick();
        Program.idle();
        RouteOverviewTest.clickDialog(R.id.btn_positive);
        assertFalse(activity.getTopFragment().getView().findViewById(R.id.route_point_compute_route).isEnabled());
        // Leaving after the change keeps the editor on top and asks first. Confirming with an
        // empty route stops guidance and returns to route management, where the overview action is
        // now disabled.
        Program.back(activity);
        assertTrue(activity.getTopFragment() instanceof RouteEditor);
        RouteOverviewTest.clickDialog(R.id.btn_positive);
        assertFalse(RouteOverviewTest.guide().isGuiding());
        assertTrue(activity.getTopFragment() instanceof RouteManagement);
        assertFalse(MainMenuFragmentTest.enabled(activity, R.id.action_route_overview));
    }
}
