/*
 * Shows one page of adapter candidates in a row of MAX_ITEMS inflated TextViews, fitting as many
 * as the width allows. nextPage fills the views left to right, starting after the last shown item.
 * previousPage fills them right to left, ending before the first shown item. Both update the
 * shared first, last and count fields and enable or disable the page-turning views. reset rewinds
 * to index 0 through nextPage. It runs when the adapter or page views are set, and it is posted
 * after a size change. Grey bars are drawn between adjacent visible items. Tapping a candidate
 * reports its adapter index to the Callback.
 */
package com.autonavi.xm.ime.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.autonavi.xm.ime.R;

/**
 * The list for candidates showing and selecting. 
 */
public class CandidateListView extends LinearLayout implements OnClickListener, CandidateListInterface {
    
    /**
     * Number of TextViews inflated once in onCreate, and so the most candidates a page can show.
     */
    private static final int MAX_ITEMS = 10;
    
    private TextView[] mTextViews;
    
    private Drawable mDividerDrawable;
    
    private Adapter mAdapter;
    
    private Callback mCallback;
    
    private int mFirstVisiblePostion = 0;
    
    /**
     * With mFirstVisiblePostion 0 and mVisibleCount 0, this -1 makes the next nextPage start at
     * index 0.
     */
    private int mLastVisiblePostion = -1;
    
    /**
     * Items on the current page. nextPage advances the first position by this count, and
     * previousPage moves the last position back by it.
     */
    private int mVisibleCount = 0;
        
    private View mPrevPageView;
    
    private View mNextPageView;
    
    public CandidateListView(Context context) {
        super(context);
        onCreate(context, null, 0);
    }
    
