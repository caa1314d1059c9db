/*
 * Shows the user's own posts in two swipeable tabs, one for topic posts and one for replies,
 * backed by the ViewPager and TabLayout found in initLayout.
 */
package com.hw.cbread.world.bookbar.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.world.bookbar.fragment.ReturnPostListFragment;
import com.hw.cbread.world.bookbar.fragment.ThemePostsFragment;

import java.util.ArrayList;

public class MyPostActivity extends BaseActivity {
	ThemePostsFragment topicFragment;
	ReturnPostListFragment replyFragment;
	TabLayout tabLayout;
	ViewPager viewPager;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_mypost);
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		viewPager = (ViewPager) findViewById(R.id.tab_vp);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
		topicFragment = new ThemePostsFragment();
		replyFragment = new ReturnPostListFragment();
		ArrayList<Fragment> fragmentList = new ArrayList<>();
		// Fragment order must match the title order below: the first tab is "主题书贴" with
		// ThemePostsFragment, and the second is "我的回帖" with ReturnPostListFragment.
		fragmentList.add(topicFragment);
		fragmentList.add(replyFragment);
		ArrayList<String> tabNameList = new ArrayList<>();
		tabNameList.add("主题书贴");
		tabNameList.add("我的回帖");
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager())
				.setFragments(fragmentList)
				.setTitles(tabNameList));
		// This is linked after the adapter is set, so the tabs are built from its pages and
		// titles.
		tabLayout.setupWithViewPager(viewPager);

	}


}
