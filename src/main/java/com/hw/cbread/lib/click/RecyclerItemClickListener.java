/*
 * Turns touches on a RecyclerView into ListView-style item click and long-click callbacks.
 * Intercepted events go to a GestureDetector built in the constructor. On a tap or a long press it
 * finds the child view under the touch point and reports that view and its layout position to the
 * OnItemClickListener. Touches over empty space report nothing.
 */
package com.hw.cbread.lib.click;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 仿照ListView，给RecyclerView的每一个Item设置OnItemClickListener和OnItemLongClickListener
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                boolean result = false;
                // Coordinates are relative to the RecyclerView, so this finds the child whose
                // bounds contain the touch point; a tap between or below items gives null.
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && listener != null) {
                    listener.onItemClick(childView, recyclerView.getChildLayoutPosition(childView));
                    result = true;
                }

                return result;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && listener != null) {
                    listener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                }
            }
        });
    }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector's result is returned unchanged: a tap that reached an item yields true,
        // which claims that event for this listener.
        return gestureDetector.onTouchEvent(e);
    }

    @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    /**
     * Both callbacks receive the touched item view and the position that getChildLayoutPosition
     * gives for it.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }
}
