/*
 * Binds one hot book-comment row. Five text views receive the replies, time-ago, content, nickname
 * and support strings of a BookCommentInfo. The avatar, VIP and author markers and the top line
 * are only located. setBookCommentInfo sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * snapshots the flags, reads all five getters once when the comment is non-null, then writes all
 * five views together. The row has no click handling.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.lib.ui.CircleImageView;

public class HotBookCommentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 10 are found by id and slots 1 to 5 are the tagged text views. With slot 0 as the
     * root, mapBindings fills 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vw_topline, 6);
        sViewsWithIds.put(R.id.iv_userimage, 7);
        sViewsWithIds.put(R.id.iv_yearvip, 8);
        sViewsWithIds.put(R.id.iv_monthvip, 9);
        sViewsWithIds.put(R.id.iv_author, 10);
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
    public final View vwTopline;
    // variables
    private BookCommentInfo bookCommentInfo;
    // runtime
    private long mDirtyFlags = -1L;

    public HotBookCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivAuthor = (TextView) bindings[10];
        this.ivMonthVip = (TextView) bindings[9];
        this.ivUserImage = (CircleImageView) bindings[7];
        this.ivYearVip = (TextView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Marker tags are cleared only on the root and the five text views that receive bound
        // strings. The views found by id keep theirs.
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
        this.vwTopline = (View) bindings[6];
        setRootTag(root);
        // Bit 0x2 makes the first pass write the five texts even before any comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            // Id 6 is the only variable accepted; any other id returns false.
            case 6: {
                setBookCommentInfo(( BookCommentInfo) variable);
                return true;
            }
        }
        return false;
    }

    public void setBookCommentInfo(BookCommentInfo bookCommentInfo) {
        this.bookCommentInfo = bookCommentInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Runs after observers are notified, so executeBindings sees the new comment together with
        // bit 0x1.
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
            // The flags are taken and zeroed under one lock, so a comment set during this pass is
            // rebound on the next.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String bookCommentInfoReplys = null;
        String bookCommentInfoTimeAgo = null;
        String bookCommentInfoContent = null;
        String bookCommentInfoNickName = null;
        String bookCommentInfoSupport = null;
        // bookCommentInfo
        final BookCommentInfo bookCommentInfo = this.bookCommentInfo;
        // Example: after invalidateAll with a comment already set, dirtyFlags is 0x2, and 0x2 &
        // 0x3 = 0x2, so the getters run. With a null comment all five strings stay null.
        if (((dirtyFlags & 0x3L) != 0) && (bookCommentInfo != null)) {
            // read bookCommentInfo.replys
            bookCommentInfoReplys = bookCommentInfo.getReplys();
            // read bookCommentInfo.timeAgo
            bookCommentInfoTimeAgo = bookCommentInfo.getTime_ago();
            // read bookCommentInfo.content
            bookCommentInfoContent = bookCommentInfo.getContent();
            // read bookCommentInfo.nickName
            bookCommentInfoNickName = bookCommentInfo.getNick_name();
            // read bookCommentInfo.support
            bookCommentInfoSupport = bookCommentInfo.getSupport();
        }
        // All five views are written from one local reference read once above. The strings
        // therefore come from the same comment object even if the field changes mid-pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, bookCommentInfoContent);
            TextViewBindingAdapter.setText(this.tvNickName, bookCommentInfoNickName);
            TextViewBindingAdapter.setText(this.tvReplys, bookCommentInfoReplys);
            TextViewBindingAdapter.setText(this.tvSupport, bookCommentInfoSupport);
            TextViewBindingAdapter.setText(this.tvTimeAgo, bookCommentInfoTimeAgo);
        }
    }
    public static HotBookCommentBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root tag must match this layout exactly; otherwise a RuntimeException names the tag
        // that was found.
        if (!"layout/item_hot_bookcomment_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HotBookCommentBinding(bindingComponent, root);
    }
}
