package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hw.cbread.R;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.comment.update.DownloadService;
import com.hw.cbread.comment.widgets.ui.DownloadProgressDialog;
import com.hw.cbread.lib.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The settings as the mine tab opens them (cbread_setting with the local book folder), and what
 * they open: the cache cleared, the about screen with the version and the stand-in's update, the
 * feedback sent to the stand-in, and the account switch.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
        UserSession.setUserId("10001");
        UserSession.setUserSignKey("a1b2c3d4e5f60001");
        UserSession.setUserFlag("1");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("robolectric.bindRealServices");
        AccountTestSupport.drainRequests();
    }

    /** The home, its mine tab's settings tapped, and the settings screen that answers. */
    private static Activity openSettings() throws Exception {
        Intent tapped = AccountTestSupport.tapOnHomeTab(R.id.rbMine, R.id.ivSetting);
        assertEquals("android.intent.action.cbread_setting", tapped.getAction());
        return AccountTestSupport.openResolved(tapped);
    }

    /** The screen a tap on the settings' row opens. */
    private static Activity openFromSettings(Activity settings, int row) throws Exception {
        settings.findViewById(row).performClick();
        Activity screen = AccountTestSupport.openResolved(shadowOf(settings).getNextStartedActivity());
        AccountTestSupport.drainRequests();
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static File fileOf(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(bytes);
        }
        return file;
    }

    @Test
    public void clearingTheCacheEmptiesItAndTheSizeDrops() throws Exception {
        File picture = fileOf(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "cover", 3 * 512 * 1024);
        File chapter = fileOf(new File(ChapterCache.getBookRootDir(RuntimeEnvironment.getApplication()), "1001"), "100101.txt", 1024);
        Activity settings = openSettings();
        assertEquals("缓存大小：1.50M", text(settings, R.id.tvCache));

        settings.findViewById(R.id.loClearCache).performClick();
        assertEquals("缓存大小：0.00M", text(settings, R.id.tvCache));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        AccountTestSupport.await("the cache emptied", () -> !picture.exists() && !chapter.exists());
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateDownloadsFromTheStandInsAddress() throws Exception {
        Activity about = openFromSettings(openSettings(), R.id.tvAboutus);
        AccountTestSupport.await("the update offered", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("1.0 发现新版本，点击更新", text(about, R.id.tv_version_updata_text));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1. 阅读器翻页更流畅\n2. 修复已知问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());

        System.setProperty("robolectric.bindRealServices", "true");
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountTestSupport.drainRequests();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProgressDialog);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("https://api.service.example/download/cbread-2.0.apk", download.getStringExtra("download_url"));

        // The stand-in names the package but does not serve it: the 404 ends the download, and the
        // progress dialog stays open with nothing saved.
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AccountTestSupport.await("the download's notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        AccountTestSupport.await("the download's end", () -> !downloading(earlier));
        AccountTestSupport.drainRequests();
        assertTrue(progress.isShowing());
        assertFalse(new File(DownloadService.DOWNLOAD_DIR, "cbread-2.0.apk").exists());
    }

    /**
     * Whether a thread of the download service, started after the earlier ones in this thread's
     * group, still runs. The group lists a thread from its start on, where the JVM's own list may
     * not show it yet.
     */
    private static boolean downloading(Set<Thread> earlier) throws InterruptedException {
        ThreadGroup group = Thread.currentThread().getThreadGroup();
        Thread[] threads = new Thread[group.activeCount() + 16];
        int count = group.enumerate(threads);
        for (int t = 0; t < count; t++) {
            Thread thread = threads[t];
            if (earlier.contains(thread)) continue;
            // A thread that starts or ends shows none of what it runs, only java.lang's own frames: it
            // is asked again until it shows what it runs.
            StackTraceElement[] frames = thread.getStackTrace();
            for (int i = 0; i < 1000 && !showsWhatItRuns(frames) && thread.isAlive(); i++) {
                Thread.sleep(1);
                frames = thread.getStackTrace();
            }
            // One that ended unseen may have started the download's own thread: all are asked again.
            if (!showsWhatItRuns(frames) && !thread.isAlive()) return downloading(earlier);
            for (StackTraceElement frame : frames) {
                if (frame.getClassName().startsWith(DownloadService.class.getName())) return true;
            }
        }
        return false;
    }

    private static boolean showsWhatItRuns(StackTraceElement[] frames) {
        for (StackTraceElement frame : frames) {
            if (!frame.getClassName().startsWith("java.lang.")) return true;
        }
        return false;
    }

    @Test
    public void aboutOnTheNewestVersionOffersNoUpdate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        Activity about = openFromSettings(openSettings(), R.id.tvAboutus);
        assertEquals("当前版本 1.0", text(about, R.id.tv_version_updata_text));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void feedbackReachesTheStandInAndItsChecksCatchWhatIsMissing() throws Exception {
        Activity feedback = openFromSettings(openSettings(), R.id.tv_feedback);
        assertEquals(FeedBackActivity.class, feedback.getClass());
        feedback.findViewById(R.id.tv_title_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((TextView) feedback.findViewById(R.id.edt_newfeedback)).setText("翻页时偶尔会闪一下");
        feedback.findViewById(R.id.tv_title_submit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.edt_newcontacts)).setText("12ab");
        feedback.findViewById(R.id.tv_title_submit).performClick();
        assertEquals("请输入正确的手机号或QQ号", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((TextView) feedback.findViewById(R.id.edt_newcontacts)).setText("13800000001");
        feedback.findViewById(R.id.tv_title_submit).performClick();
        AccountTestSupport.await("the feedback's answer", feedback::isFinishing);
        assertEquals("反馈成功，感谢您的意见", ShadowToast.getTextOfLatestToast());
        try (Reader in = new InputStreamReader(new URL("http://api.service.example/_standin/feedback?user_id=10001")
                .openStream(), StandardCharsets.UTF_8)) {
            Map<?, ?> content = (Map<?, ?>) new Gson().fromJson(in, Map.class).get("content");
            List<?> sent = (List<?>) content.get("data");
            assertEquals("翻页时偶尔会闪一下", ((Map<?, ?>) sent.get(sent.size() - 1)).get("content"));
            assertEquals("13800000001", ((Map<?, ?>) sent.get(sent.size() - 1)).get("mobile"));
        }
    }

    @Test
    public void switchingTheAccountOpensTheLoginAndLeavesTheSettings() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.tv_change_user).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_login", login.getAction());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(login, 0));
        assertTrue(settings.isFinishing());
    }

    /** The older about screen, which nothing starts: its version, and a manual check the update stand-in answers with none. */
    @Test
    public void olderAboutScreenShowsTheVersionAndFindsNoUpdate() throws Exception {
        Activity about = Robolectric.buildActivity(AboutActiviy_.class).setup().get();
        assertEquals("1.0", text(about, R.id.tv_versionname));
        about.findViewById(R.id.ly_check_update).performClick();
        AccountTestSupport.await("the update check's answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
