/*
 * Shows a banner and up to six recommendation blocks, all filled from a single getFreeBook
 * response. initLayout binds the views, and setup creates the lists and wires the swipe-to-refresh
 * and error-layout listeners. loadData and refreshData both send request action -2, and a success
 * is routed through handleIndexResult. handleIndexResult optionally clears the lists, refills
 * them, swaps in a BannerFragment and one fragment per filled slot, then stops the spinner and
 * shows content. A failure stops the spinner and shows the error layout; the three show methods
 * only switch the visibility of contentLayout and errorLayout.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.hw.cbread.banner.BannerFragment;
import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ActivityFreeBookBinding;
import com.hw.cbread.category.entity.BookRecommendIndex;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.recomment.lib.BaseRecommendFragment;
import com.hw.cbread.recomment.lib.BookRecommendData;
import com.hw.cbread.recomment.lib.RecommendFragmentFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The type arguments fix api as a CategoryApi and the success payload as a BookRecommendIndex.
 */
public class FreeBookActivity extends BaseNetActivity<CategoryApi, BookRecommendIndex> implements View.OnClickListener {
    ActivityFreeBookBinding binding;

    HeadBar headBar;
    View errorLayout;

    /**
     * Passed whole to every new BannerFragment; it is emptied before a refill only while
     * refreshing is true.
     */
    private ArrayList<BannerInfo> banners;
    /**
     * The binders read fixed positions 0 to 5 of this list, so the order of entries decides which
     * slot shows each one.
     */
    private LinkedList<BookRecommendData> recommendList;
    /**
     * Set by refreshData and read by handleIndexResult to decide whether the previous data is
     * cleared first.
     */
    private boolean refreshing = false;
    private Context context;

    @Override
    public void onApiSuccess(int action, BookRecommendIndex response) {
        handleIndexResult(action, response);
    }

    @Override
    protected void initLayout() {
        // Has to come before setup, since setupHeader and bindListeners use the bound swipe
        // layout, the head bar and errorLayout.
        binding = (ActivityFreeBookBinding) DataBindingUtil.setContentView(this, R.layout.activity_freebook);
        headBar = (HeadBar) findViewById(R.id.headbar);
        errorLayout = findViewById(R.id.ly_http_error);
    }

    @Override
    protected void setup() {
        context = this;
        // Creates the two lists; this must happen before any response, otherwise handleIndexResult
        // would call addAll on null.
        getApiClass();
        setupHeader();
        bindListeners();
        // loadData follows as BaseActivity's own step; called here too, it asked twice.
    }

    /**
     * Handles only action -2. The six binders read recommendList indexes 0 to 5, so each runs only
     * when its index is present in the response.
     */
    public void handleIndexResult(int action, final BookRecommendIndex response) {
        switch (action) {
            case -2:
                // After a refresh, clearing keeps the positions aligned with the new response and
                // stops the old entries from piling up in front of them.
                if (refreshing) {
                    banners.clear();
                    recommendList.clear();
                }

                // A new BannerFragment replaces the old one on every response and carries the full
                // banners list.
                banners.addAll(response.getData().getBanner());
                BannerFragment bannerFragment = new BannerFragment();
                final Bundle b = new Bundle();
                b.putParcelableArrayList("BANNER_KEY", banners);
                bannerFragment.setArguments(b);
                FragmentTransaction br = getSupportFragmentManager().beginTransaction();
                br.replace(R.id.bannerfragment, bannerFragment);
                // commitAllowingStateLoss still applies the replace if the response arrives after
                // the state was saved; the change may then be lost when that state is restored.
                br.commitAllowingStateLoss();

                // A null list is skipped, and each binder runs only when its entry is present.
                List<BookRecommendData> list = response.getData().getList();
                if (list != null) {
                    recommendList.addAll(list);
                }

                // For example, four entries fill fourth_recommend (position 0, ui_type 1005) and
                // then item_first, item_second and item_third with 1004, while fifth_recommend and
                // item_four keep what they held.
                if (recommendList.size() > 0) bindFourthRecommend();
                if (recommendList.size() > 1) bindFirstRecommend();
                if (recommendList.size() > 2) bindSecondRecommend();
                if (recommendList.size() > 3) bindThirdRecommend();
                if (recommendList.size() > 4) bindFifthRecommend();
                if (recommendList.size() > 5) bindLastRecommend();


                //end refresh
                binding.swipeRefreshLayout.setRefreshing(false);
                // Called even when no slot was bound, so an empty response still ends the loading
                // state.
                showContent();
                break;
        }
    }

    @Override
    public void onApiFailure(int action, int statusCode, String errorMsg) {
        // The base handling runs first; after it, the spinner stops and the error layout replaces
        // the content.
        super.onApiFailure(action, statusCode, errorMsg);
        binding.swipeRefreshLayout.setRefreshing(false);
        showError();
    }

