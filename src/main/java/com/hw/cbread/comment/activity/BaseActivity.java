package com.hw.cbread.comment.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import runtimefixt.rocoosample.dodola.com.comment.R;

/**
 * 类描述：界面的基类。onCreate 依次调用布局、视图、数据和监听的初始化，子类只覆写用到的步骤
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        initLayout();
        initBinding();
        initView();
        initViews();
        initWidget();
        setup();
        setupContent();
        initData();
        loadData();
        initListeners();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// 统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 统计页面
    }

    /**
     * 设置布局
     */
    protected void setLayout() {
    }

    protected void initLayout() {
    }

    protected void initBinding() {
    }

    /**
     * 初始化控件
     */
    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initWidget() {
    }

    protected void setup() {
    }

    protected void setupContent() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    protected void loadData() {
    }

    /**
     * 设置监听
     */
    protected void initListeners() {
    }

    protected void initListener() {
    }

    /**
     * 状态栏着色：API 21 起设为主色
     */
    protected void applyStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.primary_color));
        }
    }
}
