package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

/**
 * A ListView whose D-pad selection wraps around: down on the last row selects the first, up on the
 * first row selects the last.
 */
public class CircularListView extends ListView {

	public CircularListView(Context context) {
		this(context, null);
	}

	public CircularListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public CircularListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int count = getCount();
		if (count > 1 && event.getRepeatCount() == 0) {
			int selected = getSelectedItemPosition();
			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && selected == count - 1) {
				setSelection(0);
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP && selected == 0) {
				setSelection(count - 1);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
