/*
 * Searches car dealers for an administrative area and feeds the results into the inherited list
 * through notifyDataChanged. On view creation it resolves the admin area of the map's current
 * location and queries it. The city button opens an area picker; its result, returned under
 * request code 0, starts a new query for the picked area. Results arrive asynchronously through
 * one listener, which is added before each query, ignores results while this page is not on top,
 * and is removed on destroy.
 */
package com.autonavi.xm.navi.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.model.AdminArea;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.poi.PoiManager;
import com.autonavi.navigation.api.poi.PoiManager.DealerQuery;
import com.autonavi.navigation.api.poi.PoiManager.DealerQueryResult;
import com.autonavi.navigation.api.poi.PoiManager.OnDealerQueryResultListener;
import com.autonavi.navigation.api.poi.model.DealerInfo;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.menu.fragment.AreaPicker;

import java.util.List;

/**
 * 4s店点搜索
 */
public class Car4SSearch extends SearchResult implements OnClickListener {

    public final static String CARSEARVICETAG = "car_service_tag";

    protected NavigationMapActivity mHost;

    protected AnMap mAnMap;

    private PoiManager mPoiManager;

    private Button mBtnCity;

    private AdminAreaDetail mAdminAreaDetail;

    /**
     * A failed query clears the list with an empty array and shows a not-found toast; a successful
     * one copies the dealer list into an array for notifyDataChanged.
     */
    OnDealerQueryResultListener onDealerQueryResultListener = new OnDealerQueryResultListener() {

        @Override
        public void onDealerQueryResult(DealerQueryResult result) {
            // 如果该页面已经不是栈顶，直接返回
            if (!isOnTop()) {
                return;
            }
            if (result.isSuccess()) {
                List<DealerInfo> mDealerInfos = result.getDealers();
                notifyDataChanged(mDealerInfos.toArray(new DealerInfo[mDealerInfos.size()]));
            } else {
                notifyDataChanged(new DealerInfo[0]);
                mHost.showToast(R.string.error_poi_not_found);
            }

        }
    };

    /**
     * 查询定位点的汽车服务
     */
    private void queryMyLocationCarDealer(AdminAreaDetail detail) {
        // Rounds the admin code to city level: municipalities drop the last three digits and
        // others the last two. For example, 110105 becomes 110000 and 440305 becomes 440300. The
        // button label uses the province name for municipalities and the city name otherwise.
        int adminCode;
        if (detail.isMunicipality()) {
            adminCode = (detail.adminCode / 1000) * 1000;
        } else {
            adminCode = (detail.adminCode / 100) * 100;
        }
        String name = "";
        if (detail.isMunicipality()) {
            name = detail.provinceName;
        } else {
            name = detail.cityName;
        }
        // 添加监听
        mPoiManager.addOnDealerQueryResultListener(onDealerQueryResultListener);
        DealerQuery query = new DealerQuery();
        query.setAdminCode(adminCode);
        query.setMotorCategory(8);
        mPoiManager.queryCarDealer(query);
        // 设置城市名称
        mBtnCity.setText(name);
    }

    /**
     * 开启页面回来之后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK is handled. The list is emptied before the new query
        // so the previous area's entries don't stay visible while the result is pending. The
        // picked area's admin code is used as delivered, without rounding.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {// 查询选择城市后返回的结果
            AdminArea mAdminArea = data.getParcelableExtra("com.autonavi.xm.extra.ADMIN_AREA_INFO");
            notifyDataChanged(new Poi[0]);
            mBtnCity.setText(mAdminArea.name);

            DealerQuery query = new DealerQuery();
            query.setAdminCode(mAdminArea.adminCode);
            query.setMotorCategory(8);
            // 添加监听
            mPoiManager.addOnDealerQueryResultListener(onDealerQueryResultListener);
            mPoiManager.queryCarDealer(query);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.btnCity:
            Intent intent = new Intent(mHost, AreaPicker.class);
            intent.putExtra(CARSEARVICETAG, true);
            // Request code 0 must match the check in onActivityResult.
            startFragmentForResult(intent, 0);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.view_special_car_service);
        setTitle(R.string.menu_item_car_4s);
        setTitleRightContent(R.layout.view_custom_search);
        mHost = (NavigationMapActivity) getActivity();
        mAnMap = mHost.getAnMap();
        mPoiManager = AnApi.getInstance().getPoiManager();

        mBtnCity = (Button) findViewById(R.id.btnCity);
        mBtnCity.setText(mHost.getResources().getString(R.string.selected_area));
        mBtnCity.setOnClickListener(this);

        init();
        // Needs mAnMap set and mBtnCity bound above, because the query writes the button label.
        mAdminAreaDetail = AnApi.getInstance().getDataManager().getAdminAreaDetail(mAnMap.getMyAdminCode());
        queryMyLocationCarDealer(mAdminAreaDetail);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面销毁后移除监听
        if (null != onDealerQueryResultListener) {
            mPoiManager.removeOnDealerQueryResultListener(onDealerQueryResultListener);
        }
    }

}
