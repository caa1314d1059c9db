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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A new chapter from a book's catalogue (新建章节): numbered in Chinese numerals after the book's
 * chapters, checked, previewed in the reader, confirmed and published, then first in the catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class NewChapterTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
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
}
