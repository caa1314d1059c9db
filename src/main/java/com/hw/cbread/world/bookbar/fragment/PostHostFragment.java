/*
 * Shows one host post with its paged reply list: the post is drawn as a header above the list, and
 * the replies come from getPostReliy. newInstance packs the post, its id and the bar-index flag,
 * and initView unpacks them and builds the header. hostPost must therefore be set before
 * setupHeadView and before every later request that reads its user id or bar id. Filter and sort
 * state lives in onlyHostFlag and sortType, and changing either clears dataList and reloads. The
 * reply paths share replyDialog, commentInput, replyRid and replyPrefix, which showReplyDialog or
 * onStoreyClick fill before the send button in onClick reads them.
 */
package com.hw.cbread.world.bookbar.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import com.example.world.R;
import com.example.world.binding.HostPostHeadviewBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.CommentEditDialog;
import com.hw.cbread.lib.ui.MaxLengthEditText;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.world.bookbar.activity.BookBarIndexActivity;
import com.hw.cbread.world.bookbar.activity.CBPhotosActivity;
import com.hw.cbread.world.bookbar.activity.CommentDetailActivity;
import com.hw.cbread.world.bookbar.adapter.PostCommentAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.HostPost;
import com.hw.cbread.world.bookbar.entity.MoreReply;
import com.hw.cbread.world.bookbar.entity.PostComment;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostHostFragment extends BaseListFragment<IBookBar, BaseListEntity<PostComment>, RefreshRecyclerviewBinding> implements View.OnClickListener, ViewEventListener,
        PostCommentAdapter.StoreyListener {

    private HostPostHeadviewBinding headBinding;

    /**
     * "1" limits replies to the post author and "0" shows all; the only_host view toggles it.
     */
    private String onlyHostFlag="0";
    /**
     * Spinner position 0 sets "1" and position 1 sets "0"; the initial value matches position 0.
     */
    private String sortType="1";
    private String postId;
    private HostPost hostPost;
    private CommentEditDialog replyDialog;
    private MaxLengthEditText commentInput;
    /**
     * Rid of the reply being answered; set when a reply dialog opens and read when the reply is
     * sent.
     */
    private String replyRid;
    private String replyPrefix;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Built once when the fragment object is created, so the user id and sign in it are those of
     * that moment; each report appends a type and the reported id.
     */
    private String reportUrl="http://m.reader.example/other/jubao?user_id="+UserSession.getUserId()+"&user_sign="+UserSession.computeSign();
    private boolean barIndex;

    @Override
    public void onApiSuccess(int tag, Object data) {
        handleResult(tag, (BaseListEntity) data);
    }

    @Override
    public void onViewEvent(View view, Object extra) {
        handleCommentAction(view, (PostComment) extra);
    }

    /**
     * The HostPost travels as a Serializable, and initView casts it back.
     */
    public static PostHostFragment newInstance(String partid, boolean barindex, HostPost post) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("posthost", post);
        bundle.putString("postid", partid);
        bundle.putBoolean("boobarindex", barindex);

        PostHostFragment fragment = new PostHostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            postId = bundle.getString("postid");
            // Defaults to false, which shows the bar-intro row in the header.
            barIndex = bundle.getBoolean("boobarindex", false);
            hostPost = (HostPost) bundle.getSerializable("posthost");
        }
        // The header must exist before initData runs, because initData attaches the only-host
        // click listener to it.
        setupHeadView();

    }

    private void setupHeadView() {
        // Inflated against the list's container for layout params but not attached (false);
        // setHeaderView at the end of this method places it above the replies.
        headBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()), R.layout.hostpost_headview,
                ((RefreshRecyclerviewBinding) binding).container, false);
        headBinding.setHostPost(hostPost);
        ImageLoader.loadUserImage(hostPost.getUser_image(), headBinding.userImage);
        // The official badge shows only when is_official is exactly "1"; null or any other value
        // hides it.
        if (!"1".equals(hostPost.getIs_official())) {
            headBinding.officialAccount.setVisibility(View.GONE);
        } else {
            headBinding.officialAccount.setVisibility(View.VISIBLE);
        }
        // When the post was opened from its bar's index page, the link back to that bar is hidden;
        // otherwise tapping the row opens BookBarIndexActivity with the post's bar id and name.
        if (barIndex) {
            headBinding.lyBarIntro.setVisibility(View.GONE);
        } else {
            headBinding.lyBarIntro.setVisibility(View.VISIBLE);
            headBinding.lyBarIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), BookBarIndexActivity.class)
                            .putExtra("barid", hostPost.getBid())
                            .putExtra("bartitle", hostPost.getBar_name()));
                }
            });
        }
        headBinding.barContent.setFocusable(false);
        // The post body is HTML rendered with an about:blank base URL.
        headBinding.barContent.loadDataWithBaseURL("about:blank",hostPost.getContent() , "text/html","utf-8", null);
        headBinding.barContent.setHorizontalScrollBarEnabled(false);
        headBinding.barContent.setVerticalScrollBarEnabled(false);

        headBinding.barContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断是否为图片链接
                if (url.contains("http://img")){
                    startActivity(new Intent(getActivity(), CBPhotosActivity.class)
                            .putExtra("bundle_key_images", url));
                }
                return true;
            }
        });

        headBinding.userImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        headBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Positions other than 0 and 1 leave sortType unchanged but still trigger the
                // reload below.
                switch (pos){
                    case 0:
                        sortType="1";
                        break;
                    case 1:
                        sortType="0";
                        break;
                }
                // Clearing first keeps rows in the new order from being appended after rows sorted
                // the old way.
                dataList.clear();
                loadData(-1,false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        recyclerView.setHeaderView(headBinding.getRoot());
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on initView having already created headBinding.
        headBinding.onlyHost.setOnClickListener(this);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int page, boolean showDialog) {
        // Requests 10 replies per page, restricted to the author's user id when onlyHostFlag is
        // "1", in the order given by sortType.
        request(page, ((IBookBar) api).getPostReliy(UserSession.getUserId(), UserSession.computeSign(), postId, hostPost.getUser_id(), onlyHostFlag,sortType, String.valueOf(10), String.valueOf(this.page)), showDialog);
    }

    @Override
    public void handleResult(int tag, BaseListEntity data) {
        super.handleResult(tag,data);
    }

    @Override
    public void onApiFailure(int tag, int code, String errorStr) {
        super.onApiFailure(tag,code,errorStr);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        PostCommentAdapter adapter = new PostCommentAdapter(getActivity(), dataList);
        adapter.setListener(this);
        adapter.setStoreyListener(this);
        return adapter;
    }

    /**
     * Dispatches on which row view was tapped: the comment icon opens a reply box, the like icon
     * sends a like, the first-level layout opens an action menu, and the content area opens the
     * comment detail screen.
     */
    public void handleCommentAction(View view, final PostComment data) {
        int id = view.getId();
        if (id == R.id.ic_comment) {
            showReplyDialog(data);
        } else if (id == R.id.ic_like) {
            // The like goes through a fresh API instance with its own callback, outside the base
            // class's request and handleResult flow.
            IBookBar mApi = ApiFactory.create(IBookBar.class);
            Call<HttpResult<Object>> call = mApi.likeHostPost(UserSession.getUserId(), UserSession.computeSign(), "1", postId, data.getUser_id(), data.getRid(), "2");
            call.enqueue(new Callback<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                    // A failed HTTP status or a missing body leaves the like state untouched; only
                    // a success marks the item liked and selects the icon, so the row updates
                    // without a reload.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    ToastUtils.showToast(response.body().getMsg());
                    data.setIs_like(true);
                    view.setSelected(true);
                }

                @Override
                public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

                }
            });
        } else if (id == R.id.first_layout) {
            // The menu items are reply, copy, report and cancel; cancel (index 3) has no case and
            // only closes the menu.
            dialogBuilder = new AlertDialog.Builder(getActivity())
                    .setItems(new String[]{"回复", "复制","举报","取消"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    showReplyDialog(data);
                                    break;
                                case 1:
                                    copyToClipboard(data.getContent());
                                    break;
                                case 2:
                                    // Report opens the app's webview action with the report page,
                                    // type=1 and this reply's rid as report_id.
                                    startActivity(new Intent("android.intent.action.cbread_webview").putExtra("linkurl", reportUrl+"&type=1&report_id="+data.getRid()));
                                    break;
                            }
                        }
                    });
            dialogBuilder.show();
        } else if (id == R.id.ly_content) {
            // The extra named "bookbarid" carries the whole PostComment object, not an id.
            startActivity(new Intent(getActivity(), CommentDetailActivity.class)
                    .putExtra("bookbarid", data)
                    .putExtra("userId", hostPost.getUser_id()));
        }
    }

    //弹出评论框
    private void showReplyDialog(PostComment data) {
        // A new dialog is built on every call, and the fields set below replace those left by any
        // earlier reply dialog.
        replyDialog = new CommentEditDialog(getActivity(), R.style.EditCommentDialog);
        replyDialog.show();
        commentInput = (MaxLengthEditText) replyDialog.findViewById(R.id.edt_comment);
        // The send button is routed to this fragment's onClick, which reads commentInput, replyRid
        // and replyPrefix as set in the lines that follow.
        replyDialog.findViewById(R.id.edt_comment_post).setOnClickListener(this);
        commentInput.setHint("@" + data.getNick_name());
        replyRid = data.getRid();
        replyPrefix = "@" + data.getNick_name() + " ";
    }

    private void copyToClipboard(String contentStr) {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(contentStr);
        ToastUtils.showToast(getString(R.string.copy_offical_addr));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.only_host) {
            // The view's selected state holds the toggle: unselected becomes selected with "1",
            // and selected becomes unselected with "0".
            if (!headBinding.onlyHost.isSelected()) {
                headBinding.onlyHost.setSelected(true);
                onlyHostFlag = "1";
            } else {
                headBinding.onlyHost.setSelected(false);
                onlyHostFlag = "0";
            }
            // Same clear-then-reload step as the sort spinner, so the filtered list starts from
            // empty.
            dataList.clear();
            loadData(-1, false);
        } else if (id == R.id.edt_comment_post) {//回复评论
            String postComment = commentInput.getText().toString();
            // Empty input sends nothing and shows the tv_comment_not_null message instead.
            if (!TextUtils.isEmpty(postComment)) {
                IBookBar mApi = ApiFactory.create(IBookBar.class);
                // The sent text is replyPrefix plus the input, so "@Ann " and "agreed" become
                // "@Ann agreed", and the request targets the rid chosen when the dialog opened.
                Call<HttpResult<Object>> call = mApi.replyFirstReply(UserSession.getUserId(), UserSession.computeSign(), "1", hostPost.getBid(), postId, hostPost.getUser_id(), replyRid, replyPrefix + postComment);
                call.enqueue(new Callback<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                        // Success is judged by the body's flag, and the toast reads "comment
                        // succeeded" or "comment failed"; the list is not reloaded, so a new reply
                        // shows only after the next load.
                        ToastUtils.showToast(response.body() != null && response.body().isFlag() ? "评论成功" : "评论失败");
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                        ToastUtils.showToast("评论失败");
                    }
                });
            } else {
                ToastUtils.showToast(getString(R.string.tv_comment_not_null));
            }
            // The dialog closes whether the reply was sent or rejected as empty.
            replyDialog.dismiss();
        }
    }

    @Override
    public void onEmptyData() {
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(createAdapter());
    }

    @Override
    public void onStoreyClick(final String ridStr, final MoreReply data) {
        dialogBuilder = new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"回复", "复制","举报","取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                replyDialog = new CommentEditDialog(getActivity(), R.style.EditCommentDialog);
                                replyDialog.findViewById(R.id.edt_comment_post).setOnClickListener(PostHostFragment.this);
                                replyDialog.show();
                                commentInput = (MaxLengthEditText) replyDialog.findViewById(R.id.edt_comment);
                                commentInput.setHint("@" + data.getNick_name());
                                replyRid = ridStr;
                                replyPrefix = "@" + data.getNick_name() + " ";
                                break;
                            case 1:
                                copyToClipboard(data.getContent());
                                break;
                            case 2:
                                startActivity(new Intent("android.intent.action.cbread_webview").putExtra("linkurl", reportUrl+"&type=1&report_id="+data.getSid()));
                                break;
                        }
                    }
                });
        dialogBuilder.show();
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }
}
