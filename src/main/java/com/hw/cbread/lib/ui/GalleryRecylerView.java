package com.hw.cbread.lib.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description: 画廊式横向列表
 * <p/>
 * A horizontal list whose items snap to the centre; the first and last items can reach the
 * centre too. With scaling or fading on, an item shrinks or fades as it leaves the centre: one
 * item width away it is drawn at 1 - baseScale of its size and 1 - baseAlpha of its opacity.
 * When a scroll settles on an item other than the selected one, the OnViewSelectedListener
 * gets that item and its adapter position; the first item starts selected.
 */
public class GalleryRecylerView extends RecyclerView {

    private boolean canScale;
    private boolean canAlpha;
    private float baseScale = 0.2f;
    private float baseAlpha = 0.3f;
    private int selectedPosition = 0;
    private OnViewSelectedListener onViewSelectedListener;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    public GalleryRecylerView(Context context) {
        this(context, null);
    }

    public GalleryRecylerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecylerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addItemDecoration(new EdgeDecoration());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateChildren();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkSelection();
                }
            }
        });
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
        updateChildren();
    }

    public void setCanAlpha(boolean canAlpha) {
        this.canAlpha = canAlpha;
        updateChildren();
    }

    public void setBaseScale(float baseScale) {
        this.baseScale = baseScale;
        updateChildren();
    }

    public void setBaseAlpha(float baseAlpha) {
        this.baseAlpha = baseAlpha;
        updateChildren();
    }

    public void setOnViewSelectedListener(OnViewSelectedListener listener) {
        this.onViewSelectedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The edge room depends on the width.
        if (w != oldw) {
            invalidateItemDecorations();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateChildren();
    }

    private void updateChildren() {
        float center = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getWidth();
            float share = 0;
            if (width > 0) {
                float childCenter = (child.getLeft() + child.getRight()) / 2f;
                share = Math.min(1f, Math.abs(childCenter - center) / width);
            }
            float scale = canScale ? 1f - baseScale * share : 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(canAlpha ? 1f - baseAlpha * share : 1f);
        }
    }

    private void checkSelection() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView == null) {
            return;
        }
        int position = getChildAdapterPosition(centerView);
        if (position != NO_POSITION && position != selectedPosition) {
            selectedPosition = position;
            if (onViewSelectedListener != null) {
                onViewSelectedListener.onViewSelected(centerView, position);
            }
        }
    }

    /**
     * Room before the first item and after the last, so that each can be scrolled to the centre.
     */
    private static class EdgeDecoration extends ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            if (position != 0 && position != count - 1) {
                return;
            }
            int parentWidth = (parent.getWidth() > 0 ? parent.getWidth() : parent.getMeasuredWidth())
                    - parent.getPaddingLeft() - parent.getPaddingRight();
            // Offsets are asked for before the item is measured, so its width comes from its
            // layout params, or from measuring it here.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int childWidth;
            if (lp != null && lp.width >= 0) {
                childWidth = lp.width;
            } else if (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                childWidth = parentWidth;
            } else {
                view.measure(MeasureSpec.makeMeasureSpec(Math.max(parentWidth, 0), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                childWidth = view.getMeasuredWidth();
            }
            int edge = Math.max(0, (parentWidth - childWidth) / 2);
            if (position == 0) {
                outRect.left = edge;
            }
            if (position == count - 1) {
                outRect.right = edge;
            }
        }
    }

    public interface OnViewSelectedListener {
        void onViewSelected(View view, int position);
    }
}
