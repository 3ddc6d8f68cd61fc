package com.autonavi.xm.ime.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.autonavi.xm.ime.R;

/**
 * A drop-down list of the input methods named in input_method_ids. Each row of the
 * input_method_picker layout carries the id of its method; rows of methods not in that array stay
 * hidden. Picking a row dismisses the picker and reports the method id.
 */
public class InputMethodPicker extends StackablePopupWindow implements View.OnClickListener {

    public interface OnInputMethodPickedListener {
        void onInputMethodPicked(int inputMethodId);
    }

    private OnInputMethodPickedListener mOnInputMethodPickedListener;

    /**
     * The context must be an Activity: the drop-down is placed on its window.
     */
    public InputMethodPicker(Context context) {
        super(context, null, 0, R.style.Theme_InputMethodPicker);
        ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.input_method_picker, null);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            content.getChildAt(i).setVisibility(View.GONE);
        }
        TypedArray ids = context.getResources().obtainTypedArray(R.array.input_method_ids);
        for (int i = 0; i < ids.length(); i++) {
            View row = content.findViewById(ids.getResourceId(i, 0));
            if (row != null) {
                row.setVisibility(View.VISIBLE);
                row.setOnClickListener(this);
            }
        }
        ids.recycle();
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so that a touch outside or the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View row) {
        dismiss();
        if (mOnInputMethodPickedListener != null) {
            mOnInputMethodPickedListener.onInputMethodPicked(row.getId());
        }
    }

    public void setOnInputMethodPickedListener(OnInputMethodPickedListener listener) {
        mOnInputMethodPickedListener = listener;
    }

    /**
     * Shows the list below the anchor, or above it when there is more room there.
     */
    public void show(View anchor) {
        // The content must be measured first: the drop-down position uses the popup's size.
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setWidth(content.getMeasuredWidth());
        setHeight(content.getMeasuredHeight());
        showAsDropDown(anchor, 0, 0);
    }
}
