/*
 * Holds references to a row's root layout and its storey text view without binding any data.
 * executeBindings only clears the dirty flag.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class ItemStoreyLyBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The storey text view is found by id and placed in slot 1, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.storey_text, 1);
    }
    
    private final LinearLayout rootLayout;
    
    public final TextView storeyText;
    private long mDirtyFlags = -1L;
    
    public ItemStoreyLyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been located.
        this.rootLayout.setTag(null);
        this.storeyText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh. Because executeBindings does nothing with the bits, this
            // only makes hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 57 returns false.
        switch (variableId) {
            // the storey variable is accepted but not used by this layout
            case 57 :
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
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
        synchronized(this) {
            // Clearing the flags ends the pass. No view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    /**
     * Throws a RuntimeException for any view not tagged with this layout's marker string.
     */
    public static ItemStoreyLyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_storey_ly_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStoreyLyBinding(bindingComponent, view);
    }
}
