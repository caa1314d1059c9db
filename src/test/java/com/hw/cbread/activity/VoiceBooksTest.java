package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.category.activity.NewVoiceChannelActivity;
import com.hw.cbread.category.activity.VoiceDetailActivity;
import com.hw.cbread.category.activity.VoiceMoreActivity;
import com.hw.cbread.category.activity.VoicePlayActivity;
import com.hw.cbread.category.entity.VoiceMoreInfo;
import com.hw.cbread.category.fragment.VoiceChannelFragment;
import com.hw.cbread.category.fragment.VoiceDirectoryFragment;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * The voice books' lists and details as the app reaches them, against the backend stand-in: the
 * discover tab's voice block and its channel with two lists, a book's voice editions from its
 * details, and a voice book's details with its introduction and chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceBooksTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        VoiceTestSupport.playServedAudio();
        AccountTestSupport.newAccount("听书人");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    @Test
    public void discoverShowsTheVoiceBooksAndOpensTheChannelsTwoLists() throws Exception {
        HomeActivity home = AccountTestSupport.openHome();
        home.findViewById(R.id.rbWorld).performClick();
        View discover = home.findViewById(R.id.loContent);
        AccountTestSupport.assertShows(discover, "青石巷的雨（有声版）", "北窗纸鸢（有声版）", "晚舟电台");

        // A book of the block plays where it was left, at its first chapter the first time.
        ((View) AccountTestSupport.shown(discover, "北窗纸鸢（有声版）").getParent()).performClick();
        Intent listen = shadowOf(home).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_voiceplay", listen.getAction());
        assertEquals("502", listen.getStringExtra("bookid"));
        VoicePlayActivity player = (VoicePlayActivity) AccountTestSupport.openResolved(listen);
        AccountTestSupport.assertShows(player.findViewById(R.id.ly_content), "第一集 风筝铺");

        discover.findViewById(R.id.ly_author_read).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_voice_channel", started.getAction());
        FragmentActivity channel = (FragmentActivity) AccountTestSupport.openResolved(started);
        assertEquals(NewVoiceChannelActivity.class, channel.getClass());
        AccountTestSupport.drainRequests();
        List<Fragment> tabs = channel.getSupportFragmentManager().getFragments();
        // 最新精品: the boutique books; 最新更新: all of them, the latest chapter first.
        assertEquals(Arrays.asList("青石巷的雨（有声版）", "青石巷的雨（双人演播）"), VoiceTestSupport.names(tabs.get(0)));
        VoiceTestSupport.selectTab(channel, 1);
        assertEquals(Arrays.asList("北窗纸鸢（有声版）", "青石巷的雨（有声版）", "青石巷的雨（双人演播）"),
                VoiceTestSupport.names(tabs.get(1)));

        VoiceChannelFragment latest = (VoiceChannelFragment) tabs.get(1);
        latest.onViewEvent(null, VoiceTestSupport.rows(latest).get(0));
        Intent detail = shadowOf(channel).getNextStartedActivity();
        assertEquals(VoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("bookid"));
    }

    @Test
    public void aBooksDetailsOpenItsVoiceEditions() throws Exception {
        BookDetailsActivity book = (BookDetailsActivity) AccountTestSupport.openResolved(
                new Intent("android.intent.action.cbread_bookdetail").putExtra("bookid", "1001"));
        // The sign shows once the book's answer names its voice editions.
        AccountTestSupport.drainRequests();
        AccountTestSupport.await("the voice sign", () -> book.findViewById(R.id.iv_voice_sign).isShown());
        book.findViewById(R.id.iv_voice_sign).performClick();
        Intent started = shadowOf(book).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_voice_more", started.getAction());
        VoiceMoreActivity more = (VoiceMoreActivity) AccountTestSupport.openResolved(started);
        AccountTestSupport.drainRequests();
        List<?> editions = VoiceTestSupport.rows(more);
        assertEquals(2, editions.size());
        assertEquals("青石巷的雨（有声版）", ((VoiceMoreInfo) editions.get(0)).getBook_name());
        assertEquals("青石巷的雨（双人演播）", ((VoiceMoreInfo) editions.get(1)).getBook_name());

        more.onViewEvent(null, editions.get(1));
        Intent detail = shadowOf(more).getNextStartedActivity();
        assertEquals(VoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("503", detail.getStringExtra("bookid"));
    }

    /** A list that failed to load offers a retry that loads it; a refresh that fails stops its spinner. */
    @Test
    public void aFailedListRetriesAndAFailedRefreshStopsSpinning() throws Exception {
        String signKey = UserSession.getUserSignKey();
        UserSession.setUserSignKey("a key the stand-in refuses");
        VoiceMoreActivity more = (VoiceMoreActivity) AccountTestSupport.openAnswered(
                new Intent("android.intent.action.cbread_voice_more").putExtra("bookid", "1001"));
        View retry = more.findViewById(R.id.Neterror);
        assertTrue(retry.isShown());
        UserSession.setUserSignKey(signKey);
        retry.performClick();
        assertEquals(2, VoiceTestSupport.rows(more).size());

        assertFalse(refusedRefreshKeepsSpinning(more.findViewById(R.id.loSwipeRefresh)));

        // The same in a list of tabs: the voice channel's first list.
        UserSession.setUserSignKey(signKey);
        FragmentActivity channel = (FragmentActivity) AccountTestSupport.openAnswered(
                new Intent("android.intent.action.cbread_voice_channel"));
        Fragment boutique = channel.getSupportFragmentManager().getFragments().get(0);
        VoiceTestSupport.rows(boutique);
        assertFalse(refusedRefreshKeepsSpinning(boutique.getView().findViewById(R.id.loSwipeRefresh)));
    }

    /** Pulls the list to refresh as a user whose sign the stand-in refuses; whether it still spins after the answer. */
    private static boolean refusedRefreshKeepsSpinning(SwipeRefreshLayout refresh) throws Exception {
        UserSession.setUserSignKey("a key the stand-in refuses");
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        AccountTestSupport.drainRequests();
        return refresh.isRefreshing();
    }

    @Test
    public void aVoiceBooksDetailsShowItsIntroductionAndChapters() throws Exception {
        VoiceDetailActivity detail = VoiceTestSupport.openDetail("501");
        View root = detail.findViewById(android.R.id.content);
        AccountTestSupport.assertShows(root, "青石巷的雨（有声版）", "晚舟电台", "没有评分",
                "老宅、旧信与一盏替人点着的灯，江南雨季里的一段往事，由晚舟电台娓娓读来。",
                "夜里读书给你听，声音温和，偏爱江南故事。", "北窗纸鸢（有声版）", "详情", "目录(3)");
        assertTrue(((TextView) detail.findViewById(R.id.tv_voiceclicknum)).getText().toString().endsWith("人收听"));

        VoiceTestSupport.selectTab(detail, 1);
        VoiceDirectoryFragment directory = VoiceTestSupport.directory(detail);
        AccountTestSupport.drainRequests();
        List<?> chapters = VoiceTestSupport.rows(directory);
        assertEquals(3, chapters.size());
        assertEquals("第一集 老宅", ((ChapterInfo) chapters.get(0)).getChapter_name());
        assertEquals("第三集 梅花锁", ((ChapterInfo) chapters.get(2)).getChapter_name());
        AccountTestSupport.assertShows(directory.getView(), "共3集");
    }
}
