/*
 * Shows one step of a route at a time as an intersection detail page. onCreateView reads the step
 * list, the selected index, the route and two flags from the fragment arguments, then calls
 * showCurrentTurning. showCurrentTurning fills the icon, distances and neighbouring road names,
 * sets the previous, next and avoid buttons by position, and switches the map to that step's
 * turning view. The previous and next buttons move the index by one through the same method.
 * Confirming the avoid dialog returns the shown RouteStep as the fragment result; back either
 * starts guidance on the stored route or returns to the map.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.map.model.ZoomLevel;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RouteStep;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog.Builder;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.navigation.res.ResUtils;

import java.util.ArrayList;

/**
 * 路口详情
 *
 */
public class DetailOfTurning extends NaviFragment implements OnClickListener {
	private RelativeLayout mParentLayout; // 最外层容器
	protected AnMap mAnMap;
	private ZoomLevel mZoomLevel;
	private ImageView mTurningIcon;
	private TextView mTxtIntersectionDis;
	private TextView mRemainingDis;
	private TextView mTxtPreRoad;
	private TextView mTxtNextRoad;
	private View mBtnPre;
	private View mBtnNext;
	private View mBtnAvoid;
	private int mSelectedPosition; // 当前选中位置
	/**
	 * Raw list of route steps from the arguments; elements are cast to RouteStep when read, and it
	 * stays null when no arguments were passed.
	 */
	private ArrayList mRouteSteps;
	/**
	 * Step rendered last by showCurrentTurning; this is the value handed back when avoidance is
	 * confirmed.
	 */
	private RouteStep mRouteStep;

	private GuideManager mGuideManager;
	private NavigationMapActivity mHost;
	private boolean mExtrIsStartGuidanceOnDestory = false; // 是否为引导页面点击进入详情页面
	private boolean mIsTrafficEnabled = false; // 记录在路口概览中是否开启了实时路况

	private Route mRoute;
	private NaviAlertDialog mDlgAvoidRoad;
	private Formatter mFormatter;

	private boolean mIsCanBeClick = true; // 防止多次点击

	private static final int DIALOG_ID_AVOID_ROAD = 1; // 避开道路对话框

	/**
	 * 传入选中车道位置
	 */
	public static final String EXTRA_SELECTED_POSITION = "extra.SELECTED_POSITION";

	/**
	 * 传入路况信息
	 */
	public static final String EXTRA_GUIDE_ROAD_INFO = "extra.GUIDE_ROAD_INFO";

	/**
	 * 传入距离目的地剩余距离
	 */
	public static final String EXTRA_REMAINING_DISTANCE = "extra.REMAINING_DISTANCE";

