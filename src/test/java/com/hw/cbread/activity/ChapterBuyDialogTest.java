package com.hw.cbread.activity;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.customdialog.ChapterDialog;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.manager.BookReading;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.activity.BookReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying chapters, against the backend stand-in (user 10001 holds 520 创币): a sold chapter opened
 * from a book's details brings the subscribe dialog, a book sold only whole the whole-book dialog,
 * the reader's download item the batch-download dialog, each with the stand-in's prices; buying
 * answers unpaid (602), and the app asks the reader to recharge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChapterBuyDialogTest {
    private Activity detail;

    @Before
    public void setUp() throws Exception {
        ReadingTestSupport.signInPastGuide();
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        detail = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(detail);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    private static Dialog awaitChapterDialog() throws Exception {
        AccountTestSupport.await("the chapter dialog", () -> ShadowDialog.getLatestDialog() instanceof ChapterDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void awaitUnpaid() throws Exception {
        AccountTestSupport.await("the unpaid answer", () -> "余额不足，请充值后订阅...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void subscribeDialogShowsThePricesAndBuyingAnswersUnpaid() throws Exception {
        ReadingManager.openDefault(detail, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100103), new BookReading());
        final Dialog dialog = awaitChapterDialog();
        assertEquals("第三章 梅花锁", text(dialog, R.id.tv_buy_dialog_chapter_name));
        assertEquals("需支付: 12创币", text(dialog, R.id.tv_pay));
        assertEquals("账户余额: 520创币", text(dialog, R.id.tv_balance));
        assertEquals("订阅", text(dialog, R.id.bt_chapter_buy));

        dialog.findViewById(R.id.tv_batch).performClick();
        AccountTestSupport.await("the batch offers", () -> text(dialog, R.id.tv_chapter_name).contains("第三章 梅花锁"));
        assertEquals(4, ((ViewGroup) dialog.findViewById(R.id.gl_buy)).getChildCount());
        assertTrue(ReadingScreensSupport.findText(dialog.findViewById(R.id.gl_buy), "剩余100章") != null);

        dialog.findViewById(R.id.iv_back).performClick();
        dialog.findViewById(R.id.bt_chapter_buy).performClick();
        awaitUnpaid();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void batchBuyTappedBeforeTheOffersCameBuysTheChapterUnpaid() throws Exception {
        ReadingManager.openDefault(detail, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100103), new BookReading());
        final Dialog dialog = awaitChapterDialog();
        dialog.findViewById(R.id.tv_batch).performClick();
        assertTrue(dialog.findViewById(R.id.bt_chapter_buy).isShown());
        dialog.findViewById(R.id.bt_chapter_buy).performClick();
        awaitUnpaid();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void wholeBookDialogShowsTheBookPriceAndTurnsToRecharge() throws Exception {
        ReadingManager.openDefault(detail, ReadingTestSupport.shelfReadInfo(1002, "北窗纸鸢", 100204), new BookReading());
        final Dialog dialog = awaitChapterDialog();
        assertEquals("北窗纸鸢", text(dialog, R.id.tv_book_name));
        assertEquals("需支付: 300创币", text(dialog, R.id.tv_pay));
        assertEquals("价格: 3.0元", text(dialog, R.id.tv_money));
        assertEquals("原价: 5.0元", text(dialog, R.id.tv_original_money));

        dialog.findViewById(R.id.bt_buy).performClick();
        awaitUnpaid();
        AccountTestSupport.await("the recharge offer", () -> "余额不足，请充值".equals(text(dialog, R.id.bt_buy)));
    }

    @Test
    public void batchDownloadDialogFromTheReaderShowsTheOffers() throws Exception {
        ReadingManager.openDefault(detail, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100101), null);
        AccountTestSupport.await("the reader", () -> shadowOf(detail).peekNextStartedActivity() != null);
        BookReadActivity reader = ReadingTestSupport.openReader(shadowOf(detail).getNextStartedActivity());
        ReadingTestSupport.awaitChapterShown(reader, 100101);
        reader.showReadMenu(true);
        reader.findViewById(R.id.tv_reading_menu_download).performClick();
        final Dialog dialog = awaitChapterDialog();
        assertEquals("批量下载", text(dialog, R.id.tv_buy_dialog_book_name));
        assertEquals("确认下载", text(dialog, R.id.bt_chapter_buy));
        AccountTestSupport.await("the batch offers", () -> text(dialog, R.id.tv_chapter_name).contains("第三章 梅花锁"));
        assertEquals("账户余额: 520创币", text(dialog, R.id.tv_balance));
        assertEquals(4, ((ViewGroup) dialog.findViewById(R.id.gl_buy)).getChildCount());
    }
}
