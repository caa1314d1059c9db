package com.hw.cbread.base;

import android.content.Context;
import android.os.Bundle;

import com.hw.cbread.comment.widgets.ui.LoadingDialog;

/**
 * 类描述：旧版界面的基类。与 comment.activity.BaseActivity 是同一个基类：onCreate 先调用 beforeInit，
 * 再设置 getLayoutId 给出的布局（0 表示不设布局），然后按父类的顺序初始化视图、数据和监听，最后调用 afterInit。
 * 界面的控件由 AndroidAnnotations 生成的子类（X_）在 setContentView 时注入。
 */
public abstract class BaseActivity extends com.hw.cbread.comment.activity.BaseActivity {

    protected Context context;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        setListeners();
        afterInit();
    }

    @Override
    protected void setLayout() {
        beforeInit();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 设置布局之前
     */
    protected void beforeInit() {
    }

    /**
     * 初始化完成之后
     */
    protected void afterInit() {
    }

    /**
     * 设置监听（旧版界面的写法）
     */
    protected void setListeners() {
    }

    /**
     * 界面销毁时释放资源
     */
    protected void releaseResources() {
    }

    /**
     * 显示加载框
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        releaseResources();
        super.onDestroy();
    }
}
