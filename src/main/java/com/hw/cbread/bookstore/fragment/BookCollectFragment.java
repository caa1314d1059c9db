/*
 * Shows the bookstore's book-list screen: a banner carousel, a grid of hot lists with two per row,
 * and a column of latest lists, all built from one getBookCollectDatas response. loadData sends
 * the first request (flag -2) once, when the fragment is visible, and a swipe refresh sends flag
 * -4. Both results pass through onApiSuccess to updateView, which empties the two layouts and
 * collectDatas before renderData rebuilds them from the response. Sections are read by position:
 * entry 0 feeds the hot grid and the first "more" link, and entry 2 feeds the latest column and
 * the second link. Taps on state layouts, topic headers and items go to onClick, which dispatches
 * on view id.
 */
package com.hw.cbread.bookstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.BookCollectDetailActivity;
import com.hw.cbread.activity.BookCollectMoreActivity;
import com.hw.cbread.banner.BannerFragment;
import com.hw.cbread.entity.BannerInfo;
import com.hw.cbread.bookstore.api.IBookstoreApi;
import com.hw.cbread.bookstore.entity.BookCollect;
import com.hw.cbread.bookstore.entity.BookCollectData;
import com.hw.cbread.entity.BookCollectInfo;
import com.hw.cbread.comment.fragment.BaseNetFragment;
import com.hw.cbread.databinding.FragmentBookcollectBinding;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The type arguments tie api to IBookstoreApi, successful responses to BookCollect and binding to
 * FragmentBookcollectBinding.
 */
public class BookCollectFragment extends BaseNetFragment<IBookstoreApi, BookCollect, FragmentBookcollectBinding> implements View.OnClickListener {
    /**
     * Set in initView; used for the network check on retry and for launching the "more" screen.
     */
    private Context context;
    private ArrayList<BannerInfo> banners;
    /**
     * Sections of the last response, indexed by position. onClick reads entries 0 and 2 directly,
     * so they must be present whenever the topic headers can be tapped.
     */
    private ArrayList<BookCollectData> collectDatas;
    /**
     * Lets loadData send the initial request just once.
     */
    private boolean firstLoad = true;

    @Override
    public void onApiSuccess(int flag, BookCollect response) {
        // Every successful result is forwarded with its flag; updateView acts only on -2 and -4
        // and ignores other flags.
        updateView(flag, response);
    }

    @Override
    protected void initView() {
        // The lists start empty and non-null so that updateView can clear and fill them.
        context = getActivity();
        banners = new ArrayList<>();
        collectDatas = new ArrayList<>();
    }


    @Override
    protected void loadData() {
        // While the fragment is not the visible page, no request is sent and firstLoad stays true,
        // so a later call can still send it. The analytics event is logged on every call in either
        // branch.
        if (getUserVisibleHint() && firstLoad) {
            firstLoad = false;
            //首次加载界面
            request(-2, api.getBookCollectDatas("1", CBApplication.getCurrentUserId(),
                    CBApplication.getMd5UserSignKey()));
            MobclickAgent.onEvent(getActivity(), "um_event_bookstore_booklist");
        } else {
            MobclickAgent.onEvent(getActivity(), "um_event_bookstore_booklist");
        }
    }


    /**
     * Uses flag -4 so updateView treats the result as a refresh; it passes false as a third
     * argument, which the first-load request leaves out.
     */
    private void refreshData() {
        request(-4, api.getBookCollectDatas("1", CBApplication.getCurrentUserId(),
                CBApplication.getMd5UserSignKey()), false);
    }


