package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Html;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import org.robolectric.Robolectric;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.world.bookbar.activity.AttentionActivity;
import com.hw.cbread.activity.AddBookCommentActivity;
import com.hw.cbread.world.bookbar.activity.AttentionUpdateActivity;
import com.hw.cbread.world.bookbar.activity.BookBarActivity;
import com.hw.cbread.world.bookbar.activity.PostActivity;
import com.hw.cbread.world.bookbar.activity.PostHostActivity;
import com.hw.cbread.world.bookbar.activity.RecommendPostActivity;
import com.hw.cbread.world.bookbar.entity.AttentionUpdate;
import com.hw.cbread.world.bookbar.entity.MoreReply;
import com.hw.cbread.world.bookbar.entity.PostComment;
import com.example.world.binding.ContentPostshostBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The book bar as the discover tab opens it, against the backend stand-in's bars (bookbar.jsonc):
 * the bars and their posts, a post with its replies, writing a post with a picture and replying to
 * it, and liking, collecting and following with the lists they show in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookBarTest {
    private static final String ESSENCE_POST = "《青云志》第一卷读后感";

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("吧友" + System.nanoTime() % 1000);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    /** The home's discover tab, and its book bar entry as the user taps it. */
    private static BookBarActivity openBookBar() throws Exception {
        Intent started = AccountTestSupport.tapOnHomeTab(R.id.rbWorld, R.id.ly_shuba);
        assertEquals("android.intent.action.cbread_bookbar", started.getAction());
        return (BookBarActivity) AccountTestSupport.openResolved(started);
    }

    /** Bar 1 (玄幻书吧) from the hot bars tab. */
    private static Activity openFantasyBar() throws Exception {
        BookBarActivity bookBar = openBookBar();
        ((ViewPager) bookBar.findViewById(R.id.viewpage)).setCurrentItem(2);
        Intent bar = AccountTestSupport.tapRow(bookBar, "玄幻书吧");
        assertEquals("1", bar.getStringExtra("barid"));
        return AccountTestSupport.openAnswered(bar);
    }

    /** Types the text into the comment dialog now showing and taps its post button. */
    private static void postComment(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_comment)).setText(text);
        dialog.findViewById(R.id.edt_comment_post).performClick();
        AccountTestSupport.drainRequests();
    }

    /** What a list fragment holds (Robolectric draws only a list's first rows). */
    private static ArrayList<?> listed(Fragment list) throws Exception {
        Field data = BaseListFragment.class.getDeclaredField("dataList");
        data.setAccessible(true);
        return (ArrayList<?>) data.get(list);
    }

    /** The titles of the posts a bar's tab lists. */
    private static List<String> titles(ViewPager tabs, int tab) throws Exception {
        List<String> titles = new ArrayList<>();
        for (Object post : listed(((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab))) {
            titles.add(((AttentionUpdate) post).getTitle());
        }
        return titles;
    }

    /** The replies a post's screen lists. */
    private static List<String> replies(PostHostActivity post) throws Exception {
        List<String> texts = new ArrayList<>();
        for (Object reply : listed(post.getSupportFragmentManager().findFragmentById(R.id.fl_manage))) {
            texts.add(((PostComment) reply).getContent());
        }
        return texts;
    }

    @Test
    public void bookBarShowsRecommendedPostsHotBarsAndABarsPostsByTab() throws Exception {
        BookBarActivity bookBar = openBookBar();
        AccountTestSupport.assertShows(bookBar.getWindow().getDecorView(), ESSENCE_POST);
        Activity bar = openFantasyBar();
        AccountTestSupport.assertShows(bar.getWindow().getDecorView(), "玄幻书吧", "聊玄幻小说的地方：新书、老书、设定与战力。");
        ViewPager tabs = (ViewPager) bar.findViewById(R.id.view_pager);
        assertTrue(titles(tabs, 2).contains("书友群开放"));
        tabs.setCurrentItem(0);
        AccountTestSupport.drainRequests();
        assertEquals(new HashSet<>(Arrays.asList("境界设定大全", ESSENCE_POST)), new HashSet<>(titles(tabs, 0)));
    }

    /** The view, once laid out, shows within the screen with a size a user can tap. */
    private static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is hidden", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " starts below the screen", at[1] < view.getRootView().getHeight());
    }

    @Test
    public void theBookBarsRecommendedTabShowsItsSecondPage() throws Exception {
        ViewPager tabs = (ViewPager) openBookBar().findViewById(R.id.viewpage);
        BaseListFragment<?, ?, ?> recommended = (BaseListFragment<?, ?, ?>) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        AccountTestSupport.await("the first page", () -> listed(recommended).size() == 10);
        BookPageSupport.scrollToEnd((RefreshRecyclerView) recommended.getView().findViewById(R.id.recyclerview));
        AccountTestSupport.await("the second page shown", () -> recommended.getItemHolder().getItemCount() == 11);
    }

    /** The recommended posts' own screen, which nothing in the app starts, opened as its launch does. */
    @Test
    public void recommendedPostsShowTheirSecondPage() throws Exception {
        RecommendPostActivity posts = (RecommendPostActivity) AccountTestSupport.openResolved(
                new Intent(RuntimeEnvironment.getApplication(), RecommendPostActivity.class));
        BookPageSupport.awaitRows(posts, 10);
        BookPageSupport.scrollToEnd(posts);
        AccountTestSupport.await("the second page shown", () -> posts.getItemHolder().getItemCount() == 11);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void aBarsHeadTabsPagesAndAPostsButtonsShowOnASmallScreen() throws Exception {
        Activity bar = openFantasyBar();
        for (int id : new int[]{R.id.iv_title_back, R.id.tv_editpost, R.id.iv_title_share, R.id.iv_bookbar_icon,
                R.id.bookbar_check, R.id.tab_layout, R.id.view_pager}) {
            assertOnScreen(bar.findViewById(id));
        }
        ((ViewPager) bar.findViewById(R.id.view_pager)).setCurrentItem(0);
        PostHostActivity post = (PostHostActivity) AccountTestSupport.openAnswered(AccountTestSupport.tapRow(bar, ESSENCE_POST));
        for (int id : new int[]{R.id.add_comment, R.id.ly_comment, R.id.ly_like, R.id.iv_share}) {
            assertOnScreen(post.findViewById(id));
        }
    }

    /** On the 480x800 screen the post's head (with its writer's avatar) leaves room for both replies. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void postShowsItsRepliesAndAReplyIsListedWhenItIsOpenedAgain() throws Exception {
        Activity bar = openFantasyBar();
        ((ViewPager) bar.findViewById(R.id.view_pager)).setCurrentItem(0);
        Intent postIntent = AccountTestSupport.tapRow(bar, ESSENCE_POST);
        PostHostActivity post = (PostHostActivity) AccountTestSupport.openAnswered(postIntent);
        AccountTestSupport.assertShows(post.getWindow().getDecorView(), ESSENCE_POST, "同感，第一卷节奏很好。", "求推荐类似的书。");

        post.findViewById(R.id.add_comment).performClick();
        postComment("");
        assertEquals(post.getString(R.string.tv_comment_not_null), ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.add_comment).performClick();
        postComment("主角的师父也写得好。");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        PostHostActivity again = (PostHostActivity) AccountTestSupport.openAnswered(postIntent);
        assertTrue(replies(again).contains("主角的师父也写得好。"));
    }

    @Test
    public void aReplysRowOpensItsDetailWhichListsItsFloors() throws Exception {
        Activity bar = openFantasyBar();
        ((ViewPager) bar.findViewById(R.id.view_pager)).setCurrentItem(0);
        PostHostActivity post = (PostHostActivity) AccountTestSupport.openAnswered(AccountTestSupport.tapRow(bar, ESSENCE_POST));
        Intent reply = AccountTestSupport.tapRow(post, "同感，第一卷节奏很好。");
        assertNotNull("the reply's row opened nothing", reply);
        FragmentActivity detail = (FragmentActivity) AccountTestSupport.openAnswered(reply);
        AccountTestSupport.assertShows(detail.getWindow().getDecorView(), "同感，第一卷节奏很好。");
        List<String> floors = new ArrayList<>();
        for (Object floor : listed(detail.getSupportFragmentManager().findFragmentById(R.id.fl_content))) {
            floors.add(((MoreReply) floor).getContent());
        }
        assertEquals(Arrays.asList("@书友一号 第二卷更精彩"), floors);
        View head = detail.findViewById(R.id.ly_content);
        assertTrue(head.isShown());
        head.performClick();
        assertEquals("回复", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        // A report names the user signed in when it is made, also after another user signs in.
        assertReportNamesTheSignedInUser(detail);
        AccountTestSupport.newAccount("举报者");
        head.performClick();
        assertReportNamesTheSignedInUser(detail);
    }

    /** Taps 举报 in the choices now showing: the report page it opens names the signed-in user. */
    private static void assertReportNamesTheSignedInUser(Activity screen) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        String link = shadowOf(screen).getNextStartedActivity().getStringExtra("linkurl");
        assertTrue(link, link.contains("?user_id=" + UserSession.getUserId() + "&user_sign=" + UserSession.computeSign() + "&"));
    }

    @Test
    public void newPostWithAPictureIsListedFirstAndItsPictureOpensInThePhotoViewer() throws Exception {
        Activity bar = openFantasyBar();
        bar.findViewById(R.id.tv_editpost).performClick();
        PostActivity compose = (PostActivity) AccountTestSupport.openAnswered(shadowOf(bar).getNextStartedActivity());
        compose.findViewById(R.id.tv_post).performClick();
        assertEquals("请输入标题哦。", ShadowToast.getTextOfLatestToast());
        ((EditText) compose.findViewById(R.id.ed_input_title)).setText("雨夜读书记");
        compose.findViewById(R.id.tv_post).performClick();
        assertEquals("贴都发了，正文说点啥吧", ShadowToast.getTextOfLatestToast());
        ((EditText) compose.findViewById(R.id.editor)).setText("窗外下雨，读完了一整卷。");

        compose.onSelectPhoto();
        ListView ways = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ways.performItemClick(ways.getAdapter().getView(1, null, ways), 1, 1);
        Intent gallery = shadowOf(compose).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rain.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        shadowOf(compose).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra("outputList", chosen));
        assertEquals("1", ((TextView) compose.findViewById(R.id.tv_picture_num)).getText().toString());
        compose.findViewById(R.id.tv_post).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("发贴成功", ShadowToast.getTextOfLatestToast());
        assertTrue(compose.isFinishing());

        Activity barAgain = openFantasyBar();
        PostHostActivity post = (PostHostActivity) AccountTestSupport.openAnswered(AccountTestSupport.tapRow(barAgain, "雨夜读书记"));
        post.findViewById(R.id.add_comment).performClick();
        postComment("自己顶一下。");
        PostHostActivity again = (PostHostActivity) AccountTestSupport.openAnswered(post.getIntent());
        assertEquals(Arrays.asList("自己顶一下。"), replies(again));

        // The post's page shows its text and picture; a tap on the picture opens the photo viewer.
        WebView content = (WebView) again.findViewById(R.id.web_bar_content);
        String html = shadowOf(content).getLastLoadDataWithBaseURL().data;
        assertTrue(html, Html.fromHtml(html).toString().contains("窗外下雨，读完了一整卷。"));
        Matcher src = Pattern.compile("src =\"(http://img[^\"]+)\"").matcher(html);
        assertTrue(html, src.find());
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, src.group(1));
        Intent viewer = shadowOf(again).getNextStartedActivity();
        assertEquals(src.group(1), viewer.getStringExtra("bundle_key_images"));
        assertNotNull(AccountTestSupport.openAnswered(viewer).findViewById(R.id.photoview));
        HttpURLConnection served = (HttpURLConnection) new URL(src.group(1)).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals("image/jpeg", served.getContentType());
    }

    @Test
    public void likeCollectAndFollowShowInTheirLists() throws Exception {
        String me = UserSession.getUserId();
        Activity bar = openFantasyBar();
        ((ViewPager) bar.findViewById(R.id.view_pager)).setCurrentItem(0);
        PostHostActivity post = (PostHostActivity) AccountTestSupport.openAnswered(AccountTestSupport.tapRow(bar, ESSENCE_POST));
        Field binding = PostHostActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        TextView likes = ((ContentPostshostBinding) binding.get(post)).tvCollectionNum;
        int before = Integer.parseInt(likes.getText().toString());
        post.findViewById(R.id.ly_like).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        CreationTestSupport.tapMenu(post, "收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        BookBarActivity bookBar = openBookBar();
        CreationTestSupport.tapMenu(bookBar, "我的收藏");
        Activity collected = AccountTestSupport.openAnswered(shadowOf(bookBar).getNextStartedActivity());
        AccountTestSupport.assertShows(collected.getWindow().getDecorView(), ESSENCE_POST);
        CreationTestSupport.tapMenu(bookBar, "我的帖子");
        Activity myPosts = AccountTestSupport.openAnswered(shadowOf(bookBar).getNextStartedActivity());
        assertNotNull(myPosts.findViewById(R.id.tab_vp));

        // The post's writer (写书人, 10003) sees the like in the likes news and its own posts, and
        // follows back a reader who follows it.
        UserSession.setUserId("10003");
        UserSession.setUserSignKey("a1b2c3d4e5f60003");
        Activity likeNews = AccountTestSupport.openAnswered(new Intent("android.intent.action.cbread_like"));
        AccountTestSupport.assertShows(likeNews.getWindow().getDecorView(), "我喜欢你发表的《" + ESSENCE_POST + "》");
        Activity posts = AccountTestSupport.openAnswered(new Intent("android.intent.action.cbread_mypost"));
        AccountTestSupport.assertShows(posts.getWindow().getDecorView(), "书友群开放");
        Activity followers = AccountTestSupport.openAnswered(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        View root = followers.getWindow().getDecorView();
        AccountTestSupport.assertShows(root, "书友二号", post.getString(R.string.attention_text));
        ((android.support.v7.widget.RecyclerView) followers.findViewById(R.id.recyclerview))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reply_attention).performClick();
        AccountTestSupport.drainRequests();
        Activity again = AccountTestSupport.openAnswered(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        AccountTestSupport.assertShows(again.getWindow().getDecorView(), post.getString(R.string.attention_each_other));
        Activity updates = AccountTestSupport.openAnswered(new Intent(RuntimeEnvironment.getApplication(), AttentionUpdateActivity.class));
        ViewPager tabs = (ViewPager) updates.findViewById(R.id.viewpage);
        ArrayList<?> newest = listed(((FragmentPagerAdapter) tabs.getAdapter()).getItem(0));
        assertEquals(10, newest.size());
        assertTrue(newest.stream().anyMatch(item -> "都市文推荐".equals(((AttentionUpdate) item).getTitle())));
    }

    @Test
    public void aCommentWrittenOnABookShowsInTheUsersEvaluations() throws Exception {
        Activity evaluations = AccountTestSupport.openAnswered(new Intent("android.intent.action.my_evaluate"));
        assertEquals(null, AccountTestSupport.shown(evaluations.getWindow().getDecorView(), "青石巷里的雨声写得真好。"));
        Intent write = new Intent(RuntimeEnvironment.getApplication(), AddBookCommentActivity.class)
                .putExtra("bookid", "1001").putExtra("comment_type", "0");
        AddBookCommentActivity add = Robolectric.buildActivity(AddBookCommentActivity.class, write).setup().get();
        ((TextView) add.findViewById(R.id.edt_score_content)).setText("青石巷里的雨声写得真好。");
        AccountTestSupport.tapHeadRight(add);
        AccountTestSupport.await("the comment sent", add::isFinishing);
        Activity again = AccountTestSupport.openAnswered(new Intent("android.intent.action.my_evaluate"));
        AccountTestSupport.assertShows(again.getWindow().getDecorView(), "青石巷里的雨声写得真好。", "作品 《青石巷的雨》");
    }
}
