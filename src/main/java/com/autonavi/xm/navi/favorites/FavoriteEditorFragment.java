/*
 * Edits a favorite place and saves it through the navigation API's FavoriteManager, starting from
 * one of four sources picked by the arguments: the location, the map center, an existing favorite
 * or a POI. onCreateView fills the name, address and telephone fields from that source, and
 * tapping a field opens FieldEditor, whose result onActivityResult writes back. Confirm, the home
 * and company items and the delete dialog save or remove the entry, then post the outcome to a
 * main-thread handler whose handle methods show toasts, set a result and pop back. mEditType and
 * the home/company flags are shared state read along that path.
 */
package com.autonavi.xm.navi.favorites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.AnException;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.favorite.FavoriteManager;
import com.autonavi.navigation.api.favorite.model.FavoriteCategory;
import com.autonavi.navigation.api.favorite.model.FavoritePoi;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.map.model.MapCursorInfo;
import com.autonavi.navigation.api.map.model.MyLocation;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.util.CommonUtil;
import com.autonavi.xm.navi.base.util.Formatter;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog.Builder;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;

/**
 * Acts as its own click listener: onClick dispatches on view id for every clickable view,
 * including the color buttons in the category popup.
 */
public class FavoriteEditorFragment extends NaviFragment implements OnClickListener {

	/**
	 * Argument key holding one of the EDIT_TYPE_ values; onCreateView falls back to
	 * EDIT_TYPE_FAVORITE_POI when it is absent.
	 */
	public static final String EXTRA_FAV_EDITOR_TYPE = "com.autonavi.xm.extra.FAV_EDITOR_TYPE";
	public static final int EDIT_TYPE_MY_LOCATION = 1;
	public static final int EDIT_TYPE_MAP_CENTER_INFO = 2;
	public static final int EDIT_TYPE_FAVORITE_POI = 3;
	public static final int EDIT_TYPE_POI = 4;

	/**
	 * Argument keys for the parcelable source object; only the one matching the edit type is read,
	 * and EXTRA_FAVORITE_POI also keys the result intent.
	 */
	public static final String EXTRA_MY_LOCATION = "com.autonavi.xm.extra.MY_LOCATION";
	public static final String EXTRA_MAP_CENTER_INFO = "com.autonavi.xm.extra.MAP_CENTER_INFO";
	public static final String EXTRA_FAVORITE_POI = "com.autonavi.xm.extra.FAVORITE_POI";
	public static final String EXTRA_POI = "com.autonavi.xm.extra.POI";

	private NavigationMapActivity mHost;
	private FavoriteManager mFavoriteManager;
	private AnMap mAnMap;

	/**
	 * Set once in onCreateView and consulted by every save and result handler to pick its branch.
	 */
	private int mEditType;
	/**
	 * Icon id of the entry; setIcon keeps it and the picker image in step, plain saves store it,
	 * and home and company saves use 2 and 3 instead.
	 */
	private int mIcon;
	private EditText mEtName;
	private EditText mEtTelephone;
	private EditText mEtAddress;
	private MyLocation mMyLocation;
	private MapCursorInfo mMapCenterInfo;
	private FavoritePoi mFavoritePoi;
	private FavoritePoi mNewFavoritePoi;
	private Poi mPoi;

	private PopupWindow mPpCategoriesPanel;
	private ImageButton mBtnCatePicker;
	private NaviAlertDialog mDlgDeleteItem;
	private NaviAlertDialog mDlgResetCompany;
	private NaviAlertDialog mDlgResetHome;
	private static final int DIALOG_ID_DELETE_ITEM = 1;
	private static final int DIALOG_ID_RESET_HOME = 2;
	private static final int DIALOG_ID_RESET_COMPANY = 3;
	private static final int REQUEST_CODE_EDIT_FIELD = 1;
	private static final int HONGKONG_AREA_CODE = 852;
	private static final int MACAO_AREA_CODE = 853;
	// 电话区号，如北京是 010
	private String mAreaTelCode = "";

	/**
	 * mIsSetCompany and mIsSetHome record whether a company or home entry already exists, which
	 * decides between saving at once and asking to replace it.
	 */
	private boolean mIsSetCompany = false;
	private boolean mIsSetHome = false;
	/**
	 * True when the last home/company action targeted home; setHomeOrCompany and
	 * handleFavoriteAdded read it to pick the category, icon and toast.
	 */
	private boolean mIsHomeCompany = false;
	/**
	 * Marks that the pending added message came from confirm, so handleFavoriteAdded shows the
	 * confirm toast instead of the home/company one; it is cleared there.
	 */
	private boolean mIsClickConfirm = false;
	private static final int WHAT_ON_FAVORITE_ADDED = 0;
	private static final int WHAT_ON_FAVORITE_DELETED = 1;
	private static final int WHAT_ON_FAVORITE_MODIFIED = 2;
	
