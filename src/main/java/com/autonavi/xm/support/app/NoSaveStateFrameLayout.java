/*
 * A FrameLayout that saves and restores only its own state and none of its children's, and can
 * swallow touch and trackball input. wrap puts a view inside a new frame, which takes over the
 * view's layout params.
 */
package com.autonavi.xm.support.app;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NoSaveStateFrameLayout extends FrameLayout {
	private boolean mIsTouchable = true;

	public NoSaveStateFrameLayout(Context context) {
		super(context);
	}

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		dispatchFreezeSelfOnly(container);
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!mIsTouchable) {
			// Reporting the event as handled keeps it from the children while touch is off.
			return true;
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		if (!mIsTouchable) {
			return true;
		}
		
		return super.dispatchTrackballEvent(ev);
	}
	
	static ViewGroup wrap(View view) {
		NoSaveStateFrameLayout frameLayout = new NoSaveStateFrameLayout(view.getContext());
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			// The frame takes the view's place in its parent's layout, so it inherits the original
			// params.
			frameLayout.setLayoutParams(params);
		}
		
		// The view then fills the whole frame.
		view.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		frameLayout.addView(view);
		
		return frameLayout;
	}

	public void setTouchable(boolean touchable) {
		mIsTouchable = touchable;
	}
	
}
