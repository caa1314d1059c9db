/*
 * Shows one comment with its replies and lets the user like it or post a reply to the comment's
 * author or to any replier. The comment id comes from the "bookid" extra and is used to page
 * replies through the base recycler activity. Each loaded result flows through onDetailLoaded,
 * which refreshes the header, finds the reply input and resets the reply target. replyToUserId is
 * the shared state: the header tap, a reply row tap and each load all overwrite it, and
 * submitReply sends whatever it holds. The input and send button are looked up only in
 * onDetailLoaded, so replying depends on a load having finished.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.BookCommentReplyAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.databinding.BookCommentDetailHeadBinding;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.entity.BookCommentReply;
import com.hw.cbread.entity.BookInfoCommentReply;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookCommentDetailActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity>
        implements View.OnClickListener, ViewEventListener
{

    /**
     * bookId is the id from the intent, infoBookId is the loaded comment's book_id, and
     * replyToUserId is who the next reply addresses.
     */
    private String bookId, infoBookId, replyToUserId;
    private BookCommentInfo comment;
    private BookCommentDetailHeadBinding headerBinding;
    private HeadBar headBar;
    private EditText replyInput;
    private TextView commentButton;

    @Override
    public void handleResult(int flag, BaseListEntity data)
    {
        // Both result paths cast to BookInfoCommentReply and share one handler.
        onDetailLoaded(flag, (BookInfoCommentReply) data);
    }

    @Override
    public void onApiSuccess(int flag, Object data)
    {
        onDetailLoaded(flag, (BookInfoCommentReply) data);
    }

    @Override
    public void onViewEvent(View view, Object t)
    {
        // Tapping a reply row makes that replier the reply target.
        onReplySelected(view, (BookCommentReply) t);
    }

    @Override
    protected void initData()
    {
        // The extra and header binding are set before super.initData(), so they already exist if
        // the base setup leads to onEmptyData or a loaded result.
        bookId = getIntent().getStringExtra("bookid");
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                                                R.layout.item_bookcommentdetail_head, null, false);
        super.initData();
    }

    private void bindHeader()
    {
        headerBinding.setCommentInfo(comment);
        ImageLoader.loadUserImage(comment.getUser_image(), headerBinding.userImage);
        headerBinding.support.setText(comment.getSupport() + "人点赞");
        headerBinding.comment.setText(comment.getReplys() + "条回复");
        // Tapping the comment body sets the comment's author back as the reply target and updates
        // the hint to match.
        headerBinding.commentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                replyToUserId = comment.getUser_id();
                replyInput.setHint("回复" + comment.getNick_name());
            }
        });
        // The like state and author badge are set both ways, because the same binding is reused
        // across loads.
        if (comment.is_praise()) {
            headerBinding.support.setSelected(true);
        } else {
            headerBinding.support.setSelected(false);
        }
        if (comment.is_author()) {
            headerBinding.author.setVisibility(View.VISIBLE);
        } else {
            headerBinding.author.setVisibility(View.GONE);
        }
        // The header's like button is handled by onClick under tv_support.
        headerBinding.support.setOnClickListener(this);
        recyclerView.setHeaderView(headerBinding.getRoot());
    }

    @Override
    protected void setLayout()
    {
        setContentView(R.layout.activity_bookcommentdetail);
    }

    @Override
    public void loadData(int flag, boolean showDialog)
    {
        // Uses the same page size of 10 as the list screen, keyed by the comment id held in
        // bookId.
        request(flag,
                ((ApiService) api).getUserCommentReplies(UserSession.getUserId(),
                                                         UserSession.computeSign(),
                                                         String.valueOf(page),
                                                         String.valueOf(10), bookId, "1"));
    }

    @Override
    public BaseBindingAdapter createAdapter()
    {
        // The adapter reports row taps to onViewEvent through this activity.
        BookCommentReplyAdapter adapter = new BookCommentReplyAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }

    public void onReplySelected(View view, BookCommentReply data)
    {
        replyInput.setHint("回复" + data.getNick_name());
        replyToUserId = data.getUser_id();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onEmptyData()
    {
        // Paging is enabled only when exactly one full page of 10 is present. The header is re-set
        // after the new adapter, and its empty-state block is shown at a fixed height of 800
        // pixels.
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        if (dataList.size() == 10) {
            recyclerView.setLoadMoreEnable(true);
            recyclerView.setFooterResource(getLoadMoreLayoutId());
        }
        recyclerView.setAdapter(createAdapter());
        recyclerView.setHeaderView(headerBinding.getRoot());
        headerBinding.noCommentLayout.setVisibility(View.VISIBLE);
        headerBinding.noCommentLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.tv_support:
                // The like request sends bookId as the comment id, together with the comment
                // author's user id.
                Call<HttpResult<Object>> call = ((ApiService) api)
                        .praiseComment(UserSession.getUserId(), UserSession.computeSign(),
                                       bookId, comment.getUser_id(), "1");
                call.enqueue(new Callback<HttpResult<Object>>()
                {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call,
                                           Response<HttpResult<Object>> response)
                    {
                        HttpResult<Object> result = response.body();
                        // With no body, nothing changes locally; only the error toast appears.
                        if (result == null) {
                            ToastUtils.showToast("服务器异常");
                            return;
                        }
                        // The count rises only once. For example, support "4" becomes 5 and shows
                        // "5人已点赞"; later taps only show the server message.
                        if (!comment.is_praise()) {
                            comment.setIs_praise(true);
                            int support = Integer.parseInt(comment.getSupport()) + 1;
                            comment.setSupport(support + "");
                            headerBinding.support.setSelected(true);
                            headerBinding.support.setText(support + "人已点赞");
                        }
                        ToastUtils.showToast(result.getMsg());
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Object>> call, Throwable t)
                    {
                    }
                });
                break;
            case R.id.tv_addcomment:
                // Posting requires a session; without one, a login screen is started by its action
                // string and nothing is sent.
                if (UserSession.isLoggedIn()) {
                    submitReply();
                } else {
                    Intent intent = new Intent("android.intent.action.cbread_login");
                    startActivity(intent);
                    ToastUtils.showToast("请先登录后再进行评论");

                }
                break;
        }
    }

    public void onDetailLoaded(int flag, BookInfoCommentReply data)
    {
        super.handleResult(flag, data);
        // Each load resets the reply target to the comment's author, dropping any replier picked
        // earlier.
        comment = data.getInfo();
        infoBookId = comment.getBook_id();
        replyToUserId = comment.getUser_id();
        bindHeader();
        // The reply views are found and wired here, after the first result, not during setup.
        replyInput = (EditText) findViewById(R.id.edt_addcomment);
        commentButton = (TextView) findViewById(R.id.tv_addcomment);
        headBar = (HeadBar) findViewById(R.id.head_bar);
        headBar.setTitle("评论详情");
        replyInput.setHint("回复" + comment.getNick_name());
        commentButton.setOnClickListener(this);
    }

    private void submitReply()
    {
        // The reply is sent with the comment's book id, the comment id, the current reply target,
        // the typed text and the user's name; the next-to-last argument is null.
        Call<HttpResult<Object>> call =
                ((ApiService) api).addComment(UserSession.getUserId(),
                                              UserSession.computeSign(), infoBookId, bookId, replyToUserId,
                                              replyInput.getText().toString(), UserSession.getUserInfo()
                                                                                          .getUser_name
                                                                                                  (), null,
                                              "1");
        call.enqueue(new Callback<HttpResult<Object>>()
        {
            @Override
            public void onResponse(Call<HttpResult<Object>> call,
                                   Response<HttpResult<Object>> response)
            {
                // A refused reply (no flag) shows the server's message and keeps the text.
                HttpResult<Object> result = response.body();
                if (result == null || !result.isFlag()) {
                    ToastUtils.showToast(result == null ? "服务器异常" : result.getMsg());
                    return;
                }
                // On success the input is cleared and the list is emptied before reloading, so the
                // reload does not append to stale rows. The empty-state block is then hidden.
                ToastUtils.showToast(getString(R.string.comment_true_text));
                replyInput.setText("");
                dataList.clear();
                headerBinding.noCommentLayout.setVisibility(View.GONE);
                loadData(-1, false);
                KeyboardUtils.hideKeyboard(replyInput, BookCommentDetailActivity.this);
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t)
            {
            }
        });
    }
}