    public void updateView(int flag, BookCollect data) {
        switch (flag) {
            case -2: {
                //首次加载界面
                banners = new ArrayList<>();
                // Clearing the list and both layouts lets a repeated -2 result rebuild from
                // scratch instead of stacking rows.
                collectDatas.clear();
                binding.hotBookcollectLayout.removeAllViews();
                binding.latestBookcollectLayout.removeAllViews();
                banners.addAll(data.getBanner());
                // The banner fragment is added only on the first load. The banners list is replaced
                // first, so a second -2 result does not append duplicate banners.
                BannerFragment bannerFragment = new BannerFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("BANNER_KEY", banners);
                bannerFragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.loFragment, bannerFragment);
                transaction.commit();

                renderData(data);
                break;
            }
            case -4: {
                //下拉刷新
                int count = binding.latestBookcollectLayout.getChildCount();
                if (count > 0) {
                    binding.latestBookcollectLayout.removeAllViews();
                }
                if (binding.hotBookcollectLayout.getChildCount() > 0) {
                    binding.hotBookcollectLayout.removeAllViews();
                }
                collectDatas.clear();
                renderData(data);
                // renderData already stops the spinner on both of its paths; this call repeats it.
                binding.swipeRefresh.setRefreshing(false);
                break;
            }
        }
    }

    /**
     * The positional lookups in the section builders throw on a short response. For example, with
     * only two entries, get(2) throws IndexOutOfBoundsException. The catch then shows the empty
     * state and stops the spinner.
     */
    private void renderData(BookCollect response) {
        try {
            ArrayList<BookCollectData> bookCollectDatas = response.getData();
            // A null data field leaves collectDatas empty, so get(0) in addHotCollects throws and
            // the catch shows the empty state.
            if (bookCollectDatas != null)
                collectDatas.addAll(bookCollectDatas);
            addHotCollects();
            addLatestCollects();

            if (collectDatas.size() == 0) {
                showEmpty();
            } else if (collectDatas.size() > 0) {
                showContent();
            }
            binding.swipeRefresh.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            showEmpty();
            binding.swipeRefresh.setRefreshing(false);
        }
    }


    //热门书单
    private void addHotCollects() {
        // Entry 0 is the hot section; a null inner list adds no rows but does not stop the latest
        // section.
        List<BookCollectInfo> collectInfos = collectDatas.get(0).getList();
        if (collectInfos != null) {
            int length = collectInfos.size();
            // Each inflated row holds two covers, so i steps by 2. With 5 items, rows start at i =
            // 0, 2 and 4; in the last row i + 1 = 5 is not below 5, so the second image is hidden.
            for (int i = 0; i < length; i += 2) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_bookcellect,
                        binding.hotBookcollectLayout, false);
                ImageView imageView1 = (ImageView) view.findViewById(R.id.iv_firstbookcollect1);
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_firstbookcollect2);
                BookCollectInfo info = collectInfos.get(i);
                ImageLoader.loadBookCollect(info.getImages(), imageView1);
                // The tag carries the list info that onClick reads to open its detail screen.
                imageView1.setTag(info);
                imageView1.setOnClickListener(this);
                if (i + 1 < length) {
                    BookCollectInfo info1 = collectInfos.get(i + 1);
                    ImageLoader.loadBookCollect(info1.getImages(), imageView2);
                    imageView2.setTag(info1);
                    imageView2.setOnClickListener(this);
                } else {
                    // GONE, unlike INVISIBLE, also frees the slot's space in the row.
                    imageView2.setVisibility(View.GONE);
                }
                binding.hotBookcollectLayout.addView(view);
            }
        }
    }


    //最新书单
    private void addLatestCollects() {
        // Entry 2 is the latest section, so the response needs at least three entries; with fewer,
        // get(2) throws into renderData's catch after the hot rows have already been added.
        List<BookCollectInfo> collectInfos = collectDatas.get(2).getList();
        if (collectInfos != null) {
            int length = collectInfos.size();
            for (int i = 0; i < length; i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_latest_bookcollect,
                        binding.latestBookcollectLayout, false);
                // The last row hides its divider view. With 4 items only the row at i = 3 has it
                // set to INVISIBLE, which keeps the row's height unchanged.
                if (i == length - 1) {
                    view.findViewById(R.id.view).setVisibility(View.INVISIBLE);
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_secondbookcollect1);
                TextView textView = (TextView) view.findViewById(R.id.tv_secondbookcollectdescription1);
                BookCollectInfo bookCollect = collectInfos.get(i);
                ImageLoader.loadBookCollect(bookCollect.getImages(), imageView);
                textView.setText(bookCollect.getDescription());
                // The tag and listener are set on the whole row; onClick opens the detail from the
                // tag under the ly_secondbookcollect1 case.
                view.setTag(bookCollect);
                view.setOnClickListener(this);
                binding.latestBookcollectLayout.addView(view);
            }
        }
    }


    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcollect;
    }

    @Override
    protected void initData() {
        // Sets up the refresh spinner's colours; a pull triggers refreshData and flag -4.
        binding.swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // All four views share this fragment as listener, and onClick tells them apart by id.
        binding.httpErrorLayout.setOnClickListener(this);
        binding.httpEmptyLayout.setOnClickListener(this);
        binding.firstTopicLayout.setOnClickListener(this);
        binding.secondTopicLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_http_error:
                // Hiding all states clears the error screen while the retry is in flight. When
                // offline, only a toast is shown and the error layout stays visible.
                if (KeyboardUtils.isNetworkAvailable(context)) {
                    hideAllStates();
                    request(-2, api.getBookCollectDatas("1", CBApplication.getCurrentUserId(),
                            CBApplication.getMd5UserSignKey()));
                } else {
                    ToastUtils.showToastResource(R.string.network_tips);
                }
                break;
            case R.id.ly_first_topic:
                // The type id of section 0 is turned into a string for the "more" screen; this
                // needs collectDatas to be filled.
                openCollectMore(String.valueOf(collectDatas.get(0).getType_id()));
                break;
            case R.id.ly_second_topic:
                openCollectMore(String.valueOf(collectDatas.get(2).getType_id()));
                break;
            case R.id.iv_firstbookcollect1:
            case R.id.iv_firstbookcollect2:
                // Both hot-grid images carry a BookCollectInfo tag set in addHotCollects.
                BookCollectInfo bookCollectInfo = (BookCollectInfo) v.getTag();
                openCollectDetail(bookCollectInfo.getId(), bookCollectInfo.getTitle());
                break;
            case R.id.ly_secondbookcollect1:
                BookCollectInfo bookCollectInfo1 = (BookCollectInfo) v.getTag();
                openCollectDetail(bookCollectInfo1.getId(), bookCollectInfo1.getTitle());
                break;
            default:
                break;
        }
    }

    private void openCollectDetail(String bookCollectId, String bookCollectName) {
        BookCollectDetailActivity.start(getActivity(), bookCollectId, bookCollectName);
    }

    //打开书单更多界面
    private void openCollectMore(String bookcollecttype) {
        BookCollectMoreActivity.start(context, bookcollecttype);
    }

    /**
     * Content, empty and error are exclusive: each of showContent, showEmpty and showError makes
     * one visible and hides the other two.
     */
    public void showContent() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.httpEmptyLayout.setVisibility(View.GONE);
        binding.httpErrorLayout.setVisibility(View.GONE);
    }


    /**
     * Used before a retry so that none of the three layouts shows until the result arrives.
     */
    public void hideAllStates() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.httpEmptyLayout.setVisibility(View.GONE);
        binding.httpErrorLayout.setVisibility(View.GONE);
    }

    public void showEmpty() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.httpEmptyLayout.setVisibility(View.VISIBLE);
        binding.httpErrorLayout.setVisibility(View.GONE);
    }

    public void showError() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.httpEmptyLayout.setVisibility(View.GONE);
        binding.httpErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        // The error screen is shown for any failed flag, including a failed pull-to-refresh,
        // before the base class handles the failure.
        showError();
        super.onApiFailure(flag, code, errorMsg);
    }
}
