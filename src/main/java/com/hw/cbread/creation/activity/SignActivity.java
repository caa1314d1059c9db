/*
 * Hosts the signing flow for one book, driven by the SignStatusInfo passed as sign_status_info.
 * initView unpacks the status, book id, book name and contract URL into one Bundle that becomes
 * the arguments of whichever fragment is created. initData then shows SignFragment for status 0 or
 * 2, SignStateFragment for 4, and no fragment otherwise. Fragments are added to fl_sign once, then
 * shown and hidden, and the arguments must be built before showFragmentForStatus runs.
 */
package com.hw.cbread.creation.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.binding.ActivitySignBinding;
import com.hw.cbread.creation.entity.SignStatusInfo;
import com.hw.cbread.creation.fragment.SignFragment;
import com.hw.cbread.creation.fragment.SignStateFragment;
import com.hw.cbread.creation.utils.UserApplyCache;

public class SignActivity extends BaseActivity {

    ActivitySignBinding binding;

    /**
     * The key under which the contract URL is placed in the fragment arguments.
     */
    private final String contractUrlKey ="contractUrl";
    Bundle arguments;
    private FragmentManager fragmentManager;
    private int signStatus;
    private String bookId;
    private String bookName;
    private String contractUrl;
    private final int signCodeA =11;
    private final int signCodeB =22;

    SignFragment signFragment;
    SignStateFragment stateFragment;
    SignStatusInfo statusInfo;

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_sign);
        UserApplyCache.init(this);
    }

    @Override
    protected void initData() {
        showFragmentForStatus(signStatus);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without an intent the fields keep their defaults, status 0 and null strings, so
        // SignFragment would be shown with empty book data.
        if (intent != null) {
            statusInfo = (SignStatusInfo) intent.getSerializableExtra("sign_status_info");
            signStatus = statusInfo.getStatus();
            bookId = statusInfo.getBook_id();
            bookName = statusInfo.getBook_name();
            contractUrl = statusInfo.getContract_url();
        }
        // Built whether or not an intent was read, and both fragments receive this same Bundle.
        arguments = new Bundle();
        arguments.putString("bookid", bookId);
        arguments.putString("bookname", bookName);
        arguments.putInt("status", signStatus);
        arguments.putString(contractUrlKey, contractUrl);
        initViews();
    }


    /**
     * Empty hook called at the end of initView, which subclasses can override.
     */
    protected void initViews() {

    }

    private void showFragmentForStatus(int status) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        // Existing fragments are hidden first so only the one picked below is visible; on the
        // first call both are null and nothing is hidden.
        hideFragments(fTransaction);
        switch (status) {
            // Statuses 0 and 2 share SignFragment; the status itself is passed in the arguments.
            case 0:
            case 2:
                if (signFragment == null) {
                    signFragment = new SignFragment();
                    signFragment.setArguments(arguments);
                    fTransaction.add(R.id.fl_sign, signFragment);
                } else {
                    fTransaction.show(signFragment);
                }
                break;
            case 4:
                // A fragment is created and added only the first time; later calls show the
                // existing instance.
                if (stateFragment == null) {
                    stateFragment = new SignStateFragment();
                    stateFragment.setArguments(arguments);
                    fTransaction.add(R.id.fl_sign, stateFragment);
                } else {
                    fTransaction.show(stateFragment);
                }
                break;
            // Any other status commits only the hides, so on the first call fl_sign stays empty.
            default:
                break;
        }
        fTransaction.commit();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (signFragment != null) {
            fragmentTransaction.hide(signFragment);
        }
        if (stateFragment != null) {
            fragmentTransaction.hide(stateFragment);
        }
    }

}
