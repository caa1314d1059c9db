/*
 * Locates the six views of an attention-list row and exposes five of them as fields for callers to
 * fill. No values are bound from data, so executeBindings only clears the dirty flags. The flags
 * still follow the usual cycle: invalidateAll sets bit 0x2 and schedules a pass, and
 * hasPendingBindings stays true until that pass clears them.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class ItemAttentionListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsById = new SparseIntArray();

    public final LinearLayout attentionLayout;
    public final TextView attentionNickname;
    public final CircleImageView attentionUserImage;
    private final RelativeLayout rootLayout;
    public final TextView replyAttention;
    public final TextView time;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    static {
        viewsById.put(R.id.attention_layout, 1);
        viewsById.put(R.id.attention_user_image, 2);
        viewsById.put(R.id.attention_nickname, 3);
        viewsById.put(R.id.tv_time, 4);
        viewsById.put(R.id.tv_reply_attention, 5);
    }

    public ItemAttentionListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, and 1 to 5 come from the id table above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsById);
        this.attentionLayout = (LinearLayout) bindings[1];
        this.attentionNickname = (TextView) bindings[3];
        this.attentionUserImage = (CircleImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared here; the child views keep theirs.
        this.rootLayout.setTag(null);
        this.replyAttention = (TextView) bindings[5];
        this.time = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        switch(variableId) {
            case 1:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, and it is what makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ItemAttentionListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this row's layout tag, and reports the tag it found.
        if (!"layout/item_attention_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAttentionListBinding(bindingComponent, view);
    }
}
