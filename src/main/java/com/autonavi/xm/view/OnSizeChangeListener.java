package com.autonavi.xm.view;

import android.view.View;

/**
 * Told when a view's size changes.
 */
public interface OnSizeChangeListener {
	void onSizeChanged(View view, int w, int h, int oldw, int oldh);
}
