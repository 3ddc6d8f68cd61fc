/*
 * A FrameLayout with only the constructor layout inflation uses; it adds no behaviour.
 */
package com.autonavi.navigation.api.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapZoomControls extends FrameLayout {
    public MapZoomControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
