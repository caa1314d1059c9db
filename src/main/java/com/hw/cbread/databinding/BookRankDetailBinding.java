/*
 * Binds one row of a book ranking list, copying the author name, description and book name of a
 * BookRankDetailInfo into three TextViews and sending root clicks to a BookRankDetailFragment.
 * Each setter stores its variable, sets one bit in a pending mask and requests a rebind.
 * executeBindings reads and clears that mask under the object lock, then updates only the views
 * that the set bits affect. A click goes through one shared listener into
 * _internalCallbackOnClick, which passes the current rank info to the fragment. Instances come
 * from bind, which checks the root view's layout tag first.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.fragment.BookRankDetailFragment;
import com.hw.cbread.lib.entity.BookRankDetailInfo;

public class BookRankDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to indices in the array that mapBindings returns. Indices 0 to 3 are
     * not listed here; they are the bound views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView firstBookCover;
    public final ImageView monthVipIcon;
    public final LinearLayout descriptionLayout;
    public final RelativeLayout rootLayout;
    public final TextView authorName;
    public final TextView description;
    public final TextView bookName;
    public final TextView firstBookSign;
    public final View topLine;
    private BookRankDetailFragment handler;
    private BookRankDetailInfo rankInfo;
    private final android.view.View.OnClickListener clickListener;
    /**
     * All bits start set, but the constructor's call to invalidateAll replaces this with 4 before
     * any rebind runs.
     */
    private long dirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_topline, 4);
        sViewsWithIds.put(R.id.iv_firstbookcover, 5);
        sViewsWithIds.put(R.id.iv_monthvip, 6);
        sViewsWithIds.put(R.id.tv_firstbooksign, 7);
        sViewsWithIds.put(R.id.ly_bookdescription, 8);
    }
    
    public BookRankDetailBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root and three text views at 0 to 3, and the five id-mapped views at 4
        // to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.firstBookCover = (ImageView)bindings[5];
        this.monthVipIcon = (ImageView)bindings[6];
        this.descriptionLayout = (LinearLayout)bindings[8];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Tags on the bound views are cleared once they are mapped; setRootTag below then attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.authorName = (TextView)bindings[3];
        this.authorName.setTag(null);
        this.description = (TextView)bindings[2];
        this.description.setTag(null);
        this.bookName = (TextView)bindings[1];
        this.bookName.setTag(null);
        this.firstBookSign = (TextView)bindings[7];
        this.topLine = (View)bindings[4];
        this.setRootTag(root);
        // One listener with source id 1 serves the whole row, and each click it receives ends in
        // _internalCallbackOnClick.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Flags a full rebind, so the first executeBindings both attaches the click listener and
        // writes all three texts.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 on its own matches the 0x6 and 0x4 tests in
            // executeBindings, so it covers every update.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        switch (variableId) {
            default: {
                handled = false;
                break;
            }
            case 45: {
                this.setRankInfo((BookRankDetailInfo)variable);
                break;
            }
            case 27: {
                this.setHandler((BookRankDetailFragment)variable);
                break;
            }
        }
        return handled;
    }
    
    public void setHandler(final BookRankDetailFragment handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending full rebind is kept; no view text depends on it,
            // because the handler is read only at click time.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }
    
    public void setRankInfo(final BookRankDetailInfo rankInfo) {
        this.rankInfo = rankInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(45);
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
        // 0x1: handler changed, 0x2: rank info changed, 0x4: full rebind
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String name = null;
        BookRankDetailFragment handler = this.handler;
        String description = null;
        BookRankDetailInfo rankInfo = this.rankInfo;
        String bookName = null;
        // Mask 6 means the rank info changed or a full rebind is pending. With a null rank info
        // the three strings stay null, and null is written, which clears the texts.
        if ((dirtyFlags & 0x6L) != 0x0L && rankInfo != null) {
            name = rankInfo.getAuthor_name();
            description = rankInfo.getDescription();
            bookName = rankInfo.getBook_name();
        }
        // Only a full rebind attaches the listener; a later setHandler needs no reattach, because
        // the listener reads the field when it fires.
        if ((0x4L & dirtyFlags) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, description);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, bookName);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Both fields are read at click time, so the latest pair is used; a null rank info is
        // passed to the fragment as it is.
        BookRankDetailFragment handler = this.handler;
        final BookRankDetailInfo rankInfo = this.rankInfo;
        boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.onRankBookClick(view, rankInfo);
        }
    }
    
    public static BookRankDetailBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other tag, including none, throws before a
        // binding is built.
        if (!"layout/item_bookrankdetail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookRankDetailBinding(bindingComponent, view);
    }
}
