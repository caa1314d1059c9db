/*
 * Persists the reader's settings in one private SharedPreferences file and copies them to and from
 * the static fields of GlobalValue. getInstance builds the single instance on first use and binds
 * it to the application context through init. loadLocalSetting is the startup path: an empty file
 * seeds the store from GlobalValue (init_Setting); otherwise saved values are copied back into
 * GlobalValue (load_Setting). It then resets guide flags for new or upgraded users, loads search
 * history and stores the current version. The edit and isShow methods write and read single keys,
 * and each write commits at once.
 */
package com.hw.cbread.whole;

import android.content.Context;

/**
 * 本地设置
 */
public class LocalSettingPreference extends PreferenceBase {
    //设置问题
    public static final String CRASH_ERROR_UPLOAD_FLAG = "crash_error_upload_flag";
    /**
     * Name of the SharedPreferences file that init opens in MODE_PRIVATE; every key below lives in
     * this one file.
     */
    public static final String RMS_NAME_LOCALSETTING = "LocalSetting";

    //设置
    public static final String LOCAL_SETTING_VERSION = "spversion";
    /**
     * Stored by init_Setting and read back by load_Setting into GlobalValue.movement, with 1 as
     * the default.
     */
    private static final String LOCAL_SETTING_MOVEMENT = "movement";
    public static final String LOCAL_SETTING_PRE_CHAPTER_NUM = "PreChapterNum";
    public static final String LOCAL_SETTING_GETIMG_WIFI = "GetImgInWifi";
    private static final String LOCAL_SETTING_AUTOMATIC_LOAD_MORE = "automaticLoadMore";
    public static final String LOCAL_SETTING_LIGHT = "Light";
    public static final String LOCAL_SETTING_BGLIGHT = "BGLight_new";
    public static final String LOCAL_SETTING_BGLIGHT_NIGHT = "BGLightNight_new";
    public static final String LOCAL_SETTING_ADDSHORTCUT = "addshortcut";
    public static final String LOCAL_SETTING_CHECK_FOR_UPDATE = "checkforupdate";
    public static final String LOCAL_SETTING_SCREEN_SCROLL_MODE = "PageMode";
    public static final String LOCAL_SETTING_KEEP_SCREEN_ON = "keepScreenOn";
    public static final String LOCAL_SETTING_SECOND_LOGIN = "IsSecondLogin";
    public static final String LOCAL_SETTING_TIP_NEW_USER = "IsTipNewUser";
    public static final String LOCAL_SETTING_VOLUME_SWITCH = "volumeSwitch";
    public static final String LOCAL_SETTING_BS_SHOW_TYPE = "bs_show_type";//书架界面显示模式
    public static final String LOCAL_SETTING_BS_SUPER_RECOM_TEXT = "bsSuperRecomText";//超推信息
    public static final String LOCAL_SETTING_SYSTEM_SKIN_ID = "local_setting_system_skin_id";//当前系统皮肤资源id

    public static final String LOCAL_SETTING_CANVAS_MODE = "CanvasMode";
    public static final String LOCAL_SETTING_FONT_SIZE = "FontSize";
    public static final String LOCAL_SETTING_DAY_THEME_ID = "dayThemeId";
    public static final String LOCAL_SETTING_NIGHT_THEME_ID = "nightThemeId";
    public static final String LOCAL_SETTING_SKIN_ID = "skinid";
    public static final String LOCAL_SETTING_IS_SYSTEM_LIGHT = "isSystemLight";

    //消息是否阅读过
    public static final String LOCAL_SETTING_MSG_ISREAD = "msgisread";

