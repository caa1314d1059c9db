/*
 * Runs the search screen: a list of suggested books below a header of six hot-word labels, plus a
 * text box and a button that start a search. loadData sends two separate GET requests. The
 * hot-word reply is parsed into keywords and written onto the header labels, and the suggestion
 * reply replaces guessBooks and refreshes the adapter. Submitting from the keyboard, tapping the
 * button or tapping a filled hot-word label all end in openSearchResult, while tapping a book row
 * ends in openBookDetail. The view fields are assigned by SearchActivity_ when the layout is set,
 * so initView and initListener need that binding done first.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.banner.GuessBookAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.GuessBook;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.TitleBack;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页
 *
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    TitleBack titleBar;

    /**
     * Its pull gestures are switched off in initView; the ListView inside it holds both the header
     * and the book rows.
     */
    PullToRefreshListView listView;

    ImageView searchButton;

    CleanEditText searchEdit;

    /**
     * Hot-word texts in reply order; index i feeds label i+1 and the matching case in onClick.
     */
    private LinkedList<String> keywords;
    /**
     * Backing list for adapter; parseGuessBooks clears and refills it in place, then notifies the
     * adapter.
     */
    private LinkedList<GuessBook.GuessBookInfo> guessBooks;
    private GuessBookAdapter adapter;

    /**
     * Found in the inflated header in initView; only the first keywords.size() of them ever get
     * text and a click listener.
     */
    TextView hotWord1, hotWord2, hotWord3, hotWord4, hotWord5, hotWord6;

    @Override
    protected void initData() {
        keywords = new LinkedList<>();
        guessBooks = new LinkedList<>();
        // The adapter is built over guessBooks, which is later refilled in place; initView sets
        // this adapter on the list, so initData has to run before it.
        adapter = new GuessBookAdapter(context, guessBooks);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        titleBar.showTitle(getString(R.string.search_text));
        View headView = LayoutInflater.from(context).inflate(R.layout.list_search_header, null);
        hotWord1 = (TextView) headView.findViewById(R.id.tv_hotword1);
        hotWord2 = (TextView) headView.findViewById(R.id.tv_hotword2);
        hotWord3 = (TextView) headView.findViewById(R.id.tv_hotword3);
        hotWord4 = (TextView) headView.findViewById(R.id.tv_hotword4);
        hotWord5 = (TextView) headView.findViewById(R.id.tv_hotword5);
        hotWord6 = (TextView) headView.findViewById(R.id.tv_hotword6);

        // Added before setAdapter, which older Android ListViews require, and with isSelectable
        // false so the header row is not clickable as an item.
        listView.getRefreshableView().addHeaderView(headView, null, false);
        listView.setAdapter(adapter);
        // DISABLED turns off pull-to-refresh, so the only thing that fills the list is
        // loadGuessBooks.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parent.getAdapter() is the header-aware wrapper the ListView puts around the
                // adapter, so position counts the header row; reading through it instead of
                // indexing guessBooks keeps that offset right.
                GuessBook.GuessBookInfo guessBookData = (GuessBook.GuessBookInfo) parent.getAdapter().getItem(position);
                openBookDetail(guessBookData.getBook_id());
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // editor's own handling of every action, this one included, in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

    }

    @Override
    protected void loadData() {
        // The two requests are independent of each other; only the suggestion request shows the
        // loading indicator.
        loadHotWords();
        loadGuessBooks();
    }

    private void search() {
        String searchcontent = searchEdit.getText().toString();
        // TextUtils.isEmpty rejects only an empty string, so input made of a single space still
        // opens a search.
        if (!TextUtils.isEmpty(searchcontent)) {
            openSearchResult(searchcontent);
        } else {
            ToastUtils.showShort(R.string.booksearch_tips1);
        }
    }

    private void openSearchResult(String searchcontent) {
        // The query is passed under the key searchcontent; the receiving screen must read that
        // exact key.
        startActivity(new Intent(context, SearchContentActivity_.class).putExtra("searchcontent", searchcontent));
    }

    private void openBookDetail(String bookId) {
        // The id is passed under the bookid extra, the same key WebViewActivity uses when a page
        // link points at a book.
        startActivity(new Intent(context, BookDetailActivity_.class).putExtra("bookid", bookId));
    }

    private void loadHotWords() {
        OkHttpUtils.get().url(" http://api.bookapp.example/client/hotword")
                .tag(this)
                .addParams("user_id", CBApplication.getUserIdString())
                .addParams("user_sign", CBApplication.getMd5UserSignKey())
                .addParams("devos", "1")
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        // The callback hands over an Object; the cast assumes the response body
                        // arrives as a String and throws ClassCastException otherwise.
                        onHotWordsResponse((String) o);
                    }

                    public void onHotWordsResponse(String response) {
                        parseHotWords(response);
                    }
                });
    }

    final void parseHotWords(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean flag = jsonObject.getBoolean("flag");
            // A false flag leaves keywords and the labels as they were.
            if (flag) {
                JSONObject content = jsonObject.getJSONObject("content");
                JSONArray dataArray = content.getJSONArray("data");
                // Entries are appended to keywords; with a reply of eight entries, keywords holds
                // eight and showHotWords labels only the first six.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = (JSONObject) dataArray.get(i);
                    String keyword = dataObject.getString("keyword");
                    if (keyword != null) {
                        keywords.add(keyword);
                    }
                }

                showHotWords();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills as many of the six hot word views as there are keywords. The null
     * check never fails, because the list is created in initData.
     */
    private void showHotWords() {
        if (keywords != null) {
            TextView[] hotWords = {hotWord1, hotWord2, hotWord3, hotWord4, hotWord5, hotWord6};
            // With three keywords, i runs from 0 to 2, so labels 4 to 6 keep their layout text and
            // stay unclickable.
            for (int i = 0; i < hotWords.length && i < keywords.size(); i++) {
                hotWords[i].setText(keywords.get(i));
                // Click listeners are set only after the text is filled, so a tap always has a
                // matching keyword index.
                hotWords[i].setOnClickListener(this);
            }
        }
    }


    private void loadGuessBooks() {
        // Paired with hideLoading in onGuessBooksResponse, which runs before parsing so the
        // indicator is cleared even if parsing throws.
        showLoading();
        OkHttpUtils.get().url("http://api.bookapp.example/newclient/guess_you_like")
                .tag(this)
                .addParams("user_id", CBApplication.getUserIdString())
                .addParams("user_sign", CBApplication.getMd5UserSignKey())
                .addParams("devos", "1")
                .build()
                .execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        onGuessBooksResponse((String) o);
                    }

                    public void onGuessBooksResponse(String response) {
                        hideLoading();
                        parseGuessBooks(response);
                    }
                });
    }

    final void parseGuessBooks(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean flag = jsonObject.getBoolean("flag");
            if (flag) {
                // content is taken as raw JSON text and parsed again by fastjson into GuessBook,
                // so its shape must match that class's fields.
                String content = jsonObject.getString("content");
                GuessBook guessBookList = JSON.parseObject(content, GuessBook.class);
                if (guessBookList != null) {
                    // clear followed by addAll replaces the whole list, so loading again never
                    // duplicates rows.
                    guessBooks.clear();
                    guessBooks.addAll(guessBookList.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            // Runs whether or not flag is true, but is skipped when a JSONException is thrown
            // above.
            listView.onRefreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_hotword1:
                // Label n maps to keywords index n-1; showHotWords attaches this listener only to
                // labels that have a keyword, so each get stays inside the list.
                openSearchResult(keywords.get(0));
                break;
            case R.id.tv_hotword2:
                openSearchResult(keywords.get(1));
                break;
            case R.id.tv_hotword3:
                openSearchResult(keywords.get(2));
                break;
            case R.id.tv_hotword4:
                openSearchResult(keywords.get(3));
                break;
            case R.id.tv_hotword5:
                openSearchResult(keywords.get(4));
                break;
            case R.id.tv_hotword6:
                openSearchResult(keywords.get(5));
                break;
            default:
                break;
        }

    }
}
