package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.hw.cbread.category.R;
import com.hw.cbread.category.activity.VCAddCommentActivity;
import com.hw.cbread.category.binding.ItemSameNameComicListBinding;
import com.hw.cbread.category.comic.activity.ComicDetailActivity;
import com.hw.cbread.category.comic.activity.ComicReadActivity;
import com.hw.cbread.category.comic.activity.SameNameComicActivity;
import com.hw.cbread.category.comic.fragment.SameNameComicFragment;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.adapter.BaseBindingAdapter.BindingViewHolder;
import com.hw.cbread.database.DatabaseManager;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The comic screens of category/comic: the same-name comics list, a comic's page (as the reading
 * menu's comic item starts it, cbread_comic_detail) with its details and catalog tabs, and its
 * reader, which keeps its history in the comic tables (ChapterDao, HistoryDao).
 */
@RunWith(RobolectricTestRunner.class)
public class ComicReaderTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("漫画读者");
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    private static String one(String sql, String arg) {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        try (Cursor c = db.rawQuery(sql, new String[]{arg})) {
            return c.moveToNext() ? c.getString(0) : null;
        } finally {
            db.closeDatabase();
        }
    }

    /** The comic's album page (cbread_comic_detail), the comic shown. */
    private static ActivityController<ComicDetailActivity> openAlbum() throws Exception {
        Intent intent = new Intent("android.intent.action.cbread_comic_detail").putExtra("bookid", "3001");
        ActivityController<ComicDetailActivity> album = Robolectric.buildActivity(ComicDetailActivity.class,
                intent.setClassName(RuntimeEnvironment.getApplication(), ComicDetailActivity.class.getName())).setup();
        AccountTestSupport.assertShows(album.get().getWindow().getDecorView(), "灯塔少年");
        return album;
    }

    /** The album page's tab the user picks (0 the details, 1 the catalog): its view with the id, once made. */
    private static View onTab(Activity album, int index, int id) throws Exception {
        TabLayout tabs = album.findViewById(R.id.tab_layout);
        AccountTestSupport.await("the album's tabs", () -> tabs.getTabCount() == 2);
        tabs.getTabAt(index).select();
        View[] found = new View[1];
        AccountTestSupport.await("the album's tab " + index, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            found[0] = album.findViewById(id);
            return found[0] != null && found[0].isShown();
        });
        return found[0];
    }

    /** The comic's page, its read button tapped: the reader it starts. */
    /** The catalog's row at position, made and bound by its adapter. */
    private static View catalogRow(RecyclerView catalog, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> chapters = (RecyclerView.Adapter<RecyclerView.ViewHolder>) catalog.getAdapter();
        RecyclerView.ViewHolder row = chapters.onCreateViewHolder(catalog, chapters.getItemViewType(position));
        chapters.onBindViewHolder(row, position);
        return row.itemView;
    }

    private static ComicReadActivity openReader() throws Exception {
        Activity detail = AccountTestSupport.openResolved(
                new Intent("android.intent.action.cbread_comic_detail").putExtra("bookid", "3001"));
        AccountTestSupport.drainRequests();
        AccountTestSupport.assertShows(detail.getWindow().getDecorView(), "灯塔少年", "叶青禾", "阅读：860");
        AccountTestSupport.tap(detail.findViewById(R.id.rb_read));
        Intent started = shadowOf(detail).getNextStartedActivity();
        ComicReadActivity reader = Robolectric.buildActivity(ComicReadActivity.class, started).setup().get();
        AccountTestSupport.drainRequests();
        return reader;
    }

    private static int shownPages(ComicReadActivity reader) {
        ViewFlipper flipper = reader.findViewById(R.id.view_fliper);
        return ((RecyclerView) flipper.getCurrentView()).getAdapter().getItemCount();
    }

    private static String chapterName(ComicReadActivity reader) {
        return ((TextView) reader.findViewById(R.id.chapter_name)).getText().toString();
    }

    @Test
    public void sameNameComicsListTheMostReadFirstAndARowOpensItsAlbumPage() throws Exception {
        SameNameComicActivity screen = Robolectric.buildActivity(SameNameComicActivity.class).setup().get();
        AccountTestSupport.drainRequests();
        SameNameComicFragment hot = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if ("1".equals(f.getArguments().getString("comic_type"))) hot = (SameNameComicFragment) f;
        }
        assertNotNull(hot);
        SameNameComicFragment list = hot;
        AccountTestSupport.await("the most read comics", () -> list.getItemHolder() != null && list.getItemHolder().getItemCount() == 2);
        BaseBindingAdapter<?> adapter = list.getItemHolder();
        RecyclerView view = list.getView().findViewById(com.hw.cbread.R.id.recyclerview);
        BindingViewHolder row = (BindingViewHolder) adapter.onCreateViewHolder(view, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        ItemSameNameComicListBinding binding = (ItemSameNameComicListBinding) row.getBinding();
        assertEquals("灯塔少年", binding.bookName.getText().toString());
        assertEquals("第3话 风暴之夜", binding.lastUpdateChapter.getText().toString());
        assertEquals("阅读：860", binding.comicPlay.getText().toString());

        binding.getRoot().performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComicDetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("3001", album.getStringExtra("bookid"));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void albumShowsItsNameTabsPagesAndReadButtonUnderTheLoadedCover() throws Exception {
        Activity album = openAlbum().get();
        ImageView cover = album.findViewById(R.id.comic_image);
        int[] ids = {R.id.comic_title, R.id.tab_layout, R.id.tab_vp, R.id.rb_read};
        AccountTestSupport.await("the album laid out under its loaded cover", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean sized = cover.getDrawable() != null && !(cover.getDrawable() instanceof BitmapDrawable);
            for (int id : ids) {
                View view = album.findViewById(id);
                sized &= view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
            }
            return sized;
        });
    }

    @Test
    public void albumCatalogListsTheChaptersAndARowOpensTheReaderThere() throws Exception {
        Activity album = openAlbum().get();
        RecyclerView catalog = (RecyclerView) onTab(album, 1, R.id.lv_catalog);
        assertEquals(3, catalog.getAdapter().getItemCount());
        View row = catalogRow(catalog, 1);
        assertEquals("第2话 海鸟的信", ((TextView) row.findViewById(R.id.tvChapterName)).getText().toString());
        row.findViewById(R.id.ly_content).performClick();
        Intent started = shadowOf(album).getNextStartedActivity();
        ComicReadActivity reader = Robolectric.buildActivity(ComicReadActivity.class, started).setup().get();
        AccountTestSupport.drainRequests();
        assertEquals("第2话 海鸟的信", chapterName(reader));
        assertEquals(2, shownPages(reader));
    }

    @Test
    public void aPaidChapterFromTheCatalogGoesToThePurchaseViewAndTheReaderClosesOnBack() throws Exception {
        Activity album = openAlbum().get();
        catalogRow((RecyclerView) onTab(album, 1, R.id.lv_catalog), 2).findViewById(R.id.ly_content).performClick();
        ComicReadActivity reader = Robolectric.buildActivity(ComicReadActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        AccountTestSupport.drainRequests();
        assertEquals("300103", shadowOf(reader).getNextStartedActivity().getStringExtra("chapterId"));
        assertTrue(reader.findViewById(R.id.iv_title_back).isShown());
        reader.findViewById(R.id.iv_title_back).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void albumDetailsShowTheIntroductionTheRewardsAndAnotherComic() throws Exception {
        Activity album = openAlbum().get();
        View details = (View) onTab(album, 0, R.id.comic_content).getParent();
        AccountTestSupport.assertShows(details, "海岛上最后一座灯塔里，住着一个会和海鸟说话的少年。",
                "守夜人", "打赏了1000书币", "海风", "猫咪邮局");
        assertEquals("3002", AccountTestSupport.tapRow(album, "猫咪邮局").getStringExtra("bookid"));
    }

    @Test
    public void albumCommentIsWrittenOnTheCommentScreenAndShowsInTheDetails() throws Exception {
        ActivityController<ComicDetailActivity> controller = openAlbum();
        Activity album = controller.get();
        assertTrue(album.findViewById(R.id.rb_addcomment).isShown());
        album.findViewById(R.id.rb_addcomment).performClick();
        Intent write = shadowOf(album).getNextStartedActivity();
        assertEquals(VCAddCommentActivity.class.getName(), write.getComponent().getClassName());
        VCAddCommentActivity add = Robolectric.buildActivity(VCAddCommentActivity.class, write).setup().get();
        ((EditText) add.findViewById(R.id.edt_score_content)).setText("灯塔的光真温暖");
        AccountTestSupport.tapHeadRight(add);
        AccountTestSupport.await("the comment sent", add::isFinishing);

        controller.pause().stop().restart().start().resume();
        AccountTestSupport.assertShows(onTab(album, 0, R.id.comic_content).getRootView(), "灯塔的光真温暖");
    }

    @Test
    public void albumRewardIsRefusedUnpaidAndLeavesTheBalance() throws Exception {
        ReadingTestSupport.signIn();
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        int money = UserSession.getUserInfo().getMoney();
        assertTrue(money >= 100);
        Activity album = openAlbum().get();
        assertTrue(album.findViewById(R.id.present).isShown());
        album.findViewById(R.id.present).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_book_reward_btn).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("余额不足，请充值后打赏", ShadowToast.getTextOfLatestToast());
        assertEquals(money, UserSession.getUserInfo().getMoney());
        assertEquals(null, shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void readerPagesOnSavesItsHistoryAndReopensThere() throws Exception {
        ComicReadActivity reader = openReader();
        assertEquals("第1话 守灯人", chapterName(reader));
        assertEquals(3, shownPages(reader));

        reader.findViewById(R.id.next).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("第2话 海鸟的信", chapterName(reader));
        assertEquals(2, shownPages(reader));
        // The chapter left is marked read.
        assertEquals("1", one("SELECT rd_status FROM ComicChapter WHERE chapter_id = ?", "300101"));

        reader.findViewById(R.id.iv_title_back).performClick();
        assertEquals(100, shadowOf(reader).getResultCode());
        assertEquals("300102", one("SELECT historychapter_id FROM ComicHistory WHERE book_id = ?", "3001"));

        ComicReadActivity reopened = openReader();
        assertEquals("第2话 海鸟的信", chapterName(reopened));
        assertEquals(2, shownPages(reopened));
    }

    @Test
    public void aPaidChapterGoesToThePurchaseView() throws Exception {
        ComicReadActivity reader = openReader();
        reader.findViewById(R.id.next).performClick();
        AccountTestSupport.drainRequests();
        reader.findViewById(R.id.next).performClick();
        AccountTestSupport.drainRequests();
        Intent purchase = shadowOf(reader).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_cartoon_read", purchase.getAction());
        assertEquals("300103", purchase.getStringExtra("chapterId"));
        assertEquals("第2话 海鸟的信", chapterName(reader));
    }
}
