package com.hw.cbread.reading.view.screen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens the reading screen pages between (help on the left, the pages on the right):
 * each child is a screen wide, the chosen screen is scrolled into view and its listener hears
 * which screen came and which went, and the scroll position is reported as it moves.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizonScrollLayoutTest {
    private HorizonScrollLayout layout;
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new HorizonScrollLayout(activity);
        layout.addView(new View(activity));
        layout.addView(new View(activity));
        layout.setDefaultScreen(1);
        activity.setContentView(layout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 320, 480);
        layout.setOnScrollListener(new HorizonScrollLayout.OnScrollListener() {
            @Override
            public void onScreenChanged(int curScreen, int oldScreen) {
                heard.add("screen " + oldScreen + "->" + curScreen);
            }
        });
        layout.setOnScrollPositionListenser(new HorizonScrollLayout.OnScrollPositionListener() {
            @Override
            public void onScrollPosition(int pageWidth, int pageHeight, int lastScrollX, int curScrollX,
                                         int lastScrollY, int curScrollY) {
                heard.add("at " + curScrollX + "/" + pageWidth);
            }
        });
    }

    @Test
    public void childrenAreScreensSideBySideStartingOnTheDefault() {
        assertEquals(1, layout.getCurScreen());
        assertEquals(320, layout.getScrollX());
        assertEquals(320, layout.getChildAt(1).getLeft());
        assertEquals(320, layout.getChildAt(0).getWidth());
    }

    @Test
    public void snapScrollsToTheScreenAndTellsWhenItGetsThere() throws Exception {
        layout.snapToScreen(0);
        assertEquals(0, layout.getCurScreen());
        ReadingTestSupport.await("the scroll ended", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return heard.contains("screen 1->0");
            }
        });

        assertEquals(0, layout.getScrollX());
        assertEquals("at 0/320", heard.get(heard.size() - 2));
    }

    @Test
    public void setJumpsAtOnceAndScreensOutsideTheChildrenAreClamped() {
        layout.setToScreen(5);

        assertEquals(1, layout.getCurScreen());
        assertEquals(0, heard.size());
        layout.setToScreen(-3);
        assertEquals(0, layout.getCurScreen());
        assertEquals(0, layout.getScrollX());
        assertEquals("[at 0/320, screen 1->0]", heard.toString());
    }
}
