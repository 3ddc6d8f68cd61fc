/*
 * Inflated button that serves as a soft key: both constructors read its code from styled
 * attributes once, and getKeyCode returns it unchanged.
 */
package com.autonavi.xm.ime.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.autonavi.xm.ime.R;

/**
 * A text key. Its code comes from the keyCode attribute; 0 (the default) makes a key that sends
 * nothing.
 */
public class SoftKeyButton extends Button implements SoftKey {

    private int mKeyCode;

    public SoftKeyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, 0);
    }

    public SoftKeyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreate(context, attrs, defStyle);
    }

    private void onCreate(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, so a themed style can supply keyCode;
        // it is 0 from the two-argument constructor.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SoftKey, defStyle, 0);
        mKeyCode = a.getInt(R.styleable.SoftKey_keyCode, 0);
        // Recycling frees the TypedArray, so it must not be read after this.
        a.recycle();
    }

    @Override
    public int getKeyCode() {
        return mKeyCode;
    }
}
