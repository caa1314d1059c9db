package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ItemSameNameComicListBinding;
import com.hw.cbread.category.comic.activity.ComicReadActivity;
import com.hw.cbread.category.comic.activity.SameNameComicActivity;
import com.hw.cbread.category.comic.fragment.SameNameComicFragment;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.adapter.BaseBindingAdapter.BindingViewHolder;
import com.hw.cbread.database.DatabaseManager;
import com.hw.cbread.lib.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The comic screens of category/comic: the same-name comics list, a comic's page (as the reading
 * menu's comic item starts it, cbread_comic_detail) and its reader, which keeps its history in the
 * comic tables (ChapterDao, HistoryDao).
 */
@RunWith(RobolectricTestRunner.class)
public class ComicReaderTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("漫画读者");
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static String one(String sql, String arg) {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        try (Cursor c = db.rawQuery(sql, new String[]{arg})) {
            return c.moveToNext() ? c.getString(0) : null;
        } finally {
            db.closeDatabase();
        }
    }

    /** The comic's page, its read button tapped: the reader it starts. */
    private static ComicReadActivity openReader() throws Exception {
        Activity detail = AccountTestSupport.openResolved(
                new Intent("android.intent.action.cbread_comic_detail").putExtra("bookid", "3001"));
        AccountTestSupport.drainRequests();
        AccountTestSupport.assertShows(detail.getWindow().getDecorView(), "灯塔少年", "叶青禾", "阅读：860");
        detail.findViewById(R.id.rb_read).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        ComicReadActivity reader = Robolectric.buildActivity(ComicReadActivity.class, started).setup().get();
        AccountTestSupport.drainRequests();
        return reader;
    }

    private static int shownPages(ComicReadActivity reader) {
        ViewFlipper flipper = reader.findViewById(R.id.view_fliper);
        return ((RecyclerView) flipper.getCurrentView()).getAdapter().getItemCount();
    }

    private static String chapterName(ComicReadActivity reader) {
        return ((TextView) reader.findViewById(R.id.chapter_name)).getText().toString();
    }

    @Test
    public void sameNameComicsListTheMostReadFirstWithTheirNames() throws Exception {
        SameNameComicActivity screen = Robolectric.buildActivity(SameNameComicActivity.class).setup().get();
        AccountTestSupport.drainRequests();
        SameNameComicFragment hot = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if ("1".equals(f.getArguments().getString("comic_type"))) hot = (SameNameComicFragment) f;
        }
        assertNotNull(hot);
        SameNameComicFragment list = hot;
        AccountTestSupport.await("the most read comics", () -> list.getItemHolder() != null && list.getItemHolder().getItemCount() == 2);
        BaseBindingAdapter<?> adapter = list.getItemHolder();
        RecyclerView view = list.getView().findViewById(com.hw.cbread.R.id.recyclerview);
        BindingViewHolder row = (BindingViewHolder) adapter.onCreateViewHolder(view, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        ItemSameNameComicListBinding binding = (ItemSameNameComicListBinding) row.getBinding();
        assertEquals("灯塔少年", binding.bookName.getText().toString());
        assertEquals("第3话 风暴之夜", binding.lastUpdateChapter.getText().toString());
        assertEquals("阅读：860", binding.comicPlay.getText().toString());
    }

    @Test
    public void readerPagesOnSavesItsHistoryAndReopensThere() throws Exception {
        ComicReadActivity reader = openReader();
        assertEquals("第1话 守灯人", chapterName(reader));
        assertEquals(3, shownPages(reader));

        reader.findViewById(R.id.next).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("第2话 海鸟的信", chapterName(reader));
        assertEquals(2, shownPages(reader));
        // The chapter left is marked read.
        assertEquals("1", one("SELECT rd_status FROM ComicChapter WHERE chapter_id = ?", "300101"));

        reader.findViewById(R.id.iv_title_back).performClick();
        assertEquals(100, shadowOf(reader).getResultCode());
        assertEquals("300102", one("SELECT historychapter_id FROM ComicHistory WHERE book_id = ?", "3001"));

        ComicReadActivity reopened = openReader();
        assertEquals("第2话 海鸟的信", chapterName(reopened));
        assertEquals(2, shownPages(reopened));
    }

    @Test
    public void aPaidChapterGoesToThePurchaseView() throws Exception {
        ComicReadActivity reader = openReader();
        reader.findViewById(R.id.next).performClick();
        AccountTestSupport.drainRequests();
        reader.findViewById(R.id.next).performClick();
        AccountTestSupport.drainRequests();
        Intent purchase = shadowOf(reader).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_cartoon_read", purchase.getAction());
        assertEquals("300103", purchase.getStringExtra("chapterId"));
        assertEquals("第2话 海鸟的信", chapterName(reader));
    }
}
