/*
 * Binds fragment_newbooktype, a title TextView with a View below it, two GridLayouts and an error
 * panel, to typed fields. The constructor locates the views once, stores them and flags a rebind.
 * Since no variables exist, the rebind only clears the flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class FragmentNewbooktypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // gv_boy_channel and gv_girl_channel take slots 3 and 4, which gvBoyChannel and
        // gvGirlChannel read back below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.vw_line, 2);
        viewsWithIds.put(R.id.gv_boy_channel, 3);
        viewsWithIds.put(R.id.gv_girl_channel, 4);
        viewsWithIds.put(R.id.Neterror, 5);
    }

    /**
     * The initial value -1L has all 64 bits set, so hasPendingBindings is true from construction
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout Neterror;
    public final GridLayout gvBoyChannel;
    public final GridLayout gvGirlChannel;
    private final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final View vwLine;

    public FragmentNewbooktypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots hold the root at 0, found by its tag, and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, FragmentNewbooktypeBinding.includes, FragmentNewbooktypeBinding.viewsWithIds);
        this.Neterror = (LinearLayout) bindings[5];
        this.gvBoyChannel = (GridLayout) bindings[3];
        this.gvGirlChannel = (GridLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared only after mapping, because mapBindings needs it to find the root.
        // Clearing it also makes a later bind on this view throw.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.vwLine = (View) bindings[2];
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
        // Zero local fields were registered with the superclass, so no field change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing under one lock means an invalidateAll that races with this pass
            // leaves its flag set for the next one.
            this.mDirtyFlags = 0;
        }
    }

    // The view must carry the tag of the layout this binding was generated for.
    public static FragmentNewbooktypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_newbooktype_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewbooktypeBinding(bindingComponent, view);
    }
}
