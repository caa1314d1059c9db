/*
 * Holds views for a list item of three recommended books, each with a container, cover image,
 * month-sign image and name text. The constructor resolves all twelve mapped views and the root in
 * a single mapBindings pass and assigns them by slot. No data variable exists, so callers fill
 * these views directly. The flag methods only record whether a rebind is pending, and bind checks
 * the root's layout tag before building an instance.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class ItemFirstBookRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids are grouped in fours per book, in the order container, cover, month sign, name: 1-4 for
     * the first book, 5-8 for the second and 9-12 for the third.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView ivFirstBookCover1;
    public final ImageView ivFirstBookCover2;
    public final ImageView ivFirstBookCover3;
    public final ImageView ivFirstBookMonthSign1;
    public final ImageView ivFirstBookMonthSign2;
    public final ImageView ivFirstBookMonthSign3;
    public final LinearLayout lyFirstBook1;
    public final LinearLayout lyFirstBook2;
    public final LinearLayout lyFirstBook3;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with the single
     * flag value 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvFirstBookName1;
    public final TextView tvFirstBookName2;
    public final TextView tvFirstBookName3;

    static {
        viewIdMap.put(R.id.ly_firstbook1, 1);
        viewIdMap.put(R.id.iv_firstbookcover1, 2);
        viewIdMap.put(R.id.iv_firstbookmonthsign1, 3);
        viewIdMap.put(R.id.tv_firstbookname1, 4);
        viewIdMap.put(R.id.ly_firstbook2, 5);
        viewIdMap.put(R.id.iv_firstbookcover2, 6);
        viewIdMap.put(R.id.iv_firstbookmonthsign2, 7);
        viewIdMap.put(R.id.tv_firstbookname2, 8);
        viewIdMap.put(R.id.ly_firstbook3, 9);
        viewIdMap.put(R.id.iv_firstbookcover3, 10);
        viewIdMap.put(R.id.iv_firstbookmonthsign3, 11);
        viewIdMap.put(R.id.tv_firstbookname3, 12);
    }

    public ItemFirstBookRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0 and the twelve ids at 1-12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdMap);
        // Each book's fields keep the same offset from its container slot: cover +1, month sign
        // +2, name +3. For example, container 5 gives cover 6, sign 7 and name 8.
        this.ivFirstBookCover1 = (ImageView) bindings[2];
        this.ivFirstBookCover2 = (ImageView) bindings[6];
        this.ivFirstBookCover3 = (ImageView) bindings[10];
        this.ivFirstBookMonthSign1 = (ImageView) bindings[3];
        this.ivFirstBookMonthSign2 = (ImageView) bindings[7];
        this.ivFirstBookMonthSign3 = (ImageView) bindings[11];
        this.lyFirstBook1 = (LinearLayout) bindings[1];
        this.lyFirstBook2 = (LinearLayout) bindings[5];
        this.lyFirstBook3 = (LinearLayout) bindings[9];
        // Slot 0 is the root, found by its layout tag; the tag is cleared here after use.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFirstBookName1 = (TextView) bindings[4];
        this.tvFirstBookName2 = (TextView) bindings[8];
        this.tvFirstBookName3 = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Leaves the actual pass to the base class's scheduled rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // True from construction until the first executeBindings resets the flags.
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so each attempt to set one reports false.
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
            // Flags are cleared under the lock. No view is updated because none is bound to data.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemFirstBookRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or with no tag, throws instead of being bound.
        if ("layout/item_first_bookrecommend_0".equals(view.getTag())) {
            return new ItemFirstBookRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
