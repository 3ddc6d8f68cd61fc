/*
 * Main map screen of the navigation app. It turns incoming intents and button clicks into map,
 * search, route and guidance actions, and switches the on-screen controls between hide, operation
 * and roam states using delayed runnables on one main-thread handler. Route requests go through
 * the route manager with the host's shared calculationInput; results arrive in listeners
 * registered in setRouteListener, which open the route overview or show a failure toast. The
 * required call order is: onCreateView restores flags and launches the warning screen once;
 * onInflateView wires the views and route listeners; accepting the statement in onActivityResult
 * either handles the host's intent or offers to resume the saved route file.
 */
package com.autonavi.xm.navi.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager.OnDeviateFromRouteListener;
import com.autonavi.navigation.api.location.LocationManager;
import com.autonavi.navigation.api.location.LocationManager.LocationCallback;
import com.autonavi.navigation.api.map.AnMap.OnMapClickListener;
import com.autonavi.navigation.api.map.CameraUpdateFactory;
import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager.OnCalculationResultListener;
import com.autonavi.navigation.api.route.RouteManager.OnCorrectionResultListener;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RoutePoint;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.around.AroundSearcherFragment;
import com.autonavi.xm.navi.base.util.CommonUtil;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.util.GdFileUtil;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.base.util.TextUtil;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.commonuse.CommonUseFragment;
import com.autonavi.xm.navi.favorites.FavoriteEditorFragment;
import com.autonavi.xm.navi.menu.fragment.KeySearcher;
import com.autonavi.xm.navi.menu.fragment.MainMenuFragment;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;
import com.autonavi.xm.navi.setting.fragment.GpsInfoFragment;
import com.autonavi.xm.navi.setting.fragment.SystemSettings;
import com.autonavi.xm.navi.tmc.TmcUpdateListener;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.ProgressDialogFragment;
import com.autonavi.xm.view.BaseView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NaviActionFragment extends MapActionFragment implements
		OnLongClickListener, LocationCallback {
	/**
	 * Used as the extra key holding the Route for the navigate action, not as an action name that
	 * onAction matches.
	 */
	public static final String ACTION_GUIDE_ROUTE = "action.GUIDE_ROUTE";
	private static final String ACTION_EXTRA_LON = "com.autonavi.xm.action.EXTRA_LON";
	private static final String ACTION_EXTRA_LAT = "com.autonavi.xm.action.EXTRA_LAT";
	public static final String ACTION_RECOMPUTE_MULTI_ROUTE = "action.RECOMPUTE_MULTI_ROUTE";
	public static final String ACTION_EXTRA_INPUT = "com.autonavi.xm.action.INPUT";
	/**
	 * Saved-route file name, resolved under the host's files directory. If the file exists, the
	 * resume prompt is offered; it is deleted when the prompt is declined or a resumed calculation
	 * is cancelled.
	 */
	public static final String CONTINUE_NAVI_ROUTE_FILE_NAME = "guideroute.dat";
	/**
	 * Re-centers on my location. backToMyLoc re-arms this same runnable through backToMyLocDelay,
	 * so while auto-return is enabled and the fragment is on top, the map keeps snapping back
	 * after each idle delay.
	 */
	private final Runnable mActionBackToMyLoc = new Runnable() {

		@Override
		public void run() {
			backToMyLoc();
		}
	};
	/**
	 * Posted 6000 ms after a touch-up or after entering the operation state, so the operation
	 * controls hide when left alone.
	 */
	private final Runnable mActionEnterHideState = new Runnable() {

		@Override
		public void run() {
			enterHideState();
		}
	};

	public static final String ACTION_SET_FINAL_DEST = "action.SET_FINAL_DEST";
	public static final String ACTION_SET_MY_LOC_TO_MAP_CENTER = "aciton.SET_MY_LOC_TO_MAP_CENTER";
	public static final String ACTION_DELETE_ROUTE = "action.DELETE_ROUTE";
	public static final String ACTION_BACK_TO_MY_LOCATION = "action.BACK_TO_MY_LOCATION";
	public static final String PACKAGE_NAME_IDRIVE = "com.autonavi.xm.idrive";

	/**
	 * Request code for the Warning screen launched from onCreateView; its reply sets
	 * mHasWarningShow and mAcceptStatement in onActivityResult.
	 */
	public static final int REQUEST_CODE_STATEMENT_REPLY = 1;
	private static final int MAP_OFFSET_BY_PIXEL = 20;
	private static final String KEY_CODE_RESUME_PRE_ROUTE = "code_resume_pre_route";
	private static final String KEY_HAS_WARNING_SHOW = "has_warning_show";
	private static final String KEY_HAS_DLG_RESUME_PRE_ROUTE_SHOW = "has_dlg_resume_pre_route_show";
	/**
	 * Dialog ids are passed to showDialog and read back through getDialogId in onDialogClick,
	 * which uses them to pick the click handler.
	 */
	private static final int DIALOG_ID_ROUTE_COMPUTING = 0;
	private static final int DIALOG_ID_DELETE_ROUTE = 1;
	private static final int DIALOG_ID_RESET_ROUTE_POINT = 2;
	private static final int DIALOG_ID_RESUME_PRE_ROUTE = 3;
	private static final int DIALOG_ID_ROUTE_CORRECTING = 4;

	private ViewGroup mGrpOperationCursor;
	private ViewGroup mGrpOperationNormal;
	private Button mBtnNavigationTo;
	Button mBtnPassBy;
	private ImageButton mBtnBackToMyLoc;
	private TextView mTxtRoadNameCursor;
	private Button mBtnShowGpsStatus;
	/**
	 * Route currently being guided; set from the navigate intent, from the saved route file, or
	 * from the guide manager after a route correction.
	 */
	Route mRoute;
	/**
	 * True only while the calculation-result handler runs; the delayed cancel in onDialogClick
	 * checks it and skips stopping a calculation whose result is already being handled.
	 */
	boolean mCalculationResultIng = false;
	private boolean mAutoBackToMyLoc;
	/**
	 * Milliseconds, computed as the resource value in seconds times 1000; only assigned when
	 * auto-return is enabled.
	 */
	private int mAutoBackToMyLocDelay;
	private boolean mAcceptStatement = false;
	/**
	 * Saved in instance state, so the Warning screen is not launched again after the fragment is
	 * recreated.
	 */
	private boolean mHasWarningShow = false;

	/**
	 * Saved in instance state and set once the resume prompt is shown, so the prompt appears at
	 * most once.
	 */
	private boolean mHasDlgResumePreRouteShow = false;
	private NaviDialogFragment mDlgComputing;
	private NaviAlertDialog mDlgResumePreRoute;
	private NaviAlertDialog mDlgDeleteRoute;
	private NaviAlertDialog mDlgResetRoutePoint;
	private NaviDialogFragment mDlgRouteCorrectiong;

	/**
	 * Every delayed action (auto-return, auto-hide, clock, route work) goes through this single
	 * handler. removeCallbacks only works because the same Runnable instances are posted here.
	 */
	final Handler mMainHandler = new Handler(Looper.getMainLooper());

	Poi mPoi;
	private CalculationInput mCalculationInput;
	private CameraPosition mCameraPosition;
	/**
	 * Set only when initResumePreRoute finds the saved route file; it is one of the conditions for
	 * showing the resume prompt.
	 */
	private boolean mHasUnfinishedGuidance;
	private int mCodeResumePreRoute = -1;
	private LocationManager mLocationManager;
	private MyLocation mMyLocation;
	
	private OnCalculationResultListener mOnCalculationResultListener;
	private OnDeviateFromRouteListener mOnDeviateFromRouteListener;
	private OnCorrectionResultListener mOnCorrectionResultListener;

	private String mRouteFile;

	TextView mTmcTime;

	boolean mIsComputingRouteCanceled = false;
	private boolean mIsComputingRoute = false;
	boolean mResumePreRoute = false;
	boolean isPoiBrowserIn;
	/**
	 * Marks that the last calculation added a waypoint, so result code 3 shows the pass-by message
	 * instead of the rule message; cleared when a final destination is set.
	 */
	boolean isAddWayPoint = false;
	private Poi[] mRemainingDestinations;
	
	/**
	 * Writes the current HH:mm time into the superclass clock view, then re-posts itself every 500
	 * ms. The loop is started in onViewCreated and stopped in onDestroy.
	 */
	final Runnable mTmcChange = new Runnable() {

		@Override
		public void run() {
			if (mCurrentTime != null) {
				String strTime = new SimpleDateFormat("HH:mm").format(new Date());
				mCurrentTime.setText(strTime);
			}
			mMainHandler.postDelayed(mTmcChange, 500);
		}
	};

	/**
	 * Set when guidance reports a deviation and cleared when the correction result arrives; while
	 * it is set, onMapChanged keeps the pass-by button disabled.
	 */
	boolean isDeviate;

	/**
	 * Runs one second later. While guiding, the input is rebuilt from the guiding route so the new
	 * waypoint is appended to the active trip. A missing start is filled with my location, the
	 * cursor position is added as a waypoint and checked, and then the route is recalculated.
	 */
	private void addWayPointByMapCenter() {
		mMainHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (mGuideManager.isGuiding()) {
					Route route = mGuideManager.getGuidingRoute();
					mHost.calculationInput = new CalculationInput(route, true);
				}
				// A freshly created input has no start, so my current position becomes the start.
				if (mHost.calculationInput.getStart() == null) {
					mHost.calculationInput.setStart(new Poi(mAnMap.getMyLatLng()));
				}
				LogUtil.d("=====addWayPointByMapCenter=========mAnMap=" + mAnMap);
				// The cursor position becomes a waypoint; assertRoutePoint rejects unusable points
				// and closes the computing dialog before anything is calculated.
				RoutePoint passBy = mHost.calculationInput.addWaypoint(CommonUtil.getMapCursorPoi(mAnMap));
				RoutePoint routePoint = assertRoutePoint(passBy, true);
				if (routePoint != null) {
					mHost.calculationInput.addWaypoint(routePoint);
					// The result comes back asynchronously in the calculation listener, which also
					// dismisses the computing dialog.
					routeCalculate();
					correctBtnPassByState(mHost.calculationInput.getWaypoints()
							.size());
					isAddWayPoint = true;
				}
			}
		}, 1000);
	}

	/**
	 * Checks a route point's validity code. -5 binds the point to its first candidate road and
	 * accepts it. -1 to -4 dismiss the computing dialog, show a toast and return null, so callers
	 * must skip calculating. Any other value is returned unchanged. needNotify only picks the -4
	 * message: the pass-by text when true, the POI text when false.
	 */
	final RoutePoint assertRoutePoint(RoutePoint routePoint, boolean needNotify) {
		// -5 is accepted after selecting binding road index 0.
		if (routePoint.getValidity() == -5) {
			routePoint.selectBindingRoad(0);
		} else if (routePoint.getValidity() == -1) {
			if (mDlgComputing != null) {
				mDlgComputing.dismiss();
			}
			mHost.showToast(R.string.naviaction_route_computing_failed_no_coordinate);
			return null;

		} else if (routePoint.getValidity() == -2) {
			if (mDlgComputing != null) {
				mDlgComputing.dismiss();
			}
			mHost.showToast(
					this.getString(
							R.string.naviaction_route_computing_failed_address_invalid,
							""));
			return null;

		} else if (routePoint.getValidity() == -3) {
			if (mDlgComputing != null) {
				mDlgComputing.dismiss();
			}
			mHost.showToast(R.string.naviaction_route_computing_failed_address_long);

			return null;

		} else if (routePoint.getValidity() == -4) {
			if (mDlgComputing != null) {
				mDlgComputing.dismiss();
			}
			if (needNotify) {
				mHost.showToast(getString(R.string.yi_dong_yun_route_unsupport_pass_by_message));
			} else {
				mHost.showToast(getString(
						R.string.yi_dong_yun_poi_not_support, ""));
			}

			return null;
		}
		return routePoint;
	}

	/**
	 * Moves the camera to my location, shows its road name, closes any reset-destination prompt
	 * and re-arms auto-return. A null map returns before the timer is re-armed.
	 */
	final void backToMyLoc() {
		if (mAnMap == null)
			return;
		mAnMap.gotoMyLocation();
		TextUtil.setText(mTxtRoadName, mAnMap.getMyLocation().roadName);
		dismissDialog(DIALOG_ID_RESET_ROUTE_POINT);
		backToMyLocDelay();
	}

	/**
	 * Only acts when auto-return is enabled and the fragment is on top. The remove-then-post order
	 * keeps at most one auto-return pending, restarting the full delay each time.
	 */
	private void backToMyLocDelay() {
		if (mAutoBackToMyLoc && isOnTop()) {
			mMainHandler.removeCallbacks(mActionBackToMyLoc);
			mMainHandler.postDelayed(mActionBackToMyLoc, mAutoBackToMyLocDelay);
		}
	}

	/**
	 * Deleting the saved route means no resume prompt is offered on the next start.
	 */
	final void clearRemainingDestinations() {
		File file = new File(getResumeRouteFile());
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Centers the camera on the tapped point, then clears the motion flag and notifies the
	 * superclass that the click is finished.
	 */
	final void clickMapMotion(LatLng latlng) {
		mAnMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
		setMapInMotion(false);
		onMapClickEnd();
	}

	/**
	 * The pass-by button stays enabled while there are fewer than 5 waypoints. For example, size 4
	 * enables it and size 5 disables it and drops its focus. The method does nothing until the
	 * button and guide manager exist.
	 */
	final void correctBtnPassByState(int size) {
		if (null == mBtnPassBy || null == mGuideManager) {
			return;
		}
		boolean b = size < 5;
		BaseView.setViewEnabled(mBtnPassBy, b);
		mBtnPassBy.setFocusable(b);
	}

	private String getResumeRouteFile() {
		return mHost.getFilesDir() + File.separator
				+ CONTINUE_NAVI_ROUTE_FILE_NAME;
	}

	/**
	 * Stores the route file path used later by the resume dialog handlers, then offers the prompt
	 * if the file exists and the other conditions in showDlgResumePreRouteIfNeeded hold.
	 */
	final void initResumePreRoute() {
		mRouteFile = mHost.getFilesDir() + File.separator + CONTINUE_NAVI_ROUTE_FILE_NAME;
		if (GdFileUtil.isFileExist(mRouteFile)) {
			mHasUnfinishedGuidance = true;
			showDlgResumePreRouteIfNeeded();
		}
	}

	/**
	 * Returns true when the intent's action was handled here; onActivityResult relies on false to
	 * fall through to the resume check. The show-on-map action is accepted without doing anything.
	 */
	final boolean onAction(Intent intent) {
		String action = intent.getAction();
		if (ACTION_SET_FINAL_DEST.equals(action)) {
			Poi poi = intent.getParcelableExtra("com.autonavi.xm.extra.POI");
			setFinalDestByMapCenter(poi);
			return true;
		} else if (ACTION_SET_MY_LOC_TO_MAP_CENTER.equals(action)) {
			setMyLocToMapCenter();
			return true;
		} else if (ACTION_RECOMPUTE_MULTI_ROUTE.equals(action)) {
			LogUtil.d("poi", "ACTION_RECOMPUTE_MULTI_ROUTE");
			// Makes the result listener dismiss the computing dialog through the host instead of
			// through this fragment.
			isPoiBrowserIn = true;
			mCalculationInput = intent.getParcelableExtra(ACTION_EXTRA_INPUT);
			mHost.calculationInput = mCalculationInput;
			recomputeMultiRoute();
			return true;
		} else if ("com.autonavi.xm.action.NAVIGATE".equals(action)) {
			LogUtil.d("guide", "==========NaviActionFragment  ACTION_NAVIGATE");
			handleViewModeChanged(mAnMap.getCameraPosition().mode);
			// Guidance starts 200 ms later on the handler, after the view mode has been applied;
			// the guide listener is set again before startGuide.
			mRoute = intent.getParcelableExtra(ACTION_GUIDE_ROUTE);
			mMainHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					mGuideManager.setOnGuideListener(mOnGuideListener);
					mGuideManager.startGuide(mRoute);
					mAnMap.closeZoomView();
				}
			}, 200);

			return true;
		} else if ("com.autonavi.xm.action.SHOW_ON_MAP".equals(action)) {
			return true;
		} else if (ACTION_BACK_TO_MY_LOCATION.equals(action)) {
			backToMyLoc();
			return true;
		} else if (ACTION_DELETE_ROUTE.equals(action)) {
			// Deleting the route gives a fresh input and re-enables the pass-by button before
			// hiding the controls.
			mHost.calculationInput = mRouteManager.createCalculationInput();
			BaseView.setViewEnabled(mBtnPassBy, true);
			mBtnPassBy.setFocusable(true);
			enterHideState();
			return true;
		} else if ("com.autonavi.xm.action.SETTINGS".equals(action)) {
			startFragment(new Intent(mHost, SystemSettings.class).setAction(action));
			return true;
		}
		return false;
	}

	/**
	 * Only status 2 counts as having a location; the GPS status button can only show when there is
	 * none.
	 */
	private void onGpsStatusChanged(int status) {
		boolean b = (status == 2);
		mIsLocationAvailable = b;
		boolean isServiceLocationVisible = !mIsLocationAvailable;
		setGpsStatusVisable(isServiceLocationVisible);
	}

	/**
	 * Shared by guidance completion and stop: leaves guiding mode, shows the cursor road name if
	 * the map is roaming, rechecks the GPS button and starts a fresh input for the next route.
	 */
	private void onQuitGuidance() {
		mIsGuiding = false;
		if(isInRoamState()){
			mTxtRoadNameCursor.setVisibility(View.VISIBLE);
		}
		setGpsStatusVisable(true);
		mHost.calculationInput = mRouteManager.createCalculationInput();
	}

	private void recomputeMultiRoute() {
		mIsComputingRoute = true;
		mIsComputingRouteCanceled = false;
		routeCalculate();
	}

	/**
	 * A touch-down cancels the pending auto-return so the map does not jump while the user drags;
	 * touch-up restarts the full delay.
	 */
	private void resetBackToMyLocTimimg(int action) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (mAutoBackToMyLoc && isOnTop()) {
				mMainHandler.removeCallbacks(mActionBackToMyLoc);
			}
			break;

		case MotionEvent.ACTION_UP:
			backToMyLocDelay();
			break;
		}
	}

	/**
	 * Asynchronous; the outcome is delivered to mOnCalculationResultListener.
	 */
	final void routeCalculate() {
		mRouteManager.calculateRoute(mHost.calculationInput);
	}

	/**
	 * Needs a known cursor position, which is passed to the around-search screen with the flag
	 * saying whether the search is cursor based.
	 */
	private void searchAround(boolean isSearchByCursor) {
		if (mAnMap.getMapCursorInfo() == null
				|| mAnMap.getMapCursorInfo().position == null) {
			mHost.showToast(R.string.map_cursor_not_ready);
			return;
		}
		Intent intent = new Intent(mHost, AroundSearcherFragment.class);
		intent.putExtra("extra_is_search_by_cursor",
				isSearchByCursor);
		intent.putExtra("com.autonavi.xm.extra.LOCATION_POINT",
				mAnMap.getMapCursorInfo().position);
		startFragment(intent);
	}

	/**
	 * A null poi means the map cursor position is the destination. Runs one second later: it
	 * resets the waypoint flag, makes sure an input and a start exist, sets and checks the end,
	 * and only for a valid end adds all rules and calculates.
	 */
	private void setFinalDestByMapCenter(Poi poi) {
		mPoi = poi;
		mMainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 单终点规则清零
				isAddWayPoint = false;
				if (mHost.calculationInput == null) {
					mHost.calculationInput = mRouteManager.createCalculationInput();
				}
				if (mHost.calculationInput.getStart() == null) {
					RoutePoint routePoint = mHost.calculationInput.setStart(new Poi(
							mAnMap.getMyLatLng()));
					RoutePoint start = assertRoutePoint(routePoint, false);
					mHost.calculationInput.setStart(start);
					
				} 
				RoutePoint routePoint;
				if (mPoi != null) {
					// The brief address is formatted before the POI is stored as the end point.
					mPoi.setAddress(Formatter.formatBriefAddress(mHost, mPoi));
					routePoint = mHost.calculationInput.setEnd(mPoi);
				} else {
					Poi poi = new Poi(mAnMap.getMapCursorLatLng());
					if(poi != null){
						poi.setAddress(Formatter.formatBriefAddress(mHost, poi));
					}
					routePoint = mHost.calculationInput.setEnd(poi);
				}
				RoutePoint end = assertRoutePoint(routePoint, false);
				if (end != null) {
					mHost.calculationInput.setEnd(end);
					mHost.calculationInput.addAllRules();
					routeCalculate();
				}
			}
		}, 1000);
	}

	/**
	 * The button shows only when the caller allows it, location is unavailable, there is no
	 * guidance and the cursor road name is hidden. For example, in the roam state the road name is
	 * visible, so the button stays hidden.
	 */
	private void setGpsStatusVisable(boolean isVisible) {
		setViewVisable(mBtnShowGpsStatus, isVisible && !mIsLocationAvailable
				&& !mIsGuiding && mTxtRoadNameCursor.getVisibility() != View.VISIBLE);
	}

	/**
	 * Creates and registers the calculation, deviation and correction listeners. It is called from
	 * onInflateView, and the listeners are removed again in onDestroy.
	 */
	private void setRouteListener() {
		mOnCalculationResultListener = new OnCalculationResultListener() {

			@Override
			public void onCalculationResult(int taskid,
					CalculationResult routeCalculationResult) {
				// 应用退后台时若算路结果返回，则不再处理后续操作，包括弹窗
				if (!isOnTop()) return;
				mCalculationResultIng = true;
				// 关闭算路对话框
				if (isPoiBrowserIn) {
					mHost.dismissFragmentDialog(DIALOG_ID_ROUTE_COMPUTING);
				} else {
					dismissDialog(DIALOG_ID_ROUTE_COMPUTING);
				}

				isPoiBrowserIn = false;
				int result = routeCalculationResult.getResultCode();
				// The returned input replaces the shared one, so later edits start from what was
				// actually calculated.
				mHost.calculationInput = routeCalculationResult
						.getCalculationInput();

				if (result == 0) {
					// 算路成功
					mAnMap.closeZoomView();
					mAnMap.refreshMap();
					// Kept in the superclass field before the overview screen is opened.
					NaviActionFragment.this.routeCalculationResult = routeCalculationResult;
					// 打开路线总览页面
					Intent intent = new Intent(mHost, RouteOverview.class);
					intent.putExtra("key_routes_result", routeCalculationResult);
					intent.putExtra("extra_start_guidance_on_destory", true);
					startFragment(intent);
				} else if (result == 1) {
					// 弹出toast
					mHost.showToast(R.string.rs_data_error);
				} else if (result == 4) {
					// 弹出toast
					mHost.showToast(R.string.naviaction_route_computing_failed_no_coordinate);
				} else if (result == 3) {
					if (isAddWayPoint) {
						mHost.showToast(getString(R.string.yi_dong_yun_route_unsupport_pass_by_message));
					} else {
						mHost.showToast(R.string.plan_route_fail_no_folow_rule);
					}

				} else if (result == 2) {
					mHost.showToast(R.string.naviaction_route_computing_failed_address_long);
				} else {
					mHost.showToast(R.string.plan_route_failed_please_retry);
				}
				mCalculationResultIng = false;
			}
		};
		mRouteManager.addOnCalculationResultListener(mOnCalculationResultListener);

		// A deviation disables the pass-by button and shows the correcting dialog; the correction
		// listener below reverses both.
		mOnDeviateFromRouteListener = new OnDeviateFromRouteListener() {

			@Override
			public void onDeviateFromRoute() {
				isDeviate = true;
				BaseView.setViewEnabled(mBtnPassBy, false);
				mBtnPassBy.setFocusable(false);
				showDlgRouteCorrecting();
				LogUtil.d("===================onDeviateFromRoute");
			}
		};
		mOnCorrectionResultListener = new OnCorrectionResultListener() {

			@Override
			public void onCorrectionResult(CalculationResult routeCalculationResult) {
				LogUtil.d("===================onCorrectionResult");
				dismissDialog(DIALOG_ID_ROUTE_CORRECTING);
				// The correcting dialog is always dismissed, but the toast is only shown while the
				// host is in the foreground.
				if(!CommonUtil.isBackground(mHost)){
					if (routeCalculationResult.isSuccess()) {
						mHost.showToast(R.string.route_correction_success);
					} else {
						mHost.showToast(R.string.route_correction_failed);
					}
				}
				// The input is rebuilt from the corrected guiding route, so the waypoint count
				// used for the pass-by button matches it.
				mRoute = mGuideManager.getGuidingRoute();
				mHost.calculationInput = mRouteManager.createCalculationInput(
						mRoute, true);
				isDeviate = false;
				correctBtnPassByState(mHost.calculationInput.getWaypoints().size());
			}
		};
		mRouteManager.addOnCorrectionResultListener(mOnCorrectionResultListener);
		mGuideManager.addOnDeviateFromRouteListener(mOnDeviateFromRouteListener);
	}

	/**
	 * Built once and reused. Its cancel button reaches onDialogClick with
	 * DIALOG_ID_ROUTE_COMPUTING. The computing flags are reset on every show.
	 */
	private void showDlgComputing() {
		if (mDlgComputing == null) {
			mDlgComputing = new ProgressDialogFragment.Builder()
			.setMessage(R.string.computing_route)
			.setNegativeButton(R.string.cancel).setCancelable(false)
			.create();
		}

		showDialog(mDlgComputing, DIALOG_ID_ROUTE_COMPUTING);
		mIsComputingRoute = true;
		mIsComputingRouteCanceled = false;
	}

	private void showDlgDeleteRoute() {
		// Button按下后，需要抛出的dialog
		if (mDlgDeleteRoute == null) {
			mDlgDeleteRoute = new NaviAlertDialog.Builder()
					.setNegativeButton(R.string.cancel, R.drawable.selector_cancel)
					.setPositiveButton(R.string.confirm, R.drawable.selector_ok)
					.create();
		}
		showDialog(mDlgDeleteRoute, DIALOG_ID_DELETE_ROUTE);
	}

	private void showDlgResetRoutePoint() {
		if (mDlgResetRoutePoint == null) {
			mDlgResetRoutePoint = new NaviAlertDialog.Builder()
			.setNegativeButton(R.string.cancel, R.drawable.selector_cancel)
			.setPositiveButton(R.string.resetpoint, R.drawable.selector_reset_point)
			.create();
		}
		showDialog(mDlgResetRoutePoint, DIALOG_ID_RESET_ROUTE_POINT);
	}

	/**
	 * Shown only when not guiding, an unfinished route exists, it has not been shown yet and the
	 * fragment is on top.
	 */
	private void showDlgResumePreRouteIfNeeded() {
		if (!mIsGuiding && mHasUnfinishedGuidance && !mHasDlgResumePreRouteShow && isOnTop()) {
			if (mDlgResumePreRoute == null) {
				mDlgResumePreRoute =
						new NaviAlertDialog.Builder()
				.setNegativeButton(R.string.cancel,
						R.drawable.selector_cancel)
						.setPositiveButton(R.string.resume_route,
								R.drawable.selector_resume_route)
								.setCancelable(false)
								.create();
			}
			showDialog(mDlgResumePreRoute, DIALOG_ID_RESUME_PRE_ROUTE);
			mHasDlgResumePreRouteShow = true;
		}
	}

	final void showDlgRouteCorrecting() {
		if (mDlgRouteCorrectiong == null) {
			mDlgRouteCorrectiong = new ProgressDialogFragment.Builder()
			.setMessage(R.string.route_correcting).setCancelable(false)
			.create();
		}
		showDialog(mDlgRouteCorrectiong, DIALOG_ID_ROUTE_CORRECTING);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (mGuideManager.isGuiding() && isInHideState()) {
				mAnMap.closeZoomView();
				mAnMap.refreshMap();
				handleZoomViewVisibilityChanged(false);
				setMapInMotion(false);
				enterOperState();
			}
			// Re-entering the current state restarts its timers: operation restarts the 6 s
			// auto-hide, roam re-arms auto-return.
			if(isInHideState()){
				enterOperState();
			} else if(isInOperState()) {
				enterOperState();
			} else if(isInRoamState()){
				enterRoamState();
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				mHost.moveTaskToBack(true);
				return true;
			}
		}
		return super.dispatchKeyEvent(event);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		if (isInRoamState()) {
			resetBackToMyLocTimimg(action);
		}
		if (!isInOperState())
			return super.dispatchTouchEvent(ev);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mMainHandler.removeCallbacks(mActionEnterHideState);
			break;

		case MotionEvent.ACTION_UP:
			mMainHandler.postDelayed(mActionEnterHideState, 6000);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void enterHideState(){
		super.enterHideState();
		setViewVisable(mTxtRoadNameCursor, false);
		setViewVisable(mGrpOperationNormal, false);
		setGpsStatusVisable(true);
		// Cursor controls and the return button become INVISIBLE rather than GONE, so they keep
		// their layout space.
		mGrpOperationCursor.setVisibility(View.INVISIBLE);
		mBtnBackToMyLoc.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void enterOperState(){
		super.enterOperState();
		mMainHandler.removeCallbacks(mActionEnterHideState);
		mMainHandler.postDelayed(mActionEnterHideState, 6000);
		setViewVisable(mTxtRoadNameCursor, false);
		setViewVisable(mGrpOperationNormal, true);
	}

	@Override
	protected void enterRoamState(){
		super.enterRoamState();
		mMainHandler.removeCallbacks(mActionEnterHideState);
		setViewVisable(mTxtRoadNameCursor, true);
		mGrpOperationNormal.setVisibility(View.INVISIBLE);
		setViewVisable(mGrpOperationCursor, true);
		mBtnBackToMyLoc.setVisibility(View.VISIBLE);
		setGpsStatusVisable(false);
		backToMyLocDelay();
	}
	
	@Override
	protected void handleIntoZoomViewInvisible() {
		if (isInHideState()) {
			mAnMap.closeZoomView();
			mAnMap.refreshMap();
			handleZoomViewVisibilityChanged(false);
			setMapInMotion(false);
			enterOperState();
		} else {
			enterOperState();
			setMapInMotion(true);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		enterOperState();
		switch (requestCode) {
		case REQUEST_CODE_STATEMENT_REPLY:
			mHasWarningShow = true;
			if (resultCode == Activity.RESULT_OK) {
				mAcceptStatement =
						intent.getBooleanExtra(
								"com.autonavi.xm.extra.IS_STATEMENT_ACCEPTED", false);
			}
			if (mAcceptStatement) {
				mMainHandler.post(new Runnable() {

					@Override
					public void run() {
						// 如果mHost本身的INTENT已被处理，则不处理续接
						Intent curIntent = mHost.getIntent();
						boolean isAction = onAction(curIntent);
						if (!isAction) {
							initResumePreRoute();
						}
					}
				});
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onButtonStopClicked() {
		showDlgDeleteRoute();

	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setTouchEventPassed(true);
		// Auto-return and its delay come from resources; the delay stays 0 when the feature is
		// off.
		mAutoBackToMyLoc =
				getResources().getBoolean(R.bool.auto_back_to_my_location);
		if (mAutoBackToMyLoc) {
			mAutoBackToMyLocDelay =
					getResources().getInteger(
							R.integer.time_auto_back_to_my_location) * 1000;
		}
		mBtnBackToMyLoc = (ImageButton) findViewById(R.id.btn_back_to_my_loc);
		mBtnBackToMyLoc.setOnClickListener(this);

		mTxtRoadNameCursor = (TextView) findViewById(R.id.txt_road_name_cursor);
		mBtnShowGpsStatus = (Button) findViewById(R.id.btn_show_gps_status);
		mBtnShowGpsStatus.setOnClickListener(this);
		mBtnShowGpsStatus.setVisibility(View.VISIBLE);
		// Restores the flags so the warning and resume prompt are not repeated after recreation.
		if (savedInstanceState != null) {
			mHasWarningShow =
					savedInstanceState.getBoolean(KEY_HAS_WARNING_SHOW);
			mCodeResumePreRoute =
					savedInstanceState.getInt(KEY_CODE_RESUME_PRE_ROUTE);
			mHasDlgResumePreRouteShow =
					savedInstanceState
					.getBoolean(KEY_HAS_DLG_RESUME_PRE_ROUTE_SHOW);
		}
		// Other screens may already have set the shared input; a new one is only created when none
		// exists.
		if (mHost.calculationInput == null) {
			mHost.calculationInput = mRouteManager.createCalculationInput();
		}

		mLocationManager = AnApi.getInstance().getLocationManager();
		mLocationManager.requestLocationUpdates(this);
		mGuideManager.setOnGuideListener(mOnGuideListener);

		// The warning is launched once; the rest of start-up continues in onActivityResult.
		if (!mHasWarningShow) {
			Intent intent = new Intent(mHost, Warning.class);
			startFragmentForResult(intent, REQUEST_CODE_STATEMENT_REPLY);
		}
		mTmcTime = (TextView) findViewById(R.id.tv_update_time);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mOnCorrectionResultListener != null) {
			mRouteManager.removeOnCorrectionResultListener(mOnCorrectionResultListener);
		}
		if (mOnDeviateFromRouteListener != null) {
			mGuideManager.removeOnDeviateFromRouteListener(mOnDeviateFromRouteListener);
		}
		if (mOnCalculationResultListener != null) {
			mRouteManager.removeOnCalculationResultListener(mOnCalculationResultListener);
		}
		if(mLocationManager != null){
			mLocationManager.removeLocationUpdates(this);
		}
		mMainHandler.removeCallbacks(mTmcChange);
	}

	@Override
	public void onDialogClick(NaviDialogFragment dialog, int which) {
		int dialogId = dialog.getDialogId();
		if (dialogId == DIALOG_ID_RESET_ROUTE_POINT) {
			if (which == Dialog.BUTTON_POSITIVE) {
				// 算路前要重新生成算路参数
				mHost.calculationInput = mRouteManager.createCalculationInput();
				showDlgComputing();
				setFinalDestByMapCenter(null);
			} else if (which == Dialog.BUTTON_NEGATIVE) {
				backToMyLocDelay();
			}
		} else if (dialogId == DIALOG_ID_DELETE_ROUTE) {
			if (which == Dialog.BUTTON_POSITIVE) {
				// Guidance stops before the flag and button change, then a new input is prepared.
				mGuideManager.stopGuide();
				backToMyLoc();
				// 退出导航状态
				mIsGuiding = false;
				// 状态变量变化后，再隐藏操作按钮组
				this.mBtnStopNavigation.setVisibility(View.INVISIBLE);
				// 算路前要重新生成算路参数
				mHost.calculationInput = mRouteManager.createCalculationInput();
			}
		} else if (dialogId == DIALOG_ID_ROUTE_COMPUTING) {
			if (which == Dialog.BUTTON_NEGATIVE) {
				LogUtil.d("dialog", "navi which == DialogInterface.BUTTON_NEGATIVE");
				// 延时停止算路
				mMainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(mCalculationResultIng || !isOnTop()) return;
						mRouteManager.stopRouteCalculation();
						mIsComputingRouteCanceled = true;
						if (mResumePreRoute) {
							mResumePreRoute = false;
							clearRemainingDestinations();
						}
					}
				}, 1000);
			}
		} else if (dialogId == DIALOG_ID_RESUME_PRE_ROUTE) {
			if (which == Dialog.BUTTON_POSITIVE) {
				// Loads the saved route and starts guidance. On success the input is built from
				// that route and the method returns; any failure shows the same toast. Declining
				// deletes the file.
				mResumePreRoute = true;
				mRoute = mRouteManager.loadRoute(mRouteFile);
				if (mRoute != null && mRouteFile != null) {
					if (mGuideManager.startGuide(mRoute)) {
						LogUtil.d("======startGuide");
						// 成功加载剩余路线
						mHost.calculationInput = mRouteManager.createCalculationInput(mRoute);
						mAnMap.refreshMap();
						return;
					}
					mHost.showToast(R.string.failed_to_load_remaining_routs);
				} else {
					mHost.showToast(R.string.failed_to_load_remaining_routs);
				}
			} else if (which == Dialog.BUTTON_NEGATIVE) {
				GdFileUtil.deleteFile(mRouteFile);
			}
		}
	}

	@Override
	public void onDialogDismiss(NaviDialogFragment dialog) {
		// Auto-return is re-armed whenever any dialog closes.
		backToMyLocDelay();
		super.onDialogDismiss(dialog);
	}

	@Override
	protected void onGuidanceCompletion() {
		onQuitGuidance();
	}

	@Override
	protected void onGuidanceStarted() {
		mIsGuiding = true;
		setGpsStatusVisable(false);
	}

	@Override
	protected void onGuidanceStopped() {
		onQuitGuidance();
	}

	@Override
	protected void onInflateView() {
		//operation normal
		ViewStub stub = (ViewStub)findViewById(R.id.stub_operation_normal);
		stub.inflate();
		mGrpOperationNormal = (ViewGroup) findViewById(R.id.grp_operation_normal);
		findViewById(R.id.btn_keyword_search).setOnClickListener(this);
		findViewById(R.id.btn_common_use).setOnClickListener(this);
		findViewById(R.id.btn_around_search).setOnClickListener(this);
		findViewById(R.id.btn_menu).setOnClickListener(this);
		findViewById(R.id.btn_backhome).setOnClickListener(this);
		mGrpOperationNormal.setVisibility(View.INVISIBLE);

		//operation map cursor
		stub = (ViewStub)findViewById(R.id.stub_operation_cursor);
		stub.inflate();
		mGrpOperationCursor = (ViewGroup) findViewById(R.id.grp_operation_cursor);
		mBtnNavigationTo = (Button) findViewById(R.id.btn_navigate);
		mBtnNavigationTo.setOnClickListener(this);
		findViewById(R.id.btn_backhome2).setOnClickListener(this);
		if (PreferenceManager.getDefaultSharedPreferences(mHost)
				.getBoolean("set_my_location_enabled", false)) {
			mBtnNavigationTo.setOnLongClickListener(this);
		}

		mBtnPassBy = (Button) findViewById(R.id.btn_pass_by);
		mBtnPassBy.setOnClickListener(this);
		findViewById(R.id.btn_around_search2).setOnClickListener(this);
		findViewById(R.id.btn_add_favorites).setOnClickListener(this);
		if (mTxtRoadNameCursor == null) {
			mTxtRoadNameCursor = (TextView) findViewById(R.id.txt_road_name_cursor);
		}
		LogUtil.d("================================mAnMap.getMyLocation().roadName=" + mAnMap.getMyLocation().roadName);
		TextUtil.setText(mTxtRoadName, mAnMap.getMyLocation().roadName);
		mAnMap.setOnMapClickListener(new OnMapClickListener() {
			@Override
			public void onMapClick(LatLng target) {
				if (!isOnTop()) return;
				// The first map click after the host's first flag is set is swallowed once and the
				// flag is cleared.
				if(mHost.isFirst()){
					mHost.setFirst(false);
					return;
				} else{
					LogUtil.d("touch", "=============================onMapClick");
					// In the hide state a tap only wakes the controls; otherwise the camera moves
					// to the tapped point.
					if(isInHideState()){
						enterOperState();
						setMapInMotion(false);
					} else {
						setMapInMotion(true);
						clickMapMotion(target);
					}
				}
			}
		});

		setRouteListener();
	}

	@Override
	public void onLocationChanged(Location location) {
		if(location != null){
			onGpsStatusChanged(2);
		}
	}

	@Override
	public void onLocationStatusChanged(int status) {
		if(status == 2){
			onGpsStatusChanged(2);
		} else{
			onGpsStatusChanged(0);
		}
	}	

	@Override
	public boolean onLongClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_navigate) {
			if (this.mAnMap.getMapCursorInfo() == null) {
				mHost.showToast(R.string.map_cursor_not_ready);
				return true;
			} else {
				setMyLocToMapCenter();
			}
		} else {
			mHost.showToast(R.string.map_cursor_not_ready);
		}
		return true;
	}

	@Override
	protected void onMapAction(View v) {
		//map card
		int id = v.getId();
		if (id == R.id.btn_keyword_search) {
			startFragment(new Intent(mHost, KeySearcher.class));
		} else if (id == R.id.btn_common_use) {
			startFragment(new Intent(mHost, CommonUseFragment.class));
		} else if (id == R.id.btn_around_search) {
			searchAround(false);
		} else if (id == R.id.btn_menu) {
			startFragment(new Intent(mHost, MainMenuFragment.class));
		} else if (id == R.id.btn_back_to_my_loc) {
			backToMyLoc();
		} else if(id == R.id.btn_navigate){
			//设为终点
			if (mAnMap.getMapCursorLatLng() == null) {
				mHost.showToast(R.string.map_cursor_not_ready);
				return;
			}
			MapCursorInfo cursorInfo = mAnMap.getMapCursorInfo();
			// A cursor road name of "--" marks an empty region, where no destination is accepted.
			if (cursorInfo != null && cursorInfo.roadName.equals("--")) {
				mHost.showToast(R.string.cursor_in_empty_region);
				return;
			}
			// While guiding, a confirmation comes first and auto-return is cancelled so the map
			// does not leave the cursor while the dialog is open.
			if (mIsGuiding) {
				mMainHandler.removeCallbacks(mActionBackToMyLoc);
				showDlgResetRoutePoint();
			} else {
				showDlgComputing();
				this.setFinalDestByMapCenter(null);
			}
		} else if(id == R.id.btn_pass_by){
			//添加途经点
			if (mBtnPassBy.isEnabled()) {
				if (mAnMap.getMapCursorLatLng() == null) {
					mHost.showToast(R.string.map_cursor_not_ready);
					return;
				}
				MapCursorInfo cursorInfo = mAnMap.getMapCursorInfo();
				if (cursorInfo != null && cursorInfo.roadName.equals("--")) {
					mHost.showToast(R.string.cursor_in_empty_region);
					return;
				}
				showDlgComputing();
				this.addWayPointByMapCenter();
			}
		} else if(id == R.id.btn_around_search2){
			//周边搜索2(map cursor)
			searchAround(true);
		} else if(id == R.id.btn_add_favorites){
			//添加收藏
			MapCursorInfo mapCursorInfo = mAnMap.getMapCursorInfo();
			if (mapCursorInfo != null) {
				// Favorites need admin-area data at the cursor and a non-empty road name.
				if(!AnApi.getInstance().getDataManager().hasAdminAreaData(mapCursorInfo.position)
						|| mapCursorInfo.roadName.equals("--")){
					mHost.showToast(R.string.cursor_in_empty_region);
					return;
				}
				Intent intent = new Intent(mHost, FavoriteEditorFragment.class);
				intent.putExtra("com.autonavi.xm.extra.MAP_CENTER_INFO", mapCursorInfo);
				intent.putExtra("com.autonavi.xm.extra.FAV_EDITOR_TYPE", 2);
				startFragment(intent);
				enterRoamState();
			} else {
				mHost.showToast(R.string.map_cursor_not_ready);
			}
		} else if(id == R.id.btn_show_gps_status){
			//GPS信息
			startFragment(new Intent(mHost, GpsInfoFragment.class));
		} else if (id == R.id.btn_backhome || id == R.id.btn_backhome2) {
			mHost.moveTaskToBack(true);
		} else if (id == R.id.list_item_update_tmc) {
			mHost.getExternalTmc().update(true, true);
		}
	}

	@Override
	protected void onMapChanged(MapCursorInfo cursorInfo) {
		if (mAnMap.isMapCursorOnMyLocation()) {
			if(isInRoamState()){
				enterHideState();
			}
			setMapInMotion(false, true);
		}else{
			enterRoamState();
		}
		if(cursorInfo != null){
			TextUtil.setText(mTxtRoadNameCursor, cursorInfo.roadName);
		}else{
			TextUtil.setText(mTxtRoadNameCursor, "");
		}
		if (!mGuideManager.isGuiding()) {
			BaseView.setViewEnabled(mBtnPassBy, false);
			mBtnPassBy.setFocusable(false);
		} else if(isDeviate) {
			BaseView.setViewEnabled(mBtnPassBy, false);
			mBtnPassBy.setFocusable(false);
		} else {
			correctBtnPassByState(mHost.calculationInput.getWaypoints().size());
		}
	}

	@Override
	protected void onMapClickChanged(MapCursorInfo cursorInfo) {
		enterRoamState();
		if(cursorInfo != null){
			TextUtil.setText(mTxtRoadNameCursor, cursorInfo.roadName);
		} else {
			TextUtil.setText(mTxtRoadNameCursor, "");
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		onAction(intent);
	}

	@Override
	public void onPauseView() {
		super.onPauseView();
		if (mAutoBackToMyLoc) {
			mMainHandler.removeCallbacks(mActionBackToMyLoc);
		}
		mCameraPosition = mAnMap.getCameraPosition();
	}

	@Override
	public void onResumeView() {
		super.onResumeView();
		// 每次恢复都需重新设置长按监听
		if (PreferenceManager.getDefaultSharedPreferences(mHost).getBoolean("set_my_location_enabled", false)) {
			mBtnNavigationTo.setOnLongClickListener(this);
		} else {
			mBtnNavigationTo.setOnLongClickListener(null);
		}
		backToMyLoc();
		enterHideState();
		if (mHost.isReSetLanguage() && mIsGuiding) {
			handleGuidanceStarted();
			mHost.setReSetLanguage(false);
		}
		LogUtil.d("======setOnGuideListener");
		LogUtil.d("guide", "==========NaviActionFragment  ACTION_NAVIGATE");
		mHost.setFirst(false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(KEY_HAS_WARNING_SHOW, mHasWarningShow);
		outState.putInt(KEY_CODE_RESUME_PRE_ROUTE, mCodeResumePreRoute);
		outState.putBoolean(KEY_HAS_DLG_RESUME_PRE_ROUTE_SHOW, mHasDlgResumePreRouteShow);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mHost.getExternalTmc().addTmcUpdateCallback(new TmcUpdateListener() {
			@Override
			public void tmcUpdate(Boolean succeed, String updateTime) {
				if(succeed) {
					mTmcTime.setText(updateTime);
				} else {
					mTmcTime.setText("");
				}
			}
		});
		mTmcTime.setText(mHost.getExternalTmc().getLastUpdateTimeStamp());
		mMainHandler.post(mTmcChange);
	}

	/**
	 * Sets my location to the cursor point, re-centers, hides the controls and saves the settings.
	 */
	public void setMyLocToMapCenter() {
		if (mAnMap != null) {
			mAnMap.setMyLocation(mAnMap.getMapCursorLatLng());
		}
		backToMyLoc();
		enterHideState();
		mSettings.save();
	}
}
