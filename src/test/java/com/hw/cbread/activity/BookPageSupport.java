package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** What the tests of the screens a book's page opens share: the page itself and their lists. */
final class BookPageSupport {
    private BookPageSupport() {
    }

    /** A new account with its info saved, as the start leaves it, on the book's page as the bookstore opens it. */
    static BookDetailsActivity openBook(String bookId) throws Exception {
        AccountTestSupport.newAccount("书评测试");
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        Intent intent = new Intent("android.intent.action.cbread_bookdetail").putExtra("bookid", bookId);
        BookDetailsActivity detail = (BookDetailsActivity) AccountTestSupport.openResolved(intent);
        AccountTestSupport.await("the book's details", () -> detail.binding.bookNameText.getText().length() > 0);
        return detail;
    }

    /**
     * Forgets the images Glide holds, which would reach the next test's book page at once, before
     * its first layout (the page blurs the cover's drawing cache, which a view not yet laid out lacks).
     */
    static void forgetImages() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field appManager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        appManager.setAccessible(true);
        appManager.set(RequestManagerRetriever.get(), null);
    }

    /** The screen the given one starts next, built from its intent, of the class expected. */
    static <T extends Activity> T openNext(Activity from, Class<T> expected) throws Exception {
        Intent started = ReadingTestSupport.nextStarted(from);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** The rows a list screen holds (its adapter's data). */
    static List<?> rows(BaseRecyclerViewActivity<?, ?> screen) throws Exception {
        Field rows = BaseRecyclerViewActivity.class.getDeclaredField("dataList");
        rows.setAccessible(true);
        return (List<?>) rows.get(screen);
    }

    /** Waits until the list holds the given number of rows. */
    static List<?> awaitRows(BaseRecyclerViewActivity<?, ?> screen, int count) throws Exception {
        AccountTestSupport.await(count + " rows", () -> rows(screen) != null && rows(screen).size() == count);
        return rows(screen);
    }

    /** What the list does when it is scrolled to its last row: it loads more only where it offers more. */
    static void scrollToEnd(BaseRecyclerViewActivity<?, ?> screen) throws Exception {
        Field list = BaseRecyclerViewActivity.class.getDeclaredField("recyclerView");
        list.setAccessible(true);
        scrollToEnd((RefreshRecyclerView) list.get(screen));
    }

    /** The same for a list a fragment shows. */
    static void scrollToEnd(RefreshRecyclerView list) throws Exception {
        Field enabled = RefreshRecyclerView.class.getDeclaredField("loadMoreEnable");
        enabled.setAccessible(true);
        assertTrue("the list offers no more", enabled.getBoolean(list));
        Field listener = RefreshRecyclerView.class.getDeclaredField("onLoadMoreListener");
        listener.setAccessible(true);
        ((RefreshRecyclerView.OnLoadMoreListener) listener.get(list)).onLoadMore();
    }
}
