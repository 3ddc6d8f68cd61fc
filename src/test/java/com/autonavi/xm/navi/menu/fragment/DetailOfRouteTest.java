/*
 * Checks the step list of a calculated route's details. Each row shows a road name, a distance
 * formatted by Formatter, a turn icon and an avoid button that re-plans without that road. Tapping
 * a row opens the junction view. Routes come from RouteOverviewTest.routeTo, and openDetails, row
 * and avoid are also used by DetailOfTurningTest. row and avoid need the list's children to be
 * laid out, and RouteOverviewTest.close runs after each test.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.navigation.api.route.model.RouteStep;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailOfRouteTest {
    /** East of 王府井大街: no way round 东长安街 reaches it. */
    static final int EAST_LAT = 39915000, EAST_LON = 116420000;

    @After
    public void tearDown() {
        RouteOverviewTest.close();
    }

    /** The route details of a calculated route, opened from its overview. */
    static DetailOfRoute openDetails(NavigationMapActivity activity) {
        Program.tap(activity, R.id.menu_route_details_button);
        return (DetailOfRoute) activity.getTopFragment();
    }

    static View row(DetailOfRoute detail, int position) {
        // ListView children cover only the visible rows, so the position is made relative to the
        // first visible one. For example, position 3 with first visible 1 gives child 2.
        // getChildAt returns null when the row is off screen.
        return detail.mRoutesList.getChildAt(position - detail.mRoutesList.getFirstVisiblePosition());
    }

    static void avoid(DetailOfRoute detail, int position) {
        View button = row(detail, position).findViewById(R.id.btn_avoid_road);
        // The visibility is asserted first because performClick fires even on a hidden view, and
        // the last step's button is INVISIBLE.
        assertTrue(button.isShown());
        button.performClick();
        Program.idle();
        // The avoid button asks for confirmation, and the positive button is clicked to go ahead.
        RouteOverviewTest.clickDialog(R.id.btn_positive);
    }

    @Test
    public void listsTheStepsAvoidsARoadAndStartsNavigation() {
        NavigationMapActivity activity = RouteOverviewTest.routeTo(RouteOverviewTest.WANGFUJING_LAT,
                RouteOverviewTest.WANGFUJING_LON);
        DetailOfRoute detail = openDetails(activity);
        RouteStep first = (RouteStep) detail.mRouteSteps.get(0);
        View row = row(detail, 0);
        assertEquals("东长安街", ((TextView) row.findViewById(R.id.tv_road_name)).getText().toString());
        // The expected text is built with the same Formatter the screen uses, so units and
        // rounding are not written into the test.
        assertEquals(new Formatter(activity).getDistance(first.nextDistance),
                ((TextView) row.findViewById(R.id.iv_turnning_distance)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.iv_action_turnning)).getDrawable());
        View last = row(detail, detail.mRouteSteps.size() - 1);
        // The final step has no road to avoid, so its button keeps its space in the layout but is
        // hidden.
        assertEquals(View.INVISIBLE, last.findViewById(R.id.btn_avoid_road).getVisibility());

        avoid(detail, 0);
        assertEquals("已避开东长安街，重新算路成功", ShadowToast.getTextOfLatestToast());
        // After a successful detour mRouteSteps holds the new route, so no step may use the
        // avoided road.
        for (Object step : detail.mRouteSteps) {
            assertTrue(!"东长安街".equals(((RouteStep) step).roadName));
        }
        Program.tap(activity, R.id.btn_start);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        // Navigation follows the re-planned route held by the details, not the one first
        // calculated.
        assertEquals(detail.mRoute.id, RouteOverviewTest.guide().getGuidingRoute().id);
    }

    @Test
    public void aFailedDetourIsUndoneAndAStepOpensItsJunction() {
        NavigationMapActivity activity = RouteOverviewTest.routeTo(EAST_LAT, EAST_LON);
        DetailOfRoute detail = openDetails(activity);
        avoid(detail, 0);
        // When no way round 东长安街 exists, the detour fails and is removed again, leaving the
        // calculation input's detour list empty.
        assertEquals("避开东长安街失败", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.mCalculationInput.getDetours().isEmpty());

        // The position is also passed as the item id, and clicking step 1 opens its junction.
        detail.mRoutesList.performItemClick(row(detail, 1), 1, 1);
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof DetailOfTurning);
    }
}
