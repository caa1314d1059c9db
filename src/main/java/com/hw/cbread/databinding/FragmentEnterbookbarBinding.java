/*
 * Binds fragment_enterbookbar, a FrameLayout holding a NestedListView and a TextView, to typed
 * fields. The constructor maps the tree into three slots, keeps the list and the text view, and
 * requests a first rebind. That rebind has no variables to apply and only clears the dirty flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.NestedListView;

public class FragmentEnterbookbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // lv_detailPost fills slot 1 and tv_empty_tips fills slot 2, and detailPostList and
        // emptyTipsText read those indexes. Renumbering one side without the other swaps the views
        // and fails the casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lv_detailPost, 1);
        viewsWithIds.put(R.id.tv_empty_tips, 2);
    }

    private long mDirtyFlags = -1L;
    public final NestedListView detailPostList;
    public final TextView emptyTipsText;
    private final FrameLayout rootLayout;

    public FragmentEnterbookbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, FragmentEnterbookbarBinding.includes, FragmentEnterbookbarBinding.viewsWithIds);
        this.detailPostList = (NestedListView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root was found by its layout tag, and clearing it here makes a second bind on the
        // same view throw.
        this.rootLayout.setTag(null);
        this.emptyTipsText = (TextView) bindings[2];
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



    /**
     * Zero local fields were passed to the superclass, so no field id can arrive here and every
     * change reports false.
     */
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
    public static FragmentEnterbookbarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_enterbookbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEnterbookbarBinding(bindingComponent, view);
    }
}
