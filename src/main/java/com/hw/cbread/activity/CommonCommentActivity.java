/*
 * A comment screen made of CommentContentFragment and AddCommentFragment, both created for the
 * same commentId. The activity itself handles no input and loads nothing; everything happens in
 * the two fragments.
 */
package com.hw.cbread.activity;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.fragment.AddCommentFragment;
import com.hw.cbread.fragment.BaseCommentFragment;
import com.hw.cbread.fragment.CommentContentFragment;

/**
 * 通用评论
 */
public class CommonCommentActivity extends BaseActivity {

	/** 内容列表 */
	private CommentContentFragment commentContentFragment;
	/** 添加评论按钮 */
	private BaseCommentFragment addCommentFragment;

	private String commentId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bookcomment;
	}

	@Override
	protected void initData() {
		// This is a fixed id that initView reads, so it is still null there if initData has not
		// run first.
		commentId = "3940";
	}

	@Override
	protected void initView() {
		new CommentContentFragment();
		commentContentFragment = CommentContentFragment
				.newInstance(commentId);
		new AddCommentFragment();
		// Both newInstance calls get the same commentId, so the two fragments work on the same id.
		addCommentFragment = AddCommentFragment
				.newInstance(commentId);
		f().a()
				.a(R.id.ly_bookcommentcontent, commentContentFragment,
						"bookCommentContentFragment").a();
		f().a()
				.a(R.id.ly_addbookcomment, addCommentFragment,
						"addBookCommentFragment").a();
	}

	@Override
	protected void initListener() {
		// 空实现
		// 评论列表代码由CommentContentFragment实现
		// 添加评论代码由AddCommentFragment实现
	}

	@Override
	protected void loadData() {
		// 空实现
		// 评论列表代码由CommentContentFragment实现
		// 添加评论代码由AddCommentFragment实现
	}
}
