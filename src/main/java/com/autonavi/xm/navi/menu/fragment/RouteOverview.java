/*
 * Shows the routes of a calculation on the map and lets the user switch among four route
 * selectors, with the chosen route's distance, time and toll gates shown in an info bar.
 * onCreateView fills mRoutes from the argument result or from the route now being guided, then
 * hands a route to pickRoute. pickRoute either shows that route through selectRoute, or asks
 * RouteManager for a fresh calculation whose result comes back through the registered listener. A
 * main-looper handler counts down eight one-second ticks on the start button and starts guidance
 * at zero. Child fragments for simulation and route details report back through onActivityResult.
 * mExtrIsStartGuidanceOnDestory and mIsStopGuidanceOnDestory decide what leaving the screen does.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.RouteManager.OnCalculationResultListener;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.CalculationRule;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.navigation.app.ProgressDialogFragment;
import com.autonavi.xm.text.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class RouteOverview extends NaviFragment implements Callback, OnClickListener
{

	/**
	 * Start button; while the countdown runs, its label is the start text followed by the
	 * remaining tick count.
	 */
	private Button mBtnStartNavi;

	private RelativeLayout mParentLayout;
	/** 是否是单路线 */
	private final boolean mIsSingleRoute = false;
	/** 路线选择项 */
	private View[] mRouteSelectors;
	/** 路线信息条 */
	private View mRouteInfoBar;
	/** 规划结果对象 */
	private CalculationResult mCalculationResult;
	/** 路线信息 */
	private TextView mTxtTotalDis, mTxtExpectedTime, mTxtTolls, mTxtAvoidEvent;

	private boolean mToRouteEditor = false;
	/**
	 * When true, leaving the screen starts guidance with the selected route instead of popping
	 * back. It is set by a successful calculation, a recomputed result from the details screen, or
	 * the fragment argument, and cleared by startNavigation and by route deletion.
	 */
	boolean mExtrIsStartGuidanceOnDestory = false;
	/**
	 * Set only when a route deletion is confirmed, either in the delete dialog or in a simulation
	 * result; isStartNavigation then stops guidance and returns to the map.
	 */
	private boolean mIsStopGuidanceOnDestory = false;
	private Formatter mFormatter;
	/** 路线规划规则 */
	CalculationRule mPreCalculationRule = null;
	/** 规划结果列表 */
	List mRoutes = new ArrayList<Route>();
	/** 用户选中的路线 */
	Route mSelectedRoute;
	/**
	 * Kept in a field so the same instance can be removed before re-registering and again in
	 * onDestroy.
	 */
	private OnCalculationResultListener mOnCalculationResultListener;
	/** 路线管理 */
	RouteManager mRouteManager;
	/** 地图管理 */
	AnMap mAnMap;
	/**
	 * Map type remembered before opening simulation or details, and restored when they return,
	 * falling back to multi-route overview.
	 */
	private MapType mCurMapType = MapType.MULTI_ROUTE_OVERVIEW;
	/** 路况标识 */
	private final boolean mIsTrafficEnabled = false;
	/** 主线程 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	/** 引导管理 */
	private GuideManager mGuideManager;
	/** 宿主 */
	NavigationMapActivity mHost;
	/**
	 * Built in onCreate on the main looper with this fragment as its Callback, so WHAT_TIMER
	 * messages land in handleMessage.
	 */
	private Handler mTimerHandler = null;
	/**
	 * Milliseconds between countdown ticks.
	 */
	private final int INTERVAL = 1000;
	private final int WHAT_TIMER = 1;
	/**
	 * Number of ticks before guidance starts by itself: 8 ticks of 1000 ms give about eight
	 * seconds.
	 */
	private final int COUNT_DOWN_INTERVAL = 8;
	private int mTimerCount = COUNT_DOWN_INTERVAL;

	/**
	 * 对话框
	 */
	NaviDialogFragment mDialogComputing;
	private NaviDialogFragment mDlgComputing, mDlgRouteCorrectiong;
	private NaviAlertDialog mDlgDeleteRoute;
	private NaviAlertDialog mDlgCancelAvoidEvent;

	/**
	 * Dialog id---正在计算路线
	 */
	private static final int DIALOG_ID_COMPUTING_ROUTE = 0;
	/**
	 * Dialog id---正在矫正路线
	 */
	private static final int DIALOG_ID_ROUTE_CORRECTING = 1;
	private static final int DIALOG_ID_DELETE_ROUTE = 1;
	private static final int DIALOG_ID_CANCEL_AVOID_EVENT = 2;
	/**
	 * 是否正在计算路线对话框是否显示
	 */
	private boolean mDialogComputingShowing = false;

	/**
	 * The extra field name for the map type to be put into an intent.
	 * <p>
	 * 1：单路线概览；2：多路线概览
	 */
	public static final String EXTRA_MAP_TYPE = "extra_map_type";
	/**
	 * The extra field name for the traffic enabled to be put into an intent.
	 */
	public static final String EXTRA_IS_TRAFFIC_ENABLED = "extra_is_traffic_enabled";
	/**
	 * The extra field name for the is delete route to be put into an intent.
	 */
	public static final String EXTRA_IS_DELETE_ROUTE = "extra_is_delete_route";

	public static final String EXTRA_IS_CANCEL_COUNT = "extra_is_cancel_count";
	/**
	 * 请求代码路线弹回
	 */
	private static final int REQUEST_CODE_IS_ROUTE_DELETED = 0;

	/**
	 * Request code for the route details screen, whose OK result may carry a recomputed
	 * CalculationResult.
	 */
	private static final int REQUEST_CODE_IS_ROUTE_RECOMPUTING = 1;

	/**
	 * Request code for the simulation screen, whose result may ask for the route to be deleted.
	 */
	public static final int REQUEST_CODE_IS_SIMULATION = 2;// 模拟结果
	/**
	 * Extra key passed to the details screen and read back from this fragment's arguments to
	 * preset mExtrIsStartGuidanceOnDestory.
	 */
	public static final String EXTRA_START_GUIDANCE_ON_DESTRORY = "extra_start_guidance_on_destory";

	public String getPackageName(Context context)
	{
		return context.getPackageName();
	}

	/**
	 * Reads the class name of the top activity in the most recent task; returns null when the
	 * system returns no task list.
	 */
	public String getTopActivityName(Context context)
	{
		android.app.ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List now = am.getRunningTasks(1);
		if (now != null)
		{
			RunningTaskInfo rti = (RunningTaskInfo) now.get(0);
			String className = rti.topActivity.getClassName();
			return className;
		}
		else
			return null;
	}

	/**
	 * Runs one countdown tick. Each tick reschedules the next one, so the chain stops as soon as a
	 * tick does not reschedule.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what) {
			case WHAT_TIMER:
				{
					// Counts down only when this fragment is on top and the app is in front.
					// Example: from 8 the first tick shows 7, and the eighth tick reaches 0 and
					// starts navigation.
					if (this.isOnTop() && this.isRunningForeground())
					{
						if (mBtnStartNavi != null)
						{
							mTimerCount--;
							mBtnStartNavi.setText(this.getString(R.string.fd_navi_select_route_btn_start_navi) + mTimerCount);
							if (mTimerCount == 0)
							{
								startNavigation();
								// Leaving here without rescheduling ends the countdown once
								// navigation has started.
								break;
							}
							mTimerHandler.sendEmptyMessageDelayed(WHAT_TIMER, INTERVAL);
						}
					}
					else if (this.isOnTop() && !this.isRunningForeground())
					{
						// On top but the app is in the background: keep ticking while holding the
						// count at 8, so a full countdown starts once the app comes back. When the
						// fragment is not on top, nothing is rescheduled; onResumeView restarts
						// the chain.
						mTimerHandler.sendEmptyMessageDelayed(WHAT_TIMER, INTERVAL);
						mTimerCount = COUNT_DOWN_INTERVAL;
						mBtnStartNavi.setText(this.getString(R.string.fd_navi_select_route_btn_start_navi) + mTimerCount);
					}
					break;
				}
			default:
				break;
		}
		// Returning false lets the Handler's own handleMessage run as well; the plain Handler
		// built in onCreate does nothing there.
		return false;
	}

	/**
	 * Treats the app as in front when the top activity's class name starts with this package name.
	 * Example: package "a.b" and top activity "a.b.X" give true; a null name from either side
	 * gives false.
	 */
	public boolean isRunningForeground()
	{
		String packageName = this.getPackageName(mHost);
		String topActivityClassName = this.getTopActivityName(mHost);
		System.out.println("packageName=" + packageName + ",topActivityClassName=" + topActivityClassName);
		if (packageName != null && topActivityClassName != null && topActivityClassName.startsWith(packageName))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed child screens leave the current state unchanged.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_IS_ROUTE_RECOMPUTING:
				{
					// A recomputed result from the details screen replaces the route list and
					// makes leaving start guidance.
					final CalculationResult calculationResult = data.getParcelableExtra("key_routes_result");
					if (calculationResult != null)
					{
						mExtrIsStartGuidanceOnDestory = true;
						mRoutes = calculationResult.getRoutes();
						// An empty list restores the saved map type and passes null to pickRoute,
						// which requests a new calculation.
						if (mRoutes.size() <= 0)
						{

							try {
								mAnMap.setMapType(mCurMapType);
							}
							catch (NullPointerException e) {
								mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
							}
							pickRoute(null);
						}
						else
						{
							// The previous rule's ordinal is used as an index into the list, the
							// same layout onClick assumes with indexes 0 to 3. Example: with three
							// routes and an ordinal of 3, the index is out of range, so the first
							// route is shown with the saved map type.
							if (mPreCalculationRule.ordinal() < mRoutes.size())
							{
								if (mAnMap.getMapType() != MapType.MULTI_ROUTE_OVERVIEW)
								{
									mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
								}
								pickRoute((Route) mRoutes.get(mPreCalculationRule.ordinal()));
							}
							else
							{
								try {
									mAnMap.setMapType(mCurMapType);
								}
								catch (NullPointerException e) {
									mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
								}
								pickRoute((Route) mRoutes.get(0));
							}
						}
					}
					else
					{
						// No result came back, so only the map type is restored and the current
						// routes stay.
						try {
							mAnMap.setMapType(mCurMapType);
						}
						catch (NullPointerException e) {
							mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
						}

					}
					break;
				}
			case REQUEST_CODE_IS_SIMULATION:
				{
					// The layout and title hidden before opening the simulation are shown again.
					mParentLayout.setVisibility(View.VISIBLE);
					this.setNoTitle(false);
					// Deleting the route from the simulation clears the start flag and sets the
					// stop flag, so isStartNavigation pops back, stops guidance and opens the map.
					if (data.getBooleanExtra(EXTRA_IS_DELETE_ROUTE, false))
					{
						mExtrIsStartGuidanceOnDestory = false;
						mIsStopGuidanceOnDestory = true;
						isStartNavigation();
					}
					else
					{
						try {
							mAnMap.setMapType(mCurMapType);
						}
						catch (NullPointerException e) {
							mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
						}
					}
					break;
				}
			default:
				break;
		}
	}

	@Override
	public boolean onBackPressed()
	{
		isStartNavigation();
		// Returning true consumes the back key here; what happens next is decided by
		// isStartNavigation.
		return true;
	}

	@Override
	public void onClick(View v)
	{
		final int id = v.getId();
		// A selector click restarts the countdown from 8. Pending ticks are removed first so only
		// one tick chain runs.
		if (id == R.id.menu_shartest_time_selector || id == R.id.menu_high_way_selector || id == R.id.menu_saving_money_selector || id == R.id.menu_shortest_distance_selector)
		{
			mTimerHandler.removeMessages(WHAT_TIMER);
			mTimerCount = COUNT_DOWN_INTERVAL;
			mTimerHandler.sendEmptyMessageDelayed(WHAT_TIMER, INTERVAL);
			mBtnStartNavi.setText(this.getString(R.string.fd_navi_select_route_btn_start_navi) + mTimerCount);
		}
		else
		{
			// Any other click stops the countdown and drops the number from the label.
			mTimerHandler.removeMessages(WHAT_TIMER);
			mBtnStartNavi.setText(this.getString(R.string.fd_navi_select_route_btn_start_navi));
		}


		if (id == R.id.menu_shartest_time_selector)
		{
			// The rule is stored before picking, so that if a recalculation is needed, its result
			// selects the route of this same rule.
			mPreCalculationRule = CalculationRule.RECOMMEND;
			if (!judgeRoutesIsUnWork(0))
			{
				// When the list holds only one route and it is of another rule, a route for this
				// rule has not been computed, so all rules are recalculated. Example: only a
				// HIGHWAY guiding route exists and the user taps this selector, which leads to
				// recalcRoutes.
				if (mRoutes.size() <= 1 && mSelectedRoute.rule != CalculationRule.RECOMMEND)
				{
					pickRoute(null);
					return;
				}
				pickRoute((Route) mRoutes.get(0));
			}
			else
				pickRoute(null);
		}
		else if (id == R.id.menu_high_way_selector)
		{
			mPreCalculationRule = CalculationRule.HIGHWAY;
			if (judgeRoutesIsUnWork(1))
			{
				pickRoute(null);
				return;
			}
			if (mRoutes.size() <= 1 && mSelectedRoute.rule != CalculationRule.HIGHWAY)
			{
				pickRoute(null);
				return;
			}
			pickRoute((Route) mRoutes.get(1));
		}
		else if (id == R.id.menu_saving_money_selector)
		{
			mPreCalculationRule = CalculationRule.ECONOMIC;
			if (judgeRoutesIsUnWork(2))
			{
				pickRoute(null);
				return;
			}
			if (mRoutes.size() <= 1 && mSelectedRoute.rule != CalculationRule.ECONOMIC)
			{
				pickRoute(null);
				return;
			}
			pickRoute((Route) mRoutes.get(2));
		}
		else if (id == R.id.menu_shortest_distance_selector)
		{
			mPreCalculationRule = CalculationRule.SHORTEST;
			if (judgeRoutesIsUnWork(3))
			{
				pickRoute(null);
				return;
			}
			if (mRoutes.size() <= 1 && mSelectedRoute.rule != CalculationRule.SHORTEST)
			{
				pickRoute(null);
				return;
			}
			pickRoute((Route) mRoutes.get(3));
		}
		else if (id == R.id.menu_start_navi_button)
		{
			startNavigation();
		}
		else if (id == R.id.menu_analog_route_button)
		{
			// The current map type is saved and the map set to DEFAULT while the simulation runs.
			// The layout and title stay hidden until the simulation result arrives.
			mCurMapType = mAnMap.getMapType();

			mAnMap.setMapType(MapType.DEFAULT);
			Intent intentSimulation = new Intent(mHost, Simulation.class);
			// Extra value 1 means single-route overview and 2 means multi-route overview; any
			// other type sends no extra.
			if (mCurMapType == MapType.SINGLE_ROUTE_OVERVIEW)
			{
				intentSimulation.putExtra(EXTRA_MAP_TYPE, 1);
			}
			else if (mCurMapType == MapType.MULTI_ROUTE_OVERVIEW)
			{
				intentSimulation.putExtra(EXTRA_MAP_TYPE, 2);
			}
			intentSimulation.putExtra("action.GUIDE_ROUTE", mSelectedRoute);
			this.startFragmentForResult(intentSimulation, REQUEST_CODE_IS_SIMULATION);
			mParentLayout.setVisibility(View.GONE);
			this.setNoTitle(true);
		}

		else if (id == R.id.menu_route_details_button)
		{
			// Details open only with a selected route. The calculation input comes from the stored
			// result when there is one, otherwise it is built from the selected route.
			if (mSelectedRoute != null)
			{
				mCurMapType = mAnMap.getMapType();

				Intent intentRouteDetail = new Intent(mHost, DetailOfRoute.class);
				intentRouteDetail.putExtra("extra.SELECTED_ROUTE", mSelectedRoute);
				if (mExtrIsStartGuidanceOnDestory)
				{
					intentRouteDetail.putExtra(EXTRA_START_GUIDANCE_ON_DESTRORY, true);
				}
				if (mCalculationResult != null)
				{
					intentRouteDetail.putExtra("extra.CALCULATE_ROUTE_INPUT", mCalculationResult.getCalculationInput());
				}
				else
				{
					intentRouteDetail.putExtra("extra.CALCULATE_ROUTE_INPUT", mRouteManager.createCalculationInput(mSelectedRoute));
				}
				this.startFragmentForResult(intentRouteDetail, REQUEST_CODE_IS_ROUTE_RECOMPUTING);
			}
		}
		else if (id == R.id.menu_delete_route_button)
		{
			showDlgDeleteRoute();
		}
		else if (id == R.id.menu_destroy_avoid_event_button)
		{
			showDlgCancelAvoidEvent();
		}
		else if (id == R.id.menu_back_button)
		{
			this.isStartNavigation();
		}
		else if (id == R.id.menu_return_button)
		{
			// After a new calculation, returning starts guidance; otherwise it goes back to the
			// map at the current location.
			if (mExtrIsStartGuidanceOnDestory)
			{
				this.isStartNavigation();
			}
			else
			{
				backToMap("action.BACK_TO_MY_LOCATION");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mHost = (NavigationMapActivity) getActivity();
		mFormatter = new Formatter(mHost);
		// Ticks are handled on the main thread, so they can touch the views directly.
		mTimerHandler = new Handler(Looper.getMainLooper(), this);
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState)
	{
		super.onCreateView(savedInstanceState);
		setTitle(R.string.fd_navi_select_route_overview);

		this.setContentView(R.layout.menu_select_route_overview_layout);
		this.setContentBackground(null);
		this.setBackground(null);
		mParentLayout = (RelativeLayout) this.findViewById(R.id.menu_select_route);

		mToRouteEditor = getTargetFragment() != null;

		// The array order sets the index meaning used by onRouteSelect: 0 recommend, 1 highway, 2
		// economic, 3 shortest.
		mRouteSelectors = new View[] { this.findViewById(R.id.menu_shartest_time_selector), this.findViewById(R.id.menu_high_way_selector), this.findViewById(R.id.menu_saving_money_selector), this.findViewById(R.id.menu_shortest_distance_selector) };
		for (View selector : mRouteSelectors)
			selector.setOnClickListener(this);
		mRouteInfoBar = this.findViewById(R.id.menu_route_information_bar);
		// Hidden until onRouteSelect gets a rule or the arguments path shows it.
		mRouteInfoBar.setVisibility(View.INVISIBLE);

		mTxtTotalDis = (TextView) this.findViewById(R.id.menu_total_distance);
		mTxtExpectedTime = (TextView) this.findViewById(R.id.menu_expected_time);
		mTxtTolls = (TextView) this.findViewById(R.id.menu_tolls);
		mTxtAvoidEvent = (TextView) this.findViewById(R.id.menu_title);
		mTxtAvoidEvent.setText(getResources().getString(R.string.menu_avoided_events, "5"));

		mBtnStartNavi = (Button) this.findViewById(R.id.menu_start_navi_button);
		// Initial label carries the full count, for example the start text followed by "8".
		mBtnStartNavi.setText(this.getString(R.string.fd_navi_select_route_btn_start_navi) + mTimerCount);
		mBtnStartNavi.setOnClickListener(this);
		this.findViewById(R.id.menu_analog_route_button).setOnClickListener(this);
		this.findViewById(R.id.menu_route_details_button).setOnClickListener(this);
		this.findViewById(R.id.menu_delete_route_button).setOnClickListener(this);
		this.findViewById(R.id.menu_destroy_avoid_event_button).setOnClickListener(this);
		this.findViewById(R.id.menu_back_button).setOnClickListener(this);
		this.findViewById(R.id.menu_return_button).setOnClickListener(this);

		// 获取地图对象
		mAnMap = mHost.getAnMap();
		mAnMap.gotoMyLocation();

		// 获取引导管理对象
		mGuideManager = AnApi.getInstance().getGuideManager();
		// 获取路线管理对象
		mRouteManager = AnApi.getInstance().getRouteManager();
		// The field outlives the view, so a listener from an earlier view creation is removed
		// first and only one stays registered.
		if (mOnCalculationResultListener != null)
		{
			mRouteManager.removeOnCalculationResultListener(mOnCalculationResultListener);
		}
		mOnCalculationResultListener = new OnCalculationResultListener() {

			@Override
			public void onCalculationResult(int type, CalculationResult calculationResult)
			{
				// Every result dismisses the computing dialog and is read by its result code.
				if (calculationResult != null)
				{
					// The computing dialog is dismissed only when it exists and has a view, that
					// is, when it was actually shown.
					if (mDialogComputing != null && mDialogComputing.getView() != null)
					{
						dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
					}

					// 计算结果
					int resultCode = calculationResult.getResultCode();
					switch (resultCode) {
						case 0:
							{
								// 计算成功
								mExtrIsStartGuidanceOnDestory = true;
								mRoutes = calculationResult.getRoutes();
								// After an earlier selection, the route at the previous rule's
								// ordinal is chosen. Any exception, such as an index out of range
								// or a null rule, falls back to the first route.
								if (mSelectedRoute != null)
								{
									try {
										selectRoute((Route) mRoutes.get(mPreCalculationRule.ordinal()));
									}
									catch (Exception e) {
										selectRoute((Route) mRoutes.get(0));
									}

								}
								else
								{
									selectRoute((Route) mRoutes.get(0));
								}
								if (mAnMap.getMapType() != MapType.MULTI_ROUTE_OVERVIEW)
								{
									mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
								}
								break;
							}
						case 1:
							// 计算失败
							mHost.showToast(R.string.fd_navi_calc_fail);
							break;
						case 4:
							// 离线引擎计算失败
							mHost.showToast(R.string.fd_navi_offline_calc_fail);
							break;
						case 3:
							// 计算取消
							mHost.showToast(R.string.fd_navi_calculation_cancelled);
							break;
						case 2:
							// 用于实时路况方案计算的网络异常(也就是说没网络了)
							mHost.showToast(R.string.fd_navi_no_network);
							break;
						default:
							// 未知错误
							mHost.showToast(R.string.fd_navi_calculate_route_failed);
					}
				}
			}
		};
		// Registered on every view creation. A previous one is removed first, and the last is
		// removed in onDestroy.
		mRouteManager.addOnCalculationResultListener(mOnCalculationResultListener);

		if (getArguments() != null)
		{
			// With a passed result, the GPS annunciator and my-location controls are turned off
			// and the info bar is shown.
			mAnMap.getUiSettings().setGpsAnnunciatorEnabled(false);
			mAnMap.getUiSettings().setMyLocationControlsEnabled(false);
			if (mRouteInfoBar.getVisibility() != View.VISIBLE)
			{
				mRouteInfoBar.setVisibility(View.VISIBLE);
			}
			// 多路线
			mCalculationResult = (CalculationResult) getArguments().getParcelable("key_routes_result");
			mExtrIsStartGuidanceOnDestory = getArguments().getBoolean(EXTRA_START_GUIDANCE_ON_DESTRORY, false);
			if (mCalculationResult != null)
			{
				mRoutes = mCalculationResult.getRoutes();
				// A single route uses single-route overview only for a RECOMMEND route, and
				// multi-route overview otherwise.
				if (mRoutes.size() <= 1)
				{
					Route route = (Route) mRoutes.get(0);
					if (route != null)
					{
						mPreCalculationRule = route.rule;
						if (mPreCalculationRule == CalculationRule.RECOMMEND)
						{
							// 单路线概览模式
							mAnMap.setMapType(MapType.SINGLE_ROUTE_OVERVIEW);
						}
						else
						{
							// 多路线概览模式
							mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
						}
						mSelectedRoute = route;
						pickRoute(route);
					}
				}
				else
				{
					if (mAnMap.getMapType() == null || !mAnMap.getMapType().equals(MapType.MULTI_ROUTE_OVERVIEW))
					{
						// 多路线概览模式
						mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
					}
					// On the first creation no rule is remembered, so the first route and its rule
					// are used; later creations reuse the remembered rule's ordinal as the index.
					if (mPreCalculationRule == null)
					{
						mPreCalculationRule = ((Route) mRoutes.get(0)).rule;
						mSelectedRoute = (Route) mRoutes.get(0);
						pickRoute((Route) mRoutes.get(0));
					}
					else
					{
						if (mRoutes.get(mPreCalculationRule.ordinal()) != null)
						{
							mSelectedRoute = (Route) mRoutes.get(mPreCalculationRule.ordinal());
							pickRoute((Route) mRoutes.get(mPreCalculationRule.ordinal()));
						}
					}
				}
			}
			else
			{
				// 引导路线
				mSelectedRoute = mGuideManager.getGuidingRoute();
				// Without a passed result, the route now being guided becomes a one-item list; if
				// there is none, only a network toast is shown.
				if (mSelectedRoute != null)
				{
					mPreCalculationRule = mSelectedRoute.rule;
					if (mPreCalculationRule == CalculationRule.RECOMMEND)
					{
						// 单路线概览模式
						mAnMap.setMapType(MapType.SINGLE_ROUTE_OVERVIEW);
					}
					else
					{
						// 多路线概览模式
						mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
					}
					mRoutes = new ArrayList<Route>();
					mRoutes.add(mSelectedRoute);
					pickRoute(mSelectedRoute);
				}
				else
				{
					mHost.showToast(R.string.cloud_net_bad); // 由于网络原因重新算路失败
				}
			}
		}
		else
		{
			// 引导路线
			mSelectedRoute = mGuideManager.getGuidingRoute();
			// Same fallback as above, for when the fragment has no arguments at all.
			if (mSelectedRoute != null)
			{
				mPreCalculationRule = mSelectedRoute.rule;
				if (mPreCalculationRule == CalculationRule.RECOMMEND)
				{
					// 单路线概览模式
					mAnMap.setMapType(MapType.SINGLE_ROUTE_OVERVIEW);
				}
				else
				{
					// 多路线概览模式
					mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
				}
				mRoutes = new ArrayList<Route>();
				mRoutes.add(mSelectedRoute);
				pickRoute(mSelectedRoute);
			}
			else
			{
				mHost.showToast(R.string.cloud_net_bad); // 由于网络原因重新算路失败
			}
		}
		// The chosen map type becomes the baseline that is restored after simulation or details
		// return.
		mCurMapType = mAnMap.getMapType();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Removes the listener registered by the last onCreateView so results no longer reach this
		// fragment.
		if (mOnCalculationResultListener != null)
		{
			mRouteManager.removeOnCalculationResultListener(mOnCalculationResultListener);
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onDialogClick(NaviDialogFragment dialog, int which)
	{
		final int id = dialog.getDialogId();
		if (id == DIALOG_ID_DELETE_ROUTE)
		{
			// Any button but the positive one closes the delete dialog and restarts the countdown
			// from 8.
			if (which != AlertDialog.BUTTON_POSITIVE)
			{
				mTimerHandler.removeMessages(WHAT_TIMER);
				mTimerCount = COUNT_DOWN_INTERVAL;
				mTimerHandler.sendEmptyMessageDelayed(WHAT_TIMER, INTERVAL);
				mBtnStartNavi.setText(this.getString(R.string.fd_navi_select_route_btn_start_navi) + mTimerCount);
				return;
			}
			// Confirmed deletion: clearing the start flag makes isStartNavigation pop back rather
			// than start guidance, and the stop flag then stops guidance.
			mExtrIsStartGuidanceOnDestory = false;
			mIsStopGuidanceOnDestory = true;
			isStartNavigation();
		}
		else if (id == DIALOG_ID_CANCEL_AVOID_EVENT)
		{
			if (which == AlertDialog.BUTTON_POSITIVE)
			{
				return;
			}
		}


	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onResumeView()
	{
		super.onResumeView();
		// Each time the view resumes, the countdown restarts from 8; removing pending ticks first
		// keeps a single chain.
		mTimerCount = COUNT_DOWN_INTERVAL;
		if (mBtnStartNavi != null)
			mBtnStartNavi.setText(this.getString(R.string.fd_navi_select_route_btn_start_navi) + mTimerCount);
		mTimerHandler.removeMessages(WHAT_TIMER);
		mTimerHandler.sendEmptyMessageDelayed(WHAT_TIMER, INTERVAL);
	}

	/**
	 * 返回地图页面
	 */
	private void backToMap(String action)
	{
		// The overview is hidden and the title removed before the map fragment is opened with the
		// given action.
		mParentLayout.setVisibility(View.GONE);
		this.setNoTitle(true);

		Intent intent = new Intent(mHost, NaviActionFragment.class);
		intent.setAction(action);
		intent.setFlags(2);

		this.startFragment(intent);
	}

	/**
	 * 是否开始导航
	 */
	private void isStartNavigation()
	{
		// Without a new calculation, leaving just hides the view and pops back; with one, guidance
		// starts with the selected route.
		if (mExtrIsStartGuidanceOnDestory == false)
		{
			mParentLayout.setVisibility(View.GONE);
			this.setNoTitle(true);
			this.popBack();
		}
		else
		{
			if (mGuideManager != null)
			{
				startNavigation();
			}
		}

		// Checked independently of the branch above. The stop flag is set only together with a
		// cleared start flag, so the order is pop back, stop guidance, open the map with a delete
		// action, and store a fresh calculation input on the host.
		if (mIsStopGuidanceOnDestory)
		{
			if (mGuideManager != null)
			{
				mGuideManager.stopGuide();
				backToMap("action.DELETE_ROUTE");
				mHost.calculationInput = mRouteManager.createCalculationInput();
			}
		}
	}

	/**
	 * 判断路线是否计算成功
	 */
	private boolean judgeRoutesIsUnWork(int index)
	{
		// Returns true when no usable route exists at the index: a null list, a null entry, or an
		// index out of range. Example: with two routes, index 2 throws IndexOutOfBoundsException
		// and gives true.
		if (mRoutes != null)
		{
			try {
				if (mRoutes.get(index) == null)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			catch (IndexOutOfBoundsException e) {
				return true;
			}
		}
		return true;
	}

	/**
	 * 路线改变时
	 * 
	 * @param rule
	 */
	private void onRouteSelect(CalculationRule rule)
	{
		// All selectors are cleared first so at most one stays selected; a null rule also hides
		// the info bar.
		for (int i = mRouteSelectors.length - 1; i >= 0; --i)
			mRouteSelectors[i].setSelected(false);
		if (rule == null)
		{
			mRouteInfoBar.setVisibility(View.INVISIBLE);
			return;
		}
		mRouteInfoBar.setVisibility(View.VISIBLE);
		switch (rule) {
			case RECOMMEND:
				mRouteSelectors[0].setSelected(true);
				mRouteInfoBar.setBackgroundResource(R.drawable.fd_navi_top_menu_recommend_route);
				break;
			case HIGHWAY:
				mRouteSelectors[1].setSelected(true);
				mRouteInfoBar.setBackgroundResource(R.drawable.fd_navi_top_menu_less_toll);
				break;
			case ECONOMIC:
				mRouteSelectors[2].setSelected(true);
				mRouteInfoBar.setBackgroundResource(R.drawable.fd_navi_top_menu_less_time);
				break;
			case SHORTEST:
				mRouteSelectors[3].setSelected(true);
				mRouteInfoBar.setBackgroundResource(R.drawable.fd_navi_top_menu_less_distance);
				break;
			default:
				break;
		}
	}

	/**
	 * 选择路线
	 * 
	 * @param route
	 */
	private void pickRoute(Route route)
	{
		// A given route is only displayed; null starts a full recalculation whose result is
		// handled by the listener.
		if (route != null)
		{
			selectRoute(route);
		}
		else
		{
			recalcRoutes();
		}
	}

	/**
	 * 重算路线
	 */
	private void recalcRoutes()
	{
		// The computing dialog is shown at once, and the request is posted 200 ms later on the
		// main thread.
		showComputingDialog();
		mDialogComputingShowing = true;
		mMainHandler.postDelayed(new Runnable() {
			public void run()
			{
				// The input is built from mSelectedRoute when the runnable runs, not when
				// recalcRoutes is called, with every rule enabled so all route variants come back.
				final CalculationInput input = new CalculationInput(mSelectedRoute, true);
				input.removeAllRules();
				input.addAllRules();
				mRouteManager.calculateRoute(1, input);
			}
		}, 200);
	}

	/**
	 * 选中路线
	 * 
	 * @param route
	 */
	final void selectRoute(Route route)
	{
		// Null is ignored. Otherwise the route becomes the selection, is drawn on top of the
		// others, its selector is highlighted, and its figures fill the info bar.
		if (route != null)
		{
			mSelectedRoute = route;

			mAnMap.zOrderRouteOnTop(route);
			onRouteSelect(route.rule);
			setRouteInfo(route);
		}
	}

	/**
	 * 设置路线信息
	 * 
	 * @param route
	 */
	private void setRouteInfo(Route route)
	{
		mTxtTotalDis.setText(mFormatter.getDistance(route.totalDistance));
		mTxtExpectedTime.setText(TextFormatter.formatElapsedTime(mHost, route.totalArrivalTime));
		// Toll gates are shown as the count followed by the unit string, for example 3 and then
		// the unit.
		mTxtTolls.setText("" + route.totalTollGate + mHost.getString(R.string.fd_navi_doors));
	}

	/**
	 * 显示【正在计算路线】对话框
	 */
	private void showComputingDialog()
	{
		// Each dialog is built once on first use and reused afterwards.
		if (mDialogComputing == null)
		{
			ProgressDialogFragment.Builder b = new ProgressDialogFragment.Builder();
			mDialogComputing = b.setMessage(R.string.fd_navi_calc_is_computing).setCancelable(false).create();
		}
		showDialogThread(mDialogComputing, DIALOG_ID_COMPUTING_ROUTE);
	}

	/**
	 * 【取消回避事件】对话框
	 */
	private void showDlgCancelAvoidEvent()
	{
		if (mDlgCancelAvoidEvent == null)
		{
			NaviAlertDialog.Builder b = new NaviAlertDialog.Builder();
			mDlgCancelAvoidEvent = b.setNegativeButton(R.string.fd_navi_calc_options_message, 2130838423).setPositiveButton(R.string.fd_navi_ok, 2130837584).create();
		}
		showDialogThread(mDlgCancelAvoidEvent, DIALOG_ID_CANCEL_AVOID_EVENT);
	}

	/**
	 * 【删除路线】对话框
	 */
	private void showDlgDeleteRoute()
	{
		if (mDlgDeleteRoute == null)
		{
			NaviAlertDialog.Builder b = new NaviAlertDialog.Builder();
			// The delete dialog cannot be dismissed without a button; its result arrives in
			// onDialogClick.
			mDlgDeleteRoute = b.setNegativeButton(R.string.fd_navi_cancel, R.drawable.bbs_button_negative).setPositiveButton(R.string.fd_navi_recompute, R.drawable.bbs_button_positive).setCancelable(false).create();
		}
		showDialogThread(mDlgDeleteRoute, DIALOG_ID_DELETE_ROUTE);
	}

	private void startNavigation()
	{
		// Stops the countdown and clears the start flag so leaving later does not start guidance a
		// second time. With no selection, the first route in the list is used before guidance
		// starts and the navigation fragment opens.
		mTimerHandler.removeMessages(WHAT_TIMER);
		mExtrIsStartGuidanceOnDestory = false;
		if (mSelectedRoute == null && mRoutes != null)
		{
			mSelectedRoute = (Route) mRoutes.get(0);
		}
		mGuideManager.startGuide(mSelectedRoute);
		mParentLayout.setVisibility(View.GONE);
		this.setNoTitle(true);
		Intent intent = new Intent(mHost, NaviActionFragment.class);
		intent.setFlags(2);
		this.startFragment(intent);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// 屏蔽确认键
		int keyCode = event.getKeyCode();
		// Center and enter keys are consumed here and never passed on to super.
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				return true; // 消耗这个按键事件
			default:
				break;
		}
		return super.dispatchKeyEvent(event);
	}
}