	/**
	 * Delivers save and delete outcomes on the main looper. Messages are posted only while
	 * isOnTop(), and each carries its result in obj: an AnException that is null on success, or a
	 * Boolean.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_ON_FAVORITE_ADDED:
				handleFavoriteAdded((AnException) msg.obj);
				break;
			case WHAT_ON_FAVORITE_DELETED:
				handleFavoriteDeleted((Boolean) msg.obj);
				break;
			case WHAT_ON_FAVORITE_MODIFIED:
				handleFavoriteModified((Boolean) msg.obj);
				break;
			}
		}
	};

	/**
	 * Package-private so CountDown can rewrite the confirm label; mIsCountingDown is likewise
	 * cleared by CountDown.onFinish.
	 */
	TextView mTextConfirm;
	boolean mIsCountingDown = false;
	private CountDown mCountDown;
	/**
	 * A 10000 ms timer ticking every 1000 ms, used by startCountDown.
	 */
	private static final int MILLIS_IN_FUTURE = 10000;
	private static final int COUNT_DOWN_INTERVAL = 1000;

	public FavoriteEditorFragment() {
	}

	/**
	 * Reads the edit type and its source object, leaves at once if none was given, then fills the
	 * fields and wires the listeners; the fields must be bound here before any save method reads
	 * them.
	 */
	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setTitle(R.string.qx_naviold_edit_favorite);
		setContentView(R.layout.favorite_editor);

		mHost = (NavigationMapActivity) getActivity();
		mAnMap = mHost.getAnMap();
		mFavoriteManager = AnApi.getInstance().getFavoriteManager();

		Bundle args = getArguments();
		mEditType = args.getInt(EXTRA_FAV_EDITOR_TYPE,
				EDIT_TYPE_FAVORITE_POI);
		switch (mEditType) {
		case EDIT_TYPE_MY_LOCATION:
			mMyLocation = args.getParcelable(EXTRA_MY_LOCATION);
			break;
		case EDIT_TYPE_MAP_CENTER_INFO:
			mMapCenterInfo = args.getParcelable(EXTRA_MAP_CENTER_INFO);
			break;
		case EDIT_TYPE_FAVORITE_POI:
			mFavoritePoi = args.getParcelable(EXTRA_FAVORITE_POI);
			break;
		case EDIT_TYPE_POI:
			mPoi = args.getParcelable(EXTRA_POI);
		}

		// A missing or unmatched argument leaves all four sources null, so the fragment pops back
		// before touching any view.
		if (mFavoritePoi == null && mMyLocation == null && mMapCenterInfo==null && mPoi == null) {
			popBack();
			return;
		}

		mEtName = (EditText) findViewById(R.id.favorite_editor_et_name);
		mEtTelephone = (EditText) findViewById(R.id.favorite_editor_et_tel);
		mEtAddress = (EditText) findViewById(R.id.favorite_editor_et_address);
		mBtnCatePicker = (ImageButton) findViewById(R.id.favorite_editor_ibtn_cate_picker);
		mTextConfirm = (TextView) findViewById(R.id.favorite_editor_tv_confirm);

		View viewItemDelete = findViewById(R.id.favorite_editor_item_delete);

