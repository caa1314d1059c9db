/*
 * A data binding for the whole-book recommendation dialog. It maps the root plus the head image,
 * close button, grid list and "more" button into typed fields, and RecommendWholeDialog wires them
 * up. With no variables and no stubs, executeBindings only clears the dirty flags and setVariable
 * always returns false.
 */
package com.hw.cbread.customdialog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hw.cbread.customdialog.R;

public class RecommendWholeBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    public final Button moreButton;
    public final ImageView closeButton;
    public final ImageView headImage;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the array from mapBindings; slot 0 belongs to
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(com.hw.cbread.R.id.iv_finish, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(com.hw.cbread.R.id.bt_more, 4);
    }

    public RecommendWholeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.moreButton = (Button) bindings[4];
        this.closeButton = (ImageView) bindings[2];
        this.headImage = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll(); // runs the lazy invalidations.
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, so hasPendingBindings is true only until the next pass.
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Nothing is bound from the flags; the pass only resets them, so hasPendingBindings
        // becomes false.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RecommendWholeBinding bind(View view, DataBindingComponent bindingComponent) {
        // the view must carry this layout's tag
        if (!"layout/layout_recommend_whole_0".equals(view.getTag())) {
            // The message includes the actual tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendWholeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

}
