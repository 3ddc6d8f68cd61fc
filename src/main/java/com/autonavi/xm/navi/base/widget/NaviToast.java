package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast for a screen: a new message replaces the one still showing.
 */
public class NaviToast {

	private final Context mContext;
	private Toast mToast;

	public NaviToast(Context context) {
		mContext = context;
	}

	/** Shows a string resource for Toast.LENGTH_SHORT or LENGTH_LONG. */
	public void show(int resId, int duration) {
		show(mContext.getText(resId), duration);
	}

	public void show(CharSequence text, int duration) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(mContext, text, duration);
		mToast.show();
	}
}
