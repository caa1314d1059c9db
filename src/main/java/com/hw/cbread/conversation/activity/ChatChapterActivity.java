/*
 * Shows a book's header (title, author, clicks, description, chapter count, cover) above a list of
 * its chapters fetched through ChatApi.getAllChapters, and returns the picked chapter's id to the
 * caller. The book arrives as a DialogueChapterInfo extra. The fetched list lands in onApiSuccess,
 * which builds the adapter. A row tap comes back through onViewEvent and finishes the screen with
 * RESULT_OK.
 */
package com.hw.cbread.conversation.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.conversation.ChatApi;
import com.hw.cbread.conversation.R;
import com.hw.cbread.conversation.adapter.ChatChapterAdapter;
import com.hw.cbread.conversation.entity.ChatChapter;
import com.hw.cbread.conversation.entity.DialogueChapterInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.ui.ExpandableTextView;
import com.hw.cbread.lib.utils.ImageLoader;

public class ChatChapterActivity extends BaseNetActivity<ChatApi, BaseListEntity<ChatChapter>> implements ViewEventListener {
    private DialogueChapterInfo chapterInfo;
    private RefreshRecyclerView chapterList;
    private ChatChapterAdapter adapter;

    @Override
    public void onApiSuccess(int reqId, BaseListEntity<ChatChapter> data) {
        onChaptersLoaded(reqId, data);
    }

    @Override
    public void onViewEvent(View view, Object item) {
        onChapterClicked(view,(ChatChapter) item);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_chat_chapter);
        // Precondition: the launching intent must carry a DialogueChapterInfo under "bookInfo",
        // because addHeaderView and loadData both read it.
        chapterInfo = (DialogueChapterInfo) getIntent().getSerializableExtra("bookInfo");
        chapterList = (RefreshRecyclerView) findViewById(R.id.recyclerview);
        // Must follow the two assignments above, since the header is filled from chapterInfo and
        // attached to chapterList.
        addHeaderView();
    }

    private void addHeaderView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_chat_chapter_head, null, false);
        ((TextView) headView.findViewById(R.id.bookname)).setText(chapterInfo.getBook_name());
        ((TextView) headView.findViewById(R.id.bookauthor)).setText(chapterInfo.getAuthor_name());
        ((TextView) headView.findViewById(R.id.all_click)).setText(chapterInfo.getAll_click());
        ((ExpandableTextView) headView.findViewById(R.id.expandable_text)).setText(chapterInfo.getDescriotion());
        ((TextView) headView.findViewById(R.id.chapter_count)).setText(getString(R.string.chapter_count, chapterInfo.getChapter_count()));
        ImageLoader.loadBookCover(chapterInfo.getBook_cover(), (ImageView) headView.findViewById(R.id.cover_url));
        chapterList.setHeaderView(headView);
    }

    @Override
    protected void loadData() {
        // Request id -1 is passed back to onApiSuccess as reqId, which the handler ignores; the
        // book id is sent as a string.
        request(-1,api.getAllChapters(UserSession.getUserId(),UserSession.computeSign()
                    ,String.valueOf(chapterInfo.getBook_id()),"1"));
    }

    public void onChaptersLoaded(int reqId,BaseListEntity<ChatChapter> data) {
        // A fresh adapter and layout manager are set on each successful load, replacing any
        // previous list.
        adapter = new ChatChapterAdapter(data.getData());
        chapterList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(this);
        chapterList.setAdapter(adapter);
    }

    public void onChapterClicked(View view,ChatChapter data) {
        Intent intent = new Intent();
        // The caller reads the chosen chapter from the "chapterId" extra of the result intent.
        intent.putExtra("chapterId", data.getId());
        setResult(RESULT_OK, intent);
        finish();
    }
}