    public CandidateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, 0);
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CandidateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreate(context, attrs, defStyle);
    }
            
    /**
     * Either page-turning view may be null if none was set, so each one is checked separately.
     */
    private void handlePageChanged(boolean hasPrevPage, boolean hasNextPage) {
        if (mPrevPageView != null) {
            mPrevPageView.setEnabled(hasPrevPage);
        }
        
        if (mNextPageView != null) {
            mNextPageView.setEnabled(hasNextPage);
        }
    }

    private void onCreate(Context context, AttributeSet attrs, int defStyle) {
        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CandidateListView, defStyle, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        mTextViews = new TextView[MAX_ITEMS];
        // Each inflate call appends to this layout, so child i is the view just inflated, provided
        // the layout has no earlier children.
        for (int i = 0; i < MAX_ITEMS; i++) {
            inflater.inflate(R.layout.candidate_item, this);
            mTextViews[i] = (TextView) getChildAt(i);
            mTextViews[i].setOnClickListener(this);
        }
        
        // Index 0 is the first attribute of the CandidateListView styleable.
        final Drawable divider = a.getDrawable(0);
        setDivider(divider);
        
        a.recycle();
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        
        if (mDividerDrawable != null) {
            int width = mDividerDrawable.getIntrinsicWidth();
            
            // Only the drawable's width is used, and it is at least 2 pixels even when the
            // drawable reports no intrinsic width (-1).
            int divWidth = Math.max(width, 2);
            
            Rect padding = new Rect();
            if (getBackground() != null) {
                getBackground().getPadding(padding);
            }
            
            final int paddingTop = padding.top;
            // Holds the bar's bottom edge: the height minus the background's bottom padding.
            final int right = getHeight() - padding.bottom;
            
            final int childCount = getChildCount();
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xff99999e);
            paint.setStyle(Style.FILL);
            // A bar is drawn only between two adjacent visible children, centred on the first
            // child's right edge plus its right margin. For example, right 100, margin 0 and
            // divWidth 2 give a bar from x 99 to 101.
            for (int i = 0; i < childCount - 1; i++) {
                View current = getChildAt(i);
                if (current.getVisibility() != View.VISIBLE) {
                    continue;
                }
                
                View next = getChildAt(i + 1);
                if (next.getVisibility() != View.VISIBLE) {
                    continue;
                }
                
                LayoutParams lp = (LayoutParams) current.getLayoutParams();
                
                int center = current.getRight() + lp.rightMargin - divWidth / 2;
                canvas.drawRect(center, paddingTop, center + divWidth, right, paint);
            }
            
        }
    }
    
    @Override
    public void nextPage() {
        if (mAdapter == null) {
            return;
        }
        int candidateCount = mAdapter.getCandidateCount();
        int candidateIdx;
        // Nothing changes when the last shown item is already the adapter's last one. For example,
        // with count 5 and last 4, 5 < 5 is false.
        if (mLastVisiblePostion + 1 < candidateCount) {
            mFirstVisiblePostion += mVisibleCount;
            candidateIdx = mFirstVisiblePostion;
        } else {
            return;
        }
        
        final int childCount = mTextViews.length;
        int visibleCount = 0;
        int visibleWidth = 0;
        int listWidth;
        Rect padding = new Rect();
        
        if (getBackground() != null) {
            getBackground().getPadding(padding);
        }
        // Usable width is the view width minus its own padding and the background padding, plus 20
        // pixels, so a row may overrun slightly.
        listWidth = getWidth() - getPaddingLeft() - getPaddingRight() - padding.left - padding.right + 20;
        
        
        TextView textView = mTextViews[0];
        TextPaint paint = textView.getPaint();
        // Fallback minimum item width when the item has no background. With a background, its
        // intrinsic width becomes the minimum.
        int minWidth = 35;
        padding.setEmpty();
        if (textView.getBackground() != null) {
            Drawable drawable = textView.getBackground();
            minWidth = drawable.getIntrinsicWidth();
            drawable.getPadding(padding);
        }
        
        final int paddingLeft = textView.getPaddingLeft();
        final int paddingRight = textView.getPaddingRight();
        final int backgroundWidth = padding.left + padding.right;
                
        for (int i = 0; i < childCount; i++) {
            String candidate;
            int width;
            textView = mTextViews[i];
            
            // Once the row is full or the adapter runs out, each remaining view is hidden.
            if (visibleWidth > listWidth || candidateIdx >= candidateCount) {
                textView.setVisibility(View.GONE);
                candidateIdx++;
                continue;
            }
            
            candidate = mAdapter.getCandidate(candidateIdx);
            // The text's measured width plus the item's horizontal padding and its background's
            // padding, raised to minWidth if smaller.
            width = (int) (Layout.getDesiredWidth(candidate, paint) + (paddingRight + paddingLeft + backgroundWidth));
            width = Math.max(minWidth, width);
            // The width is counted even when the item does not fit, so the rest of the page stays hidden
            visibleWidth += width;
            // The first view skips the overflow test, so an item wider than the list still appears
            // alone on its page.
            if (i != 0 && visibleWidth > listWidth) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(candidate);
                textView.setTag(candidateIdx);
                textView.setVisibility(View.VISIBLE);
                visibleCount++;
            }
            
            candidateIdx++;
        }
        mVisibleCount = visibleCount;
        // For example, first 10 with 4 items shown gives last 13.
        mLastVisiblePostion = mFirstVisiblePostion + visibleCount - 1;
        
        boolean hasPrevPage = (mAdapter != null && mFirstVisiblePostion > 0) ? true : false;
        // Both flags are recomputed from the new positions, so the page views match the page just
        // laid out.
        boolean hasNextPage = (mAdapter != null && mLastVisiblePostion < (mAdapter.getCandidateCount() - 1)) ? true : false;
        handlePageChanged(hasPrevPage, hasNextPage);
    }
   
    @Override
    public void onClick(View v) {
        if (v == mPrevPageView) {
            previousPage();
        } else if (v == mNextPageView) {
            nextPage();
        } else if (mCallback != null) {
            // The tag holds the adapter index set by nextPage or previousPage. The page-turning
            // views are matched first because they share this listener.
            int idx = (Integer) v.getTag();
            mCallback.onCandidateSelected(idx, mAdapter.getCandidate(idx));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // reset runs later through post, not inside the size change, and re-pages from index 0
        // using the new width.
        post(new Runnable() {
            
            @Override
            public void run() {
                reset();
            }
        });
    }

    @Override
    public void previousPage() {
        if (mAdapter == null) {
            return;
        } 
        // Nothing changes on the first page.
        if (mFirstVisiblePostion - 1 < 0) {
            return;
        }
        // Last was first plus mVisibleCount minus 1, so this makes last the item just before the
        // current page. For example, first 10 and count 4 turn last 13 into 9.
        mLastVisiblePostion -= mVisibleCount;
        int candidateIdx = mLastVisiblePostion;

        int visibleCount = 0;
        int visibleWidth = 0;
        Rect padding = new Rect();

        if (getBackground() != null) {
            getBackground().getPadding(padding);
        }
        
        int listWidth = getWidth() - getPaddingLeft() - getPaddingRight() - padding.left - padding.right + 20;
        
        
        TextView textView = mTextViews[0];
        TextPaint paint = textView.getPaint();
        int minWidth = 35;
        padding.setEmpty();
        if (textView.getBackground() != null) {
            Drawable drawable = textView.getBackground();
            minWidth = drawable.getIntrinsicWidth();
            drawable.getPadding(padding);
        }
        
        final int paddingLeft = textView.getPaddingLeft();
        final int paddingRight = textView.getPaddingRight();
        final int backgroundWidth = padding.left + padding.right;
        
        final int childCount = mTextViews.length;
        // Views are filled from the right end so the page ends at mLastVisiblePostion, and any
        // hidden views sit at the left.
        for (int i = childCount - 1; i >= 0; i--) {
            String candidate;
            int width;
            textView = mTextViews[i];
            if (visibleWidth > listWidth || candidateIdx < 0) {
                textView.setVisibility(View.GONE);
                --candidateIdx;
                continue;
            }
            
            candidate = mAdapter.getCandidate(candidateIdx);
            width = (int) (Layout.getDesiredWidth(candidate, paint) + (paddingRight + paddingLeft + backgroundWidth));
            width = Math.max(minWidth, width);
            // The width is counted even when the item does not fit, so the rest of the page stays hidden
            visibleWidth += width;
            // The rightmost view skips the overflow test, mirroring the first-view rule in
            // nextPage.
            if (i != childCount - 1 &&
                    visibleWidth > listWidth) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(candidate);
                textView.setTag(candidateIdx);
                textView.setVisibility(View.VISIBLE);
                ++visibleCount;
            }
            
            --candidateIdx;
        }
        mVisibleCount = visibleCount;
        // For example, last 9 with 5 items shown gives first 5.
        mFirstVisiblePostion = mLastVisiblePostion - visibleCount + 1;
        
        boolean hasPrevPage = (mAdapter != null && mFirstVisiblePostion > 0) ? true : false;
        boolean hasNextPage = (mAdapter != null && mLastVisiblePostion < (mAdapter.getCandidateCount() - 1)) ? true : false;
        handlePageChanged(hasPrevPage, hasNextPage);
    }

    @Override
    public void reset() {
        // Without an adapter, the paging state and views are left as they are.
        if (mAdapter == null) {
            return;
        }
        
        mFirstVisiblePostion = 0;
        mLastVisiblePostion = -1;
        mVisibleCount = 0;
        
        for (TextView tv : mTextViews) {
            tv.setVisibility(View.GONE);
        }
        
        // With no candidates, nextPage returns early, so both page views are disabled here
        // instead.
        if (mAdapter == null || mAdapter.getCandidateCount() <= 0) {
            handlePageChanged(false, false);
        }
        
        nextPage();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        // Any new adapter, including null, triggers reset, which shows its first page.
        reset();
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Set drawable to divide the candidates
     * @param divider
     */
    public void setDivider(Drawable divider) {
        mDividerDrawable = divider;
    }
    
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
        // Re-paging gives the newly set views the correct enabled states.
        reset();
    }

}
