/*
 * Binds one audiobook row to a BookRecommendInfo, showing the book name and author name, and
 * forwards row clicks to a BaseRecommendFragment. setRecommendInfo and setEventHandler each record
 * a dirty bit and schedule a rebind. The later executeBindings pass reads and clears the bits
 * under the lock, fills the two text views and, after invalidateAll, hooks the click listener onto
 * the root layout. _internalCallbackOnClick hands the clicked view and the current info to the
 * handler, if one is set. bind accepts only a root view that carries the matching layout tag.
 */
package com.hw.cbread.recomment.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.lib.BaseRecommendFragment;
import com.hw.cbread.recomment.lib.BookRecommendInfo;

public class ItemVoiceBookBinding extends ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the author avatar is registered by id, into slot 3.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView authorAvatar;
    public final LinearLayout layout;
    public final TextView author;
    public final TextView book;

    private BookRecommendInfo mRecommendInfo;
    private BaseRecommendFragment mEventHandler;

    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 is for the info, bit 2 for the handler and bit 4 for a full invalidation. -1 marks
     * everything dirty until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_thirdvoiceauthor1, 3);
    }

    public ItemVoiceBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root layout, 1 the book name, 2 the author name and 3 the avatar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);

        this.authorAvatar = (ImageView) bindings[3];
        this.layout = (LinearLayout) bindings[0];
        // The tags served only to find these views during mapping, and are cleared afterwards.
        this.layout.setTag(null);
        this.author = (TextView) bindings[2];
        this.author.setTag(null);
        this.book = (TextView) bindings[1];
        this.book.setTag(null);
        setRootTag(root);
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 4 alone. That bit alone makes the next pass set
            // the listener and both texts.
            mDirtyFlags = 4;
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
        boolean variableSet = true;
        // Returns true only for the two ids the setters announce, 9 and 48.
        switch (variableId) {
            case 9:
                setRecommendInfo((BookRecommendInfo) variable);
                break;
            case 48:
                setEventHandler((BaseRecommendFragment) variable);
                break;
            default: {
                variableSet = false;
            }
            break;
        }
        return variableSet;
    }

    public void setRecommendInfo(BookRecommendInfo recommendInfo) {
        this.mRecommendInfo = recommendInfo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        // The views are not touched here; they change when executeBindings runs.
        super.requestRebind();
    }

    public void setEventHandler(BaseRecommendFragment eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized (this) {
            // Bit 2 is never checked during binding. The handler is looked up when the click
            // arrives.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mRecommendInfoGetAuthorName = null;
        String mRecommendInfoGetBookName = null;
        BookRecommendInfo recommendInfo = mRecommendInfo;
        BaseRecommendFragment eventHandler = mEventHandler;

        // Mask 5 covers an info change (bit 1) or a full invalidation (bit 4). With flags 2, from
        // a handler change only, 2&5 is 0 and no text is rewritten.
        if ((dirtyFlags & 5) != 0) {
            // With no info, both names stay null and the text views are cleared.
            if (recommendInfo != null) {
                mRecommendInfoGetBookName = recommendInfo.getBook_name();
                mRecommendInfoGetAuthorName = recommendInfo.getAuthor_name();
            }
        }
        // mCallback1 is final, so it is attached only when everything is invalidated.
        if ((dirtyFlags & 4) != 0) {
            this.layout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.author, mRecommendInfoGetAuthorName);
            TextViewBindingAdapter.setText(this.book, mRecommendInfoGetBookName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BookRecommendInfo recommendInfo = this.mRecommendInfo;
        BaseRecommendFragment eventHandler = this.mEventHandler;
        boolean eventHandlerJavaLangObjectNull = false;

        // Without a handler the click is dropped.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onItemClick(callbackArg_0, recommendInfo);
        }
    }

    public static ItemVoiceBookBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag throws RuntimeException instead of being bound.
        if (!"layout/item_voicebook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVoiceBookBinding(bindingComponent, view);
    }
}
