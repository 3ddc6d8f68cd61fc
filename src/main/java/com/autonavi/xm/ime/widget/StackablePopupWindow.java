package com.autonavi.xm.ime.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 可堆叠弹窗
 */
public class StackablePopupWindow extends PopupWindow {

    /** 绘制位置 */
    private int[] mDrawingLocation = new int[2];

    /** 屏幕位置 */
    private int[] mScreenLocation = new int[2];

    /** 构造方法 */
    public StackablePopupWindow() {
        onCreate();
    }

    /**
     * PopupWindow construction and initialization with width and height.
     */
    public StackablePopupWindow(int width, int height) {
        super(width, height);
        onCreate();
    }

    /** 构造方法 */
    public StackablePopupWindow(Context context) {
        super(context);
        onCreate();
    }

    /** 构造方法 */
    public StackablePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    /** 构造方法 */
    public StackablePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    /** 构造方法 */
    public StackablePopupWindow(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate();
    }

    /**
     * 构造方法
     */
    public StackablePopupWindow(View view) {
        super(view);
        onCreate();
    }

    /** 构造方法 */
    public StackablePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        onCreate();
    }

    /** 构造方法 */
    public StackablePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        onCreate();
    }

    /** 查找下滑位置 */
    private boolean findDropDownPosition(View anchor, WindowManager.LayoutParams params,
                                         int xOffset, int yOffset) {

        // Returns true when the popup is placed above the anchor. The default places it below,
        // aligned with the anchor's left edge plus xOffset.
        boolean dropUp = false;

        final int positionX = 0;
        final int positionY = 1;
        final int mWidth = getWidth();
        final int height = getHeight();
        final int anchorHeight = anchor.getHeight();

        // Capture the point of the upper left corner of the anchor view in the window coordinate
        // space
        anchor.getLocationInWindow(mDrawingLocation);
        params.x = mDrawingLocation[positionX] + xOffset;
        params.y = mDrawingLocation[positionY] + anchorHeight + yOffset;
        params.gravity = Gravity.START | Gravity.TOP;

        // If the popup does not fit below the anchor or overflows to the right, compare the
        // space below and above the anchor and drop up when there is more room above.
        anchor.getLocationOnScreen(mScreenLocation);
        Rect displayFrame = new Rect();
        anchor.getWindowVisibleDisplayFrame(displayFrame);
        int positionValue = mScreenLocation[positionY] + anchorHeight + yOffset;
        // Falls back when the bottom edge would pass the visible frame bottom or the right edge
        // would pass the root view width. Then the side with more room wins.
        if (positionValue + height > displayFrame.bottom
                || mWidth + params.x - anchor.getRootView().getWidth() > 0) {
            anchor.getLocationInWindow(mDrawingLocation);
            params.x = mDrawingLocation[positionX] + xOffset;
            params.y = mDrawingLocation[positionY] + anchor.getHeight() + yOffset;
            anchor.getLocationOnScreen(mScreenLocation);
            // Compares space below the anchor with space above it, both in screen coordinates
            // adjusted by yOffset.
            if (displayFrame.bottom - mScreenLocation[positionY] - anchor.getHeight() - yOffset
                    < mScreenLocation[positionY] - yOffset - displayFrame.top) {
                dropUp = true;
            } else {
                // do nothing
            }
            if (dropUp) {
                params.gravity = Gravity.START | Gravity.BOTTOM;
                View view = anchor.getRootView();
                // With BOTTOM gravity, y is the distance from the root's bottom. Example: root
                // height 800, anchor top at 600 and yOffset 0 give y = 200, so the popup's bottom
                // meets the anchor's top.
                params.y = view.getHeight() - mDrawingLocation[positionY] + yOffset;
            } else {
                params.y = mDrawingLocation[positionY] + anchor.getHeight() + yOffset;
            }
        }

        // Keep the popup inside the display frame
        if (!isClippingEnabled()) {
            final int displayFrameWidth = displayFrame.right - displayFrame.left;
            // Example: frame width 1000, x 900 and width 200 move x to 800.
            if (params.x + mWidth > displayFrameWidth) {
                // Move PopupWindow to the left.
                params.x -= params.x + mWidth - displayFrameWidth;
            }
            if (params.x < displayFrame.left) {
                // Shrink PopupWindow to make it inside the screen.
                // Move the window to the left edge of the display frame and attempt to shrink its width.
                params.x = displayFrame.left;
                params.width = Math.min(params.width, displayFrameWidth);
            }

            if (dropUp) {
                // This is the popup's top edge on screen when placed above. A negative value is
                // the cut-off part; adding it lowers y, which moves a bottom-anchored window down.
                int observerPositionY = mScreenLocation[positionY] + yOffset - height;
                if (observerPositionY < 0) {
                    // Move PopupWindow down to make it inside the screen.
                    // Change its y coordinate by the invisible part's height.
                    params.y += observerPositionY;
                }
            } else {
                params.y = Math.max(params.y, displayFrame.top);
            }
        }

        // Set whichever branch ran.
        params.gravity |= Gravity.DISPLAY_CLIP_VERTICAL;

        return dropUp;
    }

    /** 初始化 */
    private void onCreate() {
        // do nothing
    }

    /** 作为下滑显示 */
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        // Only gravity, x and y of these params are used below; the popup keeps its own width and
        // height.
        WindowManager.LayoutParams paramsWindow = new WindowManager.LayoutParams();
        findDropDownPosition(anchor, paramsWindow, xOffset, yOffset);

        // The content view must be set and its context must be an Activity. The position is
        // applied relative to that Activity's decor view.
        showAtLocation(((Activity) getContentView().getContext()).getWindow().getDecorView(),
                paramsWindow.gravity, paramsWindow.x, paramsWindow.y);
    }
}
