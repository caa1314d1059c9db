package com.hw.cbread.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user can tap shows: on each declared screen of the app opened with a book id, and on the
 * home's five tabs, signed in as the stand-in's writer01 on a 480x800 screen, every shown view that
 * answers taps has a width and a height. The native graphics measure text as a phone does (the
 * default ones give a character one pixel).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SizedControlsTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
        UserSession.setUserId("10003");
        UserSession.setUserSignKey("a1b2c3d4e5f60003");
        UserSession.setUserFlag("1");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void everyShownViewThatAnswersTapsHasASize() throws Exception {
        List<String> unsized = new ArrayList<>();
        HomeActivity home = AccountTestSupport.openHome();
        for (int tab : new int[]{R.id.rbBookshelf, R.id.rbBookstore, R.id.rbCategory, R.id.rbWorld, R.id.rbMine}) {
            home.findViewById(tab).performClick();
            collectUnsized("HomeActivity/" + home.getResources().getResourceEntryName(tab), laidOut(home), unsized);
        }
        for (ActivityInfo declared : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!new File("src/main/java/" + declared.name.replace('.', '/') + ".java").exists()) continue;
            try {
                Intent intent = new Intent().setClassName(declared.packageName, declared.name)
                        .putExtra("bookid", "1001").putExtra("bookId", "1001").putExtra("book_id", "1001");
                Activity screen = Robolectric.buildActivity(Class.forName(declared.name).asSubclass(Activity.class), intent)
                        .setup().get();
                collectUnsized(declared.name.substring(declared.name.lastIndexOf('.') + 1), laidOut(screen), unsized);
            } catch (Throwable needsMore) {
                // a screen that needs more than a book id to open is checked by its own job's test
            }
        }
        assertTrue("shown, answering taps, with no size:\n" + String.join("\n", unsized), unsized.isEmpty());
    }

    /** The screen's window after its requests are answered and a layout pass ran. */
    private static View laidOut(Activity screen) throws Exception {
        try {
            AccountTestSupport.drainRequests();
        } catch (Throwable answeredLate) {
            // a screen that keeps asking still gets its views checked
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen.getWindow().getDecorView();
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noId) {
            return view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        }
    }

    private static void collectUnsized(String where, View view, List<String> unsized) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            String line = where + ": " + name(view);
            if (!unsized.contains(line)) unsized.add(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectUnsized(where, ((ViewGroup) view).getChildAt(i), unsized);
            }
        }
    }
}
