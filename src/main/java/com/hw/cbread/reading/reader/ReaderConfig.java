/*
 * Holds the reader's settings as static fields shared by the reading module, with helpers that
 * fill the screen-dependent ones. initDisplay, which runs once per process, derives scale factors
 * from a 480x800 reference screen and from density values. initDisplaySize then copies the display
 * size into ScreenSize and recomputes the content area from the margins. Status and navigation bar
 * heights are measured from an Activity and saved in ReadingSettings, and their getters fall back
 * to the saved values.
 */
package com.hw.cbread.reading.reader;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class ReaderConfig {
    public static int readerMode = 2;
    public static int backgroundIndex = 0;
    public static int indentMode = 1;
    public static String pageMode = "水平滑屏";
    public static int bottomMargin = 60;
    public static int topMargin = 49;
    public static int leftMargin = 28;
    public static int rightMargin = 28;
    /**
     * The defaults assume a 320x480 screen: 320-28-28 gives 264 and 480-60-49 gives 371, until
     * updateContentWidth and updateContentHeight run.
     */
    public static int contentWidth = 320 - leftMargin - rightMargin;
    public static int contentHeight = 480 - bottomMargin - topMargin;
    public static int extraLeftMargin = 0;
    public static int extraTopMargin = 0;
    private static int statusBarHeight = 0;
    private static int navigationBarHeight = 0;
    public static float fontScale = 1;
    public static float density = 1;
    public static float screenWidthPx;
    public static float screenHeightPx;
    public static float densityScale = 1;
    public static boolean animationEnabled = true;
    public static int pageTurnAnimation = 1;
    public static int fontSize = 18;
    public static int titleOffset = -38;
    public static int touchX;
    public static int touchY;
    public static boolean showStatusBar = true;
    public static String themeName;
    public static int titleDisplayMode = 1;
    public static int lineSpacing;
    public static int lineSpaceType = 2;
    public static int maxProgress = 100;
    public static int contentPadding = 3;
    public static int autoReadSpeed = 1;
    public static int pageModeType = 0;
    public static String paragraphSpacing = "1.00";
    public static int chapterSortMode = 1;

    public static boolean isSelectionMode = false;

    public static int paragraphIndent = 10;
    public static float scaleX;
    public static float scaleY;
    public static int titleHeight = 45;

    public static byte fontSizeByte = 24;
    /**
     * Keeps both fields in step. The byte cast keeps the value only for sizes up to 127, so 200
     * would become -56.
     */
    public static void setFontSize(int fontSize){
        ReaderConfig.fontSize=fontSize;
        ReaderConfig.fontSizeByte=(byte) fontSize;

    }

    public static int volumeKeyAction = 1;

    private static String fontFilePath = null;

    public static int menuHeight = 40;
    public static int progressBarHeight = 23;

    public static int tapZoneMode = 1;
    public static int tapAction = 3;
    public static int autoLoadMore = 1;
    public static int doubleTapAction = 1;
    public static int longPressAction = 1;



    public static int selectionState = 0;


    private static boolean displayInitialized = false;

    /**
     * Guarded by displayInitialized, so a later call, even from another Activity or after
     * rotation, changes nothing.
     */
    public static void initDisplay(Activity context) {
        if (!displayInitialized) {
            displayInitialized = true;
            WindowManager windowManager = context.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            scaleX = (float) display.getWidth() / 480;
            scaleY = (float) display.getHeight() / 800;
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            density = dm.density;
            fontScale = dm.scaledDensity;
            screenHeightPx = dm.heightPixels;
            screenWidthPx = dm.widthPixels;

            // Softens the density: at density 3.0 this gives 2/3.5+1, about 1.57.
            densityScale = (density - 1) / 3.5f + 1;
            initDisplaySize(context);
            // On a 1080-px-wide display scaleX is 2.25, giving an indent of 22 and a title height
            // of 101. Since scaleX exceeds 1, both are then scaled by 0.95 and truncated to 20 and
            // 95.
            paragraphIndent = (int) (10 * scaleX);
            titleHeight = (int) (45 * scaleX);
            if (scaleX > 1) {
                ReaderConfig.paragraphIndent *= 0.95f;
                ReaderConfig.titleHeight *= 0.95f;
            }
        }

    }

    /**
     * The screen size must be stored before the content sizes are updated, because both updates
     * read ScreenSize. For example, 1080x1920 gives a content area of 1024x1811. Touch coordinates
     * are reset to -1.
     */
    public static void applyDisplaySize(Display display) {
        setScreenWidth(display.getWidth());
        setScreenHeight(display.getHeight());
        updateContentWidth();
        updateContentHeight();
        setTouchX(-1);
        setTouchY(-1);
    }

    public static void initDisplaySize(Activity context) {
        WindowManager manage = context.getWindowManager();
        Display display = manage.getDefaultDisplay();
        applyDisplaySize(display);
    }

    public static void setScreenWidth(int width) {
        ScreenSize.width = width;
    }

    public static void setScreenHeight(int height) {
        ScreenSize.height = height;
    }

    public static void updateContentWidth() {
        contentWidth = ScreenSize.width - leftMargin - rightMargin;
    }

    public static void updateContentHeight() {
        contentHeight = ScreenSize.height - bottomMargin - topMargin;
    }


    public static void setTouchX(int touchX) {
        ReaderConfig.touchX = touchX;
    }

    public static void setTouchY(int touchY) {
        ReaderConfig.touchY = touchY;
    }

    /**
     * "仿真翻页" maps to type 0, "上下滑屏" to type 1, and anything else, including the default "水平滑屏", to
     * type 2.
     */
    public static void setPageMode(String pagemode) {
        ReaderConfig.pageMode = pagemode;
        if ("仿真翻页".equals(ReaderConfig.pageMode)) {
            ReaderConfig.pageModeType = 0;
        } else if ("上下滑屏".equals(ReaderConfig.pageMode)) {
            ReaderConfig.pageModeType = 1;
        } else {
            ReaderConfig.pageModeType = 2;
        }
    }

    /**
     * Measures only while the cached value is 0. The three sources are tried in order until one
     * gives a nonzero height, and only a positive result is saved under "statebarheight".
     */
    public static void initStatusBarHeight(Activity activity) {
        if (statusBarHeight == 0) {
            //获取状态栏高度
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;

            //获取失败用StatusBarHelper获取
            if (statusBarHeight == 0) {
                StatusBarHelper tintManager = new StatusBarHelper(activity);
                statusBarHeight = tintManager.getConfig().getTopInset(false);
                //还获取不到从系统资源获取
                if (statusBarHeight == 0) {
                    Resources resources = activity.getResources();
                    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                    }
                }
            }
            if (statusBarHeight > 0) {
                ReadingSettings.getInstance().putInt("statebarheight", statusBarHeight);
            }

        }
    }

    /**
     * Uses the saved value when this process has not measured one, and returns 0 if neither
     * exists.
     */
    public static int getStatusBarHeight() {
        if (statusBarHeight == 0) {//获取失败时从本地获取
            statusBarHeight = ReadingSettings.getInstance().getIntOrDefault("statebarheight", 0);
        }
        return statusBarHeight;
    }

    /**
     * 获取虚拟按键的高度
     */
    public static void initNavigationBarHeight(Activity activity) {
        // Reads the system navigation bar height only on devices with neither a permanent menu key
        // nor a back key, and only while none is cached. A positive height is saved under
        // "navigationbarheight".
        boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();//判断机型有没有实体菜单键
        boolean back =  KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);//判断机型有没有返回键
        if (!menu && !back) {//都没有实体按键
            if (navigationBarHeight == 0) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height",
                        "dimen", "android");
                navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                if (navigationBarHeight > 0) {
                    // 保存到本地
                    ReadingSettings.getInstance().putInt("navigationbarheight", navigationBarHeight);
                }
            }
        }
    }

    /**
     * Same fallback as getStatusBarHeight, using the "navigationbarheight" key.
     */
    public static int getNavigationBarHeight() {
        if (navigationBarHeight == 0) {
            navigationBarHeight = ReadingSettings.getInstance().getIntOrDefault("navigationbarheight", 0);
        }
        return navigationBarHeight;
    }

    /**
     * Rounds half up by adding 0.5 before truncating: 3 dip at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public static int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    public static boolean isFullScreen = false;
    public static boolean isNightMode = false;
    public static boolean isBatteryVisible = false;
    public static int currentThemeIndex = 0;

    public static String[] fontNames = new String[] { "", "" };
    public static int pageAnimationIndex = 1;
}
