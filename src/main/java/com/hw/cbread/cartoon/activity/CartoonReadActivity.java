/*
 * Shows one cartoon chapter as a vertical list of images followed by reader comments, fetched page
 * by page from CartoonApi, and switches to a purchase screen when the chapter is not yet bought.
 * loadData sends the book, chapter, auto-buy choice and page number, and its response goes to
 * showChapterList, showSubscribeView or a recharge or failure prompt according to the is_buy code.
 * The first page fills dataList and builds the adapter; later pages, requested by load-more while
 * hasMore holds, only append comments. Scroll and tap listeners slide the header bar in and out
 * and show the comment box once the images have scrolled past, adapter callbacks drive chapter
 * navigation, reward and share, and onPause records reading history.
 */
package com.hw.cbread.cartoon.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryHelper;
import com.hw.cbread.cartoon.R;
import com.hw.cbread.cartoon.adapter.CartoonChapterAdapter;
import com.hw.cbread.cartoon.api.CartoonApi;
import com.hw.cbread.cartoon.dialog.RewardDialog;
import com.hw.cbread.cartoon.entity.CartoonData;
import com.hw.cbread.cartoon.entity.CartoonIndex;
import com.hw.cbread.cartoon.entity.DataIndex;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ScreenUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartoonReadActivity extends BaseActivity implements View.OnClickListener, CartoonChapterAdapter.ReadActionListener,
        RewardDialog.RewardListener
{
    private String bookId;
    private String chapterId;
    private String preChapterId;
    private String nextChapterId;
    private String currentChapterId;
    private String bookName;
    private String coverUrl;
    private String authorName;
    private String chapterName;
    /**
     * Sent with every content request: "0" until a purchase screen appears, then "1" or "2" from
     * the auto-subscribe toggle; reset to "0" on a new intent or when the balance is too low.
     */
    private String autoBuyState = "0";
    /**
     * Pixels scrolled in the direction that would flip the header state; reset to 0 whenever the
     * header is shown or hidden by scrolling.
     */
    private int scrollOffset = 0;
    private boolean headerVisible = true;
    private DataIndex dataIndex;
    private CartoonIndex cartoonIndex;
    private RefreshRecyclerView recyclerView;
    private RelativeLayout headBar;
    private ImageView backIcon;
    private TextView moreIcon;
    private TextView chapterInfoView;
    private TextView bookNameView;
    private ViewStub viewStub;
    private RelativeLayout commentLayout;
    private EditText commentEdit;
    private TextView sendView;
    /**
     * Set by the inflate listener registered in bindListeners; a ViewStub can be inflated only
     * once, so this guards the second and later purchase screens.
     */
    private boolean viewStubInflated = false;
    private ShareDialog shareDialog = null;
    private RewardDialog rewardDialog = null;
    /**
     * Number of image rows on the first page; position chapterListSize is the placeholder row, and
     * comments start after it.
     */
    private int chapterListSize;
    /**
     * Cleared once a page returns other than 10 comments, which stops load-more from asking for
     * further pages.
     */
    private boolean hasMore = true;
    private int page = 1;
    private ArrayList<CartoonData> dataList;
    /**
     * Bounds of the centre tap zone, recomputed from the screen size on each touch release.
     */
    protected float touchTop = 0;
    protected float touchBottom = 0;
    protected float touchLeft = 0;
    protected float touchRight = 0;

    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_cartoon);
        MobclickAgent.onEvent(this, "um_event_discover_cartoon_read");
        recyclerView = (RefreshRecyclerView) findViewById(R.id.recyclerview);
        headBar = (RelativeLayout) findViewById(R.id.head_bar);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        moreIcon = (TextView) findViewById(R.id.iv_more);
        chapterInfoView = (TextView) findViewById(R.id.tv_chapterinfo);
        bookNameView = (TextView) findViewById(R.id.bookname);
        viewStub = (ViewStub) findViewById(R.id.viewstub);
        commentLayout = (RelativeLayout) findViewById(R.id.ly_comment);
        commentEdit = (EditText) findViewById(R.id.edt_comment);
        sendView = (TextView) findViewById(R.id.tv_send);
        dataList = new ArrayList<>();
        readIntentExtras();
    }

    private void readIntentExtras()
    {
        bookId = getIntent().getStringExtra("bookid");
        chapterId = getIntent().getStringExtra("chapterId");
    }

    @Override
    protected void loadData()
    {
        CartoonApi api = ApiFactory.create(CartoonApi.class);
        // The literal "10" is the page size; showChapterList compares the returned comment count
        // against the same 10 to detect the last page.
        Call<com.hw.cbread.comment.http.HttpResult<DataIndex>> call = api.fetchContent(UserSession.getUserId(),
                UserSession.computeSign(), bookId, chapterId, autoBuyState, String.valueOf(10), String.valueOf(page), "1");
        call.enqueue(new Callback<com.hw.cbread.comment.http.HttpResult<DataIndex>>()
        {
            @Override
            public void onResponse(Call<HttpResult<DataIndex>> call, Response<HttpResult<DataIndex>> response)
            {
                if (response.body() != null && response.body().isFlag())
                {
                    dataIndex = response.body().getContent();
                    cartoonIndex = dataIndex.getData();
                    int isbuy = dataIndex.getData().getIs_buy();
                    // 0 means the chapter is readable, 1 means it must be bought first, 2 means
                    // the balance is too low, 3 means the purchase failed; other codes change
                    // nothing.
                    switch (isbuy)
                    {
                        case 0:
                            showChapterList(cartoonIndex);
                            break;
                        case 1:
                            showSubscribeView(cartoonIndex);
                            break;
                        case 2:
                            ToastUtils.showLongToast("余额不足！请充值");
                            Intent i = new Intent("android.intent.action.cbread_recharge_money");
                            startActivity(i);
                            // Clears the auto-buy choice so the next request does not retry the
                            // purchase automatically.
                            autoBuyState = "0";
                            break;
                        case 3:
                            ToastUtils.showLongToast("订阅失败！");
                    }
                }
            }
            // A network failure is ignored, leaving the current views as they were.
            @Override
            public void onFailure(Call<HttpResult<DataIndex>> call, Throwable t)
            {
            }
        });
    }

    @Override
    protected void initWidget()
    {
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setFooterResource(runtimefixt.rocoosample.dodola.com.comment.R.layout.recycler_load_more_layout);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // page is increased before loadData so the request asks for the next page; with
                // hasMore false the call does nothing.
                if (hasMore)
                {
                    page++;
                    loadData();
                }
            }
        });
        bindListeners();
    }

    /**
     * Hides the image list and comment box, shows the inflated purchase layout with chapter, price
     * and balance, and preselects auto-subscribe.
     */
    private void showSubscribeView(CartoonIndex data)
    {
        MobclickAgent.onEvent(this, "um_event_discover_cartoon_subscribe");
        bookName = data.getBook_name();
        coverUrl = data.getCover_url();
        authorName = data.getAuthor_name();
        chapterName = data.getChapter_name();
        currentChapterId = String.valueOf(data.getCurrent_chapterid());
        recyclerView.setVisibility(View.GONE);
        showHeader();
        commentLayout.setVisibility(View.GONE);
        chapterInfoView.setText(getString(R.string.chapter_title, cartoonIndex.getCindex(), cartoonIndex.getChapter_count()));
        bookNameView.setText(cartoonIndex.getBook_name());
        if (!viewStubInflated)
        {
            viewStub.inflate();
        }
        viewStub.setVisibility(View.VISIBLE);
        headBar.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.chaptername)).setText(data.getChapter_name());
        ((TextView) findViewById(R.id.tv_price)).setText(Html.fromHtml("本话价格 <font color='#f96650'>" + data.getPrice() + "</font> 创币"));
        ((TextView) findViewById(R.id.tv_less_money)).setText(Html.fromHtml("余额 <font color='#f96650'>" + String.valueOf(UserSession.getUserInfo().getMoney())
                + "</font> 创币"));
        final ImageView ivAuto = (ImageView) findViewById(R.id.iv_subscribe);
        ImageView imageView = (ImageView) findViewById(R.id.image_cover);
        ImageLoader.loadBookCollect(data.getC_cover_url(), imageView);
        // Auto-subscribe starts selected, so a plain tap on the subscribe button sends "1".
        autoBuyState = "1";
        ivAuto.setSelected(true);
        ivAuto.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (ivAuto.isSelected())
                {
                    ivAuto.setSelected(false);
                    autoBuyState = "2";
                }
                else
                {
                    ivAuto.setSelected(true);
                    autoBuyState = "1";
                }
            }
        });

        findViewById(R.id.tv_subsrcible).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reloads the same chapter; the request now carries autoBuyState "1" or "2", which
                // the server answers with is_buy 0 on success or 2/3 on failure.
                chapterId = String.valueOf(data.getCurrent_chapterid());
                loadData();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners()
    {
        backIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        sendView.setOnClickListener(this);
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener()
        {
            @Override
            public void onInflate(ViewStub stub, View inflated)
            {
                viewStubInflated = true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the LinearLayoutManager that showChapterList installs.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItem == 0)
                {
                    if (!headerVisible)
                    {
                        headerVisible = true;
                        showHeader();
                    }
                }
                else
                {
                    // Example: header visible and three scroll events of dy 10 give offsets 10,
                    // 20, 30; on the fourth event 30 > 25 so the header hides and the offset
                    // resets. The 25 pixel threshold keeps small jitters from toggling it.
                    if (scrollOffset > 25 && headerVisible)
                    {
                        hideHeader();
                        headerVisible = false;
                        scrollOffset = 0;
                    }
                    if (scrollOffset < -25 && !headerVisible)
                    {
                        showHeader();
                        headerVisible = true;
                        scrollOffset = 0;
                    }
                }
                // Only movement toward the other state is counted: downward while shown, upward
                // while hidden, so scrolling back the other way never builds up toward a flip.
                if ((headerVisible && dy > 0) || (!headerVisible && dy < 0))
                {
                    scrollOffset += dy;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                int lastPosition = -1;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager)
                    {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // Example: 12 images occupy positions 0 to 11; when the last visible position
                    // reaches 12 (the placeholder) or beyond, the comment box is shown.
                    if (lastPosition >= chapterListSize)
                    {
                        commentLayout.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        commentLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_UP:
                        // A tap in the middle third of the screen toggles the header bar
                        touchTop = ScreenUtils.getScreenHeight(CartoonReadActivity.this) / 3;
                        touchBottom = touchTop * 2;
                        touchLeft = ScreenUtils.getScreenWidth(CartoonReadActivity.this) / 3;
                        touchRight = touchLeft * 2;
                        if (touchLeft < x && x < touchRight && y < touchBottom && y > touchTop)
                        {
                            if (!headerVisible && Math.abs(event.getY() - y) < 5)
                            {
                                showHeader();
                                headerVisible = true;
                            }
                            else
                            {
                                if (headerVisible && Math.abs(event.getY() - y) < 5)
                                {
                                    hideHeader();
                                    headerVisible = false;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the RecyclerView still handle the touch for scrolling.
                return false;
            }
        });
    }

    private void hideHeader()
    {
        // Slides the bar up by 48dp converted to pixels, for example -96 pixels at density 2, over
        // 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(headBar, View.TRANSLATION_Y, 0f, -DensityUtils.dip2px(this, 48));
        animator.setDuration(400);
        animator.start();
    }

    private void showHeader()
    {
        // Reverses hideHeader, starting from -48dp and ending at the resting position 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(headBar, View.TRANSLATION_Y, -DensityUtils.dip2px(this, 48), 0f);
        animator.setDuration(400);
        animator.start();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent must come before readIntentExtras, which reads getIntent(), so the new book
        // and chapter ids are used; paging and auto-buy are reset as for a fresh start.
        setIntent(intent);
        readIntentExtras();
        page = 1;
        autoBuyState = "0";
        hasMore = true;
        loadData();
    }

    private void showChapterList(CartoonIndex cartoonIndex)
    {
        viewStub.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // The first page rebuilds everything: chapter metadata, the header text and a new adapter
        // over dataList.
        if (page == 1 && dataIndex.getData().getList() != null)
        {
            chapterListSize = cartoonIndex.getList().size();
            preChapterId = String.valueOf(cartoonIndex.getPre_chapterid());
            nextChapterId = String.valueOf(cartoonIndex.getNext_chapterid());
            bookName = cartoonIndex.getBook_name();
            coverUrl = cartoonIndex.getCover_url();
            authorName = cartoonIndex.getAuthor_name();
            chapterName = cartoonIndex.getChapter_name();
            currentChapterId = String.valueOf(cartoonIndex.getCurrent_chapterid());
            chapterInfoView.setText(getString(R.string.chapter_title, cartoonIndex.getCindex(), cartoonIndex.getChapter_count()));
            bookNameView.setText(cartoonIndex.getBook_name());

            dataList.clear();
            dataList.addAll(dataIndex.getData().getList());
            // An empty CartoonData sits between the images and the comments; the adapter is given
            // the image count so it can tell the three kinds of rows apart.
            dataList.add(new CartoonData());
            dataList.addAll(dataIndex.getBook_comment());
            CartoonChapterAdapter adapter = new CartoonChapterAdapter(this, dataList, dataIndex.getData().getList().size());
            adapter.setListener(this);
            recyclerView.setLoadMoreEnable(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        else
        {
            // Later pages carry only more comments, which are appended to the existing list.
            dataList.addAll(dataIndex.getBook_comment());
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        // Example: a page with 7 comments sets hasMore false, so scrolling to the bottom again
        // sends no request.
        if (dataIndex.getBook_comment().size() != 10)
            hasMore = false;
    }

    @Override
    public void onClick(View view)
    {
        // Views are compared by identity; only one of the three branches can match a given click.
        if (view == backIcon)
        {
            finish();
        }
        if (view == moreIcon)
        {
            Intent intent = new Intent(this, CartoonDetailActivity.class);
            intent.putExtra("bookid", bookId);
            startActivity(intent);
        }
        if (view == sendView)
        {
            if (isValidComment(commentEdit.getText().toString()))
            {
                CartoonApi api = ApiFactory.create(CartoonApi.class);
                Call<com.hw.cbread.comment.http.HttpResult<Object>> call = api.addComment(UserSession.getUserId(), UserSession.computeSign(),
                        bookId, commentEdit.getText().toString(), "1");
                call.enqueue(new Callback<com.hw.cbread.comment.http.HttpResult<Object>>()
                {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response)
                    {
                        if (response.body() != null && response.body().isFlag())
                        {
                            ToastUtils.showToast(response.body().getMsg());
                            CartoonData comment = new CartoonData();
                            // The text is read here before the edit box is cleared below, since
                            // the comment object is built from it.
                            comment.setContent(commentEdit.getText().toString());
                            comment.setCreate_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            comment.setNick_name(UserSession.getUserInfo().getUser_name());
                            comment.setUser_image(UserSession.getUserInfo().getUser_image());
                            // Inserts the new comment just after the placeholder, at the top of
                            // the comments; with 12 images it goes to position 13.
                            dataList.add(chapterListSize + 1, comment);
                            commentEdit.setText("");
                            KeyboardUtils.hideSoftInput(commentEdit, CartoonReadActivity.this);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onFailure(Call<HttpResult<Object>> call, Throwable t)
                    {
                    }
                });
            }
        }
    }

    private boolean isValidComment(String commentContentStr)
    {
        if (TextUtils.isEmpty(commentContentStr))
        {
            ToastUtils.showToast("请输入评论内容");
            return false;
        }
        // length() counts UTF-16 characters, so a two-character text such as "好看" is rejected.
        if (commentContentStr.length() < 5)
        {
            ToastUtils.showToast("评论内容不少于5个字");
            return false;
        }
        return true;
    }

    @Override
    public void onRewardClick()
    {
        // A new dialog is created on every click and kept in rewardDialog, which onReward later
        // uses; bookId must parse as an integer.
        rewardDialog = new RewardDialog(this, bookName, coverUrl, authorName, Integer.parseInt(bookId));
        rewardDialog.setRewardListener(this);
        rewardDialog.show();
    }

    @Override
    public void onShareClick()
    {
        // The dialog is built on first use from the book name and id at that time, then reused for
        // later clicks.
        if (shareDialog == null)
        {
            ShareInfo info = new ShareInfo();
            info.setContent(this.getString(com.hw.cbread.share.R.string.share_bookinfo, bookName, bookId));
            info.setImageUrl(cartoonIndex.getCover_url());
            info.setTitle(getString(com.hw.cbread.share.R.string.share_bookname, bookName));
            info.setTargetUrl(getString(com.hw.cbread.share.R.string.cartoon_bookurl, bookId));
            info.setSiteName("示例阅读");
            info.setSiteUrl("http://m.bookstore.example");
            info.setShareType(4);
            shareDialog = new ShareDialog(this, info);
        }
        shareDialog.show();
    }

    @Override
    public void onPreChapterClick()
    {
        chapterId = preChapterId;
        // A null or "0" id means the server reported no neighbouring chapter.
        if (chapterId != null && !"0".equals(chapterId))
        {
            page = 1;
            hasMore = true;
            loadData();
        }
        else
        {
            ToastUtils.showToast("已经是第一章节");
        }
    }

    @Override
    public void onNextChapterClick()
    {
        chapterId = nextChapterId;
        if (chapterId != null && !"0".equals(chapterId))
        {
            page = 1;
            hasMore = true;
            loadData();
        }else
        {
            ToastUtils.showToast("作者正在创作。。。");
        }
    }

    /**
     * Passes the chosen amount to the dialog created in onRewardClick, so a reward can only arrive
     * after that dialog exists.
     */
    @Override
    public void onReward(int bookid, final int money)
    {
        rewardDialog.sendReward(bookid, money);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        BookData bookData = new BookData();
        // History is saved only after a chapter or purchase screen has set currentChapterId;
        // bookId and currentChapterId must then parse as integers.
        if(currentChapterId != null)
        {
            bookData.setBook_id(Integer.parseInt(bookId));
            bookData.setBook_name(bookName);
            bookData.setLast_read_chapter_id(Integer.parseInt(currentChapterId));
            bookData.setLast_read_chapter_name(chapterName);
            bookData.setLast_read_time(new Date());
            bookData.setCover_url(coverUrl);
            bookData.setBook_status("10");
            TextHistoryHelper.addTextHistory(this,bookData);
        }
    }
}