		switch (mEditType) {
		case EDIT_TYPE_FAVORITE_POI:
			mIcon = mFavoritePoi.iconId;
			mEtName.setText(mFavoritePoi.poi.getName());

			// Prefers the stored address and falls back to one formatted from the POI when it is
			// null or empty; a null result leaves the field as laid out.
			String strAddress = "";
			if (null != mFavoritePoi.poi.getAddress()
					&& 0 != mFavoritePoi.poi.getAddress().length()) {
				strAddress = mFavoritePoi.poi.getAddress();
			} else {
				strAddress = Formatter.formatBriefAddress(mHost, 
						mFavoritePoi.poi);
			}
			if (strAddress != null) {
				mEtAddress.setText(strAddress);
			}

			// getTelCode must run first because it sets the prefix: for area code 10 and tel
			// 12345678 the field shows 010-12345678, while an empty tel gets no prefix.
			getTelCode(mFavoritePoi.poi);
			if (null != mFavoritePoi.poi.getTel()
					&& mFavoritePoi.poi.getTel().length() > 0) {
				mEtTelephone.setText(mAreaTelCode + mFavoritePoi.poi.getTel());
			} else {
				mEtTelephone.setText(mFavoritePoi.poi.getTel());
			}

			// Only an existing favorite can be deleted; the other sources disable the delete item
			// and make it unfocusable through setViewStates.
			viewItemDelete.setOnClickListener(this);
			break;
		case EDIT_TYPE_MY_LOCATION:
			// Location and map-center sources start with icon 1 and take the road name as the
			// name; they carry no telephone, so that field is left as laid out.
			mIcon = 1;
			mEtName.setText(mMyLocation.roadName);

			// The position is wrapped in a bare Poi only so Formatter can build an address from
			// it.
			String strMyLoc = Formatter.formatBriefAddress(mHost, new Poi(
					mMyLocation.position));
			if (strMyLoc != null) {
				mEtAddress.setText(strMyLoc);
			}
			setViewStates(viewItemDelete, false);
			break;
		case EDIT_TYPE_MAP_CENTER_INFO:
			mIcon = 1;
			mEtName.setText(mMapCenterInfo.roadName);

			String strMapCenter = Formatter.formatBriefAddress(mHost, new Poi(
					mMapCenterInfo.position));
			if (strMapCenter != null) {
				mEtAddress.setText(strMapCenter);
			}
			setViewStates(viewItemDelete, false);
			break;
        case EDIT_TYPE_POI:
            mIcon = 1;
            mEtName.setText(mPoi.getName());
            
            String strpoi = "";
            
            if (null != mPoi.getAddress() && 0 != mPoi.getAddress().length()) {
                strpoi = mPoi.getAddress();
            } else {
                strpoi = Formatter.formatBriefAddress(mHost, mPoi);
            }
            
            if (strpoi != null) {
                mEtAddress.setText(strpoi);
            }
            
            getTelCode(mPoi);
            if (null != mPoi.getTel()&& mPoi.getTel().length() > 0) {
                mEtTelephone.setText(mAreaTelCode + mPoi.getTel());
            } else {
                mEtTelephone.setText(mPoi.getTel());
            }
            setViewStates(viewItemDelete, false);
            break;
		}

		// Syncs the picker image with the chosen icon before the listeners are attached.
		setIcon(mIcon);

