/*
 * Fragment base that inflates a data-binding layout in onCreateView and keeps its binding. Once
 * the activity is created it calls initView and then initData. It also reports pause and resume to
 * the MobclickAgent analytics.
 */
package com.hw.cbread.comment.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {

    protected T binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager adds the returned root view.
        binding = DataBindingUtil.inflate( inflater,getLayoutId(),container,false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first because subclasses find their views there, and initData then uses
        // those views.
        initView();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity()); // 统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());// 统计页面
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {

    }
}
