/*
 * A ViewPager that catches IllegalArgumentException thrown while intercepting touches, logs it and
 * reports the event as not intercepted.
 */
package com.hw.cbread.bookstore.preview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			result = super.onInterceptTouchEvent(ev);
		} catch(IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
