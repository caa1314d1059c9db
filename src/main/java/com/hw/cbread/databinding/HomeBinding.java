/*
 * Gives typed access to the twelve views of the activity_home layout: a RelativeLayout root
 * holding a content frame, a radio group with five radio buttons, a delete bar and a message
 * image. The constructor casts a twelve-slot mapBindings result into fields. The rebind cycle only
 * sets and clears a dirty flag, because no variables or observed fields exist.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

/**
 * Binding for layout/activity_home.
 */
public class HomeBinding extends ViewDataBinding {
    /**
     * No included layouts are registered, so mapBindings only maps plain views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView messageSignImage;
    public final View lineHorizontal;
    public final FrameLayout contentLayout;
    private final RelativeLayout rootLayout;
    public final RadioButton bookshelfRadio;
    public final RadioButton bookstoreRadio;
    public final RadioButton categoryRadio;
    public final RadioButton mineRadio;
    public final RadioButton worldRadio;
    public final RadioGroup bottomRadioGroup;
    public final RelativeLayout deleteLayout;
    public final TextView deleteText;
    private long mDirtyFlags = -1;

    static {
        // Slots follow this table, not field order. rbWorld is 7 and rbMine is 8, which is why
        // worldRadio reads bindings[7] and mineRadio reads bindings[8].
        sViewsWithIds.put(R.id.loContent, 1);
        sViewsWithIds.put(R.id.line_horizontal, 2);
        sViewsWithIds.put(R.id.rgBottom, 3);
        sViewsWithIds.put(R.id.rbBookshelf, 4);
        sViewsWithIds.put(R.id.rbBookstore, 5);
        sViewsWithIds.put(R.id.rbCategory, 6);
        sViewsWithIds.put(R.id.rbWorld, 7);
        sViewsWithIds.put(R.id.rbMine, 8);
        sViewsWithIds.put(R.id.ry_delete, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
        sViewsWithIds.put(R.id.iv_message_sign, 11);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Size 12: slot 0 for the RelativeLayout root plus eleven ids.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.messageSignImage = (ImageView) bindings[11];
        this.lineHorizontal = (View) bindings[2];
        this.contentLayout = (FrameLayout) bindings[1];
        // The root here is a RelativeLayout; casting slot 0 to any other type would fail at
        // construction.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookshelfRadio = (RadioButton) bindings[4];
        this.bookstoreRadio = (RadioButton) bindings[5];
        this.categoryRadio = (RadioButton) bindings[6];
        this.mineRadio = (RadioButton) bindings[8];
        this.worldRadio = (RadioButton) bindings[7];
        this.bottomRadioGroup = (RadioGroup) bindings[3];
        this.deleteLayout = (RelativeLayout) bindings[9];
        this.deleteText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with the read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, flag 1 after invalidateAll returns true; once executeBindings resets it
            // to 0, this returns false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id gets false.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static HomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged layout/activity_home_0, including one with no tag, throws.
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new HomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
