/*
 * Drives the search entry screen. It shows a header with hot-word and history tags above a
 * guess-you-like list, a live suggestion list under the edit box, and a full search that swaps the
 * main list to a results adapter. Guess books come through the base class request under tag -1 and
 * land in addBooks. Hot words, suggestions and searches use direct Retrofit callbacks that fill
 * their own lists and refresh their adapters. resultBooks backs both the guess and results
 * adapters. History lives in historyList: it is read as JSON from preferences in initBinding,
 * updated by saveHistory and written back in onDestroy.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hw.cbread.R;
import com.hw.cbread.adapter.GuessBookAdapter;
import com.hw.cbread.adapter.HeaderAdapter;
import com.hw.cbread.adapter.SearchBookAdapter;
import com.hw.cbread.adapter.SearchResultAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchHomeActivity extends BaseNetActivity<ApiService, BaseListEntity<CommonBookInfo>> implements View.OnClickListener, SearchResultAdapter.ItemClickListener {
    private RelativeLayout historyLayout; //搜索历史项
    private TextView cancelButton; //取消
    private CleanEditText searchEditText; //搜索框
    private ImageView deleteButton; //删除搜索历史

    private FlowLayout hotWordLayout; //推荐热词
    private FlowLayout historyFlowLayout; //搜索历史词
    private RecyclerView resultList; //猜你喜欢书籍列表，搜索后显示搜索结果
    private RecyclerView suggestList; //输入过程中的实时搜索建议列表

    private LinkedList<CommonBookInfo> hotBooks; //热搜词书籍
    private List<CommonBookInfo> suggestBooks; //实时搜索建议结果
    /**
     * Shared by bookAdapter and searchResultAdapter; whichever adapter is attached to resultList
     * shows its contents.
     */
    private LinkedList<CommonBookInfo> resultBooks; //猜你喜欢及搜索结果数据

    private GuessBookAdapter bookAdapter;//猜你喜欢
    private SearchBookAdapter searchResultAdapter;//搜索结果
    private SearchResultAdapter suggestAdapter; //实时推荐词返回结果
    /**
     * Newest first. saveHistory keeps it at nine entries or fewer; it can be null until
     * saveHistory creates it.
     */
    private ArrayList<String> historyList;
    private Context context;

    @Override
    public void onApiSuccess(int i, BaseListEntity<CommonBookInfo> o) {
        // The cast drops the generic type; addBooks then acts only on tag -1.
        addBooks(i, (BaseListEntity) o);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding() {
        String json = PrefsUtils.getStringOrDefault(this, "search", "");
        // historyList can come out null here, which loadInitialData and saveHistory both allow
        // for.
        historyList = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());

        // Makes the window resize, instead of pan, when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_searchhome);
        // Must be set before initAdapters, which passes it to each adapter constructor.
        context = this;
        initAdapters();
        // getApiClass attaches bookAdapter and suggestAdapter to their lists, so it needs them
        // from initAdapters.
        getApiClass();
    }

    @Override
    protected void initViews() {
        initListeners();
        loadInitialData();
    }

    /**
     * Appends each guess book through bookAdapter into resultBooks; other tags are ignored.
     */
    public void addBooks(int flag, BaseListEntity<CommonBookInfo> baseListEntity) {
        switch (flag) {
            case -1:
                ArrayList<CommonBookInfo> dataArray = baseListEntity.getData();
                if (dataArray.size() > 0) {
                    for (int i = 0; i < dataArray.size(); i++) {
                        CommonBookInfo commonBookInfo = dataArray.get(i);
                        bookAdapter.addItem(commonBookInfo);
                    }
                }
                break;

            default:
                break;
        }
    }

    // 实例化数据Field
    protected void initAdapters() {
        hotBooks = new LinkedList<CommonBookInfo>();
        resultBooks = new LinkedList<CommonBookInfo>();
        suggestBooks = new LinkedList<CommonBookInfo>();
        // Both adapters wrap the same resultBooks, so filling or clearing it affects whichever one
        // is attached.
        bookAdapter = new GuessBookAdapter(context, resultBooks);
        suggestAdapter = new SearchResultAdapter(context, suggestBooks);
        searchResultAdapter = new SearchBookAdapter(context, resultBooks);
        suggestAdapter.setItemClickListener(this);
    }

    // 获取控件实例
    protected void getApiClass() {
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        searchEditText = (CleanEditText) findViewById(R.id.edt_search);
        resultList = (RecyclerView) findViewById(R.id.recyclerview);
        suggestList = (RecyclerView) findViewById(R.id.lv_search);

        // Holds the history and hot-word sections; it becomes bookAdapter's header rather than a
        // child of the screen layout.
        View headView = LayoutInflater.from(context).inflate(R.layout.list_search_header, null);
        historyLayout = (RelativeLayout) headView.findViewById(R.id.ly_history);
        hotWordLayout = (FlowLayout) headView.findViewById(R.id.gv_hotword);
        historyFlowLayout = (FlowLayout) headView.findViewById(R.id.gv_history);
        deleteButton = (ImageView) headView.findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(this);

        //热门书籍展示列表
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setAdapter(bookAdapter);
        bookAdapter.setHeaderView(headView);

        //搜索提示词列表
        suggestList.setLayoutManager(new LinearLayoutManager(context));
        suggestList.setAdapter(suggestAdapter);
    }

    /**
     * 设置监听器
     */
    protected void initListeners() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action submits; returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                }
                return false;
            }
        });
        searchEditText.setOnTextChangeListener(new CleanEditText.OnTextChangeListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so whitespace alone hides the suggestions; any other text fires a new
                // suggestion request on every edit.
                String words = String.valueOf(s).trim();
                if ("".equals(words)) {
                    suggestList.setVisibility(View.GONE);
                } else {
                    // 根据搜索框的内容获取后台实时返回搜索的结果
                    loadSuggestBooks(words);
                }
            }
        });

        cancelButton.setOnClickListener(this);
        bookAdapter.setOnItemClickListener(new HeaderAdapter.PositionClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                CommonBookInfo commonBookInfo = (CommonBookInfo) object;
                // Books with status "8" open the conversation screen; every other status opens
                // book detail with type 1.
                if ("8".equals(commonBookInfo.getBook_status())) {
                    Intent intent = new Intent("android.intent.action.cbread_conversation");
                    intent.putExtra("bookid", commonBookInfo.getBook_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent("android.intent.action.cbread_bookdetail");
                    intent.putExtra("bookid", commonBookInfo.getBook_id());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });
        // Same routing as the guess list, for rows of a submitted search.
        searchResultAdapter.setOnItemClickListener(new HeaderAdapter.PositionClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                CommonBookInfo commonBookInfo = (CommonBookInfo) object;
                if ("8".equals(commonBookInfo.getBook_status())) {
                    Intent intent = new Intent("android.intent.action.cbread_conversation");
                    intent.putExtra("bookid", commonBookInfo.getBook_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent("android.intent.action.cbread_bookdetail");
                    intent.putExtra("bookid", commonBookInfo.getBook_id());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

            }
        });
    }

    protected void loadInitialData() {
        // 猜你喜欢
        loadGuessBooks();
        //热门词汇
        loadHotBooks();
        // The tags show only when a saved list exists and is non-empty; otherwise both the label
        // row and the tag area are hidden.
        if (historyList != null && (historyList.size() > 0)) {
            showHistoryTags(historyList, 9, historyFlowLayout);
        } else {
            historyLayout.setVisibility(View.GONE);
            historyFlowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes a suggestion list that has items; only with no suggestions
                // does it finish the activity.
                if (suggestBooks.size() > 0) {
                    suggestBooks.clear();
                    suggestList.setVisibility(View.GONE);
                } else {
                    this.finish();
                }
                break;
            // Delete hides the suggestions once the field is empty; afterTextChanged does the same
            // for text edits.
            case KeyEvent.KEYCODE_DEL:
                String str = searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    suggestList.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return false;

    }

    /**
     * 加载热搜词
     */
    private void loadHotBooks() {
        Call<HttpResult<BaseListEntity<CommonBookInfo>>> call = api.getHotWords(UserSession.getUserId(), UserSession.computeSign(), "1");
        call.enqueue(new Callback<HttpResult<BaseListEntity<CommonBookInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<CommonBookInfo>>> call, Response<HttpResult<BaseListEntity<CommonBookInfo>>> response) {
                // Reads the body with no flag check, unlike the suggestion request.
                if (response.body() == null) {
                    return;
                }
                // Appends to hotBooks; showHotBooks then turns at most the first six books into
                // tags.
                hotBooks.addAll(response.body().getContent().getData());
                showHotBooks(hotBooks, 6, hotWordLayout);
            }

            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<CommonBookInfo>>> call, Throwable t) {
            }
        });
    }

    /**
     * 添加热搜词的控件
     *
     * @param list       后台推荐的热搜词
     * @param breakIndex 显示几个
     * @param gridLayout 要添加的流式布局
     */
    private void showHotBooks(LinkedList<CommonBookInfo> list, int breakIndex, FlowLayout gridLayout) {
        if (list.size() > 0) {
            int space = DensityUtils.dpToPx(this, 10.0F);
            int space2 = DensityUtils.dpToPx(this, 5.0F);
            // The counter starts at 1 so it can be compared directly with breakIndex. With
            // breakIndex 6 and ten books, items 0 to 5 become tags and the method returns after
            // the sixth.
            for (int i = 1; i <= list.size(); i++) {

                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = space;
                lp.bottomMargin = space2;
                lp.bottomMargin = space;
                final CommonBookInfo bookinfo = list.get(i - 1);
                String bookname = bookinfo.getBook_name();
                TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.shape_search_guess);
                tv.setText(bookname);
                tv.setPadding(space, space2, space, space2);
                tv.setTextColor(getResources().getColor(R.color.primary_color));
                tv.setLayoutParams(lp);
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each tag captures its own book, so a tap opens that book's detail by id.
                        startActivity(new Intent("android.intent.action.cbread_bookdetail").putExtra("bookid", bookinfo.getBook_id()));
                    }
                });
                gridLayout.addView(tv);
                if (i == breakIndex) {
                    return;
                }
            }
        }
    }

    /**
     * 添加历史搜索记录
     *
     * @param list       保存的历史记录集合
     * @param breakIndex 显示几个
     * @param gridLayout 要添加的流式布局
     */
    private void showHistoryTags(List<String> list, int breakIndex, FlowLayout gridLayout) {
        if (list.size() > 0) {
            // Re-shows the section, since loadInitialData hides it when no history existed at
            // start.
            historyLayout.setVisibility(View.VISIBLE);
            historyFlowLayout.setVisibility(View.VISIBLE);
            int space = DensityUtils.dpToPx(this, 25.0F);
            int space2 = DensityUtils.dpToPx(this, 10.0F);
            // Same cut-off as the hot words: with breakIndex 9, at most nine tags are added,
            // newest first.
            for (int i = 1; i <= list.size(); i++) {
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = space;
                lp.bottomMargin = space2;
                final String bookname = list.get(i - 1);
                TextView tv = new TextView(this);
                tv.setGravity(Gravity.CENTER);
                tv.setText(bookname);
                tv.setTextSize(15);
                tv.setTextColor(getResources().getColor(R.color.fourths));
                tv.setLayoutParams(lp);
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap only fills the edit box; the text change then runs a suggestion
                        // request, not a full search.
                        searchEditText.setText(bookname);
                    }
                });

                gridLayout.addView(tv);
                if (i == breakIndex) {
                    return;
                }
            }
        } else {
            historyFlowLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
        }
    }

    protected void loadGuessBooks() {
        request(-1, api.getGuessYouLikeBooks(
                UserSession.getUserId(),
                UserSession.computeSign(),
                "1"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                submitSearch();
                break;

            case R.id.iv_delete:
                // Clears the history in memory and redraws; with an empty list showHistoryTags
                // hides the section, and onDestroy saves the empty list.
                historyList.clear();
                showHistoryTags(historyList, 9, historyFlowLayout);
                break;
            case R.id.tv_cancel:
                finish();
                break;


            default:
                break;
        }

    }

    private void submitSearch() {
        String searchcontent = searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(searchcontent)) {
            // Saved before the request, so the keyword is in history whatever the search returns.
            saveHistory(searchcontent);
            // Cleared at once so no guess books are listed under the results adapter while the
            // request is pending; the callback clears again before filling.
            resultBooks.clear();
            // Results come from a new request for the submitted keyword.
            api.searchBooks(UserSession.getUserId(), UserSession.computeSign(), searchcontent, "1").enqueue(new Callback<HttpResult<BaseListEntity<CommonBookInfo>>>() {
                @Override
                public void onResponse(Call<HttpResult<BaseListEntity<CommonBookInfo>>> call, Response<HttpResult<BaseListEntity<CommonBookInfo>>> response) {
                    HttpResult<BaseListEntity<CommonBookInfo>> result = response.body();
                    resultBooks.clear();
                    // A null body or a false flag leaves the list empty, which triggers the
                    // no-result toast below.
                    if (result != null && result.isFlag()) {
                        resultBooks.addAll(result.getContent().getData());
                    }
                    searchResultAdapter.notifyDataSetChanged();
                    if (resultBooks.size() == 0) {
                        ToastUtils.showLongToast("没有搜索到相关书籍");
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<BaseListEntity<CommonBookInfo>>> call, Throwable t) {
                }
            });
            // Switches the main list from the guess adapter to the results adapter, which also
            // removes the header with hot words and history.
            resultList.setAdapter(searchResultAdapter);
            resultList.setLayoutManager(new LinearLayoutManager(context));
            suggestList.setVisibility(View.GONE);
            // Old tags are removed before redrawing, so the list, now holding the new keyword, is
            // not drawn twice.
            historyFlowLayout.removeAllViews();
            showHistoryTags(historyList, 9, historyFlowLayout);
            KeyboardUtils.hideSoftInput(searchEditText, context);

        } else {
            ToastUtils.showToastResource(R.string.booksearch_tips1);
        }
    }


    /**
     * 加载搜索建议
     *
     * @param keyword 输入的关键词
     */
    public void loadSuggestBooks(String keyword) {
        // Calls go through a service instance from ApiFactory, with the reply handled in the
        // callback below instead of onApiSuccess.
        ApiService mApi = ApiFactory.create(ApiService.class);
        Call<HttpResult<BaseListEntity<CommonBookInfo>>> call = mApi.searchBooks(UserSession.getUserId(), UserSession.computeSign(), keyword, "1");
        call.enqueue(new Callback<HttpResult<BaseListEntity<CommonBookInfo>>>() {
            @Override
            public void onResponse(Call<HttpResult<BaseListEntity<CommonBookInfo>>> call, Response<HttpResult<BaseListEntity<CommonBookInfo>>> response) {
                HttpResult<BaseListEntity<CommonBookInfo>> result = response.body();
                if (result == null) {
                    return;
                }
                // A false flag is no match: the suggestions are cleared.
                suggestBooks.clear();
                if (result.isFlag()) {
                    // The adapter receives the keyword these suggestions were fetched for,
                    // together with the books.
                    suggestAdapter.keyword = keyword;
                    suggestBooks.addAll(result.getContent().getData());
                }
                suggestAdapter.notifyDataSetChanged();
                // onKeyDown reads suggestBooks.size() to decide whether back closes this list or
                // the activity.
                if (suggestBooks.size() > 0) {
                    suggestList.setVisibility(View.VISIBLE);
                } else {
                    suggestList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<BaseListEntity<CommonBookInfo>>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(searchEditText, context);
    }

    @Override
    public void onItemClick(View view, CommonBookInfo o) {
        // A tapped suggestion stores its book name in history, then opens with the same status
        // rule as the lists.
        saveHistory(o.getBook_name());
        if ("8".equals(o.getBook_status())) {
            Intent intent = new Intent("android.intent.action.cbread_conversation");
            intent.putExtra("bookid", o.getBook_id());
            startActivity(intent);
        } else {
            Intent intent = new Intent("android.intent.action.cbread_bookdetail");
            intent.putExtra("bookid", o.getBook_id());
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Newest first, with at most nine entries: at nine, the oldest is dropped before inserting. A
     * duplicate is not moved to the front, so saving an existing word when the list is full drops
     * the oldest and leaves eight.
     */
    private void saveHistory(String lable) {
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        if (historyList.size() == 9) {
            historyList.remove(historyList.size() - 1);
        }
        if (!historyList.contains(lable)) {
            historyList.add(0, lable);
        }
    }

    @Override
    protected void onDestroy() {
        // History is persisted only here, as JSON under the "search" key; initBinding reads it
        // back on the next launch.
        PrefsUtils.putString(this, "search", new Gson().toJson(historyList));
        super.onDestroy();
    }

}
