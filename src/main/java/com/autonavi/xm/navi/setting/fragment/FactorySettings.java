/*
 * Shows a factory settings screen with two on/off rows: one for setting the start point by long
 * press, stored in the default SharedPreferences, and one for GPS trace logging, stored through
 * the navigation API Settings. onCreateView loads both flags through initSettings into id and name
 * pairs, then setDataSource builds the list rows from those names. Picking a row in onAction opens
 * a two-choice dialog preselected with the current id. onSingleChecked writes the chosen value
 * back, then reruns initSettings and setDataSource so the row summary matches the stored flag.
 * Choice id 0 always means enabled and 1 means disabled.
 */
package com.autonavi.xm.navi.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.settings.Settings;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.base.widget.ActionListView;
import com.autonavi.xm.navi.base.widget.ActionListView.Action;
import com.autonavi.xm.navi.base.widget.ActionListView.OnActionListener;
import com.autonavi.xm.navi.base.widget.CompoundListView;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.ArrayList;

public class FactorySettings extends NaviFragment implements
		OnActionListener, SettingAlertDialog.onSingleCheckedListener {

	/**
	 * Dialog ids passed to showDialog and compared in onSingleChecked to tell which flag the
	 * chosen value belongs to.
	 */
	private static final int DIALOG_ID_SET_STARTPOIT = 0x01;
	private static final int DIALOG_ID_SET_GPSLOG = 0x02;

	private NavigationMapActivity mHost;
	/**
	 * Choice id of the current flag state, 0 when enabled and 1 when disabled, used to preselect
	 * the dialog item; the matching name field becomes the row summary.
	 */
	private int mSetStartPointId;
	private String mSetStartPointName;
	private int mSetGpsLogId;
	private String mSetGpsLogName;
	private Resources mResources;
	private Settings mSettings;
	private CompoundListView mCompoundListView;
	private ActionListView mActionListView;
	/**
	 * Rows handed to the list; cleared and refilled on every setDataSource call, so exactly two
	 * actions are shown.
	 */
	private final ArrayList mActions = new ArrayList();

	/**
	 * Swallows ENTER and DPAD_CENTER by returning true so they never reach the superclass handler;
	 * other keys pass through.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onAction(int actionId) {
		switch (actionId) {
		case R.id.longpress_setstartpoit:
			new Intent(mHost, SettingFragment.class).putExtra("action_type", R.id.longpress_setstartpoit);
			// Offers ids 0 and 1 paired with the yes_or_no strings, preselecting mSetStartPointId
			// so the dialog opens on the stored state.
			handleShowDialog(new int[] {
					0, 1
			}, mResources.getStringArray(R.array.yes_or_no), "长按设置起点开关",
					mSetStartPointId, DIALOG_ID_SET_STARTPOIT);
			break;

		case R.id.gps_log:
			new Intent(mHost, SettingFragment.class).putExtra("action_type", R.id.gps_log);
			handleShowDialog(new int[] {
					0, 1
			}, mResources.getStringArray(R.array.yes_or_no), "GPS_LOG开关",
					mSetGpsLogId, DIALOG_ID_SET_GPSLOG);
		default:
			break;
		}
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);

		setTitle(R.string.factory_setting);
		setContentView(R.layout.factory_setting);

		// The cast requires the hosting activity to be a NavigationMapActivity; mHost is later the
		// context for preferences and row inflation.
		mHost = (NavigationMapActivity) getActivity();
		mResources = getResources();

		mSettings = AnApi.getInstance().getSettings();

		// Must run after mSettings and mHost are set, since it reads both, and before
		// setDataSource, which needs the names it fills.
		initSettings();

		mCompoundListView = (CompoundListView) findViewById(R.id.actionlistview_fragment);
		mActionListView = mCompoundListView.getListView();
		mActionListView.setOnActionListener(this);
		setDataSource(mActionListView);
		mActionListView.setFocusableInTouchMode(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * checkedId is matched against the dialog ids given to handleShowDialog; value 0 stores true,
	 * so in the GPS log dialog picking id 1 saves trace_log_enabled as false.
	 */
	@Override
	public void onSingleChecked(int checkedId, int value) {
		if (checkedId == DIALOG_ID_SET_STARTPOIT) {
			// commit writes the preference before initSettings reads it back below.
			PreferenceManager.getDefaultSharedPreferences(mHost).edit()
					.putBoolean("set_my_location_enabled", (value==0)).commit();
		} else if (checkedId == DIALOG_ID_SET_GPSLOG) {
			mSettings.putBoolean("trace_log_enabled", value == 0 ? true: false);
			mSettings.save();
		}

		// Reloads from storage rather than from value, so the refreshed summary reflects what was
		// saved.
		initSettings();
		setDataSource(mActionListView);
	}

	/**
	 * Builds dialog items from parallel arrays: item i gets id[i] and values[i], so values needs
	 * at least id.length entries; value is the id to preselect.
	 */
	private void handleShowDialog(int[] id, String[] values, String title,
			int value, int dialogId) {
		SettingAlertDialog.Builder builder = new SettingAlertDialog.Builder();
		builder.setTitle(title);
		builder.setChoiceModel(2);
		builder.setSingleCheckedId(value);
		ArrayList content = new ArrayList();
		for (int i = 0; i < id.length; i++) {
			SettingItem item = new SettingItem();
			item.setId(id[i]);
			item.setContent(values[i]);
			content.add(item);
		}
		builder.setContent(content);
		showDialog(builder.create(), dialogId);
	}

	/**
	 * Maps each stored flag to a choice id and display name: true gives 0 and the yes string,
	 * while false or an absent key gives 1 and the no string.
	 */
	private void initSettings() {
		if(Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(mHost).getBoolean("set_my_location_enabled", false))){
			mSetStartPointId = 0;
			mSetStartPointName = getString(R.string.yes);
		}else{
			mSetStartPointId = 1;
			mSetStartPointName = getString(R.string.no);
		}
		
		if (Boolean.valueOf(mSettings.getBoolean("trace_log_enabled", false))) {
			mSetGpsLogId = 0;
			mSetGpsLogName = getString(R.string.yes);
		} else {
			mSetGpsLogId = 1;
			mSetGpsLogName = getString(R.string.no);
		}
	}

	/**
	 * Recreates both rows from the current names, so initSettings must have run first or the
	 * summaries are null and left as inflated.
	 */
	public void setDataSource(ActionListView actionListView) {
		if (mActions != null)
			mActions.clear();

		mActions.add(new SettingAction(this, mHost, R.id.longpress_setstartpoit,
				"长按设置起点开关", mSetStartPointName));
		mActions.add(new SettingAction(this, mHost, R.id.gps_log, "GPS_LOG开关",
				mSetGpsLogName));
		mActionListView.setActions(mActions);
	}

	/**
	 * List row that inflates the common preference layout with a title and an optional summary;
	 * its id is one of the resource ids switched on in onAction.
	 */
	static class SettingAction implements Action {
		private final int mId;
		private LayoutInflater mLayoutInflater;
		private ViewGroup mView;
		final FactorySettings settings;

		@Override
		public int getId() {
			return mId;
		}

		@Override
		public View getView() {
			return (View) mView;
		}

		public void setActionEnable(boolean enabled) {
			mView.setEnabled(enabled);
		}

		public SettingAction(FactorySettings factorySettings, Context context, int id,
				String title, String summary) {
			settings = factorySettings;
			mId = id;
			if (mView == null) {
				mLayoutInflater = LayoutInflater.from(context);
				mView = (ViewGroup) mLayoutInflater.inflate(R.layout.preference_common,
						null);
				TextView titleTextView = (TextView) mView
						.findViewById(R.id.preference_title);
				titleTextView.setText(title);

				// A null summary leaves the summary view as the layout inflated it.
				if (summary != null) {
					TextView summaryTextView = (TextView) mView
							.findViewById(R.id.preference_summary);
					summaryTextView.setText(summary);
				}
			}
		}
	}
}
