/*
 * Opening step of the signing flow: it shows the signing explanation and, on the right button,
 * branches on the status passed in. initView reads status, bookid and bookname from the arguments.
 * initData sets up the shared head bar and rebuilds the bundle handed to the next step. Status 0
 * leads to BookApplyFragment and status 2 to AuthorizationFragment; the chosen fragment replaces
 * the fl_sign container and goes on the back stack.
 */
package com.hw.cbread.creation.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hw.cbread.comment.fragment.BaseBindingFragment;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.FragmentSignFirstBinding;

public class SignFragment extends BaseBindingFragment<FragmentSignFirstBinding> implements
        HeadBar.HeadBarListener {
    private Bundle arguments;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private String bookId, bookName;
    private AuthorizationFragment nextFragment;
    private BookApplyFragment applyFragment;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signfirst;
    }

    @Override
    protected void initData() {
        HeadBar headBar = (HeadBar) getActivity().findViewById(R.id.headBar);
        headBar.setHeadBarListener(this);
        headBar.setTitle("签约说明");
        headBar.setRightText("下一步");

        // 传bookId
        arguments = new Bundle();
        // This relies on initView having run first. The new bundle carries only bookid and
        // bookname, so status is not forwarded.
        arguments.putString("bookid", bookId);
        arguments.putString("bookname",bookName);
    }

    @Override
    protected void initView() {
        arguments = getArguments();
        // getArguments is used here without a null check, so this fragment must always be created
        // with arguments.
        status = getArguments().getInt("status");
        bookId = getArguments().getString("bookid");
        bookName = getArguments().getString("bookname");
    }


    @Override
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        fragmentManager = getActivity().getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // For any other status no replace is queued, though the transaction is still added to the
        // back stack and committed.
        if (status == 0) {
            applyFragment = new BookApplyFragment();
            applyFragment.setArguments(arguments);
            transaction.replace(R.id.fl_sign, applyFragment);
        } else if (status == 2) {
            nextFragment = new AuthorizationFragment();
            nextFragment.setArguments(arguments);
            transaction.replace(R.id.fl_sign, nextFragment);
        }

        transaction.addToBackStack(null);
        transaction.commit();
    }

}
