package com.hw.cbread.recomment.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.lib.BaseRecommendFragment;
import com.hw.cbread.recomment.lib.BookRecommendInfo;

/**
 * Binds the one-line book row: fills name and author from a BookRecommendInfo and forwards
 * clicks on the root layout to the event handler. The label is filled by the adapters.
 */
public class CategoryBookBinding extends ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout bookLayout;
    public final TextView labelText;
    private final TextView mboundView1;
    private final TextView mboundView2;

    private BookRecommendInfo mRecommendInfo;
    private BaseRecommendFragment mEventHandler;

    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 means recommend info changed, bit 2 the event handler, bit 4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 3);
    }

    public CategoryBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.bookLayout = (LinearLayout) bindings[0];
        this.bookLayout.setTag(null);
        this.labelText = (TextView) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String getBookName = null;
        String getAuthorName = null;
        BookRecommendInfo bookRecommendInfo = mRecommendInfo;

        if ((dirtyFlags & 5) != 0) {
            if (bookRecommendInfo != null) {
                getBookName = bookRecommendInfo.getBook_name();
                getAuthorName = bookRecommendInfo.getAuthor_name();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.bookLayout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, getBookName);
            TextViewBindingAdapter.setText(this.mboundView2, getAuthorName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BookRecommendInfo bookRecommendInfo = this.mRecommendInfo;
        BaseRecommendFragment eventHandler = this.mEventHandler;
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onItemClick(callbackArg_0, bookRecommendInfo);
        }
    }

    public static CategoryBookBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_fourth_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryBookBinding(bindingComponent, view);
    }
}
