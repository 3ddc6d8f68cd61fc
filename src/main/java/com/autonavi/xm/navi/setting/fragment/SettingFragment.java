package com.autonavi.xm.navi.setting.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.autonavi.xm.navi.base.widget.SoundAlertDialog;
import com.autonavi.xm.navigation.app.NaviDialogFragment;
import com.autonavi.xm.navigation.app.NaviFragment;

import java.util.ArrayList;

/**
 * The page of one system setting, chosen by the extra "action_type": R.id.action_voice,
 * action_language or action_update (from SystemSettings). The voice page lists the voice settings
 * the navigation reads (Settings "mute" and "volume") and changes them through the
 * SoundAlertDialog; the language and update pages show the setting's title and description, as no
 * setting of theirs is read.
 */
public class SettingFragment extends NaviFragment implements OnActionListener {

	public static final String EXTRA_ACTION_TYPE = "action_type";

	private static final int DIALOG_ID_VOICE = 1;

	private Settings mSettings;
	private ActionListView mActionListView;
	private final ArrayList<Action> mActions = new ArrayList<Action>();

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		int type = getArguments().getInt(EXTRA_ACTION_TYPE);
		int text;
		if (type == R.id.action_voice) {
			text = R.string.set_voice_desc;
		} else if (type == R.id.action_language) {
			text = R.string.set_language_desc;
		} else if (type == R.id.action_update) {
			text = R.string.set_update_desc;
		} else {
			text = R.string.main_action_setting;
		}
		setTitle(text);

		if (type == R.id.action_voice) {
			setContentView(R.layout.factory_setting);
			mSettings = AnApi.getInstance().getSettings();
			mActionListView = ((CompoundListView) findViewById(R.id.actionlistview_fragment)).getListView();
			mActionListView.setOnActionListener(this);
			mActionListView.setFocusableInTouchMode(false);
			setVoiceActions();
			return;
		}

		View content = findViewById(com.autonavi.xm.navigation.lib.R$id.content);
		if (content instanceof ViewGroup) {
			TextView description = new TextView(getActivity());
			description.setText(text);
			description.setGravity(Gravity.CENTER);
			description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			((ViewGroup) content).addView(description, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/** Each row shows its setting's value; rebuilt after the voice dialog has changed them. */
	private void setVoiceActions() {
		mActions.clear();
		mActions.add(new VoiceAction(R.id.setting_mute, R.string.mute,
				getString(mSettings.getBoolean("mute", false) ? R.string.yes : R.string.no)));
		mActions.add(new VoiceAction(R.id.setting_volume, R.string.setting_volume,
				String.valueOf(mSettings.getInt("volume", SoundAlertDialog.DEFAULT_VOLUME))));
		mActionListView.setActions(mActions);
	}

	@Override
	public void onAction(int actionId) {
		showDialog(new SoundAlertDialog.Builder().create(), DIALOG_ID_VOICE);
	}

	@Override
	public void onDialogDismiss(NaviDialogFragment dialog) {
		if (dialog.getDialogId() == DIALOG_ID_VOICE && isAdded()) {
			// The dialog puts mute and volume; they are kept from here on.
			mSettings.save();
			setVoiceActions();
		}
	}

	/** A row of the voice page: the setting's name and its value. */
	private class VoiceAction implements Action {
		private final int mId;
		private final View mView;

		VoiceAction(int id, int title, String summary) {
			mId = id;
			mView = LayoutInflater.from(getActivity()).inflate(R.layout.preference_common, null);
			((TextView) mView.findViewById(R.id.preference_title)).setText(title);
			((TextView) mView.findViewById(R.id.preference_summary)).setText(summary);
		}

		@Override
		public int getId() {
			return mId;
		}

		@Override
		public View getView() {
			return mView;
		}
	}
}
