package com.hw.cbread.category.comic.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hw.cbread.cartoon.adapter.ChapterAdapter;
import com.hw.cbread.cartoon.api.CartoonApi;
import com.hw.cbread.cartoon.dialog.RewardDialog;
import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.cartoon.entity.CartoonChapter;
import com.hw.cbread.cartoon.entity.Catalogs;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.activity.VCAddCommentActivity;
import com.hw.cbread.category.binding.ActivityAlbumComicBinding;
import com.hw.cbread.category.comic.api.RecommendApi;
import com.hw.cbread.category.comic.dao.HistoryDao;
import com.hw.cbread.category.comic.entity.BookInfo;
import com.hw.cbread.category.comic.entity.SameNameComic;
import com.hw.cbread.category.comic.fragment.ComicDetailFragment;
import com.hw.cbread.category.comic.fragment.ComicMenuFragment;
import com.hw.cbread.category.entity.VCBookCommentInfo;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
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
public class ComicDetailActivity extends BaseActivity implements View.OnClickListener,
		ChapterAdapter.ChapterClickListener, RewardDialog.RewardListener {
	/** Chapters in a page of the catalog (newclientVC/cartoon_clist). */
	private static final int CATALOG_PAGE = 10;

	private String bookId;
	private String sortOrder = "0";
	private int pageIndex = 0;
	private List<Object> extraItems;
	Context context;

	/** Other comics (NewclientVC/cartoon_recommend, the most read) and the rewards given (NewclientVC/bookfans1). */
	private List<SameNameComic> recommends;
	private List<VoiceRewardInfo> rewards;
	/** The comic's newest comments (NewclientVC/book_comment). */
	private List<VCBookCommentInfo> comments = new ArrayList<>();
	/** The comic, the catalog's chapters loaded so far in the order shown, and its chapter count. */
	private Cartoon comic;
	private ArrayList<CartoonChapter> chapters = new ArrayList<>();
	private String chapterCount = "0";
	/** Whether the catalog's last page came full (another may follow), and whether one is on its way. */
	private boolean moreChapters;
	private boolean loadingChapters;
	/** The two tabs: the comic's details and its catalog. */
	private ComicDetailFragment detailPage;
	private ComicMenuFragment menuPage;
	private RewardDialog rewardDialog;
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
	 * The comic's info and a page of its catalog (newclientVC/cartoon_clist) in the order chosen;
	 * the first answer makes the tabs.
	 */
	@Override
	protected void loadData() {
		loadingChapters = true;
		ApiFactory.create(CartoonApi.class).fetchCatalogs(UserSession.getUserId(), UserSession.computeSign(),
				bookId, sortOrder, pageIndex + 1, "1").enqueue(new Callback<HttpResult<Catalogs>>() {
			@Override
			public void onResponse(Call<HttpResult<Catalogs>> call, Response<HttpResult<Catalogs>> response) {
				loadingChapters = false;
				if (response.body() == null || !response.body().isFlag()) {
					if (pageIndex > 0) {
						pageIndex--;
					}
					return;
				}
				Catalogs catalogs = response.body().getContent();
				if (catalogs.getChapter_list() == null) {
					catalogs.setChapter_list(new ArrayList<CartoonChapter>());
				}
				comic = catalogs.getBookinfo();
				chapterCount = comic.getChapter_count();
				binding.comicTitle.setText(comic.getBook_name());
				binding.comicAnchor.setText(comic.getAuthor_name());
				binding.comicPlay.setText("阅读：" + comic.getAll_click());
				ImageLoader.loadBookCover(comic.getCover_url(), binding.comicImage);
				if (pageIndex == 0) {
					chapters.clear();
				}
				chapters.addAll(catalogs.getChapter_list());
				moreChapters = catalogs.getChapter_list().size() == CATALOG_PAGE;
				if (menuPage == null) {
					showPages();
				} else {
					menuPage.showCatalog();
				}
			}

			@Override
			public void onFailure(Call<HttpResult<Catalogs>> call, Throwable t) {
				loadingChapters = false;
				if (pageIndex > 0) {
					pageIndex--;
				}
				ToastUtils.showToast("网络请求失败");
			}
		});
	}

	/** The tabs (details, catalog), then what the details show besides the introduction. */
	private void showPages() {
		detailPage = new ComicDetailFragment();
		menuPage = new ComicMenuFragment();
		ArrayList<Fragment> pages = new ArrayList<>();
		pages.add(detailPage);
		pages.add(menuPage);
		ArrayList<String> titles = new ArrayList<>();
		titles.add(getString(R.string.voice_detail));
		titles.add(getString(R.string.voice_directory, chapterCount));
		binding.tabViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()).setFragments(pages).setTitles(titles));
		binding.tabLayout.setupWithViewPager(binding.tabViewPager);
		loadInto(ApiFactory.create(RecommendApi.class).getRecommendComics(UserSession.getUserId(),
				UserSession.computeSign(), "1", "1", "4", "1", "4.0"), recommends);
		loadInto(ApiFactory.create(CategoryApi.class).getBookRewards(UserSession.getUserId(),
				UserSession.computeSign(), bookId, "1", "1"), rewards);
		loadComments();
	}

	private void loadComments() {
		loadInto(ApiFactory.create(CategoryApi.class).getBookComments(UserSession.getUserId(),
				UserSession.computeSign(), bookId, "3", "1", "1"), comments);
	}

	/** Puts the answer's list in place of what the list held, and shows the details again. */
	private <T> void loadInto(Call<HttpResult<BaseListEntity<T>>> call, final List<T> into) {
		call.enqueue(new Callback<HttpResult<BaseListEntity<T>>>() {
			@Override
			public void onResponse(Call<HttpResult<BaseListEntity<T>>> call, Response<HttpResult<BaseListEntity<T>>> response) {
				if (response.body() == null || !response.body().isFlag()) {
					return;
				}
				into.clear();
				into.addAll(response.body().getContent().getData());
				detailPage.showDetails();
			}

			@Override
			public void onFailure(Call<HttpResult<BaseListEntity<T>>> call, Throwable t) {
				ToastUtils.showToast("网络请求失败");
			}
		});
	}

	/** Back from writing a comment: the details show the newest comments. */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (detailPage != null) {
			loadComments();
		}
	}

	/** The catalog's order button: the other order, from its first page. */
	public void reorderCatalog() {
		sortOrder = "0".equals(sortOrder) ? "1" : "0";
		pageIndex = 0;
		loadData();
	}

	/** The catalog's end reached: its next page, when the last came full and none is on its way. */
	public void loadMoreCatalog() {
		if (moreChapters && !loadingChapters) {
			pageIndex++;
			loadData();
		}
	}

	public String getBookId() {
		return bookId;
	}

	public Cartoon getComic() {
		return comic;
	}

	public ArrayList<CartoonChapter> getChapters() {
		return chapters;
	}

	public String getChapterCount() {
		return chapterCount;
	}

	public List<SameNameComic> getRecommends() {
		return recommends;
	}

	public List<VoiceRewardInfo> getRewards() {
		return rewards;
	}

	public List<VCBookCommentInfo> getComments() {
		return comments;
	}

	@Override
	public void onClick(View v) {
		if (v == binding.rbRead) {
			openReader();
		} else if (v == binding.presentText && comic != null) {
			rewardDialog = new RewardDialog(this, comic.getBook_name(), comic.getCover_url(), comic.getAuthor_name(),
					Integer.parseInt(bookId));
			rewardDialog.setRewardListener(this);
			rewardDialog.show();
		} else if (v == binding.rbAddComment) {
			VCAddCommentActivity.start(this, bookId);
		}
	}

	@Override
	public void onReward(int bookId, int amount) {
		rewardDialog.sendReward(bookId, amount);
	}

	/** A catalog row: the reader at that chapter, from its start. */
	@Override
	public void onChapterClick(String chapterId) {
		openReader(chapterId, 0);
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
		openReader(chapterId, progress);
	}

	/**
	 * The reader at the chapter; its position is the chapter's place in the comic, from its place in
	 * the catalog as ordered (0 where the catalog so far lacks it).
	 */
	private void openReader(String chapterId, int progress) {
		int position = 0;
		for (int i = 0; i < chapters.size(); i++) {
			if (chapters.get(i).getChapter_id().equals(chapterId)) {
				position = "0".equals(sortOrder) ? i : Integer.parseInt(chapterCount) - 1 - i;
			}
		}
		Intent intent = new Intent(this, ComicReadActivity.class);
		intent.putExtra("bookid", bookId);
		intent.putExtra("chapter_id", chapterId);
		intent.putExtra("total_size", chapterCount);
		intent.putExtra("position", String.valueOf(position));
		intent.putExtra("porgress", progress);
		startActivity(intent);
	}




}
