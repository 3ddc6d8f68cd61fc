/*
 * Shows one point of interest on the map with its name, address, distance and phone, and lets the
 * user route to it, add it as a waypoint, search around it, save or edit it as a favourite, or
 * hand it back as a picked location. onInflateView reads the arguments that set mPoi (directly or
 * through a favourite) and the mode flags, and onCreateView then centres the camera on it at the
 * 25 m zoom, saving the old zoom for onDestroy to restore. onMapChanged keeps mIsRoam true
 * whenever the cursor is off the poi, and the button handlers use that flag to choose between the
 * poi and the map cursor. Route actions post delayed runnables on the main handler; these build
 * mHost.calculationInput, check each point with assertRoutePoint and pass the input to
 * NaviActionFragment.
 */
package com.autonavi.xm.navi.poi.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.map.CameraUpdateFactory;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.map.model.ZoomLevel;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RoutePoint;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.around.AroundSearcherFragment;
import com.autonavi.xm.navi.base.util.CommonUtil;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.favorites.FavoriteEditorFragment;
import com.autonavi.xm.navi.main.fragment.MapActionFragment;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navigation.app.AlertDialogFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.ProgressDialogFragment;
import com.autonavi.xm.view.BaseView;

public class PoiBrowser extends MapActionFragment implements View.OnLongClickListener, CompoundButton.OnCheckedChangeListener
{
	/**
	 * Waypoint button: correctBtnPassByState and the guiding checks enable it, and it is disabled
	 * whenever no guidance is running.
	 */
	Button mBtnPassBy;
	/**
	 * Point being shown, taken from the arguments or from a favourite; while it is null,
	 * onMapChanged and setPoiDetails do nothing.
	 */
	Poi mPoi = null;

	
	/**
	 * Also passed to dismissFragmentDialog in assertRoutePoint, so a rejected point closes this
	 * same progress dialog.
	 */
	private static final int DIALOG_ID_COMPUTING_ROUTE = 0;

	/* UI View */
	private View mGrpOperationParent;
	private Button mBtnNavigationTo;
	private Button mBtnAround;
	private Button mBtnConfirm;
	private ImageButton mBtnBackToPoi;

	private View mGrpDetail;
	private TextView mTvName;
	private TextView mTvAddr;
	private TextView mTvDistance;
	private TextView mTvTelephone;

	private AlertDialogFragment mDialogComputing;

	/**
	 * Non-null when the shown point is a saved favourite; it decides whether the add or the edit
	 * favourite button is visible.
	 */
	private FavoritePoi mFavoritePoi = null;

	/**
	 * Captured once in onInflateView; the navigate action reads it to decide whether it must first
	 * confirm resetting the route points.
	 */
	private boolean mIsGuiding = false;

	private static final int REQUEST_CODE_EDIT_FAVORITE = 1;

	/**
	 * True once the map centre has left the poi; the navigate, waypoint, favourite and confirm
	 * actions then use the map cursor instead of mPoi.
	 */
	boolean mIsRoam = false;
	
	/**
	 * Picker mode: the confirm button is shown, the operation group is hidden, and the chosen
	 * point is returned to the caller.
	 */
	private boolean mIsRequestPoi = false;
	private NaviAlertDialog mDlgResetRoutePoint;

	public static final String EXTRA_IS_REQUEST_POI = "extra_is_request_poi";

	private static final int DIALOG_ID_RESET_ROUTE_POINT = 2;

	public static final String EXTRA_ENABLE_AROUND_SEARCH = "extra_enable_around_search";

	/**
	 * Prefix put before the telephone number in setPoiDetails; it stays empty when no area code is
	 * known.
	 */
	private String mAreaCode = "";
	private static final int HONGKONG_AREA_CODE = 852;
	private static final int MACAO_AREA_CODE = 853;

