package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens after a book: the chapter end, started by its action as the reader starts it at the
 * last chapter, shows the book's end and the other books of the backend stand-in; the whole-book
 * offers, started by their action as the bookshelf's offer starts them, list the books sold whole.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterEndAndWholeBookTest {
    @Before
    public void setUp() {
        ReadingTestSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    private static Intent resolved(Intent intent) {
        ResolveInfo target = ReadingTestSupport.signIn().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(intent.getAction(), target);
        return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    @Test
    public void chapterEndShowsTheBookAndOthersToReadOn() throws Exception {
        Intent intent = resolved(new Intent("android.intent.action.cbread_chapter_end").putExtra("bookid", "1003"));
        final TheLastChapterActivity end = Robolectric.buildActivity(TheLastChapterActivity.class, intent).setup().get();
        AccountTestSupport.await("the chapter end", () -> end.binding.authorName.getText().length() > 0);
        assertEquals("陈半溪", end.binding.authorName.getText().toString());
        assertEquals("已读到最新章节「第三章 夜话」，作者正在努力更新中", end.binding.leaveWordText.getText().toString());
        // The store's other books, three of them shown.
        assertEquals(3, end.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void wholeBookOffersListTheBooksSoldWhole() throws Exception {
        Intent intent = resolved(new Intent("android.intent.action.cbread_whole_book"));
        final WholeBookActivity offers = Robolectric.buildActivity(WholeBookActivity.class, intent).setup().get();
        final View root = offers.getWindow().getDecorView();
        AccountTestSupport.await("the offers", () -> ReadingScreensSupport.findText(root, "北窗纸鸢") != null);
        assertNull(ReadingScreensSupport.findText(root, "青石巷的雨"));
    }
}
