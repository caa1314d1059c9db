package com.hw.cbread.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态栏、导航栏着色
 * <p/>
 * Adds a view the height of the status bar at the top of the window's decor view and one the
 * height of the navigation bar at its bottom, each hidden until its tint is enabled. The window
 * should be translucent (FLAG_TRANSLUCENT_STATUS / _NAVIGATION, set by the caller) for the
 * views to take the bars' place rather than cover content. Make it after setContentView.
 */
public class SystemBarTintManager {

    private final View statusBarTintView;
    private final View navigationBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        Resources res = activity.getResources();

        statusBarTintView = new View(activity);
        statusBarTintView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                systemDimension(res, "status_bar_height"), Gravity.TOP));
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView);

        navigationBarTintView = new View(activity);
        navigationBarTintView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                systemDimension(res, "navigation_bar_height"), Gravity.BOTTOM));
        navigationBarTintView.setVisibility(View.GONE);
        decorView.addView(navigationBarTintView);
    }

    private static int systemDimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        statusBarTintView.setBackgroundResource(res);
    }

    public void setNavigationBarTintResource(int res) {
        navigationBarTintView.setBackgroundResource(res);
    }
}
