package com.autonavi.xm.text;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * An InputFilter that keeps only the characters of the given kinds (ASCII digits, ASCII letters)
 * and drops the others, telling its {@link OnRejectListener} about each dropped character.
 */
public class AcceptableInputFilter implements InputFilter {

	/** Accepts 0-9. */
	public static final int DIGITS = 0x1;
	/** Accepts a-z and A-Z. */
	public static final int LETTERS = 0x2;

	public interface OnRejectListener {
		void onRejected(AcceptableInputFilter filter, char c);
	}

	private final int mAcceptable;
	private OnRejectListener mOnRejectListener;

	/** @param acceptable DIGITS, LETTERS or both (3). */
	public AcceptableInputFilter(int acceptable) {
		mAcceptable = acceptable;
	}

	public void setOnRejectListener(OnRejectListener listener) {
		mOnRejectListener = listener;
	}

	/** Whether the character is of an accepted kind. */
	public boolean isAcceptable(char c) {
		if ((mAcceptable & DIGITS) != 0 && c >= '0' && c <= '9') {
			return true;
		}
		return (mAcceptable & LETTERS) != 0 && ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'));
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		boolean allAccepted = true;
		for (int i = start; i < end; i++) {
			if (!isAcceptable(source.charAt(i))) {
				allAccepted = false;
				break;
			}
		}
		if (allAccepted) {
			return null;
		}
		SpannableStringBuilder kept = new SpannableStringBuilder();
		for (int i = start; i < end; i++) {
			char c = source.charAt(i);
			if (isAcceptable(c)) {
				kept.append(source, i, i + 1);
			} else if (mOnRejectListener != null) {
				mOnRejectListener.onRejected(this, c);
			}
		}
		return kept;
	}
}
