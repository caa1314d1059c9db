/*
 * Hosts an order-record list fragment: start launches the screen, initLayout sets a layout that
 * holds the loFragment container, and initData puts a fresh OrderRecordListFragment into it.
 */
package com.hw.cbread.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.my.R;
import com.hw.cbread.my.ui.OrderRecordListFragment;

public class MineBuyActivity extends BaseActivity {
    /**
     * Static launcher, so callers don't have to build the intent themselves.
     */
    public static void start(Context mContext){
        Intent intent=new Intent(mContext,MineBuyActivity.class);
        mContext.startActivity(intent);
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_buy);
    }

    @Override
    protected void initData() {
        OrderRecordListFragment fragment=new OrderRecordListFragment();
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        // replace is used rather than add, so running initData again still leaves just one
        // fragment in the container.
        transaction.replace(R.id.loFragment,fragment);
        transaction.commit();
    }
}