    protected void getApiClass() {
        banners = new ArrayList<BannerInfo>();
        recommendList = new LinkedList<BookRecommendData>();
    }

    protected void setupHeader() {
        headBar.setTitle("免费");
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    protected void bindListeners() {
        errorLayout.setOnClickListener(this);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Does not hide the content, so the current blocks stay on screen under the spinner until the
     * response replaces them.
     */
    private void refreshData() {
        refreshing = true;
        String deviceId = UserSession.getUserId();
        String key = UserSession.computeSign();
        request(-2,
                api.getFreeBook(deviceId, key, "1"));
    }

    /**
     * Hides both layouts and leaves refreshing as it is, so the response is added to the existing
     * lists rather than replacing them.
     */
    protected void loadData() {
        showLoading();
        String deviceId = UserSession.getUserId();
        String key = UserSession.computeSign();
        request(-2,
                api.getFreeBook(deviceId, key, "1"));
    }

    /**
     * Position 0 is marked ui_type 1005 before the factory sees it; a null booklist leaves
     * fourth_recommend unchanged.
     */
    private void bindFourthRecommend() {
        BookRecommendData firstData = recommendList.get(0);
        firstData.setUi_type(1005);
        if (firstData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(firstData);
            FragmentTransaction br = getSupportFragmentManager().beginTransaction();
            br.replace(R.id.fourth_recommend, mCurrentFragment);
            br.commitAllowingStateLoss();
        }
    }

    /**
     * Position 1 is shown in item_first_bookrecommend with ui_type 1004.
     */
    private void bindFirstRecommend() {
        BookRecommendData firstData = recommendList.get(1);
        firstData.setUi_type(1004);
        if (firstData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(firstData);
            FragmentTransaction br = getSupportFragmentManager().beginTransaction();
            br.replace(R.id.item_first_bookrecommend, mCurrentFragment);
            br.commitAllowingStateLoss();
        }
    }

    /**
     * Position 2 is shown in item_second_bookrecommend with ui_type 1004; the slot is replaced
     * only when the entry has a booklist.
     */
    private void bindSecondRecommend() {
        BookRecommendData secondData = recommendList.get(2);
        secondData.setUi_type(1004);
        if (secondData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(secondData);
            FragmentTransaction br = getSupportFragmentManager().beginTransaction();
            br.replace(R.id.item_second_bookrecommend, mCurrentFragment);
            br.commitAllowingStateLoss();
        }
    }

    /**
     * Position 3 is shown in item_third_bookrecommend, again with ui_type 1004.
     */
    private void bindThirdRecommend() {
        BookRecommendData threeData = recommendList.get(3);
        threeData.setUi_type(1004);
        if (threeData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(threeData);
            FragmentTransaction br = getSupportFragmentManager().beginTransaction();
            br.replace(R.id.item_third_bookrecommend, mCurrentFragment);
            br.commitAllowingStateLoss();
        }
    }

    /**
     * Position 4 is the only entry in this screen marked 1001, and it goes into fifth_recommend.
     */
    private void bindFifthRecommend() {
        BookRecommendData managerRecommend = recommendList.get(4);
        managerRecommend.setUi_type(1001);
        if (managerRecommend.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(managerRecommend);
            FragmentTransaction br = getSupportFragmentManager().beginTransaction();
            br.replace(R.id.fifth_recommend, mCurrentFragment);
            br.commitAllowingStateLoss();
        }
    }

    /**
     * Position 5 is shown in item_four_bookrecommend with ui_type 1004, so the view id does not
     * follow the position number.
     */
    private void bindLastRecommend() {
        BookRecommendData managerRecommend = recommendList.get(5);
        managerRecommend.setUi_type(1004);
        if (managerRecommend.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(managerRecommend);
            FragmentTransaction br = getSupportFragmentManager().beginTransaction();
            br.replace(R.id.item_four_bookrecommend, mCurrentFragment);
            br.commitAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Only errorLayout is registered with this listener, and the identity check picks out its
        // retry tap.
        if(v == errorLayout) {
            if (KeyboardUtils.isNetworkAvailable(context)) {
                showLoading();
                // The retry uses refreshData, so the old lists are cleared before the new response
                // fills them.
                refreshData();
            } else {
                // Without a network, a toast is the only feedback and the error layout stays
                // visible.
                ToastUtils.showToast("网络链接不可用，请稍后重试");
            }
        }
    }

    public void showContent(){
        binding.contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Hides both layouts, leaving the area blank until showContent or showError runs.
     */
    public void showLoading(){
        binding.contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    public void showError(){
        binding.contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
}
