/*
 * Shows two tabs of SameNameComicFragment, one made with "1" and titled 最热精品, one made with "2"
 * and titled 最近更新, in a tab layout over a view pager.
 */
package com.hw.cbread.category.comic.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.hw.cbread.category.R;
import com.hw.cbread.category.binding.ActivitySameNameComicBinding;
import com.hw.cbread.category.comic.fragment.SameNameComicFragment;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class SameNameComicActivity extends BaseActivity{

    private SameNameComicFragment hotFragment, latestFragment;

	ActivitySameNameComicBinding binding;

	@Override
	protected void initBinding() {
		binding= DataBindingUtil.setContentView(this, R.layout.activity_samename_comic);
		hotFragment = new SameNameComicFragment();
		hotFragment = SameNameComicFragment.newInstance("1");
		latestFragment = new SameNameComicFragment();
		latestFragment = SameNameComicFragment.newInstance("2");
	}

	@Override
	protected void initData() {
		// hotFragment and latestFragment must already have been made by initBinding, or nulls go
		// into the pager's list.
		ArrayList<Fragment> fragments = new ArrayList<>();
		//第一个Fragment 加入集合
		fragments.add(hotFragment);
		//第二个Fragment 加入集合
		fragments.add(latestFragment);
		//第一个Fragment 的 Title
		ArrayList<String> titles = new ArrayList<>();
		titles.add("最热精品");
		//第二个Fragment 的 Title
		titles.add("最近更新");
		// setupWithViewPager takes the tab titles from the adapter, in the order the fragments
		// were added.
		binding.tabViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()).setFragments(fragments).setTitles(titles));
		binding.tabLayout.setupWithViewPager(binding.tabViewPager);
	}

}
