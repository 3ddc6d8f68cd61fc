/*
 * Fragment screen that shows the ordered destinations of the current route, lets the user add,
 * replace, reorder and delete them, and then recalculates the route. onCreateView fills the
 * working list mPoiList and its baseline copy mOrigDests. It takes them from the guiding route or,
 * when nothing is guiding, from the calculation input saved on the host, and it registers a
 * route-result listener. Each edit changes mPoiList and then runs through onDestionationsChanged
 * and onSelectionChanged, which refresh the footer, the buttons and the adapter. Computing builds
 * a CalculationInput one second later on the main looper, and the listener then resets the
 * baseline and opens RouteOverview. Leaving while mPoiList differs from mOrigDests first asks
 * through a dialog whether to recompute.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.AnMapUtils;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.route.RouteManager;
import com.autonavi.navigation.api.route.model.CalculationInput;
import com.autonavi.navigation.api.route.model.CalculationResult;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.navigation.api.route.model.RoutePoint;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.base.widget.CircularListView;
import com.autonavi.xm.navi.base.widget.CompoundCirListView;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navi.search.FindDes;
import com.autonavi.xm.navigation.NaviHelper;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.navigation.app.ProgressDialogFragment;
import com.autonavi.xm.navigation.res.ResUtils;
import com.autonavi.xm.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public class RouteEditor extends NaviFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String DIALOG_ARGUMENT_BACK_TO_MAP = "argument_BACK_TO_MAP";
    private static final String DIALOG_ARGUMENT_POSITION = "RouteEditor:position";
    private static final int DIALOG_ID_CHECK_DELETE = 2;

    private static final int DIALOG_ID_COMPUTING_ROUTE = 0;

    private static final int DIALOG_ID_UPDATE_ROUTE_OR_NOT = 1;
    private static final String KEY_DEST_MODIFICATION_RESULT = "key_dest_modification_result";
    public static final String KEY_REQUEST_POI = "key_request_poi";
    public static final String KEY_ROUTES_RESULT = "key_routes_result";
    /**
     * Once mPoiList holds this many entries, onDestionationsChanged removes the add-destination
     * footer, so no more can be appended through it.
     */
    private static final int MAX_DESTINATIONS = 6;
    private static final int REQUEST_CODE_BACK_TO_MAP = 22;
    /**
     * Passed to calculateRoute and checked in the result listener, so the listener only reacts to
     * calculations started from this screen.
     */
    private static final int REQUEST_CODE_COMPUTE_ROUTE = 20;
    private static final int REQUEST_CODE_GO_BACK = 21;

    /**
     * Request code for RouteOverview; onActivityResult ignores it because every other request code
     * there is read as a destination index.
     */
    private static final int REQUEST_CODE_ROUTE_OVER_VIEW = 23;
    private static final int TURNING_ID_FINAL_DESTINATION = 91;
    private static final int TURNING_ID_FIRST_DESTINATION = 86;
    /**
     * Icon id for the start-point header, passed to ResUtils.getTurningIconRes.
     */
    private static final int TURNING_ID_START = 21;
    private RoutePointAdapter mAdapter;
    private AnMap mAnMap;
    private View mBtnComputeRoute;
    private View mBtnEdit;
    private View mBtnMoveDown;
    private View mBtnMoveUp;
    /**
     * Calculation input of the route being edited; removeDestination drops waypoints from it when
     * it has no end point.
     */
    private CalculationInput mCalculationInput;
    /**
     * Last selected list position, counting the start-point header, so it is the destination index
     * plus one; -1 means nothing is selected. onItemClick re-applies it when the footer is tapped.
     */
    private int mCheckItemPostion;
    private CompoundCirListView mCompoundCirListView;
    NaviDialogFragment mDialogComputing;
    GuideManager mGuideManager;
    NavigationMapActivity mHost;
    LayoutInflater mInflater;
    CircularListView mListView;
    /**
     * Main-looper handler that runs the delayed commit; cancelling the computing dialog clears
     * everything pending on it.
     */
    private final Handler mMainHandler;
    private RouteManager.OnCalculationResultListener mOnCalculationResultListener;
    /**
     * Baseline of the destination list, compared with mPoiList to detect unsaved edits; it is
     * reset after a successful calculation.
     */
    final ArrayList mOrigDests;
    /**
     * Working destination list in order: the last entry is the final destination and the earlier
     * ones are waypoints. The adapter reads it directly.
     */
    ArrayList mPoiList = new ArrayList();
    Route mRoute;
    RouteManager mRouteManager;
    private View mViewAddDest;
    private View mViewStartPoint;

    public RouteEditor() {
        mOrigDests = new ArrayList();
        mCheckItemPostion = -1;
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Checks the validity code that the input reported for a point. Code -5 is repaired by binding
     * the point to candidate road 0 and is accepted. Codes -1 to -4 dismiss the computing dialog,
     * show their own toast and return null, so the caller aborts. Any other code returns the point
     * unchanged.
     */
    final RoutePoint assertRoutePoint(RoutePoint rp) {
        if (rp.getValidity() == -5) {
            rp.selectBindingRoad(0);
            return rp;
        }
        if (rp.getValidity() == -1) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(R.string.route_edit_str_locate_failed);
            return null;
        }
        if (rp.getValidity() == -2) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(getString(R.string.route_edit_str_invalid_search_data_format, ""));
            return null;
        }
        if (rp.getValidity() == -3) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(R.string.route_edit_str_passage_destination);
            return null;
        }
        if (rp.getValidity() == -4) {
            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
            mHost.showToast(getString(R.string.route_edit_str_too_long_distance_to_road));
            return null;
        }
        return rp;
    }

    /**
     * Starts the map activity with an implicit action, pinned to the component named in the host's
     * metadata when that entry exists. SINGLE_TOP together with CLEAR_TOP reuses an existing
     * instance and drops the activities above it. If no activity matches, the exception is
     * swallowed and nothing happens.
     */
    private void backToMap() {
        Intent intent = new Intent("com.autonavi.xm.action.BACK_TO_MY_LOCATION");
        String comp = NaviHelper.getStringMeta(mHost, "com.autonavi.xm.meta.BACK_TO_MAP_COMPONENT");
        if (comp != null) {
            intent.setComponent(new ComponentName(mHost, comp));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            mHost.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Builds a CalculationInput from the current location and mPoiList, then asks the route
     * manager to calculate it. The result arrives in the listener registered in onCreateView.
     */
    private void commitDestinations(final int requestCode) {
        if (mPoiList == null || mGuideManager == null) {
            return;
        }
        showComputingDialog();
        // Runs one second after the computing dialog is shown; cancelling that dialog before then
        // removes this runnable from the handler.
        mMainHandler.postDelayed(new Runnable() {

            public void run() {
                Poi[] pois = new Poi[mPoiList.size()];
                mPoiList.toArray(pois);
                mRoute = mGuideManager.getGuidingRoute();
                CalculationInput input = mRouteManager.createCalculationInput();

                /*
                 * Start point
                 */
                MyLocation ml = AnMapUtils.getMyLocation();
                // Without a location fix there is no start point, so the dialog is closed and
                // nothing is calculated.
                if (ml == null) {
                    dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
                    mHost.showToast(R.string.route_edit_str_locate_failed);
                    return;
                }
                Poi poi = new Poi(ml.roadName, ml.position);
                // setStart returns the point the input built from the Poi. Once assertRoutePoint
                // has checked or repaired it, it is set again so that a repaired road binding is
                // used.
                RoutePoint rp = input.setStart(poi);
                rp = assertRoutePoint(rp);
                if (rp != null) {
                    input.setStart(rp);
                } else {
                    return;
                }

                /*
                 * Destinations
                 */
                if (mPoiList.size() == 1) {
                    // only have one destination
                    rp = input.setEnd((Poi)mPoiList.get(mPoiList.size() - 1));
                } else if (mPoiList.size() > 1) {
                    // Every entry except the last becomes a waypoint, in list order. With three
                    // entries, indexes 0 and 1 are added and index 2 is left for the end point
                    // below.
                    for (int i = 0; i <= mPoiList.size() - 2; i++) {
                        rp = input.addWaypoint((Poi)mPoiList.get(i));
                        rp = assertRoutePoint(rp);
                        if (rp != null) {
                            input.addWaypoint(rp);
                        } else if (mDialogComputing != null) {
                            mDialogComputing.dismiss();
                            return;
                        }
                    }
                } else if (mDialogComputing != null) {
                    mDialogComputing.dismiss();
                    return;
                }

                /*
                 * End point
                 */
                if (mPoiList != null && mPoiList.get(mPoiList.size() - 1) != null) {
                    ((Poi)mPoiList.get(mPoiList.size() - 1)).setAddress(Formatter.formatBriefAddress(mHost, (Poi)mPoiList.get(mPoiList.size() - 1)));
                }
                // The last entry is the final destination. Only when it passes the check are the
                // rules added, the input stored on the host (onCreateView reads it back when no
                // route is guiding) and the calculation started.
                rp = input.setEnd((Poi)mPoiList.get(mPoiList.size() - 1));
                rp = assertRoutePoint(rp);
                if (rp != null) {
                    input.setEnd(rp);
                    input.addAllRules();
                    mHost.calculationInput = input;
                    mRouteManager.calculateRoute(REQUEST_CODE_COMPUTE_ROUTE, input);
                } else if (mDialogComputing != null) {
                    mDialogComputing.dismiss();
                    return;
                }
            }
        }, 1000);
    }

    /**
     * Uses ArrayList.equals, so a different size, order or element counts as a change. Moving one
     * destination down and back up again restores equality.
     */
    private boolean isDestinationChanged() {
        return !mOrigDests.equals(mPoiList);
    }

    /**
     * Moves the selected destination one place: direction -1 moves it up and 1 moves it down. For
     * example, checked position 2 is index 1; moving it up removes it, reinserts it at index 0 and
     * checks position 1, so the selection follows the entry. onSelectionChanged enables each move
     * button only when the new index stays in range.
     */
    private void moveDestination(int direction) {
        /* sync mListView.getCheckedItemPosition() */
        int index = mListView.getCheckedItemPosition() - 1;
        Poi d = (Poi)mPoiList.get(index);
        if (d == null) {
            return;
        }

        int newIndex = index + direction;
        mPoiList.remove(index);
        mPoiList.add(newIndex, d);

        mCheckItemPostion = newIndex + 1;
        mListView.setItemChecked(mCheckItemPostion, true);

        onDestionationsChanged();
    }

    /**
     * Refreshes everything that depends on the list contents. Below 6 entries it adds the footer
     * back if it is missing, and at 6 or more it removes it. Compute is enabled only when the last
     * entry is non-null, and the selection is cleared when the list is empty. It finishes through
     * onSelectionChanged.
     */
    private void onDestionationsChanged() {
        if (mPoiList.size() < MAX_DESTINATIONS) {
            if (mViewAddDest == null) {
                /* retrieve the view and let adapter hold it */
                mViewAddDest = mInflater.inflate(R.layout.route_point_view, null);
                ((TextView)mViewAddDest.findViewById(R.id.route_point_text))
                        .setText(R.string.route_edit_str_add_destination);
                BaseView.setViewEnabled(mViewAddDest.findViewById(R.id.route_point_icon), false);
                mListView.addFooterView(mViewAddDest, null, true);
            }
        } else {
            mListView.removeFooterView(mViewAddDest);
            mViewAddDest = null;
        }

        mBtnComputeRoute
                .setEnabled(!mPoiList.isEmpty() && mPoiList.get(mPoiList.size() - 1) != null);

        // Focusability follows the enabled state, so key navigation does not land on a disabled
        // button.
        mBtnComputeRoute.setFocusable(mBtnComputeRoute.isEnabled());

        if (mPoiList.isEmpty()) {
            /* no destinations left: clear the selection */
            mCheckItemPostion = -1;
            mListView.setItemChecked(mCheckItemPostion, true);

        }

        onSelectionChanged();
    }

    /**
     * index is the selected destination index (checked position minus the header), or -1 when
     * nothing is checked. Up needs an entry above, down needs an entry below, and edit needs any
     * valid entry. For example, with 3 destinations and index 2, only up and edit are enabled.
     */
    private void onSelectionChanged() {
        int index = mListView.getCheckedItemPosition() - 1;

        mBtnMoveUp.setEnabled(index > 0);
        mBtnMoveDown.setEnabled(index >= 0 && index < mPoiList.size() - 1);
        mBtnEdit.setEnabled(index >= 0 && index < mPoiList.size());

        mBtnMoveUp.setFocusable(mBtnMoveUp.isEnabled());
        mBtnMoveDown.setFocusable(mBtnMoveDown.isEnabled());
        mBtnEdit.setFocusable(mBtnEdit.isEnabled());

        // Redraws the rows so the adapter repaints which row is highlighted as selected.
        mAdapter.notifyDataSetChanged();

        if (index >= 0) {
            /* add one for start point */
            mListView.smoothScrollToPosition(index + 1);
        }
    }

    /**
     * position is a destination index, taken from the tag of the delete button. A selection below
     * the removed row moves up one position so it stays on the same entry; a selection on the
     * removed row is cleared; a selection above it is left unchanged.
     */
    private void removeDestination(int position) {
        int itemPosition = mListView.getCheckedItemPosition();
        if (itemPosition - 1 > position) {
            mCheckItemPostion = itemPosition - 1;
            mListView.setItemChecked(mCheckItemPostion, true);
        } else if (itemPosition - 1 == position) {
            mCheckItemPostion = -1;
            mListView.setItemChecked(mCheckItemPostion, true);
        }

        mPoiList.remove(position);

        // When the input has no end point, the baseline entry and the matching waypoint are
        // removed too; an index outside either list is ignored.
        if (mCalculationInput.getEnd() == null) {
            try {
                mOrigDests.remove(position);

                mCalculationInput.removeWaypoint(position);
            } catch (IndexOutOfBoundsException e) {
            }
        }

        onDestionationsChanged();
    }

    /**
     * Entry 0 is the start point and is shown in the header. Entries from 1 on replace both the
     * working list and the baseline, so the result counts as unchanged. pois must have at least
     * one element.
     */
    private void setRoutePoints(Poi[] pois) {
        Poi poi = pois[0];
        ((TextView)mViewStartPoint.findViewById(R.id.route_point_text)).setText(poi.getName());

        mPoiList.clear();
        mOrigDests.clear();
        int len = pois.length;
        for(int i=1; i<len; i++){
            mPoiList.add(pois[i]);
        }
        mOrigDests.addAll(mPoiList);
        onDestionationsChanged();
    }

    private void showCheckDeleteDialog(int position) {
        NaviAlertDialog dialog = new NaviAlertDialog.Builder()
                .setNegativeButton(R.string.str_cancel, R.drawable.zdbutton2)
                .setPositiveButton(R.string.common_delete, R.drawable.zdbutton_r2)
                .create();

        // The row position travels in the dialog arguments and is read back in onDialogClick when
        // the user confirms the delete.
        Bundle args = dialog.getArguments();
        args.putInt(DIALOG_ARGUMENT_POSITION, position);

        showDialog(dialog, DIALOG_ID_CHECK_DELETE);
    }

    private void showComputingDialog() {
        // The progress dialog is built once and reused. Because it is not cancelable, back and
        // outside taps leave it open; it closes through its cancel button or dismissDialog.
        if (mDialogComputing == null) {
            mDialogComputing = new ProgressDialogFragment.Builder()
                    .setMessage(R.string.route_edit_str_computing_route)
                    .setNegativeButton(R.string.str_cancel)
                    .setCancelable(false)
                    .create();
        }

        showDialog(mDialogComputing, DIALOG_ID_COMPUTING_ROUTE);
    }

    private void showUpdateDialog(boolean argument) {
        NaviAlertDialog dialog = new NaviAlertDialog.Builder()
                .setPositiveButton(R.string.str_nav, R.drawable.zdbutton_rg2)
                .setNegativeButton(R.string.common_quit, R.drawable.zdbutton_mr2)
                .create();

        // Records whether the prompt came from the back-to-map button (true) or from back (false),
        // so that declining leaves the same way.
        dialog.getArguments().putBoolean(DIALOG_ARGUMENT_BACK_TO_MAP, argument);

        showDialog(dialog, DIALOG_ID_UPDATE_ROUTE_OR_NOT);
    }

    /**
     * The request code is the destination index to fill: an existing index replaces that entry,
     * and mPoiList.size() appends a new one (see onActivityResult).
     */
    private void startFindDes(int posithon) {
        Intent intent = new Intent(mHost, FindDes.class);
        intent.putExtra("extra_is_request_poi", true);

        startFragmentForResult(intent, posithon);
    }

    private void startNavigation() {
        Intent i = new Intent(mHost, NaviActionFragment.class);
        i.setAction("com.autonavi.xm.action.NAVIGATE");
        i.setFlags(2);

        startFragment(i);
    }

    /**
     * Back is always consumed: it pops straight away when nothing changed and otherwise opens the
     * update dialog. Enter and D-pad centre are also consumed, so they never reach the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!isDestinationChanged()) {
                popBack();
            } else {
                showUpdateDialog(false);
            }
            return true;
        } else {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }

    protected boolean isDestsAdded(Poi[] p) {
        return false;
    }

    /**
     * Any request code other than the overview's is a destination index from startFindDes. The
     * picked Poi replaces that entry or, when the code is at or past the list size, is appended
     * and scrolled into view. For example, with 2 destinations code 2 appends a third one, shown
     * at list position 3 after the header.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_ROUTE_OVER_VIEW && resultCode == Activity.RESULT_OK) {
            Poi dest = (Poi)data.getParcelableExtra("com.autonavi.xm.extra.POI");
            if (dest != null) {
                boolean startFollow = requestCode >= mPoiList.size();

                if (startFollow) {
                    mPoiList.add(dest);
                } else {
                    mPoiList.set(requestCode, dest);
                }

                onDestionationsChanged();

                if (startFollow) {
                    mListView.smoothScrollToPosition(mPoiList.size());
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.route_fast_detail:
                /* sync mListView.getCheckedItemPosition() */
                startFindDes(mListView.getCheckedItemPosition() - 1);
                break;

            case R.id.route_point_delete:
                // The adapter sets the tag to the row's destination index.
                showCheckDeleteDialog((Integer)v.getTag());
                break;
            case R.id.route_point_move_up:
                moveDestination(-1);
                break;
            case R.id.route_point_move_down:
                moveDestination(1);
                break;
            case R.id.route_point_compute_route:
                commitDestinations(REQUEST_CODE_COMPUTE_ROUTE);
                break;
            case R.id.btn_route_back_to_map:
                // Both exit buttons prompt first when mPoiList differs from the baseline;
                // otherwise they leave straight away.
                if (isDestinationChanged()) {
                    showUpdateDialog(true);
                } else {
                    backToMap();
                }
                break;
            case R.id.btn_back:
                if (isDestinationChanged()) {
                    showUpdateDialog(false);
                } else {
                    popBack();
                }
        }
    }

    @Override
    protected void onCreateView(Bundle state) {
        super.onCreateView(state);

        setTitle(R.string.route_edit_title);
        setContentView(R.layout.route_point_editor);

        // The host must be a NavigationMapActivity; its calculationInput field is shared with
        // commitDestinations.
        mHost = (NavigationMapActivity)getActivity();
        mInflater = LayoutInflater.from(mHost);

        mCompoundCirListView = (CompoundCirListView)findViewById(R.id.route_point_editor);
        mListView = mCompoundCirListView.getListView();
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(this);

        /* start point */
        mViewStartPoint = mInflater.inflate(R.layout.route_point_view, null);
        ((ImageView)mViewStartPoint.findViewById(R.id.route_point_icon))
                .setImageResource(ResUtils.getTurningIconRes(mHost, TURNING_ID_START));
        MyLocation ml = AnMapUtils.getMyLocation();
        if (ml != null) {
            ((TextView)mViewStartPoint.findViewById(R.id.route_point_text)).setText(ml.roadName);
        }

        // The header is added before setAdapter and cannot be selected. Because it is position 0,
        // every list position in this class equals the destination index plus one.
        mListView.addHeaderView(mViewStartPoint, null, false);

        mAdapter = new RoutePointAdapter(this);
        mListView.setAdapter(mAdapter);

        mListView.setFocusableInTouchMode(false);

        if (mViewAddDest == null) {
            /* retrieve the view and let adapter hold it */
            mViewAddDest = mInflater.inflate(R.layout.route_point_view, null);
            ((TextView)mViewAddDest.findViewById(R.id.route_point_text))
                    .setText(R.string.route_edit_str_add_destination);
            BaseView.setViewEnabled(mViewAddDest.findViewById(R.id.route_point_icon), false);
            mListView.addFooterView(mViewAddDest, null, true);
        }

        findViewById(R.id.btn_route_back_to_map).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        mBtnMoveUp = findViewById(R.id.route_point_move_up);
        mBtnMoveUp.setOnClickListener(this);
        mBtnMoveDown = findViewById(R.id.route_point_move_down);
        mBtnMoveDown.setOnClickListener(this);
        mBtnComputeRoute = findViewById(R.id.route_point_compute_route);
        mBtnComputeRoute.setOnClickListener(this);
        mBtnEdit = findViewById(R.id.route_fast_detail);
        mBtnEdit.setOnClickListener(this);

        mGuideManager = AnApi.getInstance().getGuideManager();
        mRouteManager = AnApi.getInstance().getRouteManager();
        mRoute = mGuideManager.getGuidingRoute();

        // With a route in guidance, the input is rebuilt from that route. Waypoints with validity
        // 1 are skipped, and the end point is appended last, given a default name when it has
        // none.
        if (mRoute != null) {
            mCalculationInput = AnApi.getInstance().getRouteManager()
                    .createCalculationInput(mRoute, true);
            // Start point
            if ((mRoute.start != null) && (mRoute.start.getPoi().getName() != null)) {

                ((TextView)mViewStartPoint.findViewById(R.id.route_point_text)).setText(mRoute.start
                        .getPoi().getName());
            }

            // Destination points
            if (mRoute.getWaypoints() != null) {
                for (int i = 0; i < mRoute.getWaypoints().size(); i++) {
                    if (((RoutePoint)mRoute.getWaypoints().get(i)).getValidity() != 1) {
                        mPoiList.add(((RoutePoint)mRoute.getWaypoints().get(i)).getPoi());
                        mOrigDests.add(((RoutePoint)mRoute.getWaypoints().get(i)).getPoi());
                    }
                }
            }
            if (mRoute.end != null) {
                if (mRoute.end.getPoi().getName() == null) {
                    mRoute.end.getPoi().setName(getString(R.string.route_edit_di_tu_zuo_biao_dian));

                }
                mPoiList.add(mRoute.end.getPoi());
                mOrigDests.add(mRoute.end.getPoi());
            }
        } else {
            // When no route is guiding, the input stored on the host is used instead, and only its
            // waypoints are listed.
            mCalculationInput = mHost.calculationInput;
            List rp = mCalculationInput.getWaypoints();
            if (rp != null) {
                for (int i = 0; i < rp.size(); i++) {
                    mPoiList.add(((RoutePoint)rp.get(i)).getPoi());
                    mOrigDests.add(((RoutePoint)rp.get(i)).getPoi());
                }
            }
        }

        // The listener is created once and kept, so onDestroyView can remove the same instance
        // that was added.
        if (mOnCalculationResultListener == null) {
            mOnCalculationResultListener = new RouteManager.OnCalculationResultListener() {

                @Override
                public void onCalculationResult(int requestCode, CalculationResult rlt) {
                    if (requestCode == REQUEST_CODE_COMPUTE_ROUTE) {
                        LogUtil.d("==========路线编辑中的");
                        // Dismisses only when the dialog has a view, which means it is actually
                        // showing.
                        if (mDialogComputing != null && mDialogComputing.getView() != null) {
                            dismissDialog(DIALOG_ID_COMPUTING_ROUTE);
                        }
                        int result = rlt.getResultCode();
                        // A non-zero result code shows a toast and stops: codes 1 to 4 each have
                        // their own message, and any other code shares one.
                        if (result != 0) {
                            if (result == 1) {
                                mHost.showToast(2131427439);
                                return;
                            }
                            if (result == 4) {
                                mHost.showToast(R.string.route_edit_str_locate_failed);
                                return;
                            }
                            if (result == 3) {
                                mHost.showToast(R.string.route_edit_str_too_long_distance_to_road);
                                return;
                            }
                            if (result == 2) {
                                mHost.showToast(R.string.route_edit_str_passage_destination);
                                return;
                            }
                            mHost.showToast(2131427438);
                            return;
                        }
                        // On success the edited list becomes the new baseline, so leaving no
                        // longer prompts, and the result is handed to RouteOverview.
                        mOrigDests.clear();
                        mOrigDests.addAll(mPoiList);
                        Intent i = new Intent(mHost, RouteOverview.class);
                        i.putExtra(KEY_ROUTES_RESULT, rlt);
                        i.putExtra("extra_start_guidance_on_destory", true);
                        startFragmentForResult(i, REQUEST_CODE_ROUTE_OVER_VIEW);
                    }
                }
            };
        }

        // Registered here and removed in onDestroyView, so results stop arriving once the view is
        // gone.
        mRouteManager.addOnCalculationResultListener(mOnCalculationResultListener);

        onDestionationsChanged();
    }

    @Override
    public void onDestroyView() {
        if (mOnCalculationResultListener != null) {
            mRouteManager.removeOnCalculationResultListener(mOnCalculationResultListener);
        }

        super.onDestroyView();
    }

    @Override
    public void onDialogClick(NaviDialogFragment dialog, int which) {
        // In the update dialog, any button other than positive leaves without recomputing, going
        // to the map or back according to the stored flag. Positive with no destinations left
        // stops guidance and leaves; when going back, it returns KEY_ROUTE_EDIT_RLT as true.
        // Positive in any other case recomputes.
        int id = dialog.getDialogId();
        if (id == DIALOG_ID_UPDATE_ROUTE_OR_NOT) {
            if (DialogInterface.BUTTON_POSITIVE != which) {
                if (dialog.getArguments().getBoolean(DIALOG_ARGUMENT_BACK_TO_MAP)) {
                    backToMap();
                } else {
                    popBack();
                }
            } else if (mPoiList == null || mPoiList.size() == 0) {
                mGuideManager.stopGuide();
                if (!dialog.getArguments().getBoolean(DIALOG_ARGUMENT_BACK_TO_MAP)) {
                    Intent intent = new Intent();
                    intent.putExtra(RouteManagement.KEY_ROUTE_EDIT_RLT, true);
                    setResult(Activity.RESULT_OK, intent);
                    popBack();

                } else {
                    backToMap();
                }
            } else {
                commitDestinations(REQUEST_CODE_COMPUTE_ROUTE);
            }
        } else if (id == DIALOG_ID_CHECK_DELETE) {
            // The delete happens only on confirmation; cancel leaves the list unchanged.
            if (DialogInterface.BUTTON_POSITIVE == which) {
                Bundle args = dialog.getArguments();
                int pos = args.getInt(DIALOG_ARGUMENT_POSITION);
                removeDestination(pos);
            }
        } else if (id == DIALOG_ID_COMPUTING_ROUTE) {
            // Cancelling stops the calculation, or the one still waiting to start, only while
            // this fragment is on top.
            if (DialogInterface.BUTTON_NEGATIVE == which && isOnTop()) {
                mMainHandler.removeCallbacksAndMessages(null);
                mRouteManager.stopRouteCalculation();
            }
        }
    }

    /**
     * Tapping the footer re-applies the previous check, so the selection does not move onto the
     * footer, and opens the search to append a destination. Tapping any other row except the
     * header makes that row the selection.
     */
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        if (v == mViewAddDest) {

            mListView.setItemChecked(mCheckItemPostion, true);
            startFindDes(mPoiList.size());
        } else if (v != mViewStartPoint && v != mViewAddDest) {
            mCheckItemPostion = position;
            onSelectionChanged();
        }
    }
}
