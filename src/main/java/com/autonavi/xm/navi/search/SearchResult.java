/*
 * Shows a list of POI search results handed in through the fragment arguments and lets the user
 * reorder it or open one entry. onCreateView reads the Poi array and the mode flags, inflates the
 * layout, decides whether the sort toggle is shown, then calls init() to build the adapter before
 * feeding it the array. The adapter holds the same array as mPois, so sorting mPois in place and
 * calling setData redraws the list in the new order. A tapped row opens PoiBrowser; in request-POI
 * mode it is started for a result, and an OK result is passed up before this fragment pops itself.
 */
package com.autonavi.xm.navi.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.widget.CircularListView;
import com.autonavi.xm.navi.base.widget.CompoundCirListView;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.Arrays;
import java.util.Comparator;

public class SearchResult extends NaviFragment implements AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener {
    public static final String EXTRA_BY_AROUND_SEARCH = "extra_by_around_search";
    public static final String EXTRA_BY_PHONE_SEARCH = "extra_by_phone_search";
    public static final String EXTRA_FOUR_SERVICE = "extra_four_service";
    public static final String EXTRA_SHOULD_SHOW_DETAIL_ADDRESS = "extra_should_show_detail_address";
    /**
     * Regions with these codes get a "00" prefix in getView, all others a single "0".
     */
    private static final int HONGKONG_AREA_CODE = 852;
    private static final int MACAO_AREA_CODE = 853;
    /**
     * Used when starting PoiBrowser for a result in onItemClick and checked again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_REQUEST_POI = 1;
    private PoiListAdapter mAdapter;
    private CompoundCirListView mCompoundCirListView;
    /**
     * Created on first use by getDistanceComparator and reused afterwards; mMatchComparator is
     * handled the same way.
     */
    private Comparator mDistanceComparator;
    /**
     * Read from the arguments, forced to true by notifyDataChanged, and forwarded to PoiBrowser on
     * each tap.
     */
    private boolean mIsFourService;
    /**
     * When true, a tapped row starts PoiBrowser for a result, and an OK result also closes this
     * list.
     */
    private boolean mIsRequestPoi;
    private boolean mIsSearchByAround;
    private boolean mIsSearchByPhone;
    private Comparator mMatchComparator;
    /**
     * The inner list of mCompoundCirListView, bound to the adapter in init().
     */
    protected CircularListView mListPois;
    /**
     * 搜索结果数组字段 用于响应点击事件时传送数据
     */
    protected Poi[] mPois;

    public SearchResult() {
        mIsSearchByAround = false;
        mIsSearchByPhone = false;
        mIsRequestPoi = false;
        mIsFourService = false;
    }


    /**
     * 获取距离比较器 用于搜索结果按距离排序
     */
    private Comparator getDistanceComparator() {
        // Orders by ascending distance: compare(300, 1200) gives -900, so the 300 entry comes
        // first.
        if (this.mDistanceComparator == null) {
            this.mDistanceComparator = new Comparator<Poi>() {

                public int compare(Poi lhs, Poi rhs) {
                    return lhs.getDistance() - rhs.getDistance();
                }


            };
        }
        return this.mDistanceComparator;
    }

    /**
     * 获取匹配度比较器 用于搜索结果按匹配度排序
     */
    private Comparator getMatchComparator() {
        if (this.mMatchComparator == null) {
            this.mMatchComparator = new Comparator<Poi>() {

                public int compare(Poi lhs, Poi rhs) {
                    // The operands are swapped to sort by descending match level: compare(5, 2)
                    // gives 2 - 5 = -3, so level 5 comes first.
                    return rhs.getMatchedLevel() - lhs.getMatchedLevel();
                }


            };
        }
        return this.mMatchComparator;
    }

    /**
     * Enter and D-pad centre are consumed here and never reach the default handling; all other
     * keys pass through.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 初始化
     */
    public void init() {
        // Must run after setContentView, because findViewById needs the layout; onCreateView keeps
        // that order.
        this.mAdapter = new PoiListAdapter(getActivity());
        this.mCompoundCirListView = (CompoundCirListView) findViewById(R.id.cl_results);
        this.mListPois = this.mCompoundCirListView.getListView();
        this.mListPois.setOnItemClickListener(this);
        this.mListPois.setAdapter(this.mAdapter);
        this.mListPois.setFocusableInTouchMode(false);
    }

