package com.autonavi.xm.navigation.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.autonavi.xm.navi.Program;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The stack rules the screens rest on: results, flag 2, BACK, starts inside onCreateView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NaviFragmentStackTest {

	static final List<String> LOG = new ArrayList<String>();

	/** A bare screen that logs what the stack does to it. */
	public static class Screen extends NaviFragment {
		@Override
		protected boolean isScreenViewEnabled() {
			return false;
		}

		String name() {
			return getClass().getSimpleName();
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			LOG.add(name() + ".result " + requestCode + " " + resultCode + " "
					+ (data == null ? null : data.getStringExtra("answer")));
		}

		@Override
		public void onResumeView() {
			LOG.add(name() + ".resumeView");
		}

		@Override
		public void onPauseView() {
			LOG.add(name() + ".pauseView");
		}

		@Override
		protected void onNewIntent(Intent intent) {
			LOG.add(name() + ".newIntent " + intent.getAction());
		}
	}

	public static class Root extends Screen {
	}

	public static class Middle extends Screen {
	}

	/** Answers and leaves at once, from inside its onCreateView. */
	public static class Answerer extends Screen {
		@Override
		protected void onCreateView(Bundle savedInstanceState) {
			LOG.add("Answerer.args " + getArguments().getString("question"));
			setResult(Activity.RESULT_OK, new Intent().putExtra("answer", "yes"));
			popBack();
		}
	}

	private NaviActivity mActivity;

	@Before
	public void setUp() {
		LOG.clear();
		mActivity = Robolectric.buildActivity(NaviActivity.class).setup().get();
		mActivity.startFragment(new Intent(mActivity, Root.class));
		Program.idle();
		LOG.clear();
	}

	@Test
	public void resultReachesTheCallerBeforeItsResumeView() {
		Root root = (Root) mActivity.getTopFragment();
		root.startFragmentForResult(new Intent(mActivity, Answerer.class).putExtra("question", "q"), 7);
		Program.idle();

		assertSame(root, mActivity.getTopFragment());
		assertEquals(List.of("Root.pauseView", "Answerer.args q", "Root.result 7 -1 yes", "Root.resumeView"), LOG);
	}

	@Test
	public void flag2PopsBackToTheExistingInstance() {
		Root root = (Root) mActivity.getTopFragment();
		root.startFragment(new Intent(mActivity, Middle.class));
		Program.idle();
		Middle middle = (Middle) mActivity.getTopFragment();
		middle.startFragmentForResult(new Intent(mActivity, Middle.class), 1);
		Program.idle();
		LOG.clear();

		mActivity.getTopFragment().startFragment(new Intent(mActivity, Root.class).setAction("go").setFlags(2));
		Program.idle();

		assertSame(root, mActivity.getTopFragment());
		assertTrue(root.isOnTop());
		assertFalse(middle.isAdded());
		assertEquals(List.of("Middle.pauseView", "Root.newIntent go", "Root.resumeView"), LOG);
	}

	@Test
	public void aDialogShownAgainBeforeItsOldWindowReportsTheDismissStays() {
		Root root = (Root) mActivity.getTopFragment();
		NaviDialogFragment dialog = new NaviDialogFragment();
		root.showDialog(dialog, 1);
		Program.idle();
		root.dismissDialog(1);
		mActivity.getFragmentManager().executePendingTransactions();
		root.showDialog(dialog, 1);
		mActivity.getFragmentManager().executePendingTransactions();
		Program.idle();

		assertTrue(dialog.isShowing());
		assertTrue(dialog.getDialog().isShowing());
	}

	@Test
	public void backPopsTheTopWithACancelledResultButNotTheRoot() {
		Root root = (Root) mActivity.getTopFragment();
		root.startFragmentForResult(new Intent(mActivity, Middle.class), 3);
		Program.idle();
		LOG.clear();

		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Program.idle();

		assertSame(root, mActivity.getTopFragment());
		assertEquals(List.of("Middle.pauseView", "Root.result 3 0 null", "Root.resumeView"), LOG);
		assertFalse(root.onBackPressed());
	}
}
