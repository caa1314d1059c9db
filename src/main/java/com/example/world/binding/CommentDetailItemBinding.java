/*
 * Shows one reply row: the bound MoreReply's nick name goes into nickName, and a tap on the root
 * container is passed with that reply to the handler's onMoreReplyClick. Setters store a value,
 * set a dirty bit under the lock and request a rebind. executeBindings later takes and clears the
 * bits at once and redoes only the marked work. The handler is read only at tap time, so changing
 * it alone updates no view.
 */
package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.world.bookbar.entity.MoreReply;
import com.hw.cbread.world.bookbar.fragment.MoreReplyFragment;

public class CommentDetailItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private MoreReplyFragment handler;
    private MoreReply moreReply;
    // flag 1: handler, 2: moreReply, 4: click listener setup
    private long dirtyFlags = -1;
    private final LinearLayout container;
    public final TextView host;
    public final TextView storeyText;
    public final TextView nickName;
    private final View.OnClickListener clickListener;

    static {
        viewsWithIds.put(R.id.host, 2);
        viewsWithIds.put(R.id.storey_text, 3);
    }

    public CommentDetailItemBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Four slots: 0 is the root container, 1 is nickName, and 2 and 3 are the host and
        // storey_text views listed in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, rootView, 4, includes, viewsWithIds);
        this.host = (TextView) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.storeyText = (TextView) bindings[3];
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        setRootTag(rootView);
        // Callback id 1 comes back as sourceId, which _internalCallbackOnClick ignores because
        // this row has a single clickable view.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Dropping a pending handler or reply bit loses nothing,
            // because bit 4 is in the nick-name mask and the handler needs no view work.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is reported with false, so the caller knows this layout has no such
        // variable.
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                setHandler((MoreReplyFragment) variable);
                break;
            case 36:
                setMoreReply((MoreReply) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(MoreReplyFragment Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setMoreReply(MoreReply MoreReply) {
        this.moreReply = MoreReply;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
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
            // Reading and clearing in one locked step means a setter running meanwhile sets its
            // bit afterwards and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreReplyFragment handler = this.handler;
        MoreReply moreReply = this.moreReply;
        String moreReplyNickName = null;
        // Mask 6 is bits 2 and 4: a new reply or a full invalidate. Example: after setHandler
        // alone the flags are 1, 6 & 1 is 0, and no view is touched.
        if ((6 & dirtyFlags) != 0) {
            if (moreReply != null) {
                moreReplyNickName = moreReply.getNick_name();
            }
        }
        if ((4 & dirtyFlags) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nickName, moreReplyNickName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MoreReplyFragment handler = this.handler;
        MoreReply itemMore = this.moreReply;
        // With no handler the tap is dropped; a null reply is still passed on.
        if (handler != null) {
            handler.onMoreReplyClick(callbackArg_0, itemMore);
        }
    }

    public static CommentDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in a RuntimeException that quotes it.
        if ("layout/item_comment_detail_list_0".equals(view.getTag())) {
            return new CommentDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
