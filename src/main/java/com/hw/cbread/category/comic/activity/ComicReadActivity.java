package com.hw.cbread.category.comic.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ActivityComicReadBinding;
import com.hw.cbread.category.comic.adapter.ComicListAdapter;
import com.hw.cbread.category.comic.dao.ChapterDao;
import com.hw.cbread.category.comic.dao.HistoryDao;
import com.hw.cbread.category.comic.entity.BookInfo;
import com.hw.cbread.category.comic.entity.ChapterInfo;
import com.hw.cbread.category.comic.ui.RecyclerViewExtend;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;

/**
 * Comic reader: chapters are paged through a ViewFlipper by horizontal fling, loaded chapters are
 * cached by id in a SparseArray, and progress is saved on each page turn and on finish.
 */
public class ComicReadActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private SparseArray<ChapterInfo> chapters;
	private String chapterId;
	private ComicListAdapter adapter;
	private ChapterInfo currentChapter;
	private HistoryDao bookHistoryDao;
	private ChapterDao chapterDao;
	private String bookId;
	private String bookTypeName;
	private int totalSize;
	private int position;
	private int extra;
	int progress;
	RecyclerViewExtend recyclerView;
	private Boolean controlsVisible = true;
	ActivityComicReadBinding binding;
	private boolean pendingRestore = false;
	private ReadGestureListener gestureListener;
	private GestureDetector gestureDetector;

	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Touches on the attached view and on the activity both go to the same gesture
			// detector.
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
			// Any single tap marks the reader as used, so the controls are no longer forced
			// visible on the next open.
			PrefsUtils.putBoolean(context, "first_user_comic", true);
			// Title bar and menu toggle together; if either one is hidden, both are shown.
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
			// A fling turns a chapter only when horizontal travel exceeds 300 px and vertical
			// drift stays under 200 px. Right-to-left goes forward, left-to-right goes back.
			if (event1.getX() - event2.getX() > 300 && (Math.abs((event1.getY() - event2.getY())) < 200)) {
				loadNextChapter();
			} else if (event2.getX() - event1.getX() > 300 && (Math.abs((event1.getY() - event2.getY())) < 200)) {
				loadPreviousChapter();
			}
			return true;
		}
	}


	@Override
	protected void initBinding() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_comicread);
		// Controls start visible until a first tap has set first_user_comic.
		if(!PrefsUtils.getBoolean(context, "first_user_comic")){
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
		// total_size and position arrive as string extras; a missing or non-numeric value throws
		// here. Progress is read under the key "porgress" and defaults to 0.
		totalSize = Integer.parseInt(getIntent().getStringExtra("total_size"));
		position = Integer.parseInt(getIntent().getStringExtra("position"));
		progress = getIntent().getIntExtra("porgress",0);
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
		// The chapter being left is marked played (status 1) with the adapter's selected position
		// as progress, then saved. Its id must already be in the chapters cache.
		ChapterInfo  comicContent = chapters.get(Integer.parseInt(chapterId));
		comicContent.setPlaystatus(1);
		comicContent.setProgress(adapter.getSelectedPosition());
		chapterDao.saveChapter(comicContent);
		if (comicContent.isHasNext()) {
			ChapterInfo comic = chapters.get(Integer.parseInt(String.valueOf(comicContent.getNext_chapterid())));
			if (comic == null) {
				// The new position is the displayed flipper child's tag plus one; the tag must be
				// an integer string. For example, tag "4" gives position 5.
				position = Integer.parseInt(String.valueOf(binding.viewFlipper.getChildAt(binding.viewFlipper.getDisplayedChild()).getTag())) + 1;
				// An uncached next chapter is loaded with direction code 10002; a cached one is
				// shown by flipping forward.
				loadChapter(String.valueOf(comicContent.getNext_chapterid()), 10002);
			}else {
				position = Integer.parseInt(String.valueOf(binding.viewFlipper.getChildAt(binding.viewFlipper.getDisplayedChild()).getTag())) + 1;
				binding.viewFlipper.setInAnimation(context, R.anim.comic_right_in);
				binding.viewFlipper.setOutAnimation(context, R.anim.comic_right_out);
				binding.viewFlipper.showNext();
				binding.chapterName.setText(chapters.get(Integer.parseInt(String.valueOf(comicContent.getNext_chapterid()))).getChapter_name());
				// chapterId changes only after the flip, so the save above always targets the
				// chapter being left.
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
		comicContent.setPlaystatus(1);
		comicContent.setProgress(adapter.getSelectedPosition());
		chapterDao.saveChapter(comicContent);
		if (comicContent.isHasPre()) {
			ChapterInfo comic = chapters.get(Integer.parseInt(String.valueOf(comicContent.getPre_chapterid())));
			if (comic == null) {
				position = Integer.parseInt(String.valueOf(binding.viewFlipper.getChildAt(binding.viewFlipper.getDisplayedChild()).getTag())) - 1;
				// Same as going forward, but the position drops by one and the direction code is
				// 10001.
				loadChapter(String.valueOf(comicContent.getPre_chapterid()), 10001);
			}else {
				position = Integer.parseInt(String.valueOf(binding.viewFlipper.getChildAt(binding.viewFlipper.getDisplayedChild()).getTag())) - 1;
				binding.viewFlipper.setInAnimation(context, R.anim.comic_left_in);
				binding.viewFlipper.setOutAnimation(context, R.anim.comic_left_out);
				binding.viewFlipper.showPrevious();
				binding.chapterName.setText(chapters.get(Integer.parseInt(String.valueOf(comicContent.getPre_chapterid()))).getChapter_name());
				chapterId = String.valueOf(comicContent.getPre_chapterid());
			}
		} else {
			ToastUtils.showToast("前面已无章节");
		}
	}

	private void loadChapter(final String chapterId, final int direction) {

	}

	@Override
	public void onClick(View view) {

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
			// Back returns result code 100 through finish, which saves reading state first.
			setResult(100);
			finish();
		}
		return false;
	}

	@Override
	public void finish() {
		// Saves the reading state: the list position becomes both the adapter selection and the
		// chapter progress, and the book history points at the current chapter.
		currentChapter.setPlaystatus(1);
		LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int positionno = mLinearLayoutManager.findFirstVisibleItemPosition();
		adapter.setSelectedPosition(positionno);
		this.currentChapter.setProgress(positionno);
		// chapterId must be numeric here; parseInt throws on null or non-digits.
		this.currentChapter.setCurrent_chapterid(Integer.parseInt(chapterId));
		chapterDao.saveChapter(this.currentChapter);
		BookInfo book = new BookInfo();
		book.setBook_id(bookId);
		book.setHistorychapter_id(chapterId);
		book.setExtra(String.valueOf(extra));
		bookHistoryDao.saveBook(book);
		super.finish();
	}

}
