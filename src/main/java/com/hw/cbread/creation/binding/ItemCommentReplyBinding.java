/*
 * Binds a reply row. It holds typed references to the row's views and copies a CommentInfo's
 * create date, nick name and content into three TextViews, with no click handling. setComment sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock
 * and refreshes the text whenever either bit was set.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.CommentInfo;
import com.hw.cbread.lib.ui.CircleImageView;

public class ItemCommentReplyBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The views without expressions fill slots 4 to 10. Slot 0 is the root and slots 1 to 3 are
     * the three text views, giving the 11 entries passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.first_layout, 4);
        sViewsWithIds.put(R.id.iv_userimage, 5);
        sViewsWithIds.put(com.hw.cbread.R.id.host, 6);
        sViewsWithIds.put(R.id.more_comment, 7);
        sViewsWithIds.put(R.id.opertion, 8);
        sViewsWithIds.put(com.hw.cbread.R.id.ic_comment, 9);
        sViewsWithIds.put(com.hw.cbread.R.id.ic_top, 10);
    }
    
    public final TextView contentText;
    
    public final RelativeLayout firstLayout;
    
    public final TextView host;
    
    public final ImageView icComment;
    
    public final ImageView icTop;
    
    public final CircleImageView ivUserImage;
    
    public final LinearLayout rootLayout;
    
    public final LinearLayout moreComment;
    
    public final LinearLayout operation;
    
    public final TextView nickName;
    
    public final TextView createDate;
    // 0x1: comment, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    private CommentInfo mComment;
    
    public ItemCommentReplyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an 11-slot array from the view tree under root, placing tagged views by tag index
        // and the listed ids through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.firstLayout = (RelativeLayout) bindings[4];
        this.host = (TextView) bindings[6];
        this.icComment = (ImageView) bindings[9];
        this.icTop = (ImageView) bindings[10];
        this.ivUserImage = (CircleImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreComment = (LinearLayout) bindings[7];
        this.operation = (LinearLayout) bindings[8];
        this.nickName = (TextView) bindings[2];
        this.nickName.setTag(null);
        this.createDate = (TextView) bindings[1];
        this.createDate.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills the three text views.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing any pending bits with 0x2 still falls inside the 0x3 mask used by
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19, the comment variable, is accepted and any other id returns false. A value
        // that is not a CommentInfo throws ClassCastException at the cast.
        switch (variableId) {
            case 19 :
                setComment((CommentInfo) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Passing null is allowed: the next pass skips the reads and sets all three text views to
     * null.
     */
    public void setComment(CommentInfo Comment) {
        this.mComment = Comment;
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock lets a setter that runs during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentGetCreate_date = null;
        java.lang.String commentGetNick_name = null;
        java.lang.String commentGetContent = null;
        com.hw.cbread.creation.entity.CommentInfo comment = mComment;
        
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the texts
        // are read when comment is non-null. With comment null the reads are skipped and the next
        // block writes null to each view.
        if ((dirtyFlags & 0x3L) != 0 && comment != null) {
            // read comment.create_date
            commentGetCreate_date = comment.getCreate_date();
            // read comment.nick_name
            commentGetNick_name = comment.getNick_name();
            // read comment.content
            commentGetContent = comment.getContent();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentGetContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, commentGetNick_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, commentGetCreate_date);
        }
    }
    
    /**
     * Throws a RuntimeException unless the view's tag equals this layout's marker string, so a
     * view from another layout is never mapped.
     */
    public static ItemCommentReplyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentReplyBinding(bindingComponent, view);
    }
}
