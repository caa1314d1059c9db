/*
 * Shows an authorization web page inside the signing flow and, on the head bar's right button,
 * forwards the book id and name to SignThirdFragment. initView reads those two values from the
 * arguments, configures the activity's shared head bar and hides the activity's step indicator
 * row. initData loads the page. The right button replaces whatever fills the activity's fl_sign
 * container and records the change on the back stack, so the back button, which delegates to the
 * activity, returns to this page.
 */
package com.hw.cbread.creation.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.FragmentSignSecondBinding;

public class AuthorizationFragment extends BaseBindingFragment<FragmentSignSecondBinding>
        implements HeadBar.HeadBarListener {
    private Bundle arguments;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private String bookId, bookName;
    private SignThirdFragment nextFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signsecond;
    }

    @Override
    protected void initView() {
        arguments = getArguments();
        if (arguments != null) {
            bookId = arguments.getString("bookid");
            bookName = arguments.getString("bookname");
        }

        // 设置标题栏内容
        HeadBar headBar = (HeadBar) getActivity().findViewById(R.id.headBar);
        headBar.setHeadBarListener(this);
        headBar.setTitle("授权书");
        headBar.setRightText("下一步");

        LinearLayout ll = (LinearLayout) getActivity().findViewById(R.id.ll_step);
        ll.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        binding.wvEmpower.loadUrl("http://portal.example/author_h5/");
        // Loading each clicked link in this same view and returning true keeps navigation inside
        // the embedded page instead of handing links to an outside browser.
        binding.wvEmpower.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.wvEmpower.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
    }

    @Override
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        // A new bundle is built rather than reusing the received arguments, so only bookid and
        // bookname are passed on; both are null if no arguments arrived.
        arguments = new Bundle();
        arguments.putString("bookid", bookId);
        arguments.putString("bookname", bookName);
        fragmentManager = getActivity().getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        nextFragment = new SignThirdFragment();
        nextFragment.setArguments(arguments);
        transaction.replace(R.id.fl_sign, nextFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
