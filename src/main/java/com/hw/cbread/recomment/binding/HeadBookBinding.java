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

/**
 * Binds the large book row: fills name, description and author from a BookRecommendInfo and
 * forwards clicks on the root layout to the event handler. Cover, tags and read count are filled by
 * the adapters.
 */
public class HeadBookBinding extends ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout bookLayout;
    public final ImageView coverImage;
    public final View extraView;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final TextView readCountText;
    public final ImageView statusTag;
    public final ImageView vipTag;

    private BookRecommendInfo mRecommendInfo;
    private BaseRecommendFragment mEventHandler;

    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 means recommend info changed, bit 2 the event handler, bit 4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 4);
        sViewsWithIds.put(R.id.vip_tag, 5);
        sViewsWithIds.put(R.id.status_tag, 6);
        sViewsWithIds.put(R.id.read_count_text, 7);
        sViewsWithIds.put(R.id.extra_view, 8);
    }

    public HeadBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.bookLayout = (LinearLayout) bindings[0];
        this.bookLayout.setTag(null);
        this.coverImage = (ImageView) bindings[4];
        this.extraView = (View) bindings[8];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.readCountText = (TextView) bindings[7];
        this.statusTag = (ImageView) bindings[6];
        this.vipTag = (ImageView) bindings[5];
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
        String getDescription = null;
        String getAuthorName = null;
        BookRecommendInfo bookRecommendInfo = mRecommendInfo;

        if ((dirtyFlags & 5) != 0) {
            if (bookRecommendInfo != null) {
                getBookName = bookRecommendInfo.getBook_name();
                getDescription = bookRecommendInfo.getDescription();
                getAuthorName = bookRecommendInfo.getAuthor_name();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.bookLayout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, getBookName);
            TextViewBindingAdapter.setText(this.mboundView2, getDescription);
            TextViewBindingAdapter.setText(this.mboundView3, getAuthorName);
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

    public static HeadBookBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_fifth_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadBookBinding(bindingComponent, view);
    }
}
