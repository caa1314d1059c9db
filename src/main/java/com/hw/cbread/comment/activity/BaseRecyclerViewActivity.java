package com.hw.cbread.comment.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ListResponseCallback;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;

import java.util.ArrayList;

import runtimefixt.rocoosample.dodola.com.comment.R;

/**
 * Paged list screen; the flags mean -1 first load, -4 pull-to-refresh and -3 load more, and pages
 * are assumed to hold 10 items.
 */
public abstract class BaseRecyclerViewActivity<I, D extends BaseListEntity> extends BaseNetActivity implements ListResponseCallback {

    protected RefreshRecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;

    protected ArrayList dataList;
    private BaseBindingAdapter itemHolder;

    protected int page = 1;

    @Override
    public void onApiSuccess(int flag, Object data) {
        handleResult(flag, (D) data);
    }

    @Override
    protected void initData() {
        dataList = new ArrayList();
        loadData(-1, true);
    }

    @Override
    protected void initView() {
        recyclerView = (RefreshRecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.loSwipeRefresh);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, so the next load more asks for page 2.
                page = 1;
                loadData(-4, false);
            }
        });
        recyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request; onApiFailure puts it back if the request fails.
                page++;
                loadData(-3, false);
            }
        });
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        // A failed load more gives its page back, so the next one asks for it again; a failed
        // refresh stops its spinner.
        if (flag == -3) {
            page--;
        } else if (flag == -4) {
            refreshLayout.setRefreshing(false);
        }
        super.onApiFailure(flag, code, errorMsg);
    }

    public void handleResult(int flag, D data) {
        switch (flag) {
            //初始化数据
            case -1:
                if (data != null && data.getData().size() > 0) {
                    dataList.addAll(data.getData());
                    // The layout manager and adapter are set when the first load has data, else by
                    // a later refresh; load more expects recyclerView to already have an adapter.
                    recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                    // A full first page of 10 or more items suggests more pages, so load more and
                    // the footer are turned on.
                    if (dataList.size() == 10 || dataList.size()>10) {
                        recyclerView.setLoadMoreEnable(true);
                        recyclerView.setFooterResource(getLoadMoreLayoutId());
                    }
                    recyclerView.setAdapter(itemHolder = createAdapter());
                } else {
                    onEmptyData();
                }
                break;
            //刷新数据
            case -4:
                if (data != null && data.getData().size() > 0) {
                    // Load more is only re-enabled on an exactly full page of 10; a short refresh
                    // does not turn it off.
                    if (data.getData().size() == 10) {
                        recyclerView.setLoadMoreEnable(true);
                        recyclerView.setFooterResource(getLoadMoreLayoutId());
                    }
                    dataList.clear();
                    dataList.addAll(data.getData());
                } else {
                    dataList.clear();
                }
                if (itemHolder == null) {
                    recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                    recyclerView.setAdapter(itemHolder = createAdapter());
                }
                recyclerView.notifyData();
                refreshLayout.setRefreshing(false);
                break;
            //加载更多数据
            case -3:
                // A null data on load more ends paging, like a short page.
                if (data == null) {
                    recyclerView.setLoadMoreEnable(false);
                    recyclerView.setFooterResource(-1);
                    break;
                }
                dataList.addAll(data.getData());
                recyclerView.notifyData();
                // A page shorter than 10 items is taken as the last page, which hides the footer;
                // -1 means no footer.
                if (data.getData().size()!=10 &&  data.getData().size()<10) {
                    recyclerView.setLoadMoreEnable(false);
                    recyclerView.setFooterResource(-1);
                }
                break;
        }
    }


    /**
     * 请求一页数据
     * @param flag -1 first load, -4 refresh, -3 load more; handed back to handleResult
     * @param isLoading whether a loading dialog shows while the request runs
     */
    public abstract void loadData(int flag, boolean isLoading);

    /**
     * 创建列表的Adapter，首次加载有数据或之后刷新时调用
     */
    public abstract BaseBindingAdapter createAdapter();

    /**
     * 创建布局时，创建Layout Manager,子类可以自定义创建
     *
     * @param ctx context
     * @return RecyclerView.LayoutManager
     */
    public RecyclerView.LayoutManager createLayoutManager(Context ctx) {
        return new LinearLayoutManager(ctx);
    }

    /**
     * 设置加载更多layout
     */
    public int getLoadMoreLayoutId() {
        return R.layout.recycler_load_more_layout;
    }

    /**
     * 数据为空时，可以选择，显示空界面
     */
    public void onEmptyData() {

    }

    @Override
    public void setItemSelected(int index, boolean isSelected) {
        if (itemHolder != null) {
            itemHolder.notifyItemChanged(index);
        }
    }

    @Override
    public BaseBindingAdapter getItemHolder() {
        return itemHolder;
    }
}
