package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.my.activity.MineBuyActivity;
import com.hw.cbread.my.activity.PayRecordActivity;
import com.hw.cbread.my.entity.GiveRecordInfo;
import com.hw.cbread.my.entity.OrderRecodInfo;
import com.hw.cbread.my.ui.GiveRecordListFragment;
import com.hw.cbread.my.ui.OrderRecordListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The signed-in user's order and gift records, from the account balance page that the mine tab
 * opens, against the backend stand-in: a book's row opens its orders or gifts; reader02 has none of
 * voice books and comics, reader12's voice and comic orders (records.jsonc) open their chapters,
 * and its voice book's gifts, a comic's chapters bought and a comic's gifts page past the first ten.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftAndOrderRecordsTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
        UserSession.setUserId("10002");
        UserSession.setUserSignKey("a1b2c3d4e5f60002");
        UserSession.setUserFlag("1");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    private static Activity balancePage() throws Exception {
        return AccountTestSupport.openResolved(new Intent("android.intent.action.cbread_recharge"));
    }

    private static List<?> rows(Fragment list) throws Exception {
        Field rows = BaseListFragment.class.getDeclaredField("dataList");
        rows.setAccessible(true);
        return (List<?>) rows.get(list);
    }

    /** Lays the page out (a pager's page need not be) and taps the view showing the text. */
    private static void tapShown(View page, String text) throws Exception {
        AccountTestSupport.await(text + " shown", () -> {
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 800);
            return ReadingScreensSupport.findText(page, text) != null;
        });
        ReadingScreensSupport.tap(ReadingScreensSupport.findText(page, text));
    }

    /** reader12's 消费记录 on the tab (its novels' list, empty), then of the kind its title's menu offers, the book's row tapped: the record opened. */
    private static BaseRecyclerViewActivity<?, ?> reader12Record(int tab, int kind, String book) throws Exception {
        UserSession.setUserId("10012");
        UserSession.setUserSignKey("a1b2c3d4e5f60012");
        Activity balance = balancePage();
        AccountTestSupport.tap(balance.findViewById(R.id.tv_newrecharge_consume));
        PayRecordActivity records = BookPageSupport.openNext(balance, PayRecordActivity.class);
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        AccountTestSupport.drainRequests();
        AccountTestSupport.tap(records.findViewById(R.id.tv_title_text));
        AccountTestSupport.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(kind));
        ViewPager pages = (ViewPager) records.findViewById(R.id.tab_vp);
        tapShown(((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView(), book);
        return (BaseRecyclerViewActivity<?, ?>) AccountTestSupport.openResolved(shadowOf(records).getNextStartedActivity());
    }

    /** The 11th row the record's list shows once scrolled to the end of its first page. */
    private static GiveDetailInfo eleventhRow(BaseRecyclerViewActivity<?, ?> record) throws Exception {
        BookPageSupport.awaitRows(record, 10);
        BookPageSupport.scrollToEnd(record);
        AccountTestSupport.await("the second page shown", () -> record.getItemHolder().getItemCount() > 10);
        return (GiveDetailInfo) record.getItemHolder().getItem(10);
    }

    @Test
    public void aVoiceBooksGiftRecordListsTheGifts() throws Exception {
        BaseRecyclerViewActivity<?, ?> gifts = reader12Record(2, R.id.tv_vcbook, "北窗纸鸢（有声版）");
        assertEquals(VcGiveDetailActivity.class, gifts.getClass());
        assertEquals("2024-04-21 20:00:00", eleventhRow(gifts).getSubmit_time());
    }

    @Test
    public void aComicsChaptersBoughtShowTheirSecondPage() throws Exception {
        BaseRecyclerViewActivity<?, ?> orders = reader12Record(0, R.id.tv_cartoon, "海上邮差");
        assertEquals(CartoonOrderDetailActivity.class, orders.getClass());
        assertEquals("第2话", eleventhRow(orders).getChapter_name());
    }

    @Test
    public void aComicsGiftsShowTheirSecondPage() throws Exception {
        BaseRecyclerViewActivity<?, ?> gifts = reader12Record(2, R.id.tv_cartoon, "猫咪邮局");
        assertEquals(CartoonGiveDetailActivity.class, gifts.getClass());
        assertEquals("100", eleventhRow(gifts).getAmount());
    }

    @Test
    public void boughtChaptersAreListedByBookAndOpenTheirOrders() throws Exception {
        Activity balance = balancePage();
        balance.findViewById(R.id.tv_newrecharge_buy).performClick();
        MineBuyActivity buys = BookPageSupport.openNext(balance, MineBuyActivity.class);
        Fragment list = buys.getSupportFragmentManager().findFragmentById(R.id.loFragment);
        AccountTestSupport.await("the orders", () -> rows(list) != null && rows(list).size() == 1);
        OrderRecodInfo order = (OrderRecodInfo) rows(list).get(0);
        assertEquals("青石巷的雨", order.getBook_name());
        assertEquals("27", order.getPrice());

        tapShown(list.getView(), "青石巷的雨");
        OrderDetailActivity detail = (OrderDetailActivity) AccountTestSupport.openResolved(
                shadowOf(buys).getNextStartedActivity());
        List<?> chapters = BookPageSupport.awaitRows(detail, 2);
        assertEquals("第四章 旧信", ((GiveDetailInfo) chapters.get(0)).getChapter_name());
        assertEquals("15", ((GiveDetailInfo) chapters.get(0)).getPrice());
        assertEquals("第三章 梅花锁", ((GiveDetailInfo) chapters.get(1)).getChapter_name());
    }

    @Test
    public void voiceAndComicOrdersOpenTheirChapters() throws Exception {
        UserSession.setUserId("10012");
        UserSession.setUserSignKey("a1b2c3d4e5f60012");
        Activity balance = balancePage();
        balance.findViewById(R.id.tv_newrecharge_consume).performClick();
        PayRecordActivity records = BookPageSupport.openNext(balance, PayRecordActivity.class);
        Fragment list = ((FragmentActivity) records).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderRecordListFragment).findFirst().get();
        Object[][] kinds = {{R.id.tv_vcbook, "青石巷的雨（有声版）", VcOrderDetailActivity.class, "第三集 梅花锁"},
                {R.id.tv_cartoon, "灯塔少年", CartoonOrderDetailActivity.class, "第3话 风暴之夜"}};
        for (Object[] kind : kinds) {
            records.findViewById(R.id.tv_title_text).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById((Integer) kind[0]).performClick();
            AccountTestSupport.await("the orders", () -> !rows(list).isEmpty()
                    && kind[1].equals(((OrderRecodInfo) rows(list).get(0)).getBook_name()));
            tapShown(list.getView(), (String) kind[1]);
            Activity detail = AccountTestSupport.openResolved(shadowOf(records).getNextStartedActivity());
            assertEquals(kind[2], detail.getClass());
            List<?> chapters = BookPageSupport.awaitRows((BaseRecyclerViewActivity<?, ?>) detail, 1);
            assertEquals(kind[3], ((GiveDetailInfo) chapters.get(0)).getChapter_name());
        }
    }

    @Test
    public void giftsAreListedByBookAndNoneForVoiceBooksOrComics() throws Exception {
        Activity balance = balancePage();
        balance.findViewById(R.id.tv_newrecharge_consume).performClick();
        PayRecordActivity records = BookPageSupport.openNext(balance, PayRecordActivity.class);
        GiveRecordListFragment gifts = null;
        for (Fragment f : ((FragmentActivity) records).getSupportFragmentManager().getFragments()) {
            if (f instanceof GiveRecordListFragment) gifts = (GiveRecordListFragment) f;
        }
        GiveRecordListFragment list = gifts;
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AccountTestSupport.await("the gifts", () -> rows(list) != null && rows(list).size() == 1);
        assertEquals("山中答问", ((GiveRecordInfo) rows(list).get(0)).getBook_name());

        tapShown(list.getView(), "山中答问");
        Intent started = shadowOf(records).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_give_detail", started.getAction());
        GiveDetailActivity detail = (GiveDetailActivity) AccountTestSupport.openResolved(started);
        List<?> given = BookPageSupport.awaitRows(detail, 1);
        assertEquals("200", ((GiveDetailInfo) given.get(0)).getAmount());

        int[][] options = {{R.id.tv_vcbook, R.string.payrecord_vcbook_option}, {R.id.tv_cartoon, R.string.payrecord_cartoon_option}};
        for (int[] option : options) {
            records.findViewById(R.id.tv_title_text).performClick();
            PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(types.isShowing());
            types.getContentView().findViewById(option[0]).performClick();
            AccountTestSupport.drainRequests();
            assertEquals(records.getString(option[1]), ((TextView) records.findViewById(R.id.tv_title_text)).getText().toString());
            assertEquals(0, rows(list).size());
        }
    }
}
