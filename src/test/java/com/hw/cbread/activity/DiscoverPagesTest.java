package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.hw.cbread.R;
import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.banner.command.CommandDispatcher;
import com.hw.cbread.conversation.activity.ConversationActivity;
import com.hw.cbread.conversation.entity.Dialogue;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.manager.ReadingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The discover tab's pages as the tab opens them (famous authors, meet a book, welfare), and a talk
 * book's conversation as a banner opens it, against the backend stand-in (world.jsonc).
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPagesTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("发现" + System.nanoTime() % 1000);
        home = AccountTestSupport.homeOn(R.id.rbWorld);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** Taps the discover tab's entry and opens the screen it starts. */
    private Activity openFromDiscover(int entry, String action) throws Exception {
        home.findViewById(R.id.loContent).findViewById(entry).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(action, started.getAction());
        return AccountTestSupport.openAnswered(started);
    }

    @Test
    public void famousAuthorsListOpensAnAuthorsPageWithTheirBooks() throws Exception {
        Activity famous = openFromDiscover(R.id.ly_famous, "android.intent.action.cbread_famous");
        Intent author = AccountTestSupport.tapRow(famous, "苏既白");
        assertEquals("20002", author.getStringExtra("typeid"));
        Activity page = AccountTestSupport.openAnswered(author);
        AccountTestSupport.assertShows(page.getWindow().getDecorView(), "苏既白", "(读者ID:20002)", "(1本)", "青春校园");
        Intent book = AccountTestSupport.tapRow(page, "北窗纸鸢");
        assertEquals("android.intent.action.cbread_bookdetail", book.getAction());
        assertEquals("1002", book.getStringExtra("bookid"));
    }

    @Test
    public void meetABookOffersTheStoresBooksAndOpensOne() throws Exception {
        Activity meet = openFromDiscover(R.id.ly_meetbook, "android.intent.action.cbread_meetbook");
        RecyclerView books = (RecyclerView) meet.findViewById(R.id.rv_meetbook);
        assertEquals(14, books.getAdapter().getItemCount());
        // The fewest readers first: the unread among these lead (1201 and on have none).
        List<String> names = List.of("青石巷的雨", "北窗纸鸢", "山中答问", "星河旅店");
        String first = null;
        for (String name : names) if (AccountTestSupport.shown(books, name) != null) first = name;
        Intent book = AccountTestSupport.tapRow(meet, first);
        assertEquals("android.intent.action.cbread_bookdetail", book.getAction());
        assertEquals(first.equals("星河旅店") ? "1201" : String.valueOf(1001 + names.indexOf(first)), book.getStringExtra("bookid"));
    }

    @Test
    public void welfareListsTheActivitiesAndOpensOnesPage() throws Exception {
        Activity welfare = openFromDiscover(R.id.ly_fulishe, "android.intent.action.cbread_welfare");
        Intent page = AccountTestSupport.tapRow(welfare, "书评征集：写书评赢好礼");
        assertEquals("android.intent.action.cbread_webview", page.getAction());
        assertEquals("http://m.bookstore.example/welfare/2", page.getStringExtra("linkurl"));
    }

    /** The lines the conversation shows so far. */
    @SuppressWarnings("unchecked")
    private static List<String> shownLines(ConversationActivity talk) throws Exception {
        Field shown = ConversationActivity.class.getDeclaredField("shownDialogues");
        shown.setAccessible(true);
        List<String> lines = new ArrayList<>();
        for (Dialogue d : (List<Dialogue>) shown.get(talk)) lines.add(d.getContent());
        return lines;
    }

    /** A tap on the dialogue list, as the reader's finger makes it. */
    private static void tapList(ConversationActivity talk) {
        View list = talk.findViewById(R.id.recyclerview);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 102, 0));
    }

    @Test
    public void talkBookOpenedAsABookOpensItsConversationAtItsChapter() throws Exception {
        shadowOf(home).clearNextStartedActivities();
        ReadingManager.openDefault(home, ReadingTestSupport.shelfReadInfo(1101, "夜行列车", 110102), null);
        Intent started = ReadingTestSupport.nextStarted(home);
        assertEquals("android.intent.action.cbread_conversation", started.getAction());
        ConversationActivity talk = (ConversationActivity) AccountTestSupport.openAnswered(started);
        AccountTestSupport.assertShows(talk.getWindow().getDecorView(), "第2章/共3章");
    }

    @Test
    public void talkBookFromABannerShowsItsLinesInOrderAndItsChaptersUpToASoldOne() throws Exception {
        BannerInfo banner = new BannerInfo();
        banner.setLink_type("8");
        banner.setBook_id("1101");
        CommandDispatcher.dispatch(home, banner);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_conversation", started.getAction());
        ConversationActivity talk = (ConversationActivity) AccountTestSupport.openAnswered(started);
        AccountTestSupport.assertShows(talk.getWindow().getDecorView(), "夜行列车", "第1章/共3章");

        // The first two lines come by themselves, the others one a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(List.of("深夜十一点，列车驶出站台。", "您好，请出示车票。"), shownLines(talk));
        for (int i = 0; i < 4; i++) tapList(talk);
        assertEquals(List.of("深夜十一点，列车驶出站台。", "您好，请出示车票。", "给，七号车厢十二号。",
                "这趟车要开一整夜，您是去看谁？", "去看一个很多年没见的人。"), shownLines(talk));

        // The chapter list from the menu, and the second chapter chosen there.
        talk.findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = (RecyclerView) menu.getContentView().findViewById(R.id.trm_recyclerview);
        items.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 400, 800);
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent chapters = shadowOf(talk).getNextStartedActivityForResult().intent;
        Activity list = AccountTestSupport.openAnswered(chapters);
        AccountTestSupport.tapRow(list, "第二章 停靠");
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals("110102", chosen.getStringExtra("chapterId"));
        shadowOf(talk).receiveResult(chapters, Activity.RESULT_OK, chosen);
        AccountTestSupport.drainRequests();
        AccountTestSupport.assertShows(talk.getWindow().getDecorView(), "第2章/共3章");

        // The third chapter is sold: its unlock panel asks to subscribe, which ends unpaid.
        talk.onNextChapterClick();
        AccountTestSupport.drainRequests();
        AccountTestSupport.assertShows(talk.getWindow().getDecorView(), talk.getString(R.string.chapter_money, "10"));
        talk.findViewById(R.id.btn_subscribe).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("余额不足！请充值", ShadowToast.getTextOfLatestToast());
        assertEquals("android.intent.action.cbread_recharge_money", shadowOf(talk).getNextStartedActivity().getAction());
    }
}
