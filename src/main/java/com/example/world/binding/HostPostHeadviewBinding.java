/*
 * Fills a post header from a HostPost. The constructor locates seventeen views, stores them in
 * fields and asks for a full first pass. setHostPost stores the post and marks it dirty, and
 * executeBindings then copies six strings from the post into six text views. The dirtyFlags field
 * is shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and each of them
 * touches it only under the object lock. Bit 0x1 means the post changed and bit 0x2 means
 * everything must be redrawn. The views in slots 7 to 16 (spinner, web view, image, lines and
 * others) are only located and exposed, for callers to fill themselves.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.entity.HostPost;

public class HostPostHeadviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 7 to 16 come from this
     * table, while slots 0 to 6 are the root and the six text views written in executeBindings.
     */
    private static final SparseIntArray viewsById = new SparseIntArray();

    private HostPost hostPost;
    public final CircleImageView userImage;
    public final View lineHorizontal;
    public final View lineHorizontals;
    public final RelativeLayout lyBarIntro;
    private final LinearLayout layoutRoot;
    public final TextView officialAccount;
    public final TextView onlyHost;
    public final Spinner spinner;
    public final TextView barDescription;
    public final TextView barName;
    public final TextView readNum;
    public final TextView title;
    public final TextView commentNum;
    public final TextView replyAttention;
    public final TextView submitTime;
    public final TextView nickName;
    public final WebView barContent;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. The
     * constructor's invalidateAll then narrows it to the full-redraw bit 0x2.
     */
    private long dirtyFlags = -1;

    static {
        viewsById.put(R.id.ly_bar_intro, 7);
        viewsById.put(R.id.iv_userimage, 8);
        viewsById.put(R.id.official_account, 9);
        viewsById.put(R.id.tv_reply_attention, 10);
        viewsById.put(R.id.tv_bar_read_num, 11);
        viewsById.put(R.id.web_bar_content, 12);
        viewsById.put(R.id.line_horizontal, 13);
        viewsById.put(R.id.line_horizontals, 14);
        viewsById.put(com.hw.cbread.R.id.only_host, 15);
        viewsById.put(R.id.spinner, 16);
    }

    public HostPostHeadviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 is the slot count, one more than the highest slot used, 16 for the spinner.
        Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsById);
        this.userImage = (CircleImageView) bindings[8];
        this.lineHorizontal = (View) bindings[13];
        this.lineHorizontals = (View) bindings[14];
        this.lyBarIntro = (RelativeLayout) bindings[7];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clears the locating tag on the root; the six text views filled later get the same
        // treatment below.
        this.layoutRoot.setTag(null);
        this.officialAccount = (TextView) bindings[9];
        this.onlyHost = (TextView) bindings[15];
        this.spinner = (Spinner) bindings[16];
        this.barDescription = (TextView) bindings[2];
        this.barDescription.setTag(null);
        this.barName = (TextView) bindings[1];
        this.barName.setTag(null);
        this.readNum = (TextView) bindings[11];
        this.title = (TextView) bindings[5];
        this.title.setTag(null);
        this.commentNum = (TextView) bindings[6];
        this.commentNum.setTag(null);
        this.replyAttention = (TextView) bindings[10];
        this.submitTime = (TextView) bindings[4];
        this.submitTime.setTag(null);
        this.nickName = (TextView) bindings[3];
        this.nickName.setTag(null);
        this.barContent = (WebView) bindings[12];
        setRootTag(root);
        // Requests a first full pass so the text views are filled even if setHostPost is never
        // called; with no post they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a pending 0x1 need not be kept, because 0x2 alone already
            // passes the 0x3 test in executeBindings.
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
        // Id 31 routes to setHostPost, and any other id returns false so the caller knows the
        // variable does not belong here. A value of another class throws ClassCastException at the
        // cast.
        switch(variableId) {
            case 31:
                setHostPost((HostPost) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHostPost(HostPost hostPost) {
        // The field is written outside the lock; the pass scheduled below reads whichever post was
        // set last.
        this.hostPost = hostPost;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Observers of id 31 are told first, then a pass is scheduled rather than run at once, so
        // several calls before it only set the same bit again.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them in one locked step, so a setter that runs after this
            // point leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hostPostCommentNumStr = null;
        String hostPostTitle = null;
        String hostPostNickName = null;
        String hostPostSubmitTime = null;
        String hostPostBarName = null;
        String hostPostBarDescription = null;
        HostPost hostPost = this.hostPost;

        // The 0x3 mask is true when the post was replaced (0x1) or a full redraw was asked (0x2).
        // For example, after the constructor the flags are 2, and 2 & 3 = 2, so all six strings
        // are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null post the six strings stay null, and the views below are cleared.
                if (hostPost != null) {
                    // read hostPost.comment_numStr
                    hostPostCommentNumStr = hostPost.getComment_numStr();
                    // read hostPost.title
                    hostPostTitle = hostPost.getTitle();
                    // read hostPost.nick_name
                    hostPostNickName = hostPost.getNick_name();
                    // read hostPost.submit_time
                    hostPostSubmitTime = hostPost.getSubmit_time();
                    // read hostPost.bar_name
                    hostPostBarName = hostPost.getBar_name();
                    // read hostPost.bar_description
                    hostPostBarDescription = hostPost.getBar_description();
                }
        }
        // Uses the same mask as the read above, so views are written only when their strings were
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.barDescription, hostPostBarDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.barName, hostPostBarName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, hostPostTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentNum, hostPostCommentNumStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitTime, hostPostSubmitTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, hostPostNickName);
        }
    }
    public static HostPostHeadviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this header's layout tag. A view from another layout, or one with no
        // tag, makes this throw, and the message shows the tag that was found.
        if (!"layout/hostpost_headview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HostPostHeadviewBinding(bindingComponent, view);
    }
}
