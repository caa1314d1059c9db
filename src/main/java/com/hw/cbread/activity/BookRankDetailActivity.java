/*
 * Shows one ranking list split into day, week and month tabs. The static starter a puts the rank
 * name, rank id and channel into the intent under the keys initView reads back. The id and channel
 * go to each of the three BookRankDetailFragment instances along with a period code, and the name
 * becomes the header title. Fragments and tab titles are handed to TabPagerAdapter as parallel
 * lists, so index i of one must match index i of the other.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.fragment.BookRankDetailFragment;
import com.hw.cbread.lib.adapter.TabPagerAdapter;
import com.hw.cbread.lib.databinding.ActivityTabBinding;

import java.util.ArrayList;

/**
 * 榜单详情
 */

public class BookRankDetailActivity extends BaseActivity {

	ActivityTabBinding binding;
	private BookRankDetailFragment dayFragment, weekFragment, monthFragment;
	private String rankName;


	public static void a(Context context, String rankName, String rankid, String rankchannel) {
		Intent intent = new Intent(context, BookRankDetailActivity.class);
		intent.putExtra("bookranktypename", rankName);
		intent.putExtra("bookrankid", rankid);
		intent.putExtra("bookranktypechannel",rankchannel);
		context.startActivity(intent);
	}

	@Override
	protected void initLayout() {
		binding = DataBindingUtil.setContentView(this,  R.layout.activity_tab);
	}

	@Override
	protected void initView() {

		String bookRankId = getIntent().getStringExtra("bookrankid");
		String bookRankChannel = getIntent().getStringExtra("bookranktypechannel");
		rankName = getIntent().getStringExtra("bookranktypename");

		//rankid : 1 日榜、2 周榜、3 月榜
		dayFragment = new BookRankDetailFragment().newInstance("1",bookRankId,bookRankChannel);
		weekFragment = new BookRankDetailFragment().newInstance("2",bookRankId,bookRankChannel);
		monthFragment = new BookRankDetailFragment().newInstance("3",bookRankId,bookRankChannel);

		binding.headBar.setTitle(rankName);

		ArrayList<Fragment> fragmentList = new ArrayList<>();
		fragmentList.add(dayFragment);
		fragmentList.add(weekFragment);
		fragmentList.add(monthFragment);

		ArrayList<String> tabNameList = new ArrayList<>();
		tabNameList.add(getString(R.string.bookrankday_text));
		tabNameList.add(getString(R.string.bookrankweek_text));
		tabNameList.add(getString(R.string.bookrankmonth_text));

		binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager())
				.setFragments(fragmentList)
				.setTitles(tabNameList));

		// With three pages, a limit of 2 keeps every page alive from any tab, so switching tabs
		// does not rebuild a fragment.
		binding.viewPager.setOffscreenPageLimit(2);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}
}
