/*
 * Shows one book's comment list with a header of book details and hot comments, and handles
 * liking, opening and adding comments. The base recycler activity drives loading: loadData
 * requests one page of 10, and results arrive through handleResult or onApiSuccess. Both of those
 * pass to onCommentListLoaded, which fills the header only for page 1. Clicks from list rows and
 * hot-comment rows meet in onCommentAction, which picks its action by the clicked view's id.
 * Returning from the add-comment screen with RESULT_OK triggers a fresh load.
 */
package com.hw.cbread.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.BookCommentAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.databinding.HeaderCommentBinding;
import com.hw.cbread.databinding.HotBookCommentBinding;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.entity.CommentBaseListEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookCommentActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity>
        implements View.OnClickListener,
                   ViewEventListener
{

    private HeadBar headBar;
    private TextView addCommentButton;
    private String bookId;
    HeaderCommentBinding headerBinding;
    BookCommentAdapter commentAdapter;
    /**
     * Replaced by the first page's hot_list on each page-1 load; it starts as an empty list in
     * initHeadBar.
     */
    ArrayList<BookCommentInfo> hotComments;
    /**
     * Assigned when the instance is constructed, so it always refers to this activity;
     * createAdapter passes it to the adapter.
     */
    Context context = this;

    @Override
    public void handleResult(int flag, BaseListEntity data)
    {
        // Both result paths cast to CommentBaseListEntity and share one handler, so either can
        // deliver the first page that fills the header.
        onCommentListLoaded(flag, (CommentBaseListEntity) data);
    }

    @Override
    public void onApiSuccess(int flag, Object data)
    {
        onCommentListLoaded(flag, (CommentBaseListEntity) data);
    }

    @Override
    public void onViewEvent(View view, Object t)
    {
        // Row events from the adapter carry a BookCommentInfo, and the clicked view's id decides
        // what happens.
        onCommentAction(view, (BookCommentInfo) t);
    }

    public static void start(Context context, String bookId)
    {
        Intent intent = new Intent(context, BookCommentActivity.class);
        // The target screen reads this "bookid" extra in readBookId.
        intent.putExtra("bookid", bookId);
        context.startActivity(intent);
    }

    @Override
    public void loadData(int flag, boolean showDialog)
    {
        // Requests page `page` with a page size of 10; onEmptyData compares against the same 10 to
        // decide whether paging is enabled.
        request(flag,
                ((ApiService) api).getBookComments(UserSession.getUserId(),
                                                   UserSession.computeSign(),
                                                   String.valueOf(page),
                                                   String.valueOf(10), bookId, "1"),
                showDialog);
    }

    @Override
    public BaseBindingAdapter createAdapter()
    {
        commentAdapter = new BookCommentAdapter(context, dataList);
        // The adapter's listener is an Instances wrapper built around this activity, with this as
        // its click target, so row events come back through onViewEvent.
        Instances<BookCommentInfo> ba = new Instances<BookCommentInfo>(this);
        ba.setOnclick(this);
        commentAdapter.setListener(ba);
        return commentAdapter;
    }

    @Override
    protected void setLayout()
    {
        setContentView(R.layout.activity_bookcomment);
        // bookId is read from the launching intent here, during layout setup, so later requests
        // can use it.
        readBookId();
    }

    @Override
    protected void initData()
    {
        // initHeadBar must run before any result is bound, because it creates hotComments and
        // finds the title bar.
        super.initData();
        initHeadBar();
        bindListeners();
        // The header is inflated without a parent so that it can be installed as the recycler
        // view's header.
        headerBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_comment, null, false);
        headerBinding.starBar.init();
        recyclerView.setHeaderView(headerBinding.getRoot());
    }

    private void bindHotComments()
    {
        final int size = hotComments.size();
        if (size > 0) {
            headerBinding.lyHotComment.setVisibility(View.VISIBLE);
            headerBinding.allHotComment.setVisibility(View.GONE);
            // Hot-comment rows are rebuilt on every page-1 load, so old rows are removed first to
            // avoid duplicates.
            headerBinding.lyHotComment.removeAllViews();
            for (int i = 0; i < size; i++) {
                final BookCommentInfo hotcomment = hotComments.get(i);
                HotBookCommentBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(this),
                                                R.layout.item_hot_bookcomment, null, false);
                binding.setBookCommentInfo(hotcomment);
                ImageLoader.loadUserImage(hotcomment.getUser_image(), binding.ivUserImage);
                // The row root and its like button both route to onCommentAction, which acts only
                // if the view's id matches one of its cases.
                binding.getRoot().setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onCommentAction(v, hotcomment);
                    }
                });
                // Each freshly inflated row sets both its like state and its author badge from
                // this comment.
                if (hotcomment.is_praise()) {
                    binding.getRoot().findViewById(R.id.tv_support).setSelected(true);
                } else {
                    binding.getRoot().findViewById(R.id.tv_support).setSelected(false);
                }
                if (hotcomment.is_author()) {
                    binding.getRoot().findViewById(R.id.iv_author).setVisibility(View.VISIBLE);
                } else {
                    binding.getRoot().findViewById(R.id.iv_author).setVisibility(View.GONE);
                }
                binding.getRoot().findViewById(R.id.tv_support).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onCommentAction(v, hotcomment);
                    }
                });
                headerBinding.lyHotComment.addView(binding.getRoot());
            }
            // The "all hot comments" link shows only from 4 items up. With 3 it stays hidden (it
            // was set GONE above), while with 5 it becomes visible and opens HotCommentActivity
            // for this book.
            if (size >= 4) {
                headerBinding.allHotComment.setVisibility(View.VISIBLE);
                headerBinding.allHotComment.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(BookCommentActivity.this, HotCommentActivity.class);
                        intent.putExtra("bookid", bookId);
                        startActivity(intent);
                    }
                });
            }
        } else {
            headerBinding.lyHotComment.setVisibility(View.GONE);
            headerBinding.allHotComment.setVisibility(View.GONE);
        }
    }

    public void onCommentListLoaded(int flag, CommentBaseListEntity data)
    {
        // The base class receives the list result first; the header and hot comments are filled
        // only for the first page.
        super.handleResult(flag, data);
        if (page == 1) {
            BookInfo info = (BookInfo) data.getBookinfo();
            headerBinding.setBookInfo(info);
            // The score is shown with a "分" suffix, and the same value sets the star bar.
            headerBinding.scorce.setText(info.getScore() + "分");
            headerBinding.reading.setText(info.getComment_count());
            headerBinding.starBar.setStarMark(info.getScore());
            ImageLoader.loadBookCover(info.getCover_url(), headerBinding.bookCover);
            hotComments = data.getHot_list();
            bindHotComments();
        }
    }

    public void onCommentAction(final View view, final BookCommentInfo data)
    {
        final int vid = view.getId();
        switch (vid) {
            case R.id.tv_support:
                // Sends the like request using the comment's id and its author's user id.
                Call<HttpResult<Object>> call = ((ApiService) api).praiseComment(UserSession.getUserId(),
                                                                                 UserSession
                                                                                         .computeSign(),
                                                                                 data.getId(),
                                                                                 data.getUser_id(), "1");
                call.enqueue(new Callback<HttpResult<Object>>()
                {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call,
                                           Response<HttpResult<Object>> response)
                    {
                        // The local count changes only once per comment, on any response. For
                        // example, support "12" becomes 13 and the view turns selected, while a
                        // second tap sends the request but leaves the count alone. The count must
                        // parse as an integer.
                        if (!data.is_praise()) {
                            data.setIs_praise(true);
                            int support = Integer.parseInt(data.getSupport()) + 1;
                            data.setSupport(support + "");
                            view.setSelected(true);
                            ((TextView) view).setText(support + "");
                        }
                        // No toast when response.body() is null, as on a non-2xx response.
                        if (response.body() != null) {
                            ToastUtils.showToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Object>> call, Throwable t)
                    {
                    }
                });
                break;
            case R.id.ly_bookcomment:
                // The comment's id travels as the "bookid" extra, which the detail screen uses as
                // its bookId in every request.
                Intent intent = new Intent(this, BookCommentDetailActivity.class);
                intent.putExtra("bookid", data.getId());
                startActivity(intent);
                break;
        }
    }

    protected void readBookId()
    {
        // Returns null if the extra is missing.
        bookId = getIntent().getStringExtra("bookid");
    }

    protected void initHeadBar()
    {
        headBar = (HeadBar) findViewById(R.id.head_bar);
        hotComments = new ArrayList<>();
        // The add-comment button lives in this activity's layout, not in the header.
        addCommentButton = (TextView) findViewById(R.id.tv_addcomment);
        headBar.setTitle("书评");
    }

    protected void bindListeners()
    {
        addCommentButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.tv_addcomment:
                // Opens the add-comment screen with comment_type "0"; onActivityResult reloads the
                // list when it finishes with RESULT_OK.
                Intent intent = new Intent(this, AddBookCommentActivity.class);
                intent.putExtra("bookid", bookId);
                intent.putExtra("comment_type", "0");
                startActivityForResult(intent, 88);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEmptyData()
    {
        // Rebuilds the layout manager and adapter. Paging is switched on only when the list holds
        // exactly one full page of 10, so for example 7 items leave load-more off.
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        if (dataList.size() == 10) {
            recyclerView.setLoadMoreEnable(true);
            recyclerView.setFooterResource(getLoadMoreLayoutId());
        }
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        // Any other result code, such as a cancel, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            // 刷新列表
            loadData(-4, true);
        }
    }
}
