package com.autonavi.xm.navi.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.autonavi.xm.view.ClickRepeater;
import com.autonavi.xm.view.ClickRepeater.OnRepeatListener;

/**
 * A {@link ListView} that with page down/up support.
 * <p>
 * The {@link #setPageDownButton(int)} and {@link #setPageUpButton(int)} can be
 * used to indicate page down and page up buttons.
 * </p>
 * 
 */
public class PagedListView extends CircularListView implements OnRepeatListener {

    View mBtnPageDown;
    View mBtnPageUp;
    /**
     * determine whether has more entries will displayed.
     */
    private boolean mCanPageDown;
    private boolean mCanPageUp;
    private boolean mHasPagebilityDetected = false;
    private OnClickListener mOnClickListener;
    private OnScrollListener mOnScrollListener;
    private int mTotalCount;
    /**
     * This is length of scroll in each page down action: the number of
     * currently visible entries.
     */
    int mVisibleCount;

    public PagedListView(Context context) {
        this(context, null);
    }

    public PagedListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mCanPageUp = false;
        mCanPageDown = false;
        mOnScrollListener = new OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Page length follows the number of rows currently visible.
                mVisibleCount = visibleItemCount;
                detectPagebility();
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

        };

        mOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mBtnPageDown) {
                    pageDown();
                } else if (v == mBtnPageUp) {
                    pageUp();
                }
            }
        };
        setOnScrollListener(mOnScrollListener);
    }

    /**
     * Check the pagebility and lock/unlock page down/up button if it has
     * pagebility.
     */
    final void detectPagebility() {
        // A position of -1 (no rows laid out) is clamped to 0. Example: 20 rows with rows 0 to 9
        // showing gives 20 > 10, so paging down is possible.
        boolean canDown = (mTotalCount > Math.max(getLastVisiblePosition() + 1, 0));
        boolean canUp = (Math.max(getFirstVisiblePosition(), 0) > 0);

        // After a data change, every present button is set once. After that, a button is touched
        // only when its state flips.
        if (!mHasPagebilityDetected) {
            if (mBtnPageDown != null) {
                setEnable(mBtnPageDown, canDown);
            }
            if (mBtnPageUp != null) {
                setEnable(mBtnPageUp, canUp);
            }
            mHasPagebilityDetected = true;
        } else {
            if (mCanPageDown != canDown && mBtnPageDown != null) {
                setEnable(mBtnPageDown, canDown);
            }
            if (mCanPageUp != canUp && mBtnPageUp != null) {
                setEnable(mBtnPageUp, canUp);
            }
        }
        mCanPageDown = canDown;
        mCanPageUp = canUp;
    }

    private int getFastScrollPosition(int length) {
        int position = (length >= 0) ? getLastVisiblePosition() : getFirstVisiblePosition();
        // The target is clamped to 0..mTotalCount. Example: last visible 9 with length 3 gives 12;
        // first visible 2 with length -3 gives 0.
        return Math.min(mTotalCount, Math.max(0, position + length));
    }

    private void scrollContent(int length) {
        if (length >= 0) {
            // The second argument asks the list not to scroll the row just after the last visible
            // one out of view.
            smoothScrollToPosition(getFastScrollPosition(length), getLastVisiblePosition() + 1);
        } else {
            smoothScrollToPosition(getFastScrollPosition(length));
        }
    }

    private void setEnable(View view, boolean enable) {
        // A currently disabled button has its pressed state cleared, so it does not come back
        // looking held.
        if (!view.isEnabled()) {
            /* make sure it is not pressed. */
            view.setPressed(false);
        }
        view.setEnabled(enable);
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        // Caches the row count for paging and forces the next detectPagebility to set both
        // buttons.
        mTotalCount = getCount();
        mHasPagebilityDetected = false;
    }

    @Override
    public void onRepeat(View view) {
        if (view == mBtnPageDown) {
            // While a button is held, each repeat moves three rows. A single click pages by
            // mVisibleCount instead.
            scrollContent(3);
        } else if (view == mBtnPageUp) {
            scrollContent(-3);
        }
    }

    @Override
    public void onRepeatEnd(View view) {
    }

    @Override
    public void onRepeatStart(View view) {
    }

    /**
     * Perform a page down action.
     */
    public void pageDown() {
        scrollContent(mVisibleCount);
    }

    /**
     * Perform a page up action.
     */
    public void pageUp() {
        scrollContent(-mVisibleCount);
    }

    /**
     * Set view for the specified view to be the page down button.
     * <p>
     * This will set an internal click listener to the view, and then call
     * {@link #pageDown()} when provide the view is clicked.
     * </p>
     * 
     * @param viewId see {@link View#getId()}.
     */
    public void setPageDownButton(int viewId) {
        // The button is looked up from the window's root, so it may sit outside this list. If no
        // view has the id, no listener is attached.
        mBtnPageDown = ((ViewGroup) getRootView()).findViewById(viewId);
        if (mBtnPageDown != null) {
            mBtnPageDown.setOnClickListener(mOnClickListener);
            ClickRepeater.attach(mBtnPageDown).setOnRepeatListener(this);
        }
    }

    /**
     * Set view for the specified view to be the page up button.
     * 
     * @param viewId see {@link View#getId()}
     * @see #setPageDownButton(int)
     */
    public void setPageUpButton(int viewId) {
        mBtnPageUp = ((ViewGroup) getRootView()).findViewById(viewId);
        if (mBtnPageUp != null) {
            mBtnPageUp.setOnClickListener(mOnClickListener);
            ClickRepeater.attach(mBtnPageUp).setOnRepeatListener(this);
        }
    }

}
