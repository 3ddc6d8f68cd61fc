package com.autonavi.xm.ime;

import android.content.Context;
import android.view.Gravity;

import com.autonavi.xm.ime.widget.EditText;
import com.autonavi.xm.ime.widget.InputMethodWindow;

/**
 * Every method other than showSoftInput does nothing until showSoftInput has created the window. A
 * listener, prediction adapter or key state set before that is dropped, not kept for later.
 */
public class InputMethodManager {

    public static interface OnInputModeChangedListener {
        void onInputModeChanged(InputMethodManager.InputMode inputMode);
    }

    public static interface PredictionAdapter {
        public static final int MODE_APPEND = 0;
        public static final int MODE_REPLACE = 1;
        int getMode();
        String[] getPrediction(String text);
    }

    public static enum InputMode {
        HANDWRITING(), FIRST_LETTER(), LATIN(), PINYIN()
    }

    private Context mContext;
    private InputMethodWindow mInputMethodWindow;

    InputMethodManager(Context context) {
        mContext = context;
    }

    /**
     * Get the current input mode, such as pinyin, latin, and handwriting.
     * 
     * @see InputMode
     */
    public InputMode getCurrentInputMode() {
        // Null until the first showSoftInput, and again after release().
        if (mInputMethodWindow == null) {
            return null;
        }
        return mInputMethodWindow.getCurrentInputMode();
    }

    /**
     * Disconnects before dismissing and keeps the window for the next show; only release() drops
     * it.
     */
    public void hideSoftInput() {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.disconnect();
        mInputMethodWindow.dismiss();
    }

    void release() {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.release();
        mInputMethodWindow = null;
    }

    public void setOnInputModeChangedListener(OnInputModeChangedListener listener) {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.setOnInputModeChangedListener(listener);
    }

    public void setPredictionAdapter(PredictionAdapter adapter) {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.setPredictionAdapter(adapter);
    }

    public void setSoftKeyEnabled(int keyCode, boolean enabled) {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.setSoftKeyEnabled(keyCode, enabled);
    }

    /**
     * The edit text is ignored unless it is attached, because the popup is placed on its root
     * view. The window is created once and reused by later calls.
     */
    public void showSoftInput(EditText editText) {
        if (!editText.isAttachedToWindow()) {
            return;
        }
        if (mInputMethodWindow == null) {
            mInputMethodWindow = new InputMethodWindow(mContext);
        }
        mInputMethodWindow.connect(editText);
        mInputMethodWindow.showAtLocation(editText.getRootView(), Gravity.BOTTOM, 0, 0);
        editText.requestFocus();
    }

}
