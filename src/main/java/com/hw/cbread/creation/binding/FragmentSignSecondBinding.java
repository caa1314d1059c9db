/*
 * Binds a layout whose only named view is a WebView. The id table puts wv_empower in slot 1 of the
 * two-slot array from mapBindings, and slot 0 is the root LinearLayout. No variables are accepted,
 * so the binding state is just the dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.hw.cbread.creation.R;

public class FragmentSignSecondBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WebView wvEmpower;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot number must match the index read in the constructor and stay below the count of
        // 2 passed to mapBindings.
        sViewsWithIds.put(R.id.wv_empower, 1);
    }

    public FragmentSignSecondBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        wvEmpower = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * This layout defines no variable ids, so every call reports the id as unhandled and stores
     * nothing.
     */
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
            this.dirtyFlags = 0;
        }
    }

    public static FragmentSignSecondBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, makes this throw a RuntimeException naming the tag
        // it found.
        if ("layout/fragment_signsecond_0".equals(view.getTag())) {
            return new FragmentSignSecondBinding(bindingComponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
