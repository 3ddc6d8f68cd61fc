/*
 * Shows a list of destination search entry points and opens the matching search or favorites
 * fragment when a row is activated. If the fragment's arguments set extra_is_request_poi to true,
 * each child is started for a result with REQUEST_CODE_REQUEST_POI and the same flag is forwarded.
 * A RESULT_OK reply is then passed up with setResult and this fragment pops itself, so the picked
 * POI reaches whoever opened this page. Otherwise children are started normally.
 */
package com.autonavi.xm.navi.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
import com.autonavi.xm.navi.base.widget.ActionListView.OnActionListener;
import com.autonavi.xm.navi.base.widget.CompoundListView;
import com.autonavi.xm.navi.base.widget.ListViewAction;
import com.autonavi.xm.navi.favorites.FavoritesFragment;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.menu.fragment.CategorySearcherFragment;
import com.autonavi.xm.navi.menu.fragment.KeySearcher;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.ArrayList;

public class FindDes extends NaviFragment implements OnActionListener {
    private final static int REQUEST_CODE_REQUEST_POI = 1;
    private NavigationMapActivity mHost;
    private ActionListView mActionListView;
    private final ArrayList<ListViewAction> mActions = new ArrayList<>();

    private CompoundListView mCompoundListView;
    private boolean mIsRequestPoi = false;

    /**
     * The search type tells KeySearcher which search to run: onAction passes 1 for quick POI
     * search, 2 for bus stations, 3 for hotels and 4 for life services.
     */
    private void doKeySearch(int searchType) {
        Intent intent = new Intent(mHost, KeySearcher.class);
        intent.putExtra("extra_search_type", searchType);
        startNewFragment(intent);
    }

    /**
     * Every launch from onAction goes through here, so the request-POI flag is forwarded and the
     * start mode matches it.
     */
    private void startNewFragment(Intent intent) {
        intent.putExtra("extra_is_request_poi", mIsRequestPoi);
        if (mIsRequestPoi) {
            startFragmentForResult(intent, REQUEST_CODE_REQUEST_POI);
        } else {
            startFragment(intent);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onAction(int viewid) {
        if (viewid == R.id.findSearchByPOI) {
            doKeySearch(1);
        } else if (viewid == R.id.findSearchByStation) { // 汽车公交站
            doKeySearch(2);
        } else if (viewid == R.id.findSearchHotel) {
            doKeySearch(3);
        } else if (viewid == R.id.findSearchLifeService) {
            doKeySearch(4);

        } else if (viewid == R.id.findCarMark) {
            startNewFragment(new Intent(mHost, CategorySearcherFragment.class));
        } else if (viewid == R.id.findSearchByHistory || viewid == R.id.findSearchByFavorites) {
            Intent intent = new Intent(mHost, FavoritesFragment.class);
            intent.putExtra("extra_favorites_type",
                    viewid == R.id.findSearchByHistory ? 2 : 1);
            startNewFragment(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are ignored, keeping this page open.
        if ((requestCode == REQUEST_CODE_REQUEST_POI) && (resultCode == Activity.RESULT_OK)) {
            setResult(resultCode, data);
            popBack();
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setTitle(R.string.title_find_des);
        setContentView(R.layout.view_find_des);

        mHost = (NavigationMapActivity) getActivity();
        mCompoundListView = (CompoundListView) findViewById(R.id.find_des_listview);
        mActionListView = mCompoundListView.getListView();
        mActionListView.setOnActionListener(this);
        setDataSource(mActionListView);
        mActionListView.setFocusableInTouchMode(false);

        // Read after the list is built, but the flag is consulted only in startNewFragment when a
        // row is activated.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsRequestPoi = bundle.getBoolean("extra_is_request_poi");
        }
    }

    /**
     * Rows appear in the order of the add calls, and the ids given here are the ones onAction
     * dispatches on.
     */
    public void setDataSource(ActionListView listView) {
        mActions.add(new ListViewAction(mHost, R.id.findSearchByPOI, R.drawable.quick_search_normal, R.string.quick_search));
        mActions.add(new ListViewAction(mHost, R.id.findSearchByStation, R.drawable.auto_bus,
                R.string.miniButton_bus_station));

        mActions.add(new ListViewAction(mHost, R.id.findSearchHotel, R.drawable.hotel, R.string.menu_item_bar_hotel));

        mActions.add(new ListViewAction(mHost, R.id.findSearchLifeService, R.drawable.life, R.string.menu_item_bar_life));

        mActions.add(new ListViewAction(mHost, R.id.findCarMark, R.drawable.search_special, R.string.menu_item_special));

        mActions.add(new ListViewAction(mHost, R.id.findSearchByHistory, R.drawable.search_normal, R.string.title_history));

        mActions.add(new ListViewAction(mHost, R.id.findSearchByFavorites, R.drawable.search_collect,
                R.string.title_favorites));

        listView.setActions(mActions);
    }

}
