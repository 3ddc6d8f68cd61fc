/*
 * Shows either the saved favorites or the history list of points of interest, chosen by an
 * argument, and lets the user open a point's details, delete checked items or the whole list, or
 * compute a route to a tapped item. onCreateView wires the views and registers the route listener,
 * and onResumeView reloads the list from the favorite manager into mFavoritePois and the adapter.
 * Item taps go through onItemClick to check toggling, to PoiBrowser when picking a point, or to a
 * confirm or progress dialog followed by setFinalDest. setFinalDest posts a delayed task that
 * builds and validates the calculation input; its result returns through
 * onCalculationResultListener, which opens RouteOverview. mCheckStatus holds per-position checks
 * while in multi-choice mode, and mIsComputingRouteCanceled links the cancel button to the pending
 * delayed task.
 */
package com.autonavi.xm.navi.favorites;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.favorite.FavoriteManager;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.RouteManager.OnCalculationResultListener;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.RoutePoint;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.widget.CircularListView;
import com.autonavi.xm.navi.base.widget.CompoundCirListView;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.menu.fragment.RouteOverview;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;
import com.autonavi.xm.navigation.app.AlertDialogFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.navigation.app.ProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends NaviFragment implements OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Dialog IDs passed to showDialog and read back through getDialogId in onDialogClick to decide
     * which button handler runs.
     */
    private static final int DIALOG_ID_DELETE_ITEM = 1;
    private static final int DIALOG_ID_CLEAR = 2;
    private static final int DIALOG_ID_COMPUTING_ROUTE = 10;
    private static final int DIALOG_ID_RESET_ROUTE_POINT_FAVORITE = 11;
    private static final int DIALOG_ID_LOADING = 12;

    private TextView mTextDelete;
    private TextView mTxtConfirm;

    private CheckBox mCheckAll;
    /**
     * Per-position check state used in multi-choice mode; enterMultiChoice and exitMultiChoice
     * refill it with keys 0 to count-1, and onItemClick updates the tapped position.
     */
    private final SparseBooleanArray mCheckStatus = new SparseBooleanArray();
    /**
     * When true (argument "extra_is_request_poi"), the fragment acts as a picker: delete controls
     * are hidden and item taps open PoiBrowser for a result that is passed back.
     */
    private boolean mIsRequestPoi = false;

    private boolean mIsComputingRoute = false;
    /**
     * Cleared when the computing dialog is shown and set by its cancel button; the delayed task in
     * setFinalDest checks it, so cancelling within the delay keeps the calculation from starting.
     */
    private boolean mIsComputingRouteCanceled = false;
    NaviDialogFragment mDialogComputing;
    private NaviAlertDialog mDlgDeleteItem;
    private NaviAlertDialog mDlgClear;
    private NaviAlertDialog mDlgResetRoutePoint;

    private AlertDialogFragment mDlgLoading;

    /**
     * handle to main activity
     */
    NavigationMapActivity mHost;
    /**
     * Core instances.
     */
    protected AnMap mAnMap;
    protected RouteManager mRouteManager;
    private GuideManager mGuideManager;
    private FavoriteManager mFavoriteManager;

    CompoundCirListView mCompoundCirListView;
    CircularListView mListPois;
    private PoiAdapter mPoiAdapter;

    private View mNoDataIndicator;

    public final static String EXTRA_FAVORITES_TYPE = "extra_favorites_type";
    public static final int FAVORITES_TYPE_DEFALUT = 1;
    public static final int FAVORITES_TYPE_HISTORY = 2;
    /**
     * FAVORITES_TYPE_DEFALUT or FAVORITES_TYPE_HISTORY, read in onCreateView and mapped to
     * mFavoriteCategory in onResumeView; any other value leaves the category and list as they
     * were.
     */
    private int cateTpye;
    /**
     * Raw list whose elements are cast to FavoritePoi wherever they are read; replaced on each
     * resume and after a batch delete.
     */
    private List mFavoritePois;
    private FavoriteCategory mFavoriteCategory = FavoriteCategory.DEFAULT;

    private static final int MSG_ID_UPDATE = 0;

    private Thread myThread = null;
    /**
     * Position of the last tapped item, kept so the reset-route dialog can compute a route to the
     * same item once confirmed.
     */
    private int mTargetPosition;

    private CalculationInput mCalculationInput;
    protected CalculationResult routeCalculationResult;
    private static final int REQUEST_CODE_REQUEST_POI = 1;
    private static final int REQUEST_CODE_ROUTE_OVER_VIEW = 2;

    /**
     * Checks a route point's validity code. For -5 it selects binding road 0 and returns the point
     * for use. For -1 to -4 it dismisses the computing dialog, shows a message for that code and
     * returns null so the caller stops. Any other code returns the point unchanged. Example:
     * validity -3 dismisses the dialog, shows its message and returns null.
     */
    RoutePoint assertRoutePoint(RoutePoint routePoint) {
        if (routePoint.getValidity() == -5) {
            routePoint.selectBindingRoad(0);
            return routePoint;
        }

        else if (routePoint.getValidity() == -1) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(2131427440);
            return null;
        } else if (routePoint.getValidity() == -2) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(getString(2131427464, ""));
            return null;
        } else if (routePoint.getValidity() == -3) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(2131427442);
            return null;
        } else if (routePoint.getValidity() == -4) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(getString(2131427441));
            return null;
        }

        return routePoint;
    }

    /**
     * Registered in onCreateView and removed in onDestroy. Results are ignored while the fragment
     * is not on top. Code 0 opens RouteOverview with the result, and codes 1 to 4 each show their
     * own message; any other code shows a generic one.
     */
    private final OnCalculationResultListener onCalculationResultListener = new OnCalculationResultListener() {
        public void onCalculationResult(int requestId, CalculationResult result) {

            if (!isOnTop()) {
                return;
            }

            // Dismisses only when the dialog exists and has a view, that is, once it has actually
            // been shown.
            if (mDialogComputing != null && mDialogComputing.getView() != null) {
                dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            }
            int state = result.getResultCode();

            if (state == 0) {
                Intent intent = new Intent(mHost, RouteOverview.class);
                intent.putExtra("extra_start_guidance_on_destory", true);
                intent.putExtra("key_routes_result", result);
                startFragment(intent);
            } else if (state == 1) {
                mHost.showToast(2131427439);
            } else if (state == 4) {
                mHost.showToast(2131427440);
            } else if (state == 3) {
                mHost.showToast(2131427441);
            } else if (state == 2) {
                mHost.showToast(2131427442);
            } else {
                mHost.showToast(2131427438);
            }
        }
    };

    /**
     * Runs on the main looper after 200 ms. It builds a fresh CalculationInput with the current
     * location as start and poi as end, validates both through assertRoutePoint, then adds all
     * rules and calls calculateRoute. The outcome arrives later through
     * onCalculationResultListener.
     */
    private void setFinalDest(final Poi poi, final int position) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (mIsComputingRouteCanceled) {
                    return;
                }
                RoutePoint fromRP = null;
                RoutePoint toRP = null;
                CalculationInput input = mRouteManager.createCalculationInput();
                // setStart returns a RoutePoint for the Poi; after validation it is set again, so
                // the input holds the point with any binding road chosen.
                fromRP = input.setStart(new Poi(mAnMap.getMyLatLng()));
                fromRP = assertRoutePoint(fromRP);
                // An invalid start ends the task here, before the destination is considered.
                if (fromRP != null) {
                    input.setStart(fromRP);
                } else if (mDialogComputing != null) {
                    mDialogComputing.dismiss();
                    return;
                }

                // A null poi leaves toRP null, which is handled the same way as an invalid
                // destination below.
                if (poi != null) {
                    // The destination's address is replaced by a brief formatted address before it
                    // is set as the end point.
                    poi.setAddress(Formatter.formatBriefAddress(mHost, poi));
                    toRP = input.setEnd(poi);
                    toRP = assertRoutePoint(toRP);
                }
                if (toRP != null) {
                    input.setEnd(toRP);
                    input.addAllRules();
                    mRouteManager.calculateRoute(input);
                } else if (mDialogComputing != null) {
                    mDialogComputing.dismiss();
                    return;
                }
            }
        }, 200);
    }

    /**
     * Collects the ids of checked positions, removes them in one call, re-reads the category from
     * the manager and rebinds the adapter, then leaves multi-choice mode and shows a message.
     * Example: with three items and positions 0 and 2 checked, those two ids are removed and the
     * reloaded list has one item.
     */
    private void batchDeletePoi() {
        ArrayList<Long> selectedIds = new ArrayList<Long>();
        for (int i = 0; i < mCheckStatus.size(); i++) {
            if (mCheckStatus.get(i)) {
                selectedIds.add(((FavoritePoi) mFavoritePois.get(i)).id);
            }
        }

        // Converts the boxed ids to the primitive array that remove takes.
        long[] ids = new long[selectedIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = selectedIds.get(i).longValue();
        }

        mFavoriteManager.remove(ids);
        mFavoritePois = mFavoriteManager.getAll(mFavoriteCategory);
        mPoiAdapter.setData(mFavoritePois);
        mPoiAdapter.notifyDataSetChanged();

        exitMultiChoice();
        mHost.showToast(2131427537);
    }

    /**
     * Switches the list to multiple choice, swaps the delete text for the check-all box and
     * confirm text, and resets every position to unchecked. The adapter refresh makes getView draw
     * checkboxes instead of detail buttons.
     */
    private void enterMultiChoice() {
        mListPois.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        mTextDelete.setVisibility(View.GONE);
        mCheckAll.setVisibility(View.VISIBLE);
        mTxtConfirm.setVisibility(View.VISIBLE);

        mListPois.setSelection(0);
        mListPois.requestFocus();
        mTxtConfirm.setFocusable(true);

        // Rebuilding from the adapter count keeps the keys 0 to count-1, which the confirm and
        // check-all handlers walk by index.
        mCheckStatus.clear();
        for (int i = 0; i < mPoiAdapter.getCount(); i++) {
            mCheckStatus.put(i, false);
        }
        mPoiAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses enterMultiChoice and clears all checks, so the next entry starts with nothing
     * checked.
     */
    private void exitMultiChoice() {
        mListPois.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        mListPois.setSelection(0);
        mListPois.requestFocus();

        mCheckAll.setVisibility(View.GONE);
        mTxtConfirm.setVisibility(View.GONE);
        mTextDelete.setVisibility(View.VISIBLE);

        mCheckStatus.clear();
        for (int i = 0; i < mPoiAdapter.getCount(); i++) {
            mCheckStatus.put(i, false);
        }
        mPoiAdapter.notifyDataSetChanged();
    }

    /**
     * Derives the mode from the list's own choice mode, so getView and the click handlers read the
     * same state the list uses.
     */
    final boolean isMultiChoice() {
        if (mListPois.getChoiceMode() == AbsListView.CHOICE_MODE_MULTIPLE)
            return true;
        else
            return false;
    }

    /**
     * The empty view is added to the list's parent so the list can show it; any earlier empty view
     * is removed first so repeated calls from resume and clear add no duplicates.
     */
    private void setEmptyView(View view) {
        ViewGroup parent = (ViewGroup)mListPois.getParent();
        View emptyView = mListPois.getEmptyView();

        if (emptyView != null) {
            parent.removeView(emptyView);
        }
        parent.addView(view);
        mListPois.setEmptyView(view);
    }

    /**
     * The dialog is built once and reused. It is not cancelable, so it closes only through its
     * negative button, which cancels the calculation in onDialogClick, or through dismissal in
     * code. The cancel flag is reset for the new calculation.
     */
    private void showComputingDialog() {
        if (mDialogComputing == null) {
            mDialogComputing = new ProgressDialogFragment.Builder().setMessage(
                    2131427443).setNegativeButton(2131427446)
                    .setCancelable(false).create();
        }
        showDialog(mDialogComputing, DIALOG_ID_COMPUTING_ROUTE);
        mIsComputingRoute = true;
        mIsComputingRouteCanceled = false;
    }

    /**
     * Built lazily once and reused; its buttons report back to onDialogClick with DIALOG_ID_CLEAR.
     */
    private void showDlgClear() {
        if (mDlgClear == null) {
            mDlgClear = new NaviAlertDialog.Builder().setNegativeButton(2131427446, 2130838405)
                    .setPositiveButton(2131427525, 2130838409).create();
        }
        showDialog(mDlgClear, DIALOG_ID_CLEAR);
    }

    /**
     * Same lazy pattern; a positive click leads to batchDeletePoi.
     */
    private void showDlgDeleteItem() {
        if (mDlgDeleteItem == null) {
            mDlgDeleteItem = new NaviAlertDialog.Builder()
                    .setNegativeButton(2131427446, 2130838405)
                    .setPositiveButton(2131427528, 2130838417).create();
        }
        showDialog(mDlgDeleteItem, DIALOG_ID_DELETE_ITEM);
    }

    /**
     * Same lazy pattern for a non-cancelable progress dialog without buttons.
     */
    private void showDlgLoading() {
        if (mDlgLoading == null) {
            mDlgLoading = new ProgressDialogFragment.Builder().setCancelable(false)
                    .setMessage(2131427526).create();
        }
        showDialog(mDlgLoading, DIALOG_ID_LOADING);
    }

    /**
     * Shown while guidance is running, so the user confirms before a new route replaces the
     * current one.
     */
    private void showDlgResetRoutePoint() {
        if (mDlgResetRoutePoint == null) {
            mDlgResetRoutePoint = new NaviAlertDialog.Builder()
                    .setNegativeButton(2131427446, 2130838405)
                    .setPositiveButton(2131427445, 2130838438).create();
        }
        showDialog(mDlgResetRoutePoint, DIALOG_ID_RESET_ROUTE_POINT_FAVORITE);
    }

    /**
     * Opens PoiBrowser for one item. The default category passes the whole FavoritePoi, while
     * history passes only its Poi under a different extra key. In request mode the position
     * argument picks the item and the browser starts for a result; otherwise the item comes from
     * the tag getView set on the detail button, and the position argument is ignored.
     */
    private void startPoiBrowser(View v, int position) {
        Intent intent = new Intent(mHost, PoiBrowser.class);

        if (mFavoriteCategory == FavoriteCategory.DEFAULT) {
            if (mIsRequestPoi) {
                intent.putExtra(
                        "com.autonavi.xm.extra.FAVORITE_POI",
                        (Parcelable)mFavoritePois.get(position));
            } else {
                intent.putExtra(
                    "com.autonavi.xm.extra.FAVORITE_POI",
                    (Parcelable)mFavoritePois.get(((Integer)v.getTag()).intValue()));
            }
        } else {
            if (mIsRequestPoi) {
                intent.putExtra(
                        "com.autonavi.xm.extra.POI",
                        (((FavoritePoi)mFavoritePois.get(position))).poi);
            } else {
                intent.putExtra(
                    "com.autonavi.xm.extra.POI",
                    (((FavoritePoi)mFavoritePois.get(((Integer)v.getTag()).intValue()))).poi);
            }
        }

        intent.putExtra("extra_is_request_poi", mIsRequestPoi);
        if (mIsRequestPoi) {
            startFragmentForResult(intent, REQUEST_CODE_REQUEST_POI);
        } else {
            startFragment(intent);
        }
    }

    /**
     * Consumes center and enter key events so they never reach the superclass handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * When PoiBrowser returns OK in request mode, its intent is forwarded as this fragment's
     * result and the fragment pops itself, which closes the picker.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REQUEST_POI) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(resultCode, data);
                popBack();
            }
        } else if (requestCode == REQUEST_CODE_ROUTE_OVER_VIEW) {
            if (resultCode == Activity.RESULT_OK) {
            }
        }
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v) {
        // Routes by view ID among the row detail button, the delete text, the confirm text and the
        // check-all box, using the same IDs looked up in onCreateView and getView.
        final int id = v.getId();
        if (id == 2131230878) {
            // Detail buttons are visible only outside request mode, so startPoiBrowser takes the
            // row from the button's tag and the 0 is not used.
            startPoiBrowser(v, 0);
        } else if (id == 2131230929) {
            enterMultiChoice();
        } else if (id == 2131230928) {
            // Confirm: all checked opens the clear dialog, none checked just leaves multi-choice,
            // and some checked opens the delete-selected dialog. With no entries in mCheckStatus
            // the loop does not run and isSelectAll stays true.
            boolean isSelectAll = true;
            // true once at least one item is checked
            boolean isNoneSelect = false;
            for (int i = 0; i < mCheckStatus.size(); i++) {
                isSelectAll = isSelectAll && mCheckStatus.get(i);
                isNoneSelect = isNoneSelect || mCheckStatus.get(i);
            }

            if (isSelectAll) {
                showDlgClear();
            } else if (!isNoneSelect) {
                exitMultiChoice();
            } else {
                showDlgDeleteItem();
            }
        } else if (id == 2131230927) {
            // Copies the check-all box state to every position; the adapter refresh redraws the
            // row checkboxes.
            for (int i = 0; i < mCheckStatus.size(); i++) {
                mCheckStatus.put(i, mCheckAll.isChecked());
            }
            mPoiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the arguments, gets the managers from the API singleton and binds the title-bar
     * controls and the list. The list data is loaded in onResumeView, not here. The route listener
     * is registered here and removed in onDestroy.
     */
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(2130903071);

        mHost = (NavigationMapActivity)getActivity();

        Bundle extras = getArguments();
        // The default category applies when there are no arguments or the key is missing.
        cateTpye = FAVORITES_TYPE_DEFALUT;
        if (extras != null) {
            cateTpye = extras.getInt(EXTRA_FAVORITES_TYPE, FAVORITES_TYPE_DEFALUT);
            mIsRequestPoi = extras.getBoolean("extra_is_request_poi");
        }
        mFavoritePois = new ArrayList();

        mAnMap = mHost.getAnMap();
        mRouteManager = AnApi.getInstance().getRouteManager();
        mGuideManager = AnApi.getInstance().getGuideManager();
        mFavoriteManager = AnApi.getInstance().getFavoriteManager();

        setTitleRightContent(2130903073);
        mTextDelete = (TextView) findViewById(2131230929);
        mTxtConfirm = (TextView) findViewById(2131230928);
        mCheckAll = (CheckBox)findViewById(2131230927);

        // In request mode the delete controls are hidden but keep their layout space, and no click
        // listeners are attached, so multi-choice cannot be entered.
        if (mIsRequestPoi) {
            mTextDelete.setVisibility(View.INVISIBLE);
            findViewById(2131230850).setVisibility(View.INVISIBLE);
        } else {
            mTextDelete.setOnClickListener(this);
            mTxtConfirm.setOnClickListener(this);
            mCheckAll.setOnClickListener(this);
        }

        // Inflated once and reused as the list's empty view.
        mNoDataIndicator = View.inflate(mHost, 2130903088, null);

        mCompoundCirListView = (CompoundCirListView)findViewById(2131230924);
        mListPois = mCompoundCirListView.getListView();
        mListPois.setOnItemClickListener(this);
        mPoiAdapter = new PoiAdapter();
        mListPois.setAdapter(mPoiAdapter);

        mRouteManager.addOnCalculationResultListener(onCalculationResultListener);
    }

    /**
     * Unregisters the route listener so results arriving after destruction do not reach this
     * fragment.
     */
    public void onDestroy() {
        if (onCalculationResultListener != null) {
            mRouteManager.removeOnCalculationResultListener(onCalculationResultListener);
        }
        mIsFirst = false;

        if (myThread != null) {
            myThread = null;
        }
        super.onDestroy();
    }

    private boolean mIsFirst = false;

    /**
     * Handles button clicks for every dialog shown here, chosen by the ID each dialog was shown
     * with.
     */
    public void onDialogClick(NaviDialogFragment dialog, int which) {
        int id = dialog.getDialogId();
        if (id == DIALOG_ID_DELETE_ITEM) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                batchDeletePoi();
            }

        } else if (id == DIALOG_ID_CLEAR) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Clear removes the whole category; the list empties, delete is disabled since
                // nothing is left, and multi-choice mode is left if active.
                mFavoriteManager.clear(mFavoriteCategory);
                setEmptyView(mNoDataIndicator);
                mPoiAdapter.setData(null);
                mPoiAdapter.notifyDataSetChanged();

                mTextDelete.setEnabled(false);
                mTextDelete.setFocusable(false);
                
                if (isMultiChoice()) {
                    exitMultiChoice();
                }
                mHost.showToast(2131427537);
            }
        } else if (id == DIALOG_ID_RESET_ROUTE_POINT_FAVORITE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Confirmed replacement during guidance: computes a route to the item saved in
                // mTargetPosition.
                showComputingDialog();
                setFinalDest(((FavoritePoi) mPoiAdapter.getItem(mTargetPosition)).poi, mTargetPosition);
            }
        } else if (id == DIALOG_ID_COMPUTING_ROUTE) {
            // Cancel stops a running calculation and sets the flag so a still-pending task in
            // setFinalDest returns without starting one.
            if (which == DialogInterface.BUTTON_NEGATIVE && isOnTop()) {
                mRouteManager.stopRouteCalculation();
                mIsComputingRouteCanceled = true;
            }
        }
    }

    /**
     * In multi-choice mode a tap toggles the row checkbox, records it by position and sets the
     * check-all box to whether every position is checked. Example: with three items, checking 0
     * and 1 leaves it unchecked, and then checking 2 checks it.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (isMultiChoice()) {
            CheckBox cb = (CheckBox) view.findViewById(2131230926);
            cb.setChecked(!cb.isChecked());
            mCheckStatus.put(position, cb.isChecked());

            boolean isSelectAll = true;
            for (int i = 0; i < mCheckStatus.size(); i++) {
                // valueAt walks the entries by index regardless of key.
                isSelectAll = isSelectAll && mCheckStatus.valueAt(i);
            }
            mCheckAll.setChecked(isSelectAll);
        } else {
            // In request mode a tap opens the browser to choose the point instead of routing.
            if(mIsRequestPoi) {
                startPoiBrowser(view, position);
                return;
            }
            mTargetPosition = position;
            
            // If guidance is running, the user is asked before the route is replaced; otherwise
            // the route is computed at once.
            if (mGuideManager.isGuiding()) {
                showDlgResetRoutePoint();
            } else {
                if (mGuideManager.isGuiding()) {
                    mGuideManager.stopGuide();
                }
                showComputingDialog();
                setFinalDest(((FavoritePoi) mPoiAdapter.getItem(mTargetPosition)).poi, mTargetPosition);
            }
        }

    }

    /**
     * A null mPois stands for an empty list: setData stores null for a null or empty list, so
     * getCount returns 0 and the list shows its empty view, getItem returns null and getItemId
     * returns -1.
     */
    class PoiAdapter extends BaseAdapter {
        private List mPois;

        PoiAdapter () {

        }

        /**
         * @see android.widget.Adapter#getCount()
         */
        public int getCount() {
            if (mPois != null) {
                return mPois.size();
            } else
                return 0;
        }

        /**
         * @see android.widget.Adapter#getItem(int)
         */
        public Object getItem(int position) {
            if (mPois != null)
                return (FavoritePoi)mPois.get(position);
            else
                return null;
        }

        /**
         * @see android.widget.Adapter#getItemId(int)
         */
        public long getItemId(int position) {
            if (mPois != null)
                return ((FavoritePoi) mPois.get(position)).id;
            else
                return -1;
        }

        /**
         * @see android.widget.Adapter#getView(int, android.view.View,
         *      android.view.ViewGroup)
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, and the ViewHolder kept in the tag saves the view lookups on each
            // bind.
            ViewHolder mViewHolder;
            if (convertView == null) {
                convertView = View.inflate(mHost, 2130903072, null);
                mViewHolder = new ViewHolder();
                mViewHolder.tvName = (TextView)convertView.findViewById(2131230904);
                mViewHolder.tvAddress = (TextView)convertView.findViewById(2131230925);
                mViewHolder.chkFav = (CheckBox)convertView.findViewById(2131230926);
                mViewHolder.btnDetail = (Button)convertView.findViewById(2131230878);

                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder)convertView.getTag();
            }

            mViewHolder.tvName.setText(((FavoritePoi) mPois.get(position)).poi.getName());

            // Shows the stored address when it is present and non-empty; otherwise a brief address
            // formatted from the Poi.
            if (((FavoritePoi) mPois.get(position)).poi.getAddress() != null
                    && !((FavoritePoi) mPois.get(position)).poi.getAddress().isEmpty()) {
                mViewHolder.tvAddress.setText(((FavoritePoi) mPois.get(position)).poi.getAddress());
            } else {
                mViewHolder.tvAddress.setText(Formatter.formatBriefAddress(mHost,
                        ((FavoritePoi) mPois.get(position)).poi));
            }

            mViewHolder.btnDetail.setText(2131427529);
            // Every detail button shares the fragment's onClick; the position tag set below tells
            // which row was pressed.
            mViewHolder.btnDetail.setOnClickListener(FavoritesFragment.this);
            
            // Three row modes: request mode hides the detail button and leaves the checkbox as it
            // is, multi-choice shows the checkbox from mCheckStatus, and normal mode shows the
            // detail button tagged with its position.
            if(mIsRequestPoi) {
                mViewHolder.btnDetail.setVisibility(View.GONE);
            } else if (isMultiChoice()) {
                mViewHolder.btnDetail.setVisibility(View.GONE);
                mViewHolder.chkFav.setVisibility(View.VISIBLE);
                mViewHolder.chkFav.setChecked(mCheckStatus.get(position));
            } else {
                mViewHolder.btnDetail.setVisibility(View.VISIBLE);
                mViewHolder.chkFav.setVisibility(View.GONE);
                mViewHolder.btnDetail.setTag(position);
            }

            // Each bind pulls focus back to the list and restores focusability of the delete text,
            // which the empty-list paths switch off.
            if (!mListPois.isFocused())
                mListPois.requestFocus();

            if (!mTextDelete.isFocusable())
                mTextDelete.setFocusable(true);

            return convertView;
        }

        /**
         * Also notifies observers, so callers that notify again only trigger one more refresh.
         */
        public void setData(List pois) {
            if (pois != null && pois.size() > 0) {
                this.mPois = pois;
            } else {
                this.mPois = null;
            }

            notifyDataSetChanged();
        }

    }

    /**
     * Holds one row's subviews, stored as the row's tag.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvAddress;
        CheckBox chkFav;
        Button btnDetail;
    }

    /**
     * Reloads the list every time the view resumes, so changes made in other screens appear here.
     * The title and category follow cateTpye; an empty result shows the empty view and disables
     * delete, and a non-empty one enables delete and binds the data.
     */
    @Override
    public void onResumeView() {
        super.onResumeView();

        if (cateTpye == FAVORITES_TYPE_DEFALUT) {
            setTitle(2131427523);
            mFavoriteCategory = FavoriteCategory.DEFAULT;
            mFavoritePois = mFavoriteManager.getAll(FavoriteCategory.DEFAULT);
        } else if (cateTpye == FAVORITES_TYPE_HISTORY) {
            setTitle(2131427522);
            mFavoriteCategory = FavoriteCategory.HISTORY;
            mFavoritePois = mFavoriteManager.getAll(FavoriteCategory.HISTORY);
        }

        if (mFavoritePois == null || mFavoritePois.size() == 0) {
            setEmptyView(mNoDataIndicator);
            
            mTextDelete.setEnabled(false);
            mTextDelete.setFocusable(false);
            mPoiAdapter.setData(null);
            mPoiAdapter.notifyDataSetChanged();

        } else {
            ((FavoritePoi) mFavoritePois.get(0)).poi.getAdminCode();

            mTextDelete.setEnabled(true);
            mTextDelete.setFocusable(true);
            mPoiAdapter.setData(mFavoritePois);
            mPoiAdapter.notifyDataSetChanged();
        }

        // Keeps the list from taking focus in touch mode.
        mListPois.setFocusableInTouchMode(false);
    }

}
