/*
 * Drives the area picker that the keyword searcher's city button opens. It checks that a province
 * list leads on to a city list, that the picked area replaces the searcher's city label, and that
 * later searches use that area. Each test opens the searcher with KeySearcherTest.openFromMap and
 * keeps the activity in a field, which city() reads, so a test must set it before calling city().
 * tearDown ends the program after every test.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.search.SearchResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {

    private NavigationMapActivity activity;

    @After
    public void tearDown() {
        Program.end();
    }

    /**
     * Reads the searcher's city button, where the picked area appears once the picker hands
     * control back.
     */
    private String city() {
        return ((TextView) Program.view(activity, R.id.btn_city)).getText().toString();
    }

    @Test
    public void aProvinceThenACityIsHandedBackToTheSearcher() {
        activity = KeySearcherTest.openFromMap();
        Program.tap(activity, R.id.btn_city);
        assertTrue(activity.getTopFragment() instanceof AreaPicker);
        assertEquals("选择省份", Program.title(activity));
        assertTrue(Program.isShown(activity, "天津市"));
        // The province list offers no nationwide entry, and municipalities such as 天津市 sit among
        // the provinces.
        assertFalse(Program.isShown(activity, "全国"));
        Program.row(activity, "广东省");
        assertEquals("选择城市", Program.title(activity));
        Program.row(activity, "广州市");

        // Picking a city goes straight back to the searcher without a further confirmation.
        assertTrue(activity.getTopFragment() instanceof KeySearcher);
        assertEquals("广州市", city());
        // Touching the field, tapping PICK once and then typing follows the same steps
        // KeySearcherTest uses, so live results can be checked for the new city.
        Program.touchField(activity);
        Program.tapKeys(activity, KeySearcherTest.PICK);
        Program.type(activity, "gzt");
        assertTrue(Program.isShown(activity, "广州塔"));
    }

    @Test
    public void aMunicipalityIsAWholeCityAndAProvinceIsSearchedWithoutLiveResults() {
        activity = KeySearcherTest.openFromMap();
        Program.tap(activity, R.id.btn_city);
        // Choosing a municipality opens its districts rather than handing back at once.
        Program.row(activity, "上海市");
        assertTrue(Program.isShown(activity, "浦东新区"));
        // Choosing the row with the municipality's own name again selects the whole city rather
        // than one of its districts.
        Program.row(activity, "上海市");
        assertEquals("上海市", city());
        Program.touchField(activity);
        Program.tapKeys(activity, KeySearcherTest.PICK);
        Program.type(activity, "dfmz");
        assertTrue(Program.isShown(activity, "东方明珠"));

        Program.tap(activity, R.id.btn_city);
        Program.row(activity, "广东省");
        // A province works the same way: its own name in its city list selects the whole province.
        Program.row(activity, "广东省");
        assertEquals("广东省", city());
        Program.touchField(activity);
        // The complete-check button is tapped here instead of PICK before typing.
        Program.tap(activity, R.id.btn_complete_check);
        Program.type(activity, "gzt");
        // With a whole province picked, no live result appears; only ENTER runs the search and
        // opens SearchResult.
        assertFalse(Program.isShown(activity, "广州塔"));
        Program.tapKeys(activity, KeySearcherTest.ENTER);
        assertTrue(activity.getTopFragment() instanceof SearchResult);
        assertTrue(Program.isShown(activity, "广州塔"));
    }
}
