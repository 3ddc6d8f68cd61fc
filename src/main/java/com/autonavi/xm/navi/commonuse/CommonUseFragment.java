/*
 * A fragment that backs a shortcut screen: routing to the saved home or company address, opening
 * the favorites editor and lists, a nearby search, a traffic-info (TMC) toggle, a sound dialog and
 * an external settings app. A home or company click goes through goHomeCompany. If no address is
 * saved, a prompt leads to FindDes, and onActivityResult stores the picked POI. If an address is
 * saved, setFinalDest builds a calculation input and starts the route calculation. The result
 * comes back to mOnCalculationResultListener, which closes the computing dialog and opens either
 * the route overview or guidance. That listener and the volume-key receiver are registered in
 * onCreateView and removed in onDestroy, so those two calls must stay paired.
 */
package com.autonavi.xm.navi.commonuse;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.audio.mute.MuteUtil;
import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.AnException;
import com.autonavi.navigation.api.favorite.FavoriteManager;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.AnMap.OnTrafficStatusListener;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.RouteManager.OnCalculationResultListener;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RoutePoint;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.CommonUtil;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.base.widget.SoundAlertDialog;
import com.autonavi.xm.navi.base.widget.SoundAlertDialog.OnDismissCallback;
import com.autonavi.xm.navi.favorites.FavoriteEditorFragment;
import com.autonavi.xm.navi.favorites.FavoritesFragment;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;
import com.autonavi.xm.navi.search.Car4SSearch;
import com.autonavi.xm.navi.search.FindDes;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.navigation.app.ProgressDialogFragment;

import java.util.List;

public class CommonUseFragment extends NaviFragment implements OnClickListener {
    /**
     * Fetched once when the fragment is constructed; only the "mute" key is read, in
     * setMuteAndTmcBackground.
     */
    private final Settings mSettings = AnApi.getInstance().getSettings();

    /**
     * Assigned in onCreateView by casting getActivity(), so this fragment only works inside a
     * NavigationMapActivity; any other host throws ClassCastException there.
     */
    NavigationMapActivity mHost;
    AnMap mAnMap;
    RouteManager mRouteManager;
    /**
     * Replaced with a fresh input on every setFinalDest run, so the start and end of an earlier
     * request never carry over.
     */
    CalculationInput mCalculationInput;
    private GuideManager mGuideManager;
    private FavoriteManager mFavoriteManager;

    /**
     * Holds the last successful result that was handed to the route overview; the guidance path
     * does not update it.
     */
    protected CalculationResult routeCalculationResult;

    private View mTmcSwitch;
    private TextView mTxtTmcSwitch;
    TextView mTxtSoundSwitch;
    private View mSoundSwitch;
    /**
     * Built lazily by showComputingDialog and reused after that; the result listener and
     * setFinalDest dismiss it when a calculation finishes or cannot start.
     */
    NaviDialogFragment mDialogComputing;
    private OnTrafficStatusListener mOnTrafficErrorListener;
    private NaviAlertDialog mDlgSetHome;
    private NaviAlertDialog mDlgSetCompany;
    private NaviAlertDialog mDlgResetRoutePoint;
    private NaviAlertDialog mDlgResetCompanyRoutePoint;
    /**
     * These ids are passed to showDialog and read back through dialog.getDialogId() in
     * onDialogClick, which is how a button press is matched to the dialog that raised it.
     */
    private static final int DIALOG_ID_SET_HOME = 1;
    private static final int DIALOG_ID_SET_COMPANY = 2;
    private static final int DIALOG_ID_RESET_ROUTE_POINT_HOME = 3;
    private static final int DIALOG_ID_RESET_ROUTE_POINT_COMPANY = 4;
    private static final int DIALOG_ID_COMPUTING_ROUTE = 5;

