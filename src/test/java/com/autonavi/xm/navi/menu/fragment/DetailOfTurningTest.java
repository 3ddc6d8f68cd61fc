/*
 * Tests the junction view opened from a step of a route's details. It names the roads before and
 * after the current junction on a TURNING map and steps between junctions with previous and next
 * buttons that turn off at the ends. It can also avoid the current road. openJunction stores the
 * details in the static detail field, which road() reads, so each test calls openJunction first.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.route.model.RouteStep;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailOfTurningTest {

    @After
    public void tearDown() {
        RouteOverviewTest.close();
    }

    /**
     * This is static because the helpers are static, and openJunction replaces it on each call.
     */
    private static DetailOfRoute detail;

    /** The junction of a step of a route to 建国门外大街 (four steps), opened from its details. */
    private static NavigationMapActivity openJunction(int position) {
        NavigationMapActivity activity = RouteOverviewTest.routeTo(39908500, 116480000);
        detail = DetailOfRouteTest.openDetails(activity);
        // The same value serves as the row position and the item id.
        detail.mRoutesList.performItemClick(DetailOfRouteTest.row(detail, position), position, position);
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof DetailOfTurning);
        return activity;
    }

    private static String road(int position) {
        return ((RouteStep) detail.mRouteSteps.get(position)).roadName;
    }

    @Test
    public void stepsThroughTheJunctionsOnTheMap() {
        NavigationMapActivity activity = openJunction(1);
        // At step 1 the previous label names step 0's road and the next label names step 2's road.
        assertEquals(road(0), Program.text(activity, R.id.txt_pre_road));
        assertEquals(road(2), Program.text(activity, R.id.txt_next_road));
        assertEquals(MapType.TURNING, activity.getAnMap().getMapType());

        Program.tap(activity, R.id.lay_show_pre_turning);
        // One tap back reaches step 0, which has no earlier road, so the label is empty and the
        // previous button is disabled.
        assertEquals("", Program.text(activity, R.id.txt_pre_road));
        assertFalse(Program.view(activity, R.id.lay_show_pre_turning).isEnabled());
        // Three taps take step 0 to step 3, the last of the four steps, so the previous label then
        // shows step 2's road.
        for (int i = 0; i < 3; i++) {
            Program.tap(activity, R.id.lay_show_next_turning);
        }
        assertEquals(road(2), Program.text(activity, R.id.txt_pre_road));
        assertFalse(Program.view(activity, R.id.lay_show_next_turning).isEnabled());
        // The last step cannot be avoided, which matches the hidden avoid button on the last row
        // of the details list.
        assertFalse(Program.view(activity, R.id.btn_avoid).isEnabled());

        // The back button leads to the guidance screen, with guidance running.
        Program.tap(activity, R.id.imgbtn_back);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        assertTrue(RouteOverviewTest.guide().isGuiding());
    }

    @Test
    public void avoidingTheJunctionHandsItBack() {
        NavigationMapActivity activity = openJunction(1);
        // The road name is read before avoiding, because the steps change once the detour is
        // planned.
        String avoided = road(1);
        Program.tap(activity, R.id.btn_avoid);
        RouteOverviewTest.clickDialog(R.id.btn_positive);
        // A successful detour returns to the details list and names the avoided road in a toast.
        assertTrue(activity.getTopFragment() instanceof DetailOfRoute);
        assertEquals("已避开" + avoided + "，重新算路成功", ShadowToast.getTextOfLatestToast());
    }
}
