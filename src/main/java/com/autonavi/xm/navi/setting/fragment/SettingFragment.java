package com.autonavi.xm.navi.setting.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autonavi.xm.navi.R;
import com.autonavi.xm.navigation.app.NaviFragment;

/**
 * The page of one system setting, chosen by the extra "action_type": R.id.action_voice,
 * action_language or action_update (from SystemSettings). It shows the setting's title and
 * description; the head unit offers no choices for them here.
 */
public class SettingFragment extends NaviFragment {

	public static final String EXTRA_ACTION_TYPE = "action_type";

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
}
