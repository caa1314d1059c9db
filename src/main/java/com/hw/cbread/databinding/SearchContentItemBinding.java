/*
 * Binds one search result row to a CommonBookInfo and sends taps on it to a SearchContentActivity
 * along with that book. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings refreshes name, author and description when the book changes or on a
 * full rebind, and attaches the click listener only on a full rebind. The click handler reads the
 * activity and book current at tap time.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.SearchContentActivity;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class SearchContentItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 come from view ids; slots 1 to 3 are the name, author and description views
     * found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private SearchContentActivity activity;
    public final TextView authorText;
    public final ImageView coverImage;
    private CommonBookInfo bookInfo;
    private final View.OnClickListener clickListener;
    public final TextView descriptionText;
    /**
     * Bit 1 marks a new activity, bit 2 a new bookInfo and bit 4 a full rebind; the constructor's
     * invalidateAll replaces the starting -1 with 4.
     */
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final TextView nameText;
    public final ImageView vipImage;
    public final View topLine;


    static {
        sViewsWithIds.put(R.id.vw_topline, 4);
        sViewsWithIds.put(R.id.iv_firstbookcover, 5);
        sViewsWithIds.put(R.id.iv_monthvip, 6);
    }

    public SearchContentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coverImage = (ImageView) bindings[5];
        this.vipImage = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Here the author sits in slot 2 and the description in slot 3; each tag is cleared after
        // lookup.
        this.authorText = (TextView) bindings[2];
        this.authorText.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.topLine = (View) bindings[4];
        setRootTag(root);
        // Made before invalidateAll so the first pass can attach it; source id 1 leads to
        // _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; bit 4 alone redoes both the listener and the texts.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 22 takes the book and id 27 the activity; any other id returns false.
        switch (variableId) {
            case 22:
                setBookInfo((CommonBookInfo) variable);
                break;
            case 27:
                setActivity((SearchContentActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(SearchContentActivity Activity) {
        this.activity = Activity;
        // Bit 1 does not affect any view; the new activity is only used at the next click.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBookInfo(CommonBookInfo BookInfo) {
        this.bookInfo = BookInfo;
        synchronized (this) {
            // Bit 2 is part of mask 6, so the next pass rewrites the three texts from the new
            // book.
            this.dirtyFlags |= 2;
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
        String commonBookAuthorName = null;
        String commonBookName = null;
        String commonBookDescription = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so a setter running during this pass sets bits for
            // the following one.
            this.dirtyFlags = 0;
        }
        SearchContentActivity activity = this.activity;
        CommonBookInfo bookInfo = this.bookInfo;
        // Mask 6 is bit 2 or bit 4. After setActivity alone, flags are 1 and 1 & 6 = 0, so no text
        // changes. After setBookInfo, 2 & 6 = 2 refreshes the texts, while 2 & 4 = 0 leaves the
        // listener as it is.
        if ((dirtyFlags & 6) != 0 && bookInfo != null) {
            commonBookAuthorName = bookInfo.getAuthor_name();
            commonBookName = bookInfo.getBook_name();
            commonBookDescription = bookInfo.getDescription();
        }
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.authorText, commonBookAuthorName);
            TextViewBindingAdapter.setText(this.descriptionText, commonBookDescription);
            TextViewBindingAdapter.setText(this.nameText, commonBookName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        SearchContentActivity activity = this.activity;
        CommonBookInfo bookInfo = this.bookInfo;
        // A click does nothing until an activity is set. After that the activity receives the
        // clicked view and the current book, which may be null.
        if (activity != null) {
            activityJavaLangObjectNull = true;
        }
        if (activityJavaLangObjectNull) {
            activity.onBookClick(callbackArg_0, bookInfo);
        }
    }

    public static SearchContentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binds only a root whose tag equals this layout's string; anything else throws with the
        // tag in the message.
        if ("layout/item_searchcontent_0".equals(view.getTag())) {
            return new SearchContentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
