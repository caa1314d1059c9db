/*
 * Binds one row of the voice "more" list. The book name, last updated chapter name and author name
 * from a VoiceMoreInfo fill three TextViews, and a tap on the row calls the VoiceMoreActivity's
 * onItemClick with the current item. setMoreInfo and setEventHandler record dirty bits and request
 * a rebind. executeBindings then writes the texts on a data change or full rebind and attaches the
 * listener only on a full rebind. The cover image, more button and top line are only located and
 * exposed.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.activity.VoiceMoreActivity;
import com.hw.cbread.category.entity.VoiceMoreInfo;

public class ItemVoiceMoreBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 4–6 are found by view id; slots 0–3 (root, book name, last update, author) are found
     * by binding tags, for seven slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vw_topline, 4);
        viewIdMap.put(R.id.iv_voicecover, 5);
        viewIdMap.put(R.id.iv_item_more, 6);
    }

    public final ImageView moreButton;

    public final ImageView coverImage;

    public final RelativeLayout rootLayout;

    public final TextView authorNameText;

    public final TextView lastUpdateText;

    public final TextView bookNameText;

    public final View topLineView;

    private VoiceMoreActivity eventHandler;

    private VoiceMoreInfo moreInfo;

    /**
     * Bit 0x1 marks the handler, 0x2 the item and 0x4 a full rebind. The -1 start is narrowed to
     * 0x4 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public ItemVoiceMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIdMap);
        this.moreButton = (ImageView) bindings[6];
        this.coverImage = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags used to locate these four views are cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.authorNameText = (TextView) bindings[3];
        this.authorNameText.setTag(null);
        this.lastUpdateText = (TextView) bindings[2];
        this.lastUpdateText.setTag(null);
        this.bookNameText = (TextView) bindings[1];
        this.bookNameText.setTag(null);
        this.topLineView = (View) bindings[4];
        setRootTag(root);
        // One listener instance serves every tap; its id 1 is not examined by the callback.
        this.clickListener = new OnClickListener(this, 1);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 37 sets the item and id 27 the handler; a value of the wrong type makes the cast
        // throw. Other ids return false.
        switch (variableId) {
            case 37:
                setMoreInfo((VoiceMoreInfo) variable);
                break;
            case 27:
                setEventHandler((VoiceMoreActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(VoiceMoreActivity eventHandler) {
        // Bit 0x1 matches neither mask in executeBindings, so the views are left alone. Clicks
        // read the new handler directly.
        this.eventHandler = eventHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setMoreInfo(VoiceMoreInfo moreInfo) {
        // The item may be null, which blanks all three texts on the next pass.
        this.moreInfo = moreInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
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
        java.lang.String moreInfoLastUpdateChapterName = null;
        com.hw.cbread.category.activity.VoiceMoreActivity eventHandler = this.eventHandler;
        java.lang.String moreInfoAuthorName = null;
        com.hw.cbread.category.entity.VoiceMoreInfo moreInfo = this.moreInfo;
        java.lang.String moreInfoBookName = null;

        // For example, after setMoreInfo the flags are 0x2, and 0x2 & 0x6 = 0x2, so all three
        // strings are read again; a null item leaves them null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (moreInfo != null) {
                // read moreInfo.last_update_chapter_name
                moreInfoLastUpdateChapterName = moreInfo.getLast_update_chapter_name();
                // read moreInfo.author_name
                moreInfoAuthorName = moreInfo.getAuthor_name();
                // read moreInfo.book_name
                moreInfoBookName = moreInfo.getBook_name();
            }
        }
        // Only the full-rebind bit attaches the listener, so later item changes do not reset it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // The texts are written after the listener step, but both steps use the same snapshot of
        // the flags, so their order does not change the result.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.authorNameText, moreInfoAuthorName);
            TextViewBindingAdapter.setText(this.lastUpdateText, moreInfoLastUpdateChapterName);
            TextViewBindingAdapter.setText(this.bookNameText, moreInfoBookName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both fields are read at tap time, so a newly set item or handler is used even before any
        // rebind has run.
        com.hw.cbread.category.activity.VoiceMoreActivity eventHandler = this.eventHandler;
        com.hw.cbread.category.entity.VoiceMoreInfo moreInfo = this.moreInfo;

        boolean eventHandlerNotNull = eventHandler != null;
        // A tap with no handler does nothing; a null item is still passed to a handler that is
        // present.
        if (eventHandlerNotNull) {
            eventHandler.onItemClick(view, moreInfo);
        }
    }

    public static ItemVoiceMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the "more" row layout is accepted; any other tag throws.
        if (!"layout/item_voicemore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVoiceMoreBinding(bindingComponent, view);
    }
}
