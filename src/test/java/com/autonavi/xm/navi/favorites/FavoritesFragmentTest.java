/*
 * Tests the favorites list opened from the common-use panel: routing by row tap, details in the
 * browser, multi-select delete, and the history of guided destinations. openFavorites saves two
 * default favorites and opens the list. open reaches either list from the map, and name and tapRow
 * read and click rows by position. Favorites come from the shared FavoriteManager, so every test
 * saves what it needs first.
 */
package com.autonavi.xm.navi.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.favorite.FavoriteManager;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {
    private final FavoriteManager favorites = AnApi.getInstance().getFavoriteManager();
    private NavigationMapActivity activity;

    @After
    public void tearDown() {
        Program.end();
    }

    /** Two favorites saved, then the favorites of common use. */
    private ListView openFavorites() throws Exception {
        // Two favorites are saved, 王府井 then 国贸, and the delete test expects 王府井 at row 0.
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT, new Poi("王府井", new LatLng(39914214, 116410886))));
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT, new Poi("国贸", new LatLng(39909100, 116459300))));
        activity = Program.startOnMap();
        return open(R.id.iv_back_record);
    }

    /** The favorites or the history, from the map's common use. */
    private ListView open(int button) {
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_common_use);
        Program.tap(activity, button);
        assertTrue(activity.getTopFragment() instanceof FavoritesFragment);
        return (ListView) Program.view(activity, R.id.cl_favorites).findViewById(R.id.list);
    }

    private static String name(ListView list, int position) {
        // Reads the child view laid out at the position, so it only works for rows that are on
        // screen.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_favorite_name)).getText().toString();
    }

    private static void tapRow(ListView list, int position) {
        // Clicks with the row's laid-out view and its adapter item id, then idles so any fragment
        // change has happened before the caller checks.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Program.idle();
    }

    @Test
    public void tapRoutesToTheFavoriteAndDetailsOpenTheBrowser() throws Exception {
        ListView list = openFavorites();
        assertEquals(2, list.getCount());

        list.getChildAt(1).findViewById(R.id.btn_favorite_detail).performClick();
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        // The browser must show a computed distance, not the text Formatter gives for 0.
        assertFalse(new Formatter(activity).getDistance(0).equals(Program.textOnTop(activity, R.id.tv_poi_distance)));
        activity.onBackPressed();
        Program.idle();

        // The list is looked up again after coming back rather than reusing the earlier reference.
        list = (ListView) Program.view(activity, R.id.cl_favorites).findViewById(R.id.list);
        tapRow(list, 0);
        Program.idleFor(250);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
    }

    @Test
    public void cancellingTheComputingDialogAtOnceKeepsTheList() throws Exception {
        ListView list = openFavorites();
        tapRow(list, 0);
        // Cancels the route-computing dialog at once; after a full second the list must still be
        // on top, so no route screen opens later.
        Program.tapDialog(com.autonavi.xm.navigation.lib.R$id.button_negative);
        Program.idleFor(1000);
        assertTrue(activity.getTopFragment() instanceof FavoritesFragment);
    }

    @Test
    public void deletesTheCheckedOnesThenClearsAll() throws Exception {
        ListView list = openFavorites();
        Program.tap(activity, R.id.txt_favorites_delete);
        // Confirming with no row checked deletes nothing.
        Program.tap(activity, R.id.txt_favorites_confirm);
        assertEquals(2, favorites.getAll(FavoriteCategory.DEFAULT).size());

        Program.tap(activity, R.id.txt_favorites_delete);
        // In delete mode a row tap checks the row instead of routing; deleting it after
        // confirmation leaves 国贸 and shows a success toast.
        tapRow(list, 0);
        Program.tap(activity, R.id.txt_favorites_confirm);
        Program.tapDialog(R.id.btn_positive);
        assertEquals("国贸", favorites.getAll(FavoriteCategory.DEFAULT).get(0).poi.getName());
        assertEquals(1, list.getCount());
        assertEquals(activity.getString(R.string.tips_delete_success), ShadowToast.getTextOfLatestToast());

        Program.tap(activity, R.id.txt_favorites_delete);
        // Check-all followed by confirm empties the list, and the delete button is then disabled.
        Program.tap(activity, R.id.chk_favorites_all);
        Program.tap(activity, R.id.txt_favorites_confirm);
        Program.tapDialog(R.id.btn_positive);
        assertTrue(favorites.getAll(FavoriteCategory.DEFAULT).isEmpty());
        assertEquals(0, list.getCount());
        View delete = Program.view(activity, R.id.txt_favorites_delete);
        assertFalse(delete.isEnabled());
    }

    @Test
    public void theHistoryShowsTheDestinationsGuidedToNewestFirst() throws Exception {
        openFavorites();
        // Three guidance runs go to 王府井, 国贸 and 王府井 again, with guidance stopped and the favorites
        // list reopened after each one.
        for (String place : Program.rows("王府井", "国贸", "王府井")) {
            Program.pick(activity, place);
            Program.idleFor(250);
            Program.tap(activity, R.id.menu_start_navi_button);
            AnApi.getInstance().getGuideManager().stopGuide();
            open(R.id.iv_back_record);
        }
        Program.back(activity);
        Program.tap(activity, R.id.iv_back_destroad);
        ListView list = (ListView) Program.view(activity, R.id.cl_favorites).findViewById(R.id.list);
        // The history holds two rows: the repeated 王府井 appears once, first as the newest.
        assertEquals(2, list.getCount());
        assertEquals("王府井", name(list, 0));
        assertEquals("国贸", name(list, 1));
    }
}
