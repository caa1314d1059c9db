/*
 * Implements the reader's overlay menu: a top bar, a bottom button row and font, brightness, theme
 * and setting panels. Clicks arrive through handleClick and the two seek bars report through this
 * view as their listener. Each action either calls the hosting BookReadActivity and its reading
 * controller or changes the shared static reading settings in GlobalValue, saves them through
 * LocalSettingPreference and reapplies them (brightness, theme, text size, orientation, relayout).
 * The view fields must be bound before setupListeners runs, and refreshMenu resets the panels and
 * syncs the controls each time the menu is shown. Opening one of the font, light or setting panels
 * closes the others.
 */
package com.hw.cbread.reading.view.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.BookReadActivity;
import com.hw.cbread.activity.SettingActivity_;
import com.hw.cbread.reading.controller.ReadingController;
import com.hw.cbread.reading.controller.ReadingMenuController;
import com.hw.cbread.reading.view.ThemeItem;
import com.hw.cbread.reading.view.ThemeLoader;
import com.hw.cbread.reading.view.ThemeStore;
import com.hw.cbread.reading.view.TypefaceManager;
import com.hw.cbread.utils.AnimationUtil;
import com.hw.cbread.utils.SystemTool;
import com.hw.cbread.whole.GlobalValue;
import com.hw.cbread.whole.LocalSettingPreference;

import java.util.ArrayList;

public class ReadMenuViewEx extends FrameLayout implements SeekBar.OnSeekBarChangeListener, TypefaceManager.TypefaceListener {

    /**
     * Lowest brightness percent ever applied; slider values under it are stored in bgLightProgress
     * and replaced by this floor.
     */
    private static int minimumProgress = 10;
    /**
     * Last slider value below minimumProgress, kept so syncLightProgress can put the slider back
     * where the user left it, e.g. dragging to 4 applies 10% but later restores the thumb to 4. It
     * is static, so every instance shares it.
     */
    private static int bgLightProgress = 0;
    HorizontalScrollView themeScrollView;
    LinearLayout themeContainer;
    ImageView themeMoreArrow;
    TextView orientationText;
    TextView settingTitleText;
    LinearLayout topPanel;
    TextView titleText;
    ImageView downloadIcon;
    ImageView rewardIcon;
    ImageView markIcon;
    LinearLayout bottomPanel;
    TextView listText;
    TextView fontButton;
    TextView lightButton;
    TextView daynightButton;
    TextView settingButton;
    LinearLayout secondBottomPanel;
    TextView tipText;
    SeekBar lightSeekBar;
    SeekBar readSeekBar;
    TextView progressText;
    ImageView arrowIndicator;
    LinearLayout fontPanel;
    TextView defaultFontText;
    TextView altFontText;
    TextView fontNameText;
    LinearLayout lightPanel;
    TextView sysLightText;
    LinearLayout settingPanel;
    /**
     * Placeholder colours; the constructor replaces both with the menu colour resources.
     */
    private int selected_color = 0xff1daec7;
    private int normal_color = 0xffffffff;
    /**
     * Subtracted from the arrow indicator's left margin when a panel opens; it starts at 0.
     */
    private int indicatorWidth = 0;
    private int lastProgress = 0;
    protected Drawable[] unselectedThemeDrawables = null;
    protected Drawable[] selectedThemeDrawables = null;

    /**
     * Cleared after a font size or reading progress change and set back to true by markRefreshed.
     */
    private boolean needRefresh = true;

    private BookReadActivity activity;

