/*
 * Binds one order-record row from an OrderRecodInfo. executeBindings puts the book name, author
 * name and submit time into three TextViews, and a click on the root layout hands the view and the
 * current record to openDetail on the OrderRecordListFragment handler. Both setters and
 * invalidateAll only set bits in dirtyFlags and request a rebind, and executeBindings reads and
 * clears them under the lock. The click listener is attached only on the invalidateAll pass that
 * follows construction.
 */
package com.hw.cbread.my.binding;

import android.view.View;

import com.hw.cbread.my.entity.OrderRecodInfo;
import com.hw.cbread.my.ui.OrderRecordListFragment;

public class ItemOrderRecordBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    private OrderRecordListFragment handler;
    public final android.widget.ImageView coverImage;
    private OrderRecodInfo orderRecord;
    public final android.widget.TextView authorName;
    private final android.view.View.OnClickListener clickListener;
    public final android.widget.TextView submitTime;
    public final android.widget.TextView bookName;
    public final android.view.View topLine;
    /**
     * Bit 0x1 marks a new handler, 0x2 a new orderRecord and 0x4 a full invalidation. The -1 start
     * value is replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hw.cbread.my.R.id.vw_topline, 4);
        sViewsWithIds.put(com.hw.cbread.my.R.id.ivBookCover, 5);
    }

    public ItemOrderRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots. The tagged root, book name, author name and submit time fill slots 0 to 3,
        // with the book name in slot 1 and the author name in slot 2. The top line and cover image
        // are found by id in slots 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coverImage = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorName = (android.widget.TextView) bindings[2];
        this.authorName.setTag(null);
        this.submitTime = (android.widget.TextView) bindings[3];
        this.submitTime.setTag(null);
        this.bookName = (android.widget.TextView) bindings[1];
        this.bookName.setTag(null);
        this.topLine = (android.view.View) bindings[4];
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        switch (variableId) {
            // Ids 27 and 40 match the ids that setHandler and setOrderRecord pass to
            // notifyPropertyChanged. Other ids return false.
            case 27:
                setHandler((OrderRecordListFragment) variable);
                return true;
            case 40:
                setOrderRecord((OrderRecodInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is tested by neither mask in executeBindings, so changing the handler redraws
     * nothing. The new handler is used on the next click.
     */
    public void setHandler(OrderRecordListFragment handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setOrderRecord(OrderRecodInfo orderRecord) {
        this.orderRecord = orderRecord;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes inside the bound record show only after setOrderRecord or
        // invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OrderRecodInfo orderRecord = this.orderRecord;
        // Example: flags 0x2 from setOrderRecord give 0x2 & 0x6 = 0x2, so the three getters run.
        // Flags 0x1 from setHandler alone give 0, and the texts are left as they are.
        final boolean readOrderRecord = (dirtyFlags & 0x6L) != 0 && orderRecord != null;
        final String rootViewToStringOrderRecordSubmitTime = readOrderRecord ? orderRecord.getSubmit_time()
                : null;
        final String orderRecordBook_name = readOrderRecord ? orderRecord.getBook_name() : null;
        final String orderRecordAuthor_name = readOrderRecord ? orderRecord.getAuthor_name() : null;

        // Only the invalidateAll bit attaches the listener. Because the callback reads the fields
        // when clicked, it always sees the latest handler and record.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, orderRecordAuthor_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitTime, rootViewToStringOrderRecordSubmitTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, orderRecordBook_name);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        final OrderRecordListFragment handler = this.handler;
        final OrderRecodInfo orderRecord = this.orderRecord;

        boolean handlerObjectnull = false;
        handlerObjectnull = (handler) != (null);
        // A click before setHandler is ignored. The record is passed even when null.
        if (handlerObjectnull) {
            handler.openDetail(view, orderRecord);
        }
    }

    public static ItemOrderRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout string. Any other tag, including null,
        // throws.
        if (!"layout/item_orderrecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderRecordBinding(bindingComponent, view);
    }

}
