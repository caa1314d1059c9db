/*
 * A SwipeRefreshLayout that stops claiming a gesture once the finger has moved too far sideways,
 * so horizontal scrolling inside it can reach the child. The x position recorded on ACTION_DOWN is
 * the reference for each later ACTION_MOVE.
 */
package com.hw.cbread.comment.widgets.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Description: VerticalSwipeRefreshLayout 如果X轴的移动超过 touchSlop + 60 就不拦截
 * <p/>
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;

    private float downX;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float xDiff = Math.abs(moveX - downX);
                // With a touch slop of 8 px, a sideways drift over 68 px returns false and the
                // layout does not intercept. Smaller drifts fall through to the normal refresh
                // handling.
                if (xDiff > touchSlop + 60) {
                    return false;
                }
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
