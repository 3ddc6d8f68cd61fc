package com.autonavi.xm.navi.commonuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.favorite.FavoriteManager;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.favorites.FavoritesFragment;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;
import com.autonavi.xm.navi.search.FindDes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonUseFragmentTest {

    @After
    public void tearDown() {
        Program.end();
    }

    private static NavigationMapActivity openCommonUse() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_common_use);
        assertTrue(activity.getTopFragment() instanceof CommonUseFragment);
        return activity;
    }

    private static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        Program.idle();
    }

    private static void tapRow(NavigationMapActivity activity, ListView list, long itemId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == itemId) {
                list.performItemClick(null, i, itemId);
                Program.idle();
                return;
            }
        }
        throw new AssertionError("no row " + itemId);
    }

    @Test
    public void goHomeWithoutOnePicksItThenRoutesThere() throws Exception {
        FavoriteManager favorites = AnApi.getInstance().getFavoriteManager();
        NavigationMapActivity activity = openCommonUse();
        Poi place = new Poi("王府井", new LatLng(39914214, 116410886));
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT, place));

        Program.tap(activity, R.id.iv_back_home);
        tapDialog(R.id.btn_positive);
        assertTrue(activity.getTopFragment() instanceof FindDes);
        ListView rows = (ListView) Program.view(activity, R.id.find_des_listview).findViewById(R.id.list);
        tapRow(activity, rows, R.id.findSearchByFavorites);
        assertTrue(activity.getTopFragment() instanceof FavoritesFragment);
        ListView pois = (ListView) Program.view(activity, R.id.cl_favorites).findViewById(R.id.list);
        pois.performItemClick(null, 0, 0);
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        Program.tap(activity, R.id.btn_confirm);

        assertTrue(activity.getTopFragment() instanceof CommonUseFragment);
        List<FavoritePoi> home = favorites.getAll(FavoriteCategory.HOME);
        assertEquals("王府井", home.get(0).poi.getName());
        assertEquals(activity.getString(R.string.favorites_save_successfully), ShadowToast.getTextOfLatestToast());

        Program.tap(activity, R.id.iv_back_home);
        Program.idleFor(1000);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
    }
}
