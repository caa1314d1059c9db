/*
 * Shows a list of Welfare entries in a two-column grid and opens the link of a tapped entry in a
 * web-view screen.
 */
package com.hw.cbread.creation.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.adapter.WelfareAdapter;
import com.hw.cbread.creation.binding.FragmentWelfareBinding;
import com.hw.cbread.creation.entity.Welfare;

import java.util.ArrayList;

/**
 * 福利
 */
public class WelfareFragment extends BaseBindingFragment<FragmentWelfareBinding> implements ViewEventListener {

    /**
     * Supplied by the constructor; the no-argument constructor passes an empty list, so the grid
     * then shows nothing.
     */
    private ArrayList<Welfare> welfareList;

    /**
     * The adapter reports taps here with the tapped item as object. It is cast to Welfare, so any
     * other type would throw ClassCastException.
     */
    @Override
    public void onViewEvent(View view, Object object) {
        openWelfareLink(view, (Welfare) object);
    }

    public WelfareFragment(ArrayList<Welfare> welfareList) {
        this.welfareList = welfareList;
    }

    public WelfareFragment() {
        this(new ArrayList<Welfare>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected void initData() {
        WelfareAdapter welfareAdapter = new WelfareAdapter(welfareList);
        welfareAdapter.setListener(this);
        binding.recyclerView.setAdapter(welfareAdapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    public void openWelfareLink(View view, Welfare welfare) {
        // The intent names a custom action string, so it reaches whichever activity declares that
        // action; the URL travels in the "linkurl" extra.
        Intent intent = new Intent("android.intent.action.cbread_webview");
        intent.putExtra("linkurl", welfare.getLink_url());
        getActivity().startActivity(intent);
    }
}
