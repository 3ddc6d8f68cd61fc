package com.autonavi.xm.navigation.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.autonavi.xm.navigation.lib.R$id;
import com.autonavi.xm.navigation.lib.R$layout;
import com.autonavi.xm.support.app.NoSaveStateFrameLayout;

/**
 * A screen of the navigation app, one of a stack kept by its {@link NaviActivity} and drawn over the
 * activity's own content (the map).
 * <p>
 * A fragment is started from an Intent whose component is its class ({@link #startFragment});
 * the Intent's extras are its arguments, and the Intent is kept ({@link #getIntent()}). A
 * fragment started for a result has its caller as target fragment; when it leaves the stack
 * ({@link #popBack()}, BACK), the caller gets {@link #onActivityResult} with what
 * {@link #setResult} stored (RESULT_CANCELED and null by default), then {@link #onResumeView()}.
 * Fragments below the top stay alive, hidden. Starts and pops are queued and run on the main
 * thread after the current callback, so they may be called anywhere, onCreateView and onDestroy
 * included.
 * </p>
 * <p>
 * The view: with {@link #isScreenViewEnabled()} (the default) the fragment is a screen_view frame
 * with a title bar and a content area that {@link #setContentView(int)} fills; without it, the
 * content is the root itself. {@link #findViewById(int)} searches the whole root, title bar
 * included, and works inside {@link #onCreateView(Bundle)}.
 * </p>
 */
public class NaviFragment extends Fragment {

	/**
	 * A start Intent with this flag pops back to the topmost fragment of the Intent's class in the
	 * stack and calls its {@link #onNewIntent(Intent)}; without such a fragment, a new one is
	 * started.
	 */
	public static final int FLAG_POP_BACK_TO_EXISTING = 0x2;

	private NaviActivity mHost;
	private Intent mIntent;

	int mResultCode = Activity.RESULT_CANCELED;
	Intent mResultData;

	/** True between onResumeView and onPauseView. */
	boolean mViewResumed;

	private RootLayout mRootView;
	private View mScreenView;
	private View mTitleBar;
	private ViewGroup mContentFrame;
	private LayoutInflater mInflater;

	private boolean mNoTitle;
	private boolean mTouchEventPassed;
	private boolean mBackgroundSet;
	private Drawable mBackground;
	private boolean mContentBackgroundSet;
	private Drawable mContentBackground;

	private final SparseArray<NaviDialogFragment> mDialogs = new SparseArray<NaviDialogFragment>();
	private Handler mMainHandler;

	public NaviFragment() {
	}