	/**
	 * Both delayed route tasks are posted here, so removeCallbacksAndMessages(null) drops any that
	 * have not run yet.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Zoom in force before this fragment moved the camera; it stays null when there was no poi at
	 * creation, and onDestroy then leaves the zoom alone.
	 */
	private ZoomLevel mZoomLevel;
	/**
	 * When true, setPoiDetails shows the raw telephone number without the area prefix.
	 */
	private boolean mIsFourService = false;
	private ToggleButton mTgbDetail;

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView.getId() == R.id.tgb_poi_details) {
			toggleDetail();
		}
	}

	/**
	 * Checking the toggle re-centres on the poi first, so the details panel always describes the
	 * point under the centre; unchecking only hides the panel.
	 */
	private void toggleDetail() {
		boolean isVisible = mTgbDetail.isChecked();
		if(isVisible) {
			backToPoi();
			mGrpDetail.setVisibility(View.VISIBLE);
		}else {
			mGrpDetail.setVisibility(View.GONE);
		}
	}
	/**
	 * Relies on mPoi having been read from the arguments; with no map or no poi the camera is not
	 * moved and mZoomLevel stays null.
	 */
	@Override
	protected void onCreateView(Bundle savedInstanceState)
	{
		super.onCreateView(savedInstanceState);
		setTitle(R.string.poi_browser_title);
		setContentBackground(null);
        setBackground(null);
        setTouchEventPassed(true);
		setViewVisable(findViewById(R.id.screen_bottom_main_compass), false);
		// DISABLE MAP LOGO
		findViewById(R.id.tv_source).setVisibility(View.GONE);
		findViewById(R.id.iv_map_logo).setVisibility(View.GONE);
		if (mAnMap != null)
		{
			if (mPoi != null)
			{
				// Saved before moveCamera so onDestroy can restore the zoom the user had.
				mZoomLevel = mAnMap.getCameraPosition().zoom;
				mAnMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mPoi.getLatLng(), ZoomLevel.ZOOM_25_M));
				handleZoomLevelChanged(ZoomLevel.ZOOM_25_M);
			}	
		}

	}

	@Override
	public void onDestroy()
	{
		// Pending navigate or waypoint tasks would otherwise run after the fragment is gone.
		mMainHandler.removeCallbacksAndMessages(null);
		mAnMap.setMapType(MapType.DEFAULT);
		if (mZoomLevel != null)
		{
			mAnMap.moveCamera(CameraUpdateFactory.zoomTo(mZoomLevel));
			handleZoomLevelChanged(mZoomLevel);
		}
		super.onDestroy();
	}

	/**
	 * Wires the views and reads the arguments; the arguments must be read before the area code and
	 * setPoiDetails, because both need mPoi.
	 */
	@Override
	protected void onInflateView()
	{
		mBtnBackToPoi = (ImageButton) findViewById(R.id.btn_back_to_poi);
		mBtnBackToPoi.setOnClickListener(this);

		((ViewStub) findViewById(R.id.map_toolbar_bottom_left)).inflate();
		findViewById(R.id.map_toolbar_bottom_left_container).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_myloc).setVisibility(View.GONE);

		mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
		mGrpOperationParent = findViewById(R.id.grp_operation_parent);

		((ViewStub) findViewById(R.id.stub_info_panel)).inflate();
		mGrpDetail = findViewById(R.id.grp_detail);
		mGrpDetail.setVisibility(View.VISIBLE);
		mTvName = (TextView) findViewById(R.id.tv_poi_name);
		mTvAddr = (TextView) findViewById(R.id.tv_poi_addr);
		mTvDistance = (TextView) findViewById(R.id.tv_poi_distance);
		mTvTelephone = (TextView) findViewById(R.id.tv_poi_tel);
		
		// The toggle is inflated without a parent and placed in the title bar; its changes reach
		// onCheckedChanged.
		mTgbDetail = (ToggleButton) LayoutInflater.from(getActivity()).inflate(R.layout.include_title_toggle, null);
		mTgbDetail.setOnCheckedChangeListener(this);
		setTitleRightContent(mTgbDetail);

		mBtnNavigationTo = (Button) findViewById(R.id.btn_navigation_to);
		mBtnPassBy = (Button) findViewById(R.id.btn_navigation_via);
		mBtnPassBy.setOnClickListener(this);
		mBtnAround = (Button) findViewById(R.id.btn_around);

		final Bundle bundle = getArguments();
		if (bundle != null)
		{
			// Around search stays enabled unless the caller passes false.
			mBtnAround.setEnabled(bundle.getBoolean(EXTRA_ENABLE_AROUND_SEARCH, true));
			mIsRequestPoi = bundle.getBoolean(EXTRA_IS_REQUEST_POI, mIsRequestPoi);
			mIsFourService = bundle.getBoolean("extra_four_service", false);
			// A plain POI extra takes precedence; otherwise the favourite extra is used, and if it
			// is absent setFavoritePoi(null) shows the add button and mPoi stays null.
			if (bundle.containsKey("com.autonavi.xm.extra.POI"))
			{
				mPoi = bundle.getParcelable("com.autonavi.xm.extra.POI");
			}
			else
			{
				setFavoritePoi((FavoritePoi) bundle.getParcelable("com.autonavi.xm.extra.FAVORITE_POI"));
			}
		}

		LogUtil.d("times","poimIsFourService = " + mIsFourService);
		
		// In picker mode only confirm gets a click listener, so the around and favourite buttons
		// do not respond.
		if (mIsRequestPoi)
		{
			mBtnConfirm.setVisibility(View.VISIBLE);
			mBtnConfirm.setOnClickListener(this);
			mGrpOperationParent.setVisibility(View.INVISIBLE);
		}
		else 
		{
			mBtnAround.setOnClickListener(this);
			findViewById(R.id.btn_favorite_add).setOnClickListener(this);
			findViewById(R.id.btn_favorite_edit).setOnClickListener(this);
		}

		if (mPoi != null)
		{
			int areaCode = 0;
			int adminCode = mPoi.getAdminCode();
			// An admin code of 0 is resolved from the poi coordinates and written back into the
			// poi, so later use finds it set.
			if (adminCode == 0)
			{
				adminCode = AnApi.getInstance().getDataManager().getAdminCode(mPoi.getLatLng());
				mPoi.setAdminCode(adminCode);
			}
			// Example: an area code of 852 or 853 gives "00852-" or "00853-", 10 gives "010-", and
			// 0 (no detail found) gives an empty prefix.
			AdminAreaDetail ai = AnApi.getInstance().getDataManager().getAdminAreaDetail(adminCode);
			if (ai != null)
			{
				areaCode = ai.areaCode;
			}
			// 香港、澳门区号前缀为00
			if(areaCode == HONGKONG_AREA_CODE || areaCode == MACAO_AREA_CODE){
				mAreaCode = "00"+areaCode+"-";
			}else{
				if(areaCode != 0){
					mAreaCode = "0"+areaCode+"-";
				}else{
					mAreaCode = "";
				}
			}
		}
		setPoiDetails();
		// disable this features for POI Browser
		findViewById(R.id.btn_send_to_fours).setVisibility(View.GONE);
		findViewById(R.id.layout_bt_connect).setVisibility(View.GONE);

		// Guidance state is read once here; mIsGuiding is not refreshed later, though other checks
		// ask mGuideManager directly.
		if (mGuideManager.isGuiding())
		{
			mIsGuiding = true;
		}
		mBtnNavigationTo.setOnClickListener(this);
		mBtnNavigationTo.setOnLongClickListener(this);
		// Outside guidance the waypoint button is off; during guidance its state follows the
		// current number of waypoints on the guided route.
		if (!mIsGuiding)
		{
			BaseView.setViewEnabled(mBtnPassBy, false);
		}
		else
		{
			BaseView.setViewEnabled(mBtnPassBy, true);
			Route route = mGuideManager.getGuidingRoute();
			if (route != null && route.getWaypoints() != null)
			{
				correctBtnPassByState(route.getWaypoints().size());
			}
			
		}
	}

	/**
	 * The cursor must match the poi coordinates exactly (double equality) to count as "at the
	 * poi"; any other position, or missing cursor info, puts the screen in roaming state.
	 */
	@Override
	protected void onMapChanged(MapCursorInfo mapCenterInfo)
	{
		super.onMapChanged(mapCenterInfo);
		if (mPoi == null)
			return;
		if (mapCenterInfo == null || mapCenterInfo.position == null)
		{
			mIsRoam = true;
			mBtnBackToPoi.setVisibility(View.VISIBLE);
			// Unchecking the toggle fires onCheckedChanged, which hides the details panel.
			mTgbDetail.setChecked(false);
			findViewById(R.id.btn_favorite_add).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_favorite_edit).setVisibility(View.GONE);
			return;
		}
		else
		{
			if (mapCenterInfo.position.latitude == mPoi.getLatLng().latitude && mapCenterInfo.position.longitude == mPoi.getLatLng().longitude)
			{
				mIsRoam = false;
				mBtnBackToPoi.setVisibility(View.GONE);
				setMapInMotion(false, true);
				if (mFavoritePoi != null)
				{
					findViewById(R.id.btn_favorite_add).setVisibility(View.GONE);
					findViewById(R.id.btn_favorite_edit).setVisibility(View.VISIBLE);
				}
				else
				{
					findViewById(R.id.btn_favorite_add).setVisibility(View.VISIBLE);
					findViewById(R.id.btn_favorite_edit).setVisibility(View.GONE);
				}
				// The details are refreshed only on return to the poi, since while roaming the
				// panel would not describe the centre.
				setPoiDetails();
			}
			else
			{
				mIsRoam = true;
				mBtnBackToPoi.setVisibility(View.VISIBLE);
				mTgbDetail.setChecked(false);
				findViewById(R.id.btn_favorite_add).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_favorite_edit).setVisibility(View.GONE);
			}
			// While guiding, the button state follows the waypoint count in
			// mHost.calculationInput, which the waypoint task rebuilds from the guided route.
			if (!mGuideManager.isGuiding())
			{
				BaseView.setViewEnabled(mBtnPassBy, false);
				mBtnPassBy.setFocusable(false);
			}
			else
			{
				correctBtnPassByState(mHost.calculationInput.getWaypoints().size());
			}
		}
	}

	@Override
	protected boolean isScreenViewEnabled()
	{
		return true;
	}

	@Override
	public void onDialogClick(NaviDialogFragment dialog, int which)
	{
		switch (dialog.getDialogId())
		{
			case DIALOG_ID_RESET_ROUTE_POINT:
			{
				if (which == DialogInterface.BUTTON_POSITIVE)
				{
					// Confirming the reset replaces the input with a fresh one, dropping the
					// current route points, then follows the same path as navigating without
					// guidance.
					mHost.calculationInput = mRouteManager.createCalculationInput();
					showComputingDialog();
					navigateToCurrentPoi();

				}
				break;
			}
			case DIALOG_ID_COMPUTING_ROUTE:
			{
				if (which == DialogInterface.BUTTON_NEGATIVE)
				{
					// Cancelling the computing dialog stops route calculation, or the one still
					// waiting to start, only when this fragment is on top.
					if (isOnTop())
					{
						mMainHandler.removeCallbacksAndMessages(null);
						mRouteManager.stopRouteCalculation();
						return;
					}
				}
				break;
			}
			default:
				break;
		}
	}

	@Override
	public boolean onLongClick(View v)
	{
		// The listener is attached only when the preference read in onResumeView is on; it always
		// returns true, so the long press never also counts as a click.
		if (v.getId() == R.id.btn_navigation_to && mAnMap.getMapCursorInfo() != null)
		{
			Intent intent = new Intent(mHost, NaviActionFragment.class);
			intent.setAction("aciton.SET_MY_LOC_TO_MAP_CENTER");
			intent.setFlags(2);
			startFragment(intent);
		}
		else
		{
			mHost.showToast(R.string.main_screen_dest_inaccurate);
		}
		return true;
	}

	/**
	 * Click handler for the map buttons; most actions first check for a usable map cursor and show
	 * a toast instead when there is none.
	 */
	@Override
	protected void onMapAction(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_back_to_poi:
				backToPoi();
				break;
			case R.id.btn_navigation_to:
				if (mAnMap.getMapCursorLatLng() != null)
				{
					// A cursor road name of "--" is refused with the off-road toast before any
					// route work starts.
					if(mAnMap.getMapCursorInfo().roadName.equals("--")){
						mHost.showToast(R.string.main_screen_dest_off_road);
						break;
					}
					// During guidance the user must confirm resetting the route; onDialogClick
					// then starts the calculation.
					if (mIsGuiding)
					{
						showDlgResetRoutePoint();
					}
					else
					{
						showComputingDialog();
						navigateToCurrentPoi();
					}
				}
				else
				{
					mHost.showToast(R.string.main_screen_dest_inaccurate);
				}
				break;
			case R.id.btn_navigation_via:

			{
				if (mAnMap.getMapCursorLatLng() == null)
				{
					mHost.showToast(R.string.main_screen_dest_inaccurate);
					break;
				}
				if(mAnMap.getMapCursorInfo().roadName.equals("--")){
					mHost.showToast(R.string.main_screen_dest_off_road);
					break;
				}
				// The progress dialog is shown first; assertRoutePoint closes it again if the new
				// waypoint is rejected.
				showComputingDialog();
				addWayPointByMapCenter();
				break;
			}

			case R.id.btn_around:
			{
				// mIsMapCenterValid is kept by the parent fragment; this screen only reads it.
				if (mIsMapCenterValid)
				{
					searchAround(true);
				}
				else
				{
					mHost.showToast(R.string.main_screen_dest_inaccurate);
				}
				break;
			}

			case R.id.btn_favorite_add:
			{
				if (mIsMapCenterValid)
				{
					if(mAnMap.getMapCursorInfo().roadName.equals("--")){
						mHost.showToast(R.string.main_screen_dest_off_road);
						break;
					}
					// Roaming saves the map centre info and the poi case saves mPoi; each passes
					// its own editor type number.
					if (mIsRoam)
					{
						Intent intent = new Intent(mHost, FavoriteEditorFragment.class);
						intent.putExtra("com.autonavi.xm.extra.MAP_CENTER_INFO", mAnMap.getMapCursorInfo());
						intent.putExtra("com.autonavi.xm.extra.FAV_EDITOR_TYPE", 2);
						startFragment(intent);
					}
					else
					{
						Intent intent = new Intent(mHost, FavoriteEditorFragment.class);
						intent.putExtra("com.autonavi.xm.extra.POI", mPoi);
						intent.putExtra("com.autonavi.xm.extra.FAV_EDITOR_TYPE", 4);
						startFragment(intent);
					}
				}
				else
				{
					mHost.showToast(R.string.main_screen_dest_inaccurate);
				}
				break;
			}
			case R.id.btn_favorite_edit:
			{
				Intent intent = new Intent(mHost, FavoriteEditorFragment.class);
				intent.putExtra("com.autonavi.xm.extra.FAVORITE_POI", mFavoritePoi);
				// Opened for a result, which onActivityResult applies to this screen.
				startFragmentForResult(intent, REQUEST_CODE_EDIT_FAVORITE);
				break;
			}
			case R.id.btn_confirm:
			{
				if (mIsMapCenterValid)
				{
					if (mIsRoam)
					{
						// While roaming the cursor location is returned, or edited as a favourite
						// when not in picker mode; otherwise mPoi is returned unchanged.
						mapCenterInfoResult();
					}
					else
					{
						Intent intent = new Intent();
						intent.putExtra("com.autonavi.xm.extra.POI", mPoi);
						setResult(Activity.RESULT_OK, intent);
						popBack();
					}
				}
				else
				{
					mHost.showToast(R.string.main_screen_dest_inaccurate);
				}
			}
			default:
				break;
		}
	}

	/**
	 * Calls onMapChanged directly so the state switches to "at the poi" at once instead of waiting
	 * for a map callback; it needs mPoi to be non-null.
	 */
	private void backToPoi()
	{
		mAnMap.moveCamera(CameraUpdateFactory.newLatLng(mPoi.getLatLng()));
		onMapChanged(mAnMap.getMapCursorInfo());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed results are ignored, so the screen keeps its current favourite.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		switch (requestCode)
		{
			case REQUEST_CODE_EDIT_FAVORITE:
			{
				FavoritePoi poi = data.getParcelableExtra("com.autonavi.xm.extra.FAVORITE_POI");
				// Without a favourite in the result, the editor's data is passed unchanged to this
				// fragment's caller and the screen closes.
				if (poi == null)
				{
					setResult(Activity.RESULT_OK, data);
					popBack();
					return;
				}
				else
				{
					setFavoritePoi((FavoritePoi) data.getParcelableExtra("com.autonavi.xm.extra.FAVORITE_POI"));
					setPoiDetails();
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * During guidance, rebuilds the input from the guided route and asks for a recompute;
	 * otherwise adds to the stored input and only shows a toast.
	 */
	private void addWayPoint()
	{
		RoutePoint wayPoint = null;

		if (mIsGuiding)
		{
			Route route = mGuideManager.getGuidingRoute();
			mHost.calculationInput = mRouteManager.createCalculationInput(route);
			if (mIsRoam)
			{
				wayPoint = mHost.calculationInput.addWaypoint(CommonUtil.getMapCursorPoi(mAnMap));
			}
			else
			{
				wayPoint = mHost.calculationInput.addWaypoint(mPoi);
			}
			wayPoint = assertRoutePoint(wayPoint, true);
			if (wayPoint == null)
			{
				BaseView.setViewEnabled(mBtnPassBy, true);
			}
			else
			{
				correctBtnPassByState(mHost.calculationInput.getWaypoints().size());
				requestComputeMultiRoute(mHost.calculationInput);
			}

		}
		else
		{
			if (mHost.calculationInput == null)
			{
				mHost.calculationInput = mRouteManager.createCalculationInput();
			}
			if (mHost.calculationInput.getStart() == null)
			{
				mHost.calculationInput.setStart(new Poi(mAnMap.getMyLatLng()));
			}
			// Example: with 6 waypoints already stored it returns without adding; with 5 it adds a
			// sixth.
			if (mHost.calculationInput.getWaypoints().size() > 5)
			{
				return;
			}
			if (mIsRoam)
			{
				wayPoint = mHost.calculationInput.addWaypoint(CommonUtil.getMapCursorPoi(mAnMap));
			}
			else
			{
				wayPoint = mHost.calculationInput.addWaypoint(mPoi);
			}
			RoutePoint rp = assertRoutePoint(wayPoint, true);
			if (rp != null)
			{
				// A point that came back with validity -5 has already been bound to its first road
				// by assertRoutePoint and is added to the input again in that state.
				if (rp.getValidity() == -5)
				{
					mHost.calculationInput.addWaypoint(rp);
				}
				mHost.showToast(getString(R.string.poi_browser_add_way_point, mAnMap.getMapCursorInfo().roadName));
				correctBtnPassByState(mHost.calculationInput.getWaypoints().size());
			}
			else
			{
				BaseView.setViewEnabled(mBtnPassBy, true);
			}
		}
	}

	/**
	 * The task runs 200 ms later on the main thread unless cancel or onDestroy removes it first.
	 */
	private void addWayPointByMapCenter()
	{
		mMainHandler.postDelayed(new AddWayPointByMapCenterTask(this), 200);
	}

	/**
	 * Runs 1000 ms later on the main thread; cancelling the computing dialog or onDestroy removes
	 * it before it runs.
	 */
	private void navigateToCurrentPoi()
	{
		mMainHandler.postDelayed(new NavigateToCurrentPoiTask(this), 1000);
	}

	private void mapCenterInfoResult()
	{
		if (mIsRequestPoi)
		{
			Poi p = CommonUtil.getMapCursorPoi(mAnMap);
			Intent intent = new Intent();
			intent.putExtra("com.autonavi.xm.extra.POI", p);
			setResult(Activity.RESULT_OK, intent);
			popBack();
		}
		else
		{
			Intent intent = new Intent(mHost, FavoriteEditorFragment.class);
			MapCursorInfo mapCenterInfo = mAnMap.getMapCursorInfo();
			intent.putExtra("com.autonavi.xm.extra.MAP_CENTER_INFO", mapCenterInfo);
			intent.putExtra("com.autonavi.xm.extra.FAV_EDITOR_TYPE", 2);
			startFragment(intent);
		}
	}

	/**
	 * Built once and reused; only the buttons are set here, and the choice comes back through
	 * onDialogClick.
	 */
	private void showDlgResetRoutePoint()
	{
		if (mDlgResetRoutePoint == null)
		{
			mDlgResetRoutePoint = new NaviAlertDialog.Builder().setNegativeButton(R.string.btn_cancel, R.drawable.btn_default_light_selector).setPositiveButton(R.string.btn_ok,
					R.drawable.btn_red_selector).create();
		}
		showDialog(mDlgResetRoutePoint, DIALOG_ID_RESET_ROUTE_POINT);
	}

	private void showComputingDialog()
	{
		if (mDialogComputing == null)
		{
			// Not cancelable, so the only way out is its cancel button, which onDialogClick turns
			// into stopping the calculation.
			mDialogComputing = new ProgressDialogFragment.Builder().setMessage(R.string.computing_route).setNegativeButton(R.string.btn_cancel).setCancelable(false).create();
		}
		mHost.showFragmentDialog(mDialogComputing, DIALOG_ID_COMPUTING_ROUTE);
	}

	/**
	 * Falls back to a formatted brief address when the poi has none; example: prefix "010-" and
	 * tel "1234" show "010-1234", or "1234" alone when mIsFourService is set.
	 */
	private void setPoiDetails()
	{
		if (mPoi != null)
		{
			mTvName.setText(mPoi.getName());
			if (mPoi.getAddress() == null || mPoi.getAddress().length() == 0)
			{
				mTvAddr.setText(Formatter.formatBriefAddress(mHost, mPoi));
			}
			else
			{
				mTvAddr.setText(mPoi.getAddress());
			}
			mTvDistance.setText(mFormatter.getDistance(mPoi.getDistance()));
			String tel = mPoi.getTel();
			if(tel == null|| tel.equals("")){
				mTvTelephone.setText("");
			}else{
				if(!mIsFourService){
					mTvTelephone.setText(mAreaCode + tel);
				}else{
					mTvTelephone.setText(tel);
				}
			}
		}
	}

	/**
	 * A non-null favourite replaces mPoi with its poi, so it must be called before any code that
	 * reads mPoi.
	 */
	private void setFavoritePoi(FavoritePoi favoritePoi)
	{
		mFavoritePoi = favoritePoi;
		if (mFavoritePoi != null)
		{
			mPoi = mFavoritePoi.poi;
			findViewById(R.id.btn_favorite_add).setVisibility(View.GONE);
			findViewById(R.id.btn_favorite_edit).setVisibility(View.VISIBLE);
		}
		else
		{
			findViewById(R.id.btn_favorite_add).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_favorite_edit).setVisibility(View.GONE);
		}
	}

	/**
	 * Example: 4 waypoints enable the button and 5 disable it; the click listener is attached only
	 * on the first call, tracked by mHasBtnPassByAttachListener.
	 */
	final void correctBtnPassByState(int size)
	{
		if (mBtnPassBy == null)
		{
			return;
		}

		if (mGuideManager == null)
		{
			return;
		}

		if (size < 5)
		{// 可以继续添加途经点
			BaseView.setViewEnabled(mBtnPassBy, true);
		}
		else
		{// 不能继续添加途经点
			BaseView.setViewEnabled(mBtnPassBy, false);
		}
		if (!mHasBtnPassByAttachListener)
		{
			this.mBtnPassBy.setOnClickListener(this);
			mHasBtnPassByAttachListener = true;
		}
	}

	private boolean mHasBtnPassByAttachListener = false;

	/**
	 * Sends the cursor position to the around search screen; the flag says the search centres on
	 * the cursor.
	 */
	private void searchAround(boolean isSearchByCursor)
	{
		if (mAnMap.getMapCursorInfo() == null || mAnMap.getMapCursorInfo().position == null)
		{
			mHost.showToast(R.string.main_screen_dest_inaccurate);
			return;
		}
		Intent intent = new Intent(mHost, AroundSearcherFragment.class);
		intent.putExtra("extra_is_search_by_cursor", isSearchByCursor);
		intent.putExtra("com.autonavi.xm.extra.LOCATION_POINT", mAnMap.getMapCursorInfo().position);
		startFragment(intent);
	}

	private void setFinalDestByMapCenter()
	{
		routeCalculationResult.getCalculationInput().setEnd(new Poi(mAnMap.getMapCursorLatLng()));
	}

	/**
	 * Builds its own input and calls the route manager directly; a start or end that fails
	 * assertRoutePoint closes the computing dialog and stops.
	 */
	private void setFinalDestByPoi()
	{
		CalculationInput cInput = mRouteManager.createCalculationInput();

		RoutePoint startPoint = assertRoutePoint(cInput.setStart(new Poi(mAnMap.getMyLatLng())), false);
		if (startPoint != null)
		{
			cInput.setStart(startPoint);
		}
		else if (mDialogComputing != null)
		{
			// routing stopped. dismiss the dialog
			mDialogComputing.dismiss();
			return;
		}

		RoutePoint endPoint = null;

		if (this.mPoi != null)
		{
			endPoint = assertRoutePoint(cInput.setEnd(mPoi), false);
		}

		if (endPoint != null)
		{
			cInput.setEnd(endPoint);
			cInput.addAllRules();
			mRouteManager.calculateRoute(cInput);
		}
		else if (mDialogComputing != null)
		{
			// routing stopped. dismiss the dialog
			mDialogComputing.dismiss();
			return;
		}
	}

	/**
	 * Reads and writes the fragment's fields through the reference it was built with, so it sees
	 * the state current when it runs, not when it was posted.
	 */
	private class NavigateToCurrentPoiTask implements Runnable
	{
		private final PoiBrowser poiBrowser;

		NavigateToCurrentPoiTask(PoiBrowser poiBrowser)
		{
			this.poiBrowser = poiBrowser;
		}

		@Override
		public void run()
		{
			Poi p = null;
			RoutePoint start = null;
			RoutePoint end = null;

			if (this.poiBrowser.mHost.calculationInput == null)
			{
				this.poiBrowser.mHost.calculationInput = this.poiBrowser.mRouteManager.createCalculationInput();
			}

			// An existing start is replaced by the current location whenever the two differ and is
			// not checked again; only a newly created start goes through assertRoutePoint.
			if (this.poiBrowser.mHost.calculationInput.getStart() != null)
			{
				if (this.poiBrowser.comparePoi(this.poiBrowser.mHost.calculationInput.getStart().getPoi(), new Poi(this.poiBrowser.mAnMap.getMyLatLng())) == false)
				{
					this.poiBrowser.mHost.calculationInput.setStart(new Poi(this.poiBrowser.mAnMap.getMyLatLng()));
				}
			}
			else
			{
				start = this.poiBrowser.mHost.calculationInput.setStart(new Poi(this.poiBrowser.mAnMap.getMyLatLng()));
				start = this.poiBrowser.assertRoutePoint(start, false);
				if (start == null)
				{
					return;
				}
				this.poiBrowser.mHost.calculationInput.setStart(start);
			}

			// While roaming the destination is the cursor poi, with a brief address filled in;
			// otherwise it is mPoi with its address rewritten the same way.
			if (this.poiBrowser.mIsRoam)
			{
				if (CommonUtil.getMapCursorPoi(this.poiBrowser.mAnMap) != null)
				{
					p = CommonUtil.getMapCursorPoi(this.poiBrowser.mAnMap);

					if (p != null)
					{
						p.setAddress(Formatter.formatBriefAddress(this.poiBrowser.mHost, p));
					}

				}

				end = this.poiBrowser.mHost.calculationInput.setEnd(p);
			}
			else
			{

				if (this.poiBrowser.mPoi != null)
				{
					this.poiBrowser.mPoi.setAddress(Formatter.formatBriefAddress(this.poiBrowser.mHost, this.poiBrowser.mPoi));
				}
				end = this.poiBrowser.mHost.calculationInput.setEnd(this.poiBrowser.mPoi);
			}

			// On rejection assertRoutePoint has already closed the dialog and shown a toast, so
			// nothing more is done here.
			end = this.poiBrowser.assertRoutePoint(end, false);

			if (end != null)
			{
				this.poiBrowser.mHost.calculationInput.setEnd(end);
				this.poiBrowser.mHost.calculationInput.addAllRules();
				this.poiBrowser.requestComputeMultiRoute(this.poiBrowser.mHost.calculationInput);
			}

		}
	}

	/**
	 * Static, so it reaches the fragment only through the explicit reference passed in.
	 */
	private static class AddWayPointByMapCenterTask implements Runnable
	{
		private final PoiBrowser poiBrowser;

		public AddWayPointByMapCenterTask(PoiBrowser poiBrowser)
		{
			this.poiBrowser = poiBrowser;
		}

		@Override
		public void run()
		{
			Route route = null;

			// During guidance the input is rebuilt from the guided route, so the new waypoint is
			// added to the route being driven.
			if (this.poiBrowser.mGuideManager.isGuiding())
			{
				route = this.poiBrowser.mGuideManager.getGuidingRoute();
				this.poiBrowser.mHost.calculationInput = new CalculationInput(route, true);
			}

			if (this.poiBrowser.mHost.calculationInput.getStart() == null)
			{
				this.poiBrowser.mHost.calculationInput.setStart(new Poi(this.poiBrowser.mAnMap.getMyLatLng()));
			}

			LogUtil.d("=====addWayPointByMapCenter=========mAnMap=" + this.poiBrowser.mAnMap);

			RoutePoint point = this.poiBrowser.mHost.calculationInput.addWaypoint(CommonUtil.getMapCursorPoi(this.poiBrowser.mAnMap));
			point = this.poiBrowser.assertRoutePoint(point, true);

			if (point != null)
			{
				// Only a point with validity 0 is added to the input a second time; other accepted
				// values are left as the first addWaypoint stored them.
				if (point.getValidity() == 0)
				{
					this.poiBrowser.mHost.calculationInput.addWaypoint(point);
				}

				if (this.poiBrowser.mGuideManager.isGuiding())
				{
					this.poiBrowser.requestComputeMultiRoute(this.poiBrowser.mHost.calculationInput);
					this.poiBrowser.correctBtnPassByState(this.poiBrowser.mHost.calculationInput.getWaypoints().size());
				}
			}
			else
			{
				BaseView.setViewEnabled(this.poiBrowser.mBtnPassBy, true);
			}

			// Runs on every path, so the button reflects the final waypoint count even when the
			// point was rejected.
			this.poiBrowser.correctBtnPassByState(this.poiBrowser.mHost.calculationInput.getWaypoints().size());
		}
	}

	/**
	 * Validity -5 binds the point to its first road and keeps it; -1 to -4 close the computing
	 * dialog, show the matching toast and return null; any other value returns the point
	 * unchanged.
	 */
	final RoutePoint assertRoutePoint(RoutePoint point, boolean isWaypoint)
	{
		if (point.getValidity() == -5)
		{
			point.selectBindingRoad(0);
		}
		else if (point.getValidity() == -1)
		{
			mHost.dismissFragmentDialog(DIALOG_ID_COMPUTING_ROUTE);
			mHost.showToast(R.string.compute_route_param_error);
			return null;
		}
		else if (point.getValidity() == -2)
		{
			mHost.dismissFragmentDialog(DIALOG_ID_COMPUTING_ROUTE);
			mHost.showToast(getString(R.string.compute_route_road_error, ""));
			return null;
		}
		else if (point.getValidity() == -3)
		{
			mHost.dismissFragmentDialog(DIALOG_ID_COMPUTING_ROUTE);
			mHost.showToast(R.string.compute_route_point_too_near_error);
			return null;
		}
		else if (point.getValidity() == -4)
		{
			mHost.dismissFragmentDialog(DIALOG_ID_COMPUTING_ROUTE);
			if (isWaypoint)
			{
				mHost.showToast(getString(R.string.compute_route_check_waypoint_error));
			}
			else
			{
				mHost.showToast(getString(R.string.compute_route_check_destination_error));
			}
			return null;
		}
		return point;
	}

	/**
	 * Hands the input to NaviActionFragment with the multi-route recompute action; this fragment
	 * does not calculate the route itself.
	 */
	final void requestComputeMultiRoute(CalculationInput calculationInput)
	{
		Intent intent = new Intent(mHost, NaviActionFragment.class);
		intent.putExtra("com.autonavi.xm.action.INPUT", calculationInput);
		intent.setAction("action.RECOMPUTE_MULTI_ROUTE");
		intent.setFlags(2);
		startFragment(intent);
	}

	/**
	 * Exact double equality on both coordinates, so points only slightly apart count as different.
	 */
	final boolean comparePoi(Poi poi, Poi myPoi)
	{
		if ((poi.getLatLng().longitude == myPoi.getLatLng().longitude) && (poi.getLatLng().latitude == myPoi.getLatLng().latitude))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void onResumeView()
	{
		super.onResumeView();
		// The long press that sets my location to the map centre is available only while this
		// preference is on; it defaults to off.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mHost);
		boolean value = sp.getBoolean("set_my_location_enabled", false);
		if (value)
		{
			mBtnNavigationTo.setOnLongClickListener(this);
		}
		else
		{
			mBtnNavigationTo.setOnLongClickListener(null);
		}

		// Guidance is checked again on every resume, and the waypoint button is disabled and made
		// unfocusable when none is running.
		if (!mGuideManager.isGuiding())
		{
			BaseView.setViewEnabled(mBtnPassBy, false);
			mBtnPassBy.setFocusable(false);
		}
	}
}
