/*
 * Implements a full-screen reading-menu overlay with a top panel, a bottom bar and switchable
 * sub-panels for font size, brightness and colour themes. Settings live in static GlobalValue
 * fields and are persisted through LocalSettingPreference; skinSetting picks which stored
 * brightness applies and which day/night icon is shown. setupListeners wires the touch and
 * seek-bar handlers and must run after the view fields are assigned. showMenu resets the panels
 * and starts the open animations each time the menu appears. Font changes ask the reading page
 * view of the hosting BookReadActivity to relayout.
 */
package com.hw.cbread;

import android.app.Activity;
import android.content.Context;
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

import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.controller.NetReadingPageController;
import com.hw.cbread.reading.view.FontManager;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.ReadMenuHelper;
import com.hw.cbread.reading.view.screen.ReadPageView;
import com.hw.cbread.utils.AnimationUtil;
import com.hw.cbread.utils.SystemTool;
import com.hw.cbread.whole.GlobalValue;
import com.hw.cbread.whole.LocalSettingPreference;

import java.util.ArrayList;

public class MainView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, FontManager.FontListener {

    LinearLayout fontPanel;

    TextView textLabel;

    TextView pageLabel;

    TextView fontLabel;
    TextView orientationLabel;
    TextView dayNightLabel;

    TextView fontTab;
    TextView lightTab;
    TextView subtitleText;
    ImageView arrowImage;

    LinearLayout topPanel;
    LinearLayout bottomPanel;
    LinearLayout secondaryPanel;

    TextView tipText;

    TextView systemLightLabel;
    TextView dayNightButton;

    SeekBar readProgressSeekBar;
    SeekBar lightSeekBar;

    LinearLayout lightPanel;
    TextView defaultFontButton;
    TextView otherFontButton;

    /**
     * Marker placed under the active tab by setting its leftMargin in the panel show methods.
     */
    ImageView indicator;

    LinearLayout themePanel;
    HorizontalScrollView themeScroll;
    LinearLayout themeContainer;
    ImageView scrollMoreIcon;

    private Activity activity;
    /**
     * Lowest brightness percentage ever applied; smaller seek-bar values are clamped up to it.
     */
    private static int MIN_LIGHT_PROGRESS = 10;

    /**
     * Static, so shared by every instance: it keeps the raw seek-bar value from below the floor so
     * syncLightProgress can put the thumb back where the user left it.
     */
    private static int savedLightProgress = 0;
    private int selectedColor = 0xff1daec7;
    private int unselectedColor = 0xffffffff;
    /**
     * Subtracted from the computed indicator margins to centre the marker on its tab.
     */
    private int indicatorOffset = 0;
    private int indicatorPadding = 0;

    /**
     * Index-aligned with themeContainer's children: entry i is the background for thumbnail i,
     * filled by buildThemeList.
     */
    protected Drawable[] themeNormalDrawables = null;
    protected Drawable[] themeSelectedDrawables = null;
    private boolean pendingRefresh = true;

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an Activity; any other context fails this cast.
        activity = (Activity) context;

