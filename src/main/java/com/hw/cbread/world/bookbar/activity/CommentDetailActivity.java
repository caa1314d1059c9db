/*
 * Shows one post comment passed in the intent, with its reply and like counts, and embeds a
 * MoreReplyFragment for its replies. One click listener handles opening the reply dialog, liking,
 * sharing and sending a reply. initLayout must run before initView and initData, because they use
 * the binding and api2 it creates. initView must run before initData, which hands hostPost to the
 * fragment. Opening the reply dialog sets commentInput, replyRid and replyPrefix, which the send
 * button then reads.
 */
package com.hw.cbread.world.bookbar.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.example.world.R;
import com.example.world.binding.ActivityCommentDetailBinding;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.CommentEditDialog;
import com.hw.cbread.lib.ui.MaxLengthEditText;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.PostComment;
import com.hw.cbread.world.bookbar.fragment.MoreReplyFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentDetailActivity extends BaseNetActivity<IBookBar, Object> implements View.OnClickListener {
	ActivityCommentDetailBinding binding;
	private CommentEditDialog commentDialog;
	private ShareDialog shareDialog;
	private PostComment hostPost;
	private MaxLengthEditText commentInput;
	private String replyRid, replyPrefix;
	private String userId;
	/**
	 * Holds the most recent like or reply request; each click overwrites it.
	 */
	private Call<HttpResult<Object>> call;
	private IBookBar api2;

	@Override
	public void onClick(View view) {
		int vid = view.getId();
		if (vid == R.id.add_comment) {
			// A new dialog is built on every tap with this activity as its click listener, so the
			// dialog's send button comes back through onClick as edt_comment_post.
			commentDialog = new CommentEditDialog(this, R.style.EditCommentDialog);
			commentDialog.setClickListener(this);
			commentDialog.show();
			commentInput = (MaxLengthEditText) commentDialog.findViewById(R.id.edt_comment);
			commentInput.setHint("@" + hostPost.getNick_name());
			replyRid = hostPost.getRid();
			// For nick name "Ann" the hint is "@Ann", and typed text "hi" is later sent as "@Ann
			// hi".
			replyPrefix = "@" + hostPost.getNick_name() + " ";
		} else if (vid == R.id.ly_like) {
			call = api2.likeHostPost(UserSession.getUserId(), UserSession.computeSign(), "1", hostPost.getPid(), hostPost.getUser_id(), hostPost.getRid(), "2");
			call.enqueue(new Callback<HttpResult<Object>>() {

				@Override
				public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
					// The message is shown only when the response carries a body.
					if (response.body() != null) {
						ToastUtils.showToast(response.body().getMsg());
					}
					// The like icon is marked selected for any response, with or without a body;
					// onFailure leaves it unchanged.
					view.setSelected(true);
				}

				@Override
				public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

				}
			});
		} else if (vid == R.id.iv_share) {
			// The share dialog is built on the first tap and reused on later taps.
			if (shareDialog == null) {
				ShareInfo info = new ShareInfo();
				info.setContent(getString(com.hw.cbread.share.R.string.task_share));
				info.setType(1);
				shareDialog = new ShareDialog(this, info);
			}
			shareDialog.show();
		} else if (vid == R.id.edt_comment_post) {
			String commentStr = commentInput.getText().toString();
			// Empty text sends nothing and only shows a toast; either way the dialog is dismissed
			// below.
			if (!TextUtils.isEmpty(commentStr)) {
				call = api2.replyFirstReply(UserSession.getUserId(), UserSession.computeSign(), "1", hostPost.getBid(), hostPost.getPid(), hostPost.getUser_id(), replyRid, replyPrefix + commentStr);
				call.enqueue(new Callback<HttpResult<Object>>() {
					@Override
					public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
						// Success needs both a body and its flag; a missing body counts as
						// failure.
						if (response.body() != null && response.body().isFlag()) {
							ToastUtils.showToast("评论成功");
						} else {
							ToastUtils.showToast("评论失败");
						}
					}

					@Override
					public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
						ToastUtils.showToast("评论失败");
					}
				});
			} else {
				ToastUtils.showToast(getString(R.string.tv_comment_not_null));
			}
			commentDialog.dismiss();
		}
	}


	@Override
	protected void initLayout() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_detail);
		api2 = ApiFactory.create(IBookBar.class);
	}

	@Override
	protected void initView() {
		// hostPost comes from the "bookbarid" extra and userId from "userId"; the like image is
		// preselected when the post is already liked.
		hostPost = (PostComment) getIntent().getSerializableExtra("bookbarid");
		userId = getIntent().getStringExtra("userId");
		binding.tvCommentNum.setText(hostPost.getReliy_num());
		binding.tvCollectionNum.setText(hostPost.getLike_num());
		if(hostPost.is_like()){
			binding.imageLike.setSelected(true);
		}
	}

	@Override
	protected void initData() {
		// The fragment gets userId as its first argument along with the host post, and the click
		// listeners are set after it is attached.
		showPostFragment(userId ,hostPost);
		binding.addComment.setOnClickListener(this);
		binding.lyLike.setOnClickListener(this);
		binding.ivShare.setOnClickListener(this);
	}

	// Shows the reply list in the content area
	private void showPostFragment(String postIdStr, PostComment hostPost) {
		MoreReplyFragment fragment = MoreReplyFragment.newInstance(postIdStr, hostPost);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace swaps out any fragment already in fl_content rather than stacking another one on
		// top.
		transaction.replace(R.id.fl_content, fragment);
		transaction.commit();
	}

	@Override
	public void onApiSuccess(int flag, Object data) {
	}
}
