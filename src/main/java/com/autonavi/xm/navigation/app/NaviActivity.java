package com.autonavi.xm.navigation.app;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.autonavi.xm.navigation.lib.R$id;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that keeps a stack of {@link NaviFragment}s in a container over its own content.
 * <p>
 * The window holds two layers: the activity's content ({@link #setContentView}, e.g. the map)
 * and above it the fragment container. Starts and pops ({@link #startFragment(Intent)},
 * NaviFragment.startFragment/popBack) are queued and run in order on the main thread after the
 * current callback; a fragment's onCreateView, onActivityResult or onDestroy may start or pop
 * more, which run in the same pass. Keys and touches go to the top fragment first. Dialogs
 * shown by the activity ({@link #showFragmentDialog}) report to {@link #onDialogClick}, which
 * passes them to the top fragment.
 * </p>
 */
public class NaviActivity extends Activity {

	private FrameLayout mRootView;
	private FrameLayout mContentFrame;
	private FrameLayout mFragmentContainer;
	private int mContainerId;

	private final ArrayList<NaviFragment> mStack = new ArrayList<NaviFragment>();
	private final ArrayList<Op> mPendingOps = new ArrayList<Op>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mDrainPosted;
	private boolean mExecuting;
	private int mFragmentSerial;
	/** The top fragment declined the last BACK down; the activity's own BACK handling follows. */
	private boolean mBackDeclined;

	private final SparseArray<NaviDialogFragment> mDialogs = new SparseArray<NaviDialogFragment>();
	private Toast mToast;
	private boolean mTitleSimple;

	private final Runnable mDrain = new Runnable() {
		@Override
		public void run() {
			mDrainPosted = false;
			executePendingTransitions();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The stack is not restored after a re-creation (its fragments hold Intents and targets):
		// the fragment manager gets no saved state, and the subclass roots its stack again.
		super.onCreate(null);
		ensureRoot();
	}

	private void ensureRoot() {
		if (mRootView != null) {
			return;
		}
		mRootView = new FrameLayout(this);
		mContentFrame = new FrameLayout(this);
		mFragmentContainer = new FrameLayout(this);
		mContainerId = View.generateViewId();
		mFragmentContainer.setId(mContainerId);
		ViewGroup.LayoutParams match = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mRootView.addView(mContentFrame, match);
		mRootView.addView(mFragmentContainer, new ViewGroup.LayoutParams(match));
		super.setContentView(mRootView);
	}

	/** The activity's own content, beneath the fragments. */
	@Override
	public void setContentView(int layoutResID) {
		ensureRoot();
		mContentFrame.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResID, mContentFrame, true);
		applyTitleSimple();
	}

	/** The activity's own content, beneath the fragments. */
	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** The activity's own content, beneath the fragments. */
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		ensureRoot();
		mContentFrame.removeAllViews();
		mContentFrame.addView(view, params);
		applyTitleSimple();
	}

	/** The container the fragments are drawn in, above the content. */
	public ViewGroup getFragmentContainer() {
		ensureRoot();
		return mFragmentContainer;
	}

	/** A simple title: the title bar in the activity's content has no button back to the map. */
	public void setTitleSimple(boolean simple) {
		mTitleSimple = simple;
		applyTitleSimple();
	}

	private void applyTitleSimple() {
		if (mContentFrame == null) {
			return;
		}
		View backToMap = mContentFrame.findViewById(R$id.backToMap);
		if (backToMap != null) {
			backToMap.setVisibility(mTitleSimple ? View.GONE : View.VISIBLE);
		}
	}

	// ---------------------------------------------------------------- the stack

	/** The top of the stack, or null when it is empty. */
	public NaviFragment getTopFragment() {
		return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
	}

	/** Starts the fragment named by the Intent's component over the stack (queued). */
	public void startFragment(Intent intent) {
		requestStart(intent, null, -1);
	}

	final void requestStart(Intent intent, NaviFragment caller, int requestCode) {
		if (intent == null) {
			return;
		}
		Op op = new Op(Op.START);
		op.intent = intent;
		op.fragment = caller;
		op.requestCode = requestCode;
		enqueue(op);
	}

	final void requestPop(NaviFragment fragment) {
		Op op = new Op(Op.POP);
		op.fragment = fragment;
		enqueue(op);
	}

	final void requestPopToRoot() {
		enqueue(new Op(Op.POP_TO_ROOT));
	}

	/** Whether BACK may pop this fragment: it is in the stack and not its root. */
	final boolean canPop(NaviFragment fragment) {
		return mStack.indexOf(fragment) > 0;
	}

	final boolean hasPendingTransitions() {
		return !mPendingOps.isEmpty();
	}

	private void enqueue(Op op) {
		if (isDestroyed()) {
			return;
		}
		mPendingOps.add(op);
		if (!mExecuting && !mDrainPosted) {
			mDrainPosted = true;
			mHandler.post(mDrain);
		}
	}

	/**
	 * Runs the queued starts and pops now, unless they are already running. They otherwise run by
	 * themselves on the main thread after the current callback.
	 */
	public void executePendingTransitions() {
		if (mExecuting) {
			return;
		}
		mHandler.removeCallbacks(mDrain);
		mDrainPosted = false;
		if (isDestroyed()) {
			mPendingOps.clear();
			return;
		}
		mExecuting = true;
		try {
			while (!mPendingOps.isEmpty()) {
				Op op = mPendingOps.remove(0);
				switch (op.type) {
				case Op.START:
					executeStart(op.intent, op.fragment, op.requestCode);
					break;
				case Op.POP:
					if (mStack.contains(op.fragment)) {
						List<NaviFragment> victims = new ArrayList<NaviFragment>();
						victims.add(op.fragment);
						removeFragments(victims);
					}
					break;
				case Op.POP_TO_ROOT:
					if (mStack.size() > 1) {
						removeFragments(new ArrayList<NaviFragment>(mStack.subList(1, mStack.size())));
					}
					break;
				default:
					break;
				}
			}
		} finally {
			mExecuting = false;
		}
		updateTopView();
	}

	private void executeStart(Intent intent, NaviFragment caller, int requestCode) {
		ComponentName component = intent.getComponent();
		if (component == null) {
			return;
		}
		Class<?> cls;
		try {
			cls = Class.forName(component.getClassName(), false, getClassLoader());
		} catch (ClassNotFoundException e) {
			cls = null;
		}
		if (cls == null || !NaviFragment.class.isAssignableFrom(cls)) {
			// Not a fragment: an activity (NavigationMapActivity itself, for example).
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// nothing to start
			}
			return;
		}

		if ((intent.getFlags() & NaviFragment.FLAG_POP_BACK_TO_EXISTING) != 0) {
			for (int i = mStack.size() - 1; i >= 0; i--) {
				NaviFragment existing = mStack.get(i);
				if (existing.getClass() == cls) {
					popBackTo(existing, intent);
					return;
				}
			}
		}

		NaviFragment fragment;
		try {
			fragment = (NaviFragment) cls.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot instantiate " + cls.getName(), e);
		}
		fragment.setIntent(intent);
		Bundle arguments = intent.getExtras();
		fragment.setArguments(arguments != null ? arguments : new Bundle());
		if (caller != null && mStack.contains(caller)) {
			fragment.setTargetFragment(caller, requestCode);
		}

		NaviFragment below = getTopFragment();
		if (below != null) {
			below.performPauseView();
		}
		mStack.add(fragment);
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		if (below != null) {
			ft.hide(below);
		}
		ft.add(mContainerId, fragment, "navi_fragment_" + (++mFragmentSerial));
		ft.commitNowAllowingStateLoss();
	}

	/** Flag 2: pops the fragments above an existing one, which then gets onNewIntent. */
	private void popBackTo(NaviFragment existing, Intent intent) {
		int index = mStack.indexOf(existing);
		if (index < mStack.size() - 1) {
			removeFragments(new ArrayList<NaviFragment>(mStack.subList(index + 1, mStack.size())));
		} else {
			existing.performPauseView();
		}
		existing.onNewIntent(intent);
	}

	/**
	 * Takes fragments out of the stack, shows the new top, then gives each removed fragment's
	 * result to its caller if the caller is still in the stack.
	 */
	private void removeFragments(List<NaviFragment> victims) {
		// top first
		java.util.Collections.sort(victims, (a, b) -> mStack.indexOf(b) - mStack.indexOf(a));
		for (NaviFragment victim : victims) {
			victim.performPauseView();
			victim.dismissAllDialogs();
		}
		mStack.removeAll(victims);
		for (NaviFragment remaining : mStack) {
			if (victims.contains(remaining.getTargetFragment())) {
				remaining.setTargetFragment(null, 0);
			}
		}
		NaviFragment top = getTopFragment();
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		for (NaviFragment victim : victims) {
			ft.remove(victim);
		}
		if (top != null && top.isHidden()) {
			ft.show(top);
		}
		ft.commitNowAllowingStateLoss();
		for (NaviFragment victim : victims) {
			android.app.Fragment target = victim.getTargetFragment();
			if (target instanceof NaviFragment && mStack.contains(target)) {
				target.onActivityResult(victim.getTargetRequestCode(), victim.mResultCode, victim.mResultData);
			}
		}
	}

	/** The top fragment, when resumed, is the visible one: onResumeView; every other is paused. */
	final void updateTopView() {
		if (mExecuting) {
			return;
		}
		NaviFragment top = getTopFragment();
		for (NaviFragment fragment : mStack) {
			if (fragment != top) {
				fragment.performPauseView();
			}
		}
		if (top != null && top.isResumed() && top.getView() != null) {
			top.performResumeView();
		}
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mDrain);
		mPendingOps.clear();
		super.onDestroy();
	}

	// ---------------------------------------------------------------- keys and touches

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean backDown = event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN;
		if (backDown) {
			mBackDeclined = false;
		}
		NaviFragment top = getTopFragment();
		if (top != null && top.isAdded()) {
			if (top.dispatchKeyEvent(event)) {
				return true;
			}
			if (backDown) {
				// Its onBackPressed already declined: the key up goes to the activity's own BACK.
				mBackDeclined = true;
			}
		}
		boolean handled = super.dispatchKeyEvent(event);
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			mBackDeclined = false;
		}
		return handled;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		NaviFragment top = getTopFragment();
		if (top != null && top.isAdded() && top.dispatchTouchEvent(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** BACK goes to the top fragment first; the activity's own handling when it declines. */
	@Override
	public void onBackPressed() {
		boolean declined = mBackDeclined;
		mBackDeclined = false;
		NaviFragment top = getTopFragment();
		if (!declined && top != null && top.isAdded() && top.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	// ---------------------------------------------------------------- dialogs

	/** Shows a dialog owned by the activity under an id; it stays when fragments come and go. */
	public void showFragmentDialog(NaviDialogFragment dialog, int dialogId) {
		if (dialog == null || isDestroyed()) {
			return;
		}
		NaviDialogFragment old = mDialogs.get(dialogId);
		if (old != null && old != dialog) {
			old.dismiss();
		}
		mDialogs.put(dialogId, dialog);
		dialog.showFor(this, null, dialogId);
	}

	/** The same as {@link #showFragmentDialog}. */
	public void showDialogFragment(NaviDialogFragment dialog, int dialogId) {
		showFragmentDialog(dialog, dialogId);
	}

	/** Dismisses the activity's dialog shown under this id; nothing when none is. */
	public void dismissFragmentDialog(int dialogId) {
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

	/** A button of an activity's dialog; by default passed to the top fragment. */
	public void onDialogClick(NaviDialogFragment dialog, int which) {
		NaviFragment top = getTopFragment();
		if (top != null) {
			top.onDialogClick(dialog, which);
		}
	}

	/** An activity's dialog was cancelled; by default passed to the top fragment. */
	public void onDialogCancel(NaviDialogFragment dialog) {
		NaviFragment top = getTopFragment();
		if (top != null) {
			top.onDialogCancel(dialog);
		}
	}

	/** An activity's dialog went away; by default passed to the top fragment. */
	public void onDialogDismiss(NaviDialogFragment dialog) {
		NaviFragment top = getTopFragment();
		if (top != null) {
			top.onDialogDismiss(dialog);
		}
	}

	// ---------------------------------------------------------------- toasts

	public void showToast(int resId) {
		showToast(resId, Toast.LENGTH_SHORT);
	}

	public void showToast(int resId, int duration) {
		showToast(getText(resId), duration);
	}

	public void showToast(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}

	private void showToast(CharSequence text, int duration) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(this, text, duration);
		mToast.show();
	}

	private static final class Op {
		static final int START = 0;
		static final int POP = 1;
		static final int POP_TO_ROOT = 2;

		final int type;
		Intent intent;
		NaviFragment fragment;
		int requestCode;

		Op(int type) {
			this.type = type;
		}
	}
}
