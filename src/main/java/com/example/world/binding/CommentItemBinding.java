/*
 * Fills one post-comment row from a PostComment and sends taps on five of its views to the
 * handler. Setting the comment or the handler marks a dirty bit under the lock and requests a
 * rebind. executeBindings takes and clears the bits together, rewrites the six text views when the
 * comment changed or everything was invalidated, and attaches the five listeners only on a full
 * invalidate. Each of the five callback ids ends in the same handleCommentAction call with the
 * clicked view and the current comment, so the view is what tells the actions apart. Avatar, host,
 * the divider line and the two more-comment views are found but never written here.
 */
package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.world.R;
import com.hw.cbread.lib.ui.CircleImageView;
import com.hw.cbread.world.bookbar.entity.PostComment;
import com.hw.cbread.world.bookbar.fragment.PostHostFragment;

/**
 * Binds one post-comment row: six text fields come from the comment, and five clickable views all
 * lead to the handler's handleCommentAction, which tells them by their ids in item_comment_list:
 * the row (ly_content), first_layout, ic_comment and ic_like; the like layout has none.
 */
public class CommentItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private PostHostFragment handler;
    private PostComment comment;
    // flag 1: handler, 2: comment, 4: click listener setup
    private long dirtyFlags = -1;
    public final TextView content;
    public final CircleImageView avatar;
    public final View lineHorizontal;
    public final RelativeLayout replyLayout;
    public final LinearLayout moreComment;
    public final TextView moreReply;
    public final LinearLayout likeLayout;
    public final TextView sortId;
    public final TextView replyCount;
    public final TextView likeCount;
    public final TextView nickName;
    public final TextView submitTime;
    public final ImageView likeIcon;
    public final ImageView replyIcon;
    public final TextView host;
    public final RelativeLayout root;
    private final View.OnClickListener replyClickListener;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener moreCommentClickListener;
    private final View.OnClickListener avatarClickListener;

    static {
        viewsWithIds.put(R.id.line_horizontal, 11);
        viewsWithIds.put(R.id.iv_userimage, 12);
        // The host id is read from com.hw.cbread.R, while the other four ids come from this
        // module's R class.
        viewsWithIds.put(com.hw.cbread.R.id.host, 13);
        viewsWithIds.put(R.id.more_comment, 14);
        viewsWithIds.put(R.id.more_reply, 15);
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Sixteen slots: 0 to 10 are the tagged views set up below, and 11 to 15 are the five ids
        // listed in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, rootView, 16, includes, viewsWithIds);
        this.content = (TextView) bindings[5];
        this.content.setTag(null);
        this.root = (RelativeLayout) bindings[1];
        this.root.setTag(null);
        this.host = (TextView) bindings[13];
        this.likeIcon = (ImageView) bindings[7];
        this.likeIcon.setTag(null);
        this.replyIcon = (ImageView) bindings[9];
        this.replyIcon.setTag(null);
        this.avatar = (CircleImageView) bindings[12];
        this.lineHorizontal = (View) bindings[11];
        this.replyLayout = (RelativeLayout) bindings[0];
        this.replyLayout.setTag(null);
        this.moreComment = (LinearLayout) bindings[14];
        this.moreReply = (TextView) bindings[15];
        this.likeLayout = (LinearLayout) bindings[6];
        this.likeLayout.setTag(null);
        this.sortId = (TextView) bindings[3];
        this.sortId.setTag(null);
        this.replyCount = (TextView) bindings[8];
        this.replyCount.setTag(null);
        this.likeCount = (TextView) bindings[10];
        this.likeCount.setTag(null);
        this.nickName = (TextView) bindings[2];
        this.nickName.setTag(null);
        this.submitTime = (TextView) bindings[4];
        this.submitTime.setTag(null);
        setRootTag(rootView);
        // Each listener carries the id that comes back as sourceId. Which view receives which id
        // is settled in executeBindings, not by these field names.
        this.replyClickListener = new OnClickListener(this, 2);
        this.itemClickListener = new OnClickListener(this, 1);
        this.likeClickListener = new OnClickListener(this, 4);
        this.moreCommentClickListener = new OnClickListener(this, 3);
        this.avatarClickListener = new OnClickListener(this, 5);
        // Leaves only bit 4 set, so the first pass both attaches all five listeners and writes the
        // six texts, with null while no comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than ORing, so any pending handler or comment bit is dropped. This
            // loses nothing, since text mask 6 contains bit 4 and the handler is only read on
            // click.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true when only the handler bit is pending, though that pass changes no view.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 19 takes the comment and 27 the handler; other ids return false and leave the fields
        // alone.
        switch (variableId) {
            case 19:
                setComment((PostComment) variable);
                break;
            case 27:
                setHandler((PostHostFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHandler(PostHostFragment Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * notifyPropertyChanged(19) tells observers of this binding about the new comment;
     * requestRebind then schedules executeBindings to apply it.
     */
    public void setComment(PostComment Comment) {
        this.comment = Comment;
        synchronized (this) {
            this.dirtyFlags |= 2;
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
        synchronized (this) {
            // Taken and cleared in one locked step, so a setter that runs meanwhile raises its bit
            // for a later pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String commentReliyNum = null;
        String commentSortidStr = null;
        PostHostFragment handler = this.handler;
        String commentLikeNum = null;
        String commentNickName = null;
        String commentSubmitTime = null;
        PostComment comment = this.comment;
        String commentContent = null;
        // Mask 6 means bit 2 (comment) or bit 4 (invalidate). With a null comment all six strings
        // stay null and the texts are still written with them. Example: setHandler alone gives
        // flags 1; 6 & 1 and 4 & 1 are both 0, so the pass touches no view.
        if ((6 & dirtyFlags) != 0) {
            if (comment != null) {
                commentReliyNum = comment.getReliy_num();
                commentSortidStr = comment.getSortidStr();
                commentLikeNum = comment.getLike_num();
                commentNickName = comment.getNick_name();
                commentSubmitTime = comment.getSubmit_time();
                commentContent = comment.getContent();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.content, commentContent);
            TextViewBindingAdapter.setText(this.sortId, commentSortidStr);
            TextViewBindingAdapter.setText(this.replyCount, commentReliyNum);
            TextViewBindingAdapter.setText(this.likeCount, commentLikeNum);
            TextViewBindingAdapter.setText(this.nickName, commentNickName);
            TextViewBindingAdapter.setText(this.submitTime, commentSubmitTime);
        }
        // Mapping by callback id: root gets 2, likeIcon 4, replyIcon 5, replyLayout (slot 0) 1,
        // and likeLayout 3. The listeners are fixed objects, so attaching them once per full
        // invalidate is enough.
        if ((4 & dirtyFlags) != 0) {
            this.root.setOnClickListener(this.replyClickListener);
            this.likeIcon.setOnClickListener(this.likeClickListener);
            this.replyIcon.setOnClickListener(this.avatarClickListener);
            this.replyLayout.setOnClickListener(this.itemClickListener);
            this.likeLayout.setOnClickListener(this.moreCommentClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasHandler = false;
        PostHostFragment handler;
        PostComment comment;
        // Cases 1 to 5 are identical. Each reads the current handler and comment, calls
        // handleCommentAction with the clicked view when a handler exists, and otherwise drops the
        // tap; a null comment is passed on as is. Any other id does nothing.
        switch (sourceId) {
            case 1:
                handler = this.handler;
                comment = this.comment;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.handleCommentAction(callbackArg_0, comment);
                    return;
                }
                return;
            case 2:
                handler = this.handler;
                comment = this.comment;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.handleCommentAction(callbackArg_0, comment);
                    return;
                }
                return;
            case 3:
                handler = this.handler;
                comment = this.comment;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.handleCommentAction(callbackArg_0, comment);
                    return;
                }
                return;
            case 4:
                handler = this.handler;
                comment = this.comment;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.handleCommentAction(callbackArg_0, comment);
                    return;
                }
                return;
            case 5:
                handler = this.handler;
                comment = this.comment;
                if (handler != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    handler.handleCommentAction(callbackArg_0, comment);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static CommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_comment_list tag; otherwise a RuntimeException quoting the
        // tag is thrown.
        if ("layout/item_comment_list_0".equals(view.getTag())) {
            return new CommentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
