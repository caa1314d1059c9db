package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.entity.BookCommentReply;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A book's comments, opened from its page as the bookstore opens it, against the backend stand-in:
 * the paged list with its hot comments, a comment's replies, writing a comment and a reply, likes.
 */
@RunWith(RobolectricTestRunner.class)
public class BookCommentsTest {

    @Before
    public void setUp() {
        ReadingTestSupport.signInPastGuide();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
        BookPageSupport.forgetImages();
    }

    private static BookCommentActivity openComments(String bookId) throws Exception {
        BookDetailsActivity detail = BookPageSupport.openBook(bookId);
        detail.binding.commentMoreLayout.performClick();
        return BookPageSupport.openNext(detail, BookCommentActivity.class);
    }

    private static String content(Object row) {
        return ((BookCommentInfo) row).getContent();
    }

    @Test
    public void commentsComeTenAPageWithTheHotOnesAbove() throws Exception {
        BookCommentActivity comments = openComments("1002");
        List<?> rows = BookPageSupport.awaitRows(comments, 10);
        assertEquals("想要一只一样的青鸟风筝。", content(rows.get(0)));
        assertEquals("12评价", comments.headerBinding.reading.getText().toString());
        assertEquals(5, comments.headerBinding.lyHotComment.getChildCount());
        assertEquals(View.VISIBLE, comments.headerBinding.allHotComment.getVisibility());

        BookPageSupport.scrollToEnd(comments);
        rows = BookPageSupport.awaitRows(comments, 12);
        assertEquals("顾师傅削竹的那几段写得真细，像站在窗外看了一整天。", content(rows.get(11)));

        comments.headerBinding.allHotComment.performClick();
        HotCommentActivity hot = BookPageSupport.openNext(comments, HotCommentActivity.class);
        rows = BookPageSupport.awaitRows(hot, 5);
        assertEquals("顾师傅削竹的那几段写得真细，像站在窗外看了一整天。", content(rows.get(0)));
        assertEquals("希望作者多写写顾师傅年轻时候的事。", content(rows.get(4)));
    }

    @Test
    public void aLikeRaisesTheCountOnce() throws Exception {
        BookCommentActivity comments = openComments("1002");
        AccountTestSupport.await("the hot comments", () -> comments.headerBinding.lyHotComment.getChildCount() == 5);
        TextView support = comments.headerBinding.lyHotComment.getChildAt(0).findViewById(R.id.tv_support);
        assertEquals("9", support.getText().toString());
        support.performClick();
        AccountTestSupport.await("the like", () -> support.getText().toString().equals("10"));
        assertTrue(support.isSelected());
        support.performClick();
        AccountTestSupport.await("the second like's answer", () -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", support.getText().toString());

        BookCommentInfo first = ApiFactory.create(ApiService.class).getBookComments(UserSession.getUserId(),
                UserSession.computeSign(), "1", "10", "1002", "1").execute().body().getContent().getHot_list().get(0);
        assertEquals("10", first.getSupport());
        assertTrue(first.is_praise());
    }

    @Test
    public void aCommentShowsItsRepliesAndTakesOne() throws Exception {
        BookCommentActivity comments = openComments("1002");
        AccountTestSupport.await("the hot comments", () -> comments.headerBinding.lyHotComment.getChildCount() == 5);
        comments.headerBinding.lyHotComment.getChildAt(0).performClick();
        BookCommentDetailActivity detail = BookPageSupport.openNext(comments, BookCommentDetailActivity.class);
        List<?> replies = BookPageSupport.awaitRows(detail, 2);
        assertEquals("同感，青鸟那一章看哭了。", ((BookCommentReply) replies.get(0)).getContent());
        assertNotNull(ReadingScreensSupport.findText(detail.getWindow().getDecorView(), "顾师傅削竹"));

        TextView input = detail.findViewById(R.id.edt_addcomment);
        detail.findViewById(R.id.tv_addcomment).performClick();
        AccountTestSupport.await("the refusal", () -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, BookPageSupport.awaitRows(detail, 2).size());

        input.setText("我也是从第二章开始放不下的");
        detail.findViewById(R.id.tv_addcomment).performClick();
        replies = BookPageSupport.awaitRows(detail, 3);
        BookCommentReply reply = (BookCommentReply) replies.get(2);
        assertEquals("我也是从第二章开始放不下的", reply.getContent());
        assertEquals("纸鸢迷", reply.getTo_nick_name());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aWrittenCommentIsListedAndAShortOneRefused() throws Exception {
        BookCommentActivity comments = openComments("1003");
        AccountTestSupport.drainRequests();
        assertEquals(0, BookPageSupport.rows(comments).size());
        comments.findViewById(R.id.tv_addcomment).performClick();
        AddBookCommentActivity add = BookPageSupport.openNext(comments, AddBookCommentActivity.class);
        TextView text = add.findViewById(R.id.edt_score_content);

        text.setText("好书");
        AccountTestSupport.tapHeadRight(add);
        assertEquals("评论内容不少于5个字", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        text.setText("山中问答，句句有回味。");
        AccountTestSupport.tapHeadRight(add);
        AccountTestSupport.await("the comment sent", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(comments).receiveResult(shadowOf(comments).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        List<?> rows = BookPageSupport.awaitRows(comments, 1);
        assertEquals("山中问答，句句有回味。", content(rows.get(0)));
    }

    /** A book the store no longer holds: the stand-in refuses the comment, and the screen keeps it. */
    @Test
    public void aRefusedCommentKeepsTheScreenAndItsText() throws Exception {
        AddBookCommentActivity add = Robolectric.buildActivity(AddBookCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddBookCommentActivity.class).putExtra("bookid", "9999")).setup().get();
        TextView text = add.findViewById(R.id.edt_score_content);
        text.setText("山中问答，句句有回味。");
        AccountTestSupport.tapHeadRight(add);
        AccountTestSupport.await("the refusal", () -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals("山中问答，句句有回味。", text.getText().toString());
    }
}
