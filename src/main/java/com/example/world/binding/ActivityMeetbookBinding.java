/*
 * Gives typed access to six views of a screen with a head bar, a content frame, a recycler-view
 * pager and two linear layouts named for error and empty states, plus a private root. bind()
 * checks the layout marker, the constructor maps a 7-slot array by id and casts each field, and
 * then the first rebind is scheduled. With no variables or expressions, the dirty flag only tracks
 * whether a pass is still pending.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.world.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class ActivityMeetbookBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Assigns slots 1 to 6 by id, drawing ids from two R classes; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_content, 2);
        sViewsWithIds.put(R.id.ly_meetbook, 3);
        sViewsWithIds.put(R.id.rv_meetbook, 4);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_http_error, 5);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_http_empty, 6);
    }
    /**
     * All bits set means pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public final HeadBar headBar;
    public final FrameLayout lyContent;
    public final LinearLayout lyHttpEmpty;
    public final LinearLayout lyHttpError;
    public final LinearLayout lyMeetbook;
    /**
     * Kept private; callers use the named child views instead.
     */
    private final LinearLayout root;
    public final RecyclerViewPager rvMeetbook;

    public ActivityMeetbookBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six ids, matching the highest index 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headBar = (HeadBar) bindings[1];
        this.lyContent = (FrameLayout) bindings[2];
        this.lyHttpEmpty = (LinearLayout) bindings[6];
        this.lyHttpError = (LinearLayout) bindings[5];
        this.lyMeetbook = (LinearLayout) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // Frees the root's plain tag after the layout marker has served its purpose; setRootTag
        // then links the binding to the root.
        this.root.setTag(null);
        this.rvMeetbook = (RecyclerViewPager) bindings[4];
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock so the lock is held only while the flag changes.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared in the constructor, so nothing here can request a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    // applies pending bindings
    @Override
    protected void executeBindings() {
        // Clears the flags atomically; with nothing to bind, the pass does no other work.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Refuses any view whose tag is not this layout's marker, throwing with the found tag, e.g.
     * "view tag isn't correct on view:null".
     */
    public static ActivityMeetbookBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_meetbook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMeetbookBinding(bindingComponent, view);
    }
}
