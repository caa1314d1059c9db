/*
 * Holds the views of one preference row, a check box inside a frame and an icon, without binding
 * any data to them. The constructor looks up the four views and stores them in public fields for
 * the caller to drive. Since there are no variables, setVariable rejects every id, and
 * executeBindings only clears the single dirty bit. The binding exists only to give typed access
 * to the views.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hw.cbread.R;

public class PreferenceItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from view ids; slot 0 is the root, found through its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkBox;
    public final FrameLayout checkBoxFrame;
    /**
     * One bit covers everything; invalidateAll sets it and executeBindings clears it.
     */
    private long dirtyFlags = -1;
    public final ImageView iconImage;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.fy_checkbox, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.cb_preference, 3);
    }

    public PreferenceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBoxFrame = (FrameLayout) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once it has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the layout declares no variables to receive.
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
        // With nothing to bind, a pass only resets the flag so hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static PreferenceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is bound; any other tag throws.
        if ("layout/item_preference_0".equals(view.getTag())) {
            return new PreferenceItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
