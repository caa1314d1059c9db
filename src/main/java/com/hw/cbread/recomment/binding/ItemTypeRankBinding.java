/*
 * Binds one rank-list row to a BookRecommendInfo and a BaseRecommendFragment handler. The setters
 * store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits under the lock and clears them, then writes the rank name and description into the two text
 * views. On a full invalidation it also attaches the click callback to the root layout. A click on
 * that layout returns through _internalCallbackOnClick to the handler's onItemClick, with the
 * current info.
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

public class ItemTypeRankBinding extends ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the cover image is located by id, into slot 3; the other views are found through their
     * layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView bookCover;
    public final LinearLayout layout;
    public final TextView desc;
    public final TextView name;
    private BookRecommendInfo mRecommendInfo;
    private BaseRecommendFragment mEventHandler;

    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 means the info changed, bit 2 the handler, and bit 4 a full invalidation. The starting
     * value of -1 sets every bit until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_book_cover, 3);
    }

    public ItemTypeRankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: 0 is the root LinearLayout, 1 the name, 2 the description and 3 the
        // cover.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.bookCover = (ImageView) bindings[3];
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.desc = (TextView) bindings[2];
        this.desc.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // The 1 given here comes back as sourceId in _internalCallbackOnClick.
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 4 is pending. Mask 5 in executeBindings
            // includes bit 4, so one pass refreshes both the listener and the texts.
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
        // 9 and 48 match the ids passed to notifyPropertyChanged in the setters. Any other id
        // returns false.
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
        super.requestRebind();
    }

    public void setEventHandler(BaseRecommendFragment eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized (this) {
            // executeBindings never tests bit 2. A new handler takes effect because the click
            // callback reads mEventHandler when the click happens.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change arrives through the setters.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and clearing them together under the lock means a setter that runs
            // meanwhile leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String getName = null;
        BookRecommendInfo bookRecommendInfo = mRecommendInfo;
        BaseRecommendFragment eventHandler = mEventHandler;
        String getDesc = null;

        // 5 is bit 1 plus bit 4. For example, after setRecommendInfo alone the flags are 1: 1&5 is
        // 1, so the texts update, while 1&4 is 0, so the listener is not set again.
        if ((dirtyFlags & 5) != 0) {
            // A null info leaves both strings null, so both text views get null text.
            if (bookRecommendInfo != null) {
                getName = bookRecommendInfo.getRank_name();
                getDesc = bookRecommendInfo.getDescription();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.layout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.desc, getDesc);
            TextViewBindingAdapter.setText(this.name, getName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so the latest info and handler are used even before a
        // rebind.
        BookRecommendInfo bookRecommendInfo = this.mRecommendInfo;
        BaseRecommendFragment eventHandler = this.mEventHandler;
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onItemClick(callbackArg_0, bookRecommendInfo);
        }
    }

    public static ItemTypeRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag differs is rejected with a RuntimeException before any casting.
        if (!"layout/item_type_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTypeRankBinding(bindingComponent, view);
    }
}
