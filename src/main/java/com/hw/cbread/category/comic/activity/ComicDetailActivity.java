package com.hw.cbread.category.comic.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ActivityAlbumComicBinding;
import com.hw.cbread.category.comic.entity.ComicRecommend;
import com.hw.cbread.category.comic.entity.ComicReward;
import com.hw.cbread.comment.activity.BaseActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * 电子漫画专辑(详情页面)
 */
public class ComicDetailActivity extends BaseActivity implements View.OnClickListener {

	private String bookId;
	private String sortOrder = "0";
	private int pageIndex = 0;
	private List<Object> extraItems;
	Context context;

	private List<ComicRecommend> recommends;
	private List<ComicReward> rewards;
	ActivityAlbumComicBinding binding;

	@Override
	protected void initBinding() {
		binding= DataBindingUtil.setContentView(this, R.layout.activity_albumcomic);
	}

	@Override
	protected void initData() {
		context=this;
		// Book id comes from the "bookid" extra and is null when the extra is absent.
		bookId = getIntent().getStringExtra("bookid");
		// The lists start empty here so later code can add to them without null checks.
		rewards = new LinkedList<>();
		extraItems = new LinkedList<>();
		recommends = new LinkedList<>();
	}

	@Override
	protected void initListeners() {
		// All three views share this activity as listener, so onClick must tell them apart by
		// view.
		binding.presentText.setOnClickListener(this);
		binding.rbRead.setOnClickListener(this);
		binding.rbAddComment.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {

	}




}
