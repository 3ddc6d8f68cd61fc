package com.autonavi.xm.ime.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.autonavi.xm.ime.InputMethodManager;

/**
 * A popup holding one InputMethodView, sized to the size the view prefers for its current
 * keyboard. It never takes focus, so the connected edit text keeps it while the keys are used.
 */
public class InputMethodWindow extends StackablePopupWindow implements InputMethodView$OnPreferSizeChangedListener {

    private final InputMethodView mInputMethodView;

    /**
     * The context must be an Activity (or wrap one): the keyboard's own popups are placed on it.
     */
    public InputMethodWindow(Context context) {
        super(context);
        mInputMethodView = new InputMethodView(context);
        // The whole display width; the height the view asks for is a share of half the display.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mInputMethodView.setMaxWidth(metrics.widthPixels);
        mInputMethodView.setMaxHeight(metrics.heightPixels / 2);
        mInputMethodView.setOnPreferSizeChangedListener(this);
        setContentView(mInputMethodView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
    }

    public void connect(EditText editText) {
        mInputMethodView.connect(editText);
    }

    public void disconnect() {
        mInputMethodView.disconnect();
    }

    public InputMethodManager.InputMode getCurrentInputMode() {
        return mInputMethodView.getCurrentInputMode();
    }

    @Override
    public void onPreferSizeChanged(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        setWidth(width);
        setHeight(height);
        if (isShowing()) {
            update(width, height);
        }
    }

    /**
     * Dismisses the window if it shows and frees the input methods' engines. The window may be
     * connected and shown again; engines are then made anew.
     */
    public void release() {
        if (isShowing()) {
            dismiss();
        }
        mInputMethodView.disconnect();
        mInputMethodView.release();
    }

    public void setOnInputModeChangedListener(InputMethodManager.OnInputModeChangedListener listener) {
        mInputMethodView.setOnInputModeChangedListener(listener);
    }

    public void setPredictionAdapter(InputMethodManager.PredictionAdapter adapter) {
        mInputMethodView.setPredictionAdapter(adapter);
    }

    public void setSoftKeyEnabled(int keyCode, boolean enabled) {
        mInputMethodView.setSoftKeyEnabled(keyCode, enabled);
    }
}
