/*
 * Binds one comic row: it copies the comic's name, author and click count into three TextViews and
 * sends a click on the row's root layout to CartoonListFragment.openReader. The setters record
 * what changed as bits in mDirtyFlags (1 handler, 2 comic, 4 full refresh) and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views those bits cover. The handler and comic are read again at click time, so a click uses
 * whichever values were set last.
 */
package com.hw.cbread.cartoon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.cartoon.fragment.CartoonListFragment;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemMoreCartoonBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the cover and tags views, which have no bound expressions, to slots 4 and 5
     * of the array mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView authorView;
    public final RoundedImageView coverView;
    public final TextView bookNameView;
    public final TextView allClickView;
    public final LinearLayout tagsLayout;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener mCallback;
    private Cartoon mCartoon;
    private CartoonListFragment mHandler;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public ItemMoreCartoonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six views are gathered: slots 0 to 3 come from views tagged by the layout, and slots 4
        // and 5 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.authorView = (TextView) bindings[2];
        this.authorView.setTag(null);
        this.coverView = (RoundedImageView) bindings[4];
        this.bookNameView = (TextView) bindings[1];
        this.bookNameView.setTag(null);
        this.allClickView = (TextView) bindings[3];
        this.allClickView.setTag(null);
        this.tagsLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The id 1 given here reaches _internalCallbackOnClick as sourceId, which ignores it
        // because the row has a single click target.
        this.mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in; executeBindings tests the mask 6, which contains
            // 4, so the text views are still refreshed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 27 and 11 are the event handler and the comic; any other id reports false so the
        // caller knows the variable was not taken.
        switch (variableId) {
            case 27:
                setEventHandler((CartoonListFragment) variable);
                break;
            case 11:
                setCartoon((Cartoon) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEventHandler(CartoonListFragment Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // No branch of executeBindings acts on bit 1 alone, since the handler is only read when a
        // click arrives.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setCartoon(Cartoon Cartoon) {
        this.mCartoon = Cartoon;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are bound, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartoonListFragment handler = mHandler;
        String cartoonBookName = null;
        String cartoonAuthorName = null;
        Cartoon cartoon = mCartoon;
        String cartoonAllClick = null;

        // Mask 6 covers a new comic (2) or a full refresh (4). Example: setCartoon alone gives
        // flags 2, so 2 & 6 is not zero and the texts update, while 2 & 4 is zero and the listener
        // is left as it is. A null comic writes null into all three texts.
        if ((dirtyFlags & 6) != 0) {
            if (cartoon != null) {
                cartoonBookName = cartoon.getBook_name();
                cartoonAuthorName = cartoon.getAuthor_name();
                cartoonAllClick = cartoon.getAll_click();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, cartoonAuthorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookNameView, cartoonBookName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.allClickView, cartoonAllClick);
        }
        // The click listener is attached only on a full refresh, which the constructor's
        // invalidateAll requests.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Cartoon cartoon = mCartoon;
        CartoonListFragment handler = mHandler;
        // Without a handler the click is ignored; the comic is passed even when it is null.
        boolean handlerJavaLangObjectNull = (handler) != (null);

        if (handlerJavaLangObjectNull) {
            handler.openReader(callbackArg_0, cartoon);
        }
    }

    public static ItemMoreCartoonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other tag throws a
        // RuntimeException.
        if (!"layout/item_more_cartoon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoreCartoonBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_cover, 4);
        sViewsWithIds.put(com.hw.cbread.cartoon.R.id.ly_tags, 5);
    }
}
