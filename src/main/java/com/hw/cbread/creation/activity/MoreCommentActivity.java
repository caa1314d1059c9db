/*
 * Shows a first-level comment as the list header with its replies as the list, loaded with
 * getSecondCommentData for the comment_reply id. A reply can target the first comment or any
 * listed reply: opening the dialog records the target's nickname and user id, and the dialog's
 * post button comes back through onClick, which uploads the text with flag -8. The header's pin
 * button sends flag -9. handleResult first passes every result to the base class, then shows
 * feedback for -8 and -9.
 */
package com.hw.cbread.creation.activity;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.adapter.MoreStoreyAdapter;
import com.hw.cbread.creation.binding.ItemCommentReplyBinding;
import com.hw.cbread.creation.entity.CommentInfo;
import com.hw.cbread.creation.entity.StoreyInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.CommentEditDialog;
import com.hw.cbread.lib.ui.MaxLengthEditText;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.HashMap;

/**
 * 説明: 更多评论
 */

public class MoreCommentActivity extends BaseRecyclerViewActivity<ICreationApi, BaseListEntity<StoreyInfo>> implements View
        .OnClickListener, ViewEventListener {


    ItemCommentReplyBinding binding;
    private String commentReplyId;
    private String bookId;
    /**
     * Read from the comment_first extra; initView dereferences it, so the extra is required.
     */
    private CommentInfo firstComment;
    private CommentEditDialog replyDialog;
    /**
     * Together with replyToUserId, set whenever a reply dialog opens and read at post time, so the
     * most recently opened dialog decides the target.
     */
    private String replyToNickName;
    private String replyToUserId;
    private StatusLayoutManager statusLayout;
    private String replyContent;

    @Override
    public void onApiSuccess(int flag, Object data) {
        // The data is cast to BaseListEntity and goes through the same handleResult as the list
        // results.
        handleResult(flag, (BaseListEntity) data);
    }

    @Override
    protected void initLayout() {
        commentReplyId = getIntent().getStringExtra("comment_reply");
        bookId = getIntent().getStringExtra("bookid");
        firstComment = (CommentInfo) getIntent().getSerializableExtra("comment_first");
        // Reuses the activity_author_notice layout, which must provide the headBar and ly_content
        // views used below.
        setContentView(R.layout.activity_author_notice); //引用activity_author_notice.xml这个布局
    }

    @Override
    protected void initView() {
        super.initView();
        HeadBar headBar = (HeadBar) findViewById(R.id.headBar);
        headBar.setTitle("更多回复");

        // Inflated with no parent because its root becomes the recycler view's header.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_comment_reply,
                null, false);
        binding.setComment(firstComment);
        ImageLoader.loadUserImage(firstComment.getUser_image(), binding.ivUserImage);
        // The host marker shows only when the first comment is pinned; a successful pin request
        // also shows it in handleResult.
        if (firstComment.isTop()) {
            binding.host.setVisibility(View.VISIBLE);
        } else {
            binding.host.setVisibility(View.GONE);
        }
        binding.icComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is the post listener, so the dialog's post button reaches onClick,
                // which reads this dialog's edit field.
                replyDialog = new CommentEditDialog(MoreCommentActivity.this, R.style
                        .EditCommentDialog, "@" + firstComment.getNick_name());
                replyDialog.setPostListener(MoreCommentActivity.this);
                replyDialog.show();
                replyToNickName = firstComment.getNick_name();
                replyToUserId = firstComment.getUser_id();

            }
        });
        binding.icTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag -9 sends the result to case -9 in handleResult.
                request(-9, ((ICreationApi) api).setCommentReplyTop(UserSession.getUserId(), UserSession.computeSign(),firstComment.getId()));
            }
        });

        recyclerView.setHeaderView(binding.getRoot());
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // The tag is passed through as the flag, and the retry in the status overlay uses -1.
        request(tag,((ICreationApi)api).getSecondCommentData(UserSession.getUserId(), UserSession.computeSign(), commentReplyId),isLoading);

    }

    @Override
    public BaseBindingAdapter createAdapter() {
        MoreStoreyAdapter adapter = new MoreStoreyAdapter(dataList);
        adapter.setListener(this);

        return adapter;
    }

    @Override
    public void onViewEvent(View view, Object data) {
        showReplyDialog(view, (StoreyInfo) data);
    }

    /**
     * The reply target is the tapped reply's author, while the upload still uses the first
     * comment's id as fid.
     */
    public void showReplyDialog(View view, StoreyInfo data) {
        replyDialog = new CommentEditDialog(this, R.style
                .EditCommentDialog, "@" + data.getNick_name());
        replyDialog.setPostListener(this);
        replyDialog.show();
        replyToNickName = data.getNick_name();
        replyToUserId = data.getUser_id();
    }


    //这是post第二级回复，即在评论这个基础上回复
    private HashMap<String, String> buildReplyParams(String content, String nickname, String
            commentId, String toUserId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", UserSession.getUserId());
        hashMap.put("user_sign", UserSession.computeSign());
        hashMap.put("book_id", bookId);
        hashMap.put("nick_name", nickname);
        hashMap.put("content", content);
        // fid is always the first-level comment id from onClick, so a reply to a reply still
        // attaches to that comment, and to_uid names the user being answered.
        hashMap.put("fid", commentId);
        hashMap.put("to_uid", toUserId);
        return hashMap;
    }


    @Override
    public void handleResult(int flag, BaseListEntity data) {
        // The base handling runs first for every flag, including the -8 post and -9 pin results.
        super.handleResult(flag, data);
        switch (flag) {
            case -9:
                binding.host.setVisibility(View.VISIBLE);
                ToastUtils.showToast("置顶成功");
                break;
            case -8:
                ToastUtils.showToast("评论成功");
                // The dialog is dismissed only if it is still showing, so a post whose dialog was
                // already closed just shows the toast.
                if (replyDialog != null && replyDialog.isShowing()) {
                    replyDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void onEmptyData() {
        initStatusLayout();
        statusLayout.showEmpty();
    }

    private void initStatusLayout() {
        // Built at most once and added at index 1 of ly_content; retry reloads with tag -1 and a
        // loading indicator.
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadData(-1, true);
                        }
                    }).build();
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ly_content);
            frameLayout.addView(statusLayout.getRootView(), 1);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the dialog's post button is handled; replyDialog must already exist because its
        // edit field is read here.
        if (v.getId() == R.id.edt_comment_post) {
            MaxLengthEditText editText = (MaxLengthEditText) replyDialog.findViewById(R.id
                    .edt_comment);
            replyContent = editText.getText().toString();

            // For example, replying to a reply by user 7 named A sends nick_name A, to_uid 7 and
            // fid set to commentReplyId.
            request(-8, ((ICreationApi) api).uploadCommentReply(buildReplyParams
                    (replyContent, replyToNickName, commentReplyId, replyToUserId)));
        }
    }
}
