/*
 * Plays a simulated guidance run along one route on the map and drives the control bar for it.
 * onInflateView inflates the bar from a stub and wires its buttons. onCreateView then picks the
 * route, locks map gestures, hides the bar and starts the player, so mGrpSimulationBar must
 * already be set when onCreateView runs. The player reports back through mOnGuideListener, whose
 * onEnd starts playback again so it loops. Touches and keys show the bar, and a main-thread
 * runnable hides it again six seconds later.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.guide.GuideManager.OnGuideListener;
import com.autonavi.navigation.api.guide.SimulationGuidePlayer;
import com.autonavi.navigation.api.guide.SimulationGuidePlayer.PlaybackRate;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.xm.navi.base.util.TextUtil;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.MapActionFragment;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.view.BaseView;

public class Simulation extends MapActionFragment {

	private static final int DIALOG_ID_SELECT = 1;

	/**
	 * Passed to showDialog and matched in onDialogCancel and onDialogClick to tell this dialog's
	 * callbacks apart.
	 */
	private static final int DIALOG_ID_DELETE_ROUTE = 2;

	/**
	 * When true, confirming the stop dialog ends guidance and returns to the map instead of the
	 * route overview, and Back resets the map to the default type.
	 */
	public static final String EXTRA_IS_COME_FROM_ROUTE_MANAGEMENT = "extra.EXTRA_IS_COME_FROM_ROUTE_MANAGEMENT";
	/**
	 * Read from "extra_map_type"; on Back, 1 selects the single-route overview, 2 the multi-route
	 * overview, and any other value the default map.
	 */
	private int mMapType;
	private Settings mSettings;

	GuideManager mGuideManager = null;
	private SimulationGuidePlayer mSimulationGuidePlayer = null; 																				// （仿真）

	private ImageButton mBtnSpeedUp;
	private ImageButton mBtnSpeedDown;
	ToggleButton mTgbToggleSimulation;

	View mGrpSimulationBar;
	ImageButton mBtnQuit;
	/**
	 * Set true by onStop and false by onStart; while true, the toggle restarts playback whatever
	 * its checked state.
	 */
	boolean mIsStop = false;
	private boolean mIsComeFromRouteManagement = false;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Last hasZoomView seen by setStateButtonVisable; while true, a touch-up does not bring the
	 * bar back.
	 */
	private boolean mHasZoomVIew;

	/**
	 * Current rate shared by startSimulation and the speed buttons; it is changed only through
	 * handleSimulationStepResult, so the button enabled states stay in step with it.
	 */
	private SimulationGuidePlayer.PlaybackRate mCurStep = PlaybackRate.NORMAL;

	private void backToMap(String action) {
		Intent intent = new Intent(mHost, NaviActionFragment.class);
		intent.setAction(action);
		intent.setFlags(2);
		startFragment(intent);
	}

	/**
	 * Stops the player, restores gestures, hands RESULT_OK to the route overview and pops this
	 * fragment.
	 */
	private void backToRouteOverVIew() {
		mSimulationGuidePlayer.stop();
		stopSimulation();
		setResult(Activity.RESULT_OK, new Intent(mHost, RouteOverview.class));
		popBack();
	}

	private void pauseSimulation() {
		// An unchecked toggle means the user had already paused, so cancelling the stop dialog
		// must not start playback again.
		mIsPausedBeforeStop = !mTgbToggleSimulation.isChecked();
		mSimulationGuidePlayer.pause();
	}

	private void resumeSimulationIfNeeded() {
		if (!mIsPausedBeforeStop) {
			mSimulationGuidePlayer.start(mRoute);
		}
	}

	/**
	 * When there is no zoom view it only records the flag; showing the bar again is left to the
	 * touch and key handlers.
	 */
	final void setStateButtonVisable(GuideInfo guideInfo) {
		mHasZoomVIew = guideInfo.hasZoomView;
		if (guideInfo.hasZoomView) {
			setStateRelatedButtonVisable(false);
			mGrpSimulationBar.setVisibility(View.INVISIBLE);
		}
	}

	private void showDlgDeleteRoute() {
		pauseSimulation();
		// Built once and reused on later stop presses.
		if (mDlgDeleteRoute == null) {
			mDlgDeleteRoute = new NaviAlertDialog.Builder()
					.setNegativeButton(2131427446, 2130838405)
					.setPositiveButton(2131427476, 2130838420)
					.create();
		}
		showDialog(mDlgDeleteRoute, DIALOG_ID_DELETE_ROUTE);
	}

	private void speedDown() {
		// At the slowest rate nothing changes; otherwise the player and mCurStep both move one
		// step down, and handleSimulationStepResult disables this button if the new rate has no
		// previous rate.
		if (!mCurStep.hasPrevious()) {
			return;
		}
		mSimulationGuidePlayer.setPlaybackRate(mCurStep.previous());
		handleSimulationStepResult(mCurStep.previous());
	}

	private void speedUp() {
		if (!mCurStep.hasNext()) {
			return;
		}
		mSimulationGuidePlayer.setPlaybackRate(mCurStep.next());
		handleSimulationStepResult(mCurStep.next());
	}

	final void startSimulation() {
		// Every start, including the restarts from onEnd and the toggle, plays at the chosen rate.
		mSimulationGuidePlayer.setPlaybackRate(mCurStep);
		// Set on every start because onDestroyView clears it.
		mSimulationGuidePlayer.setOnGuideListener(mOnGuideListener);
		mSimulationGuidePlayer.start(mRoute);
	}

	private void stopSimulation() {
		// Undoes the gesture lock set in onCreateView.
		mAnMap.getUiSettings().setAllGesturesEnabled(true);
	}

	private Route mRoute;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (mIsBoardsEnabled) {
				setBoardsEnabled(false);
				setStateRelatedButtonVisable(true);
				mGrpSimulationBar.setVisibility(View.VISIBLE);
			}
			// A key press cancels the pending hide and its release schedules it again 6000 ms
			// later, so the bar stays up while a key is held.
			mMainHandler.removeCallbacks(mActionHideOperBar);
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			mMainHandler.postDelayed(mActionHideOperBar, 6000);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		Log.e("dis == ", "event = " + event);
		Log.e("dis = ", "mIsBoardsEnabled = " + mIsBoardsEnabled);
		// With the bar already showing, touches pass straight through and the pending hide is
		// neither cancelled nor rescheduled.
		if (mGrpSimulationBar.getVisibility() == View.VISIBLE) {
			return super.dispatchTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mMainHandler.removeCallbacks(mActionHideOperBar);
			break;
		case MotionEvent.ACTION_UP:
			// While a zoom view is showing, a tap only restarts the hide timer and leaves the bar
			// hidden.
			if (!mHasZoomVIew) {
				setBoardsEnabled(false);
				setStateRelatedButtonVisable(true);
				mGrpSimulationBar.setVisibility(View.VISIBLE);
			}
			mMainHandler.postDelayed(mActionHideOperBar, 6000);
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void handleIntoZoomViewInvisible() {
		mAnMap.closeZoomView();
		mAnMap.refreshMap();
	}

	protected void handleSimulationStepResult(PlaybackRate result) {
		mCurStep = result;
		BaseView.setViewEnabled(mBtnSpeedUp, mCurStep.hasNext());
		BaseView.setViewEnabled(mBtnSpeedDown, mCurStep.hasPrevious());
	}

	@Override
	protected void onButtonStopClicked() {
		showDlgDeleteRoute();
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setTouchEventPassed(false);
		findViewById(2131230981).setEnabled(false);
		findViewById(2131230976).setEnabled(false);
		mAnMap = ((NavigationMapActivity) getActivity()).getAnMap();
		// 获取导航管理单例
		mGuideManager = AnApi.getInstance().getGuideManager();

		if (getArguments() != null) {
			mIsComeFromRouteManagement = getArguments().getBoolean(
					EXTRA_IS_COME_FROM_ROUTE_MANAGEMENT, false);
			mMapType = getArguments().getInt("extra_map_type");
			mRoute = (Route) getArguments().getParcelable(
					"action.GUIDE_ROUTE");
		}
		// Falls back to the manager's guiding route when there are no arguments or the argument
		// holds no route.
		if (mRoute == null) {
			mRoute = mGuideManager.getGuidingRoute();
		}
		mAnMap.getUiSettings().setAllGesturesEnabled(false);
		mGrpSimulationBar.setVisibility(View.INVISIBLE);
		enterSimulationState();
		mAnMap.gotoMyLocation();
		// Must be fetched before startSimulation, which calls methods on the player.
		mSimulationGuidePlayer = mGuideManager.getSimulationGuidePlayer(); 																				// （仿真）
		startSimulation();

	}

	@Override
	public void onDestroyView() {
		// Cancels the pending hide so it cannot touch the views after they are gone, and detaches
		// the listener so player callbacks stop reaching this fragment.
		mMainHandler.removeCallbacks(mActionHideOperBar);
		if (mSimulationGuidePlayer != null) {
			mSimulationGuidePlayer.setOnGuideListener(null);
		}
		super.onDestroyView();
	}

	@Override
	public void onDialogCancel(NaviDialogFragment dialogFragment) {
		if (dialogFragment.getDialogId() == DIALOG_ID_DELETE_ROUTE) {
			// Cancelling the dialog is treated like its negative button.
			resumeSimulationIfNeeded();
		}
	}

	@Override
	public void onDialogClick(NaviDialogFragment dialogFragment, int which) {
		int id = dialogFragment.getDialogId();
		if (id == DIALOG_ID_DELETE_ROUTE) {
			if (which == DialogInterface.BUTTON_NEGATIVE) {
				resumeSimulationIfNeeded();
			} else if (which == Dialog.BUTTON_POSITIVE) {
				if (mSimulationGuidePlayer != null) {
					mSimulationGuidePlayer.stop();
				}
				stopSimulation();
				// The route overview receives "extra_is_delete_route" set to true; coming from
				// route management instead ends guidance, goes back to the map with the delete
				// action and rebuilds the calculation input.
				if (!mIsComeFromRouteManagement) {
					Intent intent = new Intent(mHost, RouteOverview.class);
					intent.putExtra("extra_is_delete_route", true);
					setResult(Activity.RESULT_OK, intent);
					popBack();
				} else {
					if (mGuideManager != null) {
						mGuideManager.stopGuide();
						backToMap("action.DELETE_ROUTE");
						mAnMap.gotoMyLocation();
						mHost.calculationInput = mRouteManager
								.createCalculationInput();
						return;
					}
				}
			}
		} else if (id == DIALOG_ID_SELECT) {
			if (which == DialogInterface.BUTTON_NEGATIVE) {
				resumeSimulationIfNeeded();
			} else if (which == Dialog.BUTTON_POSITIVE) {
				backToRouteOverVIew();
			}
		}
	}

	@Override
	protected void onInflateView() {
		// The stub must be inflated before the bar and its buttons can be found.
		ViewStub viewStub = (ViewStub) findViewById(2131230989);
		viewStub.inflate();
		mGrpSimulationBar = findViewById(2131230990);

		mBtnSpeedUp = (ImageButton) findViewById(2131231084);
		mBtnSpeedUp.setOnClickListener(this);
		mBtnSpeedDown = (ImageButton) findViewById(2131231082);
		mBtnSpeedDown.setOnClickListener(this);
		mTgbToggleSimulation = (ToggleButton) findViewById(2131231083);
		mTgbToggleSimulation.setOnClickListener(this);
		mBtnQuit = (ImageButton) findViewById(2131231081);
		mBtnQuit.setOnClickListener(this);
		findViewById(2131231085).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back is handled, and a result is set only when not coming from route management;
		// the method returns false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mSimulationGuidePlayer.stop();
			stopSimulation();
			if (mIsComeFromRouteManagement) {
				mAnMap.setMapType(MapType.DEFAULT);
			} else {
				if (mMapType == 1) {
					mAnMap.setMapType(MapType.SINGLE_ROUTE_OVERVIEW);
				} else if (mMapType == 2) {
					mAnMap.setMapType(MapType.MULTI_ROUTE_OVERVIEW);
				} else {
					mAnMap.setMapType(MapType.DEFAULT);
				}
				setResult(Activity.RESULT_OK, new Intent(mHost,
						RouteOverview.class));
			}
		}
		return false;
	}

	@Override
	protected void onMapAction(View v) {
		int id = v.getId();
		// A ToggleButton flips its checked state before its click listener runs, so checked here
		// means the user has just asked to play.
		if (id == 2131231083) {
			if (!mIsStop) {
				if (mTgbToggleSimulation.isChecked()) {
					startSimulation();
				} else {
					mSimulationGuidePlayer.pause();
				}
			} else {
				startSimulation();
			}
		} else if (id == 2131231082) {
			speedDown();
		} else if (id == 2131231084) {
			speedUp();
		} else if (id == 2131231081) {
			backToRouteOverVIew();
		} else if (id == 2131231085) {
			mHost.moveTaskToBack(true);
		}
	}

	private NaviAlertDialog mSelectDialog;
	private NaviAlertDialog mDlgDeleteRoute;
	private final OnGuideListener mOnGuideListener = new OnGuideListener() {

		@Override
		public void onEnd() {
			startSimulation();
		}

		@Override
		public void onGuiding(GuideInfo guideInfo) {
			// While the bar is visible, the zoom-view handling is skipped so the user's controls
			// stay on screen.
			mIsZoomViewVisable = guideInfo.hasZoomView;
			handleGuideInfoChanged(guideInfo);
			if (mGrpSimulationBar.getVisibility() != View.VISIBLE) {
				setStateButtonVisable(guideInfo);
				handleZoomViewVisibilityChanged(guideInfo.hasZoomView);
			}
			TextUtil.setText(mTxtRoadName, mAnMap.getMyLocation().roadName);
		}

		@Override
		public void onStart() {
			// Keeps the toggle in step with the player when playback starts from anywhere,
			// including the loop in onEnd.
			mIsStop = false;
			mTgbToggleSimulation.setChecked(true);
			mHost.setFirst(true);
			handleGuidanceStarted();
			mBtnRelativeLayout.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onStop() {
			mIsGuiding = false;
			mIsStop = true;
			mBtnQuit.setVisibility(View.VISIBLE);
			mTgbToggleSimulation.setChecked(false);
			mAnMap.gotoMyLocation();
			// onStop gets no GuideInfo, so the latest one is read from the manager to refresh the
			// guidance display.
			GuideInfo guideInfo = mGuideManager.getGuideInfo();
			handleGuideInfoChanged(guideInfo);
			handleZoomViewVisibilityChanged(guideInfo.hasZoomView);
			TextUtil.setText(mTxtRoadName, mAnMap.getMyLocation().roadName);
			mBtnRelativeLayout.setVisibility(View.VISIBLE);
		}
	};
	/**
	 * Set by pauseSimulation and read by resumeSimulationIfNeeded.
	 */
	private boolean mIsPausedBeforeStop = false;
	private boolean mIsTrafficEnabled;
	/**
	 * Posted 6000 ms after the last touch-up or key release; it reverses what those handlers show
	 * by enabling the boards again and hiding the bar and the state buttons.
	 */
	private final Runnable mActionHideOperBar = new Runnable() {

		@Override
		public void run() {
			setBoardsEnabled(true);
			setStateRelatedButtonVisable(false);
			mGrpSimulationBar.setVisibility(View.INVISIBLE);
		}
	};

}
