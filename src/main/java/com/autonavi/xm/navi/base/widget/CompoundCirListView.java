package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.autonavi.xm.navigation.lib.R$id;

/**
 * A {@link CircularListView} with a {@link CompoundScrollbar} at its right. The list sits in a
 * frame of its own, where callers may add an empty view beside it.
 */
public class CompoundCirListView extends LinearLayout {

	private final CircularListView mListView;
	private final CompoundScrollbar mScrollbar;

	public CompoundCirListView(Context context) {
		this(context, null);
	}

	public CompoundCirListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		FrameLayout listFrame = new FrameLayout(context);
		mListView = new CircularListView(context);
		mListView.setId(R$id.list);
		mListView.setVerticalScrollBarEnabled(false);
		listFrame.addView(mListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		addView(listFrame, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		mScrollbar = new CompoundScrollbar(context);
		mScrollbar.setId(R$id.scrollbar);
		// As wide as in compound_list_view: its content fills the width it is given.
		addView(mScrollbar, new LinearLayout.LayoutParams(
				(int) (64 * context.getResources().getDisplayMetrics().density),
				ViewGroup.LayoutParams.MATCH_PARENT));
		mScrollbar.setAbsListView(mListView);
	}

	public CircularListView getListView() {
		return mListView;
	}

	public void setAdapter(ListAdapter adapter) {
		mListView.setAdapter(adapter);
	}

	public void setPageNumberEnabled(boolean enabled) {
		mScrollbar.setPageNumberEnabled(enabled);
	}
}
