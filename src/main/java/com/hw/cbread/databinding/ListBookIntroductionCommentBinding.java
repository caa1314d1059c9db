/*
 * Holds typed references to the book-introduction comment block: an empty-state tip, two comment
 * rows (avatar, name, time, content, comment and support labels), a divider and a "more" row. The
 * constructor fills each field from the array that mapBindings builds, using the slot numbers in
 * sViewsWithIds. It then associates the binding with the root and requests a rebind. No variables
 * or observed fields exist, so every data-binding hook is inert apart from the dirty-flag
 * bookkeeping. Code that uses the binding fills the views itself through the public fields.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class ListBookIntroductionCommentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the array slot its view will occupy. The two comment rows follow the same
     * pattern eight slots apart (2–8 and 10–16), with the divider at 9 between them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_empty_comment_tips, 1);
        sViewsWithIds.put(R.id.ly_comment1, 2);
        sViewsWithIds.put(R.id.iv_userimage1, 3);
        sViewsWithIds.put(R.id.tv_commentname1, 4);
        sViewsWithIds.put(R.id.tv_commenttime1, 5);
        sViewsWithIds.put(R.id.tv_commentcontent1, 6);
        sViewsWithIds.put(R.id.tv_comment1, 7);
        sViewsWithIds.put(R.id.tv_support1, 8);
        sViewsWithIds.put(R.id.comment_split_line, 9);
        sViewsWithIds.put(R.id.ly_comment2, 10);
        sViewsWithIds.put(R.id.iv_userimage2, 11);
        sViewsWithIds.put(R.id.tv_commentname2, 12);
        sViewsWithIds.put(R.id.tv_commenttime2, 13);
        sViewsWithIds.put(R.id.tv_commentcontent2, 14);
        sViewsWithIds.put(R.id.tv_comment2, 15);
        sViewsWithIds.put(R.id.tv_support2, 16);
        sViewsWithIds.put(R.id.ly_commentmore, 17);
    }
    // views
    public final View commentSplitLine;
    /**
     * The CircleImageView avatar for the first comment row (slot 3). Its type must match the view
     * in the layout, or the constructor's cast fails.
     */
    public final CircleImageView userImage1;
    public final CircleImageView userImage2;
    public final RelativeLayout comment1Layout;
    public final RelativeLayout comment2Layout;
    public final RelativeLayout commentMoreLayout;
    public final TextView commentText1;
    public final TextView commentText2;
    public final TextView commentContent1;
    public final TextView commentContent2;
    public final TextView commentName1;
    public final TextView commentName2;
    public final TextView commentTime1;
    public final TextView commentTime2;
    public final TextView emptyCommentTips;
    public final TextView support1;
    public final TextView support2;
    /**
     * Private because it is only used to clear the root's tag during construction.
     */
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending from the moment the field is
     * initialised.
     */
    private long dirtyFlags = -1;

    public ListBookIntroductionCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots cover the root plus the seventeen mapped ids; the highest id, ly_commentmore at
        // 17, is the last valid index. Adding a view id to sViewsWithIds without raising this
        // count would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.commentSplitLine = (View) bindings[9];
        this.userImage1 = (CircleImageView) bindings[3];
        this.userImage2 = (CircleImageView) bindings[11];
        this.comment1Layout = (RelativeLayout) bindings[2];
        this.comment2Layout = (RelativeLayout) bindings[10];
        this.commentMoreLayout = (RelativeLayout) bindings[17];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string after mapBindings has consumed it.
        this.rootLayout.setTag(null);
        this.commentText1 = (TextView) bindings[7];
        this.commentText2 = (TextView) bindings[15];
        this.commentContent1 = (TextView) bindings[6];
        this.commentContent2 = (TextView) bindings[14];
        this.commentName1 = (TextView) bindings[4];
        this.commentName2 = (TextView) bindings[12];
        this.commentTime1 = (TextView) bindings[5];
        this.commentTime2 = (TextView) bindings[13];
        this.emptyCommentTips = (TextView) bindings[1];
        this.support1 = (TextView) bindings[8];
        this.support2 = (TextView) bindings[16];
        setRootTag(root);
        // invalidateAll overwrites the flags with 0x1 rather than OR-ing into them, then calls
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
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
        // No variable ids are recognised, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing observable is registered, so no field change
        // ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Empties the flags under the lock and updates no views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ListBookIntroductionCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root carrying any other tag, or none, throws; only this exact layout tag string is
        // accepted.
        if (!"layout/list_bookintroduction_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListBookIntroductionCommentBinding(bindingComponent, view);
    }

}
