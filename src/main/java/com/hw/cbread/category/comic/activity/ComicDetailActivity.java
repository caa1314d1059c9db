package com.hw.cbread.category.comic.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.hw.cbread.cartoon.api.CartoonApi;
import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.cartoon.entity.CartoonChapter;
import com.hw.cbread.cartoon.entity.Catalogs;
import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ActivityAlbumComicBinding;
import com.hw.cbread.category.comic.dao.HistoryDao;
import com.hw.cbread.category.comic.entity.BookInfo;
import com.hw.cbread.category.comic.entity.ComicRecommend;
import com.hw.cbread.category.comic.entity.ComicReward;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.NumberUtils;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
	/** The catalog's chapter ids, in order, and the comic's chapter count. */
	private List<String> chapterIds = new ArrayList<>();
	private String chapterCount = "0";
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



	/**
	 * The comic's info and the first page of its catalog (newclientVC/cartoon_clist), whose chapter
	 * ids place the chapter the reader opens.
	 */
	@Override
	protected void loadData() {
		ApiFactory.create(CartoonApi.class).fetchCatalogs(UserSession.getUserId(), UserSession.computeSign(),
				bookId, sortOrder, pageIndex + 1, "1").enqueue(new Callback<HttpResult<Catalogs>>() {
			@Override
			public void onResponse(Call<HttpResult<Catalogs>> call, Response<HttpResult<Catalogs>> response) {
				if (!response.body().isFlag()) {
					return;
				}
				Catalogs catalogs = response.body().getContent();
				Cartoon comic = catalogs.getBookinfo();
				chapterCount = comic.getChapter_count();
				binding.comicTitle.setText(comic.getBook_name());
				binding.comicAnchor.setText(comic.getAuthor_name());
				binding.comicPlay.setText("阅读：" + comic.getAll_click());
				ImageLoader.loadBookCover(comic.getCover_url(), binding.comicImage);
				for (CartoonChapter chapter : catalogs.getChapter_list()) {
					chapterIds.add(chapter.getChapter_id());
				}
			}

			@Override
			public void onFailure(Call<HttpResult<Catalogs>> call, Throwable t) {
				ToastUtils.showToast("网络请求失败");
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == binding.rbRead) {
			openReader();
		}
	}

	/**
	 * Opens the reader where the comic's history (HistoryDao) left it, else at its first chapter.
	 */
	private void openReader() {
		String chapterId = "0";
		int progress = 0;
		BookInfo history = new HistoryDao(this).getBook(bookId);
		if (history != null) {
			chapterId = history.getChapterInfo().getChapter_id();
			if (NumberUtils.isNumeric(history.getChapterInfo().getRd_progress())) {
				progress = Integer.parseInt(history.getChapterInfo().getRd_progress());
			}
		}
		Intent intent = new Intent(this, ComicReadActivity.class);
		intent.putExtra("bookid", bookId);
		intent.putExtra("chapter_id", chapterId);
		intent.putExtra("total_size", chapterCount);
		intent.putExtra("position", String.valueOf(Math.max(0, chapterIds.indexOf(chapterId))));
		intent.putExtra("porgress", progress);
		startActivity(intent);
	}




}
