/*
 * Binds a six-book grid layout. Each book cell is a LinearLayout holding a cover image, a smaller
 * sign image and a name. The constructor reads all 24 views plus the root from the array
 * mapBindings produces, indexed by sViewsWithIds, and then associates the binding with the root
 * and requests a rebind. It has no variables or observable fields, so the binding hooks only
 * manage the dirty flag, and callers populate the views directly through the public fields.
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

public class ThirdBookRecommendBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each book uses four consecutive slots: layout first, then cover and sign images, then name.
     * For example, book 1 is 1–4 and book 6 is 21–24. The cover and sign ids swap places between
     * books, such as cover at 2 and sign at 3 for book 1 but sign at 6 and cover at 7 for book 2.
     * Each field must therefore be read by its mapped slot rather than by position.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_thirdbook1, 1);
        sViewsWithIds.put(R.id.iv_thirdbookcover1, 2);
        sViewsWithIds.put(R.id.iv_thirdbookmonthsign1, 3);
        sViewsWithIds.put(R.id.tv_thirdbookname1, 4);
        sViewsWithIds.put(R.id.ly_thirdbook2, 5);
        sViewsWithIds.put(R.id.iv_thirdbookmonthsign2, 6);
        sViewsWithIds.put(R.id.iv_thirdbookcover2, 7);
        sViewsWithIds.put(R.id.tv_thirdbookname2, 8);
        sViewsWithIds.put(R.id.ly_thirdbook3, 9);
        sViewsWithIds.put(R.id.iv_thirdbookcover3, 10);
        sViewsWithIds.put(R.id.iv_thirdbookmonthsign3, 11);
        sViewsWithIds.put(R.id.tv_thirdbookname3, 12);
        sViewsWithIds.put(R.id.ly_thirdbook4, 13);
        sViewsWithIds.put(R.id.iv_thirdbookmonthsign4, 14);
        sViewsWithIds.put(R.id.iv_thirdbookcover4, 15);
        sViewsWithIds.put(R.id.tv_thirdbookname4, 16);
        sViewsWithIds.put(R.id.ly_thirdbook5, 17);
        sViewsWithIds.put(R.id.iv_thirdbookcover5, 18);
        sViewsWithIds.put(R.id.iv_thirdbookmonthsign5, 19);
        sViewsWithIds.put(R.id.tv_thirdbookname5, 20);
        sViewsWithIds.put(R.id.ly_thirdbook6, 21);
        sViewsWithIds.put(R.id.iv_thirdbookmonthsign6, 22);
        sViewsWithIds.put(R.id.iv_thirdbookcover6, 23);
        sViewsWithIds.put(R.id.tv_thirdbookname6, 24);
    }
    // views
    public final ImageView thirdBookCover1;
    public final ImageView thirdBookCover2;
    public final ImageView thirdBookCover3;
    public final ImageView thirdBookCover4;
    public final ImageView thirdBookCover5;
    public final ImageView thirdBookCover6;
    public final ImageView thirdBookMonthSign1;
    public final ImageView thirdBookMonthSign2;
    public final ImageView thirdBookMonthSign3;
    public final ImageView thirdBookMonthSign4;
    public final ImageView thirdBookMonthSign5;
    public final ImageView thirdBookMonthSign6;
    public final TextView thirdBookName1;
    public final TextView thirdBookName2;
    public final TextView thirdBookName3;
    public final TextView thirdBookName4;
    public final TextView thirdBookName5;
    public final TextView thirdBookName6;
    public final LinearLayout thirdBook1;
    public final LinearLayout thirdBook2;
    public final LinearLayout thirdBook3;
    public final LinearLayout thirdBook4;
    public final LinearLayout thirdBook5;
    public final LinearLayout thirdBook6;
    private final LinearLayout rootLayout;
    /**
     * Initialised to all bits set, so the binding reports pending work before the first rebind.
     */
    private long dirtyFlags = -1;

    public ThirdBookRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 25 is the root plus twenty-four ids, and tv_thirdbookname6 at 24 is the last valid
        // index. As an example, R.id.iv_thirdbookcover4 maps to 15, so bindings[15] is stored in
        // thirdBookCover4.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.thirdBookCover1 = (ImageView) bindings[2];
        this.thirdBookCover2 = (ImageView) bindings[7];
        this.thirdBookCover3 = (ImageView) bindings[10];
        this.thirdBookCover4 = (ImageView) bindings[15];
        this.thirdBookCover5 = (ImageView) bindings[18];
        this.thirdBookCover6 = (ImageView) bindings[23];
        this.thirdBookMonthSign1 = (ImageView) bindings[3];
        this.thirdBookMonthSign2 = (ImageView) bindings[6];
        this.thirdBookMonthSign3 = (ImageView) bindings[11];
        this.thirdBookMonthSign4 = (ImageView) bindings[14];
        this.thirdBookMonthSign5 = (ImageView) bindings[19];
        this.thirdBookMonthSign6 = (ImageView) bindings[22];
        this.thirdBookName1 = (TextView) bindings[4];
        this.thirdBookName2 = (TextView) bindings[8];
        this.thirdBookName3 = (TextView) bindings[12];
        this.thirdBookName4 = (TextView) bindings[16];
        this.thirdBookName5 = (TextView) bindings[20];
        this.thirdBookName6 = (TextView) bindings[24];
        this.thirdBook1 = (LinearLayout) bindings[1];
        this.thirdBook2 = (LinearLayout) bindings[5];
        this.thirdBook3 = (LinearLayout) bindings[9];
        this.thirdBook4 = (LinearLayout) bindings[13];
        this.thirdBook5 = (LinearLayout) bindings[17];
        this.thirdBook6 = (LinearLayout) bindings[21];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapBindings no longer needs it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules executeBindings.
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
        // The layout declares no variables, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false: nothing is observed, so no change can invalidate the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the pending flags to zero under the lock, leaving all views unchanged.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ThirdBookRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag string passes; any other value, including null, throws.
        if (!"layout/item_third_bookrecommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThirdBookRecommendBinding(bindingComponent, view);
    }

}
