/*
 * Maps the views of one inflated layout, whose root tag must be "layout/activity_no_more_0", onto
 * typed public fields. These are a head bar, a star row, a reward button, a change area, and two
 * groups of three book slots, each slot made of a layout, a cover image, a month-sign image and a
 * name text. The static id table tells mapBindings which array slot each view id fills, and the
 * constructor casts each slot into its field. The layout declares no variables, so a rebind only
 * clears mDirtyFlags and writes nothing to the views.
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
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityNoMoreBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null and resolves views only through the id table
     * and the views' own tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view id to index in the bindings array; filled once by the static block and read only
     * by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout btnReward;
    public final HeadBar headBar;
    public final ImageView likeBookCover2Image;
    public final ImageView likeBookCover3Image;
    public final LinearLayout like1Layout;
    public final LinearLayout like2Layout;
    public final LinearLayout like3Layout;
    public final RelativeLayout moreBooksLayout;
    public final RelativeLayout changeLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout subRootLayout;
    public final TextView textView;
    public final TextView textView2;
    public final ImageView famousBookCover1Image;
    public final ImageView likeBookMonthSign1Image;
    public final ImageView famousBookCover2Image;
    public final ImageView likeBookMonthSign2Image;
    public final ImageView famousBookCover3Image;
    public final ImageView likeBookMonthSign3Image;
    public final TextView famousBookName1;
    public final TextView famousBookName2;
    public final TextView famousBookName3;
    public final LinearLayout famous1Layout;
    public final LinearLayout famous2Layout;
    public final LinearLayout famous3Layout;
    public final ImageView famousMonthSign1Image;
    public final ImageView famousMonthSign2Image;
    public final ImageView famousMonthSign3Image;
    public final LinearLayout moreBooksMainLayout;
    public final LinearLayout starsLayout;
    public final TextView likeBookName1;
    public final TextView likeBookName2;
    public final TextView likeBookName3;
    public final ImageView likeBookCover1Image;

    /**
     * Dirty bits guarded by this; -1 sets every bit, so the binding counts as pending from
     * construction until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Indices start at 2 because slots 0 and 1 belong to the root and sub-root layouts, which
        // have no entry here. Each book slot takes four consecutive indices; for example, the
        // first famous slot uses 0x7 for the layout, 0x8 for the cover, 0x9 for the month sign and
        // 0xa for the name.
        sViewsWithIds.put(R.id.headbar, 0x2);
        sViewsWithIds.put(R.id.ly_stars, 0x3);
        sViewsWithIds.put(R.id.btn_reward, 0x4);
        sViewsWithIds.put(R.id.ly_morebooks, 0x5);
        sViewsWithIds.put(R.id.textView, 0x6);
        sViewsWithIds.put(R.id.ly_famous1, 0x7);
        sViewsWithIds.put(R.id.iv_famousbookcover1, 0x8);
        sViewsWithIds.put(R.id.iv_monthsign1, 0x9);
        sViewsWithIds.put(R.id.tv_famousbookname1, 0xa);
        sViewsWithIds.put(R.id.ly_famous2, 0xb);
        sViewsWithIds.put(R.id.iv_famousbookcover2, 0xc);
        sViewsWithIds.put(R.id.iv_monthsign2, 0xd);
        sViewsWithIds.put(R.id.tv_famousbookname2, 0xe);
        sViewsWithIds.put(R.id.ly_famous3, 0xf);
        sViewsWithIds.put(R.id.iv_famousbookcover3, 0x10);
        sViewsWithIds.put(R.id.iv_monthsign3, 0x11);
        sViewsWithIds.put(R.id.tv_famousbookname3, 0x12);
        sViewsWithIds.put(R.id.ly_bookmore, 0x13);
        sViewsWithIds.put(R.id.textView2, 0x14);
        sViewsWithIds.put(R.id.ly_like1, 0x15);
        sViewsWithIds.put(R.id.iv_likebookcover1, 0x16);
        sViewsWithIds.put(R.id.iv_bookmonthsign1, 0x17);
        sViewsWithIds.put(R.id.tv_likebookname1, 0x18);
        sViewsWithIds.put(R.id.ly_like2, 0x19);
        sViewsWithIds.put(R.id.iv_likebookcover2, 0x1a);
        sViewsWithIds.put(R.id.iv_bookmonthsign2, 0x1b);
        sViewsWithIds.put(R.id.tv_likebookname2, 0x1c);
        sViewsWithIds.put(R.id.ly_like3, 0x1d);
        // In the third like slot the month sign (0x1e) comes before the cover (0x1f), the reverse
        // of slots one and two, and the constructor reads them by those indices.
        sViewsWithIds.put(R.id.iv_bookmonthsign3, 0x1e);
        sViewsWithIds.put(R.id.iv_likebookcover3, 0x1f);
        sViewsWithIds.put(R.id.tv_likebookname3, 0x20);
        sViewsWithIds.put(R.id.ly_change, 0x21);
    }

    public ActivityNoMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 0x22 (34) is one more than the highest index in the table, 0x21 (33) for the
        // change layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 0x22, sIncludes, sViewsWithIds);
        this.btnReward = (RelativeLayout) bindings[0x4];
        this.headBar = (HeadBar) bindings[0x2];
        this.likeBookMonthSign1Image = (ImageView) bindings[0x17];
        this.likeBookMonthSign2Image = (ImageView) bindings[0x1b];
        this.likeBookMonthSign3Image = (ImageView) bindings[0x1e];
        this.famousBookCover1Image = (ImageView) bindings[0x8];
        this.famousBookCover2Image = (ImageView) bindings[0xc];
        this.famousBookCover3Image = (ImageView) bindings[0x10];
        this.likeBookCover1Image = (ImageView) bindings[0x16];
        this.likeBookCover2Image = (ImageView) bindings[0x1a];
        this.likeBookCover3Image = (ImageView) bindings[0x1f];
        this.famousMonthSign1Image = (ImageView) bindings[0x9];
        this.famousMonthSign2Image = (ImageView) bindings[0xd];
        this.famousMonthSign3Image = (ImageView) bindings[0x11];
        this.moreBooksLayout = (RelativeLayout) bindings[0x13];
        this.changeLayout = (RelativeLayout) bindings[0x21];
        this.famous1Layout = (LinearLayout) bindings[0x7];
        this.famous2Layout = (LinearLayout) bindings[0xb];
        this.famous3Layout = (LinearLayout) bindings[0xf];
        this.like1Layout = (LinearLayout) bindings[0x15];
        this.like2Layout = (LinearLayout) bindings[0x19];
        this.like3Layout = (LinearLayout) bindings[0x1d];
        this.moreBooksMainLayout = (LinearLayout) bindings[0x5];
        this.starsLayout = (LinearLayout) bindings[0x3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slots 0 and 1 are not in the id table; once their views are captured, their plain tags
        // are cleared.
        this.rootLayout.setTag(null);
        this.subRootLayout = (LinearLayout) bindings[1];
        this.subRootLayout.setTag(null);
        this.textView = (TextView) bindings[0x6];
        this.textView2 = (TextView) bindings[0x14];
        this.famousBookName1 = (TextView) bindings[0xa];
        this.famousBookName2 = (TextView) bindings[0xe];
        this.famousBookName3 = (TextView) bindings[0x12];
        this.likeBookName1 = (TextView) bindings[0x18];
        this.likeBookName2 = (TextView) bindings[0x1c];
        this.likeBookName3 = (TextView) bindings[0x20];
        // setRootTag attaches this binding to root; invalidateAll then schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to bit 0x1 under the lock, then requestRebind schedules executeBindings,
     * which sets them back to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use to write
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every variable id is answered with false and the value
     * is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so the empty switch matches nothing and each change
     * report returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock; with nothing to push into the views, the only
     * effect is that hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Any tag other than the exact layout string, a null tag included, fails equals and throws
     * with that tag in the message.
     */
    public static ActivityNoMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_no_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoMoreBinding(bindingComponent, view);
    }
}
