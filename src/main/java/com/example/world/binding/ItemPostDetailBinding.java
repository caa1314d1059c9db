/*
 * Binds a post row to an AttentionUpdate (the post) and an Instances listener. setListener sets
 * bit 1 and setPost sets bit 2, and each requests a rebind. executeBindings takes and clears the
 * flags, then reads five strings from the post when bit 2 or the full-rebind bit 4 is set. It
 * attaches the root click callback only on a full rebind. A click calls the listener's onViewEvent
 * with the view and the current post.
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

import com.example.world.R;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.entity.AttentionUpdate;

public class ItemPostDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: listener, bit 1: post, bit 2: full rebind
    private long mDirtyFlags = -1;
    /**
     * The listener is read only when a click happens, never during a bind.
     */
    private Instances mboundField0;
    /**
     * The root view. It is public here and is the one view that receives the click callback.
     */
    public final LinearLayout mboundView0;
    /**
     * The bound post. If it is null, the next post bind sets null text on all five text views.
     */
    private AttentionUpdate mboundField1;

    public final TextView barTop;


    public final TextView comment;


    public final TextView content;
    public final View itemDivider;

    public final LinearLayout postImageLine1;
    public final LinearLayout postImageLine2;

    public final TextView nickName;


    public final TextView timeAgo;

    public final CircleImageView userImage;
    public final TextView title;


    /**
     * The single callback with id 1. It forwards clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener mcallback0;

    static {
        // Slots 6–10 come from these ids; slots 0–5 are the root and the five text views that the
        // constructor untags.
        sViewsWithIds.put(R.id.item_divider, 6);
        sViewsWithIds.put(R.id.iv_bar_userimage, 7);
        sViewsWithIds.put(R.id.ly_bar_top, 8);
        sViewsWithIds.put(R.id.ly_postimg_line1, 9);
        sViewsWithIds.put(R.id.ly_postimg_line2, 10);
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
        // The snapshot and reset under the lock keep setter bits that arrive during this bind for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String nick_name = null;
        String timeago = null;
        Instances mboundField0 = this.mboundField0;
        String content = null;
        String title = null;
        String comment = null;
        AttentionUpdate mboundField1 = this.mboundField1;
        // For flags = 2 (only setPost called), 6 & 2 ≠ 0, so the texts refresh. For flags = 1
        // (only setListener called), no branch runs, because the listener matters only at click
        // time.
        if ((6 & dirtyFlags) != 0 && mboundField1 != null) {
            timeago = mboundField1.getTimeago();
            content = mboundField1.getContent();
            comment = mboundField1.getComment();
            title = mboundField1.getTitle();
            nick_name = mboundField1.getNick_name();
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.nickName, nick_name);
            TextViewBindingAdapter.setText(this.timeAgo, timeago);
            TextViewBindingAdapter.setText(this.content, content);
            TextViewBindingAdapter.setText(this.comment, comment);
        }
        // Only invalidateAll sets bit 4, so a setter never reattaches the listener.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mcallback0);
        }
    }

    /**
     * Sets bit 1, which no mask in executeBindings tests. The new listener takes effect on the
     * next click without any view update.
     */
    public void setListener(Instances Field0) {
        this.mboundField0 = Field0;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Ids 27 and 43 pair with the setVariable cases for this setter and setPost.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Sets bit 2, which falls inside mask 6, so the next bind rewrites all five texts from the new
     * post.
     */
    public void setPost(AttentionUpdate Field1) {
        this.mboundField1 = Field1;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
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
            // Replaces all bits with 4, which is inside both masks, so the texts and the listener
            // are bound again.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public ItemPostDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills eleven slots with the views by the indices above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.itemDivider = (View) bindings[6];
        this.userImage = (CircleImageView) bindings[7];
        this.nickName = (TextView) bindings[1];
        this.nickName.setTag(null);
        this.barTop = (TextView) bindings[8];
        this.postImageLine1 = (LinearLayout) bindings[9];
        this.postImageLine2 = (LinearLayout) bindings[10];
        this.comment = (TextView) bindings[5];
        this.comment.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.timeAgo = (TextView) bindings[2];
        this.timeAgo.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the first bind has a callback to attach.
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
            case 43:
                setPost((AttentionUpdate) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static ItemPostDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag matches this layout, which includes the case of a null tag.
        if ("layout/item_postdetail_0".equals(view.getTag())) {
            return new ItemPostDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time. The click is dropped when no listener is set, and a
        // null post is passed as is. sourceId is not consulted because there is only one callback.
        AttentionUpdate field1 = this.mboundField1;
        Instances field0 = this.mboundField0;
        boolean handlerListenerJavaLangObjectNull = false;
        if (field0 != null) {
            handlerListenerJavaLangObjectNull = true;
        }
        if (handlerListenerJavaLangObjectNull) {
            field0.onViewEvent(callbackArg_0, field1);
        }
    }
}
