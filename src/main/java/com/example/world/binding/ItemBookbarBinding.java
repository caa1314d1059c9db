/*
 * Fills a book bar row from a BookBarInfo and routes row clicks to openBookBar on a
 * HotBookBarFragment. The two setters and invalidateAll share dirtyFlags under the object lock:
 * bit 0x1 for the handler, 0x2 for the bar and 0x4 for a full redraw. Each change schedules a
 * pass. executeBindings writes the bar name and description when bit 0x2 or 0x4 is set, and
 * attaches the click listener when 0x4 is set. The icon and top line are located but not filled
 * here.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.world.bookbar.entity.BookBarInfo;
import com.hw.cbread.world.bookbar.fragment.HotBookBarFragment;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemBookbarBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsById = new SparseIntArray();

    private BookBarInfo barInfo;
    public final RoundedImageView barIcon;
    private final RelativeLayout rootLayout;
    public final TextView barDescription;
    public final TextView barName;
    public final View topline;
    /**
     * Built once with source id 1, and it forwards clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    private HotBookBarFragment eventHandler;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1;

    static {
        viewsById.put(R.id.iv_bookbar_icon, 3);
        viewsById.put(R.id.vw_topline, 4);
    }

    public ItemBookbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 are the root, description and name, and 3 and 4 are the icon and line
        // from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsById);
        this.barIcon = (RoundedImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.barDescription = (TextView) bindings[2];
        this.barDescription.setTag(null);
        this.barName = (TextView) bindings[1];
        this.barName.setTag(null);
        this.topline = (View) bindings[4];
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 4 takes the bar and id 27 the handler, and other ids return false. A value of the
            // wrong class fails at the cast.
            case 4:
                setBarInfo((BookBarInfo) variable);
                break;
            case 27:
                setEventHandler((HotBookBarFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(HotBookBarFragment eventHandler) {
        // Bit 0x1 is not in the 0x6 or 0x4 masks, so a handler change writes no view; the click
        // reads the handler itself.
        this.eventHandler = eventHandler;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBarInfo(BookBarInfo barInfo) {
        // Bit 0x2 makes the next pass rewrite both texts.
        this.barInfo = barInfo;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(4);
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
            // Reads and clears the flags atomically, so a setter racing this pass keeps its bit
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String barinfoBarName = null;
        HotBookBarFragment eventhandler = this.eventHandler;
        String barinfoBarDescription = null;
        BookBarInfo barinfo = this.barInfo;


        // For example, after setBarInfo(null) the flags are 2, and 2 & 6 = 2, so the read is
        // entered, both strings stay null and the two text views are cleared.
        if ((dirtyFlags & 0x6L) != 0) {



                if (barinfo != null) {
                    // read barInfo.bar_name
                    barinfoBarName = barinfo.getBar_name();
                    // read barInfo.bar_description
                    barinfoBarDescription = barinfo.getBar_description();
                }
        }
        // Only a full pass sets the listener; afterwards it stays on the root.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.barDescription, barinfoBarDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.barName, barinfoBarName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // eventHandler != null
        boolean eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull = false;
        // eventHandler
        HotBookBarFragment eventhandler = this.eventHandler;
        // barInfo
        BookBarInfo barinfo = this.barInfo;


        // Without a handler the click is dropped. The bar is passed as it stands, possibly null.
        eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull = (eventhandler) != (null);
        if (eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull) {
            eventhandler.openBookBar(callbackArg_0, barinfo);
        }
    }
    public static ItemBookbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this row's layout tag, and names the tag it found.
        if (!"layout/item_bookbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookbarBinding(bindingComponent, view);
    }
}
