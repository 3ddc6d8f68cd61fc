/*
 * Drives a keyword search screen: text typed into an on-screen input method triggers prediction
 * searches whose results fill a paged list, while the editor's search action runs a full search
 * through the inherited Searcher methods. Each edit goes through afterTextChanged to doSearchSync,
 * which counts pending prediction searches in mSyncCount and keeps mSearchSync set until
 * preproccessSearchResult has consumed that many results. Recent keywords and recent cities are
 * kept in SharedPreferences as comma-joined strings, parsed into oldest-first lists and reversed
 * into newest-first lists that back the two record views. The search type from the arguments picks
 * the title, the input type, the preferences key and which Searcher method runs, and the selected
 * admin code limits searches and auto-completion. Choosing a result opens a POI browser, and a POI
 * it returns is passed on as this screen's result.
 */
package com.autonavi.xm.navi.menu.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.model.AdminArea;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.map.AnMapUtils;
import com.autonavi.navigation.api.map.model.LatLng;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.poi.PoiManager;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.ime.InputMethodManager.InputMode;
import com.autonavi.xm.ime.InputMethodManager.OnInputModeChangedListener;
import com.autonavi.xm.ime.InputMethodManager.PredictionAdapter;
import com.autonavi.xm.ime.widget.EditText;
import com.autonavi.xm.ime.widget.InputMethodView;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.base.widget.CircularListView;
import com.autonavi.xm.navi.base.widget.CityKeyListAdapter;
import com.autonavi.xm.navi.base.widget.EditTextSelecterAdapter;
import com.autonavi.xm.navi.base.widget.PagedListView;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.poi.fragment.PoiBrowser;
import com.autonavi.xm.navi.search.SearchResult.PoiListAdapter;
import com.autonavi.xm.navi.search.Searcher;
import com.autonavi.xm.view.ClickRepeater;
import com.autonavi.xm.view.ClickRepeater.OnRepeatListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Searcher for searching a place by keyword, address, intersection, phone
 * number, etc. Support synchronous-search.
 */
