package com.hw.cbread.reading.controller;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.customdialog.listener.IChapterDialogListener;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.IBookReading;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.screen.ReadPageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Reading on from the last free chapter of book 1001 into chapter 100103, which is sold for 12
 * 创币: the stand-in answers it unbought, the reader hands it to the IBookReading its caller
 * gave (the purchase path: BookReading asks BuyApi and opens the subscribe dialog), and when the
 * subscribe dialog's callback buys it, the stand-in answers unpaid and the reader says the
 * balance is too low. The IBookReading here records the hand-over and confirms like the
 * subscribe dialog does, which comes with the dialogs themselves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnpaidChapterTest {

    /** Records the hand-over; a static field, because the reader gets it through an intent. */
    static class Purchase implements IBookReading {
        static IChapterDialogListener listener;
        static ReadInfo readInfo;
        static ChapterInfo chapter;

        @Override
        public void onSubjectFailure(IChapterDialogListener dialogListener, Context context, ReadInfo info,
                                     ChapterInfo chapterInfo) {
            if (info.getRead_flag() == 2) {
                listener = dialogListener;
                readInfo = info;
                chapter = chapterInfo;
            }
        }

        @Override
        public void onInterrupt(Context context, int bookid, int chapterid, int chapterIndex, int charIndexInChapter,
                                String text, float chapterProgress, int segmentid, String chapterName) {
        }

        @Override
        public boolean onReadActFinish(Context context, int bottomHeight, BookData bookData) {
            return false;
        }
    }

    @Before
    public void setUp() {
        ReadingTestSupport.signIn();
        Purchase.listener = null;
        Purchase.readInfo = null;
        Purchase.chapter = null;
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    @Test
    public void soldChapterGoesToThePurchasePathAndBuyingItAnswersUnpaid() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(detail);
        ReadingManager.openDefault(detail, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100102), new Purchase());
        Intent started = ReadingTestSupport.nextStarted(detail);
        final BookReadActivity reader = ReadingTestSupport.openReader(started);
        ReadingTestSupport.awaitChapterShown(reader, 100102);

        for (int i = 0; i < 8 && Purchase.chapter == null; i++) {
            final int before = ReadingTestSupport.shownPlace(reader).getIndex();
            ReadingTestSupport.pages(reader).turnPageNext();
            ReadingTestSupport.await("a page turned or the sold chapter handed over", new ReadingTestSupport.Condition() {
                @Override
                public boolean met() {
                    return Purchase.chapter != null || ReadingTestSupport.shownPlace(reader).getIndex() != before;
                }
            });
        }
        assertNotNull("the sold chapter reached the purchase path", Purchase.chapter);
        assertEquals(100103, Purchase.chapter.getChapter_id());
        assertEquals(1, Purchase.chapter.getIs_buy());
        assertEquals(12, Purchase.chapter.getPrice());
        assertEquals(520, Purchase.chapter.getUser_money());
        assertEquals("", Purchase.chapter.getChapter_content());
        ChapterLocation place = ReadingTestSupport.shownPlace(reader);
        assertEquals(100102, place.getChapterId());

        ReadPageView pages = ReadingTestSupport.pages(reader);
        Purchase.chapter.setIs_buy(1);
        Purchase.listener.onCallBack(Purchase.chapter);
        ReadingTestSupport.await("the purchase answered", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("余额不足，请充值后订阅...", ShadowToast.getTextOfLatestToast());
        assertEquals(100102, pages.getBookSegment().getChapterId());
    }
}
