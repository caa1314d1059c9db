/*
 * Full-screen reader that shows a book chapter and a toggleable menu inside a two-screen
 * horizontal scroll layout: readView sits at screen 0 and the container holding the menu at screen
 * 1, where the activity starts. The position comes in as ReadInfo JSON under the "ReadInfo" extra
 * written by start, and is parsed in onCreate and onNewIntent. A ReadController is built lazily in
 * onResume whenever the field is null; onNewIntent releases and clears it, so the next resume
 * builds a fresh one. One broadcast receiver, registered on the first resume and removed in
 * onDestroy, refreshes the page for mode, data, battery and clock changes. The system screen-off
 * timeout is read on resume and handed back to SystemTool on pause.
 */
package com.hw.cbread.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.hw.cbread.R;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.reading.controller.ReadController;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.view.ReadTheme;
import com.hw.cbread.reading.view.ThemeManager;
import com.hw.cbread.reading.view.screen.HorizonScrollLayout;
import com.hw.cbread.reading.view.screen.ReadContainerView;
import com.hw.cbread.reading.view.screen.ReadMenuView;
import com.hw.cbread.reading.view.screen.ReadView;
import com.hw.cbread.utils.SystemBarTintManager;
import com.hw.cbread.utils.SystemTool;
import com.hw.cbread.whole.GlobalValue;

public class BookReadActivity extends Activity implements View.OnClickListener, HorizonScrollLayout.OnScrollPositionListener, HorizonScrollLayout.OnScrollListener {
    /**
     * Set at the end of onCreate and cleared only by exit; onDestroy uses it to decide whether to
     * release the controller.
     */
    private static BookReadActivity instance;
    /**
     * Current book and chapter position; replaced by parseReadInfo, and its chapter id is updated
     * by saveProgress.
     */
    private ReadInfo readInfo;

    public static BookReadActivity getInstance() {
        return instance;
    }

    private SystemBarTintManager tintManager;
    private HorizonScrollLayout scrollLayout = null;
    protected ViewGroup container = null;
    private ReadMenuView menuView = null;
    private ReadContainerView readView = null;
    /**
     * Null until the first onResume calls showPage, and reset to null by onNewIntent and
     * onDestroy.
     */
    public ReadController controller = null;
    private boolean backPressed = false;
    private boolean loadingFlag = false;
    private BroadcastReceiver receiver;
    /**
     * Stays -1 until onResume reads the system setting; onPause passes whatever value is held to
     * SystemTool.setScreenOffTime.
     */
    private int screenOffTimeout = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建页面滚动容器
        scrollLayout = new HorizonScrollLayout(this);
        // readView is still null here, so applyTheme sets only the scroll layout background at
        // this point.
        applyTheme();
        setContentView(scrollLayout);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        readView = new ReadContainerView(this);
        readView.setLayoutParams(lp);
        container = new FrameLayout(this);
        container.setLayoutParams(lp);
        scrollLayout.addView(readView);// 添加阅读页
        scrollLayout.addView(container);// 添加菜单页
        // 页面滚动容器设置，自定义阴影
        scrollLayout.setShadow(getResources().getDrawable(R.drawable.mb_slide_shadow_left));
        scrollLayout.setShadowWidth(getResources().getDimensionPixelSize(R.dimen.shadow_width));
        scrollLayout.setIsShadowRight(false);
        scrollLayout.setBounceScroll(false);
        scrollLayout.setTouchScroll(false);
        scrollLayout.setOnScrollListener(this);
        scrollLayout.setOnScrollPositionListenser(this);
        scrollLayout.setDoubleTouchForse2Scroll(true);
        // Screen 1 is the container that will hold the menu; showMenu works only while this screen
        // is current.
        scrollLayout.moveToScreen(1);

        // 根据Intent来显示界面
        Intent intent = getIntent();
        // Must run before ReadMenuView is built and readView is bound, since both receive
        // readInfo.
        parseReadInfo( intent);

        ThemeManager.getInstance(this);
        // Creates tintManager, which hideMenu below depends on. On API 19 and up it also sets the
        // translucent-status flag, which the next call clears again, while the layout flags let
        // the window extend under the system bars.
        initStatusBar();
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        menuView = new ReadMenuView(readInfo, this, null);
        menuView.setPreChapterListener(this);
        container.addView(menuView);
        // onFinishInflate is normally called by LayoutInflater after inflating XML; a view built
        // in code gets it only through an explicit call like this one.
        menuView.onFinishInflate();
        readView.bindReadInfo( readInfo);
        // Start with the menu hidden and the window in full-screen mode.
        hideMenu();

