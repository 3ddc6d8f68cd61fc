package com.autonavi.xm.navi.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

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
        pick(activity, "历史路线");
        assertTrue(activity.getTopFragment() instanceof Car4SSearch);
        assertEquals("北京市", text(activity, R.id.btnCity));
        assertEquals(rows("北京雪佛兰4S店"), names(activity));

        Program.tap(activity, R.id.btnCity);
        pick(activity, "上海市");
        assertEquals("上海市", text(activity, R.id.btnCity));
        assertEquals(rows("上海雪佛兰4S店"), names(activity));
        pick(activity, "上海雪佛兰4S店");
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        assertEquals("黄浦区西藏南路1200号", text(activity, R.id.tv_poi_addr));
        assertEquals("021-63451234", text(activity, R.id.tv_poi_tel));

        activity.onBackPressed();
        Program.idle();
        Program.tap(activity, R.id.btnCity);
        pick(activity, "广东省");
        pick(activity, "广州市");
        assertTrue(activity.getTopFragment() instanceof Car4SSearch);
        assertEquals(rows(), names(activity));
        assertEquals(activity.getString(R.string.error_poi_not_found), ShadowToast.getTextOfLatestToast());
    }

    private static List<String> rows(String... names) {
        return java.util.Arrays.asList(names);
    }

    /** The names of the shown rows, top to bottom. */
    private static List<String> names(NavigationMapActivity activity) {
        ListView list = findList(activity.getTopFragment().getView());
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_poi_name)).getText().toString());
        }
        return names;
    }

    private static String text(NavigationMapActivity activity, int id) {
        return ((TextView) activity.getTopFragment().getView().findViewById(id)).getText().toString();
    }

    /** Taps the row of the top screen's list that shows the text. */
    private static void pick(NavigationMapActivity activity, String text) {
        ListView list = findList(activity.getTopFragment().getView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                Program.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static ListView findList(View v) {
        if (v instanceof ListView && v.isShown()) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) v).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The texts shown in a view, in order. */
    private static List<String> texts(View v) {
        List<String> texts = new ArrayList<String>();
        if (v.isShown() && v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }
}
