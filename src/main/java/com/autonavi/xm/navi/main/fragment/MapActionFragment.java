/*
 * Base fragment for the map screen that ties map, guidance and GPS events to the on-screen
 * controls and guide panels. onCreateView inflates the layout, binds views in addView, restores
 * saved flags and registers GPS and volume callbacks. onResumeView attaches the map listeners and
 * the accelerometer listener, and onPauseView detaches the accelerometer listener. Camera, scroll
 * and fling callbacks update the zoom and tilt buttons, the scale label and the compass level,
 * while setMapInMotion hides the control layer during motion. mState holds one of four visual
 * states that decide control visibility, and mOnGuideListener drives the guiding flag, the guide
 * panels and a saved route file; subclasses fill in the empty protected hooks.
 */
package com.autonavi.xm.navi.main.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.audio.volume.VolumeUtil;
import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.guide.model.GuideInfo;
import com.autonavi.navigation.api.location.LocationManager;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.CameraUpdateFactory;
import com.autonavi.navigation.api.map.model.CameraPosition;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MapMode;
import com.autonavi.navigation.api.map.model.MapType;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.map.model.ZoomLevel;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.util.GdFileUtil;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.base.util.TextUtil;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.navigation.res.ResUtils;
import com.autonavi.xm.view.BaseView;
import com.autonavi.xm.view.ClickRepeater;
import com.autonavi.xm.widget.StrokeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is its own click listener for every control bound in addView and its own GPS status
 * callback registered in initApi, so onClick and onGpsStatusChanged are the entry points for those
 * events.
 */
public class MapActionFragment extends NaviFragment implements View.OnClickListener, LocationManager.GpsStatusCallback {
	
	private static final String KEY_AREA_ZOOM_INTERSECTION = "area_zoom_intersection";
	private static final String KEY_IS_BOARDS_ENABLED      = "is_boards_enabled";
	private static final String KEY_IS_GUIDING             = "is_guiding";
	private static final String KEY_IS_MY_LOCATION         = "is_my_location";
	private static final int    MAX_ELEVATION_VALUE        = 90;
	private static final int    MIN_ELEVATION_VALUE        = 20;
    
    protected static final int AUTO_EXIT_OPER_STATE_DELAY  = 6000;
    private static final int MIN_MAP_MOTION_DELAY          = 1018;        // ms，地图在移动后需经过这个时长才能认为地图已处于静止状态
    protected static final int REQUEST_ADD_WAY_POINT       = 1;
    protected static final int REQUEST_SET_FINAL_DEST      = 2;
    
    /**
     * Values for mState, which starts at STATE_ROAM as the default int 0 and changes only in the
     * four enter...State methods.
     */
    private static final int STATE_ROAM                    = 0;
    private static final int STATE_HIDE                    = 1;
    private static final int STATE_OPER                    = 2;
    private static final int STATE_SIMULATION			   = 3;
    /**
     * Runs the delayed reshow of mRootViewGroup posted by setMapInMotion; it is bound to the main
     * looper, so the view update runs on the UI thread.
     */
    private final Handler  mMainHandler			           = new Handler(Looper.getMainLooper());
    private Sensor mAccelerometer;
    private SensorManager mSensorManager;
    /**
     * True while a scroll or fling is in progress; onCameraChange skips cursor and road-name
     * updates while it is set, and the end callbacks then do that work through onMapMoveEnd.
     */
    protected boolean mIsFling                             = false;
    /**
     * Mirrors the last onElecCompassEnabled argument; enterHideState and enterOperState check it
     * before showing the direction indicator.
     */
    private boolean mIsElecCompassEnabled				   = false;
    public AnMap mAnMap;
    public  GuideManager   mGuideManager;
    public  RouteManager   mRouteManager;
    protected Formatter    mFormatter;
    protected Settings     mSettings;
    private ViewGroup      mGrpGuideInfo;
    private TextView       mTxtRestDistance;
    private ImageView      mImgTurningIcon;
    private TextView       mTxtTurningDistance;
    private TextView       mTxtTurningDistanceUnit;
    private TextView       mTxtNextRoadName;
    public 	TextView       mTxtRoadName;
    private TextView       mTxtTurningDistanceSimple;
    private TextView       mTxtTurningDistanceUnitSimple;
    private TextView       mTxtNextRoadNameSimple;
    private TextView       mTxtArrivalTime;
    private View           mTxtRoadNameParent;
    /**
     * Original layout params of the road-name container, captured once in addView and put back by
     * onZoomViewVisibilityChanged when the zoom view hides.
     */
    private ViewGroup.MarginLayoutParams mLpTxtRoadName;
    /**
     * Set by handleGuidanceStarted, cleared by quitGuidance and kept across recreation; most panel
     * and guide-board decisions branch on it.
     */
    public  boolean                      mIsGuiding                = false;
    protected boolean      mIsLocationAvailable                    = false;
    protected boolean 	   mIsMapCenterValid 		      		   = true;
    protected TextView     mCurrentTime;
    private TimeTickReceiver mTimeTickReceiver;
    /**
     * Guards register and unregister so the receiver is registered at most once and is never
     * unregistered while not registered, which Context.unregisterReceiver rejects with an
     * exception.
     */
    private boolean        mHasTimeTickReveiverRegistered          = false;
    protected TextView     mTextSwitchGps;
    private ViewGroup      mGrpGuideInfoSimple;
    private ToggleButton   mTgbSoundStateIndicator;
    private View           mViewGuideInfoBarRight;
    protected boolean      mIsBoardsEnabled                        = false;
    protected LocationManager mLocationManager;
    private boolean        mIsMyLocation                           = true;
    /**
     * Display width and the zoom-view margin are read in onCreateView; onZoomViewVisibilityChanged
     * derives the road-name width from them into mWidth.
     */
    private int mScreenWidth;
    private int mScreenGap;
    private int mWidth;
    private ZoomLevel      mZoomLevelInfo;
    private int            mState;                                             // 用来协调各个视图的可见性
    public NavigationMapActivity mHost;
    protected ImageView          mImgswitchViewMode;
    protected StrokeTextView     mBtnZoomValue;
    protected LinearLayout       mBtnSwitchViewMode;
    protected View               mBtnStopNavigation;
    public RelativeLayout        mBtnRelativeLayout;
    ViewGroup                    mRootViewGroup;
    protected ViewGroup          mGrpMapCtrl;
    /**
     * Whether the latest guide info reports a zoom view; updated on each guide update and by
     * handleZoomViewVisibilityChanged.
     */
    public    boolean            mIsZoomViewVisable;
    protected View               mZoomViewInterceptor;
    /**
     * Screen area of the intersection zoom view, taken from the settings rect in handleRectResult
     * or from saved state; onZoomViewVisibilityChanged tests the road name against its bottom
     * edge.
     */
    protected Rect               mRctZoomIntersection;
    ImageButton                  mBtnZoomIn;
    ImageButton                  mBtnZoomOut;
    ImageButton                  mBtnElevateUp;
    ImageButton                  mBtnElevateDown;
    ImageView                    mImgDirectionIndicator;
    /**
     * Last camera position seen; onCameraChange compares each new position with it before
     * replacing it, and dispatchKeyEvent and the zoom-limit callbacks read its mode.
     */
    CameraPosition               mCurCameraPosition;
    
