package com.autonavi.xm.navi.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.DataManager;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.poi.PoiManager;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.poi.model.PoiCategory;
import com.autonavi.navigation.api.route.model.Route;
import com.autonavi.xm.ime.widget.EditText;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.List;

/**
 * 搜索操作Fragment，负责导航界面触发的搜索操作 输入关键字搜索，类别搜索等 搜索结果集的预处理，未处理时显示搜索结果界面;
 * 根据错误码显示错误信息Toast;
 */
public class Searcher extends NaviFragment {
    protected static final int DIALOG_ID_SEARCHING = 0;

    protected static final int REQUEST_CODE_REQUEST_POI = 1;
    /** 周边搜索的类别ID，用于终点周边搜索 */
    private int mCategoryId;
    /** DataManager 引用，发出相应请求 */
    protected DataManager mDataManager;
    NaviDialogFragment mDlgSearching;
    /** GuideManager 引用，获取相关状态 */
    protected GuideManager mGuideManager;
    protected NavigationMapActivity mHost;
    protected boolean mIsRequestPoi;
    /** 记录是否为周边搜索的字段 */
    private boolean mIsSearchAround = false;
    private boolean mIsSearchByAddress;
    /** 记录是否为电话搜索的标志 传该标志给搜索结果界面 显示电话号码搜索结果 */
    private boolean mIsSearchByPhone = false;
    private PoiManager mPoiManager;
    /** 用于终点周边搜索，标志此次操作是否在终点周边搜索中 */
    private boolean mSearchAroundByDest;
    /**
     * Handles every query issued by this fragment. Code 0 with a list opens the result list unless
     * a subclass's preprocessing consumes it. Code -1 gives the hook a null array and otherwise
     * shows a no-result toast. Any other code shows an error toast.
     */
    private final PoiManager.OnPoiQueryResultListener mOnPoiQueryResultListener = new PoiManager.OnPoiQueryResultListener() {


        public void onPoiQueryResult(PoiManager.PoiQueryResult queryResult) {
            // Results that arrive while another fragment is on top are dropped, so they never open
            // a list over it.
            if (!Searcher.this.isOnTop()) {
                return;
            }
            if (Searcher.this.mDlgSearching != null) {
                View view = Searcher.this.mDlgSearching.getView();
                if (view != null) {
                }
            }
            int errorCode = queryResult.getResultCode();
            if (errorCode == 0 && queryResult.getPois() != null) {//成功

                // A code-0 empty list still reaches showPoiData, and SearchResult then closes
                // itself at once.
                int resultCount = queryResult.getPois().size();
                Poi[] results = new Poi[resultCount];
                for (int i = 0; i < resultCount; i++) {
                    results[i] = (Poi) queryResult.getPois().get(i);
                }
                // Subclasses return true to take over the results; the result list is then not
                // shown.
                if (!Searcher.this.preproccessSearchResult(results)) {
                    //若预处理未处理，跳到搜索结果界面
                    Searcher.this.showPoiData(queryResult.getPois());
                }

            } else if (errorCode == -1) {//失败
                //如果搜索结果为空，则仅自身提示一个搜索失败信息
                if (!Searcher.this.preproccessSearchResult(null)) {
                    Searcher.this.mHost.showToast(R.string.title_no_result);
                }
            } else if (errorCode != 0) {
                Searcher.this.showErrorToast(errorCode);
            }
        }
    };

    private void showDlgSearching() {
    }

    /**
     * 更新搜索结果界面
     *
     * @param pois Poi类的列表类型
     */
    final void showPoiData(List pois) {
        // Copies into a typed Poi array so it can travel as a parcelable-array extra. Every
        // element must be a Poi, or the copy throws.
        Poi[] d = (Poi[]) pois.toArray(new Poi[pois.size()]);
        Intent i = new Intent(getActivity(), SearchResult.class);
        i.putExtra("com.autonavi.xm.extra.POI_DATA", d);
        // These flags come from the last search call. Each search call sets or clears the phone
        // and address flags.
        i.putExtra(SearchResult.EXTRA_SHOULD_SHOW_DETAIL_ADDRESS, this.mIsSearchByAddress);
        i.putExtra(SearchResult.EXTRA_BY_AROUND_SEARCH, this.mIsSearchAround);
        i.putExtra(SearchResult.EXTRA_BY_PHONE_SEARCH, this.mIsSearchByPhone);
        i.putExtra("extra_is_request_poi", this.mIsRequestPoi);
        // In request-POI mode the result comes back through onActivityResult below.
        if (this.mIsRequestPoi) {
            startFragmentForResult(i, REQUEST_CODE_REQUEST_POI);
        } else {
            startFragment(i);
        }

    }

    protected void handleAdminAreaDetailResult(AdminAreaDetail adminAreaDetail) {
    }

    protected void handleMyLocationResult(MyLocation loc) {
    }

    protected void handlePoiCategoriesResult(PoiCategory[] categories) {
    }

    protected void handleRoutePointResult(Poi[] pois) {
    }

