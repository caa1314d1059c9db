/*
 * Collects status layout settings through its Builder and owns a RootFrameLayout that displays
 * them. The constructor copies every builder value into final fields, then creates the root at
 * match-parent size and registers itself with it. Registering at once inflates the empty and
 * content layouts and adds the stubs. The show methods and hide delegate to the root, and
 * getRootView returns it for the caller to place in its own view tree.
 */
package com.hw.cbread.comment.statuslayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

/**
 * 布局状态管理器，根据传入的各种状态布局，实例化布局和加销显示隐藏
 */
public class StatusLayoutManager {

    // 上下文信息
    final Context context;
    // 实际的内容布局 id
    final int contentLayoutId;

    // 无数据布局
    final ViewStub noDataStub;

    // 加载错误布局
    final ViewStub errorStub;

    // 业务异常布局
    final ViewStub workErrorStub;

    // 各布局中重试控件的 id
    final int noDataRetryId;
    final int workErrorRetryId;
    // 加载错误布局中重试控件的 id
    final int loadingLayoutId;

    // 空数据布局
    final int emptyLayoutId;

    // 点击重试布局 id
    final int retryViewId;

    // 重试监听
    final OnRetryListener retryListener;
    // 布局显示监听
    final StatusViewListener listener;
    // 根布局
    final RootFrameLayout rootLayout;

    public StatusLayoutManager(Builder builder) {
        context = builder.context;

        contentLayoutId = builder.contentLayoutId;

        workErrorStub = builder.workErrorStub;
        workErrorRetryId = builder.workErrorRetryId;

        noDataStub = builder.noDataStub;
        noDataRetryId = builder.noDataRetryId;

        errorStub = builder.errorStub;

        loadingLayoutId = builder.loadingLayoutId;
        emptyLayoutId = builder.emptyLayoutId;
        listener = builder.listener;
        retryViewId = builder.retryViewId;
        retryListener = builder.retryListener;


        // Must come after all the field assignments, since setStatusLayoutManager reads them at
        // once through addStatusViews.
        rootLayout = new RootFrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setStatusLayoutManager(this);
    }

    public void showWorkError(){
        rootLayout.showWorkErrorLayout();
    }

    public void showNoData(){
        rootLayout.showNoDataView();
    }

    public void showEmpty(){
        rootLayout.showEmptyView();
    }

    public void showError(){
        rootLayout.showErrorView();
    }

    public void showContent(){
        rootLayout.showContentView();
    }

    public void hide(){
        // Only the root is hidden. showEmpty, or another show call whose layout exists, sets it
        // visible again.
        rootLayout.setVisibility(View.GONE);
    }

    public View getRootView() {
        return rootLayout;
    }

    /**
     * Equivalent to new Builder(context); the context is also used to create each ViewStub.
     */
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * 状态布局管理器的构建器
     */
    public static final class Builder {
        private Context        context;
        /**
         * Int ids left at 0 mean the layout or control is absent, which RootFrameLayout checks
         * before inflating or looking one up.
         */
        private int contentLayoutId;

        private ViewStub workErrorStub;
        private int workErrorRetryId;

        private ViewStub noDataStub;
        private int noDataRetryId;

        private ViewStub errorStub;

        // 默认无此布局
        private int    loadingLayoutId;
        private int    emptyLayoutId;
        private int    retryViewId;
        private OnRetryListener retryListener;
        private StatusViewListener listener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWorkErrorLayout(int newWorkErrorId) {
            // Each stub setter wraps the id in a new ViewStub, so the layout is inflated only when
            // first shown. Calling the setter again replaces the earlier stub.
            this.workErrorStub = new ViewStub(context);
            this.workErrorStub.setLayoutResource(newWorkErrorId);
            return this;
        }

        public Builder setNoDataLayout(int noDataViewId) {
            this.noDataStub = new ViewStub(context);
            this.noDataStub.setLayoutResource(noDataViewId);
            return this;
        }

        public Builder setEmptyLayout(int emptyLayoutId) {
            // Unlike the stub-backed layouts, this one is inflated as soon as the manager is
            // built.
            this.emptyLayoutId = emptyLayoutId;
            return this;
        }

        public Builder setErrorLayout(int errorLayoutId) {
            this.errorStub = new ViewStub(context);
            this.errorStub.setLayoutResource(errorLayoutId);
            return this;
        }

        /**
         * 设置重试的控件 id
         */
        public Builder setRetryViewId(int netWorkErrorRetryViewId) {
            // The retry control of every status layout, the error layout's among them.
            this.retryViewId = netWorkErrorRetryViewId;
            return this;
        }

        /**
         * 设置重试监听
         */
        public Builder setOnRetryListener(OnRetryListener onRetryListener) {
            this.retryListener = onRetryListener;
            return this;
        }

        public StatusLayoutManager build() {
            // Each build creates a new manager with its own RootFrameLayout, so one builder can
            // produce several independent roots.
            return new StatusLayoutManager(this);
        }
    }
}
