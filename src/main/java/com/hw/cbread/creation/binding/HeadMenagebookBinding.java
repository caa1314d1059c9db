/*
 * Data-binding class for a managed-book header. It copies the all_collection, all_click and
 * month_income strings of a MenageBookInfo into three tagged TextViews and exposes the other
 * header views by id. setMenageBookInfo, also reached through setVariable id 34, stores the
 * object, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, then writes the texts when either
 * bit is set.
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

import com.hw.cbread.R;
import com.hw.cbread.creation.entity.MenageBookInfo;

public class HeadMenagebookBinding extends
        ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only views without binding expressions are looked up by id, at slots 4 to 8. Slots 1 to 3
     * are the tagged text views that executeBindings writes.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView, 4);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.menagement_product, 5);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.ly_income, 6);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.tv_addchapter, 7);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.chapter_count, 8);
    }

    public final TextView allClickText;

    public final ImageView bookImage;

    public final TextView chapterCountText;

    public final RelativeLayout incomeLayout;

    public final TextView productText;

    private final LinearLayout rootLayout;

    public final TextView allCollectionText;

    public final TextView monthIncomeText;

    public final RelativeLayout addChapterLayout;

    // variables

    private MenageBookInfo mMenageBookInfo;

    private long dirtyFlags = -1;

    public HeadMenagebookBinding(DataBindingComponent bindingComponent,
                                 View root) {
        super(bindingComponent,

                root,
                0);

        // 9 slots: the root at 0, the three bound TextViews at 1 to 3 and the five id-mapped views
        // at 4 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.chapterCountText = (TextView) bindings[8];
        this.allCollectionText = (TextView) bindings[2];
        // Views with binding expressions carried a binding tag that mapBindings used to find them.
        // That tag is cleared here, as it is for the other bound views.
        this.allCollectionText.setTag(null);
        this.bookImage = (ImageView) bindings[4];
        this.incomeLayout = (RelativeLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productText = (TextView) bindings[5];
        this.monthIncomeText = (TextView) bindings[3];
        this.monthIncomeText.setTag(null);
        this.allClickText = (TextView) bindings[1];
        this.allClickText.setTag(null);
        this.addChapterLayout = (RelativeLayout) bindings[7];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * @return is any of the values bound in this binding dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all values bound in this binding dirty, and causes them to re-evaluate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the invalidate-all bit. The variable setter uses 0x1L, and executeBindings
            // tests the mask 0x3L, which covers both.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock. A setter that runs during this
        // pass therefore marks its bit for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String allCollection = null;
        java.lang.String allClick = null;
        java.lang.String monthIncome = null;
        // menageBookInfo
        MenageBookInfo menageBookInfo = mMenageBookInfo;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null info all three strings stay null, so the text views are cleared and do
            // not keep old values.
            if (menageBookInfo != null) {
                // read menageBookInfo.all_collection
                allCollection = menageBookInfo.getAll_collection();
                // read menageBookInfo.all_click
                allClick = menageBookInfo.getAll_click();
                // read menageBookInfo.month_income
                monthIncome = menageBookInfo.getMonth_income();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.allCollectionText, allCollection);
            TextViewBindingAdapter.setText(this.monthIncomeText, monthIncome);
            TextViewBindingAdapter.setText(this.allClickText, allClick);
        }
    }

    /**
     * Example: a call after the first pass changes dirtyFlags from 0 to 1. The next pass sees 1 &
     * 0x3 != 0 and rewrites all three texts, since they share one bit.
     */
    public void setMenageBookInfo(MenageBookInfo menageBookInfo) {
        this.mMenageBookInfo = menageBookInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 34 is the same id that setVariable accepts, so property-change listeners see this
        // variable change.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setMenageBookInfo((MenageBookInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static HeadMenagebookBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string is accepted. Otherwise a
        // RuntimeException reports the tag it found.
        if (!"layout/head_menagebok_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadMenagebookBinding(bindingComponent, view);
    }

}
