/*
 * Runs the app's main screen with three tabs: a web store page in a pull-to-refresh WebView, a
 * grid of shelf books read from the local chapter database, and a personal panel with account
 * rows. Worker threads (RefreshShelfThread, SyncBooksThread) post their results to the static
 * ShelfHandler, which finds the activity through the static mContext set in onCreate. onResume
 * starts a server sync and a local reread; sync results, deletions and the shelf tab all end in
 * scrollToTop, which starts another reread. Tapping a book loads its chapter through a BookReader
 * whose callback opens ReadBookActivity. Edit mode puts checkboxes on the grid for removing books,
 * and tabChange always leaves it first.
 */
package com.hw.cbread.bookshelf;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.hw.cbread.AppConfig;
import com.hw.cbread.R;
import com.hw.cbread.model.BookItem;
import com.hw.cbread.activity.LoginActivity_;
import com.hw.cbread.activitys.PersonalSetActivity;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.activitys.SystemSettingActivity;
import com.hw.cbread.db.BookmarkDao;
import com.hw.cbread.db.BookmarkDao2;
import com.hw.cbread.db.ChapterDao;
import com.hw.cbread.db.ProgressDao;
import com.hw.cbread.bookshelf.readbook1.BookReader;
import com.hw.cbread.bookshelf.readbook1.ChapterCallback;
import com.hw.cbread.bookshelf.readbook1.ChapterStat;
import com.hw.cbread.bookshelf.readbook1.ReadBookActivity;
import com.hw.cbread.bookstore.JsBridge;
import com.hw.cbread.bookstore.WebViewSecondActivity;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.entity.RBookshelfEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.task.DailyTask;
import com.hw.cbread.utils.AppLog;
import com.hw.cbread.utils.AppUtils;
import com.hw.cbread.view.ExitDialog;
import com.hw.cbread.view.LoadingDialog;
import com.hw.cbread.view.MyGridView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
public class BookShelfActivity extends Activity implements OnClickListener,
		OnLongClickListener {

	public static final String ACTION_NAME = "com.action";
	/**
	 * Set in onCreate to the newest instance. ShelfHandler, startReadBook and deleteBook reach the
	 * activity through this field rather than a reference of their own, so a newer instance takes
	 * over from an older one.
	 */
	public static BookShelfActivity mContext;
	/**
	 * Static so that reload() and BookstoreActionListener can reach it without an instance;
	 * initViews takes it from the pull-to-refresh wrapper.
	 */
	static WebView webView;
	/**
	 * Loaded from preferences in initPreferences; clearWebViewCache resets the stored key but not
	 * this field.
	 */
	static boolean isLoadHomeWebView = false;
	/**是否加载过发现（找）WebView.*/
	public static boolean isLoadfindWebView = false;
	/**
	 * Stored under the key "isLoadpersonalWebView", the same key that clearWebViewCache resets.
	 */
	static boolean isLoadPersonalWebView = false;//加载我的个人中心
	/**
	 * Handed back by onCreateDialog for both ids.
	 */
	private AlertDialog dialog = null;
	/**
	 * These two ids match the case labels 1 and 2 in onCreateDialog.
	 */
	private final int settingsDialogId = 1;
	private final int feedbackDialogId = 2;
	/**
	 * The "cbread_preferences" file, opened in initPreferences; it must exist before syncBooks,
	 * tabChange's mine case or updataIcon run.
	 */
	SharedPreferences preferences = null;
	/**
	 * Reread from preferences in syncBooks, updataIcon and the two record rows; it is the empty
	 * string when no user is stored.
	 */
	private String userId;
	private PushAgent pushAgent;
	TextView titleText = null;
	/**
	 * Static and starting at 1: loadWebView puts it into the first URL and then sets it to 0. The
	 * first load in the process sends show=1, and every later loadIndexUrl has show=0.
	 */
	private static int showMode = 1;
	Handler handler = new Handler();
	/**
	 * tabChange writes 0 for the bookstore and 2 for the mine tab into currentTab, the same
	 * numbers these constants hold.
	 */
	private final int tabShelf = 1;
	private final int tabMine = 2;
	private final int tabBookstore = 0;
	private LinearLayout bookstoreTab;
	private LinearLayout shelfTab;
	private LinearLayout mineTab;
	private ImageView bookstoreIcon;
	private ImageView shelfIcon;
	private ImageView mineIcon;
	private ImageView actionIcon;
	int currentTab = 0;
	/**
	 * Kept in a field so that the reader from the last tap stays referenced while its chapter
	 * loads.
	 */
	BookReader reader = null;
	/**
	 * Made once with the instance; ShelfHandler sets it on the grid each time it installs a new
	 * adapter.
	 */
	AdapterView.OnItemClickListener itemClickListener = new BookItemClickListener(this);
	private ScrollView scrollView;
	private RelativeLayout bookstorePanel;
	private RelativeLayout shelfPanel;
	private LinearLayout minePanel;
	/**
	 * tabChange swaps these three listeners onto actionIcon, one for each tab.
	 */
	private View.OnClickListener mineAction;
	private View.OnClickListener shelfAction;
	private View.OnClickListener bookstoreAction;
	/**
	 * True while the checkboxes show; onClick and BookItemClickListener branch on it.
	 */
	private boolean editMode;
	TextView subtitleView;
	LinearLayout editBar;
	LinearLayout deleteButton;
	LinearLayout cancelButton;
	RelativeLayout rechargeLayout;
	RelativeLayout rechargeRecordLayout;
	RelativeLayout consumeRecordLayout;
	LinearLayout userIconLayout;
	TextView userIdText;
	TextView nicknameText;
	TextView coinText;
	TextView refreshText;
	LoadingDialog loadingDialog;
	ProgressTask progressTask;
	/**
	 * The store home URL with show=0; BookstoreActionListener reloads it.
	 */
	public static String loadIndexUrl = "";//主页的Url
	Button refreshButton;
	ImageView avatarView;
	/**
	 * Passed on to ChapterStat in openBook and to the recharge screen.
	 */
	public static String coin = "";
	/**
	 * Static so worker threads can post to it. The no-argument constructor ties it to the looper
	 * of the thread that initializes this class.
	 */
	public static Handler mHandler = new ShelfHandler();
	PullToRefreshWebView pullToRefreshWebView;
	/**
	 * Each SHELF_LOADED message replaces it. Its order is the grid's row order, so a grid position
	 * indexes it directly.
	 */
	ArrayList<BookItem> bookList;
	HashMap<String, Object> dataMap;
	MyGridView bookGrid;

	/**
	 * Wraps the id as a one-key JSON object, so "42" gives {"userid":"42"}; SyncBooksThread parses
	 * it back. On a JSONException the partly built string is returned.
	 */
	private String userIdJson(String userId2) {
		JSONStringer s = new JSONStringer();
		try {
			s.object();
			s.key("userid").value(userId2);
			s.endObject();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return s.toString();
	}

	/**
	 * Only acts when chapterInfoLoaded is false and position lies inside bookList; otherwise
	 * nothing happens. The load starts at the book's saved chapter, going "next", and
	 * ReaderCallback then calls startReadBook.
	 */
	final void openBook(int position, boolean chapterInfoLoaded) {
		BookItem b = null;
		if (!chapterInfoLoaded && bookList != null && bookList.size() > position) {
			b = bookList.get(position);
		}

		if (b != null) {
			String bookName = b.getBookName();
			AppLog.alert(this, "书架点击bookId=" + b.getBookId() + " bookName = "
					+ bookName);
			reader = new BookReader(this);
			reader.setCallback(new ReaderCallback(this));

			{
				ChapterStat stat = new ChapterStat();
				stat.setBookId(b.getBookId());
				stat.setBookName(b.getBookName());
				// The word-count field gets a fixed label string, not a number.
				stat.setWordCount("字数");
				stat.setChapterOrder(b.getChapterOrder());
				stat.setCoin(coin);
				stat.setDirection("next");
				stat.setChapterName(b.getChapterName());
				
				reader.loadChapter(stat);
			}

		}

	}

	/**
	 * Only the children now attached to the grid are unticked and hidden. The edit icon comes back
	 * and the flag clears, but the edit bar is left to the caller.
	 */
	private void exitEditMode(ImageView icon) {
		for (int i = 0; i < bookGrid.getChildCount(); i++) {
			View v = bookGrid.getChildAt(i);
			CheckBox cb = (CheckBox) v.findViewById(R.id.checkBox);
			cb.setChecked(false);
			cb.setVisibility(View.GONE);
		}

		icon.setImageResource(R.drawable.ic_action_edit1);
		editMode = false;
		hasPendingRefresh = true;
	}

	/**
	 * Finishes any open reader first, so only one reader screen exists. The intent carries the
	 * book's current, previous and next chapter orders.
	 */
	private void startReadBook(BookItem b) {
		if (ReadBookActivity.instance != null)
			ReadBookActivity.instance.finish();
		Intent intent = new Intent(mContext, ReadBookActivity.class);
		intent.putExtra("bookId", b.getBookId());
		intent.putExtra("bookName", b.getBookName());
		intent.putExtra("chapterOrder", b.getChapterOrder());
		intent.putExtra("pChapterOrder", b.getPrevChapterOrder());
		intent.putExtra("nChapterOrder", b.getNextChapterOrder());
		intent.putExtra("chapterName", b.getChapterName());
		intent.putExtra("isFrom", "shelf");
		startActivity(intent);
	}

	/**
	 * With isDeleteForever, all four tables are emptied for every book and b is not used.
	 * Otherwise, only this book's rows are removed from each table, and isDeleteChapter goes with
	 * the chapter order to ChapterDao.delete.
	 */
	private void deleteBook(BookItem b, boolean isDeleteChapter,
			boolean isDeleteForever) {
		BookmarkDao2 mBookmarkDao = new BookmarkDao2(mContext);
		ChapterDao mChapterDao = new ChapterDao(mContext);
		BookmarkDao mBmkDao = new BookmarkDao(mContext);
		ProgressDao mProgressDao = new ProgressDao(mContext);
		if (isDeleteForever) {
			mBookmarkDao.deleteAll();
			mChapterDao.deleteAll();
			mBmkDao.deleteAll();
			mProgressDao.deleteAll();
		} else {
			mBookmarkDao.delete(b.getBookId());
			mChapterDao.delete(b.getBookId(), b.getChapterOrder(), isDeleteChapter);
			mBmkDao.delete(b.getBookId());
			mProgressDao.delete(b.getBookId());
		}
	}

	private boolean hasPendingRefresh = false;

	/**
	 * position indexes bookList; a position outside it returns false and deletes nothing. This
	 * holds even for a full wipe, so deleteBookAt(0, true, true) on an empty shelf does nothing.
	 * On success, scrollToTop starts a reread of the grid.
	 */
	private boolean deleteBookAt(int position, boolean isDeleteChapter,
			boolean isDeleteForever) {
		BookItem b = null;
		if (bookList != null && bookList.size() > position)
			b = bookList.get(position);
		if (b != null) {
			deleteBook(b, isDeleteChapter, isDeleteForever);
			scrollToTop();
			return true;
		}

		return false;
	}

	/**
	 * Shows the checkboxes only on the grid children attached at this moment, and records an edit
	 * event.
	 */
	final void enterEditMode(ImageView icon) {
		AppUtils.onEvent(AppUtils.EVENT_EDIT);
		icon.setImageResource(R.drawable.ic_action_cancel);

		for (int i = 0; i < bookGrid.getChildCount(); i++) {
			View v = bookGrid.getChildAt(i);
			v.findViewById(R.id.checkBox).setVisibility(View.VISIBLE);
		}

		editMode = true;
	}

	/**
	 * Checks the network first: when offline, only a forced sync tells the user. With no stored
	 * user id it returns without a message. A forced sync shows the loading dialog, and the SYNCED
	 * message hides it.
	 */
	private void syncBooks(final boolean isForceSync) {
		if (!AppUtils.isNetworkAvailable(this)) {
			if (isForceSync) {
				AppUtils.showToast(this, "您的网络好像有些异常哦，请重试");
			}
			return;
		}

		userId = preferences.getString("userid", "");
		String s = userIdJson(userId);
		
		if(userId == null || userId.length() <= 0){
			return;
		}
		if (isForceSync)
			showProgress();
		new SyncBooksThread(this, s, isForceSync).start();
	}

	/**
	 * Must run before initViews, because loadWebView builds its URLs from userId and the tabs read
	 * preferences.
	 */
	private void initPreferences() {
		currentTab = 0;
		preferences = mContext.getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE);
		// New feedback replies are shown as an alert dialog.
		UMFeedbackService.enableNewReplyNotification(mContext,
				NotificationType.AlertDialog);
		userId = preferences.getString("userid", "");
		isLoadHomeWebView = preferences.getBoolean("isLoadHomeWebView", false);
		isLoadfindWebView = preferences.getBoolean("isLoadfindWebView", false);
		isLoadPersonalWebView  = preferences.getBoolean("isLoadpersonalWebView", false);
	}

	/**
	 * Every reread of the grid goes through here: scroll up, then read the database on a new
	 * thread. Any exception is swallowed, so a call made before initViews, when scrollView is
	 * still null, does no reread.
	 */
	private void scrollToTop() {
		try {
			scrollView.smoothScrollTo(0, 0);
			new RefreshShelfThread(this).start();
		} catch (Exception e) {
		}
	}

	/**
	 * Binds every view and click target. The activity itself handles the tabs, the refresh text,
	 * the edit bar buttons and the three account rows. loadWebView runs last because its tabChange
	 * call needs the panels, icons and webView already bound.
	 */
	private void initViews() {
		bookGrid = (MyGridView) findViewById(R.id.gridView);

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText("悦读小馆");
		subtitleView = (TextView) findViewById(R.id.subtitleText);
		subtitleView.setText("");
		LinearLayout subtitleLayout = (LinearLayout) findViewById(R.id.subtitleLayout);
		subtitleLayout.setVisibility(View.INVISIBLE);
		actionIcon = (ImageView) findViewById(R.id.actionIcon);
		bookstoreTab = (LinearLayout) findViewById(R.id.bookstoreTab);
		shelfTab = (LinearLayout) findViewById(R.id.shelfTab);
		mineTab = (LinearLayout) findViewById(R.id.mineTab);
		bookstoreIcon = (ImageView) findViewById(R.id.bookstoreIcon);
		shelfIcon = (ImageView) findViewById(R.id.shelfIcon);
		mineIcon = (ImageView) findViewById(R.id.mineIcon);

		bookstoreIcon.setImageResource(R.drawable.bookstore_current);
		bookstoreTab.setOnClickListener(this);
		shelfTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);
		mineAction = new MineActionListener(this);

		shelfAction = new ShelfActionListener(this);

		bookstoreAction = new BookstoreActionListener(this);
		actionIcon.setOnClickListener(bookstoreAction);

		minePanel = (LinearLayout) findViewById(R.id.minePanel);
		rechargeLayout = (RelativeLayout) findViewById(R.id.rechargeLayout);
		rechargeRecordLayout = (RelativeLayout) findViewById(R.id.rechargeRecordLayout);
		consumeRecordLayout = (RelativeLayout) findViewById(R.id.consumeRecordLayout);
		userIdText = (TextView) findViewById(R.id.userIdText);
		nicknameText = (TextView) findViewById(R.id.nicknameText);
		coinText = (TextView) findViewById(R.id.coinText);
		refreshText = (TextView) findViewById(R.id.refreshText);
		refreshText.setOnClickListener(this);
		userIconLayout = (LinearLayout) findViewById(R.id.userIcon);
		editBar = (LinearLayout) findViewById(R.id.editBar);
		deleteButton = (LinearLayout) findViewById(R.id.deleteButton);
		cancelButton = (LinearLayout) findViewById(R.id.cancelButton);
		editBar.setVisibility(View.INVISIBLE);
		deleteButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		rechargeLayout.setOnClickListener(this);
		rechargeRecordLayout.setOnClickListener(this);
		consumeRecordLayout.setOnClickListener(this);

		bookstorePanel = (RelativeLayout) findViewById(R.id.bookstorePanel);
		shelfPanel = (RelativeLayout) findViewById(R.id.shelfPanel);
		
		refreshButton = (Button) findViewById(R.id.refreshButton);
		refreshButton.setOnClickListener(new RefreshButtonListener(this));
		avatarView = (ImageView) findViewById(R.id.avatarView);
		pullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.pull_refresh_webview);
		webView = pullToRefreshWebView.getRefreshableView();
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		loadWebView();
	}

	/**
	 * When started with from="readbook", the shelf tab opens. Otherwise the store tab opens with
	 * the loading dialog, which onPageFinished or onReceivedError later hides.
	 */
	final void loadWebView() {
		String from = getIntent().getStringExtra("from");
		if("readbook".equals(from)){
			tabChange(shelfTab.getId());
			titleText.setText("书架");
		}
		else{
			tabChange(bookstoreTab.getId());
			showProgress();
			titleText.setText("悦读小馆");
		}
		
		webView.setOnLongClickListener(new WebViewLongClickListener(this));

		webView.setWebViewClient(new BookstoreWebViewClient(this));

		webView.setWebChromeClient(new BookstoreWebChromeClient(this));

		// The bookstore branch of tabChange has already started a load; this one adds the show
		// flag and replaces it.
		webView.loadUrl("https://api.novelshelf.example/index.php/index/index?"
				+ AppUtils.buildUrlParams(this, userId) + "&show=" + showMode);
		// For example, the first call loads show=1, and loadIndexUrl, like every later call, ends
		// in show=0.
		showMode = 0;
		loadIndexUrl = "https://api.novelshelf.example/index.php/index/index?"
				+ AppUtils.buildUrlParams(this, userId) + "&show=" + showMode;

		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false);
		
		webSettings.setJavaScriptEnabled(true);
		// Page JavaScript, enabled just above, can call the JsBridge methods under the name
		// "FyReader".
		webView.addJavascriptInterface(new JsBridge(this), "FyReader");
	}

	/**
	 * Posted to the UI thread so worker threads and the handler can call it; ShowProgressRunnable
	 * makes the dialog once and reuses it.
	 */
	private void showProgress() {
		runOnUiThread(new ShowProgressRunnable(this));
	}

	final void hideProgress() {
		runOnUiThread(new HideProgressRunnable(this));
	}


	/**
	 * Counts ticks among the attached grid children only, the same set that onClick walks.
	 */
	private int countChecked(){
		int count = 0;
		for (int i = 0; i < bookGrid.getChildCount(); i++) {
			View v = bookGrid.getChildAt(i);
			CheckBox cb = (CheckBox) v.findViewById(R.id.checkBox);
			if(cb.isChecked())
				count++;
		}
		
		return count;
	}
	
	/**
	 * Does nothing until initViews has set the static webView.
	 */
	public static void reload() {
		if (webView != null) {
			webView.reload();
		}
	}

	/**
	 * Resets four stored load flags, each with its own commit. It then deletes the two WebView
	 * databases and two cache directories, files/webcache and cache/webviewCache. The static flags
	 * in memory keep their values until initPreferences runs again.
	 */
	public void clearWebViewCache() {
		preferences.edit().putBoolean("isLoadLeftPanelWebView", false).commit();
		preferences.edit().putBoolean("isLoadHomeWebView", false).commit();
		preferences.edit().putBoolean("isLoadfindWebView", false).commit();
		preferences.edit().putBoolean("isLoadpersonalWebView", false).commit();
		try {
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		File appCacheDir = new File(getFilesDir().getAbsolutePath() + "/webcache");
		Log.e("", "appCacheDir path=" + appCacheDir.getAbsolutePath());
		File webviewCacheDir = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
		Log.e("", "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());
		if (webviewCacheDir.exists()) {
			deleteFile(webviewCacheDir);
		}
		if (appCacheDir.exists()) {
			deleteFile(appCacheDir);
		}
	}

	/**
	 * Removes a directory's contents depth-first before the directory itself, since File.delete
	 * refuses a non-empty directory. For a plain file the second delete call just returns false.
	 */
	public void deleteFile(File file) {
		Log.i("", "delete file path=" + file.getAbsolutePath());
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			}else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			file.delete();
		} else {
			Log.e("", "delete file no exists " + file.getAbsolutePath());
		}
	}

	/**
	 * The dialog is already shown here, and onKeyDown calls show() on it again. Yes finishes the
	 * activity, no closes the dialog, and a touch outside cancels it.
	 */
	public Dialog exitDialog(final Context context) {
		ExitDialog dialog = new ExitDialog(context, R.style.CustomProgressDialog);
		dialog.show();
		dialog.getPositiveButton().setText(context.getString(R.string.usepro_exit_tag));
		dialog.getNegativeButton().setText(context.getString(R.string.usepro_file_hint));
		dialog.setContentText(context.getString(R.string.usepro_cancel_tag));
		dialog.getPositiveButton().setOnClickListener(new ExitConfirmListener(this, context, dialog));
		dialog.getNegativeButton().setOnClickListener(new ExitCancelListener(this, dialog));
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	/**
	 * Clicks that come too fast after the last one are dropped. Outside edit mode, every click
	 * goes to tabChange by view id. In edit mode, only delete and cancel respond, and taps on the
	 * tabs do nothing.
	 */
	@Override
	public void onClick(View v) {
		if (AppUtils.isFastClick())
			return;
		if (!editMode)
			tabChange(v.getId());
		else if (v == deleteButton) {
			// Delete only when more than one box would stay unticked: 5 books with 3 ticked gives
			// 5-3=2 and proceeds, while 4 ticked gives 1 and shows the keep-two toast.
			if (bookGrid.getChildCount() - countChecked() > 1){
				boolean succeded = false;
				// Each ticked child index is used as a bookList position, and each successful
				// delete starts its own reread. succeded holds the result of the last ticked book.
				for (int i = 0; i < bookGrid.getChildCount(); i++) {
					View view = bookGrid.getChildAt(i);
					CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox);
					if(cb.isChecked())
						succeded = deleteBookAt(i, false, false);
				}
				// If nothing was ticked, succeded stays false and the user is asked to pick a
				// book.
				if(succeded){
					exitEditMode(actionIcon);
					editBar.setVisibility(View.INVISIBLE);
				}else
					AppUtils.showToast(mContext, "亲,请选择要移除的书");
			}
			else
				AppUtils.showToast(mContext, "亲,书架还是保留2本书吧!");
			
		}else if(v == cancelButton)
			// clears the records of every book
			deleteBookAt(0, true, true);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because the handler and the dialogs depend on it.
		mContext = this;
		setContentView(R.layout.bookshelf);

		// The steps must run in this order: initViews needs preferences. Any exception is
		// swallowed, so a failure part way skips the later steps silently.
		try {
			
			MobclickAgent.setCatchUncaughtExceptions(true);
			initPreferences();
			initViews();
			// The daily task runs when the stored day differs from today.
			if(preferences.getInt("today", 0) != AppUtils.getToday())
				new DailyTask(mContext).execute(true);
			pushAgent = PushAgent.getInstance(this);
			pushAgent.onAppStart();
			pushAgent.enable();

		} catch (Exception e) {
		}
	}

	/** 不同dialog由showDialog(ID)里ID区分 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Neither case builds a dialog. Each opens another screen, and the method hands back the
		// dialog field.
		switch (id) {
		case 1:
			startActivity(new Intent(mContext, SystemSettingActivity.class));
			break;
		case 2:
			UMFeedbackService.openUmengFeedbackSDK(mContext);
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always opens the exit dialog and consumes the event, so it never closes the screen
		// directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//退出程序
			exitDialog(mContext).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onLongClick(View v) {
		// Records the event; returning true consumes the press, so the view's own long-press
		// handling doesn't run.
		AppUtils.onEvent(AppUtils.EVENT_LONG_CLICK);
		return true;
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the analytics calls in onResume.
		MobclickAgent.onPause(mContext);
		StatService.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(mContext);
		// The sync runs on its own thread, while scrollToTop rereads the local shelf at once. The
		// grid therefore fills from local data first and fills again when SYNCED arrives.
		syncBooks(false);	
		scrollToTop();
		StatService.onResume(this);
		updataIcon();
	}

	/**
	 * Leaves edit mode first, so no tab or row opens with checkboxes still showing.
	 */
	public void tabChange(int tabId) {
		if (editMode) {
			exitEditMode(actionIcon);
		}

		switch (tabId) {
		case R.id.bookstoreTab:
			bookstoreIcon.setImageResource(R.drawable.bookstore_current);
			shelfIcon.setImageResource(R.drawable.bookshelf);
			mineIcon.setImageResource(R.drawable.mine);
			bookstorePanel.setVisibility(View.VISIBLE);
			shelfPanel.setVisibility(View.GONE);
			minePanel.setVisibility(View.GONE);
			// Normal cache rules apply to store loads.
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			currentTab = 0;
			AppUtils.onEvent(AppUtils.EVENT_BOOKSTORE);
			// This load carries no show parameter, unlike loadIndexUrl.
			webView.loadUrl("https://api.novelshelf.example/index.php/index/index?"
					 + AppUtils.buildUrlParams(this, userId));
			AppLog.e("书城", "url = https://api.novelshelf.example/index.php/index/index?"
					 + AppUtils.buildUrlParams(this, userId));
			actionIcon.setVisibility(View.VISIBLE);
			actionIcon.setImageResource(R.drawable.todownlaod);
			actionIcon.setOnClickListener(bookstoreAction);

			titleText.setText("悦读小馆");
			break;

		case R.id.shelfTab:
		{
			bookstoreIcon.setImageResource(R.drawable.bookstore);
			shelfIcon.setImageResource(R.drawable.bookshelf_current);
			mineIcon.setImageResource(R.drawable.mine);
			bookstorePanel.setVisibility(View.GONE);
			shelfPanel.setVisibility(View.VISIBLE);
			minePanel.setVisibility(View.GONE);
			scrollToTop();
			AppUtils.onEvent(AppUtils.EVENT_SHELF);
			
			actionIcon.setVisibility(View.VISIBLE);
			actionIcon.setImageResource(R.drawable.ic_action_edit1);
			actionIcon.setOnClickListener(shelfAction);
			titleText.setText("书架");
		}
			break;

		case R.id.mineTab:
			bookstoreIcon.setImageResource(R.drawable.bookstore);
			shelfIcon.setImageResource(R.drawable.bookshelf);
			mineIcon.setImageResource(R.drawable.mine_current);
			
			// With no stored user id, the login screen opens and the method returns before the
			// panels change, so the previous tab stays on screen. An empty nickname falls back to
			// the user id.
			String useridStr = preferences.getString("userid", "");
			String nicknameStr = preferences.getString("nickname", "");
			if(nicknameStr == null || nicknameStr.length() <= 0){
				nicknameStr = useridStr;
			}
			if(useridStr == null || "".equals(useridStr)){
				startActivity(new Intent(this, LoginActivity_.class));
				return;
			}
			
			bookstorePanel.setVisibility(View.GONE);
			shelfPanel.setVisibility(View.GONE);
			minePanel.setVisibility(View.VISIBLE);

			currentTab = 2;
			AppUtils.onEvent(AppUtils.EVENT_MINE);
			
			// Only logs a URL; the mine panel is native views and loads nothing.
			AppLog.e("", "个人中心 url = http://api.novelshelf.example/index.php/index/index?"
					+ AppUtils.buildUrlParams(this, userId));
			
			actionIcon.setVisibility(View.VISIBLE);
			actionIcon.setImageResource(R.drawable.settings_icon);
			actionIcon.setOnClickListener(mineAction);

			titleText.setText("个人中心");
			userIdText.setText(useridStr);
			nicknameText.setText(nicknameStr);

			break;

		// Uses the userId field as it stands, while the two record rows below reread it from
		// preferences first.
		case R.id.rechargeLayout:
			AppUtils.onEvent(AppUtils.EVENT_RECHARGE);
			Intent rechargeIntent = new Intent(mContext,
					WebViewSecondActivity.class);
			rechargeIntent.putExtra("url", "http://pay.novelshelf.example/client/recharge_index.php?"
					+ AppUtils.buildUrlParams(mContext, userId));
			rechargeIntent.putExtra("coin", coin);
			mContext.startActivity(rechargeIntent);
			break;

		case R.id.rechargeRecordLayout:
			userId = preferences.getString("userid", "");
			Intent rechargeRecordIntent = new Intent(mContext,
					WebViewSecondActivity.class);
			rechargeRecordIntent.putExtra("url", "http://api.novelshelf.example/index.php/index/buy/userid/"
					+ userId);
			rechargeRecordIntent.putExtra("title", "充值记录");
			mContext.startActivity(rechargeRecordIntent);
			
			break;

		case R.id.consumeRecordLayout:
			userId = preferences.getString("userid", "");
			Intent consumeRecordIntent = new Intent(mContext,
					WebViewSecondActivity.class);
			consumeRecordIntent.putExtra("url", "http://api.novelshelf.example/index.php/index/expense/userid/"
					+ userId);
			consumeRecordIntent.putExtra("title", "消费记录");
			mContext.startActivity(consumeRecordIntent);
			break;
		// A forced sync, so failures are reported and the loading dialog shows.
		case R.id.refreshText:
			syncBooks(true);
			break;
		}
	}

	
	/**
	 * Looks for the user's image as userId + ".jpg1" in the avatar directory and, if present, sets
	 * it as the icon background. If no file exists, the background is left unchanged; an empty id
	 * looks for ".jpg1" itself.
	 */
	public void updataIcon(){
		userId = preferences.getString("userid", "");
		if (new File(AppConfig.AVATAR_DIR + userId
				+ ".jpg1").exists()) {
			userIconLayout.setBackgroundDrawable(Drawable
					.createFromPath(new File(AppConfig.AVATAR_DIR
							+ userId + ".jpg1").getAbsolutePath()));
		}
	}

	/** A book tapped on the shelf: opened, or in edit mode, ticked or unticked. */
	static final class BookItemClickListener implements AdapterView.OnItemClickListener {
		private final BookShelfActivity activity;

		BookItemClickListener(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// In edit mode a tap flips the tick. Otherwise the position maps straight to bookList,
			// since the rows were built in its order.
			if (activity.editMode) {
				CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox);
				cb.setChecked(!cb.isChecked());
			} else {
				activity.openBook(position, false);
			}
		}
	}

	/** A book's chapter loaded for the shelf: the reader opens on it. */
	static final class ReaderCallback implements ChapterCallback {
		private final BookShelfActivity activity;

		ReaderCallback(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void openChapter(Object object) {
			// Whatever the reader hands back must be a BookItem, or this cast throws.
			activity.startReadBook((BookItem) object);
		}
	}

	/**
	 * The shelf's messages from its threads: SHELF_LOADED hands it its books (newest first) for
	 * the grid; SYNCED ends a sync (arg1 1 when it failed, arg2 1 when the user asked for it).
	 */
	static final class ShelfHandler extends Handler {
		static final int SHELF_LOADED = 1;
		static final int SYNCED = 2;

		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive before any onCreate has set mContext are dropped.
			BookShelfActivity activity = mContext;
			if (activity == null)
				return;
			if (msg.what == SHELF_LOADED) {
				// obj must be an ArrayList<BookItem>. Each row shows only the name, and the item
				// layout must also hold the checkBox that the edit-mode code looks up. A new
				// adapter rebuilds the children, so their checkboxes start from the layout's
				// state.
				activity.bookList = (ArrayList<BookItem>) msg.obj;
				ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
				for (BookItem b : activity.bookList) {
					activity.dataMap = new HashMap<String, Object>();
					activity.dataMap.put("name", b.getBookName());
					rows.add(activity.dataMap);
				}
				activity.bookGrid.setAdapter(new SimpleAdapter(activity, rows, R.layout.bookshelf_item,
						new String[] { "name" }, new int[] { R.id.older_shelf_item_name }));
				activity.bookGrid.setOnItemClickListener(activity.itemClickListener);
			} else if (msg.what == SYNCED) {
				activity.hideProgress();
				// Only a failed sync that the user asked for shows a toast; background failures
				// stay silent.
				if (msg.arg1 == 1 && msg.arg2 == 1)
					AppUtils.showToast(activity, "您的网络好像有些异常哦，请重试");
				// Rereads the shelf whether or not the sync succeeded.
				activity.scrollToTop();
			}
		}
	}

	/** Reads the shelf's books from its database and hands them to the shelf. */
	static final class RefreshShelfThread extends Thread {
		private final BookShelfActivity activity;

		RefreshShelfThread(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Runs the database read on this worker thread and hands the handler its own list.
			ArrayList<BookItem> books = new ArrayList<BookItem>(new ChapterDao(activity).queryAll());
			mHandler.obtainMessage(ShelfHandler.SHELF_LOADED, books).sendToTarget();
		}
	}

	/**
	 * Puts the books the server keeps on the user's shelf (the user named by the request's JSON)
	 * on this shelf, at the chapter last read, where they aren't yet.
	 */
	static final class SyncBooksThread extends Thread {
		private final BookShelfActivity activity;
		private final String request;
		private final boolean isForceSync;

		SyncBooksThread(BookShelfActivity activity, String request, boolean isForceSync) {
			this.activity = activity;
			this.request = request;
			this.isForceSync = isForceSync;
		}

		@Override
		public void run() {
			// Stays true on any exception, and on a reply without the flag, content or data.
			boolean failed = true;
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				// The user id is read back out of the JSON built by userIdJson.
				params.put("user_id", new JSONObject(request).getString("userid"));
				params.put("user_sign", UserSession.computeSign());
				params.put("devos", "1");
				HttpResult<RBookshelfEntity> result = ApiFactory.create(ApiService.class)
						.getBookshelf(params).execute().body();
				if (result != null && result.isFlag() && result.getContent() != null
						&& result.getContent().getData() != null) {
					ChapterDao shelf = new ChapterDao(activity);
					for (BookData b : result.getContent().getData()) {
						String bookId = String.valueOf(b.getBook_id());
						// Only books missing locally are added, so the saved progress of books
						// already on the shelf is kept. The chapter is the last-read id when
						// positive, so an id of 0 stores "".
						if (shelf.queryBook(bookId) == null)
							shelf.addBook(bookId, b.getBook_name(), b.getLast_read_chapter_id() > 0
									? String.valueOf(b.getLast_read_chapter_id()) : "", "", "",
									AppUtils.getCurrentTime(), "0", "N", "0", b.getCover_url(),
									b.getAuthor_name());
					}
					failed = false;
				}
			} catch (Exception e) {
				AppLog.e("BookShelfActivity", "sync: " + e);
			}
			// arg1 is 1 for a failure and arg2 is 1 for a forced sync, matching what ShelfHandler
			// tests.
			mHandler.obtainMessage(ShelfHandler.SYNCED, failed ? 1 : 0, isForceSync ? 1 : 0).sendToTarget();
		}
	}

	/** Shows the shelf's loading dialog. */
	static final class ShowProgressRunnable implements Runnable {
		private final BookShelfActivity activity;

		ShowProgressRunnable(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Created on first use and reused afterwards.
			if (activity.loadingDialog == null)
				activity.loadingDialog = LoadingDialog.create(activity);
			activity.loadingDialog.show();
		}
	}

	/** Closes the shelf's loading dialog. */
	static final class HideProgressRunnable implements Runnable {
		private final BookShelfActivity activity;

		HideProgressRunnable(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// A hide with no dialog, or with one already hidden, does nothing.
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
				activity.loadingDialog.dismiss();
		}
	}

	/** Shows the shelf's loading dialog while a job runs away from the main thread. */
	static final class ProgressTask extends AsyncTask<Runnable, Void, Void> {
		private final BookShelfActivity activity;

		ProgressTask(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the jobs start; the jobs run in order on a background
			// thread, and onPostExecute hides the dialog on the UI thread.
			activity.showProgress();
		}

		@Override
		protected Void doInBackground(Runnable... jobs) {
			for (Runnable job : jobs)
				job.run();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			activity.hideProgress();
		}
	}

	/** The mine tab's settings icon: the settings screen. */
	static final class MineActionListener implements View.OnClickListener {
		private final BookShelfActivity activity;

		MineActionListener(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startActivity(new Intent(activity, PersonalSetActivity.class));
		}
	}

	/** The shelf tab's edit icon: edit mode (tick books to remove) on, or off again. */
	static final class ShelfActionListener implements View.OnClickListener {
		private final BookShelfActivity activity;

		ShelfActionListener(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// v is the action icon, so the cast holds. The edit bar is shown and hidden together
			// with edit mode.
			if (activity.editMode) {
				activity.exitEditMode((ImageView) v);
				activity.editBar.setVisibility(View.INVISIBLE);
			} else {
				activity.enterEditMode((ImageView) v);
				activity.editBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/** The bookstore tab's icon: the store's home page again. */
	static final class BookstoreActionListener implements View.OnClickListener {
		private final BookShelfActivity activity;

		BookstoreActionListener(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Loads the show=0 home URL; onPageFinished or onReceivedError hides the dialog again.
			activity.showProgress();
			webView.loadUrl(loadIndexUrl);
		}
	}

	/** The store page's retry button: loads the page again. */
	static final class RefreshButtonListener implements View.OnClickListener {
		private final BookShelfActivity activity;

		RefreshButtonListener(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Hidden before the reload; onReceivedError shows it again if this load fails too.
			activity.refreshButton.setVisibility(View.GONE);
			activity.showProgress();
			reload();
		}
	}

	/** A long press on the store page counts as the shelf's long click. */
	static final class WebViewLongClickListener implements View.OnLongClickListener {
		private final BookShelfActivity activity;

		WebViewLongClickListener(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onLongClick(View v) {
			// Returns the activity's result, so the long press is consumed here as well.
			return activity.onLongClick(v);
		}
	}

	/**
	 * The store page (a client of its own keeps links in it): a page that loaded ends the loading
	 * dialog, one that failed shows the retry button.
	 */
	static final class BookstoreWebViewClient extends WebViewClient {
		private final BookShelfActivity activity;

		BookstoreWebViewClient(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			activity.hideProgress();
			// Also ends the pull-to-refresh spinner once the page has loaded.
			activity.pullToRefreshWebView.onRefreshComplete();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			activity.hideProgress();
			activity.refreshButton.setVisibility(View.VISIBLE);
		}
	}

	/** The store page's title shows as the shelf's subtitle. */
	static final class BookstoreWebChromeClient extends WebChromeClient {
		private final BookShelfActivity activity;

		BookstoreWebChromeClient(BookShelfActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			activity.subtitleView.setText(title);
		}
	}

	/** The exit dialog's yes: the shelf closes. */
	static final class ExitConfirmListener implements View.OnClickListener {
		private final BookShelfActivity activity;
		private final Dialog dialog;

		ExitConfirmListener(BookShelfActivity activity, Context context, Dialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			// Finishes only this activity.
			activity.finish();
		}
	}

	/** The exit dialog's no: the dialog closes. */
	static final class ExitCancelListener implements View.OnClickListener {
		private final Dialog dialog;

		ExitCancelListener(BookShelfActivity activity, Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
}
