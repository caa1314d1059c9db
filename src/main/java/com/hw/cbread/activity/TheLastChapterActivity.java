/*
 * Shows the end-of-book screen for one book, whose id comes from the intent in setLayout. initData
 * wires three click listeners and sends a single request tagged -1. Its success fills the header
 * texts, the author image and a three-column grid of recommended books, and copies the book's
 * name, author and image into a BookInfo. The reward dialog is built from that BookInfo. Tapping
 * the footer rotates the recommended list in place and redraws the grid, and the comment text
 * opens the book's comment screen.
 */
package com.hw.cbread.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.ChapterEndAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.databinding.ChapterEndBinding;
import com.hw.cbread.entity.TheLastChapterData;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.reading.view.widget.RewardDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 最后一章
 */

public class TheLastChapterActivity extends BaseNetActivity<ApiService, TheLastChapterData>
        implements View.OnClickListener {

    private String bookId;
    private ArrayList<CommonBookInfo> bookList;
    private ChapterEndAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RewardDialog rewardDialog;
    private BookInfo bookInfo;
    ChapterEndBinding binding;

    @Override
    public void onApiSuccess(int index, TheLastChapterData result) {
        populateView(index, result);
    }

    @Override
    protected void setLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chapter_end);
        bookId = getIntent().getStringExtra("bookid");
        // The same 8dp, converted to pixels, pads the grid on the left and right only.
        binding.recyclerView.setPadding(DensityUtils.dpToPx(this, 8.0F), 0, DensityUtils.dpToPx(this, 8.0F), 0);
    }

    @Override
    protected void initData() {
        bookList = new ArrayList<>();
        bookInfo = new BookInfo();
        binding.footLayout.setOnClickListener(this);
        binding.rewardAuthorText.setOnClickListener(this);
        binding.interactText.setOnClickListener(this);
        // Called last, after the list and BookInfo exist, because the response handler writes into
        // both.
        loadChapterEnd();
    }

    public void populateView(int index, TheLastChapterData result) {
        switch (index) {
            // Only the -1 response from loadChapterEnd is handled; any other index leaves the
            // screen unchanged.
            case -1:
                // Appends rather than replaces, so a second -1 response would add its books after
                // the first batch.
                bookList.addAll(result.getData());
                ImageLoader.loadUserImage(result.getUser_image(), binding.userImage);
                binding.leaveWordText.setText(result.getTip());
                binding.titleText.setText(getString(R.string.chapter_end_title, result.getBook_name()));
                adapter = new ChapterEndAdapter(this, bookList);
                layoutManager = new GridLayoutManager(this, 3);
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.authorName.setText(result.getAuthor_name());
                // parseInt throws NumberFormatException if the intent had no numeric "bookid"
                // extra.
                bookInfo.setBook_id(Integer.parseInt(bookId));
                bookInfo.setBook_name(result.getBook_name());
                bookInfo.setAuthor_name(result.getAuthor_name());
                bookInfo.setCover_url(result.getUser_image());
                break;
        }
    }

    /**
     * 加载章节末尾数据
     */
    private void loadChapterEnd() {
        // Index -1 routes the result through onApiSuccess to the matching case in populateView.
        request(-1, api.getLastChapter(UserSession.getUserId(), UserSession.computeSign(), bookId));
    }

    /**
     * 交换list集合中的数据
     */
    public void rotateList(List<?> mData) {
        List objs = mData;
        LinkedList tempObjs = new LinkedList();
        // Each pass moves the current head to the tail, and tempObjs.get(i) is the element just
        // removed. For example, [A,B,C,D] with an item count of 2 becomes [B,C,D,A] and then
        // [C,D,A,B].
        for (int i = 0; i < adapter.getItemCount(); i++) {
            tempObjs.add(objs.get(0));
            objs.remove(0);
            objs.add(tempObjs.get(i));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rewardauthor:
                if (null != bookInfo) {
                    // The dialog is created on the first tap and the same instance is shown on
                    // later taps.
                    if (rewardDialog == null) {
                        rewardDialog = new RewardDialog(this, bookInfo);
                    }
                    rewardDialog.show();
                }
                break;
            case R.id.tv_interact:
                BookCommentActivity.start(this, bookId);
                break;
            case R.id.ry_foot:
                // The adapter only exists after the -1 response arrives, so footer taps before
                // then do nothing.
                if (adapter == null) {
                    break;
                }
                rotateList(bookList);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
