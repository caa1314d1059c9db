/*
 * Shows book collection topics in two swipeable tabs, each a BookCollectMoreFragment, and opens on
 * the tab picked by the "bookcollecttype" extra. The first fragment is created with "1" and the
 * second with "2". Both are added to the pager adapter in the same order as their tab titles, so
 * each title sits over its own fragment.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.fragment.BookCollectMoreFragment;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.lib.databinding.ActivityTabBinding;

import java.util.ArrayList;

public class BookCollectMoreActivity extends BaseActivity {

    private String collectType;
    private BookCollectMoreFragment hotFragment;
    private BookCollectMoreFragment newestFragment;
    ActivityTabBinding binding;

    public static void start(Context context, String bookCollectType) {
        Intent starter = new Intent(context, BookCollectMoreActivity.class);
        starter.putExtra("bookcollecttype", bookCollectType);
        context.startActivity(starter);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab);
    }

    @Override
    protected void initData() {
        collectType = getIntent().getStringExtra("bookcollecttype");
        hotFragment = new BookCollectMoreFragment();
        hotFragment = BookCollectMoreFragment.newInstance("1");
        newestFragment = new BookCollectMoreFragment();
        newestFragment = BookCollectMoreFragment.newInstance("2");
        binding.headBar.setTitle(getString(R.string.more_bookcollect_topic));
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(hotFragment);
        fragmentList.add(newestFragment);
        ArrayList<String> tabNameList = new ArrayList<>();
        tabNameList.add(getString(R.string.first_bookcollect_topic));
        tabNameList.add(getString(R.string.second_bookcollect_topic));
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()).setFragments(fragmentList).setTitles(tabNameList));
        // Must follow setAdapter, so the tab layout builds one tab per page and getTabAt below
        // finds both tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Open the tab that matches the requested collection type
        if("40".equals(collectType)) {
            binding.tabLayout.getTabAt(0).select();
        }else if("42".equals(collectType)){
            binding.tabLayout.getTabAt(1).select();
        }else{
            // Only "42" opens the second tab; a null or unrecognised type lands here on the first
            // tab, the same as "40".
            binding.tabLayout.getTabAt(0).select();
        }
    }
}
