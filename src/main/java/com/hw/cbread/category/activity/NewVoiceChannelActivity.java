/*
 * Shows two VoiceChannelFragment pages in a ViewPager with tabs, under the head-bar title 有声读书.
 * setup builds the pages with newInstance("1") and newInstance("2"), keeps them in that order, and
 * passes them with matching titles to TabPagerAdapter, which pairs fragments and titles by list
 * index.
 */
package com.hw.cbread.category.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.hw.cbread.category.R;
import com.hw.cbread.category.fragment.VoiceChannelFragment;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.lib.databinding.ActivityTabBinding;

import java.util.ArrayList;

public class NewVoiceChannelActivity extends BaseActivity{

    ActivityTabBinding binding;
    private VoiceChannelFragment latestBoutiqueFragment;
    private VoiceChannelFragment latestUpdateFragment;

    @Override
    protected void initLayout(){
        binding = (ActivityTabBinding) DataBindingUtil.setContentView(this, R.layout.activity_tab);
    }

    @Override
    protected void setup() {
        latestBoutiqueFragment = new VoiceChannelFragment();
        latestBoutiqueFragment = VoiceChannelFragment.newInstance("1");
        latestUpdateFragment = new VoiceChannelFragment();
        latestUpdateFragment = VoiceChannelFragment.newInstance("2");
        binding.headBar.setTitle("有声读书");

        // Position i of fragmentList appears under position i of titleList: the "1" page is 最新精品
        // and the "2" page is 最新更新.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(latestBoutiqueFragment);
        fragmentList.add(latestUpdateFragment);

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("最新精品");
        titleList.add("最新更新");

        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager())
                .setFragments(fragmentList).setTitles(titleList));
        // Comes after setAdapter so the tabs match the adapter's pages and titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

}
