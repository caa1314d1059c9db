/*
 * Binds one gift-detail list row. The constructor finds the row's views in the view tree and puts
 * a single click listener on the root, which passes each tap to the activity together with the
 * row's info object. The setters store the two variables, set dirty bits and request a rebind.
 * executeBindings later consumes those bits, but its only effect is attaching the click listener
 * after a full invalidation. The click handler reads both variables at the moment of the tap, so a
 * new activity or info object is used on the next tap without waiting for a rebind.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.GiveDetailActivity;
import com.hw.cbread.entity.GiveDetailInfo;

public class GiveDetailItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slot 0 is the root and
     * slots 1 to 5 are views found only by their id, which is why the constructor asks for 6
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vw_topline, 1);
        sViewsWithIds.put(R.id.tv_givebookname, 2);
        sViewsWithIds.put(R.id.tv_givecoin, 3);
        sViewsWithIds.put(R.id.tv_givetime, 4);
        sViewsWithIds.put(R.id.iv_list_item_more, 5);
    }
    public final ImageView ivListItemMore;
    // views
    private final RelativeLayout rootLayout;
    public final TextView tvGiveBookName;
    public final TextView tvGiveCoin;
    public final TextView tvGiveTime;
    public final View vwTopline;
    /**
     * Created once in the constructor and attached to the root in executeBindings. On a click it
     * calls _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener clickListener;
    // variables
    private GiveDetailActivity activity;
    private GiveDetailInfo giveDetailInfo;
    // runtime
    private long mDirtyFlags = -1L;

    public GiveDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivListItemMore = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root. The views found by
        // id keep their tags.
        this.rootLayout.setTag(null);
        this.tvGiveBookName = (TextView) bindings[2];
        this.tvGiveCoin = (TextView) bindings[3];
        this.tvGiveTime = (TextView) bindings[4];
        this.vwTopline = (View) bindings[1];
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with bit 0x4 and schedules the first pass, which is
        // the pass that attaches clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks everything as stale. Bits 0x1 and 0x2 come from setActivity and
            // setGiveDetailInfo.
            mDirtyFlags = 0x4L;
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
        // An unrecognised id returns false, so the caller learns this layout has no such variable.
        // A value of the wrong type for a known id fails the cast with ClassCastException.
        switch (variableId) {
            case 27: {
                setActivity(( GiveDetailActivity) variable);
                return true;
            }
            case 30: {
                setGiveDetailInfo(( GiveDetailInfo) variable);
                return true;
            }
        }
        return false;
    }

    public void setActivity(GiveDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setGiveDetailInfo(GiveDetailInfo giveDetailInfo) {
        this.giveDetailInfo = giveDetailInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            // The snapshot and the clear happen under one lock. A setter that runs during this
            // pass therefore sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final GiveDetailActivity activity = this.activity;
        final GiveDetailInfo giveDetailInfo = this.giveDetailInfo;
        // Only a full invalidation attaches the listener. Bits 0x1 or 0x2 on their own leave the
        // views untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // activity
        final GiveDetailActivity activity = this.activity;
        // giveDetailInfo
        final GiveDetailInfo giveDetailInfo = this.giveDetailInfo;
        // activity != null
        final boolean activityNotNull = (activity) != (null);

        // When no activity is set, a tap does nothing. giveDetailInfo is passed along even when it
        // is null.
        if (activityNotNull) {
            activity.openBookDetail(callbackArg_0, giveDetailInfo);
        }

    }
    public static GiveDetailItemBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout. Any other tag, including null,
        // throws before any view is mapped.
        if (!"layout/item_givedetail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new GiveDetailItemBinding(bindingComponent, root);
    }
}
