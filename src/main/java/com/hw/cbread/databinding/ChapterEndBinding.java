/*
 * Gives typed access to the fifteen views of the chapter-end screen. A static id-to-slot table
 * drives one mapBindings walk of the inflated tree, and the constructor casts the resulting array
 * into the public fields and tags the root with this binding. The layout has no variables or
 * observed fields, so the rebind cycle of invalidateAll, hasPendingBindings and executeBindings
 * only sets and clears one dirty flag.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.ui.CircleImageView;

/**
 * Binding for layout/activity_chapter_end.
 */
public class ChapterEndBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView footText;
    public final FrameLayout leaveWordLayout;
    public final HeadBar headBar;
    public final CircleImageView userImage;
    public final LinearLayout caseOrangeLayout;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout authorLayout;
    public final RelativeLayout footLayout;
    public final TextView authorName;
    public final TextView interactText;
    public final TextView leaveWordText;
    public final TextView rewardAuthorText;
    public final TextView titleText;
    public final View lineView;
    /**
     * Nonzero while a rebind is pending: it starts with all bits set, invalidateAll sets it to 1
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Each slot must match the cast in the constructor. headBar is slot 1, so bindings[1] is
        // cast to HeadBar, and a mismatched pair fails with ClassCastException when the binding is
        // built.
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.ry_author, 2);
        sViewsWithIds.put(R.id.iv_userimage, 3);
        sViewsWithIds.put(R.id.tv_author_name, 4);
        sViewsWithIds.put(R.id.fy_leave_word, 5);
        sViewsWithIds.put(R.id.tv_leaveword, 6);
        sViewsWithIds.put(R.id.ly_caseorange, 7);
        sViewsWithIds.put(R.id.tv_rewardauthor, 8);
        sViewsWithIds.put(R.id.tv_interact, 9);
        sViewsWithIds.put(R.id.vw_line, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.ry_foot, 13);
        sViewsWithIds.put(R.id.foot_text, 14);
    }

    public ChapterEndBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Array size 15 is slot 0 plus the fourteen ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.footText = (TextView) bindings[14];
        this.leaveWordLayout = (FrameLayout) bindings[5];
        this.headBar = (HeadBar) bindings[1];
        this.userImage = (CircleImageView) bindings[3];
        this.caseOrangeLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag from the root now that mapping is done.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.authorLayout = (RelativeLayout) bindings[2];
        this.footLayout = (RelativeLayout) bindings[13];
        this.authorName = (TextView) bindings[4];
        this.interactText = (TextView) bindings[9];
        this.leaveWordText = (TextView) bindings[6];
        this.rewardAuthorText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[11];
        this.lineView = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears under one lock. An invalidateAll that races with this pass is either
        // consumed here or leaves flag 1 for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ChapterEndBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag just fails the check and the exception
        // reports view:null.
        if ("layout/activity_chapter_end_0".equals(view.getTag())) {
            return new ChapterEndBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
