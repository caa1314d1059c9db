package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.hw.cbread.R;
import com.hw.cbread.creation.activity.BookTagActivity;
import com.hw.cbread.creation.activity.CompileProductActivity;
import com.hw.cbread.creation.activity.ModifyIntroActivity;
import com.hw.cbread.creation.binding.ActivityCompliepreductBinding;
import com.hw.cbread.creation.binding.ActivityModifyIntroBinding;
import com.hw.cbread.creation.binding.FragmentBookTagBinding;
import com.hw.cbread.creation.binding.HeadMenagebookBinding;
import com.hw.cbread.creation.entity.BookCatalog;
import com.hw.cbread.creation.entity.MenageBookInfo;
import com.hw.cbread.creation.entity.NewBookInfo;
import com.hw.cbread.creation.fragment.BookCatalogFragment;
import com.hw.cbread.creation.fragment.BookTagFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * An author's book from the creation screen's 作品管理: its catalogue, and its details (作品信息)
 * edited: the intro, the tags and the cover, saved and shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageBookTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** The writer's first book's management screen, as 作品管理 opens it. */
    static Activity manageFirstBook() throws Exception {
        return manageBook(0);
    }

    /** The management screen of the writer's book at the index, as 作品管理 opens it. */
    static Activity manageBook(int index) throws Exception {
        Activity creation = CreationTestSupport.openCreationAsWriter();
        CreationTestSupport.selectBook(creation, index);
        creation.findViewById(R.id.megementbook).performClick();
        return CreationTestSupport.next(creation);
    }

    static BookCatalogFragment catalog(Activity manage) {
        ((FragmentActivity) manage).getSupportFragmentManager().executePendingTransactions();
        return (BookCatalogFragment) ((FragmentActivity) manage).getSupportFragmentManager().findFragmentById(R.id.fl_manage);
    }

    /** The details page the catalogue's header opens. */
    private static CompileProductActivity openDetails(Activity manage) throws Exception {
        HeadMenagebookBinding head = CreationTestSupport.binding(catalog(manage), "binding2");
        head.productText.performClick();
        return (CompileProductActivity) CreationTestSupport.next(manage);
    }

    @Test
    public void theBooksDetailsAreEditedSavedAndShownAgain() throws Exception {
        Activity manage = manageFirstBook();
        List<?> chapters = CreationTestSupport.binding(catalog(manage), "dataList");
        assertEquals(10, chapters.size());
        boolean tenth = false;
        for (Object c : chapters) tenth |= "第十章 重逢".equals(((BookCatalog) c).getChapter_name());
        assertTrue(tenth);

        CompileProductActivity details = openDetails(manage);
        ActivityCompliepreductBinding page = CreationTestSupport.binding(details, "binding");
        assertEquals("长安城的第一场雪里，她捡到了一封没有署名的信。", page.description.getText().toString());
        assertEquals("古风，", page.keyword.getText().toString());
        assertEquals("古代言情", page.categoryName.getText().toString());

        page.lyIntroduct.performClick();
        ModifyIntroActivity intro = (ModifyIntroActivity) CreationTestSupport.next(details);
        ActivityModifyIntroBinding introPage = CreationTestSupport.binding(intro, "binding");
        assertEquals("长安城的第一场雪里，她捡到了一封没有署名的信。", introPage.editIntroduct.getText().toString());
        introPage.editIntroduct.setText("雪夜长安，一封无名信。");
        CreationTestSupport.submit(intro);
        answer(details, intro);
        assertEquals("雪夜长安，一封无名信。", page.description.getText().toString());
        // The head bar's back hands the edited intro back too.
        page.lyIntroduct.performClick();
        ModifyIntroActivity back = (ModifyIntroActivity) CreationTestSupport.next(details);
        CreationTestSupport.<ActivityModifyIntroBinding>binding(back, "binding").editIntroduct.setText("雪夜长安，一封无名信牵出两代人的旧事。");
        AccountTestSupport.tapHeadBack(back);
        answer(details, back);

        page.lyLabel.performClick();
        BookTagActivity tagPage = (BookTagActivity) CreationTestSupport.next(details);
        BookTagFragment tags = (BookTagFragment) tagPage.getSupportFragmentManager().findFragmentById(R.id.fl_book_tag);
        GridView others = ((FragmentBookTagBinding) CreationTestSupport.binding(tags, "binding")).otherGridView;
        assertEquals("宫斗", others.getAdapter().getItem(2));
        others.performItemClick(others.getChildAt(2), 2, 2);
        AccountTestSupport.await("the tag moved", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return tags.getMyTags().contains("宫斗");
        });
        CreationTestSupport.submit(tagPage);
        answer(details, tagPage);
        assertEquals("悬疑，宫斗，", page.keyword.getText().toString());

        page.stateSwitch.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await("the book marked finished", page.stateSwitch::isSelected);

        page.modify.performClick();
        Intent pickCover = shadowOf(details).getNextStartedActivity();
        shadowOf(details).receiveResult(pickCover, Activity.RESULT_OK, new Intent().putExtra("absouble", picture()));
        CreationTestSupport.submit(details);
        AccountTestSupport.await("the saved details", details::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());

        Activity again = manageFirstBook();
        CompileProductActivity reopened = openDetails(again);
        ActivityCompliepreductBinding shown = CreationTestSupport.binding(reopened, "binding");
        assertEquals("雪夜长安，一封无名信牵出两代人的旧事。", shown.description.getText().toString());
        assertEquals("悬疑，宫斗，", shown.keyword.getText().toString());
        assertTrue("the book saved as finished", shown.stateSwitch.isSelected());
        NewBookInfo saved = CreationTestSupport.binding(reopened, "bookInfo");
        assertTrue(saved.getCover_url(), saved.getCover_url().endsWith("/2001-1.png"));
        MenageBookInfo listed = (MenageBookInfo) CreationTestSupport.<List<?>>binding(
                CreationTestSupport.openCreationAsWriter(), "bookList").get(0);
        assertTrue(listed.getCover_url().startsWith(saved.getCover_url() + "?"));
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void answer(Activity caller, Activity finished) throws Exception {
        assertTrue(finished.isFinishing());
        Intent started = new Intent(caller, finished.getClass());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "new-cover.jpg");
        Bitmap bitmap = Bitmap.createBitmap(90, 130, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF228844);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
