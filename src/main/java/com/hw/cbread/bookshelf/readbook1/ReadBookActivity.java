/*
 * Runs the book reader screen. It takes the book and chapter from the launching Intent and, on
 * every onResume, builds a fresh PageFactory over the chapter file and gives it to a ReadPageView,
 * whose layout depends on the "trun_anim" preference. The reading position is the static
 * pageFactory's bufferBegin. saveReadingProgress writes it to the progress and shelf tables on
 * pause, destroy, theme changes and navigation. Chapter changes go out through
 * BookReader.loadChapter and come back through the ChapterCallback methods, which reset the
 * chapter fields and reopen the file. The menus are panels in the top and bottom bars, switched by
 * setPanelState and onClick; nested static listeners handle touches, seek bars, the shelf dialog
 * and battery broadcasts.
 */
package com.hw.cbread.bookshelf.readbook1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.baidu.mobstat.StatService;
import com.hw.cbread.AppConfig;
import com.hw.cbread.R;
import com.hw.cbread.bookshelf.BookShelfActivity;
import com.hw.cbread.bookstore.WebViewSecondActivity;
import com.hw.cbread.db.BookmarkDao;
import com.hw.cbread.db.BookmarkDao2;
import com.hw.cbread.db.ChapterDao;
import com.hw.cbread.db.ProgressDao;
import com.hw.cbread.model.BookItem;
import com.hw.cbread.model.Bookmark;
import com.hw.cbread.share.ShareContentTwitter;
import com.hw.cbread.utils.AppLog;
import com.hw.cbread.utils.AppUtils;
import com.hw.cbread.utils.BitmapCache;
import com.hw.cbread.view.ExitDialog;
import com.hw.cbread.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 阅读界面
 */