    /**
     * Hands the new array straight to the adapter and marks the list as four-service for the next
     * PoiBrowser launch.
     */
    public void notifyDataChanged(Poi[] poiInfos) {
        this.mIsFourService = true;
        this.mAdapter.setData(poiInfos);
    }

    /**
     * Forwards the POI picked further down back to whoever started this list, then pops this list
     * too.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REQUEST_POI && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            popBack();
        }
    }

    /**
     * 切换列表的排序方式 是根据距离 还是 匹配度
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked means sort by distance, unchecked by match level. The sort is in place on mPois,
        // which the adapter already holds, so setData only triggers a redraw; the list then
        // scrolls back to the first row.
        Comparator comparator;
        Poi[] poiInfos = this.mPois;
        if (isChecked) {
            comparator = getDistanceComparator();
        } else {
            comparator = getMatchComparator();
        }
        Arrays.sort(poiInfos, comparator);
        this.mAdapter.setData(this.mPois);
        this.mListPois.setSelection(0);
    }


    protected void onCreateView(Bundle args) {
        super.onCreateView(args);
        Bundle bundle = getArguments();
        // Must use the same key that Searcher.showPoiData uses to store the array.
        this.mPois = (Poi[]) bundle.getParcelableArray("com.autonavi.xm.extra.POI_DATA");
        // With no results there is nothing to list, so the fragment leaves before any view is
        // built.
        if (this.mPois == null || this.mPois.length <= 0) {//如果没有搜索结果 则返回
            popBack();
            return;
        }
        if (bundle != null) {
            this.mIsRequestPoi = bundle.getBoolean("extra_is_request_poi");
        }

        this.mIsSearchByAround = bundle.getBoolean(EXTRA_BY_AROUND_SEARCH, false);
        this.mIsSearchByPhone = bundle.getBoolean(EXTRA_BY_PHONE_SEARCH, false);
        this.mIsFourService = bundle.getBoolean(EXTRA_FOUR_SERVICE, false);
        setContentView(R.layout.layout_search_result_fragment);
        setTitle(R.string.sf_search_result);
        // The toggle button looked up below lives in this title area, so it must be added first.
        setTitleRightContent(R.layout.layout_distance_button);
        TextView mPoiCount = (TextView) findViewById(R.id.tv_poi_count);
        mPoiCount.setText(String.valueOf(this.mPois.length));
        ToggleButton mToggleButton = (ToggleButton) findViewById(R.id.tb_distance_button);
        // Around search hides the toggle but keeps its space and presorts by distance.
        // Four-service removes it entirely. Otherwise the toggle is live, and the list starts in
        // the order it was received.
        if (this.mIsSearchByAround) { // 隐藏排序显示切换按钮
            mToggleButton.setVisibility(View.INVISIBLE);
            Arrays.sort(this.mPois, getDistanceComparator()); // 排序按钮隐藏 确保显示的为按距离排序
        } else if (this.mIsFourService) { //隐藏排序显示切换按钮
            mToggleButton.setVisibility(View.GONE);
        } else {
            mToggleButton.setOnCheckedChangeListener(this);
        }
        // Creates the adapter, so the adapter calls below must follow it.
        init();
        this.mAdapter.setData(this.mPois);
        // Both display flags are read by getView on every bind, so rows drawn after these calls
        // use them.
        this.mAdapter.isShowPhone(this.mIsSearchByPhone);
        this.mAdapter.toggleShowDetailAddress(bundle.getBoolean(EXTRA_SHOULD_SHOW_DETAIL_ADDRESS, false));
    }

    /**
     * 响应POI点击事件
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), PoiBrowser.class);
        // The Poi comes from the row's tag, set in getView, not from position, and is handed over
        // whole, its distance included.
        Poi poiInfo = (Poi) view.getTag();
        intent.putExtra("com.autonavi.xm.extra.POI", poiInfo);
        // Around search is turned off in the browser when these results already come from an
        // around search.
        intent.putExtra("extra_enable_around_search", !this.mIsSearchByAround);
        intent.putExtra("extra_is_request_poi", this.mIsRequestPoi);
        intent.putExtra(EXTRA_FOUR_SERVICE, this.mIsFourService);
        if (this.mIsRequestPoi) {
            startFragmentForResult(intent, REQUEST_CODE_REQUEST_POI);
        } else {
            startFragment(intent);
        }

    }

    /**
     * Binds each Poi to a row with its category icon, name, distance and either an address or a
     * phone number, and tags the row with its Poi.
     */
    public static class PoiListAdapter extends BaseAdapter {
        private final Context mContext;
        private final Formatter mFormatter;
        private final LayoutInflater mInflater;
        private boolean mIsShowDetailAddress;
        private boolean mIsShowPhone;
        /**
         * POI的数据源
         */
        private Poi[] mPois;

