package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.my.activity.MineBuyActivity;
import com.hw.cbread.my.activity.PayRecordActivity;
import com.hw.cbread.my.activity.RechargeRecordActivity;
import com.hw.cbread.my.entity.GiveRecordInfo;
import com.hw.cbread.my.entity.OrderRecodInfo;
import com.hw.cbread.my.entity.RechargeRecordInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The records the account page opens for reader01 (the stand-in's records.jsonc): recharges, with
 * their second page; purchases; and the consume records' tabs of purchases, whole books and gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
        UserSession.setUserId("10001");
        UserSession.setUserSignKey("a1b2c3d4e5f60001");
        UserSession.setUserFlag("1");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** The account page (cbread_recharge, as the mine tab opens it) and the screen its button starts. */
    private static Activity fromAccountPage(int button) throws Exception {
        Activity account = AccountTestSupport.openResolved(new Intent("android.intent.action.cbread_recharge"));
        AccountTestSupport.drainRequests();
        account.findViewById(button).performClick();
        Intent started = shadowOf(account).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        AccountTestSupport.drainRequests();
        return screen;
    }

    private static List<?> rows(Class<?> owner, Object list) throws Exception {
        Field rows = owner.getDeclaredField("dataList");
        rows.setAccessible(true);
        return (List<?>) rows.get(list);
    }

    private static List<String> books(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            names.add(row instanceof OrderRecodInfo ? ((OrderRecodInfo) row).getBook_name() + " " + ((OrderRecodInfo) row).getPrice()
                    : ((GiveRecordInfo) row).getBook_name());
        }
        return names;
    }

    /** Lays a view out on a phone-sized screen, as the window does. */
    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    @Test
    public void rechargeRecordsPageOnToTheLastTwo() throws Exception {
        Activity records = fromAccountPage(R.id.tv_newrecharge_record);
        assertEquals(RechargeRecordActivity.class, records.getClass());
        AccountTestSupport.await("the first page", () -> rows(BaseRecyclerViewActivity.class, records).size() == 10);
        RechargeRecordInfo first = (RechargeRecordInfo) rows(BaseRecyclerViewActivity.class, records).get(0);
        assertEquals("30", first.getNumber());
        assertEquals("2024-05-28 10:00:00", first.getResult_date());

        View list = records.findViewById(R.id.recyclerview);
        layOut(list, 300);
        list.scrollBy(0, 100000);
        AccountTestSupport.await("the second page", () -> rows(BaseRecyclerViewActivity.class, records).size() == 12);
        RechargeRecordInfo last = (RechargeRecordInfo) rows(BaseRecyclerViewActivity.class, records).get(11);
        assertEquals("2024-04-08 10:00:00", last.getResult_date());
    }

    /** reader02 has recharged nothing: the records say so (the empty page gives way to the toast). */
    @Test
    public void noRechargesAreToldAsSuch() throws Exception {
        UserSession.setUserId("10002");
        UserSession.setUserSignKey("a1b2c3d4e5f60002");
        Activity records = fromAccountPage(R.id.tv_newrecharge_record);
        AccountTestSupport.await("the empty answer", () -> "没有充值记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(BaseRecyclerViewActivity.class, records).size());
    }

    @Test
    public void purchasesListTheBooksBoughtByChapter() throws Exception {
        MineBuyActivity buys = (MineBuyActivity) fromAccountPage(R.id.tv_newrecharge_buy);
        Fragment list = buys.getSupportFragmentManager().findFragmentById(R.id.loFragment);
        AccountTestSupport.await("the purchases", () -> rows(BaseListFragment.class, list).size() == 2);
        assertEquals(List.of("北窗纸鸢 10", "青石巷的雨 27"), books(rows(BaseListFragment.class, list)));
    }

    @Test
    public void consumeRecordsTabsShowPurchasesWholeBooksAndGifts() throws Exception {
        PayRecordActivity consume = (PayRecordActivity) fromAccountPage(R.id.tv_newrecharge_consume);
        ViewPager pager = consume.findViewById(R.id.tab_vp);
        TabPagerAdapter tabs = (TabPagerAdapter) pager.getAdapter();
        assertEquals(3, tabs.getCount());
        Fragment purchases = tabs.getItem(0), whole = tabs.getItem(1), gifts = tabs.getItem(2);
        layOut(consume.getWindow().getDecorView(), 800);
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        AccountTestSupport.await("the tabs' records", () -> rows(BaseListFragment.class, purchases).size() == 2
                && rows(BaseListFragment.class, whole).size() == 1 && rows(BaseListFragment.class, gifts).size() == 1);
        assertEquals(List.of("北窗纸鸢 300"), books(rows(BaseListFragment.class, whole)));
        assertEquals(List.of("山中答问"), books(rows(BaseListFragment.class, gifts)));

        consume.findViewById(R.id.tv_title_text).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.tv_cartoon).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("漫画", ((TextView) consume.findViewById(R.id.tv_title_text)).getText().toString());
        AccountTestSupport.await("the comic records", () -> rows(BaseListFragment.class, purchases).isEmpty()
                && rows(BaseListFragment.class, whole).isEmpty());
        assertEquals(0, rows(BaseListFragment.class, gifts).size());
    }
}