    protected CalculationResult routeCalculationResult;
    
    public MapActionFragment() {
        super();
    }
    
    

    /* 初始化界面控件 */
    private void addView() {
        // Binds every control by id and wires its click handling; it reads views from the
        // screen_main layout, so it runs after setContentView in onCreateView.
        mRootViewGroup = (ViewGroup) findViewById(R.id.root_view_group);
        
        // 停止导航按钮
        mBtnStopNavigation = findViewById(R.id.btn_stop_navigation);
        mBtnStopNavigation.setOnClickListener(this);
        
        mBtnSwitchViewMode = (LinearLayout)findViewById(R.id.btn_switch_view_mode);
        mBtnSwitchViewMode.setOnClickListener(this);
        
        mImgswitchViewMode = (ImageView)findViewById(R.id.map_constructure);
        
        mTextSwitchGps = (TextView)findViewById(R.id.map_switch_gps);
        mBtnZoomIn = (ImageButton)findViewById(R.id.btn_zoom_in);
        mBtnZoomIn.setOnClickListener(this);
        // The four zoom and tilt buttons get a single-click action in onClick and a repeat action
        // through mOnRepeatListener while they are held.
        ClickRepeater.attach(mBtnZoomIn).setOnRepeatListener(mOnRepeatListener);
        
        mBtnZoomOut = (ImageButton)findViewById(R.id.btn_zoom_out);
        mBtnZoomOut.setOnClickListener(this);
        ClickRepeater.attach(mBtnZoomOut).setOnRepeatListener(mOnRepeatListener);
        
        mBtnElevateUp = (ImageButton)findViewById(R.id.btn_elevate_up);
        mBtnElevateUp.setOnClickListener(this);
        ClickRepeater.attach(mBtnElevateUp).setOnRepeatListener(mOnRepeatListener);
       
        mBtnElevateDown = (ImageButton)findViewById(R.id.btn_elevate_down);
        mBtnElevateDown.setOnClickListener(this);
        ClickRepeater.attach(mBtnElevateDown).setOnRepeatListener(mOnRepeatListener);
        
        mBtnRelativeLayout = (RelativeLayout)findViewById(R.id.btn_relative);
        mBtnRelativeLayout.setOnClickListener(this);
        mBtnRelativeLayout.setVisibility(View.VISIBLE);
        
        mCurrentTime = (TextView)findViewById(R.id.txt_current_time);
        mGrpMapCtrl = (ViewGroup)findViewById(R.id.grp_map_ctrl);
        mBtnZoomValue = (StrokeTextView)findViewById(R.id.btn_zoom_scale);
        mBtnZoomValue.setBorderColor(Color.WHITE);
        mBtnZoomValue.setBorderWidth(1);
        mBtnZoomValue.setOnClickListener(this);
        
        mGrpGuideInfo = (ViewGroup)findViewById(R.id.grp_guide_info);
        mImgTurningIcon = (ImageView)findViewById(R.id.img_tuning_icon);
        mTxtTurningDistance = (TextView)findViewById(R.id.txt_turning_distance);
        mTxtTurningDistanceUnit = (TextView)findViewById(R.id.txt_turning_distance_unit);
        mTxtNextRoadName = (TextView)findViewById(R.id.txt_next_road_name);
        mTgbSoundStateIndicator = (ToggleButton)findViewById(R.id.tgb_indicate_sound_state);
        mGrpGuideInfo.setOnClickListener(this);
        findViewById(R.id.view_guide_info_bar_left).setOnClickListener(this);
        findViewById(R.id.view_guide_info_bar_right).setOnClickListener(this);
        mTxtArrivalTime = (TextView)findViewById(R.id.txt_arrival_time);
        mTxtRestDistance = (TextView)findViewById(R.id.txt_rest_distance);
        mImgDirectionIndicator = (ImageView)findViewById(R.id.img_direction_indicator);
        mZoomViewInterceptor = findViewById(R.id.zoom_view_interceptor);
        mZoomViewInterceptor.setOnClickListener(this);
        mTxtRoadName = (TextView)findViewById(R.id.txt_road_name);
        mTxtRoadName.setOnClickListener(this);
        mTxtRoadNameParent = findViewById(R.id.txt_road_name_parent);
        // The cast requires the container's params to be margin params; this same instance is
        // reused later as the restore value in onZoomViewVisibilityChanged.
        mLpTxtRoadName = (ViewGroup.MarginLayoutParams)mTxtRoadNameParent.getLayoutParams();
        mGrpGuideInfoSimple = (ViewGroup)findViewById(R.id.grp_guide_simple);
        mGrpGuideInfoSimple.setOnClickListener(this);
        mTxtNextRoadNameSimple = (TextView)findViewById(R.id.txt_next_road_name_simple);
        mTxtTurningDistanceSimple = (TextView)findViewById(R.id.txt_tuning_distance_simple);
        mTxtTurningDistanceUnitSimple = (TextView)findViewById(R.id.txt_turning_distance_unit_simple);
        
        // mSettings is assigned here, before onMuteEnabled reads the mute flag from it.
        mSettings = AnApi.getInstance().getSettings();
        // The compass indicator always starts hidden. When the "mute" setting is missing it counts
        // as not muted.
        onElecCompassEnabled(false);
        onMuteEnabled(mSettings.getBoolean("mute", false));
    }

    /**
     * Both end paths clear the guiding UI through quitGuidance before the subclass hook runs, then
     * stop time-tick updates; they differ only in which hook they call.
     */
    final void handleGuidanceCompletion() {
    	 quitGuidance();
         onGuidanceCompletion();
         unregisterTimeTickReceiver();
    }
    final void handleGuidanceStopped() {
    	quitGuidance();
        onGuidanceStopped();
        unregisterTimeTickReceiver();
    }
    