        instance = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replace the stored intent so that later getIntent calls see the new extras.
        setIntent(intent);
        parseReadInfo( intent);
        // Only an existing controller is torn down. Setting it to null makes the onResume that
        // follows onNewIntent build a new controller for the new readInfo through showPage.
        if (controller != null) {
            readView.resetReadInfo( readInfo);
            scrollLayout.snapToScreen(1);
            controller.release();
            controller = null;
        }
    }

    private void parseReadInfo( Intent intent) {
        String readinfostr = intent.getStringExtra("ReadInfo");
        Log.d("========","ReadActivity getReadInfo=" + readinfostr);
        // An empty extra keeps the previous readInfo.
        if( !readinfostr.isEmpty()) {
            readInfo = JSON.parseObject(readinfostr, ReadInfo.class);
        }
    }

    public SystemBarTintManager getTintManager() {
        return this.tintManager;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 暂停计时器
        if (controller != null) {
            ReadView readingView = controller.getReadingView();
            if (readingView != null) {
                readingView.pauseReading();
            }
        }
        // Restore the timeout captured in onResume.
        SystemTool.setScreenOffTime(this, screenOffTimeout);
    }

    @Override
    protected void onResume() {
        Log.d("========","ReadActivity onResume");
        super.onResume();
        // 注册广播接收器
        registerReceivers();
        // 设置状态栏显示
        setStatusBarTint(isMenuVisible());
        // Full-screen mode is on exactly when the menu is hidden.
        SystemTool.setFullScreenMode(this, !isMenuVisible());

        // A resume with a live controller reloads the page and saves progress; with no controller
        // (the first resume, or after onNewIntent) a new one is created and the page is loaded.
        if (controller != null) {
            ReadView readExView = controller.getReadingView();
            if (readExView != null) {
                readExView.reload(this, null);
                saveProgress();
            }
        }
        else{
            showPage(readInfo);
        }
        try {
            // Read before SystemTool.setBackLightTime runs, so onPause can pass this value back.
            // If the setting is missing, the previous value (at first -1) is kept.
            screenOffTimeout = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        SystemTool.setBackLightTime( this);
    }

    @Override
    protected void onDestroy() {
        // An activity releases its controller only while it is the current instance or no instance
        // is set; exit clears instance first, so a reader closed through exit does release.
        if (controller != null
                && (instance == null || this == instance)) {
            controller.release();
        }
        ThemeManager.getInstance(this).release();
        controller = null;
        if (receiver != null) {
            // A single unregister removes all five filter registrations made for this receiver.
            unregisterReceiver(receiver);
        }
        SystemTool.setFullScreenMode(this, false);
        super.onDestroy();
    }

    public static void open(Context context, ReadInfo readInfo) {
        openReader(context, readInfo);
    }

    /**
     * The context is cast to Activity, so it must be one. The controller is built with null as its
     * second argument, unlike showPage, and is not stored anywhere.
     */
    public static void openReader(Context context, ReadInfo readInfo) {
        Log.d("========","BookReadActivity open|"+readInfo.getBook_id()+"|"+readInfo.getChapter_id());
        ReadController controller = new ReadController((Activity) context, null, readInfo);
        controller.open(readInfo);
    }

    public static void start(Context context,ReadInfo readinfo) {
        Log.d("========","BookReadActivity start");
        Intent i = new Intent();
        i.setClass(context, BookReadActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if( !(context instanceof Activity)){
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Serialized with fastjson; parseReadInfo reads the same key back.
        i.putExtra("ReadInfo", JSON.toJSONString(readinfo));
        context.startActivity(i);
    }

    public boolean loadChapter(ReadInfo readinfo) {
        // Requires a controller, which exists only after onResume; the result is always true.
        controller.open(readinfo);
        return true;
    }

    private void showPage( ReadInfo readInfo){
        Log.d("========","BookReadActivity loadPage");
        // The controller receives this activity as its second argument and then opens and loads
        // the page described by readInfo.
        controller = new ReadController( this, this, readInfo);
        if (controller != null ) {
            controller.open( readInfo);
            controller.loadPage(readInfo);
        }
    }

    public int getCurScreen() {
        // Returns -1 before the scroll layout exists.
        return scrollLayout == null ? -1 : scrollLayout.getCurScreen();
    }

    /**
     * 滚动到指定屏幕
     */
    public boolean scrollToScreen(int screen) {
        if (scrollLayout != null
                && scrollLayout.getCurScreen() != screen) {
            // True means a scroll was started; false means this screen is already current (or
            // there is no layout), which handleBack treats as nothing left to scroll back.
            scrollLayout.smoothScrollToScreen(screen);
            return true;
        } else {
            return false;
        }
    }

    public ViewGroup getContainer() {
        return container;
    }

    public ReadContainerView getReadView() {
        return readView;
    }

    @SuppressWarnings("deprecation")
    public void applyTheme() {
        ReadTheme theme = ThemeManager.getReadTheme(this);

        Drawable bgd = theme.getBgDrawable();
        // Without a drawable the existing background is kept; readView is themed only once it
        // exists.
        if (bgd != null && scrollLayout != null) {
            scrollLayout.setBackgroundDrawable(bgd);
        }
        if (readView != null) {
            readView.applyTheme(theme);
        }
    }

    public boolean isMenuVisible() {
        // menuView is created in onCreate, so calls made before then would fail here.
        return menuView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示工具栏
     */
    public void showMenu(boolean isMenuKey) {
        // Ignored unless screen 1 is current or there is no scroll layout; showing the menu also
        // leaves full-screen mode and turns on the bar tints.
        if (scrollLayout == null || scrollLayout.getCurScreen() == 1) {
            Log.d("========","BookReadActivity.showReadMenu");
            setStatusBarTint(true);
            SystemTool.setFullScreenMode(this,false);
            menuView.setVisibility(View.VISIBLE);
            menuView.onShow();
        }
    }

    /**
     * 重新加载工具栏
     */
    public void refreshMenu() {
        if (menuView != null) {
            menuView.reloadMenu();
        }
    }

    /**
     * 隐藏工具栏
     */
    public boolean hideMenu() {
        // Always returns false.
        menuView.setVisibility(View.GONE);
        setStatusBarTint(false);
        SystemTool.setFullScreenMode(this,true);
        return false;
    }

    public ReadController getController() {
        return controller;
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // handleBack returns true when it hid the menu, started a scroll back to screen 1, or
            // the controller consumed the key. Otherwise the activity exits if the menu is hidden,
            // or else hides the menu.
            if (handleBack(true)) {
                backPressed = true;
            }
            else if (!isMenuVisible()) {
                exit();
            }
            else {
                hideMenu();
            }
        }
        else {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    || keyCode == KeyEvent.KEYCODE_DPAD_UP
                    || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // With the menu shown, these keys get default handling, so the volume keys change
                // the volume.
                if (isMenuVisible()) {
                    return super.onKeyDown( keyCode, event);
                }
                // With a controller and GlobalValue.volumeSwitch on, volume up turns back a page
                // and volume down turns forward. Both DPAD keys are consumed with no page turn.
                if (controller != null
                        && GlobalValue.volumeSwitch) {
                    if (ReadView.getInstance() != null
                            && (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
                        ReadView.getInstance().prevPage();
                        return true;
                    }
                    if (ReadView.getInstance() != null
                            && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        ReadView.getInstance().nextPage();
                    }
                    return true;
                }
            }
            result = super.onKeyDown( keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onKeyUp( int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key toggles the menu: it hides only when ReadView has an instance and the
            // menu is visible, and otherwise calls showMenu.
            if (ReadView.getInstance() != null
                    && isMenuVisible()) {
                hideMenu();
            }
            else {
                showMenu(true);
            }
        }
        else {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                // After hiding the menu, the search key still falls through to super.onKeyUp
                // below.
                hideMenu();
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    || keyCode == KeyEvent.KEYCODE_DPAD_UP
                    || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (isMenuVisible()) {
                    return super.onKeyDown( keyCode, event);
                }
                // Key-ups are consumed in the same case in which onKeyDown turns pages, so the
                // system does not act on half of the key pair.
                if (controller != null
                        && GlobalValue.volumeSwitch) {
                    return true;
                }
            }
            result = super.onKeyUp( keyCode, event);
        }
        return result;
    }

    /**
     * 处理返回键
     */
    public boolean handleBack(boolean isSystem) {
        boolean result = true;
        boolean ret = false;
        // ret is always false here, so the branch depends only on menu visibility.
        if (isMenuVisible() && !ret) {
            hideMenu();
        } else if (!scrollToScreen(1)) {
            // 反馈到后台
            ret = controller.handleBack();
            result = ret;
        }
        return result;
    }

    @Override
    public void onScrollPosition(int deltaX, int deltaY, int lastScrollX,
                                 int left, int lastScrollY, int top) {
        // Any horizontal movement of the scroll layout hides an open menu.
        if (lastScrollX != left) {
            if (isMenuVisible()) {
                hideMenu();
            }
        }
    }

    @Override
    public void onScreenChanged(int current, int last) {
        // Progress is saved only when a real change lands on screen 0 and a controller exists.
        if (current != last && controller != null) {
            if (current == 0) {
                saveProgress();
            }
        }
    }

    private void saveProgress(){
        if (controller != null) {
            ReadView readingView = controller.getReadingView();
            if (readingView != null) {
                // Copies the reading view's current chapter into readInfo, which must be non-null
                // here, before readView records the progress.
                readInfo.setChapter_id(readingView.getCurrentChapter());
            }
        }
        if( this.readView != null) {
            this.readView.updateProgress(this,readInfo);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is written only for a known chapter (id above 0) with a live reading view, and
        // reading is paused first.
        if ( this.readInfo != null
                && this.readInfo.getChapter_id() > 0) {
            if (controller != null && controller.getReadingView() != null) {
                ReadView readingView = controller.getReadingView();
                readingView.pauseReading();
                outState.putString("ReadInfo", JSON.toJSONString(this.readInfo));
            }
        }
    }

    /**
     * 注册广播接收器TIME_TICK,电池电量变化，pagemode变化均在此接受
     */
    private void registerReceivers() {

        // One receiver serves five actions, each registered with its own filter; the non-null
        // check prevents duplicate registration.
        if (this.receiver == null) {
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
            this.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Page-mode changes reload the page, data changes refresh it, and phone-state
                    // events pause reading. Battery and clock events fall to the last branch and
                    // refresh only the page header.
                    if ("broadcast_pagemode_change".equals(action)) {
                        if (controller != null) {
                            ReadView readExView = controller.getReadingView();
                            if (readExView != null) {
                                readExView.reload( BookReadActivity.this, null);
                            }
                        }
                    } else if ("broadcast_read_data_chg".equals(action)) {
                        if (controller != null) {
                            ReadView readExView = controller.getReadingView();
                            if (readExView != null) {
                                readExView.refreshData();
                            }
                        }
                    } else if ("android.intent.action.PHONE_STATE".equals(action)) {
                        if (controller != null) {
                            if (controller.getReadingView() != null) {
                                ReadView readingView = controller.getReadingView();
                                readingView.pauseReading();
                            }
                        }
                    } else {
                        boolean refreshPage = false;
                        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                            int rawlevel = intent.getIntExtra("level", -1);
                            int scale = intent.getIntExtra("scale", -1);
                            // A missing level (-1) or a zero scale is skipped, which also avoids
                            // division by zero. Integer math truncates: level 2 on scale 3 gives
                            // 200 / 3 = 66.
                            if (rawlevel >= 0 && scale > 0) {
                                // 刷新电池电量
                                GlobalValue.mBatteryPercent = rawlevel * 100 / scale;
                                refreshPage = true;
                            }
                        } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                            // 刷新时钟
                            refreshPage = true;
                        }
                        if (refreshPage) {
                            // 刷新页面头信息
                            if (controller != null)
                                controller.refreshHeader();
                        }
                    }
                }
            };
            registerReceiver(this.receiver, intentFilter);
            registerReceiver(this.receiver, intentFilter1);
            registerReceiver(this.receiver, intentFilter2);
            registerReceiver(this.receiver, intentFilter3);
            registerReceiver(this.receiver, intentFilter4);
        }
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // create our manager instance after the content view is set
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentFlag(true);
        }
        this.tintManager = new SystemBarTintManager(this);
        this.tintManager.setStatusBarTintResource(R.color.read_first_theme_color);
    }

    private void setStatusBarTint(boolean isshow) {
        // Status and navigation bar tints are switched together; tintManager is non-null only
        // after initStatusBar.
        this.tintManager.setStatusBarTintEnabled(isshow);
        this.tintManager.setNavigationBarTintEnabled(isshow);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentFlag(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Only the translucent-status bit is set or cleared; all other window flags keep their
            // values, and the window sees the change only through setAttributes.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_seek_chapter_left:
                // The left arrow builds a fresh ReadInfo for the previous chapter from the
                // controller's current ChapterInfo, using fixed start_word -1, open_pos 2 and
                // read_flag 2, and opens it through a new ReadController.
                ChapterInfo chapterInfo = controller.getChapterInfo();
                ReadInfo readInfo = new ReadInfo();
                readInfo.setBook_id(chapterInfo.getBook_id());
                readInfo.setBook_name(chapterInfo.getBook_name());
                readInfo.setChapter_id(chapterInfo.getPrev_chapter_id());
                readInfo.setCover_url(chapterInfo.getBook_cover());
                readInfo.setStart_word(-1);
                readInfo.setOpen_pos(2);
                readInfo.setRead_flag(2);
                open( this, readInfo);
                break;
            case R.id.iv_seek_chapter_right:
                // Same as the left arrow, but it takes the next chapter id.
                chapterInfo = controller.getChapterInfo();
                readInfo = new ReadInfo();
                readInfo.setBook_id(chapterInfo.getBook_id());
                readInfo.setBook_name(chapterInfo.getBook_name());
                readInfo.setChapter_id(chapterInfo.getNext_chapter_id());
                readInfo.setCover_url(chapterInfo.getBook_cover());
                readInfo.setStart_word(-1);
                readInfo.setOpen_pos(2);
                readInfo.setRead_flag(2);
                open( this, readInfo);
                break;
        }
    }
    public void exit(){
        // Clearing instance before finish lets onDestroy release this activity's controller.
        instance = null;
        finish();
    }
}
