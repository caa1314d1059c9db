/*
 * Lists the comments on one book for a given type and lets the user reply to them or pin them.
 * loadData fetches the list through ICreationApi; the adapter reports taps on a comment and,
 * through CommentListener, taps on a nested reply. Either tap opens a CommentEditDialog and stores
 * the reply target in replyNickname, replyFid and replyToUid. The dialog's post button then comes
 * back to onClick, which uploads the text under flag -8. handleResult shows a toast for flags -8
 * and -9, and an empty list adds a status layout whose retry reloads.
 */
package com.hw.cbread.creation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.activity.MoreCommentActivity;
import com.hw.cbread.creation.adapter.CommentAdapter;
import com.hw.cbread.creation.entity.CommentInfo;
import com.hw.cbread.creation.entity.StoreyInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.CommentEditDialog;
import com.hw.cbread.lib.ui.MaxLengthEditText;
import com.hw.cbread.lib.utils.ToastUtils;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

import java.util.HashMap;

public class BookCommentFragment extends BaseListFragment<ICreationApi, BaseListEntity<CommentInfo>, RefreshRecyclerviewBinding> implements View.OnClickListener, ViewEventListener {

    private CommentEditDialog commentDialog;
    /**
     * Reply target captured when a dialog opens and read when the post button is pressed; each new
     * dialog overwrites all three.
     */
    private String replyFid, replyNickname, commentText, replyToUid;
    private CommentAdapter commentAdapter;
    private String type;
    private String bookId;

    @Override
    public void onApiSuccess(int flag, Object result) {
        handleResult(flag, (BaseListEntity) result);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        handleItemClick(view, (CommentInfo) data);
    }

    public static BookCommentFragment newInstance(String type, String bookId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("bookid", bookId);
        BookCommentFragment fragment = new BookCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            bookId = bundle.getString("bookid");
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int flag, boolean showDialog) {
        // The session user id and signature go with each request, together with the book id and
        // comment type from the arguments.
        request(flag, ((ICreationApi) api).getCommentData(UserSession.getUserId(), UserSession.computeSign(), bookId, type), showDialog);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        // The adapter is kept in a field and rebuilt on every call, so it and its listeners always
        // belong to the latest createAdapter call.
        commentAdapter = new CommentAdapter(getActivity(), dataList);
        commentAdapter.setListener(this);
        commentAdapter.setCommentListener(new CommentAdapter.CommentListener() {
            @Override
            public void onStoreyClick(String fid, StoreyInfo data) {
                // Tapping a nested reply sets fid to the id of the parent comment given by the
                // adapter and aims the reply at that reply's author.
                commentDialog = new CommentEditDialog(getActivity(), R.style.EditCommentDialog, "@" + data.getNick_name());
                commentDialog.setPostClickListener(BookCommentFragment.this);
                commentDialog.show();
                replyNickname = data.getNick_name();
                replyFid = fid;
                replyToUid = data.getUser_id();
            }
        });
        return commentAdapter;
    }

    @Override
    public void handleResult(int flag, BaseListEntity result) {
        super.handleResult(flag, result);
        // The flags match the request calls in this class: -8 for posting a comment, -9 for
        // pinning.
        switch (flag) {
            case -8:
                ToastUtils.showToast("评论成功");
                // The dialog may already be gone, or may never have been created, by the time the
                // result arrives, so it is checked before dismissing.
                if (commentDialog != null && commentDialog.isShowing()) {
                    commentDialog.dismiss();
                }
                break;
            case -9:
                ToastUtils.showToast("置顶成功");
                break;
        }
    }

    /**
     * One handler serves three views in a comment row; the view id picks replying, pinning or
     * opening the full thread.
     */
    public void handleItemClick(View v, CommentInfo data) {
        int i = v.getId();
        if (i == R.id.ic_comment) {
            commentDialog = new CommentEditDialog(getActivity(), R.style.EditCommentDialog, "@" + data.getNick_name());
            commentDialog.setPostClickListener(BookCommentFragment.this);
            commentDialog.setPostClickListener(this);
            commentDialog.show();
            replyNickname = data.getNick_name();
            replyFid = data.getId();
            replyToUid = data.getUser_id();
        }
        if (i == R.id.ic_top) {
            // The pin is shown in the row at once, before the server answers: the item is marked
            // top, the host badge under the row's grandparent is shown and the pin button is
            // hidden.
            request(-9, ((ICreationApi) api).setCommentTop(UserSession.getUserId(), UserSession.computeSign(), data.getId()));
            data.setTop(true);
            ((RelativeLayout) v.getParent().getParent()).findViewById(R.id.host).setVisibility(View.VISIBLE);
            ((RelativeLayout) v.getParent().getParent()).findViewById(R.id.ic_top).setVisibility(View.GONE);
        }
        if (i == R.id.ly_content) {
            Intent i2 = new Intent(getActivity(), MoreCommentActivity.class);
            i2.putExtra("comment_reply", data.getId());
            // The whole CommentInfo is sent to MoreCommentActivity together with its id and the
            // book id.
            i2.putExtra("comment_first", data);
            i2.putExtra("bookid", bookId);
            startActivity(i2);
        }

    }

    /**
     * Builds the upload body; fid and to_uid come from the reply target, so the text is posted
     * under the chosen comment.
     */
    private HashMap<String, String> buildCommentParams(String commentText, String replyNickname, String replyFid, String replyTo_uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.computeSign());
        params.put("book_id", bookId);
        params.put("nick_name", replyNickname);
        params.put("content", commentText);
        params.put("fid", replyFid);
        params.put("to_uid", replyTo_uid);
        return params;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // This is only reached from the dialog's post button, which is wired up only after
        // commentDialog is created, so the dialog exists here.
        if (i == R.id.edt_comment_post) {
            MaxLengthEditText editText = (MaxLengthEditText) commentDialog.findViewById(R.id.edt_comment);
            commentText = editText.getText().toString();
            request(-8, ((ICreationApi) api).uploadComment(buildCommentParams(commentText, replyNickname, replyFid, replyToUid)));
        }
    }

    @Override
    public void onEmptyData() {
        // The status layout is built on the first empty result and reused later; showContent is
        // then called on it.
        getApiClass();
        statusLayout.showContent();
    }

    private StatusLayoutManager statusLayout;

    /**
     * Builds the empty and error status views once and puts them at index 1 of the list container;
     * retry reloads with flag -1 and shows the progress dialog.
     */
    private void getApiClass() {
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(getActivity())
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadData(-1, true);
                        }
                    }).build();
            ((RefreshRecyclerviewBinding) (binding)).container.addView(statusLayout.getRootView(), 1);
        }
    }
}
