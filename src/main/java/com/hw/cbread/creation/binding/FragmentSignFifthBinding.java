/*
 * Binds a layout that takes no data variables: it maps the inflated view tree into a root
 * LinearLayout plus three views found by resource id, and exposes those views as fields. The only
 * state is the pending-rebind flag that the data-binding base class polls. The static id table,
 * the constructor and bind() must agree on four slots: index 0 for the root and 1 to 3 for the
 * id-mapped views.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class FragmentSignFifthBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnMail;
    public final FrameLayout container;
    public final TextView tvCompanyAddress;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot in the array returned by mapBindings; slot 1 is read
        // into container, slot 2 into tvCompanyAddress and slot 3 into btnMail.
        sViewsWithIds.put(R.id.tv_copy, 1);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.tv_company_address, 2);
        sViewsWithIds.put(R.id.btn_mail, 3);
    }

    public FragmentSignFifthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        btnMail = (Button) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind() tested, and it is cleared once the
        // tree has been mapped.
        rootLayout.setTag(null);
        tvCompanyAddress = (TextView) bindings[2];
        container = (FrameLayout) bindings[1];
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

    /**
     * With no expressions to evaluate, a binding pass only clears the flag, so hasPendingBindings
     * turns false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static FragmentSignFifthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted; a null or different tag
        // ends in a RuntimeException whose message shows the tag found.
        if ("layout/fragment_signfifth_0".equals(view.getTag())) {
            return new FragmentSignFifthBinding(bindingComponent, view);
        }
        throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
