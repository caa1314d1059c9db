/*
 * Shows a bottom-sheet dialog that lists the chapters of one book, fetched page by page with ten
 * chapters per request. onCreate sizes the window, builds the list and its adapter, attaches click
 * and scroll listeners and requests page 1. Scrolling to the last row while idle asks for the next
 * page, and each response is appended to the shared chapters list that the adapter renders.
 * Tapping the order label flips sortOrder and reloads from page 1. Tapping a row passes the
 * chapter id to the registered VoiceChapterListener.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.adapter.VoiceChapter3Adapter;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ScreenUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceChapterDialog extends AlertDialog implements View.OnClickListener, ViewEventListener {

    RecyclerView chapterList;
    TextView orderText;
    TextView dismissText;

    /**
     * Changed only in onClick, which always follows the change with reload so the list is fetched
     * again in the new order.
     */
    private String sortOrder = "0"; //0 正序；1 倒序
    private VoiceChapter3Adapter chapterAdapter;
    private ArrayList<ChapterInfo> chapters;
    /**
     * Set true by the scroll listener before loadMore and cleared only when a response with a body
     * arrives, so a second page request is not started while one is pending.
     */
    protected boolean isLoading = false;
    private Call<HttpResult<BaseListEntity<ChapterInfo>>> chapterCall;
    private String bookId;
    private CategoryApi voiceApi;
    private LinearLayoutManager layoutManager;
    /**
     * Refreshed on every onScrolled callback and compared against the adapter's item count once
     * scrolling stops.
     */
    private int lastVisiblePosition;
    /**
     * One-based page number sent with each request; loadMore increments it and reload resets it to
     * 1.
     */
    protected int pageIndex = 1;
    private VoiceChapterListener chapterListener;
    private Context context;

    @Override
    public void onViewEvent(View view, Object data) {
        // The cast assumes the adapter only reports ChapterInfo items through this listener.
        onChapterItemClick(view, (ChapterInfo)data);
    }

    public interface VoiceChapterListener {
        void onChapterSelected(int chapterId);
    }

    /**
     * The context is kept because the layout manager and the screen-height lookup in onCreate both
     * need it.
     */
    public VoiceChapterDialog(Context context, int themeResId, String bookId) {
        super(context, themeResId);
        this.context = context;
        this.bookId = bookId;
    }

    public void onChapterItemClick(View view, ChapterInfo data) {
        // Without a registered listener a tap does nothing.
        if (chapterListener != null) {
            chapterListener.onChapterSelected(data.getChapter_id());
        }
    }

    public void setChapterListener(VoiceChapterListener chapterListener) {
        this.chapterListener = chapterListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.anim_share_dialog);
        getWindow().getAttributes().width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Pins the dialog to the bottom at full width and half the screen height, e.g. a 1920 px
        // tall screen gives a 960 px dialog.
        getWindow().getAttributes().height = ScreenUtils.getScreenHeight(context)/2;
        setContentView(R.layout.dialog_voicechapter);
        // Order matters: initData creates the list and adapter that initViews attaches,
        // initListeners needs the views found by initViews, and the first request comes last.
        initData();
        initViews();
        initListeners();
        loadInitial();
    }

    private void  initData() {
        chapters = new ArrayList<>();
        voiceApi = ApiFactory.create(CategoryApi.class);
        chapterAdapter = new VoiceChapter3Adapter(chapters);
        chapterAdapter.setListener(this);
    }

    private void initViews() {
        chapterList = (RecyclerView)findViewById(R.id.recyclerview);
        orderText = (TextView)findViewById(R.id.tv_chapterorder);
        dismissText = (TextView)findViewById(R.id.tv_dissdialog);
        layoutManager = new LinearLayoutManager(context);
        chapterList.setLayoutManager(layoutManager);
        chapterList.setAdapter(chapterAdapter);
    }

    private void initListeners() {
        orderText.setOnClickListener(this);
        dismissText.setOnClickListener(this);
        chapterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows loaded and row 9 the last visible, 9 + 1 == 10, so page 2
                // is requested when the scroll settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == chapterAdapter.getItemCount() && !isLoading) { //滚动停止且已到最后一项、未在加载时加载下一页
                    isLoading = true;
                    loadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void loadInitial() {
        requestChapters();
    }

    private void requestChapters() {
        // Asks for page pageIndex with a page size of 10 in the current sortOrder.
        chapterCall = voiceApi.getChapterList(UserSession.getUserId(), UserSession.computeSign(), "1",
                bookId, "1", sortOrder, String.valueOf(10), String.valueOf(pageIndex), "4.0");
        chapterCall.enqueue(new Callback<HttpResult<BaseListEntity<ChapterInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Response<HttpResult<BaseListEntity<ChapterInfo>>> response) {
                if (response.body() == null) {
                    return;
                }
                // Results are appended, so any caller wanting a fresh list must clear chapters
                // first, as reload does.
                chapters.addAll(response.body().getContent().getData());
                chapterAdapter.notifyDataSetChanged();
                isLoading = false;
            }

            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<ChapterInfo>>> call, Throwable t) {

            }
        });
    }

    protected void reload() {
        pageIndex = 1;
        // The old rows stay on screen until the new response triggers notifyDataSetChanged.
        chapters.clear();
        requestChapters();
    }

    protected void loadMore() {
        pageIndex ++;
        requestChapters();
    }


    @Override
    public void onClick(View v) {
        if (v == orderText) {
            // The label names the order a tap will switch to: while it reads "倒序查看" a tap selects
            // order "1" and relabels it "正序查看", and the reverse tap sets order "0".
            if ("倒序查看".equals(orderText.getText().toString())) {
                orderText.setText("正序查看");
                sortOrder = "1";
                reload();
            } else if ("正序查看".equals(orderText.getText().toString())) {
                orderText.setText("倒序查看");
                sortOrder = "0";
                reload();
            }
        } else if (v == dismissText) {
            dismiss();
        }
    }
}
