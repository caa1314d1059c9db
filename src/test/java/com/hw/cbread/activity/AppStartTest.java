package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's start as Android makes it: the launcher the manifest declares, the welcome guide on the
 * first run, and on a later run the visitor registration against the backend stand-in, leading to
 * the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @SuppressWarnings("unchecked")
    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
        assertEquals(SplashActivity.class, screen);
        return Robolectric.buildActivity(screen, main).setup().get();
    }

    private static Activity open(Intent started) throws Exception {
        assertNotNull(started);
        Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The first run: the splash hands on to the guide, whose skip leads back to the splash. */
    private void runGuide() throws Exception {
        Activity splash = launch();
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity guide = open(guideIntent);
        assertTrue(guide.findViewById(R.id.tv_jump).performClick());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void firstRunShowsTheGuideAndItsSkipLeadsOn() throws Exception {
        runGuide();
    }

    @Test
    public void laterRunRegistersTheVisitorAndOpensHome() throws Exception {
        runGuide();

        Activity splash = launch();
        AccountTestSupport.await("home screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(!"0".equals(UserSession.getUserId()));

        Activity homeScreen = open(home);
        assertTrue(homeScreen instanceof HomeActivity);
        assertNotNull(homeScreen.findViewById(R.id.loContent));
    }
}
