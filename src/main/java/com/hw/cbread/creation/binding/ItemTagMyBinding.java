/*
 * Exposes the root layout and the single text view of a tag item layout, and binds no data. It
 * takes no variables, and executeBindings only clears the dirty flag, so the text must be set
 * through the public textItemMy field.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class ItemTagMyBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The text view is the only id-mapped view and takes slot 1, with the root in slot 0, for two
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.text_item_my, 1);
    }
    
    private final RelativeLayout rootLayout;
    
    public final TextView textItemMy;
    private long mDirtyFlags = -1L;
    
    public ItemTagMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root was found through its layout tag, and that tag is cleared once the root is
        // located.
        this.rootLayout.setTag(null);
        this.textItemMy = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses. Setting it just marks a pass as pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // With no cases, every variable id returns false.
        switch (variableId) {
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
            dirtyFlags = mDirtyFlags;
            // Resetting the flags to 0 is the whole pass. It turns hasPendingBindings false
            // without touching any view.
            mDirtyFlags = 0;
        }
    }
    
    /**
     * Accepts only a view tagged with this layout's marker string. Any other view throws a
     * RuntimeException.
     */
    public static ItemTagMyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_tag_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTagMyBinding(bindingComponent, view);
    }
}
