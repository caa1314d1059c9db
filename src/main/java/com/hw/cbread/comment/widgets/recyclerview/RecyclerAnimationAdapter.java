/*
 * Wraps another RecyclerView adapter and passes holder creation, binding, item count and view
 * types through to it, adding an entry animation on bind. After the inner adapter binds a holder,
 * the subclass's getAnimators supplies animators for the item view and they are started. A
 * position at or below the highest one animated so far is only reset, so each row animates once
 * while scrolling forward.
 */
package com.hw.cbread.comment.widgets.recyclerview;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Description:  RecyclerView动画
 * <p/>
 * 注, 对于单独添加动画效果, 可实现本类中的getAnimators方法, 并返回Animator对象即可
 */
public abstract class RecyclerAnimationAdapter extends Adapter<ViewHolder> {
    private Adapter<ViewHolder> innerAdapter;
    private int animationDuration = 300;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Position of the last row that was animated; -1 means none yet, so position 0 animates on its
     * first bind.
     */
    private int lastPosition = -1;
    private boolean firstOnly = true;

    public RecyclerAnimationAdapter(Adapter<ViewHolder> adapter) {
        this.innerAdapter = adapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        this.innerAdapter.onBindViewHolder(holder, position);
        // 已经展示过的位置只重置视图, 不再播放动画
        if (this.firstOnly && position <= lastPosition) {
            ViewAnimationUtils.reset(holder.itemView);
        } else {
            // Each animator from the subclass gets the shared duration, which is 300 ms unless
            // setAnimationDuration changed it.
            for (Animator item : this.getAnimators(holder.itemView)) {
                item.setDuration(animationDuration).start();
                item.setInterpolator(this.interpolator);
            }
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return this.innerAdapter.getItemCount();
    }

    /**
     * 设置动画时间
     *
     * @param animationDuration 时间
     */
    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    @Override
    public int getItemViewType(int position) {
        return this.innerAdapter.getItemViewType(position);
    }

    /**
     * 获取view的动画数组
     *
     * @param view view
     * @return Animator[]
     */
    protected abstract Animator[] getAnimators(View view);

}
