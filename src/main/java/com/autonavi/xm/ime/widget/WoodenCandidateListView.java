/*
 * Shows adapter-supplied candidates eight at a time in four inflated table rows of two text cells
 * each, and pages through them. reset blanks every cell, sets the current page to -1 and calls
 * nextPage, which loads page 0; setAdapter and setPageTurningView both end with reset. Clicking a
 * cell passes its stored absolute index and that candidate to the callback, while clicks on the
 * two page-turning views call previousPage or nextPage. handlePageChanged then enables or disables
 * those views for the new page.
 */
package com.autonavi.xm.ime.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.autonavi.xm.ime.R;

/**
 * 候选字视图
 */
@SuppressWarnings("ALL")
public class WoodenCandidateListView extends TableLayout implements View.OnClickListener,
        CandidateListInterface {

    /** 每行候选数 */
    private static final int MAX_LINES = 2;

    /** 最大行数 */
    private static final int MAX_ROWS = 4;

    /** 最大项数 */
    private static final int MAX_ITEMS = MAX_ROWS * MAX_LINES;

    /** 适配器 */
    private CandidateListInterface.Adapter mAdapter;

    /** 回调 */
    private CandidateListInterface.Callback mCallback;

    /** 候选字项 */
    private TextView[] mCandidateItems;

    /** 当前页 */
    private int mCurrentPage = -1;

    /** View of Next page. */
    private View mNextPageView;

    /** 前一页View */
    private View mPrevPageView;

    /** 构造方法 */
    public WoodenCandidateListView(Context context) {
        super(context);
        onCreate(context, null, 0);
    }

    /** 构造方法 */
    public WoodenCandidateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, 0);
    }

    /** 清除候选 */
    private void clearCandidates() {
        // Disables each cell and empties its text but leaves its tag in place.
        for (TextView item : mCandidateItems) {
            item.setEnabled(false);
            item.setText("");
        }
    }

    /**
     * Update UI if page changed.
     *
     * @param prevPageEnabled whether previous page is available currently.
     * @param nextPageEnabled whether next page is available currently.
     */
    private void handlePageChanged(boolean prevPageEnabled, boolean nextPageEnabled) {
        // Either page-turning view may be null if none was set, so each is checked on its own.
        if (mPrevPageView != null) {
            mPrevPageView.setEnabled(prevPageEnabled);
        }

        if (mNextPageView != null) {
            mNextPageView.setEnabled(nextPageEnabled);
        }
    }

    /** 初始化 */
    private void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // 候选字填充
        mCandidateItems = new TextView[MAX_ITEMS];

        // 填充实例化
        LayoutInflater inflater = LayoutInflater.from(context);
        // 内容视图
        View contentView;

        // Row r fills slots 2r and 2r+1 (row 3 fills slots 6 and 7), so slot order matches
        // candidate order within a page.
        for (int row = 0; row < MAX_ROWS; ++row) {
            // The row is inflated with this table as parent for its layout params but not
            // attached, then added explicitly below.
            contentView = inflater.inflate(R.layout.wooden_candidate_row, this, false);
            mCandidateItems[row * 2] =
                    (TextView) contentView.findViewById(R.id.candidate_1);
            mCandidateItems[row * 2].setOnClickListener(this);
            mCandidateItems[row * 2 + 1] =
                    (TextView) contentView.findViewById(R.id.candidate_2);
            mCandidateItems[row * 2 + 1].setOnClickListener(this);
            addView(contentView);
        }
    }

    /** 下一页 */
    public void nextPage() {
        if (mAdapter != null) {
            int count = mAdapter.getCandidateCount();
            if (count > 0) {
                // Page count rounds up: 17 candidates over 8 slots gives ceil(2.125) = 3 pages,
                // numbered 0 to 2.
                int pageCount = (int) Math.ceil(1.0f * count / MAX_ITEMS);
                // Advances only when a later page exists; right after reset the page is -1, so
                // this loads page 0.
                if (mCurrentPage < pageCount - 1) {
                    mCurrentPage++;
                    int page = mCurrentPage;
                    TextView[] items = mCandidateItems;
                    int itemSize = items.length;
                    // Absolute index of the page's first candidate, e.g. page 2 starts at 16.
                    int index = page * MAX_ITEMS;
                    TextView item;
                    for (int position = 0; position < itemSize; ++position, ++index) {
                        item = items[position];
                        // Slots past the last candidate are blanked and disabled; with 17
                        // candidates, page 2 shows only index 16 in slot 0.
                        if (index < count) {
                            // The tag carries the absolute candidate index that onClick reads
                            // back.
                            item.setTag(index);
                            item.setText(mAdapter.getCandidate(index));
                            item.setEnabled(true);
                        } else {
                            item.setEnabled(false);
                            item.setText("");
                        }
                    }

                    handlePageChanged(mCurrentPage > 0, mCurrentPage < pageCount - 1);
                }
            }
        }
    }

    /** 点击回调 */
    @Override
    public void onClick(View view) {
        if (view == mPrevPageView) {
            previousPage();
        } else if (view == mNextPageView) {
            nextPage();
        } else {
            if (mCallback != null) {
                Object tag = view.getTag();
                // A cell that has never been filled has no tag, so its click is ignored.
                if (tag != null) {
                    int index = (Integer) tag;
                    mCallback.onCandidateSelected(index, mAdapter.getCandidate(index));
                }
            }
        }
    }

    /** 前一页 */
    public void previousPage() {
        if (mAdapter != null) {
            int count = mAdapter.getCandidateCount();
            if (count > 0) {
                if (mCurrentPage > 0) {
                    mCurrentPage--;
                    int page = mCurrentPage;
                    TextView[] items = mCandidateItems;
                    int itemSize = items.length;
                    int index = page * MAX_ITEMS;
                    TextView item;
                    for (int position = 0; position < itemSize; ++position, ++index) {
                        item = items[position];
                        item.setTag(index);
                        item.setText(mAdapter.getCandidate(index));
                        item.setEnabled(true);
                    }

                    // After moving back, the next view stays enabled whenever there are more than
                    // eight candidates in total.
                    handlePageChanged(mCurrentPage > 0, mAdapter.getCandidateCount() > MAX_ITEMS);
                }
            }
        }
    }

    /** 重置 */
    public void reset() {
        // With no adapter or no candidates, nextPage returns without touching the page views, so
        // both are disabled here.
        if (mAdapter == null || mAdapter.getCandidateCount() <= 0) {
            handlePageChanged(false, false);
        } else {
            // do nothing
        }
        clearCandidates();
        // Set to -1 so the nextPage call below lands on page 0.
        mCurrentPage = -1;
        nextPage();
    }

    /** 设置适配器 */
    @Override
    public void setAdapter(CandidateListInterface.Adapter adapter) {
        mAdapter = adapter;
        reset();
    }

    /** 设置回调 */
    @Override
    public void setCallback(CandidateListInterface.Callback callback) {
        mCallback = callback;
    }

    /** 设置翻页视图 */
    @Override
    public void setPageTurningView(View prevPageView, View nextPageView) {
        mPrevPageView = prevPageView;
        if (prevPageView != null) {
            mPrevPageView.setOnClickListener(this);
        }
        mNextPageView = nextPageView;
        if (nextPageView != null) {
            mNextPageView.setOnClickListener(this);
        }
        // Resets so the newly set views immediately reflect the first page's state.
        reset();
    }
}
