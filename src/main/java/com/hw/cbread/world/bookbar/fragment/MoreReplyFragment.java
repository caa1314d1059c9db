/*
 * Shows one top-level comment as a header above a paged list of its sub-replies. It also lets the
 * user like that comment, reply, copy text or open a report page. The post id and the serialized
 * comment come from the arguments read in `initView`; the recycler view is set up before the
 * header is attached. Both reply paths store a target rid and an "@nickname " prefix in fields.
 * The send branch of `onClick` later reads those fields, posts through `replyFirstReply` and then
 * reloads the list with flag -4.
 */
package com.hw.cbread.world.bookbar.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.world.R;
import com.example.world.binding.CommentDetailHeadBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.constants.ReportLinks;
import com.hw.cbread.lib.ui.CommentEditDialog;
import com.hw.cbread.lib.ui.MaxLengthEditText;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.world.bookbar.adapter.MoreReplyAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.MoreReply;
import com.hw.cbread.world.bookbar.entity.PostComment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class MoreReplyFragment extends BaseListFragment<IBookBar, BaseListEntity<MoreReply>, RefreshRecyclerviewBinding> implements View.OnClickListener, ViewEventListener {
    private CommentDetailHeadBinding headBinding;
    private AlertDialog.Builder actionDialog;
    private CommentEditDialog commentDialog;
    private MaxLengthEditText commentEdit;
    /**
     * Filled in with the target user's id whenever a reply dialog opens.
     */
    private String replyUserId;
    /**
     * Every reply path sets this to the header comment's rid, so replies to a sub-reply still
     * attach under the same top-level comment.
     */
    private String replyRid;
    private String replyPrefix;
    /**
     * Holds only the most recent like or reply call; each new request overwrites it.
     */
    private Call<HttpResult<Object>> pendingCall;


    private String postId;
    /**
     * Must be non-null once `initView` has run, because `setupHeader`, `loadData` and every click
     * branch dereference it without a check.
     */
    private PostComment hostPost;

    @Override
    public void onViewEvent(View v, Object data) {
        onMoreReplyClick(v, (MoreReply) data);
    }

    /**
     * The comment travels as a `Serializable` extra, so the fragment works on a deserialized copy.
     */
    public static MoreReplyFragment newInstance(String postid, PostComment data) {
        Bundle args = new Bundle();
        args.putString("postid", postid);
        args.putSerializable("posthost", data);
        MoreReplyFragment fragment = new MoreReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The base setup runs first, so recyclerView exists before the arguments are read and the
        // header is built.
        super.initView();
        Bundle bundle = getArguments();
        // Without arguments, postId and hostPost stay null, and `setupHeader` then fails on
        // hostPost.
        if (bundle != null) {
            postId = bundle.getString("postid");
            hostPost = (PostComment) bundle.getSerializable("posthost");
        }
        // The list needs its LayoutManager before the header is inflated against it.
        initRecyclerView();
        setupHeader();
    }

    private void setupHeader() {
        // The header is inflated with recyclerView as parent only for layout params (attachToRoot
        // is false); `setHeaderView` attaches it afterwards.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.comment_detail_head, recyclerView, false);
        headBinding.setComment(hostPost);

        //设置图片
        ImageLoader.loadUserImage(hostPost.getUser_image(), headBinding.ivUserimage);

        //判断是否点就过
        if (hostPost.is_like()) {
            // The selected state is set explicitly in both branches, so the like icon mirrors
            // is_like.
            headBinding.icLike.setSelected(true);
        } else {
            headBinding.icLike.setSelected(false);
        }
        //作者标记
        if (String.valueOf(hostPost.getIs_landlord()).equals("1")) {
            // `String.valueOf` turns the value into text before comparing, and only an exact "1"
            // shows the author tag.
            headBinding.host.setVisibility(View.VISIBLE);
        } else {
            headBinding.host.setVisibility(View.GONE);
        }

        //点赞 评论 内容
        headBinding.icLike.setOnClickListener(this);
        headBinding.icComment.setOnClickListener(this);
        headBinding.root.setOnClickListener(this);
        recyclerView.setHeaderView(headBinding.getRoot());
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
    public void loadData(int flag, boolean showLoading) {
        // The page size is fixed at 20 and the page number comes from the inherited page field.
        // The `showLoading` argument is not passed on to `request`.
        request(flag, ((IBookBar) api).getMoreReply(UserSession.getUserId(), UserSession.computeSign(), "1", hostPost.getRid(), postId, String.valueOf(20), String.valueOf(page)));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        MoreReplyAdapter mAdapter = new MoreReplyAdapter(dataList);
        // Row events reach `onViewEvent`, which casts the data to `MoreReply` and opens the action
        // menu.
        mAdapter.setListener(this);
        return mAdapter;
    }


    public void onMoreReplyClick(View view, MoreReply data) {
        // A new menu is built on every tap, and the clicked `MoreReply` is captured by the
        // listener.
        actionDialog = new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"回复", "复制", "举报", "取消"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // `which` is the tapped item's index in the array; index 3, the
                                // cancel item, has no case, so choosing it only closes the menu.
                                switch (which) {
                                    case 0://回复
                                        // A fresh edit dialog is created for each reply. The edit
                                        // field is looked up after `show()` because the dialog's
                                        // content view exists only once it has been shown.
                                        commentDialog = new CommentEditDialog(getActivity(), R.style.EditCommentDialog);
                                        commentDialog.setOnClickListener(MoreReplyFragment.this);
                                        commentDialog.show();
                                        commentEdit = (MaxLengthEditText) commentDialog.findViewById(R.id.edt_comment);
                                        commentEdit.setHint("@" + data.getNick_name());
                                        replyUserId = data.getUser_id();//回复在这层
                                        // The reply is addressed to the sub-reply's author through
                                        // the prefix, but the rid stays the header comment's.
                                        replyRid = hostPost.getRid();//回复主评论的id
                                        replyPrefix = "@" + data.getNick_name() + " ";
                                        break;
                                    case 1://复制
                                        copyText(data.getContent());
                                        break;
                                    case 2://举报
                                        startActivity(new Intent("android.intent.action.cbread_webview")
                                                .putExtra("linkurl", ReportLinks.getReportUrl() + "&type=1&report_id=" + data.getId()));
                                        break;
                                }
                            }
                        });
        actionDialog.show();
    }

    private void copyText(String content) {
        // Uses `getActivity()`, so it must only run while the fragment is attached.
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(content);
        ToastUtils.showToast(getString(R.string.copy_offical_addr));
    }

    /**
     * 评论
     */
    private void showCommentDialog() {
        // Same setup as the sub-reply reply case, but it targets the header comment's author and
        // nickname.
        commentDialog = new CommentEditDialog(getActivity(), R.style.EditCommentDialog);
        commentDialog.setOnClickListener(this);
        commentDialog.show();
        commentEdit = (MaxLengthEditText) commentDialog.findViewById(R.id.edt_comment);
        commentEdit.setHint("@" + hostPost.getNick_name());
        replyUserId = hostPost.getUser_id();
        replyRid = hostPost.getRid();
        replyPrefix = "@" + hostPost.getNick_name() + " ";
    }


    public void initRecyclerView() {
        // Sets up the layout manager and adapter here because `initView` needs them in place
        // before the header is added.
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    public void onClick(View v) {
        // One handler serves the header views and the comment dialog's post button, selected by
        // view id.
        int id = v.getId();
        if (id == R.id.ic_like) {//点赞
            // Likes the header comment: the post's pid, the comment author as to_uid, the
            // comment's rid as praise_id, and "2" as type.
            pendingCall = ((IBookBar) api).likeHostPost(UserSession.getUserId(), UserSession.computeSign(), "1", hostPost.getPid(), hostPost.getUser_id(), hostPost.getRid(), "2");
            pendingCall.enqueue(new Callback<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                    // HTTP errors and empty bodies return silently, and `onFailure` is empty, so a
                    // failed like shows nothing and leaves the icon unchanged.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    // The server message is shown as is. The icon is only ever set to selected
                    // here, and each tap sends another like request.
                    ToastUtils.showToast(response.body().getMsg());
                    if (!v.isSelected()) {
                        headBinding.icLike.setSelected(true);
                    }
                    v.setSelected(true);
                }

                @Override
                public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

                }
            });


        } else if (id == R.id.ic_comment) {//评论
            showCommentDialog();
        } else if (id == R.id.ly_content) {
            actionDialog = new AlertDialog.Builder(getActivity())
                    .setItems(new String[]{"回复", "复制", "举报", "取消"},
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0://回复层
                                            showCommentDialog();
                                            break;
                                        case 1://复制整块评论
                                            copyText(hostPost.getContent());
                                            break;
                                        case 2://举报
                                            startActivity(new Intent("android.intent.action.cbread_webview")
                                                    .putExtra("linkurl", ReportLinks.getReportUrl() + "&type=1&report_id=" + hostPost.getRid()));
                                            break;
                                    }
                                }
                            });
            actionDialog.show();
        } else if (id == R.id.edt_comment_post) {
            // Reads the field from the most recently opened dialog, which is the one whose post
            // button triggered this branch.
            String content = commentEdit.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                // Sends the stored rid and prefix with the typed text; the to_uid is always the
                // header comment's author.
                pendingCall = ((IBookBar) api).replyFirstReply(UserSession.getUserId(), UserSession.computeSign(), "1", hostPost.getBid(), hostPost.getPid(), hostPost.getUser_id(), replyRid, replyPrefix + content);
                pendingCall.enqueue(new Callback<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                        // "评论成功" (comment posted) appears only when a body exists and its flag is
                        // true. The list reloads with flag -4 and no loading indicator in either
                        // case, as long as a response arrived.
                        ToastUtils.showToast(response.body() != null && response.body().isFlag() ? "评论成功" : "评论失败");
                        loadData(-4, false);
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                        // On a network failure only the toast appears; the list is not reloaded.
                        ToastUtils.showToast("评论失败");
                    }
                });
            } else {
                ToastUtils.showToast(getString(R.string.tv_comment_not_null));
            }
            // The dialog closes whether or not text was entered, so empty input closes it after
            // the "must not be empty" toast.
            commentDialog.dismiss();
        }

    }
}
