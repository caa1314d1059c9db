package com.hw.cbread.whole;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.hw.cbread.lib.utils.DensityUtils;

/**
 * 全局的阅读和应用设置值；LocalSettingPreference 负责载入和保存
 */
public class GlobalValue {

    /**
     * 当前版本号
     * LocalSettingPreference saves it as "spversion"; a stored value that differs marks an
     * updated user.
     */
    public static String version = "1.00";

    // 用户状态
    public static boolean isFirstUser = false;
    public static boolean isFirstPersonCenterLogin = false;
    public static boolean isUpdateUser = false;
    /**
     * 1 when the register prompt should pop up.
     */
    public static int isShowRegistPop = 0;
    public static int isTipNewUser = 0;

    // 设置
    public static int movement = 1;
    /**
     * 文章预下载的章节数
     */
    public static int preDownLoadNum = 3;
    /**
     * 1 shows images, 0 hides them.
     */
    public static int isShowImage = 1;
    public static int automaticLoadMore = 1;
    /**
     * 翻页方式: "仿真翻页", "水平滑屏" or "上下滑屏" (R.string.page_mode_3d, page_mode_horizontal,
     * page_mode_vertical). Never null.
     */
    public static String pageMode = "水平滑屏";
    /**
     * pageMode as a number, set by setFlipPageMode.
     */
    public static int flipPageMode = 2;
    public static final int FLIP_PAGE_3D = 0;
    public static final int FLIP_PAGE_VERTICAL = 1;
    public static final int FLIP_PAGE_HORIZONTAL = 2;

    /**
     * 1 keeps the screen on while reading.
     */
    public static int keepScreenOn = 1;
    /**
     * 正文阅读方向: 0 portrait, 1 landscape.
     */
    public static int canvasMode = 0;
    /**
     * 皮肤: 1 night, 2 day.
     */
    public static int skinSetting = 2;
    public static int systemSkinID = 1;
    /**
     * 书架界面显示模式
     */
    public static int bsShowType = 0;
    /**
     * 超推信息
     */
    public static String superRecomText = null;

    // 亮度, in percent (SystemTool.setBrightness divides by 100)
    public static int bgLightType = 40;
    public static int bgLightTypeNight = 23;
    /**
     * Follow the system brightness instead of bgLightType / bgLightTypeNight.
     */
    public static boolean isSystemLight = true;
    /**
     * 屏幕熄灭时间档位: 0 one minute, 1 three minutes, 2 five minutes, 3 never.
     */
    public static int backLightTime = 1;

    // 字体
    public static int webFontSize = 24;
    public static int minimum_fontsize = 12;
    public static int maximum_fontsize = 60;

    // 主题
    public static int dayThemeId = 3;
    public static int nightThemeId = 1;

    /**
     * 音量键翻页
     */
    public static boolean volumeSwitch = true;

    /**
     * 电池电量百分比
     */
    public static int mBatteryPercent = 100;

    /**
     * 搜索记录, filled from the stored records by LocalSettingPreference.
     */
    public static String[] searchRecords = new String[]{"", ""};

    // 屏幕
    public static float density = 1;
    public static int portraitScreenW = 480;
    public static int portraitScreenH = 800;
    /**
     * Reading area in the current canvasMode, set by initReadCanvas.
     */
    public static int canvasWidth = 480;
    public static int canvasHeight = 800;
    /**
     * Portrait width over the 480 px reference width; 1 until initReadCanvas runs.
     */
    public static float canvasScale = 1;

    public static int stateBarHeight = 0;
    public static int navigationBarHeight = 0;

    /**
     * Sets the reading font size, held within minimum_fontsize..maximum_fontsize.
     */
    public static void setWebTextSize(int size) {
        webFontSize = Math.max(minimum_fontsize, Math.min(maximum_fontsize, size));
    }

    /**
     * Sets flipPageMode from a page mode string: "仿真翻页" is FLIP_PAGE_3D, "上下滑屏" is
     * FLIP_PAGE_VERTICAL, anything else FLIP_PAGE_HORIZONTAL.
     */
    public static void setFlipPageMode(String mode) {
        if ("仿真翻页".equals(mode)) {
            flipPageMode = FLIP_PAGE_3D;
        } else if ("上下滑屏".equals(mode)) {
            flipPageMode = FLIP_PAGE_VERTICAL;
        } else {
            flipPageMode = FLIP_PAGE_HORIZONTAL;
        }
    }

    /**
     * Reads the display into density, the portrait size, canvasScale and the reading area for the
     * current canvasMode (landscape swaps width and height).
     */
    public static void initReadCanvas(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        portraitScreenW = Math.min(dm.widthPixels, dm.heightPixels);
        portraitScreenH = Math.max(dm.widthPixels, dm.heightPixels);
        if (canvasMode == 1) {
            canvasWidth = portraitScreenH;
            canvasHeight = portraitScreenW;
        } else {
            canvasWidth = portraitScreenW;
            canvasHeight = portraitScreenH;
        }
        canvasScale = portraitScreenW / 480f;
    }

    /**
     * Status bar height in pixels: the value set in stateBarHeight, else the system's
     * status_bar_height dimension, else 0.
     */
    public static int getStateBarHeight() {
        if (stateBarHeight == 0) {
            stateBarHeight = getSystemDimension("status_bar_height");
        }
        return stateBarHeight;
    }

    /**
     * Height in pixels of the on-screen navigation bar: 0 on devices with a hardware back or menu
     * key.
     */
    public static int getNavigationBarHeight() {
        if (navigationBarHeight == 0) {
            boolean hasKeys = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
                    || KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_MENU);
            if (!hasKeys) {
                navigationBarHeight = getSystemDimension("navigation_bar_height");
            }
        }
        return navigationBarHeight;
    }

    private static int getSystemDimension(String name) {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int dip2px(Context context, float dipValue) {
        return DensityUtils.dip2px(context, dipValue);
    }
}
