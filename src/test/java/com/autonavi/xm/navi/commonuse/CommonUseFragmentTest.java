/*
 * Drives the map activity's common-use panel end to end. Each test opens the panel through
 * openCommonUse, taps its buttons through Program, and checks the fragment left on top along with
 * the favorites, settings, toasts, head-unit volume and started activities that result. Favorites
 * and settings come from the AnApi singleton, so tearDown stops guidance and ends the program
 * after every test. tapRow finds a list row by its item id rather than its position.
 */
package com.autonavi.xm.navi.commonuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.TextView;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.favorites.FavoriteEditorFragment;
import com.autonavi.xm.navi.search.Car4SSearch;
import com.vendor.headunit.YFInterface;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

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

    private NavigationMapActivity activity;

    @After
    public void tearDown() {
        // Guidance is stopped before Program.end because one test starts it and AnApi is reached
        // through getInstance.
        AnApi.getInstance().getGuideManager().stopGuide();
        Program.end();
    }

    /**
     * A tap on the map at (160, 240) comes before the common-use button, and the helper fails at
     * once unless CommonUseFragment is then on top.
     */
    private NavigationMapActivity openCommonUse() {
        activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_common_use);
        assertTrue(activity.getTopFragment() instanceof CommonUseFragment);
        return activity;
    }

    private static void tapRow(NavigationMapActivity activity, ListView list, long itemId) {
        // Rows are matched by adapter item id, so the find-destination row is found wherever it
        // sits; performItemClick gets no view, and the helper idles once after the click.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == itemId) {
                list.performItemClick(null, i, itemId);
                Program.idle();
                return;
            }
        }
        // Reached only when no row has the id, so a missing entry fails naming that id instead of
        // clicking some other row.
        throw new AssertionError("no row " + itemId);
    }

    @Test
    public void goHomeWithoutOnePicksItThenRoutesThere() throws Exception {
        FavoriteManager favorites = AnApi.getInstance().getFavoriteManager();
        openCommonUse();
        Poi place = new Poi("王府井", new LatLng(39914214, 116410886));
        favorites.save(new FavoritePoi(FavoriteCategory.DEFAULT, place));

        // With no home favorite yet, tapping home first asks through a dialog, and its positive
        // button leads to destination search.
        Program.tap(activity, R.id.iv_back_home);
        Program.tapDialog(R.id.btn_positive);
        assertTrue(activity.getTopFragment() instanceof FindDes);
        ListView rows = (ListView) Program.view(activity, R.id.find_des_listview).findViewById(R.id.list);
        tapRow(activity, rows, R.id.findSearchByFavorites);
        assertTrue(activity.getTopFragment() instanceof FavoritesFragment);
        ListView pois = (ListView) Program.view(activity, R.id.cl_favorites).findViewById(R.id.list);
        // Picks the first favorite, the one saved above, and confirms it in the browser as the new
        // home.
        pois.performItemClick(null, 0, 0);
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof PoiBrowser);
        Program.tap(activity, R.id.btn_confirm);

        assertTrue(activity.getTopFragment() instanceof CommonUseFragment);
        List<FavoritePoi> home = favorites.getAll(FavoriteCategory.HOME);
        assertEquals("王府井", home.get(0).poi.getName());
        assertEquals(activity.getString(R.string.favorites_save_successfully), ShadowToast.getTextOfLatestToast());

        // Now that home is set, the same button routes, and 500 ms of idle time lets the route
        // overview appear.
        Program.tap(activity, R.id.iv_back_home);
        Program.idleFor(500);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
    }

    @Test
    public void goingToTheCompanyWhileGuidingAsksFirst() throws Exception {
        FavoriteManager favorites = AnApi.getInstance().getFavoriteManager();
        favorites.save(new FavoritePoi(FavoriteCategory.HOME, new Poi("王府井", new LatLng(39914214, 116410886))));
        favorites.save(new FavoritePoi(FavoriteCategory.COMPANY, new Poi("国贸", new LatLng(39909100, 116459300))));
        openCommonUse();
        // Going home and pressing start begins guidance, which the later company tap must detect.
        Program.tap(activity, R.id.iv_back_home);
        Program.idleFor(250);
        Program.tap(activity, R.id.menu_start_navi_button);
        assertTrue(AnApi.getInstance().getGuideManager().isGuiding());

        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_common_use);
        Program.tap(activity, R.id.iv_back_company);
        // Declining the dialog keeps the panel open without routing; only the positive answer
        // leads to the route overview.
        Program.tapDialog(R.id.btn_negative);
        Program.idleFor(250);
        assertTrue(activity.getTopFragment() instanceof CommonUseFragment);
        Program.tap(activity, R.id.iv_back_company);
        Program.tapDialog(R.id.btn_positive);
        Program.idleFor(250);
        assertTrue(activity.getTopFragment() instanceof RouteOverview);
    }

    @Test
    public void savesTheCursorPlaceAndOpensFavoritesHistoryAndDealers() {
        openCommonUse();
        // Collect opens the editor without a chosen favorite; confirming saves one default
        // favorite and returns to the panel.
        Program.tap(activity, R.id.iv_back_collect);
        assertTrue(activity.getTopFragment() instanceof FavoriteEditorFragment);
        Program.tap(activity, R.id.favorite_editor_btn_confirm);
        assertEquals(activity.getString(R.string.qx_naviold_favorite_confirm_add_success),
                ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getTopFragment() instanceof CommonUseFragment);
        assertEquals(1, AnApi.getInstance().getFavoriteManager().getAll(FavoriteCategory.DEFAULT).size());

        // The record button lists the one saved favorite, the destroad button shows a history that
        // is empty because nothing was guided to, and near opens Car4SSearch.
        Program.tap(activity, R.id.iv_back_record);
        ListView list = (ListView) Program.view(activity, R.id.cl_favorites).findViewById(R.id.list);
        assertEquals(1, list.getCount());
        activity.onBackPressed();
        Program.idle();
        Program.tap(activity, R.id.iv_back_destroad);
        list = (ListView) Program.view(activity, R.id.cl_favorites).findViewById(R.id.list);
        assertEquals(0, list.getCount());
        activity.onBackPressed();
        Program.idle();
        Program.tap(activity, R.id.iv_back_near);
        assertTrue(activity.getTopFragment() instanceof Car4SSearch);
    }

    @Test
    public void trafficSwitchIsKeptAndShown() {
        openCommonUse();
        TextView label = Program.view(activity, R.id.txt_tmc);
        assertEquals(activity.getString(R.string.act_more_bt), label.getText().toString());

        // One tap turns traffic off: the label switches text, tmc_setting is stored false and the
        // external traffic status goes off, and reopening the panel must still show the stored
        // state.
        Program.tap(activity, R.id.iv_tmc_btn);
        assertEquals(activity.getString(R.string.act_more_bt1), label.getText().toString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("tmc_setting", true));
        assertFalse(activity.getExternalTmc().getTmcStatus());
        activity.onBackPressed();
        Program.idle();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_common_use);
        label = Program.view(activity, R.id.txt_tmc);
        assertEquals(activity.getString(R.string.act_more_bt1), label.getText().toString());

        Program.tap(activity, R.id.iv_tmc_btn);
        assertEquals(activity.getString(R.string.act_more_bt), label.getText().toString());
        assertTrue(activity.getExternalTmc().getTmcStatus());
    }

    @Test
    public void soundDialogStepsMutesAndSpeaks() {
        openCommonUse();
        Settings settings = AnApi.getInstance().getSettings();
        Program.tap(activity, R.id.iv_silent_btn);
        SeekBar bar = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.volume_seekbar);
        // The dialog opens with the seek bar at 63 while the head unit reports 11.
        assertEquals(63, bar.getProgress());
        assertEquals(11, YFInterface.getNaviVol(activity));

        // Each step moves the stored volume by 9 and the head-unit volume by 1: up gives 72 and
        // 12, and two downs give 54 and 10.
        Program.tapDialog(R.id.btn_up);
        assertEquals(72, settings.getInt("volume", -1));
        assertEquals(12, YFInterface.getNaviVol(activity));
        // The head unit's speech engine reports ready.
        ShadowTextToSpeech speech = shadowOf((TextToSpeech) ReflectionHelpers.getStaticField(AnApiUtils.class, "tts"));
        // The confirmation phrase is spoken only after the engine's init listener reports success,
        // so the test reads the static tts field and fires onInit itself.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(activity.getString(R.string.navi_after_set_navi_vol_broadcast), speech.getLastSpokenText());
        Program.tapDialog(R.id.btn_down);
        Program.tapDialog(R.id.btn_down);
        assertEquals(54, settings.getInt("volume", -1));
        assertEquals(10, YFInterface.getNaviVol(activity));

        // Muting drops the head-unit volume to 0 and leaves the stored 54 alone, and unmuting
        // restores 10.
        Program.tapDialog(R.id.mute_toggle);
        assertTrue(settings.getBoolean("mute", false));
        assertEquals(0, YFInterface.getNaviVol(activity));
        Program.tapDialog(R.id.mute_toggle);
        assertFalse(settings.getBoolean("mute", true));
        assertEquals(10, YFInterface.getNaviVol(activity));

        // Dismissing the dialog is what writes the volume into the navi_volume preference.
        ShadowDialog.getLatestDialog().dismiss();
        Program.idle();
        assertEquals(54, PreferenceManager.getDefaultSharedPreferences(activity).getInt("navi_volume", -1));

        // Mute is set and the dialog closed, then the dialog is reopened: the head unit must still
        // be at 0, so mute outlasts the dialog.
        Program.tap(activity, R.id.iv_silent_btn);
        Program.tapDialog(R.id.mute_toggle);
        ShadowDialog.getLatestDialog().dismiss();
        Program.idle();
        Program.tap(activity, R.id.iv_silent_btn);
        assertEquals(0, YFInterface.getNaviVol(activity));
    }

    @Test
    public void settingsOpensTheHeadUnitsSettingsApp() {
        openCommonUse();
        Program.tap(activity, R.id.navi_widget_settings);
        Intent started;
        // Activities started inside the app's own package are skipped until the first one from
        // another package, which must be the settings app opened at index 2 in a new task.
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && started.getComponent().getPackageName().equals(activity.getPackageName()));
        assertEquals(new ComponentName("com.yf.setup", "com.yf.setup.MainActivity"), started.getComponent());
        assertEquals(2, started.getIntExtra("index", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