    protected void handleRoutesResult(Route[] routes) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REQUEST_POI && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            popBack();
        }
    }

    /**
     * 初始化各manager的实例;
     * 获取是否为请求POI的标志
     */
    protected void onCreateView(Bundle args) {
        super.onCreateView(args);
        // The host must be a NavigationMapActivity, or this cast throws.
        this.mHost = (NavigationMapActivity) getActivity();
        this.mDataManager = AnApi.getInstance().getDataManager();
        this.mGuideManager = AnApi.getInstance().getGuideManager();
        this.mPoiManager = AnApi.getInstance().getPoiManager();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mIsRequestPoi = bundle.getBoolean("extra_is_request_poi");
        }
        // Subclass hook; it runs after the managers and the request flag are set.
        onPreRegisterOnNaviServiceStartListener();
    }

    /**
     * 取消监听以免操作Activity 释放
     */
    public void onDestroy() {
        super.onDestroy();
        // The field is final and assigned inline, so this always runs and detaches the listener
        // that the search methods attach.
        if (this.mOnPoiQueryResultListener != null) {
            this.mPoiManager.removeOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
        }
    }

    protected void onPreRegisterOnNaviServiceStartListener() {
    }

    /**
     * 对结果集进行预处理，返回true表示已处理，不再显示搜索结果界面
     */
    protected boolean preproccessSearchResult(Poi[] pois) {
        return false;
    }

    /**
     * 周边搜索关键字
     *
     * @param keyword 关键字
     * @param showDialog 是否显示等待对话框
     */
    protected void searchAround(Poi around, int category, String keyword, boolean showDialog) {
        this.mIsSearchAround = true;
        this.mIsSearchByAddress = false;
        this.mIsSearchByPhone = false;
        if (showDialog) {
            showDlgSearching();
        }
        // Within the radius the around search screen uses.
        PoiManager.AroundQuery query = new PoiManager.AroundQuery(around.getLatLng(), 100000);
        query.setQueryString(keyword);
        query.setPoiCategory(new PoiCategory(category, null));
        // The listener is attached before the query is sent, so a result delivered during query()
        // is still received.
        this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
        this.mPoiManager.query(query);
    }

    /**
     * @param adminCode 搜索城市Code
     * @param keyword 搜索关键字
     * @param showDialog true: 显示提示Dialog
     */
    protected void searchAroundAlongRoute(int adminCode, String keyword, boolean showDialog) {
        // Only sets the around flag; no query is sent from here.
        this.mIsSearchAround = true;
    }

    protected void searchAroundAlongRoute(int adminCode, boolean showDialog) {
        // Passes a null keyword.
        searchAroundAlongRoute(adminCode, null, showDialog);
    }

    /**
     * 沿路径视野内搜索关键字
     *
     * @param keyword 关键字
     * @param showDialog 是否显示等待对话框
     */
    protected void searchAroundAlongRoute(String keyword, boolean showDialog) {
        // Passes 0 as the admin code.
        searchAroundAlongRoute(0, keyword, showDialog);
    }

    /**
     * 当前光标中心周边搜索
     */
    protected void searchAroundByCursor(int category, boolean showDialog) {
    }

    /**
     * 终点周边搜索
     */
    protected void searchAroundByDest(int category) {
        this.mCategoryId = category;
        showDlgSearching();
        this.mSearchAroundByDest = true;
    }

    /**
     * 当前位置周边搜索
     */
    protected void searchAroundByMyLoc(int category, boolean showDialog) {
    }

    /**
     * 我的位置视野范围内搜索给定的关键字
     */
    protected void searchAroundByMyLoc(String keyword, boolean showDialog) {
    }

    /**
     * 执行搜索 地址搜索
     *
     * @param adminCode 指定城市，-1表示不指定
     */
    protected void searchByAddress(String keyword, boolean showDialog, int adminCode) {
        // Clears the around flag so the result list shows the sort toggle again.
        this.mIsSearchAround = false;
        this.mIsSearchByAddress = true;
        this.mIsSearchByPhone = false;
        if (showDialog) {
            showDlgSearching();
        }
        PoiManager.AddressQuery query = new PoiManager.AddressQuery(keyword);
        query.setOrderBy(PoiManager.OrderBy.DEFAULT);
        query.seTtarget(this.mHost.getAnMap().getMyLatLng());
        // -1 means no city; the query then carries no admin code.
        if (adminCode != -1) {
            this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
            this.mPoiManager.query((PoiManager.AddressQuery) query.setAdminCode(adminCode));
            return;
        }
        this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
        this.mPoiManager.query(query);
    }

    /**
     * 执行搜索 通过关键字搜索
     *
     * @param keyword 关键字
     * @param showDialog true：显示等待对话框、false：不显示等待对话框
     * @param adminCode 指定城市，-1表示不指定
     */
    protected void searchByKeyword(String keyword, boolean showDialog, int adminCode) {
        this.mIsSearchAround = false;
        this.mIsSearchByAddress = false;
        this.mIsSearchByPhone = false;
        if (showDialog) {
            showDlgSearching();
        }
        PoiManager.NameQuery query = new PoiManager.NameQuery(keyword);
        query.setOrderBy(PoiManager.OrderBy.DEFAULT);
        query.seTtarget(this.mHost.getAnMap().getMyLatLng());
        if (adminCode != -1) {
            this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
            this.mPoiManager.query(query.setAdminCode(adminCode));
            return;
        }
        this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
        this.mPoiManager.query(query);
    }

    /**
     * 搜索指定名称的POI
     *
     * @param around 周边搜索中心
     * @param adminCode 指定城市，非必选
     * @param keyword POI名称
     * @param showDialog 是否显示等待对话框
     */
    protected void searchByName(Poi around, int adminCode, String keyword, boolean showDialog) {
        // Marks the search as around, so the result list hides the sort toggle and sorts by
        // distance.
        this.mIsSearchAround = true;
        this.mIsSearchByAddress = false;
        this.mIsSearchByPhone = false;
        if (showDialog) {
            showDlgSearching();
        }
        PoiManager.NameQuery query = new PoiManager.NameQuery(keyword);
        if (around != null) {
            query.seTtarget(around.getLatLng());
        }
        this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
        this.mPoiManager.query(query.setAdminCode(adminCode));
    }

    /**
     * 执行搜索 电话搜索
     *
     * @param adminCode 指定城市，-1表示不指定
     */
    protected void searchByPhone(String keyword, boolean showDialog, int adminCode) {
        this.mIsSearchAround = false;
        this.mIsSearchByPhone = true;
        this.mIsSearchByAddress = false;
        if (showDialog) {
            showDlgSearching();
        }
        PoiManager.TelQuery query = new PoiManager.TelQuery(keyword);
        query.setOrderBy(PoiManager.OrderBy.DEFAULT);
        query.seTtarget(this.mHost.getAnMap().getMyLatLng());
        if (adminCode != -1) {
            this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
            this.mPoiManager.query((PoiManager.TelQuery) query.setAdminCode(adminCode));
            return;
        }
        this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
        this.mPoiManager.query(query);
    }

    /**
     * 执行搜索 通过分类搜索接口
     *
     * @param location 搜索的基准点
     * @param category 搜索的分类
     * @param adminCode 搜索城市
     * @param showDialog true：显示等待对话框、false：不显示等待对话框
     */
    protected void searchCategory(LatLng location, PoiCategory category, int adminCode, boolean showDialog) {
        this.mIsSearchAround = false;
        this.mIsSearchByAddress = false;
        this.mIsSearchByPhone = false;
        if (showDialog) {
            showDlgSearching();
        }
        // With a null category or an adminCode of -1 no query is sent and no listener is attached,
        // so no result or toast follows.
        if (category != null && adminCode != -1) {
            this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
            PoiManager.CategoryQuery query = new PoiManager.CategoryQuery(category);
            // Distance order is measured from the given location, not from the current position.
            query.setOrderBy(PoiManager.OrderBy.DISTANCE);
            query.setAdminCode(adminCode);
            query.seTtarget(location);
            this.mPoiManager.query(query);
        }
    }

    /**
     * 执行搜索 路口搜索
     *
     * @param keyword 关键字
     * @param adminCode 指定城市
     * @param showDialog true：显示等待对话框、false：不显示等待对话框
     */
    protected void searchIntersection(String keyword, boolean showDialog, int adminCode) {
        this.mIsSearchAround = false;
        this.mIsSearchByAddress = false;
        this.mIsSearchByPhone = false;
        if (showDialog) {
            showDlgSearching();
        }
        PoiManager.CrossingQuery query = new PoiManager.CrossingQuery(keyword);
        query.seTtarget(this.mHost.getAnMap().getMyLatLng());
        if (adminCode != -1) {
            this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
            query.setAdminCode(adminCode);
            this.mPoiManager.query(query);
            return;
        }
        this.mPoiManager.addOnPoiQueryResultListener(this.mOnPoiQueryResultListener);
        this.mPoiManager.query(query);
    }

    /**
     * 根据给出的错误码显示错误信息
     */
    protected void showErrorToast(int errorCode) {
        // Codes 1 to 4 have their own messages; any other code, including 0, shows the
        // unknown-error text.
        if (errorCode == 1) {
            this.mHost.showToast(R.string.error_invalid_param);
        } else if (errorCode == 4) {
            this.mHost.showToast(R.string.error_quota_freq);
        } else if (errorCode == 3) {
            this.mHost.showToast(R.string.error_user_id_not_exist);
        } else if (errorCode == 2) {
            this.mHost.showToast(R.string.error_unverification);
        } else {
            this.mHost.showToast(R.string.error_unknown);
        }
    }

    /**
     * 显示输入框输入法
     *
     * @param edt 输入框
     */
    protected void showSoftInput(View edt) {
        // mHost is set in onCreateView, so calls made before it do nothing.
        if (this.mHost == null) {
            return;
        }
        getInputMethodManager().showSoftInput((EditText) edt);
    }
}
