package com.autonavi.xm.navi.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.CameraUpdateFactory;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void rowsOpenTheirPagesAndFactoryResetOffersTheRestart() {
        NavigationMapActivity activity = openSystemSettings();
        int[] pages = {R.id.action_voice, R.id.action_language, R.id.action_update};
        for (int page : pages) {
            Program.pickAction(activity, page);
            assertTrue(activity.getTopFragment() instanceof SettingFragment);
            assertEquals(page, activity.getTopFragment().getIntent().getIntExtra("action_type", 0));
            activity.onBackPressed();
            Program.idle();
        }
        Program.pickAction(activity, R.id.action_gps);
        assertTrue(activity.getTopFragment() instanceof GpsInfoFragment);
        activity.onBackPressed();
        Program.idle();

        View reset = Program.findActionList(activity.getTopFragment().getView()).getAction(R.id.action_factory_reset).getView();
        assertEquals("恢复出厂设置", ((TextView) reset.findViewById(android.R.id.text1)).getText().toString());
        Settings settings = AnApi.getInstance().getSettings();
        settings.putInt("volume", 27);
        settings.save();
        Program.pickAction(activity, R.id.action_factory_reset);
        click(R.id.btn_positive);
        assertEquals(-1, settings.getInt("volume", -1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(activity).getNextStartedActivity();
        click(R.id.button_positive);

        Intent quit = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.xm.action.QUIT_APPLICATION", quit.getAction());
        newIntent(activity, quit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aResetThatCannotBeWrittenShowsItsToast() throws Exception {
        NavigationMapActivity activity = openSystemSettings();
        Settings settings = AnApi.getInstance().getSettings();
        settings.putInt("volume", 27);
        settings.save();
        // the settings' folder is gone and cannot be made again: the reset cannot be written
        File folder = new File(activity.getDataDir(), "shared_prefs");
        for (File file : folder.listFiles()) {
            file.delete();
        }
        assertTrue(folder.delete());
        try {
            assertTrue(folder.createNewFile());
            Program.pickAction(activity, R.id.action_factory_reset);
            click(R.id.btn_positive);

            assertEquals(activity.getString(R.string.factory_reset_fail), ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            folder.delete();
        }
    }

    @Test
    public void openedWithTheSettingsActionItReturnsToTheMap() {
        NavigationMapActivity activity = Program.startOnMap();
        newIntent(activity, new Intent("com.autonavi.xm.action.SETTINGS"));
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof SystemSettings);
        AnMap map = activity.getAnMap();
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(31230416, 121473701)));
        assertEquals(31230416, map.getCameraPosition().target.latitude);

        activity.onBackPressed();
        Program.idle();
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        assertNull(Program.findActionList(activity.getWindow().getDecorView()));
        assertEquals(map.getMyLocation().position.latitude, map.getCameraPosition().target.latitude);
        assertEquals(map.getMyLocation().position.longitude, map.getCameraPosition().target.longitude);
    }

    private static NavigationMapActivity openSystemSettings() {
        NavigationMapActivity activity = Program.startOnMap();
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        Program.pickAction(activity, R.id.action_navi_setting);
        assertTrue(activity.getTopFragment() instanceof SystemSettings);
        return activity;
    }

    /** The intent reaches the running map activity, as its singleTop launch mode delivers it. */
    private static void newIntent(NavigationMapActivity activity, Intent intent) {
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", ClassParameter.from(Intent.class, intent));
        Program.idle();
    }

    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Program.idle();
    }

}
