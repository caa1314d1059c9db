/*
 * Fills a book row on an author detail screen from a CommonBookInfo and sends row clicks to an
 * AuthorDetailFragment. setBookInfo sets bit 0x2 and setEventHandler bit 0x1 in the shared
 * dirtyFlags, invalidateAll sets bit 0x4, and each of them schedules a pass. executeBindings
 * writes the book name and description when the book changed or on a full pass, and attaches the
 * click listener on a full pass. The cover, status and top line views are located but left for
 * callers to fill.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.world.famous.AuthorDetailFragment;

public class ItemAuthordetail2Binding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsById = new SparseIntArray();

    private CommonBookInfo bookInfo;
    public final ImageView cover;
    private final RelativeLayout rootLayout;
    public final TextView description;
    public final TextView bookName;
    public final TextView status;
    public final View topline;
    /**
     * Built once with source id 1, so a click on the root ends up in _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    private AuthorDetailFragment eventHandler;
    /**
     * Bits: 0x1 for the handler, 0x2 for the book and 0x4 for a full redraw. It starts with all
     * bits set until invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        viewsById.put(R.id.vw_topline, 3);
        viewsById.put(com.hw.cbread.R.id.iv_bookcover, 4);
        viewsById.put(com.hw.cbread.R.id.tv_bookstatus, 5);
    }

    public ItemAuthordetail2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 2 are the root and the two text views filled here, and 3 to 5 come from
        // the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsById);
        this.cover = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        this.bookName = (TextView) bindings[1];
        this.bookName.setTag(null);
        this.status = (TextView) bindings[5];
        this.topline = (View) bindings[3];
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
            // Id 22 takes the book and id 27 the handler, and other ids return false. A value of
            // the wrong class fails at the cast.
            case 22:
                setBookInfo((CommonBookInfo) variable);
                break;
            case 27:
                setEventHandler((AuthorDetailFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(AuthorDetailFragment eventHandler) {
        // Bit 0x1 fails both the 0x6 and the 0x4 test, so a handler change rewrites no view;
        // clicks pick up the new handler when they happen.
        this.eventHandler = eventHandler;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBookInfo(CommonBookInfo bookInfo) {
        // Bit 0x2 passes the 0x6 test, so the next pass rewrites the name and description.
        this.bookInfo = bookInfo;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(22);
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
            // Reads and clears the flags in one locked step, so no setter's bit is lost between
            // the two.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bookinfoBookName = null;
        String bookinfoDescription = null;
        AuthorDetailFragment eventhandler = this.eventHandler;
        CommonBookInfo bookinfo = this.bookInfo;


        // For example, the flags 4 from invalidateAll give 4 & 6 = 4, so both strings are read; a
        // null book leaves them null and clears both views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bookinfo != null) {
                    // read bookInfo.book_name
                    bookinfoBookName = bookinfo.getBook_name();
                    // read bookInfo.description
                    bookinfoDescription = bookinfo.getDescription();
                }
        }
        // The listener block and the text block below touch different views, so their order does
        // not change the result.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, bookinfoDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, bookinfoBookName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // eventHandler != null
        boolean eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull = false;
        // bookInfo
        CommonBookInfo bookinfo = this.bookInfo;
        // eventHandler
        AuthorDetailFragment eventhandler = this.eventHandler;


        // A null handler makes the click do nothing, while the book is passed on even when it is
        // null.
        eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull = (eventhandler) != (null);
        if (eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull) {
            eventhandler.openBookDetail(callbackArg_0, bookinfo);
        }
    }
    public static ItemAuthordetail2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this row's layout tag.
        if (!"layout/item_authordetail2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAuthordetail2Binding(bindingComponent, view);
    }
}
