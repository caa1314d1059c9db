/*
 * Shows a book's chapter directory as a list that pages in chapters from a remote chapter-list
 * endpoint, 100 per request. initListView must run before any loading, theme or refresh call,
 * because it builds the adapter and ListView the other methods use; the four-argument constructor
 * calls it itself. loadChapterListData sends a GET with user, book and page parameters, and
 * handleResponse parses the JSON reply into ChapterInfo rows appended to the adapter. Scrolling
 * near the end of the loaded rows requests the next page, and the isLoadData flag lets only one
 * request run at a time. Tapping a row rewrites the shared ReadInfo and passes it to the
 * registered chapter listener.
 */
package com.hw.cbread.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hw.cbread.R;
import com.hw.cbread.adapter.DirectoryAdapter;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.view.ReadTheme;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookDirectoryListView extends FrameLayout implements OnScrollListener, OnItemClickListener {
    private ListView listView = null;
    private DirectoryAdapter mListAdapter = null;
    private ReadTheme mTheme;
    /**
     * Rows requested per page, sent as page_size.
     */
    private int pageSize = 100;
    /**
     * 1-based page number sent as page_now; it is advanced before a next-page request and rolled
     * back if that request fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, which blocks next-page
     * loads in onScrollStateChanged.
     */
    private int totalPage = 0;
    private int bookId = 0;
    /**
     * True while a request is in flight: set before sending and cleared on error or at the end of
     * handleResponse, so overlapping calls are dropped, not queued.
     */
    private boolean isLoadData = false;
    private boolean needSelected = true;
    String mFilePath = null;
    int mBookType;

    private int lastPid = -1;
    private int lastNewPid = -1;
    private String bookName = "";
    private int firVisible = -1;//-1表示该状态未初始化
    private int visibleCount = 0;
    private int scrollState = 0;
    private final int requestConst = 12;
    private int lastItemIndex;//当前页面最后一个item的index

    private DisapearThread disapearThread;
    private int dirType;
    private Resources res;

    private Activity mActivity = null;
    private TextView showTextView = null;
    private RelativeLayout updateRelativeExp = null;
    private TextView updateToTextView = null;

    private TextView updateTimeText = null;

    /**
     * First visible row at the previous position change, used to measure how far the list jumped.
     */
    private int lastFirstVisibleItem = 0;
    private boolean isShow = false;
    boolean visible;

    /**
     * Delays in milliseconds for posting disapearThread: time once scrolling has stopped, time2
     * while the list is still moving.
     */
    private final int time = 1100;
    private final int time2 = 10;
    private ChapterListView.OnChapterClickListener mListener;
    private ReadInfo readInfo;

    public BookDirectoryListView(Activity activity, AttributeSet set) {
        super(activity, set);
        this.mActivity = activity;
    }

    /**
     * The adapter is seeded with the book type and the current chapter id from readInfo, and
     * readInfo is kept so item clicks can update the same object later.
     */
    public void initListView(ReadInfo readInfo, ReadTheme theme) {
        mTheme = theme;
        this.readInfo = readInfo;
        lastPid = readInfo.getChapter_id();
        res = mActivity.getResources();
        disapearThread = new DisapearThread();
        mListAdapter = new DirectoryAdapter(getContext(), R.layout.item_directory_list_info);
        mListAdapter.setBookType(readInfo.getBook_type());
        mListAdapter.setChapterId(readInfo.getChapter_id());
        if (mTheme != null) {
            mListAdapter.setTheme(mTheme);
        }
        listView = new ListView(getContext());

        listView.setAdapter(mListAdapter);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setDivider(ContextCompat.getDrawable(mActivity, R.drawable.shape_directory_split));
        listView.setDividerHeight(DensityUtils.dp2px(mActivity, 0.5f));//分割线的高度
        listView.setFastScrollEnabled(false);//是否显示快速滚动条
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        listView.setFadingEdgeLength(0);
        listView.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.white));
        addView(listView);
    }
    public void loadChapterListData() {
        loadChapterListData(false);
    }
    /**
     * With isNext true the following page is requested. For example, if currentPage is 3, page 4
     * is sent, and on error the page returns to 3. Calls made while isLoadData is true return
     * without sending anything.
     */
    public void loadChapterListData(final boolean isNext) {
        if (!isLoadData) {
            isLoadData = true;
            if (isNext) {
                currentPage++;
            }
            OkHttpUtils
                    .get()
                    .url("https://api.bookstore.example/client/chapterlist")
                    .tag(this)
                    .addParams("user_id", CBApplication.getCurrentUserId())
                    .addParams("user_sign", CBApplication.getMd5UserSignKey())
                    .addParams("book_id", Integer.toString((readInfo.getBook_id())))
                    .addParams("page_now", Integer.toString(currentPage))
                    .addParams("page_size", Integer.toString(pageSize))
                    .addParams("devos", "1")
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e) {
                            // Undo the increment so the same page is requested again on the next
                            // qualifying scroll.
                            if (isNext) {
                                currentPage--;
                            }
                            isLoadData = false;
                        }

                        @Override
                        public void onResponse(String response) {
                            handleResponse(response);
                        }
                    });


        }

    }

    /**
     * Expects an object with flag and content, where content has totalpage and a data array. A
     * missing key or a wrong type throws JSONException, which is only printed. isLoadData is
     * cleared on every path, so a bad reply does not block later loads.
     */
    private void handleResponse(String response) {
        Log.d("========", "ReadHelpView handleResponse");
        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean flag = jsonObject.getBoolean("flag");
            if (flag) {
                JSONObject contentObject = jsonObject.getJSONObject("content");
                int totalpage = contentObject.getInt("totalpage");
                Log.d("========", "ReadHelpView handleResponse totalpage" + totalpage);
                JSONArray chapterArray = contentObject.getJSONArray("data");
                if (totalpage > 0 && chapterArray != null) {
                    // On page 1, existing rows are cleared first, so reloading the first page
                    // replaces them instead of duplicating them; later pages append.
                    if (currentPage == 1 && mListAdapter.getCount() > 0) {
                        mListAdapter.clear();
                    }
                    totalPage = totalpage;
                    for (int i = 0; i < chapterArray.length(); i++) {
                        JSONObject chapterObject = chapterArray.getJSONObject(i);
                        String data = chapterObject.toString();
                        // Each array element is turned back into a JSON string and parsed with
                        // fastjson into a ChapterInfo.
                        ChapterInfo chapterInfo = JSON.parseObject(data, ChapterInfo.class);

                        mListAdapter.add(chapterInfo);
                    }
                } else {
                    Log.d("========", "ChapterListView.handleResponse totalPage 0");
                }
            } else {
                Log.d("========", "ChapterListView.handleResponse flag false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        isLoadData = false;
    }

    /**
     * Builds the list at once, unlike the two-argument constructor, which leaves initListView to
     * the caller.
     */
    public BookDirectoryListView(Activity activity, AttributeSet set, ReadInfo readInfo, ReadTheme theme) {
        super(activity, set);
        this.mActivity = activity;
        initListView(readInfo, theme);
    }

    /**
     * Replaces the divider with a dashed line in the theme's lineColor on a transparent fill. A
     * null theme keeps the current divider but is still passed to the adapter.
     */
    public void updateTheme(ReadTheme theme) {
        mTheme = theme;
        if (theme != null) {
            listView.setDivider(getDividerByColor(res.getColor(android.R.color.transparent), theme.lineColor));
        }
        mListAdapter.setTheme(theme);
    }

    /**
     * Shape 2 is GradientDrawable.LINE. The line is filled with color and stroked in color2 with
     * 6-pixel dashes and 6-pixel gaps, at a height of 2.
     */
    public static Drawable getDividerByColor(int color, int color2) {
        GradientDrawable localGradientDrawable = new GradientDrawable();
        localGradientDrawable.setShape(2);
        localGradientDrawable.setColor(color);
        localGradientDrawable.setStroke(-1, color2, 6.0F, 6.0F);
        localGradientDrawable.setSize(-1, 2);
        return localGradientDrawable;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Copies the tapped chapter's book id, chapter id and name into readInfo, sets open_pos to
        // 2 and is_buy to 0, and hands that same object to the listener. The object passed to
        // initListView is therefore changed as well.
        if (mListener != null && position <= parent.getCount() && position >= 0) {
            ChapterInfo chapterInfo = mListAdapter.getItem(position);
            readInfo.setBook_id(chapterInfo.getBook_id());
            readInfo.setChapter_id(chapterInfo.getChapter_id());
            readInfo.setChapter_name(chapterInfo.getChapter_name());
            readInfo.setOpen_pos(2);
            readInfo.setIs_buy(0);
            lastPid = readInfo.getChapter_id();
            mListener.onChapterClick(readInfo);
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.d("========", "ReadHelpView onScrollStateChanged lastItemIndex=" + lastItemIndex);
        // Loads the next page once scrolling stops, the last visible row is within 15 rows of the
        // loaded end and pages remain. Example: with 100 rows loaded, a last visible index of 86
        // is greater than 85, and if currentPage 1 is below totalPage 3, page 2 is requested.
        if (OnScrollListener.SCROLL_STATE_IDLE == scrollState && lastItemIndex > (mListAdapter.getCount() - 15)) {
            if (!isLoadData) {
                if (currentPage < totalPage) {
                    // The page number is advanced inside loadChapterListData(true) and restored if
                    // the request fails.
                    loadChapterListData(true);
                }
            }
        }
        // Each state change reschedules disapearThread. Removing it first keeps only one post
        // pending, with the long delay once idle and the short one while moving.
        visible = true;
        this.scrollState = scrollState;
        if (scrollState == SCROLL_STATE_IDLE) {
            visible = false;
            listView.removeCallbacks(disapearThread);
            listView.postDelayed(disapearThread, time);
        } else {//滚动时也要让它消失
            listView.removeCallbacks(disapearThread);
            listView.postDelayed(disapearThread, time2);

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Index of the last visible row, read by onScrollStateChanged when deciding whether to
        // load the next page; for example, a first row of 80 with 7 visible gives 86.
        lastItemIndex = firstVisibleItem + visibleItemCount - 1;
        // onScroll fires repeatedly for the same position, so the work below runs only when the
        // first visible row changes. firVisible starts at -1, so the first call always passes.
        if (firVisible != firstVisibleItem) {
            int diffCha = firstVisibleItem - lastFirstVisibleItem;
            // isShow marks a jump of at least 8 rows since the last change, for example from row
            // 10 to row 20.
            if (Math.abs(diffCha) >= 8) {
                isShow = true;
            } else {
                isShow = false;
            }
            lastFirstVisibleItem = firstVisibleItem;
            firVisible = firstVisibleItem;
            visibleCount = visibleItemCount;
            int i = firstVisibleItem / 10 * 10;
            // visible is true from a non-idle state change until the list goes idle, and while it
            // is true the short delay is used.
            if (visible) {
                listView.removeCallbacks(disapearThread);
                listView.postDelayed(disapearThread, time2);
            } else {
                visible = false;
                listView.removeCallbacks(disapearThread);
                listView.postDelayed(disapearThread, time);
                if (scrollState == SCROLL_STATE_IDLE) {

                }
            }
        }
    }

    /**
     * 监听滚动线程是否停止滚动
     *
     */
    private class DisapearThread implements Runnable {
        @Override
        public void run() {
            if (scrollState == SCROLL_STATE_IDLE) {

            }
        }
    }

    /**
     * The listener receives the updated readInfo from onItemClick; with no listener set, taps are
     * ignored.
     */
    public void setOnChapterClickListener(ChapterListView.OnChapterClickListener listener) {
        this.mListener = listener;
    }

    public interface OnChapterClickListener {
        public void onChapterClick(ReadInfo readInfo);
    }

    /**
     * Redraws the rows after outside changes to the adapter's data or theme; it does nothing
     * before initListView has created the adapter.
     */
    public void reView(){
        if (mListAdapter != null){
            mListAdapter.notifyDataSetChanged();
        }
    }
}
