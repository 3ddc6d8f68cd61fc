package com.autonavi.xm.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Enabling and disabling views.
 */
public final class BaseView {

	private BaseView() {
	}

	/** Enables or disables a view; a disabled view loses its pressed state. */
	public static void setViewEnabled(View view, boolean enabled) {
		if (view == null) {
			return;
		}
		if (!enabled) {
			view.setPressed(false);
		}
		view.setEnabled(enabled);
	}

	/** Enables or disables a group and every view inside it. */
	public static void setViewGroupEnabled(ViewGroup group, boolean enabled) {
		if (group == null) {
			return;
		}
		setViewEnabled(group, enabled);
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof ViewGroup) {
				setViewGroupEnabled((ViewGroup) child, enabled);
			} else {
				setViewEnabled(child, enabled);
			}
		}
	}
}