    public static final String LOCAL_SETTING_TEACHING_INTRODUCTION = "teachingIntroduction";
    public static final String LOCAL_SETTING_TEACHING_READING = "teachingReading";
    public static final String LOCAL_SETTING_TEACHING_FILTER = "teaching_book_filter";
    public static final String LOCAL_SETTING_TEACHING_READING_MENU = "teachingReadingMenu";
    public static final String LOCAL_SETTING_TEACHING_BOOK_SHELF_MENU = "teachingBookShelfMenu";
    public static final String LOCAL_SETTING_TEACHING_INDEX = "teachingIndex";
    public static final String LOCAL_SETTING_TEACHING_BOOK_SHELF_SLIDE = "teaching_book_shelf_slide";
    public static final String LOCAL_SETTING_TEACHING_BOOK_SHELF_POP = "teaching_book_shelf_pop";
    public static final String LOCAL_SETTING_TEACHING_BOOK_SHELF_SKIN = "teaching_book_shelf_skin";
    // 开机显示界面的首次显示时间和结束时间
    public static final String LOCAL_SETTING_START_DISPLAY_START_TIME = "startDisplayStartTime";
    public static final String LOCAL_SETTING_START_DISPLAY_End_TIME = "startDisplayEndTime";
    // 文章界面拍屏自动阅读开关
    public static final String LOACL_AUTOREAD_SETTING = "loacl_autoread_setting";
    // 拍屏自动阅读方向
    public static final String LOACL_AUTOREAD_SETTING_DIRECTION = "loacl_autoread_setting_direction";
    // 书籍是否需要下载的标志
    public static final String LOCAL_SETTING_ISNEED_DOWNLOAD_NETBOOK = "downloadNetBook_";
    // 章节是否需要上传的标志
    public static final String LOCAL_SETTING_ISNEED_UPLOAD_NETBOOK = "uploadNetBook_";
    // 启动页图片版本
    public static final String LOCAL_SETTING_START_DISPLAY_IMGVERSION = "startDisplayImgVersion";
    public static final String LOCAL_SETTING_START_DISPLAY_IMGID = "startDisplayImgId";
    public static final String LOCAL_SETTING_START_DISPLAY_START_INFOS = "tart_display_start_infos";
    public static final String LOCAL_SETTING_START_BG_IMG_KEY = "startLogoBGKey";
    public static final String LOCAL_SETTING_START_BG_IMG_VALUE = "startLogoBGValue";
    public static final String LOCAL_SETTING_START_ART_FONT_KEY = "startArtFontKey";
    public static final String LOCAL_SETTING_START_ART_FONT_VALUE = "startArtFontValue";
    // 开机LOGO的UID
    public static final String LOCAL_SETTING_START_LOGO_IMG_ID = "startLogoImageID";
    public static final String LOCAL_SETTING_START_LOGO_IMG_NUM = "startLogoImageNum";
    public static final String LOCAL_SETTING_START_LOGO_IMG_KEY = "startLogoKey";
    public static final String LOCAL_SETTING_START_LOGO_IMG_VALUE = "startLogoValue";
    // 开机LOGO显示信息时间
    public static final String LOCAL_SETTING_START_LOGO_START_TIME = "startLogoStartTime";
    public static final String LOCAL_SETTING_START_LOGO_END_TIME = "startLogoEndTime";
    // 开机LOGO图片版本
    public static final String LOCAL_SETTING_START_LOGO_IMG_VERSION = "startLogoImgVersion";

    public static final String LOCAL_SETTING_USER_GUIDE = "issugd";

    public static final String LOACL_DELETE_L_BOOK = "local_delete_lbook";
    public static final String LOACL_SETTING_PUSH_SWITCH = "loacl_setting_push_switch";
    public static final String LOCAL_SILDMENU_ITEM_LIST = "local_sildmenu_item_list";
    public static final String KEY_SLIDEMENU_SIGN_ISCLICK = "slidemenu_sign_isclick";
    public static final String KEY_STATE_BAR_HEIGHT = "statebarheight";
    public static final String KEY_SLIDEMENU_PION = "key_slidemenu_pion";
    public static final String KEY_NAVIGATION_BAR_HEIGHT = "navigationbarheight";
    // 开屏广告数据
    public static final String LOACL_FULLSCREEN_AD_DATA = "fullscreen_ad_data";
    // 开屏广告展示次数
    public static final String LOACL_FULLSCREEN_AD_SHOWCOUNT_ = "fullscreen_ad_showcount_" + GlobalValue.version + "_";
    // 开屏广告展示时间
    public static final String LOACL_FULLSCREEN_AD_SHOWTIME = "fullscreen_ad_showtime";
    public static final String SELECTION_DIALOG_DATA = "selection_dialog_data";

