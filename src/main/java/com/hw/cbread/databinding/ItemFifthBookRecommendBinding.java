/*
 * Holds typed references to a list item showing three recommended books. Each book has a
 * container, cover, sign image, description block, and name, description and author text. The
 * constructor resolves all 21 views plus the root in one mapBindings pass and casts each slot into
 * its field. There are no data variables, so caller code fills the views directly through these
 * public fields. invalidateAll, hasPendingBindings and executeBindings only manage the dirty
 * flags, and bind checks the root tag before constructing.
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

public class ItemFifthBookRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1-7 belong to the first book, 8-14 to the second and 15-21 to the third. In the first
     * group the sign image comes last (slot 7), while the second and third groups put it right
     * after the cover (slots 10 and 17).
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView ivFifthBookCover1;
    public final ImageView ivFifthBookCover2;
    public final ImageView ivFifthBookCover3;
    public final ImageView ivFifthBookSign1;
    public final ImageView ivFifthBookSign2;
    public final ImageView ivFifthBookSign3;
    public final RelativeLayout lyFifthBook1;
    public final RelativeLayout lyFifthBook2;
    public final RelativeLayout lyFifthBook3;
    public final LinearLayout lyFifthBookDescription1;
    public final LinearLayout lyFifthBookDescription2;
    public final LinearLayout lyFifthBookDescription3;
    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction onward until
     * a pass resets it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvFifthBookAuthor1;
    public final TextView tvFifthBookAuthor2;
    public final TextView tvFifthBookAuthor3;
    public final TextView tvFifthBookDescription1;
    public final TextView tvFifthBookDescription2;
    public final TextView tvFifthBookDescription3;
    public final TextView tvFifthBookName1;
    public final TextView tvFifthBookName2;
    public final TextView tvFifthBookName3;

    static {
        viewIdMap.put(R.id.ly_fifthbook1, 1);
        viewIdMap.put(R.id.iv_fifthbookcover1, 2);
        viewIdMap.put(R.id.ly_fifthbookdescription1, 3);
        viewIdMap.put(R.id.tv_fifthbookname1, 4);
        viewIdMap.put(R.id.tv_fifthbookdescription1, 5);
        viewIdMap.put(R.id.tv_fifthbookauthor1, 6);
        viewIdMap.put(R.id.iv_fifthbooksign1, 7);
        viewIdMap.put(R.id.ly_fifthbook2, 8);
        viewIdMap.put(R.id.iv_fifthbookcover2, 9);
        viewIdMap.put(R.id.iv_fifthbooksign2, 10);
        viewIdMap.put(R.id.ly_fifthbookdescription2, 11);
        viewIdMap.put(R.id.tv_fifthbookname2, 12);
        viewIdMap.put(R.id.tv_fifthbookdescription2, 13);
        viewIdMap.put(R.id.tv_fifthbookauthor2, 14);
        viewIdMap.put(R.id.ly_fifthbook3, 15);
        viewIdMap.put(R.id.iv_fifthbookcover3, 16);
        viewIdMap.put(R.id.iv_fifthbooksign3, 17);
        viewIdMap.put(R.id.ly_fifthbookdescription3, 18);
        viewIdMap.put(R.id.tv_fifthbookname3, 19);
        viewIdMap.put(R.id.tv_fifthbookdescription3, 20);
        viewIdMap.put(R.id.tv_fifthbookauthor3, 21);
    }

    public ItemFifthBookRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 slots: the 21 mapped ids plus the root at 0. The size must stay one above the largest
        // index in viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewIdMap);
        // Each cast must match the widget type declared in the layout for that slot, for example
        // slot 9 must be an ImageView. Otherwise the constructor throws ClassCastException.
        this.ivFifthBookCover1 = (ImageView) bindings[2];
        this.ivFifthBookCover2 = (ImageView) bindings[9];
        this.ivFifthBookCover3 = (ImageView) bindings[16];
        this.ivFifthBookSign1 = (ImageView) bindings[7];
        this.ivFifthBookSign2 = (ImageView) bindings[10];
        this.ivFifthBookSign3 = (ImageView) bindings[17];
        this.lyFifthBook1 = (RelativeLayout) bindings[1];
        this.lyFifthBook2 = (RelativeLayout) bindings[8];
        this.lyFifthBook3 = (RelativeLayout) bindings[15];
        this.lyFifthBookDescription1 = (LinearLayout) bindings[3];
        this.lyFifthBookDescription2 = (LinearLayout) bindings[11];
        this.lyFifthBookDescription3 = (LinearLayout) bindings[18];
        // Slot 0 is the root view itself, matched through its layout tag, which is cleared here
        // once it has been used.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFifthBookAuthor1 = (TextView) bindings[6];
        this.tvFifthBookAuthor2 = (TextView) bindings[14];
        this.tvFifthBookAuthor3 = (TextView) bindings[21];
        this.tvFifthBookDescription1 = (TextView) bindings[5];
        this.tvFifthBookDescription2 = (TextView) bindings[13];
        this.tvFifthBookDescription3 = (TextView) bindings[20];
        this.tvFifthBookName1 = (TextView) bindings[4];
        this.tvFifthBookName2 = (TextView) bindings[12];
        this.tvFifthBookName3 = (TextView) bindings[19];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the single flag this binding uses; any non-zero value means a pass is
            // still due.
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
        // Returns false for every id because this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is answered with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the same lock that invalidateAll takes, so the two updates do not
            // interleave.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemFifthBookRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails the equals test and leads to the RuntimeException, not a
        // NullPointerException.
        if ("layout/item_fifth_bookrecommend_0".equals(view.getTag())) {
            return new ItemFifthBookRecommendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
