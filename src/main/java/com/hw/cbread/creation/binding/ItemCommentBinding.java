/*
 * Binds a comment list row. It holds typed references to the row's views, copies a CommentInfo's
 * create date, nick name and content into three TextViews, and sends clicks on the row and on its
 * two side images to a BookCommentFragment. Setters record which input changed as a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views the bits cover. Click listeners are attached only when the
 * full-refresh bit is set, and each click reads the current comment and fragment when it fires.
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
import com.hw.cbread.creation.fragment.BookCommentFragment;
import com.hw.cbread.lib.ui.CircleImageView;

public class ItemCommentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps the ids of views that carry no binding expression to their slots in the array
     * mapBindings returns. Slot 0 is the root and slots 1 to 5 hold the views with expressions,
     * which is why the array has 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.first_layout, 6);
        sViewsWithIds.put(R.id.iv_userimage, 7);
        sViewsWithIds.put(com.hw.cbread.R.id.host, 8);
        sViewsWithIds.put(R.id.more_comment, 9);
        sViewsWithIds.put(R.id.opertion, 10);
    }
    
    public final TextView contentText;
    
    public final RelativeLayout firstLayout;
    
    public final TextView host;
    
    public final ImageView ivLeft;
    
    public final ImageView ivRight;
    
    public final CircleImageView ivUserImage;
    
    public final LinearLayout rootLayout;
    
    public final LinearLayout moreComment;
    
    public final LinearLayout operation;
    
    public final TextView nickName;
    
    public final TextView createDate;
    /**
     * The number given to each callback is the source id passed back to _internalCallbackOnClick:
     * 1 is the root layout, 2 the left image and 3 the right image, as wired in executeBindings.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    /**
     * Starting at -1, with every bit set, makes hasPendingBindings report true even before the
     * constructor's invalidateAll narrows the value to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    private BookCommentFragment mCommentEvent;
    private CommentInfo mComment;
    
    public ItemCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills an 11-slot array. Views with expressions land
        // by their tag index and the views listed in sViewsWithIds land by their id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[3];
        // Views located through a layout tag have that tag cleared once they are found. Views
        // found by id keep their tags.
        this.contentText.setTag(null);
        this.firstLayout = (RelativeLayout) bindings[6];
        this.host = (TextView) bindings[8];
        this.ivLeft = (ImageView) bindings[4];
        this.ivLeft.setTag(null);
        this.ivRight = (ImageView) bindings[5];
        this.ivRight.setTag(null);
        this.ivUserImage = (CircleImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreComment = (LinearLayout) bindings[9];
        this.operation = (LinearLayout) bindings[10];
        this.nickName = (TextView) bindings[2];
        this.nickName.setTag(null);
        this.createDate = (TextView) bindings[1];
        this.createDate.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings both attaches the click listeners
        // and fills the text views.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x4. Both masks in
            // executeBindings (0x6 and 0x4) include that bit, so everything is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the commentEvent variable id and 19 is the comment id. Any other id returns false,
        // telling the caller this layout has no such variable. A value of the wrong type makes the
        // cast throw ClassCastException.
        switch (variableId) {
            case 20 :
                setCommentEvent((BookCommentFragment) variable);
                break;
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
     * Sets bit 0x1, which is outside both masks in executeBindings, so this alone changes no view.
     * The new fragment is simply read at the next click.
     */
    public void setCommentEvent(BookCommentFragment CommentEvent) {
        this.mCommentEvent = CommentEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    
    /**
     * Sets bit 0x2, which is inside the 0x6 mask, so the next executeBindings rewrites the three
     * text views. Passing null skips the reads and leaves all three views with null text.
     */
    public void setComment(CommentInfo Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs during the
            // update sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentGetCreate_date = null;
        java.lang.String commentGetNick_name = null;
        com.hw.cbread.creation.fragment.BookCommentFragment commentEvent = mCommentEvent;
        java.lang.String commentGetContent = null;
        com.hw.cbread.creation.entity.CommentInfo comment = mComment;
        
        // Example: after only setComment, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the texts are
        // read. After only setCommentEvent, 0x1 & 0x6 = 0, so neither this block nor the next one
        // runs.
        if ((dirtyFlags & 0x6L) != 0 && comment != null) {
            // read comment.create_date
            commentGetCreate_date = comment.getCreate_date();
            // read comment.nick_name
            commentGetNick_name = comment.getNick_name();
            // read comment.content
            commentGetContent = comment.getContent();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commentGetContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, commentGetNick_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, commentGetCreate_date);
        }
        // Listeners are set only on a full refresh. They need no resetting when comment or
        // commentEvent changes because each click reads the fields directly.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivLeft.setOnClickListener(mCallback2);
            this.ivRight.setOnClickListener(mCallback3);
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // All three sources call the same handleItemClick with the clicked view and the current
        // comment, so the handler tells the root from an image by the view it receives. With no
        // fragment set the click is ignored, while a null comment is passed on as is.
        switch (sourceId) {
            case 1: {
                com.hw.cbread.creation.entity.CommentInfo comment = mComment;
                com.hw.cbread.creation.fragment.BookCommentFragment commentEvent = mCommentEvent;
                // commentEvent != null
                boolean commentEventJavaLangObjectNull = false;
                
                commentEventJavaLangObjectNull = (commentEvent) != (null);
                if (commentEventJavaLangObjectNull) {
                    commentEvent.handleItemClick(callbackArg_0, comment);
                }
                break;
            }
            case 2: {
                com.hw.cbread.creation.entity.CommentInfo comment = mComment;
                com.hw.cbread.creation.fragment.BookCommentFragment commentEvent = mCommentEvent;
                // commentEvent != null
                boolean commentEventJavaLangObjectNull = false;
                
                commentEventJavaLangObjectNull = (commentEvent) != (null);
                if (commentEventJavaLangObjectNull) {
                    commentEvent.handleItemClick(callbackArg_0, comment);
                }
                break;
            }
            case 3: {
                com.hw.cbread.creation.entity.CommentInfo comment = mComment;
                com.hw.cbread.creation.fragment.BookCommentFragment commentEvent = mCommentEvent;
                // commentEvent != null
                boolean commentEventJavaLangObjectNull = false;
                
                commentEventJavaLangObjectNull = (commentEvent) != (null);
                if (commentEventJavaLangObjectNull) {
                    commentEvent.handleItemClick(callbackArg_0, comment);
                }
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other view, including
     * one with no tag, throws a RuntimeException instead of being mapped as the wrong layout.
     */
    public static ItemCommentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): commentEvent
        flag 1 (0x2L): comment
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
