/*
 * A vertical bar widget that inflates its own layout and exposes its text label. It fills a level
 * layer in its bar's LayerDrawable background in proportion to a strength from 0 to 100.
 */
package com.autonavi.xm.navi.setting.widget;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SignalSlot extends LinearLayout
{

    public SignalSlot(Context context)
    {
        this(context, null);
    }

    public SignalSlot(Context context, AttributeSet attrset)
    {
        super(context, attrset);
        setOrientation(VERTICAL);
        inflate(context, 0x7f030040, this);
        mSlotSnrTxt = (TextView)findViewById(0x7f080167);
        mSlotSnrLevel = findViewById(0x7f080168);
    }

    public TextView getSlotSnr()
    {
        return mSlotSnrTxt;
    }

    public void setStrength(int strength)
    {
        // Values outside 0–100 are ignored, so the previous strength stays shown.
        if(strength > 100 || strength < 0)
        {
            return;
        } else
        {
            // Drawable levels run from 0 to 10000, so the strength is scaled by 100: 45 becomes
            // 4500. The bar view's background must be a LayerDrawable that contains that layer id.
            mStrength = strength;
            ((LayerDrawable)mSlotSnrLevel.getBackground()).findDrawableByLayerId(0x7f080190).setLevel(100 * mStrength);
            postInvalidate();
            return;
        }
    }

    private final View mSlotSnrLevel;
    private final TextView mSlotSnrTxt;
    private int mStrength;
}
