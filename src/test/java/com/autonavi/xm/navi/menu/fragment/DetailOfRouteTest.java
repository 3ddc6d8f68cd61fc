package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertTrue;

import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailOfRouteTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void explore() {
        NavigationMapActivity activity = RouteOverviewTest.routeTo(RouteOverviewTest.WANGFUJING_LAT, RouteOverviewTest.WANGFUJING_LON);
        activity.getWindow().getDecorView().getViewRootImpl().touchModeChanged(true);
        Program.idle();
        System.out.println("TOUCH " + activity.getWindow().getDecorView().isInTouchMode());
        Program.tap(activity, R.id.menu_route_details_button);
        System.out.println("DONE");
        assertTrue(activity.getTopFragment() instanceof DetailOfRoute);
    }
}
