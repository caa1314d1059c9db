/*
 * Fills the header of a comment view from one PostComment variable: six text views show its nick
 * name, sort id string, submit time, content, reply count and like count. setComment or
 * setVariable stores the object, marks bit 0x1 and schedules a pass, while invalidateAll marks bit
 * 0x2; executeBindings takes both bits under the lock, reads all six strings from one snapshot of
 * the comment and passes them to the data-binding text adapter. A null comment leaves all six
 * strings null. Seven other views are exposed by id only.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.entity.PostComment;

public class CommentDetailHeadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Id slots start at 7 because slots 1 to 6 go to the six text views that carry expressions,
     * which mapBindings finds through their binding tags, not their ids.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line_horizontal, 7);
        sViewsWithIds.put(com.hw.cbread.R.id.first_layout, 8);
        sViewsWithIds.put(R.id.iv_userimage, 9);
        sViewsWithIds.put(com.hw.cbread.R.id.host, 10);
        sViewsWithIds.put(R.id.opertion, 11);
        sViewsWithIds.put(com.hw.cbread.R.id.ic_comment, 12);
        sViewsWithIds.put(com.hw.cbread.R.id.ic_like, 13);
    }
    public final RelativeLayout firstLayout;
    public final TextView host;
    public final ImageView icComment;
    public final ImageView icLike;
    public final CircleImageView ivUserimage;
    public final View lineHorizontal;
    public final RelativeLayout root;
    public final LinearLayout operation;
    public final TextView tvContent;
    public final TextView tvSortid;
    public final TextView tvReplyNum;
    public final TextView tvLikeNum;
    public final TextView tvNickName;
    public final TextView tvSubmitTime;
    /**
     * Latest comment passed to setComment; only executeBindings reads it.
     */
    private PostComment mComment;
    /**
     * Bit 0x1 means the comment changed, bit 0x2 means invalidate all; all bits set at creation
     * keeps bindings pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CommentDetailHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: root, six tagged text views and seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.tvContent = (TextView) bindings[4];
        // The text views with expressions had binding tags used only for mapping; each is cleared
        // after its cast so the plain tag is free.
        this.tvContent.setTag(null);
        this.firstLayout = (RelativeLayout) bindings[8];
        this.host = (TextView) bindings[10];
        this.icComment = (ImageView) bindings[12];
        this.icLike = (ImageView) bindings[13];
        this.ivUserimage = (CircleImageView) bindings[9];
        this.lineHorizontal = (View) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.operation = (LinearLayout) bindings[11];
        this.tvSortid = (TextView) bindings[2];
        this.tvSortid.setTag(null);
        this.tvReplyNum = (TextView) bindings[5];
        this.tvReplyNum.setTag(null);
        this.tvLikeNum = (TextView) bindings[6];
        this.tvLikeNum.setTag(null);
        this.tvNickName = (TextView) bindings[1];
        this.tvNickName.setTag(null);
        this.tvSubmitTime = (TextView) bindings[3];
        this.tvSubmitTime.setTag(null);
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, separate from the comment bit, so the mask 0x3 in executeBindings
            // catches either cause.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // sets the layout variable with the given id; 19 is the comment
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type for the matched id throws ClassCastException from the cast in
        // the case below.
        boolean variableSet = true;
        switch (variableId) {
            // The matched id is the same one setComment passes to notifyPropertyChanged.
            case 19:
                setComment((PostComment) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference first, then marks the change, then notifies property listeners on this
     * binding and schedules the pass that copies the fields into the views.
     */
    public void setComment(PostComment Comment) {
        this.mComment = Comment;
        synchronized (this) {
            // ORed in so a pending invalidate-all bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // applies pending bindings
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step so a change arriving during the pass sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentReliyNum = null;
        java.lang.String commentSortidStr = null;
        java.lang.String commentLikeNum = null;
        java.lang.String commentNickName = null;
        java.lang.String commentSubmitTime = null;
        // Read once into a local so all six getters use the same object during the pass.
        com.hw.cbread.world.bookbar.entity.PostComment comment = mComment;
        java.lang.String commentContent = null;

        // Mask 0x3 covers both causes: after setComment the flags are 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2; both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null comment every string stays null, and each text view below is passed
            // null.
            if (comment != null) {
                // read comment.reliy_num
                commentReliyNum = comment.getReliy_num();
                // read comment.sortid_str
                commentSortidStr = comment.getSortidStr();
                // read comment.like_num
                commentLikeNum = comment.getLike_num();
                // read comment.nick_name
                commentNickName = comment.getNick_name();
                // read comment.submit_time
                commentSubmitTime = comment.getSubmit_time();
                // read comment.content
                commentContent = comment.getContent();
            }
        }
        // Same mask as above, so text is written exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortid, commentSortidStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyNum, commentReliyNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, commentLikeNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, commentNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmitTime, commentSubmitTime);
        }
    }

    /**
     * Throws with the found tag unless the view is the root of this layout, so a mismatched view
     * is never mapped.
     */
    public static CommentDetailHeadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/comment_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentDetailHeadBinding(bindingComponent, view);
    }
}
