/*
 * Shows one cartoon's header info and its chapter catalog, loaded from the server one page at a
 * time. The book id comes from the "bookid" extra, and each request sends the current order and
 * page. Tag -1 marks a fresh first page (on start or after the order toggle), and tag -3 marks a
 * further page loaded by scrolling. onCatalogLoaded handles -1 by refilling the shared chapters
 * list and building a new ChapterAdapter over it, and handles -3 by appending to that same list
 * and notifying the view. Tapping a chapter opens CartoonReadActivity with the book and chapter
 * ids.
 */
package com.hw.cbread.cartoon.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.adapter.ChapterAdapter;
import com.hw.cbread.cartoon.api.CartoonApi;
import com.hw.cbread.cartoon.entity.Cartoon;
import com.hw.cbread.cartoon.entity.CartoonChapter;
import com.hw.cbread.cartoon.entity.Catalogs;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.ui.ExpandableTextView;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import retrofit2.Call;

public class CartoonDetailActivity extends BaseNetActivity<CartoonApi, Catalogs>
        implements ChapterAdapter.ChapterClickListener {
    /**
     * The same list instance is handed to each ChapterAdapter, so appending here and calling
     * notifyData shows new chapters without building a new adapter.
     */
    private ArrayList<CartoonChapter> chapters;
    private RefreshRecyclerView recyclerView;
    private RoundedImageView coverImage;
    private TextView nameText;
    private TextView authorText;
    private TextView readText;
    private ExpandableTextView descriptionText;
    private TextView chapterCountText;
    private LinearLayout tagsLayout;
    private TextView orderText;
    /**
     * 漫画ID
     */
    private String bookId;
    /**
     * Page number, starting at 1; it rises by one for each load-more and goes back to 1 when the
     * order changes.
     */
    private int page = 1;
    /**
     * Sort order sent to the server; it toggles between "0" and "1", and "0" is set in initData.
     */
    private String order;

    @Override
    public void onApiSuccess(int tag, Catalogs model) {
        onCatalogLoaded(tag, model);
    }

    @Override
    protected void initData() {
        order = "0";
        chapters = new ArrayList<>();
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookid");
        // The first load uses tag -1 with the progress bar, so its result replaces the list and
        // fills the header.
        loadCatalog(-1, true);
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_cartoondetail);
        recyclerView = (RefreshRecyclerView) findViewById(R.id.recyclerview);
        View headView = LayoutInflater.from(this).inflate(R.layout.headview_cartoondetails, null);
        coverImage = (RoundedImageView) headView.findViewById(R.id.book_cover);
        nameText = (TextView) headView.findViewById(R.id.book_name);
        authorText = (TextView) headView.findViewById(R.id.book_author);
        readText = (TextView) headView.findViewById(R.id.book_read);
        descriptionText = (ExpandableTextView) headView.findViewById(R.id.expandable_text);
        chapterCountText = (TextView) headView.findViewById(R.id.tvChapterCount);
        tagsLayout = (LinearLayout) headView.findViewById(R.id.loTags);
        orderText = (TextView) headView.findViewById(R.id.tvOrder);
        // The header view holds all book-info widgets, so they are looked up in headView rather
        // than in the activity layout.
        recyclerView.setHeaderView(headView);
    }

    @Override
    protected void initListeners() {
        recyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so the call asks for the next
                // page.
                page++;
                loadCatalog(-3, false);
            }
        });

        orderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the order restarts paging at page 1 with tag -1, so the result replaces
                // the current chapters instead of being appended.
                if ("0".equals(order)) {
                    order = "1";
                } else {
                    order = "0";
                }
                page = 1;
                loadCatalog(-1, true);
            }
        });
    }

    public void onCatalogLoaded(int tag, Catalogs data) {
        // A null result is ignored and the current list stays as it is.
        if (data == null)
            return;

        ArrayList<CartoonChapter> list = data.getChapter_list();
        switch (tag) {
            case -1:
                if (data.getBookinfo() != null) {
                    showBookInfo(data.getBookinfo());
                }
                if (list != null && list.size() > 0) {
                    // Clearing before addAll keeps a reload from stacking the new first page on
                    // top of the old chapters.
                    if (chapters.size() > 0) {
                        chapters.clear();
                    }
                    chapters.addAll(list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    // A first page of 10 or more chapters is taken as a sign that more may follow,
                    // so load-more and its footer turn on. For example, 10 chapters enables it and
                    // 7 leaves it off.
                    if ((list.size() == 10) || list.size() > 10) {
                        recyclerView.setLoadMoreEnable(true);
                        recyclerView.setFooterResource(getApiClass());
                    }
                    ChapterAdapter adapter = new ChapterAdapter(chapters);
                    adapter.setListener(this);
                    recyclerView.setAdapter(adapter);
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }
                break;
            // Further page: a null list is treated as empty. A page shorter than 10 (including 0)
            // turns load-more off and clears the footer with -1.
            case -3:
                if (list == null) {
                    list = new ArrayList<>();
                }
                chapters.addAll(list);
                recyclerView.notifyData();
                if (list.size() != 10 && list.size() < 10) {
                    recyclerView.setLoadMoreEnable(false);
                    recyclerView.setFooterResource(-1);
                }
                break;
        }
    }

    /**
     * Returns the layout id used as the load-more footer; it comes from another module's R class.
     */
    private int getApiClass() {
        return runtimefixt.rocoosample.dodola.com.comment.R.layout.recycler_load_more_layout;
    }

    /**
     * Every catalog call carries the current bookId, order and page, so those fields must be set
     * before this is called. The tag chooses how onCatalogLoaded treats the result.
     */
    private void loadCatalog(int tag, boolean isShowProgressbar) {
        Call<HttpResult<Catalogs>> call = api.fetchCatalogs(UserSession.getUserId(),
                UserSession.computeSign(), bookId,
                    order, page, "1");
        request(tag, call, isShowProgressbar);
    }

    private void showBookInfo(Cartoon data) {
        ImageLoader.loadBookCover(data.getCover_url(), coverImage);
        nameText.setText(data.getBook_name());
        authorText.setText(data.getAuthor_name());
        chapterCountText.setText(data.getChapter_count());
        descriptionText.setText(data.getDescription());
        readText.setText(data.getAll_click());
        ArrayList<String> tags = data.getKeyword();
        // Old tag views are removed first so that reloading the header does not duplicate tags. At
        // most three keywords are shown: 5 keywords gives len 3, and 2 keywords gives len 2.
        if (tags != null && tags.size() > 0) {
            if (tagsLayout.getChildCount() > 0) {
                tagsLayout.removeAllViews();
            }

            int len = 3;
            if (tags.size() <= 3) {
                len = tags.size();
            }
            for (int i = 0; i < len; i++) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setPadding(DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 1)
                        , DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 1));
                // Each tag is white 13sp text with 4dp/1dp padding, an 8dp left margin, and the
                // shape_tags background.
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setText(tags.get(i));
                textView.setBackgroundResource(R.drawable.shape_tags);
                layoutParams.leftMargin = DensityUtils.dp2px(this, 8);
                tagsLayout.addView(textView, layoutParams);
            }
        }
    }

    /**
     * Opens the reader for this book with the chapter id reported by ChapterAdapter.
     */
    @Override
    public void onChapterClick(String chapterId) {
        Intent intent = new Intent(this, CartoonReadActivity.class);
        intent.putExtra("bookid", bookId);
        intent.putExtra("chapterId", chapterId);
        startActivity(intent);
    }
}
