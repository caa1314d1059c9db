/*
 * Runs the book reading screen. It is a two-screen horizontal layout: screen 0 is a help and
 * catalog panel, and screen 1 is the reading content, with the menu overlay, page-number label and
 * first-use guide tips stacked on it. The ReadInfo arrives as JSON in the launching intent and is
 * parsed in onCreate and onNewIntent. It drives a page controller that onResume creates whenever
 * none exists. The reading position goes out through saveSegment on pause, on state save and on
 * phone-state broadcasts: to local storage for SD books, or to the history table plus a server
 * request otherwise. A static instance lets other code reach the live reader and its controller.
 */
package com.hw.cbread.reading.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IBookReading;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.listener.ReadMenuListener;
import com.hw.cbread.reading.manager.BookReading;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.reader.ReadFileStore;
import com.hw.cbread.reading.reader.ReadTimeStats;
import com.hw.cbread.reading.reader.ReadingSettings;
import com.hw.cbread.reading.reader.ScreenSettings;
import com.hw.cbread.reading.reader.StatusBarHelper;
import com.hw.cbread.reading.controller.NetReadingPageController;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.ReadMenuHelper;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.api.ReadingApi;
import com.hw.cbread.reading.view.menu.BookCommentMenuItem;
import com.hw.cbread.reading.view.menu.BookShareMenuItem;
import com.hw.cbread.reading.view.menu.MarkMenuItem;
import com.hw.cbread.reading.view.page.TextPage;
import com.hw.cbread.reading.view.screen.HorizonScrollLayout;
import com.hw.cbread.reading.view.screen.ReadHelpView;
import com.hw.cbread.reading.view.screen.ReadMenuView;
import com.hw.cbread.reading.view.screen.ReadPageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 阅读页面
 */
