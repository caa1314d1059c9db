/*
 * Binds the bind-mobile layout to typed view fields. The constructor walks the inflated tree once
 * with mapBindings and casts each slot of the returned array into a field. It then associates the
 * binding with the root view and requests a first rebind. The layout declares no variables or
 * observable fields, so setVariable and onFieldChange accept nothing, and executeBindings only
 * clears the dirty bits that invalidateAll sets. Callers get an instance through bind, which
 * checks the root's layout tag first.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;

public class ActivityBindMobileBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_binded, 1);
        sViewsWithIds.put(R.id.text_mob, 2);
        sViewsWithIds.put(R.id.ly_not_bind, 3);
        sViewsWithIds.put(R.id.edt_mob, 4);
        sViewsWithIds.put(R.id.btn_getcode, 5);
        sViewsWithIds.put(R.id.edt_code, 6);
        sViewsWithIds.put(R.id.btn_bindmob, 7);
    }
    // views
    public final Button bindMobButton;
    public final LinearLayout bindedLayout;
    private final LinearLayout rootLayout;
    public final EditText codeEdit;
    public final Button getCodeButton;
    public final CleanEditText mobEdit;
    public final LinearLayout notBindLayout;
    public final TextView mobText;
    /**
     * Starts at -1, which has every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll overwrites it with 0x1. It is read and written only while
     * holding the lock on this.
     */
    private long dirtyFlags = -1;

    public ActivityBindMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root slot plus the seven mapped ids. For example, R.id.btn_bindmob
        // maps to 7, so bindings[7] is the Button stored in bindMobButton. Any id mapped to 8 or
        // higher would not fit this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bindMobButton = (Button) bindings[7];
        this.getCodeButton = (Button) bindings[5];
        this.codeEdit = (EditText) bindings[6];
        this.mobEdit = (CleanEditText) bindings[4];
        this.bindedLayout = (LinearLayout) bindings[1];
        this.notBindLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // This runs after mapBindings has already read the tags, and it removes the layout tag
        // string from the root.
        this.rootLayout.setTag(null);
        this.mobText = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which keeps hasPendingBindings
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Takes a snapshot of the flags and resets them under the lock. No view is written, so a
        // rebind here only makes hasPendingBindings return false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityBindMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag fails the check and throws rather
        // than raising a NullPointerException. The message shows the actual tag.
        if (!"layout/activity_bindmobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindMobileBinding(bindingComponent, view);
    }

}
