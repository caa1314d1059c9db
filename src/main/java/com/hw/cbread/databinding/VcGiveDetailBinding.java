/*
 * Binds one gift-detail row to its views and to two variables: a VcGiveDetailActivity that handles
 * events and a GiveDetailInfo item. The setters record which variable changed as a dirty bit and
 * request a rebind. executeBindings attaches a shared click callback to the root only when the
 * invalidate-all bit is set. When the root is clicked, the callback reads both variables at that
 * moment and forwards the click and item to the activity's openDetail, so later setter calls take
 * effect without re-attaching the listener.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.VcGiveDetailActivity;
import com.hw.cbread.entity.GiveDetailInfo;

public class VcGiveDetailBinding extends ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five child ids to slots 1–5; slot 0 is the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vw_topline, 1);
        sViewsWithIds.put(R.id.tv_givebookname, 2);
        sViewsWithIds.put(R.id.tv_givecoin, 3);
        sViewsWithIds.put(R.id.tv_givetime, 4);
        sViewsWithIds.put(R.id.iv_list_item_more, 5);
    }
    // views
    public final TextView bookName;
    public final TextView coin;
    public final ImageView listItemMore;
    public final TextView time;
    public final View topLine;
    /**
     * Kept so executeBindings can attach the click callback to it.
     */
    private final RelativeLayout root;
    // variables
    private VcGiveDetailActivity event;
    private GiveDetailInfo giveDetailInfo;
    /**
     * Bit 0x1 marks event changed, 0x2 marks giveDetailInfo changed and 0x4 marks invalidate-all.
     * It starts at -1 so every bit is set.
     */
    private long dirtyFlags = -1;

    public VcGiveDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.listItemMore = (ImageView) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.bookName = (TextView) bindings[2];
        this.coin = (TextView) bindings[3];
        this.time = (TextView) bindings[4];
        this.topLine = (View) bindings[1];
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the first executeBindings
        // attaches it. Source id 1 is passed back as sourceId on each click.
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigning 0x4 instead of OR-ing clears any pending variable bits. Either
                    // way, executeBindings reads the variables from the fields.
                    dirtyFlags = 0x4L;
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
        // Id 27 goes to setEvent and 30 to setGiveDetailInfo. A value of the wrong type throws
        // ClassCastException, and any other id leaves variableSet false.
        boolean variableSet = true;
        switch (variableId) {
            case 27 :
                setEvent((VcGiveDetailActivity) variable);
                break;
            case 30 :
                setGiveDetailInfo((GiveDetailInfo) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(VcGiveDetailActivity event) {
        this.event = event;
        synchronized(this) {
            // The field is written before the flag is raised. Because the click callback reads the
            // field directly, it sees the new activity even before a rebind runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setGiveDetailInfo(GiveDetailInfo giveDetailInfo) {
        this.giveDetailInfo = giveDetailInfo;
        synchronized(this) {
            // For example, after construction the flags are 0x4, and calling this makes them 0x6.
            // The next executeBindings sees 0x4 and attaches the listener, and a later call leaves
            // only 0x2, which does not re-attach it.
            dirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VcGiveDetailActivity event = this.event;
        GiveDetailInfo giveDetailInfo = this.giveDetailInfo;
        // Only invalidate-all reattaches the listener; changes to a single variable do not, since
        // the callback reads the fields itself when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(mCallback22);
        }
    }


    // callback impls
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Invoked by mCallback22 when the root is clicked. sourceId is ignored because only one
     * callback exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // event
        VcGiveDetailActivity event = this.event;
        // giveDetailInfo
        GiveDetailInfo giveDetailInfo = this.giveDetailInfo;

        boolean eventJavaLangObjectNull = false;
        // event != null



        eventJavaLangObjectNull = (event) != (null);
        // With no event set the click is dropped. giveDetailInfo is forwarded even if it is null.
        if (eventJavaLangObjectNull) {



            event.openDetail(callbackArg_0, giveDetailInfo);
        }
    }
    public static VcGiveDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is null or differs from this layout tag.
        if (!"layout/item_vcgivedetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VcGiveDetailBinding(bindingComponent, view);
    }

}
