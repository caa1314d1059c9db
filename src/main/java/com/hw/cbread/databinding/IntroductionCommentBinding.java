/*
 * Binds one comment row on an introduction screen. Five text views show strings from a
 * BookCommentInfo, and a tap on the root passes the view and that comment to an Instances handler.
 * Bit 0x1 marks a new handler, 0x2 a new comment and 0x4 a full invalidation. executeBindings
 * attaches the click listener only on 0x4 and rewrites the texts on 0x2 or 0x4. The handler bit
 * alone changes nothing on screen, because the click callback reads the handler when the tap
 * happens.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.lib.ui.CircleImageView;

public class IntroductionCommentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 9 are found by id, slots 1 to 5 are the tagged text views and slot 0 is the root,
     * giving 10 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_userimage, 6);
        sViewsWithIds.put(R.id.iv_yearvip, 7);
        sViewsWithIds.put(R.id.iv_monthvip, 8);
        sViewsWithIds.put(R.id.iv_author, 9);
    }
    public final TextView ivAuthor;
    public final TextView ivMonthVip;
    public final CircleImageView ivUserImage;
    public final TextView ivYearVip;
    // views
    public final RelativeLayout rootLayout;
    public final TextView tvContent;
    public final TextView tvNickName;
    public final TextView tvReplys;
    public final TextView tvSupport;
    public final TextView tvTimeAgo;
    /**
     * Built once in the constructor. It calls _internalCallbackOnClick with source id 1 and is
     * attached to the root in executeBindings.
     */
    private final View.OnClickListener onClickListener;
    // variables
    private BookCommentInfo commentInfo;
    /**
     * Read only by the click callback, never by the view writes in executeBindings.
     */
    private Instances instances;
    // runtime
    private long mDirtyFlags = -1L;

    public IntroductionCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivAuthor = (TextView) bindings[9];
        this.ivMonthVip = (TextView) bindings[8];
        this.ivUserImage = (CircleImageView) bindings[6];
        this.ivYearVip = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvNickName = (TextView) bindings[1];
        this.tvNickName.setTag(null);
        this.tvReplys = (TextView) bindings[4];
        this.tvReplys.setTag(null);
        this.tvSupport = (TextView) bindings[5];
        this.tvSupport.setTag(null);
        this.tvTimeAgo = (TextView) bindings[3];
        this.tvTimeAgo.setTag(null);
        setRootTag(root);
        // Created after setRootTag and before invalidateAll, so it already exists when the first
        // pass attaches it.
        onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation covers both the click wiring and the five texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 21 routes to the comment and id 27 to the handler. setBookCommentInfo stores its
            // argument into commentInfo.
            case 21: {
                setBookCommentInfo(( BookCommentInfo) variable);
                return true;
            }
            case 27: {
                setInstances(( Instances) variable);
                return true;
            }
        }
        return false;
    }

    public void setInstances(Instances instances) {
        this.instances = instances;
        synchronized (this) {
            // Sets bit 0x1, which lies outside both masks in executeBindings, so only the click
            // path sees the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setBookCommentInfo(BookCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
        synchronized (this) {
            // Bit 0x2 is the only bit besides 0x4 inside the text mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
            dirtyFlags = mDirtyFlags;
            // Atomic snapshot and clear; a setter racing with this pass sets its bit for the next
            // one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // instances
        final Instances instances = this.instances;
        String commentInfoSupport = null;
        // commentInfo.timeAgo
        String commentInfoTimeAgo = null;
        // commentInfo
        final BookCommentInfo commentInfo = this.commentInfo;
        // commentInfo.replys
        String commentInfoReplys = null;
        // commentInfo.nickName
        String commentInfoNickName = null;
        // commentInfo.content
        String commentInfoContent = null;
        // Example: after only setInstances, dirtyFlags is 0x1, and 0x1 & 0x6 = 0, so no getter
        // runs. After setBookCommentInfo it is 0x2, and 0x2 & 0x6 = 0x2, so all five strings are
        // re-read.
        if (((dirtyFlags & 0x6L) != 0) && (commentInfo != null)) {
            // read commentInfo.support
            commentInfoSupport = commentInfo.getSupport();
            // read commentInfo.timeAgo
            commentInfoTimeAgo = commentInfo.getTime_ago();
            // read commentInfo.replys
            commentInfoReplys = commentInfo.getReplys();
            // read commentInfo.nickName
            commentInfoNickName = commentInfo.getNick_name();
            // read commentInfo.content
            commentInfoContent = commentInfo.getContent();
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Repeating this on a later full invalidation attaches the same listener object again.
            this.rootLayout.setOnClickListener(onClickListener);
        }
        // With a null comment the five strings stay null and are written as null, replacing the
        // previous row's text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, commentInfoContent);
            TextViewBindingAdapter.setText(this.tvNickName, commentInfoNickName);
            TextViewBindingAdapter.setText(this.tvReplys, commentInfoReplys);
            TextViewBindingAdapter.setText(this.tvSupport, commentInfoSupport);
            TextViewBindingAdapter.setText(this.tvTimeAgo, commentInfoTimeAgo);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // instances
        final Instances instances = this.instances;
        // commentInfo
        final BookCommentInfo commentInfo = this.commentInfo;
        // instances != null
        final boolean instancesNotNull = (instances) != (null);

        // Taps are ignored until a handler is set. The comment is passed even when it is null.
        if (instancesNotNull) {
            instances.onViewEvent(callbackArg_0, commentInfo);
        }
    }
    public static IntroductionCommentBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws before mapping.
        if (!"layout/item_introduction_comment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new IntroductionCommentBinding(bindingComponent, root);
    }
}
