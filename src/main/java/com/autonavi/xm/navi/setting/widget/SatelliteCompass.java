/*
 * Draws GPS satellites as icons over a round compass image, placing each one by azimuth and
 * elevation and labelling it with its zero-padded PRN. setSatellites stores the list and schedules
 * a redraw. onDraw then derives the dial radius and centre from the background's bounds and
 * padding, and drawSatellite uses them to place each entry.
 */
package com.autonavi.xm.navi.setting.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.GpsSatellite;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;

public class SatelliteCompass extends ImageView
{

    public SatelliteCompass(Context context)
    {
        this(context, null, 0);
    }

    public SatelliteCompass(Context context, AttributeSet attrset)
    {
        this(context, attrset, 0);
    }

    public SatelliteCompass(Context context, AttributeSet attrset, int defStyle)
    {
        super(context, attrset, defStyle);
        mPadding = new Rect();
        mPaint = new Paint();
        // The background serves as the dial, and the source drawable only fixes the icon size, so
        // it is cleared to keep ImageView from drawing it at its own position.
        mDrawableCompass = getBackground();
        mDrawableSatellite = getDrawable();
        setImageDrawable(null);
        mRadiusSatellite = mDrawableSatellite != null ? mDrawableSatellite.getIntrinsicHeight() / 2 : 0;
    }

    private void drawSatellite(Canvas canvas, GpsSatellite gpssatellite)
    {
        if(gpssatellite == null || mDrawableSatellite == null)
            return;
        Resources resources = getResources();
        boolean usedInFix = gpssatellite.usedInFix();
        int drawableId = 0;
        if(usedInFix)
            drawableId = 0x7f020514;
        else
            drawableId = 0x7f020513;
        mDrawableSatellite = resources.getDrawable(drawableId);
        // Degrees to radians; the azimuth is shifted so that north points up
        double elevation = (double)gpssatellite.getElevation() * 0.017453000000000001D;
        double azimuth = (double)(gpssatellite.getAzimuth() - 90F) * 0.017453000000000001D;
        // cos(elevation) pulls a satellite toward the centre as it rises: 0° lands on the rim and
        // 90° lands at the centre. Azimuth 0 gives an angle of -90°, so x = centre and y = centre
        // - radius, the top. Azimuth 90 gives angle 0, the right edge.
        int x = mCenterCompassX + (int)((double)mRadiusCompass * Math.cos(elevation) * Math.cos(azimuth));
        int y = mCenterCompassY + (int)((double)mRadiusCompass * Math.cos(elevation) * Math.sin(azimuth));
        mDrawableSatellite.setBounds(x - mRadiusSatellite, y - mRadiusSatellite, x + mRadiusSatellite, y + mRadiusSatellite);
        mDrawableSatellite.draw(canvas);
        mPaint.setTextSize((float)(mRadiusSatellite * 2) * 0.7F);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        Paint paint = mPaint;
        int textColor = 0;
        if(gpssatellite.usedInFix())
            textColor = 0xff000000;
        else
            textColor = -1;
        paint.setColor(textColor);
        android.graphics.Paint.FontMetrics fontmetrics = mPaint.getFontMetrics();
        int textHeight = (int)Math.ceil(fontmetrics.descent - fontmetrics.ascent);
        // This is the baseline offset that centres the label on y. With ascent -20 and descent 5,
        // textHeight is 25 and the offset is |5 - 12| = 7, so the glyphs span about y-13 to y+12.
        int textOffset = (int)Math.abs(Math.abs(fontmetrics.descent) - textHeight / 2);
        canvas.drawText(getFormatText(gpssatellite.getPrn()), x, y + textOffset, mPaint);
    }

    private String getFormatText(int number)
    {
        String s = String.valueOf(number);
        // Single digits gain a leading zero, so 7 becomes "07"; longer strings are returned
        // unchanged.
        if(s.length() == 1)
            s = (new StringBuilder()).append("0").append(s).toString();
        return s;
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(mSatellites != null)
        {
            Rect rect = mDrawableCompass.getBounds();
            mDrawableCompass.getPadding(mPadding);
            // The radius is half the inner width, and height is not read. Bounds 200 wide with
            // padding 10 on each side give radius 90 and centre (100, 100).
            mRadiusCompass = (rect.right - rect.left - mPadding.right - mPadding.left) / 2;
            mCenterCompassX = mRadiusCompass + mPadding.left;
            mCenterCompassY = mRadiusCompass + mPadding.top;
            GpsSatellite gpssatellite;
            for(Iterator iterator = mSatellites.iterator(); iterator.hasNext(); drawSatellite(canvas, gpssatellite))
                gpssatellite = (GpsSatellite)iterator.next();

        }
    }

    public void setSatellites(List list)
    {
        mSatellites = list;
        postInvalidate();
    }

    private int mCenterCompassX;
    private int mCenterCompassY;
    private final Drawable mDrawableCompass;
    private Drawable mDrawableSatellite;
    private final Paint mPaint;
    private final Rect mPadding;
    private int mRadiusCompass;
    private final int mRadiusSatellite;
    private List mSatellites;
}
