/*
 * Tests the SearchResult list by opening it straight from an intent, filled with POIs from a real
 * keyword query through the SDK. search() collects the SDK's answer through a listener that lives
 * only for one idle. showResults() packs those POIs and the flags into the extras the list reads.
 * The tests check the result count, the distance sort toggle, the details of the picked POI and
 * the distance it carries. They also check that a phone search shows the phone number and that an
 * empty result leaves the list.
 */
package com.autonavi.xm.navi.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.poi.PoiManager;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    /** Guidance stops (the SDK outlives a test), then the program ends. */
    @After
    public void tearDown() {
        AnApi.getInstance().getGuideManager().stopGuide();
        Program.end();
    }

    @Test
    public void showsTheCountSortsByDistanceOrMatchAndOpensThePickedPoi() {
        NavigationMapActivity activity = Program.startOnMap();
        showResults(activity, search(activity, "王府井"), false);

        // Five results, in the order they come from the default query, with the district shown as
        // the address.
        assertEquals("5", Program.textOnTop(activity, R.id.tv_poi_count));
        assertEquals(Program.rows("王府井地铁站", "王府井百货大楼", "王府井停车场", "麦当劳(王府井店)", "东来顺(王府井店)"),
                Program.names(activity));
        assertEquals("北京市东城区", Program.textOnTop(activity, R.id.tv_poi_address));
        // The first tap sorts by distance. The second tap restores the match order, which the test
        // checks through its second row.
        Program.tap(activity, R.id.tb_distance_button);
        assertEquals(Program.rows("王府井地铁站", "麦当劳(王府井店)", "王府井百货大楼", "东来顺(王府井店)", "王府井停车场"),
                Program.names(activity));
        Program.tap(activity, R.id.tb_distance_button);
        assertEquals("王府井百货大楼", Program.names(activity).get(1));

        Program.pick(activity, "王府井百货大楼");
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        assertEquals("王府井百货大楼", Program.textOnTop(activity, R.id.tv_poi_name));
        assertEquals("王府井大街255号", Program.textOnTop(activity, R.id.tv_poi_addr));
    }

    @Test
    public void thePickedPoiKeepsItsDistance() {
        NavigationMapActivity activity = Program.startOnMap();
        Poi poi = search(activity, "王府井百货").get(0);
        // A one-element list, so the picked POI is the exact object returned by the query.
        showResults(activity, java.util.Arrays.asList(poi), false);
        Program.pick(activity, poi.getName());
        // The distance row must show Formatter's text for the POI's own distance value.
        assertEquals(new Formatter(activity).getDistance(poi.getDistance()), Program.textOnTop(activity, R.id.tv_poi_distance));
    }

    @Test
    public void aPhoneSearchShowsTheAreaCodeAndAnEmptyResultClosesTheList() {
        NavigationMapActivity activity = Program.startOnMap();
        // With byPhone set, the address column shows the POI's phone number instead.
        showResults(activity, search(activity, "王府井百货"), true);
        assertEquals("010-65126677", Program.textOnTop(activity, R.id.tv_poi_address));

        activity.onBackPressed();
        Program.idle();
        // An empty array closes the list, leaving NaviActionFragment on top.
        showResults(activity, new ArrayList<Poi>(), false);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
    }

    /** A keyword search through the SDK, as the keyword search screen sends it. */
    private static List<Poi> search(NavigationMapActivity activity, String keyword) {
        // Final so the anonymous listener can add to it. The list is filled only while
        // Program.idle() runs, and stays empty if no answer comes in that time.
        final List<Poi> pois = new ArrayList<Poi>();
        PoiManager.OnPoiQueryResultListener listener = new PoiManager.OnPoiQueryResultListener() {
            @Override
            public void onPoiQueryResult(PoiManager.PoiQueryResult result) {
                pois.addAll(result.getPois());
            }
        };
        PoiManager poiManager = AnApi.getInstance().getPoiManager();
        poiManager.addOnPoiQueryResultListener(listener);
        PoiManager.NameQuery query = new PoiManager.NameQuery(keyword);
        query.setOrderBy(PoiManager.OrderBy.DEFAULT);
        // seTtarget is used as named. The query is centred on the map's own location.
        query.seTtarget(activity.getAnMap().getMyLatLng());
        poiManager.query(query);
        Program.idle();
        // Removed after the idle, so a later query in the same test cannot append to this list.
        poiManager.removeOnPoiQueryResultListener(listener);
        return pois;
    }

    /** Opens the result list with the extras the keyword search gives it. */
    private static void showResults(NavigationMapActivity activity, List<Poi> pois, boolean byPhone) {
        Intent intent = new Intent(activity, SearchResult.class);
        // The array is sized to the list, so an empty list gives a zero-length array, not a null
        // extra.
        intent.putExtra("com.autonavi.xm.extra.POI_DATA", pois.toArray(new Poi[pois.size()]));
        intent.putExtra(SearchResult.EXTRA_SHOULD_SHOW_DETAIL_ADDRESS, false);
        intent.putExtra(SearchResult.EXTRA_BY_AROUND_SEARCH, false);
        intent.putExtra(SearchResult.EXTRA_BY_PHONE_SEARCH, byPhone);
        intent.putExtra("extra_is_request_poi", false);
        activity.startFragment(intent);
        Program.idle();
    }

}