    public static final String KEY_VERSION_UPDATE_TIME = "verupdatetime";
    public static final String KEY_VERSION_UPDATE_CYCLE = "verupdatecycle";

    //搜索相关
    public static final String KEY_SEARCH_KEYWORD_LOCALE = "search_keyword_locale";
    public static final String KEY_SEARCH_HOTWORD_LOCALE = "search_hotword_locale";
    public static final String KEY_SEARCH_HOT_KEYWORD_STARTIME = "search_keyword_startime";
    public static final String KEY_SEARCH_HOT_KEYWORD_ENDTIME = "search_keyword_endtime";
    public static final String KEY_SEARCH_HOT_KEYWORD_CURRENTPAGE = "search_keyword_currentpage";
    public static final String KEY_SEARCH_HOT_KEYWORD_TOTALPAGE = "search_keyword_totalpage";

    //专区相关
    public static final String LOCAL_SETTING_TEACHINGCATEGORYINDEX = "teachingCategoryIndex";

    //书架更新时间
    public static final String NAME_BOOKLIST_UTIME = "booklistutime";
    public static final String NAME_IS_SHOW_BOOK_LIST_UPDATE_TIP = "isSBLUT";

    //搜索热词更新
    public static final String NAME_SRCH_HOT_WORD_VERSION = "shwv";
    public static final String NAME_SRCH_HOT_WORD_MODS = "mods";
    public static final String NAME_SRCH_HOT_WORD_CURRENT_MOD = "cmod";

    public static final String NAME_SRCH_RECMD_KEYS = "SrchRecBnm";
    public static final String NAME_SRCH_UTIME = "srchutime";
    public static final String NAME_SRCH_RECS = "SrchRec";


    private static final String NAME_RANK_TAB = "rankTab";


    /**
     * Held for the life of the process once getInstance has created it.
     */
    private static LocalSettingPreference instance;

