/*
 * Shows a book's chapter list inside the reader as a ListView over a ChapterListAdapter, with a
 * white overlay that holds a reload button and shows when no chapters are loaded. Chapters are
 * read from the local ChapterListDao by book id. When none are cached, loadChapters starts
 * ChapterListService and the overlay stays up. onReadInfoChanged scrolls to the current chapter,
 * or clears and reloads the adapter when that chapter isn't found or onChapterEnd has set
 * needReload. Tapping a row rewrites the shared ReadInfo and passes it to the registered
 * OnChapterClickListener.
 */
package com.hw.cbread.reading.view.screen;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.chapterdownload.service.ChapterListService;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.reader.ReadFileStore;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.Theme;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * init casts the constructor's activity to BookReadActivity to register as its chapter-end
 * listener, so any other activity type fails with ClassCastException.
 */
public class ChapterListView extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener, BookReadActivity.ChapterEndListener {


	private ListView listView = null;
	private ChapterListAdapter adapter = null;

	/**
	 * While this is -1, showChapters locates the current chapter's row and scrolls to it.
	 */
	private int selectedPosition = -1;

	private Resources resources;

	private boolean autoScroll = true;

	private int firstVisible = 0;

	private int pageNumber = 1;

	private boolean loading = false;

	/**
	 * Adapter index of the chapter being read, or -1 when not found. The task posted by
	 * scrollToPosition reads this field rather than its argument.
	 */
	private int currentPosition = -1;

	/**
	 * With rangeLength this marks a window of rows treated as visible. With the initial values -1
	 * and 0 the window is empty, so isInVisibleRange returns false for any index.
	 */
	private int rangeStart = -1;

	private int rangeLength = 0;

	private int scrollOffset = 0;

	private int lastScrollY = 0;

	private boolean closed = false;

	private final int maxChapters = 1100;

	private final int minPadding = 10;

	private OnChapterClickListener listener;
	private Theme theme;

	private Activity activity = null;

	TextView reloadButton;

	FrameLayout emptyView;

	private ReadInfo readInfo;

	/**
	 * Set by onChapterEnd and consumed by the next onReadInfoChanged, which then clears the
	 * adapter and rereads the chapters instead of only scrolling.
	 */
	private boolean needReload;


	public ChapterListView(Activity context, AttributeSet attrs, ReadInfo readInfo,Theme theme) {
		super(context, attrs);
		activity = context;
		init(readInfo,theme);
	}

	ArrayList<ChapterInfo> chapters;

	ChapterListDao chapterDao;

	
	/**
	 * The adapter gets its book type, current chapter and theme before the list is built. The
	 * empty overlay is added last so it draws above the list when visible.
	 */
	public void init(ReadInfo readInfo,Theme theme) {
		this.theme = theme;
		this.readInfo = readInfo;

		resources = activity.getResources();
		((BookReadActivity) activity).setChapterEndListener(this);

		chapters = new ArrayList<ChapterInfo>();
		chapterDao = new ChapterListDao(UserSession.appContext);
		adapter = new ChapterListAdapter(getContext(),
				R.layout.item_chapter_list_info);

		adapter.setBookType(readInfo.getBook_type());
		adapter.setCurrentChapterId(readInfo.getChapter_id());
		if (this.theme != null) {
			adapter.setTheme(this.theme);
		}

		listView = new ListView(activity);
		listView.setAdapter(adapter);
		listView.setCacheColorHint(0);

		listView.setDividerHeight(ReaderConfig.dipToPx(activity, 0.5f));
		listView.setDivider(ChapterListView.createDivider(
				resources.getColor(android.R.color.transparent),
				resources.getColor(R.color.booklist_v_color)));
		listView.setFastScrollEnabled(true);
		listView.setVerticalScrollBarEnabled(true);
		listView.setOnItemClickListener(this);

		listView.setFadingEdgeLength(0);
		addView(listView);		


		// lp makes the overlay fill this view; lp2 centres the reload button inside it.
		FrameLayout.LayoutParams  lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		FrameLayout.LayoutParams  lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp2.gravity=Gravity.CENTER;
		emptyView=new FrameLayout(activity);
		emptyView.setLayoutParams(lp);  
		emptyView.setBackgroundColor(Color.parseColor("#ffffff"));
		emptyView.setVisibility(View.GONE);

		reloadButton = new TextView(activity);
		reloadButton.setLayoutParams(lp2);
		reloadButton.setText("重新加载");
		reloadButton.setOnClickListener(this);
		emptyView.addView(reloadButton);
		addView(emptyView);
	}


	public void onReadInfoChanged(ReadInfo readInfo) {
		this.readInfo = readInfo;

		adapter.setCurrentChapterId(readInfo.getChapter_id());

		// With rows present, a found chapter is scrolled to. A miss (-1) or a pending reload
		// clears the adapter and loads again.
		if (adapter.getCount() > 0) {
			currentPosition = findChapterPosition(readInfo.getChapter_id());

			if (currentPosition >= 0 && !needReload) {
				scrollToPosition(currentPosition);
			}else{
				needReload=false;
				adapter.clear();
				loadChapters();
			}


		} else {
			loadChapters();
		}
	}


