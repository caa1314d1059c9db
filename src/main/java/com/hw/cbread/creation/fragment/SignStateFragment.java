/*
 * Third step of the signing flow: it offers the contract at a URL taken from the arguments and
 * moves on to SignDoneFragment. initView reads contractUrl, configures the shared head bar and
 * sets up the step row, showing tv_top and steps two and three. Both the mail button and the head
 * bar's right button replace the fl_sign container with SignDoneFragment and add it to the back
 * stack.
 */
package com.hw.cbread.creation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.FragmentSignFifthBinding;

public class SignStateFragment extends BaseBindingFragment<FragmentSignFifthBinding> implements
        View.OnClickListener, DownloadListener, HeadBar.HeadBarListener {
    private Bundle arguments;
    /**
     * Argument key under which the previous step must put the contract URL.
     */
    private final String contractUrlKey = "contractUrl";
    private String contractUrl;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private SignDoneFragment stepFragment;

    @Override
    protected void initData() {
        binding.container.setOnClickListener(this);
        binding.btnMail.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signfifth;
    }

    @Override
    protected void initView() {
        arguments = getArguments();
        if (arguments != null) {
            contractUrl = arguments.getString(contractUrlKey);
        }

        initHeadBar();
    }

    private void initHeadBar() {
        // 设置标题栏内容
        HeadBar headBar = (HeadBar) getActivity().findViewById(R.id.headBar);
        headBar.setHeadBarListener(this);
        headBar.setTitle("申请签约"+"(3/4)");
        headBar.setRightText("下一步");

        TextView textView = (TextView) getActivity().findViewById(R.id.tv_top);
        textView.setVisibility(View.VISIBLE);

        LinearLayout signStep = (LinearLayout) getActivity().findViewById(R.id.ll_step);
        signStep.setVisibility(View.VISIBLE);

        FrameLayout fl_step2 = (FrameLayout) getActivity().findViewById(R.id.rl_step2);
        fl_step2.setVisibility(View.VISIBLE);

        FrameLayout fl_step3 = (FrameLayout) getActivity().findViewById(R.id.rl_step3);
        fl_step3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        final int vid = v.getId();

        // The tv_copy case creates a WebView only to fetch contractUrl. Because this fragment is
        // its download listener, a response the WebView treats as a download is handed to
        // onDownloadStart. The view is never attached to the layout.
        if (vid == R.id.tv_copy) {
            WebView webView = new WebView(getActivity().getApplicationContext());
            webView.loadUrl(contractUrl);
            webView.setDownloadListener(this);
        }

        // Same navigation as onRightClick. SignDoneFragment is created with no arguments, and it
        // reads none.
        if (vid == R.id.btn_mail) {
            fragmentManager = getActivity().getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            stepFragment = new SignDoneFragment();
            transaction.replace(R.id.fl_sign, stepFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        // 进入下一步
        fragmentManager = getActivity().getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        stepFragment = new SignDoneFragment();
        transaction.replace(R.id.fl_sign, stepFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Hands the download URL to whichever app handles ACTION_VIEW for it, usually a browser,
     * instead of downloading inside the app. startActivity throws ActivityNotFoundException if no
     * app can handle it.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url); //要打开的url名称
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
