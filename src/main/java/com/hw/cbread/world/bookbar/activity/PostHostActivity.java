/*
 * Shows a single post's detail. loadData fetches the post with its own Retrofit call, then hosts a
 * fragment built from the result and binds it to the layout. The header menu and the bottom bar
 * trigger collect and uncollect, like, comment, share and report. The network actions go through
 * the base request method with negative flags, and onApiSuccess switches on those flags to toast
 * and update local state. hostPost stays null until the fetch succeeds, so the handlers that need
 * it check it first.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.example.world.R;
import com.example.world.binding.ContentPostshostBinding;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.custompopupwindow.ConfirmPopupWindow;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BasePopupEntity;
import com.hw.cbread.lib.ui.CommentEditDialog;
import com.hw.cbread.lib.ui.MaxLengthEditText;
import com.hw.cbread.lib.ui.PopupMenu;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.HostPost;
import com.hw.cbread.world.bookbar.fragment.PostHostFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 帖子详情
 */
public class PostHostActivity extends BaseNetActivity<IBookBar,Object> implements View.OnClickListener, HeadBar.HeadBarListener, PopupMenu.MenuItemListener {
    /**
     * Equals the id given to the report entry in initMenuEntities.
     */
    private final int reportMenuId = 3;
    /**
     * Sent as the type for like, reply and uncollect. Collect sends "3" instead.
     */
    private final String postType = "1";
    private ContentPostshostBinding binding;
    private String postId;
    /**
     * Read from the "boobarindex" extra, default false, and passed unchanged to the fragment.
     */
    private boolean barIndex;
    private PostHostFragment postFragment;
    private HostPost hostPost;

    private ConfirmPopupWindow cancelCollectPopup;

    private CommentEditDialog commentDialog;

