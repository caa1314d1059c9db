package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.world.bookbar.activity.AttentionActivity;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.Attention;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

/**
 * The message centre as the mine tab's title opens it (cbread_message): its dots from the
 * stand-in's unread messages, the notices it opens, and the home's unread badge once they are read;
 * the followers it opens; and the reply and like news the mine tab's messages (cbread_mine_message) open.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** writer01 (10003), from the mine tab's messages, hears of the replies and likes others gave its posts. */
    @Test
    public void replyAndLikeNewsListWhatOthersDidToTheUsersPosts() throws Exception {
        UserSession.setUserId("10003");
        UserSession.setUserSignKey("a1b2c3d4e5f60003");
        UserSession.setUserFlag("1");
        Activity messages = AccountTestSupport.openAnswered(AccountTestSupport.tapOnHomeTab(R.id.rbMine, R.id.ly_mymessage));
        messages.findViewById(R.id.ly_reply).performClick();
        Activity replies = AccountTestSupport.openResolved(shadowOf(messages).getNextStartedActivity());
        AccountTestSupport.assertShows(replies.getWindow().getDecorView(), "回复", "书友一号", "同感，第一卷节奏很好。", "书友二号", "求推荐类似的书。");
        messages.findViewById(R.id.ly_like).performClick();
        Activity likes = AccountTestSupport.openResolved(shadowOf(messages).getNextStartedActivity());
        AccountTestSupport.assertShows(likes.getWindow().getDecorView(), "喜欢", "书友二号", "《《青云志》第一卷读后感》");
    }

    /** A user with eleven followers opens them from the message centre's attention row: ten, then the eleventh as the list is scrolled. */
    @Test
    public void theAttentionRowListsTheUsersFollowersPageByPage() throws Exception {
        String followed = AccountTestSupport.newAccount("被关注者");
        String signKey = UserSession.getUserSignKey();
        for (int i = 1; i <= 11; i++) {
            AccountTestSupport.newAccount("关注者" + i);
            ApiFactory.create(IBookBar.class).getAttentionBookBarorUser(UserSession.getUserId(), UserSession.computeSign(),
                    "1", followed, "2").execute();
        }
        UserSession.setUserId(followed);
        UserSession.setUserSignKey(signKey);
        Activity centre = AccountTestSupport.openAnswered(new Intent("android.intent.action.cbread_message"));
        AccountTestSupport.tap(centre.findViewById(R.id.ly_attention));
        AttentionActivity followers = (AttentionActivity) AccountTestSupport.openResolved(shadowOf(centre).getNextStartedActivity());
        BookPageSupport.awaitRows(followers, 10);
        BookPageSupport.scrollToEnd(followers);
        Set<String> users = new HashSet<>();
        for (Object row : BookPageSupport.awaitRows(followers, 11)) {
            users.add(((Attention) row).getUser_id());
        }
        assertEquals(11, users.size());
    }

    /** reader12 has two unread notices: the centre shows the notices' dot, reading them clears the badge. */
    @Test
    public void readingTheNoticesClearsTheHomesUnreadBadge() throws Exception {
        UserSession.setUserId("10012");
        UserSession.setUserSignKey("a1b2c3d4e5f60012");
        UserSession.setUserFlag("1");
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "go_to", "书城");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("loginstatus", "1")).setup();
        HomeActivity home = controller.get();
        AccountTestSupport.drainRequests();
        home.findViewById(R.id.rbMine).performClick();
        AccountTestSupport.drainRequests();
        View badge = home.findViewById(R.id.iv_message_sign);
        View count = home.findViewById(R.id.loContent).findViewById(R.id.iv_post_sign);
        AccountTestSupport.await("the unread badge", () -> badge.isShown() && count.isShown());
        assertEquals("2", ((TextView) count).getText().toString());

        home.findViewById(R.id.loContent).findViewById(R.id.ly_title_news).performClick();
        Intent tapped = shadowOf(home).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_message", tapped.getAction());
        Activity centre = AccountTestSupport.openResolved(tapped);
        View noticeDot = centre.findViewById(R.id.iv_notification_sign);
        AccountTestSupport.await("the notices' dot", () -> noticeDot.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, centre.findViewById(R.id.iv_reply_sign).getVisibility());

        centre.findViewById(R.id.ly_notification).performClick();
        assertEquals(View.GONE, noticeDot.getVisibility());
        Activity notices = AccountTestSupport.openResolved(shadowOf(centre).getNextStartedActivity());
        AccountTestSupport.assertShows(notices.getWindow().getDecorView(),
                "您收藏的《北窗纸鸢》整本特惠开始了。", "您的意见反馈已收到，感谢支持。");

        controller.pause().resume();
        AccountTestSupport.await("the badges cleared", () -> !badge.isShown() && !count.isShown());
    }
}