        public PoiListAdapter(Context context) {
            this.mIsShowDetailAddress = false;
            this.mIsShowPhone = false;
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
            this.mFormatter = new Formatter(context);
        }

        /**
         * 返回POI的数目
         */
        public int getCount() {
            // A null array shows as an empty list.
            return this.mPois != null ? this.mPois.length : 0;
        }

        /**
         * 返回POIInfo的数据
         */
        public Object getItem(int position) {
            return this.mPois != null ? this.mPois[position] : null;
        }

        /**
         * 返回POI的ID
         */
        public long getItemId(int position) {
            // Uses the Poi's objectId as the row id, or -1 when no data has been set.
            return this.mPois != null ? this.mPois[position].getId().objectId : -1;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows are reused and every field is set again below, so no stale text stays
            // behind.
            View view = convertView == null ? this.mInflater.inflate(R.layout.layout_poi_list_item, parent, false) : convertView;

            ImageView mArrowIndexImg = (ImageView) view.findViewById(R.id.img_arrow_index);
            mArrowIndexImg.setImageResource(PoiIconUtils.getPoiSubCategoryIconRes(this.mContext, this.mPois[position].getCategory()));

            TextView mPoiNameText = (TextView) view.findViewById(R.id.tv_poi_name);
            mPoiNameText.setText(this.mPois[position].getName());
            String areaCode = "";

            // In phone mode the address view shows the phone number instead.
            if (this.mIsShowPhone) { // 显示带区号的电话号码
                TextView mPoiPhoneNumber = (TextView) view.findViewById(R.id.tv_poi_address);
                int adminCode = this.mPois[position].getAdminCode();
                // An admin code of 0 is resolved from the POI's coordinates and written back into
                // the Poi, so later binds skip the lookup.
                if (adminCode == 0) {
                    adminCode = AnApi.getInstance().getDataManager().getAdminCode(this.mPois[position].getLatLng());
                    this.mPois[position].setAdminCode(adminCode);
                }
                AdminAreaDetail detail = AnApi.getInstance().getDataManager().getAdminAreaDetail(adminCode);
                // A missing area detail gives 0, which leaves the prefix empty.
                int regionCode = detail != null ? detail.areaCode : 0;
                // Example: region code 21 gives "021-", while 852 gives "00852-".
                if (regionCode == HONGKONG_AREA_CODE || regionCode == MACAO_AREA_CODE) {
                    areaCode = "00" + regionCode + "-";
                } else if (regionCode != 0) {
                    areaCode = "0" + regionCode + "-";
                }
                // A null or empty number is shown as it is, without the area prefix.
                if (this.mPois[position].getTel() == null || this.mPois[position].getTel().length() <= 0) {
                    mPoiPhoneNumber.setText(this.mPois[position].getTel());
                } else {
                    mPoiPhoneNumber.setText(areaCode + this.mPois[position].getTel());
                }
            } else {
                TextView mPoiAddress = (TextView) view.findViewById(R.id.tv_poi_address);
                // Shows the full address when the detail flag is set, otherwise the short form
                // from Formatter.
                String mPoiAddrText = this.mIsShowDetailAddress ?
                        this.mPois[position].getAddress() : Formatter.formatBriefAddress(this.mContext, this.mPois[position]);
                mPoiAddress.setText(mPoiAddrText);
            }
            TextView mPoiDistance = (TextView) view.findViewById(R.id.tv_poi_distance);
            mPoiDistance.setText(this.mFormatter.getDistance(this.mPois[position].getDistance()));
            // onItemClick reads this tag to find the tapped Poi.
            view.setTag(this.mPois[position]);
            return view;
        }

        public void isShowPhone(boolean isShow) {
            this.mIsShowPhone = isShow;
        }

        /**
         * 更新POI数据源 并通知当前View数据发生变化
         */
        public void setData(Poi[] poiInfos) {
            // Keeps the caller's array by reference, so sorting it in place elsewhere shows up
            // here after the next notify.
            this.mPois = poiInfos;
            notifyDataSetChanged();
        }

        public void toggleShowDetailAddress(boolean toggle) {
            this.mIsShowDetailAddress = toggle;
        }
    }
}
