package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.category.activity.VCAddCommentActivity;
import com.hw.cbread.category.activity.VCCommentActivity;
import com.hw.cbread.category.activity.VCRewardActivity;
import com.hw.cbread.category.activity.VoicePlayActivity;
import com.hw.cbread.category.entity.VCBookCommentInfo;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A voice book's comments and rewards from its player, against the backend stand-in: a comment
 * written (an empty one refused as the screen checks) shows in the list and on the player; a
 * reward is offered a recharge when the balance is short, and is never paid.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommentsAndRewardsTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        VoiceTestSupport.playServedAudio();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    /** The player of the given book as its directory opens it at its first chapter. */
    private static VoicePlayActivity player(String bookId, int chapterId) throws Exception {
        VoicePlayActivity player = VoiceTestSupport.openPlayer(new Intent().putExtra("bookid", bookId)
                .putExtra("voice_name", "北窗纸鸢（有声版）").putExtra("voice_chapterid", chapterId).putExtra("voice_cover", ""));
        AccountTestSupport.await("the player's page", () -> player.findViewById(R.id.ly_content).isShown());
        AccountTestSupport.drainRequests();
        return player;
    }

    @Test
    public void aCommentIsCheckedSentAndShown() throws Exception {
        AccountTestSupport.newAccount("风筝迷");
        VoicePlayActivity player = player("502", 50201);
        assertTrue(player.findViewById(R.id.tv_empty_comment_tips).isShown());

        player.findViewById(R.id.tv_voicecomment).performClick();
        Intent write = shadowOf(player).getNextStartedActivity();
        assertEquals(VCAddCommentActivity.class.getName(), write.getComponent().getClassName());
        VCAddCommentActivity add = Robolectric.buildActivity(VCAddCommentActivity.class, write).setup().get();
        AccountTestSupport.tapHeadRight(add);
        assertEquals("评论内容不少于5个字", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.edt_score_content)).setText("青鸟飞过铁桥，好听极了");
        AccountTestSupport.tapHeadRight(add);
        AccountTestSupport.await("the comment sent", add::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        player.findViewById(R.id.ly_voicemorecomment).performClick();
        Intent more = shadowOf(player).getNextStartedActivity();
        assertEquals(VCCommentActivity.class.getName(), more.getComponent().getClassName());
        FragmentActivity list = Robolectric.buildActivity(VCCommentActivity.class, more).setup().get();
        Fragment comments = list.getSupportFragmentManager().findFragmentById(R.id.ly_content);
        List<?> rows = VoiceTestSupport.rows(comments);
        assertEquals(1, rows.size());
        assertEquals("青鸟飞过铁桥，好听极了", ((VCBookCommentInfo) rows.get(0)).getContent());
        assertEquals("风筝迷", ((VCBookCommentInfo) rows.get(0)).getNick_name());

        // The player shows the newest comments, each once.
        VoicePlayActivity again = player("502", 50201);
        assertEquals("青鸟飞过铁桥，好听极了", ((TextView) again.findViewById(R.id.tv_comment_content1)).getText().toString());
        assertTrue(again.findViewById(R.id.ly_firstcomment).isShown());
        assertFalse(again.findViewById(R.id.ly_secondcomment).isShown());
    }

    @Test
    public void theRewardsABookWasGivenShowOnItsPlayerAndPageOn() throws Exception {
        AccountTestSupport.newAccount("听书人");
        VoicePlayActivity player = VoiceTestSupport.openPlayer(new Intent().putExtra("bookid", "503")
                .putExtra("voice_name", "青石巷的雨（双人演播）").putExtra("voice_chapterid", 50301).putExtra("voice_cover", ""));
        AccountTestSupport.assertShows(player.findViewById(R.id.ly_content), "雨巷听客");
        View more = player.findViewById(R.id.tv_fansrankdetail);
        AccountTestSupport.await("the rewards' more shown", more::isShown);
        AccountTestSupport.tap(more);
        VCRewardActivity rewards = BookPageSupport.openNext(player, VCRewardActivity.class);
        BookPageSupport.awaitRows(rewards, 10);
        BookPageSupport.scrollToEnd(rewards);
        AccountTestSupport.await("the second page shown", () -> rewards.getItemHolder().getItemCount() == 11);
        assertEquals("晚钟", ((VoiceRewardInfo) rewards.getItemHolder().getItem(10)).getNick_name());
    }

    @Test
    public void aRewardOffersARechargeAndIsNeverPaid() throws Exception {
        // A visitor has no balance: the dialog's button offers the recharge screen.
        AccountTestSupport.newVisitor();
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        VoicePlayActivity player = player("502", 50201);
        player.findViewById(R.id.tv_voicegift).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_book_reward_btn);
        assertEquals("余额不足，去充值", ((TextView) dialog).getText().toString());
        dialog.performClick();
        assertEquals("android.intent.action.cbread_recharge_money", shadowOf(player).getNextStartedActivity().getAction());

        // With a balance the reward is sent, and the stand-in answers unpaid: nothing is taken off.
        ReadingTestSupport.signIn();
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        long balance = UserSession.getUserInfo().getMoney();
        VoicePlayActivity paying = player("502", 50201);
        paying.findViewById(R.id.tv_voicegift).performClick();
        View send = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_book_reward_btn);
        assertEquals("打赏", ((TextView) send).getText().toString());
        send.performClick();
        AccountTestSupport.await("the reward's answer", () -> "打赏失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance, UserSession.getUserInfo().getMoney());
        assertEquals(balance, AccountTestSupport.userInfo().getMoney());

        // The book's rewards list none.
        paying.findViewById(R.id.tv_fansrankdetail).performClick();
        Intent fans = shadowOf(paying).getNextStartedActivity();
        assertEquals(VCRewardActivity.class.getName(), fans.getComponent().getClassName());
        VCRewardActivity rewards = Robolectric.buildActivity(VCRewardActivity.class, fans).setup().get();
        AccountTestSupport.drainRequests();
        AccountTestSupport.assertShows(rewards.findViewById(android.R.id.content), "打赏详情");
    }
}
