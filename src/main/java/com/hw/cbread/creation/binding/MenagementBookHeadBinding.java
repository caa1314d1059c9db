/*
 * Fills a header row with three statistics taken from a MenageBookInfo: the click total, the
 * collection total and the monthly income. setMenageBookInfo, or setVariable with id 34, stores
 * the model and sets dirty bit 0. The constructor's invalidateAll sets bit 1 so the first pass
 * runs before any model exists. Binding is one-way only, and no listeners write back.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.creation.entity.MenageBookInfo;

public class MenagementBookHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 are located by resource id, and the three bound TextViews come from binding
     * tags in slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView allCollectionView;
    public final TextView allClickView;
    public final ImageView imageView;
    public final TextView monthIncomeView;
    public final TextView productView;
    private MenageBookInfo menageBookInfo;
    /**
     * Bit 0 is a new model and bit 1 a full rebind. Both lead to the same single text update,
     * because there are no listeners to attach.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.menagement_product, 5);
    }

    public MenagementBookHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots with the root at 0. imageView and productView are found only by id and get no
        // values from this binding.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.allCollectionView = (TextView) bindings[2];
        this.allCollectionView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productView = (TextView) bindings[5];
        this.monthIncomeView = (TextView) bindings[3];
        this.monthIncomeView.setTag(null);
        this.allClickView = (TextView) bindings[1];
        this.allClickView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, which is enough for executeBindings to rewrite all three
            // texts.
            this.mDirtyFlags = 2;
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
        switch (variableId) {
            // Id 34 is accepted, and any other id returns false.
            case 34:
                setMenageBookInfo((MenageBookInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setMenageBookInfo(MenageBookInfo MenageBookInfo) {
        this.menageBookInfo = MenageBookInfo;
        synchronized (this) {
            // Sets the model bit under the lock, and the assignment above happens first so that
            // the rebind sees the new model.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so bits set during this pass wait for the next
            // one.
            this.mDirtyFlags = 0;
        }
        String allCollectionMenageBookInfo = null;
        String monthIncomeMenageBookInfo = null;
        String allClickMenageBookInfo = null;
        MenageBookInfo menageBookInfo = this.menageBookInfo;
        // The three values are read only for a non-null model. Otherwise all three stay null.
        if ((dirtyFlags & 3) != 0 && menageBookInfo != null) {
            monthIncomeMenageBookInfo = menageBookInfo.getMonth_income();
            allClickMenageBookInfo = menageBookInfo.getAll_click();
            allCollectionMenageBookInfo = menageBookInfo.getAll_collection();
        }
        if ((dirtyFlags & 3) != 0) {
            // With a null model the three views are cleared. On the first pass after construction
            // they start empty.
            TextViewBindingAdapter.setText(this.allCollectionView, allCollectionMenageBookInfo);
            TextViewBindingAdapter.setText(this.monthIncomeView, monthIncomeMenageBookInfo);
            TextViewBindingAdapter.setText(this.allClickView, allClickMenageBookInfo);
        }
    }

    public static MenagementBookHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not match this layout.
        if ("layout/menagement_book_head_0".equals(view.getTag())) {
            return new MenagementBookHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