    private PopupMenu menuPopup;
    private ArrayList<BasePopupEntity> menuEntities;
    /**
     * Built once, when the activity object is created, from the user id and sign at that moment.
     * The type and report_id parameters are appended on each use.
     */
    private String reportUrl = "https://m.bookapp.example/other/jubao?user_id=" + UserSession.getUserId() + "&user_sign=" + UserSession.computeSign();
    private ShareDialog shareDialog;



    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.content_postshost);
        // The intent extras are read here, before loadData uses postId.
        postId = getIntent().getStringExtra("postid");
        barIndex = getIntent().getBooleanExtra("boobarindex",false);
        MobclickAgent.onEvent(this, "um_event_tiebar_to_theme");
        initMenuEntities();
    }

    private void initMenuEntities() {
        // Ids 1, 2 and 3 must match the cases in onMenuItemClick.
        BasePopupEntity collectionEntity = new BasePopupEntity(1, R.mipmap.post_menu_collection, "收藏");
        BasePopupEntity shareEntity = new BasePopupEntity(2, R.mipmap.post_menu_share, "分享");
        BasePopupEntity reportEntity = new BasePopupEntity(3, R.mipmap.post_menu_report, "举报");

        menuEntities = new ArrayList<BasePopupEntity>();
        menuEntities.add(collectionEntity);
        menuEntities.add(shareEntity);
        menuEntities.add(reportEntity);
    }

    private void showPostFragment(String postId,boolean barIndex ,HostPost hostPost) {
        postFragment = PostHostFragment.newInstance(postId,barIndex,hostPost);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so a later call swaps the fragment instead of stacking a second
        // one.
        transaction.replace(R.id.fl_manage, postFragment);
        transaction.commit();
    }

    @Override
    protected void loadData() {
        IBookBar api = ApiFactory.create(IBookBar.class);
        // Enqueued directly instead of through request(), so its result never reaches
        // onApiSuccess.
        Call<HttpResult<HostPost>> call = api.getPostInfo(UserSession.getUserId(),UserSession.computeSign(), "1",postId);
        call.enqueue(new Callback<HttpResult<HostPost>>() {
            @Override
            public void onResponse(Call<HttpResult<HostPost>> call, Response<HttpResult<HostPost>> response) {
                // hostPost is null until this callback runs; the collect, like and comment
                // handlers do nothing until then.
                if (response.body() == null || response.body().getContent() == null) {
                    // A missing body or missing content leaves the screen without a fragment and
                    // without a message.
                    return;
                }
                hostPost = response.body().getContent();
                showPostFragment(postId, barIndex, hostPost);
                binding.setHostPost(hostPost);
                // The like button's selected state follows the server's value.
                if (hostPost.is_like()) {
                    binding.selectorPostLike.setSelected(true);
                } else {
                    binding.selectorPostLike.setSelected(false);
                }

            }

            @Override
            public void onFailure(Call<HttpResult<HostPost>> call, Throwable t) {
                // Only a toast is shown. hostPost stays null, so the actions that check it stay
                // inert.
                ToastUtils.showToast("网络连接不可用，请稍后再试");
            }
        });

    }

    @Override
    protected void initListener() {
        binding.headBar.setHeadBarListener(this);
        binding.addComment.setOnClickListener(this);
        binding.lyComment.setOnClickListener(this);
        binding.lyLike.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
    }

    @Override
    public void onApiSuccess(int requestType, Object result) {
        // Each case matches a flag passed to request() below. Collect and uncollect flip
        // hostPost's flag, so the next menu tap takes the other branch.
        switch (requestType) {
            case -1: //回复贴子
                ToastUtils.showToast("评论成功");
                break;
            case -7://收藏
                ToastUtils.showToast("收藏成功");
                hostPost.setIs_collection(true);
                break;
            case -10: //删除收藏
                ToastUtils.showToast("取消成功");
                hostPost.setIs_collection(false);
                break;
            case -11:
                ToastUtils.showToast("点赞成功");
                binding.selectorPostLike.setSelected(true);
                // Shows the post's collection_num plus one: "5" becomes 6. hostPost is not
                // updated, so a second like shows 6 again.
                binding.tvCollectionNum.setText(String.valueOf(Integer.parseInt(hostPost.getCollection_num())+1));
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // A new menu is built on every tap from the list prepared in initView.
        menuPopup = new PopupMenu(this);
        menuPopup.setPopupWidth(320).setMenuItems(menuEntities).setMenuItemListener(this).showAt(binding.headBar.findViewById(R.id.tvHeadRight));
        menuPopup.setMenuItemListener(this);
    }

    @Override
    public void onMenuItemClick(int id, int position) {
        switch (id) {
            case 1:
                // Before the post has loaded, a collect tap is ignored.
                if (hostPost == null) {
                    break;
                }
                if (hostPost.is_collection()) {
                    showCancelCollectDialog();
                } else {
                    // Sent under flag -7 with "3" as its type argument, unlike the other calls,
                    // which use postType.
                    request(-7, api.getCollection(UserSession.getUserId(), UserSession.computeSign(), hostPost.getUser_id(), postId, String.valueOf(3)), false);
                }
                break;
            case 2:
                // Created once and reused. The same field serves the share icon in onClick.
                if (shareDialog == null) {
                    ShareInfo info = new ShareInfo();
                    info.setTitle(getString(com.hw.cbread.share.R.string.task_share));
                    info.setType(1);
                    shareDialog = new ShareDialog(this, info);
                }
                shareDialog.show();
                break;
            case 3:
                // Opens the report page through a custom intent action, with type 0 and the post
                // id as report_id.
                Intent reportIntent = new Intent("android.intent.action.cbread_webview");
                reportIntent.putExtra("linkurl", reportUrl + "&type=" + 0 + "&report_id=" + postId);
                startActivity(reportIntent);
                break;
            default:
                break;
        }
    }
    private void showCancelCollectDialog() {
        // Either button dismisses the popup. Only the right button sends the uncollect request,
        // under flag -10.
        cancelCollectPopup = new ConfirmPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelCollectPopup.dismiss();
                if (view.getId() == R.id.tv_right) {
                    request(-10, (api.delCollection(UserSession.getUserId(), UserSession.computeSign(), postType, postId)), false);
                }
            }
        });
        cancelCollectPopup.setTitle("提示").setMessage("确定取消收藏？").setLeftText("取消").setRightText("确定").showAtLocation(binding.flManage, Gravity.CENTER, 0, 0);
    }
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.add_comment) {
            // A new dialog on each tap. This activity is its post-click listener, so the send
            // button arrives back in onClick as edt_comment_post.
            commentDialog = new CommentEditDialog(this, R.style.EditCommentDialog);
            commentDialog.setOnPostClickListener(this);
            commentDialog.show();

        } else if (i == R.id.ly_comment && postFragment != null) {
            // Jumps the fragment's list to position 1, but only once the fragment exists.
            postFragment.scrollToPosition(1);

        } else if (i == R.id.ly_like && hostPost != null) {
            // Liking needs the loaded post for its author id. postId is passed in two argument
            // positions.
            request(-11, api.likeHostPost(UserSession.getUserId(),
                    UserSession.computeSign(), postType, postId, hostPost.getUser_id(), postId, "1"));
        } else if (i == R.id.iv_share) {
            if (shareDialog == null) {
                ShareInfo info = new ShareInfo();
                info.setTitle(getString(com.hw.cbread.share.R.string.task_share));
                info.setType(1);
                shareDialog = new ShareDialog(this, info);
            }
            shareDialog.show();

        } else if (i == R.id.edt_comment_post && hostPost != null) {
            // The text is read from the field inside the current dialog. Empty text gets a toast,
            // and the dialog closes in both cases.
            MaxLengthEditText editText = (MaxLengthEditText) commentDialog.findViewById(R.id.edt_comment);
            if(!TextUtils.isEmpty(editText.getText().toString()) ){
                request(-1, api.replyHostPost(UserSession.getUserId(), UserSession.computeSign(), postType, hostPost.getBid(), postId,
                        hostPost.getUser_id(), editText.getText().toString()));
            } else {
                ToastUtils.showToast(getString(R.string.tv_comment_not_null));
            }
            commentDialog.dismiss();
        }
    }
}
