/*
 * Binds a layout whose linear root contains an included creation_had_book layout, three rows built
 * from a RelativeLayout, a TextView and two ImageViews, and a FrameLayout. The included layout
 * gets its own CreationHadBookBinding, owned by this binding. invalidateAll, hasPendingBindings
 * and executeBindings all forward to it, so resetting, querying or running the outer binding also
 * covers the inner one. The outer binding has no variables of its own, so its executeBindings just
 * clears its flag and then runs the child's pending bindings.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.creation.R;

public class ActivityCreationBinding extends ViewDataBinding {
    /**
     * Sized to the same 13 slots that the bindings array uses.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout creationBanner;
    public final CreationHadBookBinding includedHadBook;
    public final ImageView ivAuthorSign;
    public final ImageView ivCheckSign;
    public final ImageView ivListItemMore1;
    public final ImageView ivListItemMore2;
    public final RelativeLayout lyAuthor;
    public final RelativeLayout lyCheck;
    public final RelativeLayout lyWelfare;
    public final TextView tvAuthor;
    public final TextView tvCheck;
    public final TextView tvWelfare;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // the "creation_had_book" layout is included as binding slot 1 under the root
        sIncludes.setIncludes(0, new String[]{"creation_had_book"}, new int[]{1}, new int[]{R.layout.creation_had_book});
        sViewsWithIds.put(com.hw.cbread.R.id.ly_author, 2);
        sViewsWithIds.put(R.id.tv_author, 3);
        sViewsWithIds.put(R.id.iv_list_item_more1, 4);
        sViewsWithIds.put(R.id.iv_author_sign, 5);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_check, 6);
        sViewsWithIds.put(R.id.tv_check, 7);
        sViewsWithIds.put(R.id.iv_list_item_more2, 8);
        sViewsWithIds.put(R.id.iv_check_sign, 9);
        sViewsWithIds.put(R.id.ly_welfare, 10);
        sViewsWithIds.put(R.id.tv_welfare, 11);
        sViewsWithIds.put(com.hw.cbread.R.id.creation_banner, 12);
    }

    public ActivityCreationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.creationBanner = (FrameLayout) bindings[12];
        // mapBindings builds the child binding for the included layout, so slot 1 holds a binding
        // object rather than a View.
        this.includedHadBook = (CreationHadBookBinding) bindings[1];
        this.ivAuthorSign = (ImageView) bindings[5];
        this.ivCheckSign = (ImageView) bindings[9];
        this.ivListItemMore1 = (ImageView) bindings[4];
        this.ivListItemMore2 = (ImageView) bindings[8];
        this.lyAuthor = (RelativeLayout) bindings[2];
        this.lyCheck = (RelativeLayout) bindings[6];
        this.lyWelfare = (RelativeLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuthor = (TextView) bindings[3];
        this.tvCheck = (TextView) bindings[7];
        this.tvWelfare = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind of this binding; the child is invalidated separately right
            // after, so both refresh on the next pass.
            this.mDirtyFlags = 2;
        }
        this.includedHadBook.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A dirty outer binding answers true without asking the child; only a clean outer
            // binding defers to the child's answer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedHadBook.hasPendingBindings();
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
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending work within the same pass, so the included views update
        // together with this layout.
        this.includedHadBook.executePendingBindings();
    }

    public static ActivityCreationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout key, otherwise a RuntimeException is thrown.
        if ("layout/activity_creation_0".equals(view.getTag())) {
            return new ActivityCreationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
