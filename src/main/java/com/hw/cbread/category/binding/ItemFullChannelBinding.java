/*
 * Binds one book row in a ranking channel: a CommonBookInfo fills the author, title and
 * description, and a tap on the row asks the BookRankChannelFragment to open that book.
 * setVariable sends id 27 to setHandler and id 29 to setBookInfo. Each setter ORs a dirty bit and
 * requests a rebind, and executeBindings reads and clears those bits to choose which views to
 * write. The click callback reads the handler and book when the row is tapped, so it is
 * independent of rebinding.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.fragment.BookRankChannelFragment;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class ItemFullChannelBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ImageView firstBookCover;
    public final ImageView monthVip;
    public final LinearLayout descriptionLayout;
    /**
     * Unlike the text views' container in the sibling rows, the root here is public, and the click
     * listener is set on it.
     */
    public final RelativeLayout rootLayout;
    public final TextView authorName;
    public final TextView description;
    public final TextView bookName;
    public final View topLine;
    private final android.view.View.OnClickListener clickCallback;
    private BookRankChannelFragment handler;
    private CommonBookInfo bookInfo;
    /**
     * Bit 1 is the handler, bit 2 bookInfo and bit 4 a full rebind; the constructor's
     * invalidateAll replaces the -1 start value with 4.
     */
    private long dirtyFlags = -1L;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-only views fill slots 4 to 7; slots 0 to 3 are the root and the three bound
        // TextViews, eight slots in total.
        sViewsWithIds.put(R.id.vw_topline, 4);
        sViewsWithIds.put(R.id.iv_firstbookcover, 5);
        sViewsWithIds.put(R.id.iv_monthvip, 6);
        sViewsWithIds.put(R.id.ly_bookdescription, 7);
    }

    public ItemFullChannelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.firstBookCover = (ImageView) bindings[5];
        this.monthVip = (ImageView) bindings[6];
        this.descriptionLayout = (LinearLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags are cleared on the bound views after lookup; the id-only views keep theirs.
        this.rootLayout.setTag(null);
        this.authorName = (TextView)bindings[3];
        this.authorName.setTag(null);
        this.description = (TextView)bindings[2];
        this.description.setTag(null);
        this.bookName = (TextView)bindings[1];
        this.bookName.setTag(null);
        this.topLine = (View)bindings[4];
        setRootTag(root);
        // Source id 1 is not inspected on click, so one callback covers the row.
        this.clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets flags to exactly 4, so the first pass attaches the listener and fills all three
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment instead of OR loses nothing that matters, because 4 passes both masks
            // checked in executeBindings.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Note that bookInfo uses id 29 here, matching its notifyPropertyChanged call; a wrongly
        // typed value throws ClassCastException at the cast, and an unknown id returns false.
        switch(variableId) {
            case 27:
                this.setHandler((BookRankChannelFragment)variable);
                break;
            case 29:
                this.setBookInfo((CommonBookInfo)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHandler(BookRankChannelFragment BookRankChannelFragment) {
        this.handler = BookRankChannelFragment;
        synchronized(this) {
            // Bit 1 alone is masked out by both 6 and 4, so changing the handler redraws nothing
            // and is only seen on the next tap.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBookInfo(CommonBookInfo CommonBookInfo) {
        this.bookInfo = CommonBookInfo;
        synchronized(this) {
            // Flags 2 give 2 & 6 = 2, refreshing the texts, and 2 & 4 = 0, leaving the listener
            // untouched.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(29);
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter that runs during
            // the pass keeps its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BookRankChannelFragment handler = this.handler;
        CommonBookInfo bookInfo = this.bookInfo;
        String bookInfoBook_name = null;
        String bookInfoDescription = null;
        String bookInfoAuthor_name = null;
        if((dirtyFlags & 6L) != 0L) {
            // With bookInfo null, the three strings stay null and are still written to the
            // TextViews.
            if(bookInfo != null) {
                bookInfoBook_name = bookInfo.getBook_name();
                bookInfoDescription = bookInfo.getDescription();
                bookInfoAuthor_name = bookInfo.getAuthor_name();
            }
        }

        if((dirtyFlags & 4L) != 0L) {
            // Only a full rebind attaches the listener; it reads its targets at tap time, so it
            // never needs replacing.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }

        if((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.authorName, bookInfoAuthor_name);
            TextViewBindingAdapter.setText(this.description, bookInfoDescription);
            TextViewBindingAdapter.setText(this.bookName, bookInfoBook_name);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BookRankChannelFragment handler = this.handler;
        CommonBookInfo bookInfo = this.bookInfo;
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = handler != null;
        // A tap before a handler is set does nothing; bookInfo is passed even if null.
        if(handlerJavaLangObjectNull) {
            handler.openBookDetail(callbackArg_0, bookInfo);
        }

    }

    public static ItemFullChannelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, reporting the tag that was
        // found.
        if(!"layout/item_fullchannel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemFullChannelBinding(bindingComponent, view);
        }
    }
}
