package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.hw.cbread.R;
import com.hw.cbread.TestActivity;
import com.hw.cbread.activitys.PersonalSetAboutActivity;
import com.hw.cbread.activitys.SystemSettingActivity;
import com.hw.cbread.bookstore.WebViewSecondActivity;
import com.hw.cbread.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older version's screens that stand apart from its shelf and reader: TestActivity's genre
 * tabs, the older about and system settings screens, and the second web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void testActivityOpensOnTheSixthTabAndItsTextsSelectTabs() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.ac_tab_layout);
        assertEquals(7, tabs.getTabCount());
        assertEquals(5, tabs.getSelectedTabPosition());
        screen.findViewById(R.id.tv_down2).performClick();
        assertEquals(0, tabs.getSelectedTabPosition());
        screen.findViewById(R.id.tv_down1).performClick();
        assertEquals("悬疑", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void aboutShowsTheUpdateBadgeAndBackFirstClosesTheLicence() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cbread_preferences",
                Context.MODE_PRIVATE).edit().putBoolean("isLatestVersion", false).commit();
        PersonalSetAboutActivity about =
                Robolectric.buildActivity(PersonalSetAboutActivity.class).setup().get();
        assertEquals(View.VISIBLE,
                about.findViewById(R.id.iv_personal_settings_update_badge).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.rl_personal_set_about_detail).getVisibility());

        about.findViewById(R.id.rl_personal_set_about_license).performClick();
        assertEquals(View.VISIBLE, about.findViewById(R.id.rl_personal_set_about_detail).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.rl_personal_set_about_update).getVisibility());

        about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(about.isFinishing());
        assertEquals(View.VISIBLE, about.findViewById(R.id.rl_personal_set_about_update).getVisibility());
        about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(about.isFinishing());
    }

    @Test
    public void systemSettingsShowVersionAndClearTheWebCaches() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("isLoadHomeWebView", true).commit();
        File cached = new File(new File(app.getFilesDir(), "webcache"), "page.html");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();

        SystemSettingActivity settings =
                Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        AccountTestSupport.assertShows(settings.getWindow().getDecorView(), "系统设置",
                AppUtils.getVersionText(settings));
        assertEquals(View.GONE,
                settings.findViewById(R.id.iv_personal_settings_update_badge).getVisibility());

        settings.findViewById(R.id.rl_set_clear).performClick();
        assertFalse(cached.exists());
        assertFalse(app.getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE)
                .getBoolean("isLoadHomeWebView", true));
        settings.findViewById(R.id.tv_titlebar_back).performClick();
        assertTrue(settings.isFinishing());
    }

    /** As the older shelf opens its records: the page's URL and the bar's title as extras. */
    @Test
    public void secondWebScreenLoadsItsPageAndFindsItsViewsByTheirGivenNumbers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewSecondActivity.class);
        intent.putExtra("url", "http://api.novelshelf.example/index.php/index/buy/userid/7");
        intent.putExtra("title", "充值记录");
        WebViewSecondActivity screen =
                Robolectric.buildActivity(WebViewSecondActivity.class, intent).setup().get();
        WebView page = ((PullToRefreshWebView) screen
                .findViewById(R.id.pull_refresh_webview)).getRefreshableView();
        assertEquals("http://api.novelshelf.example/index.php/index/buy/userid/7",
                shadowOf(page).getLastLoadedUrl());
        // The screen's top image is looked up as 2131099921 (0x7f060111), while the HMS dialogs
        // look theirs up under the HMS R class's 0x7f0e ids: both find their views.
        assertTrue(screen.findViewById(2131099921) instanceof ImageView);
        View progress = View.inflate(screen, com.huawei.android.hms.base.R.layout.hms_download_progress, null);
        assertTrue(progress.findViewById(com.huawei.android.hms.base.R.id.download_info_progress)
                instanceof ProgressBar);

        screen.findViewById(R.id.button_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
