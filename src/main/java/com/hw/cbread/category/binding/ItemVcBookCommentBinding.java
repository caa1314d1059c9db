/*
 * Binds one comment row by copying the nickname and comment text from a VCBookCommentInfo into two
 * TextViews. The avatar, time, score row, five star images, score text and top line are only
 * located and exposed as public fields, so callers must fill them directly. setComment (or
 * setVariable with id 19) stores the comment, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock before it writes to the
 * views. Create instances through bind on a root view whose tag names this layout.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.category.entity.VCBookCommentInfo;
import com.hw.cbread.lib.ui.CircleImageView;

public class ItemVcBookCommentBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 0–2 are missing here
     * because the root, nickname and content views are found through their binding tags instead of
     * by id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vw_topline, 3);
        viewIdMap.put(R.id.iv_comment_usercover, 4);
        viewIdMap.put(R.id.ly_username, 5);
        viewIdMap.put(R.id.tv_comment_time, 6);
        // This id is read from the com.hw.cbread R class, unlike the others, which come from the
        // category module's R.
        viewIdMap.put(com.hw.cbread.R.id.ly_score_content, 7);
        viewIdMap.put(R.id.iv_scorestar1, 8);
        viewIdMap.put(R.id.iv_scorestar2, 9);
        viewIdMap.put(R.id.iv_scorestar3, 10);
        viewIdMap.put(R.id.iv_scorestar4, 11);
        viewIdMap.put(R.id.iv_scorestar5, 12);
        viewIdMap.put(R.id.tv_voicescore, 13);
    }

    public final CircleImageView userCover;

    private final RelativeLayout rootLayout;

    public final TextView contentText;

    public final TextView timeText;

    public final LinearLayout scoreContent;

    public final ImageView scoreStar1;

    public final ImageView scoreStar2;

    public final ImageView scoreStar3;

    public final ImageView scoreStar4;

    public final ImageView scoreStar5;

    public final TextView nickNameText;

    public final LinearLayout usernameLayout;

    public final TextView voiceScoreText;

    public final View topLineView;

    private VCBookCommentInfo comment;

    /**
     * Bit 0x2 marks a new comment and bit 0x4 marks a full rebind. The initial -1 makes everything
     * dirty until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public ItemVcBookCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 14 slots are the root at 0, the nickname at 1, the content at 2 and the eleven
        // id-mapped views at 3–13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14,
                includedLayouts, viewIdMap);
        this.userCover = (CircleImageView) bindings[4];
        this.scoreStar1 = (ImageView) bindings[8];
        this.scoreStar2 = (ImageView) bindings[9];
        this.scoreStar3 = (ImageView) bindings[10];
        this.scoreStar4 = (ImageView) bindings[11];
        this.scoreStar5 = (ImageView) bindings[12];
        this.scoreContent = (LinearLayout) bindings[7];
        this.usernameLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags once the views are found leaves no binding markers on the root,
        // content and nickname views.
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.nickNameText = (TextView) bindings[1];
        this.nickNameText.setTag(null);
        this.voiceScoreText = (TextView) bindings[13];
        this.topLineView = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this reset from racing with a setter or with executeBindings reading and
        // clearing the flags.
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 19 and 27 report success, but only 19 stores anything. Any other id returns false so
        // the caller knows the variable does not belong to this layout.
        switch (variableId) {
            case 19:
                setComment((VCBookCommentInfo) variable);
                break;
            case 27:
                // accepted, but not used by this layout
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setComment(VCBookCommentInfo comment) {
        // A null comment is allowed; the next pass then blanks both text views.
        this.comment = comment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this never reacts to a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means that a setter running during the view
            // writes below sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String commentNickName = null;
        com.hw.cbread.category.entity.VCBookCommentInfo comment = this.comment;
        java.lang.String commentContent = null;

        // The 0x6 mask matches a new comment or a full rebind. For example, after setComment the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so both texts are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {


            if (comment != null) {
                // read comment.nick_name
                commentNickName = comment.getNick_name();
                // read comment.content
                commentContent = comment.getContent();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, commentContent);
            TextViewBindingAdapter.setText(this.nickNameText, commentNickName);
        }
    }

    public static ItemVcBookCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout was inflated with; any other tag, including null,
        // throws.
        if (!"layout/item_vcbookcomment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVcBookCommentBinding(bindingComponent, view);
    }
}
