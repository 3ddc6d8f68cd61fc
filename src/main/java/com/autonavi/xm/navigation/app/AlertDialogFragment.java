package com.autonavi.xm.navigation.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.xm.navigation.lib.R$id;
import com.autonavi.xm.navigation.lib.R$layout;

/**
 * A dialog with an optional icon, title, message and up to three buttons, on the lib layout
 * alert_dialog. What it shows comes from its arguments (keys ARG_*; a text is a string resource id
 * or a CharSequence). A button reports to the owner's onDialogClick(dialog, which) and then
 * dismisses the dialog.
 */
public class AlertDialogFragment extends NaviDialogFragment {

	protected static final String ARG_ICON = "icon";
	protected static final String ARG_TITLE = "title";
	protected static final String ARG_MESSAGE = "message";
	protected static final String ARG_POSITIVE_BUTTON = "positive_button";
	protected static final String ARG_NEUTRAL_BUTTON = "neutral_button";
	protected static final String ARG_NEGATIVE_BUTTON = "negative_button";

	public AlertDialogFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
	}

	/** The layout: alert_dialog here. */
	protected int getLayoutResource() {
		return R$layout.alert_dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResource(), container, false);
		Bundle args = getArguments();
		if (args == null) {
			args = new Bundle();
		}
		View icon = view.findViewById(R$id.icon);
		if (icon instanceof ImageView) {
			int res = args.getInt(ARG_ICON, 0);
			if (res != 0) {
				((ImageView) icon).setImageResource(res);
			} else {
				icon.setVisibility(View.GONE);
			}
		}
		bindText(view.findViewById(R$id.alert_title), args.get(ARG_TITLE));
		bindText(view.findViewById(R$id.message), args.get(ARG_MESSAGE));
		bindButton(view.findViewById(R$id.button_positive), args.get(ARG_POSITIVE_BUTTON),
				DialogInterface.BUTTON_POSITIVE);
		bindButton(view.findViewById(R$id.button_neutral), args.get(ARG_NEUTRAL_BUTTON),
				DialogInterface.BUTTON_NEUTRAL);
		bindButton(view.findViewById(R$id.button_negative), args.get(ARG_NEGATIVE_BUTTON),
				DialogInterface.BUTTON_NEGATIVE);
		return view;
	}

	/** Shows a text (resource id or CharSequence), or hides the view when there is none. */
	private static boolean bindText(View view, Object text) {
		if (!(view instanceof TextView)) {
			return false;
		}
		if (text instanceof Integer && ((Integer) text) != 0) {
			((TextView) view).setText((Integer) text);
		} else if (text instanceof CharSequence) {
			((TextView) view).setText((CharSequence) text);
		} else {
			view.setVisibility(View.GONE);
			return false;
		}
		view.setVisibility(View.VISIBLE);
		return true;
	}

	private void bindButton(View button, Object text, final int which) {
		if (bindText(button, text)) {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onDialogClick(which);
					dismiss();
				}
			});
		}
	}
}
