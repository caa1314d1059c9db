package com.hw.cbread.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.hw.cbread.category.activity.VoiceDetailActivity;
import com.hw.cbread.category.activity.VoicePlayActivity;
import com.hw.cbread.category.entity.VoiceChannelInfo;
import com.hw.cbread.category.fragment.VoiceDirectoryFragment;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.utils.VoicePlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the voice book tests share: the screens as the app starts them, the rows of their lists,
 * and Robolectric's MediaPlayer told each chapter's length from the audio the stand-in serves.
 */
final class VoiceTestSupport {

    private VoiceTestSupport() {
    }

    /** The rows a list screen or list fragment holds (Robolectric draws only the first rows). */
    static List<?> rows(Object list) throws Exception {
        Class<?> owner = list instanceof Fragment ? BaseListFragment.class : BaseRecyclerViewActivity.class;
        Field rows = owner.getDeclaredField("dataList");
        rows.setAccessible(true);
        AccountTestSupport.await("a list's rows", () -> rows.get(list) != null && !((List<?>) rows.get(list)).isEmpty());
        return (List<?>) rows.get(list);
    }

    static List<String> names(Fragment channel) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object row : rows(channel)) names.add(((VoiceChannelInfo) row).getBook_name());
        return names;
    }

    /** The tab the user picks in a screen of tabs (the channel's lists, the details' introduction and chapters). */
    static void selectTab(Activity screen, int index) {
        ((TabLayout) screen.findViewById(com.hw.cbread.R.id.tab_layout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A voice book's details as VoiceDetailActivity.start opens them. */
    static VoiceDetailActivity openDetail(String bookId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceDetailActivity.class).putExtra("bookid", bookId);
        VoiceDetailActivity detail = Robolectric.buildActivity(VoiceDetailActivity.class, intent).setup().get();
        AccountTestSupport.await("the voice book's details", () -> detail.findViewById(com.hw.cbread.R.id.tab_vp).isShown());
        return detail;
    }

    /** The details' chapter tab, once the pager has made it. */
    static VoiceDirectoryFragment directory(VoiceDetailActivity detail) throws Exception {
        VoiceDirectoryFragment[] found = new VoiceDirectoryFragment[1];
        AccountTestSupport.await("the chapter tab", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof VoiceDirectoryFragment && f.getView() != null) found[0] = (VoiceDirectoryFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The player as the details' listen button and the discover tab's voice block start it. */
    static VoicePlayActivity openPlayer(Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), VoicePlayActivity.class);
        return Robolectric.buildActivity(VoicePlayActivity.class, intent).setup().get();
    }

    /** The MediaPlayer behind the player's VoicePlayer. */
    static MediaPlayer mediaPlayer(VoicePlayActivity player) throws Exception {
        Field voice = VoicePlayActivity.class.getDeclaredField("audioPlayer");
        voice.setAccessible(true);
        Field media = VoicePlayer.class.getDeclaredField("mediaPlayer");
        media.setAccessible(true);
        return (MediaPlayer) media.get(voice.get(player));
    }

    /**
     * Robolectric's MediaPlayer plays a source it is told the length of: each source is fetched
     * from the stand-in as the device would fetch it, and its WAV header gives the length.
     */
    static void playServedAudio() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(wavMillis(url(source)), 0));
    }

    private static String url(DataSource source) {
        try {
            Field url = DataSource.class.getDeclaredField("dataSource");
            url.setAccessible(true);
            return (String) url.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int wavMillis(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            if (header.getInt(0) != 0x46464952 || header.getInt(8) != 0x45564157) {
                throw new IllegalStateException("not a WAV file: " + url);
            }
            return (int) (header.getInt(40) * 1000L / header.getInt(28));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot fetch " + url, e);
        }
    }
}
