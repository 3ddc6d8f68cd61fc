/*
 * Shows one calculated route's totals and its list of route steps, and lets the user avoid a step
 * and recalculate. onCreateView fills the header and adapter from the arguments. A row's avoid
 * button stores its step in mRouteStep, and confirming the dialog calls routeRecomputing. The
 * calculation listener then swaps in the route for the current rule and updates the list, while
 * correction results and replies from the turning screen replace mRoute through refreshView.
 * mIsPresent stops calculation callbacks from touching the UI while the fragment is paused or
 * destroyed.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.guide.GuideManager.OnGuideListener;
import com.autonavi.navigation.api.guide.SimulationGuidePlayer;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.RouteManager.OnCalculationResultListener;
import com.autonavi.navigation.api.route.RouteManager.OnCorrectionResultListener;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.CalculationRule;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RouteStep;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.util.ResUtil;
import com.autonavi.xm.navi.base.widget.CircularListView;
import com.autonavi.xm.navi.base.widget.CompoundCirListView;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.navigation.app.ProgressDialogFragment;
import com.autonavi.xm.text.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线详情
 */
public class DetailOfRoute extends NaviFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Dialog ids passed to showDialog and dismissDialog; onDialogClick switches on the id the
     * answered dialog reports to decide what to do.
     */
    private static final int DIALOG_ID_ROUTE_RECOMPUTING = 0;
    private static final int DIALOG_ID_ROUTE_CORRECTING = 1;
    private static final int DIALOG_ID_AVOID_ROAD = 1;
    /**
     * Request ids passed to calculateRoute; the result listener compares against them to choose
     * which route supplies the new step list.
     */
    private static final int SINGLE_CALCULATION_REQUEST = 0; // 单条线路重算
    private static final int MULTI_CALCULATION_REQUEST = 1; // 全部 路线重算

    public static final String EXTRA_SELECTED_CALCULATE_ROUTE = "extra.SELECTED_ROUTE";
    public static final String EXTRA_SELECTED_CALCULATE_RULE = "extra.SELECTED_RULE";
    public static final String EXTRA_CALCULATE_ROUTE_INPUT = "extra.CALCULATE_ROUTE_INPUT";
    public static final String EXTRA_IS_FOR_ROUTE_MANAGEMENT = "extra.EXTRA_IS_FOR_ROUTE_MANAGEMENT";

    public static final String EXTRA_DEVIATED_RESULT = "extra.EXTRA_DEVIATED_RESULT";

    /**
     * key_routes_result 把计算结果回传
     */
    public static final String KEY_ROUTES_RESULT ="key_routes_result";
    /**
     * Request code for the turning-detail screen opened from onItemClick; onActivityResult reads
     * any RESULT_OK reply the same way without checking it.
     */
    private static final int REQUEST_CODE_IS_TURNING = 10;

    /** 当前选中的线路计算规则 */
    CalculationRule mCalculationRule = null;
    /**
     * Input of the last calculation; routeRecomputing rebuilds it from mRoute and the result
     * listener replaces it with the result's input.
     */
    CalculationInput mCalculationInput;
    /**
     * Last successful calculation result; it stays null until a recalculation succeeds, so the
     * result handed back on exit can be null.
     */
    CalculationResult mResult;
    Route mRoute;
    List mRouteSteps;
    /**
     * Step chosen for avoidance, set from a row button's tag or from the turning screen's reply;
     * routeRecomputing adds it as a detour.
     */
    RouteStep mRouteStep;
    TextView mTvTolls;
    TextView mTvTotalDistance;
    TextView mTvExpectedTime;
    GuideRoadInfoAdapter mGuideRoadInfoAdapter;
    private CompoundCirListView mCompoundCirListView;
    CircularListView mRoutesList;
    private ProgressDialogFragment mDlgRouteRecomputing;
    private NaviDialogFragment mDlgRouteCorrectiong;
    private NaviAlertDialog mDlgAvoidRoad;
    private RouteManager mRouteManager;
    private GuideManager mGuideManager;
    private OnCalculationResultListener mOnCalculationResultListener;
    private OnCorrectionResultListener mOnCorrectionResultListener;
    /**
     * Read from GuideManager when the view is created; the simulation listener clears it when
     * guidance ends.
     */
    boolean mIsGuiding = false;
    NavigationMapActivity mHost;  // 上下文
    AnMap mAnMap;
    private Button btn_start;
    private Button btn_pause;
    private Button btn_stop;
    // 该详情界面是否是从管理路线界面跳转过来的
    private boolean mIsFromRouteManagement = false;
    /**
     * False between onPause and onResume and after onDestroy; while it is false the calculation
     * listener returns at once and ignores the result entirely.
     */
    boolean mIsPresent = true;
    // 路线重算 监听置标志
    boolean mIsRouteRecompting = false;
    /**
     * Copied from the start-guidance argument; with mIsRouteRecompting it lets the start button
     * begin guidance and is forwarded to the turning screen.
     */
    private boolean mExtrIsStartGuidanceOnDestory = false;
    // 路况
    private boolean mIsTrafficEnabled = false;

    Formatter mFormatter;
    int mTotalDistance;
    private final int mMyPointIndex = 0;
    private final int mPointIndex = 0;
    private final SimulationGuidePlayer mSimulationGuidePlayer = null;
    /**
     * Simulated guidance callbacks: start marks the host as first, end clears mIsGuiding, and both
     * end and stop recentre the map on the current location.
     */
    private final OnGuideListener mOnGuideListener = new OnGuideListener() {
        @Override
        public void onStart() {
            mHost.setFirst(true);
        }

        @Override
        public void onGuiding(GuideInfo info) {

        }

        @Override
        public void onEnd() {
            DetailOfRoute.this.mIsGuiding = false;
            mAnMap.gotoMyLocation();
        }

        @Override
        public void onStop() {
            mAnMap.gotoMyLocation();
        }
    };


    /**
     * Binds views and managers, loads the route from the arguments, then registers the calculation
     * and correction listeners that onDestroy removes.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        setTitle(R.string.navi_config_route_detail);
        setContentView(R.layout.detail_of_route_listview);
        mHost = (NavigationMapActivity) getActivity();
        mAnMap = mHost.getAnMap();
        mGuideManager = AnApi.getInstance().getGuideManager();
        mRouteManager = AnApi.getInstance().getRouteManager();
        mIsGuiding = mGuideManager.isGuiding();
        mFormatter = new Formatter(mHost);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_pause).setOnClickListener(this);
        mTvTotalDistance = (TextView) findViewById(R.id.tv_total_distance);
        mTvExpectedTime = (TextView) findViewById(R.id.tv_expect_time);
        mTvTolls = (TextView) findViewById(R.id.tv_tolls);
        // The compound view wraps the circular list; the inner list receives the click listener,
        // the adapter and the empty view.
        mCompoundCirListView = (CompoundCirListView) findViewById(R.id.route_detail_listview);
        mRoutesList = mCompoundCirListView.getListView();
        mRoutesList.setOnItemClickListener(this);
        mGuideRoadInfoAdapter = new GuideRoadInfoAdapter(this, getActivity());
        mRoutesList.setFocusableInTouchMode(false);
        // Must come after mRoutesList is set, because setEmptyView adds the view to the list's
        // parent.
        setEmptyView(View.inflate(mHost, R.layout.navi_empty_listview, null));
        Bundle bundle = getArguments();
        // With no arguments, or no route among them, the header stays blank and no adapter is set
        // on the list.
        if (bundle != null) {
            mRoute = bundle.getParcelable(EXTRA_SELECTED_CALCULATE_ROUTE);
            mExtrIsStartGuidanceOnDestory = getArguments().getBoolean("extra_start_guidance_on_destory", false);
            mIsTrafficEnabled = getArguments().getBoolean("extra_is_traffic_enabled", false);
            // The passed route's rule selects, by its ordinal, which route to take from later
            // multi-route results.
            mCalculationRule = mRoute != null ? mRoute.rule : null;
            mCalculationInput = bundle.getParcelable(EXTRA_CALCULATE_ROUTE_INPUT);
            mIsFromRouteManagement = bundle.getBoolean(EXTRA_IS_FOR_ROUTE_MANAGEMENT, false);
            if (mRoute != null) {
                mTvTotalDistance.setText(mFormatter.getDistance(mRoute.totalDistance));
                mTotalDistance = mRoute.totalDistance;
                mTvExpectedTime.setText(TextFormatter.formatElapsedTime(mHost,
                        mRoute.totalArrivalTime));
                // Toll gate count followed by a unit string, e.g. 3 gates show as 3 and then the
                // unit.
                mTvTolls.setText(mRoute.totalTollGate + "" + mHost.getString(R.string.navi_company));
                mRouteSteps = mRoute.getRouteSteps();
                mGuideRoadInfoAdapter.setData(mRouteSteps);
                mRoutesList.setAdapter(mGuideRoadInfoAdapter);
            }
        } else {
            Log.e("==========", "没有参数传入");
        }
        // A boolean resource switches one view, looked up by a raw numeric id, between visible and
        // gone.
        if(getResources().getBoolean(R.bool.support_avoid_road)){
            findViewById(2131230898).setVisibility(View.VISIBLE);
        }else{
            findViewById(2131230898).setVisibility(View.GONE);
        }
        // Created once per fragment instance and registered on the RouteManager from AnApi, so
        // onDestroy must remove it.
        if (mOnCalculationResultListener == null) {
            mOnCalculationResultListener = new OnCalculationResultListener() {
                @Override
                public void onCalculationResult(int requestId,
                                                CalculationResult result) {
                    if (!mIsPresent) {
                        return;
                    }
                    dismissDialog(DIALOG_ID_ROUTE_RECOMPUTING);
                    // Codes 1 to 4 each show their own failure toast and any other nonzero code
                    // shows a generic one; only 0 goes on to update the route.
                    int resultCode = result.getResultCode();
                    if (resultCode == 0) {
                    } else if (resultCode == 1) {
                        mHost.showToast(R.string.navi_calculation_failed_cars);
                        return;
                    } else if (resultCode == 4) {
                        mHost.showToast(R.string.navi_calculation_failed_motorcycle);
                        return;
                    } else if (resultCode == 3) {
                        mHost.showToast(R.string.navi_calculation_failed_csms);
                        return;
                    } else if (resultCode == 2) {
                        mHost.showToast(R.string.navi_calculation_failed_server);
                        return;
                    } else {
                        mHost.showToast(R.string.navi_calculation_failed);
                        return;
                    }
                    mResult = result;
                    mCalculationInput = result.getCalculationInput();

                    // On a successful detour the route for the current rule replaces mRoute and
                    // the header is refreshed; e.g. a rule with ordinal 2 takes the third route of
                    // the result.
                    if(result.isDetourSuccess()){
                        mIsRouteRecompting = true;
                        mHost.showToast(getResources().getString(R.string.navi_recalculate_success,mRouteStep.roadName));
                        mRoute = (Route) mResult.getRoutes().get(mCalculationRule.ordinal());
                        if (mRoute != null) {
                            mTvTotalDistance.setText(mFormatter.getDistance(mRoute.totalDistance));
                            mTotalDistance = mRoute.totalDistance;
                            mTvExpectedTime.setText(TextFormatter.formatElapsedTime(mHost, mRoute.totalArrivalTime));
                            mTvTolls.setText(mRoute.totalTollGate + "" + mHost.getString(R.string.navi_company));
                        }
                    }else{
                        // On a failed detour mRoute is still replaced from the result, and the
                        // avoided step is removed from the stored input.
                        mHost.showToast(getResources().getString(R.string.navi_recalculate_failed,mRouteStep.roadName));
                        mCalculationInput = mResult.getCalculationInput();
                        mRoute = (Route) mResult.getRoutes().get(mCalculationRule.ordinal());
                        if (mCalculationInput != null && mRouteStep != null) {
                            mCalculationInput.removeDetour(mRouteStep);
                        }
                    }

                    // Multi requests list the steps of the rule's route picked above; any other id
                    // lists the first route's steps. The adapter is already attached, so setData
                    // alone redraws the list.
                    if (requestId == MULTI_CALCULATION_REQUEST) {
                        mRouteSteps = mRoute.getRouteSteps();
                        mGuideRoadInfoAdapter.setData(mRouteSteps);
                    } else {
                        mRouteSteps = ((Route) result.getRoutes().get(0)).getRouteSteps();
                        mGuideRoadInfoAdapter.setData(mRouteSteps);
                    }
                }


            };
        }
        mRouteManager.addOnCalculationResultListener(mOnCalculationResultListener);
        setCorrectionResultListener();
    }

    /**
     * Opens the map action fragment carrying the given action string.
     */
    private void backToMap(String action) {
        Intent intent = new Intent(mHost, NaviActionFragment.class);
        intent.setAction(action);
        intent.setFlags(2);
        startFragment(intent);
    }

    /**
     * 导航停止时关闭对话框并返回
     */
    private void handleGuidanceStopped() {
        // Only dialogs that are currently resumed are dismissed; the others are left as they are.
        if (mDlgRouteCorrectiong != null && mDlgRouteCorrectiong.isResumed()) {
            dismissDialog(DIALOG_ID_ROUTE_CORRECTING);
        }
        if (mDlgRouteRecomputing != null && mDlgRouteRecomputing.isResumed()) {
            dismissDialog(DIALOG_ID_ROUTE_RECOMPUTING);
        }
        if (mDlgAvoidRoad != null && mDlgAvoidRoad.isResumed()) {
            dismissDialog(DIALOG_ID_AVOID_ROAD);
        }
        mHost.showToast(R.string.navi_guidance_stopped);
        popBack();
    }


    /**
     * Redraws the header and step list from mRoute, so callers must set a non-null mRoute first;
     * it also reattaches the adapter to the list.
     */
    final void refreshView() {
        mTvTotalDistance.setText(mFormatter.getDistance(mRoute.totalDistance));
        mTotalDistance = mRoute.totalDistance;
        mTvExpectedTime.setText(TextFormatter.formatElapsedTime(mHost, mRoute.totalArrivalTime));
        mTvTolls.setText(mRoute.totalTollGate + "" + mHost.getString(R.string.navi_company));
        mRouteSteps = mRoute.getRouteSteps();
        mGuideRoadInfoAdapter.setData(mRouteSteps);
        mRoutesList.setAdapter(mGuideRoadInfoAdapter);
    }

    /**
     * 路线重算
     */
    private void routeRecomputing() {
        // Built once and reused; it is not cancellable, so it stays until the result listener or
        // handleGuidanceStopped dismisses it.
        if (mDlgRouteRecomputing == null) {
            mDlgRouteRecomputing = (ProgressDialogFragment) new ProgressDialogFragment.Builder()
                    .setMessage(R.string.navi_loading_dialog_route_recomputing).setCancelable(false)
                    .create();
        }
        showDialog(mDlgRouteRecomputing, DIALOG_ID_ROUTE_RECOMPUTING);
        // A fresh input is built from the current route, and its rules are cleared and re-added so
        // the calculation runs with every rule.
        mCalculationInput = mRouteManager.createCalculationInput(mRoute);
        if (mCalculationInput != null) {
            mCalculationInput.removeAllRules();
            mCalculationInput.addAllRules();
        }
        // The chosen step becomes a detour only when both it and the input exist; without a step
        // the request recalculates with no avoided road.
        if (mCalculationInput != null && mRouteStep != null) {
            mCalculationInput.addDetour(mRouteStep);
        }
        // Always sent as a multi request, so the listener takes the step list from the rule's
        // route.
        mRouteManager.calculateRoute(MULTI_CALCULATION_REQUEST, mCalculationInput);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallows Enter and D-pad centre so they do nothing on this screen; every other key takes
        // the normal path.
        int action = event.getKeyCode();
        if (action == KeyEvent.KEYCODE_ENTER || action == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected boolean isScreenViewEnabled(){
        return true;
    }

    /**
     * Replaces any registered correction listener with a new one that swaps in the route for the
     * current rule whenever a correction succeeds.
     */
    private void setCorrectionResultListener() {
        if (mOnCorrectionResultListener != null) {
            mRouteManager.removeOnCorrectionResultListener(mOnCorrectionResultListener);
        }
        mOnCorrectionResultListener = new OnCorrectionResultListener() {
            @Override
            public void onCorrectionResult(CalculationResult result) {
                if (result.isSuccess()) {
                    Route route = null;
                    // A null rule or a result with too few routes throws here; the catch turns
                    // that into no change of route.
                    try {
                        route = (Route) result.getRoutes().get(mCalculationRule.ordinal());
                    } catch (Exception e) {
                        route = null;
                    }
                    if (route != null) {
                        mRoute = route;
                        refreshView();
                    }
                }
            }
        };
        // Each call removes the previous listener before registering a new one, so onDestroy
        // removes the only one still registered.
        mRouteManager.addOnCorrectionResultListener(mOnCorrectionResultListener);
    }

    /**
     * Adds the view beside the list in its parent so it can show in place of an empty list.
     */
    private void setEmptyView(View view) {
        ((ViewGroup) mRoutesList.getParent()).addView(view);
        mRoutesList.setEmptyView(view);
    }



    /**
     * Adapter over the route steps; it reads the fragment's formatter and list and makes the
     * fragment the click listener of each row's avoid button.
     */
    static class GuideRoadInfoAdapter extends BaseAdapter {
        final DetailOfRoute fragment;
        private List mtRouteSteps;
        private final Context mContext;

        public GuideRoadInfoAdapter(DetailOfRoute fragment, Context context) {
            this.fragment = fragment;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Expects setData to have been called; the fragment attaches the adapter only after
            // doing so.
            return mtRouteSteps.size();
        }

        @Override
        public Object getItem(int position) {
            if (mtRouteSteps != null) {
                return mtRouteSteps.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field below is set again on each call and no stale value
            // carries over.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.turning_info_item, null);
            }
            RouteStep step = (RouteStep) mtRouteSteps.get(index);
            // 转向图标
            ImageView turnningIcon = (ImageView) convertView.findViewById(R.id.iv_action_turnning);
            // 道路名
            TextView tvRoadName = (TextView) convertView.findViewById(R.id.tv_road_name);
            // 距离
            TextView tvDistance = (TextView) convertView.findViewById(R.id.iv_turnning_distance);
            // 避让道路按钮
            Button btnAvoidRoad = (Button) convertView.findViewById(R.id.btn_avoid_road);
            btnAvoidRoad.setOnClickListener(fragment);
            // The step is stored as the button tag so onClick can tell which step to avoid.
            btnAvoidRoad.setTag(step);

            // The turning id fills the icon name pattern, e.g. id 5 asks for ic_turning_small_5.
            turnningIcon.setImageResource(ResUtil.getTurningIconRes(mContext,"ic_turning_small_%d",step.turnningId));
            tvRoadName.setText(step.roadName);
            tvDistance.setText(fragment.mFormatter.getDistance(step.nextDistance));
            // A step whose next distance is zero hides both its distance text and its avoid
            // button.
            tvDistance.setVisibility(step.nextDistance == 0 ? View.INVISIBLE : View.VISIBLE);
            int visibility = step.nextDistance == 0 ? View.INVISIBLE : View.VISIBLE;
            // The last row never offers avoidance, even with a nonzero distance.
            if (index == getCount() - 1) {
                visibility = View.INVISIBLE;
            }
            btnAvoidRoad.setVisibility(visibility);
            //若为路径点 或为已走过 或为当前位置 不显示避让道路
            if(step.containsRoutePoint() || step.isPassed() || step.isMyLocation() ){
                btnAvoidRoad.setVisibility(View.INVISIBLE);
            }
            // Each bind pulls focus onto the list if it lacks it, keeping key navigation on the
            // steps.
            if (!fragment.mRoutesList.isFocused()) {
                fragment.mRoutesList.requestFocus();
            }
            return convertView;
        }

        /**
         * Keeps the given list by reference and notifies observers so the list redraws.
         */
        public void setData(List routeSteps) {
            this.mtRouteSteps = routeSteps;
            notifyDataSetChanged();
        }
    }

    /**
     * Handles the row avoid buttons and both bottom buttons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_avoid_road:
                // The tag set in getView identifies the step, which is kept until the dialog is
                // confirmed.
                mRouteStep = (RouteStep) view.getTag();
                showDlgAvoidRoad();
                break;
            case R.id.btn_pause:
                //列表返回
                Intent intent = new Intent();
                // Returns mResult, which is null if no recalculation succeeded; when opened from
                // route management the map type is reset before popping back.
                intent.putExtra(KEY_ROUTES_RESULT, mResult);
                setResult(Activity.RESULT_OK, intent);
                if (mIsFromRouteManagement) {
                    mHost.getAnMap().setMapType(MapType.DEFAULT);
                }
                popBack();
                break;
            case R.id.btn_start:
                //点击开始导航
                if (mIsRouteRecompting || mExtrIsStartGuidanceOnDestory) {
                    // Reached only after a successful detour or when the arguments asked to start
                    // guidance.
                    startNavigation();
                }
                // Returns to the map whether or not guidance was started.
                backToMap("action.BACK_TO_MY_LOCATION");
                break;
        }
    }

    private void showDlgAvoidRoad() {
        // Built once and reused; its buttons take raw drawable ids, and the user's answer arrives
        // in onDialogClick.
        if (mDlgAvoidRoad == null) {
            mDlgAvoidRoad = new NaviAlertDialog.Builder()
                    .setNegativeButton(R.string.navi_cancel, 2130838405)
                    .setPositiveButton(R.string.navi_config_route_calculation_dlg_ok, 2130838423).create();
        }
        showDialog(mDlgAvoidRoad, DIALOG_ID_AVOID_ROAD);
    }

    /**
     * 显示线路纠错中对话框
     */
    private void showDlgRouteCorrectiong() {
        if (mDlgRouteCorrectiong == null) {
            mDlgRouteCorrectiong = new ProgressDialogFragment.Builder()
                    .setMessage(R.string.navi_loading_dialog_route_correcting).setCancelable(false)
                    .create();
        }
        showDialog(mDlgRouteCorrectiong, DIALOG_ID_ROUTE_CORRECTING);
    }

    /**
     * Opens the turning detail for the tapped step, passing a parcelable copy of all steps with
     * the position, total distance, route and guidance flags; its reply returns in
     * onActivityResult.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if(mRouteSteps == null){
            return;
        }
        ArrayList<RouteStep> list = new ArrayList<RouteStep>();
        list.addAll(mRouteSteps);
        Intent intent = new Intent(mHost, DetailOfTurning.class);
        if(mExtrIsStartGuidanceOnDestory || mIsRouteRecompting){
            intent.putExtra("extra_start_guidance_on_destory",true);
        }
        intent.putExtra("extra_is_traffic_enabled", mIsTrafficEnabled);
        intent.putParcelableArrayListExtra("extra.GUIDE_ROAD_INFO", list);
        intent.putExtra("extra.SELECTED_POSITION", position);
        intent.putExtra("extra.REMAINING_DISTANCE", Integer.valueOf(mTotalDistance));
        intent.putExtra("extra.SELECTED_ROUTE",mRoute);
        startFragmentForResult(intent, REQUEST_CODE_IS_TURNING);
    }

    /**
     * Only a positive answer on the avoid-road dialog id starts a recalculation; other buttons and
     * ids do nothing.
     */
    @Override
    public void onDialogClick(NaviDialogFragment fragment, int which) {
        switch (fragment.getDialogId()) {
            case DIALOG_ID_AVOID_ROAD:
                if (which == AlertDialog.BUTTON_POSITIVE) {
                    routeRecomputing();
                }
                break;
        }
    }


    @Override
    public void onPause() {
        // Cleared first so the calculation listener ignores results from this point on.
        mIsPresent = false;
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mIsPresent = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsPresent = false;
        // Both listeners are removed so the route manager no longer calls into this destroyed
        // fragment.
        if (mOnCalculationResultListener != null) {
            mRouteManager.removeOnCalculationResultListener(mOnCalculationResultListener);
        }
        if (mOnCorrectionResultListener != null) {
            mRouteManager.removeOnCorrectionResultListener(mOnCorrectionResultListener);
        }
        // When opened from route management, leaving this screen starts guidance on the current
        // route.
        if (mIsFromRouteManagement) {
            startNavigation();
        }
    }

    private void startNavigation() {
        // Clears the recalculation flag so a later start does not repeat it; without a route
        // nothing is started.
        mIsRouteRecompting = false;
        if (mRoute != null) {
            mGuideManager.startGuide(mRoute);
        }
    }

    private void startSimulation() {
        mSimulationGuidePlayer.setPlaybackRate(SimulationGuidePlayer.PlaybackRate.NORMAL);
        mSimulationGuidePlayer.setOnGuideListener(mOnGuideListener);
        mSimulationGuidePlayer.start(mRoute);
    }


    /**
     * A RESULT_OK reply may carry a step to avoid, which triggers a recalculation, and a deviated
     * result whose route for the current rule replaces mRoute; a missing or out-of-range route
     * leaves the view unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            mRouteStep = data.getParcelableExtra("extra.GUIDE_INFO_TO_AVOID");
            if (mRouteStep != null) {
                routeRecomputing();
            }
            CalculationResult result = data.getParcelableExtra("extra.EXTRA_DEVIATED_RESULT");
            if (result != null && result.getRoutes() != null) {
                Route route = null;
                try {
                    route = (Route) result.getRoutes().get(mCalculationRule.ordinal());
                } catch (Exception ex) {
                    route = null;
                }
                if (route != null) {
                    mRoute = route;
                    refreshView();
                }
            }
        }
    }

    /**
     * Back also hands mResult to the caller before the default back handling runs.
     */
    @Override
    public boolean onBackPressed() {
        //列表返回
        Intent intent = new Intent();
        intent.putExtra(KEY_ROUTES_RESULT, mResult);
        setResult(Activity.RESULT_OK, intent);
        return super.onBackPressed();
    }
}
