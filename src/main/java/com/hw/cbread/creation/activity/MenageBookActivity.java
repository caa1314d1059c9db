/*
 * Management screen for one of the author's books, opened through start with bookid and bookname
 * extras. initLayout reads the extras and requests the book info with flag -1. On success,
 * onBookInfoLoaded puts a BookCatalogFragment into fl_manage and stores the info that menu items 4
 * and 5 need. The head bar's right button opens a five-entry popup whose ids onMenuItemClick maps
 * to preview, comment management, rewards, signing status and sharing. Any activity result
 * triggers a fresh info request without a loading indicator.
 */
package com.hw.cbread.creation.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivityManagementBookBinding;
import com.hw.cbread.creation.entity.MenageBookInfo;
import com.hw.cbread.creation.entity.SignStatusInfo;
import com.hw.cbread.creation.fragment.BookCatalogFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BasePopupEntity;
import com.hw.cbread.lib.ui.PopupMenu;
import com.hw.cbread.share.ShareDialog;
import com.hw.cbread.share.ShareInfo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenageBookActivity extends BaseNetActivity<ICreationApi, MenageBookInfo> implements HeadBar
        .HeadBarListener, PopupMenu.MenuItemListener {

    ActivityManagementBookBinding binding;
    private String bookId;
    private String bookName;
    private PopupMenu popupMenu;
    private ShareDialog shareDialog;
    /**
     * Set only by onBookInfoLoaded for flag -1, and replaced on each reload.
     */
    private MenageBookInfo bookInfo;
    /**
     * Built once in initView and reused each time the popup opens.
     */
    ArrayList<BasePopupEntity> popupEntities;

    @Override
    public void onApiSuccess(int flag, MenageBookInfo data) {
        onBookInfoLoaded(flag, data);
    }

    /**
     * The extra keys here must match those read in initLayout.
     */
    public static void start(Context context, String bookid, String bookname) {
        Intent intent = new Intent(context, MenageBookActivity.class);
        intent.putExtra("bookid", bookid);
        intent.putExtra("bookname", bookname);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_management_book);
        // Requires the intent to carry extras, as start provides.
        bookId = getIntent().getExtras().getString("bookid");
        bookName = getIntent().getExtras().getString("bookname");
        // Flag -1 makes the result reach case -1 in onBookInfoLoaded.
        request(-1,api.getMenageBookInfo(getApiParams()));
    }

    private void showBookFragment(MenageBookInfo bookInfo) {
        // replace rather than add, so each reload swaps the catalog in fl_manage for one built
        // from the newest info instead of stacking fragments.
        BookCatalogFragment fragment = BookCatalogFragment.newInstance(bookId,bookInfo);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_manage,fragment);
        transaction.commit();
    }

    /**
     * Builds the info request body: user id, a freshly computed sign, the book id, and fixed devos
     * and version values.
     */
    private HashMap<String, String> getApiParams() {
        HashMap<String,String>params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign",UserSession.computeSign());
        params.put("book_id",bookId);
        params.put("devos","1");
        params.put("version","4.0");
        return params;
    }

    @Override
    protected void initView() {
        binding.headBar.setTitle(bookName);
        binding.headBar.setHeadBarListener(this);
        initPopupEntries();
    }

    private void initPopupEntries() {
        popupEntities = new ArrayList<>();
        // The first argument of each entry is the item id that onMenuItemClick switches on; the
        // position is not used.
        popupEntities.add(new BasePopupEntity(1, R.mipmap.menu_search, "作品预览"));
        popupEntities.add(new BasePopupEntity(2, R.mipmap.menu_comment, "书评管理"));
        popupEntities.add(new BasePopupEntity(3, R.mipmap.menu_reward, "查看打赏"));
        popupEntities.add(new BasePopupEntity(4, R.mipmap.menu_accredit, "申请签约"));
        popupEntities.add(new BasePopupEntity(5, R.mipmap.menu_share, "分享"));
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // A new PopupMenu is created on every tap and anchored to the head bar's right view with
        // an x offset of -225.
        popupMenu = new PopupMenu(this);
        popupMenu.setEntities(popupEntities).setMenuItemListener(this)
                .show(binding.headBar.findViewById(R.id.tvHeadRight), -225, 0);
    }

    @Override
    public void onMenuItemClick(int itemId, int position) {
        if ((itemId == 4 || itemId == 5) && bookInfo == null) {
            return;
        }
        switch (itemId) {
            case 1:
                // Implicit intents with custom actions are used for preview and rewards, so they
                // open whichever activity declares those actions.
                Intent intent = new Intent("android.intent.action.cbread_bookdetail");
                intent.putExtra("bookid", bookId);
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(this, MenageCommentActivity.class).putExtra("bookid", bookId));
                break;
            case 3:
                Intent rewardIntent = new Intent("android.intent.action.cbread_bookreward");
                rewardIntent.putExtra("bookid", bookId);
                startActivity(rewardIntent);
                break;
            case 4:
                // Cases 4 and 5 read bookInfo, which stays null until the first info load
                // succeeds; tapping them before that does nothing.
                ICreationApi creationApi = ApiFactory.create(ICreationApi.class);
                // This call goes through a separately created api and its own callback, not
                // through request, so its result never reaches onBookInfoLoaded.
                Call<HttpResult<SignStatusInfo>> call = creationApi.getSignStatus(UserSession.getUserId(), UserSession.computeSign(), String.valueOf(bookInfo.getBook_id()));
                call.enqueue(new Callback<HttpResult<SignStatusInfo>>() {
                    @Override
                    public void onResponse(Call<HttpResult<SignStatusInfo>> call, Response<HttpResult<SignStatusInfo>> response) {
                        // A null body or a failed call leaves the screen as it is, because
                        // onFailure does nothing.
                        if (response.body() == null) {
                            return;
                        }
                        SignStatusInfo signStatusInfo = response.body().getContent();
                        // The book id and name are copied from bookInfo into the sign status,
                        // because SignActivity reads them from this object.
                        signStatusInfo.setBook_id(String.valueOf(bookInfo.getBook_id()));
                        signStatusInfo.setBook_name(bookInfo.getBook_name());
                        Intent intent1 = new Intent();
                        // Statuses 0, 2 and 4 open SignActivity, which picks its fragment by
                        // status; any other value opens SignStateActivity. For example, status 4
                        // opens SignActivity, which shows SignStateFragment.
                        if (signStatusInfo.getStatus() == 0) {
                            intent1.setClass(MenageBookActivity.this, SignActivity.class);
                            intent1.putExtra("sign_status_info", signStatusInfo);
                            startActivity(intent1);
                        } else if (signStatusInfo.getStatus() == 2) {
                            intent1.setClass(MenageBookActivity.this, SignActivity.class);
                            intent1.putExtra("sign_status_info", signStatusInfo);
                            startActivity(intent1);
                        } else if (signStatusInfo.getStatus() == 4) {
                            intent1.setClass(MenageBookActivity.this, SignActivity.class);
                            intent1.putExtra("sign_status_info", signStatusInfo);
                            startActivity(intent1);
                        } else {
                            intent1.setClass(MenageBookActivity.this, SignStateActivity.class);
                            intent1.putExtra("sign_status_info", signStatusInfo);
                            startActivity(intent1);
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<SignStatusInfo>> call, Throwable t) {

                    }
                });

                break;

            case 5:
                // The dialog is built from bookInfo on the first tap and then reused, so later
                // info reloads do not change the shared content.
                if (shareDialog == null) {
                    String bookId = bookInfo.getBook_id();
                    String bookName = bookInfo.getBook_name();
                    ShareInfo info = new ShareInfo();
                    info.setContent(getString(com.hw.cbread.share.R.string.share_bookinfo, bookName, bookId));
                    info.setImageUrl(bookInfo.getCover_url());
                    info.setShareTitle(getString(com.hw.cbread.share.R.string.share_bookname, bookName));
                    info.setShareUrl(getString(com.hw.cbread.share.R.string.share_bookurl, bookId));
                    info.setSource("示例阅读");
                    info.setSourceUrl("http://m.bookstore.example");
                    info.setShareType(4);
                    shareDialog = new ShareDialog(this, info);
                }
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    public void onBookInfoLoaded(int flag,MenageBookInfo data) {
        switch (flag) {
            case -1:
                // The fragment is shown before bookInfo is stored, and other flags leave both
                // unchanged.
                showBookFragment(data);
                bookInfo = data;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result, whatever its request and result codes, re-fetches the info with
        // flag -1, which replaces the catalog fragment again.
        request(-1,api.getMenageBookInfo(getApiParams()),false);

    }

}
