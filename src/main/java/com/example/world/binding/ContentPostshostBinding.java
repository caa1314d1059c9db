/*
 * Shows two counts from one HostPost variable in two text views of a post screen, and exposes
 * eight other views by id. setHostPost or setVariable stores the post, sets bit 0x1 and schedules
 * a pass; invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and, when
 * either bit is set, reads the collection and comment counts from one snapshot of the post and
 * hands them to the data-binding text adapter; a null post leaves both null.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.world.bookbar.entity.HostPost;

public class ContentPostshostBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Ids start at slot 3 because slots 1 and 2 belong to the two count text views found by
     * binding tags; ids come from two R classes.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headbar, 3);
        sViewsWithIds.put(com.hw.cbread.R.id.fl_manage, 4);
        sViewsWithIds.put(com.hw.cbread.R.id.add_comment, 5);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_comment, 6);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_like, 7);
        sViewsWithIds.put(R.id.selector_post_like, 8);
        sViewsWithIds.put(com.hw.cbread.R.id.iv_share, 9);
    }
    public final TextView addComment;
    public final FrameLayout flManage;
    public final HeadBar headBar;
    public final ImageView ivShare;
    public final LinearLayout lyComment;
    public final LinearLayout lyLike;
    public final RelativeLayout root;
    public final ImageView selectorPostLike;
    public final TextView tvCollectionNum;
    public final TextView tvCommentNum;
    /**
     * Latest post passed to setHostPost; read only in executeBindings.
     */
    private HostPost mHostPost;
    /**
     * Bit 0x1 marks a new post, bit 0x2 an invalidate-all; all bits set at creation means pending
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ContentPostshostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: root, two tagged text views and seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addComment = (TextView) bindings[5];
        this.flManage = (FrameLayout) bindings[4];
        this.headBar = (HeadBar) bindings[3];
        this.ivShare = (ImageView) bindings[9];
        this.lyComment = (LinearLayout) bindings[6];
        this.lyLike = (LinearLayout) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.selectorPostLike = (ImageView) bindings[8];
        this.tvCollectionNum = (TextView) bindings[2];
        // The count views' binding tags served only the mapping, so they are cleared after the
        // cast, as is the root's marker.
        this.tvCollectionNum.setTag(null);
        this.tvCommentNum = (TextView) bindings[1];
        this.tvCommentNum.setTag(null);
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Kept apart from the post bit 0x1 so both causes can be pending together and both
            // pass the 0x3 mask.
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

    // sets the layout variable with the given id; 31 is the host post
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of another type for the matched id throws ClassCastException from the cast in
        // the case below.
        boolean variableSet = true;
        switch (variableId) {
            // Same id that setHostPost passes to notifyPropertyChanged.
            case 31:
                setHostPost((HostPost) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Assigns before marking dirty so the scheduled pass sees the new post, then notifies
     * listeners on this binding and schedules the rebind.
     */
    public void setHostPost(HostPost HostPost) {
        this.mHostPost = HostPost;
        synchronized (this) {
            // ORed in so a pending invalidate-all bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
        // Snapshots and zeroes the flags atomically; changes arriving later mark the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hostPostCollectionNum = null;
        java.lang.String hostPostCommentNum = null;
        // Copied once into a local so both getters read the same post.
        com.hw.cbread.world.bookbar.entity.HostPost hostPost = mHostPost;

        // Either bit passes: 0x1 & 0x3 = 1 after setHostPost, 0x2 & 0x3 = 2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null post both counts stay null and null is handed to both text views.
            if (hostPost != null) {
                // read hostPost.collection_num
                hostPostCollectionNum = hostPost.getCollection_num();
                // read hostPost.comment_num
                hostPostCommentNum = hostPost.getComment_num();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectionNum, hostPostCollectionNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentNum, hostPostCommentNum);
        }
    }

    /**
     * Throws with the found tag unless the view carries this layout's marker; checked before any
     * view is cast.
     */
    public static ContentPostshostBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_postshost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentPostshostBinding(bindingComponent, view);
    }
}
