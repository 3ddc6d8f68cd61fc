/*
 * Lists point-of-interest categories and runs a nearby search for the tapped one. The search point
 * is the car position, a map point passed in arguments, the guided route, or the route's end.
 * onCreateView fills CategoryAdapter with top-level categories, or with a child list taken from
 * the arguments. Tapping a category that has several children opens another instance of this
 * fragment for result. The child reports its selected tab back through setResult, and the parent
 * re-selects that tab in onActivityResult. A search registers a listener on the shared PoiManager
 * and sends an AroundQuery or a RouteQuery, chosen by the selected tab view. The listener opens
 * SearchResult or shows a toast, and onDestroy unregisters it.
 */
package com.autonavi.xm.navi.around;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.guide.GuideManager;
import com.autonavi.navigation.api.map.AnMapUtils;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.poi.PoiManager;
import com.autonavi.navigation.api.poi.PoiManager.AroundQuery;
import com.autonavi.navigation.api.poi.PoiManager.OnPoiQueryResultListener;
import com.autonavi.navigation.api.poi.PoiManager.OrderBy;
import com.autonavi.navigation.api.poi.PoiManager.PoiQueryResult;
import com.autonavi.navigation.api.poi.PoiManager.RouteQuery;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.navigation.api.poi.model.PoiCategory;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.CircularListView;
import com.autonavi.xm.navi.base.widget.CompoundCirListView;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.search.SearchResult;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the three tab views and as the item listener for the category
 * list.
 */
