/*
 * Hosts the book collection list by placing a new BookCollectFragment into the ly_bookcollect
 * container once data setup runs.
 */
package com.hw.cbread.activity;

import android.support.v4.app.FragmentTransaction;

import com.hw.cbread.R;
import com.hw.cbread.bookstore.fragment.BookCollectFragment;
import com.hw.cbread.comment.activity.BaseActivity;

public class BookCollectActivity extends BaseActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bookcollect);
    }

    @Override
    protected void initData() {
        BookCollectFragment mCurrentFragment = new BookCollectFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container already held, so only this one is shown.
        transaction.replace(R.id.ly_bookcollect, mCurrentFragment);
        transaction.commit();
    }
}
