/*
 * Shows a banner and up to three recommendation blocks, all filled from a single getMovies
 * response. initLayout binds the views, and setup creates the two lists and wires the
 * swipe-to-refresh and error-layout listeners. Both loadData and refreshData send request action
 * -2, and a successful response lands in handleIndexResult. handleIndexResult refills the lists,
 * swaps in a BannerFragment and one fragment per filled slot, then stops the spinner and shows the
 * content. A failure instead stops the spinner and shows the error layout; showContent,
 * showLoading and showError only switch the visibility of contentLayout and errorLayout.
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
import com.hw.cbread.category.binding.ActivityFilmBinding;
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
 * The type arguments make api a CategoryApi and the success payload a BookRecommendIndex, which is
 * why onApiSuccess takes the response without a cast.
 */
public class FilmActivity extends BaseNetActivity<CategoryApi, BookRecommendIndex> implements View.OnClickListener {

    ActivityFilmBinding binding;
    Context context;

    HeadBar headBar;
    View errorLayout;

    /**
     * Handed whole to every new BannerFragment, and emptied before a refill only while refreshing
     * is true.
     */
    private ArrayList<BannerInfo> banners;
    /**
     * Holds the response's recommendation entries in order; the binders read fixed positions 0, 1
     * and 2.
     */
    private LinkedList<BookRecommendData> recommendList;
    /**
     * Set to true by refreshData and read by handleIndexResult to decide whether the previous
     * banners and recommendations are cleared first.
     */
    private boolean refreshing = false;

    @Override
    public void onApiSuccess(int action, BookRecommendIndex response) {
        handleIndexResult(action, response);
    }

    @Override
    protected void initLayout() {
        // Must run before setup, because setupHeader and bindListeners use
        // binding.swipeRefreshLayout, headBar and errorLayout.
        binding = (ActivityFilmBinding) DataBindingUtil.setContentView(this, R.layout.activity_film);
        headBar = (HeadBar) findViewById(R.id.headbar);
        errorLayout = findViewById(R.id.ly_http_error);
    }

    @Override
    protected void setup() {
        context = this;
        // Creates banners and recommendList; this has to happen before any response arrives, or
        // handleIndexResult would call addAll on null.
        getApiClass();
        setupHeader();
        bindListeners();
        // loadData follows as BaseActivity's own step; called here too, it asked twice.
    }

    /**
     * Only action -2 is handled; both loadData and refreshData use it. The recommendation binders
     * read indexes 0, 1 and 2 of recommendList, so each binder runs only when its index is
     * present in the response.
     */
    public void handleIndexResult(int action, final BookRecommendIndex response) {
        switch (action) {
            case -2:
                // After a swipe refresh, the old entries are dropped so positions 0 to 2 point at
                // the new response, not at the previous one.
                if (refreshing) {
                    banners.clear();
                    recommendList.clear();
                }

                // The banner fragment is rebuilt on every response and is given the full current
                // banners list.
                banners.addAll(response.getData().getBanner());
                BannerFragment bannerFragment = new BannerFragment();
                final Bundle b = new Bundle();
                b.putParcelableArrayList("BANNER_KEY", banners);
                bannerFragment.setArguments(b);
                FragmentTransaction br = getSupportFragmentManager().beginTransaction();
                br.replace(R.id.bannerfragment, bannerFragment);
                // commitAllowingStateLoss lets the replace go through even if the response arrives
                // after the activity saved its state; the change may then be lost when that state
                // is restored.
                br.commitAllowingStateLoss();

                // A null list is skipped here, and the binders below only run for positions
                // present in recommendList.
                List<BookRecommendData> list = response.getData().getList();
                if (list != null) {
                    recommendList.addAll(list);
                }

                // For example, two entries bind position 0 into fourth_recommend with ui_type 1005
                // and position 1 into item_first_bookrecommend with 1004, while fifth_recommend
                // keeps whatever it already held.
                if (recommendList.size() > 0) bindFourthRecommend();
                if (recommendList.size() > 1) bindFirstRecommend();
                if (recommendList.size() > 2) bindFifthRecommend();

                //end refresh
                binding.swipeRefreshLayout.setRefreshing(false);
                // Runs even if no binder ran, so an empty list still switches from the loading
                // state to the content layout.
                showContent();
                break;
        }
    }

    @Override
    public void onApiFailure(int action, int statusCode, String errorMsg) {
        // The base handling runs first; after it, the spinner is stopped and the error layout
        // takes the place of the content.
        super.onApiFailure(action, statusCode, errorMsg);
        binding.swipeRefreshLayout.setRefreshing(false);
        showError();
    }

    protected void getApiClass() {
        banners = new ArrayList<BannerInfo>();
        recommendList = new LinkedList<BookRecommendData>();
    }

    protected void setupHeader() {
        headBar.setTitle("影视");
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
     * Unlike loadData, this does not call showLoading, so the current content stays visible under
     * the spinner until the response replaces it.
     */
    private void refreshData() {
        refreshing = true;
        String deviceId = UserSession.getUserId();
        String key = UserSession.computeSign();
        request(-2,
                api.getMovies(deviceId, key, "1", "4.0"));
    }

    /**
     * Hides both the content and the error layout until the response arrives; it leaves refreshing
     * unchanged, so the response is added to the lists without clearing them.
     */
    protected void loadData() {
        showLoading();
        String deviceId = UserSession.getUserId();
        String key = UserSession.computeSign();
        request(-2,
                api.getMovies(deviceId, key, "1", "4.0"));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets ui_type 1004 on the shared entry before the factory builds its fragment; a null
     * booklist leaves item_first_bookrecommend as it was.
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
     * Reads position 2 and marks it 1001 for the factory; the slot is replaced only when the entry
     * has a booklist.
     */
    private void bindFifthRecommend() {
        BookRecommendData firstData = recommendList.get(2);
        firstData.setUi_type(1001);
        if (firstData.getBooklist() != null) {
            BaseRecommendFragment mCurrentFragment = RecommendFragmentFactory.createFragment(firstData);
            FragmentTransaction br = getSupportFragmentManager().beginTransaction();
            br.replace(R.id.fifth_recommend, mCurrentFragment);
            br.commitAllowingStateLoss();
        }
    }

    /**
     * Position 0 gets ui_type 1005 and goes into fourth_recommend; with a null booklist, no
     * transaction is made.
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

    @Override
    public void onClick(View v) {
        // errorLayout is the only view registered with this listener, so this identity check picks
        // out the retry tap.
        if(v == errorLayout) {
            if (KeyboardUtils.isNetworkAvailable(context)) {
                showLoading();
                // The retry goes through refreshData, so the lists are cleared before the new
                // response fills them.
                refreshData();
            } else {
                // With no network, only a toast is shown and the error layout stays visible.
                ToastUtils.showToast("网络连接不可用，请稍后再试");
            }
        }
    }

    public void showContent(){
        binding.contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Hides both layouts, leaving the area blank until either showContent or showError runs.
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
