/*
 * Shows POI categories for an area and starts a search when one is chosen. On creation, the area
 * defaults to the device's current admin area and the top-level categories come from the
 * PoiManager. Arguments may replace the area, the map center and the list, which then becomes a
 * sub-category list. Picking a category with more than one child opens another instance of this
 * fragment for the children; other picks call searchCategory with mAreaCode. A POI returned by a
 * nested instance is passed straight up to this one's caller, and an area chosen in AreaPicker is
 * stored and shown on the next resume.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.model.AdminArea;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.AnMapUtils;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.PoiManager;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.poi.model.PoiCategory;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.CompoundListView;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.search.Searcher;

import java.util.ArrayList;
import java.util.List;

public class CategorySearcherFragment extends Searcher implements OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Nested category fragments report under REQUEST_CODE_REQUEST_POI, and the area picker reports
     * under REQUEST_CODE_PICK_AREA.
     */
    protected static final int REQUEST_CODE_REQUEST_POI = 1;
    private static final int REQUEST_CODE_PICK_AREA = 0;
    private static final int REQUEST_CODE_REFRESH_LIST = 2;

    private static final String EXTRA_CATEGORIES = "extra_categories";
    private static final String EXTRA_EREA_CODE = "extra_erea_code";
    private static final String EXTRA_EREA_NAME = "extra_erea_name";
    /**
     * True while showing a sub-category list. CategoryAdapter reads it, so it is set before that
     * list reaches the adapter.
     */
    boolean mIsSubCate = false;
    ListView mListView;
    protected GuideManager mGuideManager;
    protected NavigationMapActivity mHost;
    protected boolean mIsRequestPoi = false;
    protected LatLng mMapCenterPoint;
    private CategoryAdapter mAdapter;
    private TextView mAreaSelect;
    /**
     * Admin code used for searches and handed on to sub-category fragments.
     */
    private int mAreaCode;
    private String mAreaName;
    private PoiManager mPoiManager;
    private PoiCategory[] mPoiCates;

    private int getBasePointType() {
        int res = 0;
        return res;
    }

    private void getCityAdminCode(AdminAreaDetail areaDetail) {
        // Drops the last two digits, so 440305 / 100 * 100 gives 440300. The label shows the
        // province name for a municipality and the city name otherwise.
        mAreaCode = areaDetail.adminCode / 100 * 100;

        // 得到地区名称

        String areaName = areaDetail.isMunicipality() ? areaDetail.provinceName : areaDetail.cityName;

        mAreaSelect.setText(areaName);
    }

    private void setAdminArea(int adminCode, String adminName) {
        mAreaName = adminName;
        mAreaCode = adminCode;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getKeyCode();
        switch (action) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_PICK_AREA) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the fields are stored here; onResumeView puts the name on the label.
                AdminArea result = intent.getParcelableExtra("com.autonavi.xm.extra.ADMIN_AREA_INFO");
                if (result != null) {
                    setAdminArea(result.adminCode, result.name);
                }
            }
        }
        if (requestCode == REQUEST_CODE_REQUEST_POI) {
            if (resultCode == Activity.RESULT_OK) {
                Poi result = intent.getParcelableExtra("com.autonavi.xm.extra.POI");
                if (result != null) {
                    // The nested fragment's intent is reused unchanged, so the POI passes up
                    // through each level until it reaches the first caller.
                    setResult(Activity.RESULT_OK, intent);
                    popBack();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_pick_area_frame_map) {
            Intent intent = new Intent(this.getActivity(), AreaPicker.class);
            this.startFragmentForResult(intent, REQUEST_CODE_PICK_AREA);
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.choose_point_from_categroy_layout);
        mHost = (NavigationMapActivity) getActivity();
        mGuideManager = AnApi.getInstance().getGuideManager();
        mPoiManager = AnApi.getInstance().getPoiManager();
        setTitle(R.string.choose_point_from_map_category_title);
        setTitleRightContent(R.layout.titlebar_right_content_search);
        mAreaSelect = (TextView) findViewById(R.id.id_pick_area_frame_map);
        // Defaults to the current position's city. The name prefers the city and falls back to the
        // province. Arguments below may override both.
        mAreaCode = AnMapUtils.getMyAdminCode();
        AdminAreaDetail detail = AnApi.getInstance().getDataManager().getAdminAreaDetail(mAreaCode);
        if(detail != null) {
            getCityAdminCode(detail);
            // mAreaName prefers the city name whenever it is set. onResumeView later replaces the
            // label with mAreaName.
            if(detail.cityName != null) {
                mAreaName = detail.cityName;
            } else {
                mAreaName = detail.provinceName;
            }
        }
        mAreaSelect.setOnClickListener(this);
        mAreaSelect.setEnabled(true);
        mAreaSelect.setFocusable(true);
        mAdapter = new CategoryAdapter(this, mHost);
        mListView = ((CompoundListView) findViewById(R.id.id_search_category_list)).getListView();
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setFocusableInTouchMode(false);
        List<PoiCategory> cates = AnApi.getInstance().getPoiManager().getAllPoiCategories();
        // With no categories the method returns here, before the arguments are read, so the list
        // stays empty and any sub-category argument is ignored.
        if (cates == null || cates.size() == 0) {
            return;
        }
        mPoiCates = new PoiCategory[cates.size()];
        for (int i = 0; i < cates.size(); i++) {
            mPoiCates[i] = cates.get(i);
        }
        // The top-level list is set first; mIsSubCate is still false, so a leading "全部" is
        // dropped.
        mAdapter.setData(mPoiCates);
        Bundle bundle = this.getArguments();
        ArrayList<PoiCategory> categories = null;
        if (bundle != null) {
            mMapCenterPoint = bundle.getParcelable("com.autonavi.xm.extra.LOCATION_POINT");
            mAreaCode = bundle.getInt(EXTRA_EREA_CODE, mAreaCode);
            mAreaName = bundle.getString(EXTRA_EREA_NAME, mAreaName);
            categories = bundle.getParcelableArrayList(EXTRA_CATEGORIES);
            mIsRequestPoi = bundle.getBoolean("extra_is_request_poi");
        }

        if (categories != null) {
            this.setTitle(R.string.choose_point_from_map_category_sub_title);
            PoiCategory[] arrCategories = new PoiCategory[categories.size()];
            categories.toArray(arrCategories);
            // Set before setData so the adapter keeps the list whole and uses sub-category icons.
            mIsSubCate = true;
            mAdapter.setData(arrCategories);
        }
        if (mIsSubCate) {
            // A sub-category list keeps the area it was opened with.
            mAreaSelect.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        PoiCategory category = (PoiCategory) mAdapter.getItem(position);
        List<PoiCategory> children = category.getChildren();
        // Zero or one child counts as no sub-list.
        if (children == null || children.size() <= 1) {
            // 如果没有次级分类列表，则直接搜索本分类
            searchCategory(null, category, mAreaCode, true);
        } else {
            if (category.name != null && category.name.equals("全部")) {

                // 如果是父分类的“全部”，直接搜索父分类
                searchCategory(null, category, mAreaCode, true);
            } else {
                // 否则创建添加子分类词条
                Intent intent = new Intent(mHost, CategorySearcherFragment.class);
                ArrayList cates = new ArrayList();
                cates.addAll(children);
                intent.putExtra(EXTRA_CATEGORIES, cates);
                intent.putExtra(EXTRA_EREA_CODE, mAreaCode);
                intent.putExtra(EXTRA_EREA_NAME, mAreaName);
                intent.putExtra("com.autonavi.xm.extra.LOCATION_POINT", mMapCenterPoint);
                intent.putExtra("extra_is_request_poi", mIsRequestPoi);
                // The result returns under REQUEST_CODE_REQUEST_POI and is forwarded in
                // onActivityResult.
                startFragmentForResult(intent, REQUEST_CODE_REQUEST_POI);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onResumeView() {
        if (!mListView.isFocused()) {
            mListView.requestFocus();
        }
        // Refreshes the label so that an area picked while this fragment was hidden shows up.
        mAreaSelect.setText(mAreaName);
        super.onResumeView();
    }
}
