/*
 * Shows two BookRankChannelFragment pages in a ViewPager with tabs, under the head-bar title 完结.
 * setup builds the pages with newInstance("1") and newInstance("2"), puts the "2" page first, and
 * hands the pages and titles to TabPagerAdapter, which pairs them by list index.
 */
package com.hw.cbread.category.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.hw.cbread.category.R;
import com.hw.cbread.category.fragment.BookRankChannelFragment;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.lib.databinding.ActivityTabBinding;

import java.util.ArrayList;

public class FullChannelActivity extends BaseActivity{

    ActivityTabBinding binding;
    private BookRankChannelFragment maleFragment;
    private BookRankChannelFragment femaleFragment;

    @Override
    protected void initLayout(){
        binding = (ActivityTabBinding) DataBindingUtil.setContentView(this, R.layout.activity_tab);
    }

    @Override
    protected void setup() {
        maleFragment = new BookRankChannelFragment();
        maleFragment = BookRankChannelFragment.newInstance("1");
        femaleFragment = new BookRankChannelFragment();
        femaleFragment = BookRankChannelFragment.newInstance("2");

        binding.headBar.setTitle("完结");

        // The order matters: position i of fragmentList appears under position i of titleList, so
        // the first tab is 女频 and holds the "2" page.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(femaleFragment);
        fragmentList.add(maleFragment);

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("女频");
        titleList.add("男频");

        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager())
                .setFragments(fragmentList).setTitles(titleList));
        // Runs after setAdapter so the tabs are built from the adapter's pages and titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

}
