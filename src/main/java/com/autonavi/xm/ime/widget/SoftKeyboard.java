package com.autonavi.xm.ime.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.autonavi.xm.ime.R;
import com.autonavi.xm.ime.handwriting.HandwritingBoard;
import com.autonavi.xm.ime.handwriting.HandwritingBoard.OnWritingConfirmedListener;
import com.autonavi.xm.ime.handwriting.WritingPath;

/**
 * 软键盘布局
 */
@SuppressWarnings("ALL")
public class SoftKeyboard extends LinearLayout implements OnClickListener, OnLongClickListener,
        OnWritingConfirmedListener {

    /** Context */
    private Context mContext;

    /** 软键列表 */
    private java.util.ArrayList mSoftKeyList;

    /** 手写板 */
    private HandwritingBoard mHandwritingBoard;

    /** 输出监听 */
    private OnOutputListener mOnOutputListener;

    /** 构造方法 */
    public SoftKeyboard(Context context) {
        super(context);
        mContext = context;
        // onCreate must run before any child is added, because addView registers keys into the
        // list it creates.
        onCreate(context, null, 0);
    }

    /** 构造方法 */
    public SoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        onCreate(context, attrs, 0);
    }

    /** 构造方法 */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SoftKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        onCreate(context, attrs, defStyle);
    }

    /** 子视图检查 */
    private void checkChild(View view) {
        if (view instanceof SoftKey) {
            SoftKey key = (SoftKey) view;
            // Keys with code 0 get no listeners, so they never emit output. They are still tagged
            // and listed below.
            if (key.getKeyCode() != 0) {
                view.setOnClickListener(this);
                // This check comes first because setting a long-click listener makes the view
                // long-clickable. It keeps whatever the layout set.
                if (view.isLongClickable()) {
                    view.setOnLongClickListener(this);
                } else {
                    // do nothing
                }
            }
            // The key code becomes both id and tag, and findViewWithTag matches the boxed Integer
            // by equals. Keys that share a code share a tag, and only one of them is returned by
            // code lookups.
            view.setId(key.getKeyCode());
            view.setTag(key.getKeyCode());
            mSoftKeyList.add(key);
        } else if (view instanceof HandwritingBoard) {
            mHandwritingBoard = (HandwritingBoard) view;
            mHandwritingBoard.setOnWritingConfirmedListener(this);
        } else {
            // do nothing
        }
    }

    /** 子视图组检查 */
    private void checkGroup(ViewGroup group) {
        if (group != null) {
            int count = group.getChildCount();
            // Nested groups are walked depth-first, last child first. Only groups present when
            // added here are scanned; children later added inside them are not.
            for (int index = count - 1; index >= 0; --index) {
                View view = group.getChildAt(index);
                if (view instanceof ViewGroup) {
                    checkGroup((ViewGroup) view);
                } else {
                    checkChild(view);
                }
            }
        } else {
            // do nothing
        }
    }

    /** 初始化 */
    private void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // 软键列表
        mSoftKeyList = new java.util.ArrayList();
    }

    /**
     * Add a child view.
     *
     * @see android.view.ViewGroup#addView(View, int, ViewGroup.LayoutParams)
     * @param view      The child view to add
     * @param index     The position at which to add the child
     * @param params    The LayoutParams to associate with the child
     */
    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        // All ViewGroup.addView overloads end here, so children inflated from XML are scanned too.
        // Each child is attached before it is scanned.
        super.addView(view, index, params);
        if (view instanceof ViewGroup) {
            checkGroup((ViewGroup) view);
        } else {
            checkChild(view);
        }
    }

    /**
     * Finds the descendant view whose tag equals the given key code.
     *
     * @param keyCode The tag value to match
     * @return a matching View or null
     */
    public View findViewByKeyCode(int keyCode) {
        return findViewWithTag(keyCode);
    }

    /**
     * Called when this view has been clicked.
     * 单击回调
     * @param view The view that was clicked
     */
    @Override
    public void onClick(View view) {
        if (mOnOutputListener != null) {
            // Only keys with a non-zero code have this listener, so the cast holds. A single
            // ACTION_DOWN is sent, with no matching ACTION_UP.
            SoftKey key = (SoftKey) view;
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, key.getKeyCode());
            mOnOutputListener.onOutput(this, keyEvent);
        } else {
            // do nothing
        }
    }

    /**
     * Called when a view has been clicked and held.
     * 长按回调
     * @param view The view that was clicked and held
     * @return true if the callback consumed the long click, false otherwise
     */
    @Override
    public boolean onLongClick(View view) {
        boolean result;
        if (mOnOutputListener != null) {
            SoftKey key = (SoftKey) view;
            // Same key code, flagged FLAG_LONG_PRESS, with both times set to now and repeat count
            // 0.
            KeyEvent keyEvent = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    KeyEvent.ACTION_DOWN, key.getKeyCode(), 0, 0, 0, 0,
                    KeyEvent.FLAG_LONG_PRESS);
            mOnOutputListener.onOutput(this, keyEvent);
            // Consuming the long press keeps the platform from also delivering a click for the
            // same touch.
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /** 书写完成回调 */
    @Override
    public void onWritingConfirmed(WritingPath writingPath) {
        if (mOnOutputListener != null) {
            // Output is a WritingPath here and a KeyEvent from keys, so listeners must check the
            // type.
            mOnOutputListener.onOutput(this, writingPath);
        } else {
            // do nothing
        }
    }

    /** 重置 */
    public void reset() {
        if (mHandwritingBoard != null) {
            mHandwritingBoard.reset();
        } else {
            // do nothing
        }
        int count = mSoftKeyList.size();
        for (int index = 0; index < count; ++index) {
            // Every registered key is re-enabled, including code-0 keys and those disabled through
            // setSoftKeyEnabled.
            android.view.View view = (android.view.View) mSoftKeyList.get(index);
            view.setEnabled(true);
        }
    }

    /** 设置软键按键文字 */
    public void setKeyText(int keyCode, int textResourceId) {
        View view = findViewWithTag(keyCode);
        if (view instanceof SoftKeyButton) {
            CharSequence text1 = mContext.getString(textResourceId);
            CharSequence text2 = mContext.getString(R.string.pick_input_method);
            // Builds "text1/text2" with only the second part drawn at 15 px. Example: a 3-char
            // first label fills 0-2, the slash is at 3, and the span starts at 4.
            SpannableString text3 = new SpannableString(text1 + "/" + text2);
            text3.setSpan(new AbsoluteSizeSpan(15), text1.length() + 1,
                    text1.length() + text2.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((SoftKeyButton) view).setText(text3);
        } else {
            // do nothing
        }
    }

    /** 设置输出监听 */
    public void setOnOutputListener(OnOutputListener listener) {
        mOnOutputListener = listener;
    }

    /** 设置软键使能 */
    public void setSoftKeyEnabled(int keyCode, boolean enabled) {
        // Takes the first view tagged with this code; unknown codes are ignored.
        View view = findViewWithTag(keyCode);
        if (view != null) {
            view.setEnabled(enabled);
        } else {
            // do nothing
        }
    }

    /**
     * 输出监听接口
     */
    public interface OnOutputListener {
        /** 输出监听 */
        void onOutput(SoftKeyboard parent, Object output);
    }
}