public class AroundSearcherFragment extends NaviFragment implements
		OnClickListener, OnItemClickListener {

	/**
	 * Argument flag. When true, the first tab is labelled for the cursor and searches around
	 * mMapCenterPoint instead of the car.
	 */
	public static final String EXTRA_IS_SEARCH_BY_CURSOR = "extra_is_search_by_cursor";
	/**
	 * Carries the child categories to a sub-category instance. Its presence is what puts that
	 * instance in sub-category mode.
	 */
	private static final String EXTRA_CATEGORIES = "extra_categories";
	/**
	 * Passes the current tab ID to a child instance and carries it back in the result intent.
	 */
	private static final String EXTRA_SELECTED_TAB = "extra_selected_tab";
	/**
	 * Same value as the literal 1 passed to startFragmentForResult, which is the request code
	 * onActivityResult switches on.
	 */
	private static final int REQUEST_CODE_GET_SELECTED_TAB = 1;

	protected static final int DIALOG_ID_SEARCHING = 0;

	private PoiCategory[] mPoiCates;

	/**
	 * Cast from getActivity(), so this fragment only works when hosted by NavigationMapActivity.
	 */
	protected NavigationMapActivity mHost;

	private PoiManager mPoiManager;

	protected GuideManager mGuideManager;

	private CategoryAdapter mAdapter;

	private TextView mTxtCarOrCursor;

	private View mViewByCarOrCursor;

	private View mViewByRoute;

	private View mViewByDest;

	/**
	 * Search point taken from the LOCATION_POINT argument. It is null when no arguments are given,
	 * and it is forwarded unchanged to child instances.
	 */
	protected LatLng mMapCenterPoint;

	/**
	 * View ID of the active tab. It is also used as the key that doSearch switches on.
	 */
	private int mSelectedId = R.id.find_around_by_cur;

	private CompoundCirListView mCompoundCirListView;

	/**
	 * True on a sub-category screen. Set before setData, it keeps the child list intact, picks
	 * sub-category icons, and makes select() set a result.
	 */
	boolean mIsSubCate = false;

	NaviDialogFragment mDlgSearching;
	/**
	 * Package-visible so CategoryAdapter can keep it focused.
	 */
	CircularListView mListView;

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.option_search_findaround);
		mHost = (NavigationMapActivity) getActivity();
		mGuideManager = AnApi.getInstance().getGuideManager();
		mPoiManager = AnApi.getInstance().getPoiManager();

		setTitle(R.string.title_find_around);
		mViewByCarOrCursor = findViewById(R.id.find_around_by_cur);
		mTxtCarOrCursor = (TextView) findViewById(R.id.find_around_by_car_or_cursor);
		mViewByRoute = findViewById(R.id.find_around_by_line);
		mViewByDest = findViewById(R.id.find_around_by_end);

		mViewByCarOrCursor.setOnClickListener(this);
		mViewByRoute.setOnClickListener(this);
		mViewByDest.setOnClickListener(this);

		// 只有在导航才可以用此选项，默认为disable
		mViewByDest.setEnabled(false);
		mViewByRoute.setEnabled(false);
		// Focusability is set again by select() and the guiding check further down.
		mViewByCarOrCursor.setFocusable(false);
		mViewByDest.setFocusable(false);
		mViewByRoute.setFocusable(false);

		// The adapter holds this fragment so that it can read mIsSubCate, mHost and mListView when
		// it draws rows.
		mAdapter = new CategoryAdapter(this, mHost);
		mCompoundCirListView = (CompoundCirListView) findViewById(R.id.cir_searchcates);
		mListView = mCompoundCirListView.getListView();
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mAdapter);
		mListView.setFocusableInTouchMode(false);

		// 获取大类兴趣点
		List<PoiCategory> poiCategories = AnApi.getInstance().getPoiManager()
				.getAllPoiCategories();

		// With no categories, setup stops here. Arguments are ignored, no tab is selected, and the
		// route and end tabs stay disabled.
		if (poiCategories == null || poiCategories.size() == 0) {
			return;
		}

		mPoiCates = new PoiCategory[poiCategories.size()];
		for (int i = 0; i < poiCategories.size(); i++) {
			mPoiCates[i] = poiCategories.get(i);
		}
		// Starts with top-level categories. The branch below replaces them with child categories
		// or reloads the same list.
		mAdapter.setData(mPoiCates); // 将内容填充到界面上

		Bundle args = getArguments();
		boolean isSearchByCursor = false;
		if (args != null) {
			mMapCenterPoint = (LatLng) args
					.getParcelable("com.autonavi.xm.extra.LOCATION_POINT");
			// If the argument is missing, the default find_around_by_cur tab is kept.
			mSelectedId = args.getInt(EXTRA_SELECTED_TAB, mSelectedId);
			ArrayList<PoiCategory> childPois = args
					.getParcelableArrayList(EXTRA_CATEGORIES);
			isSearchByCursor = args.getBoolean(EXTRA_IS_SEARCH_BY_CURSOR);

			if (childPois != null) {
				setTitle(R.string.select_category);
				PoiCategory[] aChildren = new PoiCategory[childPois.size()];
				aChildren = childPois.toArray(aChildren);

				// Must be set before setData. Otherwise the adapter would treat the children as
				// top-level and drop a leading "全部" entry.
				mIsSubCate = true;
				mAdapter.setData(aChildren);
			} else {
				addPoiParentCategory();
			}
		} else {
			addPoiParentCategory();
		}

		// The label text is the only record of cursor mode; isSearchByCursor later compares
		// against it.
		mTxtCarOrCursor
				.setText(isSearchByCursor ? R.string.around_search_by_cursor
						: R.string.around_search_by_my_location);
		mTxtCarOrCursor
				.setCompoundDrawablesWithIntrinsicBounds(
						isSearchByCursor ? R.drawable.shape_center_point_highlight
								: R.drawable.shape_car_icon_highlight, 0, 0, 0);

		// Runs while route and end are still disabled, so select() leaves them unfocusable. In
		// sub-category mode it also sets an initial result.
		select(mSelectedId);

		// The route and end tabs are usable only while guidance is running. This block overrides
		// the focusability that select() just set.
		if (AnApi.getInstance().getGuideManager().isGuiding()) {
			mViewByRoute.setEnabled(true);
			mViewByDest.setEnabled(true);
			mViewByRoute.setFocusable(true);
			mViewByDest.setFocusable(true);
		} else {
			mViewByRoute.setEnabled(false);
			mViewByDest.setEnabled(false);
			mViewByRoute.setFocusable(false);
			mViewByDest.setFocusable(false);
		}
	}

	private void addPoiParentCategory() {
		// 获取大类兴趣点
		List<PoiCategory> poiCategories = AnApi.getInstance().getPoiManager()
				.getAllPoiCategories();

		// An empty or null list leaves the adapter's current data unchanged.
		if (poiCategories == null || poiCategories.size() == 0) {
			return;
		}

		mPoiCates = new PoiCategory[poiCategories.size()];
		for (int i = 0; i < poiCategories.size(); i++) {
			mPoiCates[i] = poiCategories.get(i);
		}
		mAdapter.setData(mPoiCates); // 将内容填充到界面上
	}

	@Override
	public void onResumeView() {
		// Puts key focus back on the list each time the view resumes.
		if (!mListView.isFocused()) {
			mListView.requestFocus();
		}
		super.onResumeView();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// ENTER and DPAD_CENTER are consumed in both directions and are never passed to
		// super.dispatchKeyEvent.
		if (keyCode == KeyEvent.KEYCODE_ENTER
				|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void showDlgSearching() {
	}

	protected void searchAround(LatLng centerPoint, PoiCategory category,
			boolean showWaiting) {
		if (showWaiting) {
			showDlgSearching();
		}
		// The listener is registered before the query is sent so that the result is received.
		// centerPoint is null for an along-route search.
		mPoiManager.addOnPoiQueryResultListener(mOnPoiQueryResultListener);
		addData(centerPoint, category);
	}

	private final OnPoiQueryResultListener mOnPoiQueryResultListener = new OnPoiQueryResultListener() {
		@Override
		public void onPoiQueryResult(PoiQueryResult result) {
			if (!isOnTop()) {
				// 此Fragment不在最前端则忽略此回调
				return;
			}
			// 取消Loading对话框
			if (mDlgSearching != null && mDlgSearching.getView() != null) {
				dismissDialog(DIALOG_ID_SEARCHING);
			}

			Poi[] aPois = null;
			// 取出Poi数据，显示在SearchResult界面中
			if (result.isSuccess() && result.getPois() != null) {
				aPois = new Poi[result.getPois().size()];
				aPois = result.getPois().toArray(aPois);
                if (aPois != null) {
                    showPoiData(aPois);
                } else {
                    mHost.showToast(getString(R.string.toast_search_failed));	
                }
			} else {
				mHost.showToast(getString(R.string.toast_search_failed));
			}
		}
	};

	/**
	 * Opens SearchResult with the POI array under two extras, plus a flag marking the search as a
	 * nearby search.
	 */
	final void showPoiData(Poi[] aPois) {
		Intent intent = new Intent(mHost, SearchResult.class);
		intent.putExtra("com.autonavi.xm.extra.POI_DATA", aPois);
		intent.putExtra("extra_by_around_search", true);
		intent.putExtra("extra_is_request_poi", aPois);
		startFragment(intent);
	}

	protected void searchAroundByDest(PoiCategory poiCategory,
			boolean needShowWaitingDialog) {
		// 目的地周边搜索
		if (mGuideManager.getGuidingRoute() == null) {
			// With no guided route, the call returns silently: no query is sent and no toast is
			// shown.
			return;
		}
		// Searches around the LatLng of the route end's POI.
		searchAround(mGuideManager.getGuidingRoute().end.getPoi().getLatLng(),
				poiCategory, needShowWaitingDialog);
	}

	protected void searchAroundByMyLoc(PoiCategory poiCategory,
			boolean needShowWaitingDialog) {
		// 本车附近搜索
		searchAround(AnMapUtils.getMyLatLng(), poiCategory,
				needShowWaitingDialog);
	}

	protected void searchAroundAlongRoute(PoiCategory poiCategory,
			boolean needShowWaitingDialog) {
		// 沿途搜索
		searchAround(null, poiCategory, needShowWaitingDialog);
	}

	/**
	 * The query type comes from which tab view is selected, not from latLng. The end or car/cursor
	 * tab gives an AroundQuery of 100000 sorted by distance. Otherwise a RouteQuery of 100000 is
	 * sent with default ordering and no point.
	 */
	private void addData(LatLng latLng, PoiCategory poiCategory) {
		if (mViewByDest.isSelected() || mViewByCarOrCursor.isSelected()) {
			AroundQuery aroundQuery = new AroundQuery(latLng, 100000);
			aroundQuery.setOrderBy(OrderBy.DISTANCE);
			aroundQuery.setPoiCategory(poiCategory);
			mPoiManager.query(aroundQuery);
		} else {
			RouteQuery routeQuery = new RouteQuery(100000);
			routeQuery.setOrderBy(OrderBy.DEFAULT);
			routeQuery.setPoiCategory(poiCategory);
			mPoiManager.query(routeQuery);
		}
	}

	private void doSearch(PoiCategory poiCategory) {

		// The first tab searches around either the car or mMapCenterPoint, depending on the label.
		// An ID that matches no tab sends no query.
		if (mSelectedId == R.id.find_around_by_cur) {
			if (!isSearchByCursor()) {
				searchAroundByMyLoc(poiCategory, true);
			} else {
				searchAround(mMapCenterPoint, poiCategory, true);
			}
		} else if (mSelectedId == R.id.find_around_by_line) {
			searchAroundAlongRoute(poiCategory, true);
		} else if (mSelectedId == R.id.find_around_by_end) {
			searchAroundByDest(poiCategory, true);
		}
	}

	private boolean isSearchByCursor() {
		// Compares the CharSequence from getText() with the String resource. This works with plain
		// text labels such as the ones setText gives here.
		if (mTxtCarOrCursor.getText().equals(
				mHost.getResources().getString(R.string.around_search_by_cursor))) {
			return true;
		}
		return false;
	}

	private void select(int id) {
		// Any other ID falls back to the car/cursor tab.
		if (id == R.id.find_around_by_cur) {
			select(mViewByCarOrCursor);
		} else if (id == R.id.find_around_by_line) {
			select(mViewByRoute);
		} else if (id == R.id.find_around_by_end) {
			select(mViewByDest);
		} else {
			// 缺省：本车周边
			select(mViewByCarOrCursor);
		}
	}

	private void select(View view) {
		view.setSelected(true);

		int id = view.getId();
		// The view's ID becomes mSelectedId. An ID other than the three tabs deselects nothing and
		// changes no focus.
		mSelectedId = id;
		// The selected tab is made unfocusable. In this branch the other two become focusable only
		// if they are enabled, which is true while guiding.
		if (id == R.id.find_around_by_cur) {
			mViewByDest.setSelected(false);
			mViewByRoute.setSelected(false);
			mViewByCarOrCursor.setFocusable(false);
			mViewByDest.setFocusable(mViewByDest.isEnabled() ? true : false);
			mViewByRoute.setFocusable(mViewByRoute.isEnabled() ? true : false);
		} else if (id == R.id.find_around_by_line) {
			mViewByCarOrCursor.setSelected(false);
			mViewByDest.setSelected(false);
			mViewByCarOrCursor.setFocusable(true);
			mViewByDest.setFocusable(true);
			mViewByRoute.setFocusable(false);
		} else if (id == R.id.find_around_by_end) {
			mViewByCarOrCursor.setSelected(false);
			mViewByRoute.setSelected(false);
			mViewByCarOrCursor.setFocusable(true);
			mViewByDest.setFocusable(false);
			mViewByRoute.setFocusable(true);
		}
		// Moves the list back to its first row and gives it focus after every tab change.
		mListView.setSelection(0);
		mListView.requestFocus();

		// Sets the result on every tab change. For example, choosing the route tab here returns
		// find_around_by_line, and the parent's select(id) then marks its own route view.
		if (mIsSubCate) {
			final Intent intent = new Intent();
			intent.putExtra(EXTRA_SELECTED_TAB, mSelectedId);
			// 在onActivityResult中
			this.setResult(REQUEST_CODE_GET_SELECTED_TAB, intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled. resultCode is not read, and a null intent leaves the tab
		// unchanged.
		switch (requestCode) {
		case REQUEST_CODE_GET_SELECTED_TAB:
			if (data != null) {
				int id = data.getIntExtra(EXTRA_SELECTED_TAB, mSelectedId);
				select(id);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		select(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PoiCategory cate = (PoiCategory) mAdapter.getItem(position);
		List<PoiCategory> poiSubCates = cate.getChildren();

		// A category with no children, or with one child, is searched directly. For example, a
		// category with 3 children not named "全部" opens a child screen listing those 3.
		if (poiSubCates == null || poiSubCates.size() <= 1) {
			doSearch(cate);
		} else {
			// A parent named "全部" is searched as a whole, even though it has children.
			if ((cate.name != null) && (cate.name.equals("全部"))) {
				doSearch(cate);
			} else {
				Intent intent = new Intent(mHost, AroundSearcherFragment.class);
				// The child receives the cursor flag, the current tab and the center point, so it
				// searches the same way as this screen.
				intent.putExtra(EXTRA_IS_SEARCH_BY_CURSOR, isSearchByCursor());
				ArrayList<PoiCategory> tempPoiCategories = new ArrayList<PoiCategory>();
				tempPoiCategories.addAll(poiSubCates);
				intent.putExtra(EXTRA_CATEGORIES, tempPoiCategories);
				intent.putExtra(EXTRA_SELECTED_TAB, mSelectedId);
				intent.putExtra("com.autonavi.xm.extra.LOCATION_POINT", mMapCenterPoint);
				startFragmentForResult(intent, 1);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (mOnPoiQueryResultListener != null) {
			// Unregisters the listener so the shared PoiManager stops calling back into a
			// destroyed fragment.
			mPoiManager.removeOnPoiQueryResultListener(mOnPoiQueryResultListener);
		}
		super.onDestroy();
	}

	/**
	 * Static, so it reaches fragment state only through mFragment.
	 */
	static class CategoryAdapter extends BaseAdapter {
		private PoiCategory[] mPoiCategories;

		private final LayoutInflater mLayoutInflater;
		private final AroundSearcherFragment mFragment;

		public CategoryAdapter(AroundSearcherFragment fragment, Context context) {
			mFragment = fragment;
			mLayoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Returns 0 until setData has been called.
			return mPoiCategories != null ? mPoiCategories.length : 0;
		}

		@Override
		public Object getItem(int position) {
			// An out-of-range position throws ArrayIndexOutOfBoundsException.
			return mPoiCategories != null ? mPoiCategories[position] : null;
		}

		@Override
		public long getItemId(int position) {
			return mPoiCategories != null ? mPoiCategories[position].id : 0;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when no recycled view is offered.
			if (convertView == null) {
				convertView = mLayoutInflater.inflate(R.layout.listitem_poi_cate,
						parent, false);
			}
			TextView itemView = (TextView) convertView
					.findViewById(R.id.txt_location_by_name);
			ImageView iconView = (ImageView) convertView
					.findViewById(R.id.img_poi_category_icon);
			itemView.setText(mPoiCategories[position].name);

			int icon;
			// Sub-category screens take icons from the sub-category table, and top-level screens
			// from the category table, both keyed by category id.
			if (mFragment.mIsSubCate) {
				icon = PoiIconUtils.getPoiSubCategoryIconRes(mFragment.mHost,
						mPoiCategories[position].id);
			} else {
				icon = PoiIconUtils.getPoiCategoryIconRes(mFragment.mHost,
						mPoiCategories[position].id);
			}
			iconView.setBackgroundResource(icon);

			// 保持列表焦点，支持按键操作
			if (!mFragment.mListView.isFocused())
				mFragment.mListView.requestFocus();
			return convertView;
		}

		public void setData(PoiCategory[] categories) {
			// At top level, a leading "全部" entry is dropped. For example, 8 entries headed by it
			// show as 7, and position 0 becomes the old entry 1. Top-level input must be
			// non-empty, because index 0 is read.
			if (!mFragment.mIsSubCate) {
				if ((categories[0] != null) && categories[0].name.equals("全部")) {
					int length = categories.length;
					mPoiCategories = new PoiCategory[length - 1];
					// 第0个位置是“全部”，去除
					for (int i = 1; i < length; ++i) {
						mPoiCategories[i - 1] = categories[i];
					}
				} else {
					mPoiCategories = categories;
				}
			} else {
				// Sub-category lists are kept whole, so "全部" stays tappable and onItemClick
				// handles it.
				mPoiCategories = categories;
			}
			// Tells the list to redraw with the new array.
			notifyDataSetChanged();
		}
	}
}