    /**
     * Returns the shared instance, creating and initialising it on the first call only; later
     * calls skip init. CBApplication.mContext must already be set, because init calls
     * getApplicationContext on it.
     */
    public static LocalSettingPreference getInstance() {
        if (instance == null) {
            instance = new LocalSettingPreference();
            instance.init(CBApplication.mContext);
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // The super call must come first: it stores the application context in mContext, which the
        // next line uses to open the file. Reversed, the first init would read a null mContext.
        super.init(context);
        mSharedPrefPreferences = mContext.getSharedPreferences(
                RMS_NAME_LOCALSETTING, Context.MODE_PRIVATE);
    }

    /**
     * Call once at startup, after getInstance, so that GlobalValue holds the saved settings before
     * screens read them. Both branches below fill GlobalValue, and the version key is written
     * last.
     */
    public void loadLocalSetting() {
        // getAll counts every stored key of any type. Zero means nothing has been saved yet, such
        // as on a fresh install or after app data is cleared.
        final int recordNums = mSharedPrefPreferences.getAll().size();

        //没有保存的本地信息为新用户
        if (recordNums == 0) {
            // These new-user flags are also why the first-user block below runs on this path.
            GlobalValue.isFirstUser = true;
            GlobalValue.isFirstPersonCenterLogin = true;
            // 保存设置的媒体资源信息状态
            init_Setting();
            // 新用户设置所有的引导图为true
            resetTeachingInfo(true);
            // On first run the check-for-update flag is stored as false.
            editCheckForUpdate(false);
        } else {
            // 读取设置
            load_Setting();
        }

        // Only load_Setting assigns isUpdateUser, so on the first-run path this keeps whatever
        // value GlobalValue already held. For a new user the guide flags may be reset more than
        // once; each reset stores the same true values.
        if (GlobalValue.isUpdateUser) {
            // 更新用户设置引导页图显示
            resetTeachingInfo(true);
        }

        // 新用户设置首次登陆界面，注册界面，注册引导界面
        if (GlobalValue.isFirstUser) {
            // 用户引导界面提示次数
            mSharedPrefPreferences.edit().putInt(LOCAL_SETTING_USER_GUIDE, 0).commit();

            // 注册提示弹出标志
            GlobalValue.isShowRegistPop = 1;

            // 二次登陆标志初始化
            mSharedPrefPreferences.edit().putInt(LOCAL_SETTING_SECOND_LOGIN, 1).commit();

            // 新用户设置所有的引导图片为true
            resetTeachingInfo(true);
        }

        // Runs on both paths after the user-state checks. The version key is written after these
        // calls, so load_Setting in this same run compared against the version saved by the
        // previous run.
        initSearchKeys();

        // 载入搜索关键字
        initSearchRecords();

        // 保存当前版本号
        mSharedPrefPreferences.edit().putString(
                LOCAL_SETTING_VERSION, GlobalValue.version).commit();
    }

    /**
     * Each setting is read with a default and copied into GlobalValue. Many defaults are the
     * GlobalValue field itself, so a missing key leaves that field as it was.
     */
    private void load_Setting() {
        // 载入屏幕积分编号
        int movement = mSharedPrefPreferences.getInt(LOCAL_SETTING_MOVEMENT, 1);
        // With no saved value this becomes 1, regardless of GlobalValue's prior value.
        GlobalValue.movement = movement;

        //是否是新用户
        GlobalValue.isTipNewUser = mSharedPrefPreferences.getInt(LOCAL_SETTING_TIP_NEW_USER, 0);

        // 载入文章预下载的章节数
        mSharedPrefPreferences.getInt(LOCAL_SETTING_PRE_CHAPTER_NUM, 3);

        // 是否显示图片 wifi
        int showImage = mSharedPrefPreferences.getInt(LOCAL_SETTING_GETIMG_WIFI, 1);
        // Stored as an int flag with a default of 1; editLocalSettingGetImgInWifi writes the same
        // key.
        GlobalValue.isShowImage = showImage;

        // 是否自动加载更多章节
        int automaticLoadMore = mSharedPrefPreferences.getInt(LOCAL_SETTING_AUTOMATIC_LOAD_MORE, 1);
        // Default 1 when the key has never been written.
        GlobalValue.automaticLoadMore = automaticLoadMore;

        // 载入屏幕滚动方式
        String pageMode = mSharedPrefPreferences.getString(LOCAL_SETTING_SCREEN_SCROLL_MODE,
                GlobalValue.pageMode);
        // The saved mode both replaces the field and is passed to setFlipPageMode, so the flip
        // behaviour follows the stored string and not only the raw field.
        GlobalValue.pageMode = pageMode;
        GlobalValue.setFlipPageMode(pageMode);

        // 屏幕是否一直亮着
        int keepScreenOn = mSharedPrefPreferences.getInt(LOCAL_SETTING_KEEP_SCREEN_ON, 1);
        // Default 1 when absent.
        GlobalValue.keepScreenOn = keepScreenOn;

        // 正文阅读背景
        int canvasMode = mSharedPrefPreferences.getInt(LOCAL_SETTING_CANVAS_MODE, 0);
        // Default 0 when absent.
        GlobalValue.canvasMode = canvasMode;

        // 皮肤设置, 为0时使用默认皮肤
        int skinId = mSharedPrefPreferences.getInt(LOCAL_SETTING_SKIN_ID, 2);
        // A stored 0 is mapped to 2, and a missing key also yields 2, so this path never leaves
        // skinSetting at 0. Example: stored 0 gives 2, stored 5 gives 5.
        if (skinId == 0) {
            skinId = 2;
        }
        GlobalValue.skinSetting = skinId;

        //屏幕亮度
        int bgLight = mSharedPrefPreferences.getInt(LOCAL_SETTING_BGLIGHT,
                GlobalValue.bgLightType);
        // Day and night brightness use separate keys, and each falls back to its current
        // GlobalValue field.
        GlobalValue.bgLightType = bgLight;

        //屏幕亮度
        int bgLightNight = mSharedPrefPreferences.getInt(LOCAL_SETTING_BGLIGHT_NIGHT,
                GlobalValue.bgLightTypeNight);
        GlobalValue.bgLightTypeNight = bgLightNight;

        //是否跟随系统亮度
        boolean isSystemLight = mSharedPrefPreferences.getBoolean(LOCAL_SETTING_IS_SYSTEM_LIGHT,
                GlobalValue.isSystemLight);
        // Missing key keeps the current GlobalValue.isSystemLight.
        GlobalValue.isSystemLight = isSystemLight;

        // 字体大小
        int fontSize = mSharedPrefPreferences.getInt(LOCAL_SETTING_FONT_SIZE, GlobalValue.webFontSize);
        // The font size goes through setWebTextSize rather than a direct field write, so any
        // processing done there applies to the saved value as well.
        GlobalValue.setWebTextSize(fontSize);

        // 屏幕亮度
        int bl = mSharedPrefPreferences.getInt(LOCAL_SETTING_LIGHT,
                GlobalValue.backLightTime);
        // The key named Light holds GlobalValue.backLightTime, which is also the value
        // editLocalSettingLight writes.
        GlobalValue.backLightTime = bl;

        // 日间主题id
        int dayThemeId = mSharedPrefPreferences.getInt(LOCAL_SETTING_DAY_THEME_ID, GlobalValue.dayThemeId);
        // The day and night theme ids are restored separately, each defaulting to its current
        // GlobalValue value.
        GlobalValue.dayThemeId = dayThemeId;
        // 夜间主题id
        int nightThemeId = mSharedPrefPreferences.getInt(LOCAL_SETTING_NIGHT_THEME_ID, GlobalValue.nightThemeId);
        GlobalValue.nightThemeId = nightThemeId;

        // 音量键是否用于翻页
        boolean volumeSwitch = mSharedPrefPreferences.getBoolean(LOCAL_SETTING_VOLUME_SWITCH, GlobalValue.volumeSwitch);
        // Missing key keeps the current GlobalValue.volumeSwitch.
        GlobalValue.volumeSwitch = volumeSwitch;

        // 超推数据
        String superRecomText = mSharedPrefPreferences.getString(LOCAL_SETTING_BS_SUPER_RECOM_TEXT, GlobalValue.superRecomText);
        // The saved bookshelf super-recommend text replaces GlobalValue's text only when the key
        // exists.
        GlobalValue.superRecomText = superRecomText;

        // 是否是升级用户
        String spversion = mSharedPrefPreferences.getString(LOCAL_SETTING_VERSION, "0");
        boolean isUpdateUser;
        // A file with no version key yields "0", so it counts as an upgrade unless
        // GlobalValue.version is itself "0". Example: stored "5.1" and current "5.2" give true;
        // equal strings give false.
        isUpdateUser = !spversion.equals(GlobalValue.version);
        GlobalValue.isUpdateUser = isUpdateUser;

        int systemSkinId = mSharedPrefPreferences.getInt(LOCAL_SETTING_SYSTEM_SKIN_ID, GlobalValue.systemSkinID);
        // Missing key keeps the current GlobalValue.systemSkinID.
        GlobalValue.systemSkinID = systemSkinId;
    }

    /*
    保存设置的媒体资源信息状态
     */
    private void init_Setting() {
        // 字体大小--适配
        GlobalValue.setWebTextSize((int) (GlobalValue.webFontSize * GlobalValue.canvasScale));
        // The first call scales webFontSize by canvasScale, and the int cast truncates. Example:
        // 20 × 0.75 gives 15. When the scale is above 1, a second call uses 95% of webFontSize as
        // it stands after the first call.
        if (GlobalValue.canvasScale > 1) {
            GlobalValue.setWebTextSize((int) (GlobalValue.webFontSize * 0.95));
        }
        // All of these go through one editor and one commit. After this the file is no longer
        // empty, so the next launch takes the load_Setting branch. Most of these keys are the ones
        // load_Setting reads back.
        mSharedPrefPreferences.edit().putInt(LOCAL_SETTING_MOVEMENT, GlobalValue.movement)
                .putInt(LOCAL_SETTING_PRE_CHAPTER_NUM, GlobalValue.preDownLoadNum)
                .putInt(LOCAL_SETTING_AUTOMATIC_LOAD_MORE, GlobalValue.automaticLoadMore)
                .putString(LOCAL_SETTING_SCREEN_SCROLL_MODE, GlobalValue.pageMode)
                .putInt(LOCAL_SETTING_KEEP_SCREEN_ON, GlobalValue.keepScreenOn)
                .putInt(LOCAL_SETTING_CANVAS_MODE, GlobalValue.canvasMode)
                .putInt(LOCAL_SETTING_SKIN_ID, GlobalValue.skinSetting)
                .putInt(LOCAL_SETTING_BGLIGHT, GlobalValue.bgLightType)
                .putInt(LOCAL_SETTING_BGLIGHT_NIGHT, GlobalValue.bgLightTypeNight)
                .putInt(LOCAL_SETTING_FONT_SIZE, GlobalValue.webFontSize)
                .putInt(LOCAL_SETTING_DAY_THEME_ID, GlobalValue.dayThemeId)
                .putInt(LOCAL_SETTING_NIGHT_THEME_ID, GlobalValue.nightThemeId)
                .putInt(LOCAL_SETTING_GETIMG_WIFI, GlobalValue.isShowImage)
                .putInt(LOCAL_SETTING_SYSTEM_SKIN_ID, GlobalValue.systemSkinID)
                .putInt(LOCAL_SETTING_LIGHT, GlobalValue.backLightTime)
                .putBoolean(LOCAL_SETTING_VOLUME_SWITCH, GlobalValue.volumeSwitch)
                .putBoolean(LOCAL_SETTING_IS_SYSTEM_LIGHT, GlobalValue.isSystemLight)
                .putInt(LOCAL_SETTING_BS_SHOW_TYPE, GlobalValue.bsShowType)
                .putString(LOCAL_SETTING_BS_SUPER_RECOM_TEXT, GlobalValue.superRecomText)
                .commit();
    }

    /**
     * 重置教学指引的信息
     */
    public void resetTeachingInfo(boolean isDefaultValue) {
        // Sets only these five guide flags. The bookshelf slide, popup, filter, skin and menu
        // flags keep their stored values.
        editLocalTeachingIndex(isDefaultValue);
        editLocalTeachingIntroduction(isDefaultValue);
        editLocalTeachingReading(isDefaultValue);
        editLocalTeachingReadingMenu(isDefaultValue);
        editLocalTeachingCategoryIndex(isDefaultValue);
    }

    /**
     * 存储主界面教学指引的信息
     */
    public void editLocalTeachingIndex(boolean isGuide) {
        // Like every edit method here, this uses commit, which writes to disk on the calling
        // thread before returning. The matching isShow method reads the key back.
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_INDEX, isGuide).commit();
    }