public class KeySearcher extends Searcher implements Callback, TextWatcher,
		OnClickListener, OnItemClickListener, OnInputModeChangedListener,
		PredictionAdapter, OnRepeatListener {
	/** Search type for BUNDLE. */
	public static final int SEARCH_TYPE_NAME = 0x00000001;
	/**
	 * Read from EXTRA_SEARCH_TYPE in getSearchType; getSearcherSpName gives each of these except
	 * SEARCH_TYPE_CATEGORY its own preferences file, and CATEGORY falls back to the generic name.
	 */
	public static final int SEARCH_TYPE_ADDRESS = 0x00000002;
	public static final int SEARCH_TYPE_INTERSECTION = 0x00000003;
	public static final int SEARCH_TYPE_PHONE = 0x00000004;
	public static final int SEARCH_TYPE_CATEGORY = 0x00000005;
	public static final int SEARCH_TYPE_AROUND = 0x00000006;

	/**
	 * Argument keys: EXTRA_BASE_POINT holds a BASE_POINT_* value and EXTRA_SEARCH_TYPE a
	 * SEARCH_TYPE_* value; a missing key reads as BASE_POINT_MY_LOC or SEARCH_TYPE_NAME.
	 */
	public static final String EXTRA_BASE_POINT = "extra_base_point";
	public static final String EXTRA_SEARCH_TYPE = "extra_search_type";

	/** Base point type defined as BUNDLE data. */
	public static final int BASE_POINT_MY_LOC = 0;
	public static final int BASE_POINT_MAP_CENTER = 1;
	public static final int BASE_POINT_DEST = 2;
	public static final int BASE_POINT_ALONG_ROUTE = 3;

	/** Request code for picking admin area. */
	public static final int REQUEST_CODE_PICK_AREA = 0;
	/**
	 * Built lazily by getDistanceComparator and reused afterwards; orders POIs by ascending
	 * distance.
	 */
	private Comparator mDistanceComparator;

	private EditText mEtKey;
	private ImageView mImgClear;
	private ImageButton mBtnBack;
	private Button mBtnTestSearch;
	private Button mBtnCityPicker;
	/**
	 * City whose name and code are written to the city record after a search; set from the current
	 * location, the area picker or a city record click.
	 */
	private AdminArea mAdminAreaSelected;
	/**
	 * Mode the input method is in; isNeedPrediction, getPrediction and doSearchSync branch on it,
	 * and onInputModeChanged updates it only after acting on the new mode.
	 */
	private InputMode mCurrentInputMode;

	private InputMethodView mInputMethodView;
	private PoiManager mPoiManager;
	private PoiListAdapter mAdapter;
	private RelativeLayout mPredictionPanel;
	private PagedListView mPagedList;
	private Poi mBasePoint;
	private Bundle mBundle;
	private NavigationMapActivity mHost;

	/**
	 * True when the selected area is the whole country (code 0) or a non-municipal province; it
	 * turns prediction off in isNeedPrediction.
	 */
	private boolean mIsProvince;
	private boolean mIsSearchByPhone = false;

	private String mSearchText;
	/** Current admin code */
	private int mAdminCode = -1;
	private int mSearchType = SEARCH_TYPE_NAME;
	private final boolean mIsSearchByAddress = true;
	private final boolean mIsSearchAround = (mSearchType == SEARCH_TYPE_AROUND);

	/**
	 * While set, preproccessSearchResult sends results into the prediction list instead of
	 * returning false to the superclass.
	 */
	boolean mSearchSync = false;
	/**
	 * Prediction searches issued but not yet answered; each result decrements it and mSearchSync
	 * clears at zero. Example: two quick edits give 2, the first result leaves 1 and keeps sync
	 * mode, the second gives 0 and ends it.
	 */
	private int mSyncCount = 0;

	private View mBtnPageDown, mBtnPageUp;
	private LinearLayout mMarginLayout;

	/**
	 * Newest-first copies of the saved keywords and city names that back the two record adapters;
	 * final, so the same list objects are refilled in place.
	 */
	private final ArrayList mSearchRecordDatas = new ArrayList();
	private final ArrayList mCityRecordDatas = new ArrayList();
	private CircularListView mSearchRecordListView;
	private CircularListView mCityRecordListView;
	private RelativeLayout mlistViewLL;
	private Handler handler;
	private Context mContext = null;
	private SharedPreferences mSp = null;
	private SharedPreferences mCtiySp = null;
	Button mFooterBt;
	View mFooterView;
	boolean isShowInputMethodView = false;
	/**
	 * Oldest-first lists parsed from preferences: keywords, city names, and city codes as strings;
	 * the name and code lists are kept parallel, index for index.
	 */
	private List mSearcherKeyList = new ArrayList();
	private List mCityNameKeyList = new ArrayList();
	private List mCityCodePreKeyList = new ArrayList();
	/**
	 * Newest-first copy of the code list, aligned with mCityRecordDatas so a clicked city row
	 * index finds its code.
	 */
	private final List mCityCodeKeyList = new ArrayList();
	/**
	 * At most five keywords and four cities are kept; adding past the limit drops the oldest entry
	 * at index 0.
	 */
	private final int SEARCHKEYSIZE = 5;
	private final int CITYKEYSIZE = 4;
	/**
	 * Preferences file name for cities, and the two keys inside it that hold the comma-joined
	 * names and codes.
	 */
	private final String mCitySpName = "CityKeyString";
	private final String mCityNameSpName = "CityNameKeyString";
	private final String mCityCodeSpName = "CityCodeKeyString";
	private EditTextSelecterAdapter optionsAdapter = null;
	private CityKeyListAdapter mCityKeyListAdapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this.getActivity();
	}

	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		// Back clears the keyword and the result list every time; if the input method view is
		// showing it is hidden and the key consumed, otherwise the key still goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mEtKey.setText("");
			if (mAdapter != null) {
				mAdapter.setData(null);
			}

			if (isShowInputMethodView) {
				dissMissInputMethodView();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean dispatchKeyEvent(final KeyEvent event) {
		final int keyCode = event.getKeyCode();
		// Enter and D-pad center are consumed here and never reach the superclass, so a full
		// search starts from the editor's search action instead.
		if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	OnEditorActionListener mOnEditorActionListener = new OnEditorActionListener() {
		@Override
		public boolean onEditorAction(final TextView v, final int actionId,
				final KeyEvent event) {
			if (isUserInteractable()) {
				// Clearing mSearchSync first makes doSearch pass true to the Searcher method and
				// makes preproccessSearchResult return false for this result rather than filling
				// the prediction list.
				mSearchSync = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					doSearch(false);
					return true;
				}
			}
			return false;
		}
	};

	/**
	 * Return current base point.
	 */
	private int getBasePointType() {
		// Reads getArguments on each call rather than the cached mBundle; no arguments means
		// BASE_POINT_MY_LOC.
		final Bundle args = getArguments();
		if (args == null) {
			return BASE_POINT_MY_LOC;
		}
		return args.getInt(EXTRA_BASE_POINT, BASE_POINT_MY_LOC);
	}

	private int getSearchType() {
		int searchType = SEARCH_TYPE_NAME;
		if (mBundle != null) {
			searchType = mBundle.getInt(EXTRA_SEARCH_TYPE, SEARCH_TYPE_NAME);
		}
		return searchType;
	}

	@Override
	protected void onCreateView(final Bundle savedInstanceState) {
		// Order matters: the search type is read before initPredictionPanel because setPoiData
		// uses it, the admin code is set before any query, and initSearchRecodeView runs before
		// initCityRecodeView because loading cities writes to the footer button the former finds.
		super.onCreateView(savedInstanceState);
		setContentView(R.layout.searcher_key);
		mPoiManager = AnApi.getInstance().getPoiManager();
		mHost = (NavigationMapActivity) getActivity();

		mBtnBack = (ImageButton) findViewById(R.id.btn_back);
		mBtnBack.setOnClickListener(this);
		// ClickRepeater calls onRepeat while the back button is held, each call deleting another
		// character; the button starts disabled because the field starts empty.
		ClickRepeater.attach(mBtnBack).setOnRepeatListener(this);
		mBtnBack.setEnabled(false);
		mBtnBack.setFocusable(false);

		mBtnCityPicker = (Button) findViewById(R.id.btn_city);
		mBtnCityPicker.setOnClickListener(this);
		mEtKey = (EditText) findViewById(R.id.et_key);
		mEtKey.setOnEditorActionListener(mOnEditorActionListener);
		mEtKey.addTextChangedListener(this);
		// Touching the field brings back the input method view in place of the record lists;
		// returning false lets the field handle the touch as well.
		mEtKey.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!isShowInputMethodView){
					showInputMethodView();
				}
				return false;
			}});
		mImgClear = (ImageView) findViewById(R.id.btn_complete_check);
		mImgClear.setOnClickListener(this);

		mPredictionPanel = (RelativeLayout) findViewById(R.id.prediction_panel);

		mBundle = getArguments();
		mSearchType = getSearchType();

		initPredictionPanel();

		if (mBundle != null) {
			mIsRequestPoi = mBundle.getBoolean("extra_is_request_poi");
		}

		// Seeds the city from the device's current admin code; with no detail found, mAdminCode
		// stays -1 and the city button keeps its text.
		final int myAdminCode = AnMapUtils.getMyAdminCode();
		final AdminAreaDetail areaInfo = AnApi.getInstance().getDataManager().getAdminAreaDetail(myAdminCode);
		if (areaInfo != null) {
			getCityAdminCode(areaInfo);
		}

		if (mSearchType == SEARCH_TYPE_NAME) {
			setTitle(R.string.search_by_name);
		} else if (mSearchType == SEARCH_TYPE_ADDRESS) {
			setTitle(R.string.search_by_address);
		} else if (mSearchType == SEARCH_TYPE_INTERSECTION) {
			setTitle(R.string.search_by_intersection);
		} else if (mSearchType == SEARCH_TYPE_PHONE) {
			setTitle(R.string.search_by_phone_number);
			mIsSearchByPhone = true;
			// Phone searches use a phone keyboard and make setPoiData ask the adapter to show
			// phone numbers.
			mEtKey.setRawInputType(InputType.TYPE_CLASS_PHONE);
		} else if (mSearchType == SEARCH_TYPE_AROUND) {
			setTitle(R.string.search_around_title);
			// Around searches call searchByName without mAdminCode, so the city picker is turned
			// off.
			mBtnCityPicker.setEnabled(false);
			mBtnCityPicker.setFocusable(false);

		} else {
			setTitle(R.string.search_by_name);
		}

		mInputMethodView = (InputMethodView) findViewById(R.id.ime);
		// Show soft keyboard
		getInputMethodManager().showSoftInput(mEtKey);
		mInputMethodView.connect(mEtKey);
		mCurrentInputMode = mInputMethodView.getCurrentInputMode();
		mInputMethodView.setOnInputModeChangedListener(this);

		mInputMethodView.setPredictionAdapter(this);
		// In FIRST_LETTER mode soft key 62 is disabled, as onInputModeChanged also does on
		// entering that mode.
		if(mCurrentInputMode != null && mCurrentInputMode.equals(InputMode.FIRST_LETTER)){
			mInputMethodView.setSoftKeyEnabled(62, false);
		}

		// initSearchRecodeView hides the input method view, so the screen opens showing the record
		// lists.
		initSearchRecodeView();
		initCityRecodeView();
	}

	private void initCityRecodeView() {
		mlistViewLL = (RelativeLayout) findViewById(R.id.listView_ll);
		mCityRecordListView = (CircularListView) mlistViewLL.findViewById(R.id.keysearcher_cityrecorde_listview);

		// Fills the oldest-first lists first, then the newest-first display and code lists that
		// the adapter and row clicks use.
		loadCityKeyFromXml();
		initCityDatas();
		mCityKeyListAdapter = new CityKeyListAdapter(mContext, null, mCityRecordDatas);
		mCityRecordListView.setAdapter(mCityKeyListAdapter);
		mCityRecordListView.setOnItemClickListener(this);
	}

	private void initSearchRecodeView() {
		mlistViewLL = (RelativeLayout) findViewById(R.id.listView_ll);
		mFooterBt = (Button) mlistViewLL
				.findViewById(R.id.keysearcher_footerClear_btn);
		// Clearing empties both preference files and all list pairs, then reloads so the footer
		// shows its empty-state text and becomes unclickable.
		mFooterBt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					clearSearchKeyOnXml();
					loadSearchKeyFromXml();
					initDatas();
					clearCityKeyOnXml();
					loadCityKeyFromXml();
					initCityDatas();
				}
			});
		mSearchRecordListView = (CircularListView) mlistViewLL
				.findViewById(R.id.keysearcher_record_listview);
		// Messages sent to this handler are dispatched to handleMessage below.
		handler = new Handler(this);

		dissMissInputMethodView();
		loadSearchKeyFromXml();

		initDatas();
		optionsAdapter = new EditTextSelecterAdapter(mContext, null,
				mSearchRecordDatas);
		mSearchRecordListView.setAdapter(optionsAdapter);
	}

	final void showInputMethodView() {
		// These two methods show one of the input method view and the record lists and hide the
		// other; isShowInputMethodView records which one is visible.
		isShowInputMethodView = true;
		mlistViewLL.setVisibility(View.GONE);
		mInputMethodView.setVisibility(View.VISIBLE);

	}

	private void dissMissInputMethodView() {
		isShowInputMethodView = false;
		mlistViewLL.setVisibility(View.VISIBLE);
		mInputMethodView.setVisibility(View.GONE);
	}

	/**
	 * Reverses the saved keywords into the display list so the most recent is row 0. Example:
	 * saved [a, b, c] displays as c, b, a.
	 */
	final void initDatas() {
		mSearchRecordDatas.clear();
		if (mSearcherKeyList != null && mSearcherKeyList.size() > 0) {
			for (int i = mSearcherKeyList.size() - 1; i >= 0; i--) {
				mSearchRecordDatas.add(mSearcherKeyList.get(i));
			}
		}
	}

	/**
	 * Does the same for city names and, separately, for codes, keeping mCityRecordDatas and
	 * mCityCodeKeyList aligned by row; the code list is only rebuilt when saved codes exist.
	 */
	final void initCityDatas() {
		mCityRecordDatas.clear();
		if (mCityNameKeyList != null && mCityNameKeyList.size() > 0) {
			for (int i = mCityNameKeyList.size() - 1; i >= 0; i--) {
				mCityRecordDatas.add(mCityNameKeyList.get(i));
			}
		}
		if (mCityCodePreKeyList != null && mCityCodePreKeyList.size() > 0) {
			mCityCodeKeyList.clear();
			for (int i = mCityCodePreKeyList.size() - 1; i >= 0; i--) {
				mCityCodeKeyList.add(mCityCodePreKeyList.get(i));
			}
		}
	}

	/**
	 * Whether the most recently handled search result had any POIs; doSearch(false) saves only
	 * when it is set, so it reflects a search issued earlier, such as the prediction search for
	 * the same text. Reset on resume.
	 */
	private boolean isSaveKeyWord;

	/**
	 * Moves a repeated keyword to the newest end, or appends a new one after dropping the oldest
	 * at the limit of five, then writes the list under the current type's key. Example: [a, b, c]
	 * plus b gives [a, c, b].
	 */
	private void saveSearchKeyToXml(String key) {
		final Editor editor = mSp.edit();
		String preListString = new String();
		int indexOfKey = isTheSameKey(key);
		if (indexOfKey != -1) {
			mSearcherKeyList.remove(indexOfKey);
			mSearcherKeyList.add(key);
		} else {
			if (mSearcherKeyList.size() >= SEARCHKEYSIZE) {
				mSearcherKeyList.remove(0);
			}
			mSearcherKeyList.add(key);
		}
		// Joins with commas, leaving a trailing comma only for a single entry: [a, b, c] becomes
		// "a,b,c" and [a] becomes "a,"; String.split drops trailing empty strings, so both read
		// back as written.
		for (int i = 0; i < mSearcherKeyList.size(); i++) {
			if (i == mSearcherKeyList.size() - 1 && i != 0) {
				preListString = preListString + mSearcherKeyList.get(i);
				break;
			}
			preListString = preListString + mSearcherKeyList.get(i) + ",";

		}
		editor.putString(getSearcherSpName(mSearchType), preListString);
		editor.commit();

	}

	/**
	 * Editor.clear wipes every key in mSp, which is the file opened for the current search type,
	 * so records of types with other file names are untouched.
	 */
	final void clearSearchKeyOnXml() {
		mSearcherKeyList.clear();
		mSearchRecordDatas.clear();
		Editor editor = mSp.edit();
		editor.clear();
		editor.commit();
	}

	final void clearCityKeyOnXml() {
		mCityNameKeyList.clear();
		mCityCodePreKeyList.clear();
		mCityRecordDatas.clear();
		Editor editor = mCtiySp.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Finds an existing entry by name, or by code if the name is new, removes that index from both
	 * lists and appends the new pair, so a city with a known code but another name replaces its
	 * old row; new pairs drop the oldest once four are kept.
	 */
	private void saveCityKeyToXml(String key, String code) {
		final Editor editor = mCtiySp.edit();
		String preNameListString = new String();
		String preCodeListString = new String();
		int index = isTheSameCityKey(key);
		if (index == -1) {
			index = isTheSameCityCodeKey(code);

		}
		if (index == -1) {
			if (mCityNameKeyList.size() >= CITYKEYSIZE) {
				mCityNameKeyList.remove(0);
				mCityCodePreKeyList.remove(0);
			}
			mCityNameKeyList.add(key);
			mCityCodePreKeyList.add(code);
		} else {
			mCityNameKeyList.remove(index);
			mCityNameKeyList.add(key);
			mCityCodePreKeyList.remove(index);
			mCityCodePreKeyList.add(code);
		}

		// Same join as for keywords, done on both lists in step so names and codes keep matching
		// positions.
		for (int i = 0; i < mCityNameKeyList.size(); i++) {
			if (i == mCityNameKeyList.size() - 1 && i != 0) {
				preNameListString = preNameListString + mCityNameKeyList.get(i);
				preCodeListString = preCodeListString
						+ mCityCodePreKeyList.get(i);
				break;
			}
			preNameListString = preNameListString + mCityNameKeyList.get(i)
					+ ",";
			preCodeListString = preCodeListString + mCityCodePreKeyList.get(i)
					+ ",";
		}
		editor.putString(mCityNameSpName, preNameListString);
		editor.putString(mCityCodeSpName, preCodeListString);
		editor.commit();
	}

	/**
	 * Opens the current type's preferences file on first use with mode 0 and reads the key of the
	 * same name. A non-empty value replaces mSearcherKeyList and enables the footer; an empty one
	 * clears the display list and disables it. The adapter is rebuilt over mSearchRecordDatas, so
	 * callers run initDatas afterwards to refill it.
	 */
	final void loadSearchKeyFromXml() {
		// 读取保存在xml中的es读出来
		String mSearchPre = new String();
		if (mSp != null) {
			mSearchPre = (String) mSp.getString(getSearcherSpName(mSearchType),
					mSearchPre);
		} else {
			mSp = mContext.getSharedPreferences(getSearcherSpName(mSearchType),
					0);
			mSearchPre = (String) mSp.getString(getSearcherSpName(mSearchType),
					mSearchPre);
		}
		if (mSearchPre.length() > 0) {
			String[] listPre = mSearchPre.split(",");
			mSearcherKeyList.clear();
			mSearcherKeyList = new ArrayList();
			for (String s : listPre) {
				mSearcherKeyList.add(s);
			}
			mFooterBt.setText(getResources().getString(R.string.clear_countent));
			mFooterBt.setClickable(true);
		} else {
			mSearchRecordDatas.clear();
			mFooterBt.setText(getResources().getString(
					R.string.clear_nocountent));
			mFooterBt.setClickable(false);
		}
		optionsAdapter = new EditTextSelecterAdapter(mContext, null,
				mSearchRecordDatas);
		mSearchRecordListView.setAdapter(optionsAdapter);
		mSearchRecordListView.setOnItemClickListener(this);
	}

	/**
	 * Like loadSearchKeyFromXml for the city file: names and codes are parsed separately into the
	 * oldest-first lists. It enables the footer when names exist but does not disable it, leaving
	 * that to the keyword load.
	 */
	final void loadCityKeyFromXml() {
		// 读取保存在xml中的es读出来
		String mCityPreName = new String();
		String mCityPreCode = new String();
		if (mCtiySp != null) {
			mCityPreName = (String) mCtiySp.getString(mCityNameSpName,
					mCityPreName);
			mCityPreCode = (String) mCtiySp.getString(mCityCodeSpName,
					mCityPreCode);
		} else {
			mCtiySp = mContext.getSharedPreferences(mCitySpName, Context.MODE_PRIVATE);
			mCityPreName = (String) mCtiySp.getString(mCityNameSpName,
					mCityPreName);
			mCityPreCode = (String) mCtiySp.getString(mCityCodeSpName,
					mCityPreCode);
		}
		if (mCityPreName.length() > 0) {
			String[] preName = mCityPreName.split(",");
			mCityNameKeyList.clear();
			mCityNameKeyList = new ArrayList();
			for (String s : preName) {
				mCityNameKeyList.add(s);
			}
			mFooterBt.setText(getResources().getString(R.string.clear_countent));
			mFooterBt.setClickable(true);
		} else {
			mCityRecordDatas.clear();
		}

		if (mCityPreCode.length() > 0) {
			String[] preCode = mCityPreCode.split(",");
			mCityCodePreKeyList.clear();
			mCityCodePreKeyList = new ArrayList();
			for (String code : preCode) {
				mCityCodePreKeyList.add(code);
			}
		}
		mCityKeyListAdapter = new CityKeyListAdapter(mContext, null,
				mCityRecordDatas);
		mCityRecordListView.setAdapter(mCityKeyListAdapter);
		mCityRecordListView.setOnItemClickListener(this);
	}

	/**
	 * Gives each search type its own preferences file and key; any other type, including
	 * SEARCH_TYPE_CATEGORY, uses the generic name.
	 */
	private String getSearcherSpName(int searchType) {
		String spName = "SearcherKeyString";
		if (searchType == SEARCH_TYPE_NAME) {
			spName = "SearcherKeyStringForName";
		} else if (searchType == SEARCH_TYPE_ADDRESS) {
			spName = "SearcherKeyStringForAddress";
		} else if (searchType == SEARCH_TYPE_INTERSECTION) {
			spName = "SearcherKeyStringForIntersection";
		} else if (searchType == SEARCH_TYPE_PHONE) {
			spName = "SearcherKeyStringForPhone";
		} else if (searchType == SEARCH_TYPE_AROUND) {
			spName = "SearcherKeyStringForAround";
		}
		return spName;
	}

	/**
	 * Linear scan returning the first index equal to the key, or -1; the next two methods do the
	 * same for city names and city codes.
	 */
	private int isTheSameKey(String key) {
		int index = -1;
		for (int i = 0; i < mSearcherKeyList.size(); i++) {
			if (key.equals(mSearcherKeyList.get(i))) {
				index = i;
				break;
			}
		}
		return index;
	}

	private int isTheSameCityKey(String key) {
		int index = -1;
		for (int i = 0; i < mCityNameKeyList.size(); i++) {
			if (key.equals(mCityNameKeyList.get(i))) {
				index = i;
				break;
			}
		}
		return index;
	}

	private int isTheSameCityCodeKey(String key) {
		int index = -1;
		for (int i = 0; i < mCityCodePreKeyList.size(); i++) {
			if (key.equals(mCityCodePreKeyList.get(i))) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Binds the paged result list and its page buttons, then calls setPoiData(null) so the list
	 * starts empty with both page buttons hidden.
	 */
	private void initPredictionPanel() {
		mPagedList = (PagedListView) findViewById(R.id.paged_list);
		mBtnPageDown = (View) findViewById(R.id.btn_page_down);
		mBtnPageUp = (View) findViewById(R.id.btn_page_up);
		mMarginLayout = (LinearLayout) findViewById(R.id.ll_allmargin);
		mPagedList.setPageDownButton(R.id.btn_page_down);
		mPagedList.setPageUpButton(R.id.btn_page_up);
		mPagedList.setOnItemClickListener(this);
		mAdapter = new PoiListAdapter(this.getActivity());
		mPagedList.setAdapter(mAdapter);
		setPoiData(null);

	}

	/**
	 * Sends one ACTION_DOWN delete key event to the field, removing one character before the
	 * cursor.
	 */
	private void doBtnTextBackClicked() {
		mEtKey.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_DEL));
	}

	public void onClick(final View view) {
		final int id = view.getId();

		// The area picker answers through onActivityResult with REQUEST_CODE_PICK_AREA.
		if (id == R.id.btn_city) {
			startFragmentForResult(new Intent(getActivity(), AreaPicker.class),
					REQUEST_CODE_PICK_AREA);
		} else if (id == R.id.btn_back) {
			doBtnTextBackClicked();
		} else if (id == R.id.btn_complete_check) {
			if (!TextUtils.isEmpty(mEtKey.getText())) {
				mEtKey.setText("");
			}
		}
	}

	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {

	}

	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {

	}

	/**
	 * Every edit updates the back and clear controls and starts a prediction search; an empty
	 * field disables and unpresses the back button and hides the clear icon.
	 */
	public void afterTextChanged(final Editable editable) {
		mSearchText = editable.toString();

		if (TextUtils.isEmpty(mSearchText)) {
			mBtnBack.setPressed(false);
			mBtnBack.setEnabled(false);
			mBtnBack.setFocusable(false);
			mImgClear.setVisibility(View.INVISIBLE);
		} else {
			mBtnBack.setEnabled(true);
			mBtnBack.setFocusable(true);
			mImgClear.setVisibility(View.VISIBLE);
		}
		doSearchSync(mSearchText);
	}

	/**
	 * Used in FIRST_LETTER mode to enable only letter keys that occur in auto-complete results for
	 * the prefix. An empty prefix enables all 26 letters; a prefix with no results disables all of
	 * them. Example: prefix "BJ" returning "BJDX" and "BJZ" enables only B, J, D, X and Z.
	 */
	private void updateSoftKeyboard(String prefixKey) {
		if (mDataManager == null) {
			return;
		}
		// For this admin code the prefix is dropped, which enables every letter key.
		if (mAdminCode == 500000) {
			prefixKey = "";
		}

		if (prefixKey != null) {
			prefixKey.trim();
		}

		Set<Character> enabledKeys = null;
		final boolean allDisable = TextUtils.isEmpty(prefixKey);
		if (!allDisable) {
			// Query type 1, or 4 for intersection searches, matching the FIRST_LETTER types used
			// in getPrediction.
			int queryType = 1;
			if (mSearchType == SEARCH_TYPE_INTERSECTION) {
				queryType = 4;
			}

			List<String> keys = mPoiManager.queryAutoComplete(prefixKey,
					mAdminCode, queryType);
			if (keys != null && keys.size() > 0) {
				enabledKeys = new HashSet<Character>(26);
				for (int i = 0, size = keys.size(); i < size; i++) {
					String key = keys.get(i);
					for (int x, len = key.length(), j = len - 1; j >= 0; j--) {
						x = key.charAt(j);
						enabledKeys.add((char) x);
					}
				}
			}
		}

		// Enable only the letter keys that can continue an auto-complete result.
		for (char c = 'A'; c <= 'Z'; c++) {
			if (mInputMethodView != null) {
				// c + 29 - 65 maps 'A'..'Z' to soft key indices 29..54.
				mInputMethodView.setSoftKeyEnabled(c + 29 - 65, enabledKeys == null ? allDisable
						: enabledKeys.contains(c));
			}
			// Keeps the cursor at the end of the text; it runs once per letter.
			mEtKey.setSelection(mEtKey.getText().length());
		}

	}

	/**
	 * Prediction applies to the three typed modes and is off when a province or the whole country
	 * is selected; handwriting is handled separately in doSearchSync.
	 */
	private boolean isNeedPrediction(InputMode inputMode) {
		if (inputMode == InputMode.FIRST_LETTER
				|| inputMode == InputMode.PINYIN
				|| inputMode == InputMode.LATIN) {
			// return true if not only search city
			return !mIsProvince;
		}
		return false;
	}

	@Override
	public void onInputModeChanged(InputMode inputMode) {
		// Entering FIRST_LETTER from another mode clears the field and the results; staying in
		// FIRST_LETTER returns at once.
		if(inputMode.equals(InputMode.FIRST_LETTER)){
			if(mCurrentInputMode.equals(InputMode.FIRST_LETTER)){
				return;
			}
			if (!TextUtils.isEmpty(mEtKey.getText().toString())) {
				mEtKey.setText("");
				setPoiData(null);
			}
		}
		
		if(inputMode.equals(InputMode.FIRST_LETTER)){
			mInputMethodView.setSoftKeyEnabled(62, false);
		}
		
		// Prediction modes show the panel and rerun the search for the current text; handwriting
		// removes the panel from layout (GONE), while other modes only hide it (INVISIBLE) and
		// keep its space.
		if (isNeedPrediction(inputMode)) {
			setPredictionPanel();
			doSearchSync(mEtKey.getText().toString());
		} else if (inputMode.equals(InputMode.HANDWRITING)) {
			mPredictionPanel.setVisibility(View.GONE);
		} else {
			mPredictionPanel.setVisibility(View.INVISIBLE);
		}
		mCurrentInputMode = inputMode;
		// Pinyin hides the margin layout and turns all 26 letter keys back on, undoing limits set
		// by updateSoftKeyboard in FIRST_LETTER mode.
		if (!mCurrentInputMode.equals(InputMode.PINYIN)) {
			mMarginLayout.setVisibility(View.VISIBLE);
		}else{
			mMarginLayout.setVisibility(View.GONE);
			for (char c = 'A'; c <= 'Z'; c++) {
				if (mInputMethodView != null) {
					mInputMethodView.setSoftKeyEnabled(c + 29 - 65, true);
				}
			}
		}
	}

	@Override
	public String[] getPrediction(final String prefix) {
		// Returns null when no POI manager exists or the field is blank. Query type is 0 normally,
		// 1 in FIRST_LETTER, and for intersections 3, or 4 in FIRST_LETTER; a failing query is
		// logged and treated as no results.
		if (mPoiManager == null
				|| TextUtils.isEmpty(mEtKey.getText().toString().trim())) {
			return null;
		}

		int queryType = 0;
		if (mCurrentInputMode == InputMode.FIRST_LETTER) {
			queryType = 1;
		}
		switch (mSearchType) {
			case SEARCH_TYPE_INTERSECTION:
				if (mCurrentInputMode == InputMode.FIRST_LETTER) {
					queryType = 4;
				} else {
					queryType = 3;
				}
				break;
			default:
				break;
		}

		String[] result = null;
		List<String> keys = null;
		try {
			keys = mPoiManager.queryAutoComplete(prefix, mAdminCode, queryType);
		} catch (Exception e) {
			Log.v("times", "mPoiManager.queryAutoComplete error");
		}
		
		// An empty or null list yields null, not an empty array.
		if (keys != null && keys.size() > 0) {
			result = new String[keys.size()];

			for (int j = 0; j < keys.size(); j++) {
				result[j] = keys.get(j);
			}
		}

		return result;
	}

	private void setPredictionPanel() {
		// Shows the panel and refocuses the field so typing continues there.
		mPredictionPanel.setVisibility(View.VISIBLE);
		mEtKey.requestFocus();
	}

	public static final int MAX_PREDICTION_POI_NUMBER = 10;

	private void setPoiData(Poi[] poi) {
		// Caps the list at MAX_PREDICTION_POI_NUMBER in the given order: 25 results show the first
		// 10. Null clears the list and hides both page buttons; any array, even empty, shows them.
		if (poi != null && poi.length > MAX_PREDICTION_POI_NUMBER) {
			Poi[] newPois = new Poi[MAX_PREDICTION_POI_NUMBER];
			for (int i = 0; i < newPois.length; i++) {
				newPois[i] = poi[i];
			}
			poi = newPois;
		}
		mAdapter.setData(poi);
		mAdapter.isShowPhone(mIsSearchByPhone);
		// Detail addresses are shown only for address searches.
		mAdapter.toggleShowDetailAddress((mSearchType == SEARCH_TYPE_ADDRESS));

		if (mBtnPageDown != null && mBtnPageUp != null) {
			mBtnPageDown.setVisibility(poi == null ? View.INVISIBLE
					: View.VISIBLE);
			mBtnPageUp.setVisibility(poi == null ? View.INVISIBLE
					: View.VISIBLE);
		}
	}

	@Override
	protected void handleMyLocationResult(final MyLocation me) {
		// Only the device-location and along-route base points use the current position to look up
		// an admin area.
		if (getBasePointType() == BASE_POINT_MY_LOC
				|| getBasePointType() == BASE_POINT_ALONG_ROUTE) {
			requestAdminAreaDetail(me.position);
		}
	}

	@Override
	protected void handleAdminAreaDetailResult(
			final AdminAreaDetail administrativeArea) {
		super.handleAdminAreaDetailResult(administrativeArea);
	}

	private void getCityAdminCode(final AdminAreaDetail administrativeArea) {
		// Integer division drops the last two digits to get the city-level code: 110105 becomes
		// 110100. Municipalities show their province name.
		mAdminCode = (administrativeArea.adminCode / 100) * 100;
		String cityName = administrativeArea.cityName;
		if (administrativeArea.isMunicipality() == true) {
			cityName = administrativeArea.provinceName;
		}
		mBtnCityPicker.setText(cityName);
		mAdminAreaSelected = new AdminArea(mAdminCode,  cityName,null,null);
	}
	
	private void setAdminArea(final int code, final String name) {
		mBtnCityPicker.setText(name);
		mAdminCode = code;
		// Code 0 counts as province-level; a municipality never does; otherwise a code ending in
		// 0000 does. Example: 440000 sets mIsProvince, 440100 clears it.
		if (code == 0) {
			mIsProvince = true;
		} else {
			AdminAreaDetail admin = AnApi.getInstance().getDataManager().getAdminAreaDetail(
					code);
			if (admin.isMunicipality() == true) {
				mIsProvince = false;
				return;
			}
			mIsProvince = (String.valueOf(code).endsWith("0000"));
		}
	}

	@Override
	public int getMode() {
		// 0: Chinese, 1: English
		return Locale.CHINESE.getLanguage().equals(
				getResources().getConfiguration().locale.getLanguage()) ? 0 : 1;
	}

	private Comparator getDistanceComparator() {
		if (mDistanceComparator == null) {
			mDistanceComparator = new Comparator<Poi>() {
				public int compare(final Poi poi1, final Poi poi2) {
					// Subtraction gives ascending distance order, nearest first.
					return poi1.getDistance() - poi2.getDistance();
				}
			};
		}
		return mDistanceComparator;
	}

	/**
	 * Remembers whether the last search had results. In sync mode the results
	 * are shown in the prediction list and true is returned.
	 */
	@Override
	protected boolean preproccessSearchResult(Poi[] result) {
		if (result != null && result.length > 0) {
			isSaveKeyWord = true;
		} else {
			isSaveKeyWord = false;
		}
		// Outside sync mode the result is left to the superclass by returning false.
		if (!mSearchSync) {
			return false;
		}
		// Around results are sorted nearest first before display.
		if (mSearchType == SEARCH_TYPE_AROUND && result != null) {
			Arrays.sort(result, getDistanceComparator());
		}
		// A result arriving after the field was emptied is dropped, so the list stays empty.
		if (mEtKey.getText().length() == 0) {
			result = null;
		}
		setPoiData(result);
		// Each handled result answers one pending prediction search.
		--mSyncCount;
		if (mSyncCount == 0) {
			mSearchSync = false;
		}
		return true;
	}

	/**
	 * Validates the keyword, records keyword and city when called with false and the last result
	 * had hits, then dispatches on mSearchType. The flag given to the Searcher methods is the
	 * inverse of mSearchSync: false during prediction searches, true after the editor's search
	 * action cleared it.
	 */
	final void doSearch(Boolean isSync) {
		// Firstly, prepare and check search keyword.
		String key = mEtKey.getText().toString();
		LogUtil.d("times", "keyword = "+key);
		if (key == null || key.isEmpty()) {
			mHost.showToast(R.string.warning_search_keyword);
			return;
		}
		key = key.trim();
		// Text of only spaces trims to empty and gets the first-letter warning in FIRST_LETTER
		// mode, the general warning otherwise.
		if (key.length() <= 0) {
			mHost.showToast( (mCurrentInputMode == InputMode.FIRST_LETTER? R.string.warning_search_keyword_first_letter : R.string.warning_search_keyword));
			mEtKey.requestFocus();
			return;
		}
		
		if (!isSync && isSaveKeyWord) {
			saveSearchKeyToXml(key);
			loadSearchKeyFromXml();
			initDatas();
			// The city is saved with the keyword so the city record follows the same recency
			// order.
			if(mAdminAreaSelected != null){
				saveCityKeyToXml(mAdminAreaSelected.name, String.valueOf(mAdminAreaSelected.adminCode));
				loadCityKeyFromXml();
				initCityDatas();
			}
		}
			
		boolean isSyncTemp = mSearchSync ? false : true;
		switch (mSearchType) {
			// Search by name -- master category.
			case SEARCH_TYPE_NAME:
				searchByKeyword(key, isSyncTemp, mAdminCode);
				break;

			// Search by address.
			case SEARCH_TYPE_ADDRESS:
				searchByAddress(key, isSyncTemp, mAdminCode);
				break;

			// Search intersection.
			case SEARCH_TYPE_INTERSECTION:
				searchIntersection(key, isSyncTemp, mAdminCode);
				break;

			// Searh by phone number.
			case SEARCH_TYPE_PHONE:
				searchByPhone(key, isSyncTemp, mAdminCode);
				break;

			// Search by category -- sub category.
			case SEARCH_TYPE_CATEGORY:
				// Category searches go through searchIntersection like intersection searches.
				searchIntersection(key, isSyncTemp, mAdminCode);
				break;
			case SEARCH_TYPE_AROUND:
				// Around searches call searchByName and do not pass mAdminCode.
				searchByName(null, 0, key, isSyncTemp);
				break;

			default:
				break;
		}
	}

	/**
	 * Do sync-search for the prediction list while the text is being typed.
	 */
	private void doSearchSync(String text) {
		// Each search path bumps mSyncCount before doSearch(true), and preproccessSearchResult
		// decrements it per result; blank text in a prediction mode clears the list without
		// searching.
		if (isNeedPrediction(mCurrentInputMode)) {
			if (mCurrentInputMode == InputMode.FIRST_LETTER) {
				// In FIRST_LETTER the allowed letter keys are recomputed on every edit, and blank
				// text enables all letters.
				updateSoftKeyboard(text.trim());
			}
			if (TextUtils.isEmpty(text.trim())) {
				setPoiData(null);
			} else {
				mSearchSync = true;
				mSyncCount++;
				doSearch(true);
			}
		}
		// Handwriting searches only on non-blank text and leaves the list as it is when blank.
		if (mCurrentInputMode == InputMode.HANDWRITING
				&& !TextUtils.isEmpty(text.trim())) {
			mSearchSync = true;
			++mSyncCount;
			doSearch(true);
		}
	}

	/**
	 * Called when result event returned.
	 * 
	 * if request code is REQUEST_CODE_PICK_AREA, result data holds administrate
	 * area information. Otherwise holds Poi information.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picked area replaces the selected city and recomputes mIsProvince through
		// setAdminArea.
		if (requestCode == REQUEST_CODE_PICK_AREA && resultCode == Activity.RESULT_OK) {
			final AdminArea adminArea = data.getParcelableExtra("com.autonavi.xm.extra.ADMIN_AREA_INFO");
			if (adminArea != null) {
				mAdminAreaSelected = adminArea;
				setAdminArea(adminArea.adminCode,
						adminArea.name);
			}
		}

		// Request code 1 is the POI browser started from onItemClick; a returned POI is passed on
		// as this screen's result and the screen closes.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			final Poi poi = data.getParcelableExtra("com.autonavi.xm.extra.POI");
			if (poi != null) {
				setResult(Activity.RESULT_OK, data);
				popBack();
			}
		}
	}

	public void onItemClick(AdapterView parent, View viewChild, int itemPos,
			long paramLong) {
		if (parent == mCityRecordListView) {
			// City rows map to mCityCodeKeyList by index because both lists are newest-first.
			mAdminCode = Integer.parseInt((String) mCityCodeKeyList.get(itemPos));
			mBtnCityPicker.setText((CharSequence) mCityRecordDatas.get(itemPos));
			mAdminAreaSelected = new AdminArea(mAdminCode, (String)mCityRecordDatas.get(itemPos), null, null);
		} else if (parent == mSearchRecordListView) {
			// A keyword record fills the field with the cursor at the end and reopens the input
			// method; setText also runs afterTextChanged, which starts a prediction search.
			mEtKey.setText((CharSequence) mSearchRecordDatas.get(itemPos));
			mEtKey.setSelection(((String) mSearchRecordDatas.get(itemPos)).length());
			showInputMethodView();
		} else if (parent == mPagedList) {
			// Firstly, prepare and check search keyword.
			String key = mEtKey.getText().toString();
			if (key == null || key.isEmpty()) {
				return;
			}
			key = key.trim();
			if (key.length() <= 0) {
				mHost.showToast( (mCurrentInputMode == InputMode.FIRST_LETTER? R.string.warning_search_keyword_first_letter : R.string.warning_search_keyword));
				mEtKey.requestFocus();
				return;
			}
			
			saveSearchKeyToXml(key);
			loadSearchKeyFromXml();
			initDatas();
			if(mAdminAreaSelected != null){
				saveCityKeyToXml(mAdminAreaSelected.name, String.valueOf(mAdminAreaSelected.adminCode));
				loadCityKeyFromXml();
				initCityDatas();
			}
			Intent intent = new Intent(mHost, PoiBrowser.class);
			intent.putExtra("com.autonavi.xm.extra.POI", (Poi) viewChild.getTag());
			intent.putExtra("extra_enable_around_search", mSearchType != SEARCH_TYPE_AROUND);
			intent.putExtra("extra_is_request_poi", mIsRequestPoi);
			// When the caller asked for a POI, the browser starts for result with code 1 so
			// onActivityResult can pass the choice back.
			if (mIsRequestPoi) {
				startFragmentForResult(intent, 1);
			} else {
				startFragment(intent);
			}
		}
		

	}

	@Override
	protected void handleRoutePointResult(Poi[] pois) {
		// Only the destination base point uses route points; an empty route shows a warning and
		// closes the screen, otherwise the admin area of the last point is requested.
		if (getBasePointType() != BASE_POINT_DEST) {
			return;
		} else if (pois == null || pois.length == 0) {
			mHost.showToast(R.string.fail_to_get_dest);
			popBack();
		} else {
			Poi poi = pois[pois.length - 1];
			requestAdminAreaDetail(poi.getLatLng());
		}
	}

	private void requestAdminAreaDetail(LatLng center) {
		mDataManager.getAdminAreaDetail(center);
	}

	public boolean handleMessage(Message msg) {
		Bundle b = msg.getData();
		// what 1 restores a keyword record by index and reopens the input method, like a record
		// click; what 2 sets the admin code and city label from a city record but leaves
		// mAdminAreaSelected unchanged.
		switch (msg.what) {
			case 1:
				int selIndexforName = b.getInt("selIndex");
				mEtKey.setText((CharSequence) mSearchRecordDatas.get(selIndexforName));
				mEtKey.setSelection(((String) mSearchRecordDatas.get(selIndexforName)).length());
				showInputMethodView();
				break;
			case 2:
				int selIndexforCode = b.getInt("selIndex");
				mAdminCode = Integer.parseInt((String) mCityCodeKeyList.get(selIndexforCode));
				mBtnCityPicker.setText((CharSequence) mCityRecordDatas.get(selIndexforCode));
				break;
			default:
				break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

	@Override
	public void onResumeView() {
		// Restores the margin and panel state for the current mode and clears isSaveKeyWord, so a
		// keyword is saved only after a result arrives on this resume. Outside prediction modes
		// the list is cleared and an empty prefix re-enables every letter key; phone searches in
		// handwriting mode return before that.
		super.onResumeView();
		if (mCurrentInputMode.equals(InputMode.PINYIN)) {
			mMarginLayout.setVisibility(View.GONE);
		}else{
			mMarginLayout.setVisibility(View.VISIBLE);
		}
		isSaveKeyWord = false;
		if (isNeedPrediction(mCurrentInputMode)) {
			setPredictionPanel();
			if (!TextUtils.isEmpty(mSearchText)) {
				doSearchSync(mSearchText);
			}
		} else {
			if (mCurrentInputMode.equals(InputMode.HANDWRITING)) {
				if (mSearchType == SEARCH_TYPE_PHONE) {
					return;
				}
				mPredictionPanel.setVisibility(View.GONE);
			} else {
				mPredictionPanel.setVisibility(View.INVISIBLE);
			}
			mAdapter.setData(null);
			updateSoftKeyboard("");
		}
	}

	@Override
	public void onDetach() {
		// Clears the result list's data when the fragment detaches.
		super.onDetach();
		if (mAdapter != null) {
			mAdapter.setData(null);
		}
	}

	@Override
	public void onDestroy() {
		// Disconnects the input method from the field and releases it before the superclass
		// teardown.
		if (mInputMethodView != null) {
			mInputMethodView.disconnect();
			mInputMethodView.release();
		}
		super.onDestroy();

	}

	@Override
	public void onRepeat(View v) {
		// Each repeat tick while the back button is held deletes one more character.
		doBtnTextBackClicked();
	}

	@Override
	public void onRepeatEnd(View v) {

	}

	@Override
	public void onRepeatStart(View v) {

	}
}
