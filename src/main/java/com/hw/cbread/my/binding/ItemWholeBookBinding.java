/*
 * Binds one whole-book purchase row from an OrderRecodInfo. executeBindings writes the book name
 * and submit time into two TextViews, and a click on the root layout passes the view and the
 * current record to openDetail on the WholeBookRecordListFragment handler. The price and cover
 * views are found by id and are not set here. Setters and invalidateAll set bits in dirtyFlags and
 * request a rebind, and executeBindings reads and clears those bits under the lock.
 */
package com.hw.cbread.my.binding;

import android.view.View;

import com.hw.cbread.my.entity.OrderRecodInfo;
import com.hw.cbread.my.ui.WholeBookRecordListFragment;

public class ItemWholeBookBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    private WholeBookRecordListFragment handler;

    public final android.widget.TextView bookName;
    public final android.widget.ImageView coverImage;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView priceView;
    public final android.widget.TextView submitTime;
    public final android.view.View topLine;
    private OrderRecodInfo wholeBook;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a new handler, 0x2 a new wholeBook and 0x4 a full invalidation. invalidateAll
     * in the constructor replaces the -1 start value with 0x4.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hw.cbread.my.R.id.vw_topline, 3);
        sViewsWithIds.put(com.hw.cbread.my.R.id.ivBookCover, 4);
        sViewsWithIds.put(com.hw.cbread.my.R.id.tv_price, 5);
    }

    public ItemWholeBookBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots. The tagged root, book name and submit time are slots 0 to 2, and the top
        // line, cover image and price view are slots 3 to 5, taken from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.bookName = (android.widget.TextView) bindings[1];
        this.bookName.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Found by id and left untagged. Its text is never set by executeBindings.
        this.priceView = (android.widget.TextView) bindings[5];

        this.submitTime = (android.widget.TextView) bindings[2];
        this.submitTime.setTag(null);

        this.topLine = (android.view.View) bindings[3];
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // clickListener is already built at this point, so the first pass, driven by bit 0x4, can
        // attach it to the root layout.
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
            case 27:
                setHandler((WholeBookRecordListFragment) variable);
                return true;
            // Ids 27 and 65 match the ids that setHandler and setWholeBook pass to
            // notifyPropertyChanged. Any other id returns false.
            case 65:
                setWholeBook((OrderRecodInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests, so no view is redrawn. The handler is
     * only read on click.
     */
    public void setHandler(WholeBookRecordListFragment handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, so the next pass rewrites both texts. With null, both texts become null.
     */
    public void setWholeBook(OrderRecodInfo wholeBook) {
        this.wholeBook = wholeBook;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OrderRecodInfo wholeBook = this.wholeBook;
        // Example: after setWholeBook the flags are 0x2, and 0x2 & 0x6 is nonzero, so both getters
        // run if wholeBook is non-null.
        final boolean readWholeBook = (dirtyFlags & 0x6L) != 0 && wholeBook != null;
        final String rootViewToStringOrderRecordSubmitTime = readWholeBook ? wholeBook.getSubmit_time() : null;

        final String orderRecordBook_name = readWholeBook ? wholeBook.getBook_name() : null;

        // Reached only on the invalidateAll pass. The callback reads handler and wholeBook when
        // clicked, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, orderRecordBook_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitTime, rootViewToStringOrderRecordSubmitTime);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        final WholeBookRecordListFragment handler = this.handler;
        final OrderRecodInfo wholeBook = this.wholeBook;

        boolean handlerObjectnull = false;
        handlerObjectnull = (handler) != (null);
        // Clicks before a handler is set are ignored. A null wholeBook is passed on as null.
        if (handlerObjectnull) {
            handler.openDetail(view, wholeBook);
        }
    }

    public static ItemWholeBookBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout string. Any other tag, including null,
        // throws.
        if (!"layout/item_wholebook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWholeBookBinding(bindingComponent, view);
    }

}
