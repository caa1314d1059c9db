/*
 * Gives typed field access to the recommendation header's channel, finished-book, rank and month
 * entries and its title, using an 8-slot array from mapBindings. The root layout is exposed as a
 * public field. No data is bound, so the flag methods just track a pending pass.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class FragmentBookrecommendHeadviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 7, and slot 0 is the root. For example, R.id.tv_girlchannel at 1 becomes
     * girlChannel.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_girlchannel, 1);
        sViewsWithIds.put(R.id.tv_boychannel, 2);
        sViewsWithIds.put(R.id.tv_endbook, 3);
        sViewsWithIds.put(R.id.tv_rank, 4);
        sViewsWithIds.put(R.id.tv_month, 5);
        sViewsWithIds.put(R.id.ll_bookrecommend, 6);
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    public final LinearLayout bookRecommendLayout;
    public final LinearLayout rootLayout;
    public final TextView title;
    public final TextView boyChannel;
    public final TextView endBook;
    public final TextView girlChannel;
    public final TextView month;
    public final TextView rank;

    /**
     * Nonzero until executeBindings runs; guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookrecommendHeadviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bookRecommendLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag, so bind rejects this view afterwards.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[7];
        this.boyChannel = (TextView) bindings[2];
        this.endBook = (TextView) bindings[3];
        this.girlChannel = (TextView) bindings[1];
        this.month = (TextView) bindings[5];
        this.rank = (TextView) bindings[4];
        setRootTag(root);
        // Sets the dirty bit and schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        switch (variableId) {
        default:
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and resets the flags in one step under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentBookrecommendHeadviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for the head view layout; any other tag raises a
        // RuntimeException.
        if (!"layout/fragment_bookrecommend_headview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookrecommendHeadviewBinding(bindingComponent, view);
    }
}