	/**
	 * Linear scan that returns the first matching row or -1; for rows with ids 10, 11, 12, seeking
	 * 12 gives 2.
	 */
	private int findChapterPosition(int chapter_id) {
		int position = -1;
		for (int i = 0; i < adapter.getCount(); i++) {
			ChapterInfo chapterInfo = adapter.getItem(i);
			if (chapterInfo.getChapter_id() == chapter_id) {
				position = i;
				break;
			}
		}

		return position;
	}


	private void scrollToPosition(final int pid) {
		if (!isInVisibleRange(pid)) {
			// Posting defers the selection until the list has processed pending layout.
			listView.post(new Runnable() {
				public void run() {
					// Puts the current chapter about five rows below the top; for currentPosition
					// 3, ptop is -2 and is clamped to 0.
					int ptop = currentPosition - 5;
					if (ptop < 0) {
						ptop = 0;
					}
					listView.setSelection(ptop);
				}
			});
		}
		// Redraws rows so the adapter's current-chapter marking follows setCurrentChapterId.
		refreshList();

	}

	private boolean isInVisibleRange(int pid) {
		return pid >= rangeStart && pid < rangeStart + rangeLength;
	}

	public void loadChapters() {

		List<ChapterInfo> childInfos = chapterDao.findByBookId(String.valueOf(readInfo
				.getBook_id()));
		if (childInfos.size() == 0) {
			// No cached chapter list yet: ask the service to fetch it
			Intent intent = new Intent(UserSession.appContext,
					ChapterListService.class);
			intent.putExtra("bookid", readInfo.getBook_id());
			UserSession.appContext.startService(intent);
		} else {
			// Replaces rather than appends, so repeated loads don't duplicate entries in chapters.
			chapters.clear();
			chapters.addAll(childInfos);
			if (chapters.size() > 0) {
				showChapters(chapters);
			}
		}
		// The overlay reflects the chapters list, so it shows after a service request when nothing
		// was loaded before.
		if (chapters.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

	}

	private void showChapters(ArrayList<ChapterInfo> chapterInfos) {
		int n = chapterInfos.size();

		adapter.addAll(chapterInfos);

		for (ChapterInfo chapterInfo : chapterInfos) {
			if (selectedPosition == -1
					&& chapterInfo.getChapter_id() == readInfo.getChapter_id()) {
				// adapter.getPosition finds the row index of this ChapterInfo among the rows just
				// added.
				currentPosition = adapter.getPosition(chapterInfo);
			}
		}
		// Rows 0 and 1 are left unscrolled.
		if (currentPosition > 1 && selectedPosition == -1) {
			scrollToPosition(currentPosition);
		}
	}

	public void setTheme(Theme theme) {
		this.theme = theme;

		if (theme != null) {
			listView.setDivider(ChapterListView.createDivider(resources
					.getColor(android.R.color.transparent),
					theme.chapterTitleColor));
		}
		adapter.setTheme(theme);

	}

	/**
	 * Builds a line-shaped GradientDrawable filled with color1 and stroked in color2 dashes of 6
	 * px separated by 6 px gaps, with a height of 2 px.
	 */
	public static Drawable createDivider(int color1, int color2) {
		GradientDrawable divider = new GradientDrawable();
		divider.setShape(GradientDrawable.LINE);
		divider.setColor(color1);
		divider.setStroke(-1, color2, 6, 6);
		divider.setSize(-1, 2);

		return divider;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		int count = parent.getCount();

		// Rows are acted on only when a listener is registered.
		if (listener != null && position <= count && position >= 0) {
			MobclickAgent.onEvent(activity, "um_reading_chapter_click");
			ChapterInfo chapterInfo = adapter.getItem(position);

			// Stores the chapter's word count as the read position in the book's ReadFileStore. It
			// then points the shared ReadInfo at the chosen chapter with open_pos 2, is_buy 0 and
			// start_word -1 before notifying the listener.
			ReadFileStore.init(getContext(),
					String.valueOf(chapterInfo.getBook_id()));
			ReadFileStore.saveReadPosition(chapterInfo.getWord_count());
			readInfo.setBook_id(chapterInfo.getBook_id());
			readInfo.setChapter_id(chapterInfo.getChapter_id());
			readInfo.setChapter_name(chapterInfo.getChapter_name());
			readInfo.setOpen_pos(2);
			readInfo.setIs_buy(0);
			readInfo.setStart_word(-1);

			currentPosition = position;
			listener.onChapterClick(readInfo);
		}
	}


	@Override
	public void onClick(View v) {
		// Reload reruns onReadInfoChanged. If chapters is still empty and the book came from SD,
		// the button label is replaced with a fixed notice.
		if(v == reloadButton){
			onReadInfoChanged(readInfo);
			if(chapters.size()>0){
				emptyView.setVisibility(View.GONE);
			}else{
				if(readInfo.isFromSD()){
					reloadButton.setText("此书没有章节信息");
				}
			}
		}

	}


	@Override
	public void onChapterEnd() {
		// Only flags the reload; the work happens on the next onReadInfoChanged.
		needReload=true;
	}

	public void setOnChapterClickListener(OnChapterClickListener mListener) {
		this.listener = mListener;
	}


	public void refreshList(){
		// Guards calls made before init has created the adapter.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	public interface OnChapterClickListener {
		public void onChapterClick(ReadInfo readInfo);
	}

}
