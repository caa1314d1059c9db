/*
 * Shows two post lists in swipeable tabs, "最新发布" and "最新更新", each a PostListFragment built with
 * its own type argument. initLayout creates the fragments, and initView pairs them with titles by
 * index on a TabPagerAdapter, then links the tab strip to the pager. initView therefore relies on
 * initLayout having run first.
 */
package com.hw.cbread.world.bookbar.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.world.bookbar.fragment.PostListFragment;

import java.util.ArrayList;

public class AttentionUpdateActivity extends BaseActivity {
    private PostListFragment latestPostsFragment;
    private PostListFragment latestUpdatesFragment;
    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_attentionupdate);
        latestPostsFragment = PostListFragment.newInstance("1");
        latestUpdatesFragment = PostListFragment.newInstance("2");
    }

    @Override
    protected void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpage);

        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length.
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList .add(latestPostsFragment);
        mFragmentList.add(latestUpdatesFragment);

        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("最新发布");
        mTitles.add("最新更新");
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()).setFragments(mFragmentList).setTitles(mTitles));
        tabLayout.setupWithViewPager(viewPager);
    }

}