public class BookReadActivity extends Activity implements View.OnClickListener,
		NetReadingPageController.LastChapterListener, ReadMenuListener,
        HorizonScrollLayout.OnScrollListener, HorizonScrollLayout.OnScrollPositionListener {
	/**
	 * Set through setChapterEndListener and invoked only from clearChapters, so it must be set
	 * before clearChapters runs.
	 */
	protected ChapterEndListener chapterEndListener;

	/**
	 * Assigned at the end of initReading and cleared by exit; openReading and onDestroy read it to
	 * tell whether this activity is the live reader.
	 */
	private static BookReadActivity instance;

	public static BookReadActivity getInstance() {
		return instance;
	}

	/**
	 * Parsed from the intent's ReadInfo JSON; refreshReadInfo later overwrites its chapter id, and
	 * onSaveInstanceState serializes it again.
	 */
	private ReadInfo readInfo;
	private StatusBarHelper statusBar; // 状态栏view
	private HorizonScrollLayout scrollLayout = null;
	protected ViewGroup contentLayout = null;
	private ReadMenuView readMenu = null;
	private ReadHelpView pageLayout = null;
	public NetReadingPageController pageController = null;
	private Context appContext;
	private boolean finishedOnBack = false;
	private View firstGuideView;
	private View secondGuideView;
	/**
	 * Holds the system screen-off timeout read in onResume so onPause can put it back; it stays -1
	 * until that read succeeds.
	 */
	private int screenTimeout = -1;
	/**
	 * Page mode as it was when the label was last laid out, compared with ReaderConfig.pageMode to
	 * detect a change.
	 */
	private String pageMode;
	private TextView pageIndicator;
	private BroadcastReceiver receiver;
	/**
	 * When set, the next updatePageIndicator call only clears it, so the redraw onResume requests
	 * leaves the page label as it was.
	 */
	private boolean suppressPageLabel;
	/**
	 * End-of-reading callback, taken from the intent or defaulting to BookReading.
	 */
	private IBookReading bookReading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		// The scroll layout must exist before applyTheme so the theme background can be set on it.
		scrollLayout = new HorizonScrollLayout(this);
		applyTheme(); // 使用黑夜模式或日间模式
		setContentView(scrollLayout);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pageLayout = new ReadHelpView(this); // 左侧帮助界面
		pageLayout.setLayoutParams(lp);
		contentLayout = new FrameLayout(this);// 中间阅读内容界面
		contentLayout.setLayoutParams(lp);
		// Child order fixes the screen indexes: help panel is 0 and reading content is 1, which
		// every scrollToScreen(1) and getCurScreen() == 1 check depends on.
		scrollLayout.addView(pageLayout);
		scrollLayout.addView(contentLayout);
		scrollLayout.setShadow(getResources().getDrawable(
				R.drawable.mb_slide_shadow_left));
		scrollLayout.setShadowWidth(getResources().getDimensionPixelSize(
				R.dimen.shadow_width));
		scrollLayout.setIsShadowRight(false);
		scrollLayout.setBounceScroll(false);
		scrollLayout.setTouchScroll(false);
		scrollLayout.setOnScrollListener(this);
		scrollLayout.setOnScrollPositionListenser(this);
		scrollLayout.setDoubleTouchForse2Scroll(true);
		scrollLayout.setDefaultScreen(1);// 默认出现阅读页
		// Runs after the layout is built because it adds the page label, menu and guide into
		// contentLayout.
		initReading();
		// -1.0F is passed when animationEnabled is set; otherwise one of two ReaderConfig values
		// is chosen by readerMode and cast to float.
		if (ReaderConfig.animationEnabled) {
			ChapterCache.setScreenBrightness(this, -1.0F);
		} else if (ReaderConfig.readerMode == 1) {
			ChapterCache.setScreenBrightness(this,
					(float) ReaderConfig.progressBarHeight);
		} else {
			ChapterCache.setScreenBrightness(this,
					(float) ReaderConfig.menuHeight);
		}
		reportReadingEvent();
	}

	/**
	 * Always sends the general reading event, then one event chosen by the newuser_first
	 * preference and one chosen by UserSession.hasFinishedStep, so each call records exactly three
	 * events.
	 */
	private void reportReadingEvent() {
		//记录在读用户数和使用用户数
		MobclickAgent.onEvent(appContext, "um_event_reading");
		if (PrefsUtils.getBoolean(appContext, "newuser_first")) {
			MobclickAgent.onEvent(appContext, "um_event_first_reading");
		}else{
			//记录阅读次数
			MobclickAgent.onEvent(this, "um_event_times_reading");
		}
		if (UserSession.hasFinishedStep()) {
			MobclickAgent.onEvent(this, "um_event_new_reading");
		}else{
			MobclickAgent.onEvent(this, "um_event_old_reading");
		}
	}

	/**
	 * 初始化阅读页面
	 */
	private void initReading() {
		// Remembered so updateIndicatorLayout can spot a later page-mode change.
		pageMode = ReaderConfig.pageMode;
		Intent intent = getIntent();
		// Must come first: the menu view, the help panel and the SD check below all read readInfo.
		readReadInfo(intent);
        // 获取读书页回调接口
        bookReading = (IBookReading) intent.getSerializableExtra("READING");
        // A caller may pass its own serializable callback under READING; without one, a default
        // BookReading handles the end of reading.
        if (bookReading == null) {
            bookReading = new BookReading();
        }
        ArrayList<IReadMenuItem> menuItems = (ArrayList<IReadMenuItem>) intent
				.getSerializableExtra("MENU_LIST");
		// With no MENU_LIST extra, the default menu is the share, comment and bookmark items, in
		// that order.
		if (menuItems == null) {
			menuItems = new ArrayList<IReadMenuItem>();
			menuItems.add(new BookShareMenuItem()); // 分享
			menuItems.add(new BookCommentMenuItem()); // 评论
			menuItems.add(new MarkMenuItem());
		}
		ReadMenuHelper.getInstance(this);
		initStatusBar(); // 初始化状态栏
		// initStatusBar has just set FLAG_TRANSLUCENT_STATUS on API 19 and later, so the window
		// leaves this step with that flag cleared.
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// In the "上下滑屏" mode the label sits centered 3dp above the bottom. In any other mode it
		// sits bottom-right with a 20dp right margin and a 12dp bottom margin.
		// updateIndicatorLayout repeats this rule, so keep the two in step.
		if(pageMode.equals("上下滑屏")){
			lp.gravity = Gravity.BOTTOM|Gravity.CENTER;
			lp.setMargins(0, 0, 0,
					DensityUtils.dip2px(BookReadActivity.this, 3.0F));
		}else{
			lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			lp.setMargins(0, 0, DensityUtils.dip2px(BookReadActivity.this, 20.0F),
					DensityUtils.dip2px(BookReadActivity.this, 12.0F));
		}
		pageIndicator = new TextView(this);
		// Placeholder text until updatePageIndicator writes the real position.
		pageIndicator.setText("1/4");
		pageIndicator.setLayoutParams(lp);
		contentLayout.addView(pageIndicator);

		// 设置阅读菜单项，本地书籍不显示菜单项
		readMenu = new ReadMenuView(readInfo, this, this);
		readMenu.setPreChapterListener(this);

		// SD books get an empty item list, so the menu items are shown only for other books.
		if (!readInfo.isFromSD()) {
			readMenu.setMenuItems(menuItems);
		} else {
			readMenu.setMenuItems(new ArrayList<IReadMenuItem>());
		}
		// Added after the page label, so the menu is drawn above it.
		contentLayout.addView(readMenu);
		pageLayout.setupContent(readInfo);
		// Starts with the menu hidden, which also hides the status bar and turns on full screen.
		hideReadMenu();
		instance = this;
		// Runs last, so the guide becomes the topmost child of contentLayout.
		showGuideIfNeeded();
	}
	
	/**
	 * The guide is shown until the first tip is tapped, which stores first_use_bookread as true; a
	 * missing key counts as not yet shown.
	 */
	private void showGuideIfNeeded() {
		SharedPreferences settings = getSharedPreferences("CBREAD",
				Context.MODE_PRIVATE);
		boolean display = settings.getBoolean("first_use_bookread", false);
		if (!display) {
			View mGuideView = LayoutInflater.from(appContext).inflate(
					R.layout.vw_bookread_guide, null, false);
			firstGuideView = mGuideView.findViewById(R.id.ly_first_guidetips);
			secondGuideView = mGuideView
					.findViewById(R.id.ly_second_guidetips);
			// The bottom padding lifts the second tip above the navigation bar height plus 48dp.
			secondGuideView.setPadding(0, 0, 0, ReaderConfig.getNavigationBarHeight()
					+ ReaderConfig.dipToPx(appContext, 48.0F));
			firstGuideView.setOnClickListener(this);
			secondGuideView.setOnClickListener(this);
			contentLayout.addView(mGuideView);
		}
	}

	/**
	 * Reuses this activity for another book. The new intent replaces the stored one, so finish
	 * later reads this intent's source extra. The old controller is recycled and set to null, so
	 * the onResume that follows builds a new one through loadPage.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("BookReadActivity", "------------onNewIntent");
		setIntent(intent);
		readReadInfo(intent);
		if (pageController != null) {
			pageLayout.reloadInfo(readInfo);
			// Returns to the reading screen before the old controller is dropped.
			scrollLayout.setToScreen(1);
			pageController.recycle();
			pageController = null;
		}
	}

    /**
     * An empty ReadInfo string keeps the previous readInfo; any other value replaces it with the
     * object Gson parses.
     */
    private void readReadInfo(Intent intent) {
        String readinfostr = intent.getStringExtra("ReadInfo");
        Log.d("========", "ReadActivity getReadInfo=" + readinfostr);
        if (!readinfostr.isEmpty()) {
            readInfo = new Gson().fromJson(readinfostr, ReadInfo.class); // 阅读页面信息反序列化
        }
    }

	// 获取状态栏对象
	public StatusBarHelper getStatusBar() {
		return statusBar;
	}

	/**
	 * Saves the current position, restores the screen-off timeout captured in onResume, and adds
	 * this session to the reading-time statistics. If any link of the controller, view or segment
	 * chain is null, no position is saved.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		if (pageController != null) {
			ReadPageView readingView = pageController.getReadingView();
			if (readingView != null) {
				ChapterLocation segment = readingView.getBookSegment();
				if (segment != null) {
					saveSegment(segment);
				}
			}
		}
		// screenTimeout is still -1 if onResume could not read the setting.
		ScreenSettings.setScreenOffTimeout(this, screenTimeout);
		ReadTimeStats.accumulateReadTime(this);
	}

	@Override
	protected void onResume() {
		Log.d("========", "ReadActivity onResume");
		super.onResume();
        // 注册接收时间、电量等广播
        registerReceivers();
		ReadingSettings.getInstance().loadSettings();
		// Status bar and full screen follow the menu: the bar is shown and full screen is off
		// while the menu is visible, and the reverse when it is hidden.
		setStatusBarVisible(isMenuShowing()); // 刷新状态栏显示
		ScreenSettings.setFullScreen(this, !isMenuShowing());
		// With a controller, the page is redrawn and the help panel gets the current chapter;
		// suppressPageLabel keeps that redraw from changing the label. Without one, this is the
		// first resume or the one after onNewIntent, so the book is loaded.
		if (pageController != null) {
			ReadPageView readExView = pageController.getReadingView();
			if (readExView != null) {
				suppressPageLabel = true;
				readExView.onDataReady(this, null);
				refreshReadInfo();
			}
		} else {
			loadPage(readInfo); // 加载首章
		}
		updateIndicatorLayout();
		// If the setting is missing, the exception is logged and screenTimeout keeps its earlier
		// value.
		try {
			screenTimeout = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		ScreenSettings.applyScreenTimeout(this);
		ReadTimeStats.updateDailyReadDate(this);
	}
	
	/**
	 * Re-lays out the label only when ReaderConfig.pageMode differs from the mode last seen, for
	 * example after the setting was changed while this screen was paused. The placement rule
	 * matches initReading.
	 */
	private void updateIndicatorLayout(){
		if(!ReaderConfig.pageMode.equals(pageMode)){
			pageMode = ReaderConfig.pageMode;
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			if(pageMode.equals("上下滑屏")){
				lp.gravity = Gravity.BOTTOM|Gravity.CENTER;
				lp.setMargins(0, 0, 0,
						DensityUtils.dip2px(BookReadActivity.this, 3.0F));
			}else{
				lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
				lp.setMargins(0, 0, DensityUtils.dip2px(BookReadActivity.this, 20.0F),
						DensityUtils.dip2px(BookReadActivity.this, 12.0F));
			}
			pageIndicator.setLayoutParams(lp);
		}
	}
	
	/**
	 * The first call after suppressPageLabel is set only clears the flag. Otherwise the label is
	 * updated on the UI thread, so callers may run on any thread. A page with pageIndex 0 in a
	 * block of 12 pages shows "1/12"; a null page hides the label.
	 */
	public void updatePageIndicator(final TextPage page){
		if(suppressPageLabel){
			suppressPageLabel = false;
		}else{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					StringBuilder sb = new StringBuilder();
					if(page != null){
						sb.append(page.pageIndex+1).append("/").append(page.getBlock().getPageCount());
						pageIndicator.setText(sb.toString());
						pageIndicator.setVisibility(View.VISIBLE);
					}else{
						pageIndicator.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// Recycles the controller only when no other live instance exists or this activity is it,
		// because openReading reaches the controller through the static instance.
		if (pageController != null
				&& (instance == null || this == instance)) {
			pageController.recycle();
		}
		ReadMenuHelper.getInstance(this).release();
		pageController = null;
		// Unregisters only if onResume registered the receiver.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		ScreenSettings.setFullScreen(this, false);
		super.onDestroy();
	}

    /**
     * 打开一本书
     */
    public static void open(Context context, ReadInfo readInfo) {
        openReading(context, readInfo);
    }

    /**
     * 打开一本书
     */
    public static void openReading(Context context, ReadInfo readInfo) {
        // When a reader is live, the chapter id and word index of its current segment overwrite
        // readInfo, so reading resumes where it stopped. A new controller is then started on that
        // readInfo.
        Log.d("========", "BookReadActivity open|" + readInfo.getBook_id() + "|"
                + readInfo.getChapter_id());
        // 从上次打开的地方开始
        if (BookReadActivity.getInstance() != null
                && BookReadActivity.getInstance().pageController != null) {
            ReadPageView readingView = BookReadActivity.getInstance().pageController
                    .getReadingView();
            if (readingView != null) {
                ChapterLocation segment = readingView.getBookSegment();
                if (segment != null) {
                    readInfo.setChapter_id(segment.getChapterId());
                    readInfo.setStart_word(segment.getIndex());
                }
            }
        }
        // context is cast to Activity, so callers must pass one.
        NetReadingPageController controller = new NetReadingPageController(
                (Activity) context, null, readInfo);
        controller.start(readInfo);
    }

    /**
     * 启动阅读页面
     *
     * @see #open(Context, ReadInfo)
     */
    public static void start(Context context, ReadInfo readInfo) {
        // Puts readInfo as JSON under the ReadInfo key that readReadInfo parses. A non-Activity
        // context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        Log.d("========", "BookReadActivity start");
        Intent i = new Intent();
        i.setClass(context, BookReadActivity.class);
        if (!(context instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("ReadInfo", new Gson().toJson(readInfo));
        context.startActivity(i);
    }

	/**
	 * Requires loadPage to have created pageController already; always returns true.
	 */
	public boolean startReading(ReadInfo readInfo) {
		pageController.start(readInfo);
		return true;
	}

	// 加载首章目录正文
	private void loadPage(ReadInfo readInfo) {
		Log.d("========", "BookReadActivity loadPage");
		// The controller gets this activity as host and listener owner. The reading callback and
		// last-chapter listener are attached before start, so they are in place when reading
		// begins; bookmarks are set up after.
		pageController = new NetReadingPageController(this, this,
				readInfo);
        pageController.setiBookReading(bookReading); // 设置回调接口
		if (pageController != null) {
			pageController.setILastChapterListener(this);
			pageController.start(readInfo);
			pageController.initBookMark(readInfo);
		}
	}

	public int getCurScreen() {
		// -1 means the layout has not been created.
		return scrollLayout == null ? -1 : scrollLayout.getCurScreen();
	}

	/**
	 * Returns true only when a snap starts, that is, when the layout exists and the target differs
	 * from the current screen. handleBack takes false to mean the reading screen is already
	 * showing.
	 */
	public boolean scrollToScreen(int index) {
		if (scrollLayout != null && scrollLayout.getCurScreen() != index) {
			scrollLayout.snapToScreen(index);
			return true;
		}
		return false;
	}

	public ViewGroup getContentLayout() {
		return contentLayout;
	}

	/**
	 * The first call comes from onCreate before pageLayout exists, so only the background is set
	 * then; the null checks allow later calls.
	 */
	public void applyTheme() {
		Theme theme = ReadMenuHelper.getTheme(this);
		Drawable bgd = theme.getBackground();
		if (bgd != null && scrollLayout != null) {
			scrollLayout.setBackgroundDrawable(bgd);
		}
		if (pageLayout != null) {
			pageLayout.applyTheme(theme);
		}
	}

	public boolean isMenuShowing() {
		// Needs readMenu, which initReading builds.
		return readMenu.getVisibility() == View.VISIBLE;
	}

	public void showReadMenu(boolean showBookNoSDCard) {
		// Opens the menu only while the reading screen (index 1) is showing, or when the layout
		// does not exist.
		if (scrollLayout == null
				|| scrollLayout.getCurScreen() == 1) {// 只在阅读屏弹出菜单
			Log.d("========", "BookReadActivity.showReadMenu");
			setStatusBarVisible(true);
			ScreenSettings.setFullScreen(this, false);
			readMenu.setVisibility(View.VISIBLE);
			pageLayout.refreshChapter();
			if (getPageController() != null){
				readMenu.refreshNightState();
			}
		}
	}
	
	public void refreshMenu() {
		if (readMenu != null) {
			readMenu.markRefreshed();
		}
	}

	/**
	 * Always resets the status bar and full screen, even when the menu was already hidden, and
	 * always returns false.
	 */
	public boolean hideReadMenu() {
		if (readMenu.getVisibility() == View.VISIBLE) {
			readMenu.setVisibility(View.GONE);
		}
		setStatusBarVisible(false); // 更新状态栏
		ScreenSettings.setFullScreen(this, true);
		return false;
	}

	public NetReadingPageController getPageController() {
		return pageController;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first goes through handleBack, which closes the menu, returns to the reading
		// screen, or lets the callback take over. If handleBack declines and no menu is showing,
		// the reader exits. The back key is always consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (handleBack(true)) {
				finishedOnBack = true;
				return true;
			} else if (!isMenuShowing()) {
				exit();
			} else {
				hideReadMenu();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_DPAD_UP
				|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			// Volume and D-pad keys pass through while the menu is showing.
			if (isMenuShowing()) {
				return super.onKeyDown(keyCode, event);
			}
			if (pageController != null) {
				// With a controller and showStatusBar set, volume up turns back a page and volume
				// down turns forward. The key is consumed so the system volume stays unchanged;
				// D-pad keys are consumed too but turn no page.
				if (ReaderConfig.showStatusBar) {
					if (ReadPageView.getInstance() != null
							&& keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
						ReadPageView.getInstance().turnPagePrev();
					} else if (ReadPageView.getInstance() != null
							&& keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
						ReadPageView.getInstance().turnPageNext();
					}
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Toggles the menu; when no ReadPageView instance exists, it always opens it.
			if (ReadPageView.getInstance() != null && isMenuShowing()) { // 显示时单击
				hideReadMenu();
			} else {
				showReadMenu(true); // 点击弹出的菜单
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			hideReadMenu();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_DPAD_UP
				|| keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			if (isMenuShowing()) {
				return super.onKeyDown(keyCode, event);
			}
			// The up event of a page-turn key is consumed under the same conditions as in
			// onKeyDown.
			if (pageController != null) {
				if (ReaderConfig.showStatusBar) {
					return true;
				}
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	public boolean handleBack(boolean fromKey) {
		// Steps in order: close the menu; otherwise go back to the reading screen. Only when that
		// screen is already showing, fill the book data with the controller's name and cover and
		// let onReadActFinish decide, passing the count of chapters read. Its result is returned,
		// and true means the back press was handled here. Needs pageController at that point.
		if (isMenuShowing()) {
			hideReadMenu();
			return true;
		} else {
			boolean ret = scrollToScreen(1);
			if (ret == false) {
				ReadPageView readExView = pageController.getReadingView();
				if (bookReading != null && readExView != null) {
					BookData bookData = readExView.getBookData();
					if (bookData != null) {
						BookInfo bookInfo = pageController.getBookInfo();
						bookData.setBook_name(bookInfo.getBook_name());
						bookData.setCover_url(bookInfo.getCover_url());
						int readChapter = readExView.getRead_chapter_count();
						return bookReading.onReadActFinish(BookReadActivity.this,
								readChapter, bookData);
					}
				}
			}
			return ret;
		}
	}

	// 滑动菜单隐藏
	@Override
	public void onScrollPosition(int w, int h, int lastScrollX, int curScrollX,
			int lastScrollY, int curScrollY) {
		// Any horizontal movement of the panel closes the menu; vertical changes are ignored.
		if (lastScrollX != curScrollX && isMenuShowing()) {
			hideReadMenu();
		}
	}

	@Override
	public void onScreenChanged(int curScreen, int oldScreen) {

		// Switching to the help panel (screen 0) refreshes readInfo's chapter, so the panel shows
		// the chapter being read.
		if (curScreen != oldScreen && pageController != null) {
			if (curScreen == 0) {
				refreshReadInfo();
			}
		}
	}

	/**
	 * Copies the reading view's current chapter into readInfo and hands readInfo to the help
	 * panel. With no controller or view, the panel still gets the last known readInfo.
	 */
	private void refreshReadInfo() {
		if (pageController != null) {
			ReadPageView readingView = pageController.getReadingView();
			if (readingView != null) {
				readInfo.setChapter_id(readingView.getCurrentChapter());
			}
		}
		if (pageLayout != null) {
			pageLayout.onLoadedNotify(this, readInfo);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d("BookReadActivity", "------------onSaveInstanceState");
		// Saves the position and writes the readInfo JSON only when a chapter id above 0 is set
		// and a reading view exists.
		if (readInfo != null && readInfo.getChapter_id() > 0
				&& pageController != null
				&& pageController.getReadingView() != null) {
			ReadPageView readingView = pageController.getReadingView();
			ChapterLocation segment = readingView.getBookSegment();
			if (segment != null) {
				saveSegment(segment);
			}
			outState.putString("ReadInfo", new Gson().toJson(readInfo));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d("BookReadActivity", "------------onConfigurationChanged");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.d("BookReadActivity", "------------onRestoreInstanceState");
	}

	private void saveSegment(ChapterLocation bs) {
		// SD books keep only a word count through ReadFileStore. Other books are sent to the
		// server and written to the local history table with the segment's line text, chapter,
		// word index, segment id and cache name, with 0.0F as the float argument.
		if (readInfo.isFromSD()) {
			ReadFileStore.saveReadPosition(bs.wordCount);
		} else {
			syncReadHistory(bs);
			new TextHistoryDao(this).updateTextHistory(bs.getBookId(),
					bs.getLineText(), bs.getChapterId(), bs.getChapterIndex(),
					bs.getIndex(), 0.0F, bs.getSegmentId(),bs.cacheName);
		}
	}
	
	/**
	 * 同步历史阅读记录到服务器
	 * */
	private void syncReadHistory(ChapterLocation bs){
		// The request is queued asynchronously and both outcomes are ignored, so the local history
		// write in saveSegment neither waits on it nor depends on it.
		Call<HttpResult<Object>> call = ApiFactory.create(ReadingApi.class).updateBookshelf(ReadingEnv.getUserId(), ReadingEnv.getUserSign(),
                String.valueOf(bs.getBookId()),String.valueOf(bs.getChapterId()),bs.cacheName,String.valueOf(bs.getChapterIndex()),"1");
		call.enqueue(new Callback<HttpResult<Object>>() {
			@Override
			public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {

			}
			@Override
			public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

			}
		});
	}

	/**
	 * 注册时间、电量、电话等广播接收器
	 */
	private void registerReceivers() {
		// The same receiver is registered once per filter, five times in all; the single
		// unregisterReceiver call in onDestroy removes every registration.
		if (receiver == null) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_TIME_TICK);
			IntentFilter intentFilter1 = new IntentFilter();
			intentFilter1.addAction(Intent.ACTION_BATTERY_CHANGED);
			IntentFilter intentFilter2 = new IntentFilter();
			intentFilter2.addAction("android.intent.action.PHONE_STATE");
			IntentFilter intentFilter3 = new IntentFilter();
			intentFilter3.addAction("broadcast_pagemode_change");
			IntentFilter intentFilter4 = new IntentFilter();
			intentFilter4.addAction("broadcast_read_data_chg");
			receiver = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent_) {
					boolean refreshPage = false;
					String action = intent_.getAction();
					// Page-mode and data-change broadcasts act on the reading view and return at
					// once, skipping the redraw at the end.
					if ("broadcast_pagemode_change".equals(action)) {
						if (pageController != null) {
							ReadPageView readExView = pageController
									.getReadingView();
							if (readExView != null) {
								readExView.onDataReady(BookReadActivity.this,
										null);
							}
						}
						return;
					}
					if ("broadcast_read_data_chg".equals(action)) {
						if (pageController != null) {
							ReadPageView readExView = pageController
									.getReadingView();
							if (readExView != null) {
								readExView.reloadFirstPage();
							}
						}
						return;
					}
					// A phone-state change saves the reading position, as onPause does.
					if ("android.intent.action.PHONE_STATE".equals(action)) {
						if (pageController != null
								&& pageController.getReadingView() != null) {
							ReadPageView readingView = pageController
									.getReadingView();
							ChapterLocation segment = readingView
									.getBookSegment();
							if (segment != null) {
								saveSegment(segment);
							}
						}
						return;
					}else{
						if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
							// Battery percent: level 45 with scale 50 gives 45*100/50 = 90, stored
							// in ReaderConfig.maxProgress. Missing extras (-1) or a zero scale
							// leave it unchanged and trigger no redraw.
							int rawlevel = intent_.getIntExtra("level", -1);
							int scale = intent_.getIntExtra("scale", -1);
							if (rawlevel >= 0 && scale > 0) {
								ReaderConfig.maxProgress = (rawlevel * 100)
										/ scale;
								refreshPage = true;
							}
						} else if (Intent.ACTION_TIME_TICK.equals(action)) {
							// Time ticks arrive once a minute and only request a redraw.
							refreshPage = true;
						}
					}
					if (refreshPage && pageController != null) {
						pageController.postInvalidate();
					}
				}

			};
			registerReceiver(receiver, intentFilter); // 注册时间广播
            registerReceiver(receiver, intentFilter1); // 注册电量广播
            registerReceiver(receiver, intentFilter2); // 注册电话广播
			registerReceiver(receiver, intentFilter3); // 页面翻页模式广播
			registerReceiver(receiver, intentFilter4); // 书籍数据更新广播
		}
	}

	private void initStatusBar() {
		// Must run before setStatusBarVisible is first used, since that method dereferences
		// statusBar.
		if (Build.VERSION.SDK_INT >= 19) {
			setFullScreenFlag(true);
		}
		statusBar = new StatusBarHelper(this);
		statusBar.setBarColor(Color.parseColor("#959595"));
	}

	private void setStatusBarVisible(boolean isshow) {
		statusBar.setBarEnabled(isshow);
		statusBar.setBarShown(isshow);
	}

	/**
	 * 当系统版本为4.4或者4.4以上时可以使用沉浸式状态栏
	 */
	@TargetApi(19)
	private void setFullScreenFlag(boolean on) {
		// Sets or clears only FLAG_TRANSLUCENT_STATUS and leaves the other window flags as they
		// are.
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	// 完全退出阅读
	public void exit() {
		// Clearing instance first lets onDestroy recycle the controller, and stops openReading
		// from taking its position from this activity.
		instance = null; // 关闭时，将对象置为空
		finish();
	}

	@Override
	public void onClick(View v) {
		// The first tip switches to the second tip, opens the menu and stores first_use_bookread
		// so the guide is not shown again. The second tip hides itself and the menu.
		if (v == firstGuideView) {
			firstGuideView.setVisibility(View.GONE);
			secondGuideView.setVisibility(View.VISIBLE);
			showReadMenu(true);
			SharedPreferences settings = getSharedPreferences("CBREAD", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("first_use_bookread", true);
			editor.commit();
		} else if (v == secondGuideView) {
			secondGuideView.setVisibility(View.GONE);
			hideReadMenu();
		}
	}

	@Override
	public void onSystemBarColor(int theme) {
		// -1 keeps the current bar color; the page background and the help panel colors are
		// refreshed either way.
		if (theme != -1) {
			if (Build.VERSION.SDK_INT >= 19) {
				setFullScreenFlag(true);
			}
			getStatusBar().setBarColor(theme);
		}
		applyBackground();
		refreshReadingView();
	}

	@Override
	public void onMenuHide() {
		hideReadMenu();
	}

	@Override
	public void onCategoryBack() {
		// Works like the last step of handleBack but also copies the latest chapter id and name.
		// The activity finishes unless onReadActFinish returns true; with no reading view or book
		// data, flag stays false and it finishes. Needs pageController.
		onMenuHide();
		boolean flag = false;
		ReadPageView readExView = pageController.getReadingView();
		if (readExView != null) {
			BookData bookData = readExView.getBookData();
			if (bookData != null) {
				BookInfo bookInfo = pageController.getBookInfo();
				bookData.setBook_name(bookInfo.getBook_name());
				bookData.setCover_url(bookInfo.getCover_url());
				bookData.setLast_update_chapter_id(bookInfo.getLast_update_chapter_id());
				bookData.setLast_update_chapter_name(bookInfo.getLast_update_chapter_name());
				int readChapter = readExView.getRead_chapter_count();
				flag = bookReading.onReadActFinish(BookReadActivity.this,
						readChapter, bookData);

			}
		}
		if (bookReading != null && !flag) {
			finish();
		}
	}

	@Override
	public void addBookMark() {
		if(pageController != null){
			pageController.addBookMark();
		}
		hideReadMenu();
	}

	@Override
	public void onDownload() {
		if(pageController != null){
			// SD books get a toast instead of a download; without a controller nothing happens.
			if(!readInfo.isFromSD()){
				pageController.DownloadBook();
			}else{
				ToastUtils.showToast("本地书籍不需要下载");
			}
		}
	}

	@Override
	public void onCatalog() {
		hideReadMenu();
		if(pageController != null){
			// Shows the help panel (screen 0), which triggers onScreenChanged to refresh its
			// chapter.
			scrollToScreen(0);
		}
	}

	@Override
	public void onReadingChanged() {
		Log.d("========", "ReadMenuViewEx.notifyAllReadingPageLayout");
		if (pageController != null) {
			ReadPageView readView = pageController.getReadingView();
			if (readView != null) {
				readView.requestRelayout();
			}
		}
	}

	@Override
	public BookInfo getBookInfo() {
		return pageController != null ? pageController.getBookInfo() : null;
	}

	/**
	 * 改变读书背景颜色；点击背景菜单会通知所用已阅读的页面重绘
	 */
	protected void applyBackground() {
		if (pageController != null) {
			// Takes the theme from MeasureTool, whereas applyTheme gets its theme from
			// ReadMenuHelper.
			Theme theme = MeasureTool.getInstance().getTheme();
			pageController.onReadingBackgroupChangedNotify(theme);
		}
	}


	/**
	 * 刷新左侧页面显示
	 * */
	protected void refreshReadingView(){
		if(pageLayout != null){
			pageLayout.applyColors();
		}
	}

	@Override
	public void finish(){
		super.finish();
		// Any non-null source extra launches the home action in a new task after this activity
		// finishes.
		String str = getIntent().getStringExtra("source");
		if(str != null){
			startActivity(new Intent("android.intent.action.cbread_home").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	@Override
	public void onLastChapterReached() {
		// Opens the chapter-end screen through an implicit action, passing the book id as a string
		// under bookid.
		Intent intent = new Intent("android.intent.action.cbread_chapter_end");
		intent.putExtra("bookid",String.valueOf(readInfo.getBook_id()));
		startActivity(intent);
	}

	/**
	 * Implemented by whoever registers through setChapterEndListener; it is notified after
	 * clearChapters removes the book's chapters.
	 */
	public interface ChapterEndListener{
		void onChapterEnd();
	}

	public void clearChapters(){

		// Deletes the book's cached chapters and its chapter list rows, then notifies the
		// listener, which must already be set.
		ChapterListDao mChapterListDao = new ChapterListDao(this);
		ChapterCache.deleteBook(this, readInfo.getBook_id());

		mChapterListDao.deleteByBookId(readInfo.getBook_id());
		chapterEndListener.onChapterEnd();
	}


	public void setChapterEndListener(ChapterEndListener chapterEndListener){
		this.chapterEndListener = chapterEndListener;
	}
}