		mEtName.setOnClickListener(this);
		mEtTelephone.setOnClickListener(this);
		mBtnCatePicker.setOnClickListener(this);
		mEtAddress.setOnClickListener(this);
		findViewById(R.id.favorite_editor_item_collect2company)
				.setOnClickListener(this);
		findViewById(R.id.favorite_editor_item_collect2home).setOnClickListener(
				this);
		findViewById(R.id.favorite_editor_btn_confirm).setOnClickListener(this);
	}

	/**
	 * Builds the color popup once and reuses it; each color button routes to onClick, which calls
	 * setIcon and dismisses the panel.
	 */
	private void showCategoriesPanel() {
		if (mPpCategoriesPanel == null) {
			View panel = View.inflate(mHost,
					R.layout.favorite_editor_drop_down_categories_panel, null);
			panel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));

			panel.findViewById(R.id.favorite_editor_ibtn_yellow)
					.setOnClickListener(this);
			panel.findViewById(R.id.favorite_editor_ibtn_holder)
					.setOnClickListener(this);
			panel.findViewById(R.id.favorite_editor_ibtn_blue)
					.setOnClickListener(this);
			panel.findViewById(R.id.favorite_editor_ibtn_red)
					.setOnClickListener(this);
			panel.findViewById(R.id.favorite_editor_ibtn_orange)
					.setOnClickListener(this);
			panel.findViewById(R.id.favorite_editor_ibtn_green)
					.setOnClickListener(this);
			mPpCategoriesPanel = new PopupWindow(panel,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Outside-touchable with a background drawable lets a touch outside close the popup,
			// and being unfocusable it leaves key events with the fragment.
			mPpCategoriesPanel.setOutsideTouchable(true);
			mPpCategoriesPanel.setWindowLayoutMode(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			mPpCategoriesPanel.setFocusable(false);
			mPpCategoriesPanel
					.setAnimationStyle(android.R.style.Animation_Dialog);
			mPpCategoriesPanel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.xm_transparent));
		}
		mPpCategoriesPanel.showAtLocation(getView(), Gravity.CENTER, 0, 0);

	}

	/**
	 * Dialogs are created lazily and reused; the id passed to showDialog is what onDialogClick
	 * switches on when a button is pressed.
	 */
	private void showDlgDeleteItem() {
		if (mDlgDeleteItem == null) {
			mDlgDeleteItem = new Builder()
					.setNegativeButton(R.string.qx_naviold_cancel,
							R.drawable.kawa_dialog_close_selector)
					.setPositiveButton(
							R.string.qx_naviold_favorite_dlg_confirm_to_delete,
							R.drawable.kawa_dialog_check_selector).create();
		}
		showDialog(mDlgDeleteItem, DIALOG_ID_DELETE_ITEM);
	}

	/**
	 * Shown only when a company entry already exists, so the user confirms before it is replaced.
	 */
	private void showDlgResetCompany() {
		if (mDlgResetCompany == null) {
			mDlgResetCompany = new Builder()
					.setNegativeButton(
							R.string.qx_naviold_cancel,
							R.drawable.kawa_dialog_close_selector)
					.setPositiveButton(
							R.string.qx_naviold_favorite_dlg_confirm_to_reset_company,
							R.drawable.kawa_dialog_common_selector).create();
		}
		showDialog(mDlgResetCompany, DIALOG_ID_RESET_COMPANY);
	}

	/**
	 * Shown only when a home entry already exists, so the user confirms before it is replaced.
	 */
	private void showDlgResetHome() {
		if (mDlgResetHome == null) {
			mDlgResetHome = new Builder()
					.setNegativeButton(
							R.string.qx_naviold_cancel,
							R.drawable.kawa_dialog_close_selector)
					.setPositiveButton(
							R.string.qx_naviold_favorite_dlg_confirm_to_reset_home,
							R.drawable.kawa_dialog_navi_selector).create();
		}
		showDialog(mDlgResetHome, DIALOG_ID_RESET_HOME);
	}

	/**
	 * Maps an icon id to the picker image and stores it in mIcon; ids other than 4, 5, 7, 8 and
	 * 11, such as 1 and 6 from the holder and red buttons, show the default favorite image.
	 */
	private void setIcon(int icon) {
		switch (icon) {
		case 4:
			mBtnCatePicker.setImageResource(R.drawable.qx_plate_ic_blue_small);
			break;
		case 5:
			mBtnCatePicker
					.setImageResource(R.drawable.qx_plate_ic_yellow_small);
			break;
		case 7:
			mBtnCatePicker
					.setImageResource(R.drawable.qx_plate_ic_orange_small);
			break;
		case 8:
			mBtnCatePicker.setImageResource(R.drawable.qx_plate_ic_green_small);
			break;
		case 11:
			mBtnCatePicker.setImageResource(2130837958);
			break;
		default:
			mBtnCatePicker.setImageResource(R.drawable.qx_plate_ic_fav_small);
			break;
		}
		mIcon = icon;
	}

	/**
	 * Disabling also clears focusability, so the view can't be reached by key navigation either.
	 */
	private void setViewStates(View view, boolean enabled) {
		view.setEnabled(enabled);
		view.setFocusable(enabled);
	}

	/**
	 * Opens FieldEditor for the EditText with the given view id, passing its text, length limit
	 * and empty-input rule; the id travels in extra_id and comes back so onActivityResult knows
	 * which field to update.
	 */
	private void editField(int id, int maxLen, boolean allowEmpty,
			int emptyTips, int titleId) {
		Intent intent = new Intent(mHost, FieldEditor.class);
		intent.putExtra("extra_id", id);
		CharSequence content = ((EditText) findViewById(id)).getText();
		intent.putExtra("extra_text", content.toString());
		intent.putExtra("extra_max_len", maxLen);
		intent.putExtra("extra_allow_empty", allowEmpty);
		// emptyTips is the message shown when empty input is refused; callers that allow empty
		// pass -1.
		intent.putExtra("extra_tips_empty_string_not_allow", emptyTips);
		intent.putExtra("extra_title", titleId);
		// Only the telephone field asks for the phone keyboard.
		if (id == R.id.favorite_editor_et_tel) {
			intent.putExtra("extra_input_type",
					InputType.TYPE_CLASS_PHONE);
		}
		startFragmentForResult(intent, REQUEST_CODE_EDIT_FIELD);
	}

	/**
	 * Swallows ENTER and DPAD_CENTER by returning true so they never reach the focused view; every
	 * other key takes the normal path.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_ENTER
				|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Writes the edited text back into the field whose view id FieldEditor echoed; a result other
	 * than RESULT_OK leaves the fields unchanged, and the call always goes on to super.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_EDIT_FIELD:
				int id = data.getIntExtra("extra_id", -1);
				String content = data
						.getStringExtra("extra_text");
				((EditText) findViewById(id)).setText(content);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.favorite_editor_ibtn_cate_picker) {
			showCategoriesPanel();
		} else if (id == R.id.favorite_editor_item_delete) {
			showDlgDeleteItem();
		} else if (id == R.id.favorite_editor_item_collect2company) {
			// getAll is checked for null and for emptiness; an existing company entry leads to the
			// replace dialog, otherwise setHomeOrCompany saves at once.
			if (mFavoriteManager.getAll(FavoriteCategory.COMPANY) != null
					&& !mFavoriteManager.getAll(FavoriteCategory.COMPANY)
							.isEmpty()) {
				mIsSetCompany = true;
			} else {
				mIsSetCompany = false;
			}
			// mIsHomeCompany must be set before either path, since setHomeOrCompany reads it, both
			// directly and after the dialog's positive button.
			mIsHomeCompany = false;
			if (!mIsSetCompany)
				setHomeOrCompany();
			else
				showDlgResetCompany();
		} else if (id == R.id.favorite_editor_item_collect2home) {
			if (mFavoriteManager.getAll(FavoriteCategory.HOME) != null
					&& !mFavoriteManager.getAll(FavoriteCategory.HOME)
							.isEmpty()) {
				mIsSetHome = true;
			} else {
				mIsSetHome = false;
			}
			mIsHomeCompany = true;
			if (!mIsSetHome)
				setHomeOrCompany();
			else
				showDlgResetHome();
		} else if (id == R.id.favorite_editor_btn_confirm) {
			doConfirmClicked();
		} else if (id == R.id.favorite_editor_ibtn_yellow) {
			setIcon(5);
			mPpCategoriesPanel.dismiss();
		} else if (id == R.id.favorite_editor_ibtn_holder) {
			setIcon(1);
			mPpCategoriesPanel.dismiss();
		} else if (id == R.id.favorite_editor_ibtn_blue) {
			setIcon(4);
			mPpCategoriesPanel.dismiss();
		} else if (id == R.id.favorite_editor_ibtn_red) {
			setIcon(6);
			mPpCategoriesPanel.dismiss();
		} else if (id == R.id.favorite_editor_ibtn_green) {
			setIcon(8);
			mPpCategoriesPanel.dismiss();
		} else if (id == R.id.favorite_editor_ibtn_orange) {
			setIcon(7);
			mPpCategoriesPanel.dismiss();
		} else if (id == R.id.favorite_editor_et_name) {
			// Name may not be empty and has its own empty tips; telephone and address allow empty
			// text, so they pass -1 as the tips id. Maximum lengths come from integer resources.
			editField(R.id.favorite_editor_et_name, getResources().getInteger(
					R.integer.qx_naviold_favorite_max_length_name), false,
					R.string.qx_naviold_favorite_name_empty_tips,
					R.string.qx_naviold_favorite_field_editor_name);
		} else if (id == R.id.favorite_editor_et_tel) {
			editField(R.id.favorite_editor_et_tel, getResources().getInteger(
					R.integer.qx_naviold_favorite_max_length_tel), true, -1,
					R.string.qx_naviold_favorite_field_editor_tel);
		} else if (id == R.id.favorite_editor_et_address) {
			editField(R.id.favorite_editor_et_address, getResources()
					.getInteger(R.integer.qx_naviold_favorite_max_length_adr),
					true, -1, R.string.qx_naviold_favorite_field_editor_address);
		}
	}

	/**
	 * Acts only on the positive button; any other button closes the dialog with nothing saved or
	 * removed.
	 */
	@Override
	public void onDialogClick(NaviDialogFragment fragment, int which) {
		int dlgId = fragment.getDialogId();
		switch (dlgId) {
		case DIALOG_ID_DELETE_ITEM:
			if (which == Dialog.BUTTON_POSITIVE) {
				// The removal is then reported as success to handleFavoriteDeleted, which toasts,
				// sets the result and pops back; nothing is posted while another fragment is on
				// top.
				mFavoriteManager.remove(mFavoritePoi.id);
				if (isOnTop())
					mMainHandler.obtainMessage(WHAT_ON_FAVORITE_DELETED, true)
							.sendToTarget();

			}
			break;
		case DIALOG_ID_RESET_HOME:
			if (which == Dialog.BUTTON_POSITIVE) {
				setHomeOrCompany();
			}
			break;
		case DIALOG_ID_RESET_COMPANY:
			if (which == Dialog.BUTTON_POSITIVE) {
				setHomeOrCompany();
			}
			break;
		}
	}

	/**
	 * Derives mAreaTelCode from the POI's administrative area; an admin code of 0 is resolved from
	 * the coordinates and written back into the POI so later lookups reuse it.
	 */
	private void getTelCode(Poi poi) {
		int adminCode = poi.getAdminCode();
		if (adminCode == 0) {
			adminCode = AnApi.getInstance().getDataManager()
					.getAdminCode(poi.getLatLng());
			poi.setAdminCode(adminCode);
		}

		AdminAreaDetail detail = AnApi.getInstance().getDataManager()
				.getAdminAreaDetail(adminCode);
		// areaCode stays 0 when the area detail is missing, which yields an empty prefix.
		int areaCode = 0;
		if (detail != null) {
			areaCode = detail.areaCode;
		}

		// 港澳电话加00标识
		if (areaCode == HONGKONG_AREA_CODE || areaCode == MACAO_AREA_CODE) {
			// 852 becomes 00852- and 10 becomes 010-.
			mAreaTelCode = "00" + areaCode + "-";
		} else if (areaCode != 0) {
			mAreaTelCode = "0" + areaCode + "-";
		} else {
			mAreaTelCode = "";
		}
	}

	/**
	 * Builds the POI for a home or company save from the field text; setHomeOrCompany calls it
	 * only for the other three types. Map center prefers the POI under the map cursor and falls
	 * back to a bare POI at the stored center, and the POI source overwrites mPoi itself. The
	 * telephone is stored as typed, prefix included.
	 */
	private Poi generateNewPoi() {
		Poi poi = null;
		String strNewPoiName = mEtName.getText().toString();
		String strNewPoiTel = mEtTelephone.getText().toString();
		String strNewPoiAddress = mEtAddress.getText().toString();

		switch (mEditType) {
		case EDIT_TYPE_MY_LOCATION:
			poi = new Poi(strNewPoiName, mMyLocation.position);
			break;
		case EDIT_TYPE_MAP_CENTER_INFO:
			if (CommonUtil.getMapCursorPoi(mAnMap) == null) {
				poi = new Poi(mMapCenterInfo.position);
			} else {
				poi = CommonUtil.getMapCursorPoi(mAnMap);
			}
			break;
		case EDIT_TYPE_FAVORITE_POI:
			break;
		case EDIT_TYPE_POI:
			poi = mPoi;
		}

		poi.setName(strNewPoiName);
		poi.setTel(strNewPoiTel);
		poi.setAddress(strNewPoiAddress);
		return poi;
	}

	/**
	 * Entry point for the confirm button and CountDown.onFinish. A name that is empty after
	 * trimming shows the empty-name toast, focuses the name field and saves nothing; only the
	 * check trims, and the saved name is the untrimmed text.
	 */
	final void doConfirmClicked() {
		String newName = mEtName.getText().toString().trim();
		if (newName.length() <= 0) {
			mHost.showToast(R.string.qx_naviold_favorite_name_empty_tips);
			mEtName.requestFocus();
			return;
		}

		generateNewFavoritePoi();
	}

	/**
	 * Saves the fields as a new favorite in the DEFAULT category with the chosen icon, or updates
	 * the existing favorite in place, then reports the outcome through the handler.
	 */
	private void generateNewFavoritePoi() {
		AnException exConfirm = null;
		Poi poi = null;
		String strNewPoiName = mEtName.getText().toString();
		String strNewPoiAddress = mEtAddress.getText().toString();
		String strNewPhone = mEtTelephone.getText().toString();

		// Drops everything up to and including the first '-', so 010-12345678 is saved as
		// 12345678; a number without '-' is kept as typed.
		if (strNewPhone.indexOf("-") != -1) {
			strNewPhone = strNewPhone.subSequence(
					strNewPhone.indexOf("-") + 1, strNewPhone.length())
					.toString();
		}

		FavoriteCategory category = FavoriteCategory.DEFAULT;
		switch (mEditType) {
		case EDIT_TYPE_MY_LOCATION:
			poi = new Poi(strNewPoiName, mMyLocation.position);
			poi.setTel(strNewPhone);
			poi.setAddress(strNewPoiAddress);

			try {
				mFavoriteManager.save(new FavoritePoi(category, poi, mIcon));
				mHost.showToast(R.string.qx_naviold_favorite_confirm_add_success);
			} catch (AnException ex) {
				exConfirm = ex;
				showErrorString(exConfirm);
			}

			// While another fragment covers this one, nothing is posted and the editor stays;
			// otherwise it pops back and posts the outcome, with exConfirm null on success.
			if (!isOnTop())
				break;

			popBack();
			mMainHandler.obtainMessage(WHAT_ON_FAVORITE_ADDED, exConfirm)
					.sendToTarget();
			// When called from the main thread, as from onClick, the message is handled only after
			// this returns, so this flag is already true when handleFavoriteAdded reads it.
			mIsClickConfirm = true;
			break;
		case EDIT_TYPE_MAP_CENTER_INFO:
			// A cursor POI named "--" is refused with the invalid-name toast and the editor closes
			// without saving; otherwise the cursor POI takes the field text and the stored center
			// position.
			poi = CommonUtil.getMapCursorPoi(mAnMap);
			if (null != poi) {
				if (poi.getName().equals("--")) {
					mHost.showToast(R.string.qx_naviold_poidetails_lable_invalid_name);
					popBack();
					break;
				}
				poi.setName(strNewPoiName);
				poi.setTel(strNewPhone);
				poi.setAddress(strNewPoiAddress);
				poi.setLatLng(mMapCenterInfo.position);

			} else {
				poi = new Poi(mMapCenterInfo.position);
				poi.setName(strNewPoiName);
				poi.setTel(strNewPhone);
				poi.setAddress(strNewPoiAddress);
			}
			try {
				mFavoriteManager.save(new FavoritePoi(category, poi, mIcon));
				mHost.showToast(R.string.qx_naviold_favorite_confirm_add_success);

			} catch (AnException ex) {
				exConfirm = ex;
				showErrorString(exConfirm);
			}

			if (!isOnTop())
				break;

			popBack();
			mMainHandler.obtainMessage(WHAT_ON_FAVORITE_ADDED, exConfirm)
					.sendToTarget();
			mIsClickConfirm = true;
			break;
		case EDIT_TYPE_FAVORITE_POI:
			// Edits the existing favorite object itself, so the object handed back as the result
			// already holds the new values.
			mFavoritePoi.iconId = mIcon;
			mFavoritePoi.poi.setName(strNewPoiName);
			mFavoritePoi.poi.setTel(strNewPhone);
			mFavoritePoi.poi.setAddress(strNewPoiAddress);

			boolean success = true;
			try {
				mFavoriteManager.save(mFavoritePoi);
				mHost.showToast(R.string.qx_naviold_favorite_modify_success);
			} catch (AnException ex) {
				mHost.showToast(R.string.qx_naviold_favorite_modify_error);
				success = false;
			}

			if (!isOnTop())
				break;

			// Unlike the add paths, this branch does not pop back here; handleFavoriteModified
			// sets the result and pops back.
			mMainHandler.obtainMessage(WHAT_ON_FAVORITE_MODIFIED, success)
					.sendToTarget();
			break;
		case EDIT_TYPE_POI:
			// The POI source edits mPoi itself rather than a copy.
			mPoi.setName(strNewPoiName);
			mPoi.setTel(strNewPhone);
			mPoi.setAddress(strNewPoiAddress);

			try {
				mFavoriteManager.save(new FavoritePoi(category, mPoi, mIcon));
				mHost.showToast(R.string.qx_naviold_favorite_confirm_add_success);
			} catch (AnException ex) {
				showErrorString(ex);
				exConfirm = ex;
			}

			popBack();
			if (!isOnTop())
				break;

			mMainHandler.obtainMessage(WHAT_ON_FAVORITE_ADDED, exConfirm)
					.sendToTarget();
			mIsClickConfirm = true;
			break;
		}
	}

	/**
	 * Saves the entry as home when mIsHomeCompany is set, otherwise as company, with icon 2 for
	 * home and 3 for company. Failures toast at once, and the outcome is posted only while this
	 * fragment is on top.
	 */
	private void setHomeOrCompany() {
		AnException exSetCompany = null;

		switch (mEditType) {
		case EDIT_TYPE_MY_LOCATION:
		case EDIT_TYPE_MAP_CENTER_INFO:
		case EDIT_TYPE_POI:
			FavoriteCategory category = FavoriteCategory.COMPANY;
			if (mIsHomeCompany) {
				category = FavoriteCategory.HOME;
			}

			try {
				mFavoriteManager.save(new FavoritePoi(category,
						generateNewPoi(), mIsHomeCompany ? 2 : 3));

			} catch (AnException ex) {
				exSetCompany = ex;
				showErrorString(exSetCompany);
			}
			break;
		// An existing favorite is saved again under the new category with its own POI, so edits in
		// the fields are not applied.
		case EDIT_TYPE_FAVORITE_POI:
			try {
				mFavoriteManager.save(new FavoritePoi(mIsHomeCompany ? FavoriteCategory.HOME : FavoriteCategory.COMPANY,
						mFavoritePoi.poi, mIsHomeCompany ? 2 : 3));
			} catch (AnException ex) {
				exSetCompany = ex;
				showErrorString(exSetCompany);
			}
			break;
		}

		if (!isOnTop())
			return;

		mMainHandler.obtainMessage(WHAT_ON_FAVORITE_ADDED, exSetCompany)
				.sendToTarget();
	}

	/**
	 * Shows the toast for a finished add: after confirm, the error text or the added toast,
	 * clearing mIsClickConfirm; after a home/company action, the matching success or failure
	 * toast. It never pops back itself.
	 */
	final void handleFavoriteAdded(AnException ex) {
		boolean success = ex == null ? true : false;
		switch (mEditType) {
		case EDIT_TYPE_MY_LOCATION:
		case EDIT_TYPE_MAP_CENTER_INFO:
		case EDIT_TYPE_POI:
			if (mIsClickConfirm) {
				if (ex != null)
					showErrorString(ex);
				else
					showToastPoiResult(mPoi, success);
				mIsClickConfirm = false;
				return;
			}
			if (mIsHomeCompany) {
				mHost.showToast(success ? R.string.qx_naviold_favorite_toast_set_to_home_success
						: R.string.qx_naviold_favorite_toast_set_to_home_failed);
				return;
			}
			mHost.showToast(success ? R.string.qx_naviold_favorite_toast_set_to_company_success
					: R.string.qx_naviold_favorite_toast_set_to_company_failed);
			break;
		case EDIT_TYPE_FAVORITE_POI:
			if (mIsHomeCompany) {
				mHost.showToast(success ? R.string.qx_naviold_favorite_toast_set_to_home_success
						: R.string.qx_naviold_favorite_toast_set_to_home_failed);
				return;
			}
			mHost.showToast(success ? R.string.qx_naviold_favorite_toast_set_to_company_success
					: R.string.qx_naviold_favorite_toast_set_to_company_failed);
			break;
		}
	}

	/**
	 * On success it toasts, returns RESULT_OK with a null favorite under EXTRA_FAVORITE_POI and
	 * pops back; on failure it only toasts and the editor stays.
	 */
	final void handleFavoriteDeleted(boolean success) {
		if (success) {
			mHost.showToast(R.string.qx_naviold_favorite_delete_success);

			Intent data = new Intent();
			FavoritePoi item = null;
			data.putExtra(EXTRA_FAVORITE_POI, item);
			setResult(Activity.RESULT_OK, data);

			popBack();
		} else {
			mHost.showToast(R.string.qx_naviold_favorite_delete_error);
		}
	}

	/**
	 * Only the existing-favorite branch of generateNewFavoritePoi posts this message. For that
	 * type it toasts the outcome and, on success, returns the updated mFavoritePoi as RESULT_OK;
	 * popBack runs after either outcome.
	 */
	final void handleFavoriteModified(boolean success) {
		switch (mEditType) {
		case EDIT_TYPE_MY_LOCATION:
		case EDIT_TYPE_MAP_CENTER_INFO:
		case EDIT_TYPE_POI:
			showToastPoiResult(mNewFavoritePoi.poi, success);
			break;
		case EDIT_TYPE_FAVORITE_POI:
			mHost.showToast(success ? R.string.qx_naviold_favorite_modify_success
					: R.string.qx_naviold_favorite_modify_error);

			if (success) {
				Intent data = new Intent();
				data.putExtra(EXTRA_FAVORITE_POI, mFavoritePoi);
				setResult(Activity.RESULT_OK, data);
			}
			break;
		}
		popBack();

	}

	/**
	 * On failure, a POI with a nonzero latitude or longitude gets the name-exists toast, and a
	 * null POI or one at 0,0 gets the generic failure toast.
	 */
	private void showToastPoiResult(Poi poi, boolean success) {
		if (success) {
			mHost.showToast(R.string.qx_naviold_favorite_confirm_add_success);
		} else {
			if ((poi != null)
					&& ((poi.getLatLng().latitude != 0) || (poi
							.getLatLng().longitude != 0))) {
				mHost.showToast(R.string.qx_naviold_favorite_name_already_exist);

			} else {
				mHost.showToast(R.string.qx_naviold_favorite_confirm_add_failed);
			}
		}
	}

	/**
	 * Maps AnException error codes to toasts: 1 to name already exists, 2 to POI already exists,
	 * any other code to the generic add failure.
	 */
	private void showErrorString(AnException ex) {
		if (ex.errorCode == 1) {
			mHost.showToast(R.string.qx_naviold_favorite_name_already_exist);
		} else if (ex.errorCode == 2) {
			mHost.showToast(R.string.qx_naviold_favorite_poi_already_exist);
		} else {
			mHost.showToast(R.string.qx_naviold_favorite_confirm_add_failed);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onPauseView() {
		super.onPauseView();
	}

	/**
	 * Stops a running countdown and restores the label without the seconds; it does nothing unless
	 * a timer exists and is counting.
	 */
	private void cancelCountDown() {
		if (mIsCountingDown && mCountDown != null) {
			mCountDown.cancel();
			mIsCountingDown = false;
			mTextConfirm.setText(getString(R.string.qx_naviold_confirm));
		}
	}
	
	/**
	 * Creates a fresh timer on each call; CountDown.onFinish clears mIsCountingDown and confirms
	 * the edit when time runs out.
	 */
	private void startCountDown() {
		mCountDown = new CountDown(this, MILLIS_IN_FUTURE,
				COUNT_DOWN_INTERVAL);
		mCountDown.start();
		mIsCountingDown = true;
	}
}
