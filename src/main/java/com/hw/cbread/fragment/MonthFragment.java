/*
 * Shows a monthly-membership page: a header built from the stored user profile and membership
 * type, and four recommendation slots. Each slot is filled by a child fragment made from one entry
 * of a server list. initView creates the list and sends the first request with flag -1, hiding
 * both the content and the retry view. initData styles the pull-to-refresh control, fills the
 * header and wires refresh and retry to a second request with flag -4. onRecommendLoaded appends
 * for -1 or replaces for -4, rebuilds all four slots by position and makes the content visible.
 * The purchase buttons open the membership screen for logged-in users and the login screen
 * otherwise.
 */
package com.hw.cbread.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.activity.LoginActivity;
import com.hw.cbread.activity.LoginActivity_;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.fragment.BaseNetFragment;
import com.hw.cbread.databinding.FragmentMonthBinding;
import com.hw.cbread.entity.BookRecommendIndex;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.recomment.lib.BaseRecommendFragment;
import com.hw.cbread.recomment.lib.BookRecommendData;
import com.hw.cbread.recomment.lib.RecommendFragmentFactory;
import com.hw.cbread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

public class MonthFragment extends BaseNetFragment<ApiService, BookRecommendIndex, ViewDataBinding> implements View.OnClickListener {
    /**
     * Recommendation entries in server order. Positions 0 to 3 feed the four slots, so a reply
     * must carry at least four entries.
     */
    private LinkedList<BookRecommendData> recommendList;

    @Override
    public void onApiSuccess(int flag, BookRecommendIndex data) {
        onRecommendLoaded(flag, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month;
    }

    @Override
    protected void initView() {
        // Created before the first request so onRecommendLoaded has a list to fill.
        recommendList = new LinkedList<BookRecommendData>();
        getApiClass();
    }

    @Override
    protected void initData() {
        ((FragmentMonthBinding)binding).yearSwiperefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        ((FragmentMonthBinding)binding).yearSwiperefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Reads the profile from CBApplication once during setup; pull-to-refresh does not run it
        // again.
        refreshUserInfo();
        ((FragmentMonthBinding)binding).yearSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        ((FragmentMonthBinding)binding).Neterror.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Only logs an analytics event; the page data is requested from initView.
        MobclickAgent.onEvent(getActivity(), "um_event_bookstore_monthly");
    }

    @Override
    public int getVariableId() {
        return 0;
    }


    /**
     * Hides both the content and the retry view while the first request is pending.
     */
    protected void getApiClass() {
        hideNetError();
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Flag -1 routes the reply to the first-load branch of onRecommendLoaded.
        request(-1, api.getMonthVipBooks(UserSession.getUserId(), UserSession.computeSign(), "1", "4.0"), true);
    }

    public void onRecommendLoaded(int flag, BookRecommendIndex data) {
        // Replies with any flag other than -4 or -1 are ignored.
        switch (flag) {
            case -4: // pull-to-refresh
                // Clearing first keeps a refresh from stacking new entries after old ones, so
                // positions 0 to 3 point at the fresh data again.
                recommendList.clear();
                recommendList.addAll(data.getData().getList());
                showFirstRecommend();
                showSecondRecommend();
                showThirdRecommend();
                showFourthRecommend();
                ((FragmentMonthBinding)binding).yearSwiperefresh.setRefreshing(false);
                // showNetError makes the content visible and hides the retry view, revealing the
                // rebuilt slots.
                showNetError();
                break;
            case -1: // first load
                // This branch does not clear the list; it relies on the list still being empty, as
                // it is right after initView.
                recommendList.addAll(data.getData().getList());
                showFirstRecommend();
                showSecondRecommend();
                showThirdRecommend();
                showFourthRecommend();
                showNetError();
                break;
        }
    }

    /**
     * Sets the content VISIBLE and the retry view GONE; onRecommendLoaded calls it once the slots
     * are rebuilt.
     */
    public void showNetError() {
        ((FragmentMonthBinding)binding).contentLayout.setVisibility(View.VISIBLE);
        ((FragmentMonthBinding)binding).Neterror.setVisibility(View.GONE);
    }


    /**
     * Sets both the content and the retry view GONE, so neither shows while a request is pending.
     */
    public void hideNetError() {
        ((FragmentMonthBinding)binding).contentLayout.setVisibility(View.GONE);
        ((FragmentMonthBinding)binding).Neterror.setVisibility(View.GONE);
    }


    private void refreshData() {
        // Flag -4 sends the reply to the refresh branch, which also stops the refresh spinner; the
        // retry click uses this path as well.
        request(-4, api.getMonthVipBooks(UserSession.getUserId(), UserSession.computeSign(), "1", "4.0"), false);
    }

    /**
     * Takes entry 0, marks it with ui type 1005 and, if it has a book list, places a new fragment
     * from RecommendFragmentFactory in the first slot. replace swaps out any fragment left there
     * by an earlier load. With a null book list, the slot keeps its previous fragment. An empty
     * list makes get(0) throw IndexOutOfBoundsException.
     */
    private void showFirstRecommend() {
        BookRecommendData bookRecommendData = recommendList.get(0);
        bookRecommendData.setUi_type(1005);
        if (bookRecommendData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.item_first_bookrecommend, mCurrentFragment);
            transaction.commit();
        }
    }

