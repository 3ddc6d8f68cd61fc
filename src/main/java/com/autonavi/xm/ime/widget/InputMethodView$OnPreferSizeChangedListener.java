/*
 * Callback for the preferred width and height computed by the view.
 */
package com.autonavi.xm.ime.widget;

public interface InputMethodView$OnPreferSizeChangedListener {
    void onPreferSizeChanged(int width, int height);
}
