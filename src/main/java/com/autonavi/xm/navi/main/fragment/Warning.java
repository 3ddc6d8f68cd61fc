/*
 * Shows an important-notice screen with agree and disagree buttons and a checkbox that accepts the
 * notice automatically after a countdown. The checkbox state is stored under a boolean key in the
 * private "config" preferences and restored when the view is built. When the box is checked and
 * the fragment is resumed, mActionTiming runs once a second on the main thread, taking 1000 ms
 * from mLeftTime and relabelling the checkbox until the time reaches zero. Agreeing, by button or
 * by timeout, sets an OK result with EXTRA_IS_STATEMENT_ACCEPTED and pops the fragment;
 * disagreeing or pressing back stores false and sends a quit action to NavigationMapActivity.
 */
package com.autonavi.xm.navi.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.autonavi.xm.navi.R;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;
import com.autonavi.xm.navigation.app.NaviFragment;

/**
 * 重要提示页面
 */
public class Warning extends NaviFragment implements OnClickListener, OnCheckedChangeListener {
	public static final String EXTRA_IS_STATEMENT_ACCEPTED = "com.autonavi.xm.extra.IS_STATEMENT_ACCEPTED";
	private static final String PATH_CONFIG_FILE = "config";
	private static final String KEY_SHOULD_ENTER_NAVI_AUTO = "auto_enter_navi";

	private CheckBox mCkbAutoEnterNavi;

	/**
	 * Always a whole number of seconds in ms, reset from navi_warning_time seconds times 1000.
	 */
	int mLeftTime; // unit: ms
	/**
	 * Bound to the main looper so the timer ticks can touch the checkbox.
	 */
	final Handler mMainHandler = new Handler(Looper.getMainLooper());
	final void doAcceptStatement() {
		// Saves the current checkbox state, so the next visit starts checked if it was checked
		// now.
		saveChoice(mCkbAutoEnterNavi.isChecked());

		Intent result = new Intent();
		result.putExtra(EXTRA_IS_STATEMENT_ACCEPTED, true);
		setResult(Activity.RESULT_OK, result);

		popBack();
	}
	final Runnable mActionTiming = new Runnable() {

		@Override
		public void run() {
			// With navi_warning_time 5, mLeftTime goes 5000, 4000, 3000, 2000, 1000, 0, so
			// acceptance happens on the fifth tick, about five seconds after the start.
			mLeftTime = mLeftTime - 1000;

			if (mLeftTime == 0) {
				// 时间到，如果Fragment仍可交互，则进入导航
				if (isResumed()) {
					doAcceptStatement();
				}
				return;
			}

			refreshLeftTime();
			// Reposting itself gives one tick per second until zero or until the callbacks are
			// removed.
			mMainHandler.postDelayed(mActionTiming, 1000);
		}
	};

	private boolean loadChoice() {
		SharedPreferences config = getSharedPreferences(PATH_CONFIG_FILE, Context.MODE_PRIVATE);
		// Unchecked by default when nothing has been stored.
		return config.getBoolean(KEY_SHOULD_ENTER_NAVI_AUTO, false);
	}

	private void onChoiceChanged(boolean isChecked) {
		// 重置剩余时间，以便重新点击checkbox时，倒计时从完整时间重新开始
		mLeftTime = getResources().getInteger(R.integer.navi_warning_time) * 1000;
		refreshLeftTime();

		if (isChecked) {
			// The timer starts here only while resumed; otherwise onResume starts it.
			if (isResumed()) {
				mMainHandler.postDelayed(mActionTiming, 1000);
			}
		} else {
			// Unchecking stops the countdown; the label still shows the full time.
			mMainHandler.removeCallbacks(mActionTiming);
		}
	}

	private void quitNavigation() {
		Intent quit = new Intent(getActivity(), NavigationMapActivity.class);
		quit.setAction("com.autonavi.xm.action.QUIT_APPLICATION");
		// SINGLE_TOP lets an existing NavigationMapActivity at the top of the task receive the
		// quit intent instead of a new instance.
		quit.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(quit);
	}

	final void refreshLeftTime() {
		// The label shows whole seconds, e.g. 3000 ms becomes 3.
		mCkbAutoEnterNavi.setText(getString(R.string.navi_view_warning_auto_enter_navi, mLeftTime / 1000));
	}

	private void saveChoice(boolean isChecked) {
		SharedPreferences config = getSharedPreferences(PATH_CONFIG_FILE, Context.MODE_PRIVATE);
		Editor edit = config.edit();
		edit.putBoolean(KEY_SHOULD_ENTER_NAVI_AUTO, isChecked);
		// commit writes the preference synchronously before returning.
		edit.commit();
	}

	@Override
	public boolean onBackPressed() {
		// Back behaves like disagree, and returning true consumes the press.
		saveChoice(false);
		quitNavigation();
		return true;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.navi_warning_auto_enter_navi:
			onChoiceChanged(isChecked);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_warning_disagree:
			saveChoice(false);
			quitNavigation();
			break;

		case R.id.navi_warning_agree:
			doAcceptStatement();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		setContentView(R.layout.navi_warning);
		setNoTitle(true);

		findViewById(R.id.navi_warning_agree).setOnClickListener(this);
		findViewById(R.id.navi_warning_disagree).setOnClickListener(this);
		mCkbAutoEnterNavi = (CheckBox) findViewById(R.id.navi_warning_auto_enter_navi);
		mCkbAutoEnterNavi.setOnCheckedChangeListener(this);

		// If the box already shows the stored choice, no callback fires, hence the explicit reset below.
		mCkbAutoEnterNavi.setChecked(loadChoice());
		// The countdown itself starts in onResume, not here.
		mLeftTime = getResources().getInteger(R.integer.navi_warning_time) * 1000;

		refreshLeftTime();
	}

	@Override
	public void onDestroy() {
		// Removing the callbacks here and in onDestroyView keeps ticks from running after the view
		// is gone.
		mMainHandler.removeCallbacks(mActionTiming);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		mMainHandler.removeCallbacks(mActionTiming);
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (!mCkbAutoEnterNavi.isChecked()) {
			return;
		}

		// Zero means the countdown ended while the fragment was not resumed.
		if (mLeftTime == 0) {
			doAcceptStatement();
		} else {

			// Removing first keeps two posted ticks from running at once, which would halve the
			// countdown.
			mMainHandler.removeCallbacks(mActionTiming);
			mMainHandler.postDelayed(mActionTiming, 1000);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The two mode controls are hidden inside this fragment's view.
		getView().findViewById(R.id.ctrl_car_mode).setVisibility(View.INVISIBLE);
		getView().findViewById(R.id.ctrl_map_mode).setVisibility(View.INVISIBLE);
	}

}
