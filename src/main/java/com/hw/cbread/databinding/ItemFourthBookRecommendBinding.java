/*
 * Holds views for a list item of four recommended books plus a change control. The first book has
 * a cover, sign, name, author and description, while books two to four each have a classify label,
 * name and description. One mapBindings pass fills twenty slots, which the constructor casts into
 * the fields. Nothing is bound to data, so callers populate these views themselves. The flag
 * methods only record a pending pass, and bind checks the root's layout tag first.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class ItemFourthBookRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1-6 hold the first book. Four-slot groups follow for books two to four (7-10, 11-14,
     * 15-18), each in the order container, classify, name, description. Slot 19 is the change
     * control.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView ivFourthBookCover1;
    public final ImageView ivFourthBookSign1;
    public final RelativeLayout lyFourthBook1;
    public final RelativeLayout lyFourthBook2;
    public final RelativeLayout lyFourthBook3;
    public final RelativeLayout lyFourthBook4;
    public final RelativeLayout lyFourthChange;
    /**
     * All bits stay set until the constructor's invalidateAll sets the single value 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvFourthBookAuthor1;
    public final TextView tvFourthBookClassify2;
    public final TextView tvFourthBookClassify3;
    public final TextView tvFourthBookClassify4;
    public final TextView tvFourthBookDescription1;
    public final TextView tvFourthBookDescription2;
    public final TextView tvFourthBookDescription3;
    public final TextView tvFourthBookDescription4;
    public final TextView tvFourthBookName1;
    public final TextView tvFourthBookName2;
    public final TextView tvFourthBookName3;
    public final TextView tvFourthBookName4;

    static {
        viewIdMap.put(R.id.ly_fourthbook1, 1);
        viewIdMap.put(R.id.iv_fourthbookcover1, 2);
        viewIdMap.put(R.id.iv_fourthbooksign1, 3);
        viewIdMap.put(R.id.tv_fourthbookname1, 4);
        viewIdMap.put(R.id.tv_fourthbookauthor1, 5);
        viewIdMap.put(R.id.tv_fourthbookdescription1, 6);
        viewIdMap.put(R.id.ly_fourthbook2, 7);
        viewIdMap.put(R.id.tv_fourthbookclassify2, 8);
        viewIdMap.put(R.id.tv_fourthbookname2, 9);
        viewIdMap.put(R.id.tv_fourthbookdescription2, 10);
        viewIdMap.put(R.id.ly_fourthbook3, 11);
        viewIdMap.put(R.id.tv_fourthbookclassify3, 12);
        viewIdMap.put(R.id.tv_fourthbookname3, 13);
        viewIdMap.put(R.id.tv_fourthbookdescription3, 14);
        viewIdMap.put(R.id.ly_fourthbook4, 15);
        viewIdMap.put(R.id.tv_fourthbookclassify4, 16);
        viewIdMap.put(R.id.tv_fourthbookname4, 17);
        viewIdMap.put(R.id.tv_fourthbookdescription4, 18);
        viewIdMap.put(R.id.ly_fourthchange, 19);
    }

    public ItemFourthBookRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 20 slots: the root at 0 plus ids 1-19. The size must stay one above the largest index in
        // viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewIdMap);
        this.ivFourthBookCover1 = (ImageView) bindings[2];
        this.ivFourthBookSign1 = (ImageView) bindings[3];
        // After the first book, container slots step by four (1, then 7, 11, 15), because the
        // first group holds six views.
        this.lyFourthBook1 = (RelativeLayout) bindings[1];
        this.lyFourthBook2 = (RelativeLayout) bindings[7];
        this.lyFourthBook3 = (RelativeLayout) bindings[11];
        this.lyFourthBook4 = (RelativeLayout) bindings[15];
        // Slot 19 is cast to RelativeLayout, so the layout must declare that type for
        // ly_fourthchange or the constructor throws ClassCastException.
        this.lyFourthChange = (RelativeLayout) bindings[19];
        // Slot 0 is the root, matched through its layout tag, which is cleared right after.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFourthBookAuthor1 = (TextView) bindings[5];
        this.tvFourthBookClassify2 = (TextView) bindings[8];
        this.tvFourthBookClassify3 = (TextView) bindings[12];
        this.tvFourthBookClassify4 = (TextView) bindings[16];
        this.tvFourthBookDescription1 = (TextView) bindings[6];
        this.tvFourthBookDescription2 = (TextView) bindings[10];
        this.tvFourthBookDescription3 = (TextView) bindings[14];
        this.tvFourthBookDescription4 = (TextView) bindings[18];
        this.tvFourthBookName1 = (TextView) bindings[4];
        this.tvFourthBookName2 = (TextView) bindings[9];
        this.tvFourthBookName3 = (TextView) bindings[13];
        this.tvFourthBookName4 = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass that only clears the flag, since no view here is bound.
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
        // No variable ids exist, so every attempt to set one returns false.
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
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            // Cleared under the lock shared with invalidateAll and hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemFourthBookRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws instead of building a binding over the wrong layout.
        if ("layout/item_fourth_bookrecommend_0".equals(view.getTag())) {
            return new ItemFourthBookRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
