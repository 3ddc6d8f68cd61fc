package com.autonavi.xm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.autonavi.xm.navigation.lib.R$styleable;

/**
 * A TextView whose letters have an outline (a border) of their own colour and width, so that they
 * read on any map. Attributes borderColor and borderWidth; a width of 0 draws no outline.
 */
public class StrokeTextView extends TextView {

	private int mBorderColor;
	private float mBorderWidth;

	public StrokeTextView(Context context) {
		this(context, null);
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.StrokeTextView, defStyle, 0);
		mBorderWidth = a.getDimension(R$styleable.StrokeTextView_borderWidth, 0);
		mBorderColor = a.getColor(R$styleable.StrokeTextView_borderColor, 0);
		a.recycle();
	}

	public void setBorderColor(int color) {
		mBorderColor = color;
		invalidate();
	}

	public int getBorderColor() {
		return mBorderColor;
	}

	/** The outline's width in pixels. */
	public void setBorderWidth(float width) {
		mBorderWidth = width;
		invalidate();
	}

	public float getBorderWidth() {
		return mBorderWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Layout layout = getLayout();
		if (mBorderWidth > 0 && layout != null) {
			TextPaint paint = getPaint();
			Paint.Style style = paint.getStyle();
			float strokeWidth = paint.getStrokeWidth();
			int color = paint.getColor();
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			// The stroke straddles the glyph edge: twice the width shows the given width outside.
			paint.setStrokeWidth(mBorderWidth * 2);
			paint.setColor(mBorderColor);
			canvas.save();
			canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
			layout.draw(canvas);
			canvas.restore();
			paint.setStyle(style);
			paint.setStrokeWidth(strokeWidth);
			paint.setColor(color);
		}
		super.onDraw(canvas);
	}

	private int verticalOffset(Layout layout) {
		int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
		int box = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
		int text = layout.getHeight();
		if (text >= box || gravity == Gravity.TOP) {
			return 0;
		}
		return gravity == Gravity.BOTTOM ? box - text : (box - text) / 2;
	}
}
