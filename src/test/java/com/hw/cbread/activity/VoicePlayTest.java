package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.category.activity.VoiceChapterDialog;
import com.hw.cbread.category.activity.VoiceDetailActivity;
import com.hw.cbread.category.activity.VoicePlayActivity;
import com.hw.cbread.category.fragment.VoiceDirectoryFragment;
import com.hw.cbread.category.voice.VoiceHistoryDao;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.manager.ReadingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Listening to a voice book through VoicePlayer on Robolectric's MediaPlayer, against the backend
 * stand-in's audio: playing, its progress, pause, the next chapter, the listening history the book
 * then shows, and a sold chapter, which ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("听众");
        VoiceTestSupport.playServedAudio();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    private static String chapterName(VoicePlayActivity player) {
        return ((TextView) player.findViewById(R.id.tv_voice_chaptername)).getText().toString();
    }

    @Test
    public void theDetailsAndThePlayerShareFromTheirHeadBarsAndBackClosesThem() throws Exception {
        VoiceDetailActivity detail = VoiceTestSupport.openDetail("501");
        AccountTestSupport.tapHeadRight(detail);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        AccountTestSupport.tap(detail.findViewById(R.id.rb_read));
        ActivityController<VoicePlayActivity> controller = Robolectric.buildActivity(VoicePlayActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        VoicePlayActivity player = controller.get();
        AccountTestSupport.await("the first chapter", () -> "第一集 老宅".equals(chapterName(player)));
        AccountTestSupport.tapHeadRight(player);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).isShown());
        ShadowDialog.getLatestDialog().dismiss();

        AccountTestSupport.tapHeadBack(player);
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        AccountTestSupport.tapHeadBack(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aChapterPlaysPausesGoesOnToTheNextAndIsRemembered() throws Exception {
        VoiceDetailActivity detail = VoiceTestSupport.openDetail("501");
        // 收听 stays at the screen's foot below the collapsing head, as the comic album's 阅读 does.
        assertTrue(detail.findViewById(R.id.rb_read).getGlobalVisibleRect(new Rect()));
        AccountTestSupport.tap(detail.findViewById(R.id.rb_read));
        Intent listen = shadowOf(detail).getNextStartedActivity();
        ActivityController<VoicePlayActivity> controller = Robolectric.buildActivity(VoicePlayActivity.class, listen).setup();
        VoicePlayActivity player = controller.get();
        AccountTestSupport.await("the first chapter", () -> "第一集 老宅".equals(chapterName(player)));
        MediaPlayer media = VoiceTestSupport.mediaPlayer(player);
        AccountTestSupport.await("playing", media::isPlaying);
        assertEquals(8000, media.getDuration());

        // Three seconds on, the bar shows the part of the chapter's eight seconds played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SeekBar bar = (SeekBar) player.findViewById(R.id.seek_progress);
        assertTrue(media.getCurrentPosition() >= 3000);
        AccountTestSupport.await("the progress", () -> bar.getProgress() == media.getCurrentPosition() * bar.getMax() / 8000);

        player.findViewById(R.id.iv_voice_play).performClick();
        assertFalse(media.isPlaying());
        assertTrue(player.findViewById(R.id.iv_voice_play).isSelected());

        player.findViewById(R.id.iv_voice_nextchapter).performClick();
        AccountTestSupport.await("the next chapter", () -> "第二集 灯下的人".equals(chapterName(player)));
        AccountTestSupport.await("the next chapter playing", media::isPlaying);
        assertEquals(6000, media.getDuration());
        // Played to its end, the chapter is marked played and the one after it asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        AccountTestSupport.drainRequests();

        controller.pause().stop().destroy();
        VoiceDetailActivity again = VoiceTestSupport.openDetail("501");
        VoiceTestSupport.selectTab(again, 1);
        VoiceDirectoryFragment directory = VoiceTestSupport.directory(again);
        AccountTestSupport.assertShows(directory.getView(), "继续收听：第二集 灯下的人", "播完");
        // The directory's history entry, like its chapters, opens the player at its chapter.
        directory.onClick(directory.getView().findViewById(R.id.historychapter_name));
        Intent resumed = shadowOf(again).getNextStartedActivity();
        assertEquals(VoicePlayActivity.class.getName(), resumed.getComponent().getClassName());
        assertEquals(50102, resumed.getIntExtra("voice_chapterid", 0));
        List<?> chapters = VoiceTestSupport.rows(directory);
        assertEquals(50102, ((ChapterInfo) chapters.get(1)).getChapter_id());

        // The reading history keeps the book (status 9, a voice book); the shelf opens it in the player.
        BookData listened = new TextHistoryDao(again).getTextHistoryInfo("501");
        assertEquals("9", listened.getBook_status());
        ReadingManager.openDefault(again, ReadingTestSupport.shelfReadInfo(listened), null);
        Intent fromShelf = ReadingTestSupport.nextStarted(again);
        assertEquals("android.intent.action.cbread_voiceplay", fromShelf.getAction());
        assertEquals(50102, fromShelf.getIntExtra("voice_chapterid", 0));
    }

    @Test
    public void aPausedPlayerLeftReleasesItsMediaPlayer() throws Exception {
        Intent listen = new Intent(RuntimeEnvironment.getApplication(), VoicePlayActivity.class).putExtra("bookid", "501")
                .putExtra("voice_name", "青石巷的雨（有声版）").putExtra("voice_chapterid", 50101).putExtra("voice_cover", "");
        ActivityController<VoicePlayActivity> controller = Robolectric.buildActivity(VoicePlayActivity.class, listen).setup();
        MediaPlayer media = VoiceTestSupport.mediaPlayer(controller.get());
        AccountTestSupport.await("playing", media::isPlaying);
        controller.get().findViewById(R.id.iv_voice_play).performClick();
        assertFalse(media.isPlaying());
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState());
    }

    @Test
    public void aSoldChapterPickedFromTheChapterListEndsUnpaid() throws Exception {
        Intent listen = new Intent().putExtra("bookid", "501").putExtra("voice_name", "青石巷的雨（有声版）")
                .putExtra("voice_chapterid", 50101).putExtra("voice_cover", "");
        VoicePlayActivity player = VoiceTestSupport.openPlayer(listen);
        AccountTestSupport.await("the first chapter", () -> "第一集 老宅".equals(chapterName(player)));
        MediaPlayer media = VoiceTestSupport.mediaPlayer(player);
        AccountTestSupport.await("playing", media::isPlaying);

        player.findViewById(R.id.tv_voicedirectory).performClick();
        VoiceChapterDialog chapters = (VoiceChapterDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) chapters.findViewById(R.id.recyclerview);
        AccountTestSupport.await("the chapter list", () -> list.getAdapter().getItemCount() == 3);
        // The list reverses: the sold chapter comes first.
        chapters.findViewById(R.id.tv_chapterorder).performClick();
        AccountTestSupport.await("the reversed list", () -> list.getAdapter().getItemCount() == 3
                && ((ChapterInfo) ((BaseBindingAdapter) list.getAdapter()).getItem(0)).getChapter_id() == 50103);
        chapters.onChapterItemClick(null, (ChapterInfo) ((BaseBindingAdapter) list.getAdapter()).getItem(0));
        assertFalse(chapters.isShowing());

        AccountTestSupport.await("the purchase's answer", () -> "余额不足，请充值后收听".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("第一集 老宅", chapterName(player));
        assertTrue(media.isPlaying());
        assertEquals(8000, media.getDuration());

        // Picked from the book's directory, the sold chapter opens a player that plays nothing and
        // can be left, keeping no history.
        VoiceDetailActivity detail = VoiceTestSupport.openDetail("501");
        VoiceTestSupport.selectTab(detail, 1);
        VoiceDirectoryFragment directory = VoiceTestSupport.directory(detail);
        ShadowToast.reset();
        directory.onViewEvent(null, VoiceTestSupport.rows(directory).get(2));
        ActivityController<VoicePlayActivity> sold = Robolectric.buildActivity(VoicePlayActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        AccountTestSupport.await("the purchase's answer", () -> "余额不足，请充值后收听".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(VoiceTestSupport.mediaPlayer(sold.get()).isPlaying());
        sold.pause().stop().destroy();
        assertNull(new VoiceHistoryDao(detail).findByBookId("501"));
    }
}
