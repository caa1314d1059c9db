/*
 * A FrameLayout that keeps one view per status and shows one at a time, with key 1 for content, 2
 * for empty, 3 for load error, 4 for business error and 5 for no data. StatusLayoutManager hands
 * itself over through setStatusLayoutManager, which must run before any show method, because every
 * step reads the manager's fields. The empty and content views are inflated at once. The error,
 * business-error and no-data layouts are added as ViewStubs and inflated when first shown, and
 * their retry control is then wired to the retry listener.
 */
package com.hw.cbread.comment.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class RootFrameLayout extends FrameLayout {

    private StatusLayoutManager statusLayoutManager;
    /**
     * Maps status keys to the views that showLayout switches; a stub-backed status gets an entry
     * only once it has been inflated.
     */
    private SparseArray<View> statusViews = new SparseArray<>();

    public RootFrameLayout(Context context) {
        super(context);
    }

    public RootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatusLayoutManager(StatusLayoutManager statusLayoutManager) {
        this.statusLayoutManager = statusLayoutManager;
        addStatusViews();
    }

    /**
     * 添加所有提示样式的view
     */
    public void addStatusViews() {

        // 添加空数据布局
        if (statusLayoutManager.emptyLayoutId != 0) {
            addStatusView(statusLayoutManager.emptyLayoutId, 2);
        }

        // 添加内容布局
        if (statusLayoutManager.contentLayoutId != 0) {
            addStatusView(statusLayoutManager.contentLayoutId, 1);
        }


        // 添加无数据布局
        if (statusLayoutManager.noDataStub != null) {
            // Stubs are added as children now, because ViewStub.inflate needs a parent to replace
            // itself in.
            this.addView(statusLayoutManager.noDataStub);
        }

        // 添加加载错误布局
        if (statusLayoutManager.errorStub != null) {
            this.addView(statusLayoutManager.errorStub);
        }

        // 添加业务异常布局
        if (statusLayoutManager.workErrorStub != null) {
            this.addView(statusLayoutManager.workErrorStub);
        }

    }

    /**
     * 记住添加的 view，保存成 map 方便切换
     */
    public void addStatusView(int layoutId, int status) {
        View view = LayoutInflater.from(statusLayoutManager.context).inflate(layoutId, null);
        statusViews.put(status, view);
        addView(view);
    }

    public void showWorkErrorLayout(){
        // When no business-error layout was configured, nothing is shown and the root's visibility
        // stays as it was.
        if(inflateLayout(4)) {
            setVisibility(VISIBLE);
            showLayout(4);
        }
    }

    public void showNoDataView(){
        if(inflateLayout(5)) {
            setVisibility(VISIBLE);
            showLayout(5);
        }
    }

    public void showEmptyView(){
        // No check is made here: with no empty layout registered, showLayout(2) finds no match and
        // only hides the other views.
        setVisibility(VISIBLE);
        showLayout(2);
    }

    public void showErrorView(){
        if(inflateLayout(3)) {
            setVisibility(VISIBLE);
            showLayout(3);
        }
    }

    /**
     * 显示内容：状态布局全部隐藏；内容不在本布局中时，自身也不再占位
     */
    public void showContentView(){
        showLayout(1);
        setVisibility(statusViews.get(1) != null ? VISIBLE : GONE);
    }

    /**
     * 动态的切换布局
     */
    private void showLayout(int showStatus) {
        // onShow fires for the target on every call, even if it was already visible. onHide fires
        // only for views that were not already GONE, so it marks real changes. An unknown status
        // hides everything.
        for (int i = 0; i < statusViews.size(); i++) {
            int status = statusViews.keyAt(i);
            View view = statusViews.valueAt(i);
            if (status == showStatus) {
                view.setVisibility(VISIBLE);
                if (statusLayoutManager.listener != null) {
                    statusLayoutManager.listener.onShow(view, status);
                }
            } else if (View.GONE != view.getVisibility()) {
                view.setVisibility(GONE);
                if (statusLayoutManager.listener != null) {
                    statusLayoutManager.listener.onHide(view, status);
                }
            }
        }
    }

    /**
     * 根据状态，初始化并加载对应的布局
     */
    private boolean inflateLayout(int status) {
        boolean isShow = true;
        // A ViewStub can inflate only once, so a status that is already cached returns true
        // without touching its stub.
        if (statusViews.get(status) != null) {
            return isShow;
        }
        switch (status) {
            case 3: //加载错误
                if (statusLayoutManager.errorStub != null) {
                    View inflate = statusLayoutManager.errorStub.inflate();
                    // The error layout's own retry id is loadingLayoutId, which setupRetry uses
                    // when no shared retryViewId is set.
                    setupRetry(inflate, statusLayoutManager.loadingLayoutId);
                    statusViews.put(status, inflate);
                } else {
                    isShow = false;
                }
                break;
            case 4: //业务异常
                if (statusLayoutManager.workErrorStub != null) {
                    View inflate = statusLayoutManager.workErrorStub.inflate();
                    setupRetry(inflate,statusLayoutManager.workErrorRetryId);
                    statusViews.put(status, inflate);
                } else {
                    isShow = false;
                }
                break;
            case 5: //数据不存在
                if (statusLayoutManager.noDataStub != null) {
                    View inflate = statusLayoutManager.noDataStub.inflate();
                    setupRetry(inflate,statusLayoutManager.noDataRetryId);
                    statusViews.put(status, inflate);
                } else {
                    isShow = false;
                }
                break;
        }
        // Returns false only when the requested stub was never configured, so the caller skips
        // showing it.
        return isShow;
    }

    /**
     * 初始化其中的view
     *
     * @param inflatedView 填充的布局
     * @param layoutId     当前状态下重试控件的 id
     */
    public void setupRetry(View inflatedView,int layoutId) {

        // 找到重试的控件
        View viewToClickToRetry = inflatedView.findViewById(statusLayoutManager.retryViewId != 0
                ? statusLayoutManager.retryViewId : layoutId);
        // A non-zero retryViewId overrides each layout's own id. If no matching control is found
        // or no listener was set, no click handler is attached.
        if (viewToClickToRetry != null && statusLayoutManager.retryListener != null) {
            viewToClickToRetry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    statusLayoutManager.retryListener.onRetry();
                }
            });
        }
    }

}
