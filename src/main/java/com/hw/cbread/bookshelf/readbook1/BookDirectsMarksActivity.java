/*
 * Lists a book's chapter directory and its saved bookmarks on two tabs, and opens the reader at a
 * chosen chapter. onCreate builds the views, reads the user id and the bookId and bookName extras,
 * loads this book's marks from the bookmark database and requests the directory over HTTP. The
 * reply is parsed by the static parseChapterList into the shared bookDirects list, copied into
 * chapters and bound to the list, and syncCurrentChapter then highlights the chapter last read and
 * scrolls to it. Tapping a chapter builds a ChapterStat and hands it to the BookReader, which
 * answers through the ChapterCallback methods, each of which opens ReadBookActivity.
 */
package com.hw.cbread.bookshelf.readbook1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.LoginActivity_;
import com.hw.cbread.model.BookItem;
import com.hw.cbread.model.Bookmark;
import com.hw.cbread.db.BookmarkDao2;
import com.hw.cbread.db.ProgressDao;
import com.hw.cbread.bookshelf.BookShelfActivity;
import com.hw.cbread.http.HttpRequest;
import com.hw.cbread.http.HttpTask;
import com.hw.cbread.utils.AppLog;
import com.hw.cbread.utils.AppUtils;
import com.hw.cbread.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：目录和书签，可以获取到目录，可以展示已有书签，删除书签
 *
 */
@SuppressLint("ResourceAsColor")
public class BookDirectsMarksActivity extends Activity implements ChapterCallback 
{
	/**
	 * Points at the live screen; loadChapters and the analytics calls use it as their context, and
	 * ClearViewTask resets it only while it still names this screen, so a newer screen keeps its
	 * pointer.
	 */
	public static Activity instance = null;
	
	/**
	 * Context-menu item ids checked in onContextItemSelected: 1 removes the mark at
	 * selectedPosition, 2 clears the marks.
	 */
	private final int menuDelete = 1;
	
	private final int menuClear = 2;
	
	private final int menuRefresh = 3;
	
	/**
	 * 章节列表
	 */
	LinkedList<BookItem> chapters;
	
	/**
	 * 解析得到的章节列表
	 */
	static LinkedList<BookItem> bookDirects = new LinkedList<BookItem>();
	
	/**
	 * 目录和书签列表
	 */
	ListView chaptersList, marksList;
	private ChapterAdapter chapterAdapter;
	private MarksAdapter marksAdapter;
	/**
	 * Filled by initDb, which runs after the marks adapter is built, so onCreate hands it to the
	 * adapter again with setMarks; the bookmark tab treats a null list and an empty one alike.
	 */
	List<Bookmark> marks;
	private BookmarkDao2 dbHelper;
	
	/**
	 * 标题
	 */
	private TextView headerTitle;
	TextView titleText; 
	
	/**
	 * 用户ID
	 */
	private String userId;
	
	/**
	 * Taken from the launching intent's extras; bookId keys the marks, the reading record and the
	 * directory request, and both values are passed on to the reader. A missing extra leaves the
	 * field null.
	 */
	String bookId, bookName;

	boolean isLoaded = false;

	/**
	 * Created by LoadChaptersTask; it must exist before loadChapters calls setCancelable, and both
	 * the HTTP callback and the offline path dismiss it.
	 */
	LoadingDialog loadingDialog = null;

	private ProgressDao  readRecordDao = null;
	
	/**
	 * Created in onCreate after the directory request has started but before any chapter can be
	 * tapped, which is when purchaseChapter needs it.
	 */
	BookReader pageLoader = null;

	Handler handler = new Handler();
	
	/**
	 * 配置文件
	 */
	private SharedPreferences prefs;

	/**
	 * Index into marks used by removeMark and clearMarks; being static, it is shared by every
	 * instance of this screen.
	 */
	public static int selectedPosition;

	private LinearLayout emptyLayout;

	private TextView catalogTab;

	private TextView marksTab;
	
