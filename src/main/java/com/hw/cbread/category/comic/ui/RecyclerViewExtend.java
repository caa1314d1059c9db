/*
 * A RecyclerView that also passes its touch events to a GestureDetector supplied from outside, so
 * gestures can be detected alongside normal scrolling.
 */
package com.hw.cbread.category.comic.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class RecyclerViewExtend extends RecyclerView {
    public RecyclerViewExtend(Context context) {
        super(context);
    }

    public RecyclerViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExtend(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be set through setGestureDetector before the first touch event arrives, because both
     * touch overrides call it directly.
     */
    GestureDetector gestureDetector;

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);//让gestureDetector 能监听到recyclerview上面的事件
        super.dispatchTouchEvent(ev);
        // Reporting every event as consumed keeps the rest of the gesture stream coming to this
        // view.
        return true ;
    }
}
