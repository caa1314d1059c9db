package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;

import com.hw.cbread.R;
import com.hw.cbread.creation.activity.CreationFirstActivity;
import com.hw.cbread.creation.activity.CreationSecondActivity;
import com.hw.cbread.creation.activity.MenageBookActivity;
import com.hw.cbread.creation.binding.ActivityCreationFirstBinding;
import com.hw.cbread.creation.binding.FragmentBookTagBinding;
import com.hw.cbread.creation.fragment.BookTagFragment;
import com.hw.cbread.creation.entity.MenageBookInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A new book from the creation screen's 创建 button: its title and intro (checked, the title free),
 * a cover, then its category and tags; the book is saved and shows in the author's list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBookTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void aNewBookIsSavedWithItsCoverCategoryAndTagsAndShowsInTheAuthorsList() throws Exception {
        Activity creation = CreationTestSupport.openCreationAsWriter();
        assertEquals("[雪落长安, 星河旧梦, 归舟记]", names(creation).toString());
        creation.findViewById(R.id.iv_title_create).performClick();
        CreationFirstActivity first = (CreationFirstActivity) CreationTestSupport.next(creation);
        ActivityCreationFirstBinding form = CreationTestSupport.binding(first, "binding");

        CreationTestSupport.submit(first);
        assertEquals("请输入作品标题", ShadowToast.getTextOfLatestToast());
        form.bookName.setText("雪落长安");
        CreationTestSupport.submit(first);
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        ((EditText) CreationTestSupport.binding(form, "description")).setText("一个关于远行与归来的故事。");
        CreationTestSupport.submit(first);
        assertEquals("书名已存在", ShadowToast.getTextOfLatestToast());

        String title = "新书" + System.nanoTime() % 100000;
        form.bookName.setText(title);
        form.rlCover.performClick();
        Intent pickCover = shadowOf(first).getNextStartedActivity();
        shadowOf(first).receiveResult(pickCover, Activity.RESULT_OK, new Intent().putExtra("absouble", coverFile()));
        CreationTestSupport.submit(first);
        CreationSecondActivity second = (CreationSecondActivity) CreationTestSupport.next(first);

        second.findViewById(R.id.tv_sort).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        AccountTestSupport.shown(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("古代言情", ((android.widget.TextView) second.findViewById(R.id.tv_sort)).getText().toString());
        BookTagFragment tags = (BookTagFragment) second.getSupportFragmentManager().findFragmentById(R.id.fl_book_tag);
        GridView others = ((FragmentBookTagBinding) CreationTestSupport.binding(tags, "binding")).otherGridView;
        assertEquals("穿越", others.getAdapter().getItem(1));
        others.performItemClick(others.getChildAt(1), 1, 1);
        AccountTestSupport.await("the tag moved", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return tags.getMyTags().contains("穿越");
        });
        CreationTestSupport.submit(second);
        AccountTestSupport.await("the saved book", second::isFinishing);

        Intent manage = shadowOf(second).getNextStartedActivity();
        assertEquals(MenageBookActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(title, manage.getStringExtra("bookname"));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

        Activity again = CreationTestSupport.openCreationAsWriter();
        List<String> names = names(again);
        assertEquals(title, names.get(names.size() - 1));
    }

    private static List<String> names(Activity creation) throws Exception {
        ArrayList<MenageBookInfo> books = CreationTestSupport.binding(creation, "bookList");
        List<String> names = new ArrayList<>();
        for (MenageBookInfo b : books) names.add(b.getBook_name());
        return names;
    }

    /** A picture as the crop screen leaves it. */
    private static String coverFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        Bitmap bitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(file.length() > 0);
        return file.getAbsolutePath();
    }
}
