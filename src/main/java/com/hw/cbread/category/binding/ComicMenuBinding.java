/*
 * Keeps references to the catalog screen's total label, sort button and list, which mapBindings
 * finds in one pass into a 4-slot array. The root takes slot 0 and viewIdMap places the other
 * three views; no variables are bound, so executeBindings only clears the pending flag.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;

public class ComicMenuBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final RecyclerView catalogList;
    public final TextView sortButton;
    public final TextView totalText;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public static ComicMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one whose tag is null, raises a
        // RuntimeException.
        if ("layout/fragment_comicmenu_0".equals(view.getTag())) {
            return new ComicMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ComicMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // The slots run from 0 to 3 in this order: root, total, sort and lv_catalog.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.catalogList = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is placed by its marker tag rather than by viewIdMap, so that tag is cleared
        // once it is mapped.
        this.rootLayout.setTag(null);
        this.sortButton = (TextView) bindings[2];
        this.totalText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit that hasPendingBindings checks and executeBindings clears,
        // then schedules the rebind.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.total, 1);
        viewIdMap.put(R.id.sort, 2);
        viewIdMap.put(R.id.lv_catalog, 3);
    }
}
