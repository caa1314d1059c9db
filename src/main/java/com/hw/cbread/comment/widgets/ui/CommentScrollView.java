/*
 * A NestedScrollView that reports every scroll change to one optional listener, passing itself
 * along with the new and previous scroll offsets.
 */
package com.hw.cbread.comment.widgets.ui;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Description: CommentScrollView
 * <p/>
 */
public class CommentScrollView extends NestedScrollView {

    /**
     * Null until setCommentScrollViewListener is called. Setting a listener replaces the previous
     * one, and passing null stops the callbacks.
     */
    private ScrollListener scrollViewListener = null;

    public interface ScrollListener {
        /**
         * 滚动监听
         *
         * @param scrollView
         * @param x
         * @param y
         * @param oldX
         * @param oldY
         */
        void onScrollChanged2(CommentScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public CommentScrollView(Context context) {
        super(context);
    }

    public CommentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCommentScrollViewListener(ScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first. The arguments are passed on in the order l, t, oldl, oldt,
        // and the listener receives them as x, y, oldX, oldY.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }
}