	HashMap<String,Object> extras;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		AppLog.e("", "BookDirectsMark --获取目录");
		MobclickAgent.setCatchUncaughtExceptions(true);
		AppUtils.setCurrentPage(AppUtils.pageDirects);
		this.setContentView(R.layout.book_directs_marks);
		// Order matters: views and the marks adapter come first, then loading fills marks, so the
		// adapter is handed the list afterwards.
		try {
			initViews();
			loadUserAndBook();
			marksAdapter.setMarks(marks);
			pageLoader = new BookReader(this);
			pageLoader.setListener(this);
		} catch (Exception e) {
		}
	}

	/**
	 * Gives the tapped tab the pressed background and a fixed text color, dims the other tab, and
	 * relabels it: a tap on marksTab sets catalogTab's text to "书签", and a tap on catalogTab sets
	 * marksTab's text to "目录". Any other view changes nothing.
	 */
	private void switchTab(View v)
	{
		if (v == marksTab)
		{
			// 书签 和 目录会有切换
			marksTab.setBackgroundResource(R.drawable.tab_press);
			marksTab.setTextColor(0xff8f8428);

			catalogTab.setBackgroundResource(R.drawable.tab_normal);
			catalogTab.setTextColor(R.color.white_half);

			catalogTab.setText("书签");
		}
		else if (v == catalogTab)
		{
			catalogTab.setBackgroundResource(R.drawable.tab_press);
			catalogTab.setTextColor(0xff8f8428);

			marksTab.setBackgroundResource(R.drawable.tab_normal);
			marksTab.setTextColor(R.color.white_half);

			marksTab.setText("目录");
		}
	}


	private View.OnClickListener marksClickListener = new TabMarksListener(this);

	private View.OnClickListener catalogClickListener = new TabCatalogListener(this);


	/** 价格；是否VIP */
	private void purchaseChapter(int position)
	{
		ChapterStat stat = null;

		BookItem clickDirect = chapters.get(position);
		
		// Only a chapter whose vip flag is "Y", in any letter case, needs a signed-in user; an
		// empty or missing stored user id opens the login screen and requests nothing. Other
		// chapters skip the check.
		boolean chapterVip = clickDirect.getVip().equalsIgnoreCase("Y");

		if (chapterVip)
		{// 如果需要VIP
			String userId = prefs.getString("userid", "");
			String nickName = prefs.getString("nickname", "");

			if ((nickName != null) && (nickName.length() <= 0)){
			}

			if ((userId == null) || ("".equals(userId)))
			{// 直接登陆
				Intent intent = new Intent(this, LoginActivity_.class);
				startActivity(intent);
				return;
			}
		}

		String chapterOrder = clickDirect.getChapterOrder();

		// Builds the request for the BookReader: direction "next", the chapter's price, and the
		// coin balance from BookShelfActivity's static coin; the word-count field holds a fixed
		// label, not a number.
		stat = new ChapterStat();
		stat.setBookId(bookId);
		stat.setBookName(bookName);
		stat.setWordCount("字数");
		stat.setChapterOrder(chapterOrder);
		stat.setCoin(BookShelfActivity.coin);
		stat.setPrice(clickDirect.getPrice());
		stat.setDirection("next");
		stat.setChapterName(clickDirect.getChapterName());

		// The answer arrives later through the ChapterCallback methods registered with setListener
		// in onCreate.
		pageLoader.requestChapter(stat);
	}

	/**
	 * prefs and the extras are read before initDb and loadChapters, since both use bookId and
	 * loadChapters also uses prefs.
	 */
	private void loadUserAndBook()
	{
		prefs = getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE);
		userId = prefs.getString("userid", "");
		bookId = getIntent().getStringExtra("bookId");
		bookName = getIntent().getStringExtra("bookName");
		initDb();
		loadChapters();
		AppLog.alert(this, "bookId=" + bookId + " bookName = " + bookName);
	}

	/**
	 * marksList is bound to the view bookdirect_list and chaptersList to bookmark_list. The marks
	 * adapter is built here while marks is still unloaded, and the marks list starts hidden.
	 */
	private void initViews()
	{
		((ImageView) findViewById(R.id.bookmark)).setVisibility(View.INVISIBLE);

		this.headerTitle = (TextView) findViewById(R.id.headTitle);
		this.headerTitle.setText(this.getResources()
				.getString(R.string.title_activity_books));

		this.titleText = (TextView) findViewById(R.id.header);
		this.marksTab = (TextView) findViewById(R.id.direct_tab);


		this.catalogTab = (TextView) findViewById(R.id.mark_tab);

		marksTab.setOnClickListener(marksClickListener);
		catalogTab.setOnClickListener(catalogClickListener);

		this.marksList = (ListView) findViewById(R.id.bookdirect_list);
		this.chaptersList = (ListView) findViewById(R.id.bookmark_list);

		marksAdapter = new MarksAdapter(BookDirectsMarksActivity.this, marks);
		marksList.setAdapter(marksAdapter);
		marksList.setVisibility(View.GONE);
		// Only the chapter list reacts to row taps; each tap goes to purchaseChapter with the
		// row's position.
		chaptersList.setOnItemClickListener(new MarkItemClickListener(this));

		emptyLayout = (LinearLayout)findViewById(R.id.empty_mark);
		emptyLayout.setOnClickListener(new OpenBookmarkListener(this));
	}

	/**
	 * 删除指定位置的书签列表，并更新db和list
	 */
	private void removeMark() {
		// The row leaves the list only when the database reports at least one deleted row, so the
		// screen keeps any mark that is still stored.
		String markId = marks.get(selectedPosition).getMarkId();
		if (dbHelper.deleteMark(markId) > 0) {
			marks.remove(selectedPosition);
			marksAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 清空
	 */
	private void clearMarks() {
		// Passes the user id of the mark at selectedPosition to deleteAllMarks; the list empties
		// only when that reports deletions.
		String userId = this.marks.get(selectedPosition).getUserId();
		if (this.dbHelper.deleteAllMarks(userId) > 0) {
			marks.clear();
			marksAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 打开书签数据库，并读取本书的书签
	 */
	private void initDb() {
		dbHelper = new BookmarkDao2(this);
		if (dbHelper != null) {
			marks = dbHelper.getMarks(bookId);
		}
	}

	
	/**
	 * Static, so it needs no screen. It refills the shared static bookDirects, so the list it
	 * returns is overwritten by the next call and callers copy it, as ChapterLoadCallback does.
	 * The status goes into the map as a String, so success is "1".
	 */
	public static HashMap<String, Object> parseChapterList(String json, Context context, String bookId , String userId) {

		HashMap<String, Object> resultMap = null;

		bookDirects.clear();

		try {

			JSONObject rootJson = new JSONObject(json);
			int status = rootJson.getInt("status");
			JSONArray responses = rootJson.getJSONArray("responses");

			resultMap = new HashMap<String, Object>();

			if (status == 1) {

				resultMap.put("status", String.valueOf(status));

				for (int i = 0; i < responses.length(); i++) {
					// Each entry is parsed on its own: one that is not an object or lacks a field
					// is logged by its index and skipped, and the rest still load.
					try {
						JSONObject jsonObject = (JSONObject) responses.opt(i);

						BookItem chapter = new BookItem();

						chapter.setBookId(bookId);

						chapter.setChapterOrder(jsonObject.getString("id"));
						chapter.setChapterName(jsonObject.getString("name"));
						chapter.setPrice(jsonObject.getString("price"));
						chapter.setVip(jsonObject.getString("vip"));
						chapter.setTitle(jsonObject.getString("title"));
						chapter.setFlag(jsonObject.getString("flag"));
						
						// Every chapter is stamped with the current time, formatted by AppUtils.
						chapter.setUpdateDate(AppUtils.formatDate(new Date()));

						bookDirects.add(chapter);
					} catch (Exception e) {
						AppLog.e("", " i = " + i);
						e.printStackTrace();
					}
				}

				ChapterFetcher fetcher = new ChapterFetcher(context, bookId, userId);
				fetcher.start();

				resultMap.put("bookDircts", bookDirects);

			} else {

				JSONObject infoResponse = rootJson.getJSONObject("responses");
				String info = infoResponse.getString("info");

				resultMap.put("status", String.valueOf(status));
				resultMap.put("info", info);
			}

		} catch (JSONException e) {
			// Errors are printed, not thrown: the caller gets null when parsing fails before the
			// map is made, or otherwise a map holding only the keys put so far.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultMap;
	}

	
	/**
	 * Builds a new adapter over the current chapters and then marks the last-read chapter; it is
	 * called from the HTTP callback and from the offline path, where chapters is still empty.
	 */
	final void bindChapterList() 
	{
		try {
			chapterAdapter = new ChapterAdapter(BookDirectsMarksActivity.this, this, chapters);
			chaptersList.setAdapter(chapterAdapter);
			
			syncCurrentChapter();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showLoading()
	{
		// runOnUiThread runs the task at once when called on the UI thread, as it is from
		// onCreate, so the dialog exists when loadChapters next uses it.
		this.runOnUiThread(new LoadChaptersTask(this));
	}

	public void loadChapters() 
	{
		this.showLoading();
		loadingDialog.setCancelable(true);
		// A fresh empty list: the offline path and a failed reply both bind it as is, and only a
		// successful reply replaces it.
		this.chapters = new LinkedList<BookItem>();

		if (AppUtils.isNetworkAvailable(instance)) 
		{
			try 
			{
				StringEntity params;

				// The same parameter text, built from bookId and prefs, goes both into the JSON
				// entity and into the request body.
				params = new StringEntity(AppUtils.buildChapterListParams("1900-1-1", bookId, prefs), "UTF-8");

				params.setContentType("application/json");

				HttpRequest httpRequest = new HttpRequest();
				httpRequest.setUrl( "http://203.0.113.10:8283/client/chapter_list.action" );
				httpRequest.setEntity(params);
				httpRequest.setBody( AppUtils.buildChapterListParams("1900-1-1", bookId, prefs));

				HttpTask chapterHttpTask = new HttpTask(httpRequest);
				// The task's own progress display is off because the loading dialog is already
				// showing; ChapterLoadCallback dismisses it.
				chapterHttpTask.setCallback(new ChapterLoadCallback(this)).setShowProgress(false).start();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		} 
		else 
		{
			// Without a network the empty directory is bound and the dialog closed at once.
			this.bindChapterList();
			loadingDialog.dismiss();
		}
	}

	/**
	 * Reading and downloading both end the same way: the reader opens at that chapter.
	 */
	@Override
	public void onItemRead(Object object) 
	{
		this.openReader( (BookItem)object );
	}

	@Override
	public void onItemDownload(Object object) 
	{
		this.openReader( (BookItem)object );
	}

	private void openReader( BookItem bookItem ) 
	{

		// An open reader is finished first, so only one ReadBookActivity stays running.
		if( ReadBookActivity.instance != null )
		{
			ReadBookActivity.instance.finish();
		}

		Intent intent = new Intent(this, ReadBookActivity.class );

		intent.putExtra("bookId", bookId);
		intent.putExtra("bookName", bookName);
		intent.putExtra("chapterOrder",bookItem.getChapterOrder());
		intent.putExtra("chapterName", bookItem.getChapterName());
		intent.putExtra("pChapterOrder",bookItem.getPrevChapterOrder());
		intent.putExtra("nChapterOrder",bookItem.getNextChapterOrder());

		// Tells the reader it was opened from the directory.
		intent.putExtra("isFrom", "direct");

		startActivity(intent);

		AppUtils.onReaderOpened();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
			case menuDelete:
				removeMark();
				break;
			case menuClear:
				clearMarks();
				break;
			default:
				break;
		}
		// The base class's result is returned for every item, handled or not.
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onDestroy() 
	{
		// Runs before super.onDestroy; on the UI thread it runs at once, closing the dialog and
		// clearing instance.
		this.runOnUiThread( new ClearViewTask(this) );
		super.onDestroy();
	}
	
	
	/**
	 * Number of rows kept above the current chapter when the list scrolls to it.
	 */
	private final int visibleThreshold = 3;

	/**
	 * 标记当前阅读的章节，并将目录滚动到其附近
	 */
	public void syncCurrentChapter() 
	{
		// Nothing can be marked before the adapter exists; the reading-record DAO is created on
		// first use and kept.
		if( chapterAdapter == null )  
		{
			return;
		}
		if( readRecordDao == null )
		{
			readRecordDao = new ProgressDao(this);
		}

		BookItem item = readRecordDao.getReadRecord(bookId);
		if( chapters == null || item == null || item.getChapterOrder() == null )
		{
			return;
		}

		// Worked case: the last-read chapter at index 10, with more than 3 rows, gives pos 7; 7 >
		// 3, so row 7 is selected and the current chapter sits three rows lower. At index 5, pos
		// is 2 and no scroll happens; every index up to 6 stays unscrolled.
		int pos = 0;
		String chapterOrder = item.getChapterOrder();
		
		for (int index = 0; index < chapters.size(); index++) 
		{
			BookItem chapterItem = chapters.get(index);

			if (chapterItem != null && chapterOrder.equals(chapterItem.getChapterOrder())) 
			{
				chapterItem.setCurrent(true);
				if( chapterAdapter.getCount() > 3 && index > visibleThreshold )
				{
					pos = index - visibleThreshold;
				}
			} 
			else 
			{
				chapterItem.setCurrent(false);
			}
		}
		
		if (pos > visibleThreshold)
		{
			chapterAdapter.setChapters(chapters);

			this.chaptersList.setSelection(pos);
		}

		// Refreshed every time, so the current flags show even when no scroll happened.
		chapterAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back finishes this screen and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(instance);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(instance);
	}

	/**
	 * Bookmark and directory clicks both open the reader at the given item.
	 */
	@Override
	public void onMarkClicked(Object object)
	{
		openReader( (BookItem)object );

	}

	@Override
	public void onCatalogClicked(Object object) 
	{
		openReader((BookItem)object);
	}

	/** The "目录" tab (marksTab): the chapter list shows. */
	static final class TabMarksListener implements View.OnClickListener {
		private final BookDirectsMarksActivity activity;

		TabMarksListener(BookDirectsMarksActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.switchTab(v);
			activity.chaptersList.setVisibility(View.VISIBLE);
			activity.marksList.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.GONE);
		}
	}

	/** The "书签" tab (catalogTab): the bookmarks show, or the note that there are none. */
	static final class TabCatalogListener implements View.OnClickListener {
		private final BookDirectsMarksActivity activity;

		TabCatalogListener(BookDirectsMarksActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.switchTab(v);
			// A null list and an empty one both hide the marks list and show the empty note.
			boolean none = activity.marks == null || activity.marks.isEmpty();
			activity.chaptersList.setVisibility(View.GONE);
			activity.marksList.setVisibility(none ? View.GONE : View.VISIBLE);
			activity.emptyLayout.setVisibility(none ? View.VISIBLE : View.GONE);
		}
	}

	/** A chapter tapped: it is fetched (a VIP one once signed in), then read. */
	static final class MarkItemClickListener implements AdapterView.OnItemClickListener {
		private final BookDirectsMarksActivity activity;

		MarkItemClickListener(BookDirectsMarksActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			activity.purchaseChapter(position);
		}
	}

	/** The note that there are no bookmarks: back to the reader, where a page is marked. */
	static final class OpenBookmarkListener implements View.OnClickListener {
		private final BookDirectsMarksActivity activity;

		OpenBookmarkListener(BookDirectsMarksActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** Shows the loading dialog while the directory loads. */
	static final class LoadChaptersTask implements Runnable {
		private final BookDirectsMarksActivity activity;

		LoadChaptersTask(BookDirectsMarksActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.loadingDialog = LoadingDialog.create(activity);
			activity.loadingDialog.show();
		}
	}

	/** The directory's answer: its chapters are listed, or what the server said is shown. */
	static final class ChapterLoadCallback implements HttpTask.Callback {
		private final BookDirectsMarksActivity activity;

		ChapterLoadCallback(BookDirectsMarksActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResult(String response) {
			HashMap<String, Object> result = response == null ? null
					: parseChapterList(response, activity, activity.bookId, activity.userId);
			// The status is compared as a String because parseChapterList stores it with
			// String.valueOf; the list is copied because bookDirects is shared and cleared by the
			// next parse.
			if (result != null && "1".equals(result.get("status")))
				activity.chapters = new LinkedList<BookItem>((LinkedList<BookItem>) result.get("bookDircts"));
			else
				AppUtils.showToast(activity, result == null ? "目录加载失败" : String.valueOf(result.get("info")));
			// Runs on every outcome, so a failed load still binds the empty list and closes the
			// dialog.
			activity.bindChapterList();
			activity.loadingDialog.dismiss();
		}
	}

	/** The screen going: its dialog closes and it stops being the one instance names. */
	static final class ClearViewTask implements Runnable {
		private final BookDirectsMarksActivity activity;

		ClearViewTask(BookDirectsMarksActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
				activity.loadingDialog.dismiss();
			// The static pointer is cleared only when no newer screen has replaced it.
			if (instance == activity)
				instance = null;
		}
	}
}
