/*
 * Reads a comic one chapter at a time, each chapter's pages in a vertical list held as one child
 * of a view flipper. A chapter's pages are fetched, turned into a ChapterInfo cached in the
 * chapters array by chapter id, and wrapped in a new list that goes after, before or in place of
 * the shown one. Swipes, taps and the previous and next buttons go through one gesture detector to
 * flip chapters or toggle the title bar and menu. Flipping saves the chapter left behind through
 * ChapterDao, and finish saves the last chapter and the book's history.
 */
package com.hw.cbread.category.comic.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.hw.cbread.cartoon.api.CartoonApi;
import com.hw.cbread.cartoon.entity.CartoonData;
import com.hw.cbread.cartoon.entity.CartoonIndex;
import com.hw.cbread.cartoon.entity.DataIndex;
import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ActivityComicReadBinding;
import com.hw.cbread.category.comic.adapter.ComicListAdapter;
import com.hw.cbread.category.comic.dao.ChapterDao;
import com.hw.cbread.category.comic.dao.HistoryDao;
import com.hw.cbread.category.comic.entity.BookInfo;
import com.hw.cbread.category.comic.entity.ChapterInfo;
import com.hw.cbread.category.comic.entity.StringHolder;
import com.hw.cbread.category.comic.ui.RecyclerViewExtend;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComicReadActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	/**
	 * Every chapter fetched so far, keyed by its chapter id as an int; a hit means its list is
	 * already in the flipper.
	 */
	private SparseArray<ChapterInfo> chapters;
	private String chapterId;
	private ComicListAdapter adapter;
	private ChapterInfo currentChapter;
	private HistoryDao bookHistoryDao;
	private ChapterDao chapterDao;
	private String bookId;
	private String bookTypeName;
	private int totalSize;
	/**
	 * The shown chapter's place in the comic; it starts from the intent and each new chapter list
	 * is tagged with it.
	 */
	private int position;
	private int extra;
	int progress;
	RecyclerViewExtend recyclerView;
	private Boolean controlsVisible = true;
	ActivityComicReadBinding binding;
	private boolean pendingRestore = false;
	private ReadGestureListener gestureListener;
	private GestureDetector gestureDetector;

	/**
	 * Each chapter list passes its touches here, so taps and swipes over the pages reach the same
	 * detector as the rest of the screen.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
	};


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	private class ReadGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			// Marking this tap keeps later openings from showing the controls at start, since
			// initBinding shows them only while the flag is unset.
			PrefsUtils.putBoolean(context, "first_user_comic", true);
			// If either control is hidden, both are shown; only when both are visible are both
			// hidden.
			if (isControlsHidden()) {
				binding.titleLayout.setVisibility(View.VISIBLE);
				binding.comicMenu.setVisibility(View.VISIBLE);
			} else {
				binding.titleLayout.setVisibility(View.GONE);
				binding.comicMenu.setVisibility(View.GONE);
			}
			return false;
		}

		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
			// A near-horizontal swipe of more than 300 pixels flips the chapter; from x=700 to
			// x=350 with 50 pixels of vertical drift is a leftward swipe, so the next chapter.
			if (event1.getX() - event2.getX() > 300 && (Math.abs((event1.getY() - event2.getY())) < 200)) {
				loadNextChapter();
			} else if (event2.getX() - event1.getX() > 300 && (Math.abs((event1.getY() - event2.getY())) < 200)) {
				loadPreviousChapter();
			}
			// Every fling is consumed, even one too short or too slanted to flip.
			return true;
		}
	}


	@Override
	protected void initBinding() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_comicread);
		// Until the first tap sets first_user_comic, the controls open visible; otherwise their
		// visibility is what the layout gives.
		if(!PrefsUtils.getBoolean(this, "first_user_comic")){
			binding.titleLayout.setVisibility(View.VISIBLE);
			binding.comicMenu.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initData() {
		this.context = this;
		bookHistoryDao = new HistoryDao(this);
		chapterDao = new ChapterDao(this);
		bookId = getIntent().getStringExtra("bookid");
		chapterId = getIntent().getStringExtra("chapter_id");
		bookTypeName = getIntent().getStringExtra("booktypename");
		// total_size and position arrive as strings; a missing or non-numeric one throws
		// NumberFormatException here. The keys, porgress included, are those ComicDetailActivity
		// puts.
		totalSize = Integer.parseInt(getIntent().getStringExtra("total_size"));
		position = Integer.parseInt(getIntent().getStringExtra("position"));
		progress = getIntent().getIntExtra("porgress",0);
		// The first chapter shown scrolls to the saved progress.
		pendingRestore = true;
		gestureListener = new ReadGestureListener();
		gestureDetector = new GestureDetector(context, gestureListener);
		chapters = new SparseArray<>();
		currentChapter = new ChapterInfo();
	}

	@Override
	protected void initListeners() {
		binding.titleBackIcon.setOnClickListener(this);
		binding.titleCatalogText.setOnClickListener(this);
		binding.previousButton.setOnClickListener(this);
		binding.nextButton.setOnClickListener(this);
		binding.comicCommentLayout.setOnClickListener(this);
		binding.comicShare.setOnClickListener(this);
	}


	/**
	 * 向后翻动章节
	 */
	private void loadNextChapter() {
		// Nothing happens until the shown chapter's answer has arrived and made an adapter and a
		// cache entry.
		ChapterInfo  comicContent = chapters.get(Integer.parseInt(chapterId));
		if (comicContent == null || adapter == null) {
			return;
		}
		// The chapter left behind is saved as read, with the adapter's selected position as its
		// progress.
		comicContent.setPlaystatus(1);
		comicContent.setProgress(adapter.getSelectedPosition());
		chapterDao.saveChapter(comicContent);
		if (comicContent.isHasNext()) {
			ChapterInfo comic = chapters.get(Integer.parseInt(String.valueOf(comicContent.getNext_chapterid())));
			if (comic == null) {
				// The next place is the shown list's tag plus one, e.g. a list tagged "4" makes
				// the next one 5; showChapter tags the new list with it.
				position = Integer.parseInt(String.valueOf(binding.viewFlipper.getChildAt(binding.viewFlipper.getDisplayedChild()).getTag())) + 1;
				// Not yet fetched: showChapter will add it after the shown list and switch
				// chapterId and currentChapter when the answer comes.
				loadChapter(String.valueOf(comicContent.getNext_chapterid()), 10002);
			}else {
				position = Integer.parseInt(String.valueOf(binding.viewFlipper.getChildAt(binding.viewFlipper.getDisplayedChild()).getTag())) + 1;
				binding.viewFlipper.setInAnimation(context, R.anim.comic_right_in);
				binding.viewFlipper.setOutAnimation(context, R.anim.comic_right_out);
				// Already fetched, so its list sits right after the shown one and only needs
				// flipping to.
				binding.viewFlipper.showNext();
				binding.chapterName.setText(chapters.get(Integer.parseInt(String.valueOf(comicContent.getNext_chapterid()))).getChapter_name());
				// The shown chapter's list and entry are the ones its progress is read from.
				recyclerView = (RecyclerViewExtend) binding.viewFlipper.getCurrentView();
				adapter = (ComicListAdapter) recyclerView.getAdapter();
				currentChapter = chapters.get(Integer.parseInt(String.valueOf(comicContent.getNext_chapterid())));
				chapterId = String.valueOf(comicContent.getNext_chapterid());
			}
		} else {
			ToastUtils.showToast("后面已无章节");
		}
	}
    /*
    向前翻动章节
	 */
	private void loadPreviousChapter() {
		ChapterInfo comicContent = chapters.get(Integer.parseInt(chapterId));
		if (comicContent == null || adapter == null) {
			return;
		}
		comicContent.setPlaystatus(1);
		comicContent.setProgress(adapter.getSelectedPosition());
		chapterDao.saveChapter(comicContent);
		if (comicContent.isHasPre()) {
			ChapterInfo comic = chapters.get(Integer.parseInt(String.valueOf(comicContent.getPre_chapterid())));
			if (comic == null) {
				// One place back, e.g. a list tagged "4" gives 3; the fetched list goes in front
				// of every child.
				position = Integer.parseInt(String.valueOf(binding.viewFlipper.getChildAt(binding.viewFlipper.getDisplayedChild()).getTag())) - 1;
				loadChapter(String.valueOf(comicContent.getPre_chapterid()), 10001);
			}else {
				position = Integer.parseInt(String.valueOf(binding.viewFlipper.getChildAt(binding.viewFlipper.getDisplayedChild()).getTag())) - 1;
				binding.viewFlipper.setInAnimation(context, R.anim.comic_left_in);
				binding.viewFlipper.setOutAnimation(context, R.anim.comic_left_out);
				// An earlier chapter fetched before lies right before the shown list, since 10001
				// inserts at index 0.
				binding.viewFlipper.showPrevious();
				binding.chapterName.setText(chapters.get(Integer.parseInt(String.valueOf(comicContent.getPre_chapterid()))).getChapter_name());
				// The shown chapter's list and entry are the ones its progress is read from.
				recyclerView = (RecyclerViewExtend) binding.viewFlipper.getCurrentView();
				adapter = (ComicListAdapter) recyclerView.getAdapter();
				currentChapter = chapters.get(Integer.parseInt(String.valueOf(comicContent.getPre_chapterid())));
				chapterId = String.valueOf(comicContent.getPre_chapterid());
			}
		} else {
			ToastUtils.showToast("前面已无章节");
		}
	}

	@Override
	protected void loadData() {
		// Direction 0 empties the flipper, so the opening chapter is its only child.
		loadChapter(chapterId, 0);
	}

	/**
	 * Loads a chapter's pages (NewclientVC/cartoon_content) into a new list of the flipper: after
	 * the shown one for 10002, before it for 10001, as the first for any other direction. A chapter
	 * that must be bought goes to the comic reader's purchase view.
	 */
	private void loadChapter(final String chapterId, final int direction) {
		CartoonApi api = ApiFactory.create(CartoonApi.class);
		api.fetchContent(UserSession.getUserId(), UserSession.computeSign(), bookId, chapterId, "0",
				"10", "1", "1").enqueue(new Callback<HttpResult<DataIndex>>() {
			@Override
			public void onResponse(Call<HttpResult<DataIndex>> call, Response<HttpResult<DataIndex>> response) {
				// An answer without body or with its flag unset is dropped without a message,
				// unlike a network failure.
				if (response.body() == null || !response.body().isFlag()) {
					return;
				}
				CartoonIndex index = response.body().getContent().getData();
				if (index.getIs_buy() != 0) {
					Intent intent = new Intent("android.intent.action.cbread_cartoon_read");
					intent.putExtra("bookid", bookId);
					intent.putExtra("chapterId", String.valueOf(index.getCurrent_chapterid()));
					startActivity(intent);
					return;
				}
				showChapter(index, direction);
			}

			@Override
			public void onFailure(Call<HttpResult<DataIndex>> call, Throwable t) {
				ToastUtils.showToast("网络请求失败");
			}
		});
	}

	/**
	 * Turns one chapter's answer into a cache entry and a page list, places that list by direction
	 * and makes it the shown chapter.
	 */
	private void showChapter(CartoonIndex index, int direction) {
		ChapterInfo chapter = new ChapterInfo();
		chapter.setChapter_id(String.valueOf(index.getCurrent_chapterid()));
		chapter.setCurrent_chapterid(index.getCurrent_chapterid());
		chapter.setChapter_name(index.getChapter_name());
		// No neighbour is false, as isHasPre and isHasNext read it.
		chapter.setPre_chapterid(index.getPre_chapterid() == 0 ? (Object) false : index.getPre_chapterid());
		chapter.setNext_chapterid(index.getNext_chapterid() == 0 ? (Object) false : index.getNext_chapterid());
		List<StringHolder> pages = new ArrayList<>();
		for (CartoonData page : index.getList()) {
			pages.add(new StringHolder(page.getFile_url()));
		}
		// Cached before the list is placed, so a later flip back finds it and only flips.
		chapters.put(index.getCurrent_chapterid(), chapter);

		recyclerView = new RecyclerViewExtend(context);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setGestureDetector(gestureDetector);
		recyclerView.setOnTouchListener(touchListener);
		adapter = new ComicListAdapter(context, pages);
		recyclerView.setAdapter(adapter);
		// The tag carries the place in the comic that the flip methods add or subtract one from.
		recyclerView.setTag(String.valueOf(position));
		if (direction == 10002) {
			binding.viewFlipper.setInAnimation(context, R.anim.comic_right_in);
			binding.viewFlipper.setOutAnimation(context, R.anim.comic_right_out);
			binding.viewFlipper.addView(recyclerView);
		} else if (direction == 10001) {
			binding.viewFlipper.setInAnimation(context, R.anim.comic_left_in);
			binding.viewFlipper.setOutAnimation(context, R.anim.comic_left_out);
			binding.viewFlipper.addView(recyclerView, 0);
		} else {
			// Any direction other than 10001 and 10002 starts the flipper over with just this
			// chapter.
			binding.viewFlipper.removeAllViews();
			binding.viewFlipper.addView(recyclerView);
		}
		// Shown by looking up its index, as inserting at 0 shifts the index of every older child.
		binding.viewFlipper.setDisplayedChild(binding.viewFlipper.indexOfChild(recyclerView));
		binding.chapterName.setText(chapter.getChapter_name());
		binding.titleText.setText(index.getBook_name());
		// chapterId and currentChapter follow the list just shown, so the next flip and finish
		// save this chapter.
		this.chapterId = chapter.getChapter_id();
		currentChapter = chapter;
		// Only the first chapter shown uses the intent's progress; later chapters open at their
		// top.
		if (pendingRestore) {
			pendingRestore = false;
			// Scrolls the comic list back to the saved reading progress
			recyclerView.post(new Runnable() {
				@Override
				public void run() {
					// progress is an item index in the page list, the value finish stores from the
					// first visible item.
					recyclerView.scrollToPosition(progress);
				}
			});
		}
	}

	@Override
	public void onClick(View view) {
		if (view == binding.titleBackIcon) {
			// Result 100 goes back to whichever screen started the reader; finish then stores the
			// progress.
			setResult(100);
			finish();
		} else if (view == binding.previousButton) {
			loadPreviousChapter();
		} else if (view == binding.nextButton) {
			loadNextChapter();
		} else if (view == binding.titleCatalogText) {
			// Opens the comic details screen through its action, passing only the book id.
			Intent intent = new Intent("android.intent.action.cbread_cartoon_details");
			intent.putExtra("bookid", bookId);
			startActivity(intent);
		}
	}

	private boolean isControlsHidden() {
		return binding.titleLayout.getVisibility() != View.VISIBLE ||
				binding.comicMenu.getVisibility() !=  View.VISIBLE;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key ends reading the same way as the back icon.
			setResult(100);
			finish();
		}
		return false;
	}

	@Override
	public void finish() {
		// With no chapter shown yet there is no progress to keep, so the screen just closes.
		if (recyclerView == null || adapter == null) {
			super.finish();
			return;
		}
		currentChapter.setPlaystatus(1);
		LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// The first page at least partly on screen becomes the chapter's progress and the
		// adapter's selected position.
		int positionno = mLinearLayoutManager.findFirstVisibleItemPosition();
		adapter.setSelectedPosition(positionno);
		this.currentChapter.setProgress(positionno);
		// chapterId must be numeric here, as the cache keys and ChapterDao's chapter id are ints.
		this.currentChapter.setCurrent_chapterid(Integer.parseInt(chapterId));
		chapterDao.saveChapter(this.currentChapter);
		// The history row names the book and the chapter last shown, which ComicDetailActivity
		// reads to reopen at it.
		BookInfo book = new BookInfo();
		book.setBook_id(bookId);
		book.setHistorychapter_id(chapterId);
		book.setExtra(String.valueOf(extra));
		bookHistoryDao.saveBook(book);
		super.finish();
	}

}
