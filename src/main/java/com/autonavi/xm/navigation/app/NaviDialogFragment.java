package com.autonavi.xm.navigation.app;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;

/**
 * A dialog shown by id, either by a {@link NaviFragment} ({@link NaviFragment#showDialog}) or by
 * the host {@link NaviActivity} ({@link NaviActivity#showFragmentDialog}). Its owner gets the
 * clicks ({@link #onDialogClick(int)}), the cancel and the dismiss. A dialog owned by a fragment
 * has that fragment as its target fragment and goes away with it.
 * <p>
 * The same instance may be shown again after it was dismissed. Dismissing twice, or dismissing a
 * dialog that is not showing, does nothing.
 * </p>
 */
public class NaviDialogFragment extends DialogFragment {

	private int mDialogId;
	/** The fragment that showed it, or null when the activity did. */
	private NaviFragment mOwnerFragment;
	private NaviActivity mOwnerActivity;
	/** True from show until dismiss: the add may still be pending in the fragment manager. */
	private boolean mShowing;

	public NaviDialogFragment() {
	}

	/** The id it was last shown with. */
	public int getDialogId() {
		return mDialogId;
	}

	/**
	 * Shows this dialog for an owner. Showing it again while it is showing only moves it to the new
	 * owner and id.
	 */
	final void showFor(NaviActivity activity, NaviFragment owner, int dialogId) {
		mDialogId = dialogId;
		mOwnerActivity = activity;
		mOwnerFragment = owner;
		try {
			setTargetFragment(owner, 0);
		} catch (RuntimeException e) {
			// The owner is not in the activity's fragment manager: clicks still reach it.
		}
		if (mShowing) {
			return;
		}
		FragmentManager fm = activity.getFragmentManager();
		if (fm == null || activity.isDestroyed()) {
			return;
		}
		mShowing = true;
		// Allowing state loss: a dialog may be shown while the activity is stopped.
		fm.beginTransaction().add(this, "navi_dialog_" + dialogId).commitAllowingStateLoss();
	}

	/** True from the show until the dismiss. */
	final boolean isShowing() {
		return mShowing;
	}

	/** Reports a button to the owner: DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE, ... */
	protected void onDialogClick(int which) {
		if (mOwnerFragment != null) {
			mOwnerFragment.onDialogClick(this, which);
		} else if (mOwnerActivity != null) {
			mOwnerActivity.onDialogClick(this, which);
		}
	}

	@Override
	public void dismiss() {
		if (!mShowing) {
			return;
		}
		mShowing = false;
		forget();
		if (getFragmentManager() != null) {
			super.dismissAllowingStateLoss();
		}
	}

	@Override
	public void dismissAllowingStateLoss() {
		dismiss();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (mOwnerFragment != null) {
			mOwnerFragment.onDialogCancel(this);
		} else if (mOwnerActivity != null) {
			mOwnerActivity.onDialogCancel(this);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The window's dismiss is reported later, through a message. If this instance has been
		// shown again meanwhile, the report is about the old window: ignore it, before the
		// superclass dismisses the new one.
		if (getDialog() != null && dialog != getDialog()) {
			return;
		}
		super.onDismiss(dialog);
		mShowing = false;
		forget();
		if (mOwnerFragment != null) {
			mOwnerFragment.onDialogDismiss(this);
		} else if (mOwnerActivity != null) {
			mOwnerActivity.onDialogDismiss(this);
		}
	}

	/** Removes this dialog from its owner's table of shown dialogs. */
	private void forget() {
		if (mOwnerFragment != null) {
			mOwnerFragment.forgetDialog(mDialogId, this);
		} else if (mOwnerActivity != null) {
			mOwnerActivity.forgetDialog(mDialogId, this);
		}
	}
}
