/*
 * Drives the map activity from its menu into the 4S dealer search (Car4SSearch) and checks the
 * dealer list for the default city. It then switches to another city, opens a dealer's details in
 * PoiBrowser and returns. Last, it picks a province and then a city that has no dealers, and
 * expects an empty list and the not-found toast.
 */
package com.autonavi.xm.navi.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Car4SSearchTest {

    /** Guidance stops (the SDK outlives a test), then the program ends. */
    @After
    public void tearDown() {
        AnApi.getInstance().getGuideManager().stopGuide();
        Program.end();
    }

    @Test
    public void listsTheDealersOfTheCityChangesCityAndOpensOne() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.pick(activity, "历史路线");
        assertTrue(activity.getTopFragment() instanceof Car4SSearch);
        assertEquals("北京市", Program.textOnTop(activity, R.id.btnCity));
        assertEquals(Program.rows("北京雪佛兰4S店"), Program.names(activity));

        // The city button opens a picker. Picking a city puts its name on the button and reloads
        // the list for that city.
        Program.tap(activity, R.id.btnCity);
        Program.pick(activity, "上海市");
        assertEquals("上海市", Program.textOnTop(activity, R.id.btnCity));
        assertEquals(Program.rows("上海雪佛兰4S店"), Program.names(activity));
        Program.pick(activity, "上海雪佛兰4S店");
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        assertEquals("黄浦区西藏南路1200号", Program.textOnTop(activity, R.id.tv_poi_addr));
        assertEquals("021-63451234", Program.textOnTop(activity, R.id.tv_poi_tel));

        // Back leaves the dealer details for the list. The idle lets that step finish before the
        // city button is tapped again.
        activity.onBackPressed();
        Program.idle();
        Program.tap(activity, R.id.btnCity);
        // A province takes a second pick for one of its cities. With no dealers the screen stays
        // on Car4SSearch with no rows, and the failure is told only by the toast.
        Program.pick(activity, "广东省");
        Program.pick(activity, "广州市");
        assertTrue(activity.getTopFragment() instanceof Car4SSearch);
        assertEquals(Program.rows(), Program.names(activity));
        assertEquals(activity.getString(R.string.error_poi_not_found), ShadowToast.getTextOfLatestToast());
    }

}
