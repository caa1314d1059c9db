package com.hw.cbread.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Description: 嵌套在滚动布局中的ListView
 * <p/>
 * A ScorllListView under the name the layouts use: it measures all its rows, so it shows at full
 * height inside a scrolling parent.
 */
public class NestedListView extends ScorllListView {

    public NestedListView(Context context) {
        super(context);
    }

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
