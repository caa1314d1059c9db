/*
 * Displays a search page: a header of up to six hot search words above a list of suggested books,
 * plus a text box that opens a results page. loadData sends two GET requests at once, one for hot
 * words and one for suggested books, each carrying the user id and signed key from CBApplication.
 * Their JSON replies go through handleHotWords/parseHotWords and
 * handleGuessYouLike/parseGuessBooks, which fill the shared hotWords and guessBooks lists. Tapping
 * a hot word, submitting the box or tapping a book starts another activity through an Intent
 * extra. The view fields must be assigned before initViews runs.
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
import com.hw.cbread.adapter.GuessBookAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.GuessBook;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchListActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    ImageView searchButton;
    CleanEditText searchEdit;
    PullToRefreshListView listView;

    /**
     * Six fixed header slots. Slot n shows hotWords.get(n-1), and onClick reads the same index
     * back.
     */
    TextView hotWord1, hotWord2, hotWord3, hotWord4, hotWord5, hotWord6;

    private GuessBookAdapter adapter;
    private LinkedList<String> hotWords;
    /**
     * The adapter holds this same list instance, so it is changed in place (clear/addAll) and
     * never reassigned.
     */
    private LinkedList<GuessBook.GuessBookInfo> guessBooks;

    @Override protected void initData() {
        hotWords = new LinkedList<>();
        guessBooks = new LinkedList<>();
        adapter = new GuessBookAdapter(context, guessBooks);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_searchcontent;
    }

    @Override protected void initViews() {
        // The header is inflated with no parent, so it is attached only by addHeaderView below.
        View headView = LayoutInflater.from(context).inflate(R.layout.list_search_header, null);
        hotWord1 = (TextView) headView.findViewById(R.id.tv_hotword1);
        hotWord2 = (TextView) headView.findViewById(R.id.tv_hotword2);
        hotWord3 = (TextView) headView.findViewById(R.id.tv_hotword3);
        hotWord4 = (TextView) headView.findViewById(R.id.tv_hotword4);
        hotWord5 = (TextView) headView.findViewById(R.id.tv_hotword5);
        hotWord6 = (TextView) headView.findViewById(R.id.tv_hotword6);
        // The false argument makes the header rows unselectable. The header still takes list
        // position 0, so book rows start at 1.
        listView.getRefreshableView().addHeaderView(headView, null, false);

        listView.setAdapter(adapter);
        // DISABLED turns off pull-to-refresh gestures, so the list only changes when
        // parseGuessBooks fills it.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        backButton.setOnClickListener(this);
    }

    @Override protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through parent's adapter, not the adapter field, because that
                // adapter accounts for the header row when it maps position to an item.
                GuessBook.GuessBookInfo guessBookData = (GuessBook.GuessBookInfo) parent.getAdapter().getItem(position);
                openBookDetail(guessBookData.getBook_id());
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs after search().
                return false;
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                search();
            }
        });

    }

    /**
     * The two requests run independently, and their responses can arrive in either order.
     */
    @Override protected void loadData() {
        loadHotWords();
        loadGuessYouLike();
    }


    private void search() {
        String searchcontent = searchEdit.getText().toString();
        // An empty box shows a hint toast instead of opening the results page.
        if (!TextUtils.isEmpty(searchcontent)) {
            startSearchActivity(searchcontent);
        } else {
            ToastUtils.showShort(R.string.booksearch_tips1);
        }
    }


    private void startSearchActivity(String searchcontent) {
        startActivity(new Intent(context, SearchContentActivity_.class).putExtra("searchcontent", searchcontent));
    }

    private void openBookDetail(String bookId) {
        startActivity(new Intent(context, BookDetailActivity_.class).putExtra("bookid", bookId));
    }


    //加载热词
    private void loadHotWords() {
        GetBuilder builder = OkHttpUtils
                .get()
                .url(" http://api.bookapp.example/client/hotword")
                .tag(this);
        builder
                .addParams("user_id", CBApplication.getInstance().getUserIdString())
                .addParams("user_sign", CBApplication.getInstance().getMd5UserSignKey())
                .addParams("devos", "1")
                .build()
                .execute(new ResponseCallback() {
                    @Override public void onResponse(Object o) {
                        // The callback hands over the body as an Object. The cast assumes a String
                        // response.
                        handleHotWords((String) o);
                    }
                });
    }

    final void parseHotWords(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean flag = jsonObject.getBoolean("flag");
            // When flag is false, nothing is added or shown, and the slots keep their layout text.
            if (flag) {
                JSONObject contentObject = jsonObject.getJSONObject("content");
                JSONArray dataArray = contentObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject info = (JSONObject) dataArray.get(i);
                    String keyword = info.getString("keyword");
                    // A missing "keyword" key makes getString throw. The catch below then ends the
                    // loop, and showHotWords is skipped even for words added before it.
                    if (keyword != null) hotWords.add(keyword);
                }
                showHotWords();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void handleHotWords(String response) {
        parseHotWords(response);
    }

    /**
     * Shows up to six hot words; slots beyond the list's size stay empty and unclickable. The null
     * check never fails because initData always creates the list.
     */
    private void showHotWords() {
        if (hotWords != null) {
            int count = hotWords.size();
            // Example: with 3 words, slots 1–3 get text, and slots 4–6 keep their layout text with
            // no listener.
            if (count > 0) hotWord1.setText(hotWords.get(0));
            if (count > 1) hotWord2.setText(hotWords.get(1));
            if (count > 2) hotWord3.setText(hotWords.get(2));
            if (count > 3) hotWord4.setText(hotWords.get(3));
            if (count > 4) hotWord5.setText(hotWords.get(4));
            if (count > 5) hotWord6.setText(hotWords.get(5));

            // Listeners are attached only to filled slots, so onClick never asks hotWords for an
            // index at or past its size.
            if (count > 0) hotWord1.setOnClickListener(this);
            if (count > 1) hotWord2.setOnClickListener(this);
            if (count > 2) hotWord3.setOnClickListener(this);
            if (count > 3) hotWord4.setOnClickListener(this);
            if (count > 4) hotWord5.setOnClickListener(this);
            if (count > 5) hotWord6.setOnClickListener(this);
        }
    }

    private void loadGuessYouLike() {
        // The matching hideLoading runs in handleGuessYouLike before parsing, so the indicator is
        // cleared even if parsing fails.
        showLoading();
        GetBuilder builder = OkHttpUtils
                .get()
                .url("http://api.bookapp.example/client/guess_you_like")
                .tag(this);
        builder
                .addParams("user_id", CBApplication.getInstance().getUserIdString())
                .addParams("user_sign", CBApplication.getInstance().getMd5UserSignKey())
                .addParams("devos", "1")
                .build()
                .execute(new ResponseCallback() {

                    @Override public void onResponse(Object o) {
                        handleGuessYouLike((String) o);
                    }
                });
    }

    void handleGuessYouLike(String response) {
        hideLoading();
        parseGuessBooks(response);
    }

    final void parseGuessBooks(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean flag = jsonObject.getBoolean("flag");
            if (flag) {
                // The "content" object is read back as a JSON string and handed to fastjson to map
                // onto GuessBook.
                String content = jsonObject.getString("content");
                GuessBook guessBookList = JSON.parseObject(content, GuessBook.class);
                if(guessBookList != null) {
                    // Clearing first makes each response replace the list rather than append to
                    // it.
                    guessBooks.clear();
                    guessBooks.addAll(guessBookList.getData());
                    adapter.notifyDataSetChanged();
                }
            }
            // This also runs when flag is false, but not when a JSONException jumps to the catch.
            listView.onRefreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back button and the hot word slots share this listener and are told apart by view id.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_hotword1:
                startSearchActivity(hotWords.get(0));
                break;
            case R.id.tv_hotword2:
                startSearchActivity(hotWords.get(1));
                break;
            case R.id.tv_hotword3:
                startSearchActivity(hotWords.get(2));
                break;
            case R.id.tv_hotword4:
                startSearchActivity(hotWords.get(3));
                break;
            case R.id.tv_hotword5:
                startSearchActivity(hotWords.get(4));
                break;
            case R.id.tv_hotword6:
                startSearchActivity(hotWords.get(5));
                break;
        }
    }
}
