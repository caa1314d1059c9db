/*
 * A sliding pane that takes over a touch only for a mostly horizontal drag and leaves clearly
 * vertical moves to its children, comparing each move against the point where the finger went
 * down.
 */
package com.hw.cbread.view;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MySlidingPaneLayout extends SlidingPaneLayout {

	/**
	 * Set on ACTION_DOWN and used as the origin for every later move.
	 */
	private int downY,downX;

	public MySlidingPaneLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = (int) ev.getY();
				downX = (int) ev.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				int moveY = (int) ev.getY();
				int deltaY = Math.abs(moveY-downY);
				int deltaX = Math.abs((int) ev.getX() - downX);
				// Checked first: a move of 20 px across and 5 px down is intercepted, and so is 20
				// across with 10 down.
				if (deltaX > 16 && deltaY < 16) {
					return true ;
				}
				// For example 10 px across and 8 px down is not intercepted, so the child can
				// scroll; under 6 px down the default pane logic decides.
				if (deltaY >= 6) {
					return false;
				} else {
					return super.onInterceptTouchEvent(ev);
				}
			case MotionEvent.ACTION_UP:
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Prints a marker to standard output for each touch event, then uses the default handling.
		System.out.println("---<<-----onTouchEvent--->>---");
		return super.onTouchEvent(ev);
	}
}