        // Resource colours replace the literal defaults in the field declarations.
        this.selectedColor = activity.getResources().getColor(R.color.readmenu_tvColor_sel);
        this.unselectedColor = activity.getResources().getColor(R.color.readmenu_tvColor_unsel);
    }

    void setupListeners() {
        setClipToPadding(true);
        // The overlay extends behind the status bar, so top padding keeps content below it; the
        // bottom panel likewise pads itself above the navigation bar.
        setPadding(0, GlobalValue.getStateBarHeight(), 0, 0);

        bottomPanel.setPadding(0, 0, 0, GlobalValue.getNavigationBarHeight());

        // Consuming every touch on the overlay itself keeps taps on empty menu areas from reaching
        // the views underneath.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        themeScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction() & MotionEvent.ACTION_MASK;

                switch (action) {
                    case MotionEvent.ACTION_UP:// 手指离开屏幕时
                    case MotionEvent.ACTION_CANCEL:// 滑动的时候，ViewParent喊停的时候，
                        // Acts only when the content is wider than the viewport. At the right end
                        // (viewport width plus scrollX equals content width) the icon points left,
                        // and at scrollX 0 it points right; positions in between leave it
                        // unchanged. Returning false lets the scroll view still handle the
                        // gesture.
                        if (themeScroll.getWidth() < themeContainer.getWidth()) {
                            if (themeScroll.getWidth() + themeScroll.getScrollX() == themeContainer.getWidth()) {
                                scrollMoreIcon.setImageResource(R.mipmap.mb_readmenu_theme_left_more);
                            } else if (themeScroll.getScrollX() == 0) {
                                scrollMoreIcon.setImageResource(R.mipmap.mb_readmenu_theme_right_more);
                            }
                        }
                        break;
                }

                return false;
            }
        });

        // Both bars share this listener; onProgressChanged tells them apart by identity.
        lightSeekBar.setOnSeekBarChangeListener(this);
        readProgressSeekBar.setOnSeekBarChangeListener(this);
    }


    void onInflated(View view) {

    }

    public void showMenu() {
        Configuration conf = getContext().getResources().getConfiguration();
        // Orientation changes only when it differs from the current one, so the label is set only
        // on an actual switch.
        if (conf.orientation == Configuration.ORIENTATION_PORTRAIT && fontPanel.getOrientation() != LinearLayout.VERTICAL) {
            fontPanel.setOrientation(LinearLayout.VERTICAL);
            orientationLabel.setText(R.string.readmenuviewex_1);
        } else if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE && fontPanel.getOrientation() != LinearLayout.HORIZONTAL) {
            fontPanel.setOrientation(LinearLayout.HORIZONTAL);
            orientationLabel.setText(R.string.readmenuviewex_2);
        }

        int drawableId;
        String switchValue;
        // skinSetting 1 picks the day icon and string; any other value picks the night ones.
        if (GlobalValue.skinSetting == 1) {
            drawableId = R.mipmap.mb_readmenu_day;
            switchValue = getResources().getString(R.string.readmenuviewex_3);
        } else {
            drawableId = R.mipmap.mb_readmenu_night;
            switchValue = getResources().getString(R.string.readmenuviewex_4);
        }

        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size
        // is set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        dayNightButton.setCompoundDrawables(null, drawable, null, null);
        dayNightButton.setText(switchValue);

        syncLightProgress();

        // Every show starts with the font, light and theme sub-panels closed.
        setFontPanelVisible(false);
        setLightPanelVisible(false);
        setThemePanelVisible(false);

        updateFontButtons();


        // 设置菜单动画效果
        AnimationUtil.setReadMenuAnima_topview((View) topPanel.getParent());
        AnimationUtil.setReadMenuAnima_Bottom(bottomPanel);
        AnimationUtil.setReadMenuAnima_Bottom2(secondaryPanel);
    }

    protected void toggleDayNight() {
        Log.d("========", "ReadMenuViewEx.switchDayOrNight");

        // Flips between 1 and 2; any other starting value becomes 1.
        if (GlobalValue.skinSetting == 1) {
            GlobalValue.skinSetting = 2;
        } else {
            GlobalValue.skinSetting = 1;
        }

        // The order matters. The seek bar is synced from the new skin's stored brightness before
        // applyBrightness applies it. Then the choice is persisted and the onSkinChanged hook
        // runs.
        syncLightProgress();
        applyBrightness();
        LocalSettingPreference.getInstance().setValue("skinid", GlobalValue.skinSetting);

        onSkinChanged();
    }

    protected void toggleSystemLight() {
        GlobalValue.isSystemLight = !GlobalValue.isSystemLight;
        LocalSettingPreference.getInstance().setValue("isSystemLight", GlobalValue.isSystemLight);

        // When following the system, -1.0F is passed; otherwise the current skin's stored
        // brightness is reapplied, using the night value for skinSetting 1.
        if (GlobalValue.isSystemLight) {
            SystemTool.setBrightness(activity, -1.0F);
        } else {
            if (GlobalValue.skinSetting == 1) {
                SystemTool.setBrightness(activity, GlobalValue.bgLightTypeNight);
            } else {
                SystemTool.setBrightness(activity, GlobalValue.bgLightType);
            }
        }
        updateSeekBarColors();
    }

    protected void setLightProgress(int progress) {
        // For example, progress 5 stores 5 in savedLightProgress and applies 10 with the tip
        // "10%", while progress 40 is applied unchanged and leaves savedLightProgress alone.
        if (progress < MIN_LIGHT_PROGRESS) {
            savedLightProgress = progress;
            progress = MIN_LIGHT_PROGRESS;
        }

        showTip(progress + "%");
        saveBrightness(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags act; setProgress calls from syncLightProgress arrive with fromUser false
        // and are ignored.
        if (fromUser) {
            if (seekBar == lightSeekBar) {
                // Dragging the brightness bar while system brightness is on first switches it off,
                // so the manual value takes effect.
                if (GlobalValue.isSystemLight) {
                    toggleSystemLight();
                }
                setLightProgress(progress);
            } else if (seekBar == readProgressSeekBar) {
                setReadProgress(progress);
                pendingRefresh = false;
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
     * Any directionValue other than 1 shrinks the font, in steps of 2. With webFontSize 20, an
     * increase gives 22 unless 22 exceeds maximum_fontsize; in that case nothing changes and no
     * tip is shown.
     */
    protected void setFontSize(int directionValue) {
        int fontsize = GlobalValue.webFontSize;
        if (directionValue == 1) {
            fontsize += 2;
            if (fontsize > GlobalValue.maximum_fontsize) {
                return;
            }
        } else {
            fontsize -= 2;
            if (fontsize < GlobalValue.minimum_fontsize) {
                return;
            }
        }

        showTip(fontsize + "P");
        GlobalValue.setWebTextSize(fontsize);
        LocalSettingPreference.getInstance().setValue("FontSize", fontsize);

        // The hosting activity must be a BookReadActivity, or this cast fails.
        notifyReadingLayoutChanged((BookReadActivity) activity);
        pendingRefresh = false;
    }

    private void applyBrightness() {
        if (GlobalValue.isSystemLight) {
            SystemTool.setBrightness(activity, -1.0F);
        } else {
            if (GlobalValue.skinSetting == 1) {
                SystemTool.setBrightness(activity, GlobalValue.bgLightTypeNight);
            } else {
                SystemTool.setBrightness(activity, GlobalValue.bgLightType);
            }
        }
    }

    private void saveBrightness(int progress) {
        // Brightness is stored per skin: skinSetting 1 writes bgLightTypeNight under
        // "BGLightNight_new", any other value writes bgLightType under "BGLight_new".
        if (GlobalValue.skinSetting == 1) {
            GlobalValue.bgLightTypeNight = progress;
            SystemTool.setBrightness(activity, GlobalValue.bgLightTypeNight);
            LocalSettingPreference.getInstance().setValue("BGLightNight_new", GlobalValue.bgLightTypeNight);
        } else {
            GlobalValue.bgLightType = progress;
            LocalSettingPreference.getInstance().setValue("BGLight_new", GlobalValue.bgLightType);
            SystemTool.setBrightness(activity, GlobalValue.bgLightType);
        }
    }

    protected void onSkinChanged() {
    }

    protected void syncLightProgress() {
        int progress;
        if (GlobalValue.skinSetting == 1) {
            progress = GlobalValue.bgLightTypeNight;
        } else {
            progress = GlobalValue.bgLightType;
        }

        // Stored values at or below the floor were clamped, so the bar shows the raw value kept in
        // savedLightProgress instead. For example, a stored 10 with savedLightProgress 5 puts the
        // thumb at 5.
        if (progress <= MIN_LIGHT_PROGRESS) {
            progress = savedLightProgress;
        }
        lightSeekBar.setProgress(progress);
    }

    protected void setFontPanelVisible(boolean isShow) {
        LinearLayout lyPanel = fontPanel;
        // The XOR is true only when the current visibility differs from the request, so calls that
        // would change nothing skip the body.
        if (lyPanel.getVisibility() == VISIBLE ^ isShow) {
            int fontColor = unselectedColor;
            int drawableId = R.mipmap.mb_readmenu_font_size;

            if (isShow) {
                lyPanel.setVisibility(VISIBLE);
                indicator.setVisibility(VISIBLE);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                // With width 1080, the integer division gives a column of 216, so the margin is
                // 216 + 108 - indicatorOffset = 324 - indicatorOffset, the centre of the second of
                // five columns.
                float columnWith = getWidth() / 5;
                int leftMargin = (int) (columnWith + columnWith / 2 - this.indicatorOffset);
                lp.leftMargin = leftMargin;

                fontColor = selectedColor;
                drawableId = R.mipmap.mb_readmenu_font_size_sel;
            } else {
                lyPanel.setVisibility(GONE);
                indicator.setVisibility(GONE);
            }

            Drawable drawable = getContext().getResources().getDrawable(drawableId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
    }

    protected void setSecondaryPanelVisible(boolean isShow) {
        View lyPanel = secondaryPanel;
        if (lyPanel.getVisibility() == VISIBLE ^ isShow) {
            if (isShow) {
                lyPanel.setVisibility(VISIBLE);
            } else {
                lyPanel.setVisibility(GONE);
            }
        }
    }

    protected void setThemePanelVisible(boolean isShow) {
        // Opening the theme panel closes the other sub-panels and puts it in place of the bottom
        // bar.
        if (isShow) {
            setFontPanelVisible(false);
            setLightPanelVisible(false);
            setSecondaryPanelVisible(false);
            bottomPanel.setVisibility(GONE);

            themePanel.setVisibility(VISIBLE);
            buildThemeList();

            post(new Runnable() {
                public void run() {
                }
            });
        } else {
            // Hiding restores the bottom bar only if the theme panel was actually open, so
            // showMenu's hide call leaves the bar as it is.
            if (themePanel.getVisibility() == VISIBLE) {
                bottomPanel.setVisibility(VISIBLE);
                themePanel.setVisibility(GONE);
            }
        }
    }

    protected void setLightPanelVisible(boolean isShow) {
        TextView tv = lightTab;
        View lyPanel = lightPanel;
        if (lyPanel.getVisibility() == VISIBLE ^ isShow) {
            int fontColor = unselectedColor;
            int drawableId = R.mipmap.mb_readmenu_light;
            if (isShow) {
                lyPanel.setVisibility(VISIBLE);
                indicator.setVisibility(VISIBLE);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                // Centre of the overlay, the middle of five columns; with width 1080 and offset 0
                // the margin is 540.
                int leftMargin = getWidth() / 2 - this.indicatorOffset;
                lp.leftMargin = leftMargin;

                fontColor = selectedColor;
                drawableId = R.mipmap.mb_readmenu_light_sel;

                updateSeekBarColors();
            } else {
                lyPanel.setVisibility(GONE);
                indicator.setVisibility(GONE);
            }

            // Tab text colour and icon switch between their selected and unselected forms
            // together.
            tv.setTextColor(fontColor);

            Drawable drawable = getContext().getResources().getDrawable(drawableId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, drawable, null, null);
        }
    }

    protected void showTip(String tipMessage) {
        tipText.setText(tipMessage);
        tipText.setVisibility(View.VISIBLE);

        // Cancelling the pending hide first keeps a burst of tips visible until 1000 ms after the
        // last one.
        tipText.removeCallbacks(hideTipRunnable);
        tipText.postDelayed(hideTipRunnable, 1000);
    }

    protected Runnable hideTipRunnable = new Runnable() {

        @Override
        public void run() {
            tipText.setVisibility(View.INVISIBLE);
        }
    };

    protected void updateSeekBarColors() {
        Drawable d1 = lightSeekBar.getProgressDrawable();

        // Assumes the progress drawable is a LayerDrawable whose background layer is a
        // GradientDrawable; otherwise these casts throw.
        GradientDrawable GD = (GradientDrawable) ((LayerDrawable) d1)
                .findDrawableByLayerId(android.R.id.background);

        if (!GlobalValue.isSystemLight) {
            GD.setColor(getResources().getColor(R.color.readmenu_seek_bg_color1));
        } else {
            GD.setColor(getResources().getColor(R.color.readmenu_seek_bg_color2));
        }

        // The label's colour marks whether system brightness is on.
        int color = GlobalValue.isSystemLight
                ? getResources().getColor(R.color.readmenu_light_sys_sel)
                : getResources().getColor(R.color.readmenu_light_sys_unsel);

        systemLightLabel.setTextColor(color);
    }

    protected void updateFontButtons() {
        FontManager.getInstance().addListener(this);

        // The default button is highlighted when FontManager returns Typeface.DEFAULT, and the
        // other button otherwise; either button may be null.
        boolean isDefault = Typeface.DEFAULT == FontManager.getInstance().getTypeface(null);

        int enableColor = 0xffededed;
        int disableColor = 0xff7b7b7b;

        if (defaultFontButton != null) {
            defaultFontButton.setTextColor(isDefault ? enableColor : disableColor);
        }
        if (otherFontButton != null) {
            otherFontButton.setTextColor(isDefault ? disableColor : enableColor);
        }
    }

    protected void setReadProgress(int index) {

    }

    protected void setFontSize(boolean isAdd) {
        int fontsize = GlobalValue.webFontSize;
        if (isAdd) {
            fontsize += 2;
            if (fontsize > GlobalValue.maximum_fontsize) {
                return;
            }
        } else {
            fontsize -= 2;
            if (fontsize < GlobalValue.minimum_fontsize) {
                return;
            }
        }

        showTip(fontsize + "P");
        GlobalValue.setWebTextSize(fontsize);
        LocalSettingPreference.getInstance().setValue("FontSize", fontsize);

        notifyReadingLayoutChanged((BookReadActivity) activity);
        pendingRefresh = false;
    }

    /**
     * Does nothing if the controller or its ReadPageView is null.
     */
    public static void notifyReadingLayoutChanged(BookReadActivity context) {
        Log.d("========", "ReadMenuViewEx.notifyAllReadingPageLayout");
        NetReadingPageController controller = context.getPageController();
        if (controller != null) {
            ReadPageView readView = controller.getReadingView();
            if (readView != null) {
                readView.requestRelayout();
            }
        }
    }

    protected void buildThemeList() {
        // Thumbnails are built only once; later calls find children already present and do
        // nothing.
        if (themeContainer.getChildCount() == 0) {
            ReadMenuHelper themeManager = ReadMenuHelper.getInstance((Activity) getContext());
            ArrayList<Theme> themeList = themeManager.themeList;
            themeNormalDrawables = new Drawable[themeList.size()];
            themeSelectedDrawables = new Drawable[themeList.size()];

            for (int i = 0; i < themeList.size(); ++i) {
                Theme theme = themeList.get(i);

                themeNormalDrawables[i] = createThemeDrawable(theme.backgroundColor, false);
                themeSelectedDrawables[i] = createThemeDrawable(theme.backgroundColor, true);

                ImageView iv = new ImageView(getContext());
                iv.setTag(theme);
                iv.setOnClickListener(themeClickListener);
                // The thumbnail whose order equals dayThemeId gets the selected background and the
                // mark image.
                iv.setBackgroundDrawable(GlobalValue.dayThemeId == theme.order ? themeSelectedDrawables[i]
                        : themeNormalDrawables[i]);
                int width = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_width);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        width, width);
                // Every thumbnail after the first gets a left margin, which spaces them without a
                // leading gap.
                if (i > 0) {
                    lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_leftmargin);
                }

                if (GlobalValue.dayThemeId == theme.order) {
                    iv.setImageResource(R.mipmap.mb_theme_mark);
                }

                themeContainer.addView(iv, lp);
            }
        }
    }

    protected View.OnClickListener themeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag must be the Theme set in buildThemeList.
            Theme theme = (Theme) v.getTag();
            // With skinSetting 1, choosing a theme goes through toggleDayNight, which also
            // switches skinSetting to 2 and saves it; otherwise only the onSkinChanged hook runs.
            GlobalValue.dayThemeId = theme.order;
            if (GlobalValue.skinSetting == 1) {
                toggleDayNight();
            } else {
                onSkinChanged();
            }

            // Relies on child i matching drawable index i from buildThemeList; every child except
            // the clicked one is reset to normal with its mark cleared.
            for (int i = 0; i < themeContainer.getChildCount(); ++i) {
                ImageView iv = (ImageView) themeContainer.getChildAt(i);
                if (iv == v) {
                    iv.setBackgroundDrawable(themeSelectedDrawables[i]);
                    iv.setImageResource(R.mipmap.mb_theme_mark);
                } else {
                    iv.setBackgroundDrawable(themeNormalDrawables[i]);
                    iv.setImageBitmap(null);
                }
            }
        }
    };

    protected Drawable createThemeDrawable(int color, boolean isSel) {
        GradientDrawable[] drawables = new GradientDrawable[2];
        int corner = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_corner);
        int cornerPadding;
        if (isSel) {
            cornerPadding = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_corner_padding_sel);
        } else {
            cornerPadding = getResources().getDimensionPixelSize(R.dimen.theme_thumbnail_corner_padding);
        }

        // The outer layer is a rounded border in the selected or unselected colour. The inner
        // theme-colour layer is inset by cornerPadding on all sides with radius corner -
        // cornerPadding, so its curve stays concentric; corner 8 and padding 2 give an inner
        // radius of 6 inset by 2 px.
        int cornerColor = isSel ? 0xff1daec7 : 0xff383838;
        drawables[0] = new GradientDrawable();
        drawables[0].setColor(cornerColor);
        drawables[0].setCornerRadius(corner);
        drawables[1] = new GradientDrawable();
        drawables[1].setColor(color);
        drawables[1].setCornerRadius(corner - cornerPadding);

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(1, cornerPadding, cornerPadding, cornerPadding, cornerPadding);
        return layerDrawable;
    }

}
