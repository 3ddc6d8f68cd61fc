/*
 * Checks the start of the navigation map activity under Robolectric: the engine and map it sets
 * up, the registration screen it launches, and the legal warning that must be agreed to or refused
 * before the map screen. Program.start stops on the warning, while Program.startOnMap leaves the
 * map screen on top. One test ends and restarts the program itself to see what the warning
 * remembers between starts.
 */
package com.autonavi.xm.navi.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navi.main.fragment.Warning;
import com.autonavi.xm.navi.register.activity.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationMapActivityTest {

    @After
    public void tearDown() {
        Program.end();
    }

    @Test
    public void startsTheEngineOpensRegistrationAndTheLegalStatement() {
        NavigationMapActivity activity = Program.start();

        // The engine's data source is checked by its folder name only.
        assertTrue(AnApi.getInstance().getDataSource().endsWith("autonavidata"));
        // The first activity started is registration; the disagree test consumes this intent to
        // reach the one after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.getTopFragment() instanceof Warning);
        assertNotNull(activity.getAnMap());
    }

    @Test
    public void agreeingShowsTheMapScreenWithItsOverlays() {
        NavigationMapActivity activity = Program.startOnMap();

        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);
        assertTrue(Program.view(activity, R.id.txt_current_time).isShown());
        assertTrue(Program.view(activity, R.id.map_switch_gps).isShown());
        Program.tapScreen(activity, 160, 240);
        for (int id : new int[] {R.id.btn_zoom_scale, R.id.btn_zoom_in, R.id.btn_menu, R.id.btn_keyword_search}) {
            assertTrue(Program.view(activity, id).isShown());
        }
    }

    @Test
    public void autoEnterCountsDownAndAcceptsOnlyAsChosen() {
        NavigationMapActivity activity = Program.start();
        // The countdown length comes from resources, so every wait below scales with it.
        int seconds = activity.getResources().getInteger(R.integer.navi_warning_time);
        CheckBox autoEnter = Program.view(activity, R.id.navi_warning_auto_enter_navi);

        assertFalse(autoEnter.isChecked());
        // While the box is unchecked, the warning stays even a second past the countdown.
        Program.idleFor(seconds * 1000 + 1000);
        assertTrue(activity.getTopFragment() instanceof Warning);
        // Checking the box starts the countdown from this tap. One second before it ends the
        // warning is still shown; one second after, the map screen is.
        Program.tap(activity, R.id.navi_warning_auto_enter_navi);
        Program.idleFor(seconds * 1000 - 1000);
        assertTrue(activity.getTopFragment() instanceof Warning);
        Program.idleFor(2000);
        assertTrue(activity.getTopFragment() instanceof NaviActionFragment);

        // After a restart the box is still checked, so the choice is kept between starts;
        // unchecking it and agreeing is kept the same way.
        Program.end();
        activity = Program.start();
        autoEnter = Program.view(activity, R.id.navi_warning_auto_enter_navi);
        assertTrue(autoEnter.isChecked());
        autoEnter.performClick();
        Program.tap(activity, R.id.navi_warning_agree);
        Program.end();
        activity = Program.start();
        assertFalse(((CheckBox) Program.view(activity, R.id.navi_warning_auto_enter_navi)).isChecked());
    }

    @Test
    public void disagreeingQuitsTheApplication() {
        NavigationMapActivity activity = Program.start();
        // Drops the registration intent so the next started intent is the one disagreeing sends.
        shadowOf(activity).getNextStartedActivity();
        Program.tap(activity, R.id.navi_warning_disagree);

        Intent quit = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.xm.action.QUIT_APPLICATION", quit.getAction());
        // Delivering the quit intent back to the activity finishes it.
        activity.onNewIntent(quit);
        assertTrue(activity.isFinishing());
    }
}
