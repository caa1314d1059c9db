/*
 * Paged list fragment built on BaseNetFragment. It lazily loads the first page when the fragment
 * becomes visible, and supports pull-to-refresh and load more. Each request carries a flag (-1
 * first load, -4 refresh, -3 load more) that comes back to handleResult, which merges rows into
 * dataList and updates the RecyclerView. A page of exactly 10 rows is taken to mean more may
 * follow, so it keeps load more on.
 */
package com.hw.cbread.comment.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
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
 * BaseNetFragment is extended raw, but its API lookup reads this class's type arguments. Example:
 * for Foo extends BaseListFragment<BookApi, ListEntity, FooBinding>, argument 0 is BookApi. So the
 * API type must stay first.
 */
public abstract class BaseListFragment<I, D extends BaseListEntity ,V extends ViewDataBinding> extends BaseNetFragment  implements ListResponseCallback {

    protected RefreshRecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected ArrayList dataList;
    private BaseBindingAdapter itemHolder;

    protected int page = 1;
    protected boolean isDataLoaded = false;

    @Override
    public void onApiSuccess(int flag, Object data) {
        // Unchecked cast; the response type of each request must be the D of the subclass.
        handleResult(flag, (D) data);
    }

    @Override
    protected void initView() {
        // getView() is set here because initView runs from onActivityCreated, after onCreateView
        // has returned the root.
        recyclerView = (RefreshRecyclerView) getView().findViewById(R.id.recyclerview);
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.loSwipeRefresh);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Paging state is reset for each new view, so a recreated view starts from page 1 with no
        // adapter and loads its data again.
        dataList = new ArrayList();
        itemHolder = null;
        page = 1;
        isDataLoaded = false;
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 1, without the loading dialog.
                page = 1;
                loadData(-4, false);
            }
        });
        recyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request; onApiFailure lowers it again if the request
                // fails.
                page++;
                loadData(-3, false);
            }
        });
    }

    @Override
    protected void loadData() {
        // Lazy load: the first page is requested only once the fragment is visible, and only once
        // per view, because isDataLoaded is reset only in initView.
        if(getUserVisibleHint() && !isDataLoaded){
            loadData(-1,true);
            // The request is asynchronous, so the flag is set right away and blocks repeat calls
            // from onActivityCreated and setUserVisibleHint.
            isDataLoaded = true;
        }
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

    public void handleResult(int flag ,D data){
        switch(flag){
            //初始化数据
            case  -1:
                // When data is non-null, its getData() is expected to be non-null.
                if (data !=null && data.getData().size() > 0){
                    dataList.addAll(data.getData());
                    recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                    // Load more is turned on only when the first page is exactly full. Example: 10
                    // rows add the footer, 7 rows do not.
                    if(dataList.size() == 10  ){
                        recyclerView.setLoadMoreEnable(true);
                        recyclerView.setFooterResource(getLoadMoreLayoutId());
                    }
                    // The adapter is made after dataList holds the first rows, and is kept for
                    // later refreshes and pages.
                    recyclerView.setAdapter(itemHolder = createAdapter());
                } else {
                    onEmptyData();
                }
                break;
            //刷新数据
            case  -4:
                if(data != null && data.getData().size()>0) {
                    if (data.getData().size() == 10) {
                        recyclerView.setLoadMoreEnable(true);
                        recyclerView.setFooterResource(getLoadMoreLayoutId());
                    }
                    // Clearing and then adding replaces the old rows with the fresh first page.
                    dataList.clear();
                    dataList.addAll(data.getData());
                    // A first load that found no rows made no adapter: the refreshed rows get one.
                    if (itemHolder == null) {
                        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                        recyclerView.setAdapter(itemHolder = createAdapter());
                    }
                }else{
                    // An empty refresh clears the list but keeps any adapter, so notifyData shows
                    // an empty list.
                    dataList.clear();
                }
                // Both refresh branches notify the list and stop the spinner.
                recyclerView.notifyData();
                refreshLayout.setRefreshing(false);
                break;
            //加载更多数据
            case  -3:
                // A null data on load more ends paging, like a short page.
                if (data == null) {
                    recyclerView.setLoadMoreEnable(false);
                    recyclerView.setFooterResource(-1);
                    break;
                }
                // New rows are appended to the shared list and the view is notified.
                dataList.addAll(data.getData());
                recyclerView.notifyData();
                // Any page that is not exactly full ends paging. Example: a 4-row page removes the
                // footer and turns load more off.
                if (data.getData().size() != 10) {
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
     * 创建列表的Adapter，首次加载有数据时调用
     */
    public abstract BaseBindingAdapter createAdapter();

    /**
     * 创建布局时，创建Layout Manager,子类可以自定义创建
     * @param ctx context
     * @return RecyclerView.LayoutManager
     */
    public RecyclerView.LayoutManager createLayoutManager(Context ctx) {
        return new LinearLayoutManager(ctx);
    }

    /**
     *  设置加载更多layout
     */
    public int getLoadMoreLayoutId(){
        return R.layout.recycler_load_more_layout;
    }
    /**
     * 数据为空时，可以选择，显示空界面
     */
    public void onEmptyData() {

    }

    @Override
    public void setItemSelected(int index, boolean isSelected) {
        // Without an adapter (before a first non-empty load) there is no row to redraw, so the
        // call does nothing.
        if (itemHolder != null) {
            itemHolder.notifyItemChanged(index);
        }
    }

    @Override
    public BaseBindingAdapter getItemHolder() {
        // Null until a first or refresh load returns rows.
        return itemHolder;
    }
}
