/*
 * Gives typed access to the ten views of the activity_completedata form, among them two text
 * inputs and two checkboxes. One mapBindings walk over the inflated tree fills a ten-slot array,
 * which the constructor casts into fields. The rebind methods only track a dirty flag, because the
 * binding holds no variables or observed fields.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.ui.CleanEditText;

/**
 * Binding for layout/activity_completedata.
 */
public class CompleteDataBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox passwordCheckBox;
    public final CheckBox reliefCheckBox;
    public final EditText nicknameEdit;
    public final CleanEditText passwordEdit;
    public final HeadBar headBar;
    public final CircleImageView userImage;
    private final LinearLayout rootLayout;
    public final TextView manText;
    public final TextView reliefText;
    public final TextView womanText;
    private long mDirtyFlags = -1;

    static {
        // Ids are tied to slots, not to field order. ch_completedata_password goes to slot 7 and
        // is cast to CheckBox as passwordCheckBox, and ck_completedata_relief goes to slot 8 as
        // reliefCheckBox.
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(R.id.iv_userimage, 2);
        sViewsWithIds.put(R.id.tv_completedata_man, 3);
        sViewsWithIds.put(R.id.tv_completedata_woman, 4);
        sViewsWithIds.put(R.id.ed_completedata_nickname, 5);
        sViewsWithIds.put(R.id.ed_completedata_password, 6);
        sViewsWithIds.put(R.id.ch_completedata_password, 7);
        sViewsWithIds.put(R.id.ck_completedata_relief, 8);
        sViewsWithIds.put(R.id.tv_completedata_relief, 9);
    }

    public CompleteDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Size 10 covers slot 0 for the root plus the nine registered ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.passwordCheckBox = (CheckBox) bindings[7];
        this.reliefCheckBox = (CheckBox) bindings[8];
        this.nicknameEdit = (EditText) bindings[5];
        // Slot 6 is cast to CleanEditText, so that id must name a CleanEditText in the layout.
        this.passwordEdit = (CleanEditText) bindings[6];
        this.headBar = (HeadBar) bindings[1];
        this.userImage = (CircleImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is dropped once the tree is mapped.
        this.rootLayout.setTag(null);
        this.manText = (TextView) bindings[3];
        this.reliefText = (TextView) bindings[9];
        this.womanText = (TextView) bindings[4];
        setRootTag(root);
        // Leaves flag 1 and a scheduled rebind, so hasPendingBindings is true right after
        // construction.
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
        // Zero observed fields were declared in the super call, so nothing is handled and false is
        // returned.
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

    public static CompleteDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_completedata_0 is accepted; any other tag throws.
        if ("layout/activity_completedata_0".equals(view.getTag())) {
            return new CompleteDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
