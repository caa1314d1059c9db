/*
 * Attaches a click handler to the root of a returned-post row and routes clicks to a
 * ReturnPostListFragment together with the bound ReturnPost. setReturnPost sets bit 1 and
 * setHandler sets bit 2, and each requests a rebind. executeBindings writes no text: it only
 * attaches the click callback when the full-rebind bit 4 is set. The row's content, reply and time
 * views are exposed as public fields for other code to fill.
 */
package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.entity.ReturnPost;

public class ItemReturnPostListBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: returnPost, bit 1: handler, bit 2: full rebind
    private long mDirtyFlags = -1;
    /**
     * Receives openPostHost on a click. The click is dropped while this is null.
     */
    private com.hw.cbread.world.bookbar.fragment.ReturnPostListFragment handler;

    public final RelativeLayout replyLayout;
    private final RelativeLayout mboundView0;
    public final LinearLayout innerLayout;
    public final CircleImageView avatar;
    /**
     * Read only at click time and passed to the handler.
     */
    private ReturnPost returnPost;
    public final TextView content;
    public final TextView reply;

    public final TextView time;

    public final LinearLayout attentionLayout;
    private final View.OnClickListener mcallback0;

    static {
        sViewsWithIds.put(R.id.attention_layout, 1);
        // All seven non-root views are found by id, in slots 1–7; slot 0 is the root, whose tag is
        // cleared.
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvReply, 3);
        sViewsWithIds.put(R.id.lo1, 4);
        sViewsWithIds.put(R.id.ly_reply_layout, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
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
        // Snapshot and reset under the lock, as with each setter's bit update.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReturnPost returnPost = this.returnPost;
        com.hw.cbread.world.bookbar.fragment.ReturnPostListFragment handler = this.handler;
        // Bit 4 comes only from invalidateAll, so the root gets its listener on a full bind. Bits
        // 1 and 2 from the setters match no test here and change no view.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mcallback0);
        }
    }

    /**
     * Sets bit 2 and requests a rebind. The new handler is used from the next click on.
     */
    public void setHandler(com.hw.cbread.world.bookbar.fragment.ReturnPostListFragment handler) {
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Ids 27 and 50 pair with the cases in setVariable for this setter and setReturnPost.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Sets bit 1. Nothing is redrawn for it; the value is only passed along on the next click.
     */
    public void setReturnPost(ReturnPost ReturnPost) {
        this.returnPost = ReturnPost;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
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
            // Replaces every bit with 4, which makes the next bind attach the click callback.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public ItemReturnPostListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills eight slots: the root at slot 0 and the id-mapped views at 1–7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.attentionLayout = (LinearLayout) bindings[1];
        this.avatar = (CircleImageView) bindings[2];
        this.innerLayout = (LinearLayout) bindings[4];
        this.replyLayout = (RelativeLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content = (TextView) bindings[6];
        this.reply = (TextView) bindings[3];
        this.time = (TextView) bindings[7];
        setRootTag(root);
        // Assigned before invalidateAll so a callback exists when the first bind runs.
        this.mcallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27:
                setHandler((com.hw.cbread.world.bookbar.fragment.ReturnPostListFragment) variable);
                break;
            case 50:
                setReturnPost((ReturnPost) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static ItemReturnPostListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly; any other tag, or null, throws.
        if ("layout/item_return_post_list_0".equals(view.getTag())) {
            return new ItemReturnPostListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time. A null returnPost is still passed, while a null handler
        // drops the click. sourceId is ignored because only one callback exists.
        com.hw.cbread.world.bookbar.fragment.ReturnPostListFragment handler = this.handler;
        ReturnPost returnPost = this.returnPost;
        boolean handlerHandlerReturnPostNull = false;
        if (handler != null) {
            handlerHandlerReturnPostNull = true;
        }
        if (handlerHandlerReturnPostNull) {
            handler.openPostHost(callbackArg_0, returnPost);
        }
    }
}
