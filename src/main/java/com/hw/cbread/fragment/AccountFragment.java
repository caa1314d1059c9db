/*
 * Shows the current user's account page (VIP badge, unread-message count, id, nickname, avatar,
 * coin balance and the parts that depend on login) and sends each tapped entry to another screen
 * by intent action. loadData asks UserInfoApi for the user record. onApiSuccess passes it to
 * onUserInfoLoaded, which stores it in CBApplication before calling updateUserView, so the view
 * reads the shared global record and not the response itself. A reload runs on resume while
 * visible and on every hide or show change. initView builds the task-page URL once and draws the
 * view from whatever record is already stored.
 */
package com.hw.cbread.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.api.UserInfoApi;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.comment.fragment.BaseNetFragment;
import com.hw.cbread.databinding.FragmentAccountBinding;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * The base class types the binding as ViewDataBinding, so each access below casts it to
 * FragmentAccountBinding, the binding for the layout that getLayoutId returns.
 */
public class AccountFragment extends BaseNetFragment<UserInfoApi, UserInfo, ViewDataBinding> implements View.OnClickListener {
    /**
     * Set in initView and read only by the book-city task click, so it carries the user id that
     * was current when the view was created.
     */
    private String bookTaskUrl;

    @Override
    public void onApiSuccess(int vt, UserInfo data) {
        // vt is passed on but onUserInfoLoaded ignores it; only data drives the update.
        onUserInfoLoaded(vt, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden, so a hidden tab does not refetch each
        // time the activity resumes.
        if(isVisible()) {
            getApiClass();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads both when hidden and when shown, since the hidden flag is not checked.
        getApiClass();
    }


    private void updateUserView(){
        // VIP types "1" and "2" both pick icon_vipmonth0, and any other value picks
        // icon_vipmonth1; a null vip_type would throw here.
        if (CBApplication.getmUserInfo().getVip_type().equals("1")) {
            ((FragmentAccountBinding) binding).monthSign.setImageResource(R.mipmap.icon_vipmonth0);
        }else if(CBApplication.getmUserInfo().getVip_type().equals("2")){
            ((FragmentAccountBinding) binding).monthSign.setImageResource(R.mipmap.icon_vipmonth0);
        }else{
            ((FragmentAccountBinding) binding).monthSign.setImageResource(R.mipmap.icon_vipmonth1);
        }
        // The unread count must be a decimal string, or parseInt throws NumberFormatException
        // before the views below are updated; unlike the rest of this method, it is read from
        // UserSession.
        int count = Integer.parseInt(UserSession.getUserInfo().getNews_dis_read());
        if (count > 0) {
            ((FragmentAccountBinding) binding).postSignText.setText(""+count);
            ((FragmentAccountBinding) binding).postSignText.setVisibility(View.VISIBLE);
        } else {
            ((FragmentAccountBinding) binding).postSignText.setVisibility(View.GONE);
        }
        // Called after the badge changes so a registered listener sees the new state; skipped when
        // none is set.
        if(messageListener != null) {
            messageListener.onUnreadChanged();
        }

        ((FragmentAccountBinding) binding).uid.setText(getString(R.string.userid_text,CBApplication.getCurrentUserId()));
        ((FragmentAccountBinding) binding).nick.setText(CBApplication.getmUserInfo().getUser_name());
        // The coin text below colors from index 0 to the money digit count plus 3; for example,
        // money 150 gives an end index of 6.
        ImageLoader.loadUserImage(CBApplication.getmUserInfo().getUser_image(), ((FragmentAccountBinding) binding).avatar);
        ((FragmentAccountBinding) binding).coin.setText(KeyboardUtils.getColoredText(ContextCompat.getColor(getActivity(), R.color.fourthtext_bg),
                getString(R.string.presentmoney_text, String.valueOf(CBApplication.getmUserInfo().getMoney())),0,String.valueOf(CBApplication.getmUserInfo().getMoney()).length()+3));

        // Coin, user block and register button were all filled above regardless of login; this
        // only decides which of them are visible.
        if (CBApplication.isLogin()) {
            ((FragmentAccountBinding) binding).userInfoLayout.setVisibility(View.VISIBLE);
            ((FragmentAccountBinding) binding).register.setVisibility(View.GONE);
            ((FragmentAccountBinding) binding).coin.setVisibility(View.VISIBLE);
        } else {
            ((FragmentAccountBinding) binding).userInfoLayout.setVisibility(View.GONE);
            ((FragmentAccountBinding) binding).register.setVisibility(View.VISIBLE);
            ((FragmentAccountBinding) binding).coin.setVisibility(View.GONE);
        }

        // Defaults to true, so the new marker shows until the creation entry is tapped once, which
        // stores false in onClick.
        boolean SIGN = PrefsUtils.getBooleanOrDefault(getActivity(), "creationsign", true);
        if (SIGN) {
            ((FragmentAccountBinding) binding).newSign.setVisibility(View.VISIBLE);
        } else {
            ((FragmentAccountBinding) binding).newSign.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // Request code -2 comes back as vt in onApiSuccess; the last argument false fills the same
        // slot the list fragments use for showLoading.
        request(-2, api.getMidUserInfo( CBApplication.getCurrentUserId(), CBApplication.getMd5UserSignKey(), "1", "4.0"), false);
    }


    public interface MessageListener {
        void onUnreadChanged();
    }

    /**
     * Package-visible and null until setMessageListener is called; updateUserView checks for null
     * before using it.
     */
    MessageListener messageListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Public hook so a host can force a refetch; it just delegates to loadData.
     */
    public void getApiClass() {
        loadData();
    }

    /**
     * The record is stored globally before redrawing, because updateUserView reads every field
     * from CBApplication and UserSession, not from data.
     */
    public void onUserInfoLoaded(int vt, UserInfo data) {
        CBApplication.setmUserInfo(data);
        updateUserView();
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initData() {
        ((FragmentAccountBinding) binding).monthOne.setOnClickListener(this);
        ((FragmentAccountBinding) binding).rechargeLayout.setOnClickListener(this);
        ((FragmentAccountBinding) binding).userLayout.setOnClickListener(this);
        ((FragmentAccountBinding) binding).bookCityTask.setOnClickListener(this);
        ((FragmentAccountBinding) binding).setting.setOnClickListener(this);
        ((FragmentAccountBinding) binding).titleNewsLayout.setOnClickListener(this);
        ((FragmentAccountBinding) binding).bookCreation.setOnClickListener(this);
        ((FragmentAccountBinding) binding).myMessageLayout.setOnClickListener(this);
        ((FragmentAccountBinding) binding).readHobby.setOnClickListener(this);
        ((FragmentAccountBinding) binding).cbRecharge.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // The task URL joins the current user id with a sign from KeyboardUtils.encodeSign over
        // that id plus a fixed suffix; it is not rebuilt if the user later changes.
        StringBuilder sb = new StringBuilder();
        sb.append("https://m.reader.example/Other/task?user_id=").append(CBApplication.getCurrentUserId()).append("&user_sign=").append(KeyboardUtils.encodeSign(CBApplication
                .getCurrentUserId() + "YOUR_SIGN_SALT"));
        bookTaskUrl = sb.toString();

        // Draws from the record already held in CBApplication before any response arrives, so
        // values from an earlier load or login show first.
        updateUserView();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Message, recharge, my-message and task entries need login; without it they show a
            // tip and open the login screen instead.
            case R.id.ly_title_news:
                MobclickAgent.onEvent(getActivity(), "um_mine_message");
                if (CBApplication.isLogin()) {
                    startActionActivity("android.intent.action.cbread_message");
                } else {
                    ToastUtils.showToast(getString(R.string.must_login_tips3));
                    startActionActivity("android.intent.action.cbread_login");
                }
                break;
            case R.id.ivSetting:
                intent = new Intent("android.intent.action.cbread_setting");
                // Sends the local book root directory from ChapterCache under "localbookpath" so
                // the settings screen knows the storage path.
                intent.putExtra("localbookpath", ChapterCache.getBookRootDir(getActivity()));
                startActivity(intent);
                break;
            case R.id.tvMonth1:
                MobclickAgent.onEvent(getActivity(), "um_mine_month");
                intent = new Intent("android.intent.action.cbread_mine_month");
                getActivity().startActivity(intent);
                break;
            // When not logged in this opens login without a tip, unlike the other guarded entries.
            case R.id.loUser1:
                if (CBApplication.isLogin()) {
                    startActionActivity("android.intent.action.cbread_edit_userinfo");
                } else {
                    startActionActivity("android.intent.action.cbread_login");
                }
                break;
            case R.id.loRecharge:
                MobclickAgent.onEvent(getActivity(), "um_mine_account");
                if (CBApplication.isLogin()) {
                    startActionActivity("android.intent.action.cbread_recharge");
                } else {
                    ToastUtils.showToast(getString(R.string.must_login_tips1));
                    startActionActivity("android.intent.action.cbread_login");
                }
                break;
            // Opens the coin recharge screen with no login check, unlike loRecharge.
            case R.id.cb_recharge:
                MobclickAgent.onEvent(getActivity(), "um_mine_cb_recharge");
                intent=new Intent("android.intent.action.cbread_recharge_money");
                startActivity(intent);
                break;
            case R.id.ly_mymessage:
                if(CBApplication.isLogin()) {
                    startActionActivity("android.intent.action.cbread_mine_message");
                }
                else {
                    ToastUtils.showToast(getString(R.string.must_login_tips3));
                    startActionActivity("android.intent.action.cbread_login");
                }
                break;
            case R.id.book_creation:
                MobclickAgent.onEvent(getActivity(), "um_mine_creation");
                // Cleared before navigating so the next updateUserView hides the new marker.
                PrefsUtils.putBoolean(getActivity(), "creationsign", false);
                // Users whose isZhuozhe is true open the creation screen; everyone else gets the
                // become-author screen.
                if (UserSession.getUserInfo().isZhuozhe()) {
                    startActionActivity("android.intent.action.cbread_creation");
                } else {
                    startActionActivity("android.intent.action.cbread_tobeauthor");
                }
                break;
            case R.id.tvBookCityTask:
                MobclickAgent.onEvent(getActivity(), "um_mine_cbread_task");
                if(CBApplication.isLogin()) {
                    // bookTaskUrl goes to the web view activity under "linkurl".
                    startActionActivityWithUrl("android.intent.action.cbread_webview", bookTaskUrl);
                }
                else {
                    ToastUtils.showToast(getString(R.string.must_login_tips4));
                    startActionActivity("android.intent.action.cbread_login");
                }
                break;
            case R.id.tv_readhobby:
                MobclickAgent.onEvent(getActivity(), "um_mine_personality_setting");
                Intent preferenceintent = new Intent("android.intent.action.cbread_preference");
                // Checks the network first and shows a connection-unavailable toast when offline;
                // the host activity, not this fragment, starts the screen with request code 1, so
                // the result returns to the activity's onActivityResult.
                if (KeyboardUtils.isNetworkAvailable(getActivity())) {
                    getActivity().startActivityForResult(preferenceintent,1);
                } else {
                    ToastUtils.showToast("网络连接不可用，请稍后再试");
                }
                break;
        }
    }


    /**
     * Starts an implicit intent through the host activity, so the fragment must be attached;
     * getActivity returns null otherwise.
     */
    private void startActionActivity(String action) {
        Intent intent = new Intent(action);
        getActivity().startActivity(intent);
    }

    /**
     * Like startActionActivity, but adds the URL under "linkurl".
     */
    private void startActionActivityWithUrl( String action, String linkUrl) {
        Intent intent = new Intent(action);
        intent.putExtra("linkurl", linkUrl);
        getActivity().startActivity(intent);
    }

    /**
     * Left empty; no request in this class is started for a result through the fragment itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
