/*
 * LinearLayout that inflates a layout holding an ActionListView and a CompoundScrollbar, links the
 * scrollbar to the list, and forwards adapter and page-number settings.
 */
package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class CompoundListView extends LinearLayout {

	private ActionListView mListView;
	private CompoundScrollbar mScrollbar;

	public CompoundListView(final Context context) {
		this(context, null);
	}

	public CompoundListView(final Context context, final AttributeSet attrSet) {
		super(context, attrSet);
		View.inflate(context, 2130903059, this);
		mListView = (ActionListView) findViewById(2131230866);
		mScrollbar = (CompoundScrollbar) findViewById(2131230862);
		mScrollbar.setAbsListView(mListView);
	}

	public ActionListView getListView() {
		return mListView;
	}

	public void setAdapter(final ListAdapter adapter) {
		// This replaces the list's own ActionAdapter. After that, setActions and setActionEnabled
		// on the list no longer affect what it shows.
		mListView.setAdapter(adapter);
	}

	public void setPageNumberEnabled(final boolean enable) {
		mScrollbar.setPageNumberEnabled(enable);
	}
}
