/*
 * A full-screen overlay menu for the reading screen, inflated over the book page, with a top bar,
 * a bottom button bar, a settings panel and a brightness panel. Clicks and seek-bar drags update
 * shared static fields in ReaderConfig, persist them through ReadingSettings, apply brightness or
 * orientation through ChapterCache, and notify the ReadMenuListener so the reader can re-lay out
 * or hide the menu. ReaderConfig.readerMode decides day or night: the value 1 means night, and
 * every colour, icon and brightness choice branches on it. setMenuItems must run before any
 * day/night switch, because applyNightMode walks menuItems.
 */
package com.hw.cbread.reading.view.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.reader.AnimUtils;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.reader.ReadingSettings;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IReadMenuItem;
import com.hw.cbread.reading.listener.ReadMenuListener;
import com.hw.cbread.reading.view.FontManager;
import com.hw.cbread.reading.view.ReadMenuHelper;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.activity.ReadSettingActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ReadMenuView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, FontManager.FontListener {

    View.OnClickListener preChapterListener;
    private BookReadActivity activity;
    private ReadInfo readInfo;
    private ReadMenuListener menuListener;
    private ArrayList<IReadMenuItem> menuItems;


    RelativeLayout topViewLayout;
    LinearLayout bookMenusLayout;
    ImageView dayNightModeView;
    ImageView categoryBackView;

    LinearLayout buttonMenuLayout;
    ImageView menuListView;
    ImageView menuSeekView;
    ImageView menuDownloadView;
    View emptyMenuView;
    TextView progressTipView;

    SeekBar lightSeekBar;
    ImageView menuView;
    LinearLayout mainMenuLayout;
    ImageView changeOrientationView;
    LinearLayout otherSettingLayout;
    ImageView otherSettingView;
    ImageView fontMinView;
    ImageView fontMaxView;
    CheckBox followSystemCheckBox;

    ImageView lightMinView;
    ImageView lightMaxView;
    LinearLayout lightSeekLayout;

    ImageView themeView1;
    ImageView themeView2;
    ImageView themeView3;
    ImageView themeView4;
    ImageView themeView5;


    View topDivider;
    View mainDivider;
    View bottomDivider;
    View lightDivider;

    private boolean refreshPending = true;
    /**
     * Posted by showProgressTip to hide the tip one second after the last change.
     */
    protected Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            progressTipView.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Shared by the five theme buttons; it relies on bindThemeTags having stored a Theme in each
     * button's tag. The theme's order goes into ReaderConfig.contentPadding and is persisted under
     * "dayThemeId". In day mode only the system bar colour is refreshed, with -1 passed to the
     * listener; in night mode toggleDayNight switches the reader back to day.
     */
    protected OnClickListener themeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Theme theme = (Theme) v.getTag();
            ReaderConfig.contentPadding = theme.order;
            ReadingSettings.getInstance().putInt("dayThemeId", ReaderConfig.contentPadding);
            if (ReaderConfig.readerMode != 1) {
                applySystemBarColor(-1);
            } else {
                toggleDayNight();
            }
        }
    };

    /**
     * The context is cast to BookReadActivity, so it must be that activity. The layout is inflated
     * with attachToRoot true, so its views become children of this FrameLayout before initViews
     * looks them up.
     */
    public ReadMenuView(ReadInfo info, Context context, ReadMenuListener listener) {
        super(context);
        activity = (BookReadActivity) context;
        LayoutInflater.from(context).inflate(R.layout.layout_reading_menu, this, true);
        this.readInfo = info;
        this.menuListener = listener;
        initViews();
    }

    public void setPreChapterListener(OnClickListener listener) {
        this.preChapterListener = listener;
    }

    /**
     * Replaces any earlier item views, so a repeated call does not duplicate them. Each view is
     * inserted at index 0, which reverses the list: items [A, B, C] end up in the layout as C, B,
     * A. Each click is forwarded to its item with the activity, the book info and the menu
     * listener.
     */
    public void setMenuItems(ArrayList<IReadMenuItem> menuItems) {
        this.menuItems = menuItems;
        int size = menuItems.size();
        if (bookMenusLayout.getChildCount() > 0) {
            bookMenusLayout.removeAllViews();
        }
        for (int i = 0; i < size; i++) {
            final IReadMenuItem item = menuItems.get(i);
            final View menuView = item.menuItemView(activity);
            bookMenusLayout.addView(menuView, 0);
            menuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.onMenuItemClick(activity, readInfo, menuListener);
                }
            });
        }
    }

    /**
     * Looks up every child view by id and then wires padding and listeners. The lookups must
     * finish first, because setupViews and bindListeners use these fields.
     */
    private void initViews() {
        topViewLayout = (RelativeLayout) findViewById(R.id.ly_main_topview);
        bookMenusLayout = (LinearLayout) findViewById(R.id.loBookMenus);
        dayNightModeView = (ImageView) findViewById(R.id.iv_daynightmode);
        categoryBackView = (ImageView) findViewById(R.id.iv_category_back);
        buttonMenuLayout = (LinearLayout) findViewById(R.id.lyButtonMenu);
        menuListView = (ImageView) findViewById(R.id.tv_reading_menu_list);
        menuSeekView = (ImageView) findViewById(R.id.tv_reading_menu_seek);
        menuDownloadView = (ImageView) findViewById(R.id.tv_reading_menu_download);
        progressTipView = (TextView) findViewById(R.id.progressTip);
        lightSeekBar = (SeekBar) findViewById(R.id.seek_light);
        menuView = (ImageView) findViewById(R.id.tv_reading_menu);
        mainMenuLayout = (LinearLayout) findViewById(R.id.ly_mainmenu);
        changeOrientationView = (ImageView) findViewById(R.id.iv_change_orientation);
        otherSettingLayout = (LinearLayout) findViewById(R.id.ly_other_setting);
        otherSettingView = (ImageView) findViewById(R.id.iv_other_setting);
        fontMinView = (ImageView) findViewById(R.id.iv_font_min);
        fontMaxView = (ImageView) findViewById(R.id.iv_font_max);
        followSystemCheckBox = (CheckBox) findViewById(R.id.cb_followsystem);
        lightMinView = (ImageView) findViewById(R.id.iv_light_min);
        lightMaxView = (ImageView) findViewById(R.id.iv_light_max);
        lightSeekLayout = (LinearLayout) findViewById(R.id.ly_light_seek);
        themeView1 = (ImageView) findViewById(R.id.iv_reading_theme1);
        themeView2 = (ImageView) findViewById(R.id.iv_reading_theme2);
        themeView3 = (ImageView) findViewById(R.id.iv_reading_theme3);
        themeView4 = (ImageView) findViewById(R.id.iv_reading_theme4);
        themeView5 = (ImageView) findViewById(R.id.iv_reading_theme5);
        topDivider = findViewById(R.id.topview_divider1);
        mainDivider = findViewById(R.id.mainmenu_divider1);
        bottomDivider = findViewById(R.id.bottommenu_divider1);
        lightDivider = findViewById(R.id.view_light_divider1);
        emptyMenuView = findViewById(R.id.ly_reading_menu_empty);
        setupViews();
    }

    void setupViews() {
        applyStatusBarPadding();
        bindListeners();
    }

    /**
     * Top padding equal to the status bar height keeps the top bar below the system status bar.
     */
    private void applyStatusBarPadding() {
        setPadding(0, ReaderConfig.getStatusBarHeight(), 0, 0);
    }

    /**
     * The five theme buttons share themeClickListener; every other control routes through onClick.
     * The seek bar reports to this view through onProgressChanged.
     */
    private void bindListeners() {
        emptyMenuView.setOnClickListener(this);
        categoryBackView.setOnClickListener(this);
        dayNightModeView.setOnClickListener(this);
        menuDownloadView.setOnClickListener(this);
        menuSeekView.setOnClickListener(this);
        menuListView.setOnClickListener(this);
        changeOrientationView.setOnClickListener(this);
        otherSettingLayout.setOnClickListener(this);
        fontMinView.setOnClickListener(this);
        fontMaxView.setOnClickListener(this);
        followSystemCheckBox.setOnClickListener(this);
        lightMinView.setOnClickListener(this);
        lightMaxView.setOnClickListener(this);
        menuView.setOnClickListener(this);
        themeView1.setOnClickListener(themeClickListener);
        themeView2.setOnClickListener(themeClickListener);
        themeView3.setOnClickListener(themeClickListener);
        themeView4.setOnClickListener(themeClickListener);
        themeView5.setOnClickListener(themeClickListener);
        lightSeekBar.setOnSeekBarChangeListener(this);

        // Returning true consumes any touch that no child handled, so it stops at the overlay
        // instead of reaching the page behind it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Dispatches by identity of the clicked view. Most branches log an analytics event through
     * MobclickAgent before acting. The seek button closes the settings panel and toggles the
     * brightness panel, and the menu button does the reverse, so those two clicks never leave both
     * panels open.
     */
    @Override
    public void onClick(View v) {
        if (v == emptyMenuView) {
            menuListener.onMenuHide();
        } else if (v == categoryBackView) {
            menuListener.onCategoryBack();
        } else if (v == dayNightModeView) {
            MobclickAgent.onEvent(activity, "um_event_reading_day_night");
            menuListener.onMenuHide();
            toggleDayNight();
        } else if (v == menuDownloadView) {
            MobclickAgent.onEvent(activity, "um_event_reading_download");
            menuListener.onDownload();
        } else if (v == menuSeekView) {
            MobclickAgent.onEvent(activity, "um_event_reading_light");
            toggleMainMenu(false);
            toggleLightSeek(lightSeekLayout.getVisibility() == View.VISIBLE ? false : true);
        } else if (v == menuListView) {
            MobclickAgent.onEvent(activity, "um_event_reading_catalog");
            menuListener.onCatalog();
        } else if (v == menuView) {
            MobclickAgent.onEvent(activity, "um_event_reading_setting");
            toggleMainMenu(mainMenuLayout.getVisibility() == View.VISIBLE ? false : true);
            toggleLightSeek(false);
        } else if (v == changeOrientationView) {
            menuListener.onMenuHide();
            changeScreenOrientation(activity);
        } else if (v == otherSettingLayout) {
            menuListener.onMenuHide();
            Intent intent = new Intent(activity, ReadSettingActivity.class);
            intent.putExtra("BOOK_ID", readInfo.getBook_id());
            // The whole ReadInfo is serialised to JSON with Gson so the settings screen receives
            // the book alongside its id.
            intent.putExtra("BOOK_INFO_JSON", new com.google.gson.Gson().toJson(readInfo));
            activity.startActivity(intent);
        } else if (v == fontMinView) {
            setFontSize(0);
        } else if (v == fontMaxView) {
            setFontSize(1);
        } else if (v == followSystemCheckBox) {
            toggleSystemLight();
        } else if (v == lightMinView) {
            adjustLight(0);
        } else if (v == lightMaxView) {
            adjustLight(1);
        }
    }

    /**
     * Flips ReaderConfig.backgroundIndex between 0 and 1; any value other than 1 becomes 1. The
     * display size is recomputed before onReadingChanged, so the listener lays out pages with the
     * new dimensions. The new value is then persisted under "CanvasMode".
     */
    public synchronized void changeScreenOrientation(Activity ctx) {
        Log.d("========", "ReadMenuViewEx.changeScreenOrientation");

        ReaderConfig.backgroundIndex = ReaderConfig.backgroundIndex == 1 ? 0 : 1;
        ChapterCache.setScreenOrientation(ctx, ReaderConfig.backgroundIndex);
        ReaderConfig.initDisplaySize(ctx);
        menuListener.onReadingChanged();

        ReadingSettings.getInstance().putInt("CanvasMode", ReaderConfig.backgroundIndex);
    }

    /**
     * Brings the menu into line with the current mode each time it is shown. It sets colours and
     * icons, loads the mode's brightness into the seek bar, and collapses the settings and
     * brightness panels. It registers this view with FontManager, then animates the top bar (the
     * parent of the day/night button) in from the top and the bottom bar in from the bottom.
     */
    public void refreshNightState() {
        if (ReaderConfig.readerMode == 1) {
            dayNightModeView.setBackgroundResource(R.mipmap.nightmode_night);
            applyNightMode(true);
        } else {
            dayNightModeView.setBackgroundResource(R.mipmap.nightmode_day);
            applyNightMode(false);
        }
        syncLightProgress();
        refreshLightState(false);
        toggleBottomMenu(false);
        toggleMainMenu(false);
        toggleLightSeek(false);
        registerThemeListener();
        AnimUtils.fadeInFromTop((View) dayNightModeView.getParent());
        AnimUtils.fadeInFromBottom(buttonMenuLayout);
    }

    /**
     * Flips readerMode between 1 (night) and 2 (day) and persists it under "skinid". The seek bar
     * is resynced afterwards because each mode keeps its own brightness value. applyBrightness
     * then applies that value unless brightness follows the system.
     */
    protected void toggleDayNight() {
        Log.d("========", "ReadMenuViewEx.switchDayOrNight");
        if (ReaderConfig.readerMode == 1) {
            ReaderConfig.readerMode = 2;
            ReadingSettings.getInstance().putInt("skinid", ReaderConfig.readerMode);
            applyNightMode(false);
        } else {
            ReaderConfig.readerMode = 1;
            ReadingSettings.getInstance().putInt("skinid", ReaderConfig.readerMode);
            applyNightMode(true);

        }
        syncLightProgress();
        applyBrightness();
    }

    /**
     * Recolours backgrounds and dividers and swaps every icon to its day or night drawable, then
     * sets the system bar colour through the listener. Menu items receive 2 for night and 1 for
     * day, the reverse of readerMode's encoding. Requires menuItems to be non-null.
     */
    private void applyNightMode(boolean isNightMode) {
        if (isNightMode) {
            topViewLayout.setBackgroundColor(getNightColor());
            buttonMenuLayout.setBackgroundColor(getNightColor());
            mainMenuLayout.setBackgroundColor(getNightColor());
            menuListView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_directory_night));
            menuSeekView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_seek_night));
            menuDownloadView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_download_night));
            menuView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_menu_night));
            categoryBackView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_back_night));
            fontMinView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.font_min_night));
            fontMaxView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.font_max_night));
            changeOrientationView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.change_orientation_night));
            lightMinView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.read_light_min_night));
            lightMaxView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.read_light_max_night));
            otherSettingView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_other_setting_night));
            topDivider.setBackgroundColor(getNightColor());
            mainDivider.setBackgroundColor(getNightColor());
            bottomDivider.setBackgroundColor(getNightColor());
            lightDivider.setBackgroundColor(getNightColor());
            dayNightModeView.setBackgroundResource(R.mipmap.nightmode_night);
            lightSeekLayout.setBackgroundColor(getNightColor());
            applySystemBarColor(Color.parseColor("#101418"));
        } else {
            topViewLayout.setBackgroundColor(getDayColor());
            buttonMenuLayout.setBackgroundColor(getDayColor());
            mainMenuLayout.setBackgroundColor(getDayColor());
            menuListView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_directory_day));
            menuSeekView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_seek_day));
            menuDownloadView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_download_day));
            menuView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_menu_day));
            categoryBackView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_menu_back_day));
            fontMinView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.font_min_day));
            fontMaxView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.font_max_day));
            changeOrientationView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.change_orientation_day));
            lightMinView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.read_light_min_day));
            lightMaxView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.read_light_max_day));
            otherSettingView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, R.mipmap.reading_other_setting_day));
            topDivider.setBackgroundColor(Color.parseColor("#e2e2e2"));
            mainDivider.setBackgroundColor(Color.parseColor("#e2e2e2"));
            bottomDivider.setBackgroundColor(Color.parseColor("#e2e2e2"));
            lightDivider.setBackgroundColor(Color.parseColor("#e2e2e2"));
            dayNightModeView.setBackgroundResource(R.mipmap.nightmode_day);
            lightSeekLayout.setBackgroundColor(getDayColor());
            applySystemBarColor(Color.parseColor("#959595"));
        }

        int itemCount = menuItems.size();
        for (int i = 0; i < itemCount; i++) {
            IReadMenuItem item = menuItems.get(i);
            item.onSwitchDayOrNight(isNightMode ? 2 : 1);
        }
    }

    private int getNightColor() {
        return Color.parseColor("#101418");
    }

    private int getDayColor() {
        return Color.parseColor("#f9f9f9");
    }

    /**
     * Brightness floor applied to the screen: progress below it is raised to this value.
     */
    private static int minLightProgress = 10;
    /**
     * Static, so it is shared by every instance. It holds the last sub-minimum seek position so
     * the thumb can be put back there; it starts at 0.
     */
    private static int lastLightProgress = 0;

    /**
     * opt 0 steps brightness down by one and any other value steps it up. Following the system is
     * switched off first, so the manual value takes effect. A result outside 0..100 is dropped: at
     * 100, a step up gives 101 and nothing changes.
     */
    private void adjustLight(int opt) {
        if (ReaderConfig.animationEnabled) {
            toggleSystemLight();
        }
        int progress = lightSeekBar.getProgress();
        if (opt == 0) {
            progress--;
        } else {
            progress++;
        }
        if (progress >= 0 && progress <= 100) {
            lightSeekBar.setProgress(progress);
            setLightProgress(progress);
        }
    }

    /**
     * Inverts the follow-system flag and persists it under "isSystemLight". It then applies -1.0F
     * when following the system, or else the current mode's stored brightness (the night value
     * when readerMode is 1). Finally it syncs the check box.
     */
    protected void toggleSystemLight() {
        ReaderConfig.animationEnabled = !ReaderConfig.animationEnabled;
        ReadingSettings.getInstance().putBoolean("isSystemLight", Boolean.valueOf(ReaderConfig.animationEnabled));
        if (ReaderConfig.animationEnabled) {
            ChapterCache.setScreenBrightness(activity, -1.0F);
        } else if (ReaderConfig.readerMode == 1) {
            ChapterCache.setScreenBrightness((Activity) activity, (float) ReaderConfig.progressBarHeight);
        } else {
            ChapterCache.setScreenBrightness((Activity) activity, (float) ReaderConfig.menuHeight);
        }

        updateFollowSystemCheck();
    }

    protected void setLightProgress(int progress) {
        // Values below the minimum are remembered, but the minimum is applied
        if (progress < minLightProgress) {
            lastLightProgress = progress;
            progress = minLightProgress;
        }
        // The tip shows the applied value: a drag to 4 shows "10%" and saves 10, while
        // lastLightProgress keeps 4.
        showProgressTip(progress + "%");
        saveBrightness(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        if (seekBar == lightSeekBar) {
            if (ReaderConfig.animationEnabled) {
                toggleSystemLight();
            }
            setLightProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * opt 1 enlarges the font by 2 and anything else shrinks it by 2. A result above
     * ReaderConfig.titleHeight or below ReaderConfig.paragraphIndent is rejected with no change.
     * For example, at 20 with titleHeight 21, a step up gives 22 and returns. An accepted size is
     * shown as a tip such as "22P", persisted under "FontSize", and pushed to the listener so the
     * pages re-lay out.
     */
    protected void setFontSize(int opt) {
        int old = ReaderConfig.fontSizeByte;
        if (opt == 1) {
            if ((old += 2) > ReaderConfig.titleHeight) {
                return;
            }
        } else if ((old -= 2) < ReaderConfig.paragraphIndent) {
            return;
        }
        showProgressTip(old + "P");
        ReaderConfig.setFontSize(old);
        ReadingSettings.getInstance().putInt("FontSize", old);
        menuListener.onReadingChanged();
        refreshPending = false;
    }

    /**
     * Same brightness choice as toggleSystemLight, but without flipping the flag or touching the
     * check box.
     */
    private void applyBrightness() {
        if (ReaderConfig.animationEnabled) {
            ChapterCache.setScreenBrightness(activity, -1.0F);
        } else if (ReaderConfig.readerMode == 1) {
            ChapterCache.setScreenBrightness((Activity) activity, (float) ReaderConfig.progressBarHeight);
        } else {
            ChapterCache.setScreenBrightness((Activity) activity, (float) ReaderConfig.menuHeight);
        }
    }

    /**
     * Night mode (readerMode 1) keeps brightness in ReaderConfig.progressBarHeight under
     * "BGLightNight_new"; day mode keeps it in ReaderConfig.menuHeight under "BGLight_new". Each
     * is stored and applied to the screen at once.
     */
    private void saveBrightness(int progress) {
        if (ReaderConfig.readerMode == 1) {
            ReaderConfig.progressBarHeight = progress;
            ChapterCache.setScreenBrightness((Activity) activity, (float) ReaderConfig.progressBarHeight);
            ReadingSettings.getInstance().putInt("BGLightNight_new", ReaderConfig.progressBarHeight);
        } else {
            ReaderConfig.menuHeight = progress;
            ReadingSettings.getInstance().putInt("BGLight_new", ReaderConfig.menuHeight);
            ChapterCache.setScreenBrightness((Activity) activity, (float) ReaderConfig.menuHeight);
        }
    }


    /**
     * Sets refreshPending back to true after setFontSize has cleared it.
     */
    public void markRefreshed() {
        if (!refreshPending) {
            refreshPending = true;
        }
    }

    /**
     * Loads the current mode's stored brightness into the seek bar. A stored value at or below the
     * floor is replaced by lastLightProgress. For example, after a drag to 4 the screen uses 10,
     * but the thumb returns to 4.
     */
    protected void syncLightProgress() {
        int progress = -1;
        if (ReaderConfig.readerMode == 1) {
            progress = ReaderConfig.progressBarHeight;
        } else {
            progress = ReaderConfig.menuHeight;
        }
        if (progress <= minLightProgress) {
            progress = lastLightProgress;
        }

        lightSeekBar.setProgress(progress);
        updateFollowSystemCheck();
    }

    /**
     * With force true it hides the button bar and binds the theme tags. With false it only
     * re-shows the button bar, and only while the settings panel is visible.
     */
    protected void toggleBottomMenu(boolean force) {
        if (force) {
            refreshLightState(false);
            buttonMenuLayout.setVisibility(View.GONE);
            bindThemeTags();
        } else if (mainMenuLayout.getVisibility() == View.VISIBLE) {
            buttonMenuLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when passed true.
     */
    protected void refreshLightState(boolean del) {
        if (del) {
            updateFollowSystemCheck();
        }
    }

    /**
     * Any pending hide is cancelled before a new one is posted, so rapid taps keep the tip visible
     * for a full second after the last one.
     */
    protected void showProgressTip(String text) {
        progressTipView.setText(text);
        progressTipView.setVisibility(VISIBLE);
        progressTipView.removeCallbacks(hideTipRunnable);
        progressTipView.postDelayed(hideTipRunnable, 1000);
    }

    protected void updateFollowSystemCheck() {
        followSystemCheckBox.setChecked(ReaderConfig.animationEnabled);
    }

    protected void registerThemeListener() {
        FontManager.getInstance().addListener(this);
    }

    /**
     * Maps the five buttons to themeList entries 0, 5, 2, 3 and 6, so the list needs at least
     * seven entries.
     */
    protected void bindThemeTags() {
        ArrayList<Theme> templates = ReadMenuHelper.getInstance((Activity) getContext()).themeList;
        themeView1.setTag(templates.get(0));
        themeView2.setTag(templates.get(5));
        themeView3.setTag(templates.get(2));
        themeView4.setTag(templates.get(3));
        themeView5.setTag(templates.get(6));
    }

    /**
     * The XOR lets it act only when the requested state differs from the current one: force true
     * while already visible does nothing. Showing the panel also binds the theme tags so the theme
     * buttons are usable.
     */
    private void toggleMainMenu(boolean force) {
        if (force ^ (mainMenuLayout.getVisibility() == View.VISIBLE)) {
            if (force) {
                mainMenuLayout.setVisibility(View.VISIBLE);
                bindThemeTags();
            } else {
                mainMenuLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same XOR rule as toggleMainMenu, for the brightness panel, which has no tags to bind.
     */
    private void toggleLightSeek(boolean force) {
        if (force ^ (lightSeekLayout.getVisibility() == View.VISIBLE)) {
            if (force) {
                lightSeekLayout.setVisibility(View.VISIBLE);
            } else {
                lightSeekLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The menu does not colour the system bar itself; the listener decides, including for the -1
     * passed by themeClickListener.
     */
    private void applySystemBarColor(int color) {
        menuListener.onSystemBarColor(color);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }
}
