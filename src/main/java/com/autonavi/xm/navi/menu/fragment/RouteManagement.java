/*
 * A route management menu screen for navigation that lists five actions: edit the route, overview,
 * simulation, route details, and swapping start and end. The four actions that depend on a route
 * are enabled to match whether guidance is running. onCreateView builds the list, posts the
 * current guide state through a main-looper handler, and registers a calculation listener with the
 * route manager; onDestroy unregisters it. Opening a sub-screen clears mIsPresent so that late
 * calculation results are ignored. Swapping reverses the guided route and recalculates it; on
 * success, guidance starts on the first returned route.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
import com.autonavi.xm.navi.base.widget.CompoundListView;
import com.autonavi.xm.navi.base.widget.ListViewAction;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.navigation.app.ProgressDialogFragment;

import java.util.ArrayList;

public class RouteManagement extends NaviFragment implements
        ActionListView.OnActionListener {
    /**
     * Boolean extra read from the route editor's result Intent; true makes this screen treat
     * guidance as stopped and disable the route-dependent actions.
     */
    public static String KEY_ROUTE_EDIT_RLT = "key_route_edit_rlt";

    /**
     * Passed to startFragmentForResult when opening the editor and matched again in
     * onActivityResult.
     */
    public static int REQUEST_CODE_ROUTE_EDIT = 1;

    /**
     * Shared id for showDialog and dismissDialog, so the calculation listener can close the dialog
     * opened by showDlgComputing.
     */
    private static final int DIALOG_ID_ROUTE_COMPUTING = 0;

    /** ActionListView中显示行程管理各项功能的集合 */
    private final ArrayList mActions = new ArrayList();
    private ActionListView mActionListView;
    private CompoundListView mCompoundListView;

    private boolean mIsGuide;
    NavigationMapActivity mHost;
    private AnMap mAnMap;

    NaviDialogFragment mDlgComputing;

    /**
     * Bound to the main looper so the list-view updates in the handle methods run on the UI
     * thread, even though the guide state is only posted here.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case WHAT_ON_ROUTE_RESULT:
                handleRouteResult((Route[]) msg.obj);
                break;
            case WHAT_ON_GO_BACK_RESULT:
                handleGoBackResult(msg.arg1);
                break;
            case WHAT_ON_GUIDE_STOP:
                handleGuideStatue(false);
                break;
            case WHAT_ON_GUIDE_START:
                handleGuideStatue(true);
                break;

            default:
                break;
            }
            super.handleMessage(msg);
        }

    };

    private RouteManager mRouteManager = null;

    private static final int WHAT_ON_ROUTE_RESULT = 0;
    private static final int WHAT_ON_GO_BACK_RESULT = 1;
    private static final int WHAT_ON_GUIDE_STOP = 2;
    private static final int WHAT_ON_GUIDE_START = 3;

    /**
     * Created in onCreateView; the same instance is removed and re-added before each swap, so it
     * is registered at most once.
     */
    private RouteManager.OnCalculationResultListener mOnCalculationResultListener;
    /**
     * Swallows Enter and D-pad centre so they never reach the default dispatch; other keys pass
     * through.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Acts only while this fragment is on top; a result of 0 reopens the map activity with the
     * recompute action, and any other value shows a failure toast.
     */
    final void handleGoBackResult(int rslt) {
        if (!isOnTop()) {
            return;
        }
        if (rslt == 0) {
            Intent intent = new Intent(mHost, NavigationMapActivity.class);
            intent.setAction("action.RECOMPUTE_MULTI_ROUTE");
            intent.setFlags(2);
            startFragment(intent);
        } else {
            mHost.showToast(R.string.navi_go_back_fail);
        }
    }

    /**
     * Cleared when a sub-screen is opened and set again in onResume or before a swap. While it is
     * false, the calculation listener returns early, so a result arriving behind another screen
     * does not start guidance.
     */
    boolean mIsPresent = true;

    /**
     * Keeps the guide flag and the enabled state of the four route actions in step, for example
     * true when guidance is running at creation.
     */
    final void handleGuideStatue(boolean isGuiding) {
        mIsGuide = isGuiding;
        setRouteItemEnable(mIsGuide);
    }

    /**
     * Only exactly one route enables the actions; null, empty or two routes disable them.
     */
    final void handleRouteResult(Route[] routes) {
        if (routes == null || routes.length != 1) {
            setRouteItemEnable(false);
            return;
        }
        setRouteItemEnable(true);
    }

    /**
     * Route edit is not in this set, so it stays enabled whatever the guide state.
     */
    private void setRouteItemEnable(boolean enable) {
        mActionListView.setActionEnabled(R.id.action_de_route,
                enable);
        mActionListView.setActionEnabled(R.id.action_route_overview,
                enable);
        mActionListView.setActionEnabled(
                R.id.action_route_simulation, enable);
        mActionListView.setActionEnabled(R.id.action_exchange_route,
                enable);
    }

    /**
     * Built once and reused; not cancelable by back, only through its cancel button.
     */
    private void showDlgComputing() {
        if (mDlgComputing == null) {
            mDlgComputing = new ProgressDialogFragment.Builder().setMessage(R.string.navi_route_calcing).setNegativeButton(R.string.navi_cmn_cancel).setCancelable(false).create();
        }
        showDialog(mDlgComputing, DIALOG_ID_ROUTE_COMPUTING);
    }

    @Override
    public void onAction(int actionId) {

        if (actionId == R.id.action_route_edit) {
            Intent intent = new Intent(mHost, RouteEditor.class);
            startFragmentForResult(intent, REQUEST_CODE_ROUTE_EDIT);
            mIsPresent = false;
        } else if (actionId == R.id.action_route_overview) {
            Intent intent = new Intent(mHost, RouteOverview.class);
            intent.putExtra("extra_start_guidance_on_destory", false);
            startFragment(intent);
            mIsPresent = false;
        } else if (actionId == R.id.action_route_simulation) {
            AnMap map = mHost.getAnMap();
            map.setMapType(MapType.DEFAULT);
            Intent intent = new Intent(mHost, Simulation.class);
            intent.putExtra("extra.EXTRA_IS_COME_FROM_ROUTE_MANAGEMENT", true);
            startFragment(intent);
            mIsPresent = false;
        } else if (actionId == R.id.action_de_route) {
            // With no guided route, nothing opens and mIsPresent keeps its value.
            Route route = mGuideManager.getGuidingRoute();
            if (route == null)
                return;
            Intent intent = new Intent(mHost, DetailOfRoute.class);
            intent.putExtra("extra.SELECTED_ROUTE", route);
            intent.putExtra("extra_is_traffic_enabled", false);
            intent.putExtra("extra.EXTRA_IS_FOR_ROUTE_MANAGEMENT", true);
            startFragment(intent);
            mIsPresent = false;
        } else if (actionId == R.id.action_exchange_route) {
            // Set before the calculation so the listener handles the result instead of dropping
            // it.
            mIsPresent = true;
            // 交换起终点
            mRouteManager
                    .removeOnCalculationResultListener(mOnCalculationResultListener);
            // Removing first prevents a second registration, which would make one result start
            // guidance twice.
            mRouteManager
                    .addOnCalculationResultListener(mOnCalculationResultListener);
            Route route = mGuideManager.getGuidingRoute();
            if (route == null)
                return;
            // Shown before the distance check, so the near-start case below must dismiss it again.
            showDlgComputing();
            // If the guided route's start lies within 100 (as measured by getPointDistance) of the
            // current position, swapping is refused with a toast and no calculation runs.
            if (AnApiUtils.getPointDistance(route.start.getPoi().getLatLng(),
                    mAnMap.getMyLatLng()) < 100) {
                if (mDlgComputing != null) {
                    mDlgComputing.dismissAllowingStateLoss();
                }
                mHost.showToast(R.string.route_management_already_in_start);
                return;
            }
            // The answer comes back asynchronously through mOnCalculationResultListener.
            CalculationInput input = mRouteManager.reverseRoute(route);
            mRouteManager.calculateRoute(input);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the editor's request with RESULT_OK is handled; other results are ignored.
        if (requestCode == REQUEST_CODE_ROUTE_EDIT && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra(KEY_ROUTE_EDIT_RLT, false)) {
                handleGuideStatue(false);
            }
        }
    }

    GuideManager mGuideManager = null;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setTitle(R.string.navi_route_management);
        setContentView(R.layout.route_management);
        // The host must be a NavigationMapActivity; the cast fails otherwise.
        mHost = (NavigationMapActivity) getActivity();
        mAnMap = mHost.getAnMap();
        mCompoundListView = (CompoundListView)findViewById(R.id.mCompoundListView);
        mActionListView = mCompoundListView.getListView();
        mActionListView.setOnActionListener(this);
        // Must follow the assignments of mHost and mActionListView, which setDataSource uses.
        setDataSource(mActionListView);
        mActionListView.setFocusableInTouchMode(false);

        mGuideManager = AnApi.getInstance().getGuideManager();
        mRouteManager = AnApi.getInstance().getRouteManager();
        // Posted rather than applied directly, so the enabled state is set after onCreateView
        // returns, on the main thread.
        if (mGuideManager.isGuiding()) {
            mHandler.sendEmptyMessage(WHAT_ON_GUIDE_START);
        } else {
            mHandler.sendEmptyMessage(WHAT_ON_GUIDE_STOP);
        }

        // 算路结果回调
        mOnCalculationResultListener = new RouteManager.OnCalculationResultListener() {

            @Override
            public void onCalculationResult(int what, CalculationResult result) {
                // Dismisses only a dialog that was built and has a view, so results not started
                // from a swap don't touch it.
                if (mDlgComputing != null && mDlgComputing.getView() != null) {
                    dismissDialog(DIALOG_ID_ROUTE_COMPUTING);
                }
                // The dialog is closed before this check, so it disappears even when the result is
                // ignored.
                if (!mIsPresent) {
                    return;
                }
                switch (result.getResultCode()) {
                // 算路成功
                case 0:
                    // Code 0 stores the input on the host, starts guidance on element 0 of the
                    // routes and opens the action fragment; codes 1 to 4 and any other value each
                    // show their own toast.
                    mHost.calculationInput = result.getCalculationInput();
                    Route route = (Route) result.getRoutes().get(0);
                    mGuideManager.startGuide(route);

                    Intent intent = new Intent(mHost, NaviActionFragment.class);
                    intent.setFlags(2);
                    startFragment(intent);
                    break;
                case 1:
                    mHost.showToast(R.string.navi_cmn_computer_fail);
                    break;
                case 4:
                    mHost.showToast(R.string.navi_must_below_end);
                    break;
                case 2:
                    mHost.showToast(R.string.navi_route_not_reach);
                    break;
                case 3:
                    mHost.showToast(R.string.route_management_already_in_start);
                    break;
                default:
                    mHost.showToast(R.string.navi_get_route_error);
                    break;
                }
            }

        };
        mRouteManager
                .addOnCalculationResultListener(mOnCalculationResultListener);
    }

    @Override
    public void onDestroy() {
        // Unregistered so the route manager no longer calls into a destroyed fragment.
        mRouteManager
                .removeOnCalculationResultListener(mOnCalculationResultListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a sub-screen re-arms result handling and resets the map to the default
        // type.
        mIsPresent = true;
        mAnMap.setMapType(MapType.DEFAULT);
    }

    /**
     * Fills the list with the route management actions.
     */
    public void setDataSource(ActionListView view) {
        // Appends five entries in display order; calling it again would add the same five again,
        // since mActions is never cleared.
        mActions.add(new ListViewAction(mHost, R.id.action_route_edit,
                R.drawable.route_edit_caption, R.string.navi_route_edit));
        mActions.add(new ListViewAction(mHost, R.id.action_route_overview,
                R.drawable.overview, R.string.navi_route_overview));
        mActions.add(new ListViewAction(mHost, R.id.action_route_simulation,
                R.drawable.to_simulate_button, R.string.navi_route_simulation));
        mActions.add(new ListViewAction(mHost, R.id.action_de_route,
                R.drawable.de_route, R.string.navi_de_route));
        mActions.add(new ListViewAction(mHost, R.id.action_exchange_route,
                R.drawable.exchange_route, R.string.navi_exchange_route));
        mActionListView.setActions(mActions);
    }
}
