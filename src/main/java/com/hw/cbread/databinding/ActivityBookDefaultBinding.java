/*
 * Holds typed references to the views of the activity_bookdefault layout, looked up once in the
 * constructor by mapBindings through the id-to-slot table. The layout binds no variables, so
 * setVariable rejects every id, onFieldChange never asks for a rebind, and executeBindings only
 * resets the pending flag. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags,
 * and each touches it under the object's lock. Instances come from bind, which first checks the
 * root's tag.
 */
package com.hw.cbread.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityBookDefaultBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is left for the root,
     * so the six ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(R.id.tv_path, 2);
        sViewsWithIds.put(R.id.ry_default, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.ry_addbookshelf, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
    }
    public final RelativeLayout addBookshelfLayout;
    public final HeadBar headBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout defaultLayout;
    public final LinearLayout rootLayout;
    public final TextView sendText;
    public final TextView pathText;


    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    public ActivityBookDefaultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 7 covers the root plus the six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addBookshelfLayout = (RelativeLayout) bindings[5];
        this.headBar = (HeadBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[4];
        this.defaultLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendText = (TextView) bindings[6];
        this.pathText = (TextView) bindings[2];
        // After the root's tag is cleared above, setRootTag stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            default:
                variableSet = false;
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
        // Copies and clears the flags under the lock; with nothing to bind, the copy is unused and
        // the only effect is that hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityBookDefaultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag also fails, since equals on null returns false, and the exception names
        // the tag found.
        if (!"layout/activity_bookdefault_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookDefaultBinding(bindingComponent, view);
    }

}
