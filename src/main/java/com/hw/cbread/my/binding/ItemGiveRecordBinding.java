/*
 * Binds one gift-record row. executeBindings writes a GiveRecordInfo's author name, book name and
 * submit time into three TextViews, and a click on the root layout calls openDetail on the
 * GiveRecordListFragment handler with the current record. setHandler, setGiveRecord and
 * invalidateAll only set bits in dirtyFlags and request a rebind; executeBindings reads and clears
 * those bits under the lock. The click listener is attached on the first pass after construction,
 * when invalidateAll's bit is set.
 */
package com.hw.cbread.my.binding;

import android.view.View;

import com.hw.cbread.my.entity.GiveRecordInfo;
import com.hw.cbread.my.ui.GiveRecordListFragment;

public class ItemGiveRecordBinding extends android.databinding.ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    public final android.widget.ImageView coverImage;
    private GiveRecordListFragment handler;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView authorName;
    public final android.widget.TextView submitTime;
    public final android.widget.TextView bookName;
    public final android.view.View topLine;
    private GiveRecordInfo giveRecord;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a new handler, 0x2 a new giveRecord and 0x4 a full invalidation. The
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hw.cbread.my.R.id.vw_topline, 4);
        sViewsWithIds.put(com.hw.cbread.my.R.id.ivBookCover, 5);
    }

    public ItemGiveRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 3 hold the tagged root, author, book and time views, and 4 and 5 hold
        // the top line and cover image, taken by id from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coverImage = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorName = (android.widget.TextView) bindings[1];
        this.authorName.setTag(null);
        this.submitTime = (android.widget.TextView) bindings[3];
        this.submitTime.setTag(null);
        this.bookName = (android.widget.TextView) bindings[2];
        this.bookName.setTag(null);
        this.topLine = (android.view.View) bindings[4];
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // By this point clickListener exists, so the first executeBindings pass can attach it. Its
        // source id 1 reaches _internalCallbackOnClick, which treats every click the same whatever
        // the id.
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
            // The two accepted ids match the ids that each setter passes to notifyPropertyChanged.
            // Any other id returns false.
            case 27:
                setHandler((GiveRecordListFragment) variable);
                return true;
            case 41:
                setGiveRecord((GiveRecordInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x1, which neither mask in executeBindings (0x4, 0x6) tests, so a new handler
     * refreshes no view. The handler is read only when a click happens.
     */
    public void setHandler(GiveRecordListFragment handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setGiveRecord(GiveRecordInfo giveRecord) {
        this.giveRecord = giveRecord;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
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
        final GiveRecordInfo giveRecord = this.giveRecord;
        // Example: setGiveRecord sets 0x2, and 0x2 & 0x6 is nonzero, so the getters run and the
        // three texts are rewritten. A null record sets all three texts to null.
        final boolean readGiveRecord = (dirtyFlags & 0x6L) != 0 && giveRecord != null;
        final String rootViewToStringOrderRecordSubmitTime = readGiveRecord ? giveRecord.getSubmit_time() : null;
        final String giveRecordBook_name = readGiveRecord ? giveRecord.getBook_name() : null;
        final String giveRecordAuthor_name = readGiveRecord ? giveRecord.getAuthor_name() : null;

        // Attached once, on the invalidateAll pass. The listener reads handler and giveRecord at
        // click time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, giveRecordAuthor_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitTime, rootViewToStringOrderRecordSubmitTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, giveRecordBook_name);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        final GiveRecordListFragment handler = this.handler;
        final GiveRecordInfo giveRecord = this.giveRecord;

        boolean handlerObjectnull = false;
        handlerObjectnull = (handler) != (null);
        // With no handler, the click does nothing. The record is passed as it stands, so a null
        // giveRecord reaches openDetail as null.
        if (handlerObjectnull) {
            handler.openDetail(view, giveRecord);
        }
    }

    public static ItemGiveRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout string. Any other tag, including null,
        // throws.
        if (!"layout/item_giverecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGiveRecordBinding(bindingComponent, view);
    }

}
