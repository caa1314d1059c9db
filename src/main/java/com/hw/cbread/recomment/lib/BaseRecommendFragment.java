/*
 * Shared base for recommendation sections backed by the fragment_recommend layout. initView reads
 * a BookRecommendData from the "KEY_DATA" argument, then calls configureLayout and
 * setupRecyclerView in that order. That order lets a subclass set displayCount and cap bookCount
 * before createAdapter runs. Adapter clicks arrive through onViewEvent and onItemClick, which log
 * an analytics event and then either open a conversation screen or defer to the subclass's
 * onItemAction. Footer clicks go to onFooterClick, which by default rotates the book list in
 * place, and then the adapter is refreshed.
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.binding.RecommendFragmentBinding;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseRecommendFragment extends BaseBindingFragment<RecommendFragmentBinding>
        implements View.OnClickListener, ViewEventListener {
    protected RecyclerView recyclerView;
    protected BaseBindingAdapter adapter;
    protected ArrayList<BookRecommendInfo> bookList;
    /**
     * Starts as the full list size in initView; subclasses may cap it at displayCount. rotateBooks
     * also uses it as its step.
     */
    protected int bookCount = 0;
    /**
     * 0 unless a subclass sets it in configureLayout.
     */
    protected int displayCount = 0;
    protected BookRecommendData recommendData;

    RecommendAnalytics statistics;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void onViewEvent(View view, Object data) {
        onItemClick(view, (BookRecommendInfo) data);
    }

    public int getTypeId() {
        return recommendData.getType_id();
    }

    @Override
    protected void initData() {
        binding.footerLayout.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        recommendData = (BookRecommendData) getArguments().getSerializable("KEY_DATA");
        recyclerView = binding.recyclerView;
        bookCount = recommendData.getBooklist().size();
        // bookList is the same object returned by recommendData.getBooklist(), so rotating or
        // refilling one changes the other.
        bookList = recommendData.getBooklist();
        setHeader(R.mipmap.topic_orange);
        configureLayout();
        setupRecyclerView();
        // Runs after configureLayout, so it uses the subclass's displayCount. The footer is hidden
        // only if every book fits and the footer shows exactly that text.
        if (recommendData.getBooklist().size() <= displayCount) {
            if (binding.footerText.getText().equals("换一换")) {
                binding.footerLayout.setVisibility(View.GONE);
            }
        }
        statistics = new RecommendAnalytics();
    }

    public void setData(BookRecommendData bookRecommendData) {
        // Refills the list in place, keeping the reference held elsewhere; bookCount is left
        // unchanged.
        this.bookList.clear();
        this.bookList.addAll(bookRecommendData.getBooklist());
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The subclass handles the footer first, so the refresh shows any rotation.
        onFooterClick(v, this.recommendData.getType_id());
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    protected void onFooterClick(View v, int type_id) {
        // The size check keeps rotateBooks from reading an empty list.
        if (recommendData.getBooklist().size() > 0) {
            rotateBooks(recommendData.getBooklist());
        }
    }

    protected void setupRecyclerView() {
        if (getHeaderView() != null) {
            binding.headerLayout.removeAllViews();
            binding.headerLayout.addView(getHeaderView());
        }

        if (getFooterView() != null) {
            binding.footerLayout.addView(getFooterView());
        }
        adapter = createAdapter();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each pass moves the first element to the end, so the list rotates left by bookCount. For
     * example, [A,B,C,D,E,F,G] with bookCount 5 becomes [F,G,A,B,C,D,E]. The list must be
     * modifiable.
     */
    public void rotateBooks(List<?> list) {
        List<Object> objectList = (List<Object>) list;
        LinkedList<Object> temp = new LinkedList<>();
        for (int i = 0; i < bookCount; i++) {
            temp.add(objectList.get(0));
            objectList.remove(0);
            objectList.add(temp.get(0));
            temp.remove(0);
        }
    }

    public void onItemClick(View view, BookRecommendInfo bookRecommendInfo) {
        statistics.logEvent(getActivity(), getTypeId());
        // getBook_status never returns null, so this comparison cannot throw.
        if (bookRecommendInfo.getBook_status().equals("8")) {
            TextHistoryDao textHistoryDao = new TextHistoryDao(UserSession.appContext);
            BookData textHistoryInfo = textHistoryDao.getTextHistoryInfo(String.valueOf(bookRecommendInfo.getBook_id()));
            Intent intent = new Intent("android.intent.action.cbread_conversation");
            // A chapterId is added only when a reading-history record exists for this book.
            if(textHistoryInfo != null)
            {
                intent.putExtra("chapterId", textHistoryInfo.getLast_read_chapter_id());
            }
            intent.putExtra("bookid", String.valueOf(bookRecommendInfo.getBook_id()));
            startActivity(intent);
        } else {
            onItemAction(view, bookRecommendInfo);

        }
    }

    protected void setFooter(String footText, int footDrawable) {
        binding.footerText.setText(footText);
        binding.footerText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(footDrawable), null);
    }

    protected void setHeader(int headDrawable) {
        // Needs recommendData, which initView sets before its first setHeader call.
        binding.headerTitle.setText(recommendData.getType_name());
        binding.headerTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(headDrawable), null, null, null);
    }

    /**
     * Returning null makes setupRecyclerView skip adding a header view; subclasses may override.
     */
    protected TextView getHeaderView() {
        return null;
    }

    protected TextView getFooterView() {
        return null;
    }

    protected abstract void onItemAction(View view, BookRecommendInfo data);

    protected abstract void configureLayout();

    protected abstract BaseBindingAdapter createAdapter();
    protected abstract RecyclerView.LayoutManager createLayoutManager();
}
