package com.hw.cbread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.hw.cbread.whole.GlobalValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MainActivity's reading-menu screen: its open and close buttons show and hide MainView's menu,
 * leaving and entering full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainViewScreenTest {

    @Test
    public void openAndCloseShowAndHideTheReadingMenu() {
        GlobalValue.skinSetting = 2;
        MainActivity_ screen = Robolectric.buildActivity(MainActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class)).setup().get();
        View menu = ((ViewGroup) screen.findViewById(R.id.ly_main)).getChildAt(0);
        View bottomBar = screen.findViewById(R.id.lyButtonMenu);
        // The screen opens with the menu hidden, in full screen.
        assertEquals(View.GONE, menu.getVisibility());
        assertTrue(isFullScreen(screen));

        screen.findViewById(R.id.btn_open).performClick();
        screen.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        assertFalse(bottomBar.isShown());
        assertTrue(isFullScreen(screen));

        screen.findViewById(R.id.btn_open).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(bottomBar.isShown());
        assertTrue(screen.findViewById(R.id.ly_reading_menu_back).isShown());
        assertFalse(screen.findViewById(R.id.lyFont).isShown());
        assertEquals("夜间", ((TextView) screen.findViewById(R.id.tv_reading_menu_daynight)).getText().toString());
        assertFalse(isFullScreen(screen));

        screen.findViewById(R.id.btn_close).performClick();
        assertFalse(bottomBar.isShown());
    }

    private static boolean isFullScreen(MainActivity_ screen) {
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
