package com.hw.cbread.reading.reader;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 阅读页状态栏
 * <p/>
 * Colours the status bar area of a translucent reading window with a view the bar's height at the
 * top of the decor view. The bar being enabled shows that view; the bar being shown takes the
 * window out of full screen, so the system status bar shows over it.
 */
public class StatusBarHelper {

    private final Activity activity;
    private final View barView;
    private final Config config;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
        this.config = new Config(activity);
        barView = new View(activity);
        barView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                config.getTopInset(false), Gravity.TOP));
        barView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(barView);
    }

    public Config getConfig() {
        return config;
    }

    public void setBarColor(int color) {
        barView.setBackgroundColor(color);
    }

    public void setBarEnabled(boolean enabled) {
        barView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setBarShown(boolean shown) {
        Window window = activity.getWindow();
        if (shown) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The heights of the system bars, read from the framework's dimensions.
     */
    public static class Config {
        private final int statusBarHeight;
        private final int actionBarHeight;

        Config(Activity activity) {
            Resources res = activity.getResources();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            actionBarHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }

        /**
         * @param withActionBar whether the action bar's height is added to the status bar's
         * @return the space the bars take at the top of the window, in pixels
         */
        public int getTopInset(boolean withActionBar) {
            return statusBarHeight + (withActionBar ? actionBarHeight : 0);
        }
    }
}
