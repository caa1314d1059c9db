/*
 * Fills an attention-update row from an AttentionUpdate item and forwards row clicks to a
 * PostListFragment. The two setters store their object, set bit 0x1 (handler) or 0x2 (item) in
 * dirtyFlags and schedule a pass, and invalidateAll sets bit 0x4. executeBindings copies five
 * strings into text views when the item changed or on a full pass, and attaches the click listener
 * on a full pass. A click reads the handler and item current at that moment, so replacing either
 * later needs no new listener.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.entity.AttentionUpdate;
import com.hw.cbread.world.bookbar.fragment.PostListFragment;

public class ItemAttentionUpdateBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsById = new SparseIntArray();

    private AttentionUpdate attentionUpdate;
    public final View itemDivider;
    public final CircleImageView avatar;
    public final TextView nickName;
    public final LinearLayout imageLayout1;
    public final LinearLayout imageLayout2;
    public final TextView barTop;
    public final TextView comment;
    public final LinearLayout rootLayout;
    public final TextView content;
    public final TextView timeAgo;
    public final TextView title;
    /**
     * Built once in the constructor with source id 1; it calls _internalCallbackOnClick on this
     * binding.
     */
    private final View.OnClickListener clickListener;
    private PostListFragment eventHandler;
    /**
     * Bits: 0x1 for the handler, 0x2 for the item and 0x4 for a full redraw. It starts with all
     * bits set until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        viewsById.put(R.id.ivAvatar, 6);
        viewsById.put(R.id.ly_bar_top, 7);
        viewsById.put(R.id.loImg1, 8);
        viewsById.put(R.id.loImg2, 9);
        viewsById.put(R.id.item_divider, 10);
    }

    public ItemAttentionUpdateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 to 5 are the root and the five text views filled from the item, and 6 to
        // 10 come from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsById);
        this.itemDivider = (View) bindings[10];
        this.avatar = (CircleImageView) bindings[6];
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        this.imageLayout1 = (LinearLayout) bindings[8];
        this.imageLayout2 = (LinearLayout) bindings[9];
        this.barTop = (TextView) bindings[7];
        this.comment = (TextView) bindings[5];
        this.comment.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.timeAgo = (TextView) bindings[2];
        this.timeAgo.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so it exists when the first pass attaches it
        // to the root.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-redraw bit, and it passes both the 0x6 text test and the 0x4 listener
            // test.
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
        // Id 1 takes the item and id 27 the handler, and other ids return false. A value of the
        // wrong class fails at the cast.
        switch(variableId) {
            case 1:
                setAttentionUpdate((AttentionUpdate) variable);
                break;
            case 27:
                setEventHandler((PostListFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEventHandler(PostListFragment eventHandler) {
        // Only bit 0x1 is set, and it passes neither the 0x6 nor the 0x4 test, so a handler change
        // alone writes no view; the click path reads the new handler directly.
        this.eventHandler = eventHandler;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setAttentionUpdate(AttentionUpdate attentionUpdate) {
        // Bit 0x2 passes the 0x6 test, so the next pass rewrites all five texts.
        this.attentionUpdate = attentionUpdate;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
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
            // Takes the flags and clears them under the lock, so a change made during the pass
            // stays pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String attentionupdateTimeago = null;
        String attentionupdateNickName = null;
        String attentionupdateComment = null;
        String attentionupdateTitle = null;
        String attentionupdateContent = null;
        PostListFragment eventhandler = this.eventHandler;
        AttentionUpdate attentionupdate = this.attentionUpdate;


        // For example, after only setAttentionUpdate the flags are 2, and 2 & 6 = 2, so the
        // strings are read. After only setEventHandler they are 1, and 1 & 6 = 0, so nothing is
        // read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves all five strings null, which clears the text views.
                if (attentionupdate != null) {
                    // read attentionUpdate.timeago
                    attentionupdateTimeago = attentionupdate.getTimeago();
                    // read attentionUpdate.nick_name
                    attentionupdateNickName = attentionupdate.getNick_name();
                    // read attentionUpdate.comment
                    attentionupdateComment = attentionupdate.getComment();
                    // read attentionUpdate.title
                    attentionupdateTitle = attentionupdate.getTitle();
                    // read attentionUpdate.content
                    attentionupdateContent = attentionupdate.getContent();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, attentionupdateNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.comment, attentionupdateComment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, attentionupdateContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, attentionupdateTimeago);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, attentionupdateTitle);
        }
        // Attached only on a full pass; the same listener object then stays on the root.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // eventHandler
        PostListFragment eventhandler = this.eventHandler;
        // attentionUpdate
        AttentionUpdate attentionupdate = this.attentionUpdate;
        // eventHandler != null
        boolean eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull = false;


        // Only the handler is checked. The item is passed as it stands, null included when none
        // was set.
        eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull = (eventhandler) != (null);
        if (eventhandlerAndroidDatabindingCollectionsDynamicUtilIsNotNull) {




            eventhandler.openAttentionUpdate(callbackArg_0, attentionupdate);
        }
    }
    public static ItemAttentionUpdateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this row's layout tag, and shows the tag it found.
        if (!"layout/item_attention_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttentionUpdateBinding(bindingComponent, view);
    }
}
