package com.autonavi.navigation.api.map.internal;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The surface of a map: it draws nothing itself (the engine draws the map) and turns touches into
 * map actions. A tap clicks the map, a drag moves it, and a fling lets it glide on for
 * FLING_SECONDS at the fling's speed.
 */
class MapTouchView extends View implements GestureDetector.OnGestureListener {
    static final float FLING_SECONDS = 0.2f;

    private final AnMapDelegateImpl map;
    private final GestureDetector detector;
    private boolean dragged;
    private boolean flung;
    private int flingX;
    private int flingY;

    MapTouchView(Context context, AnMapDelegateImpl map) {
        super(context);
        this.map = map;
        this.detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragged) {
                map.onDragEnd();
            }
            if (flung) {
                map.onFling(flingX, flingY);
            }
            dragged = false;
            flung = false;
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        map.onTap((int) e.getX(), (int) e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The distances run from the new point back to the old one; the map follows the finger.
        dragged = true;
        map.onDrag(-Math.round(distanceX), -Math.round(distanceY));
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        map.onLongPress((int) e.getX(), (int) e.getY());
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        flung = true;
        flingX = Math.round(velocityX * FLING_SECONDS);
        flingY = Math.round(velocityY * FLING_SECONDS);
        return true;
    }
}
