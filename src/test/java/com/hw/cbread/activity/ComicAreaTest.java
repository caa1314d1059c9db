package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.activity.CartoonReadActivity;
import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.cartoon.entity.CartoonChapter;
import com.hw.cbread.cartoon.entity.CartoonData;
import com.hw.cbread.cartoon.fragment.CartoonListFragment;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The comic area as the discover tab starts it (cbread_cartoon_area), its lists, a comic's catalog
 * and its reader, against the backend stand-in's comics (comics.jsonc).
 */
@RunWith(RobolectricTestRunner.class)
public class ComicAreaTest {
    private static final String LIGHTHOUSE = "灯塔少年", POST_OFFICE = "猫咪邮局";

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("漫画读者");
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    private static Activity openArea() throws Exception {
        Activity area = AccountTestSupport.openResolved(new Intent("android.intent.action.cbread_cartoon_area"));
        AccountTestSupport.drainRequests();
        return area;
    }

    /** The comic whose name the item of the grid shows. */
    private static View gridItem(Activity area, int grid, String name) {
        GridLayout layout = area.findViewById(grid);
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView tvName = layout.getChildAt(i).findViewById(R.id.tvName);
            if (name.equals(tvName.getText().toString())) return layout.getChildAt(i);
        }
        return null;
    }

    private static List<String> names(GridLayout grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** The list's own adapter inside RefreshRecyclerView's wrapper. */
    private static RecyclerView.Adapter<?> inner(RecyclerView list) throws Exception {
        RecyclerView.Adapter<?> wrap = list.getAdapter();
        Field inner = wrap.getClass().getDeclaredField("inner");
        inner.setAccessible(true);
        return (RecyclerView.Adapter<?>) inner.get(wrap);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object of, String name) throws Exception {
        Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(of);
    }

    /** Taps the reader's row below the pages (its reward row) on the given button. */
    private static void tapReaderRow(CartoonReadActivity reader, int button) throws Exception {
        RecyclerView list = reader.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) (Object) inner(list);
        int row = field(reader, "chapterListSize");
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(row));
        adapter.onBindViewHolder(holder, row);
        holder.itemView.findViewById(button).performClick();
    }

    private static List<String> pages(CartoonReadActivity reader) throws Exception {
        List<String> pages = new ArrayList<>();
        for (CartoonData d : ComicAreaTest.<List<CartoonData>>field(reader, "dataList")) {
            if (d.getFile_url() != null) pages.add(d.getFile_url().replaceAll(".*/", ""));
        }
        return pages;
    }

    private static ActivityController<CartoonReadActivity> openReader(Intent started) throws Exception {
        assertEquals(CartoonReadActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CartoonReadActivity> controller = Robolectric.buildActivity(CartoonReadActivity.class, started).setup();
        AccountTestSupport.drainRequests();
        return controller;
    }

    @Test
    public void areaShowsTheNewestAndTheRankAndMoreListsByReads() throws Exception {
        Activity area = openArea();
        assertEquals(java.util.Arrays.asList(POST_OFFICE, LIGHTHOUSE), names(area.findViewById(R.id.loHots)));
        assertEquals(java.util.Arrays.asList(LIGHTHOUSE, POST_OFFICE), names(area.findViewById(R.id.loRanks)));
        assertEquals("860", ((TextView) gridItem(area, R.id.loRanks, LIGHTHOUSE).findViewById(R.id.tvCount)).getText().toString());

        area.findViewById(R.id.tv_morecartoon).performClick();
        Intent more = shadowOf(area).getNextStartedActivity();
        FragmentActivity moreScreen = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(more.getComponent().getClassName()).asSubclass(Activity.class), more).setup().get();
        AccountTestSupport.drainRequests();
        CartoonListFragment hot = (CartoonListFragment) moreScreen.getSupportFragmentManager()
                .findFragmentById(R.id.loContent);
        AccountTestSupport.await("the hottest comics", () -> hot.getItemHolder() != null && hot.getItemHolder().getItemCount() == 2);
        BaseBindingAdapter<?> adapter = hot.getItemHolder();
        assertEquals(LIGHTHOUSE, ((Cartoon) adapter.getItem(0)).getBook_name());
        assertEquals(POST_OFFICE, ((Cartoon) adapter.getItem(1)).getBook_name());
    }

    @Test
    public void moreListsTurnedWithTheScreenShowTheOneHottestList() throws Exception {
        Activity area = openArea();
        area.findViewById(R.id.tv_morecartoon).performClick();
        Intent more = shadowOf(area).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(more.getComponent().getClassName()).asSubclass(Activity.class), more).setup();
        AccountTestSupport.drainRequests();
        controller.recreate();
        AccountTestSupport.drainRequests();
        assertEquals(1, ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void detailListsTheChaptersAndOrdersThemBothWays() throws Exception {
        Activity detail = AccountTestSupport.openResolved(
                new Intent("android.intent.action.cbread_cartoon_details").putExtra("bookid", "3001"));
        AccountTestSupport.drainRequests();
        AccountTestSupport.assertShows(detail.getWindow().getDecorView(), LIGHTHOUSE, "叶青禾", "3");
        List<CartoonChapter> chapters = field(detail, "chapters");
        assertEquals("第1话 守灯人", chapters.get(0).getChapter_name());
        assertTrue(chapters.get(2).isPay());
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inner(list);
        assertEquals(3, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        row.itemView.findViewById(R.id.ly_content).performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals("3001", read.getStringExtra("bookid"));
        assertEquals("300102", read.getStringExtra("chapterId"));
        assertEquals(java.util.Arrays.asList("p300102-1.png", "p300102-2.png"), pages(openReader(read).get()));

        detail.findViewById(R.id.tvOrder).performClick();
        AccountTestSupport.drainRequests();
        chapters = field(detail, "chapters");
        assertEquals("第3话 风暴之夜", chapters.get(0).getChapter_name());
    }

    @Test
    public void readerPagesAChapterGoesOnAndReopensWhereItWasLeft() throws Exception {
        Activity area = openArea();
        gridItem(area, R.id.loRanks, LIGHTHOUSE).performClick();
        Intent started = shadowOf(area).getNextStartedActivity();
        assertEquals("0", started.getStringExtra("chapterId"));
        ActivityController<CartoonReadActivity> controller = openReader(started);
        CartoonReadActivity reader = controller.get();
        assertEquals(java.util.Arrays.asList("p300101-1.png", "p300101-2.png", "p300101-3.png"), pages(reader));
        assertEquals("第1话/共3话", ((TextView) reader.findViewById(R.id.tv_chapterinfo)).getText().toString());

        tapReaderRow(reader, R.id.ly_next_chapter);
        AccountTestSupport.drainRequests();
        assertEquals(java.util.Arrays.asList("p300102-1.png", "p300102-2.png"), pages(reader));
        controller.pause().stop().destroy();

        Activity again = openArea();
        gridItem(again, R.id.loHots, LIGHTHOUSE).performClick();
        CartoonReadActivity reopened = openReader(shadowOf(again).getNextStartedActivity()).get();
        assertEquals(java.util.Arrays.asList("p300102-1.png", "p300102-2.png"), pages(reopened));
    }

    @Test
    public void aPaidChapterShowsItsPriceAndBuyingItEndsUnpaidAtTheRecharge() throws Exception {
        Intent read = new Intent("android.intent.action.cbread_cartoon_read").putExtra("bookid", "3001")
                .putExtra("chapterId", "300103");
        ActivityController<CartoonReadActivity> controller = Robolectric.buildActivity(CartoonReadActivity.class, read).setup();
        AccountTestSupport.drainRequests();
        CartoonReadActivity reader = controller.get();
        AccountTestSupport.assertShows(reader.getWindow().getDecorView(), "第3话 风暴之夜", "本话价格 30 创币", "余额 0 创币");
        assertEquals(View.GONE, reader.findViewById(R.id.recyclerview).getVisibility());

        reader.findViewById(R.id.tv_subsrcible).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("余额不足！请充值", ShadowToast.getTextOfLatestToast());
        Intent recharge = shadowOf(reader).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_recharge_money", recharge.getAction());
        assertNotNull(reader.getPackageManager().resolveActivity(recharge, 0));
        assertEquals("0", field(reader, "autoBuyState"));
        assertEquals(View.GONE, reader.findViewById(R.id.recyclerview).getVisibility());
        assertFalse(pages(reader).size() > 0);
    }

    /** The reader of the comic's first chapter with its reward dialog open, the 100 coins chosen. */
    private static CartoonReadActivity openReward() throws Exception {
        Intent read = new Intent("android.intent.action.cbread_cartoon_read").putExtra("bookid", "3001")
                .putExtra("chapterId", "0");
        CartoonReadActivity reader = openReader(new Intent(read).setClassName(
                RuntimeEnvironment.getApplication(), CartoonReadActivity.class.getName())).get();
        tapReaderRow(reader, R.id.iv_reward);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return reader;
    }

    @Test
    public void aRewardBeyondTheBalanceOffersTheRecharge() throws Exception {
        CartoonReadActivity reader = openReward();
        TextView submit = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_book_reward_btn);
        submit.performClick();
        assertEquals("android.intent.action.cbread_recharge_money", shadowOf(reader).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRewardTheServerRefusesLeavesTheBalance() throws Exception {
        ReadingTestSupport.signIn();
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        int money = UserSession.getUserInfo().getMoney();
        assertTrue(money >= 100);
        CartoonReadActivity reader = openReward();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_book_reward_btn).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("余额不足，请充值后打赏", ShadowToast.getTextOfLatestToast());
        assertEquals(money, UserSession.getUserInfo().getMoney());
        assertEquals(null, shadowOf(reader).getNextStartedActivity());
    }
}