	// ---------------------------------------------------------------- host and intent

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof NaviActivity) {
			mHost = (NaviActivity) activity;
		}
	}

	final NaviActivity getNaviActivity() {
		if (mHost == null && getActivity() instanceof NaviActivity) {
			mHost = (NaviActivity) getActivity();
		}
		return mHost;
	}

	final void setIntent(Intent intent) {
		mIntent = intent;
	}

	/** The Intent this fragment was started with. */
	public Intent getIntent() {
		if (mIntent == null) {
			mIntent = new Intent();
		}
		return mIntent;
	}

	// ---------------------------------------------------------------- the view

	/**
	 * Builds the frame (screen_view with its title bar, or a bare root) and calls
	 * {@link #onCreateView(Bundle)} to fill it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mInflater = inflater;
		RootLayout root = new RootLayout(getActivity());
		mRootView = root;
		mScreenView = null;
		mTitleBar = null;
		if (isScreenViewEnabled()) {
			View screen = inflater.inflate(R$layout.screen_view, root, false);
			root.addView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			mScreenView = screen;
			View stub = screen.findViewById(R$id.stub_title_bar);
			if (stub instanceof ViewStub) {
				mTitleBar = ((ViewStub) stub).inflate();
			} else {
				mTitleBar = screen.findViewById(R$id.title_bar);
			}
			View content = screen.findViewById(R$id.content);
			mContentFrame = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) screen;
			bindTitleBar();
		} else {
			mContentFrame = root;
		}
		root.setTouchEventPassed(mTouchEventPassed);
		applyNoTitle();
		if (mBackgroundSet) {
			applyBackground();
		}
		if (mContentBackgroundSet) {
			applyContentBackground();
		}
		onCreateView(savedInstanceState);
		return root;
	}

	/**
	 * Fills the view: call {@link #setContentView(int)}, {@link #setTitle(int)} and the like here.
	 * getActivity() works.
	 */
	protected void onCreateView(Bundle savedInstanceState) {
	}

	/**
	 * Whether the fragment has the screen_view frame (title bar and content area). False: the
	 * content is the root of the fragment.
	 */
	protected boolean isScreenViewEnabled() {
		return true;
	}

	/** Inflates a layout into the content area, replacing what was there. */
	public void setContentView(int layoutResId) {
		if (mContentFrame == null) {
			return;
		}
		if (mContentFrame != mScreenView) {
			mContentFrame.removeAllViews();
		}
		mInflater.inflate(layoutResId, mContentFrame, true);
	}

	/** Finds a view in the whole fragment, title bar included. */
	public View findViewById(int id) {
		if (mRootView != null) {
			return mRootView.findViewById(id);
		}
		View view = getView();
		return view == null ? null : view.findViewById(id);
	}

	private void bindTitleBar() {
		if (mTitleBar == null) {
			return;
		}
		View goBack = mTitleBar.findViewById(R$id.goBack);
		if (goBack != null) {
			goBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isUserInteractable()) {
						onBackPressed();
					}
				}
			});
		}
		View backToMap = mTitleBar.findViewById(R$id.backToMap);
		if (backToMap != null) {
			backToMap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NaviActivity host = getNaviActivity();
					if (host != null && isUserInteractable()) {
						host.requestPopToRoot();
					}
				}
			});
		}
	}

	/** Sets the title bar's text. */
	public void setTitle(int resId) {
		if (mTitleBar == null) {
			return;
		}
		View title = mTitleBar.findViewById(R$id.title);
		if (title instanceof TextView) {
			if (resId == 0) {
				((TextView) title).setText(null);
			} else {
				((TextView) title).setText(resId);
			}
		}
	}

	/** Hides (true) or shows (false) the title bar. */
	public void setNoTitle(boolean noTitle) {
		mNoTitle = noTitle;
		applyNoTitle();
	}

	private void applyNoTitle() {
		if (mTitleBar != null) {
			mTitleBar.setVisibility(mNoTitle ? View.GONE : View.VISIBLE);
		}
	}

	/** Puts a layout in the right part of the title bar; its views are found by findViewById. */
	public void setTitleRightContent(int layoutResId) {
		ViewGroup frame = getTitleRightFrame();
		if (frame == null) {
			return;
		}
		frame.removeAllViews();
		mInflater.inflate(layoutResId, frame, true);
	}

	/** Puts a view in the right part of the title bar. */
	public void setTitleRightContent(View view) {
		ViewGroup frame = getTitleRightFrame();
		if (frame == null) {
			return;
		}
		frame.removeAllViews();
		if (view != null) {
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			frame.addView(view);
		}
	}

	private ViewGroup getTitleRightFrame() {
		if (mTitleBar == null) {
			return null;
		}
		View frame = mTitleBar.findViewById(R$id.extra_frame_right);
		return frame instanceof ViewGroup ? (ViewGroup) frame : null;
	}

	/** The background of the whole fragment; null makes it transparent. */
	public void setBackground(Drawable background) {
		mBackgroundSet = true;
		mBackground = background;
		applyBackground();
	}

	private void applyBackground() {
		View target = mScreenView != null ? mScreenView : mRootView;
		if (target != null) {
			target.setBackground(mBackground);
		}
	}

	/** The background of the content area; null makes it transparent. */
	public void setContentBackground(Drawable background) {
		mContentBackgroundSet = true;
		mContentBackground = background;
		applyContentBackground();
	}

	private void applyContentBackground() {
		if (mContentFrame != null) {
			mContentFrame.setBackground(mContentBackground);
		}
	}

	/**
	 * True: touches on the empty parts of this fragment reach what lies below it (the map). False
	 * (the default): the fragment takes them.
	 */
	public void setTouchEventPassed(boolean passed) {
		mTouchEventPassed = passed;
		if (mRootView != null) {
			mRootView.setTouchEventPassed(passed);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mRootView = null;
		mScreenView = null;
		mTitleBar = null;
		mContentFrame = null;
	}

	// ---------------------------------------------------------------- the stack

	/** Starts the fragment named by the Intent's component over the stack. */
	public void startFragment(Intent intent) {
		NaviActivity host = getNaviActivity();
		if (host != null) {
			host.requestStart(intent, null, -1);
		}
	}

	/**
	 * Starts a fragment with this one as its target: when it leaves, this fragment gets
	 * onActivityResult(requestCode, ...).
	 */
	public void startFragmentForResult(Intent intent, int requestCode) {
		NaviActivity host = getNaviActivity();
		if (host != null) {
			host.requestStart(intent, this, requestCode);
		}
	}

	/** The result the caller gets when this fragment leaves the stack. */
	public void setResult(int resultCode, Intent data) {
		mResultCode = resultCode;
		mResultData = data;
	}

	/** Takes this fragment out of the stack (queued). */
	public void popBack() {
		NaviActivity host = getNaviActivity();
		if (host != null) {
			host.requestPop(this);
		}
	}

	/** Called instead of starting a new instance, for an Intent with flag 2. */
	protected void onNewIntent(Intent intent) {
	}

	/** True when this fragment is the top of the stack and resumed. */
	public boolean isOnTop() {
		NaviActivity host = getNaviActivity();
		return host != null && host.getTopFragment() == this && isResumed();
	}

	/** True when the user can act on this fragment: on top, shown, and no transition is pending. */
	public boolean isUserInteractable() {
		NaviActivity host = getNaviActivity();
		return isOnTop() && mViewResumed && getView() != null && !host.hasPendingTransitions();
	}

	/** This fragment became the visible top of the stack (also on its first show). */
	public void onResumeView() {
	}

	/** This fragment stopped being the visible top of the stack. */
	public void onPauseView() {
	}

	final void performResumeView() {
		if (!mViewResumed) {
			mViewResumed = true;
			onResumeView();
		}
	}

	final void performPauseView() {
		if (mViewResumed) {
			mViewResumed = false;
			onPauseView();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		NaviActivity host = getNaviActivity();
		if (host != null) {
			host.updateTopView();
		}
	}

	@Override
	public void onPause() {
		performPauseView();
		super.onPause();
	}

	// ---------------------------------------------------------------- keys and touches

	/**
	 * Gets the keys the activity dispatches to the top fragment. A key down goes to
	 * {@link #onKeyDown}; a BACK down it does not consume goes to {@link #onBackPressed()}.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}
		if (onKeyDown(event.getKeyCode(), event)) {
			return true;
		}
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return onBackPressed();
		}
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * BACK: by default pops this fragment, unless it is the root of the stack. Returns true when
	 * handled.
	 */
	public boolean onBackPressed() {
		NaviActivity host = getNaviActivity();
		if (host != null && host.canPop(this)) {
			popBack();
			return true;
		}
		return false;
	}

	/**
	 * Gets the touches the activity dispatches, before its views. True consumes the event.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		return false;
	}

	// ---------------------------------------------------------------- dialogs

	/** Shows a dialog owned by this fragment under an id. */
	public void showDialog(NaviDialogFragment dialog, int dialogId) {
		NaviActivity host = getNaviActivity();
		if (host == null || dialog == null || host.isDestroyed()) {
			return;
		}
		NaviDialogFragment old = mDialogs.get(dialogId);
		if (old != null && old != dialog) {
			old.dismiss();
		}
		mDialogs.put(dialogId, dialog);
		dialog.showFor(host, this, dialogId);
	}

	/** {@link #showDialog} from any thread: posted to the main thread. */
	public void showDialogThread(final NaviDialogFragment dialog, final int dialogId) {
		if (mMainHandler == null) {
			mMainHandler = new Handler(Looper.getMainLooper());
		}
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				showDialog(dialog, dialogId);
			}
		});
	}

	/** Dismisses the dialog shown under this id; nothing when none is. */
	public void dismissDialog(int dialogId) {
		NaviDialogFragment dialog = mDialogs.get(dialogId);
		if (dialog != null) {
			mDialogs.remove(dialogId);
			dialog.dismiss();
		}
	}

	final void forgetDialog(int dialogId, NaviDialogFragment dialog) {
		if (mDialogs.get(dialogId) == dialog) {
			mDialogs.remove(dialogId);
		}
	}

	final void dismissAllDialogs() {
		java.util.List<NaviDialogFragment> dialogs = new java.util.ArrayList<NaviDialogFragment>();
		for (int i = 0; i < mDialogs.size(); i++) {
			dialogs.add(mDialogs.valueAt(i));
		}
		mDialogs.clear();
		for (NaviDialogFragment dialog : dialogs) {
			try {
				dialog.setTargetFragment(null, 0);
			} catch (RuntimeException e) {
				// keep the target
			}
			dialog.dismiss();
		}
	}

	/** A button of a dialog owned by this fragment: DialogInterface.BUTTON_POSITIVE, ... */
	public void onDialogClick(NaviDialogFragment dialog, int which) {
	}

	public void onDialogCancel(NaviDialogFragment dialog) {
	}

	public void onDialogDismiss(NaviDialogFragment dialog) {
	}

	// ---------------------------------------------------------------- helpers

	/** The app's own input method for its ime EditTexts. */
	public com.autonavi.xm.ime.InputMethodManager getInputMethodManager() {
		return com.autonavi.xm.ime.InputMethodManager.getInstance(getActivity());
	}

	public SharedPreferences getSharedPreferences(String name, int mode) {
		return getActivity().getSharedPreferences(name, mode);
	}

	/**
	 * The fragment's root: saves only its own state (several fragments of the stack hold views with
	 * the same ids) and takes the touches its children leave unless they are to pass.
	 */
	static final class RootLayout extends NoSaveStateFrameLayout {
		private boolean mPassed;

		RootLayout(Context context) {
			super(context);
		}

		void setTouchEventPassed(boolean passed) {
			mPassed = passed;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			boolean handled = super.onTouchEvent(event);
			return mPassed ? handled : true;
		}
	}
}
