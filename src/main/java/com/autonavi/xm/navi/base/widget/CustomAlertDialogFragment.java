package com.autonavi.xm.navi.base.widget;

import android.os.Bundle;

import com.autonavi.xm.navigation.app.AlertDialogFragment;

/**
 * An alert with a title, a message and a confirm button (BUTTON_POSITIVE to the owner), on the lib
 * layout alert_dialog. Built with {@link Builder}.
 */
public class CustomAlertDialogFragment extends AlertDialogFragment {

	public CustomAlertDialogFragment() {
	}

	public static class Builder {
		private final Bundle mArguments = new Bundle();
		private Boolean mCancelable;

		public Builder setTitle(int resId) {
			mArguments.putInt(ARG_TITLE, resId);
			return this;
		}

		public Builder setMessage(int resId) {
			mArguments.putInt(ARG_MESSAGE, resId);
			return this;
		}

		public Builder setMessage(String message) {
			mArguments.putCharSequence(ARG_MESSAGE, message);
			return this;
		}

		public Builder setPositiveButton(int resId) {
			mArguments.putInt(ARG_POSITIVE_BUTTON, resId);
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			mCancelable = cancelable;
			return this;
		}

		public CustomAlertDialogFragment create() {
			CustomAlertDialogFragment dialog = new CustomAlertDialogFragment();
			dialog.setArguments(new Bundle(mArguments));
			if (mCancelable != null) {
				dialog.setCancelable(mCancelable);
			}
			return dialog;
		}
	}
}
