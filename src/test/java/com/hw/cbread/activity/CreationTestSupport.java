package com.hw.cbread.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the author pages' tests share: reaching them from the mine tab, and their head bars and pickers. */
final class CreationTestSupport {

    /** The signed-in writer01 of the stand-in's seed, author 3 with the books of creation.jsonc. */
    static final String WRITER = "10003";
    static final String WRITER_KEY = "a1b2c3d4e5f60003";

    private CreationTestSupport() {
    }

    /** The home as SplashActivity leaves it for the signed-in user, on its 我的 tab. */
    static HomeActivity openMineTab() throws Exception {
        HomeActivity home = AccountTestSupport.openHome();
        home.findViewById(R.id.rbMine).performClick();
        AccountTestSupport.drainRequests();
        return home;
    }

    /** Taps the mine tab's 创作 item; the intent it starts. */
    static Intent tapCreation(HomeActivity home) {
        home.findViewById(R.id.loContent).findViewById(R.id.book_creation).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("the 创作 item started nothing", started);
        return started;
    }

    /** writer01 signed in, the creation screen opened from the mine tab, its books loaded. */
    static Activity openCreationAsWriter() throws Exception {
        UserSession.setUserId(WRITER);
        UserSession.setUserSignKey(WRITER_KEY);
        UserSession.setUserFlag("1");
        Activity creation = AccountTestSupport.openResolved(tapCreation(openMineTab()));
        AccountTestSupport.drainRequests();
        return creation;
    }

    /** The next screen the activity started, built as Android starts it, its requests answered. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from + " started nothing", intent);
        Activity next = AccountTestSupport.openResolved(intent);
        AccountTestSupport.drainRequests();
        return next;
    }

    /** Taps the head bar's right-hand word (submit, next step). */
    static void submit(Activity screen) throws Exception {
        screen.findViewById(R.id.tvHeadRight).performClick();
        AccountTestSupport.drainRequests();
    }

    /** Picks a row of the bottom list picker (ListPickerPopup) last shown. */
    static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no list picker shown", popup);
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_picker_items);
        list.performItemClick(null, position, position);
    }

    /** A screen's field, such as its data binding. */
    @SuppressWarnings("unchecked")
    static <T> T binding(Object screen, String field) throws Exception {
        Class<?> c = screen.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return (T) f.get(screen);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) throw e;
            }
        }
    }

    static View shown(Activity screen, String text) {
        return AccountTestSupport.shown(screen.getWindow().getDecorView(), text);
    }
}