    /**
     * Same steps as the first slot, using entry 1 and ui type 1004.
     */
    private void showSecondRecommend() {
        BookRecommendData bookRecommendData = recommendList.get(1);
        bookRecommendData.setUi_type(1004);
        if (bookRecommendData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.item_second_bookrecommend, mCurrentFragment);
            transaction.commit();
        }
    }

    /**
     * Entry 2, also with ui type 1004, goes into the third slot.
     */
    private void showThirdRecommend() {
        BookRecommendData bookRecommendData = recommendList.get(2);
        bookRecommendData.setUi_type(1004);
        if (bookRecommendData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.item_third_bookrecommend, mCurrentFragment);
            transaction.commit();
        }
    }

    /**
     * Entry 3, with ui type 1001, goes into the fourth slot. A list of only three entries throws
     * here, after the first three slots were already set.
     */
    private void showFourthRecommend() {
        BookRecommendData bookRecommendData = recommendList.get(3);
        bookRecommendData.setUi_type(1001);
        if (bookRecommendData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.item_fourth_recommend, mCurrentFragment);
            transaction.commit();
        }
    }

    /**
     * Fills the header from the profile: the avatar, the name (wrapped in the temporary-user
     * string when not logged in), the membership expiry, and a badge plus tip panel chosen by vip
     * type.
     */
    public void refreshUserInfo() {
        ImageLoader.loadUserImage(CBApplication.getmUserInfo().getUser_image(), ((FragmentMonthBinding)binding).userPortrait);
        if (CBApplication.isLogin()) {
            ((FragmentMonthBinding)binding).yearTvUsername.setText(CBApplication.getmUserInfo().getUser_name());
        } else {
            ((FragmentMonthBinding)binding).yearTvUsername.setText(getString(R.string.temporary_User, CBApplication.getmUserInfo().getUser_name()));
        }

        // A vip time of "false" shows no expiry; any other value is formatted into the text view.
        if (!CBApplication.getmUserInfo().getVip_time().equals("false")) {
            ((FragmentMonthBinding)binding).yearTvViptime.setText(getActivity().getString(R.string.buy_month_vip_time, CBApplication.getmUserInfo().getVip_time()));
        }

        Drawable drawableRight;
        // Types "1" and "2" show the month or year badge and the first tip panel with its buy
        // button. Any other value shows the second panel with the HTML purchase tip.
        if (CBApplication.getmUserInfo().getVip_type().equals("1")) {
            drawableRight = ContextCompat.getDrawable(getActivity(), R.mipmap.month_vip_sign);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the badge has no size.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            ((FragmentMonthBinding)binding).yearTvUsername.setCompoundDrawables(null, null, drawableRight, null);
            ((FragmentMonthBinding)binding).yearTvUsername.setCompoundDrawablePadding(DensityUtils.dip2px(getActivity(), 6.0F));
            ((FragmentMonthBinding)binding).lyMonthtips1.setVisibility(View.VISIBLE);
            ((FragmentMonthBinding)binding).yearTvBuyMonth1.setOnClickListener(this);
            ((FragmentMonthBinding)binding).lyMonthtips2.setVisibility(View.GONE);
        } else if (CBApplication.getmUserInfo().getVip_type().equals("2")) {
            drawableRight = ContextCompat.getDrawable(getActivity(), R.mipmap.year_vip_sign);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            ((FragmentMonthBinding)binding).yearTvUsername.setCompoundDrawables(null, null, drawableRight, null);
            ((FragmentMonthBinding)binding).yearTvUsername.setCompoundDrawablePadding(DensityUtils.dip2px(getActivity(), 6.0F));
            ((FragmentMonthBinding)binding).lyMonthtips1.setVisibility(View.VISIBLE);
            ((FragmentMonthBinding)binding).yearTvBuyMonth1.setOnClickListener(this);
            ((FragmentMonthBinding)binding).lyMonthtips2.setVisibility(View.GONE);
        } else {
            ((FragmentMonthBinding)binding).lyMonthtips1.setVisibility(View.GONE);
            ((FragmentMonthBinding)binding).lyMonthtips2.setVisibility(View.VISIBLE);
            ((FragmentMonthBinding)binding).yearTvBuyMonth2.setOnClickListener(this);
            // The tip is HTML: Html.fromHtml turns the bold, colored segment into styled text and
            // the br tags into line breaks.
            String tipStr = "开通包月服务可无限量阅读书城包月库<b><font color='#f96650'>(带有包月标识)</font></b>的作品，阅读非包月作品，需要创币购买。<br>包月服务自开通成功之日起有效，不自动续订，不支持退订，不支持转换。<br>";
            ((FragmentMonthBinding)binding).yearTvMonthtips1.setText(Html.fromHtml(tipStr));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Neterror:
                if (KeyboardUtils.isNetworkAvailable(getActivity())) {
                    hideNetError();
                    // The reply comes back with flag -4, so the list is cleared and refilled
                    // rather than appended to.
                    refreshData();
                } else
                    ToastUtils.showToastResource(R.string.network_tips);
                break;
            case R.id.tv_buy_month1:
                // Each buy button gets its listener only in the refreshUserInfo branch that shows
                // its panel.
                if (CBApplication.isLogin()) {
                    Intent intent = new Intent("android.intent.action.cbread_mine_month");
                    getActivity().startActivity(intent);
                } else {
                    // Without login, the first button starts LoginActivity_ directly and the
                    // second goes through LoginActivity.start; both show the same toast.
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity_.class));
                    ToastUtils.showToast(getString(R.string.must_login_tips2));
                }
                break;
            case R.id.tv_buy_month2:
                if (CBApplication.isLogin()) {
                    Intent intent = new Intent("android.intent.action.cbread_mine_month");
                    getActivity().startActivity(intent);
                } else {
                    LoginActivity.start(getActivity());
                    ToastUtils.showToast(getString(R.string.must_login_tips2));
                }
                break;
        }
    }
}
