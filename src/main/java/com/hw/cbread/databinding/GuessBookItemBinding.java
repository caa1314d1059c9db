/*
 * Binds one suggested-book row. Three text views show the book name, category name and description
 * from a CommonBookInfo. The cover, VIP icon, finish label and top line are only located and
 * exposed to callers. Setting the book sets bit 0x1 and a full invalidation sets 0x2.
 * executeBindings rewrites all three texts whenever either bit is present.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class GuessBookItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 hold views found by id and slots 1 to 3 hold the tagged text views, so
     * mapBindings is asked for 8 entries with slot 0 as the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vw_topline, 4);
        sViewsWithIds.put(R.id.iv_firstbookcover, 5);
        sViewsWithIds.put(R.id.iv_monthvip, 6);
        sViewsWithIds.put(R.id.tv_is_finish, 7);
    }
    public final ImageView ivFirstBookCover;
    public final ImageView ivMonthVip;
    // views
    public final RelativeLayout rootLayout;
    public final TextView tvBookName;
    public final TextView tvCategoryName;
    public final TextView tvDescription;
    public final TextView tvIsFinish;
    public final View vwTopline;
    // variables
    private CommonBookInfo commonBookInfo;
    // runtime
    private long mDirtyFlags = -1L;

    public GuessBookItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivFirstBookCover = (ImageView) bindings[5];
        this.ivMonthVip = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBookName = (TextView) bindings[1];
        // Tags are cleared on exactly the root and the three views that receive bound text.
        this.tvBookName.setTag(null);
        this.tvCategoryName = (TextView) bindings[2];
        this.tvCategoryName.setTag(null);
        this.tvDescription = (TextView) bindings[3];
        this.tvDescription.setTag(null);
        this.tvIsFinish = (TextView) bindings[7];
        this.vwTopline = (View) bindings[4];
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills the text views even if no book has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Id 22 is the only variable here; every other id returns false.
            case 22: {
                setCommonBookInfo(( CommonBookInfo) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted. The next pass then skips the getters and writes null to the three text
     * views.
     */
    public void setCommonBookInfo(CommonBookInfo commonBookInfo) {
        this.commonBookInfo = commonBookInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled.
        notifyPropertyChanged(22);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Atomic snapshot and clear, so a book set during this pass is still picked up by the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String commonBookInfoBookName = null;
        String commonBookInfoCategoryName = null;
        String commonBookInfoDescription = null;
        // commonBookInfo
        final CommonBookInfo commonBookInfo = this.commonBookInfo;
        // Example: after only setCommonBookInfo, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so all
        // three getters run once on the same local reference.
        if (((dirtyFlags & 0x3L) != 0) && (commonBookInfo != null)) {
            // read commonBookInfo.bookName
            commonBookInfoBookName = commonBookInfo.getBook_name();
            // read commonBookInfo.categoryName
            commonBookInfoCategoryName = commonBookInfo.getCategory_name();
            // read commonBookInfo.description
            commonBookInfoDescription = commonBookInfo.getDescription();
        }
        // Uses the same mask as the reads above, so the texts are written even when the book is
        // null. In that case null replaces the previous row's strings.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvBookName, commonBookInfoBookName);
            TextViewBindingAdapter.setText(this.tvCategoryName, commonBookInfoCategoryName);
            TextViewBindingAdapter.setText(this.tvDescription, commonBookInfoDescription);
        }
    }
    public static GuessBookItemBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/item_guessbook_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new GuessBookItemBinding(bindingComponent, root);
    }
}
