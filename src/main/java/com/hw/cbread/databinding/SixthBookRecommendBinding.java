/*
 * Binds a four-entry ranking layout. Each entry is a LinearLayout with a name, a description and a
 * cover image, and two divider views sit among the entries. The constructor pulls every view out
 * of the mapBindings array at the slot listed in sViewsWithIds, then associates the binding with
 * the root and triggers invalidateAll. With no variables and no observed fields, executeBindings
 * only resets the dirty flags, so any text or images are set by outside code through the public
 * fields.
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

public class SixthBookRecommendBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each rank occupies four consecutive slots in the order layout, name, description, cover.
     * First is 2–5, second is 6–9, third is 11–14 and fourth is 15–18. The dividers sit at 1 and
     * 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_divider, 1);
        sViewsWithIds.put(R.id.ly_firstrank, 2);
        sViewsWithIds.put(R.id.tv_firstrankname, 3);
        sViewsWithIds.put(R.id.tv_firstrankdescription, 4);
        sViewsWithIds.put(R.id.iv_firstrankcover, 5);
        sViewsWithIds.put(R.id.ly_secondrank, 6);
        sViewsWithIds.put(R.id.tv_secondrankname, 7);
        sViewsWithIds.put(R.id.tv_secondrankdescription, 8);
        sViewsWithIds.put(R.id.iv_secondrankcover, 9);
        sViewsWithIds.put(R.id.second_divider, 10);
        sViewsWithIds.put(R.id.ly_thirdrank, 11);
        sViewsWithIds.put(R.id.tv_thirdrankname, 12);
        sViewsWithIds.put(R.id.tv_thirdrankdescription, 13);
        sViewsWithIds.put(R.id.iv_thirdrankcover, 14);
        sViewsWithIds.put(R.id.ly_fourthrank, 15);
        sViewsWithIds.put(R.id.tv_fourthrankname, 16);
        sViewsWithIds.put(R.id.tv_fourthrankdescription, 17);
        sViewsWithIds.put(R.id.iv_fourthrankcover, 18);
    }
    // views
    public final View firstDivider;
    public final ImageView firstRankCover;
    public final TextView firstRankDescription;
    public final TextView firstRankName;
    public final LinearLayout firstRank;
    public final ImageView fourthRankCover;
    public final TextView fourthRankDescription;
    public final TextView fourthRankName;
    public final LinearLayout fourthRank;
    public final View secondDivider;
    public final ImageView secondRankCover;
    public final TextView secondRankDescription;
    public final TextView secondRankName;
    public final LinearLayout secondRank;
    public final ImageView thirdRankCover;
    public final TextView thirdRankDescription;
    public final TextView thirdRankName;
    public final LinearLayout thirdRank;
    private final LinearLayout rootLayout;
    /**
     * -1 has every bit set, so hasPendingBindings is true right after construction.
     */
    private long dirtyFlags = -1;

    public SixthBookRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 equals the root plus eighteen ids; the largest id, iv_fourthrankcover at 18, is the
        // final index. For example, R.id.ly_thirdrank maps to 11, so bindings[11] becomes
        // thirdRank.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // A cast fails with ClassCastException if the layout's view type at that slot differs from
        // the field type.
        this.firstDivider = (View) bindings[1];
        this.firstRankCover = (ImageView) bindings[5];
        this.fourthRankCover = (ImageView) bindings[18];
        this.secondRankCover = (ImageView) bindings[9];
        this.thirdRankCover = (ImageView) bindings[14];
        this.firstRank = (LinearLayout) bindings[2];
        this.fourthRank = (LinearLayout) bindings[15];
        this.secondRank = (LinearLayout) bindings[6];
        this.thirdRank = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Done after mapBindings so the tag it relied on is already read.
        this.rootLayout.setTag(null);
        this.secondDivider = (View) bindings[10];
        this.firstRankDescription = (TextView) bindings[4];
        this.firstRankName = (TextView) bindings[3];
        this.fourthRankDescription = (TextView) bindings[17];
        this.fourthRankName = (TextView) bindings[16];
        this.secondRankDescription = (TextView) bindings[8];
        this.secondRankName = (TextView) bindings[7];
        this.thirdRankDescription = (TextView) bindings[13];
        this.thirdRankName = (TextView) bindings[12];
        setRootTag(root);
        // Must come after setRootTag so the rebind it requests is registered for a fully set-up
        // binding.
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
        // No variable ids exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local field is ever observed, so there are no cases to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags atomically under the lock, then returns without touching any
        // view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static SixthBookRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the root's tag is null or differs from this layout tag.
        if (!"layout/item_sixth_bookrecommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SixthBookRecommendBinding(bindingComponent, view);
    }

}
