/*
 * Binds one row of the evaluation list to a MyEvaluate and shows its content and creation date.
 * setEvaluate sets bit 1 and requests a rebind. executeBindings clears the flags and writes both
 * texts whenever that bit or the full-rebind bit 2 is set. No click handling is attached in this
 * binding.
 */
package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.world.bookbar.entity.MyEvaluate;

public class ItemMyEvaluateListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView content;

    public final TextView createDate;
    /**
     * The bound evaluation. If it is null, both text views receive null text on the next bind.
     */
    private MyEvaluate evaluate;
    // bit 0: evaluate, bit 1: full rebind
    private long mDirtyFlags = -1;

    public final View itemDivider;

    public final RelativeLayout replyLayout;
    private final RelativeLayout mboundView0;
    public final TextView tvReplyDeatil;

    static {
        sViewsWithIds.put(R.id.ly_reply_layout, 3);
        sViewsWithIds.put(R.id.tv_reply_deatil, 4);
        sViewsWithIds.put(R.id.item_divider, 5);
    }

    /**
     * Bit 1 is inside mask 3. For flags = 1, 3 & 1 = 1, so content and date are both rewritten.
     */
    public void setEvaluate(MyEvaluate Evaluate) {
        this.evaluate = Evaluate;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 26 is the only id that setVariable accepts.
        notifyPropertyChanged(26);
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
        // The flags are taken and reset under the lock, so a setter that runs mid-bind schedules
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyEvaluate evaluate = this.evaluate;
        String tvContent = null;
        String createdate = null;
        // The getters are read only for a non-null evaluation; otherwise both strings stay null.
        if ((3 & dirtyFlags) != 0 && evaluate != null) {
            createdate = evaluate.getCreate_date();
            tvContent = evaluate.getContent();
        }
        if ((dirtyFlags & 3) != 0) {
            // Both views are written together whenever the mask matches, even if only one value
            // differs.
            TextViewBindingAdapter.setText(this.content, tvContent);
            TextViewBindingAdapter.setText(this.createDate, createdate);
        }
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
            // With a single variable the full-rebind bit is 2 rather than 4; mask 3 covers both
            // bits, so this alone refreshes both texts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public ItemMyEvaluateListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 3–5 come from the ids above, and 0–2 are the root and the two text views
        // whose tags are cleared next.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemDivider = (View) bindings[5];
        this.replyLayout = (RelativeLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.tvReplyDeatil = (TextView) bindings[4];
        this.createDate = (TextView) bindings[1];
        this.createDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 26 returns false and leaves the state untouched.
        if (26 != variableId) {
            return false;
        }
        setEvaluate((MyEvaluate) variable);
        return true;
    }

    public static ItemMyEvaluateListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag that is missing or different throws, so only a view from the matching layout is
        // accepted.
        if ("layout/item_myevaluate_list_0".equals(view.getTag())) {
            return new ItemMyEvaluateListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
