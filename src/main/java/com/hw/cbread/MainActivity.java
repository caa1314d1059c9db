/*
 * Hosts a full-screen screen with two buttons that show or hide a reading-menu overlay. onCreate
 * builds a MainView_ in code, stretches it over the root layout and starts with the menu hidden.
 * showReadMenu and hideReadMenu keep the overlay's visibility, full-screen mode and system bar
 * tinting in step, and isReadMenuShown reads that visibility back. onResume reapplies the same
 * state. systemBarTint is created in setupSystemBars and must exist before show or hide runs.
 */
package com.hw.cbread;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.hw.cbread.utils.SystemBarTintManager;
import com.hw.cbread.utils.SystemTool;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout rootLayout;

    Button openButton;

    Button closeButton;

    private MainView_ mainView = null;
    private SystemBarTintManager systemBarTint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        rootLayout = (RelativeLayout) findViewById(R.id.ly_main);
        openButton = (Button) findViewById(R.id.btn_open);
        closeButton = (Button) findViewById(R.id.btn_close);

        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        setupSystemBars();

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // These two flags let the window draw across the whole screen, including behind the status
        // and navigation bars; MainView pads itself by the bar heights to compensate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Built in code with null attributes, so no layout inflater calls onFinishInflate; it is
        // called by hand once the view is attached below.
        mainView = new MainView_(this, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(params);
        rootLayout.addView(mainView);
        mainView.onFinishInflate();

        SystemTool.setFullScreenMode(this, true);
        hideReadMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplying the current state restores full-screen mode and bar tints on return to the
        // activity; full screen is on exactly when the menu is hidden.
        boolean bShow = isReadMenuShown();
        if (bShow) {
            showReadMenu(false);
        } else {
            hideReadMenu();
        }
        SystemTool.setFullScreenMode(this, !isReadMenuShown());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open:
                showReadMenu(true);
                break;
            case R.id.btn_close:
                hideReadMenu();
                break;
        }
    }

    /**
     * Needs mainView from onCreate; GONE and INVISIBLE both count as hidden.
     */
    public boolean isReadMenuShown() {
        return mainView.getVisibility() == View.VISIBLE;
    }

    public void showReadMenu(boolean isMenuKey) {
        Log.d("========", "BookReadActivity.showReadMenu");
        SystemTool.setFullScreenMode(this, false);
        mainView.setVisibility(View.VISIBLE);
        systemBarTint.setStatusBarTintEnabled(true);
        systemBarTint.setNavigationBarTintEnabled(true);

        mainView.showMenu();
    }

    public boolean hideReadMenu() {
        mainView.setVisibility(View.GONE);
        SystemTool.setFullScreenMode(this, true);
        systemBarTint.setStatusBarTintEnabled(false);
        systemBarTint.setNavigationBarTintEnabled(false);

        // Always reports false to callers.
        return false;
    }

    private void setupSystemBars() {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat (API 19), hence the version check and
        // the TargetApi annotation on setTranslucentStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBar(true);
        }
        systemBarTint = new SystemBarTintManager(this);
        systemBarTint.setStatusBarTintResource(R.color.read_theme_color);
        systemBarTint.setNavigationBarTintResource(R.color.read_theme_color);
    }

    @TargetApi(19)
    private void setTranslucentStatusBar(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only this bit and leaves the other window flags untouched, then writes
        // the attributes back so the window applies them.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
