/*
 * Shows search results for a keyword taken from the launching Intent, and a guess-you-like list
 * when the search fails. The base recycler activity calls loadData with its own tag. Successes
 * return through onApiSuccess into handleResult, and failures through onApiFailure, both keyed by
 * that tag. Tags -1 and -4 carry search results: success shows the result list, and failure hides
 * it in favour of the guess list, whose books are fetched once under tag -9. A new search from the
 * edit box reuses tag -1, and taps in either list open book detail by id.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.GuessBookAdapter;
import com.hw.cbread.adapter.HeaderAdapter;
import com.hw.cbread.adapter.SearchContentAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.ui.CleanEditText;

import java.util.ArrayList;
import java.util.LinkedList;

public class SearchContentActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity<CommonBookInfo>> implements View.OnClickListener, ViewEventListener {
    private HeadBar headBar;
    private CleanEditText searchEditText;
    private ImageView searchButton;
    private RecyclerView guessBookList;//猜你喜欢
    private GuessBookAdapter guessBookAdapter;
    private LinkedList<CommonBookInfo> bookList;
    private String keyword;
    private SearchContentAdapter contentAdapter;

    /**
     * Set after the first guess request, so repeated search failures do not append the same guess
     * books to the adapter again.
     */
    private boolean emptyHeaderShown = false;
    /**
     * Initialised with the activity itself at construction; used as the context for both adapters
     * and the keyboard helper.
     */
    Context context = SearchContentActivity.this;

    @Override
    public void onApiSuccess(int i, Object o) {
        handleResult(i, (BaseListEntity) o);
    }

    @Override
    public void onViewEvent(View view, Object o) {
        onBookClick(view, (CommonBookInfo) o);
    }

    @Override
    public void loadData(int FINAL_REFRESH, boolean loading) {
        // The base class supplies the tag and the loading flag; the query uses the current
        // keyword, which submitSearch may have replaced.
        request(FINAL_REFRESH, ((ApiService) api).searchBooks(UserSession.getUserId(), UserSession.computeSign(), keyword, "1"), loading);
    }

    @Override
    protected void initBinding() {
        setContentView(R.layout.activity_searchcontent);
        // getApiClass creates the keyword and the guess adapter that bindViews and setListeners
        // dereference later.
        getApiClass();
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        // dataList belongs to the base class; handleResult refills this same list, so the adapter
        // always shows what it holds.
        contentAdapter = new SearchContentAdapter(context, dataList);
        contentAdapter.setListener(this);
        return contentAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        bindViews();
        setListeners();
    }

    @Override
    public void handleResult(final int i, final BaseListEntity baseListEntity) {
        // The base class handles the result first; the cases below then decide which of the two
        // lists is visible.
        super.handleResult(i, baseListEntity);
        switch (i) {
            case -1://搜索内容
            case -4:
                recyclerView.setVisibility(View.VISIBLE);
                guessBookList.setVisibility(View.GONE);
                // Replaced rather than appended, so only the latest response is listed.
                dataList.clear();
                dataList.addAll(baseListEntity.getData());
                refreshLayout.setRefreshing(false);
                break;

            case -9://搜索无结果，猜你喜欢
                // Each guess book is appended to the adapter in order; an empty list adds nothing.
                ArrayList<CommonBookInfo> dataArray = baseListEntity.getData();
                if (dataArray.size() > 0) {
                    for (int j = 0; j < dataArray.size(); j++) {
                        CommonBookInfo commonBookInfo = dataArray.get(j);
                        guessBookAdapter.addItem(commonBookInfo);
                    }
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onApiFailure(int flag, int errorcode, String mess) {
        super.onApiFailure(flag, errorcode, mess);
        switch (flag) {
            case -1://搜索无结果
            case -4:
                recyclerView.setVisibility(View.GONE);
                guessBookList.setVisibility(View.VISIBLE);
                // Guarded so the guess books are requested at most once per activity; later
                // failures only toggle visibility.
                if (!emptyHeaderShown) {
                    loadGuessBooks();
                    emptyHeaderShown = true;
                }
                refreshLayout.setRefreshing(false);
                break;

            default:
                break;
        }
    }

    protected void getApiClass() {
        // bindViews calls keyword.length(), so a caller must put the "searchcontent" extra.
        keyword = getIntent().getStringExtra("searchcontent");
        bookList = new LinkedList<CommonBookInfo>();
        guessBookAdapter = new GuessBookAdapter(context, bookList);
    }


    protected void bindViews() {
        headBar = (HeadBar) findViewById(R.id.head_bar);
        searchEditText = (CleanEditText) findViewById(R.id.edt_search);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        guessBookList = (RecyclerView) findViewById(R.id.rv_guessbook);
        // 设置搜索结果标题
        headBar.setTitle(getString(R.string.searchcontent_text));
        searchEditText.setText(keyword);
        // Puts the cursor after the prefilled text; for "abc" it lands at index 3.
        searchEditText.setSelection(keyword.length());

        //猜你喜欢
        guessBookList.setLayoutManager(new LinearLayoutManager(context));
        // Inflated against the list as parent but not attached, so its layout params suit the
        // RecyclerView while the adapter adds it as the header.
        View guessBookHeadView = LayoutInflater.from(context).inflate(R.layout.list_searchcontent_empty_header, guessBookList, false);
        guessBookAdapter.setHeaderView(guessBookHeadView);
        guessBookList.setAdapter(guessBookAdapter);

        //搜索结果
        View searchContentHeadView = LayoutInflater.from(context).inflate(R.layout.list_searchcontent_header, null);
        // recyclerView is the base class list that shows the search results; its header is a view
        // separate from the guess list header.
        recyclerView.setHeaderView(searchContentHeadView);
    }

    protected void setListeners() {
        searchButton.setOnClickListener(this);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter submits the text; returning true consumes the key so the field does not
                // also handle it.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });
        guessBookAdapter.setOnItemClickListener(new HeaderAdapter.PositionClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                CommonBookInfo commonBookInfo = (CommonBookInfo) data;
                // Same implicit action and "bookid" extra as onBookClick, which serves the result
                // list.
                Intent intent = new Intent("android.intent.action.cbread_bookdetail");
                intent.putExtra("bookid", commonBookInfo.getBook_id());
                startActivity(intent);
            }
        });
    }

    private void loadGuessBooks() {
        request(-9, ((ApiService) api).getGuessYouLikeBooks(
                UserSession.getUserId(),
                UserSession.computeSign(),
                "1"));
    }

    private void loadSearchResults() {
        request(-1, ((ApiService) api).searchBooks(
                UserSession.getUserId(),
                UserSession.computeSign(),
                keyword,
                "1"));
    }

    private void submitSearch() {
        // The new text replaces the keyword, so a later loadData from the base class also searches
        // for it.
        keyword = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            loadSearchResults();
            KeyboardUtils.hideSoftInput(searchEditText, context);
        } else {
            // Empty input shows a tip and sends no request.
            ToastUtils.showToastResource(R.string.booksearch_tips1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(searchEditText, context);
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is registered with this listener, in setListeners.
        switch (v.getId()) {
            case R.id.iv_search:
                submitSearch();
                break;

            default:
                break;
        }
    }

    public void onBookClick(View view, CommonBookInfo o) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", o.getBook_id());
        startActivity(intent);
    }
}
