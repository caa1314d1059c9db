/*
 * Shows a channel landing screen for either the female (type 0) or male (type 1) book channel: a
 * banner, up to six recommendation blocks and a three-column grid of category tiles. initViews
 * reads the type and creates the lists through getApiClass. setupContent then sets up the header,
 * listeners and tiles and sends the first request. Every recommendation request uses code -2, and
 * onRecommendLoaded turns the response into fragments placed in fixed containers. Pull-to-refresh
 * and a tap on the error page resend the request with refreshing set, so the next response
 * replaces the banner and recommendation lists instead of adding to them.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.banner.BannerFragment;
import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.adapter.RecommendChannelAdapter;
import com.hw.cbread.category.binding.ActivityRecommendManChannelBinding;
import com.hw.cbread.category.entity.BookRecommendIndex;
import com.hw.cbread.category.entity.ChannelRemmend;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.recomment.lib.BaseRecommendFragment;
import com.hw.cbread.recomment.lib.BookRecommendData;
import com.hw.cbread.recomment.lib.RecommendFragmentFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecommendManChannelActivity extends BaseNetActivity<CategoryApi, BookRecommendIndex> implements View.OnClickListener, ViewEventListener {

    /**
     * 频道分类标题
     */
    private String channelTitle;
    /**
     * 频道名家标题
     */
    private String famousAuthorTitle;
    /**
     * 频道名称数组
     */
    private String[] channelNames;
    /**
     * 频道tid数组
     */
    private String[] channelTids;

    /**
     * 频道fid数组
     */
    private String[] channelFids;
    /**
     * 频道类型  0:女频 1:男频
     */
    private int channelType;
    /**
     * Set to this activity in setupContent; onClick passes it to the network check.
     */
    Context context;

    /**
     * 头部bar
     */
    private HeadBar headBar;
    /**
     * 错误页面
     */
    View errorLayout;
    private RecyclerView recyclerView;
    private RecommendChannelAdapter channelAdapter;

    ActivityRecommendManChannelBinding binding;

    /**
     * Banner entries handed to each new BannerFragment; cleared on refresh before the new ones are
     * added.
     */
    private ArrayList<BannerInfo> bannerList;
    /**
     * Read by fixed position 0 to 5; a show method whose position the response list lacks is
     * skipped.
     */
    private LinkedList<BookRecommendData> recommendList;
    /**
     * Tiles built once in setupContent from the name, tid and fid arrays; a refresh does not
     * rebuild them.
     */
    private ArrayList<ChannelRemmend> channelList;

    /**
     * Set true by requestRecommend and not cleared anywhere in this class. loadFirstPage leaves it
     * false, so the first response appends to the still-empty lists without clearing them.
     */
    private boolean refreshing = false;


    @Override
    public void onApiSuccess(int requestCode, BookRecommendIndex entity) {
        onRecommendLoaded(requestCode, entity);
    }

    @Override
    public void onViewEvent(View v, Object o) {
        // Called by the tile adapter; the cast assumes the adapter passes the tapped
        // ChannelRemmend as the object.
        onChannelClick(v, (ChannelRemmend) o);
    }

    @Override
    protected void initViews() {
        binding = (ActivityRecommendManChannelBinding) DataBindingUtil.setContentView(this, R.layout.activity_recommendmanchannel);
        headBar = (HeadBar) findViewById(R.id.headBar);
        errorLayout = findViewById(R.id.ly_http_error);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // Must run before setupContent: it reads the channel type from the intent and creates the
        // three lists that setupContent and onRecommendLoaded add to.
        getApiClass();

    }

    @Override
    protected void setupContent() {
        context = this;
        initHeadBar();
        initListeners();
        loadFirstPage();

        // getApiClass already read the names array; this block reads it again together with the
        // tid and fid arrays that the tiles need.
        if (channelType == 0) {
            channelTitle = "女频";
            famousAuthorTitle = "女频名家";
            channelNames = getResources().getStringArray(R.array.girlchannel);
            channelTids = getResources().getStringArray(R.array.girlchanneltid);
            channelFids = getResources().getStringArray(R.array.girlchannelfid);
        } else if (channelType == 1) {
            channelTitle = "男频";
            famousAuthorTitle = "男频名家";
            channelNames = getResources().getStringArray(R.array.boychannel);
            channelTids = getResources().getStringArray(R.array.boychanneltid);
            channelFids = getResources().getStringArray(R.array.boychannelfid);
        }
        // Tile i pairs name i with tid i and fid i, so the tid and fid arrays must be at least as
        // long as the names array. For example, the third name gets the third tid and the third
        // fid.
        for (int i = 0; i < channelNames.length; i++) {
            ChannelRemmend chan = new ChannelRemmend();
            chan.setChannel_name(channelNames[i]);
            chan.setBookTypeTid(channelTids[i]);
            chan.setBookTypeFid(channelFids[i]);
            if (channelType == 0) {
                chan.setWoman(true);
            } else {
                chan.setWoman(false);
            }
            channelList.add(chan);
        }

        channelAdapter = new RecommendChannelAdapter(this, channelList);

        channelAdapter.setListener(this);
        // 9dp of padding on the sides and 15dp on top, converted to pixels for the device density;
        // the bottom has none.
        recyclerView.setPadding(DensityUtils.dp2px(this, 9.0F), DensityUtils.dp2px(this, 15.0F), DensityUtils.dp2px(this, 9.0F), 0);
        recyclerView.setAdapter(channelAdapter);
        // Three tiles per row, in the order of the resource arrays.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }


    public void onRecommendLoaded(int requestcode, BookRecommendIndex bookrecommend) {
        // Only code -2 is handled; every request sent in this class uses it.
        switch (requestcode) {
            case -2:
                // On refresh both lists are emptied first. Otherwise the new banners and blocks
                // would be appended after the old ones, and the fixed indexes below would read the
                // stale entries.
                if (refreshing) {
                    bannerList.clear();
                    recommendList.clear();
                }
                bannerList.addAll(bookrecommend.getData().getBanner());
                // A new BannerFragment replaces whatever is in the banner container each time and
                // receives the list through its arguments.
                BannerFragment bannerFragment = new BannerFragment();
                Bundle args = new Bundle();
                args.putParcelableArrayList("BANNER_KEY", bannerList);
                bannerFragment.setArguments(args);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.bannerfragment, bannerFragment);
                // commitAllowingStateLoss lets the replace go through even if the activity state
                // has already been saved when the response arrives.
                transaction.commitAllowingStateLoss();
                List<BookRecommendData> bookRecommend = bookrecommend.getData().getList();
                // A null list adds nothing, so on a first load every show call below is skipped.
                if (bookRecommend != null) {
                    recommendList.addAll(bookRecommend);
                }
                // Each show method reads a fixed index: 0, 2, 1, 4, 5, 3 in this call order. A
                // response with fewer than six entries skips those past its end.
                if (recommendList.size() > 0) showFourthRecommend();
                // With a three-entry response, only the checks for indexes 0, 2 and 1 pass. The
                // containers for indexes 4, 5 and 3 keep their earlier fragment or stay empty.
                if (recommendList.size() > 2) showSecondBanner();
                if (recommendList.size() > 1) showSecondRecommend();
                if (recommendList.size() > 4) showFiveRecommend();
                if (recommendList.size() > 5) showFifthRecommend();
                if (recommendList.size() > 3) showFourBookRecommend();

                // Runs whether or not any block was shown, and ends the pull-to-refresh spinner.
                binding.swipeRefreshLayout.setRefreshing(false);
                showContent();
                break;
        }
    }


    @Override
    public void onApiFailure(int requestCode, int code, String msg) {
        // The base handling runs first. Then the spinner stops and the error page replaces the
        // content; tapping it retries through onClick.
        super.onApiFailure(requestCode, code, msg);
        binding.swipeRefreshLayout.setRefreshing(false);
        showError();
    }


    public void onChannelClick(View v, ChannelRemmend chan) {
        startChannelDetail(chan.getBookTypeTid(), chan.getBookTypeFid(), chan.getChannel_name());
    }

    protected void getApiClass() {
        // A missing extra defaults to 0, the female channel. A value other than 0 or 1 leaves the
        // titles and names unset.
        channelType = getIntent().getIntExtra("type", 0);
        if (channelType == 0) {
            channelTitle = "女频";
            famousAuthorTitle = "女频名家";
            channelNames = getResources().getStringArray(R.array.girlchannel);
        } else if (channelType == 1) {
            channelTitle = "男频";
            famousAuthorTitle = "男频名家";
            channelNames = getResources().getStringArray(R.array.boychannel);
        }
        bannerList = new ArrayList<>();
        recommendList = new LinkedList<>();
        channelList = new ArrayList<>();
    }


    /**
     * channelTitle must already be set, so getApiClass has to have run before this.
     */
    protected void initHeadBar() {

        headBar.setTitle(channelTitle);

        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);

        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    protected void initListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through requestRecommend, so refreshing is set and the
                // response replaces the lists.
                requestRecommend();
            }
        });
        errorLayout.setOnClickListener(this);
    }

    /**
     * Both channel requests ask for page "1" with code -2; no later page is requested in this
     * class.
     */
    private void requestRecommend() {
        refreshing = true;
        if (channelType == 0) {
            request(-2, api.getWomanRecommend("1"));
        } else if (channelType == 1) {
            request(-2, api.getManRecommend("1"));
        }


    }


    protected void loadFirstPage() {
        // Hides both the content and the error page until the first response or failure arrives.
        showLoading();
        if (channelType == 0) {
            request(-2, api.getWomanRecommend("1"));
        } else if (channelType == 1) {
            request(-2, api.getManRecommend("1"));
        }
    }


    /**
     * Entry 0 gets ui type 1005 and goes in the fourth_recommend container. The ui type is written
     * into the entry before RecommendFragmentFactory builds the fragment from it. An entry with a
     * null book list leaves the container unchanged.
     */
    private void showFourthRecommend() {
        BaseRecommendFragment mCurrentFragment = null;
        BookRecommendData bookRecommendData = recommendList.get(0);
        bookRecommendData.setUi_type(1005);
        if (bookRecommendData.getBooklist() != null) {
            mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fourth_recommend, mCurrentFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Entry 1 gets ui type 1004 and goes in item_second_bookrecommend; skipped when its book list
     * is null.
     */
    private void showSecondRecommend() {
        BaseRecommendFragment mCurrentFragment = null;
        BookRecommendData bookRecommendData = recommendList.get(1);
        bookRecommendData.setUi_type(1004);
        if (bookRecommendData.getBooklist() != null) {
            mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.item_second_bookrecommend, mCurrentFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Entry 2 gets ui type 1002 and goes in second_banner; skipped when its book list is null.
     */
    private void showSecondBanner() {
        BaseRecommendFragment mCurrentFragment = null;
        BookRecommendData bookRecommendData = recommendList.get(2);
        bookRecommendData.setUi_type(1002);
        if (bookRecommendData.getBooklist() != null) {
            mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.second_banner, mCurrentFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Entry 3 gets ui type 1006 and goes in item_four_bookrecommend; skipped when its book list is
     * null.
     */
    private void showFourBookRecommend() {
        BaseRecommendFragment mCurrentFragment = null;
        BookRecommendData bookRecommendData = recommendList.get(3);
        bookRecommendData.setUi_type(1006);
        if (bookRecommendData.getBooklist() != null) {
            mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.item_four_bookrecommend, mCurrentFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Entry 4 gets ui type 1005, the same as entry 0, and goes in item_five_bookrecommend.
     */
    private void showFiveRecommend() {
        BaseRecommendFragment mCurrentFragment = null;
        BookRecommendData bookRecommendData = recommendList.get(4);
        bookRecommendData.setUi_type(1005);
        if (bookRecommendData.getBooklist() != null) {
            mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.item_five_bookrecommend, mCurrentFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Entry 5 gets ui type 1001 and goes in fifth_recommend; skipped when its book list is null.
     */
    private void showFifthRecommend() {
        BaseRecommendFragment mCurrentFragment = null;
        BookRecommendData bookRecommendData = recommendList.get(5);
        bookRecommendData.setUi_type(1001);
        if (bookRecommendData.getBooklist() != null) {
            mCurrentFragment = RecommendFragmentFactory.createFragment(bookRecommendData);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fifth_recommend, mCurrentFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        // The error page is the only view registered with this listener.
        if (v == errorLayout) {
            // Retries only when the network check passes. Otherwise a toast is shown and the error
            // page stays.
            boolean isNet = KeyboardUtils.isNetworkAvailable(context);
            if (isNet) {
                showLoading();
                // Goes through requestRecommend, so the lists are cleared before the retried
                // response is added.
                requestRecommend();
            } else {
                ToastUtils.showToast("网络连接不可用，请稍后再试");
            }
        }
    }

    private void startChannelDetail(String BookTypeTid, String BookTypeFid, String BookTypeName) {
        // Started by action string rather than by class, so the target is whichever activity
        // declares this action. The three extras carry the tile's name, tid and fid.
        Intent intent = new Intent("android.intent.action.cbread_category_detail");
        intent.putExtra("booktypename", BookTypeName);
        intent.putExtra("booktypetid", BookTypeTid);
        intent.putExtra("booktypefid", BookTypeFid);
        startActivity(intent);
    }


    public void showContent() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }


    /**
     * Hides both panels; this screen has no separate loading view.
     */
    public void showLoading() {
        binding.contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    public void showError() {
        binding.contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
}
