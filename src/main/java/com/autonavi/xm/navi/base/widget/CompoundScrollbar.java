/*
 * Shows the state of a list beside it and scrolls it. setAbsListView hooks the bar to the list's
 * scroll and layout events. Every such event, click, repeat and setter calls update. update
 * derives the state of the up and down buttons, the "page/pages" text and the thumb's size and
 * offset from the list's count, first visible row and child views. Clicks page by the number of
 * wholly visible rows. While a button is held, each repeat moves the list one row. Targets are
 * clamped into the list before setSelection.
 */
package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.autonavi.xm.navigation.lib.R$id;
import com.autonavi.xm.navigation.lib.R$layout;
import com.autonavi.xm.view.BaseView;
import com.autonavi.xm.view.ClickRepeater;

/**
 * The scroll bar beside a list (lib layout compound_scrollbar): buttons scrollUp and scrollDown
 * page the list (holding them scrolls row by row), the thumb in the track shows which part of the
 * list is visible, page_number shows "page/pages".
 */
public class CompoundScrollbar extends LinearLayout implements View.OnClickListener,
		ClickRepeater.OnRepeatListener {

	private AbsListView mListView;
	private View mScrollUp;
	private View mScrollDown;
	private View mTrack;
	private View mThumb;
	private TextView mPageNumber;
	private boolean mPageNumberEnabled = true;

	/**
	 * Runs update on each scroll of the list, however it was caused, so the buttons, page number
	 * and thumb keep up with it.
	 */
	private final ViewTreeObserver.OnScrollChangedListener mOnScrollChanged =
			new ViewTreeObserver.OnScrollChangedListener() {
				@Override
				public void onScrollChanged() {
					update();
				}
			};

	/**
	 * Child views and their heights are known only after layout, so update runs again once new
	 * data or a new size has been laid out.
	 */
	private final ViewTreeObserver.OnGlobalLayoutListener mOnLayout =
			new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					update();
				}
			};

	public CompoundScrollbar(Context context) {
		this(context, null);
	}

	public CompoundScrollbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		View.inflate(context, R$layout.compound_scrollbar, this);
		mScrollUp = findViewById(R$id.scrollUp);
		mScrollDown = findViewById(R$id.scrollDown);
		mTrack = findViewById(R$id.track);
		mThumb = findViewById(R$id.thumb);
		View pageNumber = findViewById(R$id.page_number);
		// The layout may lack page_number or use another view for it; it is null then, and each
		// later use checks it.
		mPageNumber = pageNumber instanceof TextView ? (TextView) pageNumber : null;
		if (mScrollUp != null) {
			mScrollUp.setOnClickListener(this);
			// A click pages through the list; holding the button calls onRepeat instead.
			ClickRepeater.attach(mScrollUp).setOnRepeatListener(this);
		}
		if (mScrollDown != null) {
			mScrollDown.setOnClickListener(this);
			ClickRepeater.attach(mScrollDown).setOnRepeatListener(this);
		}
		// With no list yet, the count is 0: both buttons are disabled, the text is "1/1" and the
		// thumb fills the track.
		update();
	}

	/** The list this bar scrolls and shows. */
	public void setAbsListView(AbsListView listView) {
		// The old list's observer loses both listeners first, so its scrolling no longer drives
		// this bar once another list is set.
		if (mListView != null) {
			mListView.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChanged);
			mListView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnLayout);
		}
		mListView = listView;
		if (listView != null) {
			listView.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChanged);
			listView.getViewTreeObserver().addOnGlobalLayoutListener(mOnLayout);
		}
		update();
	}

	/** Shows or hides the page number. */
	public void setPageNumberEnabled(boolean enabled) {
		mPageNumberEnabled = enabled;
		if (mPageNumber != null) {
			mPageNumber.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
		update();
	}

	@Override
	public void onClick(View v) {
		if (v == mScrollUp) {
			pageUp();
		} else if (v == mScrollDown) {
			pageDown();
		}
	}

	@Override
	public void onRepeat(View view) {
		if (mListView == null) {
			return;
		}
		int first = mListView.getFirstVisiblePosition();
		// One row per repeat: with first visible row 7, up selects 6 and down selects 8; scrollTo
		// clamps at both ends.
		scrollTo(view == mScrollUp ? first - 1 : first + 1);
	}

	@Override
	public void onRepeatStart(View view) {
	}

	@Override
	public void onRepeatEnd(View view) {
	}

	/** Shows the rows above the visible ones. */
	public void pageUp() {
		if (mListView == null) {
			return;
		}
		// With first visible row 10 and 4 whole rows shown, the list goes to row 6; from row 2 the
		// target is -2, which scrollTo clamps to 0.
		scrollTo(mListView.getFirstVisiblePosition() - rowsPerPage());
	}

	/** Shows the rows below the visible ones. */
	public void pageDown() {
		if (mListView == null) {
			return;
		}
		scrollTo(mListView.getFirstVisiblePosition() + rowsPerPage());
	}

	/**
	 * Callers have already checked that mListView is not null. An empty list is left alone,
	 * because there is no row to select.
	 */
	private void scrollTo(int position) {
		int count = mListView.getCount();
		if (count == 0) {
			return;
		}
		mListView.setSelection(Math.max(0, Math.min(position, count - 1)));
		update();
	}

	/** Rows wholly visible, at least one. */
	private int rowsPerPage() {
		// Before the first layout there are no children, so a page counts as one row, which keeps
		// the division in update from dividing by zero.
		int children = mListView.getChildCount();
		if (children == 0) {
			return 1;
		}
		int rows = children;
		View last = mListView.getChildAt(children - 1);
		// A last row that reaches past the bottom padding edge is cut off and is not counted: 5
		// children with the last one cut off make 4.
		if (last.getBottom() > mListView.getHeight() - mListView.getPaddingBottom()) {
			rows--;
		}
		return Math.max(1, rows);
	}

	private void update() {
		int count = mListView == null ? 0 : mListView.getCount();
		int first = count == 0 ? 0 : Math.max(0, mListView.getFirstVisiblePosition());
		// Up is possible if there are rows above, or if the first row is partly scrolled off the
		// top.
		boolean canUp = count > 0 && (first > 0 || topClipped());
		boolean canDown = count > 0 && (mListView.getLastVisiblePosition() < count - 1 || bottomClipped());
		// The enabled state is set only when it changes.
		if (mScrollUp != null && mScrollUp.isEnabled() != canUp) {
			BaseView.setViewEnabled(mScrollUp, canUp);
		}
		if (mScrollDown != null && mScrollDown.isEnabled() != canDown) {
			BaseView.setViewEnabled(mScrollDown, canDown);
		}
		int perPage = count == 0 ? 1 : rowsPerPage();
		// Rounded-up division: 23 rows at 4 per page gives (23 + 3) / 4 = 6 pages.
		int pages = Math.max(1, (count + perPage - 1) / perPage);
		// Page numbers come from the first row: first row 12 at 4 per page is page 4. At the end
		// the page shown is the last one, because the final page may start mid-page: first row 19
		// would give 5, but 6/6 is shown.
		int page = canDown ? Math.min(pages, first / perPage + 1) : pages;
		if (mPageNumber != null && mPageNumberEnabled) {
			String text = page + "/" + pages;
			// The text is set only when it differs, so a layout caused by setText does not trigger
			// update and another setText through mOnLayout.
			if (!text.contentEquals(mPageNumber.getText())) {
				mPageNumber.setText(text);
			}
		}
		updateThumb(count, first);
	}

	private boolean topClipped() {
		View child = mListView.getChildAt(0);
		return child != null && child.getTop() < mListView.getPaddingTop();
	}

	private boolean bottomClipped() {
		int children = mListView.getChildCount();
		if (children == 0) {
			return false;
		}
		View last = mListView.getChildAt(children - 1);
		return last.getBottom() > mListView.getHeight() - mListView.getPaddingBottom();
	}

	private void updateThumb(int count, int first) {
		if (mThumb == null || mTrack == null) {
			return;
		}
		int track = mTrack.getHeight() - mTrack.getPaddingTop() - mTrack.getPaddingBottom();
		// The track has no height before layout, and then there is nothing to size.
		if (track <= 0) {
			return;
		}
		int visible = count == 0 ? 0 : mListView.getChildCount();
		// The thumb takes the visible share of the track, but at least a tenth of it: a track of
		// 300 with 5 of 50 rows shown gives 30, and 5 of 200 rows also gives 30 rather than 7.
		int height = (count == 0 || visible >= count) ? track : Math.max(track * visible / count, track / 10);
		// The first row is mapped from 0..count-visible onto 0..track-height: track 300, height
		// 30, first row 45 of 50 with 5 visible gives 270 * 45 / 45 = 270.
		float offset = count == 0 ? 0 : (float) (track - height) * first / Math.max(1, count - visible);
		ViewGroup.LayoutParams params = mThumb.getLayoutParams();
		// The layout params are reassigned only when the height changes, because each
		// setLayoutParams asks for another layout.
		if (params != null && params.height != height) {
			params.height = height;
			mThumb.setLayoutParams(params);
		}
		// The offset is capped so that the thumb never leaves the track.
		mThumb.setTranslationY(Math.min(offset, track - height));
	}
}
