/*
 * A touch view that draws finger strokes and records the same points into a WritingPath, then
 * hands the finished writing to a listener after a pause. Down and move events add each point to
 * both the on-screen Path and the buffer. Lifting ends the stroke and schedules confirmation 800
 * ms later; a new touch within that time cancels it, so several strokes join one character.
 * Confirmation erases the drawing, terminates the buffer, calls the listener and then clears the
 * buffer, so the listener must read the writing during that call.
 */
package com.autonavi.xm.ime.handwriting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HandwritingBoard extends View {

    public static interface OnWritingConfirmedListener {
        void onWritingConfirmed(WritingPath writingPath);
    }

    private static final int DELAY_MILLIS_CONFIRM_WRITING = 800; // millis
    Path mDrawPath;

    private Paint mDrawPaint;
    /**
     * Runs on the UI thread via postDelayed; the end marker is written before the listener sees
     * the buffer, and the buffer is cleared only after the listener returns.
     */
    private Runnable mHandleRecognize = new Runnable() {

        @Override
        public void run() {
            mDrawPath.rewind();
            postInvalidate();
            mWritingPath.endPath();
            if (mOnWritingConfirmedListener != null) {
                mOnWritingConfirmedListener.onWritingConfirmed(mWritingPath);
            }
            mWritingPath.clear();
        }
    };
    OnWritingConfirmedListener mOnWritingConfirmedListener;
    private Rect mBackgroundPadding;

    WritingPath mWritingPath;

    public HandwritingBoard(Context context) {
        super(context);
        onCreate(context, null, 0);
    }

    public HandwritingBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, 0);
    }

    public HandwritingBoard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreate(context, attrs, defStyle);
    }

    private void onCreate(Context context, AttributeSet attrs, int defStyle) {
        mDrawPath = new Path();
        mDrawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDrawPaint.setStyle(Paint.Style.STROKE);
        mDrawPaint.setStrokeCap(Paint.Cap.ROUND);
        mDrawPaint.setStrokeJoin(Paint.Join.ROUND);
        mDrawPaint.setColor(0xff99999e);
        mDrawPaint.setStrokeWidth(10);
        mWritingPath = new WritingPath();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending confirmation so it cannot fire on a detached view.
        removeCallbacks(mHandleRecognize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Drawable background = getBackground();
        if (background != null) {
            if (mBackgroundPadding == null) {
                mBackgroundPadding = new Rect();
            }
            background.getPadding(mBackgroundPadding);
            // Strokes are clipped to the area inside the background's padding; with padding 8 on a
            // 200x100 view, drawing is limited to x 8..192 and y 8..92.
            canvas.clipRect(mBackgroundPadding.left, mBackgroundPadding.top, getWidth()
                    - mBackgroundPadding.right, getHeight() - mBackgroundPadding.bottom);
        }
        canvas.drawPath(mDrawPath, mDrawPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A stroke begun during the pause cancels the pending confirmation, so it joins
                // the same writing.
                removeCallbacks(mHandleRecognize);
                // moveTo opens a new subpath, so this stroke is not joined by a line to the last
                // one.
                mDrawPath.moveTo(x, y);
                mWritingPath.putPoint(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mDrawPath.lineTo(x, y);
                mWritingPath.putPoint(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mHandleRecognize);
                mWritingPath.endStroke();
                // Each lift restarts the full delay from this moment.
                postDelayed(mHandleRecognize, DELAY_MILLIS_CONFIRM_WRITING);
                break;
        }
        // Returning true for ACTION_DOWN is what makes the view receive the move and up events
        // that follow.
        return true;
    }

    /**
     * Discards drawing, buffered points and any pending confirmation without calling the listener.
     */
    public void reset() {
        removeCallbacks(mHandleRecognize);
        mDrawPath.rewind();
        mWritingPath.clear();
        postInvalidate();
    }

    public void setOnWritingConfirmedListener(OnWritingConfirmedListener onWritingConfirmedListener) {
        mOnWritingConfirmedListener = onWritingConfirmedListener;
    }

}
