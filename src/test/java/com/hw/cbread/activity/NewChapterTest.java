package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hw.cbread.creation.activity.AddNewChapterActivity;
import com.hw.cbread.creation.activity.AffirmChapterActivity;
import com.hw.cbread.creation.binding.AddChapterBinding;
import com.hw.cbread.creation.binding.HeadMenagebookBinding;
import com.hw.cbread.creation.entity.BookCatalog;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.view.activity.BookReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A new chapter from a book's catalogue (新建章节): numbered in Chinese numerals after the book's
 * chapters, checked, previewed in the reader as written, confirmed and published, then first in the
 * catalogue, once: publishing leaves no draft of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewChapterTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    @Test
    public void aNewChapterIsCheckedPreviewedConfirmedAndListed() throws Exception {
        Activity manage = ManageBookTest.manageFirstBook();
        HeadMenagebookBinding head = CreationTestSupport.binding(ManageBookTest.catalog(manage), "binding2");
        head.addChapterLayout.performClick();
        AddNewChapterActivity editor = (AddNewChapterActivity) CreationTestSupport.next(manage);
        AddChapterBinding page = CreationTestSupport.binding(editor, "binding");
        assertEquals("第一十一章", page.chapterText.getText().toString());

        page.titleEdit.setText("雪停");
        CreationTestSupport.submit(editor);
        assertEquals("请输入作品内容", ShadowToast.getTextOfLatestToast());
        page.contentEdit.setText("　　雪停的那天，城门开了，她终于等到了写信的人。");

        page.previewText.performClick();
        Intent[] reader = new Intent[1];
        AccountTestSupport.await("the preview in the reader", () -> {
            for (Intent i; (i = CreationTestSupport.started(editor)) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith(".BookReadActivity")) reader[0] = i;
            }
            return reader[0] != null;
        });
        BookReadActivity preview = ReadingTestSupport.openReader(reader[0]);
        ReadingTestSupport.awaitChapterShown(preview, -1);
        ChapterLocation shown = ReadingTestSupport.shownPlace(preview);
        assertEquals("雪停", shown.cacheName);
        assertTrue(shown.getLineText(), shown.getLineText().contains("雪停的那天，城门开了"));

        CreationTestSupport.submit(editor);
        AffirmChapterActivity confirm = (AffirmChapterActivity) CreationTestSupport.next(editor);
        assertTrue(CreationTestSupport.shown(confirm, "雪停") != null);
        CreationTestSupport.submit(confirm);
        AccountTestSupport.await("the published chapter", confirm::isFinishing);
        assertEquals("成功上传", ShadowToast.getTextOfLatestToast());

        shadowOf(editor).receiveResult(new Intent(editor, AffirmChapterActivity.class),
                shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        assertTrue(editor.isFinishing());
        shadowOf(manage).receiveResult(new Intent(manage, AddNewChapterActivity.class),
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        AccountTestSupport.await("the catalogue again", () -> {
            List<?> chapters = CreationTestSupport.binding(ManageBookTest.catalog(manage), "dataList");
            return !chapters.isEmpty() && "雪停".equals(((BookCatalog) chapters.get(0)).getChapter_name());
        });
        List<?> chapters = CreationTestSupport.binding(ManageBookTest.catalog(manage), "dataList");
        assertEquals("第十章 重逢", ((BookCatalog) chapters.get(1)).getChapter_name());
        assertEquals(1, ((BookCatalog) chapters.get(0)).getStatus());
    }

    /** The second book's: the editor, once published and stopped as Android stops it, keeps no draft. */
    @Test
    public void aPublishedChapterLeavesNoDraft() throws Exception {
        Activity manage = ManageBookTest.manageBook(1);
        HeadMenagebookBinding head = CreationTestSupport.binding(ManageBookTest.catalog(manage), "binding2");
        head.addChapterLayout.performClick();
        ActivityController<AddNewChapterActivity> editing =
                Robolectric.buildActivity(AddNewChapterActivity.class, CreationTestSupport.started(manage)).setup();
        AddChapterBinding page = CreationTestSupport.binding(editing.get(), "binding");
        page.titleEdit.setText("第二章 霜降");
        page.contentEdit.setText("　　霜降那夜，他把旧信烧了一半。");

        CreationTestSupport.submit(editing.get());
        AffirmChapterActivity confirm = (AffirmChapterActivity) CreationTestSupport.next(editing.get());
        CreationTestSupport.submit(confirm);
        AccountTestSupport.await("the published chapter", confirm::isFinishing);
        shadowOf(editing.get()).receiveResult(new Intent(editing.get(), AffirmChapterActivity.class),
                shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        assertTrue(editing.get().isFinishing());
        editing.pause().stop().destroy();
        shadowOf(manage).receiveResult(new Intent(manage, AddNewChapterActivity.class),
                shadowOf(editing.get()).getResultCode(), shadowOf(editing.get()).getResultIntent());

        List<String> named = new ArrayList<>();
        AccountTestSupport.await("the catalogue again", () -> {
            named.clear();
            for (Object c : CreationTestSupport.<List<?>>binding(ManageBookTest.catalog(manage), "dataList")) {
                if (((BookCatalog) c).getChapter_name().contains("霜降")) named.add(((BookCatalog) c).getChapter_name());
            }
            return !named.isEmpty();
        });
        assertEquals("[第二章 霜降]", named.toString());
    }
}
