package com.autonavi.xm.navi.setting.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
import com.autonavi.xm.navi.base.widget.ActionListView.OnActionListener;
import com.autonavi.xm.navi.base.widget.CompoundListView;
import com.autonavi.xm.navi.base.widget.CustomAlertDialogFragment;
import com.autonavi.xm.navi.base.widget.ListViewAction;
import com.autonavi.xm.navi.base.widget.NaviAlertDialog;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navi.main.fragment.NaviActionFragment;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.ArrayList;

/**
 * Settings menu with five entries. Voice, language and update open SettingFragment with the entry
 * id as "action_type", GPS opens GpsInfoFragment, and anything else asks to confirm a factory
 * reset.
 */
public class SystemSettings extends NaviFragment implements
		OnActionListener {
	private static final int DIALOG_ID_FACTORY_RESET = 1;
	private static final int DIALOG_ID_FACTORY_RESET_OK = 2;
	private static final int DIALOG_ID_UPDATE_DATA_NOT_FOUND = 3;
	private Settings mSettings;
	private final ArrayList<ListViewAction> mActions = new ArrayList<ListViewAction>();
	private ActionListView mActionListView;
	private NavigationMapActivity mHost;
	private CompoundListView mCompoundListView;
	private static final int SEARCH_DEPTH = 1;
	private String mAction = null;
	private CustomAlertDialogFragment mUpdateNotFoundDialog;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// Returning true marks Enter and D-pad center as handled, so the superclass never receives
		// them on this screen.
		if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void onAction(int id)
	{
		// Any id not matched by these checks falls through to the factory-reset confirmation, not
		// only action_factory_reset.
		if (id == R.id.action_voice)
		{
			// 语音播报
			Intent intent = new Intent(mHost, SettingFragment.class);
	        	intent.putExtra("action_type", R.id.action_voice);
			startFragment(intent);
			return;
		}
		if (id == R.id.action_language)
		{
			// 语言设置
			Intent intent = new Intent(mHost, SettingFragment.class);
	        	intent.putExtra("action_type", R.id.action_language);
			startFragment(intent);
			return;
		}
		if (id == R.id.action_update)
		{
			//更新数据
			Intent intent = new Intent(mHost, SettingFragment.class);
	        	intent.putExtra("action_type", R.id.action_update);
			startFragment(intent);
			return;
		}
		if (id == R.id.action_gps)
		{
			//打开Gps面板
			Intent intent = new Intent(mHost, GpsInfoFragment.class);
			startFragment(intent);
			return;
		}
		// 恢复出厂设置
		showDialog(new NaviAlertDialog.Builder().setPositiveButton(
			R.string.btn_ok, R.drawable.btn_bg_red).setNegativeButton(
			R.string.btn_cancel, R.drawable.btn_bg).create(),
			DIALOG_ID_FACTORY_RESET);
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState)
	{
		super.onCreateView(savedInstanceState);
		Intent intent = getIntent();
		// Kept so onDestroy can tell whether this screen was opened with the SETTINGS action.
		mAction = intent.getAction();
		setTitle(R.string.main_action_setting);
		setContentView(R.layout.fragment_system);
		
		// Throws ClassCastException if the host activity is not a NavigationMapActivity.
		mHost = (NavigationMapActivity)getActivity();
		mSettings = AnApi.getInstance().getSettings();
		mCompoundListView = (CompoundListView)findViewById(R.id.compound_list_view);
		mActionListView = mCompoundListView.getListView();
		mActionListView.setOnActionListener(this);
		// Must come after mHost is assigned, because every entry is built with it.
		setDataSource(mActionListView);		
		mActionListView.setFocusableInTouchMode(false);
		
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Only when opened with the SETTINGS action does closing this screen recenter the map and
		// open NaviActionFragment with this intent's extras.
		if (mAction != null && mAction.equals("com.autonavi.xm.action.SETTINGS"))
		{
			mHost.getAnMap().gotoMyLocation();
			Intent startIntent = new Intent(mHost, NaviActionFragment.class).putExtras(getIntent()).setFlags(2);
			startFragment(startIntent);
		}
	}
	
	@Override
	public void onDialogClick(NaviDialogFragment dialog, int whichButton)
	{
		super.onDialogClick(dialog, whichButton);
		final int id = dialog.getDialogId(); 
		switch (id) {
			case DIALOG_ID_FACTORY_RESET:
				if (whichButton == DialogInterface.BUTTON_POSITIVE)
				{
					// A false result only shows a toast. Only a successful reset leads on to the
					// restart prompt.
					if (!mSettings.reset())
					{
						mHost.showToast(R.string.factory_reset_fail);
					} else {
						//reset后day and night menu 的图片和复位后的text内容不对应，强制设为2
						PreferenceManager.getDefaultSharedPreferences(mHost)
						.edit()
						.putInt("day_and_night", 2)
						.commit();
						// The prompt cannot be cancelled, so its OK button, which exits the
						// application, is the only way out.
						showDialog(new CustomAlertDialogFragment.Builder().setTitle(R.string.radio_insert).setMessage(R.string.restart_navi).setCancelable(false).setPositiveButton(R.string.ok).create(), DIALOG_ID_FACTORY_RESET_OK);
					}
				}
				break;
			case DIALOG_ID_FACTORY_RESET_OK:
				if (whichButton == DialogInterface.BUTTON_POSITIVE)
				{
					exitApplication();
				}
				break;

			default:
				break;
		}
	}
	
	/**
	 * SINGLE_TOP lets an existing NavigationMapActivity at the top receive the quit action through
	 * onNewIntent instead of a new instance being created.
	 */
	private void exitApplication()
	{
		Intent quitIntent = new Intent(getActivity(), NavigationMapActivity.class);
		quitIntent.setAction("com.autonavi.xm.action.QUIT_APPLICATION");
		quitIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(quitIntent);
	}
	
	@Override
	public void onPause() {
		// The cached dialog is dismissed on every pause. It stays cached, so a later show reuses
		// the same instance.
		if (mUpdateNotFoundDialog != null) {
			mUpdateNotFoundDialog.dismiss();
		}
		super.onPause();
	}
	
	private void showUpdateNotFoundDialog() {
		// Built on first use only and reused after that.
		if (mUpdateNotFoundDialog == null) {
			mUpdateNotFoundDialog = new CustomAlertDialogFragment.Builder()
				.setMessage(R.string.prompt_confirm_update_data)
				.setTitle(R.string.radio_insert)
				.setPositiveButton(R.string.ok)
				.create();
		}
		showDialog(mUpdateNotFoundDialog, DIALOG_ID_UPDATE_DATA_NOT_FOUND);
	}
	
	/**
	 * Appends without clearing mActions, so a second call duplicates every entry. The add order is
	 * the order handed to setActions.
	 */
	public void setDataSource(ActionListView listview){

		mActions.add(new ListViewAction(mHost,
				R.id.action_voice,
				R.drawable.icon_voice,
				R.string.set_voice_desc));

		mActions.add(new ListViewAction(mHost,
				R.id.action_language,
				R.drawable.icon_language,
				R.string.set_language_desc));
		
		mActions.add(new ListViewAction(mHost,
				R.id.action_update,
				R.drawable.icon_refresh,
				R.string.set_update_desc));
		
		mActions.add(new ListViewAction(mHost,
				R.id.action_gps,
				R.drawable.icon_gps,
				R.string.enter_gps_describe));
		
		mActions.add(new ListViewAction(mHost,
				R.id.action_factory_reset,
				R.drawable.icon_factory_reset,
				R.string.factory_reset));
		
		mActionListView.setActions(mActions);
	}

}