    /**
     * Counts satellites used in the fix and splits them by PRN: with isgps true only PRNs below
     * 400 count, otherwise only PRNs above 400, so a PRN of exactly 400 is counted in neither. For
     * example, used PRNs 5, 12 and 410 give 2 or 1. An empty list gives 0.
     */
    private int getSatelliteNumberInUsed(List list,boolean isgps) {
    	if (list.isEmpty())
    		return 0;
    	int n=0;
    	for (Object object:list) {
    		GpsSatellite g = (GpsSatellite)object;
    		if (!g.usedInFix())
    			continue;
    		if (isgps) {
    			if (g.getPrn()<400) {
    				n++;
    			}
    		}
    		else
    		{
    			if (g.getPrn()>400) {
    				n++;
    			}
    		}
    	}
    	return n;
    }
    
    /**
     * 处理地图光标改变的逻辑
     * @param pCursorInfo
     */
    final void handleMapCursorChanged(MapCursorInfo pCursorInfo) {
        // A null cursor marks the map centre as invalid for subclasses that read
        // mIsMapCenterValid.
        mIsMapCenterValid = (pCursorInfo == null) ? false : true;
        int tempBearing = mAnMap.getMyLocation().bearing;
        // Turns the bearing into a drawable level in 0..10000 with the rotation reversed: bearing
        // 90 gives 270 and level 7500, and bearing 0 gives level 10000.
        float bearing = 360 - tempBearing;
        int level = (int)(10000 * bearing/360);
        mImgDirectionIndicator.getDrawable().setLevel(level);
        // The cursor changes only once the map settles, so the control layer is allowed back
        // before subclasses react; onMapChanged receives the cursor even when it is null.
        setMapInMotion(false);
        onMapChanged(pCursorInfo);
        mHost.getExternalTmc().onCityChanged();
    }
    