    /**
     * 存储专区界面教学指引的信息
     */
    public void editLocalTeachingCategoryIndex(boolean isGuide) {
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHINGCATEGORYINDEX, isGuide).commit();
    }

    /**
     * 存储书架滑动教学指引的信息
     */
    public void editLocalTeachingBookShelfSlide(boolean isGuide) {
        // Not touched by resetTeachingInfo, so this guide changes only through direct calls like
        // this one.
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_BOOK_SHELF_SLIDE, isGuide).commit();
    }

    /**
     * 存储书架弹窗教学指引的信息
     */
    public void editLocalTeachingBookShelfPOP(boolean isGuide) {
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_BOOK_SHELF_POP, isGuide).commit();
    }

    /**
     * 存储书架主界面筛选教学指引的信息
     */
    public void editLocalTeachingFilter(boolean isGuide) {
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_FILTER, isGuide).commit();
    }

    /**
     * 存储书架皮肤教学指引的信息
     */
    public void editLocalTeachingBookShelfSkin(boolean isGuide) {
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_BOOK_SHELF_SKIN, isGuide).commit();
    }

    /**
     * 存储书架菜单教学指引的信息
     */
    public void editLocalTeachingBookShelfMenu(boolean isGuide) {
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_BOOK_SHELF_MENU, isGuide).commit();
    }

    /**
     * 存储书籍详情界面教学指引的信息
     */
    public void editLocalTeachingIntroduction(boolean isGuide) {
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_INTRODUCTION, isGuide).commit();
    }

    /**
     * 存储文章界面教学指引的信息
     */
    public void editLocalTeachingReading(boolean isGuide) {
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_READING, isGuide).commit();
    }

    /**
     * 存储检查更新的设置
     */
    public void editCheckForUpdate(boolean isWifi) {
        // Stores a boolean under the check-for-update key. loadLocalSetting writes false here on
        // first run.
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_CHECK_FOR_UPDATE, isWifi).commit();
    }

    /**
     * 存储文章菜单界面教学指引的信息
     */
    public void editLocalTeachingReadingMenu(boolean isGuide) {
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_TEACHING_READING_MENU, isGuide).commit();
    }

    /**
     * 是否显示主界面教学指引的信息
     */
    public boolean isShowTeachingIndex() {
        // Defaults to true, so a guide counts as due until its edit method stores false. The other
        // isShow methods follow the same rule.
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_INDEX, true);
    }

    /**
     * 是否显示专区界面教学指引的信息
     */
    public boolean isShowTeachingCategoryIndex() {
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHINGCATEGORYINDEX, true);
    }

    /**
     * 是否显示书架滑动教学指引的信息
     */
    public boolean isShowTeachingBookShelfSlide() {
        // Once false is stored, it can return true again only if editLocalTeachingBookShelfSlide
        // stores true, because resetTeachingInfo does not include this key.
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_BOOK_SHELF_SLIDE, true);
    }

    /**
     * 是否显示书架弹窗教学指引的信息
     */
    public boolean isShowTeachingBookShelfPOP() {
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_BOOK_SHELF_POP, true);
    }

    /**
     * 是否显示书架主界面筛选教学指引的信息
     */
    public boolean isShowTeachingFilter() {
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_FILTER, true);
    }

    /**
     * 是否显示书架皮肤教学指引的信息
     */
    public boolean isShowTeachingBookShelfSkin() {
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_BOOK_SHELF_SKIN, true);
    }

    /**
     * 是否显示书籍详情界面教学指引的信息
     *
     * @return boolean
     */
    public boolean isShowTeachingIntroduction() {
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_INTRODUCTION, true);
    }

    /**
     * 是否显示文章界面教学指引的信息
     *
     * @return boolean
     */
    public boolean isShowTeachingReading() {
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_READING, true);
    }

    /**
     * 是否显示文章菜单界面教学指引的信息
     *
     * @return boolean
     */
    public boolean isShowTeachingReadingMenu() {
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_READING_MENU, true);
    }

    /**
     * 是否显示书架菜单教学指引的信息
     *
     * @return boolean
     */
    public boolean isShowTeachingBookShelfMenu() {
        return mSharedPrefPreferences.getBoolean(LOCAL_SETTING_TEACHING_BOOK_SHELF_MENU, true);
    }

    /**
     * 存储是否在3G下加载图片
     */
    public void editLocalSettingGetImgInWifi(int setIntState) {
        // Writes only the stored value. GlobalValue.isShowImage changes at the next load_Setting
        // unless the caller also updates it. The same holds for the other edit methods that mirror
        // GlobalValue fields.
        mSharedPrefPreferences.edit().putInt(LOCAL_SETTING_GETIMG_WIFI, setIntState).commit();
    }

    /**
     * 音量键是否翻页开关
     *
     * @param onoff
     */
    public void editLocalSettingVolumeSwitch(boolean onoff) {
        // Persists the flag that load_Setting later copies into GlobalValue.volumeSwitch.
        mSharedPrefPreferences.edit().putBoolean(LOCAL_SETTING_VOLUME_SWITCH, onoff).commit();
    }

    /**
     * 设置界面的逻辑部分，屏幕亮度的保存
     *
     * @param bright
     */
    public void editLocalSettingLight(int bright) {
        // Saved under the Light key, which load_Setting restores into GlobalValue.backLightTime.
        mSharedPrefPreferences.edit().putInt(LOCAL_SETTING_LIGHT, bright).commit();
    }

    /**
     * 屏幕滚动
     */
    public void editLocalSettingScreenSrollMode(String scrollMode) {
        // The string stored here is passed to GlobalValue.setFlipPageMode on the next
        // load_Setting.
        mSharedPrefPreferences.edit().putString(LOCAL_SETTING_SCREEN_SCROLL_MODE, scrollMode).commit();
    }

    public void editLocalSettingSystemSkin(int skinId) {
        // Read back into GlobalValue.systemSkinID by load_Setting on the next launch.
        mSharedPrefPreferences.edit().putInt(LOCAL_SETTING_SYSTEM_SKIN_ID, skinId).commit();
    }

    public void editLocalSettingDeleteBookFile(boolean isDeleteBookFile){
        // Paired with isDeleteBookFile, which reads this key with a default of false.
        mSharedPrefPreferences.edit().putBoolean(LOACL_DELETE_L_BOOK, isDeleteBookFile).commit();
    }

    public void setPushSwitch(boolean ckeck){
        mSharedPrefPreferences.edit().putBoolean(LOACL_SETTING_PUSH_SWITCH,ckeck).commit();
    }
    public boolean getPushSwitch(){
        // Push is treated as on until setPushSwitch stores false.
        return mSharedPrefPreferences.getBoolean(LOACL_SETTING_PUSH_SWITCH,true);
    }
    /**
     * 设置 crash 日志错误上传标志
     */
    public void setCrashUploadFlag(long value) {
        // Stores a long value that getCrashUploadFlag returns unchanged.
        mSharedPrefPreferences.edit().putLong(CRASH_ERROR_UPLOAD_FLAG, value).commit();
    }

    public long getCrashUploadFlag() {
        // Returns 0 when no value has been stored yet.
        return mSharedPrefPreferences.getLong(CRASH_ERROR_UPLOAD_FLAG, 0);
    }

    public boolean isDeleteBookFile() {
        // Returns false when the key has never been written.
        return mSharedPrefPreferences.getBoolean(LOACL_DELETE_L_BOOK,false);
    }

    private void initSearchKeys(){
    }

    public void saveStartDisplayAtTimeInfo(String ret) {
        // A null or empty string returns early, so the previously stored start-display info is
        // kept rather than cleared.
        if (ret == null || ret.length() == 0) {
            return;
        }
        mSharedPrefPreferences.edit().putString(LOCAL_SETTING_START_DISPLAY_START_INFOS, ret).commit();
    }

    /**
     * 在配置文件中获取搜索记录
     */
    private void initSearchRecords() {
        // An absent key yields "", which splits into one empty item and loads nothing into the
        // search records.
        String recKeys = mSharedPrefPreferences.getString(NAME_SRCH_RECS, "");

        // String.split takes a regex, but '§' has no special meaning in regex syntax, so it splits
        // on the literal character.
        String strSplit = String.valueOf('§');
        String[] keys = recKeys.split(strSplit);
        // Counts only the records actually kept, which are packed from index 0 upward.
        int loadCount = 0;
        // 跳过空白项，最多填满 searchRecords
        for (int iCount = 0; iCount < keys.length && loadCount < GlobalValue.searchRecords.length; iCount++) {
            String strTemp = keys[iCount];
            // Items that are blank after trimming are skipped, yet kept items are stored
            // untrimmed. Example: "a§ §b" with three slots fills index 0 with "a" and index 1 with
            // "b", and leaves slot 2 as it was.
            if (strTemp.trim().length() > 0) {
                GlobalValue.searchRecords[loadCount] = strTemp;
                loadCount++;
            }
        }
        System.gc();
    }

}
