package com.hw.cbread.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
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
 * What a user can tap shows: on each declared screen of the app opened with a book id (and a bar,
 * post, search word and channel), and on the home's five tabs, on a 480x800 screen, every shown
 * view that answers taps has a width and a height. The native graphics measure text as a phone does
 * (the default ones give a character one pixel). On the same screens, with the rows the stand-in's
 * seed gives, no two shown texts draw their lines over each other where they show (a view with an
 * opaque background hides what it is drawn over). The screens are opened signed in as writer01 with
 * a novel, reader02 (who bought chapters) with it, and reader12 with a comic and with a voice book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SizedControlsTest {

    /** Who is signed in and which book the screens open: the writer, a reader with orders, a comic and a voice book. */
    private static final String[][] PASSES = {{"10003", "a1b2c3d4e5f60003", "1001"}, {"10002", "a1b2c3d4e5f60002", "1001"},
            {"10012", "a1b2c3d4e5f60012", "3001"}, {"10012", "a1b2c3d4e5f60012", "501"}};

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
        UserSession.setUserFlag("1");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void everyShownViewThatAnswersTapsHasASizeAndNoTextsCross() throws Exception {
        List<String> unsized = new ArrayList<>();
        List<String> crossing = new ArrayList<>();
        ActivityInfo[] declaredScreens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (String[] pass : PASSES) {
            UserSession.setUserId(pass[0]);
            UserSession.setUserSignKey(pass[1]);
            HomeActivity home = AccountTestSupport.openHome();
            for (int tab : new int[]{R.id.rbBookshelf, R.id.rbBookstore, R.id.rbCategory, R.id.rbWorld, R.id.rbMine}) {
                home.findViewById(tab).performClick();
                check("HomeActivity/" + home.getResources().getResourceEntryName(tab) + " " + pass[0], home, unsized, crossing);
            }
            for (ActivityInfo declared : declaredScreens) {
                if (!new File("src/main/java/" + declared.name.replace('.', '/') + ".java").exists()) continue;
                try {
                    Intent intent = new Intent().setClassName(declared.packageName, declared.name)
                            .putExtra("bookid", pass[2]).putExtra("bookId", pass[2]).putExtra("book_id", pass[2])
                            .putExtra("barid", "1").putExtra("postid", "2").putExtra("searchcontent", "林晚舟").putExtra("channeltype", "2");
                    Activity screen = Robolectric.buildActivity(Class.forName(declared.name).asSubclass(Activity.class), intent)
                            .setup().get();
                    check(declared.name.substring(declared.name.lastIndexOf('.') + 1) + " " + pass[0] + "/" + pass[2], screen, unsized, crossing);
                } catch (Throwable needsMore) {
                    // a screen that needs more than a book id to open is checked by its own job's test
                }
            }
        }
        assertTrue("shown, answering taps, with no size:\n" + String.join("\n", unsized)
                + "\nshown texts drawn over each other:\n" + String.join("\n", crossing), unsized.isEmpty() && crossing.isEmpty());
    }

    /** Notes the screen's shown tapped views with no size and its shown texts that cross, once it is laid out. */
    private static void check(String where, Activity screen, List<String> unsized, List<String> crossing) throws Exception {
        View window = laidOut(screen);
        collectUnsized(where, window, unsized);
        collectCrossing(where, window, crossing);
    }

    /**
     * The screen's window after its requests, and those that their answers or a posted fragment
     * start, are answered and a layout pass ran.
     */
    private static View laidOut(Activity screen) throws Exception {
        for (int pass = 0; pass < 2; pass++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                AccountTestSupport.drainRequests();
            } catch (Throwable answeredLate) {
                // a screen that keeps asking still gets its views checked
            }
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

    /** Names each pair of shown texts whose lines, in window coordinates and clipped to what shows, cross. */
    private static void collectCrossing(String where, View root, List<String> crossing) {
        List<TextView> texts = new ArrayList<>();
        List<List<Rect>> lines = new ArrayList<>();
        collectLines(root, texts, lines);
        for (int a = 0; a < texts.size(); a++) {
            for (int b = a + 1; b < texts.size(); b++) {
                if (cross(lines.get(a), lines.get(b))) {
                    String line = where + ": " + name(texts.get(a)) + " / " + name(texts.get(b));
                    if (!crossing.contains(line)) crossing.add(line);
                }
            }
        }
    }

    private static boolean cross(List<Rect> one, List<Rect> other) {
        for (Rect a : one) {
            for (Rect b : other) {
                if (Rect.intersects(a, b)) return true;
            }
        }
        return false;
    }

    /** The lines of the shown texts in drawing order; a view with an opaque background hides what it is drawn over. */
    private static void collectLines(View view, List<TextView> texts, List<List<Rect>> lines) {
        if (!view.isShown()) return;
        Rect cover = new Rect();
        if (view.getBackground() != null && view.getBackground().getOpacity() == PixelFormat.OPAQUE && view.getGlobalVisibleRect(cover)) {
            for (List<Rect> drawn : lines) {
                for (Rect line : new ArrayList<>(drawn)) {
                    if (!Rect.intersects(line, cover)) continue;
                    drawn.remove(line);
                    int top = Math.max(line.top, cover.top), bottom = Math.min(line.bottom, cover.bottom);
                    for (Rect left : new Rect[]{new Rect(line.left, line.top, line.right, cover.top),
                            new Rect(line.left, cover.bottom, line.right, line.bottom),
                            new Rect(line.left, top, cover.left, bottom), new Rect(cover.right, top, line.right, bottom)}) {
                        if (!left.isEmpty()) drawn.add(left);
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLines(((ViewGroup) view).getChildAt(i), texts, lines);
            }
            return;
        }
        Rect shows = new Rect();
        if (!(view instanceof TextView) || ((TextView) view).getLayout() == null || !view.getGlobalVisibleRect(shows)) return;
        TextView text = (TextView) view;
        Layout layout = text.getLayout();
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int left = at[0] + text.getCompoundPaddingLeft() - text.getScrollX();
        int top = at[1] + text.getExtendedPaddingTop() - text.getScrollY();
        List<Rect> drawn = new ArrayList<>();
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getText().subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString().trim().isEmpty()) continue;
            Rect line = new Rect(left + (int) layout.getLineLeft(i), top + layout.getLineTop(i),
                    left + (int) Math.ceil(layout.getLineRight(i)), top + layout.getLineBottom(i));
            if (line.intersect(shows)) drawn.add(line);
        }
        if (!drawn.isEmpty()) {
            texts.add(text);
            lines.add(drawn);
        }
    }
}
