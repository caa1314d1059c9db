/*
 * Binds a book-details layout to a NewBookInfo, showing its category name, description and keyword
 * in three TextViews. Alongside those sit a head bar, an image, a switch image, and three
 * RelativeLayout rows each paired with an arrow image. The book arrives through setNewbook,
 * directly or via setVariable with id 23, which sets dirty bit 0 and schedules a rebind.
 * executeBindings then snapshots and clears the flags under the lock, reads the three strings from
 * the book and pushes them into the text views. The remaining views are only mapped into public
 * fields for the owning screen to use.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.NewBookInfo;

public class ActivityCompliepreductBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView arrow1;
    public final ImageView arrow2;
    public final ImageView arrow3;
    public final TextView categoryName;
    public final ImageView bookCover;
    public final TextView description;
    public final TextView keyword;
    public final RelativeLayout lyClassify;
    public final RelativeLayout lyIntroduct;
    public final RelativeLayout lyLabel;
    public final HeadBar headBar;
    public final TextView modify;
    public final ImageView stateSwitch;
    // bit 0: book variable changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    private NewBookInfo mNewbook;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3, the three bound TextViews, are not listed here, so mapBindings locates
        // them through the tags they carry, which the constructor then clears.
        sViewsWithIds.put(R.id.mheadbar, 4);
        sViewsWithIds.put(com.hw.cbread.R.id.imageView, 5);
        sViewsWithIds.put(com.hw.cbread.R.id.modify, 6);
        sViewsWithIds.put(com.hw.cbread.R.id.state_switch, 7);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_introduct, 8);
        sViewsWithIds.put(R.id.arrow1, 9);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_classify, 10);
        sViewsWithIds.put(R.id.arrow2, 11);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_label, 12);
        sViewsWithIds.put(R.id.arrow3, 13);
    }

    public ActivityCompliepreductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is one more than the highest slot used, 13, with slot 0 as the root.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.arrow1 = (ImageView) bindings[9];
        this.arrow2 = (ImageView) bindings[11];
        this.arrow3 = (ImageView) bindings[13];
        this.categoryName = (TextView) bindings[2];
        this.categoryName.setTag(null);
        this.bookCover = (ImageView) bindings[5];
        this.description = (TextView) bindings[1];
        this.description.setTag(null);
        this.keyword = (TextView) bindings[3];
        this.keyword.setTag(null);
        this.lyClassify = (RelativeLayout) bindings[10];
        this.lyIntroduct = (RelativeLayout) bindings[8];
        this.lyLabel = (RelativeLayout) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headBar = (HeadBar) bindings[4];
        this.modify = (TextView) bindings[6];
        this.stateSwitch = (ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit, so the next executeBindings refreshes the text views
            // even when no book has been set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id gets false, telling the caller this layout does not declare it.
        switch (variableId) {
            case 23:
                setNewbook((NewBookInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setNewbook(NewBookInfo compile) {
        // The field is written before the flag so the scheduled pass reads the new book; only bit
        // 0 is OR-ed in, leaving a pending full rebind intact, so right after construction flags
        // go from 2 to 3.
        this.mNewbook = compile;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding are told that variable 23 changed.
        notifyPropertyChanged(23);
        super.requestRebind();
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
        String keywordCompile = null;
        String categoryNameCompile = null;
        String descriptionCompile = null;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setNewbook racing with this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewBookInfo compile = this.mNewbook;
        // Strings are read only when bit 0 or 1 is set and a book exists; with a null book they
        // stay null and the text views are still handed null.
        if (!((dirtyFlags & 3) == 0 || compile == null)) {
            categoryNameCompile = compile.getCategory_name();
            keywordCompile = compile.getKeyword();
            descriptionCompile = compile.getDescription();
        }
        // With neither bit set nothing is touched, so a pass from a clean state leaves the current
        // text in place.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.categoryName, categoryNameCompile);
            TextViewBindingAdapter.setText(this.description, descriptionCompile);
            TextViewBindingAdapter.setText(this.keyword, keywordCompile);
        }
    }

    public static ActivityCompliepreductBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout key exactly; a mismatch or missing tag throws.
        if ("layout/activity_compliepreduct_0".equals(view.getTag())) {
            return new ActivityCompliepreductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
