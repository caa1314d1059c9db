/*
 * Binds a reply row to a ReplyData and an Instances listener. setListener sets bit 1 and setReply
 * sets bit 2, and each requests a rebind. executeBindings takes and clears the flags and attaches
 * the root click callback on a full rebind. It writes nickname, content and submit time when the
 * reply bit or the full-rebind bit is set. Clicks go to the listener's onViewEvent along with the
 * bound reply.
 */
package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.entity.ReplyData;

public class ItemReplyListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4–7 come from these ids. Slots 0–3 are the root and the three text views whose tags
     * are cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout attentionLayout;
    public final CircleImageView avatar;
    public final TextView content;
    // bit 0: listener, bit 1: reply, bit 2: full rebind
    private long mDirtyFlags = -1;
    /**
     * The listener is consulted only by the click handler.
     */
    private Instances mboundField0;
    /**
     * The bound reply. If it is null, the next bind sets null text on the three bound text views.
     */
    private ReplyData mboundField1;
    private final RelativeLayout mboundView0;

    public final TextView nickName;
    public final RelativeLayout replyLayout;

    public final TextView submitTime;
    /**
     * Found by id but never written by this binding.
     */
    public final TextView title;
    private final View.OnClickListener mcallback0;

    static {
        sViewsWithIds.put(R.id.attention_layout, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ly_reply_layout, 7);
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
            // The flags are read and zeroed atomically, so bits set by a concurrent setter survive
            // into the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Instances mboundField0 = this.mboundField0;
        String nick_name = null;
        String contentStr = null;
        ReplyData mboundField1 = this.mboundField1;
        String submitTime = null;
        // The getters are called only for a non-null reply; otherwise all three strings stay null.
        if ((6 & dirtyFlags) != 0 && mboundField1 != null) {
            nick_name = mboundField1.getNick_name();
            contentStr = mboundField1.getContentStr();
            submitTime = mboundField1.getSubmit_time();
        }
        // The listener is attached only under bit 4, which invalidateAll sets, so changing the
        // listener or the reply never reattaches it.
        if ((4 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mcallback0);
        }
        if ((dirtyFlags & 6) != 0) {
            // The content view takes getContentStr rather than a raw content field.
            TextViewBindingAdapter.setText(this.content, contentStr);
            TextViewBindingAdapter.setText(this.nickName, nick_name);
            TextViewBindingAdapter.setText(this.submitTime, submitTime);
        }
    }

    /**
     * Sets bit 1, which no mask checks, so only the next click sees the new listener.
     */
    public void setListener(Instances Field0) {
        this.mboundField0 = Field0;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Ids 27 and 49 pair with this setter's and setReply's cases in setVariable.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Sets bit 2. For flags = 2, 6 & 2 = 2, so the texts refresh, and 4 & 2 = 0, so the listener
     * stays as it is.
     */
    public void setReply(ReplyData Field1) {
        this.mboundField1 = Field1;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 4, which is inside both tested masks, so a full bind
            // follows.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public ItemReplyListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds an 8-slot view array using the slot layout above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.attentionLayout = (LinearLayout) bindings[4];
        this.avatar = (CircleImageView) bindings[5];
        this.replyLayout = (RelativeLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        this.submitTime = (TextView) bindings[3];
        this.submitTime.setTag(null);
        this.title = (TextView) bindings[6];
        setRootTag(root);
        // Assigned before invalidateAll so the first bind can attach it.
        this.mcallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                setListener((Instances) variable);
                break;
            case 49:
                setReply((ReplyData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static ItemReplyListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag causes a RuntimeException naming the tag that was found.
        if ("layout/item_reply_list_0".equals(view.getTag())) {
            return new ItemReplyListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time and calls onViewEvent only when a listener is set; a
        // null reply is passed through.
        Instances field0 = this.mboundField0;
        ReplyData field1 = this.mboundField1;
        boolean handlerListenerJavaLangObjectNull = false;
        if (field0 != null) {
            handlerListenerJavaLangObjectNull = true;
        }
        if (handlerListenerJavaLangObjectNull) {
            field0.onViewEvent(callbackArg_0, field1);
        }
    }
}