    public ReadMenuViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the view to be inflated inside a BookReadActivity; any other context
        // throws ClassCastException here.
        activity = (BookReadActivity) context;
        selected_color = activity.getResources().getColor(R.color.readmenu_tvColor_sel);
        normal_color = activity.getResources().getColor(R.color.readmenu_tvColor_unsel);
    }

    /**
     * Must run after the view fields are bound, since it dereferences themeScrollView,
     * lightSeekBar and readSeekBar.
     */
    void setupListeners(){
        // Top padding of the status bar height keeps the top panel from sitting under the status
        // bar.
        setPadding(0, GlobalValue.getStateBarHeight(), 0, 0);

        // Consuming every touch on the root stops taps from falling through the overlay to the
        // page behind it.
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Updates the theme strip's more arrow when a drag ends, and returns false so the scroll
        // view still handles the gesture itself.
        themeScrollView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                int masked = action & MotionEvent.ACTION_MASK;
                switch (masked) {
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Only acts when the themes overflow the visible strip: at the right end
                        // the arrow points left, at scrollX 0 it points right, and in between it
                        // keeps its current image.
                        if (themeScrollView.getWidth() < themeContainer.getWidth()) {
                            if (themeScrollView.getWidth()+themeScrollView.getScrollX() == themeContainer.getWidth()) {
                                themeMoreArrow.setImageResource(R.mipmap.mb_readmenu_theme_left_more);
                            }else if(themeScrollView.getScrollX() == 0){
                                themeMoreArrow.setImageResource(R.mipmap.mb_readmenu_theme_right_more);
                            }
                        }
                        break;
                }
                return false;
            }
        });

        lightSeekBar.setOnSeekBarChangeListener(this);
        readSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Routes every menu click by view id; cases that close the menu call hideReadMenu before
     * acting, and the return cases behave like break because nothing follows the switch.
     */
    void handleClick(View v){
        final ReadingMenuController rmCtrl = activity.getReadController();
        switch (v.getId()) {
            case R.id.ly_reading_menu_empty://点击空白处
                activity.hideReadMenu();
                break;
            case R.id.ly_reading_menu_back://点击返回
                activity.hideReadMenu();
                if(rmCtrl!=null){
                    // A true result from handleBack means the controller dealt with the back
                    // press, so the activity is not finished.
                    if(rmCtrl.handleBack()){
                        break;
                    }
                }
                activity.finish();
                break;
            case R.id.iv_reading_menu_mark://点击添加书签
                if(rmCtrl!=null){
                    rmCtrl.addBookmark();//添加书签
                }
                activity.hideReadMenu();
                break;
            case R.id.iv_reading_menu_download:
                if(rmCtrl!=null){
                    rmCtrl.download();
                }
                break;
            case R.id.iv_reading_menu_reward:
                if(rmCtrl!=null){
                    rmCtrl.reward();
                }
                break;
            case R.id.btn_theme_more:
                // Toggles the theme strip between its two ends, using the same width test as the
                // touch listener.
                if (themeScrollView.getWidth() < themeContainer.getWidth()) {
                    if (themeScrollView.getWidth()+themeScrollView.getScrollX() < themeContainer.getWidth()) {
                        themeMoreArrow.setImageResource(R.mipmap.mb_readmenu_theme_left_more);
                        // Scrolls by container width minus viewport width plus scrollX, e.g. 800,
                        // 500 and 100 give 400, which reaches past the 300 needed;
                        // HorizontalScrollView stops at its right edge, so the strip ends fully
                        // scrolled right.
                        themeScrollView.scrollBy(themeContainer.getWidth() - themeScrollView.getWidth()+themeScrollView.getScrollX(), 0);
                    } else {
                        themeScrollView.scrollTo(0, 0);
                        themeMoreArrow.setImageResource(R.mipmap.mb_readmenu_theme_right_more);
                    }
                }
                break;
            case R.id.tvOrientation:
                this.activity.hideReadMenu();
                changeScreenOrientation(this.activity);
                break;
            case R.id.tvMoreSetting:
                this.activity.hideReadMenu();
                this.activity.startActivity(new Intent(this.activity, SettingActivity_.class));
                return;
            case R.id.ivFontMinus:
                setFontSize(0);
                return;
            case R.id.ivFontPlus:
                setFontSize(1);
                return;
            case R.id.btn_light_miuns:
                adjustLight(0);
                return;
            case R.id.btn_light_plus:
                adjustLight(1);
                return;
            case R.id.tv_sys_light:
                switchSysLight();
                return;
            case R.id.tv_reading_menu_list://目录
                activity.hideReadMenu();
                if(rmCtrl!=null)
                activity.showCatalog(0);
                break;
            case R.id.tv_reading_menu_font:
                // Font and light panels share the arrow indicator, so the light panel and second
                // bottom panel are closed before the font panel is toggled.
                showLightPanel(false);
                showSecondBottomPanel(false);
                boolean isVisible = fontPanel.getVisibility() == View.VISIBLE;
                showFontPanel(!isVisible);
                break;
            case R.id.tv_reading_menu_light:
                showFontPanel(false);
                showSecondBottomPanel(false);
                // Same toggle as the font case with the roles swapped.
                boolean isVisivle = lightPanel.getVisibility() == VISIBLE;
                showLightPanel(!isVisivle);
                break;
            case R.id.tv_reading_menu_daynight:
                activity.hideReadMenu();
                switchDayOrNight();
                break;
            case R.id.tv_reading_menu_setting:
                showSettingMenu(true);
                break;
            default:
                break;
        }
    }

    /**
     * Flips canvasMode: 1 becomes 0 and any other value becomes 1. Orientation is applied and the
     * canvas reinitialised before the pages relayout, and the new mode is saved last; the method
     * is synchronized on the class because it writes shared static state.
     */
    public static synchronized void changeScreenOrientation(BookReadActivity context) {
        Log.d("========", "ReadMenuViewEx.changeScreenOrientation");
        GlobalValue.canvasMode = GlobalValue.canvasMode == 1 ? 0 : 1;
        SystemTool.setScreenOrientation(context, GlobalValue.canvasMode);
        GlobalValue.initReadCanvas(context);
        notifyAllReadingPageLayout(context);
        LocalSettingPreference.getInstance().setValue("CanvasMode", GlobalValue.canvasMode);
    }

    /**
     * Does nothing unless a reading controller exists; otherwise syncs the menu with current
     * settings and closes every sub panel before the open animations start.
     */
    public void refreshMenu() {
        final ReadingController controller = activity.getReadController();
        if (controller != null) {
            Configuration configuration =
                    getContext().getResources().getConfiguration();
            // The font panel's orientation is only changed when it differs from the device
            // orientation, so the label text is rewritten only on an actual switch.
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    && fontPanel.getOrientation() != LinearLayout.VERTICAL) {
                fontPanel.setOrientation(LinearLayout.VERTICAL);
                orientationText.setText(R.string.readmenuviewex_1);
            } else if (configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE
                    && fontPanel.getOrientation() != LinearLayout.HORIZONTAL) {
                fontPanel.setOrientation(LinearLayout.HORIZONTAL);
                orientationText.setText(R.string.readmenuviewex_2);
            }

            int daynight_icon_id;
            String daynight_icon_string;
            // skinSetting 1 is the skin that uses the night brightness values; there the button
            // shows the day icon and text, and the night pair in every other case.
            if (GlobalValue.skinSetting == 1) {
                daynight_icon_id = R.mipmap.mb_readmenu_day;
                daynight_icon_string =  getResources().getString(R.string.readmenuviewex_3);
            } else {
                daynight_icon_id = R.mipmap.mb_readmenu_night;
                daynight_icon_string = getResources().getString(R.string.readmenuviewex_4);
            }
            Drawable daynight_icon =
                    getContext().getResources().getDrawable(daynight_icon_id);
            daynight_icon.setBounds(0, 0, daynight_icon.getMinimumWidth(),
                    daynight_icon.getMinimumHeight());
            daynightButton.setCompoundDrawables(null, daynight_icon, null, null);
            daynightButton.setText(daynight_icon_string);

            syncLightProgress();
            showFontPanel(false);
            showLightPanel(false);
            showSettingMenu(false);
            updateFontSelection();
            AnimationUtil.setReadMenuAnima_topview((View) topPanel.getParent());
            AnimationUtil.setReadMenuAnima_Bottom(bottomPanel);
            AnimationUtil.setReadMenuAnima_Bottom2(secondBottomPanel);
        }
    }
    /**
     * Toggles skinSetting between 1 and 2, with any value other than 1 becoming 1. The slider is
     * synced first so it shows the brightness stored for the new skin, then that brightness is
     * applied, the skin saved and the theme reapplied.
     */
    protected void switchDayOrNight(){
        Log.d("========", "ReadMenuViewEx.switchDayOrNight");

        if (GlobalValue.skinSetting == 1) {
            GlobalValue.skinSetting = 2;
        } else {
            GlobalValue.skinSetting = 1;
        }

        syncLightProgress();
        setBrightness();
        LocalSettingPreference.getInstance().setValue("skinid", GlobalValue.skinSetting);

        applyTheme();
    }

    // dir 0 lowers the brightness by one step, any other value raises it
    private void adjustLight(int dir) {
        // A manual step must leave system brightness mode first, or the new value would not be
        // used.
        if (GlobalValue.isSystemLight) {
            switchSysLight();
        }
        int progress = lightSeekBar.getProgress();
        if (dir == 0) {
            progress--;
        } else {
            progress++;
        }
        // Steps outside 0..100 are dropped, so minus at 0 does nothing. setLightProgress is called
        // directly because a programmatic setProgress reports fromUser false and onProgressChanged
        // ignores it.
        if (progress >= 0 && progress <= 100) {
            lightSeekBar.setProgress(progress);
            setLightProgress(progress);
        }
    }

    /**
     * Flips and saves the system brightness flag, then applies -1f while following the system, or
     * else the stored value for the current skin, and restyles the slider and label to match.
     */
    protected void switchSysLight(){
        GlobalValue.isSystemLight = !GlobalValue.isSystemLight;
        LocalSettingPreference.getInstance().setValue("isSystemLight", GlobalValue.isSystemLight);
        if (GlobalValue.isSystemLight){
            SystemTool.setBrightness(activity, -1f);
        }
        else{
            if(GlobalValue.skinSetting == 1){
                SystemTool.setBrightness(activity, GlobalValue.bgLightTypeNight);
            }else{
                SystemTool.setBrightness(activity, GlobalValue.bgLightType);
            }
        }
        updateLightSwitchStyle();
    }

    /**
     * Values under the floor are remembered in bgLightProgress and raised to minimumProgress, so
     * slider 3 shows "10%" and applies brightness 10.
     */
    protected void setLightProgress(int progress){
        if(progress < minimumProgress){
            bgLightProgress = progress;
            progress = minimumProgress;
        }
        showTip(progress + "%");
        setBackgroundLight(progress);
    }

    @Override //seekbar
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags are handled, so setProgress calls from syncLightProgress and adjustLight
        // do not re-enter this path.
        if (fromUser) {
            if (seekBar == lightSeekBar) {
                // Dragging the light slider while system brightness is on switches it off first,
                // like adjustLight.
                if(GlobalValue.isSystemLight){
                    switchSysLight();
                }
                setLightProgress(progress);
            } else if (seekBar == readSeekBar) {
                setReadProgress(progress);
                needRefresh = false;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Moves the text size by 2: dir 1 enlarges, any other value shrinks. A size that would pass
     * the limits is rejected with no change, e.g. at 22 with a maximum of 22, plus yields 24 and
     * returns. Otherwise the size is shown, applied, saved and every page relaid out.
     */
    protected void setFontSize(int dir){
        int fontsize = GlobalValue.webFontSize;
        if(dir == 1){
            fontsize = fontsize + 2;
            if(fontsize > GlobalValue.maximum_fontsize){
                return;
            }
        }else{
            fontsize = fontsize - 2;
            if(fontsize < GlobalValue.minimum_fontsize){
                return;
            }
        }
        showTip(fontsize + "P");
        GlobalValue.setWebTextSize(fontsize);
        LocalSettingPreference.getInstance().setValue("FontSize", fontsize);
        notifyAllReadingPageLayout(this.activity);
        needRefresh = false;
    }
    /**
     * Same brightness choice as switchSysLight: -1f while following the system, else the night or
     * day value for the current skin.
     */
    private void setBrightness(){
        if(GlobalValue.isSystemLight){
            SystemTool.setBrightness(activity, -1f);
        }
        else{
            if(GlobalValue.skinSetting == 1){
                SystemTool.setBrightness(activity, GlobalValue.bgLightTypeNight);
            }else{
                SystemTool.setBrightness(activity, GlobalValue.bgLightType);
            }
        }
    }
    /**
     * Day and night keep separate brightness values; only the one for the active skin is updated,
     * applied and saved under its own key.
     */
    private void setBackgroundLight(int lightprogress) {
        if (GlobalValue.skinSetting == 1) {
            GlobalValue.bgLightTypeNight = lightprogress;
            SystemTool.setBrightness(this.activity, GlobalValue.bgLightTypeNight);
            LocalSettingPreference.getInstance().setValue("BGLightNight_new", GlobalValue.bgLightTypeNight);
        }else {
            GlobalValue.bgLightType = lightprogress;
            LocalSettingPreference.getInstance().setValue("BGLight_new", GlobalValue.bgLightType);
            SystemTool.setBrightness(this.activity, GlobalValue.bgLightType);
        }
    }
    /**
     * Applies whatever theme ThemeStore reports as current; it does nothing until the activity has
     * a reading controller.
     */
    protected void applyTheme(){
        ReadingController controller = activity.getReadController();
        if (controller != null) {
            ThemeItem themeItem = ThemeStore.getInstance().getCurrentTheme();
            controller.applyTheme(themeItem);
        }
    }

    protected void updateLightSwitchStyle(){
        // Assumes the light seek bar's progress drawable is a LayerDrawable whose background layer
        // is a GradientDrawable; any other drawable makes these casts throw.
        LayerDrawable progresslayoutDrawable = (LayerDrawable) lightSeekBar.getProgressDrawable();
        GradientDrawable numBgDrawable = (GradientDrawable) progresslayoutDrawable.findDrawableByLayerId(android.R.id.background);
        if (!GlobalValue.isSystemLight){
            numBgDrawable.setColor(getResources().getColor(R.color.readmenu_seek_bg_color1));
        }else{
            numBgDrawable.setColor(getResources().getColor(R.color.readmenu_seek_bg_color2));
        }

        sysLightText.setTextColor(getResources().getColor(GlobalValue.isSystemLight ? R.color.readmenu_light_sys_sel : R.color.readmenu_light_sys_unsel));
    }

    /**
     * Each thumbnail's tag holds its ThemeItem, set in initThemeList. Choosing a theme while on
     * skin 1 switches skins, which also applies the theme; otherwise the theme is applied
     * directly.
     */
    protected View.OnClickListener themeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ThemeItem state = (ThemeItem) v.getTag();
            GlobalValue.dayThemeId = state.id;
            if(GlobalValue.skinSetting == 1){
                switchDayOrNight();
            }else{
                applyTheme();
            }

            // Child index must match the drawable array index, which holds because initThemeList
            // adds one child per theme in list order and nothing else is added.
            for (int childIndex = 0; childIndex < themeContainer.getChildCount(); ++childIndex) {
                ImageView childImage = (ImageView) themeContainer.getChildAt(childIndex);
                if (childImage == v) {
                    childImage.setBackgroundDrawable(selectedThemeDrawables[childIndex]);
                    childImage.setImageResource(R.mipmap.mb_theme_mark);
                } else {
                    childImage.setBackgroundDrawable(unselectedThemeDrawables[childIndex]);
                    childImage.setImageBitmap(null);
                }
            }
        }
    };
    /**
     * Builds the thumbnails only while the container is empty, so repeated opens of the setting
     * panel reuse the first set.
     */
    protected void initThemeList(){
        if (themeContainer.getChildCount() == 0) {
            ArrayList<ThemeItem> themeList = ThemeLoader.getInstance((Activity) getContext()).themes;
            unselectedThemeDrawables =  new Drawable[themeList.size()];
            selectedThemeDrawables =  new Drawable[themeList.size()];
            for (int index = 0; index < themeList.size(); ++index) {
                ThemeItem theme = themeList.get(index);
                // Both looks are built up front so a click only swaps backgrounds and creates
                // nothing.
                unselectedThemeDrawables[index] = createThemeDrawable(theme.color,false);
                selectedThemeDrawables[index] = createThemeDrawable(theme.color,true);

                ImageView v = new ImageView(getContext());
                v.setTag(theme);
                v.setOnClickListener(themeClickListener);
                v.setBackgroundDrawable(GlobalValue.dayThemeId == theme.id ? selectedThemeDrawables[index] :
                        unselectedThemeDrawables[index]);
                int width = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_width);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                        width,
                        width);
                // Only thumbnails after the first get a left gap, so the row starts flush with the
                // container.
                if (index > 0) {
                    p.leftMargin = getResources().getDimensionPixelSize(
                            R.dimen.theme_thumbnail_leftmargin);
                }
                if (GlobalValue.dayThemeId == theme.id){
                    v.setImageResource(R.mipmap.mb_theme_mark);
                }
                themeContainer.addView(v, p);
            }
        }
    }
    /**
     * Cancelling the pending hide before posting a new one restarts the one second timer, so quick
     * repeated steps keep the tip up until a second after the last.
     */
    protected void showTip(String tip){
        tipText.setText(tip);
        tipText.setVisibility(VISIBLE);
        tipText.removeCallbacks(hideTipRunnable);
        tipText.postDelayed(hideTipRunnable,1000);
    }
    protected Runnable hideTipRunnable =  new Runnable() {
        @Override
        public void run() {
            // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
            // it hides.
            tipText.setVisibility(INVISIBLE);
        }
    };

    /**
     * Registers this view with TypefaceManager on each call. hasFontFace is true when the active
     * typeface is Typeface.DEFAULT, which highlights the default font label and dims the other
     * one.
     */
    protected void updateFontSelection() {
        TypefaceManager.getInstance().addListener(this);
        final boolean hasFontFace =(Typeface.DEFAULT == TypefaceManager.getInstance().getTypeface());
        int selectedFontColor =  0xffededed;
        int unSelectedFontColor =  0xff7b7b7b;
        if(null!=defaultFontText)
        defaultFontText.setTextColor(hasFontFace ? selectedFontColor : unSelectedFontColor);
        if(null!=altFontText)
        altFontText.setTextColor(!hasFontFace ? selectedFontColor : unSelectedFontColor);
    }

    /**
     * Boolean form of setFontSize(int): true enlarges, false shrinks, with the same limits, tip,
     * saving and relayout.
     */
    protected void setFontSize(boolean isAdd){

        int fontsize = GlobalValue.webFontSize;
        if(isAdd){
            fontsize = fontsize + 2;
            if(fontsize > GlobalValue.maximum_fontsize){
                return;
            }
        }else{
            fontsize = fontsize - 2;
            if(fontsize < GlobalValue.minimum_fontsize){
                return;
            }
        }
        showTip(fontsize + "P");
        GlobalValue.setWebTextSize(fontsize);
        LocalSettingPreference.getInstance().setValue("FontSize", fontsize);
        notifyAllReadingPageLayout(this.activity);
        needRefresh = false;
    }
    /**
     * Static so the orientation change can use it without a menu instance; it quietly does nothing
     * when the controller or its read view is missing.
     */
    public static void notifyAllReadingPageLayout(BookReadActivity context) {

        Log.d("========", "ReadMenuViewEx.notifyAllReadingPageLayout");
        ReadingController controller = context.getReadController();
        if (controller != null) {
            ReadView readView = controller.getReadView();
            if (readView != null) {

                readView.relayout();
            }
        }
    }

    /**
     * The label shows the slider percent, but the controller receives it times 100, e.g. 37
     * becomes 3700.
     */
    protected void setReadProgress(int progress){
        ReadingController readingController = activity.getReadController();
        if(readingController!=null){
            ReadView readView = ReadView.getInstance();
            progressText.setText(progress+"%");
            progress = progress * 100;
            if (readView != null) {
                // Before layout is ready a jump cannot run, so the target is stored on the
                // controller with hasPendingProgress set and the view is asked to refresh. With no
                // ReadView instance only the label changes.
                if (readView.isLayoutReady()) {
                    readingController.jumpToProgress(progress);
                    readingController.hasPendingProgress = false;
                } else {
                    readingController.pendingProgress = progress;
                    readingController.hasPendingProgress = true;
                    readView.refresh();
                }
            }
        }
    }

    /**
     * Sets needRefresh back to true after a font size or progress change cleared it.
     */
    public void markRefreshed() {
        if (!needRefresh) {
            needRefresh = true;
        }
    }
    /**
     * Puts the slider at the active skin's stored brightness; at or below the floor it restores
     * the remembered raw value, e.g. a stored 10 with bgLightProgress 4 places the thumb at 4.
     */
    protected void syncLightProgress(){
        int targetProgress =  GlobalValue.skinSetting == 1 ? GlobalValue.bgLightTypeNight : GlobalValue.bgLightType;
        if(targetProgress > minimumProgress){
            lightSeekBar.setProgress(targetProgress);
        }
        else{
            lightSeekBar.setProgress(bgLightProgress);
        }
    }

    protected void showFontPanel(boolean isShow){
        TextView toggleButton = fontButton;
        View panel = fontPanel;
        // isVisible is true when the panel already matches the request, e.g. visible with isShow
        // true gives true XOR true = false, negated to true, so the method returns without
        // touching anything.
        boolean isVisible = !((panel.getVisibility() == View.VISIBLE) ^ isShow);
        int textColor =normal_color;
        int fontIconId = R.mipmap.mb_readmenu_font_size ;

        if (isVisible){
            return;
        }

        if (isShow) {
            panel.setVisibility(View.VISIBLE);
            arrowIndicator.setVisibility(VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowIndicator.getLayoutParams();
            // getWidth() / 5 is integer division before the float conversion. At 1.5 units the
            // arrow sits over the middle of the second of five bottom buttons, e.g. width 1080
            // gives 216 * 1.5 = 324 minus indicatorWidth.
            float unit = getWidth() / 5;
            lp.leftMargin =(int)((unit * 1.5)- indicatorWidth);
            textColor =selected_color;
            fontIconId = R.mipmap.mb_readmenu_font_size_sel;
        }else{
            panel.setVisibility(View.GONE);
            arrowIndicator.setVisibility(GONE);
        }
        toggleButton.setTextColor(textColor);
        Drawable ic_size =  getContext().getResources().getDrawable(fontIconId);
        ic_size.setBounds(0,0,ic_size.getMinimumWidth(),ic_size.getMinimumHeight());
        toggleButton.setCompoundDrawables(null,ic_size,null,null);
    }

    protected void showSecondBottomPanel(boolean isShow) {
        View view = secondBottomPanel;
        // Same match test as showFontPanel, so a request for the current state does nothing.
        boolean isVisible = !((view.getVisibility() == View.VISIBLE) ^ isShow);
        if (isVisible){
            return;
        }
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    protected void showLightPanel(boolean isShow){
        TextView toggleButton = lightButton;
        View panel = lightPanel;
        boolean isVisible = !((panel.getVisibility() == View.VISIBLE) ^ isShow);
        int textColor =normal_color;
        int fontIconId = R.mipmap.mb_readmenu_light;
        if (isVisible){
            return;
        }

        if (isShow) {
            panel.setVisibility(View.VISIBLE);
            arrowIndicator.setVisibility(VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowIndicator.getLayoutParams();
            int width = getWidth();
            int center = width / 2;
            // Half the width puts the arrow over the middle of the third of five bottom buttons,
            // e.g. 540 for width 1080.
            lp.leftMargin = center - (indicatorWidth);
            textColor =selected_color;
            fontIconId = R.mipmap.mb_readmenu_light_sel;
            // Restyles the slider on every open because the system brightness flag may have
            // changed while the panel was closed.
            updateLightSwitchStyle();
        }else{
            panel.setVisibility(View.GONE);
            arrowIndicator.setVisibility(GONE);
        }
        toggleButton.setTextColor(textColor);
        Drawable ic_size =  getContext().getResources().getDrawable(fontIconId);
        ic_size.setBounds(0,0,ic_size.getMinimumWidth(),ic_size.getMinimumHeight());
        toggleButton.setCompoundDrawables(null,ic_size,null,null);
    }

    /**
     * The setting panel takes the bottom row's place. Hiding restores the bottom row only when the
     * setting panel is actually showing, so refreshMenu's hide call leaves the bottom row alone
     * otherwise.
     */
    protected void showSettingMenu(boolean isShow){
        if (isShow){
            showFontPanel(false);
            showLightPanel(false);
            showSecondBottomPanel(false);
            bottomPanel.setVisibility(View.GONE);
            settingPanel.setVisibility(View.VISIBLE);
            this.initThemeList();//最先显示的时候初始化
            this.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }else if (settingPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.setVisibility(View.VISIBLE);
            settingPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Two rounded layers: an outer ring in the accent colour when selected or dark grey otherwise,
     * and the theme colour inset by padding on all sides.
     */
    protected Drawable createThemeDrawable(int themeColor,boolean selected){
        GradientDrawable[] backgroundDrawables = new GradientDrawable[2];
        final int radius = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_corner);
        int padding ;
        if(selected) {
            padding = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_corner_padding_sel);
        }else{
            padding = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_corner_padding);
        }
        int pressedColor = selected ? 0xff1daec7 : 0xff383838;
        backgroundDrawables [0] = new GradientDrawable();
        backgroundDrawables[0].setColor(pressedColor);
        backgroundDrawables[0].setCornerRadius(radius);

        backgroundDrawables[1] = new GradientDrawable();
        backgroundDrawables[1].setColor(themeColor);
        // The inner radius shrinks by the padding so both corners stay concentric, e.g. radius 10
        // and padding 3 give an inner radius of 7.
        backgroundDrawables[1].setCornerRadius(radius - padding);

        LayerDrawable layerDrawable = new LayerDrawable(backgroundDrawables);
        layerDrawable.setLayerInset(1, padding, padding, padding, padding);

        return layerDrawable;
    }
}