@SuppressLint("WrongCall")
public class ReadBookActivity extends Activity implements View.OnClickListener,
		ChapterCallback {

	public static boolean isFlagB = false;
	public static boolean isFlagC = false;
	public static boolean isFlagD = false;

	private PageGestureListener gestureListener;

	/**
	 * Static and shared with the nested listeners, which read it directly. readIntentExtras sets
	 * it to null, and loadBookContent treats a null factory as a fresh load, so loadChapterInfo
	 * runs even when reloading.
	 */
	public static PageFactory pageFactory;

	public static int maxProgress = 100;

	/**
	 * Set in onCreate and used as the Context for DAOs, dialogs and intents across the class, so
	 * it always names the most recently created reader.
	 */
	public static ReadBookActivity instance = null;
	/** 上一页ID */
	public static String lastChapterOrder = "";
	/**
	 * Passed as the tag of next-chapter requests in goToNextChapter; lastChapterOrder plays the
	 * same part for previous-chapter requests.
	 */
	public static String lastUserTag = "";
	/**
	 * Kept in step with setPanelState: true after state 1 and false after state 2. togglePanel
	 * reads it to choose the other state.
	 */
	public static boolean isMenuShown = false;
	/** 书ID **/
	public static String bookId = "";
	public static int progressMax = 50;

	public String userId; // 用户ID
	public String chapterOrder;// 查询章节ID
	public String nextChapterOrder; // 下一章节ID
	public String prevChapterOrder; // 上一章节ID
	/**
	 * Holds the Intent "offset" extra as text. It is parsed with Integer.valueOf only for the
	 * "marks" and "near" sources, so a non-numeric value throws there and the throw is caught by
	 * loadBookContent's catch.
	 */
	protected String offsetText; // 阅读进度标签
	protected String selectedText; // 选中的文字
	protected PopupWindow menuPopup; // 弹出式窗口
	protected Bitmap curPageBitmap; // 当前页内容位图
	protected Bitmap nextPageBitmap; // 下一页内容位图
	protected Canvas curPageCanvas; // 当前页画布对象
	protected Canvas nextPageCanvas; // 下一页画布对象
	protected GestureDetector gestureDetector; // 手势监听器对象
	public int fontSize;
	public LoadingDialog loadingDialog;
	/**
	 * Recreated in every onResume with this activity as its callback, so loaded chapters return
	 * through openChapter, openChapterRefresh, openDirectChapter or openChapterAndDraw.
	 */
	BookReader chapterLoader = null; // 章节加载对象
	protected final String backgroundKey = "background";
	/**
	 * Keys into BitmapCache for the two full-screen page bitmaps of the curl layout; the other
	 * keys here are not read by this class.
	 */
	protected final String curPageBitmapKey = "curPageBitmap";
	protected final String nextPageBitmapKey = "nextPageBitmap";
	protected final String newCurPageBitmapKey = "newCurPageBitmap";
	protected final String newNextPageBitmapKey = "newNextPageBitmap";
	protected final String newThreadPageBitmapKey = "newThreadPageBitmap";
	/**
	 * These preference names match the string literals used elsewhere in this class ("is_light",
	 * "is_volume", "ori_voice"), so a rename has to change both.
	 */
	protected final String isLightKey = "is_light";
	protected final String isVolumeKey = "is_volume";
	protected final String oriVoiceKey = "ori_voice";
	protected AudioManager audioManager;
	protected SharedPreferences prefs;
	protected ReadMenuController menuController;
	public String chapterName = ""; // 章节名
	protected String fromSource = "";
	/**
	 * Byte offset in the chapter file at which PageFactory opens the chapter; loadChapterInfo or
	 * the reload branch of loadBookContent sets it before each open.
	 */
	public int readOffset = 0; // 阅读进度
	public String bookName = ""; // 书籍名称
	/**
	 * Offset read from the shelf row when reloading; the "info" and "shelf" sources copy it into
	 * readOffset.
	 */
	protected int savedOffset = 0;// 阅读暂停时指定位置
	/**
	 * Overwritten in onCreate from the "screenWidth" and "screenHeight" preferences. These sizes
	 * set the page bitmaps and every PageFactory.
	 */
	public int screenWidth = 480; // 屏幕宽度
	public int screenHeight = 800; // 屏幕高度
	public final int viewLayerType = 2;
	/**
	 * Stays true until the first volume-key turn records the ring volume. While it is false,
	 * onPause sets the ringer back to normal mode.
	 */
	protected boolean isVolumeSaved = true;

	protected PowerManager powerManager = null;
	protected PowerManager.WakeLock wakeLock = null;
	public int defaultTextSize;
	public int minFontSize = 0;
	public int maxFontSize = 0;
	LinearLayout progressPanel = null;

	// 主题管理
	public ThemeManager themeManager = null;

	protected ReadPageView readPageView;
	/**
	 * One instance is reused across loads in the curl layout; the sliding layouts get a new
	 * ReadPageTouchListener on each load.
	 */
	private View.OnTouchListener pageTouchListener = new PageTouchListener(
			this);
	RelativeLayout mainMenuLayout;
	ImageView themeIcon1, themeIcon2, themeIcon3, themeIcon4, themeIcon5,
			themeIcon6;
	LinearLayout shareLayout;// 分享
	LinearLayout settingsLayout;// 设置
	LinearLayout shareItem1;
	LinearLayout shareItem2;// 微信
	LinearLayout shareItem3;// 朋友圈
	LinearLayout shareItem4;// QQ
	LinearLayout shareItem5;// 新浪微博
	LinearLayout shareItem6;// QQ空间
	LinearLayout shareItem7;// 百度

	public ImageView autoBrightnessIcon = null;
	ImageView brightnessUpIcon = null; // 增色
	ImageView brightnessDownIcon = null; // 减色
	ImageView turnAnimIcon = null;
	ImageView sploceAnimIcon = null;
	ImageView sliceAnimIcon = null;

	LinearLayout shareGroupLayout = null;
	LinearLayout stylePanel = null;
	LinearLayout brightnessPanel = null;
	LinearLayout autoBrightnessLayout = null;
	ImageView volumeTurnSwitch = null;
	ImageView screenLockSwitch = null;
	SeekBar brightnessSeekBar = null;
	SeekBar progressSeekBar = null;
	SeekBar fontSizeSeekBar = null;
	TextView progressText = null;
	private ImageView menuIcon;
	private LinearLayout defaultThemeLayout;
	/**
	 * The last ACTION_DOWN position, written by PageTouchListener.
	 */
	float touchX;
	float touchY;
	protected Button commentButton;
	protected Button bookmarkButton;
	protected RelativeLayout topBar;
	protected RelativeLayout bottomBar;
	protected LayoutInflater layoutInflater;
	protected LinearLayout backLayout;
	protected LinearLayout nightModeLayout;

	private IntentFilter batteryFilter;
	private BroadcastReceiver batteryReceiver;

	/**
	 * 读取传入的Intent参数
	 * 
	 * @param data
	 */
	public void readIntentExtras(Intent data) {
		// An extra that is missing reads as null; fromSource is later compared with
		// equalsIgnoreCase in onResume.
		bookId = data.getStringExtra("bookId");
		bookName = data.getStringExtra("bookName");
		offsetText = data.getStringExtra("offset");
		fromSource = data.getStringExtra("isFrom");
		chapterName = data.getStringExtra("chapterName");
		chapterOrder = data.getStringExtra("chapterOrder");
		nextChapterOrder = data.getStringExtra("nChapterOrder");
		prevChapterOrder = data.getStringExtra("pChapterOrder");
		// Offsets and factory are cleared so the next loadBookContent starts from the source that
		// was just chosen and not from the previous book's position.
		savedOffset = 0;
		readOffset = 0;
		pageFactory = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first because saveReadingProgress, addBookToShelf and the other helpers pass
		// instance as their Context.
		ReadBookActivity.instance = this;

		// 注册电池广播接收器
		registerBatteryReceiver();

		// 隐藏页面切换时黑屏效果
		getWindow().setWindowAnimations(0);

		// Window features have to be requested before any setContentView; the layout is only set
		// later, in onResume.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 获取音量服务
		audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);

		// 获取系统设置信息
		prefs = getSharedPreferences(
				"cbread_preferences", Context.MODE_PRIVATE);

		// The font range is derived from the default size: with the default 18 the range is 12 to
		// 34. loadBookContent recomputes it on each load.
		defaultTextSize = prefs.getInt("defaulttextSize", 18);
		minFontSize = defaultTextSize - 6;
		maxFontSize = defaultTextSize + 16;

		fontSize = prefs.getInt("fontsize", defaultTextSize);

		// The controller gets the stored size both in its constructor and through setFontSize;
		// onResume sets it again before refreshViews.
		menuController = new ReadMenuController(this, fontSize);
		menuController.setFontSize(fontSize);
		menuController.setMaxFontsize(maxFontSize);
		menuController.setMinFontSize(minFontSize);
		userId = prefs.getString("userid", "");

		screenWidth = prefs.getInt("screenWidth", 480);
		screenHeight = prefs.getInt("screenHeight", 800);

		// 初始化主题管理
		themeManager = new ThemeManager(prefs);

		// 保持设备唤醒状态锁
		initWakeLock();

		// 获取传入的Intent参数
		readIntentExtras(getIntent());
	}

	/**
	 * 更新弹出窗口状态条，来显示阅读主题的亮度变换
	 */
	private void updateThemeSelection(int index) {// 改变窗口时-》换背景0-5
		// Every icon is reset to unselected and then the one for index is selected. Index 3
		// selects icon 4 and index 4 selects icon 3, which fits onClick passing 4 for the black
		// group and 3 for the pink group. Index 0 also outlines menuIcon. An index outside 0 to 5
		// leaves everything unselected.
		themeIcon1.setImageResource(R.drawable.read_bg_1_unselect);
		themeIcon2.setImageResource(R.drawable.read_bg_2_unselect);
		themeIcon3.setImageResource(R.drawable.read_bg_3_unselect);
		themeIcon4.setImageResource(R.drawable.read_bg_4_unselect);
		themeIcon5.setImageResource(R.drawable.read_bg_5_unselect);
		themeIcon6.setImageResource(R.drawable.read_bg_6_unselect);
		menuIcon.setBackgroundResource(R.drawable.button_panel_bg);
		// The custom-theme flag is cleared for every index and set back only for index 5.
		themeManager.setCustomTheme(false);
		switch (index) {
		case 0:
			menuIcon.setBackgroundResource(R.drawable.panel_border);
			themeIcon6.setImageResource(R.drawable.read_bg_6_select);
			break;
		case 1:
			themeIcon1.setImageResource(R.drawable.read_bg_1_select);
			break;
		case 2:
			themeIcon2.setImageResource(R.drawable.read_bg_2_select);
			break;
		case 3:
			themeIcon4.setImageResource(R.drawable.read_bg_4_select);
			break;
		case 4:
			themeIcon3.setImageResource(R.drawable.read_bg_3_select);
			break;
		case 5:
			themeManager.setCustomTheme(true);
			themeIcon5.setImageResource(R.drawable.read_bg_5_select);
			break;
		}

		// The controller redraws its views after the icons and the custom flag change.
		menuController.refreshViews();
	}

	/**
	 * Must run after setContentView, because it looks views up in the layout that onResume has
	 * just set; each onResume binds them again.
	 */
	private void bindViews() {
		// 主要按钮面板
		topBar = (RelativeLayout) findViewById(R.id.book_read_top_bar);
		bottomBar = (RelativeLayout) findViewById(R.id.book_read_bottom_bar);

		layoutInflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// 阅读界面按钮
		commentButton = (Button) topBar
				.findViewById(R.id.book_read_comment_icon);
		commentButton.setOnClickListener(this);

		backLayout = (LinearLayout) topBar
				.findViewById(R.id.book_read_back_root);
		backLayout.setOnClickListener(this);
		bookmarkButton = (Button) topBar
				.findViewById(R.id.book_read_bookmark_button);
		bookmarkButton.setOnClickListener(this);

		// 设置
		settingsLayout = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_group);
		((LinearLayout) bottomBar.findViewById(R.id.book_read_font_group))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.book_read_proress_group))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.book_read_directory_group))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.book_read_brightness_group))
				.setOnClickListener(this);
		shareGroupLayout = (LinearLayout) bottomBar.findViewById(R.id.book_read_share_group);
		shareGroupLayout.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.book_read_set_group))
				.setOnClickListener(this);// 设置

		mainMenuLayout = (RelativeLayout) findViewById(R.id.book_read_menu_group);
		mainMenuLayout.setOnClickListener(this);

		menuIcon = (ImageView) findViewById(R.id.book_read_catlog_icon);
		menuIcon.setOnClickListener(this);

		// 分享
		shareLayout = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_share_panel);
		shareLayout.setOnClickListener(this);

		((LinearLayout) bottomBar.findViewById(R.id.book_read_theme_white_group))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.book_read_theme_blue_group))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.book_read_theme_black_group))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.book_read_theme_pink_group))
				.setOnClickListener(this);

		defaultThemeLayout = (LinearLayout) bottomBar.findViewById(R.id.book_read_theme_def_group);
		defaultThemeLayout.setOnClickListener(this);

		nightModeLayout = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_night_mode_root);
		nightModeLayout.setOnClickListener(this);

		themeIcon1 = (ImageView) bottomBar
				.findViewById(R.id.book_read_font_bg_1_icon);
		themeIcon2 = (ImageView) bottomBar
				.findViewById(R.id.book_read_font_bg_2_icon);
		themeIcon3 = (ImageView) bottomBar
				.findViewById(R.id.book_read_font_bg_3_icon);
		themeIcon4 = (ImageView) bottomBar
				.findViewById(R.id.book_read_font_bg_4_icon);
		themeIcon5 = (ImageView) bottomBar
				.findViewById(R.id.book_read_font_bg_5_icon);
		themeIcon6 = (ImageView) bottomBar
				.findViewById(R.id.book_read_night_mode_bg_icon);

		brightnessPanel = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_brightness_panel);
		autoBrightnessLayout = (LinearLayout) bottomBar.findViewById(R.id.book_read_auto_seekbar);
		autoBrightnessLayout.setOnClickListener(this);

		brightnessPanel.setOnClickListener(this);
		autoBrightnessIcon = (ImageView) bottomBar.findViewById(R.id.book_read_auto_icon);
		brightnessUpIcon = (ImageView) bottomBar.findViewById(R.id.book_read_brightness_up);
		brightnessDownIcon = (ImageView) bottomBar
				.findViewById(R.id.book_read_brightness_down);
		brightnessUpIcon.setOnClickListener(this);
		brightnessDownIcon.setOnClickListener(this);

		brightnessSeekBar = (SeekBar) bottomBar.findViewById(R.id.book_read_brightness_seek);

		stylePanel = (LinearLayout) bottomBar.findViewById(R.id.book_read_style_panel);
		turnAnimIcon = (ImageView) bottomBar
				.findViewById(R.id.book_read_turnpage_turn);
		sploceAnimIcon = (ImageView) bottomBar
				.findViewById(R.id.book_read_turnpage_sploce);
		sliceAnimIcon = (ImageView) bottomBar
				.findViewById(R.id.book_read_turnpage_slice);

		// Only the icon of the stored animation is changed here; the other two keep the drawables
		// from the layout.
		String trun_anim = prefs.getString("trun_anim", "turn");

		if (trun_anim.equalsIgnoreCase("turn")) {
			turnAnimIcon.setImageResource(R.drawable.book_read_page_turn_unselect);
		} else if (trun_anim.equalsIgnoreCase("sploce")) {
			sploceAnimIcon.setImageResource(R.drawable.book_read_page_sploce_unselect);
		} else if (trun_anim.equalsIgnoreCase("slice")) {
			sliceAnimIcon.setImageResource(R.drawable.book_read_page_slice_unselect);
		}

		volumeTurnSwitch = (ImageView) bottomBar.findViewById(R.id.book_read_Voice_turnpage);
		screenLockSwitch = (ImageView) bottomBar.findViewById(R.id.book_read_Screen_lock);
		// The two switches show the stored "is_light" and "is_volume" flags; the settings group
		// click shows them the same way.
		boolean islight = prefs.getBoolean("is_light", false);
		if (islight) {
			screenLockSwitch.setImageResource(R.drawable.switch_on);
		} else {
			screenLockSwitch.setImageResource(R.drawable.switch_off);
		}
		boolean is_volume = prefs.getBoolean("is_volume", false);
		if (is_volume) {
			volumeTurnSwitch.setImageResource(R.drawable.switch_on);
		} else {
			volumeTurnSwitch.setImageResource(R.drawable.switch_off);
		}

		// shareItem1 is looked up by a numeric id instead of an R constant. The font group shows
		// it and setPanelState hides it.
		shareItem1 = (LinearLayout) bottomBar
				.findViewById(2131099982);

		shareItem1.setOnClickListener(this);
		shareItem2 = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_wexin_share);

		shareItem2.setOnClickListener(this);
		shareItem3 = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_frind_share);

		shareItem3.setOnClickListener(this);
		shareItem4 = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_qq_share);

		shareItem4.setOnClickListener(this);
		shareItem5 = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_tencet_share);

		shareItem5.setOnClickListener(this);
		shareItem6 = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_kongjian_share);

		shareItem6.setOnClickListener(this);
		shareItem7 = (LinearLayout) bottomBar
				.findViewById(R.id.book_read_renren_share);

		shareItem7.setOnClickListener(this);
		progressPanel = (LinearLayout) bottomBar.findViewById(R.id.book_read_choose_panel);
		progressSeekBar = (SeekBar) bottomBar.findViewById(R.id.book_read_progress_bar);
		progressText = (TextView) bottomBar.findViewById(R.id.book_read_progress_count);
		progressPanel.setOnClickListener(this);

		stylePanel.setOnClickListener(this);
		turnAnimIcon.setOnClickListener(this);
		sploceAnimIcon.setOnClickListener(this);
		sliceAnimIcon.setOnClickListener(this);

		volumeTurnSwitch.setOnClickListener(this);
		screenLockSwitch.setOnClickListener(this);

		// All sub-panels start hidden; the group clicks in onClick open them one at a time.
		brightnessPanel.setVisibility(View.GONE);
		shareLayout.setVisibility(View.GONE);
		stylePanel.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes open menus. Otherwise addBookToShelf(false) decides: true lets the
		// default handling go on (the reader may already be finishing), and false means the
		// add-to-shelf dialog is up, so the key is consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if (topBar != null
					&& topBar.getVisibility() == View.VISIBLE
					&& bottomBar != null
					&& bottomBar.getVisibility() == View.VISIBLE) {
				setPanelState(2);
				return true;
			}
			boolean flag = addBookToShelf(false);
			if (flag) {
				return super.onKeyDown(keyCode, event);
			}
			return true;
		}

		// 菜单键显示或隐藏面板
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The bars count as shown unless they are GONE, so INVISIBLE bars also close on the
			// menu key.
			if (View.GONE != topBar.getVisibility()
					&& View.GONE != bottomBar.getVisibility()) {
				setPanelState(2);
			} else {
				setPanelState(1);
			}
			return true;
		}
		// 下一页
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Volume keys turn pages only while "is_volume" is on; otherwise returning false
			// leaves the key unhandled here. The preference is read on every press, so a toggle
			// takes effect at once.
			boolean isVolumeTurnPages = prefs.getBoolean("is_volume", false);
			if (isVolumeTurnPages) {
				// The ring volume is recorded before silenceRinger, and only on the first press
				// (see saveOriginalVolume).
				saveOriginalVolume();
				silenceRinger();
				nextPage();
				return true;
			} else
				return false;
		}
		// 上一页
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			boolean isVolumeTurnPages = prefs.getBoolean("is_volume", false);
			if (isVolumeTurnPages) {
				saveOriginalVolume();
				silenceRinger();
				previousPage();
				return true;
			} else
				return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A single item is added so the menu key has a menu to open; onMenuOpened shows menuPopup
		// instead, when it has been set.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (menuPopup != null && !menuPopup.isShowing()) {
			menuPopup.showAtLocation((View) this.findViewById(R.id.bookpage),
					Gravity.BOTTOM, 0, 0);
		}
		// Returning false keeps the system options menu from showing.
		return false;
	}

	@Override
	protected void onDestroy() {
		// All the clean-up steps share one try, so a failure at any step skips the rest;
		// super.onDestroy still runs from the finally.
		try {
			saveReadingProgress();
			unregisterReceiver(batteryReceiver);
			pageFactory.release();
			readPageView.recycleBitmaps();
			// The layout is replaced before the factory's lines are cleared and the static field
			// is set to null, so the page view is off screen when its data goes.
			setContentView(R.layout.loading_error);
			pageFactory.lines.clear();
			pageFactory=null;
			savedOffset=0;
			readOffset=0;
			System.gc();
		} catch (Exception e) {

		} finally {
			super.onDestroy();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
			// Starts the analytics session; onPause ends it.
			MobclickAgent.onResume(ReadBookActivity.instance);
		
		// Everything is rebuilt on each resume: a new chapter loader, gesture detector, layout for
		// the stored animation, and view bindings. The animation clicks and openDirectChapter call
		// onResume directly to get this rebuild.
		try {
			this.chapterLoader = new BookReader(this);
			this.chapterLoader.setCallback(this);
			String trun_anim = prefs.getString("trun_anim", "turn");
			gestureListener = new PageGestureListener(this);
			gestureDetector = new GestureDetector(this,
					gestureListener);
			if (trun_anim.equalsIgnoreCase("turn")) {
				setContentView(R.layout.read_page_turn);
				readPageView = (TurnPageWidgetView) findViewById(R.id.bookpage);
			}else{
				setContentView(R.layout.read_page_others);
				readPageView = (ReadPageView) findViewById(R.id.bookpage);
			}
			bindViews();

			// A "direct" source loads fresh, and loadChapterInfo then resets fromSource to "", so
			// later resumes reload. Example: from "shelf", reloadCurrentPage reads savedOffset
			// from the shelf row; pageFactory is still null, so loadChapterInfo copies savedOffset
			// into readOffset.
			if (fromSource.equalsIgnoreCase("direct")) {
				loadBookContent(false);
			} else {
				this.reloadCurrentPage();
			}

			this.menuController.setFontSize(fontSize);
			this.menuController.refreshViews();
			acquireWakeLock();
			// Has to follow the load, because the progress bar reads pageFactory.bufferBegin and
			// bufferLength.
			this.initSeekBars();
			BookShelfActivity.coin = prefs.getString("coin", "");
			StatService.onResume(this);
		} catch (Exception e) {	
			AppLog.e("ReadBookActivity", "error");
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		
	}
	

	@Override
	protected void onPause() {
		super.onPause();

		// Progress is written on every pause, so leaving by any route keeps the position.
		saveReadingProgress();
		MobclickAgent.onPause(ReadBookActivity.instance);
		// While the volume keys have silenced the ringer, pausing sets ringer mode back to normal.
		if (!isVolumeSaved) {
			audioManager.setRingerMode(audioManager.RINGER_MODE_NORMAL);
			int initialVolume = prefs.getInt("ori_voice", 0);
			audioManager.setVibrateSetting(2, initialVolume);
		}

		// Saves the menu controller's settings on pause.
		if (menuController != null) {
			menuController.saveSettings();
		}
		dismissLoadingDialog();
		// Released on every pause; onResume takes the lock again through acquireWakeLock.
		releaseWakeLock();
		StatService.onPause(this);
	}

	/**
	 * 保存阅读进度
	 */
	protected void saveReadingProgress() {
		// Writes pageFactory.bufferBegin, as text, to the progress table (update if the book has a
		// row, insert otherwise), and to the shelf table if the book is on the shelf. The
		// neighbouring chapters come from the chapter row for chapterOrder; with no such row,
		// nothing is written. Every exception, including one from a null pageFactory, is caught
		// and ignored.
		try {
			ProgressDao progressDao = new ProgressDao(
					ReadBookActivity.instance);

			BookmarkDao bmdao = new BookmarkDao(ReadBookActivity.instance);
			BookItem bookItem = bmdao.queryChapter(chapterOrder);

			if (bookItem != null && progressDao != null) {
				if (progressDao.queryBook(bookId) != null) {
					System.out.println("chapterOrder" + chapterOrder);
					progressDao.updateProgress(
							bookId,
							chapterOrder, 
							bookItem.getPrevChapterOrder(), 
							bookItem.getNextChapterOrder(), 
							AppUtils.getCurrentTime(), 
							String.valueOf(pageFactory.bufferBegin)
							);
				} else {
					progressDao.addProgress(bookId, bookName, chapterOrder,
							bookItem.getPrevChapterOrder(), 
							bookItem.getNextChapterOrder(), 
							AppUtils.getCurrentTime(),
							String.valueOf(pageFactory.bufferBegin), "0", "1", "0", "0");
				}
			}

			// update shelf
			ChapterDao shelDao = new ChapterDao(ReadBookActivity.instance);
			// The chapter row is queried again for the shelf update, which happens only when the
			// book already has a shelf row.
			BookItem bookItem2 = bmdao.queryChapter(chapterOrder);
			if (bookItem2 != null && shelDao.queryBook(bookId) != null) {
				shelDao.updateProgress(bookId, 
						chapterOrder, 
						bookItem2.getPrevChapterOrder(), 
						bookItem2.getNextChapterOrder(), 
						AppUtils.getCurrentTime(),
						String.valueOf(pageFactory.bufferBegin));
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {

		// Taps that isFastClick reports as too fast are dropped before any case runs.
		if (AppUtils.isFastClick()) {
			return;
		}

		switch (v.getId()) {
		// Does the same steps as the night-mode case below.
		case 2131099674:
			saveReadingProgress();
			themeManager.setThemeType(0);
			updateThemeSelection(0);
			themeManager.setBgType("bg_type_night");
			reloadCurrentPage();
			break;
		case R.id.book_read_back_root:
		case R.id.book_read_back:
			setPanelState(2);
			saveReadingProgress();
			finish();
			break;
		// The bookmark stores up to 30 characters of page text as its excerpt. A bookmark with the
		// same book, chapter and bufferBegin counts as a duplicate when the query result's id is
		// non-null.
		case R.id.book_read_bookmark_button:
			setPanelState(2);
			BookmarkDao2 bookmarkDao2 = new BookmarkDao2(
					ReadBookActivity.this);
			extractSelectedText();
			if (selectedText.length() > 30) {
				selectedText = selectedText.substring(0, 30);
			}

			if (bookmarkDao2.queryBookmark(bookId, chapterOrder, pageFactory.bufferBegin).getId() != null) {
				AppUtils.showToast(ReadBookActivity.this,
						"书签已添加过哦", 0);
			} else {
				// 将书签信息写入数据库
				BookmarkDao bookmarkDao = new BookmarkDao(
						ReadBookActivity.instance);
				BookItem bookItem = bookmarkDao.queryChapter(chapterOrder);

				// Without a chapter row, nothing is added and no message is shown.
				if (bookItem != null) {
					bookmarkDao2.addBookmark(
							AppUtils.getCurrentTime(), 
							bookId, 
							bookName,
							chapterOrder, 
							chapterName, 
							bookItem.getPrevChapterOrder(), 
							bookItem.getNextChapterOrder(),
							pageFactory.bufferBegin, 
							pageFactory.bufferLength, 
							selectedText);
				}
			}
			readPageView.invalidate();
			break;
		// Opens the book's comment page, built from bookId, in the in-app web view.
		case R.id.book_read_comment_icon:
			AppUtils.trackEvent(AppUtils.EVENT_COMMENT);
			Intent intent = new Intent(ReadBookActivity.instance,
					WebViewSecondActivity.class);
			intent.putExtra("url",
					"http://client.reader.example/index.php/book/bookcomment/id/"
							+ bookId + "/p/1");
			intent.putExtra("title", "评论");
			ReadBookActivity.instance.startActivity(intent);
			break;
		case R.id.book_read_proress_group://进度
			stylePanel.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			settingsLayout.setVisibility(View.GONE);
			brightnessPanel.setVisibility(View.GONE);
			progressPanel.setVisibility(View.VISIBLE);
			// Percentage of the chapter read: a bufferBegin of 5000 in a bufferLength of 20000
			// gives 25%. The division is done in float, so a zero length gives NaN or infinity
			// rather than an exception.
			float ratio = (float) pageFactory.bufferBegin / pageFactory.bufferLength * 100;
			progressSeekBar.setProgress((int) ratio);
			progressSeekBar.setMax(100);
			progressText.setText(((int) ratio) + "%");// 拖动时文字进度
			break;
		case R.id.book_read_directory_group://目录
			setPanelState(2);
			// Progress is saved before the directory opens.
			saveReadingProgress();

			Intent intent1 = new Intent(this,
					BookDirectsMarksActivity.class);
			intent1.putExtra("bookId", bookId);
			intent1.putExtra("bookName", bookName);
			intent1.putExtra("cover", "");
			this.startActivity(intent1);
			break;
		// Shows the shareItem1 panel and hides the other panels and the settings row.
		case R.id.book_read_font_group:
			shareItem1.setVisibility(View.VISIBLE);
			progressPanel.setVisibility(View.GONE);
			brightnessPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			settingsLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			break;
		case R.id.book_read_set_group:// 设置
			// The switches are drawn again from the stored flags each time the style panel is
			// opened, then the panel is toggled.
			boolean islight = prefs.getBoolean("is_light", false);
			if (islight) {
				screenLockSwitch.setImageResource(R.drawable.switch_on);
			} else {
				screenLockSwitch.setImageResource(R.drawable.switch_off);
			}
			boolean is_volume = prefs.getBoolean("is_volume", false);
			if (is_volume) {
				volumeTurnSwitch.setImageResource(R.drawable.switch_on);
			} else {
				volumeTurnSwitch.setImageResource(R.drawable.switch_off);
			}
			settingsLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			brightnessPanel.setVisibility(View.GONE);
			if (stylePanel.getVisibility() == View.VISIBLE) {
				stylePanel.setVisibility(View.GONE);
			} else
				stylePanel.setVisibility(View.VISIBLE);
			break;
		case R.id.book_read_menu_group:
		case R.id.book_read_catlog_icon:
			// The top bar's visibility alone picks the new state.
			if (topBar.getVisibility() == View.VISIBLE) {
				setPanelState(2);
			} else
				setPanelState(1);
			break;

		case R.id.book_read_theme_white_group:
			// Each theme click saves progress, sets the background type, selection icons and theme
			// type, then reloads. The reload keeps pageFactory.bufferBegin as the offset, so only
			// the colours change.
			saveReadingProgress();
			themeManager.setBgType("bg_type_menu");
			updateThemeSelection(1);
			themeManager.setThemeType(1);
			reloadCurrentPage();
			break;
		case R.id.book_read_theme_blue_group:
			saveReadingProgress();
			themeManager.setBgType("bg_type_menu");
			updateThemeSelection(2);
			themeManager.setThemeType(2);
			reloadCurrentPage();
			break;
		case R.id.book_read_theme_black_group:
			saveReadingProgress();
			themeManager.setBgType("bg_type_menu");
			updateThemeSelection(4);
			themeManager.setThemeType(4);
			reloadCurrentPage();
			break;
		case R.id.book_read_theme_pink_group:
			saveReadingProgress();
			themeManager.setBgType("bg_type_menu");
			updateThemeSelection(3);
			themeManager.setThemeType(3);
			reloadCurrentPage();
			break;
		case R.id.book_read_theme_def_group:
			saveReadingProgress();
			themeManager.setBgType("bg_type_menu");
			updateThemeSelection(5);
			themeManager.setThemeType(5);
			reloadCurrentPage();
			break;
		case R.id.book_read_night_mode_root:
			saveReadingProgress();
			themeManager.setThemeType(0);
			updateThemeSelection(0);
			themeManager.setBgType("bg_type_night");
			reloadCurrentPage();
			break;
		// 亮度
		case R.id.book_read_brightness_up:
			menuController.adjustBrightness(R.id.book_read_brightness_up);
			break;
		case R.id.book_read_brightness_down:
			menuController.adjustBrightness(R.id.book_read_brightness_down);
			break;
		case R.id.book_read_auto_seekbar:
			menuController.toggleAutoBrightness();
			menuController.applyBrightness();
			break;
		// Acts only when a different animation is picked. onResume then rebuilds the page view
		// with the layout that the "trun_anim" preference names.
		case R.id.book_read_turnpage_turn:
			String anim = prefs.getString("trun_anim", "turn");
			if (!anim.equalsIgnoreCase("turn")) {
				turnAnimIcon.setImageResource(R.drawable.book_read_page_turn_select);
				sploceAnimIcon.setImageResource(R.drawable.book_read_page_sploce_unselect);
				sliceAnimIcon.setImageResource(R.drawable.book_read_page_slice_unselect);
				readPageView.setTrun_anim("turn");
				saveReadingProgress();
				onResume();
			}
			break;
		case R.id.book_read_turnpage_sploce:
			String sploce = prefs.getString("trun_anim", "turn");
			if (!sploce.equalsIgnoreCase("sploce")) {
				turnAnimIcon.setImageResource(R.drawable.book_read_page_turn_unselect);
				sploceAnimIcon.setImageResource(R.drawable.book_read_page_sploce_select);
				sliceAnimIcon.setImageResource(R.drawable.book_read_page_slice_unselect);
				readPageView.setTrun_anim("sploce");
				saveReadingProgress();
				onResume();
			}
			break;
		case R.id.book_read_turnpage_slice:
			String slice = prefs.getString("trun_anim", "turn");
			if (!slice.equalsIgnoreCase("slice")) {
				turnAnimIcon.setImageResource(R.drawable.book_read_page_turn_unselect);
				sploceAnimIcon.setImageResource(R.drawable.book_read_page_sploce_unselect);
				sliceAnimIcon.setImageResource(R.drawable.book_read_page_slice_select);
				readPageView.setTrun_anim("slice");
				saveReadingProgress();
				onResume();
			}
			break;
		case R.id.book_read_Voice_turnpage:
			// Written with commit, which finishes before returning, so the next volume key press
			// sees the new value.
			boolean isvolume = prefs.getBoolean("is_volume", false);
			if (isvolume) {
				prefs.edit().putBoolean("is_volume", false).commit();
				volumeTurnSwitch.setImageResource(R.drawable.switch_off);
			} else {
				prefs.edit().putBoolean("is_volume", true).commit();
				volumeTurnSwitch.setImageResource(R.drawable.switch_on);
			}
			break;
		case R.id.book_read_Screen_lock:
			// Only the stored flag changes here. The wake lock object is created in onCreate only
			// if the flag was already on, and acquireWakeLock needs that object.
			boolean is_light = prefs.getBoolean("is_light", false);
			if (is_light) {
				prefs.edit().putBoolean("is_light", false).commit();
				screenLockSwitch.setImageResource(R.drawable.switch_off);
			} else {
				prefs.edit().putBoolean("is_light", true).commit();
				screenLockSwitch.setImageResource(R.drawable.switch_on);
			}

			break;
		// The brightness panel toggles while progress, style, share and the settings row are
		// hidden.
		case R.id.book_read_brightness_group:
			progressPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			settingsLayout.setVisibility(View.GONE);
			if (brightnessPanel.getVisibility() == View.VISIBLE) {
				brightnessPanel.setVisibility(View.GONE);
			} else
				brightnessPanel.setVisibility(View.VISIBLE);
			break;
		case R.id.book_read_share_group:
			progressPanel.setVisibility(View.GONE);
			brightnessPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			settingsLayout.setVisibility(View.GONE);
			if (shareLayout.getVisibility() == View.VISIBLE) {
				shareLayout.setVisibility(View.GONE);
			} else
				shareLayout.setVisibility(View.VISIBLE);
			break;
		// Each share target logs its event and passes its platform name to shareSelection; this
		// first case also closes the panels.
		case R.id.book_read_wexin_share:// 微信
			setPanelState(2);
			AppUtils.trackEvent(AppUtils.EVENT_WEIXIN);
			shareSelection("weixin");
			break;
		case R.id.book_read_frind_share: // 朋友圈
			AppUtils.trackEvent(AppUtils.EVENT_WEIXIN_MOMENTS);
			shareSelection("weixinquan");
			break;
		case R.id.book_read_qq_share:
			AppUtils.trackEvent(AppUtils.EVENT_QQ);
			shareSelection(QQ.NAME);
			break;
		case R.id.book_read_tencet_share:
			AppUtils.trackEvent(AppUtils.EVENT_SINA_WEIBO);
			shareSelection(SinaWeibo.NAME);
			break;
		case R.id.book_read_kongjian_share:
			AppUtils.trackEvent(AppUtils.EVENT_QZONE);
			shareSelection(QZone.NAME);
			break;
		case R.id.book_read_renren_share:
			shareSelection("baidu");
			break;
		}
	}

	protected void silenceRinger() {
		// Silences the ringer and turns vibration off for rings and notifications while volume
		// keys turn pages; onPause puts the ringer back in normal mode.
		audioManager.setRingerMode(audioManager.RINGER_MODE_SILENT);
		audioManager.setVibrateSetting(audioManager.VIBRATE_TYPE_RINGER,
				audioManager.VIBRATE_SETTING_OFF);
		audioManager.setVibrateSetting(audioManager.VIBRATE_TYPE_NOTIFICATION,
				audioManager.VIBRATE_SETTING_OFF);
	}

	protected void saveOriginalVolume() {
		// Guarded by isVolumeSaved, so only the first volume-key turn records the ring volume
		// under "ori_voice"; later presses keep that first value.
		if (isVolumeSaved) {
			// 获取媒介铃声模式初始铃声
			int initialVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_RING);
			prefs.edit().putInt(oriVoiceKey, initialVolume).commit();
			isVolumeSaved = false;
		}
	}

	
	/**
	 * 下一页
	 */
	protected boolean nextPage() {
		// A tap isFastClick reports as too fast still returns true, so the key is consumed but the
		// page does not move.
		if (AppUtils.isFastClick()) {
			return true;
		}
		if (prefs.getString("trun_anim", "turn").equalsIgnoreCase("turn")) {
			// The curl turn is driven as a press at 90% of width and height, 432 by 720 on a 480
			// by 800 screen, which lies on the right side of the page.
			gestureListener.turnPageAt(screenWidth * 0.9f, screenHeight * 0.9f);
		} else {
			// Non-turn animations are driven through flags: a running turn ends first, and a key
			// turn may ask for the next chapter once, as a touch may.
			readPageView.finishAnimation();
			readPageView.isAnimating = true;
			readPageView.canRequestTurn = true;
			readPageView.flipToNext();
		}
		// Asks for a redraw after either branch; postInvalidate can be called off the UI thread.
		readPageView.postInvalidate();
		return true;
	}

	/**
	 * 上一页
	 */
	protected boolean previousPage() {
		if (AppUtils.isFastClick()) {
			return true;
		}
		if (prefs.getString("trun_anim", "turn").equalsIgnoreCase("turn")) {
			((TurnPageWidgetView) readPageView).setTouchCorner(screenWidth * 0.1f, screenHeight * 0.9f);
			gestureListener.turnPageAt(screenWidth * 0.1f, screenHeight * 0.9f);
		} else {
			readPageView.finishAnimation();
			readPageView.isAnimating = true;
			readPageView.canRequestTurn = true;
			readPageView.flipToPrevious();
		}
		readPageView.postInvalidate();
		return true;
	}

	/**
	 * flag true is the automatic add from autoAddToShelf; false means the reader is being left.
	 * True is returned when the caller may carry on leaving: shelf full, book updated, or no
	 * chapter row. False is returned when the dialog is waiting or the book was added silently.
	 */
	protected boolean addBookToShelf(boolean flag) {
		// 添加书到书架
		boolean result;
		saveReadingProgress();
		ChapterDao chapterDBDAO = new ChapterDao(ReadBookActivity.instance);

		// Counts the shelf rows; 30 or more blocks any add.
		int count = chapterDBDAO.queryAll().size();
		BookmarkDao bmDAO = new BookmarkDao(ReadBookActivity.instance);
		BookItem bookItem = bmDAO.queryChapter(chapterOrder);

		// The shelf holds at most 30 books. At 30 or more nothing is added, and a user who is
		// leaving exits the reader.
		if (count >= 30) {
			AppUtils.showToast(ReadBookActivity.instance, 
					"亲，您的书架已满，快去整理一下吧",
					0);
			if (!flag) {
				finish();
			}
			result = true;
		} else {
			if (bookItem != null) {
				// A book already on the shelf is updated with this page and the reader closes
				// without asking.
				if (!flag && chapterDBDAO.queryBook(bookId) != null) {
					chapterDBDAO.updateProgress(bookId, 
							chapterOrder, 
							bookItem.getPrevChapterOrder(), 
							bookItem.getNextChapterOrder(), 
							AppUtils.getCurrentTime(),
							String.valueOf(pageFactory.bufferBegin));
					finish();
					result = true;
				} else {
					if (!flag) {
						// Otherwise the user is asked; both buttons open the shelf with
						// "from"="readbook" and finish the reader.
						final ExitDialog exitDialog = new ExitDialog(
								ReadBookActivity.instance, R.style.ExitDialog);
						exitDialog.show();
						final Intent intent = new Intent(this,
								BookShelfActivity.class);
						intent.putExtra("from", "readbook");
						exitDialog.getCancelButton().setText("取 消");
						exitDialog.getConfirmButton().setText("确 定");
						exitDialog.setMessage("要加入书架吗？");
						exitDialog.getConfirmButton().setOnClickListener(
								new AddShelfConfirmListener(this, chapterDBDAO,
										bookItem, exitDialog, intent));
						exitDialog.getCancelButton().setOnClickListener(
								new AddShelfCancelListener(this, exitDialog, intent));
					} else {
						// The automatic add writes the shelf row without asking; any failure is
						// ignored.
						try {
							AppUtils.markInShelf(bookId);
							chapterDBDAO.addBook(
								bookId, 
								bookName, 
								chapterOrder,
								bookItem.getPrevChapterOrder(), 
								bookItem.getNextChapterOrder(), 
								AppUtils.getCurrentTime(),
								String.valueOf(pageFactory.bufferBegin),
								prefs.getString("isToast", "N"), 
								"0", 
								bookItem.getCover(), 
								bookItem.getAuthor()
								);
						} catch (Exception e) {

						}
					}
					result = false;
				}
			} else {
				// Without a chapter row for chapterOrder nothing is stored and leaving goes ahead.
				result = true;
			}
		}

		return result;
	}

	@Override
	public void openChapter(Object object) {
		// Callback for a loaded chapter. Missing neighbours become "", which goToNextChapter and
		// goToPrevChapter treat as the end of the book. The factory is cleared and opened at
		// offset 0; nothing is redrawn here.
		try {
			BookItem bookItem = (BookItem) object;
			chapterOrder = bookItem.getChapterOrder();
			chapterName = bookItem.getChapterName();
			prevChapterOrder = bookItem.getPrevChapterOrder() == null ? "" : bookItem
					.getPrevChapterOrder();
			nextChapterOrder = bookItem.getNextChapterOrder() == null ? "" : bookItem
					.getNextChapterOrder();
			pageFactory.chapterName = chapterName;
			pageFactory.bookName = bookName;
			pageFactory.lines.clear();
			pageFactory.openChapterFile(new File(AppUtils.getChapterPath(bookId, chapterOrder)), false,
					0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initSeekBars() {
		// The bar shows half the controller's value: 160 becomes 80. BrightnessSeekListener
		// doubles it back.
		float bright = menuController.getBrightnessParameters() / 2.0f;

		brightnessSeekBar.setProgress((int) bright);
		brightnessSeekBar.setMax(100);
		brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(
				ReadBookActivity.this));

		// Same percentage as the progress group click: 5000 of 20000 bytes gives 25%.
		float ratio = (float) pageFactory.bufferBegin / pageFactory.bufferLength * 100;

		progressSeekBar.setProgress((int) ratio);
		progressSeekBar.setMax(100);
		progressText.setText(((int) ratio) + "%");
		progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(
				ReadBookActivity.this));

	}

	// 电池广播接收器
	private void registerBatteryReceiver() {
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
		// at once. onDestroy unregisters the receiver.
		batteryReceiver = new BatteryReceiver(this);
		batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		registerReceiver(batteryReceiver, batteryFilter);
	}

	public void setPanelState(int type) {

		// State 1 shows both bars and the settings row and hides the floating menu layout. State 2
		// hides every bar and panel and shows the floating menu layout again. Any other value
		// changes nothing.
		switch (type) {
		case 1:
			shareItem1.setVisibility(View.GONE);
			progressPanel.setVisibility(View.GONE);
			mainMenuLayout.setVisibility(View.INVISIBLE);
			topBar.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			settingsLayout.setVisibility(View.VISIBLE);
			isMenuShown = true;
			

			break;
		case 2:
			progressPanel.setVisibility(View.GONE);
			mainMenuLayout.setVisibility(View.VISIBLE);
			topBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			shareItem1.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			brightnessPanel.setVisibility(View.GONE);
			stylePanel.setVisibility(View.GONE);
			isMenuShown = false;
			break;
		}
	}

	private void extractSelectedText() {
		// Reads up to 300 bytes from the mapped chapter buffer, starting at bufferBegin, and
		// decodes them with the default charset. For example, begin 1000 with length 1200 reads
		// 200 bytes. The unused part of the 1024-byte array is zero, and trim drops those trailing
		// NUL characters because they are below U+0020.
		String segment = "";
		byte[] buffer = new byte[1024];
		int fileLength = pageFactory.bufferLength - pageFactory.bufferBegin;
		if (fileLength > 0) {
			if (fileLength >= 300) {
				for (int i = 0; i < 300; i++) {
					buffer[i] = pageFactory.mappedBuffer
							.get(pageFactory.bufferBegin + i);
					segment = new String(buffer);
				}
			} else {
				for (int i = 0; i < fileLength; i++) {
					buffer[i] = pageFactory.mappedBuffer
							.get(pageFactory.bufferBegin + i);
					segment = new String(buffer);
				}
			}
		} else {
			// At or past the end of the buffer a toast is shown and the text stays empty.
			AppUtils.showToast(ReadBookActivity.this,
					"亲，你还没有输入分享内容哦", 0);
		}

		StringBuffer sb = new StringBuffer(
				segment.toString().replaceAll(" ", "")); // make
															// a
															// copy
		selectedText = sb.toString();
		// Spaces are already removed; trim then strips the remaining leading and trailing control
		// characters.
		selectedText = selectedText.trim();
	}

	// 初始化电源锁
	private void initWakeLock() {
		// FULL_WAKE_LOCK keeps the screen on; the lock object exists only if "is_light" was on
		// when the activity was created.
		boolean islight = prefs.getBoolean("is_light", false);
		if (islight) {
			powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(
					PowerManager.FULL_WAKE_LOCK, "My Lock");
		}
	}

	/**
	 * Acquire checks the flag again and takes the lock only when it is not held. Release frees a
	 * held lock whatever the flag now says.
	 */
	private void acquireWakeLock() {
		boolean islight = prefs.getBoolean("is_light", false);
		if (islight && wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	public void reloadCurrentPage() {
		// Reloading reads the shelf row and keeps the current factory offset; see loadBookContent.
		loadBookContent(true);
	}

	public void cacheBitmap(String key, Bitmap bitmap) {
		// Only a weak reference is cached. The bitmap survives while a field such as curPageBitmap
		// still points to it, and after that it can be collected.
		WeakReference<Bitmap> cachedBitmap = new WeakReference<Bitmap>(bitmap);
		BitmapCache.cache.put(key, cachedBitmap);
	}

	public Bitmap getCachedBitmap(String key) {
		// Returns null when the key is absent or its bitmap has been collected.
		Bitmap b = null;

		if (BitmapCache.cache != null && BitmapCache.cache.containsKey(key)) {
			WeakReference<Bitmap> cachedBitmap = BitmapCache.cache.get(key);

			if (cachedBitmap.get() != null) {
				b = cachedBitmap.get();
			} else {
				b = null;
			}
		}

		return b;
	}

	public Bitmap getOrCreateBitmap(String key) {
		Bitmap b = null;
		Bitmap mTempBitmap = null;
		if (getCachedBitmap(key) == null) {
			try {
				// RGB_565 uses 2 bytes per pixel, so a 480 by 800 page takes 768,000 bytes.
				mTempBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
						Bitmap.Config.RGB_565);
			} catch (OutOfMemoryError ex) {
				if (mTempBitmap != null && !mTempBitmap.isRecycled()) {
					mTempBitmap.recycle();
					System.gc();
				}
				mTempBitmap = Bitmap.createBitmap(screenWidth, screenHeight,
						Bitmap.Config.RGB_565);
			}
			// New bitmaps are cached under the key, so later loads reuse them while they are still
			// referenced.
			cacheBitmap(key, mTempBitmap);
			b = mTempBitmap;
		} else {
			b = getCachedBitmap(key);
		}
		return b;
	}

	public void loadBookContent(boolean isReloading) {
		try{
		// On API level 14 and above the page view is drawn with a software layer.
		if (Integer.parseInt(Build.VERSION.SDK) >= 14) {
			readPageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		int curThemeType = themeManager.getThemeType();
		// Font size and range are read again on each load, so a stored change applies on the next
		// reload.
		defaultTextSize = prefs.getInt("defaulttextSize", 18);
		minFontSize = defaultTextSize - 6;
		maxFontSize = defaultTextSize + 16;

		fontSize = prefs.getInt("fontsize", defaultTextSize);
		ChapterDao shelfDBDAO = new ChapterDao(ReadBookActivity.instance);
		BookmarkDao bookmarkDBDAO = new BookmarkDao(ReadBookActivity.instance);
		BookItem bookItem = shelfDBDAO.queryBook(bookId);
		// The shelf row wins over the Intent extras only when reloading, and a bookmark or near
		// entry keeps its own chapter. A blank chapter name in the row keeps the name the
		// activity already had.
		boolean keepChapter = "marks".equals(fromSource) || "near".equals(fromSource);
		if (isReloading && bookItem != null) {
			bookName = bookItem.getBookName();
			if (!keepChapter) {
				chapterName = bookItem.getChapterName() != null
						&& bookItem.getChapterName().length() > 0 ? bookItem
						.getChapterName() : chapterName;
			}
			// The shelf row's offset is parsed with Integer.valueOf; a non-numeric value throws
			// and ends the whole load in the catch below.
			savedOffset = Integer.valueOf(bookItem.getReadOffset());
			if (!keepChapter) {
				chapterOrder = bookItem.getChapterOrder();
			}
		} else {
			savedOffset = 0;
		}

		// A first load, or any load after readIntentExtras, takes its offset from the source. A
		// reload with a live factory keeps the current position: a theme change at byte 5000
		// reopens at 5000.
		if (!isReloading || pageFactory == null) {
			loadChapterInfo(bookmarkDBDAO);
		} else {
			readOffset = pageFactory.bufferBegin;
		}

		// A new factory is built on each load, with the screen size from the preferences.
		pageFactory = new PageFactory(this, screenWidth, screenHeight);

		String trun_anim = prefs.getString("trun_anim", "turn");
		// Only the "turn" layout uses the two cached full-screen bitmaps. The other animations
		// draw straight into readPageView.currentCanvas.
		if (trun_anim.equalsIgnoreCase("turn")) {
			// Both page bitmaps come from the cache when they are still alive, so repeated loads
			// do not allocate them again.
			curPageBitmap = getOrCreateBitmap(curPageBitmapKey);
			nextPageBitmap = getOrCreateBitmap(nextPageBitmapKey);

			curPageCanvas = new Canvas(curPageBitmap);
			nextPageCanvas = new Canvas(nextPageBitmap);
		}

		// Selection icons and the custom flag are set before the paints take the theme colours.
		updateThemeSelection(curThemeType);

		pageFactory.setThemeType(curThemeType);
		pageFactory.textPaint
				.setColor(ReadBookActivity.instance.getResources().getColor(
						themeManager.getTheme(curThemeType).getTextColor()));

		// Opens the chapter at readOffset.
		pageFactory.openChapterFile(new File(AppUtils.getChapterPath(bookId, chapterOrder)), false,
				readOffset);

		pageFactory.chapterName = chapterName;
		pageFactory.bookName = bookName;
		pageFactory.titlePaint.setColor(ReadBookActivity.instance
				.getResources().getColor(
						themeManager.getTheme(curThemeType).titleColor));
		pageFactory.infoPaint.setColor(ReadBookActivity.instance
				.getResources().getColor(
						themeManager.getTheme(curThemeType).getTextColor()));
		readPageView.setFactory(pageFactory);
		// The curl layout draws the current page into curPageBitmap and passes it as both pages;
		// preparePages supplies the real next page when a turn starts.
		if (trun_anim.equalsIgnoreCase("turn")) {
			pageFactory.drawPage(curPageCanvas);
			readPageView
					.setPages(curPageBitmap,curPageBitmap);
			readPageView.setOnTouchListener(pageTouchListener);
		} else {
			pageFactory.drawPage(readPageView.currentCanvas);
			readPageView.setOnTouchListener(new  ReadPageTouchListener(this));
		}
		readPageView.postInvalidate();
	}catch (Exception e) {
		e.printStackTrace();
	}

	}

	public void loadChapterInfo(BookmarkDao bookmarkDBDAO) {
		// Sets readOffset and the chapter neighbours by source. "info" and "shelf" use the shelf
		// offset and the chapter table. "direct" starts the chapter at 0 and clears fromSource.
		// "marks" uses the Intent offset and the bookmark row. "near" uses the Intent offset only.
		// Any other source leaves readOffset unchanged.
		if ("info".equals(fromSource) || "shelf".equals(fromSource)) {
			readOffset = savedOffset;

			if (chapterOrder != null) {
				BookItem bookItem = bookmarkDBDAO
						.queryChapter(chapterOrder);
				if (bookItem != null) {
					nextChapterOrder = bookItem.getNextChapterOrder();
					prevChapterOrder = bookItem.getPrevChapterOrder();
					chapterName = bookItem.getChapterName();
				}
			}

		} else if ("direct".equals(fromSource)) {
			fromSource = "";
			readOffset = 0;
			savedOffset = 0;
			if (chapterOrder != null) {
				BookItem bookItem = bookmarkDBDAO
						.queryChapter(chapterOrder);
				if (bookItem != null) {
					nextChapterOrder = bookItem.getNextChapterOrder();
					prevChapterOrder = bookItem.getPrevChapterOrder();
					chapterName = bookItem.getChapterName();
				}
			}
		} else if ("marks".equals(fromSource)) {
			readOffset = Integer.valueOf(offsetText);
			BookmarkDao2 bm2DAO = new BookmarkDao2(
					ReadBookActivity.instance);
			Bookmark bookmark = bm2DAO.queryBookmark(bookId, chapterOrder,
					readOffset);
			if (bookmark != null) {
				nextChapterOrder = bookmark.getNextChapterOrder();
				prevChapterOrder = bookmark.getPrevChapterOrder();
				chapterName = bookmark.getChapterName();
			}
		} else if ("near".equals(fromSource)) {
			readOffset = Integer.valueOf(offsetText);
		}
	}

	@Override
	public void openChapterRefresh(Object object) {
		// Unlike openChapter, the factory's lines are not cleared first. The chapter opens at
		// offset 0 with true as its second argument, is drawn into the canvas of the current
		// layout, and refreshPage follows. IOExceptions are only printed.
		BookItem bookItem = (BookItem) object;
		chapterOrder = bookItem.getChapterOrder();
		chapterName = bookItem.getChapterName();
		prevChapterOrder = bookItem.getPrevChapterOrder() == null ? "" : bookItem
				.getPrevChapterOrder();
		nextChapterOrder = bookItem.getNextChapterOrder() == null ? "" : bookItem
				.getNextChapterOrder();
		pageFactory.chapterName = chapterName;
		pageFactory.bookName = bookName;
		pageFactory.openChapterFile(new File(AppUtils.getChapterPath(bookId, chapterOrder)),true, 0);// 第三个参数Offset
		pageFactory.chapterName = chapterName;
		readPageView.setFactory(pageFactory);
		if (prefs.getString("trun_anim", "turn").equalsIgnoreCase("turn")) {
			pageFactory.drawPage(curPageCanvas);
		} else {
			pageFactory.drawPage(readPageView.currentCanvas);
		}
		readPageView.postInvalidate();
		try {
			pageFactory.refreshPage();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void openDirectChapter(Object object) {
		// Resets both offsets, marks the source "direct" and calls onResume. That rebuild runs
		// loadBookContent(false), whose "direct" branch reads the neighbours and name from the
		// chapter table.
		BookItem bookItem = (BookItem) object;
		chapterOrder = bookItem.getChapterOrder();
		chapterName = bookItem.getChapterName();
		prevChapterOrder = bookItem.getPrevChapterOrder() == null ? "" : bookItem.getPrevChapterOrder();
		nextChapterOrder = bookItem.getNextChapterOrder() == null ? "" : bookItem.getNextChapterOrder();
		pageFactory.chapterName = chapterName;
		pageFactory.bookName = bookName;
		savedOffset = 0;
		readOffset = 0;
		pageFactory.lines.clear();
		fromSource = "direct";
		onResume();
	}

	public void dismissLoadingDialog() {
		// Dismisses the loading dialog if it is showing and drops the reference.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void openChapterAndDraw(Object object) {
		// Clears the factory, opens the new chapter at offset 0, and redraws through refreshPage;
		// only IOException is caught.
		BookItem bookItem;
		try {
			bookItem = (BookItem) object;
			chapterOrder = bookItem.getChapterOrder();
			chapterName = bookItem.getChapterName();
			prevChapterOrder = bookItem.getPrevChapterOrder() == null ? "" : bookItem.getPrevChapterOrder();
			nextChapterOrder = bookItem.getNextChapterOrder() == null ? "" : bookItem.getNextChapterOrder();
			pageFactory.chapterName = chapterName;
			pageFactory.bookName = bookName;
			pageFactory.lines.clear();
			pageFactory.openChapterFile(new File(AppUtils.getChapterPath(bookId, chapterOrder)),true, 0);
			pageFactory.refreshPage();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void autoAddToShelf() {
		// The read count is kept per book under AppConfig.READ_COUNT_PREFIX plus bookId. At 4 or
		// more, the book goes on the shelf silently through addBookToShelf(true).
		String id = AppConfig.READ_COUNT_PREFIX + bookId;
		int max = AppUtils.getReadCount(id);
		if (max >= 4) {
			addBookToShelf(true);
		}
	}

	public boolean goToNextChapter() {
		// Returns true when a load was requested and false when there is no next chapter, in which
		// case a message says that everything has been read. Each request also runs
		// autoAddToShelf.
		boolean isEndOfBook = false;
		if (nextChapterOrder != null && !nextChapterOrder.equals("")) {

			String nextOrder = nextChapterOrder;

			ChapterStat log = new ChapterStat();
			log.setBookId(bookId);
			log.setBookName(bookName);
			log.setType("字数");
			log.setChapterOrder(nextOrder);
			log.setCoin(BookShelfActivity.coin);
			log.setTag(lastUserTag);
			log.setDirection("next");
			log.setChapterName(chapterName);
			chapterLoader.loadChapter(log);
			isEndOfBook = true;
			autoAddToShelf();
		} else {
			AppUtils.showMessage(
					ReadBookActivity.instance,
					"您已阅读完当前所有内容"
					);
			isEndOfBook = false;
		}

		return isEndOfBook;
	}

	public boolean goToPrevChapter() {
		// Requests the previous chapter with direction "per" and lastChapterOrder as the tag, and
		// sets no chapter name. On the first chapter it only closes the loading dialog and shows
		// nothing.
		boolean isStartOfBook = false;
		if (prevChapterOrder != null && !prevChapterOrder.equals("")) {

			String prevOrder = prevChapterOrder;
			ChapterStat log = new ChapterStat();
			log.setBookId(bookId);
			log.setBookName(bookName);
			log.setType("字数");
			log.setChapterOrder(prevOrder);
			log.setCoin(BookShelfActivity.coin);
			log.setTag(lastChapterOrder);
			log.setDirection("per");
			chapterLoader.loadChapter(log);
			isStartOfBook = true;
		} else {
			dismissLoadingDialog();
			isStartOfBook = false;
		}
		return isStartOfBook;
	}

	/**
	 * 点击分享按钮
	 * 
	 * @param sendtype
	 */
	public void shareSelection(String sendtype) {
		// The excerpt loses newlines, carriage returns, full-width spaces and spaces; over 50
		// characters it is cut to the first 49, so a 120-character excerpt becomes 49.
		extractSelectedText();
		String sr = "";
		if (selectedText != null && selectedText.length() > 0) {
			sr = selectedText.trim();
			sr = sr.replace("\n", "");
			sr = sr.replace("\r", "");
			sr = sr.replace("　", "");
			sr = sr.replace(" ", "");
			if (sr != null && sr.length() > 50) {
				sr = sr.substring(0, 49);
			}
		}
		// The share screen gets the excerpt, book name and platform name in a Bundle, with
		// "isshow" set to false.
		Bundle shareBundle = new Bundle();
		shareBundle.putString("fromTag", "bookRead");
		shareBundle.putString("selection", sr);
		shareBundle.putString("bookName", bookName);
		shareBundle.putString("sendtype", sendtype);
		shareBundle.putBoolean("isshow", false);
		Intent sharIntent = new Intent(ReadBookActivity.instance,
				ShareContentTwitter.class);
		sharIntent.putExtras(shareBundle);
		startActivity(sharIntent);
	}

	public ReadPageView getReadPageView() {
		return readPageView;
	}

	/**
	 * The bitmap and canvas getters return null until a load has run in the curl layout.
	 */
	public Bitmap getCurPageBitmap() {
		return curPageBitmap;
	}

	public Bitmap getNextPageBitmap() {
		return nextPageBitmap;
	}

	public Canvas getCurPageCanvas() {
		return curPageCanvas;
	}

	public Canvas getNextPageCanvas() {
		return nextPageCanvas;
	}

	public PageFactory getPageFactory() {
		return pageFactory;
	}

	public void togglePanel() {
		// Switches between the two panel states by the flag that setPanelState keeps.
		if (!isMenuShown) {
			setPanelState(1);
		} else {
			setPanelState(2);
		}
	}

	/**
	 * The curl view's turns. preparePages draws the page shown and the one a turn from the corner
	 * nearest (x, y) leads to; at the chapter's first or last page it asks for the neighbouring
	 * chapter instead and no turn starts. turnPageAt turns as a key does.
	 */
	static final class PageGestureListener extends GestureDetector.SimpleOnGestureListener {
		private final ReadBookActivity activity;

		PageGestureListener(ReadBookActivity activity) {
			this.activity = activity;
		}

		static boolean preparePages(ReadBookActivity activity, float x, float y) {
			TurnPageWidgetView view = (TurnPageWidgetView) activity.readPageView;
			// Any running curl stops before the pages are drawn again.
			view.stopAnimation();
			view.setTouchCorner(x, y);
			try {
				// The current page is drawn before the factory moves. If the move reaches the
				// chapter's first or last page, the neighbouring chapter is requested instead.
				pageFactory.drawPage(activity.curPageCanvas);
				if (view.isCornerAtLeft()) {
					pageFactory.prePage();
					if (pageFactory.isFirstPage()) {
						activity.goToPrevChapter();
						return false;
					}
				} else {
					pageFactory.nextPage();
					if (pageFactory.isLastPage()) {
						activity.goToNextChapter();
						return false;
					}
				}
			} catch (IOException e) {
				// A read failure also refuses the turn.
				return false;
			}
			// After a move, the page the turn leads to goes into the second bitmap.
			pageFactory.drawPage(activity.nextPageCanvas);
			view.setPages(activity.curPageBitmap, activity.nextPageBitmap);
			return true;
		}

		boolean turnPageAt(float x, float y) {
			// The && skips startTurnAt when the pages were not prepared.
			return preparePages(activity, x, y)
					&& ((TurnPageWidgetView) activity.readPageView).startTurnAt(x, y);
		}
	}

	/** The curl view's touches: a touch draws both pages, the page curls after the finger. */
	static final class PageTouchListener implements View.OnTouchListener {
		private final ReadBookActivity activity;
		private boolean turning;

		PageTouchListener(ReadBookActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Pages are prepared only on ACTION_DOWN. The result is kept for the rest of the
			// gesture, so moves and the up after a refused down return false and never reach
			// handleTouch2.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				activity.touchX = event.getX();
				activity.touchY = event.getY();
				turning = PageGestureListener.preparePages(activity, event.getX(), event.getY());
			}
			return turning && ((TurnPageWidgetView) activity.readPageView).handleTouch2(event);
		}
	}

	/** The sliding views' touches, which the view turns by itself. */
	static final class ReadPageTouchListener implements View.OnTouchListener {
		private final ReadBookActivity activity;

		ReadPageTouchListener(ReadBookActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The sliding views handle the whole gesture themselves.
			return activity.readPageView.handleTouch(event);
		}
	}

	/** "Add to the shelf?" answered yes: the book goes on the shelf at this page, then the shelf. */
	static final class AddShelfConfirmListener implements View.OnClickListener {
		private final ReadBookActivity activity;
		private final ChapterDao shelf;
		private final BookItem chapter;
		private final ExitDialog dialog;
		private final Intent intent;

		AddShelfConfirmListener(ReadBookActivity activity, ChapterDao shelf, BookItem chapter,
				ExitDialog dialog, Intent intent) {
			this.activity = activity;
			this.shelf = shelf;
			this.chapter = chapter;
			this.dialog = dialog;
			this.intent = intent;
		}

		@Override
		public void onClick(View v) {
			// bookId and pageFactory are the static fields, read when the button is pressed, so
			// the stored offset is the page shown at that moment.
			AppUtils.markInShelf(bookId);
			shelf.addBook(bookId, activity.bookName, activity.chapterOrder,
					chapter.getPrevChapterOrder(), chapter.getNextChapterOrder(),
					AppUtils.getCurrentTime(), String.valueOf(pageFactory.bufferBegin),
					activity.prefs.getString("isToast", "N"), "0", chapter.getCover(),
					chapter.getAuthor());
			dialog.dismiss();
			// Opens the shelf with the Intent built before the dialog and then finishes the
			// reader.
			activity.startActivity(intent);
			activity.finish();
		}
	}

	/** "Add to the shelf?" answered no: the reader closes to the shelf. */
	static final class AddShelfCancelListener implements View.OnClickListener {
		private final ReadBookActivity activity;
		private final ExitDialog dialog;
		private final Intent intent;

		AddShelfCancelListener(ReadBookActivity activity, ExitDialog dialog, Intent intent) {
			this.activity = activity;
			this.dialog = dialog;
			this.intent = intent;
		}

		@Override
		public void onClick(View v) {
			// Nothing is stored; the reader leaves for the shelf.
			dialog.dismiss();
			activity.startActivity(intent);
			activity.finish();
		}
	}

	/** The brightness bar (0 to 100, half the controller's scale). */
	static final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
		private final ReadBookActivity activity;

		BrightnessSeekListener(ReadBookActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
			// Only user drags change brightness, so the setProgress in initSeekBars does not. A
			// bar value of 45 sets 90.
			if (fromUser)
				activity.menuController.setBrightness(progress * 2);
		}

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
		}
	}

	/** The progress bar: the share of the chapter shows while dragging; letting go goes there. */
	static final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
		private final ReadBookActivity activity;

		ProgressSeekListener(ReadBookActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
			// Only the label follows the drag; the page moves when the finger lifts.
			activity.progressText.setText(progress + "%");
		}

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			// The new offset is bufferLength times percent over 100, computed in long. At
			// 30,000,000 bytes and 100%, the product 3,000,000,000 would overflow an int. The
			// reload then opens at this offset, because a live factory's bufferBegin becomes
			// readOffset.
			pageFactory.bufferBegin = (int) ((long) pageFactory.bufferLength * bar.getProgress() / 100);
			activity.saveReadingProgress();
			activity.reloadCurrentPage();
		}
	}

	/** Keeps the battery level the pages show. */
	static final class BatteryReceiver extends BroadcastReceiver {
		BatteryReceiver(ReadBookActivity activity) {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing scale counts as 100 and a missing level as full.
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			// Converts the level to a percentage: level 45 of scale 50 gives 90. A non-positive
			// scale is replaced by 100 so the division cannot be by zero. The static field is
			// shared by every PageFactory.
			PageFactory.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100
					/ (scale > 0 ? scale : 100);
		}
	}
}
