/*
 * Makes a ListView report the full height of all its rows instead of a scrolling viewport, so it
 * can sit inside a scrolling parent.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScorllListView extends ListView{
    public ScorllListView(Context context) {
		super(context);
		initFootView();
	}
    public ScorllListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initFootView();
	}
    public ScorllListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFootView();
	}
    private void initFootView() {
        
    }
    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits the 30 bits MeasureSpec leaves beside
     * its two mode bits; with AT_MOST the list measures every row up to that bound.
     */
    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		///重新计算ListView的高度
	   int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
	   super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
