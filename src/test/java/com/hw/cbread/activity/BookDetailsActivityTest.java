package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.gson.Gson;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.entity.RBookshelfEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.activity.BookReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * A book's details, started by their action as the bookstore starts them, against the backend
 * stand-in: the book's name and author, adding it to the shelf, and reading it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        ReadingTestSupport.signInPastGuide();
        AccountTestSupport.newAccount("书友");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    @Test
    public void showsTheBookPutsItOnTheShelfAndOpensTheReader() throws Exception {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail").putExtra("bookid", "1001");
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        final BookDetailsActivity detail = Robolectric.buildActivity(BookDetailsActivity.class, intent).setup().get();
        AccountTestSupport.await("the book's details", () -> detail.binding.bookNameText.getText().length() > 0);
        assertEquals("青石巷的雨", detail.binding.bookNameText.getText().toString());
        assertEquals("林晚舟 | 现代都市", detail.binding.authorText.getText().toString());

        detail.binding.addBookshelfButton.performClick();
        AccountTestSupport.await("the book on the shelf", () -> !detail.binding.addBookshelfButton.isEnabled());
        assertEquals("已在书架", detail.binding.addBookshelfButton.getText().toString());
        assertEquals("青石巷的雨", new TextHistoryDao(detail).getTextHistoryInfo("1001").getBook_name());
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.computeSign());
        params.put("devos", "1");
        RBookshelfEntity shelf = ApiFactory.create(ApiService.class).getBookshelf(params).execute().body().getContent();
        assertEquals(1001, shelf.getData().get(0).getBook_id());

        detail.binding.readLayout.performClick();
        Intent reader = ReadingTestSupport.nextStarted(detail);
        assertEquals(BookReadActivity.class.getName(), reader.getComponent().getClassName());
        ReadInfo readInfo = new Gson().fromJson(reader.getStringExtra(ReadingManager.READ_INFO), ReadInfo.class);
        assertEquals(1001, readInfo.getBook_id());
        assertEquals(100101, readInfo.getChapter_id());
    }
}
