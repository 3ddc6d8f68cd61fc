package com.autonavi.xm.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Repeats an action while a view is held. A tap stays a normal click (the view's own
 * OnClickListener); a long press starts {@link OnRepeatListener#onRepeatStart}, then
 * {@link OnRepeatListener#onRepeat} at once and every {@link #REPEAT_INTERVAL} ms while the view
 * stays pressed and enabled, then {@link OnRepeatListener#onRepeatEnd}. The long press is consumed,
 * so no click follows it.
 */
public final class ClickRepeater implements View.OnLongClickListener {

	public interface OnRepeatListener {
		void onRepeat(View view);

		void onRepeatStart(View view);

		void onRepeatEnd(View view);
	}

	/** Milliseconds between two repeats. */
	public static final int REPEAT_INTERVAL = 100;

	private final View mView;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private OnRepeatListener mListener;
	private boolean mRepeating;

	private final Runnable mRepeat = new Runnable() {
		@Override
		public void run() {
			if (!mRepeating) {
				return;
			}
			if (mView.isPressed() && mView.isEnabled() && mView.isAttachedToWindow() && mListener != null) {
				mListener.onRepeat(mView);
				mHandler.postDelayed(this, REPEAT_INTERVAL);
			} else {
				stop();
			}
		}
	};

	private ClickRepeater(View view) {
		mView = view;
	}

	/** Makes the view repeat when held; it keeps its OnClickListener for taps. */
	public static ClickRepeater attach(View view) {
		ClickRepeater repeater = new ClickRepeater(view);
		view.setOnLongClickListener(repeater);
		return repeater;
	}

	public void setOnRepeatListener(OnRepeatListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onLongClick(View view) {
		if (mListener == null) {
			return false;
		}
		if (mRepeating) {
			return true;
		}
		mRepeating = true;
		mListener.onRepeatStart(mView);
		mListener.onRepeat(mView);
		mHandler.postDelayed(mRepeat, REPEAT_INTERVAL);
		return true;
	}

	private void stop() {
		mRepeating = false;
		mHandler.removeCallbacks(mRepeat);
		if (mListener != null) {
			mListener.onRepeatEnd(mView);
		}
	}
}
