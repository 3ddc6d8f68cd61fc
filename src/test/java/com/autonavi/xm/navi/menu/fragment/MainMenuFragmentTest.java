/*
 * Tests the main menu and provides the action-list helpers that other tests share. openMenu
 * reaches the menu from the map. enabled and pick find a row of the top fragment's action list by
 * matching the adapter's item id against an action id, so rows are found by action rather than by
 * position. One test walks five actions and checks the fragment class each one pushes. The other
 * follows the exit dialog to the quit intent and feeds it back to the activity.
 * RouteOverviewTest.close runs after each test.
 */
package com.autonavi.xm.navi.menu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;

import com.autonavi.xm.navi.Program;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.search.Car4SSearch;
import com.autonavi.xm.navi.search.FindDes;
import com.autonavi.xm.navi.setting.fragment.SystemSettings;
import com.autonavi.xm.navi.setting.fragment.VersionInfoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MainMenuFragmentTest {

    @After
    public void tearDown() {
        RouteOverviewTest.close();
    }

    static NavigationMapActivity openMenu() {
        // The overload taking an activity lets callers that are already guiding reach the menu
        // without starting over.
        return openMenu(Program.startOnMap());
    }

    static NavigationMapActivity openMenu(NavigationMapActivity activity) {
        Program.tapScreen(activity, 160, 240);
        Program.tap(activity, R.id.btn_menu);
        assertTrue(activity.getTopFragment() instanceof MainMenuFragment);
        return activity;
    }

    /** Whether the row of the top screen's action list that carries this action is enabled. */
    static boolean enabled(NavigationMapActivity activity, int actionId) {
        // The list is found by a fixed numeric id, and each row's adapter item id is compared with
        // the action id.
        ActionListView list = (ActionListView) activity.getTopFragment().getView().findViewById(2131230866);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == actionId) {
                return adapter.isEnabled(i);
            }
        }
        // An action missing from the list fails with its resource entry name rather than a bare
        // number.
        throw new AssertionError("no action " + activity.getResources().getResourceEntryName(actionId));
    }

    /** Taps the row of the top screen's action list that carries this action. */
    static void pick(NavigationMapActivity activity, int actionId) {
        ActionListView list = (ActionListView) activity.getTopFragment().getView().findViewById(2131230866);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == actionId) {
                // A disabled row fails here instead of being clicked, so a test cannot pass by
                // tapping a row the user could not.
                assertTrue("disabled", adapter.isEnabled(i));
                // The row view is taken from the adapter rather than from the visible children,
                // and the action id is passed as the item id.
                list.performItemClick(adapter.getView(i, null, list), i, actionId);
                Program.idle();
                return;
            }
        }
        throw new AssertionError("no action " + activity.getResources().getResourceEntryName(actionId));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        NavigationMapActivity activity = openMenu();
        // actions and screens are parallel arrays: index i pairs an action with the fragment it
        // opens, for example action_about with VersionInfoFragment.
        int[] actions = {R.id.action_end, R.id.action_add, R.id.action_navi_setting, R.id.action_hisroute,
                R.id.action_about};
        Class<?>[] screens = {FindDes.class, RouteManagement.class, SystemSettings.class, Car4SSearch.class,
                VersionInfoFragment.class};
        for (int i = 0; i < actions.length; i++) {
            pick(activity, actions[i]);
            // The classes are compared exactly, so a subclass of the expected screen would fail.
            assertEquals(screens[i], activity.getTopFragment().getClass());
            // Going back after each entry returns to the menu, so the next pick finds the menu's
            // list on top.
            activity.onBackPressed();
            Program.idle();
            assertTrue(activity.getTopFragment() instanceof MainMenuFragment);
        }
    }

    @Test
    public void exitAsksThenQuits() {
        NavigationMapActivity activity = openMenu();
        pick(activity, R.id.action_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // This is cleared so that the next started activity read below is the one the dialog's
        // positive button launches.
        shadowOf(activity).clearNextStartedActivities();
        dialog.findViewById(R.id.btn_positive).performClick();
        Program.idle();
        Intent quit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationMapActivity.ACTION_QUIT_APPLICATION, quit.getAction());
        // The test reads the quit intent from the shadow, so it hands the intent to the activity
        // by calling onNewIntent through reflection.
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", ClassParameter.from(Intent.class, quit));
        assertTrue(activity.isFinishing());
    }
}
