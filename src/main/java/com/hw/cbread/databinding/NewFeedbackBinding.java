/*
 * Gives typed access to the six views of the activity_newfeedback layout: a back image, two title
 * text views, two EditText fields and the root LinearLayout. One six-slot mapBindings walk fills
 * the fields. The rebind cycle only sets and clears a dirty flag, since the binding has no
 * variables or observed fields.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

/**
 * 新反馈界面
 */
public class NewFeedbackBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText contactsEdit;
    public final EditText feedbackEdit;
    public final ImageView backImage;
    private final LinearLayout rootLayout;
    public final TextView submitText;
    public final TextView titleText;
    private long mDirtyFlags = -1;

    static {
        // The title row takes slots 1 to 3 and the two inputs take slots 4 and 5; the constructor
        // casts by these numbers.
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.tv_title_text, 2);
        sViewsWithIds.put(R.id.tv_title_submit, 3);
        sViewsWithIds.put(R.id.edt_newfeedback, 4);
        sViewsWithIds.put(R.id.edt_newcontacts, 5);
    }

    public NewFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Size 6: the root plus five ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot 5 is edt_newcontacts and slot 4 is edt_newfeedback, the reverse of the field order.
        this.contactsEdit = (EditText) bindings[5];
        this.feedbackEdit = (EditText) bindings[4];
        this.backImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means the first rebind, or one requested since, has not run yet.
            if (this.mDirtyFlags != 0) {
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static NewFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Both a wrong tag and a missing tag reach the throw.
        if ("layout/activity_newfeedback_0".equals(view.getTag())) {
            return new NewFeedbackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