    /**
     * Request codes double as the home/company selector in goHomeCompany and the dialog helpers,
     * and as the result code for startFragmentForResult, so onActivityResult knows which category
     * to save.
     */
    public static final int REQUEST_SET_HOME = 6;
    public static final int REQUEST_SET_COMPANY = 7;
    /**
     * On the volume-key broadcast, reads the mute state from MuteUtil: a nonzero state shows the
     * sound-off icon and zero shows the sound-on icon. The label text is the same in both cases.
     */
    BroadcastReceiver mVolumeControlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.yftech.keyevent_navi")) {
                int muteState = MuteUtil.getMuteState(mHost);
                if (muteState != 0) {
                    mTxtSoundSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_sound_off, 0, 0);
                    mTxtSoundSwitch.setText(R.string.act_roced_btn);
                } else {
                    mTxtSoundSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_sound_on, 0, 0);
                    mTxtSoundSwitch.setText(R.string.act_roced_btn);
                }
            }
        }
    };
    /**
     * Chooses what a successful calculation opens: when true the first route goes straight to
     * guidance, when false the route overview opens. Home and company clicks clear it.
     */
    boolean mIsReturn;

    /**
     * Binds the click handlers and caches the switch views. It calls findViewById, so it must run
     * after setContentView. It must also run before setMuteAndTmcBackground, which uses
     * mTxtSoundSwitch and mTxtTmcSwitch.
     */
    private void addView() {
        setTitle(R.string.route_other_title);
        findViewById(R.id.iv_back_home).setOnClickListener(this);
        findViewById(R.id.iv_back_company).setOnClickListener(this);
        findViewById(R.id.iv_back_collect).setOnClickListener(this);
        findViewById(R.id.iv_back_record).setOnClickListener(this);
        findViewById(R.id.iv_back_destroad).setOnClickListener(this);
        findViewById(R.id.iv_back_near).setOnClickListener(this);
        mTmcSwitch = findViewById(R.id.iv_tmc_btn);
        mTxtTmcSwitch = (TextView) findViewById(R.id.txt_tmc);
        mTxtSoundSwitch = (TextView) findViewById(R.id.txt_silent);
        mSoundSwitch = findViewById(R.id.iv_silent_btn);
        mTmcSwitch.setOnClickListener(this);
        mSoundSwitch.setOnClickListener(this);

        // The settings button only exists after this layout is inflated into the title bar, so the
        // two lookups below must come after it.
        setTitleRightContent(R.layout.navi_widget_settings);

        findViewById(R.id.navi_widget_settings).setEnabled(true);
        findViewById(R.id.navi_widget_settings).setOnClickListener(this);

    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it reports
     * NetworkInfo.isAvailable() for the active network.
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
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ENTER and DPAD_CENTER are consumed here and never reach the default dispatch; every
        // other key goes to super unchanged.
        final int keycode = event.getKeyCode();
        switch (keycode) {
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_DPAD_CENTER:
            return true;

        default:
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Only the first saved favorite of the category is used. A null list, an empty list or a null
     * poi leads to the set-address prompt. Otherwise the route is computed directly when not
     * guiding, or after a confirmation dialog while guidance runs. Request values other than the
     * two codes do nothing.
     */
    private void goHomeCompany(int REQUEST) {
        if (REQUEST == REQUEST_SET_HOME) {
            List<FavoritePoi> allHome = mFavoriteManager.getAll(FavoriteCategory.HOME);
            if (allHome == null || allHome.size() <= 0 || allHome.get(0).poi == null) {
                showDlgSetHomeCompany(REQUEST);
            } else {
                if (!mGuideManager.isGuiding()) {
                    // The computing dialog is shown before the delayed calculation is posted, so
                    // the result listener or a failed point check has a dialog to dismiss.
                    showComputingDialog();
                    setFinalDest(allHome.get(0).poi);
                } else {
                    showDlgResetRoutePoint(REQUEST);
                }
            }
        } else if (REQUEST == REQUEST_SET_COMPANY) {
            List<FavoritePoi> allHome = mFavoriteManager.getAll(FavoriteCategory.COMPANY);
            if (allHome == null || allHome.size() <= 0 || allHome.get(0).poi == null) {
                showDlgSetHomeCompany(REQUEST);
            } else {
                if (!mGuideManager.isGuiding()) {
                    showComputingDialog();
                    setFinalDest(allHome.get(0).poi);
                } else {
                    showDlgResetRoutePoint(REQUEST);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back_home: {

            goHomeCompany(REQUEST_SET_HOME);
            // Cleared after goHomeCompany, but the calculation is posted 200 ms later and its
            // result arrives asynchronously, so the listener already sees false and opens the
            // overview.
            mIsReturn = false;
            break;
        }
        case R.id.iv_back_company: {

            goHomeCompany(REQUEST_SET_COMPANY);
            mIsReturn = false;
            break;
        }
        case R.id.iv_back_collect: {

            // Uses the POI under the map cursor; with no POI there, a toast is shown instead of
            // opening the editor, which would get type 2 and the cursor info.
            Poi poi = CommonUtil.getMapCursorPoi(mAnMap);
            if (poi != null) {
                Intent intent = new Intent(mHost, FavoriteEditorFragment.class);
                intent.putExtra("com.autonavi.xm.extra.MAP_CENTER_INFO", mAnMap.getMapCursorInfo());
                intent.putExtra("com.autonavi.xm.extra.FAV_EDITOR_TYPE", 2);
                startFragment(intent);
            } else {
                mHost.showToast(R.string.target_address);
            }
            break;
        }

        case R.id.iv_back_record: {
            Intent intent = new Intent(mHost, FavoritesFragment.class);
            // The "extra_favorites_type" value, 1 here and 2 for the destination button below,
            // decides which list FavoritesFragment shows.
            intent.putExtra("extra_favorites_type", 1);
            startFragment(intent);
            break;
        }

        case R.id.iv_back_destroad: {

            Intent intent = new Intent(mHost, FavoritesFragment.class);
            intent.putExtra("extra_favorites_type", 2);
            startFragment(intent);
            break;
        }
        case R.id.iv_back_near:
            startFragment(new Intent(mHost, Car4SSearch.class));
            break;
        case R.id.iv_tmc_btn:
            // Reads the current TMC status and flips it, updating the icon and text first.
            // Example: status false gives the on drawable, act_more_bt and switchTmc(true); this
            // mapping matches setMuteAndTmcBackground.
            if (!mHost.getExternalTmc().getTmcStatus()) {
                mTxtTmcSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_tmc_on, 0, 0);
                mTxtTmcSwitch.setText(R.string.act_more_bt);
                mHost.getExternalTmc().switchTmc(true);
            } else {
                mTxtTmcSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_tmc_off, 0, 0);
                mTxtTmcSwitch.setText(R.string.act_more_bt1);
                mHost.getExternalTmc().switchTmc(false);
            }
            break;
        case R.id.iv_silent_btn:
            // Only the mute == true branch writes a mute state, 0, which the volume receiver also
            // maps to the sound-on icon. The false branch changes only the icon.
            final SoundAlertDialog soundAlertDialog = new SoundAlertDialog.Builder().create();
            soundAlertDialog.setOnDismissCallback(new OnDismissCallback() {
                @Override
                public void onDialogDismiss(boolean mute) {
                    if (mute) {
                        mTxtSoundSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_sound_on, 0, 0);
                        mTxtSoundSwitch.setText(R.string.act_roced_btn);
                        MuteUtil.setMuteState(getActivity(), 0);
                    } else {
                        mTxtSoundSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_sound_off, 0, 0);
                        mTxtSoundSwitch.setText(R.string.act_roced_btn);
                    }

                }
            });
            showDialog(soundAlertDialog, 1);
            break;
        case R.id.navi_widget_settings: {
            // Starts the external setup activity in a new task with index 2. Any exception, such
            // as ActivityNotFoundException when that package is absent, is printed and the click
            // has no other effect.
            ComponentName cn = null;
            try {

                final Intent intent = new Intent(Intent.ACTION_MAIN);
                cn = new ComponentName("com.yf.setup", "com.yf.setup.MainActivity");
                intent.setClassName(cn.getPackageName(), cn.getClassName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("index", 2);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Order matters: the layout must exist before addView, and mHost and the cached text views
        // must be set before setMuteAndTmcBackground reads the TMC status and updates the labels.
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.activity_main_more);
        mHost = (NavigationMapActivity) getActivity();
        mAnMap = mHost.getAnMap();
        mRouteManager = AnApi.getInstance().getRouteManager();
        mGuideManager = AnApi.getInstance().getGuideManager();
        addView();
        mFavoriteManager = AnApi.getInstance().getFavoriteManager();

        setMuteAndTmcBackground();
        // Maps a traffic status to a toast: 1 shows the too-much-data message, and any other value
        // shows the generic cause.
        mOnTrafficErrorListener = new OnTrafficStatusListener() {
            @Override
            public void onTrafficStatus(int status) {

                if (status == 1) {
                    mHost.showToast(R.string.tmc_too_much_data);
                } else {
                    mHost.showToast(R.string.tmc_other_cause);
                }
            }
        };
        // Registered here and removed in onDestroy, so results are received for the whole view
        // lifetime; the listener itself filters with isOnTop().
        mRouteManager.addOnCalculationResultListener(mOnCalculationResultListener);
        // Must stay paired with the unregisterReceiver call in onDestroy. Unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        mHost.registerReceiver(mVolumeControlReceiver, new IntentFilter("com.yftech.keyevent_navi"));
    }

    private void setMuteAndTmcBackground() {
        // A missing "mute" key defaults to true, which shows the sound-on icon; only an explicit
        // false shows the sound-off icon.
        boolean muteSound = mSettings.getBoolean("mute", true);
        if (!muteSound) {
            mTxtSoundSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_sound_off, 0, 0);
            mTxtSoundSwitch.setText(R.string.act_roced_btn);

        } else {
            mTxtSoundSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_sound_on, 0, 0);
            mTxtSoundSwitch.setText(R.string.act_roced_btn);
        }

        // Same mapping as the TMC click handler: status false gives the off drawable and
        // act_more_bt1, status true gives the on drawable and act_more_bt.
        if (!mHost.getExternalTmc().getTmcStatus()) {
            mTxtTmcSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_tmc_off, 0, 0);
            mTxtTmcSwitch.setText(R.string.act_more_bt1);
        } else {
            mTxtTmcSwitch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.guide_set_tmc_on, 0, 0);
            mTxtTmcSwitch.setText(R.string.act_more_bt);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnCalculationResultListener != null) {
            // Without this removal the RouteManager would keep calling into a destroyed fragment
            // whenever another screen computes a route.
            mRouteManager.removeOnCalculationResultListener(mOnCalculationResultListener);
        }
        mHost.unregisterReceiver(mVolumeControlReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives every calculation reported by RouteManager while registered, so results are ignored
     * unless this fragment is on top. Code 0 is success; codes 1 to 4 get specific toasts, and any
     * other code gets the generic error.
     */
    private final OnCalculationResultListener mOnCalculationResultListener = new OnCalculationResultListener() {

        @Override
        public void onCalculationResult(int type, CalculationResult result) {
            if (!isOnTop()) {
                return;
            }
            // A dialog without a view was never shown or is already gone, so dismissDialog is only
            // called when the dialog is on screen.
            if (mDialogComputing != null && mDialogComputing.getView() != null) {
                dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            }

            switch (result.getResultCode()) {
            case 0:
                if (mIsReturn) {
                    // On code 0 the route list is assumed non-empty; index 0 is taken as the route
                    // to guide along.
                    Route guideRoute = result.getRoutes().get(0);
                    final Intent intent = new Intent(mHost, NaviActionFragment.class);

                    intent.putExtra("action.GUIDE_ROUTE", guideRoute);
                    intent.setAction("com.autonavi.xm.action.NAVIGATE");
                    intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startFragment(intent);
                } else {
                    // The overview also gets "extra_start_guidance_on_destory" set to true along
                    // with the full result.
                    routeCalculationResult = result;
                    final Intent intent = new Intent(mHost, RouteOverview.class);
                    intent.putExtra("key_routes_result", result);
                    intent.putExtra("extra_start_guidance_on_destory", true);
                    startFragment(intent);

                }
                break;
            // Code mapping: 1 is an unknown start, 2 a deleted road, 3 an invalid road id, and 4
            // an unreachable point.
            case 1:
                mHost.showToast(R.string.route_error_start_unknown);
                break;
            case 4:
                mHost.showToast(R.string.route_point_unaccessable);
                break;
            case 3:
                mHost.showToast(R.string.route_point_invalid_road_id);
                break;
            case 2:
                mHost.showToast(R.string.route_point_delete_road);
                break;
            default:
                mHost.showToast(R.string.route_error_unknown);
                break;
            }

        }
    };

    /**
     * 显示正在计算路径对话框
     */
    private void showComputingDialog() {
        // The dialog cannot be dismissed by the back key. Its cancel button reaches onDialogClick
        // with DIALOG_ID_COMPUTING_ROUTE, which stops the calculation.
        if (mDialogComputing == null) {
            mDialogComputing = new ProgressDialogFragment.Builder().setMessage(R.string.navi_hint_computing)
                    .setNegativeButton(R.string.label_cancel).setCancelable(false).create();
        }
        showDialog(mDialogComputing, DIALOG_ID_COMPUTING_ROUTE);
    }

    @Override
    public void onDialogClick(NaviDialogFragment dialog, int buttonId) {
        // Each dialog is dismissed first, whatever button was pressed. For ids 1 to 4 anything but
        // the positive button then ends the handling.
        dialog.dismiss();
        int dialogId = dialog.getDialogId();
        if (dialogId == DIALOG_ID_RESET_ROUTE_POINT_HOME) {
            if (buttonId != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            showComputingDialog();
            // Reads the favorites again instead of reusing the list from goHomeCompany, and index
            // 0 is assumed to exist.
            List<FavoritePoi> allHome = mFavoriteManager.getAll(FavoriteCategory.HOME);
            setFinalDest(allHome.get(0).poi);
        } else if (dialogId == DIALOG_ID_RESET_ROUTE_POINT_COMPANY) {
            if (buttonId != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            showComputingDialog();
            List<FavoritePoi> allHome = mFavoriteManager.getAll(FavoriteCategory.COMPANY);
            setFinalDest(allHome.get(0).poi);
        } else if (dialogId == DIALOG_ID_SET_HOME) {
            // 设置家
            if (buttonId != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            // Opens FindDes in POI-request mode; the chosen POI returns to onActivityResult under
            // the same request code and is saved as home.
            final Intent intent = new Intent(mHost, FindDes.class);
            intent.putExtra("extra_is_request_poi", true);
            startFragmentForResult(intent, REQUEST_SET_HOME);
        } else if (dialogId == DIALOG_ID_SET_COMPANY) {
            // 设置公司

            if (buttonId != DialogInterface.BUTTON_POSITIVE) {
                return;
            }
            final Intent intent = new Intent(mHost, FindDes.class);
            intent.putExtra("extra_is_request_poi", true);
            startFragmentForResult(intent, REQUEST_SET_COMPANY);
        } else if (dialogId == DIALOG_ID_COMPUTING_ROUTE) {

            // Cancel stops the calculation only while this fragment is on top; otherwise the
            // dialog is just dismissed.
            if (buttonId == DialogInterface.BUTTON_NEGATIVE && isOnTop()) {
                mRouteManager.stopRouteCalculation();
            }
        }
    }

    private void showDlgSetHomeCompany(int requestCode) {
        // One dialog per category is built lazily and reused; its id, 1 or 2, later selects the
        // branch in onDialogClick.
        if (requestCode == REQUEST_SET_HOME) {

            if (mDlgSetHome == null) {
                mDlgSetHome = new NaviAlertDialog.Builder().setNegativeButton(R.string.label_cancel,
                        R.drawable.selector_route_btn_bg_no).setPositiveButton(R.string.tip_set_home,
                        R.drawable.selector_route_btn_bg).setCancelable(false).create();

            }
            showDialog(mDlgSetHome, DIALOG_ID_SET_HOME);
        } else if (requestCode == REQUEST_SET_COMPANY) {
            // 设置公司
            if (mDlgSetCompany == null) {
                mDlgSetCompany = new NaviAlertDialog.Builder().setNegativeButton(R.string.label_cancel,
                        R.drawable.selector_route_btn_bg_no).setPositiveButton(R.string.tip_set_company,
                        R.drawable.selector_route_company_set_btn_bg).setCancelable(false).create();

            }
            showDialog(mDlgSetCompany, DIALOG_ID_SET_COMPANY);
        }
    }

    /**
     * 显示正在重算已有的路径
     * 
     * @param requestCode
     */
    private void showDlgResetRoutePoint(int requestCode) {
        // Same lazy-build pattern as the set dialogs. A positive press under id 3 or 4
        // recalculates to home or company in place of the current guidance.
        if (requestCode == REQUEST_SET_HOME) {

            if (mDlgResetRoutePoint == null) {
                mDlgResetRoutePoint = new NaviAlertDialog.Builder().setNegativeButton(R.string.label_cancel,
                        R.drawable.selector_route_btn_bg_no).setPositiveButton(R.string.route_mode_dlg_ok,
                        R.drawable.selector_route_btn_bg_ok).setCancelable(false).create();
            }
            showDialog(mDlgResetRoutePoint, DIALOG_ID_RESET_ROUTE_POINT_HOME);
        } else if (requestCode == REQUEST_SET_COMPANY) {
            if (mDlgResetCompanyRoutePoint == null) {
                mDlgResetCompanyRoutePoint = new NaviAlertDialog.Builder().setNegativeButton(R.string.label_cancel,
                        R.drawable.selector_route_btn_bg_no).setPositiveButton(R.string.route_mode_dlg_ok,
                        R.drawable.selector_route_btn_bg_ok).setCancelable(false).create();
            }
            showDialog(mDlgResetCompanyRoutePoint, DIALOG_ID_RESET_ROUTE_POINT_COMPANY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // With RESULT_OK, the POI extra is saved under the category picked by the request code. An
        // AnException from save shows the failure toast instead of the success toast, and a non-OK
        // result such as a cancel also shows the failure toast.
        if (resultCode == Activity.RESULT_OK) {
            final Poi poi = data.getParcelableExtra("com.autonavi.xm.extra.POI");
            try {
                if (requestCode == REQUEST_SET_HOME) {

                    mFavoriteManager.save(new FavoritePoi(FavoriteCategory.HOME, poi));

                } else if (requestCode == REQUEST_SET_COMPANY) {

                    mFavoriteManager.save(new FavoritePoi(FavoriteCategory.COMPANY, poi));

                }
                mHost.showToast(R.string.favorites_save_successfully);
            } catch (AnException e) {
                e.printStackTrace();
                mHost.showToast(R.string.favorites_save_failed);
            }
        } else {
            mHost.showToast(R.string.favorites_save_failed);
        }

    }

    private void setFinalDest(final Poi poi) {

        // Runs on the main looper 200 ms later. The start is the current position. When the start
        // or end fails assertRoutePoint and the computing dialog exists, the dialog is dismissed
        // and the run ends; otherwise the calculation starts and its result comes back through
        // mOnCalculationResultListener.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                mCalculationInput = mRouteManager.createCalculationInput();
                RoutePoint start = mCalculationInput.setStart(new Poi(mAnMap.getMyLatLng()));
                final RoutePoint newStart = CommonUseFragment.this.assertRoutePoint(start);
                if (newStart != null) {
                    mCalculationInput.setStart(newStart);
                } else if (mDialogComputing != null) {
                    mDialogComputing.dismiss();
                    return;
                }

                RoutePoint end = null;
                if (poi != null) {
                    // Changes the Poi object passed in by giving it a brief formatted address
                    // before it becomes the end point.
                    poi.setAddress(Formatter.formatBriefAddress(mHost, poi));
                    end = mCalculationInput.setEnd(poi);
                    end = CommonUseFragment.this.assertRoutePoint(end);
                }
                if (end != null) {
                    mCalculationInput.setEnd(end);

                    // All rules are added just before the request goes out, on the input that
                    // already holds the checked start and end.
                    mCalculationInput.addAllRules();
                    mRouteManager.calculateRoute(mCalculationInput);
                } else if (mDialogComputing != null) {
                    mDialogComputing.dismiss();
                    return;
                }
            }
        }, 200);

    }

    /**
     * Binds the point to a road if needed; returns null after showing the reason
     * when the point cannot be used for routing.
     */
    final RoutePoint assertRoutePoint(RoutePoint start) {
        // Validity -5 is accepted after selecting binding road 0. Values -1 to -4 dismiss the
        // computing dialog, show a matching toast and return null. Any other value returns the
        // point unchanged; for example, validity 0 returns start as is.
        if (start.getValidity() == -5) {
            start.selectBindingRoad(0);
        } else if (start.getValidity() == -1) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(R.string.route_point_unaccessable);
            return null;
        } else if (start.getValidity() == -2) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(getString(R.string.route_point_formated, ""));
            return null;
        } else if (start.getValidity() == -3) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(R.string.route_point_delete_road);
            return null;
        } else if (start.getValidity() == -4) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(getString(R.string.route_point_invalid_road_id));
            return null;
        }
        return start;
    }
}
