/*
 * Binds the views of the activity_beauthor layout to typed fields, so callers reach its six edit
 * boxes without findViewById. The constructor maps the inflated tree once into an array indexed by
 * the numbers in viewsWithIds, copies each slot into a field, then marks the binding dirty. The
 * layout declares no variables or observable fields, so the dirty flags are only set and cleared
 * and never drive a view update.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hw.cbread.R;

public class ActivityBeauthorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to the
     * root, and R.id.ed_address at 6 ends up in editAddress.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.editText, 1);
        viewsWithIds.put(R.id.ed_qqnumber, 2);
        viewsWithIds.put(R.id.ed_telnumber, 3);
        viewsWithIds.put(R.id.ed_realname, 4);
        viewsWithIds.put(R.id.ed_idnumber, 5);
        viewsWithIds.put(R.id.ed_address, 6);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public final EditText editAddress;
    public final EditText editIdNumber;
    public final EditText editQqNumber;
    public final EditText editRealName;
    public final EditText editTelNumber;
    public final EditText editText;
    private final LinearLayout rootLayout;

    public ActivityBeauthorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root at 0 plus the six ids above. mapBindings reads the layout tags
        // to find the root, so tags are cleared only after this call.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, ActivityBeauthorBinding.includes, ActivityBeauthorBinding.viewsWithIds);
        this.editAddress = (EditText) bindings[6];
        this.editIdNumber = (EditText) bindings[5];
        this.editQqNumber = (EditText) bindings[2];
        this.editRealName = (EditText) bindings[4];
        this.editTelNumber = (EditText) bindings[3];
        this.editText = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind call on this same view fails the tag
        // check and throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    // The view must carry the tag of the layout this binding was generated for.
    public static ActivityBeauthorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_beauthor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBeauthorBinding(bindingComponent, view);
    }
}