	/**
	 * 返回要避开的路口
	 */
	public static final String EXTRA_GUIDE_INFO_TO_AVOID = "extra.GUIDE_INFO_TO_AVOID";

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ENTER and DPAD_CENTER are consumed here by returning true, so they never reach the
		// superclass handling; every other key is passed on.
		int keyCode = event.getKeyCode();
		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return true;
		default:
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_avoid) {
			// 显示避开路口提示框
			showDlgAvoidRoad();

		} else if (id == R.id.lay_show_pre_turning) {
			// 获取前一路口
			if (mSelectedPosition >= 1) {
				// The lower bound check keeps the new index at zero or above.
				showCurrentTurning(mSelectedPosition - 1);
			}
		} else if (id == R.id.lay_show_next_turning) {
			// 获取后一路口
			if (mIsCanBeClick) {
				// The flag is cleared before moving and set back to true only at the end of
				// showCurrentTurning, so a repeated click that arrives before the step is rendered
				// is ignored.
				mIsCanBeClick = false;
				// Allows a move only when a later step exists: with 5 steps (indices 0 to 4), next
				// works from index 3 or lower.
				if (mSelectedPosition <= mRouteSteps.size() - 2) {
					showCurrentTurning(mSelectedPosition + 1);
				}
			}

		} else if (id == R.id.imgbtn_back) {
			// 返回 用于区分从哪进来何去何从
			if (mExtrIsStartGuidanceOnDestory) {
				// 从引导页面进入
				// 开始引导
				mGuideManager.startGuide(mRoute);

				// 隐藏路口概览界面，导航开始
				hideParentLayout();

				// jump to navigation
				Intent intent = new Intent(mHost, NaviActionFragment.class);
				// Uses the same flags and target fragment as backToMap, after guidance has been
				// started on mRoute.
				intent.setFlags(2);
				startFragment(intent);
			} else {
				// 从地图进入
				backToMap();
			}
		}
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setContentView(R.layout.view_navi_detail_turning);
		setTitle(R.string.navi_action_explain_turning_detial);
		setContentBackground(null);
		setBackground(null);

		mParentLayout = (RelativeLayout) findViewById(R.id.lay_parent);
		// The host activity must be NavigationMapActivity; any other activity makes this cast
		// throw.
		mHost = (NavigationMapActivity) getActivity();
		mAnMap = mHost.getAnMap();
		mGuideManager = AnApi.getInstance().getGuideManager();
		mFormatter = new Formatter(mHost);

		mBtnPre = findViewById(R.id.lay_show_pre_turning);
		mBtnNext = findViewById(R.id.lay_show_next_turning);
		mBtnAvoid = findViewById(R.id.btn_avoid);

		mBtnPre.setOnClickListener(this);
		mBtnNext.setOnClickListener(this);
		mBtnAvoid.setOnClickListener(this);
		findViewById(R.id.imgbtn_back).setOnClickListener(this);

		mTurningIcon = (ImageView) findViewById(R.id.img_turning);
		mTxtIntersectionDis = (TextView) findViewById(R.id.txt_intersection_dis);
		mRemainingDis = (TextView) findViewById(R.id.txt_remaining_dis);
		mTxtPreRoad = (TextView) findViewById(R.id.txt_pre_road);
		mTxtNextRoad = (TextView) findViewById(R.id.txt_next_road);
		Bundle bundle = getArguments();
		// 取得传入参数
		if (bundle != null) {
			mSelectedPosition = bundle.getInt(EXTRA_SELECTED_POSITION, 0);
			// These flags come from the same argument bundle, under literal keys rather than the
			// EXTRA_ constants.
			mIsTrafficEnabled = getArguments().getBoolean("extra_is_traffic_enabled", false);
			mExtrIsStartGuidanceOnDestory = getArguments().getBoolean("extra_start_guidance_on_destory", false);
			mRouteSteps = bundle.getParcelableArrayList(EXTRA_GUIDE_ROAD_INFO);
			mRoute = (Route) bundle.getParcelable("extra.SELECTED_ROUTE");
			bundle.getInt(EXTRA_REMAINING_DISTANCE, 0);
		}
		// 显示选中车道
		if (mRouteSteps != null && mSelectedPosition >= 0 && mSelectedPosition <= mRouteSteps.size() - 1) {
			showCurrentTurning(mSelectedPosition);
		}
	}

	private void backToMap() {
		// 返回显示地图界面
		hideParentLayout();

		Intent intent = new Intent(mHost, NaviActionFragment.class);
		intent.setFlags(2);
		startFragment(intent);
	}

	/**
	 * 隐藏父容器，及界面不可见
	 */
	private void hideParentLayout() {
		// Hides the whole page and its title before another fragment is started over it.
		mParentLayout.setVisibility(View.GONE);
		setNoTitle(true);
	}

	/**
	 * @param isDestination
	 *            是否时目的地
	 */
	private void isDestination(boolean isDestination) {
		// Despite the name, passing false disables and unfocuses next and avoid, which is what
		// showCurrentTurning does on the last step; previous always stays focusable.
		mBtnNext.setEnabled(isDestination);
		mBtnAvoid.setEnabled(isDestination);
		mBtnNext.setFocusable(isDestination);
		mBtnAvoid.setFocusable(isDestination);
		mBtnPre.setFocusable(true);
	}

	/**
	 * @param isBack
	 *            是否时起点
	 */
	private void isStarting(boolean isBack) {
		// Passing false disables previous and avoid, which is used for the first step; next always
		// stays focusable.
		mBtnPre.setEnabled(isBack);
		mBtnAvoid.setEnabled(isBack);
		mBtnPre.setFocusable(isBack);
		mBtnAvoid.setFocusable(isBack);
		mBtnNext.setFocusable(true);
	}

	/**
	 * 显示当前方向盘
	 *
	 * @param index
	 *            当前选中位置索引
	 */
	private void showCurrentTurning(int index) {
		// Locks on the fragment instance while the index, the shown step and the button states are
		// updated together.
		synchronized (this) {
			if(mRouteSteps==null){
				return;
			}
			// Holds the last valid index, not the count; an empty list gives -1, so every index
			// returns early.
			int size = mRouteSteps.size() - 1;
			if (index < 0 || index > size) {
				return;
			}
			// 方向盘为起点
			if (index == 0) {
				isStarting(false);
			}
			// 方向盘不为起点
			if (index > 0) {
				isStarting(true);
			}
			// 方向盘为目的地
			if (index == size && mBtnNext.isEnabled()) {
				isDestination(false);
			}
			// 方向盘不为目的地
			if (index < size && !mBtnNext.isEnabled()) {
				isDestination(true);
			}
			mSelectedPosition = index;
			mRouteStep = (RouteStep) mRouteSteps.get(index);
			mTurningIcon.setImageResource(ResUtils.getTurningIconRes(mHost, mRouteStep.turnningId));
			mTxtIntersectionDis.setText(getText(R.string.navi_next_turning_distance) + " "
							+ mFormatter.getDistance(mRouteStep.nextDistance));

			// 如果当前选中车道不为最远点，则显示下一道路名称
			// 如果当前选中车道为最远点。即最后一个起始位置

			mTxtPreRoad.setText(index >= 1 ? ((RouteStep) mRouteSteps.get(index - 1)).roadName : "");
			mTxtNextRoad.setText(index < size ? ((RouteStep) mRouteSteps.get(index + 1)).roadName : "");

			mRemainingDis.setText(getText(R.string.navi_remaining_dis) + " "
							+ mFormatter.getDistance(mRouteStep.remainingDistance));

			// 如果起始距离为０　则该按钮为不可点状态
			// 当前路口为终点的时候 按钮不可用
			boolean btnAvoid = !(mRouteStep.nextDistance == 0 || index == size);
			mBtnAvoid.setEnabled(btnAvoid);
			mBtnAvoid.setFocusable(btnAvoid);

			// Steps that contain a route point, are already passed or are the current location can
			// never be avoided, whatever the checks above decided.
			if(mRouteStep.containsRoutePoint() || mRouteStep.isPassed() || mRouteStep.isMyLocation()){
				mBtnAvoid.setEnabled(false);
				mBtnAvoid.setFocusable(false);
			}

			// 切换到路口地图模式
			mAnMap.setMapType(MapType.TURNING, mRouteStep.id);
			mIsCanBeClick = true;
		}

	}

	private void showDlgAvoidRoad() {
		//显示确认避开对话框
		if (mDlgAvoidRoad == null) {
			// The confirm dialog is built once and reused on later avoid clicks.
			mDlgAvoidRoad = new Builder().setNegativeButton(R.string.navi_cancel, R.drawable.bg_dialog_button).setPositiveButton(R.string.navi_confirm,
							R.drawable.bg_dialog_button_confirm).create();
		}
		showDialog(mDlgAvoidRoad, DIALOG_ID_AVOID_ROAD);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDialogClick(NaviDialogFragment dialog, int result) {
		int id = dialog.getDialogId();
		switch (id) {
		case DIALOG_ID_AVOID_ROAD:
			// Only the positive button acts; cancelling just closes the dialog and keeps this page
			// open.
			if (result == Dialog.BUTTON_POSITIVE) {
				// 返回要避开的路口
				Intent i = new Intent();
				// Returns the step currently shown, so the avoided intersection is the last one
				// the user browsed to.
				i.putExtra(EXTRA_GUIDE_INFO_TO_AVOID, mRouteStep);
				setResult(Activity.RESULT_OK, i);
				popBack();
			}
			break;
		default:
			break;
		}
	}
}
