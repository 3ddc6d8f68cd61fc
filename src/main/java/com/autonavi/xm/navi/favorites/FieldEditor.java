/*
 * Hosts a single-line text editor screen that takes its title, initial text, length limit, input
 * type and empty-text rule from the fragment arguments, and returns the edited text to the caller.
 * onCreateView reads the arguments, wires the delete and clear buttons, adds an optional length
 * filter and connects the custom on-screen input method view to the edit box. While the user
 * types, afterTextChanged keeps the delete and clear buttons in step with whether the text is
 * empty. A done action from the editor either shows a toast or sets an OK result carrying the id
 * and text, then pops the fragment.
 */
package com.autonavi.xm.navi.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.autonavi.xm.ime.widget.EditText;
import com.autonavi.xm.ime.widget.InputMethodView;
import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.app.NaviFragment;
import com.autonavi.xm.view.ClickRepeater;
import com.autonavi.xm.view.ClickRepeater.OnRepeatListener;

public class FieldEditor extends NaviFragment implements TextWatcher, OnClickListener, OnEditorActionListener,
		OnRepeatListener {

	/**
	 * These keys name both the incoming arguments and, for EXTRA_ID and EXTRA_TEXT, the extras of
	 * the result Intent.
	 */
	public static final String EXTRA_ID = "extra_id";
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_MAX_LEN = "extra_max_len";
	// 是否允许为空
	public static final String EXTRA_ALLOW_EMPTY = "extra_allow_empty";
	// 不允许为空字符串的tips提示语
	public static final String EXTRA_TIPS_EMPTY_STRING_NOT_ALLOW = "extra_tips_empty_string_not_allow";
	public static final String EXTRA_TEXT = "extra_text";
	public static final String EXTRA_INPUT_TYPE = "extra_input_type";

	/**
	 * Caller-supplied id, copied unchanged into the result under EXTRA_ID.
	 */
	private int mId;
	/**
	 * Last text seen by afterTextChanged.
	 */
	private String mEdText;
	private NavigationMapActivity mHost;
	private EditText mEtText;
	private ImageButton mBtnBack;
	private ImageView mBtnClear;

	private InputMethodView mInputMethodView;

	/**
	 * -1 means no length limit was supplied, and no filter is added.
	 */
	private int mMaxLen;
	private boolean mAllowEmpty;
	/**
	 * String resource id for the empty-text toast; it is 0 when the caller omitted it.
	 */
	private int mTips;
	private int mInputType;

	@Override
	public void afterTextChanged(Editable s) {
		mEdText = s.toString();

		// Empty text disables the delete button and hides clear; setPressed(false) drops the
		// pressed look when a held delete removes the last character.
		if (TextUtils.isEmpty(mEdText)) {
			mBtnBack.setPressed(false);
			mBtnBack.setEnabled(false);
			mBtnBack.setFocusable(false);
			mBtnClear.setVisibility(View.INVISIBLE);
		} else {
			mBtnBack.setEnabled(true);
			mBtnBack.setFocusable(true);
			mBtnClear.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// Enter and D-pad center are consumed here and never reach super, so finishing goes only
		// through the editor's done action.
		if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void doBtnTextBackClicked() {
		// Sends only an ACTION_DOWN for the delete key, so the edit box removes one character as
		// it would for that key.
		KeyEvent event0 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);

		mEtText.dispatchKeyEvent(event0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.field_editor_clear:
				// Emptying the text runs afterTextChanged, which then disables delete and hides
				// clear.
				mEtText.setText("");
				break;

			case R.id.field_editor_back:
				doBtnTextBackClicked();
				break;
		}
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);

		Bundle args = getArguments();
		// Without arguments the fragment closes at once and builds no view.
		if (args == null) {
			popBack();
			return;
		}
		mHost = (NavigationMapActivity) getActivity();

		// The title is read as an int resource id, and is 0 if absent.
		setTitle(args.getInt(EXTRA_TITLE));

		setContentView(R.layout.favorites_field_editor);

		mId = args.getInt(EXTRA_ID);

		mMaxLen = args.getInt(EXTRA_MAX_LEN, -1);

		// Empty text is allowed unless the caller passes false.
		mAllowEmpty = args.getBoolean(EXTRA_ALLOW_EMPTY, true);

		mTips = args.getInt(EXTRA_TIPS_EMPTY_STRING_NOT_ALLOW);

		mInputType = args.getInt(EXTRA_INPUT_TYPE, -1);

		mBtnBack = (ImageButton) findViewById(R.id.field_editor_back);
		mBtnBack.setOnClickListener(this);
		// Holding the delete button fires onRepeat repeatedly, each call deleting one character.
		ClickRepeater.attach(mBtnBack).setOnRepeatListener(this);
		// Starts disabled; the later setText runs afterTextChanged, which enables it when the
		// initial text is non-empty.
		mBtnBack.setEnabled(false);
		mBtnBack.setFocusable(false);
		mBtnClear = (ImageView) findViewById(R.id.field_editor_clear);
		mBtnClear.setOnClickListener(this);

		mEtText = (EditText) findViewById(R.id.edittext);
		mEtText.setFocusable(true);
		mEtText.setOnEditorActionListener(this);
		mEtText.addTextChangedListener(this);

		// The length filter is appended after any existing filters so they still apply; with one
		// existing filter the new array holds two.
		if (mMaxLen != -1) {
			InputFilter[] filters = mEtText.getFilters();
			InputFilter[] newFT = new InputFilter[filters.length + 1];
			System.arraycopy(filters, 0, newFT, 0, filters.length);
			newFT[filters.length] = new InputFilter.LengthFilter(mMaxLen);
			mEtText.setFilters(newFT);
		}

		// Set after the filters so an initial text longer than mMaxLen is cut by the length
		// filter.
		mEtText.setText(args.getString(EXTRA_TEXT));
		// Places the cursor after the last character.
		mEtText.setSelection(mEtText.getText().length());

		if (mInputType != -1) {
			// Applied only when the caller supplied an input type.
			mEtText.setRawInputType(mInputType);
		}

		mInputMethodView = (InputMethodView) findViewById(R.id.input_method_view);
		mInputMethodView.connect(mEtText);

	}

	@Override
	public void onDestroy() {
		mInputMethodView.disconnect();
		mInputMethodView.release();
		super.onDestroy();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// While the fragment is not interactable, the action is reported as unhandled.
		if (isUserInteractable() == false) {
			return false;
		}
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// With empty text disallowed, an empty box shows the mTips toast and the screen stays
			// open.
			if (!mAllowEmpty && mEtText.getText().toString().length() == 0) {
				mHost.showToast(mTips);
			} else {
				Intent result = new Intent();
				result.putExtra(EXTRA_ID, mId);
				result.putExtra(EXTRA_TEXT, mEtText.getText().toString());
				setResult(Activity.RESULT_OK, result);
				popBack();
			}
		}
		// Every action id is reported as handled while interactable, not only done.
		return true;
	}

	@Override
	public void onRepeat(View view) {
		// Each repeat tick deletes one more character.
		doBtnTextBackClicked();
	}

	@Override
	public void onRepeatEnd(View view) {

	}

	@Override
	public void onRepeatStart(View view) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
