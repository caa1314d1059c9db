package com.hw.cbread.reading.view.activity;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.db.BookMarkDao;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.page.BasePageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Reading a book opened as the bookshelf opens it (ReadingManager.openDefault), against the backend
 * stand-in: the first page's text, turning pages by a tap on the page's right third and by the
 * volume key, the menu a tap in the middle shows, and its items: the bookmark is kept, the comment
 * item opens the book's comments, the share item's "加入书架" reports the book shelved and downloads its
 * free chapters.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookReadActivityTest {
    private BookReadActivity reader;

    @Before
    public void setUp() {
        ReadingTestSupport.signInPastGuide();
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    private int shownIndex() {
        return ReadingTestSupport.shownPlace(reader).getIndex();
    }

    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void awaitTurn(final int from) throws InterruptedException {
        ReadingTestSupport.await("the page turned", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return shownIndex() != from;
            }
        });
    }

    @Test
    public void showsTheFirstPageTurnsItAndRunsTheMenu() throws Exception {
        final Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(shelf);
        ReadingManager.openDefault(shelf, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100101), null);
        Intent started = ReadingTestSupport.nextStarted(shelf);
        reader = ReadingTestSupport.openReader(started);
        ReadingTestSupport.awaitChapterShown(reader, 100101);
        assertTrue(ReadingTestSupport.shownPlace(reader).getLineText().contains("三月的雨总是来得悄无声息"));
        assertFalse(reader.isMenuShowing());

        View page = null;
        ViewGroup pages = ReadingTestSupport.pages(reader);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof BasePageView) page = pages.getChildAt(i);
        }
        assertNotNull(page);
        int first = shownIndex();
        tap(page, page.getWidth() * 5 / 6f, page.getHeight() / 2f);
        awaitTurn(first);
        int second = shownIndex();
        assertTrue(second > first);
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        reader.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        awaitTurn(second);
        int third = shownIndex();
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        awaitTurn(third);
        assertEquals("one press of the volume key turns one page", second, shownIndex());
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        awaitTurn(second);
        assertEquals(first, shownIndex());

        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        assertTrue(reader.isMenuShowing());
        ViewGroup items = (ViewGroup) reader.findViewById(R.id.loBookMenus);
        assertEquals(3, items.getChildCount());
        items.getChildAt(0).performClick();
        assertFalse("the bookmark item hides the menu", reader.isMenuShowing());
        assertEquals(1, new BookMarkDao(reader).queryBookmarks(BOOK).size());

        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        items.getChildAt(1).performClick();
        Intent comments = shadowOf(reader).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_book_comment", comments.getAction());
        assertEquals(String.valueOf(BOOK), comments.getStringExtra("bookid"));
        assertNotNull(reader.getPackageManager().resolveActivity(comments, 0));

        items.getChildAt(2).performClick();
        PopupWindow popup = shadowOf(reader.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View menu = popup.getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        findText(menu, "加入书架").performClick();
        ReadingTestSupport.await("the book shelved", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return "添加书架成功".equals(ShadowToast.getTextOfLatestToast())
                        && ChapterCache.isChapterCached(reader, BOOK, 100102);
            }
        });
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found.isClickable() || !(found.getParent() instanceof View) ? found : (View) found.getParent();
                }
            }
        }
        return null;
    }
}
