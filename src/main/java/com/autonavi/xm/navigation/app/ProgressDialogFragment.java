package com.autonavi.xm.navigation.app;

import android.os.Bundle;

import com.autonavi.xm.navigation.lib.R$layout;

/**
 * A busy dialog: an endless progress, a message and an optional cancel button (BUTTON_NEGATIVE to
 * the owner), on the lib layout alert_dialog_progress. Built with {@link Builder}.
 */
public class ProgressDialogFragment extends AlertDialogFragment {

	public ProgressDialogFragment() {
	}

	@Override
	protected int getLayoutResource() {
		return R$layout.alert_dialog_progress;
	}

	public static class Builder {
		private final Bundle mArguments = new Bundle();
		private Boolean mCancelable;

		public Builder setMessage(int resId) {
			mArguments.putInt(ARG_MESSAGE, resId);
			return this;
		}

		public Builder setNegativeButton(int resId) {
			mArguments.putInt(ARG_NEGATIVE_BUTTON, resId);
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			mCancelable = cancelable;
			return this;
		}

		public ProgressDialogFragment create() {
			ProgressDialogFragment dialog = new ProgressDialogFragment();
			dialog.setArguments(new Bundle(mArguments));
			if (mCancelable != null) {
				dialog.setCancelable(mCancelable);
			}
			return dialog;
		}
	}
}
