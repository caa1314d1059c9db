/*
 * Gives typed access to nine views of a comment-detail style screen plus its relative-layout root,
 * which stays private. After bind() verifies the root tag, the constructor maps a 10-slot array
 * through the id table and casts each field from its slot. With no variables or expressions,
 * invalidateAll only marks the single dirty bit and schedules a pass, and executeBindings only
 * clears that bit.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityCommentDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Slots 1 to 9 are assigned by id; slot 0 is the root, located through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.add_comment, 2);
        sViewsWithIds.put(R.id.ly_comment, 3);
        // The table mixes ids from two R classes; only their integer values matter for matching.
        sViewsWithIds.put(com.example.world.R.id.tv_comment_num, 4);
        sViewsWithIds.put(R.id.ly_like, 5);
        sViewsWithIds.put(com.example.world.R.id.image_like, 6);
        sViewsWithIds.put(com.example.world.R.id.tv_collection_num, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.fl_content, 9);
    }
    /**
     * All bits set at creation keeps hasPendingBindings true until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    public final TextView addComment;
    public final FrameLayout flContent;
    public final HeadBar headBar;
    public final ImageView imageLike;
    public final ImageView ivShare;
    public final LinearLayout lyComment;
    public final LinearLayout lyLike;
    /**
     * The root is held privately, so callers reach the layout only through the nine public views
     * or the binding's root view.
     */
    private final RelativeLayout root;
    public final TextView tvCollectionNum;
    public final TextView tvCommentNum;

    public ActivityCommentDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root plus nine ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addComment = (TextView) bindings[2];
        this.flContent = (FrameLayout) bindings[9];
        this.headBar = (HeadBar) bindings[1];
        this.imageLike = (ImageView) bindings[6];
        this.ivShare = (ImageView) bindings[8];
        this.lyComment = (LinearLayout) bindings[3];
        this.lyLike = (LinearLayout) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout marker from the root so its plain tag is free; setRootTag then
        // attaches this binding to it.
        this.root.setTag(null);
        this.tvCollectionNum = (TextView) bindings[7];
        this.tvCommentNum = (TextView) bindings[4];
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // sets a layout variable; this layout has none
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields were registered with the superclass, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // applies pending bindings
    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags atomically; there are no expressions to apply, so this only
        // ends the pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Fails fast with a RuntimeException naming the found tag when the view was not inflated from
     * this layout, so the constructor never casts views of a different layout.
     */
    public static ActivityCommentDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_comment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentDetailBinding(bindingComponent, view);
    }
}
