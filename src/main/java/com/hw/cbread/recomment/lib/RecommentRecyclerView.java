package com.hw.cbread.recomment.lib;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Description: 嵌套在滚动布局中的RecyclerView
 * <p/>
 * A RecyclerView for a block inside a scrolling page (book details, channel lists): it measures
 * all its items, so it shows at full height, and leaves scrolling to the page.
 */
public class RecommentRecyclerView extends RecyclerView {

    public RecommentRecyclerView(Context context) {
        this(context, null);
    }

    public RecommentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
        setHasFixedSize(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A fixed height is kept; otherwise every item is measured.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
