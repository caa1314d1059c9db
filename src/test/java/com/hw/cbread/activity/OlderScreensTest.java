package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.TestActivity;
import com.hw.cbread.activitys.PersonalSetAboutActivity;
import com.hw.cbread.activitys.SystemSettingActivity;
import com.hw.cbread.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older version's small screens, which nothing in the app starts: TestActivity's genre tabs
 * and the older about and system settings screens.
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
}
