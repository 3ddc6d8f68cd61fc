/*
 * Lets the user pick a province and then a city, and returns the chosen AdminArea as a result
 * under the ADMIN_AREA_INFO extra. Opened without an area argument, it lists the provinces. A tap
 * on a province whose code is a multiple of 10000 opens a second AreaPicker for that province, and
 * that picker's choice comes back through onActivityResult and is passed upward by pickArea.
 * Opened with an area, it lists that area's children. The car service flag lets a municipality be
 * picked straight from the province list.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.DataManager;
import com.autonavi.navigation.api.data.model.AdminArea;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.CircularListView;
import com.autonavi.xm.navi.base.widget.CompoundCirListView;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.List;

public class AreaPicker extends NaviFragment implements AdapterView.OnItemClickListener {

    /**
     * Parent area read from the arguments; null on the province level. It picks the title and
     * decides what a tap does.
     */
    private AdminArea mAdminArea = null;

    private CircularListView listAreas;

    private CompoundCirListView mCompoundCirListView;

    private AreaAdapter mAreaAdapter;

    private DataManager mDataManager;

    private boolean mIsFromCarFService = false;

    /**
     * True when both areas share an admin code, or when area1's name matches the
     * string_select_hongkong or string_select_macao resource, whatever area2 is.
     */
    private boolean isSameArea(AdminArea area1, AdminArea area2) {
        if (area1.adminCode == area2.adminCode) {
            return true;
        }
        if (area1.name.equals(getString(R.string.string_select_hongkong))) {
            return true;
        }
        if (area1.name.equals(getString(R.string.string_select_macao))) {
            return true;
        }

        return false;
    }

    /**
     * When the pick matches the parent by isSameArea, the parent is returned instead. The result
     * is then set and the fragment popped, so it goes back to whoever started this picker.
     */
    private void pickArea(AdminArea result) {
        if (mAdminArea != null) {
            if (isSameArea(result, mAdminArea)) {
                result = mAdminArea;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("com.autonavi.xm.extra.ADMIN_AREA_INFO", result);
        setResult(Activity.RESULT_OK, intent);
        popBack();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getKeyCode();
        // Swallows Enter and D-pad center, both down and up, so they never reach the default
        // handling; other keys pass through.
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
        // Request code 0 is the nested picker started from onItemClick; the area it returns is
        // forwarded with pickArea.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                AdminArea result = intent.getParcelableExtra("com.autonavi.xm.extra.ADMIN_AREA_INFO");

                if (result != null) {
                    this.pickArea(result);
                }
            }
        }
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.layout_area_picker);
        mCompoundCirListView = (CompoundCirListView) this.findViewById(R.id.id_search_list);
        listAreas = mCompoundCirListView.getListView();
        mAreaAdapter = new AreaAdapter(this, this.getActivity());
        listAreas.setAdapter(mAreaAdapter);
        listAreas.setOnItemClickListener(this);
        listAreas.setFocusableInTouchMode(false);
        mDataManager = AnApi.getInstance().getDataManager();
        Bundle bundle = this.getArguments();
        if(bundle != null){
            mIsFromCarFService = bundle.getBoolean("car_service_tag", false);
            mAdminArea = bundle.getParcelable("com.autonavi.xm.extra.ADMIN_AREA_INFO");
            if (mAdminArea != null) {
                List<AdminArea> adminAreas = mDataManager.getAdminAreas(mAdminArea.adminCode);
                if (adminAreas != null) {
                    mAreaAdapter.setData(adminAreas);
                }
            } else {
                List<AdminArea> provinces = mDataManager.getAllProvinces();
                //去掉最后一项
                provinces.remove(provinces.size()-1);
                mAreaAdapter.setData(provinces);
            }
        }
        this.setTitle( mAdminArea== null ? R.string.title_area_provice_list : R.string.title_area_city_list  );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long rowId) {
        AdminArea result = (AdminArea) mAreaAdapter.getItem(position);

        // 如果是从汽车服务进入，且为直辖市，则直接选中，无需选择区
        if (mIsFromCarFService) {
            // The flag is cleared after a direct pick, so later taps take the normal path below.
            AdminAreaDetail detail = result.getAdminAreaDetail();
            if (detail.isMunicipality()) {
                pickArea(result);
                mIsFromCarFService = false;
                return ;
            }
        }

        // Top level only: a non-zero code divisible by 10000 opens its child list. For example,
        // 440000 % 10000 is 0, while 440100 leaves 100 and is picked directly.
        if (mAdminArea == null && result.adminCode % 10000 == 0 && result.adminCode != 0) {
            Intent intent = new Intent(this.getActivity(), AreaPicker.class);
            intent.putExtra("com.autonavi.xm.extra.ADMIN_AREA_INFO", result);
            this.startFragmentForResult(intent, 0);
        } else {
            this.pickArea(result);
        }
    }
}
