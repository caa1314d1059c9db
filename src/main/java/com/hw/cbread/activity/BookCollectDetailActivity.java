/*
 * Shows one book collection: its cover image and description in a list header above its books,
 * with the title taken from the "bookcollectname" extra. Loading sends the "bookcollectid" extra
 * to getRecommendBookList. Every result, whether it comes through handleResult or onApiSuccess, is
 * cast to BaseBookCollectData and passed to showDetail. showDetail lets the base class fill the
 * list, then fills the header and turns paging off for the flags it handles. Tapping a book opens
 * its detail screen.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.BookCollectDetailAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.entity.BaseBookCollectData;
import com.hw.cbread.entity.BookCollectInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

public class BookCollectDetailActivity  extends BaseRecyclerViewActivity<ApiService, BaseListEntity> implements ViewEventListener {

    BookCollectDetailAdapter adapter;
    Context context = this;
    HeadBar headBar;
    ImageView coverView;
    TextView descView;

    private String collectId;
    private String collectName;

    @Override
    public void handleResult(int flag, BaseListEntity result) {
        showDetail(flag, (BaseBookCollectData) result);
    }

    @Override
    public void onApiSuccess(int flag, Object result) {
        showDetail(flag, (BaseBookCollectData) result);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        onBookClick(view, (CommonBookInfo)data);
    }

    /**
     * Builds the explicit intent with both extras this screen reads, so callers need not know the
     * keys.
     */
    public static void start(Context context, String bookCollectId, String bookCollectName) {
        Intent intent = new Intent(context, BookCollectDetailActivity.class);
        intent.putExtra("bookcollectid", bookCollectId);
        intent.putExtra("bookcollectname", bookCollectName);
        context.startActivity(intent);
    }

    @Override
    public void loadData(int tag, boolean loadMore) {
        request(tag, ((ApiService) api).getRecommendBookList(UserSession.getUserId(), UserSession.computeSign(), "1",collectId,"4.0"),loadMore);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        adapter = new BookCollectDetailAdapter(context, dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.recycler_no_refresh2);
        readIntent();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initHeader();
    }

    public void onBookClick(View view ,CommonBookInfo data) {
        openBookDetail(data.getBook_id());
    }

    public void showDetail(int flag, BaseBookCollectData result) {
        // Calls the base handleResult directly; calling the overridden one here would loop back
        // into showDetail without end.
        super.handleResult(flag, result);
        switch (flag){
            case -4:
            // 0xFFFFFFFF is the int -1. Results with any other flag fill only the list and leave
            // the header and paging as they were.
            case 0xFFFFFFFF:
                BookCollectInfo bookCollectInfo = result.getInfo();
                // Relies on initHeader having run, since descView and coverView are only found
                // there.
                descView.setText(bookCollectInfo.getDescription());
                ImageLoader.loadBookCollect(bookCollectInfo.getImages(),coverView);
                // The whole collection arrives at once, so paging is switched off
                recyclerView.setLoadMoreEnable(false);
                recyclerView.setFooterResource(-1);
                break;
        }
    }

    protected void readIntent() {
        Intent intent = getIntent();
        collectId = intent.getStringExtra("bookcollectid");
        collectName = intent.getStringExtra("bookcollectname");
    }

    protected void initHeader() {
        headBar = (HeadBar) findViewById(R.id.head_bar);
        headBar.setTitle(collectName);

        // Inflated with no parent, then handed to the recycler view as its header. The two views
        // found in it are kept for showDetail.
        View headView = LayoutInflater.from(context).inflate(R.layout.list_bookcollectdetail_header,null);
        coverView = (ImageView)headView.findViewById(R.id.iv_bookcollectcover);
        descView = (TextView)headView.findViewById(R.id.tv_bookcollectdescription);
        recyclerView.setHeaderView(headView);
    }

    private void openBookDetail(String bookId) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", bookId);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // The screen is finished first. When the intent carries any "source" value, the splash
        // screen is then started in a new task.
        super.finish();
        String source = getIntent().getStringExtra("source");
        if (source != null) {
            Intent intent = new Intent(context, SplashActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
