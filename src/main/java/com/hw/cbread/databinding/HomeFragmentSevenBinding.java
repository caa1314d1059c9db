/*
 * Holds the four channel text views of a home-screen row and binds no data. With no variables,
 * setVariable rejects every id and executeBindings only clears the dirty flags. Callers work with
 * the exposed text views directly.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class HomeFragmentSevenBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The four text views are found by id into slots 1 to 4. Slot 0 is the root, which gives the
     * size of 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_girlchannel, 1);
        sViewsWithIds.put(R.id.tv_boychannel, 2);
        sViewsWithIds.put(R.id.tv_endbook, 3);
        sViewsWithIds.put(R.id.tv_film, 4);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView tvBoyChannel;
    public final TextView tvEndBook;
    public final TextView tvFilm;
    public final TextView tvGirlChannel;
    // runtime
    private long mDirtyFlags = -1L;

    public HomeFragmentSevenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root is the only tagged view, so it is the only one whose marker tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBoyChannel = (TextView) bindings[2];
        this.tvEndBook = (TextView) bindings[3];
        this.tvFilm = (TextView) bindings[4];
        this.tvGirlChannel = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in this binding. hasPendingBindings reports true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false, including ids that other layouts
        // accept.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound. Clearing the flags is what makes hasPendingBindings turn false
            // after the pass.
            mDirtyFlags = 0;
        }
    }
    public static HomeFragmentSevenBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or with no tag, throws instead of producing a
        // binding.
        if (!"layout/item_homefragment_seven_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HomeFragmentSevenBinding(bindingComponent, root);
    }
}