    @SuppressLint("NewApi")
	final void handleGpsResult(int n) {
    	if (mTextSwitchGps == null) {
    		return;
    	}
    	mTextSwitchGps.setText(""+n);
    	if(n < 4){
    		Drawable drawable1 = getActivity().getResources().getDrawable(R.drawable.map_gps_level_0);
    		// setCompoundDrawables draws nothing without bounds, so each drawable is first sized
    		// to its minimum width and height.
    		drawable1.setBounds(0, 0,drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
    		mTextSwitchGps.setCompoundDrawables(null, null, drawable1, null);
    	} else if(n == 4){
    		Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.map_gps_level_1);
    		drawable2.setBounds(0, 0,drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
    		mTextSwitchGps.setCompoundDrawables(null, null, drawable2, null);
    	} else if(n == 5){
    		Drawable drawable3 = getActivity().getResources().getDrawable(R.drawable.map_gps_level_2);
    		drawable3.setBounds(0, 0,drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
    		mTextSwitchGps.setCompoundDrawables(null, null, drawable3, null);
    	} else if(n < 8 && n > 5){
    		Drawable drawable4 = getActivity().getResources().getDrawable(R.drawable.map_gps_level_3);
    		drawable4.setBounds(0, 0,drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
    		mTextSwitchGps.setCompoundDrawables(null, null, drawable4, null);
    	} else if(n >= 8){
    		Drawable drawable5 = getActivity().getResources().getDrawable(R.drawable.map_gps_level_4);
    		drawable5.setBounds(0, 0,drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
    		mTextSwitchGps.setCompoundDrawables(null, null, drawable5, null);
    	} else
    		LogUtil.e("times", " 个数异常 ");
    }
    
    private void handleRectResult() {
    	// The zoom-view area is read from settings under this key; when it is absent, the layout
    	// and mRctZoomIntersection keep their current values, including a rect restored from saved
    	// state.
    	final String INTERSECTION_RECT = "rect_of_zoom_intersection";
        Settings settings = AnApi.getInstance().getSettings();
        Rect displayRect = (Rect)settings.getRect(INTERSECTION_RECT, null);
        if (displayRect != null) {
            RelativeLayout.LayoutParams lpZoomViewInterceptor = (RelativeLayout.LayoutParams)mZoomViewInterceptor
                    .getLayoutParams();
            // Example: a rect with left 0, top 120, right 480 and bottom 400 makes the interceptor
            // 280 high and the simple guide panel 480 wide and 120 high, which is the strip above
            // the rect.
            lpZoomViewInterceptor.height = displayRect.bottom - displayRect.top;
            mZoomViewInterceptor.setLayoutParams(lpZoomViewInterceptor);
            mRctZoomIntersection = new Rect(displayRect.left, displayRect.top, 
                    displayRect.right, displayRect.bottom);
            
            // 设置“简约版”路口放大图显示区域的尺寸
            RelativeLayout.LayoutParams lpGuideInfoSimple = (RelativeLayout.LayoutParams)mGrpGuideInfoSimple
                    .getLayoutParams();
            lpGuideInfoSimple.width = displayRect.right - displayRect.left;
            lpGuideInfoSimple.height = displayRect.top;
            mGrpGuideInfoSimple.setLayoutParams(lpGuideInfoSimple);
        }
    }
    
    private void initApi() {
		mLocationManager = AnApi.getInstance().getLocationManager();
		// Registers this fragment for GPS status updates; onDestroy removes the registration.
		mLocationManager.requestGpsStatusUpdates(this);
	}

    private void intoZoomViewInvisibleState() {
        handleIntoZoomViewInvisible();
    }
    
    private void onElecCompassEnabled(boolean enabled) {
    	mIsElecCompassEnabled = enabled;
        if (enabled) {
            // Enabling shows the indicator only in the hide, oper or simulation state; in roam it
            // stays hidden until enterHideState or enterOperState shows it. Disabling hides it in
            // every state.
            if (isInHideState() || isInOperState() || isInSimulaitonState()) {
                setViewVisable(mImgDirectionIndicator, true);
            }
        } else {
            setViewVisable(mImgDirectionIndicator, false);
        }
    }

    final void onGuidingGuidance(Route pRoute, GuideInfo pGuideInfo) {
        // Guide updates are ignored unless guidance is active; in oper state the panel swap for
        // the zoom view is skipped and only the stored flag changes.
        if (mIsGuiding) {
            mIsZoomViewVisable = pGuideInfo.hasZoomView;
            handleGuideInfoChanged(pGuideInfo);
            if (!isInOperState()) {
                handleZoomViewVisibilityChanged(pGuideInfo.hasZoomView);
            }
            // While guiding, the road name shown is the current location's, not the cursor's.
            TextUtil.setText(mTxtRoadName, mAnMap.getMyLocation().roadName);
        }
    }
    final void onMuteEnabled(boolean enabled) {
        // Checked means sound on, so muting unchecks the indicator.
        mTgbSoundStateIndicator.setChecked(!enabled);
    }

    private void quitGuidance() {
        mIsGuiding = false;//结束参数
        setViewVisable(mBtnStopNavigation, false);
        setViewVisable(mGrpGuideInfo, false);
        setViewVisable(mGrpGuideInfoSimple, false);
    }
    
    @SuppressWarnings("deprecation")
	private void registerTimeTickReceiver() {
        // Returns at once when the receiver is already registered, so repeated guidance starts add
        // no duplicates; the receiver object is created once and reused.
        if (mHasTimeTickReveiverRegistered) {
            return;
        }
        if (mTimeTickReceiver == null) {
            mTimeTickReceiver = new TimeTickReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // Minute ticks and changes to the time or time zone are all delivered to TimeTickReceiver.
        mHost.registerReceiver(mTimeTickReceiver, filter);
        mHasTimeTickReveiverRegistered = true;
    }
       
    private void setArrivalTime(int ARTimeMinute) {
        // Converts minutes to milliseconds for the formatter, so 15 minutes becomes 900000 ms.
        TextUtil.setText(mTxtArrivalTime, Formatter.formatForwardTime(mHost, ARTimeMinute*60*1000));
    }
    
    private void setCanZoom(boolean b) {
        // With b true, zoom-in is disabled at the closest level ZOOM_25_M; with b false, zoom-out
        // is disabled at the farthest level ZOOM_500_KM; in every other case both buttons stay
        // enabled. Focusability follows the enabled state, so key navigation skips disabled
        // buttons.
        if (b) {
            if (mAnMap.getCameraPosition().zoom == ZoomLevel.ZOOM_25_M) {
                BaseView.setViewEnabled(mBtnZoomIn, false);
                BaseView.setViewEnabled(mBtnZoomOut, true);
                mBtnZoomIn.setFocusable(mBtnZoomIn.isEnabled());
                mBtnZoomOut.setFocusable(mBtnZoomOut.isEnabled());
            } else {
                BaseView.setViewEnabled(mBtnZoomIn, true);
                BaseView.setViewEnabled(mBtnZoomOut, true);
                mBtnZoomIn.setFocusable(mBtnZoomIn.isEnabled());
                mBtnZoomOut.setFocusable(mBtnZoomOut.isEnabled());
            }
        } else {
            if (mAnMap.getCameraPosition().zoom == ZoomLevel.ZOOM_500_KM) {
                BaseView.setViewEnabled(mBtnZoomIn, true);
                BaseView.setViewEnabled(mBtnZoomOut, false);
                mBtnZoomIn.setFocusable(mBtnZoomIn.isEnabled());
                mBtnZoomOut.setFocusable(mBtnZoomOut.isEnabled());
            } else {
                BaseView.setViewEnabled(mBtnZoomIn, true);
                BaseView.setViewEnabled(mBtnZoomOut, true);
                mBtnZoomIn.setFocusable(mBtnZoomIn.isEnabled());
                mBtnZoomOut.setFocusable(mBtnZoomOut.isEnabled());
            }
        }
    }
    /**
     * Attaches the map's fling, scroll, zoom-limit and camera listeners and is called from each
     * onResumeView. Each callback returns at once when isOnTop() is false, so a covered fragment
     * leaves its controls untouched.
     */
    private void setOnMapListener() {
        mAnMap.setOnMapFlingListener(new AnMap.OnMapFlingListener() {
            @Override
            public void onFlingEnd() {
            	if (!isOnTop()) return;
                LogUtil.d("onFlingEnd", "onFlingEnd");
                mIsFling = false;
                setMapInMotion(false);
                // The end of a fling and the end of a scroll both lead to onMapMoveEnd, which
                // re-reads the cursor that onCameraChange skipped while mIsFling was set.
                onMapMoveEnd();
            }
            @Override
            public void onFlingStart() {
            	if (!isOnTop()) return;
                setMapInMotion(true);
                mIsFling = true;
            }
        });
        mAnMap.setOnMapScrollListener(new AnMap.OnMapScrollListener() {
            @Override
			public void onScroll() {
            	if (!isOnTop()) return;
                mIsFling = true;
                setMapInMotion(true);
            }
            @Override
			public void onScrollEnd() {
            	if (!isOnTop()) return;
                mIsFling = false;
                setMapInMotion(false);
                onMapMoveEnd();
            }
        });
        
        // Seeds mCurCameraPosition and the zoom button limits from the current camera, because the
        // zoom-limit callbacks report only later changes.
        mCurCameraPosition = mAnMap.getCameraPosition();
        if (mCurCameraPosition.zoom == ZoomLevel.ZOOM_25_M) {
            BaseView.setViewEnabled(mBtnZoomIn, false);
        } else if (mCurCameraPosition.zoom ==  ZoomLevel.ZOOM_500_KM) {
            BaseView.setViewEnabled(mBtnZoomOut, false);
        }
        mAnMap.setOnZoomEnabledListener(new AnMap.OnZoomEnabledListener() {
            @Override
            public void onZoomInEnabled(boolean b) {
            	if (!isOnTop()) return;
            	// In 3D the zoom buttons are hidden by handleViewModeChanged, so zoom-limit
            	// reports are ignored; the mode checked is that of the previous camera position.
            	if (mCurCameraPosition.mode.ordinal() == MapMode.MODE_3D.ordinal())
            		return;
                BaseView.setViewEnabled(mBtnZoomIn, b);
            }
            @Override
            public void onZoomOutEnabled(boolean b) {
            	if (!isOnTop()) return;
            	if (mCurCameraPosition.mode.ordinal() == MapMode.MODE_3D.ordinal())
            		return;
                BaseView.setViewEnabled(mBtnZoomOut, b);
            }
        });
        
        mAnMap.setOnCameraChangeListener(new AnMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition pCameraPosition) {
            	if (!isOnTop()) return;
                handleViewModeChanged(pCameraPosition.mode);
                handleZoomLevelChanged(pCameraPosition.zoom);
                // The cursor and road name are refreshed only when the centre has moved and no
                // scroll or fling is underway; a pure zoom or tilt change leaves them alone.
                if ((mCurCameraPosition.target.latitude != pCameraPosition.target.latitude
                        || mCurCameraPosition.target.longitude != pCameraPosition.target.longitude)
                        && !mIsFling) {
                    handleMapCursorChanged(mAnMap.getMapCursorInfo());
                    handleMyLocationChanged(mAnMap.getMyLocation());
                }
                if (mCurCameraPosition != null) {
                    // Settings are saved only when the zoom level changes, not on every pan.
                    if (mCurCameraPosition.zoom != pCameraPosition.zoom) {
                        mSettings.save();
                    }
                }
                // The tilt buttons use the new position. mCurCameraPosition
                // must be replaced last, because every comparison above reads the old value.
                if (pCameraPosition.mode == MapMode.MODE_3D) {
                    // In 3D the tilt buttons are disabled at the camera's tilt bounds: at or above
                    // the maximum only tilting down remains, and at or below the minimum only
                    // tilting up remains.
                    if (pCameraPosition.tilt >= pCameraPosition.getMaxTilt()) {
                        BaseView.setViewEnabled(mBtnElevateUp, false);
                        BaseView.setViewEnabled(mBtnElevateDown, true);
                    } else if (pCameraPosition.tilt <= pCameraPosition.getMinTilt()) {
                        BaseView.setViewEnabled(mBtnElevateUp, true);
                        BaseView.setViewEnabled(mBtnElevateDown, false);
                    } else {
                        BaseView.setViewEnabled(mBtnElevateUp, true);
                        BaseView.setViewEnabled(mBtnElevateDown, true);
                    }
                }
                mCurCameraPosition = pCameraPosition;
            }
        });
    }
    
    private void setRestDistance(int pRestDistance) {
        TextUtil.setText(mTxtRestDistance, mFormatter.getDistance(pRestDistance));
    }

    private void setTurningDistance(int pTuningDistance) {
    	// 大图
        TextUtil.setText(mTxtTurningDistanceUnit, Math.abs(pTuningDistance) < 1000 ? "m" : "km");
        TextUtil.setText(mTxtTurningDistance, mFormatter.getDistanceWithoutUnit(pTuningDistance));
        // 小图
        TextUtil.setText(mTxtTurningDistanceUnitSimple, Math.abs(pTuningDistance) < 1000 ? "m" : "km");
        TextUtil.setText(mTxtTurningDistanceSimple, mFormatter.getDistanceWithoutUnit(pTuningDistance));
    }
    
    private boolean shouldViewCovered(View view, Rect intersection) {
        // A view counts as covered when its top lies above the zoom area's bottom edge, for
        // example a top of 300 against a bottom of 400.
        if (view.getTop() < intersection.bottom) {
            return true;
        } else {
            return false;
        }
    }
    
    private void unregisterTimeTickReceiver() {
        if (!mHasTimeTickReveiverRegistered) {
            return;
        }
        mHost.unregisterReceiver(mTimeTickReceiver);
        mHasTimeTickReveiverRegistered = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event){
    	// On key down, D-pad left and right tilt by -10 and 10 in 3D and otherwise zoom out and
    	// in, like the on-screen buttons. Enter and centre are consumed on both down and up, so
    	// they never reach the default handling.
    	int keyCode = event.getKeyCode();
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
				if(mCurCameraPosition!=null && mCurCameraPosition.mode==MapMode.MODE_3D){
					mAnMap.animateCamera(CameraUpdateFactory.tiltBy(-10));
				}else{
					mAnMap.animateCamera(CameraUpdateFactory.zoomOut());
				}
				return true;
			}else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
				if(mCurCameraPosition!=null && mCurCameraPosition.mode==MapMode.MODE_3D){
					mAnMap.animateCamera(CameraUpdateFactory.tiltBy(10));
				}else{
					mAnMap.animateCamera(CameraUpdateFactory.zoomIn());
				}
				return true;
			}
		}
		if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
			return true;
		}
		return super.dispatchKeyEvent(event);
    }
    
    /**
     * Hide state hides the map controls and shows the road name and, when enabled, the compass;
     * guide boards are turned on only while guiding.
     */
    protected void enterHideState() {
        mState = STATE_HIDE;
        if (mIsGuiding) {
            setBoardsEnabled(true);
        }
        setViewVisable(mTxtRoadNameParent, true);
        if (mIsElecCompassEnabled) {
            setViewVisable(mImgDirectionIndicator, true);
        }
        setStateRelatedButtonVisable(false);
    }
    /**
     * Oper state shows the controls and hides the road name; guide boards are turned off only
     * while guiding.
     */
    protected void enterOperState() {
        mState = STATE_OPER;
        if (mIsGuiding) {
            setBoardsEnabled(false);
        }
        setViewVisable(mTxtRoadNameParent, false);
        if (mIsElecCompassEnabled) {
            setViewVisable(mImgDirectionIndicator, true);
        }
        setStateRelatedButtonVisable(true);
    }
    /**
     * Roam state hides the road name, the compass and the full guide panel whether or not guidance
     * is active, and shows the controls.
     */
    protected void enterRoamState() {
        mState = STATE_ROAM;
        setViewVisable(mTxtRoadNameParent, false);
        setViewVisable(mImgDirectionIndicator, false);
        setStateRelatedButtonVisable(true);
        setViewVisable(mGrpGuideInfo, false);
    }
    
    /**
     * Simulation enables the boards unconditionally, whereas hide and oper check mIsGuiding first,
     * and it hides the controls.
     */
    protected void enterSimulationState() {
        mState = STATE_SIMULATION;
        setBoardsEnabled(true);
        setStateRelatedButtonVisable(false);
    }

    public void handleGuidanceStarted() {
        mIsGuiding = true;
        // The stop button copies the control group's visibility, so it appears only while the
        // controls are shown.
        mBtnStopNavigation.setVisibility(mGrpMapCtrl.getVisibility());
        onGuidanceStarted();
        // The time-tick receiver is registered only when location is not marked available; both
        // guidance end paths unregister it.
        if (!mIsLocationAvailable) {
            registerTimeTickReceiver();
        }
    }
    
    public void handleGuideInfoChanged(GuideInfo pGuideInfo) {
        // A null update hides the full panel but keeps its layout space, because it uses
        // INVISIBLE.
        if (pGuideInfo == null) {
            mGrpGuideInfo.setVisibility(View.INVISIBLE);
            return;
        }
        // image
        Integer tag = (Integer)mImgTurningIcon.getTag();
        // The turning id is cached in the view tag, so the icon resource is reloaded only when the
        // id changes.
        if (tag == null || tag != pGuideInfo.turningId) {
            mImgTurningIcon.setImageResource(ResUtils.getTurningIconRes(mHost, pGuideInfo.turningId));
            mImgTurningIcon.setTag(pGuideInfo.turningId);
        }
        // distance
        setTurningDistance(pGuideInfo.nextDistance);
        // next road name
        TextUtil.setText(mTxtNextRoadName, pGuideInfo.nextRoadName);
        TextUtil.setText(mTxtNextRoadNameSimple, pGuideInfo.nextRoadName);
        setRestDistance(pGuideInfo.totalRemainDistance);
        setArrivalTime(pGuideInfo.totalRemainArrivalTime);
        
        mIsZoomViewVisable = pGuideInfo.hasZoomView;
    }
    
    protected void handleIntoZoomViewInvisible() {
        
    }
    // 显示当前位置所在的道路名称
    protected void handleMyLocationChanged(MyLocation myLocation) {
        if (myLocation != null) {
            TextUtil.setText(mTxtRoadName, myLocation.roadName);
        } else {
            TextUtil.setText(mTxtRoadName, "");
        }
    }

    protected void handleViewModeChanged(MapMode pMapMode) {
        // The switch icon's level is the mode's ordinal, so the drawable's levels must follow the
        // declaration order of MapMode.
        mImgswitchViewMode.setImageLevel(pMapMode.ordinal());
        // 3D replaces the zoom buttons with tilt buttons and disables the scale label; the other
        // modes do the reverse.
        if (pMapMode == MapMode.MODE_3D) {
            mBtnElevateUp.setVisibility(View.VISIBLE);
            mBtnElevateDown.setVisibility(View.VISIBLE);
            mBtnZoomIn.setVisibility(View.GONE);
            mBtnZoomOut.setVisibility(View.GONE); 
            mBtnZoomValue.setEnabled(false);
        } else {
            mBtnZoomIn.setVisibility(View.VISIBLE);
            mBtnZoomOut.setVisibility(View.VISIBLE);
            mBtnElevateUp.setVisibility(View.GONE);
            mBtnElevateDown.setVisibility(View.GONE);
            mBtnZoomValue.setEnabled(true);
        }
    }
    
    protected void handleZoomLevelChanged(ZoomLevel pZoomLevel) {
        String scale = mFormatter.getShortDistance(pZoomLevel.value);
        mBtnZoomValue.setText(scale);
    }
    
    
    public void handleZoomViewVisibilityChanged(boolean pHasZoomView) {
        mIsZoomViewVisable = pHasZoomView;
        // While guiding or simulating, and only with the cursor on the current location, a zoom
        // view swaps the full panel for the simple panel sized to sit above it.
        if (mIsGuiding || isInSimulaitonState()) {
            if (mAnMap.isMapCursorOnMyLocation()) {
                mGrpGuideInfo.setVisibility(pHasZoomView ? View.INVISIBLE : View.VISIBLE);
                mGrpGuideInfoSimple.setVisibility(pHasZoomView ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            if (!pHasZoomView) {
                mGrpGuideInfoSimple.setVisibility(View.INVISIBLE);
            }
        }
        // The interceptor covers the zoom-view area while that view is shown; tapping it closes
        // the zoom view in onClick.
        mZoomViewInterceptor.setVisibility(pHasZoomView ? View.VISIBLE : View.GONE);
        if (!pHasZoomView) {
            mGrpGuideInfoSimple.setVisibility(View.INVISIBLE);
        }
        onZoomViewVisibilityChanged(pHasZoomView);
    }
    
    protected boolean isInHideState() {
        return mState == STATE_HIDE;
    }
    protected boolean isInOperState() {
        return mState == STATE_OPER;
    }

    protected boolean isInRoamState() {
        return mState == STATE_ROAM;
    }
    
    protected boolean isInSimulaitonState() {
        return mState == STATE_SIMULATION;
    }
    
    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * the active network's availability.
     */
    public boolean isNetworkConnected(Context context) {  
        if (context != null) {  
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context  
                    .getSystemService(Context.CONNECTIVITY_SERVICE);  
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();  
            if (mNetworkInfo != null) {  
                return mNetworkInfo.isAvailable();  
            }  
        }  
        return false;  
    }
    
    
    @Override
	protected boolean isScreenViewEnabled() {
		return false;
	}

    protected void onButtonStopClicked() {
        
    }
    
    @Override
	public void onClick(View pView) {
        // Zoom clicks animate the camera, while held repeats in mOnRepeatListener move it without
        // animation; tilt and mode changes always move it directly. Unlisted ids go to onMapAction
        // for subclasses.
        int id = pView.getId();
        if (id ==  R.id.btn_zoom_in) {
        	mAnMap.animateCamera(CameraUpdateFactory.zoomIn());
        } else if (id == R.id.btn_zoom_out) {
        	mAnMap.animateCamera(CameraUpdateFactory.zoomOut());
        }  else if (id == R.id.btn_elevate_up) {
        	mAnMap.moveCamera(CameraUpdateFactory.tiltBy(10));
        } else if (id == R.id.btn_elevate_down) {
        	mAnMap.moveCamera(CameraUpdateFactory.tiltBy(-10));
        } else if (id == R.id.btn_switch_view_mode) {
        	mAnMap.moveCamera(CameraUpdateFactory.nextMapMode());
        } else if (id == R.id.btn_stop_navigation) {
            onButtonStopClicked();
        } else if (id == R.id.view_guide_info_bar_left) {
        	// The left side of the guide bar replays the current guide voice, and the right side
        	// opens RouteOverview.
        	mGuideManager.playGuideVoice();
        } else if (id == R.id.view_guide_info_bar_right) {
        	Intent intent = new Intent(mHost, RouteOverview.class);
        	intent.putExtra("extra_start_guidance_on_destory", false);
        	startFragment(intent);
        } else if (id == R.id.zoom_view_interceptor) {
            LogUtil.d("touch", "id == R.id.zoom_view_interceptor");
            mAnMap.closeZoomView();
            mAnMap.refreshMap();
        } else if (id == R.id.txt_road_name) {
            // Taps on the road name or the simple panel go to handleIntoZoomViewInvisible, which
            // is empty here and left to subclasses.
            intoZoomViewInvisibleState();
        } else if (id == R.id.grp_guide_simple) {
            intoZoomViewInvisibleState();
        } else {
            onMapAction(pView);
        }
    }
    
    @Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
        // The host, map and managers are set before addView and everything else that reads them;
        // the cast requires the host activity to be a NavigationMapActivity.
        mHost = (NavigationMapActivity)getActivity();
        mAnMap = mHost.getAnMap();
        mGuideManager = AnApi.getInstance().getGuideManager();
        mRouteManager = AnApi.getInstance().getRouteManager();
        mFormatter = new Formatter(mHost);
	    setContentView(R.layout.screen_main);
	    @SuppressWarnings("deprecation")
		Display mdisp = mHost.getWindowManager().getDefaultDisplay();
        mScreenWidth = mdisp.getWidth();
	    mScreenGap = (int)getResources().getDimension(R.dimen.map_zoom_view_margin);
	    addView();
	    // Restores the flags that onSaveInstanceState wrote under the same keys; a fresh start
	    // keeps the field defaults.
	    if (savedInstanceState != null) {
	        mIsGuiding = savedInstanceState.getBoolean(KEY_IS_GUIDING);
	        mIsBoardsEnabled = savedInstanceState.getBoolean(KEY_IS_BOARDS_ENABLED);
	        mIsMyLocation = savedInstanceState.getBoolean(KEY_IS_MY_LOCATION);
	        mRctZoomIntersection = (Rect) savedInstanceState.getParcelable(KEY_AREA_ZOOM_INTERSECTION);
	    }
	    // Runs after the restore, so a rect found in settings replaces a restored one.
	    handleRectResult();
	    handleViewModeChanged(mAnMap.getCameraPosition().mode);
	    handleZoomLevelChanged(mAnMap.getCameraPosition().zoom);
	    mCurCameraPosition = mAnMap.getCameraPosition();
	    mSensorManager = (SensorManager) mHost.getSystemService(Context.SENSOR_SERVICE);  
	    // Accelerometer events serve only as a trigger for compass redraws in sensorEnenListener.
	    mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	    onInflateView();
        initApi();
        // Volume key broadcasts update the mute indicator; onDestroy unregisters this receiver.
        mHost.registerReceiver(mVolumeControlReceiver, new IntentFilter("com.yftech.keyevent_navi"));
    }

	@Override
	public void onDestroy() {
		unregisterTimeTickReceiver();
		if(mLocationManager!=null)
			mLocationManager.removeGpsStatusUpdates(this);
		mHost.unregisterReceiver(mVolumeControlReceiver);
        super.onDestroy();
    }

    
    protected void onGoToMyLocation() {
        
    }
    
    @Override
    public void onGpsStatusChanged(int event, GpsStatus status) {
    	if (status == null) {
    		return;
    	}
    	// Copies satellites until the iterator ends or the count passes maxSatellites, then shows
    	// how many of those with a PRN below 400 are used in the fix.
    	int maxSatellites = status.getMaxSatellites();
    	Iterator<GpsSatellite> iters = status.getSatellites().iterator();
    	List<GpsSatellite> list = new ArrayList<GpsSatellite>();
    	int count = 0;
    	while (iters.hasNext() && count <= maxSatellites) {
    		list.add(iters.next());
    		count++;
    	}
    	handleGpsResult(getSatelliteNumberInUsed(list,true));
    }
    
    /**
     * 引导完成时调用
     */
    protected void onGuidanceCompletion() {
    }
    
    /**
     * 引导开始时调用
     */
    protected void onGuidanceStarted() {
        
    }
    
    /**
     * 引导停止时调用
     */
    protected void onGuidanceStopped() {
        
    }
    
    protected void onInflateView() {
        
    }

    protected void onMapAction(View w) {
    }

	protected void onMapChanged(MapCursorInfo pCursorInfo) {
    }
    
    protected void onMapClickChanged(MapCursorInfo pCursorInfo) {
        
    }
    
    /**
     * 地图被点击，并且点击事件结束时调用
     */
    public void onMapClickEnd() {
        // Performs the same compass and centre-validity update as handleMapCursorChanged, but
        // shows the cursor's road name instead of the location's and calls onMapClickChanged
        // instead of onMapChanged.
        MapCursorInfo mapCursorInfo = mAnMap.getMapCursorInfo();        
        mIsMapCenterValid = (mapCursorInfo == null) ? false : true;
        int tempBearing = mAnMap.getMyLocation().bearing;
        float bearing = 360 - tempBearing;
        int level = (int)(10000 * bearing/360);
        mImgDirectionIndicator.getDrawable().setLevel(level);
        
        if (mapCursorInfo != null) {
            LogUtil.d("onMapClickEnd", "mapCursorInfo.roadName = " + mapCursorInfo.roadName);
            TextUtil.setText(mTxtRoadName, mapCursorInfo.roadName);
        } else {
            TextUtil.setText(mTxtRoadName, "");
        }
        // 更新地图动态
        setMapInMotion(false);
        onMapClickChanged(mapCursorInfo);
    }
   
    
    
    /**
     * 是否显示GPS状态
     */
    protected boolean shouldShowGpsStatus() {
        return false;
    }
    
    /**
     * 地图移动到位后调用
     */
    public void onMapMoveEnd() {
        handleMapCursorChanged(mAnMap.getMapCursorInfo());
    }
    @Override
    public void onPause() {
    	super.onPause();
    }
    /**
     * 子类View不再显示时调用
     */
    @Override
    public void onPauseView() {
    	super.onPauseView();
        // Pairs with the sensor registration in onResumeView.
        mSensorManager.unregisterListener(sensorEnenListener);
    }
    
    
    @Override
	public void onResumeView() {
    	super.onResumeView();
        // Listeners are reattached on every resume; the compass is reset to hidden, the mute
        // indicator is reread from settings, the map type returns to default and the zoom view is
        // re-enabled.
        setOnMapListener();
        mSensorManager.registerListener(sensorEnenListener,mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        onElecCompassEnabled(false);
        onMuteEnabled(mSettings.getBoolean("mute", false));
        mAnMap.setMapType(MapType.DEFAULT);
        mAnMap.getUiSettings().setZoomViewEnabled(true);
    }
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean(KEY_IS_BOARDS_ENABLED, mIsBoardsEnabled);
        savedInstanceState.putBoolean(KEY_IS_GUIDING, mIsGuiding);
        savedInstanceState.putBoolean(KEY_IS_MY_LOCATION, mIsMyLocation);
        // The keys match those read back in onCreateView; the rect is null when no zoom area was
        // ever set.
        savedInstanceState.putParcelable(KEY_AREA_ZOOM_INTERSECTION, mRctZoomIntersection);
        super.onSaveInstanceState(savedInstanceState);
    }
    
    
    SensorEventListener sensorEnenListener = new SensorEventListener() {
		@Override
		public void onAccuracyChanged(Sensor sensor, int changecd) {
			if (((Object) sensor).equals(Sensor.TYPE_GYROSCOPE)) {
				int a = (int)(360 - mAnMap.getMyLocation().bearing);
				int level = (int)(10000 * a/360);
				mImgDirectionIndicator.getDrawable().setLevel(level);
			}
			
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// Each accelerometer event redraws the compass from the current location's bearing and
			// ignores the event's values; bearing 45 gives 315 and level 8750.
			int a = (int)(360 - mAnMap.getMyLocation().bearing);
			int level = (int)(10000 * a/360);
			mImgDirectionIndicator.getDrawable().setLevel(level);
		}
	};
	
	
	BroadcastReceiver mVolumeControlReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every broadcast with this action rereads the volume: zero shows muted, and any other
			// value shows sound on.
			if (intent.getAction().equals("com.yftech.keyevent_navi")) {
				int currentVolume = VolumeUtil.getCurrentVolume(mHost);
				if (currentVolume == 0) {
					onMuteEnabled(true);
				} else {
					onMuteEnabled(false);
				}
			}
		}

	};
    
    protected void onZoomViewVisibilityChanged(boolean visibility) {
        // Road-name width while the zoom view shows is the screen width minus the margin on both
        // sides, for example 800 - 2 * 20 = 760. Only a road name covered by the zoom area is
        // resized, and hiding the zoom view restores the params saved in addView.
        mWidth = mScreenWidth - 2*mScreenGap;
        if (shouldViewCovered(mTxtRoadName, mRctZoomIntersection)) {
            if (visibility == false) {
                mTxtRoadNameParent.setLayoutParams(mLpTxtRoadName);
            } else {
                // Copies the saved margins into new FrameLayout params, so the saved instance
                // stays unchanged for the later restore.
                FrameLayout.LayoutParams lpTmp = new FrameLayout.LayoutParams(mLpTxtRoadName);
                lpTmp.width = mWidth;
                lpTmp.gravity = Gravity.CENTER;
                mTxtRoadNameParent.setLayoutParams(lpTmp);
            }
        }
    }
    
    public void setBoardsEnabled(boolean pIsEnabled) {
        mIsBoardsEnabled = pIsEnabled;
        // One flag drives the guide boards, the highway signs and the zoom view together.
        mAnMap.getUiSettings().setGuideboardEnabled(pIsEnabled);
        mAnMap.getUiSettings().setHighwaysignsEnabled(pIsEnabled);
        mAnMap.getUiSettings().setZoomViewEnabled(pIsEnabled);
    }
    /**
     * 地图动态控制。地图移动时隐藏mRootViewGroup
     * @param inMotion 地图动态控制
     */
    protected void setMapInMotion(boolean inMotion) {
        setMapInMotion(inMotion, false);
    }

    private long mLastInMotionTime = 0;
    private boolean mIsMapInMotion = false;
    private final Runnable mShowRootViewGroup = new Runnable() {
        @Override
        public void run() {
            setViewVisable(mRootViewGroup, true);
        }
    };
    /**
     * 地图动态控制。
     * <p>
     * 地图移动时隐藏mRootViewGroup，静止后再显示。
     * </p>
     * @param isScrolling 地图动态控制
     * @param immediate 是否立即生效（如立即显示mRootViewGroup）
     */
    protected void setMapInMotion(boolean isScrolling, boolean immediate) {
        // Repeated calls with the same state do nothing, except that an immediate stop cancels a
        // pending delayed show and shows the layer at once.
        if (mIsMapInMotion == isScrolling) {
            if (immediate && isScrolling == false) {
                mMainHandler.removeCallbacks(mShowRootViewGroup);
                setViewVisable(mRootViewGroup, true);
            }
            return;
        }
        // Any pending show is cancelled first, so a show posted for an earlier motion cannot
        // reveal the layer during a new one.
        mMainHandler.removeCallbacks(mShowRootViewGroup);
        if (isScrolling) {
            mLastInMotionTime = SystemClock.uptimeMillis();
            setViewVisable(mRootViewGroup, false);
        } else {
            // The layer reappears no sooner than MIN_MAP_MOTION_DELAY after motion began: stopping
            // 400 ms after the start posts the show 618 ms later, while stopping after 1018 ms or
            // more, or with immediate set, shows it at once.
            int delta = (int) (SystemClock.uptimeMillis() - mLastInMotionTime);
            if (immediate == false && delta < MIN_MAP_MOTION_DELAY) {
                mMainHandler.postDelayed(mShowRootViewGroup, MIN_MAP_MOTION_DELAY - delta);
            } else {
                setViewVisable(mRootViewGroup, true);
            }
        }
        // The new state is stored last, so the equality check at the top compares against the
        // previous call.
        mIsMapInMotion = isScrolling;
    }
    public void setStateRelatedButtonVisable(boolean visibility) {
        // While guiding or simulating, the road name takes the opposite visibility of the controls
        // and the stop button follows the controls.
        if (mIsGuiding || isInSimulaitonState()) {
            setViewVisable(mTxtRoadNameParent, !visibility);
            mBtnStopNavigation.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        }
        mGrpMapCtrl.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        mGrpMapCtrl.requestLayout();
    }
    
    /**
     * Hides with GONE, so hidden views give up their layout space, unlike the INVISIBLE used
     * elsewhere; visibility is set only when it actually changes.
     */
    protected void setViewVisable(View view, boolean visible) {
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }
    
    // 连续按住地图控制按钮调用此方法
    private final ClickRepeater.OnRepeatListener mOnRepeatListener = new ClickRepeater.OnRepeatListener() {
        @Override
        public void onRepeat(View view) {
            // Each repeat of a held button moves the camera without animation, by one zoom step or
            // a tilt of 10.
            int id = view.getId();
            if (id == R.id.btn_zoom_in) {
            	mAnMap.moveCamera(CameraUpdateFactory.zoomIn());
            } else if (id == R.id.btn_zoom_out) {
            	mAnMap.moveCamera(CameraUpdateFactory.zoomOut());
            } else if (id == R.id.btn_elevate_up) {
            	mAnMap.moveCamera(CameraUpdateFactory.tiltBy(10));
            } else if (id == R.id.btn_elevate_down) {
            	mAnMap.moveCamera(CameraUpdateFactory.tiltBy(-10));
            }
        }
        @Override
		public void onRepeatStart(View view) {

		}
        @Override
        public void onRepeatEnd(View view) {
        	view.getId();
        }
    };
    protected final GuideManager.OnGuideListener mOnGuideListener = new GuideManager.OnGuideListener() {

        @Override
        public void onEnd() {
            // Ending or stopping guidance deletes the route file that onStart saved in the app's
            // files directory.
            handleGuidanceCompletion();
            GdFileUtil.deleteFile(mHost.getFilesDir() + File.separator + "guideroute.dat");
        }

        @Override
        public void onGuiding(GuideInfo pInfo) {
        	// Guide updates that arrive while the fragment is covered are dropped.
        	if (!isOnTop()) {
        		return;
        	}
            Route route = mGuideManager.getGuidingRoute();
            onGuidingGuidance(route, pInfo);
        }

        @Override
        public void onStart() {
        	LogUtil.d("guide","onStart");
            handleGuidanceStarted();
            // Once the guiding UI is switched on, the guiding route, when one exists, is saved to
            // guideroute.dat in the app's files directory.
            Route route = mGuideManager.getGuidingRoute();
            if (route != null) {
                String path = mHost.getFilesDir().getPath() + File.separator + "guideroute.dat";
                mRouteManager.saveRoute(route, path);
            }
            mHost.setFirst(true);
        }

        @Override
        public void onStop() {
            handleGuidanceStopped();
            GdFileUtil.deleteFile(mHost.getFilesDir() + File.separator + "guideroute.dat");
        }
        
    };
    
    Runnable mtest=new Runnable() {
		@Override
		public void run() {
			handleGpsResult(8);			
		}
	};
}
