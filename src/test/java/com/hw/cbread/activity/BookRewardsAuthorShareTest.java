package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.entity.BookRewardCheck;
import com.hw.cbread.entity.BookRewardInfo;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.recharge.activity.RechargeExchangActivity;

import cn.sharesdk.framework.ShareSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * A book's rewards, its author's page and sharing it, from the book's page as the bookstore opens
 * it (the author's page as the bookstore's author block opens it), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookRewardsAuthorShareTest {

    @Before
    public void setUp() {
        ReadingTestSupport.signInPastGuide();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
        BookPageSupport.forgetImages();
        ShareSDK.resetForTest();
    }

    @Test
    public void theFansRankAndTheRewardsListNewestFirst() throws Exception {
        BookDetailsActivity detail = BookPageSupport.openBook("1002");
        assertEquals("(3位粉丝)", detail.binding.fansText.getText().toString());
        assertNotNull(ReadingScreensSupport.findText(detail.binding.rewardLayout, "消费1300创币"));

        detail.binding.fansLayout.performClick();
        CheckBookRewardActivity fans = BookPageSupport.openNext(detail, CheckBookRewardActivity.class);
        List<?> rows = BookPageSupport.awaitRows(fans, 3);
        assertEquals("纸鸢迷", ((BookRewardCheck) rows.get(0)).getNick_name());
        assertEquals("1300", ((BookRewardCheck) rows.get(0)).getAmount());
        assertEquals("河滩晨雾", ((BookRewardCheck) rows.get(2)).getNick_name());

        AccountTestSupport.tapHeadRight(fans);
        BookRewardDetailActivity record = BookPageSupport.openNext(fans, BookRewardDetailActivity.class);
        rows = BookPageSupport.awaitRows(record, 4);
        assertEquals("河滩晨雾", ((BookRewardInfo) rows.get(0)).getUser_name());
        assertEquals("500", ((BookRewardInfo) rows.get(3)).getAmount());
    }

    @Test
    public void theRewardsListShowsItsSecondPage() throws Exception {
        BookDetailsActivity detail = BookPageSupport.openBook("1001");
        detail.binding.fansLayout.performClick();
        CheckBookRewardActivity fans = BookPageSupport.openNext(detail, CheckBookRewardActivity.class);
        AccountTestSupport.tapHeadRight(fans);
        BookRewardDetailActivity record = BookPageSupport.openNext(fans, BookRewardDetailActivity.class);
        BookPageSupport.awaitRows(record, 10);
        BookPageSupport.scrollToEnd(record);
        AccountTestSupport.await("the second page shown", () -> record.getItemHolder().getItemCount() == 12);
        assertEquals("北风", ((BookRewardInfo) record.getItemHolder().getItem(10)).getUser_name());
    }

    @Test
    public void aRewardOverTheBalanceOffersRechargeAndTakesNothing() throws Exception {
        BookDetailsActivity detail = BookPageSupport.openBook("1002");
        detail.binding.rewardText.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        TextView submit = reward.findViewById(R.id.dialog_book_reward_btn);
        assertEquals(detail.getString(R.string.reading_book_reward_recharge), submit.getText().toString());

        submit.performClick();
        Intent recharge = ReadingTestSupport.nextStarted(detail);
        assertEquals(RechargeExchangActivity.class, AccountTestSupport.openResolved(recharge).getClass());
        assertEquals(0, AccountTestSupport.userInfo().getMoney());
        AccountTestSupport.drainRequests();
        detail.binding.fansLayout.performClick();
        CheckBookRewardActivity fans = BookPageSupport.openNext(detail, CheckBookRewardActivity.class);
        assertEquals(3, BookPageSupport.awaitRows(fans, 3).size());
    }

    @Test
    public void theAuthorsPageListsTheirBooksAndOpensOne() throws Exception {
        AccountTestSupport.newAccount("读者");
        Intent intent = new Intent("android.intent.action.author_detail").putExtra("typename", "苏既白")
                .putExtra("typeid", "20002");
        AuthorDetailActivty author = (AuthorDetailActivty) AccountTestSupport.openResolved(intent);
        assertEquals("苏既白", ((TextView) author.findViewById(R.id.tvHeadTitle)).getText().toString());
        List<?> books = BookPageSupport.awaitRows(author, 1);
        assertEquals("北窗纸鸢", ((CommonBookInfo) books.get(0)).getBook_name());

        AccountTestSupport.await("the book shown", () -> ReadingScreensSupport.findText(author.getWindow().getDecorView(), "北窗纸鸢") != null);
        ReadingScreensSupport.tap(ReadingScreensSupport.findText(author.getWindow().getDecorView(), "北窗纸鸢"));
        Intent started = shadowOf(author).getNextStartedActivity();
        assertEquals("1002", started.getStringExtra("bookid"));
        BookDetailsActivity detail = (BookDetailsActivity) AccountTestSupport.openResolved(started);
        AccountTestSupport.await("the book's details", () -> detail.binding.bookNameText.getText().length() > 0);
        assertEquals("北窗纸鸢", detail.binding.bookNameText.getText().toString());
    }

    @Test
    public void sharingHandsTheBooksTitleAndLinkOn() throws Exception {
        BookDetailsActivity detail = BookPageSupport.openBook("1001");
        AccountTestSupport.tapHeadRight(detail);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        sheet.findViewById(R.id.tv_share_qq).performClick();
        List<Map<String, Object>> shares = ShareSDK.recordedSharesForTest();
        assertEquals(1, shares.size());
        assertEquals("《青石巷的雨》", shares.get(0).get("title"));
        assertEquals("http://m.reader.example/book/1001", shares.get(0).get("titleUrl"));
    }
}
