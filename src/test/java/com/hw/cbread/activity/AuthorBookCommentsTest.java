package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.hw.cbread.R;
import com.hw.cbread.creation.activity.MenageCommentActivity;
import com.hw.cbread.creation.activity.MoreCommentActivity;
import com.hw.cbread.creation.entity.CommentInfo;
import com.hw.cbread.creation.entity.StoreyInfo;
import com.hw.cbread.creation.fragment.BookCommentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The comments on an author's book from its management screen's 书评管理: the latest, a reply by
 * the author shown among the comment's replies, and a comment pinned shown under 置顶.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorBookCommentsTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** The comment list of the tab ("0" latest, "1" pinned), once loaded. */
    private static BookCommentFragment tab(Activity comments, String type) throws Exception {
        BookCommentFragment[] found = new BookCommentFragment[1];
        AccountTestSupport.await("the " + type + " tab", () -> {
            for (Fragment f : ((FragmentActivity) comments).getSupportFragmentManager().getFragments()) {
                if (f instanceof BookCommentFragment && type.equals(CreationTestSupport.binding(f, "type"))
                        && CreationTestSupport.binding(f, "dataList") != null) found[0] = (BookCommentFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The comment row at the position, drawn. */
    private static View row(BookCommentFragment tab, int position) {
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.recyclerview);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        android.databinding.DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
        return holder.itemView;
    }

    @Test
    public void theAuthorRepliesToACommentAndPinsOne() throws Exception {
        Activity manage = ManageBookTest.manageFirstBook();
        CreationTestSupport.tapMenu(manage, "书评管理");
        MenageCommentActivity comments = (MenageCommentActivity) CreationTestSupport.next(manage);
        BookCommentFragment latest = tab(comments, "0");
        AccountTestSupport.await("the comments", () -> CreationTestSupport.<List<?>>binding(latest, "dataList").size() == 2);
        List<?> shown = CreationTestSupport.binding(latest, "dataList");
        assertEquals("那封信到底是谁写的？", ((CommentInfo) shown.get(0)).getContent());
        assertEquals("书友二号", ((CommentInfo) shown.get(0)).getNick_name());

        View first = row(latest, 0);
        first.findViewById(R.id.ic_comment).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.edt_comment)).setText("是谁写的，后面会揭晓。");
        reply.findViewById(R.id.edt_comment_post).performClick();
        AccountTestSupport.await("the reply posted", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        first.performClick();
        MoreCommentActivity more = (MoreCommentActivity) CreationTestSupport.next(comments);
        List<?> replies = CreationTestSupport.binding(more, "dataList");
        assertEquals(2, replies.size());
        assertEquals("墨白", ((StoreyInfo) replies.get(1)).getNick_name());
        assertEquals("是谁写的，后面会揭晓。", ((StoreyInfo) replies.get(1)).getContent());

        View second = row(latest, 1);
        second.findViewById(R.id.ic_top).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.host).getVisibility());
        AccountTestSupport.await("the pin", () -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        ((ViewPager) comments.findViewById(R.id.tab_vp)).setCurrentItem(1);
        BookCommentFragment pinned = tab(comments, "1");
        AccountTestSupport.await("the pinned comments", () -> CreationTestSupport.<List<?>>binding(pinned, "dataList").size() == 1);
        assertEquals("雪景写得真美，等更新！", ((CommentInfo) CreationTestSupport.<List<?>>binding(pinned, "dataList").get(0)).getContent());
        assertTrue(((CommentInfo) CreationTestSupport.<List<?>>binding(pinned, "dataList").get(0)).isTop());
    }
}
