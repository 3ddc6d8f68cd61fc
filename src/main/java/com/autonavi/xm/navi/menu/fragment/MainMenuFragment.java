/*
 * Main menu page with six actions. onCreateView inflates a compound list, and setDataSource fills
 * mActions in display order and gives it to the ActionListView. onAction maps the picked action id
 * either to starting a page with startFragment or to an exit confirmation dialog. onDialogClick
 * then sends a quit action to NavigationMapActivity only when the positive button of that dialog
 * is chosen.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
import com.autonavi.xm.navi.base.widget.ActionListView.OnActionListener;
import com.autonavi.xm.navi.base.widget.CompoundListView;
import com.autonavi.xm.navi.base.widget.ListViewAction;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog.Builder;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.search.Car4SSearch;
import com.autonavi.xm.navi.search.FindDes;
import com.autonavi.xm.navi.setting.fragment.SystemSettings;
import com.autonavi.xm.navi.setting.fragment.VersionInfoFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.ArrayList;

public class MainMenuFragment extends NaviFragment implements OnActionListener {
    // view area
    private CompoundListView mCompoundListView;
    private ActionListView mActionListView;
    /**
     * Backing list for the menu rows, filled by setDataSource; the order of the adds is the order
     * shown on screen.
     */
    private final ArrayList mActions = new ArrayList();

    // activity
    private NavigationMapActivity mHost;

    /**
     * The id given to showDialog for the exit prompt and matched again in onDialogClick to tell
     * which dialog answered.
     */
    private static final int DIALOG_ID_EXIT_APPLICATION = 1;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ENTER and DPAD_CENTER are swallowed by returning true; every other key goes to the
        // superclass.
        int keyCode = event.getKeyCode();
        switch (keyCode) {
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_DPAD_CENTER:
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onAction(int id) {
        // Each action id opens a different page by putting its class in the intent given to
        // startFragment; an id that matches no branch does nothing.
        if (id == R.id.action_end) {
            Intent intent = new Intent(mHost, FindDes.class);
            startFragment(intent);
        } else {
            if (id == R.id.action_add) {
                Intent intent = new Intent(mHost, RouteManagement.class);
                startFragment(intent);
            } else if (id == R.id.action_navi_setting) {
                Intent intent1 = new Intent(mHost, SystemSettings.class);
                startFragment(intent1);
            } else if (id == R.id.action_hisroute) {
                Intent intent_404 = new Intent(mHost, Car4SSearch.class);
                startFragment(intent_404);
            } else if (id == R.id.action_about) {
                Intent intent2 = new Intent(mHost, VersionInfoFragment.class);
                startFragment(intent2);
            } else if (id == R.id.action_exit) {
                // The exit dialog is not cancelable, so it closes only through one of its two
                // buttons.
                NaviAlertDialog dialog = new Builder().setPositiveButton(R.string.navi_app_exit, R.drawable.bg_dialog_button_exit)
                .setNegativeButton(R.string.navi_cancel, R.drawable.bg_dialog_button).setCancelable(false).create();
                showDialog(dialog, DIALOG_ID_EXIT_APPLICATION);
            }
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setTitle(R.string.main_menu);
        setContentView(R.layout.view_setting_compoundlist);

        // The host must be NavigationMapActivity; it is the context for the rows and the intents.
        mHost = (NavigationMapActivity) getActivity();

        mCompoundListView = (CompoundListView) findViewById(R.id.compound_listview);
        mActionListView = mCompoundListView.getListView();

        setDataSource(mActionListView);

        // The list does not take focus in touch mode, so a touch triggers the action directly
        // instead of first moving focus.
        mActionListView.setFocusableInTouchMode(false);
        mActionListView.setOnActionListener(this);
    }

    private void setDataSource(ActionListView actionListView) {
        mActions.add(new ListViewAction(mHost, R.id.action_end, R.drawable.bg_sub_btn_search, R.string.navi_search_title));
        mActions.add(new ListViewAction(mHost, R.id.action_add, R.drawable.bg_sub_btn_route_management, R.string.routemanage));
        mActions.add(new ListViewAction(mHost, R.id.action_navi_setting, R.drawable.bg_sub_btn_setting, R.string.navi_system_setting));
        mActions.add(new ListViewAction(mHost, R.id.action_hisroute, R.drawable.about_history_route, R.string.history_routes));
        mActions.add(new ListViewAction(mHost, R.id.action_about, R.drawable.bg_sub_route_guidence, R.string.version_info));
        mActions.add(new ListViewAction(mHost, R.id.action_exit, R.drawable.bg_sub_btn_exit, R.string.navi_exit));
        actionListView.setActions(mActions);
    }

    @Override
    public void onDialogClick(NaviDialogFragment dialog, int result) {
        int id = dialog.getDialogId();
        switch (id) {
        case DIALOG_ID_EXIT_APPLICATION:
            // Only the exit button quits; the cancel button just dismisses the dialog.
            if (result == Dialog.BUTTON_POSITIVE) {
                exitApplication();
            }
            break;
        }
    }

    // method
    private void exitApplication() {
        Intent intent = new Intent(getActivity(), NavigationMapActivity.class);
        intent.setAction("com.autonavi.xm.action.QUIT_APPLICATION");
        // FLAG_ACTIVITY_SINGLE_TOP delivers the intent to an existing NavigationMapActivity at the
        // top of the task instead of creating a new one; the action string is what sets this
        // intent apart from a normal launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
