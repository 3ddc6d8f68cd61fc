package com.autonavi.xm.ime.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * An edit text typed into by the in-app input method (InputMethodView) rather than the system
 * keyboard, which it never asks for.
 */
public class EditText extends android.widget.EditText {

    /**
     * The watcher of the input method connected last; connecting another one replaces it.
     */
    private TextWatcher mImeTextWatcher;

    public EditText(Context context) {
        super(context);
        onCreate();
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    private void onCreate() {
        setShowSoftInputOnFocus(false);
    }

    /**
     * The connection the in-app input method edits through. outAttrs is filled with this field's
     * input type and IME options. Null while the field is disabled or not editable.
     */
    public InputConnection createInputConnection(EditorInfo outAttrs) {
        return onCreateInputConnection(outAttrs);
    }

    public void setImeTextWatcher(TextWatcher watcher) {
        if (mImeTextWatcher != null) {
            removeTextChangedListener(mImeTextWatcher);
        }
        mImeTextWatcher = watcher;
        if (watcher != null) {
            addTextChangedListener(watcher);
        }
    }
}
